/*
 * STAND-IN for the AMap search SDK's RouteSearch (bus routes only). The route server can't be had:
 * a bus route is computed from the lines of the shipped data file (BusData): every line of the city
 * with a station within 500 m of the start and a later station within 500 m of the end gives one
 * way of one ride, fewest stations first. The answer reaches the listener later on the main looper.
 */
package com.amap.api.services.route;

import android.content.Context;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.BusData;
import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RouteSearch {
    private static final double NEAR_METRES = 500;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }

        public LatLonPoint getTo() { return to; }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }

        public int getMode() { return mode; }

        public String getCity() { return city; }

        public int getNightFlag() { return nightFlag; }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public BusRouteResult calculateBusRoute(BusRouteQuery query) throws AMapException {
        FromAndTo ends = query == null ? null : query.getFromAndTo();
        if (ends == null || ends.getFrom() == null || ends.getTo() == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<RouteBusLineItem> rides = new ArrayList<>();
        for (BusLineItem line : BusData.linesIn(query.getCity())) {
            int from = nearest(line.getBusStations(), ends.getFrom());
            int to = nearest(line.getBusStations(), ends.getTo());
            if (from >= 0 && to > from) rides.add(new RouteBusLineItem(line, from, to));
        }
        Collections.sort(rides, Comparator.comparingInt(RouteBusLineItem::getPassStationNum));
        List<BusPath> paths = new ArrayList<>();
        for (RouteBusLineItem ride : rides) {
            paths.add(new BusPath(Collections.singletonList(new BusStep(Collections.singletonList(ride)))));
        }
        return new BusRouteResult(query, paths);
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        BusData.answerLater(() -> calculateBusRoute(query), (result, code) -> {
            if (listener != null) listener.onBusRouteSearched(result, code);
        });
    }

    /** Index of the station nearest to [point] within NEAR_METRES, or -1. */
    private static int nearest(List<BusStationItem> stations, LatLonPoint point) {
        int best = -1;
        for (int i = 0; i < stations.size(); i++) {
            double d = stations.get(i).getLatLonPoint().distanceTo(point);
            if (d <= NEAR_METRES && (best < 0 || d < stations.get(best).getLatLonPoint().distanceTo(point))) best = i;
        }
        return best;
    }
}
