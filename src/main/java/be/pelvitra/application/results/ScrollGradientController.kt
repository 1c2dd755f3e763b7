/*
 * Feeds a gradient background a combined scroll position from a RecyclerView and an AppBarLayout,
 * treating the collapsing bar as extra scroll distance. Both listeners call notifyProgress on
 * every change, and detach removes them.
 */
package be.pelvitra.application.results

import androidx.recyclerview.widget.RecyclerView
import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView
import com.google.android.material.appbar.AppBarLayout

class ScrollGradientController(
    private val recyclerView: RecyclerView,
    private val appBarLayout: AppBarLayout
) : GradientBackgroundView.ScrollSource() {

    private var barOffset = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            notifyProgress()
        }
    }

    private val offsetListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // verticalOffset is zero when the bar is expanded and negative as it collapses, so
            // -120 gives a barOffset of 120, which is added to the list's offset.
            barOffset = -verticalOffset
            notifyProgress()
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
        appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    override val scrollOffset: Int get() = recyclerView.computeVerticalScrollOffset() + barOffset

    override val scrollRange: Int get() =
        recyclerView.computeVerticalScrollRange() - recyclerView.height + getAppBarScrollRange()

    private fun getAppBarScrollRange() = appBarLayout.totalScrollRange

    fun detach() {
        recyclerView.removeOnScrollListener(scrollListener)
        appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }
}
