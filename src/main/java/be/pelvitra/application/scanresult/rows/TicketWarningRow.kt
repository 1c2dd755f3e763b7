/*
 * Row that shows one localized tickets warning, fetched on each read. It is bound to
 * row_ticket_warning, which the adapter gives no click listener.
 */
package be.pelvitra.application.scanresult.rows

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class TicketWarningRow(localization: LocalizationService) : BaseObservableModel<Unit>(localization), RecyclerItem {

    val warningText get() = getLocalizedString("Common.tickets_warning")

    override fun getViewType() = R.layout.row_ticket_warning

    companion object
}
