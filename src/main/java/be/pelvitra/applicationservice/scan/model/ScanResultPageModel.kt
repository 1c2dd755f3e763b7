package be.pelvitra.applicationservice.scan.model

import java.io.Serializable

/**
 * Model class for the scan result page
 */
data class ScanResultPageModel(
    val results: List<ScannedGame>,
    val findShopRedirectUrl: String,
    val contactUsRedirectUrl: String,
    val findRegionalOfficeRedirectUrl: String,
    val callNumber: String
) : Serializable
