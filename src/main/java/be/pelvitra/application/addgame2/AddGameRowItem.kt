/*
 * Wraps an AddGameModel as a recycler item for the game-row layout and exposes its fields to data
 * binding.
 */
package be.pelvitra.application.addgame2

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.addgame.model.AddGameModel
import app.localization.LocalizationService

class AddGameRowItem(model: AddGameModel, localization: LocalizationService) :
    BaseObservableModel<AddGameModel>(localization, model), RecyclerItem {

    private val layoutId: Int = R.layout.row_add_game_view_holder
    /**
     * Copied from model.markSelected once at construction; later writes notify data binding but
     * leave the model's flag unchanged.
     */
    var selected = model.markSelected
        set(value) {
            field = value
            // Data-binding id of this property.
            notifyPropertyChanged(71)
        }

    override fun getViewType(): Int {
        return layoutId
    }

    /**
     * Returns the game's colorful logo URL, not its title; the title is exposed through
     * getGameSubtitle.
     */
    fun getGameName(): String {
        return getModel().game.colorfulLogoUrl
    }

    fun shouldHaveLine(): Boolean {
        return getModel().shouldHaveLine
    }

    fun getGameSubtitle(): String {
        return getModel().game.title
    }
}
