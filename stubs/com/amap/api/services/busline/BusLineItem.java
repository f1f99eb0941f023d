/* STAND-IN for the AMap search SDK's BusLineItem: one bus line (one direction) of the bus-line service replacement. */
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.List;

public class BusLineItem {
    private final String busLineId;
    private final String busLineName;
    private final String cityCode;
    private final String originatingStation;
    private final String terminalStation;
    private final List<BusStationItem> busStations;

    public BusLineItem(String busLineId, String busLineName, String cityCode, String originatingStation,
                       String terminalStation, List<BusStationItem> busStations) {
        this.busLineId = busLineId;
        this.busLineName = busLineName;
        this.cityCode = cityCode;
        this.originatingStation = originatingStation;
        this.terminalStation = terminalStation;
        this.busStations = busStations;
    }

    public String getBusLineId() { return busLineId; }

    public String getBusLineName() { return busLineName; }

    public String getCityCode() { return cityCode; }

    public String getOriginatingStation() { return originatingStation; }

    public String getTerminalStation() { return terminalStation; }

    public List<BusStationItem> getBusStations() { return busStations; }

    /** The line's course: its stations' points, first to last. */
    public List<LatLonPoint> getDirectionsCoordinates() {
        // Collects only the stations' points, so the course runs straight from stop to stop; the
        // AMap SDK gives the line's own course coordinates between stops.
        List<LatLonPoint> points = new ArrayList<>();
        for (BusStationItem station : busStations) points.add(station.getLatLonPoint());
        return points;
    }
}
