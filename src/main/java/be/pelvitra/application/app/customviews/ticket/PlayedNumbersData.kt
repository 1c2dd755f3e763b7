/*
 * Holds one played board row: its position in the list, its board data, and the drawn numbers to
 * show beside it.
 */
package be.pelvitra.application.app.customviews.ticket

import be.pelvitra.application.draw.bonus.DrawType

data class PlayedNumbersData(
        val drawType: DrawType,
        val numberInRv: Int,
        val boardData: String?,
        val extraData: String?,
        val mainDrawNumbers: String?,
        val bonusDrawNumbers: String?,
        val extraDrawNumbers: String?
)
