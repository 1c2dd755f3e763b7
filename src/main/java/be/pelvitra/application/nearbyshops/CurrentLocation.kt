/*
 * Serializable latitude and longitude, passed between screens inside argument bundles.
 */
package be.pelvitra.application.nearbyshops

import java.io.Serializable

data class CurrentLocation(
    val lat: Double?,
    val lng: Double?
) : Serializable
