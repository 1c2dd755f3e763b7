package be.pelvitra.application.app.customviews.showcase

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import be.pelvitra.application.app.customviews.i.ShowcaseBubbleListener
import be.pelvitra.application.app.customviews.i.ShowcaseBubbleViewModel
import be.pelvitra.application.binding.ShowCaseBubbleBinding

/**
 * A tutorial overlay: the screen is dimmed except around the highlighted view, and a bubble with
 * the view model's texts sits next to the target view. The blue button reports a click of the
 * bubble's prompt type, the gray one (shown only when skippable) and touches outside the bubble
 * (with dismiss on touch) report a dismissal; both close the overlay.
 */
class ShowcaseView private constructor(private val builder: Builder) {

    private val handler = Handler(Looper.getMainLooper())
    private var overlay: ShowcaseOverlay? = null
    private var pending = false

    class Builder(internal val activity: Activity) {
        internal var highlightView: View? = null
        internal var targetView: View? = null
        internal var tutorialId: String? = null
        internal var dismissOnTouch = false
        internal var animated = false
        internal var bubbleViewModel: ShowcaseBubbleViewModel? = null
        internal var listener: ShowcaseBubbleListener? = null
        internal var delayMillis = 0L
        internal var fullscreen = true
        internal var skippable = true
        internal var blockTouches = false

        fun setHighlightView(view: View) = apply { highlightView = view }
        fun setTargetView(view: View) = apply { targetView = view }
        fun setTutorialId(id: String) = apply { tutorialId = id }
        fun setDismissOnTouch(dismiss: Boolean) = apply { dismissOnTouch = dismiss }
        fun setAnimated(animate: Boolean) = apply { animated = animate }
        fun setBubbleViewModel(viewModel: ShowcaseBubbleViewModel?) = apply { bubbleViewModel = viewModel }
        fun setListener(showcaseListener: ShowcaseBubbleListener) = apply { listener = showcaseListener }
        fun setDelayMillis(millis: Long) = apply { delayMillis = millis }
        fun setFullscreen(isFullscreen: Boolean) = apply { fullscreen = isFullscreen }
        fun setSkippable(isSkippable: Boolean) = apply { skippable = isSkippable }
        fun setBlockTouches(block: Boolean) = apply { blockTouches = block }
        fun build() = ShowcaseView(this)
    }

    /**
     * True while this overlay is waiting for its delay or on screen, or while another overlay with
     * the same tutorial id is on screen.
     */
    fun isShowing(): Boolean = pending || overlay?.isAttached == true || findSameTutorial() != null

    private fun findSameTutorial(): View? =
        builder.tutorialId?.let { builder.activity.window.decorView.findViewWithTag(TAG_PREFIX + it) }

    fun show() {
        if (isShowing()) return
        pending = true
        handler.postDelayed({
            pending = false
            if (!builder.activity.isFinishing) attach()
        }, builder.delayMillis)
    }

    private fun attach() {
        val bubble = ShowCaseBubbleBinding.inflate(LayoutInflater.from(builder.activity), null, false)
        bubble.setViewModel(builder.bubbleViewModel)
        bubble.executePendingBindings()
        bubble.okButton.setOnClickListener {
            dismiss()
            builder.bubbleViewModel?.let { builder.listener?.onShowcaseClick(it.type) }
        }
        bubble.cancelButton.visibility = if (builder.skippable) View.VISIBLE else View.GONE
        bubble.cancelButton.setOnClickListener { dismissByUser() }
        overlay = ShowcaseOverlay(builder.activity, builder.highlightView, builder.targetView, bubble.root, builder.fullscreen).apply {
            tag = builder.tutorialId?.let { TAG_PREFIX + it }
            blockTouches = builder.blockTouches
            if (builder.dismissOnTouch) onOutsideTouch = { dismissByUser() }
            attach(builder.animated)
        }
    }

    private fun dismissByUser() {
        dismiss()
        builder.listener?.onShowcaseDismiss()
    }

    fun dismiss() {
        pending = false
        handler.removeCallbacksAndMessages(null)
        overlay?.detach()
        overlay = null
    }

    companion object {
        private const val TAG_PREFIX = "showcase:"
    }
}
