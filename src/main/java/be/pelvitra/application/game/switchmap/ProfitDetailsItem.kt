/*
 * Builds the labelled rows of one profit details list entry from a Profit. When the base model
 * reports a new Profit, onModelChanged fills the correct-numbers rows, then the winners rows, then
 * the rank row. The draw type decides which rows are set and how the division name is split. Each
 * Row pairs an already localized label with a display value, and the rows can only be set from
 * inside the class.
 */
package be.pelvitra.application.game.switchmap

import app.historic.model.DetailedDrawModel
import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.opening.CurrencyFormatter

class ProfitDetailsItem(
    localizationService: LocalizationService,
    profit: Profit
) : BaseObservableModel<Profit>(localizationService, profit), RecyclerItem {

    /**
     * Rows start as null and nothing here clears them, so a row that the current draw type does
     * not fill keeps its earlier value.
     */
    var correctRow: Row? = null
        private set
    var extraRow: Row? = null
        private set
    var winnersRow: Row? = null
        private set
    var superWinnersRow: Row? = null
        private set
    var rankRow: Row? = null
        private set

    /**
     * Localizes the label key but takes the count as given, so callers pass an already formatted
     * string.
     */
    private fun putWinnersRow(winnersCount: String, winnerLabel: String) {
        winnersRow = Row(getLocalizedString(winnerLabel), winnersCount)
    }

    private fun fillCorrectRows(drawType: DrawType, resultDivision: DetailedDrawModel.GameDraw.ResultDivision) {
        val correctNumbersLabel = getLocalizedString("Common.details_profit_correct_numbers")
        // With no division name, neither correctRow nor extraRow is touched.
        val resultDivisionName = resultDivision.name ?: return
        when (drawType) {
            DrawType.Elot -> {
                val correctStarsLabel = getLocalizedString("Common.details_profit_correct_stars")
                // A name such as "5+2" gives correctRow "5" and extraRow "2"; a name without '+'
                // gives the whole name and an empty extra value.
                val splitName = resultDivisionName.split('+')
                correctRow = Row(correctNumbersLabel, splitName.firstOrNull() ?: "")
                extraRow = Row(correctStarsLabel, splitName.getOrNull(1) ?: "")
            }
            DrawType.Vikinglotto -> {
                val extraData = getLocalizedString("Common.details_profit_correct_viking")
                // The extra value is the constant "1", whatever the division name says.
                extraRow = Row(extraData, "1")
                // A name such as "6+1" shows "6"; a name without '+' shows unchanged.
                correctRow = if (resultDivisionName.contains('+')) {
                    Row(correctNumbersLabel, resultDivisionName.split('+').first())
                } else {
                    Row(correctNumbersLabel, resultDivisionName)
                }
            }
            else -> {
                correctRow = Row(correctNumbersLabel, resultDivisionName)
            }
        }
    }

    private fun fillRankRow(resultDivision: DetailedDrawModel.GameDraw.ResultDivision) {
        val rankWinsLabel = getLocalizedString("Common.details_profit_rank_wins")
        // A missing prize amount is formatted as 0.0 rather than left blank.
        rankRow = Row(rankWinsLabel, CurrencyFormatter.formatEuroAmount(resultDivision.prizeAmount ?: 0.0))
    }

    private fun fillWinnersRows(drawType: DrawType, resultDivision: DetailedDrawModel.GameDraw.ResultDivision) {
        // A missing winners count becomes an empty string.
        val winnersValue = resultDivision.winnersCount?.toString() ?: ""

        when (drawType) {
            DrawType.Elot -> {
                putWinnersRow(winnersValue, "Common.details_profit_belgium_winners")
                val superWinnersLabel = getLocalizedString("Common.details_profit_europe_winners")
                // totalWinnersCount goes into the second row under the europe winners label, and
                // an absent value shows empty.
                val superWinnersValue = resultDivision.totalWinnersCount?.toString()
                superWinnersRow = Row(superWinnersLabel, superWinnersValue ?: "")
            }
            DrawType.Vikinglotto -> {
                val divisionName = resultDivision.name ?: ""
                // This value goes into winnersRow under the super viking label: levelId 0 gives
                // "/", otherwise a '+' in the name gives "1", and anything else gives "0". The
                // plain winners count goes into superWinnersRow instead.
                val superValue = when {
                    resultDivision.levelId == 0 -> "/"
                    divisionName.contains('+') -> "1"
                    else -> "0"
                }
                putWinnersRow(superValue, "Common.details_profit_super_viking")
                val vikingWinners = getLocalizedString("Common.details_profit_belgium_winners")
                superWinnersRow = Row(vikingWinners, winnersValue)
            }
            else -> putWinnersRow(winnersValue, "Common.details_profit_winners")
        }
    }

    override fun onModelChanged(model: Profit) {
        super.onModelChanged(model)

        val drawType = model.drawType
        val resultDivision = model.resultDivision

        fillCorrectRows(drawType, resultDivision)

        fillWinnersRows(drawType, resultDivision)

        fillRankRow(resultDivision)
    }

    override fun getViewType() = R.layout.row_result_profit

    /**
     * A localized label and its display value, both plain strings ready for binding.
     */
    data class Row(val description: String, val value: String)
}
