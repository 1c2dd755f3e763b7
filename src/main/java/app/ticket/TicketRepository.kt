/*
 * Contract for saving, deleting and observing scanned tickets: all of them, one by number, or
 * those for a draw and date.
 */
package app.ticket

import androidx.lifecycle.LiveData
import java.util.Date

interface TicketRepository {

    val allTickets: LiveData<List<ScanTicket>>
    fun getTicketByNumber(ticketNumber: String): LiveData<ScanTicket>
    fun saveTicket(ticket: ScanTicket)
    fun getTicketsByDraw(drawId: String, drawDate: Date): LiveData<List<ScanTicket>>
    fun deleteTicket(ticket: ScanTicket)
}
