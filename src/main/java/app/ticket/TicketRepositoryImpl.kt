/*
 * Converts scanned tickets to and from Realm Ticket objects and serves them as LiveData from
 * QueryRepository queries. Reading all tickets, or a draw's tickets, first deletes the tickets
 * whose lastDraw falls before the twenty-week cutoff, so these reads also write.
 */
package app.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.base.BaseDaoEntity
import app.db.model.Ticket
import app.cache.query.QueryRepository
import io.realm.RealmList
import io.realm.Sort
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class TicketRepositoryImpl @Inject constructor(dbManager: QueryRepository) :
    BaseDaoEntity<QueryRepository, Unit>(dbManager, Unit), TicketRepository {

    /**
     * Each access of this getter runs the cutoff deletion and builds a new observed query, newest
     * scan first.
     */
    override val allTickets: LiveData<List<ScanTicket>>
        get() {
            applyCutoffFilter()
            return dao.observeAll(Ticket::class.java) {
                it.sort("scanDate", Sort.DESCENDING)
            }.map { tickets -> tickets?.map { toScanTicket(it) } } as LiveData<List<ScanTicket>>
        }

    override fun getTicketByNumber(ticketNumber: String): LiveData<ScanTicket> {
        return dao.observeAll(Ticket::class.java) {
            it.equalTo("number", ticketNumber)
        }.map { tickets -> tickets?.map { toScanTicket(it) }?.firstOrNull() } as LiveData<ScanTicket>
    }

    override fun saveTicket(ticket: ScanTicket) {
        dao.save(toRealmTicket(ticket))
    }

    override fun getTicketsByDraw(drawId: String, drawDate: Date): LiveData<List<ScanTicket>> {
        applyCutoffFilter()
        // The calendar only turns drawDate into milliseconds, and the later filter needs an exact
        // match, so a stored draw time that is off by one millisecond is left out.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Brussels"))
        calendar.time = drawDate

        return dao.observeAll(Ticket::class.java) {
            it.equalTo("drawId", drawId)
                .and()
            it.sort("scanDate", Sort.DESCENDING)
        }.map { tickets ->
            tickets?.map { toScanTicket(it) }
                ?.filter {
                    // Draws are filtered in memory after the drawId query, against each ticket's
                    // stored draw times.
                    it.draws.contains(calendar.timeInMillis)
                }
        } as LiveData<List<ScanTicket>>
    }

    override fun deleteTicket(ticket: ScanTicket) {
        // Deletion matches on the ticket number only; the other fields of the given ticket play no
        // part.
        dao.remove(Ticket::class.java) { it.equalTo("number", ticket.number) }
    }

    // 20 weeks = 140 days
    private fun twentyWeeksAgoMillis(): Long {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Brussels"))
        cal.add(Calendar.WEEK_OF_YEAR, -20)
        return cal.timeInMillis
    }

    // Removes stored tickets whose last draw is older than 20 weeks
    fun applyCutoffFilter() {
        dao.remove(Ticket::class.java) { it.lessThan("lastDraw", twentyWeeksAgoMillis()) }
    }

    private fun toRealmTicket(ticket: ScanTicket) = Ticket(
        ticket.number,
        ticket.hashNumber,
        ticket.drawId,
        ticket.scanDate,
        RealmList<Long>().apply { addAll(ticket.draws) }
    )

    private fun toScanTicket(ticket: Ticket) = ScanTicket(
        ticket.number,
        ticket.hashNumber,
        ticket.drawId,
        ticket.scanDate,
        ticket.draws?.toList() ?: listOf()
    )

    companion object
}
