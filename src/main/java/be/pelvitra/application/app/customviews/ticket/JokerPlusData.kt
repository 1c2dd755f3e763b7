/*
 * Holds the input for one Joker Plus row: row number, played board, draw text and drawn sign.
 */
package be.pelvitra.application.app.customviews.ticket

import be.pelvitra.application.draw.bonus.ZodiacSign

data class JokerPlusData(
    val numberInRv: Int,
    val boardData: String?,
    val drawNumbers: String?,
    val drawJokerPlusSign: ZodiacSign?
)
