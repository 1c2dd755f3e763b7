/*
 * Shows a settings page whose HTML content and title come from SettingsViewModel, with a back
 * arrow in the toolbar. The content passes through convertHtml, which wraps heading text in the
 * custom et tag so that FontTagHandler gives headings the bundled font. It then passes through
 * linkifyContent, which adds web, e-mail and phone links while keeping the links the HTML already
 * had.
 */
package be.pelvitra.application.app.settings.html

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import be.appsolution.pelvitra.R
import be.pelvitra.application.base.fragment.BaseFragment.StoreScope
import be.pelvitra.application.binding.TextIncludeBaseBinding
import be.pelvitra.application.settings.SettingsViewModel
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import java.util.regex.Pattern

@Suppress("DEPRECATION")
class HtmlSettingsFragment : BaseToolbarFragment<TextIncludeBaseBinding, SettingsViewModel>() {
    companion object {}

    override fun onChildViewCreated(callbackView: View?) {
        super.onChildViewCreated(callbackView)

        // Without this movement method the link spans render but do not respond to taps.
        getChildBinding().mTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back))
        setPrimaryClickListener(View.OnClickListener { requestBackNavigation() })
    }

    override fun getContentLayoutId(): Int = R.layout.html_settings_fragment

    override fun getViewModelClass() = SettingsViewModel::class.java

    override fun getViewModelVariableId(): Int = 108

    @Suppress("KotlinConstantConditions")
    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        with(viewModel) {
            // A null lookup is skipped, so the previously shown text stays in place.
            settingLookup.observe(viewLifecycleOwner) { richText ->
                if (richText == null) return@observe
                getChildBinding().mTextView.text = formatContent(richText.content)
            }
            settingName.observe(viewLifecycleOwner) {
                setTitle(it)
            }
        }
    }

    override fun getStoreScope(): StoreScope = StoreScope.ACTIVITY

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {}

    /**
     * The replacements match exact, attribute-free tags only, so "<h2>Title</h2>" becomes
     * "<h2><et>Title</et></h2>" but "<h2 class=x>" is left unwrapped. A null html stays null
     * through the chain and still reaches the let.
     */
    private fun convertHtml(html: String?): Spanned =
        html
            ?.replace("<h1>", "<h1><et>")
            ?.replace("</h1>", "</et></h1>")
            ?.replace("<h2>", "<h2><et>")
            ?.replace("</h2>", "</et></h2>")
            ?.replace("<h3>", "<h3><et>")
            ?.replace("</h3>", "</et></h3>")
            ?.replace("<h4>", "<h4><et>")
            ?.replace("</h4>", "</et></h4>")
            .let { customisedHtml ->
                with(requireContext()) {
                    // FROM_HTML_MODE_LEGACY is only available from N onward, so older devices use
                    // the deprecated overload, which is covered by the Suppress annotation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(customisedHtml, Html.FROM_HTML_MODE_LEGACY, null, FontTagHandler(this))
                    } else {
                        Html.fromHtml(customisedHtml, null, FontTagHandler(this))
                    }
                }
            }

    private fun linkifyContent(spanned: Spanned): SpannableString {
        // HTML links are captured before Linkify runs, because Linkify.addLinks with a mask
        // removes existing URLSpans. They are put back at the end of this method.
        val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        val textView = SpannableString(spanned).also { spannable ->
            Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        }

        // Each phone pattern needs trailing whitespace, so a number at the very end of the text is
        // not linked. The matched text, including that whitespace, is prefixed with tel: to form
        // the link.
        val phoneLink1 = "\\s\\+?[0-9]{9,12}\\s"
        val phoneLink2 = "[0-9]{4}\\s[0-9]{2}\\s[0-9]{3}\\s"
        val phoneLink3 = "\\+(32)+(\\(0\\))?[0-9]?\\s?[0-9]{3}\\s?[0-9]{2}\\s?[0-9]{2}\\s?([0-9]{2})?\\s"
        val pattern1 = Pattern.compile(phoneLink1)
        val pattern2 = Pattern.compile(phoneLink2)
        val pattern3 = Pattern.compile(phoneLink3)
        Linkify.addLinks(textView, pattern1, "tel:")
        Linkify.addLinks(textView, pattern2, "tel:")
        Linkify.addLinks(textView, pattern3, "tel:")

        // The original HTML links are restored at their recorded offsets. These offsets stay valid
        // because the SpannableString holds the same characters as spanned.
        urlSpans.forEach { span ->
            textView.setSpan(span, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0)
        }

        return textView
    }

    private fun formatContent(text: String?): CharSequence = linkifyContent(convertHtml(text))
}
