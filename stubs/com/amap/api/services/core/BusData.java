/*
 * STAND-IN for the AMap bus-line server: the lines of a few cities, read from the data file
 * amap/bus_lines.json that the stand-in ships on the class path. BusLineSearch and RouteSearch
 * answer every query from these lines.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONObject;

public final class BusData {
    private static JSONArray cities;

    private BusData() {}

    public interface Query<T> {
        T run() throws AMapException;
    }

    public interface Answer<T> {
        void deliver(T result, int rCode);
    }

    /** Runs [query] later on the main looper and hands its result (null on failure) with AMap's code to [answer]. */
    public static <T> void answerLater(Query<T> query, Answer<T> answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            T result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = query.run();
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            answer.deliver(result, code);
        });
    }

    /**
     * The lines of the city named by [city]: its name, city code ("025"), or an adcode of the city or
     * one of its districts ("320100", "320102"), as the SDK's queries accept. A blank [city] means all cities.
     */
    public static List<BusLineItem> linesIn(String city) throws AMapException {
        List<BusLineItem> lines = new ArrayList<>();
        try {
            JSONArray all = load();
            for (int c = 0; c < all.length(); c++) {
                JSONObject item = all.getJSONObject(c);
                if (city != null && !city.isEmpty() && !matches(item, city)) continue;
                JSONArray list = item.getJSONArray("lines");
                for (int l = 0; l < list.length(); l++) {
                    lines.add(line(list.getJSONObject(l), item.getString("citycode")));
                }
            }
        } catch (Exception e) {
            throw new AMapException("IO 操作异常 - IOException", AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        }
        return lines;
    }

    private static boolean matches(JSONObject city, String query) throws Exception {
        String adcode = city.getString("adcode");
        return query.equals(city.getString("name")) || query.equals(city.getString("citycode"))
                || (query.matches("\\d{6}") && query.startsWith(adcode.substring(0, 4)));
    }

    private static BusLineItem line(JSONObject json, String cityCode) throws Exception {
        List<BusStationItem> stations = new ArrayList<>();
        JSONArray list = json.getJSONArray("stations");
        for (int s = 0; s < list.length(); s++) {
            JSONArray station = list.getJSONArray(s);
            stations.add(new BusStationItem(json.getString("id") + "-" + s, station.getString(0),
                    new LatLonPoint(station.getDouble(1), station.getDouble(2))));
        }
        return new BusLineItem(json.getString("id"), json.getString("name"), cityCode,
                json.getString("origin"), json.getString("terminal"), stations);
    }

    private static synchronized JSONArray load() throws Exception {
        if (cities == null) {
            try (InputStream in = BusData.class.getClassLoader().getResourceAsStream("amap/bus_lines.json");
                 Scanner scanner = new Scanner(in, "UTF-8")) {
                cities = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("cities");
            }
        }
        return cities;
    }
}
