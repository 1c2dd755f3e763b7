/*
 * Serves brand pages by handing the Retrofit call to a NetworkBoundResource, along with the cache
 * DAO and a Gson type token for the model.
 */
package app.brandpage

import androidx.lifecycle.LiveData
import app.di.NetworkBoundResource
import app.base.BaseDaoEntity
import app.brandpage.model.BrandPageModel
import app.cache.realm.CacheDao
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import java.util.Locale
import javax.inject.Inject

class BrandPageRepository @Inject constructor(
    cacheDao: CacheDao,
    api: BrandPageApi
) : BaseDaoEntity<CacheDao, BrandPageApi>(
    cacheDao,
    api
),
    BrandPageSource {
    override fun getBrandPage(drawId: String, language: String?): LiveData<Resource<BrandPageModel>> {
        return object : NetworkBoundResource<BrandPageModel>(dao, BrandPageTypeToken()) {
            override fun createCall(): LiveData<ApiResponse<BrandPageModel>> {
                // The draw id is lowercased with the device's default locale before it goes into
                // the path, so "ABC" requests brand_page_abc. The language passes through
                // unchanged.
                return value.getBrandPage(drawId.lowercase(Locale.getDefault()), language)
            }
        }.liveData
    }
}
