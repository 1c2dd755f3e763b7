/*
 * Drives a ticket-details list for one draw. restoreState reads the draw type, date and result
 * from a Bundle, then either requests a single ticket by number or emits signalEvent so
 * ticketsByDate queries every ticket of that draw. setTickets turns a ticket list into an ordered
 * map, and buildItems renders that map into recycler rows. Selecting a ticket marks it expanded
 * and pushes its number into ticketNumberSource, which runs loadResult. loadResult combines board
 * data and inquiry data into one TicketScanInquiry event, and updateTicketResult stores it and
 * rebuilds the rows.
 */
package be.pelvitra.application.result.scan

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.app.customviews.ticket.TicketModel
import be.pelvitra.application.app.customviews.ticket.TicketViewModel
import be.pelvitra.application.scanresult.rows.ResultRow
import be.pelvitra.application.scanresult.rows.ScannedTicketData
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.scan.parseStatus
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.application.opening.Event
import be.pelvitra.application.ui.device.DeviceIdProvider
import be.pelvitra.application.opening.toDateFormat
import androidx.lifecycle.switchMap
import be.pelvitra.application.opening.zip
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import be.pelvitra.applicationservice.scan.model.TicketInquiryModel
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status
import app.historic.model.DetailedDrawModel
import app.pelvarix.LotteryClubCardStore
import app.scan.api.ScanRepository
import app.ticket.ScanTicket
import app.ticket.TicketRepository
import javax.inject.Inject

class TicketDetailsViewModel @Inject constructor(
    private val ticketRepository: TicketRepository,
    private val scanRepository: ScanRepository,
    private val welraDorService: LotteryClubCardStore,
    private val deviceIdHandler: DeviceIdProvider,
    private var vmFactory: ViewModelFactory
) : BaseViewModel() {
    /**
     * Built once at construction; buildItems never includes or rebuilds these header rows.
     */
    val headerItems: List<RecyclerItem> = listOf(vmFactory.provideScannedTicketDetail())

    /**
     * Assigned in restoreState before its early return, so it is set even when the other draw
     * arguments are missing.
     */
    var openFromScan: Boolean? = false
        private set
    /**
     * Overwritten by buildItems for each ticket that already has an inquiry, so it ends up
     * reflecting the last such ticket in map order.
     */
    var isLoading = false
    /**
     * When false, selectTicket ignores taps and buildItems hands a null status to every row.
     */
    var canUpdate = true
    /**
     * Kept as the raw bundle string: toDateFormat converts it for the repository query, while
     * prize filtering compares it by exact string equality.
     */
    var drawDate = ""
        private set
    var drawType = DrawType.UNKNOWN
        private set
    var detailsVisible = false

    private val ticketNumberInput = MutableLiveData<String>() //Ticket number passed in the arguments
    private val signalEvent = ClearableLiveData() //Triggers loading the tickets of the draw
    private val ticketNumberSource = MutableLiveData<String>() //Used to signal the user selected a ticket and start the load ticket call

    val items = MutableLiveData<List<RecyclerItem>>()
    /**
     * Each new ticket number replaces the previous repository source; a null number maps to no
     * source.
     */
    val ticketLiveData: LiveData<ScanTicket> = ticketNumberInput.switchMap { number ->
        number?.let {
            ticketRepository.getTicketByNumber(it)
        }
    }
    /**
     * Reads drawDate and drawType at emission time, so restoreState assigns them before touching
     * signalEvent; an unparsable date maps to no source.
     */
    val ticketsByDate: LiveData<List<ScanTicket>> = signalEvent.switchMap {
        drawDate.toDateFormat()?.let {
            ticketRepository.getTicketsByDraw(drawType.toString(), it)
        }
    }
    /**
     * A new ticket number drops the pending load of the previous number and starts loadResult for
     * the new one.
     */
    val resultLiveData: LiveData<Event<TicketScanInquiry>> = ticketNumberSource.switchMap { ticketNumber ->
        ticketNumber?.let { loadResult(it) }
    }


    /**
     * Fills the map only while it is null, so later calls are ignored until clearTickets runs. The
     * LinkedHashMap keeps list order, and only the first ticket starts expanded. A duplicate
     * number keeps its first position but takes the later ticket and flag.
     */
    fun setTickets(tickets: List<ScanTicket>) {
        if (ticketsByNumber == null) {
            ticketsByNumber = LinkedHashMap()
            tickets.forEachIndexed { idx, ticket ->
                ticketsByNumber?.put(ticket.number, TicketMainInformation(null, ticket, idx == 0))
            }
            items.value = buildItems()
        }
    }

    /**
     * Exposes the selection source itself, so writing to it starts loadResult without the
     * canUpdate check or the expanded marking done by selectTicket.
     */
    fun getTicketNumberInput(): MutableLiveData<String> = ticketNumberSource

    /**
     * A result for an unknown ticket number is dropped, but the rows are still rebuilt.
     */
    fun updateTicketResult(ticketResult: TicketScanInquiry) {
        ticketsByNumber?.get(ticketResult.ticketNumber)?.let {
            it.ticketScanInquiry = ticketResult
        }
        items.value = buildItems()
    }

    fun selectTicket(ticketNumber: String) {
        if (canUpdate) {
            // Updating the map entry keeps the expansion across later rebuilds; the loop below
            // patches rows that already exist.
            ticketsByNumber?.get(ticketNumber)?.expanded = true
            items.value?.let { itemList ->
                itemList.forEach {
                    if (it is ResultRow) {
                        it.getModel().takeIf { data -> data.ticketNumber == ticketNumber }?.run { expandedState = true }
                    }
                }
                // Reassigns the same list instance so observers see the changed row models.
                items.value = itemList
            }
            ticketNumberSource.value = ticketNumber
        }
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        openFromScan = bundle?.getBoolean(TICKET_DETAILS_OPEN_FROM_SCAN) ?: false
        val bundleDrawType = bundle?.getSerializable(TICKET_DETAILS_DRAW_TYPE) as? DrawType
        val bundleDrawDate = bundle?.getString(TICKET_DETAILS_DRAW_DATE)
        val drawResultArgs = bundle?.getSerializable(TICKET_DETAILS_DRAW_RESULT) as? DetailedDrawModel

        // With any draw argument missing, the previous draw values stay in place and nothing is
        // loaded.
        if (bundleDrawDate.isNullOrBlank() || bundleDrawType == null || drawResultArgs == null) return

        drawResult = drawResultArgs
        drawDate = bundleDrawDate
        drawType = bundleDrawType

        val bundleTicketNumber = bundle?.getString(TICKET_DETAILS_TICKET_NUMBER)
        // With no ticket number, every ticket of the draw is loaded; otherwise only the named
        // ticket is loaded.
        if (bundleTicketNumber.isNullOrEmpty()) {
            signalEvent.clear()
        } else {
            ticketNumberInput.value = bundleTicketNumber
        }
    }

    override fun onRefresh() {}

    /**
     * Resets only the map, so the next setTickets call rebuilds it; the items shown now are left
     * untouched.
     */
    fun clearTickets() {
        ticketsByNumber = null
    }

    private var ticketsByNumber: LinkedHashMap<String, TicketMainInformation>? = null
    private var drawResult: DetailedDrawModel? = null

    private fun buildItems(): List<RecyclerItem> {
        val rows = mutableListOf<RecyclerItem>()
        ticketsByNumber?.let { ticketMap ->
            var counter = 1
            ticketMap.forEach { (ticketNumber, ticketInformation) ->
                val ticketScanInquiry = ticketInformation.ticketScanInquiry
                val ticketInquiryModel = ticketScanInquiry?.ticketInquiryModel
                // Counts this draw's prizes from the three bonus-code games. The result is null
                // when no inquiry has arrived yet.
                val gameFilteredPrizeCount = ticketInquiryModel?.prizes
                    ?.filter {
                        it.gameId == DrawType.MyBonusCode.code || it.gameId == DrawType.LuckyLottoCodeLotto.code || it.gameId == DrawType.LuckyLottoCodeSupperLotto.code
                    }
                    ?.filter {
                    //Only prizes of the current draw date
                    it.drawDate == drawDate
                }?.size

                val prizeDrawDate = ticketInquiryModel?.prizes?.filter { item-> item.drawDate == drawDate }
                // A missing amount counts as zero: amounts 500, null and 250 on the current draw
                // date give 750.
                val prizeAmount = prizeDrawDate?.fold(0L) { total, item-> total + (item.amount ?: 0L)} ?: 0L

                ticketScanInquiry?.let {
                    isLoading = it.status == Status.LOADING
                }

                val ticketNumberStr = ticketInquiryModel?.status ?: ""
                val status = parseStatus(ticketNumberStr)

                // A status is shown only while canUpdate is true.
                val state = if (canUpdate) ticketScanInquiry?.status else null
                rows.add(
                    vmFactory.provideScannedTicket(
                        ScannedTicketData(
                            status = state,
                            scannedOn = ticketInformation.cachedTicket.scanDate,
                            expandedState = ticketInformation.expanded,
                            ticketNumber = ticketNumber,
                            sequenceNumber = counter++,
                            drawType = drawType,
                            hasLine = true,
                            winningAmount = prizeAmount,
                            drawDetails = drawResult,
                            boardDataModel = ticketScanInquiry?.boardDataModel,
                            scanStatus = status
                        )
                    ).apply {
                        val model = TicketModel(
                            drawType = drawType,
                            boardData = ticketScanInquiry?.boardDataModel,
                            result = drawResult,
                            winningCount = gameFilteredPrizeCount,
                            winningAmount = prizeAmount,
                            status = status
                        )
                        ticketView = TicketViewModel(stringProvider, model, vmFactory)
                    }
                )
            }
        }
        // The last ticket row has its separator line removed, and a check row is appended after
        // the tickets; both require at least one row.
        if (ticketsByNumber != null && rows.isNotEmpty()) {
            (rows[rows.size - 1] as ResultRow).getModel().hasLine = false
            rows.add(vmFactory.provideScannedTicketCheck())
        }
        return rows
    }

    private fun loadResult(ticketNumber: String): LiveData<Event<TicketScanInquiry>> {
        val boardData = scanRepository.getBoardData(ticketNumber)
        // The card number is null when the store holds no card.
        val cardNumber = welraDorService.card.value?.cardNumber
        val deviceId = deviceIdHandler.getDeviceId()
        val inquiryData = scanRepository.getTicketInfo(ticketNumber, cardNumber, deviceId)

        // Each TicketScanInquiry is built from both sources: combineStates derives its status, and
        // a board error takes precedence over an inquiry error.
        return zip(boardData, inquiryData) { board, inquiry ->
            Event(
                TicketScanInquiry(
                    boardDataModel = board.data,
                    ticketInquiryModel = inquiry.data,
                    ticketNumber = ticketNumber,
                    status = combineStates(board, inquiry),
                    error = board.error ?: inquiry.error
                )
            )
        }
    }

    /**
     * Bundle keys that restoreState reads its arguments from.
     */
    companion object {
        const val TICKET_DETAILS_DRAW_TYPE = "draw_type_args"
        const val TICKET_DETAILS_DRAW_DATE = "draw_date_key"
        const val TICKET_DETAILS_DRAW_RESULT = "draw_result_args"
        const val TICKET_DETAILS_TICKET_NUMBER = "ticket_number_key"
        const val TICKET_DETAILS_OPEN_FROM_SCAN = "open_from_scan"
    }

    /**
     * Combined load result for one ticket; ticketNumber is the key updateTicketResult uses to find
     * the map entry.
     */
    data class TicketScanInquiry(
        val status: Status,
        val error: Resource.ErrorMessage?,
        val ticketInquiryModel: TicketInquiryModel?,
        val boardDataModel: BoardDataModel?,
        val ticketNumber: String
    )

    /**
     * Per-ticket entry in ticketsByNumber. The inquiry is null until updateTicketResult fills it
     * in, and expanded survives row rebuilds.
     */
    data class TicketMainInformation(
        var ticketScanInquiry: TicketScanInquiry?,
        val cachedTicket: ScanTicket,
        var expanded: Boolean
    )
}
