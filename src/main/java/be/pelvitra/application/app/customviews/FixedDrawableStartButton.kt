/*
 * Centers the start compound drawable and the text together as one group. The gravity keeps the
 * group at the start edge, and onDraw shifts the canvas right by half the unused width before the
 * button draws itself.
 */
package be.pelvitra.application.app.customviews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

//This button class relocates the text/drawable combination to be centered.
class FixedDrawableStartButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : AppCompatButton(context, attributeSet) {

    /**
     * Index 0 of compoundDrawables is the left drawable.
     */
    private var drawableIndex = 0

    init {
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun onDraw(canvas: Canvas) {

        val availableWidth = width - paddingRight - paddingLeft

        // The text is measured after its transformation method, so the width matches what is
        // drawn, for example when the text is shown in all caps.
        val text = (this.transformationMethod?.getTransformation(text, this) ?: text).toString()
        val textWidth = paint.measureText(text)

        val drawable = compoundDrawables[drawableIndex]
        val drawableWidth = drawable?.intrinsicWidth ?: 0
        // The gap is only counted when text and drawable are both present; a lone icon or lone
        // text is centered on its own width.
        val drawablePadding = if (textWidth > 0 && drawable != null) compoundDrawablePadding else 0

        // Calculate the total width of text, padding, and image
        val totalWidth = textWidth + drawableWidth + drawablePadding

        // Example: 300 px available, text 100, drawable 24 and padding 8 give a total of 132, so
        // the content shifts (300 − 132) / 2 = 84 px right.
        val offset = (availableWidth - totalWidth)/2f
        canvas.translate(offset, 0f)
        super.onDraw(canvas)
    }


}
