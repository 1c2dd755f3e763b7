/*
 * Draws a run of text over a rounded rectangle. Both colours are colour resource ids, resolved on
 * every draw. The width is the run's measured text width, and getSize leaves fm untouched, so line
 * metrics stay as they are.
 */
package be.pelvitra.application.ui.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import androidx.core.content.ContextCompat

import be.appsolution.pelvitra.R

class RoundedBackgroundSpan(
    private val context: Context,
    private val textColor: Int,
    private val backgroundColor: Int,
    private val alignEnd: Boolean = false,
) : ReplacementSpan() {

    private fun measureText(paint: Paint, text: CharSequence?, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // With alignEnd, the box is a strip from 10px above to 1px below the line bottom.
        // Otherwise it fills the line, inset by 2px at the top and the bottom.
        val height = if (alignEnd) bottom + 1F else bottom - 2F
        val startHeight = if (alignEnd) bottom - 10F else top + 2F

        val rect = RectF(x, startHeight, x + measureText(paint, text, start, end), height)
        paint.color = ContextCompat.getColor(context, backgroundColor)
        canvas.drawRoundRect(
            rect,
            context.resources.getDimension(R.dimen.win_number_background_radius),
            context.resources.getDimension(R.dimen.win_number_background_radius),
            paint
        )
        // The background is painted first so the text lands on top of it. The shared paint keeps
        // the text colour afterwards.
        paint.color = ContextCompat.getColor(context, textColor)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return Math.round(measureText(paint, text, start, end))
    }
}
