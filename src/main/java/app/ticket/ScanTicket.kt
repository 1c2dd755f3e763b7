/*
 * Scanned ticket record; draws holds draw times as epoch milliseconds.
 */
package app.ticket

data class ScanTicket(
    val number: String,
    val hashNumber: String,
    val drawId: String,
    val scanDate: Long,
    val draws: List<Long>
)
