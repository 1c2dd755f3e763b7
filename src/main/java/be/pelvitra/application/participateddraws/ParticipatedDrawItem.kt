/*
 * Wraps a ParticipatedDrawModel as a recycler row of type R.layout.row_participated_draw and turns
 * its raw fields into display strings through the localization service. The win amount is treated
 * as zero when null, and it decides which win texts are shown.
 */
package be.pelvitra.application.participateddraws

import be.appsolution.pelvitra.R
import app.localization.LocalizationService
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.CurrencyFormatter
import be.pelvitra.application.opening.empty
import be.pelvitra.application.opening.formatScannedTicketDate

class ParticipatedDrawItem(
    localization: LocalizationService,
    participatedDrawModel: ParticipatedDrawModel
) : BaseObservableModel<ParticipatedDrawModel>(localization, participatedDrawModel), RecyclerItem {
    private val amountValue: Long
        get() = getModel().amount ?: 0L

    val scanResultsLink: String
        get() = if (getModel().haveResults) {
            getLocalizedString("Common.scan_results_comparison_link")
        } else {
            String.empty()
        }

    val drawDateText: String
        get() = getModel().drawDate.formatScannedTicketDate()

    val winText: String
        get() {
            val amount = amountValue
            // Amounts from 1 to 200000 are divided by 100 before formatting, so 1250 gives 12.5.
            // Zero shows nothing, and anything else, including negatives or larger sums, shows the
            // generic win label.
            return if (1L <= amount && 200000 >= amount) {
                CurrencyFormatter.formatEuroAmount((amountValue / 100.0))
            } else if (amount == 0L) {
                String.empty()
            } else {
                getLocalizedString("Common.win")
            }
        }

    val hasResults: Boolean
        get() = getModel().haveResults

    val youWinText: String
        get() {
            val amount = amountValue
            // This uses the same 1 to 200000 range as winText, so the label appears only beside a
            // formatted amount.
            return if (1L <= amount && 200000 >= amount) {
                getLocalizedString("Common.you_win")
            } else String.empty()
        }

    override fun getViewType(): Int =
            R.layout.row_participated_draw
}
