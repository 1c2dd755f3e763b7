/*
 * Storage operations for the user's saved games, with changes observable as LiveData.
 */
package app.mygames

import androidx.lifecycle.LiveData
import app.base.model.Game

interface MyGamesContract {

    fun saveGames(games: List<Game>)

    fun observeGames(): LiveData<List<Game>>

    // Clear all saved games.
    fun clearAll()

    fun removeGame(game: Game)
}
