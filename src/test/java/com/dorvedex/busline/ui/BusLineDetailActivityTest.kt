/*
 * Drives BusLineDetailActivity through intents carrying busLineId and cityCode. It checks the
 * header texts, the station list, the map's polyline and markers, the direction swap, and
 * favouriting through FavoriteRepo and EventBus. It also feeds onBusRouteSearched a hand-built
 * BusRouteResult and checks the empty view and the failure toast. The helpers read state back only
 * after idling the main looper, so work the activity posts with a delay has already run.
 */
package com.dorvedex.busline.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.amap.api.maps.MapView
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.BusStep
import com.amap.api.services.route.RouteBusLineItem
import com.dorvedex.busline.app.ui.adapter.RouteStationAdapter
import com.sc.bus.kyushu.R
import core.data.kit.kit.bus.module.FavoriteChangedEvent
import core.data.kit.kit.bus.repo.FavoriteRepo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BusLineDetailActivityTest {
    /**
     * Counts FavoriteChangedEvent posts, but only while this test object is registered with the
     * default EventBus.
     */
    private var events = 0

    @Subscribe
    fun onFavoriteChanged(event: FavoriteChangedEvent) {
        events++
    }

    /**
     * Always sends city 320102 with the line id, which may be null. It then idles 600 ms of
     * virtual time so the activity's delayed search has finished before any check.
     */
    private fun open(id: String?): BusLineDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BusLineDetailActivity::class.java)
            .putExtra("busLineId", id).putExtra("cityCode", "320102")
        val activity = Robolectric.buildActivity(BusLineDetailActivity::class.java, intent).setup().get()
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(600))
        return activity
    }

    private fun BusLineDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the rows straight from RouteStationAdapter.data rather than from views, so no layout
     * pass is needed.
     */
    private fun BusLineDetailActivity.stations() =
        (findViewById<RecyclerView>(R.id.sxfpa_haqs_jrqihnn).adapter as RouteStationAdapter).data

    /**
     * Returns the latest toast text after the 600 ms idle, so callers can tell an add from a
     * removal by its message.
     */
    private fun BusLineDetailActivity.tapFavorite(): String? {
        findViewById<View>(R.id.eqtyoj_fnmc).performClick()
        shadowOf(mainLooper).idleFor(Duration.ofMillis(600))
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun showsTheLineItsStationsAndMapSwapsAndTogglesTheFavourite() {
        val activity = open("320100000101")
        assertEquals(listOf("1路", "南京站", "大学城"),
            listOf(R.id.dwnxbu_eomuhby_inixsv, R.id.azoa_xmqjoab_qilvfj, R.id.qvmx_ekjiil).map { activity.text(it) })
        val stations = listOf("南京站", "玄武门", "鼓楼", "新街口", "中华门", "大学城")
        assertEquals(stations, activity.stations())
        val map = activity.findViewById<MapView>(R.id.rjuq_qpiego_zutcx).map
        // One polyline with 6 points, one per station in the list above.
        assertEquals(6, map.polylines.single().points.size)
        assertEquals(stations, map.mapScreenMarkers.map { it.title })

        // Tapping cqot_vraaivb reverses the station list and swaps the two terminal labels.
        activity.findViewById<View>(R.id.cqot_vraaivb).performClick()
        assertEquals(stations.reversed(), activity.stations())
        assertEquals(listOf("大学城", "南京站"), listOf(activity.text(R.id.azoa_xmqjoab_qilvfj), activity.text(R.id.qvmx_ekjiil)))

        // Registration wraps one tap only, so exactly one posted event is expected.
        EventBus.getDefault().register(this)
        assertEquals("收藏成功", activity.tapFavorite())
        assertEquals(1, events)
        EventBus.getDefault().unregister(this)
        // The stored record keeps the line name in busType.
        assertEquals("1路", FavoriteRepo.all().single().busType)

        // A fresh activity reads the stored favourite, so its first tap removes it rather than
        // adding a second copy.
        val again = open("320100000101")
        assertEquals("取消收藏成功", again.tapFavorite())
        assertFalse(FavoriteRepo.checkFavorite("320102", "320100000101"))
    }

    @Test
    fun refavouritingKeepsTheKeyAndItsPlace() {
        val first = open("320100000101")
        first.tapFavorite()
        open("320100001201").tapFavorite()
        val key = FavoriteRepo.favoriteKey("320102", "320100000101")

        first.tapFavorite()
        first.tapFavorite()
        assertTrue(FavoriteRepo.checkFavorite("320102", "320100000101"))
        assertEquals(listOf(key, FavoriteRepo.favoriteKey("320102", "320100001201")), FavoriteRepo.all().map { it.remark })
        assertEquals("320100000101", FavoriteRepo.all().first().busLineId)
    }

    @Test
    fun listsTheMatchedLinesStationsOnceWhateverItsPlaceAmongTheAlternatives() {
        val activity = open("320100000101")
        // Builds a RouteBusLineItem whose stations are the given names, with the first and last
        // names as terminals.
        fun ride(id: String, vararg names: String) = RouteBusLineItem(BusLineItem(id, id, "320102", names.first(),
            names.last(), names.map { BusStationItem(it, it, LatLonPoint(0.0, 0.0)) }), 0, names.size - 1)
        val own = ride("320100000101", "南京站", "玄武门", "大学城")
        // The own line appears twice: once as the second alternative in a step, and once alone in
        // the second path.
        val paths = listOf(BusPath(listOf(BusStep(listOf(ride("320100001201", "南京站", "汉中门", "大学城"), own)))),
            BusPath(listOf(BusStep(listOf(own)))))
        activity.onBusRouteSearched(BusRouteResult(null, paths), 1000)
        // Its three stations are expected once, not six.
        assertEquals(listOf("南京站", "玄武门", "大学城"), activity.stations())
    }

    @Test
    fun showsTheEmptyViewWithoutPassStationsAndToastsFailures() {
        val sightseeing = open("320100009101")
        assertEquals(View.VISIBLE, sightseeing.findViewById<View>(R.id.buwuj_wpey).visibility)
        assertEquals(View.GONE, sightseeing.findViewById<View>(R.id.rjuq_qpiego_zutcx).visibility)

        // A null busLineId is expected to fail the search with a toast carrying code 1901.
        open(null)
        assertEquals("线路查找失败，错误码为:1901", ShadowToast.getTextOfLatestToast())
    }
}
