/*
 * Retrofit endpoint for app version bounds, returned as observable ApiResponse.
 */
package app.session

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET

interface UpdateApi {
    @GET("items/update_versions")
    fun fetchVersions(): LiveData<ApiResponse<UpdateModel>>
}
