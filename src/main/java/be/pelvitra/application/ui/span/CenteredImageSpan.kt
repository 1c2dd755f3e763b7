/*
 * An ImageSpan that centres its drawable vertically within the line instead of aligning it to the
 * baseline. It keeps the text's own font metrics, so the line height is unchanged.
 */
package be.pelvitra.application.ui.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

class CenteredImageSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes) {

    private var cachedDrawable: WeakReference<Drawable?>? = null

    /**
     * Caches ImageSpan's drawable weakly, so repeated measure and draw calls reuse it until it is
     * collected.
     */
    private fun resolveDrawable(): Drawable? {
        return cachedDrawable?.get() ?: drawable.also { cachedDrawable = WeakReference(it) }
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
        paint: Paint
    ) {
        val drawable = resolveDrawable() ?: return
        // Takes the middle of the line minus half the image height. For example, top 0, bottom 40
        // and a 20px image give 10.
        val transY: Float = ((top + bottom) / 2 - drawable.intrinsicHeight / 2).toFloat()

        canvas.save()
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = resolveDrawable()
        val rect = drawable?.bounds

        // Copies the paint's metrics into fm so the image does not change the line height. The
        // returned width is the drawable's right bound, or 0 when there is no drawable.
        return fm?.apply {
            paint.fontMetricsInt.let { default ->
                ascent = default.ascent
                descent = default.descent
                top = default.top
                bottom = default.bottom
            }
        }.let { rect?.right ?: 0 }
    }
}
