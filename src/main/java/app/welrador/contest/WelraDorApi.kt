/*
 * Retrofit endpoint for the members' contest page.
 */
package app.welrador.contest

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WelraDorApi {
    /**
     * depth=2 is fixed in the path. A null language leaves that query parameter out.
     */
    @GET("items/lottery_club_page?depth=2")
    fun getPage(@Query("language") language: String?): LiveData<ApiResponse<WelraDorContest>>
}
