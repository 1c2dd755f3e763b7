/*
 * Builds a NetworkBoundResource from the cache DAO and a TypeToken for UpdateModel. The resource's
 * network call is the update API's fetchVersions. Callers observe the resulting liveData.
 */
package app.session

import androidx.lifecycle.LiveData
import app.di.NetworkBoundResource
import app.base.BaseDaoEntity
import app.cache.realm.CacheDao
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class UpdateRepositoryImpl @Inject constructor(
    cacheDao: CacheDao,
    api: UpdateApi
) : BaseDaoEntity<CacheDao, UpdateApi>(cacheDao, api), UpdateRepository {

    override fun getVersions(): LiveData<Resource<UpdateModel>> {
        return object : NetworkBoundResource<UpdateModel>(
            dao,
            object : TypeToken<UpdateModel>() {}
        ) {
            override fun createCall(): LiveData<ApiResponse<UpdateModel>> =
                value.fetchVersions()
        }.liveData
    }
}
