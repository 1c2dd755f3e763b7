/*
 * Binds one scanned ticket to the row_scan layout and derives each label and flag from the
 * ScannedTicketData model on every read. A loading status hides the details label, and a null
 * board marks the scan as missing. The winning label depends on both the amount and whether the
 * scan status is claimable.
 */
package be.pelvitra.application.scanresult.rows

import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.ticket.TicketViewModel
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.CurrencyFormatter
import be.pelvitra.application.opening.empty
import be.pelvitra.application.opening.formatDateByGivenPattern
import be.pelvitra.service.base.model.Status
import app.localization.LocalizationService
import java.util.Date

class ResultRow(
    localizationService: LocalizationService,
    ticket: ScannedTicketData
) : BaseObservableModel<ScannedTicketData>(localizationService, ticket), RecyclerItem {

    var ticketView: TicketViewModel? = null

    /**
     * Becomes true only as a side effect of reading winningLabel with a positive amount, and
     * nothing here resets it. So hasWinningsShown only reports winnings after that getter has run.
     */
    private var hasWinnings = false

    override fun getViewType(): Int = R.layout.row_scan

    val isExpanded get() = getModel().expandedState
    val sequenceLabel get() = "${getModel().sequenceNumber}."
    val hasLine get() = getModel().hasLine
    val hasWinningsShown get() = hasWinnings
    val detailsLabel get() = if (getModel().status == Status.LOADING) String.empty() else getLocalizedString("Common.load_details_label")
    val isScanMissing get() = getModel().boardDataModel == null
    val isLoading get() = getModel().status == Status.LOADING
    val dateLabel get() = "${getLocalizedString("Common.scan_result_details")} ${Date(getModel().scannedOn).formatDateByGivenPattern("dd/MM")}"
    val ticketNumber get() = getModel().ticketNumber
    val winningLabel: String?
        get() {
            val label = getModel().winningAmount?.let {
                when {
                    it > 0L -> {
                        hasWinnings = true
                        // Large amounts show only the win text. For example, 250000 gives just the
                        // text, while 150000 gives the text plus the formatted 1500.0.
                        if (it > 200000L) {
                            getLocalizedString("Common.you_win")
                        } else {
                            "${getLocalizedString("Common.you_win")} ${CurrencyFormatter.formatEuroAmount(it / 100.0)}"
                        }

                    }
                    else -> CurrencyFormatter.formatEuroAmount(0.0)
                }
            }
            // A scan status that is unclaimable or null gives an empty string; otherwise a null
            // amount gives null.
            return if (getModel().scanStatus?.isClaimable() != true) String.empty() else label
        }
    val isSuccess get() = getModel().status == Status.SUCCESS
}
