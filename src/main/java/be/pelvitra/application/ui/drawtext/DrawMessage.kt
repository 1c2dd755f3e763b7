/*
 * Models the three banner message shapes: top and bottom text around special text, top and bottom
 * text with a jackpot amount, or a single fallback text.
 */
package be.pelvitra.application.ui.drawtext

sealed class DrawMessage {
    data class SpecialTopBottom(
        val topText: String,
        val specialText: String,
        val bottomText: String,
    ) : DrawMessage()

    data class JackpotTopBottom(
        val topText: String,
        val jackpot: Int,
        val bottomText: String,
    ) : DrawMessage()

    data class Fallback(
        val fallbackText: String,
    ) : DrawMessage()
}
