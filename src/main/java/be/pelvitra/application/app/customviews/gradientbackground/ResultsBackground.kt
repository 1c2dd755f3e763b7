/*
 * Bundles an image URL with the three colors applyBackground passes to applyGradient.
 */
package be.pelvitra.application.app.customviews.gradientbackground

data class ResultsBackground(
        val imageUrl: String,
        val backgroundColor: Int,
        val gradientStartColor: Int,
        val gradientEndColor: Int
)
