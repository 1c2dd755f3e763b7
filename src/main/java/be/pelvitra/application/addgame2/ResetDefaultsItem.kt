/*
 * Recycler item for the reset row that carries no model data; its view type is the reset layout
 * and its title is the localized string under a fixed key.
 */
package be.pelvitra.application.addgame2

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class ResetDefaultsItem(localization: LocalizationService) : BaseObservableModel<Unit>(localization), RecyclerItem {

    private val layoutId = R.layout.row_reset_to_defaults

    override fun getViewType(): Int {
        return layoutId
    }

    fun getTitle(): String {
        return getLocalizedString("Common.reset_defaults_title")
    }
}
