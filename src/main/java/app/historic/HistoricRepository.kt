/*
 * Implements HistoricContract by wrapping each HistoricApi call in an anonymous
 * NetworkBoundResource, which receives the cache dao and a TypeToken and exposes its outcome
 * through liveData. The inherited dao and value fields hold the CacheDao and HistoricApi passed to
 * the BaseDaoEntity constructor.
 */
package app.historic

import androidx.lifecycle.LiveData
import app.di.NetworkBoundResource
import app.base.BaseDaoEntity
import app.cache.realm.CacheDao
import app.historic.model.DetailedDrawModel
import app.historic.model.DrawSummaryModel
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class HistoricRepository @Inject constructor(
        cacheDao: CacheDao,
        historicDrawsApi: HistoricApi
) : BaseDaoEntity<CacheDao, HistoricApi>(cacheDao, historicDrawsApi), HistoricContract {

    override fun getDrawsByDate(language: String, gameId: String, date: String): LiveData<Resource<DetailedDrawModel>> {
        // The TypeToken tells NetworkBoundResource which model type it handles, and createCall
        // only builds the request. Each call builds a new resource, so every caller gets a
        // separate LiveData.
        return object : NetworkBoundResource<DetailedDrawModel>(dao, object : TypeToken<DetailedDrawModel>() {}) {
            override fun createCall(): LiveData<ApiResponse<DetailedDrawModel>> {
                return value.getDrawsByDate(language, gameId, date)
            }
        }.liveData
    }

    override fun getLatestDraws(language: String, gameId: String): LiveData<Resource<DetailedDrawModel>> {
        return object : NetworkBoundResource<DetailedDrawModel>(dao, object : TypeToken<DetailedDrawModel>() {}) {
            override fun createCall(): LiveData<ApiResponse<DetailedDrawModel>> {
                return value.getLatestDraws(language, gameId)
            }
        }.liveData
    }

    override fun getDrawSummary(language: String, gameId: String, dateFrom: String, dateTo: String): LiveData<Resource<DrawSummaryModel>> {
        // Same pattern with DrawSummaryModel as the type; the closure captures the date range and
        // forwards it in createCall.
        return object : NetworkBoundResource<DrawSummaryModel>(dao, object : TypeToken<DrawSummaryModel>() {}) {
            override fun createCall(): LiveData<ApiResponse<DrawSummaryModel>> {
                return value.getDrawSummary(language, gameId, dateFrom, dateTo)
            }
        }.liveData
    }
}
