/*
 * Spaces the items of a horizontal RecyclerView and paints one shared background behind them.
 * getItemOffsets gives every item the same top and bottom gap and adds an outer gap only at the
 * two ends of the list. onDraw stretches the drawable over the whole scrollable width and shifts
 * it by the scroll offset, so it moves with the items.
 */
package be.pelvitra.application.drawselector.logo

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
    private val bottomSpacing: Int,
    private val insetSpacing: Int,
    private val background: Drawable
) : RecyclerView.ItemDecoration() {

    /**
     * This is the top gap and the gap at each end; for example, bottomSpacing 8 and insetSpacing 4
     * give 12.
     */
    private val totalSpacing = bottomSpacing + insetSpacing

    private fun isFirstItem(recyclerView: RecyclerView, view: View): Boolean {
        return recyclerView.getChildAdapterPosition(view) == 0
    }

    private fun isLastItem(recyclerView: RecyclerView, view: View): Boolean {
        return recyclerView.getChildAdapterPosition(view) == getLastIndex(recyclerView)
    }

    /**
     * With no adapter attached, the count is taken as zero, which gives -1.
     */
    private fun getLastIndex(recyclerView: RecyclerView): Int = (recyclerView.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = totalSpacing
        outRect.bottom = bottomSpacing
        // Only the first and last items get a horizontal gap, so this decoration adds no space
        // between neighbouring items.
        outRect.left = if (isFirstItem(parent, view)) totalSpacing else 0
        outRect.right = if (isLastItem(parent, view)) totalSpacing else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val scrollRange = parent.computeHorizontalScrollRange()
        val scrollOffset = parent.computeHorizontalScrollOffset()
        val height = parent.height
        canvas.save()
        // The background spans the whole scrollable content and moves with it
        canvas.translate(-scrollOffset.toFloat(), 0f)
        // The background is inset on the left, top and right, and its bottom reaches the parent's
        // height.
        background.setBounds(insetSpacing, insetSpacing, scrollRange - insetSpacing, height)
        background.draw(canvas)
        canvas.restore()
    }
}
