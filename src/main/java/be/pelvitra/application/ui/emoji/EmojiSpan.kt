/*
 * Replaces a text range with a drawable looked up by name and scaled to the font's line height.
 * getSize and draw both get the drawable through a weakly held cache, so it may be reloaded after
 * garbage collection. getSize sizes the drawable and reshapes the line metrics around it. draw
 * sizes it again only when its bounds are still empty, then paints it near the bottom of the line.
 */
package be.pelvitra.application.ui.emoji

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.util.Log

import java.lang.ref.WeakReference
import java.util.Locale

class EmojiSpan(
    private val context: Context,
    private val emojiName: String
) : ReplacementSpan() {

    /**
     * Held weakly so the span does not keep the drawable alive; once the reference is cleared, the
     * next access loads a fresh copy.
     */
    private var drawableRef: WeakReference<Drawable?>? = null

    private val cachedDrawable: Drawable?
        get() {
            drawableRef?.get()?.let { return it }
            val newDrawable = loadDrawable()
            drawableRef = WeakReference(newDrawable)
            return newDrawable
        }

    /**
     * Looks for a drawable named "emoji_" plus the lowercased name in the app's package.
     * getIdentifier returns 0 when no such resource exists; that case is logged and yields null,
     * the same as a NotFoundException.
     */
    private fun loadDrawable(): Drawable? {
        return try {
            "emoji_${emojiName.lowercase(Locale.getDefault())}"
                .let { key ->
                    context
                        .resources
                        .getIdentifier(key, "drawable", context.packageName)
                        .takeUnless { it == 0 }
                        ?.let { id -> context.getDrawable(id) }
                        ?: run {
                            Log.w("EmojiSpan", "Unable to find resource drawable for emoji [$emojiName]")
                            null
                        }
                }
        } catch (e: Resources.NotFoundException) {
            Log.w("EmojiSpan", "Unable to find resource drawable for emoji [$emojiName]", e)
            null
        }
    }

    /**
     * Height runs from the font's top to its descent, and the width keeps the drawable's aspect
     * ratio. For example, top -30 and descent 8 give 38, so a 64x32 drawable becomes 76x38.
     */
    private fun scaleToLineHeight(fmi: Paint.FontMetricsInt, drawable: Drawable) {
        val lineHeight = fmi.descent - fmi.top
        drawable.setBounds(0, 0, lineHeight * drawable.intrinsicWidth / drawable.intrinsicHeight, lineHeight)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        cachedDrawable?.let { drawable ->
            if (drawable.bounds.height() == 0) {
                val fmi: Paint.FontMetricsInt = paint.fontMetricsInt
                scaleToLineHeight(fmi, drawable)
            }
            canvas.save()
            // Moves the drawable up so its bottom edge sits the paint's descent above the bottom
            // of the line.
            val transY: Float = (bottom - drawable.bounds.bottom - paint.fontMetricsInt.descent).toFloat()
            canvas.translate(x, transY)
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return cachedDrawable.let { drawable ->
            val fontMetricsInt = paint.fontMetricsInt
            if (drawable != null && fontMetricsInt != null) {
                scaleToLineHeight(fontMetricsInt, drawable)
                val drawableHeight: Int = drawable.bounds.height()

                // The line reserves exactly the drawable's height above the baseline and nothing
                // below it.
                fm?.apply {
                    ascent = -drawableHeight
                    descent = 0
                    top = ascent
                    bottom = 0
                }
            }
            // When no drawable could be loaded, the width is 0, so the tag takes no space and
            // nothing is drawn.
            drawable?.bounds?.width() ?: 0
        }
    }
}
