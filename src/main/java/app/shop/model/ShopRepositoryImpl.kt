/*
 * Implements ShopRepository by calling the field-injected ShopApi, so api must be injected before
 * use. Each LiveData of ApiResponse passes through a private stateless mapper that unwraps success
 * bodies. Both methods follow the same path, so failures reach observers as null values.
 */
package app.shop.model

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.ApiSuccessResponse
import javax.inject.Inject

class ShopRepositoryImpl @Inject constructor() : ShopRepository {

    @Inject lateinit var api: ShopApi

    override fun getShopDetails(language: String?): LiveData<ShopPageModel?> {
        // LiveData.map reruns the mapper on the main thread each time the API LiveData emits.
        return api.getShopDetails(language).map(ShopDetailsMapper.instance::apply) as LiveData<ShopPageModel?>
    }

    override fun getPlayNowRedirect(language: String?): LiveData<PlayNowRedirect> {
        return api.getPlayNowRedirectShops(language).map(PlayNowRedirectMapper.instance::apply) as LiveData<PlayNowRedirect>
    }


    // Yields the body of a successful response, null otherwise
    private class PlayNowRedirectMapper : Function<ApiResponse<PlayNowRedirect>, PlayNowRedirect> {
        override fun apply(response: ApiResponse<PlayNowRedirect>): PlayNowRedirect? {
            val success = response as? ApiSuccessResponse<PlayNowRedirect>
            return success?.body
        }

        companion object {
            val instance = PlayNowRedirectMapper()
        }
    }

    /**
     * Same unwrap as PlayNowRedirectMapper: an ApiSuccessResponse gives its body, and any other
     * response gives null.
     */
    private class ShopDetailsMapper : Function<ApiResponse<ShopPageModel>, ShopPageModel> {
        override fun apply(response: ApiResponse<ShopPageModel>): ShopPageModel? {
            val success = response as? ApiSuccessResponse<ShopPageModel>
            return success?.body
        }

        companion object {
            val instance = ShopDetailsMapper()
        }
    }
}
