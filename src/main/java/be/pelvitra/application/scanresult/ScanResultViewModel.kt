/*
 * Turns a scanned lottery ticket into screen state. A combined load of ticket info, board data,
 * the result page and the latest draw feeds handleResponse, which either raises an error alert or
 * posts a Success event carrying ScanResultParams. When params arrive through setScanParams or
 * restoreState, applyScanParams stores status, game type, amount and draw data in mutable fields
 * and then fills the LiveData outputs the screen observes. Most text comes from getString with
 * "Common." keys chosen from scanStatus, so refreshAll must run after scanStatus and gameType are
 * set, and again on a locale change. Errors and successful results share the alertEvent channel.
 */
package be.pelvitra.application.scanresult

import android.os.Bundle
import android.util.Range
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.model.Game
import app.historic.HistoricContract
import app.historic.model.DetailedDrawModel
import app.pelvarix.LotteryClubCardStore
import app.scan.api.ScanRepository
import app.scan.api.ScanResultRepository
import app.settings.SettingsService
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.app.customviews.GameInSpotlightData
import be.pelvitra.application.app.customviews.GameInSpotlightViewModel
import be.pelvitra.application.app.customviews.ticket.TicketModel
import be.pelvitra.application.app.customviews.ticket.TicketViewModel
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.application.opening.parseColorOrDefault
import be.pelvitra.application.opening.CurrencyFormatter
import be.pelvitra.application.opening.Event
import be.pelvitra.application.opening.empty
import be.pelvitra.application.opening.isDrawDatePassed
import androidx.lifecycle.map
import be.pelvitra.application.opening.orZero
import be.pelvitra.application.opening.formatStringToDate
import androidx.lifecycle.switchMap
import be.pelvitra.application.opening.zip
import be.pelvitra.application.participateddraws.ParticipatedDrawItem
import be.pelvitra.application.participateddraws.ParticipatedDrawModel
import be.pelvitra.application.scan.ScanResult
import be.pelvitra.application.scan.parseStatus
import be.pelvitra.application.scan.ScanViewModel
import be.pelvitra.application.scan.Ticket
import be.pelvitra.application.ui.device.DeviceIdProvider
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import be.pelvitra.applicationservice.scan.model.ScanResultPageModel
import be.pelvitra.applicationservice.scan.model.ScannedGame
import be.pelvitra.applicationservice.scan.model.TicketInquiryModel
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * SettingsService holds per-game notification preferences. The two scan repositories and
 * HistoricContract supply the four sources zipped in loadCombinedState. LotteryClubCardStore
 * supplies the optional card number sent with the ticket inquiry and analytics. vmFactory builds
 * the child view models for draw rows, the ticket view and the spotlight popup.
 */
class ScanResultViewModel @Inject constructor(
    private val targetServerRepository: SettingsService,
    private val vmFactory: ViewModelFactory,
    private val resultsRepository: ScanResultRepository,
    private val scanRepository: ScanRepository,
    private val historicDrawsRepository: HistoricContract,
    private val welraDorService: LotteryClubCardStore,
    private val deviceIdHandler: DeviceIdProvider,
) : BaseViewModel() {

    /**
     * Call-to-action picked from the scan status by resolveAction. Each label is a string key that
     * updateTexts resolves with getString, and UNKNOWN carries an empty key.
     */
    enum class ScanAction(private val label: String) {
        FIND_SHOP("Common.scan_sba_btn_find_shop"),
        CONTACTS_US("Common.scan_sba_btn_contact_us"),
        CALL_NUMBER("Common.scan_sba_btn_call"),
        FIND_REGIONAL_OFFICE("Common.scan_sba_btn_find_regional_office"),
        UNKNOWN(String.empty());

        fun getLabel() = label
    }

    private val iconResource = MutableLiveData<Int>()
    private val gameName = MutableLiveData<String?>()
    private val loadingVisible = MutableLiveData<Boolean>()
    private val greeting = MutableLiveData<String>()
    private val summary = MutableLiveData<String>()
    private val resultNote = MutableLiveData<String>()
    private val legalWarning = MutableLiveData<String>()
    private val drawResultsLabel = MutableLiveData<String>()
    private val showDrawResults = MutableLiveData<Boolean>()
    private val notificationsLabel = MutableLiveData<String>()
    private val notificationsPrompt = MutableLiveData<Boolean>()
    private val notificationsChecked = MutableLiveData<Boolean>()
    private val notificationsVisible = MutableLiveData<Boolean>()
    private val ticketVisible = MutableLiveData<Boolean>()
    private val titleText = MutableLiveData<String>()
    private val messageText = MutableLiveData<CharSequence>()
    private val actionLabel = MutableLiveData<String>()
    private val hintText = MutableLiveData<CharSequence>()
    private val drawsLabel = MutableLiveData<String>()
    private val scanAgainLabel = MutableLiveData<String>()
    private val ticketViewData = MutableLiveData<TicketViewModel>()
    private val loading = MutableLiveData(false)
    /**
     * The details toggle label follows the loading flag, which toggleDetails flips: true picks the
     * hide key, and false or null picks the show key.
     */
    private val detailsToggleLabel: LiveData<String> = loading.map {
        getString(
            if (it == true) "Common.hide_ticket_details"
            else "Common.show_ticket_details"
        )
    }
    private val ticketPopup = MutableLiveData<GameInSpotlightViewModel>()
    private val resultItems = MutableLiveData<List<ParticipatedDrawItem>>()
    private val resultItemsVisible = MutableLiveData<Boolean>()
    private val alertEvent = MutableLiveData<ScanResult>()
    /**
     * onRefresh and restoreState call clear() on this trigger once a ticket code is known. Each
     * value it emits starts a new combined load through switchMap.
     */
    private val refreshTrigger = ClearableLiveData()
    /**
     * ticketNumberText is read when the trigger emits, not when this property is built, which is
     * why restoreState sets it before clearing the trigger.
     */
    private val scanResultState = refreshTrigger.switchMap {
        loadCombinedState(ticketNumberText)
    }
    /**
     * Wraps each posted ScanResult in an Event for the screen; a null value stays null.
     */
    private val alertState = alertEvent.map { it?.let { Event(it) } }

    /**
     * Result page kept for getCallNumber and getActionText after params are applied.
     */
    private var scanOutcome: ScanResultPageModel? = null
    /**
     * Won amount as delivered on the ticket; buildMultiGameMessage divides it by 100 before
     * formatting it as euros.
     */
    private var winningAmount = 0L
    private var scanParams: ScanResultParams? = null
    private var ticketNumber: Ticket? = null
    /**
     * True only when a latest-draw date and at least one board draw date exist. It gates the
     * per-draw list and hasClaimableLine.
     */
    private var winnerCheckable = false
    private var scanStatus = ScanStatus.UNKNOWN
    private var gameType = DrawType.UNKNOWN
    private var scannedGameName = String.empty()
    private var scanAction = ScanAction.UNKNOWN
    private var drawDate = String.empty()
    private var ticketNumberText = String.empty()
    /**
     * Draw date of the first game event in the latest draw. Each board draw date is checked
     * against it with isDrawDatePassed.
     */
    private var winningCode = String.empty()

    /**
     * The ticket view is hidden only for NO_RESULTS and NOT_WINNER_YET; every other status,
     * UNKNOWN included, shows it.
     */
    private fun hasDrawResult(): Boolean {
        return scanStatus != ScanStatus.NO_RESULTS && scanStatus != ScanStatus.NOT_WINNER_YET
    }

    /**
     * Compares the scanned ticket's draw type, as a string, with each result's game drawId and
     * returns the first hit. Returns null when nothing matches or when every result lacks a game.
     */
    private fun findMatchingResult(params: ScanResultParams): ScannedGame? {
        val drawType = params.scannedTicket.drawType

        for (result in params.scanResultPageModel.results) {
            val drawId = result.game?.drawId

            if (drawId == drawType.toString()) {
                return result
            }
        }

        return null
    }

    private fun readNotificationPreference(): Boolean {
        // A game with no stored entry counts as enabled, so an empty preference map reads true.
        return targetServerRepository.getNotifications()[gameType.toString()] ?: true
    }

    private fun sumWinnings(list: List<TicketInquiryModel.Prize>): Long {
        // Null amounts are skipped and an empty list sums to 0; amounts 500, null and 250 give
        // 750.
        return list.mapNotNull { it.amount }.sum()
    }

    /**
     * Only called with a non-empty list. One draw type picks the primary-game keys, two pick the
     * two-game keys, and three or more pick the three-game keys.
     */
    private fun buildMultiGameMessage(list: List<DrawType>): String {
        // For a winningAmount of 150000 this formats 1500.0.
        val euroAmount = CurrencyFormatter.formatEuroAmount(winningAmount / 100.0)
        // Above 200000 (2000.0 after the division), buildGamesMessage uses the first key of the
        // pair, which is formatted with game names only.
        val hasLargeWin = winningAmount > 200000
        val gameNames = list.map { getString(it.nameKey) }.toTypedArray()
        val messageKeys = when (list.size) {
            1 -> "Common.you_won_primary_game_above_max_amount" to "Common.you_won_primary_game_only"
            2 -> "Common.you_won_two_games_above_max_amount" to "Common.you_won_two_games"
            else -> "Common.you_won_three_games_above_max_amount" to "Common.you_won_three_games"
        }
        return buildGamesMessage(hasLargeWin, gameNames, euroAmount, messageKeys)
    }

    /**
     * SocketTimeoutException is a subclass of IOException, so it is tested first to get its own
     * slow-connection alert. Any other IOException shows nothing. A null error or a non-I/O
     * throwable falls through to the general error.
     */
    private fun handleScanError(error: Resource.ErrorMessage?) {
        val throwable = error?.throwable

        if (throwable is SocketTimeoutException) {
            val title = getString("Common.scan_slow_connection_error_title")
            val message = getString("Common.scan_slow_connection_error_message")

            showAlert(title, message)
            return
        }

        if (throwable !is IOException) {
            showGeneralError()
        }
    }

    /**
     * Builds the report code by cutting at the first ';' and joining the halves with '&':
     * "12;34;56" gives prefix "12" and suffix "34;56", hence "12&34;56". The input is expected to
     * contain a ';'.
     */
    private fun formatReportCode(code: String?): String? {
        if (code == null) {
            return null
        }

        val index = code.indexOf(";")
        val prefix = code.substring(0, index).replace(";", "-")
        val suffix = code.substring(index + 1)

        return buildString {
            append(prefix)
            append("&")
            append(suffix)
        }
    }

    /**
     * Runs on a SUCCESS response. The status text is parsed with an empty-string fallback. A known
     * status plus a result page hides the loader and posts a Success event; anything else shows
     * the general error.
     */
    private fun handleScanResponse(
        ticketInquiry: TicketInquiryModel?,
        resultPage: ScanResultPageModel?,
        boardData: BoardDataModel?,
        lastDraw: DetailedDrawModel?
    ) {
        val statusText = ticketInquiry?.status
        val status = parseStatus(statusText ?: "")

        if (status != ScanStatus.UNKNOWN && resultPage != null) {
            loadingVisible.value = false
            // gameType still holds whatever was last set, normally the value restoreState derived
            // from the ticket's product number.
            val drawType = gameType
            // A missing amount becomes 0.
            val amount = ticketInquiry?.amount ?: 0L

            navigateToResults(
                resultPage, ScanResultParams.ScannedTicket(
                    drawType,
                    status,
                    amount,
                    boardData,
                    ticketInquiry,
                    lastDraw
                )
            )
        } else {
            showGeneralError()
        }
    }

    /**
     * The status ordinal is looked up in a mapping table. Cases 1 to 3 give fixed texts. Every
     * other status builds a multi-game message from the distinct draw types of the ticket's
     * prizes, reading a null gameId as code 0, or returns an empty string when there are no
     * prizes.
     */
    private fun buildWinnerTitle(): String {
        val status = scanStatus
        val statusType = ClaimStatusSwitchMap.`$EnumSwitchMapping$3`[status.ordinal]
        return when (statusType) {
            1 -> getFormattedString("Common.scan_summary_winner_game_only", scannedGameName)
            2 -> getString("Common.you_won_label")
            3 -> alreadyClaimedMessage()
            else -> {
                val list =
                    scanParams?.scannedTicket?.ticketInquiryModel?.prizes?.map {
                        DrawType.fromCode(
                            it.gameId ?: 0
                        )
                    }?.distinct() ?: emptyList()
                if (list.isNotEmpty()) buildMultiGameMessage(list) else String.empty()
            }
        }
    }

    /**
     * Finds the result whose gameName equals scannedGameName, unlike findMatchingResult, which
     * matches by drawId. For NO_RESULTS with a campaign game in spotlight, that game is offered;
     * otherwise canNotRegister is used, which may be null.
     */
    private fun applyLastDraw(resultPage: ScanResultPageModel, boardData: BoardDataModel?) {
        val scannedGame = resultPage.results.firstOrNull { it.gameName == scannedGameName }
        var game: Game? = null
        if (scannedGame?.campaignGameInSpotlight != null && ScanStatus.NO_RESULTS == scanStatus) {
            game = scannedGame.campaignGameInSpotlight
        } else if (scannedGame != null) game = scannedGame.canNotRegister

        if (scannedGame != null) {
            showCalendarPopup(boardData, scannedGame, game)
        }
    }

    /**
     * The above-maximum key takes only the game names. The other key takes the formatted amount
     * first and then the game names, so its arguments come in that order.
     */
    private fun buildGamesMessage(
        aboveMaxAmount: Boolean,
        gamesNames: Array<String>,
        amountString: String,
        gameMessage: Pair<String, String>
    ): String {
        return if (aboveMaxAmount) {
            getFormattedString(gameMessage.first, *gamesNames)
        } else {
            getFormattedString(gameMessage.second, amountString, *gamesNames)
        }
    }

    /**
     * The list is shown only when winnerCheckable holds and the status is not settled; when it is
     * hidden, resultItems keeps its previous value. For each non-null board draw date, a passed
     * draw sums the prizes whose drawDate equals that date (0 if there are none), while a future
     * draw gets null winnings. A row is claimable only when the status is claimable and the draw
     * has passed.
     */
    private fun loadResultItems(ticket: ScanResultParams.ScannedTicket) {
        val drawDates: List<String?> = ticket.boardData?.drawDates ?: emptyList()
        val items = ArrayList<ParticipatedDrawItem>()
        val showItems = winnerCheckable && scanStatus.isNotSettled()

        resultItemsVisible.value = showItems
        if (showItems) {
            for (date in drawDates) {
                if (date != null) {
                    val winnings = if (date.isDrawDatePassed(winningCode)) {
                        val prizes = scanParams?.scannedTicket?.ticketInquiryModel?.prizes
                        val drawPrizes = prizes?.filter { it.drawDate == date } ?: emptyList()
                        sumWinnings(drawPrizes)
                    } else null

                    val claimable = scanStatus.isClaimable() && winnings != null
                    val model = ParticipatedDrawModel(date, winnings, claimable)
                    items.add(vmFactory.provideSyncItem(model))
                }
            }
            resultItems.value = items
        }
    }

    private fun updateTicketView(ticket: ScanResultParams.ScannedTicket) {
        // Reads scanStatus and gameType, so updateHeader must have set them first.
        val ticketModel = TicketModel(gameType, ticket.boardData, null, null, null, scanStatus)

        ticketViewData.value = TicketViewModel(stringProvider, ticketModel, vmFactory)
    }

    /**
     * Branch order matters: the delay and lotto-surprise statuses are checked before the generic
     * not-winner and winner cases. Not-winner statuses name the bonus check for the code draw type
     * of gameType. Winners get a bonus hint only for the game types that the mapping table sends
     * to cases 1 to 3.
     */
    private fun buildResultNote(): String {
        val status = scanStatus

        return when {
            status == ScanStatus.CANNOT_PAY_YET -> getString("Common.small_delay_cannot_pay")
            status == ScanStatus.WINNER_LOTTO_SURPRISE -> getString("Common.winner_lotto_surprise")
            status == ScanStatus.NOT_WINNER_YET || status == ScanStatus.NOT_WINNER -> bonusCheckedMessage(
                DrawType.getCodeDrawType(gameType)
            )

            status.isWinner() && scanParams != null -> {
                when (ClaimStatusSwitchMap.`$EnumSwitchMapping$5`[gameType.ordinal]) {
                    1 -> bonusHintFor(DrawType.LuckyLottoCodeLotto)
                    2 -> bonusHintFor(DrawType.LuckyLottoCodeSupperLotto)
                    3 -> bonusHintFor(DrawType.MyBonusCode)
                    else -> String.empty()
                }
            }

            else -> String.empty()
        }
    }

    /**
     * Returns the bonus message only when the ticket's prizes include at least one draw type other
     * than drawType. Prizes of that type alone, or no prizes at all, give an empty string.
     */
    private fun bonusHintFor(drawType: DrawType): String {
        val prizes = scanParams?.scannedTicket?.ticketInquiryModel?.prizes
        val drawTypes = prizes?.map { DrawType.fromCode(it.gameId ?: 0) }
        val otherDrawTypes = drawTypes?.filter { it != drawType }
        return if (otherDrawTypes != null && otherDrawTypes.isNotEmpty()) bonusCheckedMessage(drawType) else String.empty()
    }

    /**
     * Errors travel through the same alertEvent as navigation and are wrapped into an Event by
     * alertState.
     */
    private fun showAlert(title: String, message: String) {
        alertEvent.value = ScanResult.Error(title, message)
    }

    /**
     * The future-draws text is chosen when hasClaimableLine finds a draw date still to come.
     */
    private fun alreadyClaimedMessage(): String {
        return if (hasClaimableLine()) getString("Common.scan_summary_already_claimed_future_draws")
        else getString("Common.scan_summary_already_claimed_no_future_draws")
    }

    /**
     * Navigation is signalled as a Success result carrying the scanned ticket, the result page and
     * the parsed ticket.
     */
    private fun navigateToResults(resultPage: ScanResultPageModel, ticket: ScanResultParams.ScannedTicket) {
        alertEvent.value = ScanResult.Success(ScanResultParams(ticket, resultPage, ticketNumber))
    }

    private fun alreadyPaidMessage(): String {
        return if (hasClaimableLine())
            getString("Common.scan_summary_already_paid_future_draws")
        else
            getString("Common.scan_summary_already_paid_no_future_draws")
    }

    private fun showGeneralError() {
        val title = getString("Common.scan_general_error_title")
        val message = getString("Common.scan_general_error_message")
        showAlert(title, message)
    }

    /**
     * Must run before any text is built. It stores the params and the parsed ticket and derives
     * winningCode and winnerCheckable. Only when a result matches the ticket's draw type does it
     * fill the header, popup, draw list and ticket view, in that order, because each later step
     * reads fields that updateHeader sets.
     */
    private fun applyScanParams(params: ScanResultParams) {
        scanParams = params
        ticketNumber = params.ticket

        val ticket = params.scannedTicket
        val gameEvents = ticket.detailedDrawModel?.gameEvents
        winningCode = gameEvents?.firstOrNull()?.drawDate ?: ""
        val drawDates = ticket.boardData?.drawDates
        winnerCheckable = winningCode.isNotEmpty() && !drawDates.isNullOrEmpty()

        val scannedGame = findMatchingResult(params)
        scanOutcome = params.scanResultPageModel

        if (scannedGame != null) {
            updateHeader(scannedGame, ticket)
            applyLastDraw(params.scanResultPageModel, ticket.boardData)
            loadResultItems(ticket)
            updateTicketView(ticket)
            // Resets the details flag, so the toggle starts on the show label.
            loading.value = false
        }
    }

    /**
     * Posts the spotlight popup only when the purchase time lies within the campaign window,
     * bounds included. A missing or unparsable purchase date, or a missing campaign start or end,
     * leaves the popup unchanged.
     */
    private fun showCalendarPopup(
        boardData: BoardDataModel?,
        scannedGame: ScannedGame,
        game: Game?
    ) {
        if (boardData != null) {
            val purchaseDateTime = boardData.purchaseDateTime
            if (purchaseDateTime != null) {
                val purchaseDate = purchaseDateTime.formatStringToDate()
                if (purchaseDate != null) {
                    val purchaseTime = purchaseDate.time

                    val startDate = scannedGame.campaignStartDate
                    if (startDate != null) {
                        val startTime = startDate.time
                        // The Calendar only converts the end date to milliseconds; no fields are
                        // adjusted.
                        val calendarEndDate = Calendar.getInstance()
                        val endDate = scannedGame.campaignEndDate
                        if (endDate != null) {
                            calendarEndDate.setTime(endDate)
                            val endTime = calendarEndDate.timeInMillis

                            if (Range(startTime, endTime).contains(purchaseTime)) {
                                ticketPopup.value =
                                    vmFactory.provideGameSpotlight(
                                        GameInSpotlightData(
                                            game, null, false
                                        )
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The mapping table sends case 1 to the EuroMillions text and cases 2 and 3 to the shared
     * Lotto text; every other draw type gives an empty string.
     */
    private fun bonusCheckedMessage(drawType: DrawType): String {
        return when (ClaimStatusSwitchMap.`$EnumSwitchMapping$6`[drawType.ordinal]) {
            1 -> getString("Common.scan_results_euro_millions_bonus_checked")
            2, 3 -> getString("Common.scan_results_lotto_bonus_checked")

            else -> String.empty()
        }
    }

    /**
     * A null ticket is tracked with UNKNOWN status and draw type and no board data; the card
     * number is sent only when a card is present.
     */
    private fun trackResult(ticket: ScanResultParams.ScannedTicket?) {
        val card = welraDorService.card.value
        val cardNumber = card?.cardNumber
        val boardData = ticket?.boardData
        val status = ticket?.scanStatus ?: ScanStatus.UNKNOWN
        val drawType = ticket?.drawType ?: DrawType.UNKNOWN

        AnalyticsHelper.trackScanResult(
            currentLangCode,
            status,
            drawType,
            cardNumber,
            boardData
        )
    }

    /**
     * Copies display and state fields from the matched result and ticket, then resolves the
     * action. Texts and analytics are built only when a language code is set; otherwise setLocale
     * rebuilds them later, provided scanStatus is not UNKNOWN.
     */
    private fun updateHeader(scannedGame: ScannedGame, ticket: ScanResultParams.ScannedTicket) {
        // The parseColorOrDefault result is stored as the icon value.
        iconResource.value = parseColorOrDefault(scannedGame.backgroundColor)
        gameName.value = scannedGame.game?.logo
        drawDate = scannedGame.drawResultRedirectUrl
        scannedGameName = scannedGame.gameName
        scanStatus = ticket.scanStatus
        gameType = ticket.drawType
        winningAmount = ticket.amount
        scanAction = resolveAction()

        if (currentLangCode.isNotBlank()) {
            refreshAll()
            trackResult(ticket)
        }
    }

    /**
     * Rebuilds every localized output from the current fields; called from updateHeader and
     * setLocale.
     */
    private fun refreshAll() {
        updateGreeting()
        updateLegalWarning()
        updateNotifications()
        updateDrawButton()
        updateTexts()
        scanAgainLabel.value = getString("Common.scan_again_btn")
        drawsLabel.value = getString("Common.draws")
    }

    /**
     * Statuses that the table maps to cases 1 to 4 hide the warning with an empty string.
     */
    private fun updateLegalWarning() {
        legalWarning.value = when (ClaimStatusSwitchMap.`$EnumSwitchMapping$7`[scanStatus.ordinal]) {
            1, 2, 3, 4 -> String.empty()
            else -> getString("Common.scan_results_legal_warning_label")
        }
    }

    /**
     * Case 1 yields an empty key, and unmatched statuses get the winner-pool greeting.
     */
    private fun greetingKey(): String {
        return when (ClaimStatusSwitchMap.`$EnumSwitchMapping$2`[scanStatus.ordinal]) {
            1 -> String.empty()
            2 -> "Common.scan_greeting_not_winner"
            3 -> "Common.scan_greeting_not_winner_yet"
            4 -> "Common.scan_greeting_no_results"
            5 -> "Common.scan_greeting_old_ticket"
            6 -> "Common.scan_greeting_already_paid"
            7 -> "Common.scan_greeting_already_claimed"
            8 -> "Common.scan_greeting_on_hold"
            else -> "Common.scan_greeting_winner_pool"
        }
    }

    /**
     * The prompt and its visibility are set only on the first call, while notificationsLabel is
     * still null; later calls, such as on a locale change, only refresh the checkbox and label.
     * The prompt is visible only when notifications are off and the status is valid.
     */
    private fun updateNotifications() {
        val label = notificationsLabel.value
        val enabled = readNotificationPreference()

        if (label == null) {
            notificationsPrompt.value = !enabled
            notificationsVisible.value = if (!enabled) scanStatus.isValid() else false
        }

        notificationsChecked.value = enabled
        notificationsLabel.value = getString("Common.scan_notifications_label")
    }

    /**
     * Title, message, hint and ticket visibility derive from scanStatus; the action label comes
     * from the ScanAction chosen in updateHeader.
     */
    private fun updateTexts() {
        titleText.value = buildTitle()
        messageText.value = buildMessageText()
        actionLabel.value = getString(scanAction.getLabel())
        hintText.value = buildHintText()
        ticketVisible.value = hasDrawResult()
    }

    /**
     * The greeting string may hold several ';'-separated variants, and one of them is shown.
     */
    private fun updateGreeting() {
        val greetingText = getString(greetingKey())
        greeting.value = firstNonBlankSegment(greetingText)
        summary.value = buildSummaryText()
        resultNote.value = buildResultNote()
    }

    /**
     * Statuses mapped to cases 1 and 2 hide the draw-results button; all others show it.
     */
    private fun updateDrawButton() {
        val visible = when (ClaimStatusSwitchMap.`$EnumSwitchMapping$8`[scanStatus.ordinal]) {
            1, 2 -> false
            else -> true
        }

        showDrawResults.value = visible
        drawResultsLabel.value = getString("Common.scan_view_draw_results_btn")
    }

    /**
     * Starts four loads and zips them. gameType must be set first because the latest-draw query
     * uses it.
     */
    private fun loadCombinedState(ticketCode: String): LiveData<Event<ScanViewModel.ScanRequestResult>> {
        val cardNumber = welraDorService.card.value?.cardNumber
        val deviceId = deviceIdHandler.getDeviceId()
        val ticketInfo = scanRepository.getTicketInfo(ticketCode, cardNumber, deviceId)
        val boardData = scanRepository.getBoardData(ticketCode)
        val resultPage = resultsRepository.getScanResultPage(languageTag)
        val languageCode = currentLangCode
        val lastDraw = historicDrawsRepository.getLatestDraws(languageCode, gameType.toString())

        return zip(ticketInfo, boardData, resultPage, lastDraw)
        { ticket, board, results, draw ->
            val status = combineStates(ticket, results, board, draw)
            // The ticket error is reported only when both the ticket and the board failed;
            // otherwise the result page's error is used, which may be null.
            val message = if (ticket.error != null && board.error != null)
                ticket.error
            else
                results.error

            val result = ScanViewModel.ScanRequestResult(
                status, message, ticket.data, board.data, results.data, draw.data
            )

            Event(result)
        }
    }

    // Picks a random non-blank part of a ';'-separated text.
    private fun firstNonBlankSegment(text: String): String {
        // Blank parts are dropped before picking, and the chosen part is trimmed; an empty or
        // all-blank text yields an empty string.
        val segments = text.split(';').filter { it.isNotBlank() }
        return if (segments.isEmpty()) "" else segments.random().trim()
    }

    /**
     * Statuses are grouped through the mapping table, and unmatched ones get the something-wrong
     * title.
     */
    private fun buildTitle(): String {
        return when (ClaimStatusSwitchMap.`$EnumSwitchMapping$9`[scanStatus.ordinal]) {
            1, 2, 3 -> getString("Common.scan_sba_title_know_how_much")
            4 -> getString("Common.scan_sba_title_what_now")
            5 -> getString("Common.scan_sba_title_try_again")
            6, 7 -> getString("Common.scan_sba_title_paid_too_old")
            else -> getString("Common.scan_sba_title_something_wrong")
        }
    }

    /**
     * Cases 6 and 7 give UNKNOWN, for which getActionText and getCallNumber both return an empty
     * string.
     */
    private fun resolveAction(): ScanAction {
        return when (ClaimStatusSwitchMap.`$EnumSwitchMapping$10`[scanStatus.ordinal]) {
            1, 2, 3 -> ScanAction.FIND_SHOP
            4 -> ScanAction.FIND_REGIONAL_OFFICE
            5 -> ScanAction.CALL_NUMBER
            6, 7 -> ScanAction.UNKNOWN
            else -> ScanAction.CONTACTS_US
        }
    }

    /**
     * Only WINNER_CHECK_RETAILER gets a hint, which is parsed from HTML into a spanned string.
     */
    private fun buildHintText(): CharSequence {
        return if (scanStatus == ScanStatus.WINNER_CHECK_RETAILER) {
            val hint = getString("Common.scan_sba_message_hint_winner_check_retailer")
            CurrencyFormatter.htmlToSpanned(hint)
        } else {
            String.empty()
        }
    }

    /**
     * Message keys are grouped by the mapping table, and the chosen string is parsed from HTML.
     */
    private fun buildMessageText(): CharSequence {
        val messageKey = when (ClaimStatusSwitchMap.`$EnumSwitchMapping$11`[scanStatus.ordinal]) {
            1 -> "Common.scan_sba_message_winner_cash"
            2 -> "Common.scan_sba_message_winner_claim"
            3 -> "Common.scan_sba_message_winner_claim_hq"
            4 -> "Common.scan_sba_message_winner_check_retailer"
            5 -> "Common.scan_sba_message_not_winner"
            6, 7 -> "Common.scan_sba_message_paid_too_old"

            else -> "Common.scan_sba_message_something_wrong"
        }

        val message = getString(messageKey)
        return CurrencyFormatter.htmlToSpanned(message)
    }

    /**
     * Reached for statuses that are neither winners nor WINNER_LOTTO_SURPRISE. Case 1 picks
     * between the already-paid variants using hasClaimableLine.
     */
    private fun buildSummary(): String {
        return when (ClaimStatusSwitchMap.`$EnumSwitchMapping$4`[scanStatus.ordinal]) {
            1 -> alreadyPaidMessage()
            2 -> String.empty()
            3 -> getString("Common.scan_summary_not_winner")
            4 -> getString("Common.scan_summary_not_winner_yet")
            5 -> getString("Common.scan_summary_old_ticket")
            6 -> getString("Common.scan_summary_cannot_pay_yet_already_claimed")
            7 -> getString("Common.scan_summary_ticket_on_hold")
            8 -> getString("Common.scan_summary_ticket_on_hold_winner_lotto_surprise")
            else -> String.empty()
        }
    }

    /**
     * Winners are checked first, so any status for which isWinner holds gets the winner summary,
     * even WINNER_LOTTO_SURPRISE.
     */
    private fun buildSummaryText(): String {
        return when {
            scanStatus.isWinner() -> buildWinnerSummary()
            scanStatus == ScanStatus.WINNER_LOTTO_SURPRISE -> getString("Common.scan_summary_winner_lotto_surprise_only")
            else -> buildSummary()
        }
    }

    private fun buildWinnerSummary(): String = buildWinnerTitle()

    /**
     * True when winnerCheckable holds and at least one non-null board draw date has not passed
     * relative to winningCode.
     */
    private fun hasClaimableLine(): Boolean {
        val drawDates: List<String?> = scanParams?.scannedTicket?.boardData?.drawDates ?: emptyList()

        return winnerCheckable && drawDates.any { it != null && !it.isDrawDatePassed(winningCode) }
    }

    /**
     * Writes into a copy of the stored map, keyed by game type, and saves it with the current
     * locale. notificationsChecked is not touched here; refreshNotifications re-reads it.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        val map = targetServerRepository.getNotifications().toMutableMap()
        map[gameType.toString()] = enabled

        targetServerRepository.saveNotifications(map, currentLocale)
        AnalyticsHelper.trackScanResultOptIn(currentLangCode, enabled, gameType)
    }

    fun canCallNumber() = scanAction == ScanAction.CALL_NUMBER

    fun getLoading(): LiveData<Boolean> = loading

    fun getResultItems(): LiveData<List<ParticipatedDrawItem>> = resultItems

    fun getResultNote(): LiveData<String> = resultNote

    /**
     * Every response updates the base state first. ERROR and SUCCESS are handled further, and any
     * other status only sets state.
     */
    fun handleResponse(response: ScanViewModel.ScanRequestResult) {
        setState(response.status)
        if (response.status == Status.ERROR) {
            handleScanError(response.error)
        } else if (response.status == Status.SUCCESS) {
            handleScanResponse(
                response.ticketInquiryModel, response.scanResultPageModel, response.boardDataModel,
                response.detailedDrawModel
            )
        }
    }

    fun getIconResource(): LiveData<Int> = iconResource

    /**
     * For NO_RESULTS, the report code built from the parsed ticket is inserted into a per-language
     * format. Other statuses get a fixed address per language. Each time, "fr" picks one address
     * and every other language code picks the other.
     */
    fun buildReportUrl(): String {
        val url: String

        if (ScanStatus.NO_RESULTS == scanStatus) {
            val format = if ("fr" == currentLangCode)
                "https://www.draws-fr.example/lottosurprise/elotto?tId=%s&mtx_linkid=nativeapp_scanresult_noresult_lotto_lottosurprise_1"
            else
                "https://www.draws-nl.example/lottosurprise/elotto?tId=%s&mtx_linkid=nativeapp_scanresult_noresult_lotto_lottosurprise_1"

            val ticket = ticketNumber
            val code = formatReportCode(ticket?.serialize())

            url = String.format(format, code)
        } else {
            url = if ("fr" == currentLangCode)
                "https://www.draws-fr.example/lottosurprise?mtx_linkid=nativeapp_scanresult_result_lotto_lottosurprise_1"
            else
                "https://www.draws-nl.example/lottosurprise?mtx_linkid=nativeapp_scanresult_result_lotto_lottosurprise_1"
        }

        return url
    }

    fun getTicketPopup(): LiveData<GameInSpotlightViewModel> = ticketPopup

    fun setScanParams(scanParams: ScanResultParams) {
        applyScanParams(scanParams)
    }

    fun getGameType(): DrawType = gameType

    fun getGameName(): LiveData<String?> = gameName

    fun getGreeting(): LiveData<String> = greeting

    fun getResultItemsVisible(): LiveData<Boolean> = resultItemsVisible

    fun refreshNotifications() {
        notificationsChecked.value = readNotificationPreference()
    }

    fun getNotificationsPrompt(): LiveData<Boolean> = notificationsPrompt

    fun getNotificationsVisible(): LiveData<Boolean> = notificationsVisible

    fun getLegalWarning(): LiveData<String> = legalWarning

    fun getLoadingVisible(): LiveData<Boolean> = loadingVisible

    fun getNotificationsLabel(): LiveData<String> = notificationsLabel

    /**
     * Non-empty only when a result page with a call number exists and the action is CALL_NUMBER;
     * otherwise returns an empty string.
     */
    fun getCallNumber(): String {
        val resultPage = scanOutcome
        var callNumber: String? = null

        if (resultPage != null) {
            val number = resultPage.callNumber
            if (number != null && scanAction == ScanAction.CALL_NUMBER) {
                callNumber = number
            }
        }

        return callNumber ?: ""
    }

    fun getAlertEvent(): LiveData<Event<ScanResult>?> = alertState

    /**
     * The ticket code is handled before the saved params, so params, when present, then overwrite
     * ticketNumber, gameType and the rest. The code is removed from the bundle, so a later restore
     * from the same bundle does not start another load.
     */
    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        if (bundle != null) {
            val savedParams = bundle.getSerializable("scan_params_key") as ScanResultParams?
            val ticketCode = bundle.getString("ticket_number_bundle_key")

            if (ticketCode != null) {
                loadingVisible.value = true
                ticketNumberText = ticketCode

                val ticket = Ticket.parse(ticketCode)
                ticketNumber = ticket
                // A missing ticket or product number reads as 0 via orZero before
                // DrawType.fromCode maps it.
                gameType = DrawType.fromCode(ticket?.getProductNumber().orZero())
                // Starts loadCombinedState with the ticket code and gameType set just above.
                refreshTrigger.clear()

                bundle.remove("ticket_number_bundle_key")
            }

            if (savedParams != null) {
                applyScanParams(savedParams)
            }
        }
    }

    /**
     * Maps the action through the table to the matching redirect URL from the result page; a
     * missing page or URL gives an empty string.
     */
    fun getActionText(): String {
        return when (ClaimStatusSwitchMap.`$EnumSwitchMapping$0`[scanAction.ordinal]) {
            1 -> scanOutcome?.contactUsRedirectUrl ?: String.empty()
            2 -> scanOutcome?.findShopRedirectUrl ?: String.empty()
            3 -> scanOutcome?.findRegionalOfficeRedirectUrl ?: String.empty()
            else -> String.empty()
        }
    }

    fun getSummary(): LiveData<String> = summary

    fun getActionLabel(): LiveData<String> = actionLabel

    fun getMessageText(): LiveData<CharSequence> = messageText

    fun getHintText(): LiveData<CharSequence> = hintText

    fun getTitleText(): LiveData<String> = titleText

    fun getScanAgainLabel(): LiveData<String> = scanAgainLabel

    fun getScanStatus(): ScanStatus = scanStatus

    fun getDetailsToggleLabel(): LiveData<String> = detailsToggleLabel

    fun getTicketVisible(): LiveData<Boolean> = ticketVisible

    /**
     * Texts are rebuilt and the result is tracked again only once a status is known.
     */
    override fun setLocale(locale: Locale) {
        super.setLocale(locale)
        if (scanStatus != ScanStatus.UNKNOWN) {
            refreshAll()
            trackResult(scanParams?.scannedTicket)
        }
    }

    /**
     * Reloads only when a ticket code has been restored.
     */
    override fun onRefresh() {
        if (ticketNumberText.isNotEmpty()) {
            refreshTrigger.clear()
        }
    }

    fun getTicketNumber(): Ticket? = ticketNumber

    fun getScanResultState(): LiveData<Event<ScanViewModel.ScanRequestResult>> = scanResultState

    fun getTicketViewData(): LiveData<TicketViewModel> = ticketViewData

    fun getDrawsLabel(): LiveData<String> = drawsLabel

    /**
     * A null flag becomes false and any other value is inverted; the label follows through
     * detailsToggleLabel.
     */
    fun toggleDetails() {
        val shown = getLoading().value
        val newValue = if (shown == null) {
            false
        } else !shown

        loading.value = newValue
    }
}
