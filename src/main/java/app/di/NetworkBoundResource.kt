package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.base.ResponseCacheInterceptor
import app.cache.realm.CacheDao
import be.pelvitra.service.base.model.ApiEmptyResponse
import be.pelvitra.service.base.model.ApiErrorResponse
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.ApiSuccessResponse
import be.pelvitra.service.base.model.Resource
import com.google.gson.reflect.TypeToken
import java.io.IOException

/**
 * Runs one backend call and hands its outcome on as a Resource: LOADING first, then SUCCESS with
 * the body or ERROR. Given a dao and the body's type, a call that fails for want of a connection
 * answers from the response cache when it holds that address.
 */
abstract class NetworkBoundResource<T>(
    dao: CacheDao? = null,
    type: TypeToken<T>? = null
) {
    private val cacheDao = dao
    private val bodyType = type
    private val result = MediatorLiveData<Resource<T>>()

    val liveData: LiveData<Resource<T>> get() = result

    init {
        result.value = Resource.loading(null)
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            when (response) {
                is ApiSuccessResponse -> result.value = Resource.success(response.body)
                is ApiEmptyResponse -> result.value = Resource.success(null)
                is ApiErrorResponse -> onFetchFailed(response)
            }
        }
    }

    private fun onFetchFailed(response: ApiErrorResponse<T>) {
        val error = Resource.ErrorMessage(response.errorMessage, response.throwable)
        if (cacheDao == null || bodyType == null || response.throwable !is IOException) {
            result.value = Resource.error(error, null)
            return
        }
        val cached = cacheDao.get(ResponseCacheInterceptor.normalizeUrl(response.url), bodyType)
        result.addSource(cached) { data ->
            result.removeSource(cached)
            result.value = if (data != null) Resource.success(data) else Resource.error(error, null)
        }
    }

    protected abstract fun createCall(): LiveData<ApiResponse<T>>

    fun asLiveData(): LiveData<Resource<T>> = result
}
