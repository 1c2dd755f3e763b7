/*
 * Turns ResultsApi calls into LiveData of Resource by wrapping each call in an anonymous
 * NetworkBoundResource that receives the cache dao and a Gson type token. Inside createCall, the
 * inherited value is used as the ResultsApi, so the !! throws a NullPointerException if value is
 * null when the call is made.
 */
package app.results.api

import androidx.lifecycle.LiveData
import app.base.BaseDaoEntity
import app.cache.realm.CacheDao
import app.di.NetworkBoundResource
import be.pelvitra.applicationservice.results.model.ResultsPageModel
import be.pelvitra.applicationservice.results.model.ResultsPageModel.ResultPage
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class ResultsRepositoryImpl @Inject constructor(dao: CacheDao, api: ResultsApi) : BaseDaoEntity<CacheDao,ResultsApi>(dao,api), ResultsRepository {
    override fun getResultPage(language: String?): LiveData<Resource<ResultsPageModel>> {
        return object : NetworkBoundResource<ResultsPageModel>(dao,type = ResultPageType()){
            override fun createCall(): LiveData<ApiResponse<ResultsPageModel>> {
                return value!!.getResultPage(language)
            }
        }.asLiveData()
    }

    override fun getDrawResult(drawId: String, language: String?): LiveData<Resource<ResultPage>> {
        // The draw id is lowercased with Kotlin's locale-independent lowercase() and then
        // prefixed, so "Lotto" becomes the item path result_component_lotto.
        val componentDraw = drawId.lowercase()
        val drawResultComponentId = "result_component_$componentDraw"
        return object : NetworkBoundResource<ResultPage>(dao,type = DrawResultType()) {
            override fun createCall(): LiveData<ApiResponse<ResultPage>> {
                return value!!.getDrawResult(drawResultComponentId,language)
            }
        }.asLiveData()
    }
    /**
     * Subclassing TypeToken keeps the generic model type available at runtime, and that type is
     * handed to the NetworkBoundResource constructor.
     */
    private class ResultPageType : TypeToken<ResultsPageModel>()
    private class DrawResultType : TypeToken<ResultPage>()
}
