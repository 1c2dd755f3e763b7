/*
 * List header row with localized column labels for scan date and draw dates, looked up on every
 * read rather than cached.
 */
package be.pelvitra.application.yourscans.rows

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class ScansHeaderItem(
        localizationService: LocalizationService
) : BaseObservableModel<Unit>(localizationService), RecyclerItem {

  val scanDateLabel: String
    get() = getLocalizedString("Common.scan_date")

  val drawDatesLabel: String
    get() = getLocalizedString("Common.draw_dates")

  companion object {}

  /**
   * Lets the adapter build the header holder.
   */
  override fun getViewType(): Int = R.layout.row_your_scans_header
}
