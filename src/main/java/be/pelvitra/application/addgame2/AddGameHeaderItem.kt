/*
 * Recycler item that wraps the header text as its model: its view type is the header layout id,
 * which AddGameAdapter maps to the header holder, and getTitle returns the wrapped text.
 */
package be.pelvitra.application.addgame2

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class AddGameHeaderItem(headerText: String, localization: LocalizationService) :
    BaseObservableModel<String>(localization, headerText), RecyclerItem {

    private val layoutId = R.layout.row_add_game_header_view_holder

    override fun getViewType(): Int {
        return layoutId
    }

    fun getTitle(): String {
        return getModel()
    }
}
