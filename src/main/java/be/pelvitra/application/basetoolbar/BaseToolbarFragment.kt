/*
 * Hosts a subclass's content layout inside a shared toolbar layout as a regular screen, with both
 * bindings tied to one view model. onCreateView inflates the base layout, then the child into
 * frameLayout, hides the offline banner, and calls onChildViewCreated. onStateChanged shows or
 * hides that banner. The file also offers a notifications-permission prompt:
 * showNotificationsDialog builds an InformationDialog from localized strings and shows it under a
 * fixed tag. findNotificationsDialog looks up that tag so only one is shown, and the dialog's
 * positive button opens the app settings.
 */
package be.pelvitra.application.basetoolbar

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.containeractivity.ContainerActivity
import be.pelvitra.application.binding.CountersBinding
import be.pelvitra.application.binding.ToolbarBaseBinding
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.settings.SettingsFragment
import be.pelvitra.application.opening.NetworkStateMonitor.ConnectionState
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.base.fragment.BaseFragment
import be.pelvitra.application.mvvm.BaseViewModel
import java.util.Locale

abstract class BaseToolbarFragment<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<ToolbarBaseBinding, VM>() {

    /**
     * Valid only between onCreateView and onDestroyView; getChildBinding throws otherwise.
     */
    private var childBinding: DB? = null

    protected abstract fun getContentLayoutId(): Int

    /**
     * Rerun on each locale change after the offline text is updated.
     */
    abstract fun initViews()

    /**
     * Final so the frameLayout, offlineText and toolbar bindings used below always exist in the
     * inflated layout.
     */
    final override fun getLayoutResId(): Int = R.layout.base_toolbar_fragment

    // Null when the base binding is not available.
    private val toolbar: CountersBinding?
        get() = binding?.toolbar

    /**
     * Returns null when there is no fragment manager, no fragment with the tag, or a fragment of
     * another type under it.
     */
    private fun findNotificationsDialog(): InformationDialog? {
        val fm: FragmentManager? = fragmentManager
        val fragment: Fragment? = fm?.findFragmentByTag(NOTIFICATIONS_DIALOG_TAG)
        return fragment as? InformationDialog
    }

    /**
     * Only the positive button acts here; any other id does nothing.
     */
    private fun onNotificationsDialogClick(id: Int) {
        if (id == R.id.information_dialog_btn_positive) {
            RedirectManager.openAppSettings(activity)
        }
    }

    open fun onChildReady() {}

    /**
     * Final so subclasses cannot change the base inflation hook.
     */
    final override fun onLayoutInflated(view: View?) {
        super.onLayoutInflated(view)
    }

    protected fun getChildBinding(): DB {
        return childBinding
            ?: throw IllegalStateException("Can not access child binding before fragment view is created or after it is destroyed")
    }

    /**
     * Uses the child binding's context, so it throws if called before the view is created or after
     * it is destroyed.
     */
    protected fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(getChildBinding().root.context).areNotificationsEnabled()

    /**
     * An override that skips super loses the lifecycle owner and the onChildReady call.
     */
    protected open fun onChildViewCreated(view: View?) {
        getChildBinding().setLifecycleOwner(this)
        onChildReady()
    }

    /**
     * Does nothing unless isActivityFlagSet; otherwise it opens SettingsFragment inside
     * ContainerActivity with no arguments.
     */
    protected fun navigateToContainer() {
        if (isActivityFlagSet) {
            navigateTo(SettingsFragment::class.java, ContainerActivity::class.java, null)
        }
    }

    /**
     * All three arguments are color resource ids; the subtitle shares titleColor.
     */
    open fun setColors(backgroundColor: Int, valueColor: Int, titleColor: Int) {
        toolbar?.root?.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, backgroundColor)
        )
        toolbar?.valueText?.setTextColor(ContextCompat.getColor(binding.root.context, valueColor))
        toolbar?.titleText?.setTextColor(ContextCompat.getColor(binding.root.context, titleColor))
        toolbar?.subtitleText?.setTextColor(ContextCompat.getColor(binding.root.context, titleColor))
    }

    open fun applyDefaultColors() {
        setColors(R.color.neutral7, R.color.color_white, R.color.color_white)
    }

    /**
     * Shows the title view and puts the drawable at its start; passing null removes it.
     */
    open fun setPrimaryDrawable(drawable: Drawable?) {
        setPrimaryVisibility(View.VISIBLE)
        toolbar?.titleText?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    open fun setPrimaryClickListener(listener: View.OnClickListener) {
        toolbar?.titleText?.setOnClickListener(listener)
    }

    open fun setPrimaryVisibility(visibility: Int) {
        toolbar?.titleText?.visibility = visibility
    }

    open fun setSecondaryClickListener(listener: View.OnClickListener) {
        toolbar?.subtitleText?.setOnClickListener(listener)
    }

    open fun setSecondaryTypeface(typeface: Typeface?, style: Int) {
        toolbar?.subtitleText?.setTypeface(typeface, style)
    }

    /**
     * A null typeface applies the style to the default font, and this reads binding.toolbar
     * without the null-safe toolbar getter.
     */
    open fun setSecondaryTextStyle(style: Int) {
        binding.toolbar.subtitleText.setTypeface(null, style)
    }

    open fun setSecondaryVisibility(visibility: Int) {
        toolbar?.subtitleText?.visibility = visibility
    }

    open fun showSecondaryText(text: String) {
        setSecondaryVisibility(View.VISIBLE)
        toolbar?.subtitleText?.text = text
    }

    /**
     * Sets the value text, not the title text view.
     */
    open fun setTitle(text: String) {
        binding.toolbar.valueText.text = text
    }

    open fun applyLightTheme() {
        setColors(R.color.color_white, R.color.neutral10, R.color.actionFIll1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with attachToParent false, then added to frameLayout below.
        childBinding = DataBindingUtil.inflate(
            inflater, getContentLayoutId(), container, false
        )
        getChildBinding().setVariable(viewModelVariableId, viewModel)
        binding.frameLayout.addView(getChildBinding().root)
        val offlineText: TextView = binding.offlineText
        // The banner stays hidden until onStateChanged reports a non-connected state.
        offlineText.visibility = View.GONE
        onChildViewCreated(view)

        return view
    }

    override fun onDestroyView() {
        getChildBinding().setLifecycleOwner(null)
        childBinding = null
        super.onDestroyView()
    }

    override fun onLocaleChanged(locale: Locale?) {
        super.onLocaleChanged(locale)
        // The offline message is refreshed before initViews so subclasses see current texts.
        binding.offlineText.text = viewModel.getOfflineMessage()
        initViews()
    }

    /**
     * CONNECTED hides the banner and triggers refreshIfError; any other state shows it.
     */
    override fun onStateChanged(state: ConnectionState) {
        binding.offlineText.visibility = if (state === ConnectionState.CONNECTED) View.GONE
        else View.VISIBLE

        if (state === ConnectionState.CONNECTED) {
            viewModel.refreshIfError()
        }
    }

    protected fun showNotificationsDialog() {
        // Only one notifications dialog at a time.
        if (findNotificationsDialog() != null) {
            return
        }

        // All four texts come from the view model by key, so they follow the current locale.
        val title: String =
            viewModel.getString(NOTIFICATIONS_DIALOG_TITLE_KEY)
        val body: String =
            viewModel.getString(NOTIFICATIONS_DIALOG_BODY_KEY)
        val ok: String =
            viewModel.getString(NOTIFICATIONS_DIALOG_SETTINGS_KEY)
        val cancel: String =
            viewModel.getString(NOTIFICATIONS_DIALOG_DISMISS_KEY)

        // The click callback is a bound reference, so the dialog reports button ids back to
        // onNotificationsDialogClick.
        val dialog: DialogFragment = InformationDialog.create(
            title, body, ok, cancel,
            ::onNotificationsDialogClick,
            false
        )

        // Without a fragment manager the dialog is built but never shown.
        val fm: FragmentManager? = fragmentManager
        if (fm != null) {
            dialog.show(fm, NOTIFICATIONS_DIALOG_TAG)
        }
    }

    companion object {
        private const val NOTIFICATIONS_DIALOG_TITLE_KEY =
            "Common.app_notifications_permissions_missing_title"
        private const val NOTIFICATIONS_DIALOG_BODY_KEY =
            "Common.app_notifications_permissions_missing_body_android"
        private const val NOTIFICATIONS_DIALOG_SETTINGS_KEY =
            "Common.app_notifications_permissions_missing_settings"
        private const val NOTIFICATIONS_DIALOG_DISMISS_KEY =
            "Common.app_notifications_permissions_missing_dismiss"
        /**
         * Used both to show the dialog and to find it again, which keeps at most one copy open.
         */
        private const val NOTIFICATIONS_DIALOG_TAG = "notifications_dialog_tag"
    }
}
