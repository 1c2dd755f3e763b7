/*
 * List item for a game with optional draw info and span size 1. getTitle returns the game's logo
 * or an empty string, and getPrice returns parseColorOrDefault of the background colour hex.
 * favourite and selected are writable only within the module.
 */
package be.pelvitra.application.favouritegames

import app.base.model.Game
import be.pelvitra.application.opening.parseColorOrDefault

class GameItem(
    val game: Game?,
    val drawInfo: DrawInfo?,
    viewType: Int,
    fullWidth: Boolean,
    favourite: Boolean = false,
    selected: Boolean = false
) : ListItem(viewType, fullWidth, 1) {

    fun getTitle(): String{
        return game?.logo ?: ""
    }

    fun getPrice(): Int {
        return parseColorOrDefault(game?.backgroundColorHex)
    }

    var favourite = favourite
    internal set

    var selected = selected
    internal set

}
