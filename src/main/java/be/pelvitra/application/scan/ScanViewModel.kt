/*
 * Drives the ticket-scanning screen. A scanned QR value is parsed into a ticket, and publishing
 * its number into ticketNumber makes the switchMap start four repository requests, which are
 * zipped into one ScanRequestResult. handleResponse takes such a result, sets the shared loading
 * state and turns the result into a one-shot success or error on scanResultSource. setLocale
 * recomputes the localised title, message and button texts from the overlay flag that applyOverlay
 * sets, and both methods report a screen view to analytics. recordScan updates the scan counter in
 * preferences and stores the ticket with its draw dates.
 */
package be.pelvitra.application.scan

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.scanresult.ScanResultParams
import be.pelvitra.application.scanresult.ScanStatus
import be.pelvitra.application.opening.Event
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.ui.device.DeviceIdProvider
import be.pelvitra.application.opening.formatScannedTicketDateToMillis
import be.pelvitra.application.opening.getBelgiumCalendar
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import be.pelvitra.application.opening.zip
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import be.pelvitra.applicationservice.scan.model.ScanResultPageModel
import be.pelvitra.applicationservice.scan.model.TicketInquiryModel
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.ServiceUnavailableException
import be.pelvitra.service.base.model.Status
import app.historic.HistoricContract
import app.historic.model.DetailedDrawModel
import app.pelvarix.LotteryClubCard
import app.pelvarix.LotteryClubCardStore
import app.scan.api.ScanRepository
import app.scan.api.ScanResultRepository
import app.ticket.ScanTicket
import app.ticket.TicketRepository
import app.prefs.PreferenceStore
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ScanViewModel @Inject constructor(
    private val sharedPrefs: PreferenceStore,
    private val resultsRepository: ScanResultRepository,
    private val scanRepository: ScanRepository,
    private val scanTicketRepository: TicketRepository,
    private val historicDrawsRepository: HistoricContract,
    private val welraDorService: LotteryClubCardStore,
    private val deviceIdHandler: DeviceIdProvider,
) : BaseViewModel() {

    /**
     * Stays false until setScanEnabled(true) is called; while it is false, processTicketNumber
     * shows the no-connection error instead of fetching.
     */
    private var scanEnabled = false
    /**
     * Parsed from the last processed code and passed on in the success params; it is null when the
     * code does not split into exactly four fields.
     */
    private var ticket: Ticket? = null
    private val ticketNumber = MutableLiveData<String>()
    /**
     * Every value set on ticketNumber, even a repeated one, starts a new fetch and replaces the
     * previous source; a null value yields no source and so no emission.
     */
    private val searchResult = ticketNumber.switchMap {
        it?.fetchScanResult()
    }

    private var lotteryType = DrawType.UNKNOWN
    private val loadingStatus = MutableLiveData<Boolean>()
    /**
     * True only while the base state is LOADING, which handleResponse updates through setState.
     */
    private val isLoading = stateLiveData.map { it == Status.LOADING }
    private val shouldOverlay = MutableLiveData<Boolean>()
    private val showCameraButton = MutableLiveData<Boolean>()
    private val title = MutableLiveData<String>()
    private val message = MutableLiveData<String>()
    private val cameraButtonTitle = MutableLiveData<String>()
    private val qrCodeMessage = MutableLiveData<String>()
    private val scanResultSource = MutableLiveData<ScanResult?>()
    /**
     * Each result is wrapped in an Event so an observer can consume it once; a null result stays
     * null.
     */
    private val scanResultPage = scanResultSource.map { it?.let { Event(it) } }

    override fun onRefresh() = Unit

    val isLoadingLiveData: LiveData<Boolean> get() = isLoading
    val scanResultPageLiveData: LiveData<Event<ScanResult>?> get() = scanResultPage
    val qrCodeMessageLiveData: MutableLiveData<String> get() = qrCodeMessage
    val loadingStatusLiveData: LiveData<Boolean> get() = loadingStatus
    val showCameraButtonLiveData: LiveData<Boolean> get() = showCameraButton
    val searchResultLiveData: LiveData<Event<ScanRequestResult>> get() = searchResult
    val messageLiveData: MutableLiveData<String> get() = message
    val titleLiveData: MutableLiveData<String> get() = title
    val cameraButtonTitleLiveData: MutableLiveData<String> get() = cameraButtonTitle

    /**
     * ERROR maps the error to a localised dialog text and SUCCESS builds the result page; any
     * other status, such as LOADING, only updates the state.
     */
    fun handleResponse(response: ScanRequestResult) {
        setState(response.status)

        when (response.status) {
            Status.ERROR -> response.error.handleServiceError()
            Status.SUCCESS -> response.handleTicketResults()
            else -> {
                // no-op
            }
        }
    }

    fun setScanEnabled(enabled: Boolean) {
        scanEnabled = enabled
    }

    fun applyOverlay(overlay: Boolean) {
        // The overlay applies only from midnight to just before 01:00. Outside that window,
        // overlay=true hides the camera button and sets loadingStatus, while overlay=false shows
        // the button. Inside the window, the button and loadingStatus both stay false.
        shouldOverlay.value = isBeforeCutoff()
        val isOverlayCaseWithoutCamera = overlay && shouldOverlay.value == false
        showCameraButton.value = !isOverlayCaseWithoutCamera && shouldOverlay.value == false
        loadingStatus.value = isOverlayCaseWithoutCamera
        // Runs after loadingStatus is set, so the analytics event matches the camera or welcome
        // case.
        updateLanguage()
    }

    fun processTicketNumber(rawValue: String?) {
        // Only the qr query parameter of a hierarchical URI is kept; opaque, null or parameterless
        // input gives an empty string, which leads to the wrong-code error.
        val ticketNumber = rawValue.parseQrParam()
        // The ticket and lotteryType are set before the number is published. Both the fetch
        // (latest draws) and the result handling read lotteryType at that point.
        // A code that is no ticket names no game (code 0 would name Vikinglotto).
        ticket = Ticket.parse(ticketNumber)
        lotteryType = ticket?.let { DrawType.fromCode(it.getProductNumber()) } ?: DrawType.UNKNOWN
        // Example: the qr value A;B;5;C parses to product 5. It is fetched only if
        // DrawType.fromCode(5) is not UNKNOWN and scanning is enabled.
        if (ticketNumber.isNotBlank() && lotteryType != DrawType.UNKNOWN) {
            if (scanEnabled.not()) {
                showNoConnectionError()
            } else {
                this.ticketNumber.value = ticketNumber
            }
        } else {
            showWrongCodeError()
        }

    }

    override fun setLocale(locale: Locale) {
        // Title and message read shouldOverlay, so they pick the overlay texts only after
        // applyOverlay has set it; before that, the welcome and camera texts are used.
        super.setLocale(locale)
        title.value = resolveTitle()
        message.value = resolveMessage()
        cameraButtonTitle.value = getString("Common.scan_allow_camera_button_title")
        qrCodeMessage.value = getString("Common.scan_qrcode_message")
        updateLanguage()
    }

    fun recordScan(scanResultParams: ScanResultParams) = with(scanResultParams) {
        // with makes the ScanResultParams the receiver of saveScanTicket, which reads its
        // scannedTicket.
        incrementScanCount()
        saveScanTicket()
    }

    private fun resolveMessage() = if (shouldOverlay.value == true) {
        getString("Common.scan_overlay_message")
    } else {
        getString("Common.scan_allow_camera_message")
    }

    private fun resolveTitle() = if (shouldOverlay.value == true) {
        getString("Common.scan_overlay_title")
    } else {
        getString("Common.scan_welcome_message")
    }

    private fun Resource.ErrorMessage?.handleServiceError() {
        // A null error message falls to the else branch and shows the general error.
        when (this?.throwable) {
            is SocketTimeoutException -> {
                showError(
                    title = getString("Common.scan_slow_connection_error_title"),
                    message = getString("Common.scan_slow_connection_error_message")
                )
            }

            is ServiceUnavailableException -> {
                showError(
                    title = getString("Common.scan_service_unavailable_title"),
                    message = getString("Common.scan_service_unavailable_message")
                )
            }

            else -> {
                showGeneralError()
            }
        }
    }

    private fun ScanRequestResult.handleTicketResults() {
        // A missing status string is passed as empty. Both a status other than UNKNOWN and a page
        // model are needed for a success, and the amount defaults to 0 when no inquiry is present.
        val status = parseStatus(ticketInquiryModel?.status.orEmpty())
        val hasFullResults = status != ScanStatus.UNKNOWN && scanResultPageModel != null
        if (hasFullResults) {
            emitScanResult(
                scanResultPageModel = scanResultPageModel!!,
                scannedTicket = ScanResultParams.ScannedTicket(
                    drawType = lotteryType,
                    scanStatus = status,
                    amount = ticketInquiryModel?.amount ?: 0L,
                    boardData = boardDataModel,
                    ticketInquiryModel = ticketInquiryModel,
                    detailedDrawModel = detailedDrawModel
                )
            )
        } else {
            showGeneralError()
        }
    }

    private fun String?.parseQrParam(): String {
        return Uri.parse(orEmpty()).run { if (isOpaque) null else this }
            ?.getQueryParameter("qr").orEmpty()
    }

    // Counts scans up to 6, unless the rate dialog has already been dismissed three times
    private fun incrementScanCount() {
        // Example: a count of 4 becomes 5, and a count of 6 stays 6. Nothing changes while the
        // dismiss counter equals 3.
        var scansCount: Int = sharedPrefs.getInt("times_scan_is_used")
        val scannedCountDismissed = sharedPrefs.getInt("times_rate_dialog_dismissed")
        if (scannedCountDismissed == 3) return
        if (scansCount < 6) {
            scansCount++
            sharedPrefs.putInt("times_scan_is_used", scansCount)
        }
    }

    private fun ScanResultParams.saveScanTicket() {
        val drawTypeString = scannedTicket.drawType.toString()
        val ticketNumberValue = ticketNumber.value.orEmpty()
        // The hash comes from re-parsing the number held in ticketNumber; a number that does not
        // parse gives an empty hash.
        val hash: String =
            Ticket.parse(ticketNumberValue)?.getSha256Hash().orEmpty()
        val dateScan = System.currentTimeMillis()
        // A null draw date is stored as 0. When board data or its dates are missing, the list is
        // empty and no ticket is saved.
        val drawDates: List<Long> = scannedTicket.boardData?.drawDates?.map { drawDate ->
            drawDate?.let { it.formatScannedTicketDateToMillis() }
                ?: 0L
        }.orEmpty()
        if (drawDates.isNotEmpty()) {
            val scan = ScanTicket(
                number = ticketNumberValue,
                hashNumber = hash,
                drawId = drawTypeString,
                scanDate = dateScan,
                draws = drawDates,
            )
            scanTicketRepository.saveTicket(scan)
        }
    }

    private fun showError(title: String, message: String) {
        // Every error and success goes through scanResultSource, so the latest one replaces any
        // result not yet consumed.
        scanResultSource.value = ScanResult.Error(title, message)
    }

    private fun showNoConnectionError() = showError(
        getString("Common.scan_no_connection_error_title"),
        getString("Common.scan_no_connection_error_message")
    )

    private fun emitScanResult(scanResultPageModel: ScanResultPageModel, scannedTicket: ScanResultParams.ScannedTicket) {
        val scanResultParams = ScanResultParams(
            scannedTicket = scannedTicket,
            scanResultPageModel = scanResultPageModel,
            ticket = ticket
        )
        scanResultSource.value = ScanResult.Success(scanResultParams)
    }

    private fun showGeneralError() = showError(
        getString("Common.scan_general_error_title"),
        getString("Common.scan_general_error_message")
    )

    private fun showWrongCodeError() = showError(
        getString("Common.scan_wrong_code_error_title"),
        getString("Common.scan_wrong_code_error_message")
    )

    /**
     * Each call builds a fresh calendar, and the second one is moved to 01:00:00 of the same day.
     * The result is therefore true only from midnight until just before 01:00.
     */
    private fun isBeforeCutoff() = getBelgiumCalendar().before(
        getBelgiumCalendar().apply {
            set(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
    )

    private fun updateLanguage() {
        // Nothing is tracked while no language code is set. A loadingStatus of true counts as the
        // camera screen; anything else counts as the welcome screen.
        if (getCurrentLangCode().isNotBlank()) {
            val language = getCurrentLangCode()

            if (loadingStatus.value == true) {
                AnalyticsHelper.trackCamera(language)
            } else {
                AnalyticsHelper.trackWelcome(language)
            }
        }
    }

    private fun String.fetchScanResult(): LiveData<Event<ScanRequestResult>> {
        // The club card number is optional and is sent as null when no card is stored.
        val pelvaRix = welraDorService.card.value as LotteryClubCard?
        val lcardNumber = pelvaRix?.cardNumber
        val deviceId = deviceIdHandler.getDeviceId()
        // The ticket info and board data use the scanned number, the page uses the language tag,
        // and the latest draws use the lotteryType that processTicketNumber set just before this
        // fetch.
        return zip(
            scanRepository.getTicketInfo(this, lcardNumber, deviceId),
            scanRepository.getBoardData(this),
            resultsRepository.getScanResultPage(getLanguageTag()),
            historicDrawsRepository.getLatestDraws(getCurrentLangCode(), lotteryType.toString())
        ) { ticket: Resource<TicketInquiryModel>, board: Resource<BoardDataModel>,
            results: Resource<ScanResultPageModel>, lastDraw: Resource<DetailedDrawModel> ->
            val status = combineStates(ticket, results, board, lastDraw)
            // The ticket error wins when the service is down or when both ticket and board failed
            val error = when {
                // Example: if the ticket request fails with a timeout and the board request
                // succeeds, results.error is passed on, and it is null if the page loaded.
                ticket.error?.throwable is ServiceUnavailableException -> ticket.error
                ticket.error != null && board.error != null -> ticket.error
                else -> results.error
            }
            Event(
                ScanRequestResult(
                    status = status,
                    error = error,
                    ticketInquiryModel = ticket.data,
                    boardDataModel = board.data,
                    scanResultPageModel = results.data,
                    detailedDrawModel = lastDraw.data
                )
            )
        }
    }

    /**
     * Carries the combined state, the chosen error and the data from each of the four requests,
     * any of which may be null.
     */
    data class ScanRequestResult(
        val status: Status,
        val error: Resource.ErrorMessage?,
        val ticketInquiryModel: TicketInquiryModel?,
        val boardDataModel: BoardDataModel?,
        val scanResultPageModel: ScanResultPageModel?,
        val detailedDrawModel: DetailedDrawModel?,
    )
}
