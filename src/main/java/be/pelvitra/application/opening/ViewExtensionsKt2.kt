@file:JvmName("ViewExtensionsKt2")

package be.pelvitra.application.opening

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Sets the alpha of this [View] based on the current selection state.
 *
 * A selected [View] is fully visible. An unselected one uses [unselectedAlpha].
 *
 * Example: `selectorView.animateSelected(isSelected, 0.6f)`
 */
fun View.animateSelected(selected: Boolean, unselectedAlpha: Float) {
    // A selected view always gets full opacity; unselectedAlpha is only used when not selected and
    // should be within 0 to 1.
    alpha = if (selected) 1.0f else unselectedAlpha
}

/**
 * Sets the visibility of this [View] to either [View.VISIBLE] or [View.INVISIBLE].
 *
 * Use this when you want to show or hide a view without removing it from the layout,
 * so it still occupies space.
 *
 * @param visible If true, sets visibility to VISIBLE; if false, sets to INVISIBLE.
 */
fun View.makeVisibleInvisible(visible: Boolean) {
    // INVISIBLE still takes part in measure and layout, so the surrounding views do not shift when
    // this toggles.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Sets the visibility of this [View] to either [View.VISIBLE] or [View.GONE].
 *
 * Use this when you want to show or hide a view and have it removed from the layout,
 * so it does not take up any space when hidden.
 *
 * @param visible If true, sets visibility to VISIBLE; if false, sets to GONE.
 */
fun View.showHide(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows this [View] if both [firstFlag] and [secondFlag] are true, otherwise hides it.
 *
 * Instead of duplicating conditional logic like:
 * ```
 * if (condition1 && condition2) View.VISIBLE else View.GONE
 * ```
 * you can simply write:
 * ```
 * showIfBothTrue(condition1, condition2)
 * ```
 *
 * @param firstFlag First condition
 * @param secondFlag Second condition; both must be true to show the view.
 */
fun View.showIfBothTrue(firstFlag: Boolean, secondFlag: Boolean) {
    // Any false flag hides the view with GONE, so it stops taking up layout space.
    visibility = if (firstFlag && secondFlag) View.VISIBLE else View.GONE
}

/**
 * Applies a simple infinite fade-in and fade-out animation to this [View].
 *
 * When [fade] is true, the view will continuously animate its alpha from fully transparent
 * to fully opaque, and back again, creating a pulsing visual effect.
 *
 * When [fade] is false, any existing animation is cleared and the view is left unchanged.
 *
 * The animation:
 * - Uses a 2-second duration.
 * - Repeats infinitely.
 * - Uses [Animation.REVERSE] mode to smoothly alternate between fade-in and fade-out.
 *
 * Example usage:
 * ```kotlin
 * view.setFadeAnimation(true)   // Start fading animation
 * view.setFadeAnimation(false)  // Stop animation
 * ```
 *
 * @param fade `true` to enable continuous fade animation, `false` to stop and clear any existing animation.
 */
fun View.setFadeAnimation(fade: Boolean) {
    // Clearing first means a second call with true restarts the pulse instead of stacking
    // animations. A call with false therefore only stops it.
    clearAnimation()

    if (fade) {
        // AlphaAnimation changes only how the view is drawn. The view's alpha property stays as it
        // was, so stopping the animation brings back the normal opacity.
        val animation = AlphaAnimation(0f, 1f).apply {
            // 2000 ms covers one direction only. With REVERSE, a full fade-in and fade-out cycle
            // takes 4 seconds.
            duration = 2000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        startAnimation(animation)
    }
}

/**
 * Sets the end margin (`marginEnd`) of this [View]'s layout parameters.
 *
 * - Retrieves the current [ViewGroup.MarginLayoutParams] from the view's layoutParams.
 * - Sets the `marginEnd` to [end], converting the float to an integer.
 * - Re-applies the updated layout params to the view.
 *
 * Example usage:
 * ```
 * view.setMarginEnd(16f)
 * ```
 *
 * @param end The end margin to set, in pixels.
 */
fun View.setMarginEnd(end: Float) {
    // The cast throws ClassCastException unless the parent gives this view MarginLayoutParams.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // toInt truncates toward zero, so 16.7f becomes 16 px.
    layoutParams.marginEnd = end.toInt()
    // Setting the params again requests a layout pass, so the new margin takes effect.
    setLayoutParams(layoutParams)
}

/**
 * Sets the start margin (`marginStart`) of this [View]'s layout parameters.
 *
 * - Retrieves the current [ViewGroup.MarginLayoutParams] from the view's layoutParams.
 * - Sets the `marginStart` to [start], converting the float to an integer.
 * - Re-applies the updated layout params to the view.
 *
 * Example usage:
 * ```
 * view.setMarginStart(24f)
 * ```
 *
 * @param start The start margin to set, in pixels.
 */
fun View.setMarginStart(start: Float) {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // Truncated the same way as the end margin: 24.9f becomes 24 px.
    layoutParams.marginStart = start.toInt()
    setLayoutParams(layoutParams)
}
