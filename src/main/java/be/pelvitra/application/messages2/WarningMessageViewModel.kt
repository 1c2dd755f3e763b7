/*
 * Provides a list item with no model data, shown with the row_message_warning layout. Its only
 * content is the localized text under the Common.message_warning key, looked up again on each
 * read.
 */
package be.pelvitra.application.messages2

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.BaseObservableModel
import app.localization.LocalizationService

class WarningMessageViewModel(localization: LocalizationService)
    : BaseObservableModel<Unit>(localization), RecyclerItem {

    val warningText: String
            get() = getLocalizedString("Common.message_warning")

    override fun getViewType(): Int = R.layout.row_message_warning
}
