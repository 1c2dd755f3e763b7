/*
 * Abstracts brand page retrieval by draw id and optional language, with the page wrapped in a
 * Resource.
 */
package app.brandpage

import androidx.lifecycle.LiveData
import app.brandpage.model.BrandPageModel
import be.pelvitra.service.base.model.Resource

interface BrandPageSource {
    fun getBrandPage(drawId: String, language: String?): LiveData<Resource<BrandPageModel>>
}
