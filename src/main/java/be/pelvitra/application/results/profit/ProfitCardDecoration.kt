/*
 * Lays out and paints the card look of the profit list. getItemOffsets gives every row side
 * margins of cellMargin, puts extra spacing above the first row and below the last, and leaves no
 * vertical gap between other rows. onDraw runs before the rows are drawn, so everything it paints
 * sits behind them. It first draws one background drawable over the visible content, then fills a
 * colour band behind each visible row at an even adapter position (0, 2, 4…), which makes the
 * first, third and fifth rows stand out.
 */
package be.pelvitra.application.results.profit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import kotlin.math.min

class ProfitCardDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val cellMargin: Int = context.resources.getDimensionPixelOffset(R.dimen.result_profit_cell_margin)
    private val bottomMargin: Int = context.resources.getDimensionPixelOffset(R.dimen.result_profit_bottom_margin)

    private val cardBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.card_bottom_background)
    private val oddPaint: Paint = createPaint(context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = cellMargin
        outRect.right = cellMargin
        // Worked case: with cellMargin 8, the first row gets a top offset of 16 and the last row
        // gets 16 plus bottomMargin below it. A single-row list gets both.
        outRect.top = if (isFirstItem(parent, view)) cardSpacing else 0
        outRect.bottom = if (isLastItem(parent, view)) cardSpacing + bottomMargin else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawBackground(parent, canvas)
        drawOddCards(canvas, parent)
    }

    private fun drawBackground(view: RecyclerView, canvas: Canvas) {
        val width = view.width
        // This is the content height still below the current scroll position. For example, a range
        // of 1000, an offset of 300 and a bottomMargin of 40 give 660.
        val recyclerViewContentHeight = view.computeVerticalScrollRange() - view.computeVerticalScrollOffset() - bottomMargin
        // The background is capped at the view height plus cellMargin. With a height of 500,
        // min(508, 660) = 508, so it stops where the content stops when the content is short.
        val backgroundHeight = min(view.height + cellMargin, recyclerViewContentHeight)

        // The top is -1 so the drawable starts one pixel above the view's top edge.
        cardBackground?.setBounds(0, -1, width, backgroundHeight)
        cardBackground?.draw(canvas)
    }

    private fun drawOddCards(canvas: Canvas, view: RecyclerView) {
        // This uses a non-null cast, so any layout manager other than LinearLayoutManager throws
        // here.
        val manager = view.layoutManager as LinearLayoutManager
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        val startX = cellMargin.toFloat()
        val endX = (view.width - cellMargin).toFloat()

        // every second card, only those currently laid out
        for (i in 0..getLastItemIndex(view) step 2) {
            // Only rows inside the visible range get a band. If nothing is visible both bounds are
            // -1, so every index is skipped.
            if (i > lastVisible || i < firstVisible) continue

            val startT = getChildTop(manager, i)
            val endT = getChildBottom(view, manager, i)
            canvas.drawRect(startX, startT, endX, endT, oddPaint)
        }
    }


    private fun getChildBottom(view: RecyclerView, manager: LinearLayoutManager, position: Int): Float {
        val child = manager.findViewByPosition(position)

        // If the row has no laid-out view, the band runs to the bottom of the RecyclerView.
        return child?.bottom?.toFloat()
                ?: view.height.toFloat()
    }

    private fun getChildTop(manager: LinearLayoutManager, position: Int): Float {
        val child = manager.findViewByPosition(position)

        // If the row has no laid-out view, the band starts at the top of the RecyclerView.
        return child?.top?.toFloat()
                ?: 0f
    }

    private fun createPaint(context: Context) = Paint().apply {
        color = ContextCompat.getColor(context, R.color.result_profit_odd_card_background)
    }

    private val cardSpacing
        get() = cellMargin * 2

    private fun isFirstItem(parent: RecyclerView, child: View) = parent.getChildAdapterPosition(child) == 0

    private fun isLastItem(parent: RecyclerView, child: View) = parent.getChildAdapterPosition(child) == getLastItemIndex(parent)

    /**
     * This gives -1 when there is no adapter or it is empty. The loop range 0..-1 is then empty
     * and no row counts as last.
     */
    private fun getLastItemIndex(view: RecyclerView) = (view.adapter?.itemCount ?: 0) - 1
}
