package be.pelvitra.application.draw.summary

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.GiveUsFeedbackBinding
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.showToastMessage
import be.pelvitra.application.basetoolbar.BaseToolbarDialogFragment
import be.pelvitra.application.lotteryclub.CardFormStyler
import com.google.android.material.textfield.TextInputLayout

class GiveUsFeedbackFragment :
    BaseToolbarDialogFragment<GiveUsFeedbackBinding, GiveUsFeedbackViewModel>() {

    /**
     * Stays false until the email field first gains focus, so no email error or check icon shows
     * before the user has touched the field.
     */
    private var emailFocused = false

    var dismissListener: ((Boolean) -> Unit)? = null

    override fun getContentLayoutId() = R.layout.fragment_give_us_feedback

    override fun getViewModelClass() = GiveUsFeedbackViewModel::class.java

    override fun getViewModelVariableId() = 33

    private fun resetEmailLayout() {
        childBinding.fragmentGiveUsFeedbackEmailTil.isErrorEnabled = false
        childBinding.fragmentGiveUsFeedbackEmailTil.boxBackgroundColor = ContextCompat.getColor(childBinding.root.context, R.color.transparent)
        childBinding.fragmentGiveUsFeedbackErrorImage.visibility = View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Returns false so the field still handles the touch itself (cursor placement, selection);
        // this listener only decides whether the parent may intercept.
        childBinding.passwordInput.setOnTouchListener { view, event ->
            // keep the parent from intercepting touches while the field has focus
            if (childBinding.passwordInput.hasFocus()) {
                // While the field has focus, a scrolling parent must not take over the gesture. An
                // ACTION_SCROLL event hands interception back to the parent.
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_SCROLL -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
    }

    private fun showLayoutError(layout: TextInputLayout, message: String) {
        layout.run {
            isErrorEnabled = true
            error = message
            boxBackgroundColor = ContextCompat.getColor(context, R.color.edit_text_box_background_negative)
        }
    }

    private fun setErrorImageVisible(visible: Boolean) {
        // The two icons are always opposite here: true shows the error icon and hides the check
        // icon, false does the reverse.
        val correctFormVisibility = if (visible) View.GONE else View.VISIBLE
        val errorVisibility = if (visible) View.VISIBLE else View.GONE
        childBinding.fragmentGiveUsFeedbackErrorImage.visibility = errorVisibility
        childBinding.fragmentGiveUsFeedbackCorrectImage.visibility = correctFormVisibility
    }

    private fun showEmailErrorMessage() {
        with(viewModel) {
            if (isEmailInvalid) {
                // A null or empty value selects the empty-field key; anything else selects the
                // invalid-email key. The key is localized below.
                val text = emailText.value.let {
                    if (it.isNullOrEmpty()) "Common.empty_field" else "Common.invalid_email"
                }
                showLayoutError(childBinding.fragmentGiveUsFeedbackEmailTil, localizeString(text))
            }
        }
    }

    private fun submitFeedback() {
        // Does nothing when the fragment has no context.
        context?.let {
            with(viewModel) {
                if (isFormValid) {
                    // On success the listener gets true before the dialog closes; cancel reports
                    // false instead.
                    submitFeedback()
                    dismissListener?.invoke(true)
                    AnalyticsHelper.trackFeedbackSent(currentLangCode)
                    showToastMessage(it, localizeString("Common.thanks_for_your_feedback_header"), localizeString("Common.thanks_for_your_feedback_body"))
                    dismiss()
                } else {
                    showEmailErrorMessage()
                    CardFormStyler.shakeView(childBinding.root)
                    // errorMessage names the email problem if there is one, otherwise the missing
                    // experience rating.
                    showToastMessage(it, localizeString("Common.incorrect_input_title"), errorMessage)
                }
            }
        }
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.emailText.observe(viewLifecycleOwner, Observer {
            // Validation runs on every change, even before focus, so isFormValid stays current.
            // Only the visual feedback waits for emailFocused.
            val emailInvalid = viewModel.validateEmail(it)
            if (emailFocused) {
                if (emailInvalid) {
                    setErrorImageVisible(true)
                    showEmailErrorMessage()
                } else {
                    resetEmailLayout()
                    // A blank email is valid but gets no check icon, so both icons are hidden.
                    if (it.isBlank()) {
                        childBinding.fragmentGiveUsFeedbackErrorImage.visibility = View.GONE
                        childBinding.fragmentGiveUsFeedbackCorrectImage.visibility = View.GONE
                    } else {
                        setErrorImageVisible(false)
                    }
                }
            }
        })
    }

    override fun onConnectionStateChanged(state: NetworkStateMonitor.ConnectionState) {
        super.onConnectionStateChanged(state)
        // Any state other than DISCONNECTED counts as connected and enables the send button.
        val connected = state != NetworkStateMonitor.ConnectionState.DISCONNECTED
        childBinding.fragmentGiveUsFeedbackSendBtn.isEnabled = connected
        setToolbarTheme(connected)
    }

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        setupTouchListener()
        CardFormStyler.styleForm(childBinding.fragmentGiveUsFeedbackRoot)
        childBinding.fragmentGiveUsFeedbackSendBtn.setOnClickListener { submitFeedback() }

        // This is a one-shot listener. It removes itself on first focus, because emailFocused
        // never goes back to false.
        childBinding.fragmentGiveUsFeedbackEmailEt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                emailFocused = true
                childBinding.fragmentGiveUsFeedbackEmailEt.onFocusChangeListener = null
            }
        }
        AnalyticsHelper.trackSettingsFeedback(viewModel.currentLangCode)
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setPrimaryClickListener(View.OnClickListener {
            dismissListener?.invoke(false)
            dismiss()
        })
        setSecondaryClickListener(View.OnClickListener { submitFeedback() })
    }

    override fun initViews() {
        setTitle(viewModel.localizeString("Common.give_us_feedback"))
        showPrimaryText(viewModel.localizeString("Common.button_cancel"))
        showSecondaryText(viewModel.localizeString("Common.button_send"))
    }

    override fun onDestroyView() {
        // The listener is cleared before super runs, while childBinding is still reachable.
        childBinding.fragmentGiveUsFeedbackEmailEt.onFocusChangeListener = null
        super.onDestroyView()
    }

    companion object {
        fun create(listener: ((Boolean) -> Unit)? = null): GiveUsFeedbackFragment {
            return GiveUsFeedbackFragment().apply {
                dismissListener = listener
            }
        }
    }

}
