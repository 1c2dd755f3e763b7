/*
 * Loads the contest page through NetworkBoundResource and passes it the cache dao and the page's
 * type. This lets a failed connection answer from the cached response.
 */
package app.welrador.contest

import androidx.lifecycle.LiveData
import app.base.BaseDaoEntity
import app.cache.realm.CacheDao
import app.di.NetworkBoundResource
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class WelraDorRepositoryImpl @Inject constructor(cacheDao: CacheDao, api: WelraDorApi) :
    BaseDaoEntity<CacheDao, WelraDorApi>(cacheDao, api), WelraDorRepository {

    /**
     * The anonymous TypeToken subclass keeps WelraDorContest available at runtime for the cache
     * lookup. Each call builds a new resource, so each call sends a new request.
     */
    override fun fetchPage(language: String?): LiveData<Resource<WelraDorContest>> =
        object : NetworkBoundResource<WelraDorContest>(dao, object : TypeToken<WelraDorContest>() {}) {
            override fun createCall(): LiveData<ApiResponse<WelraDorContest>> = value.getPage(language)
        }.liveData
}
