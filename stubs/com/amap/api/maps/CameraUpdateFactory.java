/* STAND-IN for the AMap map SDK's CameraUpdateFactory: makes the camera moves the app asks for. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    /** The move that shows [bounds]; the stand-in keeps no screen, so [padding] has no effect. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds);
    }
}
