package be.pelvitra.application.app.customviews.showcase

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import be.appsolution.pelvitra.R

/**
 * Dims the whole window except a rounded hole around [highlightView], and holds the content that
 * the showcase places next to [anchorView].
 */
@SuppressLint("ViewConstructor")
internal class ShowcaseOverlay(
    private val activity: Activity,
    private val highlightView: View?,
    private val anchorView: View?,
    private val content: View,
    private val fullscreen: Boolean
) : FrameLayout(activity) {

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(activity, R.color.showcase_background)
    }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val padding = 8 * resources.displayMetrics.density

    /** Called with true when the touch fell outside the content, after the touch was handled. */
    var onOutsideTouch: (() -> Unit)? = null
    var blockTouches = true

    init {
        setWillNotDraw(false)
        // Software layer so the CLEAR paint cuts the hole through the dim colour only.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (content.layoutParams == null) {
            content.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        addView(content)
    }

    private val host: ViewGroup
        get() = if (fullscreen) activity.window.decorView as ViewGroup
        else activity.findViewById<View>(android.R.id.content) as ViewGroup

    val isAttached: Boolean get() = parent != null

    fun attach(animated: Boolean) {
        host.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (animated) {
            alpha = 0f
            animate().alpha(1f).setDuration(ANIMATION_MILLIS).start()
        }
    }

    fun detach() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /** The view's bounds in this overlay's coordinates. */
    private fun boundsOf(view: View): RectF {
        val own = IntArray(2).also { getLocationInWindow(it) }
        val other = IntArray(2).also { view.getLocationInWindow(it) }
        val left = (other[0] - own[0]).toFloat()
        val top = (other[1] - own[1]).toFloat()
        return RectF(left, top, left + view.width, top + view.height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val anchor = anchorView ?: return
        // The content goes below the anchor, or above it when there is no room below.
        val bounds = boundsOf(anchor)
        val lp = content.layoutParams as MarginLayoutParams
        val below = bounds.bottom + padding
        val top = if (below + content.measuredHeight <= height) below
        else bounds.top - padding - content.measuredHeight
        val y = top.toInt().coerceAtLeast(0)
        content.layout(lp.leftMargin, y, lp.leftMargin + content.measuredWidth, y + content.measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        highlightView?.let {
            val hole = boundsOf(it).apply { inset(-padding, -padding) }
            canvas.drawRoundRect(hole, hole.height() / 2, hole.height() / 2, clearPaint)
        }
        super.dispatchDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            onOutsideTouch?.invoke()
        }
        // Touches outside the content either stop here or reach the screen below.
        return blockTouches || event.actionMasked == MotionEvent.ACTION_DOWN && onOutsideTouch != null
    }

    companion object {
        private const val ANIMATION_MILLIS = 300L
    }
}
