/*
 * Pads every RecyclerView item with offsets so that its declared size plus margins fills a fixed
 * container-sized cell, splitting the leftover space evenly on each axis.
 */
package be.pelvitra.application.draw.bonus

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

/**
 * Centers each item, margins included, inside a cell of the given size.
 */
class ItemSpacingDecoration(
    private val containerWidth: Int,
    private val containerHeight: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast throws ClassCastException if a view's layout params do not carry margins.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val horizontalSize = layoutParams.width + layoutParams.marginStart + layoutParams.marginEnd
        val verticalSize = layoutParams.height + layoutParams.topMargin + layoutParams.bottomMargin
        // Example: containerWidth 101 and an item 31 wide with 5 and 5 margins give horizontalSize
        // 41, so left is 60 / 2 = 30.
        outRect.left = clampToZero((containerWidth - horizontalSize) / 2)
        // Right takes whatever left did not, so in the example it gets 31 and the odd pixel goes
        // to the right side.
        outRect.right = clampToZero(containerWidth - horizontalSize - outRect.left)
        outRect.top = clampToZero((containerHeight - verticalSize) / 2)
        outRect.bottom = clampToZero(containerHeight - verticalSize - outRect.top)
    }

    /**
     * An item larger than the cell gets zero offsets instead of negative ones.
     */
    private fun clampToZero(value: Int): Int = max(0, value)
}
