/*
 * Drives the ticket layout for one scanned ticket. It turns the boards in the board data into
 * recycler rows through the factory and pairs each row with the drawn numbers read from the
 * detailed draw. It also supplies localized labels for rows, codes, winnings and status. Most
 * labels read getModel(); getStatusLabel and hasBoardData read ticket instead.
 */
package be.pelvitra.application.app.customviews.ticket

import androidx.databinding.Bindable
import be.appsolution.pelvitra.BR
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.draw.bonus.ZodiacSign
import be.pelvitra.application.scanresult.ScanStatus
import be.pelvitra.application.opening.empty
import be.pelvitra.application.opening.orZero
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import app.historic.model.DetailedDrawModel
import app.historic.model.DetailedDrawModel.GameDraw.ResultSet
import app.localization.LocalizationService

class TicketViewModel(localization: LocalizationService, model: TicketModel?, private val androidViewModelFactory: ViewModelFactory) : BaseObservableModel<TicketModel>(localization, model), RecyclerItem {

    override fun getViewType(): Int = R.layout.ticket_layout

    /**
     * Walks the first addon result, then its first game event and first game draw, down to the
     * result sets; a null or empty level at any step gives null.
     */
    private fun collectFirstLevelItems(detailedDraw: DetailedDrawModel?): List<ResultSet?>? {
        return detailedDraw?.addonResults?.firstOrNull()?.gameEvents?.firstOrNull()?.gameDraws?.firstOrNull()?.resultSets
    }

    /**
     * Follows the same path as collectFirstLevelItems, but starts from the draw's own game events
     * instead of an addon result.
     */
    private fun collectSecondLevelItems(detailedDraw: DetailedDrawModel?): List<ResultSet?>? {
        return detailedDraw?.gameEvents?.firstOrNull()?.gameDraws?.firstOrNull()?.resultSets
    }

    /**
     * Matches the text against the exact enum constant names; any text that is not a constant name
     * gives UNKNOWN instead of throwing.
     */
    private fun parseDrawType(drawType: String): ZodiacSign {
        return try {
            ZodiacSign.valueOf(drawType)
        } catch (exception: IllegalArgumentException) {
            ZodiacSign.UNKNOWN
        }
    }

    @get:Bindable
    var ticket: TicketModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.ticket)
        }

    override fun onModelChanged(model: TicketModel) {
        ticket = model
    }

    /**
     * Builds one Joker-plus row per addon board, numbered from 1. Every row shares the main values
     * of the first result set as its drawn numbers, and the main values of the last result set as
     * its sign. If there are no addon boards, the list is empty.
     */
    fun createFirstBoardRows(boardDataModel: BoardDataModel, detailedDraw: DetailedDrawModel?): List<RecyclerItem> {
        val playedNumbers = collectFirstLevelItems(detailedDraw)?.firstOrNull()?.mainValues
        val drawType = collectFirstLevelItems(detailedDraw)?.lastOrNull()?.mainValues ?: ""
        return boardDataModel.addonDraw?.boards?.mapIndexed { index, board ->
            androidViewModelFactory.provideJokerPlusTicket(JokerPlusData(index + 1, board?.boardData, playedNumbers, parseDrawType(drawType)))
        } ?: listOf()
    }

    /**
     * Works like createFirstBoardRows, but over the main-draw boards and the draw's own result
     * sets.
     */
    fun createSecondBoardRows(boardDataModel: BoardDataModel, detailedDraw: DetailedDrawModel?): List<RecyclerItem> {
        val playedNumbers = collectSecondLevelItems(detailedDraw)?.firstOrNull()?.mainValues
        val drawType = collectSecondLevelItems(detailedDraw)?.lastOrNull()?.mainValues ?: ""

        return boardDataModel.mainDraw?.boards?.mapIndexed { index, board ->
            androidViewModelFactory.provideJokerPlusTicket(JokerPlusData(index + 1, board?.boardData, playedNumbers, parseDrawType(drawType)))
        } ?: listOf()
    }

    /**
     * Builds one Pick3 row per main-draw board, carrying that board's bet type, and compares each
     * against the main values of the first result set.
     */
    fun createBoardRows(boardDataModel: BoardDataModel, detailedDraw: DetailedDrawModel?): List<RecyclerItem> {
        val mainDrawNumbers = collectSecondLevelItems(detailedDraw)?.firstOrNull()?.mainValues
        return boardDataModel.mainDraw?.boards?.mapIndexed { index, board ->
            androidViewModelFactory.providePick3Ticket(Pick3Data(index + 1, board?.boardData, board?.betType, mainDrawNumbers))
        } ?: listOf()
    }

    /**
     * Builds one played-numbers row per main-draw board. Bonus numbers are filled only for
     * SuperLotto and Lotto6, and extra numbers only for Elot; for other draw types they stay null.
     */
    fun createTicketRows(boardDataModel: BoardDataModel, detailedDraw: DetailedDrawModel?): List<RecyclerItem> {
        val mainDrawNumbers = collectSecondLevelItems(detailedDraw)?.firstOrNull()?.mainValues
        val bonusDrawNumbers = when(getModel().drawType){
            DrawType.SuperLotto, DrawType.Lotto6 -> collectSecondLevelItems(detailedDraw)?.firstOrNull()?.bonusValues
            else -> null
        }
        val extraDrawNumbers = when(getModel().drawType){
            DrawType.Elot -> collectSecondLevelItems(detailedDraw)?.lastOrNull()?.mainValues
            else -> null
        }
        return boardDataModel.mainDraw?.boards?.mapIndexed { index, board ->
            androidViewModelFactory.provideTicketPlayed(PlayedNumbersData(getModel().drawType, index + 1, board?.boardData,board?.extraData, mainDrawNumbers, bonusDrawNumbers, extraDrawNumbers))
        } ?: listOf()
    }

    fun yourRowsLabel(): String = String.format(getLocalizedString("Common.your_rows"), getLocalizedString(getModel().drawType.nameKey))

    fun yourJokerRowsLabel(): String = getLocalizedString("Common.your_joker_rows")

    /**
     * Only an already-paid or already-claimed status produces text; any other status, or a null
     * ticket, gives an empty label.
     */
    fun getStatusLabel(): String {
        return when (ticket?.status) {
            ScanStatus.ALREADY_PAID -> getLocalizedString("Common.ticket_additional_label_already_paid")
            ScanStatus.ALREADY_CLAIMED -> getLocalizedString("Common.ticket_additional_label_already_claimed")
            else -> String.empty()
        }
    }

    fun getCodeCountLabel(): String {
        val numberOfCodes = getModel().boardData?.raffle?.numberOfCodes.orZero()
        // A missing raffle counts as 0. For example, 1 code uses Common.code, while 3 codes use
        // Common.codes.
        val label = if (numberOfCodes > 1) getLocalizedString("Common.codes") else getLocalizedString("Common.code")
        return "$numberOfCodes $label"
    }

    fun getYourCodesLabel() = getFormattedString("Common.your_codes", if (getModel().drawType == DrawType.Elot) getLocalizedString("Common.my_bonus") else getLocalizedString("Common.lucky_lotto"))

    /**
     * Returns empty when winningCount is missing or not positive. A missing amount counts as 0.
     * The count is passed to the template only when the amount is at most 200000; for example,
     * count 2 with amount 250000 is formatted with an empty argument.
     */
    fun getWinningCodesLabel(): String {
        getModel().winningCount?.let { count ->
            if (count <= 0) {
                return String.empty()
            }
            val winningAmount: Long = getModel().winningAmount ?: 0
            val totalCount: Int? = if (winningAmount <= 200000) count else null
            return getFormattedString("Common.winning_codes", totalCount ?: "")
        } ?: return String.empty()

    }

    /**
     * With more than one code, the first-to-last range is shown; otherwise the first code is
     * shown, or empty when there is none.
     */
    fun getBonusCodesText(): String =
            if (getModel().boardData?.raffle?.numberOfCodes.orZero() > 1)
                String.format(getLocalizedString("Common.bonus_codes_range"),
                        getModel().boardData?.raffle?.firstCode,
                        getModel().boardData?.raffle?.lastCode)
            else
                getModel().boardData?.raffle?.firstCode.orEmpty()

    fun hasCodes() = getModel().boardData?.raffle?.numberOfCodes.orZero() > 0

    /**
     * Reads ticket, which starts as null and is set in onModelChanged.
     */
    fun hasBoardData() = ticket?.boardData != null

    /**
     * True when the first addon board was played, and always true for JokerPlus tickets whatever
     * the board data holds.
     */
    fun hasJoker() = getModel().boardData?.addonDraw?.boards?.firstOrNull()?.addonPlayed == true || getModel().drawType == DrawType.JokerPlus

    fun isNotJokerPlus() = getModel().drawType != DrawType.JokerPlus
}
