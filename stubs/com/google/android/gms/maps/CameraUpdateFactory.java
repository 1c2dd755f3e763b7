// Stands in for Google Play services' CameraUpdateFactory, which needs Play services at run time.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(target, zoom, map.getCameraPosition().tilt,
                map.getCameraPosition().bearing));
    }

    /** Centres the bounds (in Mercator terms) at the largest zoom that shows them whole. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            double centreY = (GoogleMap.mercatorY(bounds.northeast.latitude) + GoogleMap.mercatorY(bounds.southwest.latitude)) / 2;
            LatLng target = new LatLng(GoogleMap.latitudeOf(centreY),
                    (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
            return new CameraPosition(target, map.zoomToFit(bounds, padding), 0f, 0f);
        });
    }
}
