// Stands in for Google Play services' Marker (part of the GoogleMap stand-in).
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final float zIndex;

    public Marker(LatLng position, float zIndex) {
        this.position = position;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getZIndex() {
        return zIndex;
    }
}
