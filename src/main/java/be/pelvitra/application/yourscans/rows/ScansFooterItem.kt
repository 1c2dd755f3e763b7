/*
 * List footer row whose text is the localized auto-remove message, looked up again on every read.
 */
package be.pelvitra.application.yourscans.rows

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class ScansFooterItem(
        localizationService: LocalizationService
) : BaseObservableModel<Unit>(localizationService), RecyclerItem {

  val autoRemoveMessage: String
    get() = getLocalizedString("Common.scans_automatically_remove_message")

  companion object {}

  /**
   * Lets the adapter build the footer holder.
   */
  override fun getViewType(): Int = R.layout.row_your_scans_footer
}
