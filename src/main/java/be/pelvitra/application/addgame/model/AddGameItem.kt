package be.pelvitra.application.addgame.model

import app.base.model.Game
import java.io.Serializable

/**
 * Games to display and select.
 *
 * @property defaultGames A list of pre-selected games.
 * @property allGames A list of all available games.
 * @property favouriteGames A list of user preferred games.
 */
data class AddGameItem(
    val defaultGames: List<Game>? = null,
    val allGames: List<Game>? = null,
    var favouriteGames: List<Game>? = null
) : Serializable
