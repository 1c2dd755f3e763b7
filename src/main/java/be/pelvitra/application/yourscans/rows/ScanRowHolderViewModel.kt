/*
 * Wraps one ScanTicket as a list row. It formats the scan date once at construction and recomputes
 * the draw count text and draw date range on every read. It reports the ticket layout as its view
 * type, which ScansAdapter uses to pick the ticket holder.
 */
package be.pelvitra.application.yourscans.rows

import androidx.databinding.Bindable
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.empty
import be.pelvitra.application.opening.formatDateByGivenPattern
import be.pelvitra.application.ui.swipe.DeletableItem
import app.localization.LocalizationService
import app.ticket.ScanTicket
import java.util.Date

class ScanRowViewModel(
        localizationService: LocalizationService,
        ticket: ScanTicket
) : BaseObservableModel<ScanTicket>(localizationService, ticket), RecyclerItem, DeletableItem {

  private val drawCount: Int
    get() = getModel().draws.count()

  /**
   * Computed once, unlike the getters below.
   */
  val scanDate: String = Date(getModel().scanDate).formatDateByGivenPattern("dd/MM/yyyy")

  /**
   * More than one draw gives "count + label", for example "3 " followed by the draws_between text;
   * zero or one draw gives the draw_on label alone.
   */
  val drawsText: String
    get() = if (drawCount > 1) {
      "$drawCount ${getLocalizedString("Common.draws_between")}"
    } else {
      getLocalizedString("Common.draw_on")
    }

  // Date range from the earliest to the latest draw
  val drawRange: String
    get() {
      // Sorting puts the earliest draw first and the latest last; an empty list formats time 0 for
      // both.
      val draws = getModel().draws.sorted()
      val firstDate = Date(draws.firstOrNull() ?: 0L).formatDateByGivenPattern("dd/MM/yyyy")
      val lastDate = Date(draws.lastOrNull() ?: 0L).formatDateByGivenPattern("dd/MM/yyyy")
      return if (drawCount > 1) {
        "$firstDate - $lastDate"
      } else {
        firstDate
      }
    }

  @get:Bindable
  var logoUrl: String = String.empty()
    set(value) {
      field = value
      // Data binding property id
      notifyPropertyChanged(39)
    }

  companion object {}

  /**
   * The layout id doubles as the view type that ScansAdapter switches on.
   */
  override fun getViewType(): Int = R.layout.row_your_scans
}
