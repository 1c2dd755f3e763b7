/*
 * Retrofit endpoint that fetches the home page item for an optional language; a null language
 * leaves the query parameter out.
 */
package be.pelvitra.applicationservice.home

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface HomePageApi {
    @GET("items/home_page_4_1_16")
    fun getHomePage(@Query("language") language: String?): LiveData<ApiResponse<HomePageModel>>
}
