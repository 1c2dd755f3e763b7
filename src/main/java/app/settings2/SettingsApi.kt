/*
 * Retrofit endpoint that fetches the settings model for an optional language query, wrapped in
 * LiveData.
 */
package app.settings2

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingsApi {

    @GET("items/settings_item_4_1_16")
    fun fetchSettings(@Query("language") language: String?): LiveData<ApiResponse<SettingsModel>>
}
