// Stands in for Google Play services' Projection (part of the GoogleMap stand-in).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public VisibleRegion getVisibleRegion() {
        return map.visibleRegion();
    }
}
