/* STAND-IN for the AMap search SDK's RouteBusLineItem: the ride on one line within a planned bus route (bus-line service replacement). */
package com.amap.api.services.route;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import java.util.ArrayList;
import java.util.List;

public class RouteBusLineItem extends BusLineItem {
    private final BusStationItem departureBusStation;
    private final BusStationItem arrivalBusStation;
    private final List<BusStationItem> passStations;

    /** The ride on [line] from its station [from] to its station [to] (indexes, from before to). */
    public RouteBusLineItem(BusLineItem line, int from, int to) {
        super(line.getBusLineId(), line.getBusLineName(), line.getCityCode(), line.getOriginatingStation(),
                line.getTerminalStation(), line.getBusStations());
        departureBusStation = line.getBusStations().get(from);
        arrivalBusStation = line.getBusStations().get(to);
        passStations = new ArrayList<>(line.getBusStations().subList(from + 1, to));
    }

    public BusStationItem getDepartureBusStation() { return departureBusStation; }

    public BusStationItem getArrivalBusStation() { return arrivalBusStation; }

    /** The stations passed between departure and arrival, both ends left out. */
    public List<BusStationItem> getPassStations() { return passStations; }

    public int getPassStationNum() { return passStations.size(); }
}
