/*
 * Callbacks for the add-game list, extending the row click listener so AddGameAdapter can hand it
 * to its holders.
 */
package be.pelvitra.application.addgame2

import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.addgame.model.AddGameModel

interface AddGameListener : BindingViewHolder.RowClickListener {
    fun onGameSelected(gameItem: AddGameModel)
    fun onAddGamesClicked()
}
