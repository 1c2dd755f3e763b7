/*
 * Row click callback that hands over the tapped row's ScanTicket.
 */
package be.pelvitra.application.yourscans.rows

import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import app.ticket.ScanTicket

interface TicketClickListener : BindingViewHolder.RowClickListener {
  fun onTicketClicked(ticket: ScanTicket)
}
