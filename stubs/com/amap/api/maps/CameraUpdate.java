/* STAND-IN for the AMap map SDK's CameraUpdate: the area a camera move asks to show. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    private final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public LatLngBounds getBounds() { return bounds; }
}
