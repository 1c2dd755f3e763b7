/*
 * Holds a device identifier and a language code as one immutable value with data-class equality.
 */
package be.pelvitra.application.festival.request

data class FestivalRequestData(
    val deviceId: String,
    val language: String
)
