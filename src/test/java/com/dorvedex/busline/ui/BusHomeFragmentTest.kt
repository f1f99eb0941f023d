/*
 * Runs the bus home tab under Robolectric with AMapLocationClient.FIX_PROPERTY set to a fixed
 * location, then checks several things: the city label, the search and favourite-row launches, the
 * favourites list refreshing on FavoriteChangedEvent, and how LocationUtils turns fixed values
 * into a code and a state. Each test sets the property before the tab or the location restart
 * reads it. The @After step removes it again.
 */
package com.dorvedex.busline.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app2.module.core.core.location.data.LocationUtils
import com.amap.api.location.AMapLocationClient
import com.dorvedex.sjjskw.iiddjee.openTab
import com.sc.bus.kyushu.R
import core.data.kit.kit.bus.module.BusLineRecord
import core.data.kit.kit.bus.module.FavoriteChangedEvent
import core.data.kit.kit.bus.repo.FavoriteRepo
import core.data.kit.kit.bus.repo.RemarkProvider
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BusHomeFragmentTest {

    /**
     * The property is a process-wide system property, so it is cleared after every test to keep
     * one test's fixed location out of the next.
     */
    @After
    fun clearFix() {
        System.clearProperty(AMapLocationClient.FIX_PROPERTY)
    }

    /**
     * Stores a favourite under city code 320102, the same code the first test's fixed location
     * carries, so the tab lists it for that city.
     */
    private fun favorite(id: String, name: String) = FavoriteRepo.add(
        BusLineRecord(name, id, "南京站", "大学城", "320102", RemarkProvider.newRemark())
    )

    @Test
    fun showsTheFixCityOpensSearchForItsCodeAndListsFavourites() {
        // This must be set before openTab, because the tab takes its city and code from this value
        // when it opens.
        System.setProperty(AMapLocationClient.FIX_PROPERTY, "江苏省,南京市,玄武区,320102,025")
        favorite("320100000101", "1路")
        val (main, fragment) = openTab<BusHomeFragment>(R.id.esdgz_hbxuwmx_fvnny)
        val activity = main.get()
        val view = fragment.requireView()

        assertEquals("南京市", view.findViewById<TextView>(R.id.bus_home_city).text.toString())
        view.findViewById<TextView>(R.id.bus_home_search).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(BusLineSearchActivity::class.java.name, search.component!!.className)
        assertEquals("320102", search.getStringExtra("cityCode"))

        val list = view.findViewById<RecyclerView>(R.id.bus_home_favorites)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(BusLineDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("320100000101", detail.getStringExtra("busLineId"))
        assertEquals("320102", detail.getStringExtra("cityCode"))

        // The second favourite goes straight into FavoriteRepo. The adapter count moves from one
        // to two only because the posted event makes the tab reload its list.
        favorite("320100001201", "12路")
        EventBus.getDefault().post(FavoriteChangedEvent())
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun locationRulesFixedCodesAndFailures() {
        // info is read once and checked after each restart, so each restart is expected to update
        // this same object in place.
        val info = LocationUtils.instance.locationInfo
        System.setProperty(AMapLocationClient.FIX_PROPERTY, "香港特别行政区,香港特别行政区,中西区,810001")
        LocationUtils.instance.restartLocation()
        // Idling the main looper lets the location result reach info before the assertions read
        // it.
        ShadowLooper.idleMainLooper()
        // The fixed value carries 810001, but the expected code is 810000 with state 1.
        assertEquals(listOf("810000", 1), listOf(info.code, info.state))

        // An empty fourth field gives no code, and the expected state is then 0.
        System.setProperty(AMapLocationClient.FIX_PROPERTY, "江苏省,南京市,玄武区,")
        LocationUtils.instance.restartLocation()
        ShadowLooper.idleMainLooper()
        assertEquals(0, info.state)

        // With no property set, the tab is expected to show its failure label in place of a city
        // name.
        System.clearProperty(AMapLocationClient.FIX_PROPERTY)
        val fragment = openTab<BusHomeFragment>(R.id.esdgz_hbxuwmx_fvnny).second
        assertEquals("定位失败", fragment.requireView().findViewById<TextView>(R.id.bus_home_city).text.toString())
    }
}
