/*
 * Applies a given Typeface when text is both measured and drawn, so layout and rendering use the
 * same font. If the paint's earlier style asked for bold or italic and the new face lacks it, the
 * span fakes the missing style with fake bold or a text skew.
 */
package be.pelvitra.application.app.settings.html

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

@Suppress("DEPRECATION")
class CustomTypeface(family: String, type: Typeface) : TypefaceSpan(family) {

    private val typeface: Typeface

    init {
        this.typeface = type
    }

    private fun applyStyle(paint: Paint, typeface: Typeface) {
        val oldStyle: Int
        val oldTypeface = paint.typeface
        oldStyle = oldTypeface?.style ?: 0
        // These are the style bits the old style wanted but the new face lacks. For example, an
        // old BOLD_ITALIC (3) over a bold face (1) gives 3 and the inverse of 1 = 2, so only
        // italic is faked.
        val fake = oldStyle and typeface.style.inv()

        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, this.typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, this.typeface)
    }
}
