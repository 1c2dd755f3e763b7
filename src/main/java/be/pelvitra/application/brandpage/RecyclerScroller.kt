/*
 * Turns a RecyclerView into a scroll source for the gradient background. It registers a scroll
 * listener when constructed and calls notifyProgress on every scroll event. It reports the
 * vertical offset and range, and detach must be called to remove the listener.
 */
package be.pelvitra.application.brandpage

import androidx.recyclerview.widget.RecyclerView
import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView

class RecyclerScroller(private val recyclerView: RecyclerView) : GradientBackgroundView.ScrollSource() {

    private val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            notifyProgress()
        }
    }

    override val scrollOffset: Int get() {
        return recyclerView.computeVerticalScrollOffset()
    }

    /**
     * The usable range is the content height minus the visible height: 3000 px of content in a
     * 1000 px view gives 2000. It is zero or negative when the content fits.
     */
    override val scrollRange: Int get() {
        return recyclerView.computeVerticalScrollRange() - recyclerView.height
    }

    fun detach() {
        recyclerView.removeOnScrollListener(listener)
    }

    init {
        recyclerView.addOnScrollListener(listener)
    }
}
