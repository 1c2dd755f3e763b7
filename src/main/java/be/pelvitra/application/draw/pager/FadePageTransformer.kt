/*
 * Shows only the page within half a page of center, shrinking it horizontally and keeping it in
 * place; farther pages are hidden.
 */
package be.pelvitra.application.draw.pager

import android.view.View

import androidx.viewpager.widget.ViewPager

class FadePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val absPosition = Math.abs(position)
        if (absPosition < 0.5f) {
            // Example: position 0.25 gives scaleX 0.5, and 0.5 or more hides the page.
            page.scaleX = (1 - absPosition * 2)
            page.translationX = -(page.width * position)
            page.alpha = 1f
        } else {
            page.alpha = 0f
            page.translationX = 0f
        }
    }
}
