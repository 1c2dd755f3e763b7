/*
 * Formats the bonus code section below the profit details from a BonusProfit. On each model change
 * it picks a title and a format key by draw type. It then writes one formatted line per result
 * division into details.
 */
package be.pelvitra.application.game.switchmap

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.opening.CurrencyFormatter

class ProfitFooterItem(
    localizationService: LocalizationService,
    profit: BonusProfit
) : BaseObservableModel<BonusProfit>(localizationService, profit), RecyclerItem {

    var title: String? = null
        private set
    var details: String? = null
        private set

    override fun onModelChanged(model: BonusProfit) {
        super.onModelChanged(model)

        // Elot uses the bonus codes title and format, and every other draw type uses the lotto
        // code ones.
        val detailsFormatString: String
        if (model.drawType == DrawType.Elot) {
            title = getLocalizedString("Common.details_profit_my_bonus_codes_title")
            detailsFormatString = "Common.details_profit_my_bonus_codes_format"
        } else {
            title = getLocalizedString("Common.details_profit_lotto_code_title")
            detailsFormatString = "Common.details_profit_lotto_code_format"
        }

        val detailsBuilder = StringBuilder()
        // A null division prints as 0 winners and a 0.0 amount. Lines are joined by the system
        // separator with none after the last, so two divisions give two lines and an empty list
        // gives an empty string.
        model.resultDivision.forEachIndexed { index, division ->
            val winnersCount = division?.winnersCount ?: 0
            val prizeAmount = division?.prizeAmount ?: 0.0
            val prizeFormatted = CurrencyFormatter.formatEuroAmount(prizeAmount)
            val detailValue = getFormattedString(detailsFormatString, winnersCount, prizeFormatted)
            detailsBuilder.append(detailValue)
            if (index != model.resultDivision.size - 1) {
                detailsBuilder.append(System.lineSeparator())
            }
        }
        details = detailsBuilder.toString()
    }

    override fun getViewType() = R.layout.row_result_profit_footer
}
