/*
 * Shows a scanned ticket's details in a recycler list and keeps that list in step with
 * TicketDetailsViewModel. The adapter is built once the layout is inflated and starts with the
 * view model's header items, and its listeners send row and rescan actions back to the view model.
 * observeViewModel feeds tickets, scan results and list items from LiveData into the adapter.
 * canUpdate, set from the network state, decides whether a ticket is requested or a no-connection
 * dialog is shown. The ticket count and numbers are saved when the view is destroyed, so a
 * recreated view can tell whether the loaded tickets changed.
 */
package be.pelvitra.application.result.scan

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ticket.ScanTicket
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.GameListBindingBase
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.draw.pager.ViewCreatedCallbackFragment
import be.pelvitra.application.scanresult.rows.NoScanListener
import be.pelvitra.application.scanresult.rows.ResultListener
import be.pelvitra.application.scanresult.rows.ScanRowAdapter
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.service.base.model.Status

class ScanTabFragment : ViewCreatedCallbackFragment<GameListBindingBase, TicketDetailsViewModel>() {

    private var scanAdapter: ScanRowAdapter? = null
    /**
     * Holds the ticket count and numbers as of the last onDestroyView; the ticketsByDate observer
     * compares fresh lists with them.
     */
    private var ticketCount: Int = 0
    private var ticketNumbers: MutableList<String>? = null
    /**
     * Set by onTicketsLoaded; once set, a list of the saved size is not compared number by number.
     */
    private var fromDrawSaved: Boolean = false

    override fun getViewModelClass() = TicketDetailsViewModel::class.java

    override fun getLayoutResId() = R.layout.fragment_result_details_scan_tab

    // data binding id of the view model variable
    override fun getViewModelVariableId() = 92

    override fun resetActivityUi() {}

    override fun onLayoutInflated(view: View) {
        super.onLayoutInflated(view)
        setupScanner()
    }

    private fun setupScanner() {
        scanAdapter = ScanRowAdapter().apply {
            submitItems(viewModel.headerItems)
            resultListener = object : ResultListener {
                override fun onDrawChanged(number: String, saveFlag: Boolean) {
                    // When offline, the no-connection dialog is shown and any loading state is
                    // cleared instead of selecting a ticket.
                    if (!viewModel.canUpdate) {
                        showNoConnectionError()
                        viewModel.isLoading = false
                        return
                    }
                    // Selection is skipped while a load is running or when isActivityFlagSet() is
                    // false.
                    if (!viewModel.isLoading && isActivityFlagSet()) {
                        viewModel.selectTicket(number)
                    }
                }
            }
            noScanListener = object : NoScanListener {
                override fun onRescan() {
                    // Rescan is handed off as a deep link rather than handled in this fragment.
                    handleDeepLink("mlitp://scan")
                }
            }
        }
        binding.mRecyclerView.adapter = scanAdapter
    }

    private fun showTickets(tickets: List<ScanTicket>, number: String) {
        viewModel.setTickets(tickets)
        // Tickets are stored even when offline, but the ticket number input is updated only while
        // canUpdate holds.
        if (viewModel.canUpdate) {
            viewModel.getTicketNumberInput().value = number
        } else {
            showNoConnectionError()
        }
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.ticketLiveData.observe(viewLifecycleOwner, Observer { ticket ->
            if (ticket != null) {
                showTickets(listOf(ticket), ticket.number)
            }
        })
        viewModel.ticketsByDate.observe(viewLifecycleOwner, Observer { tickets ->
            if (tickets != null) {
                // Cases in order: an empty list is ignored while ticketCount is 0 and otherwise
                // puts the headers back. The first non-empty list opens details from its first
                // ticket, and a size that differs from ticketCount reloads. Otherwise, unless a
                // reload already happened, numbers are compared by index and the first mismatch
                // reloads; for example, saved A,B against new B,A reloads at index 0.
                if (tickets.isEmpty()) {
                    if (ticketCount == 0) return@Observer
                    scanAdapter?.submitItems(viewModel.headerItems)
                } else if (!viewModel.detailsVisible) {
                    showTickets(tickets, tickets[0].number)
                    viewModel.detailsVisible = true
                } else if (ticketCount != tickets.size) {
                    onTicketsLoaded(tickets)
                    ticketCount = tickets.size
                } else if (!fromDrawSaved) {
                    ticketNumbers?.forEachIndexed { index, number ->
                        val loadedNumber = viewModel.ticketsByDate.value?.get(index)?.number
                        if (loadedNumber != number) {
                            onTicketsLoaded(tickets)
                            return@Observer
                        }
                    }
                }
            }
        })
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer { scanEvent ->
            if (scanEvent != null) {
                // The event content is read through getContentIfNotHandled, and nothing happens
                // when that returns null.
                val scanInquiry = scanEvent.getContentIfNotHandled()
                if (scanInquiry != null) {
                    if (scanInquiry.status == Status.ERROR) {
                        // When online, the error dialog offers a retry that selects the same
                        // ticket again. When offline, the view model gets an error inquiry that
                        // carries only the ticket number.
                        if (viewModel.canUpdate) {
                            showGeneralError(scanInquiry.ticketNumber)
                        } else {
                            viewModel.updateTicketResult(
                                TicketDetailsViewModel.TicketScanInquiry(Status.ERROR, null, null, null, scanInquiry.ticketNumber)
                            )
                        }
                        return@Observer
                    }
                    // Only non-error inquiries reach this call, and they pass through unchanged.
                    viewModel.updateTicketResult(scanInquiry)
                }
            }
        })
        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) {
                scanAdapter?.submitItems(items)
            }
        })
    }

    private fun showNoConnectionError() {
        val title = viewModel.getString("Common.scan_no_connection_error_title")
        val message = viewModel.getString("Common.scan_no_connection_error_message")
        val ok = viewModel.getString("Common.ok_capital")
        InformationDialog.Factory.create(title, message, ok, "", null, false)
            .showDialog(childFragmentManager)
    }

    private fun showGeneralError(ticketNumber: String) {
        val title = viewModel.getString("Common.scan_general_error_title")
        val message = viewModel.getString("Common.pos_no_internet_button")
        val buttonMessage = viewModel.getString("Common.button_retry")
        InformationDialog.Factory.create(title, message, buttonMessage, "", { submitTicket(ticketNumber) }, false)
            .showDialog(childFragmentManager)
    }

    private fun submitTicket(ticketNumber: String) {
        viewModel.selectTicket(ticketNumber)
    }

    private fun onTicketsLoaded(tickets: List<ScanTicket>) {
        // Reads tickets[0], so it needs a non-empty list, and both callers pass one. It clears the
        // previous tickets before showing the new list and marks the details visible.
        viewModel.clearTickets()
        showTickets(tickets, tickets[0].number)
        viewModel.detailsVisible = true
        fromDrawSaved = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves a snapshot of the loaded tickets before the view goes away; with no list loaded,
        // the count becomes 0 and the numbers null.
        ticketCount = viewModel.ticketsByDate.value?.size ?: 0
        ticketNumbers = viewModel.ticketsByDate.value?.map { it.number }?.toMutableList()
    }

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {
        // Only CONNECTED allows updates, and any other state turns them off.
        viewModel.canUpdate = state == NetworkStateMonitor.ConnectionState.CONNECTED
    }
}
