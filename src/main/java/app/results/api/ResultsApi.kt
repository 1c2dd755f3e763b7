/*
 * Retrofit endpoints that return LiveData of ApiResponse: one fetches the fixed results page item
 * with depth=2, and the other fetches a single item named by a path segment.
 */
package app.results.api

import androidx.lifecycle.LiveData
import be.pelvitra.applicationservice.results.model.ResultsPageModel
import be.pelvitra.applicationservice.results.model.ResultsPageModel.ResultPage
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ResultsApi {
    @GET("items/result_page_4_1_16?depth=2")
    fun getResultPage(@Query("language") language:String?) : LiveData<ApiResponse<ResultsPageModel>>
    @GET("items/{drawResult}")
    fun getDrawResult(@Path("drawResult") drawResult: String, @Query("language") language:String?) : LiveData<ApiResponse<ResultPage>>
}
