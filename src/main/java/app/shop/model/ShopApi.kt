/*
 * Retrofit endpoints for shop page content, each taking an optional language query and returning
 * LiveData of ApiResponse; a null language omits the query.
 */
package app.shop.model

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ShopApi {

    @GET(value = "items/shop_details")
    fun getShopDetails(@Query("language") language: String?): LiveData<ApiResponse<ShopPageModel>>

    @GET(value = "items/play_now_redirect_shops")
    fun getPlayNowRedirectShops(@Query("language") language: String?): LiveData<ApiResponse<PlayNowRedirect>>
}
