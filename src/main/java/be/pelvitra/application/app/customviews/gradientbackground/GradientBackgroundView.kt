/*
 * Draws a layered background made of a solid color, a vertical gradient whose top fades in from
 * transparent, and an image, inside a scroll view that swallows touches. applyGradient stores the
 * new target colors and either redraws at once or animates from the previous targets with one
 * ValueAnimator, cancelling any running one first. A ScrollSource assigned to scroller pushes
 * progress fractions that setScrollProgress clamps and turns into a scroll position. Every redraw
 * also reports its colors to the optional OnGradientChangeListener.
 */
package be.pelvitra.application.app.customviews.gradientbackground

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.GradientBackgroundBinding
import android.animation.AnimatorListenerAdapter as AnimatorEndListener
import be.pelvitra.application.opening.ImageLoader
import kotlin.math.max
import kotlin.math.min

class GradientBackgroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These three hold the targets of the last applyGradient call and are already updated while an
     * animation toward them is still running.
     */
    var startColor = 0
        private set
    var endColor = 0
        private set
    var bgrColor = 0
        private set
    /**
     * Fires on every redraw, so during an animation it gets one call per frame with intermediate
     * colors; it is null during init, so the default colors are never reported.
     */
    var onGradientChangeListener: OnGradientChangeListener? = null
    private val binding = GradientBackgroundBinding.inflate(LayoutInflater.from(context))
    /**
     * Detaches the old source before wiring the new one, so a replaced source stops moving this
     * view; assigning null only detaches.
     */
    var scroller: ScrollSource? = null
        set(value) {
            field?.setListener2(null)
            value?.setListener2 { setScrollProgress(it) }
            field = value
        }

    /**
     * Used whole for color animations and halved for each leg of the image fade; it is read when
     * each animation starts.
     */
    var animationDuration = 500L

    private var gradientAnimator: ValueAnimator? = null

    init {
        addView(binding.getRoot(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
        // The default start color doubles as the background color, so the transparent top of the
        // gradient blends into the same hue.
        val defaultStartColor = ContextCompat.getColor(context, R.color.loading_results_gradient_start)
        applyGradient(defaultStartColor, defaultStartColor,
                ContextCompat.getColor(context, R.color.loading_results_gradient_end))

        blockTouch()
    }

    /**
     * Passing a listener replaces any earlier one on the view's animator, and null clears it, so a
     * later plain fade drops a pending fade-out callback.
     */
    private fun fadeView(view: View,
                         alpha: Float,
                         listener: Animator.AnimatorListener? = null) {
        val duration = animationDuration / 2
        view.animate().alpha(alpha).setDuration(duration).setListener(listener).start()
    }

    /**
     * On end the new image loads and fades back in; on cancel it loads and is shown at full alpha
     * at once, so the view is not left transparent.
     */
    private fun createFadeListener(view: ImageView, url: String): Animator.AnimatorListener {
        return object : AnimatorEndListener() {
            override fun onAnimationEnd(animator: Animator) {
                ImageLoader.loadImage(view, url)
                fadeView(view, 1f)
            }

            override fun onAnimationCancel(animator: Animator) {
                ImageLoader.loadImage(view, url)
                view.alpha = 1f
            }
        }
    }

    private fun createGradientDrawable(startColor: Int, endColor: Int): ShapeDrawable {
        return ShapeDrawable(RectShape()).apply {
            shaderFactory = GradientShaderFactory(startColor, endColor)
        }
    }

    /**
     * Returning true consumes every touch, so only setScrollProgress moves the scroll view.
     */
    private fun blockTouch() {
        binding.scrollView.setOnTouchListener { _, _ -> true }
    }

    private fun drawBackground(bgrColor: Int, startColor: Int, endColor: Int) {
        val drawable = createGradientDrawable(startColor, endColor)

        onGradientChangeListener?.onGradientChanged(bgrColor, startColor, endColor)

        binding.getRoot().setBackgroundColor(bgrColor)
        binding.backgroundView.background = drawable
    }

    /**
     * Clamps to 0..1, then posts so the heights are read on a later pass of the UI thread; e.g.
     * root 2000, scroll view 1200, progress 0.5 gives range 800 and scrollY 400.
     */
    fun setScrollProgress(progress: Float) {
        val progress = min(1f, max(0f, progress))

        with(binding.scrollView) {
            post {
                val scrollRange = binding.root.height - height
                val scrollY = (scrollRange * progress).toInt()
                scrollTo(0, scrollY)
            }
        }
    }

    /**
     * Colors and image share one animate flag, so both jump or both animate.
     */
    fun applyBackground(background: ResultsBackground, animate: Boolean = false) {
        applyGradient(
                background.backgroundColor,
                background.gradientStartColor,
                background.gradientEndColor,
                animate
        )
        loadBackgroundImage(background.imageUrl, animate)
    }

    fun applyGradient(
            bgrColor: Int,
            startColor: Int,
            endColor: Int,
            animate: Boolean = false
    ) {
        // Capturing the old targets means an interrupted animation restarts from the previous
        // target colors, not from the intermediate colors on screen.
        val oldStartColor = this.startColor
        val oldEndColor = this.endColor
        val oldBgrColor = this.bgrColor

        this.startColor = startColor
        this.endColor =  endColor
        this.bgrColor = bgrColor

        gradientAnimator?.cancel()
        gradientAnimator = null

        if (!animate) {
            drawBackground(bgrColor, startColor, endColor)
            return
        }

        // The animator runs a fraction from 0 to 1 over animationDuration, and each frame
        // interpolates all three colors in ARGB and rebuilds the drawable.
        val evaluator = ArgbEvaluator()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = animationDuration
        valueAnimator.addUpdateListener {
            val animatedFraction = it.animatedFraction
            val evaluatedStartColor = evaluator.evaluate(animatedFraction, oldStartColor, this.startColor) as Int
            val evaluatedEndColor = evaluator.evaluate(animatedFraction, oldEndColor, this.endColor) as Int
            val evaluatedBgrColor = evaluator.evaluate(animatedFraction, oldBgrColor, this.bgrColor) as Int
            drawBackground(evaluatedBgrColor, evaluatedStartColor, evaluatedEndColor)
        }
        gradientAnimator = valueAnimator
        valueAnimator.start()
    }

    /**
     * With no current drawable or animate false the image loads directly; otherwise it fades out
     * and back in, 250 ms each at the default 500.
     */
    fun loadBackgroundImage(url: String, animate: Boolean) {
        with (binding.backgroundImage) {
            if (drawable == null || !animate) {
                ImageLoader.loadImage(this, url)
            } else {
                val listener = createFadeListener(this, url)
                fadeView(this, 0f, listener)
            }
        }
    }

    interface OnGradientChangeListener {
        fun onGradientChanged(backgroundColor: Int, startColor: Int, endColor: Int)
    }

    /**
     * With height 1000, pixels 0 to 50 fade from transparent startColor to startColor, then 50 to
     * 1000 blend startColor into endColor; CLAMP holds the end colors beyond.
     */
    private class GradientShaderFactory(
            val startColor: Int,
            val endColor: Int
    ) : ShapeDrawable.ShaderFactory() {

        companion object {
            /**
             * Three stops, matching the three entries in colors.
             */
            private val gradientStops = floatArrayOf(0f, .05f, 1f)
        }

        private val colors = intArrayOf(
                ColorUtils.setAlphaComponent(startColor, 0),
                startColor,
                endColor
        )

        override fun resize(width: Int, height: Int): Shader {
            return LinearGradient(
                    0f, 0f,
                    0f, height.toFloat(),
                    colors,
                    gradientStops,
                    Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * Subclasses supply range and offset and call notifyProgress when they change; offset 300 of
     * range 1200 reports 0.25.
     */
    abstract class ScrollSource {
        // Scroll position as a fraction of the scrollable range, 0 when nothing can scroll.
        private fun computeProgress(): Float {
            val range = scrollRange
            return if (range > 0) scrollOffset / range.toFloat() else 0f
        }

        abstract val scrollRange: Int

        abstract val scrollOffset: Int

        private var listener: ((Float) -> Unit)? = null

        fun notifyProgress() {
            listener?.invoke(computeProgress())
        }

        fun setListener2(listener: ((Float) -> Unit)?) {
            this.listener = listener
        }
    }
}
