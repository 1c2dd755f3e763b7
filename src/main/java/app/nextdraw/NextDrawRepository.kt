/*
 * Provides next-draw data in two ways. A single game comes straight from the network, reduced to
 * its body. All games go through a NetworkBoundResource that is given the cache DAO and a map type
 * token.
 */
package app.nextdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.di.NetworkBoundResource
import app.base.BaseDaoEntity
import app.cache.realm.CacheDao
import app.nextdraw.model.NextDraw
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import javax.inject.Inject

class NextDrawRepository @Inject constructor(
    cacheDao: CacheDao,
    homeApi: NextDrawApi
) : BaseDaoEntity<CacheDao, NextDrawApi>(
    cacheDao,
    homeApi,
), NextDrawSource {

    /**
     * Bypasses NetworkBoundResource and the DAO. A success yields its body, and any other response
     * maps to null.
     */
    override fun getNextDraw(
        gameId: String,
        langCode: String
    ): LiveData<NextDraw?> =
        value.getNextDraw(
            gameId,
            langCode
        ).map(NextDrawBodyExtractor::apply)

    /**
     * The language code is forwarded unchanged. Unlike the single-game call, the result arrives
     * wrapped in a Resource.
     */
    override fun getAllNextDraws(langCode: String): LiveData<Resource<Map<String, NextDraw>>> {
        return object : NetworkBoundResource<Map<String, NextDraw>>(dao, NextDrawMapTypeToken()) {
            override fun createCall(): LiveData<ApiResponse<Map<String, NextDraw>>> =
                value.getAllNextDraws(
                    langCode,
                )
        }.liveData
    }
}
