/*
 * Contract for loading the scan result page for a language as LiveData of Resource.
 */
package app.scan.api

import androidx.lifecycle.LiveData
import be.pelvitra.applicationservice.scan.model.ScanResultPageModel
import be.pelvitra.service.base.model.Resource

interface ScanResultRepository {
    fun getScanResultPage(language:String?) : LiveData<Resource<ScanResultPageModel>>
}
