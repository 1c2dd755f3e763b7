/*
 * A barcode scanner viewfinder that darkens the whole preview except a round-cornered window over
 * the framing rectangle. The corner radius comes from a styled attribute. After a scan the mask
 * switches to the result color, and the captured bitmap is drawn half-transparent inside the
 * window. super.onDraw is not called, so this method draws only the mask and the result bitmap.
 */
package be.pelvitra.application.app.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import be.pelvitra.application.AttributeIds
import com.journeyapps.barcodescanner.ViewfinderView

class LottoViewfinderView(context: Context, attributeSet: AttributeSet?): ViewfinderView(context, attributeSet) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val cornerRadius: Float

    init {
        // A software layer is used so that drawing with the CLEAR mode cuts a transparent hole
        // through the mask.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        fillPaint.style = Paint.Style.FILL;
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    // This reads the first attribute of the lottoViewfinderView set; with no value the radius is 0
    // and the window has square corners.
    cornerRadius = context.theme.obtainStyledAttributes(
        attributeSet,
        AttributeIds.lottoViewfinderView,
        0, 0).let { typedArray ->
            val radius = typedArray.getDimension(0, 0f)
            typedArray.recycle()
            radius
        }
    }

    @SuppressLint("DrawAllocation")
    private fun drawMaskWithHole(canvas: Canvas, frame: Rect) {
        val resultBitmap = resultBitmap
        fillPaint.color = if(resultBitmap != null) resultColor else maskColor
        // The whole canvas is filled first, then the rounded frame is cleared out of it, which
        // leaves the mask with a hole.
        canvas.drawPaint(fillPaint)
        canvas.drawRoundRect(frame.left.toFloat(), frame.top.toFloat(), frame.right.toFloat(), frame.bottom.toFloat(), cornerRadius, cornerRadius, clearPaint)
    }

    public override fun onDraw(canvas: Canvas) {

        // The frame is refreshed before every draw; while framingRect is null nothing is drawn.
        refreshSizes()
        val frame = framingRect ?: return

        val resultBitmap = resultBitmap

        drawMaskWithHole(canvas, frame)

        if (resultBitmap != null) {
            // Draw the partly transparent result bitmap over the scanning rectangle
            paint.alpha = 160
            // A null source rect scales the whole bitmap into the frame.
            canvas.drawBitmap(resultBitmap, null, frame, paint)
        }
    }
}
