/*
 * Serves the home page through NetworkBoundResource, giving it the cache DAO, a Gson type token
 * and the network call. Each getHomePage call builds a new resource object and returns its
 * LiveData.
 */
package be.pelvitra.applicationservice.home

import androidx.lifecycle.LiveData
import app.cache.realm.CacheDao
import app.di.NetworkBoundResource
import app.base.BaseDaoEntity
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class HomePageRepositoryImpl @Inject constructor(
    cacheDao: CacheDao,
    homeApi: HomePageApi
) : BaseDaoEntity<CacheDao, HomePageApi>(cacheDao, homeApi), HomePageRepository {

    override fun getHomePage(language: String?): LiveData<Resource<HomePageModel>> {
        return object : NetworkBoundResource<HomePageModel>(dao, HomePageTypeToken()) {
            override fun createCall(): LiveData<ApiResponse<HomePageModel>> {
                return value.getHomePage(language)
            }
        }.asLiveData()
    }

    /**
     * This subclass captures HomePageModel as a runtime generic type for Gson.
     */
    private class HomePageTypeToken : TypeToken<HomePageModel>()
}
