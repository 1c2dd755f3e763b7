package be.pelvitra.application.addgame.model

import app.base.model.Game

/**
 * Item representing a game in the add-game list.
 *
 * @property game A single Game item
 * @property markSelected Whether or not this item should be selected (checked) in the recycler
 * @property shouldHaveLine Whether the game item should show a line.
 */
data class AddGameModel(
    val game: Game,
    var markSelected: Boolean,
    val shouldHaveLine: Boolean
)
