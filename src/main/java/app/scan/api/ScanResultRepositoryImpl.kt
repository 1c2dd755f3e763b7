/*
 * Wraps ScanResultApi.getScanResultPage in an anonymous NetworkBoundResource that receives the
 * cache dao and a Gson type token, and exposes the outcome as LiveData of Resource.
 */
package app.scan.api

import androidx.lifecycle.LiveData
import app.base.BaseDaoEntity
import app.cache.realm.CacheDao
import app.di.NetworkBoundResource
import be.pelvitra.applicationservice.scan.model.ScanResultPageModel
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class ScanResultRepositoryImpl @Inject constructor(dao: CacheDao, api: ScanResultApi) : BaseDaoEntity<CacheDao,ScanResultApi>(dao,api), ScanResultRepository {
    override fun getScanResultPage(language: String?): LiveData<Resource<ScanResultPageModel>> {
        return object : NetworkBoundResource<ScanResultPageModel>(dao,type = ScanResultType()){
            override fun createCall(): LiveData<ApiResponse<ScanResultPageModel>> {
                // The inherited value serves as the ScanResultApi, so the !! throws a
                // NullPointerException if value is null.
                return value!!.getScanResultPage(language)
            }
        }.asLiveData()
    }
    /**
     * Keeps ScanResultPageModel available as a runtime type for the NetworkBoundResource
     * constructor.
     */
    private class ScanResultType : TypeToken<ScanResultPageModel>()
}
