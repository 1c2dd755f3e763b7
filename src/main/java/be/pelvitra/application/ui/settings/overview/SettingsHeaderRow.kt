/*
 * Greeting row with no model data; its text is looked up in localization on every read, and its
 * view type is the row_setting_header layout.
 */
package be.pelvitra.application.ui.settings.overview

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class SettingsHeaderRow(localizationService: LocalizationService) :
    BaseObservableModel<Unit>(localizationService), RecyclerItem {
    val headerText: String
        get() = getLocalizedString("Common.hi_how_can_we_help")

    override fun getViewType(): Int = R.layout.row_setting_header
}
