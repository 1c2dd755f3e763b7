/*
 * Row model shown when there are no draws: its view type is the row_results_no_results layout, and
 * it supplies two localized texts, an oops label and a no-draws message.
 */
package be.pelvitra.application.results2

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class NoResultsItem(
  localizationService: LocalizationService
) : BaseObservableModel<Unit>(localizationService), RecyclerItem {

  override fun getViewType(): Int = R.layout.row_results_no_results
  val oopsLabel: String get() = getLocalizedString("Common.oops")
  val noDrawsLabel: String get() = getLocalizedString("Common.no_draws_past_20_weeks")

  companion object
}
