/*
 * Shows a pull-to-refresh indicator in one top child view, either as a looping Lottie animation or
 * as a circular spinner drawn into that same view. The constructor reads the styled attributes,
 * picks a mode, adds the view and registers the base layout's progress and trigger listeners.
 * Dragging scrubs the animation or grows the spinner arc, a trigger starts playback and
 * stopRefreshing halts it. The useLottie flag picks the target of every callback, and refreshing
 * lets a mode switch resume playback mid-refresh.
 */
package be.pelvitra.application.app.customviews.pulltorefresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import be.appsolution.pelvitra.R
import be.pelvitra.application.AttributeIds
import com.airbnb.lottie.LottieAnimationView

class LottiePullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PullToRefreshLayout(context, attrs, defStyleAttr) {

    /**
     * Chooses which indicator each callback drives; only setLottiAnimation and setProgressColor
     * change it.
     */
    private var useLottie = false
    /**
     * True from a trigger until stopRefreshing, so a mode switch during a refresh restarts the new
     * indicator.
     */
    private var refreshing = false

    private val progressDrawableLazy = lazy {
        CircularProgressDrawable(context)
    }
    private val defaultBackground = ContextCompat
        .getDrawable(context, R.drawable.pull_to_refresh_background)
    private var progressScale = 0.75f
    private val progressDrawable get() = progressDrawableLazy.value

    private val lottieViewLazy = lazy {
        LottieAnimationView(context).apply {
            // Prepare LottieImage
            repeatCount = ValueAnimator.INFINITE
            // Prepare layout params
            val params = PullToRefreshLayout.LayoutParams(getTriggerOffSetTop(), getTriggerOffSetTop())
            params.setViewType(PullToRefreshLayout.ViewType.TOP_VIEW)
            layoutParams = params
        }
    }
    private val lottieAnimationView get() = lottieViewLazy.value
    private var marginPx = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            AttributeIds.pullToRefreshLayoutAttributesIds,
            defStyleAttr, 0
        )
        val lottieRes = typedArray.getResourceId(2, 0)
        val progressColor = typedArray.getColor(1, 0)
        marginPx = typedArray.getDimensionPixelSize(0, 0)
        // A Lottie resource wins over a color: with both set, only the animation is applied.
        when {
            lottieRes != 0 -> setLottiAnimation(lottieRes)
            progressColor != 0 -> setProgressColor(progressColor)
        }
        addView(lottieAnimationView)
        typedArray.recycle()
        setOnTriggerListener { onTrigger() }
        setOnProgressListener { onProgressUpdate(it) }
        progressDrawable.setStyle(CircularProgressDrawable.DEFAULT)
    }

    private fun onProgressUpdate(progress: Float) {
        if (useLottie) {
            // Scaled by progressScale, so a full pull of 1.0 shows the animation at progress 0.75.
            lottieAnimationView.setProgress(progress * progressScale)
        } else {
            // The arc starts at 0.75 and its end grows with the pull, e.g. progress 0.5 gives an
            // end trim of 0.75 + 0.5 * 0.75 = 1.125.
            progressDrawable.setStartEndTrim(
                0.75f,
                (0.75f + progress * progressScale)
            )
            progressDrawable.setArrowEnabled(true)
            progressDrawable.setArrowScale(progress)
        }
    }

    private fun onTrigger() {
        refreshing = true
        if (useLottie) {
            lottieAnimationView.playAnimation()
        } else {
            progressDrawable.setArrowEnabled(false)
            progressDrawable.start()
        }
    }

    private fun applyMargins(bottomMargin: Int) {
        (lottieAnimationView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Shrinks the square by the margin on both sides, e.g. a 100px offset with a 10px
            // margin gives an 80px view with 10px above and below.
            width = getTriggerOffSetTop() - bottomMargin * 2
            height = getTriggerOffSetTop() - bottomMargin * 2
            this.bottomMargin = bottomMargin
            topMargin = bottomMargin
        }
        lottieAnimationView.requestLayout()
    }

    override fun stopRefreshing() {
        super.stopRefreshing()
        // The base class is notified on every call, but the indicator is stopped only if a trigger
        // started it.
        if (!refreshing) {
            return
        }
        refreshing = false
        if (useLottie) {
            lottieAnimationView.cancelAnimation()
        } else {
            progressDrawable.stop()
        }
    }

    fun setLottiAnimation(@RawRes lottieId: Int) {
        useLottie = true
        progressDrawable.stop()
        applyMargins(0)
        lottieAnimationView.background = null
        progressScale = 0.75f
        lottieAnimationView.setAnimation(lottieId)
        if (refreshing) {
            // Resuming mid-refresh starts the new animation at a random frame and keeps it
            // looping.
            lottieAnimationView.setProgress(Math.random().toFloat())
            lottieAnimationView.playAnimation()
        }
    }

    fun setProgressColor(@ColorInt progressColor: Int) {
        useLottie = false
        lottieAnimationView.cancelAnimation()
        applyMargins(marginPx)
        progressScale = 0.75f
        progressDrawable.setColorSchemeColors(progressColor)
        // The spinner is drawn as the Lottie view's image, so the same child serves both modes.
        lottieAnimationView.setImageDrawable(progressDrawable)
        lottieAnimationView.background = defaultBackground
        if (refreshing) {
            progressDrawable.start()
        }
    }

    fun setProgressColorRes(@ColorRes progressColorRes: Int) {
        setProgressColor(ContextCompat.getColor(context, progressColorRes))
    }

    fun isRefreshing(): Boolean = refreshing
}
