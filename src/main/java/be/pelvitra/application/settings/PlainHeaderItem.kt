/*
 * Exposes a PlainHeaderModel's text and its additional-view flag to a recycler row of type
 * R.layout.row_plain_header. Here the localization service is only passed on to the base class.
 */
package be.pelvitra.application.settings

import be.appsolution.pelvitra.R
import app.localization.LocalizationService
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class PlainHeaderItem(plainHeaderModel: PlainHeaderModel, localization: LocalizationService) : BaseObservableModel<PlainHeaderModel>(localization, plainHeaderModel), RecyclerItem {
    override fun getViewType(): Int = R.layout.row_plain_header

    val hasAdditionalView: Boolean
        get() = getModel().hasAdditionalView

    fun getText(): String {
        return getModel().text
    }

    companion object
}
