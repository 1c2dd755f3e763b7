/*
 * Holds the input for one Pick 3 row: row number, board digits, bet label and draw digits.
 */
package be.pelvitra.application.app.customviews.ticket

data class Pick3Data(
    val numberInRv: Int,
    val boardData: String?,
    val betTypeKey: String?,
    val drawNumbers: String?
)
