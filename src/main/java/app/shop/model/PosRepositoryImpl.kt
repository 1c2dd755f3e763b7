/*
 * Implements PosRepository on top of the field-injected PosApi, so api must be set before either
 * method runs. searchPos turns the open flag into an optional query and maps the raw ApiResponse
 * list to its body. getPos instead hands the id lookup to a NetworkBoundResource through
 * createCall and returns that object's liveData.
 */
package app.shop.model

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.di.NetworkBoundResource
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.ApiSuccessResponse
import be.pelvitra.service.base.model.Resource
import javax.inject.Inject

class PosRepositoryImpl @Inject constructor(): PosRepository {

    @Inject lateinit var api: PosApi

    override fun searchPos(name: String?, topleft: String?,
                           bottomright: String?, isOpen: Boolean): LiveData<List<Shop>> {
        // Only filter on open shops when requested; otherwise leave the filter out
        val isOpenBool: Boolean? = if (isOpen) isOpen else null
        return api.searchPos(name = null, topleft = topleft,
                bottomright = bottomright, isOpen = isOpenBool).map(PosListMapper.instance::apply) as LiveData<List<Shop>>
    }

    override fun getPos(id: Long): LiveData<Resource<Shop>> {
        return object: NetworkBoundResource<Shop>() {
            override fun createCall(): LiveData<ApiResponse<Shop>> {
                return api.getPos(id = id)
            }
        }.liveData
    }

    private class PosListMapper: Function<ApiResponse<List<Shop>>, List<Shop>> {
        override fun apply(response: ApiResponse<List<Shop>>): List<Shop>? {
            // A non-success response yields null, so searchPos observers get null rather than an
            // empty list when the call fails.
            val success = response as? ApiSuccessResponse<List<Shop>>
            return success?.body
        }

        companion object {
            val instance = PosListMapper()
        }
    }
}
