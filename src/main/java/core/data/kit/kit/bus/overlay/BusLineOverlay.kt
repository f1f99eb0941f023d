/*
 * Draws one bus line on an AMap. addToMap lays a polyline along the line's direction coordinates
 * and puts a titled marker on each station, keeping their handles so removeFromMap can take them
 * off later. zoomToSpan fits the camera to the same coordinates. When the map is null, addToMap
 * and zoomToSpan return without doing anything.
 */
package core.data.kit.kit.bus.overlay

import android.content.Context
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.core.LatLonPoint
import com.sc.bus.kyushu.R

/**
 * Draws one bus line on a map: its course as a line and a marker on each station.
 */
class BusLineOverlay(private val context: Context, private val aMap: AMap?, private val busLine: BusLineItem) {
    private val markers = mutableListOf<Marker>()
    private var polyline: Polyline? = null

    fun addToMap() {
        val map = aMap ?: return
        polyline = map.addPolyline(
            PolylineOptions().addAll(busLine.directionsCoordinates.map { it.toLatLng() })
                .color(ContextCompat.getColor(context, R.color.bus_route_line)).width(12f)
        )
        for (station in busLine.busStations) {
            markers.add(map.addMarker(MarkerOptions().position(station.latLonPoint.toLatLng()).title(station.busStationName)))
        }
    }

    fun removeFromMap() {
        polyline?.remove()
        markers.forEach { it.remove() }
        markers.clear()
    }

    /** Moves the camera so that the whole line shows. */
    fun zoomToSpan() {
        val points = busLine.directionsCoordinates
        // Stopping on an empty coordinate list keeps the bounds builder from being built with no
        // points.
        if (aMap == null || points.isEmpty()) return
        val bounds = LatLngBounds.builder()
        points.forEach { bounds.include(it.toLatLng()) }
        // The 50 is the padding, in pixels, left between the line's bounds and the map's edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50))
    }

    /**
     * Converts the search SDK's LatLonPoint into the LatLng that the map calls take.
     */
    private fun LatLonPoint.toLatLng() = LatLng(latitude, longitude)
}
