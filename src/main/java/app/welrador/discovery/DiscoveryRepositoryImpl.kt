/*
 * Loads the welcome page through NetworkBoundResource and passes it the cache dao and the page's
 * type. This lets a failed connection answer from the cached response.
 */
package app.welrador.discovery

import androidx.lifecycle.LiveData
import app.base.BaseDaoEntity
import app.cache.realm.CacheDao
import app.di.NetworkBoundResource
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class DiscoveryRepositoryImpl @Inject constructor(cacheDao: CacheDao, api: DiscoveryApi) :
    BaseDaoEntity<CacheDao, DiscoveryApi>(cacheDao, api), DiscoveryRepository {

    /**
     * The anonymous TypeToken subclass keeps DiscoveryPage available at runtime for the cache
     * lookup. Each call builds a new resource, so each call sends a new request.
     */
    override fun fetchPage(language: String?): LiveData<Resource<DiscoveryPage>> =
        object : NetworkBoundResource<DiscoveryPage>(dao, object : TypeToken<DiscoveryPage>() {}) {
            override fun createCall(): LiveData<ApiResponse<DiscoveryPage>> = value.getPage(language)
        }.liveData
}
