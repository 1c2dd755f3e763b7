/*
 * Declares the three GET endpoints of the historical draws service, each sending language and game
 * as query parameters and wrapping the parsed body in an ApiResponse inside LiveData.
 */
package app.historic

import androidx.lifecycle.LiveData
import app.historic.model.DetailedDrawModel
import app.historic.model.DrawSummaryModel
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface HistoricApi {

    /**
     * Returns the detailed draws for one date; the date string is sent unchanged as the date query
     * parameter.
     */
    @GET("lonalo/historicaldraws/1.1.0/bydate")
    fun getDrawsByDate(
            @Query("language") language: String,
            @Query("game") gameId: String,
            @Query("date") date: String
    ): LiveData<ApiResponse<DetailedDrawModel>>

    @GET("lonalo/historicaldraws/1.1.0/latest")
    fun getLatestDraws(
            @Query("language") language: String,
            @Query("game") gameId: String
    ): LiveData<ApiResponse<DetailedDrawModel>>

    /**
     * dateFrom and dateTo bound the summary range and are forwarded as given, with no formatting
     * or checks on this side.
     */
    @GET("lonalo/historicaldraws/1.1.0/summary")
    fun getDrawSummary(
            @Query("language") language: String,
            @Query("game") gameId: String,
            @Query("dateFrom") dateFrom: String,
            @Query("dateTo") dateTo: String
    ): LiveData<ApiResponse<DrawSummaryModel>>
}
