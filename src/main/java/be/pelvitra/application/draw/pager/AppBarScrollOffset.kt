/*
 * Merges how far the app bar has collapsed, the ViewPager swipe position and the vertical scroll
 * of one attached list into a single offset and range for a gradient background scroll source. The
 * init block registers listeners on the app bar and pager, and attachRecyclerView adds a scroll
 * listener to the list; each listener updates state and calls notifyProgress. Call detach to
 * unregister all three. It leaves the list reference in place, so scrollOffset and scrollRange
 * still read it.
 */
package be.pelvitra.application.draw.pager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView

import com.google.android.material.appbar.AppBarLayout

class AppBarScrollOffset(
    private val appBarLayout: AppBarLayout,
    private val viewPager: ViewPager,
) : GradientBackgroundView.ScrollSource() {

    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            notifyProgress()
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Between pages 0 and 1 the list scroll counts only by the swipe fraction, and from
            // page 1 onward it counts in full.
            offsetFraction = if (position == 0) positionOffset else 1f
            notifyProgress()
            // While the app bar is not fully collapsed, bring the attached list back to its first item
            if (appBarOffset < totalScrollRange) {
                val recyclerView = getRecyclerView()
                if (recyclerView == null || recyclerView.computeVerticalScrollOffset() != 0) {
                    recyclerView?.scrollToPosition(0)
                }
            }
        }

        override fun onPageSelected(i: Int) = Unit
        override fun onPageScrollStateChanged(i: Int) = Unit
    }

    private val appBarOffsetListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
            // AppBarLayout reports 0 when expanded and down to minus totalScrollRange when
            // collapsed, so negating it gives a 0-to-range value.
            appBarOffset = -offset
            notifyProgress()
        }
    }

    private var recyclerView: RecyclerView? = null
    private var offsetFraction = 0f
    private var appBarOffset = 0

    init {
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    override val scrollOffset: Int get() {
        val rv = recyclerView
        val scrollOffset = rv?.computeVerticalScrollOffset() ?: 0
        // Example: list scrolled 400, fraction 0.25 and app bar collapsed by 120 give 100 + 120 =
        // 220.
        return (scrollOffset * offsetFraction).toInt() + appBarOffset
    }

    override val scrollRange: Int get() {
        val rv = recyclerView
        // Example: list content range 2000, list height 800 and app bar range 200 give 1400; with
        // no list, only the app bar range remains.
        return (rv?.computeVerticalScrollRange() ?: 0) - (rv?.height ?: 0) + totalScrollRange
    }

    private val totalScrollRange: Int
        get() = appBarLayout.totalScrollRange

    fun getRecyclerView(): RecyclerView? = recyclerView

    fun detach() {
        val rv = recyclerView
        if (rv != null) {
            rv.removeOnScrollListener(recyclerScrollListener)
        }
        appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        viewPager.removeOnPageChangeListener(pageChangeListener)
    }

    /**
     * Moves the listener from the previous list to the new one; passing null just stops tracking
     * the old list.
     */
    fun attachRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(recyclerScrollListener)
        recyclerView?.addOnScrollListener(recyclerScrollListener)
        this.recyclerView = recyclerView
    }
}
