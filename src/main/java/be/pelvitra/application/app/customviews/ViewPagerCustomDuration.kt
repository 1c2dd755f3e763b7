/*
 * Uses reflection to replace ViewPager's private scroller with one that ignores the duration it is
 * asked for and uses scrollDuration instead. Every animated page change therefore takes that long.
 */
package be.pelvitra.application.app.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose page changes scroll over [scrollDuration] milliseconds.
 */
class ViewPagerCustomDuration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Read each time a scroll starts, so a change applies from the next page change.
     */
    var scrollDuration: Int = 250

    private inner class DurationScroller : Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }

    init {
        // Throws NoSuchFieldException if ViewPager has no field with this name.
        val field = ViewPager::class.java.getDeclaredField("mScroller")
        field.isAccessible = true
        field.set(this, DurationScroller())
    }
}
