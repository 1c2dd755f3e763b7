/*
 * Sets each item's offset from its adapter position and the layout's orientation, and isLast lets
 * subclasses tell the final item apart.
 */
package be.pelvitra.application.mvvm.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spaceBetweenItems] pixels between neighbouring items, none before the first.
 */
open class SpacingItemDecoration(private val spaceBetweenItems: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition gives -1 for a view with no position, so such a view gets no
        // space either.
        if (parent.getChildAdapterPosition(view) > 0) {
            // Only a horizontal LinearLayoutManager puts the space on the left. Any other layout
            // manager, or none, gets it on top.
            if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
                outRect.left = spaceBetweenItems
            } else {
                outRect.top = spaceBetweenItems
            }
        }
    }

    protected fun isLast(parent: RecyclerView, view: View): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
}
