/*
 * Retrofit declarations for the point-of-sale service: a lookup by numeric id and a search, both
 * returning LiveData of ApiResponse.
 */
package app.shop.model

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PosApi {

    @GET(value = "lonalo/pos/1.0.0/{id}")
    fun getPos(@Path(value = "id") id: Long): LiveData<ApiResponse<Shop>>

    /**
     * Every query parameter is nullable, and Retrofit omits a query whose value is null, so null
     * drops that filter.
     */
    @GET(value = "lonalo/pos/1.0.0/search")
    fun searchPos(@Query(value = "name") name: String?,
                  @Query(value = "topleft") topleft: String?,
                  @Query(value = "bottomright") bottomright: String?,
                  @Query(value = "open") isOpen: Boolean?): LiveData<ApiResponse<List<Shop>>>
}
