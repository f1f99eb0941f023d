/* STAND-IN for the AMap map SDK's Polyline: a line kept on the stand-in map until removed. */
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final List<Polyline> owner;
    private final PolylineOptions options;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.getPoints(); }

    public void remove() { owner.remove(this); }
}
