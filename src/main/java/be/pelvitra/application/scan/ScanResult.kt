/*
 * Carries the outcome of a scan: an error with dialog text, or parameters for the results screen.
 */
package be.pelvitra.application.scan

import be.pelvitra.application.scanresult.ScanResultParams

sealed class ScanResult {

    data class Error(
            val title: String,
            val message: String
    ) : ScanResult()

    data class Success(
            val scanResultParams: ScanResultParams
    ) : ScanResult()
}
