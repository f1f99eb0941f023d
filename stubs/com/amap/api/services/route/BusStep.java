/* STAND-IN for the AMap search SDK's BusStep: one ride of a planned bus route and the lines that can serve it. */
package com.amap.api.services.route;

import java.util.List;

public class BusStep {
    private final List<RouteBusLineItem> busLines;

    public BusStep(List<RouteBusLineItem> busLines) {
        this.busLines = busLines;
    }

    public List<RouteBusLineItem> getBusLines() { return busLines; }

    /** The first of [getBusLines]. */
    public RouteBusLineItem getBusLine() { return busLines.isEmpty() ? null : busLines.get(0); }
}
