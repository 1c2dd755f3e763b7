/*
 * Holds the north-west and south-east corners of a visible map area.
 */
package be.pelvitra.application.nearbyshops

import com.google.android.gms.maps.model.LatLng

data class CurrentCoordinates(
    val topLeftCoordinate: LatLng,
    val bottomRightCoordinate: LatLng
)
