/*
 * Declares the Retrofit endpoint that fetches a brand page for a draw id, returned as LiveData
 * wrapping the API response.
 */
package app.brandpage

import androidx.lifecycle.LiveData
import app.brandpage.model.BrandPageModel
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BrandPageApi {
    /**
     * The draw id fills the path after the fixed "brand_page_" prefix; a null language leaves the
     * query parameter out.
     */
    @GET("items/brand_page_{draw_id}")
    fun getBrandPage(@Path("draw_id") drawId: String, @Query("language") language: String?): LiveData<ApiResponse<BrandPageModel>>
}
