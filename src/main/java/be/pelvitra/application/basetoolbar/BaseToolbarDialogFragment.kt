/*
 * Wraps a subclass's content layout inside a shared toolbar layout and shows the result as a
 * full-size dialog, with both bindings tied to the same view model. onCreate applies the dialog
 * style. onCreateView inflates the base layout, then the child layout, adds the child into the
 * frame, and runs onChildViewCreated, which leads to onChildReady. onViewCreated sets the window
 * animation and observes network state to toggle the offline banner. onStart sizes the window and
 * colors the status bar according to lightTheme. useDialogStyle gates every dialog-specific step,
 * and the toolbar setters do nothing when the toolbar binding is null.
 */
package be.pelvitra.application.basetoolbar

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.CountersBinding
import be.pelvitra.application.binding.ToolbarDialogBinding
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.opening.NetworkStateMonitor.ConnectionState
import be.pelvitra.application.ui.binding.BaseVmFragment
import be.pelvitra.application.mvvm.BaseViewModel
import java.util.Locale

abstract class BaseToolbarDialogFragment<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseVmFragment<ToolbarDialogBinding, VM>() {

    /**
     * Set in onCreateView and cleared in onDestroyView; getChildBinding throws outside that
     * window.
     */
    private var childBinding: DB? = null
    /**
     * Read only in onStart to pick the status bar color; applyLightTheme sets it to true and
     * nothing here resets it, so it must be set before onStart to take effect.
     */
    private var lightTheme: Boolean = false

    protected abstract fun getContentLayoutId(): Int

    /**
     * Called on every locale change, after the offline text is refreshed, so subclasses should set
     * their localized texts here.
     */
    abstract fun initViews()

    /**
     * Final so every subclass inflates the layout that the containerLayout and toolbar getters
     * read.
     */
    final override fun getLayoutResId(): Int = R.layout.base_toolbar_dialog_fragment

    private val containerLayout: FrameLayout?
        get() = binding.baseToolbarDialogFragmentReplaceableLayout

    // Null when the base binding is not available.
    private val toolbar: CountersBinding?
        get() = binding?.toolbar

    /**
     * Runs at the end of onCreateView, once the child binding has its lifecycle owner.
     */
    open fun onChildReady() {}

    /**
     * Returning false skips the style in onCreate, the animation in onViewCreated and onPause, and
     * the window sizing and status bar color in onStart.
     */
    open fun useDialogStyle(): Boolean = true

    /**
     * Final so subclasses cannot change the base inflation hook.
     */
    final override fun onLayoutInflated(view: View?) {
        super.onLayoutInflated(view)
    }

    override fun onLocaleChanged(locale: Locale?) {
        super.onLocaleChanged(locale)
        binding.baseToolbarDialogFragmentTvOffline.text = viewModel.getOfflineMessage()
        initViews()
    }

    /**
     * A light theme gives the subtitle the accent color and makes it clickable; otherwise it gets
     * the neutral color and is not clickable.
     */
    open fun setToolbarTheme(isLight: Boolean) {
        val textColorRes: Int = if (isLight) {
            R.color.actionFIll1
        } else {
            R.color.neutral7
        }
        toolbar?.subtitleText?.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                textColorRes
            )
        )

        toolbar?.subtitleText?.isClickable = isLight
    }

    protected fun getChildBinding(): DB =
        childBinding ?: throw IllegalStateException("Can not access child binding before fragment view is created or after it is destroyed")

    /**
     * An override that skips super also skips the lifecycle owner, so LiveData-backed bindings
     * would not update, and onChildReady would not run.
     */
    protected open fun onChildViewCreated(view: View?) {
        getChildBinding().setLifecycleOwner(this)
        onChildReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useDialogStyle()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AddGameDialogStyle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is inflated first so that binding and containerLayout exist before the
        // child is attached.
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with attachToParent false, because the child is added to the frame by hand
        // below.
        childBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false)
        getChildBinding().setVariable(viewModelVariableId, viewModel)

        // If the frame is absent, the child is not attached, but onChildViewCreated still runs.
        val layout: FrameLayout? = containerLayout
        if (layout != null) {
            layout.addView(getChildBinding().root)
        }

        onChildViewCreated(view)

        return view
    }

    override fun onDestroyView() {
        // Detaches the lifecycle owner before the reference is dropped, so the binding stops
        // observing.
        getChildBinding().setLifecycleOwner(null)
        childBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        if (useDialogStyle()) {
            // Passes 0 in place of the animation style set in onViewCreated.
            setWindowAnimation(0)
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        if (useDialogStyle()) {
            // Full-size dialog pinned to the top, with a tinted status bar.
            setDialogLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.TOP
            )
            val window: Window? = dialog?.window
            if (window != null) {
                // The window only honors statusBarColor when it draws the system bar backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val statusBarColor: Int =
                    ContextCompat.getColor(
                        binding.root.context,
                        if (lightTheme) R.color.color_white else R.color.neutral7
                    )

                window.statusBarColor = statusBarColor
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (useDialogStyle()) {
            setWindowAnimation(R.style.AddGameDialogAnimation)
        }

        val networkStateMonitor: NetworkStateMonitor =
            NetworkStateMonitor.getInstance(getChildBinding().root.context)
        // The observer is bound to the view lifecycle and ignores null states, so
        // updateOfflineState only ever receives a real state.
        networkStateMonitor.observe(viewLifecycleOwner) { connectionState: ConnectionState? ->
            updateOfflineState(connectionState ?: return@observe)
        }
    }

    /**
     * Each argument is a color resource id; the subtitle reuses titleColor.
     */
    open fun setColors(backgroundColor: Int, valueColor: Int, titleColor: Int) {
        toolbar?.root?.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, backgroundColor)
        )
        toolbar?.valueText?.setTextColor(ContextCompat.getColor(binding.root.context, valueColor))
        toolbar?.titleText?.setTextColor(ContextCompat.getColor(binding.root.context, titleColor))
        toolbar?.subtitleText?.setTextColor(ContextCompat.getColor(binding.root.context, titleColor))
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

    open fun setSecondaryVisibility(visibility: Int) {
        toolbar?.subtitleText?.visibility = visibility
    }

    open fun showPrimaryText(text: String) {
        setPrimaryVisibility(View.VISIBLE)
        toolbar?.titleText?.text = text
    }

    open fun showSecondaryText(text: String) {
        setSecondaryVisibility(View.VISIBLE)
        toolbar?.subtitleText?.text = text
    }

    /**
     * Writes the value text, not the title text view.
     */
    open fun setTitle(text: String) {
        binding.toolbar.valueText.text = text
    }

    /**
     * Also records lightTheme, so the next onStart colors the status bar white instead of
     * neutral7.
     */
    open fun applyLightTheme() {
        lightTheme = true
        setColors(R.color.color_white, R.color.neutral10, R.color.actionFIll1)
    }

    /**
     * CONNECTED hides the banner and asks the view model to refresh after an error; every other
     * state shows the banner.
     */
    open fun updateOfflineState(state: ConnectionState) {
        binding.baseToolbarDialogFragmentTvOffline.visibility = if (state === ConnectionState.CONNECTED) View.GONE
        else View.VISIBLE

        if (state === ConnectionState.CONNECTED) {
            viewModel.refreshIfError()
        }
    }
}
