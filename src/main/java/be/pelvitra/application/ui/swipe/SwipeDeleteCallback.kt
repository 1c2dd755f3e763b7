/*
 * Lets RecyclerView items swipe left to be deleted, but only when the item's BindingViewHolder has
 * a view model that is a DeletableItem. While a row slides, onChildDraw paints a red band over the
 * uncovered area, with a trash icon at the right edge and the label to its left. Finishing the
 * swipe passes the adapter position to onDeleteAction. The label's size is measured once, at
 * construction.
 */
package be.pelvitra.application.ui.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.BindingViewHolder

/**
 * Swipe-to-delete callback that draws a red background, a delete icon and a label behind the swiped item.
 */
class SwipeDeleteCallback(
    private val onDeleteAction: (position: Int) -> Unit,
    private val context: Context,
    private val deleteText: String
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon: Drawable?
    private var background: ColorDrawable

    private val iconMargin: Int
    private val textPaint: Paint
    private val textBounds: Rect
    private val textHeight: Int
    private val textWidth: Int

    init {
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_vuilbak)
        background = ColorDrawable(Color.RED)

        iconMargin = context.resources.getDimensionPixelOffset(R.dimen.messages_margin_text_icon)
        textPaint = Paint()
        textBounds = Rect()

        // Must run before the bounds are measured, because the text size affects them.
        initTextPaint()

        // onChildDraw only reads these sizes, so measuring the label once here is enough.
        textPaint.getTextBounds(deleteText, 0, deleteText.length, textBounds)

        textHeight = textBounds.height()
        textWidth = textBounds.width()
    }

    private fun initTextPaint() {
        textPaint.color = Color.WHITE
        textPaint.textSize = context.resources.getDimension(R.dimen.text_body1)
        textPaint.isAntiAlias = true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onDeleteAction(viewHolder.adapterPosition)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 turns off both drag and swipe for all other rows.
        return if (viewHolder is BindingViewHolder<*> && viewHolder.viewModel is DeletableItem) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            0
        }
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = true

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The default implementation moves the item view by dX, which uncovers the area painted
        // below it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        val iconHeight = deleteIcon?.intrinsicHeight ?: 0
        val iconWidth = deleteIcon?.intrinsicWidth ?: 0
        val iconTop = itemView.top + (itemView.height - iconHeight) / 2
        // This is the icon's vertical gap inside the row, and it is reused as the icon's margin
        // from the right edge. originIconBottom adds iconTop, so it is in parent coordinates.
        val originIconTop = (itemView.height - iconHeight) / 2
        val originIconBottom = iconHeight + iconTop

        var mIconLeft = 0f

        if (dX < 0) {
            // For example, a row height of 100 and an icon of 40 give a 30px gap; with the right
            // edge at 1080, the icon spans x 1010 to 1050.
            mIconLeft = (itemView.right.toFloat() - originIconTop.toFloat() - iconWidth.toFloat()).toInt().toFloat()
            val mIconRight = itemView.right - originIconTop
            deleteIcon?.setBounds(mIconLeft.toInt(), iconTop, mIconRight, originIconBottom)

            // Covers only the strip uncovered by the leftward slide, from right + dX to the right
            // edge.
            background.setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
        } else {
            background.setBounds(0, 0, 0, 0)
        }

        // The label ends iconMargin to the left of the icon: icon left 1010, margin 16 and text
        // width 120 start it at 874. Its baseline sits half the text height above the icon's
        // bottom.
        val textStartX = mIconLeft - (textWidth + iconMargin)
        val textStartY = originIconBottom.toFloat() - textHeight / 2

        background.draw(canvas)
        deleteIcon?.draw(canvas)
        canvas.drawText(deleteText, textStartX, textStartY, textPaint)
    }
}
