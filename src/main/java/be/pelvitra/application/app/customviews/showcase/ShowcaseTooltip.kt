package be.pelvitra.application.app.customviews.showcase

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.i.ShowcaseDualListener

/**
 * Dims the activity except the target view and shows a custom bubble below the anchor view.
 */
class ShowcaseTooltip private constructor(
    private val activity: Activity,
    private val customView: View?,
    private val listener: ShowcaseDualListener?,
    private val target: View?,
    private val anchor: View?,
    private val dismissOnClick: Boolean
) {
    private var overlay: Overlay? = null

    fun show() {
        if (overlay != null) return
        val root = activity.window.decorView as ViewGroup
        val layer = Overlay(activity, target)
        if (dismissOnClick) layer.setOnClickListener { dismiss() }
        customView?.let { bubble ->
            val location = IntArray(2)
            anchor?.getLocationInWindow(location)
            val params = bubble.layoutParams as? FrameLayout.LayoutParams
                ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = location[1] + (anchor?.height ?: 0)
            (bubble.parent as? ViewGroup)?.removeView(bubble)
            layer.addView(bubble, params)
        }
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layer
        listener?.onShowcaseStart()
    }

    fun dismiss() {
        val layer = overlay ?: return
        overlay = null
        (layer.parent as? ViewGroup)?.removeView(layer)
        layer.removeAllViews()
        listener?.onShowcaseEnd()
    }

    private class Overlay(context: Context, private val target: View?) : FrameLayout(context) {
        private val dimColor = ContextCompat.getColor(context, R.color.showcase_background)
        private val hole = Rect()

        init {
            isClickable = true
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.save()
            target?.let {
                val location = IntArray(2)
                it.getLocationInWindow(location)
                hole.set(location[0], location[1], location[0] + it.width, location[1] + it.height)
                canvas.clipOutRect(hole)
            }
            canvas.drawColor(dimColor)
            canvas.restore()
        }
    }

    class Builder(private val activity: Activity) {
        private var customView: View? = null
        private var listener: ShowcaseDualListener? = null
        private var target: View? = null
        private var anchor: View? = null
        private var dismissOnClick = false

        fun setCustomView(view: View) = apply { customView = view }
        fun setListener(listener: ShowcaseDualListener) = apply { this.listener = listener }
        fun setTarget(view: View) = apply { target = view }
        fun setAnchor(view: View) = apply { anchor = view }
        fun setDismissOnClick(dismiss: Boolean) = apply { dismissOnClick = dismiss }

        fun build() = ShowcaseTooltip(activity, customView, listener, target, anchor, dismissOnClick)
    }
}
