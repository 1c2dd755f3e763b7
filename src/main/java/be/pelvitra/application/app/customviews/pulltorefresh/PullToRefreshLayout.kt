/*
 * Places a content child shifted down by offset and a top view centred just above it, and moves
 * both as the finger drags. onInterceptTouchEvent takes over a gesture once it moves down past the
 * touch slop while the content is scrolled to its top. onTouchEvent then sets offset from the
 * finger's travel and reports progress. A release at or past triggerOffset starts a refresh that
 * stays at that offset until stopRefreshing animates it back to 0; any shorter pull springs
 * straight back. Layout, touch handling and the animator share offset, dragging and refreshing.
 */
package be.pelvitra.application.app.customviews.pulltorefresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import be.appsolution.pelvitra.R

/**
 * Pulls its content down from the top. The child marked [ViewType.TOP_VIEW] shows above the
 * content; a pull past the trigger offset starts a refresh, which lasts until [stopRefreshing].
 */
open class PullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    enum class ViewType { TOP_VIEW, CONTENT }

    class LayoutParams : MarginLayoutParams {
        /**
         * Children without this type, including any whose params are not this class, count as
         * content.
         */
        var type: ViewType = ViewType.CONTENT
            private set

        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        /**
         * The type is not read from XML attributes here, so it has to be set in code before
         * layout.
         */
        fun setViewType(viewType: ViewType) {
            type = viewType
        }
    }

    private val triggerOffset = resources.getDimensionPixelSize(R.dimen.pull_to_refresh_trigger_offset)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var offset = 0
    private var downY = 0f
    private var dragging = false
    private var refreshing = false
    private var animator: ValueAnimator? = null
    private var onTrigger: (() -> Unit)? = null
    private var onProgress: ((Float) -> Unit)? = null
    private var onRefresh: (() -> Unit)? = null

    fun getTriggerOffSetTop(): Int = triggerOffset

    fun setOnTriggerListener(listener: () -> Unit) {
        onTrigger = listener
    }

    fun setOnProgressListener(listener: (Float) -> Unit) {
        onProgress = listener
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
    }

    /**
     * Clears refreshing first so that canPull allows a new pull. When no refresh is running, this
     * only animates the offset back to 0.
     */
    open fun stopRefreshing() {
        refreshing = false
        animateOffsetTo(0)
    }

    /**
     * If several children are marked TOP_VIEW, the first in child order wins. The others are
     * measured but never laid out.
     */
    private val topView: View?
        get() = children().firstOrNull { (it.layoutParams as? LayoutParams)?.type == ViewType.TOP_VIEW }

    /**
     * Only the first non-top child is laid out. Any other content children are measured but keep
     * no position.
     */
    private val contentView: View?
        get() = children().firstOrNull { (it.layoutParams as? LayoutParams)?.type != ViewType.TOP_VIEW }

    private fun children(): List<View> = (0 until childCount).map { getChildAt(it) }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    /**
     * Only this class's LayoutParams pass, so addView converts any other params through
     * generateLayoutParams(p). onMeasure and onLayout rely on this when they cast.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    /**
     * The layout takes its parent's size, or its minimum, and measures each child into the padded
     * area minus that child's margins. offset plays no part in measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        for (child in children()) {
            val lp = child.layoutParams as LayoutParams
            child.measure(
                childSpec(lp.width, width - lp.leftMargin - lp.rightMargin),
                childSpec(lp.height, height - lp.topMargin - lp.bottomMargin)
            )
        }
    }

    /**
     * Negative available space is raised to 0. An explicit size is used as given, even when it is
     * larger than the space available.
     */
    private fun childSpec(size: Int, available: Int): Int = when (size) {
        ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(maxOf(available, 0), MeasureSpec.EXACTLY)
        ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(maxOf(available, 0), MeasureSpec.AT_MOST)
        else -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        contentView?.let {
            val lp = it.layoutParams as LayoutParams
            val left = paddingLeft + lp.leftMargin
            // offset pushes the content down; for example, an offset of 60 puts it 60 px below its
            // resting top.
            val top = paddingTop + lp.topMargin + offset
            it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
        }
        topView?.let {
            val lp = it.layoutParams as LayoutParams
            // Centred, its bottom (with margins) following the pulled content's top.
            val left = (width - it.measuredWidth) / 2
            // With no top padding and an offset of 0, the bottom of the top view sits at minus its
            // bottom margin, so the view is hidden above the layout. At an offset of 120, its
            // bottom follows down to 120 minus that margin.
            val bottom = paddingTop + offset - lp.bottomMargin
            it.layout(left, bottom - it.measuredHeight, left + it.measuredWidth, bottom)
        }
    }

    /**
     * Without a content view the comparison is false, so an empty layout never pulls. An argument
     * of -1 asks whether the content can still scroll up.
     */
    private fun canPull(): Boolean =
        isEnabled && !refreshing && contentView?.canScrollVertically(-1) == false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            // Only downward moves past the touch slop take over. Upward moves stay with the child.
            MotionEvent.ACTION_MOVE -> if (!dragging && canPull() && ev.y - downY > touchSlop) {
                dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                // Reached only when no child took the down event. Returning canPull keeps the
                // later events of that gesture coming here.
                return canPull()
            }
            MotionEvent.ACTION_MOVE -> {
                // Repeats the check from onInterceptTouchEvent for gestures that start on this
                // layout itself, which interception never sees.
                if (!dragging && canPull() && ev.y - downY > touchSlop) dragging = true
                if (dragging) {
                    // Half the finger's travel, at most twice the trigger offset.
                    setOffset(((ev.y - downY) / 2).toInt().coerceIn(0, triggerOffset * 2))
                    // Progress is offset divided by triggerOffset, capped at 1. With a
                    // triggerOffset of 100, a 150 px drag gives an offset of 75 and progress 0.75.
                    // A 300 px drag gives an offset of 150 and progress 1.
                    onProgress?.invoke((offset.toFloat() / triggerOffset).coerceAtMost(1f))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // A pull at or past triggerOffset refreshes and settles back to triggerOffset; for
                // example, a pull to 200 with a triggerOffset of 100 animates down to 100.
                if (offset >= triggerOffset) startRefresh() else animateOffsetTo(0)
            }
        }
        return dragging
    }

    /**
     * refreshing is set before the listeners run, so canPull blocks any new pull during the
     * refresh. onTrigger runs before onRefresh.
     */
    private fun startRefresh() {
        refreshing = true
        animateOffsetTo(triggerOffset)
        onTrigger?.invoke()
        onRefresh?.invoke()
    }

    /**
     * Every change requests a new layout, because onLayout, not a translation, places the
     * children.
     */
    private fun setOffset(value: Int) {
        offset = value
        requestLayout()
    }

    private fun animateOffsetTo(target: Int) {
        // Cancelling first keeps two animators from both driving offset, for example when
        // stopRefreshing arrives while the move to triggerOffset is still running. The animation
        // uses ValueAnimator's default duration.
        animator?.cancel()
        animator = ValueAnimator.ofInt(offset, target).apply {
            addUpdateListener { setOffset(it.animatedValue as Int) }
            start()
        }
    }
}
