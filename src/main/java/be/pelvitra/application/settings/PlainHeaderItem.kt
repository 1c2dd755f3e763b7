package be.pelvitra.application.settings

import be.appsolution.pelvitra.R
import app.localization.LocalizationService
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

/**
 * A header row whose viewType is its layout id. It exposes the model text and the extra-view flag
 * to the layout.
 */
class PlainHeaderItem(plainHeaderModel: PlainHeaderModel, localization: LocalizationService) : BaseObservableModel<PlainHeaderModel>(localization, plainHeaderModel), RecyclerItem {
    override val viewType: Int
        get() = R.layout.row_plain_header

    val hasAdditionalView: Boolean
        get() = model.hasAdditionalView

    fun getText(): String {
        return model.text
    }

    companion object
}
