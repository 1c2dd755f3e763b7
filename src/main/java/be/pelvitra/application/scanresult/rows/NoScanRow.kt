/*
 * Row shown when no ticket scan is available; it gives its layout three labels. Each label is
 * fetched from the localization service every time it is read.
 */
package be.pelvitra.application.scanresult.rows

import be.appsolution.pelvitra.R
import app.localization.LocalizationService
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class NoScanRow(localization: LocalizationService) : BaseObservableModel<Unit>(localization), RecyclerItem {

    val resultDetailsLabel get() = getLocalizedString("Common.result_details_scan_btn")
    val noTicketsSubtitle get() = getLocalizedString("Common.scan_no_tickets_subtitle")
    val scanTicketLabel get() = getLocalizedString("Common.scan_ticket_label")

    override fun getViewType() = R.layout.row_no_scan

    companion object
}
