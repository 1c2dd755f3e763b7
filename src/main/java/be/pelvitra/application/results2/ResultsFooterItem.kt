/*
 * Footer row model for the results list: its view type is the row_results_footer layout, and it
 * supplies one localized label for all results of the last twenty weeks.
 */
package be.pelvitra.application.results2

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class ResultsFooterItem(
  localizationService: LocalizationService
) : BaseObservableModel<Unit>(localizationService), RecyclerItem {

  override fun getViewType(): Int = R.layout.row_results_footer
  val allResultsLabel: String get() = getLocalizedString("Common.all_results_last_20_weeks")

  companion object
}
