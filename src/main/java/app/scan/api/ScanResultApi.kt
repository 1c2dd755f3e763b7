/*
 * Retrofit GET for the scan result page item with depth=2; a null language drops the query
 * parameter.
 */
package app.scan.api

import androidx.lifecycle.LiveData
import be.pelvitra.applicationservice.scan.model.ScanResultPageModel
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ScanResultApi {
    @GET("items/scan_result_page?depth=2")
    fun getScanResultPage(@Query("language") language:String?) : LiveData<ApiResponse<ScanResultPageModel>>
}
