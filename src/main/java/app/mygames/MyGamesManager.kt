/*
 * Persists saved games as Draw rows inside one DrawGroup named myGames, and uses the mapper
 * functions to convert to and from Game.
 */
package app.mygames

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.base.BaseDaoEntity
import app.base.model.Game
import app.cache.query.QueryRepository
import app.db.model.Draw
import app.db.model.DrawGroup
import io.realm.RealmList
import javax.inject.Inject

class MyGamesManager @Inject constructor(
    dbManager: QueryRepository
) : BaseDaoEntity<QueryRepository, Unit>(dbManager, Unit), MyGamesContract {
    override fun saveGames(games: List<Game>) {
        val draws = RealmList<Draw>()
        draws.addAll(games.map { toRealm(it) })
        dao.save(DrawGroup("myGames", draws))
    }

    override fun observeGames(): LiveData<List<Game>> {
        return dao.observeAll(DrawGroup::class.java).map {
            // Only the first stored DrawGroup is read; with no group stored, the mapped value is
            // null despite the cast.
            return@map it?.firstOrNull()?.draws?.map { realmGame -> fromRealm(realmGame) }
        } as LiveData<List<Game>>
    }

    override fun clearAll() {
        dao.remove(Draw::class.java)
        dao.remove(DrawGroup::class.java)
    }

    override fun removeGame(game: Game) {
        // Filters Draw rows by drawId only; the DrawGroup object is not touched here.
        dao.remove(Draw::class.java) { it.equalTo("drawId", game.drawId) }
    }

    companion object
}
