/*
 * Collects the content view, highlight target, anchor and listener in a Builder; show wraps them
 * in a ShowcaseOverlay and reports the start, and dismiss detaches it and reports the end. The
 * overlay field is the only mutable state: show returns while it is set and dismiss returns while
 * it is null, so each start is followed by at most one end.
 */
package be.pelvitra.application.app.customviews.showcase

import android.app.Activity
import android.view.View
import be.pelvitra.application.app.customviews.i.ShowcaseDualListener

/**
 * A tooltip overlay: the screen is dimmed except around the target, and the custom view sits
 * next to the anchor. The listener hears when it appears and when it goes away.
 */
class ShowcaseTooltip private constructor(private val builder: Builder) {

    private var overlay: ShowcaseOverlay? = null

    class Builder(internal val activity: Activity) {
        internal var customView: View? = null
        internal var listener: ShowcaseDualListener? = null
        internal var target: View? = null
        internal var dismissOnClick = false
        internal var anchor: View? = null

        fun setCustomView(view: View) = apply { customView = view }
        fun setListener(dualListener: ShowcaseDualListener) = apply { listener = dualListener }
        fun setTarget(view: View) = apply { target = view }
        fun setDismissOnClick(dismiss: Boolean) = apply { dismissOnClick = dismiss }
        fun setAnchor(view: View) = apply { anchor = view }
        fun build() = ShowcaseTooltip(this)
    }

    fun show() {
        // Without a custom view, show returns before building anything, so the listener hears no
        // start.
        val content = builder.customView ?: return
        if (overlay != null) return
        overlay = ShowcaseOverlay(builder.activity, builder.target, builder.anchor, content, false).apply {
            if (builder.dismissOnClick) {
                onOutsideTouch = { dismiss() }
                content.setOnClickListener { dismiss() }
            }
            attach(false)
        }
        builder.listener?.onShowcaseStart()
    }

    fun dismiss() {
        val shown = overlay ?: return
        // Cleared before detach, so a dismiss reached again through the outside-touch or click
        // handlers returns at once.
        overlay = null
        shown.detach()
        builder.listener?.onShowcaseEnd()
    }
}
