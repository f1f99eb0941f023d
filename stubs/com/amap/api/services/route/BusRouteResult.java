/* STAND-IN for the AMap search SDK's BusRouteResult: the ways found for a bus route query. */
package com.amap.api.services.route;

import java.util.List;

public class BusRouteResult {
    private final RouteSearch.BusRouteQuery busQuery;
    private final List<BusPath> paths;

    public BusRouteResult(RouteSearch.BusRouteQuery busQuery, List<BusPath> paths) {
        this.busQuery = busQuery;
        this.paths = paths;
    }

    public RouteSearch.BusRouteQuery getBusQuery() { return busQuery; }

    public List<BusPath> getPaths() { return paths; }
}
