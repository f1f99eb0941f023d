/*
 * Shows one bus line, named by the busLineId and cityCode intent extras: its name, end stations, a
 * horizontal list of stations, and its path drawn on an AMap map, plus a favorite toggle. Setup
 * starts a line search by id. That callback fills the header and plans a bus route from the line's
 * first to its last direction coordinate, and the route callback takes the line's pass stations
 * from a single-step path. The map is drawn 500 ms after the line result arrives. stationNames is
 * shared by the route callback and the direction-swap button, while the favorite button writes
 * through FavoriteRepo and posts a FavoriteChangedEvent.
 */
package com.dorvedex.busline.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Marker
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineQuery.SearchType
import com.amap.api.services.busline.BusLineResult
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusLineSearch.OnBusLineSearchListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.RouteSearch.BusRouteQuery
import com.amap.api.services.route.RouteSearch.FromAndTo
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener
import com.amap.api.services.route.WalkRouteResult
import com.sc.bus.kyushu.R
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseActivity
import com.dorvedex.busline.app.ui.adapter.RouteStationAdapter

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

import core.data.kit.kit.bus.module.BusLineRecord
import core.data.kit.kit.bus.module.FavoriteChangedEvent
import core.data.kit.kit.bus.overlay.BusLineOverlay
import core.data.kit.kit.bus.repo.FavoriteRepo
import core.data.kit.kit.bus.repo.RemarkProvider
import ad.layer.attachBanner
import ad.layer.runAfterAd
import ad.layer.runAfterAdCheck
import ad.layer.AdLayer
import common.ui.widget.helper.ClickHelper
import common.util.core.core.SpUtil
import common.core.util.util.ToastUtil

class BusLineDetailActivity : BaseActivity(), OnBusLineSearchListener, AMap.OnMarkerClickListener,
    AMap.InfoWindowAdapter, OnRouteSearchListener {

    /**
     * Assigned in setupPage and used with !! by every lifecycle forwarder, so those callbacks rely
     * on setupPage having run first.
     */
    private var mapView: MapView? = null

    /**
     * Taken from mapView once in initMapAndSearch; the null check there keeps the listeners from
     * being set again.
     */
    private var aMap: AMap? = null
    /**
     * Read from the intent in setupPage; it drives the line query and is matched against route
     * step lines in onBusRouteSearched.
     */
    var busLineId: String? = null
    var cityCode: String? = null
    /**
     * Kept so onBusLineSearched can compare a result's query by equality and drop results from any
     * other query.
     */
    private var busLineQuery: BusLineQuery? = null
    /**
     * Only the first item is used, both for the header and for drawing.
     */
    private var busLines: List<BusLineItem>? = null
    private var routeSearch: RouteSearch? = null
    private var busRouteResult: BusRouteResult? = null
    private var busLineResult: BusLineResult? = null
    /**
     * Passed both as the route type and as the mode argument of showBusLineInfo; searchRoute acts
     * only when the route type equals this value.
     */
    private val busRouteMode = 1
    /**
     * Once filled, the first entry is the origin text and the last is the terminal text, with pass
     * stations in between; the swap button reverses it in place of the old list.
     */
    var stationNames: MutableList<String> = ArrayList()

    /**
     * Empty until the line is unfavorited on this screen, and the add branch checks that
     * emptiness.
     */
    var favoriteKey = ""

    private var stationAdapter = RouteStationAdapter()

    /**
     * Starts from FavoriteRepo.checkFavorite in setupPage and is then flipped locally by the
     * favorite button.
     */
    private var isFavorite: Boolean = false

    /**
     * Posts to the main looper, so the delayed draw runs on the UI thread.
     */
    private val drawHandler = Handler(Looper.getMainLooper())

    private fun onBackClicked(v: View?) {
        finish()
    }

    /**
     * Builds an overlay for the first line, clears any of its own markers, adds the line and moves
     * the camera to fit it.
     */
    private fun drawBusLine() {
        val busLineOverlay = BusLineOverlay(this, aMap, busLines!![0])
        busLineOverlay.removeFromMap()
        busLineOverlay.addToMap()
        busLineOverlay.zoomToSpan()
    }

    /**
     * Start of the chain: on a matching result it fills the header through showBusLineInfo, which
     * starts the route search whose answer fills the station list.
     */
    override fun onBusLineSearched(busLineResult: BusLineResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A result whose query differs from busLineQuery, or a null result, goes to the
            // no-data toast.
            if (busLineResult != null && busLineResult.query != null && busLineResult.query == busLineQuery) {
                if (busLineResult.query.category == SearchType.BY_LINE_ID || busLineResult.query.category == SearchType.BY_LINE_NAME) {
                    // Clears everything on the map before the new line is shown and drawn.
                    aMap?.clear()
                    this.busLineResult = busLineResult
                    busLines = busLineResult.busLines
                    if (busLines != null) {
                        // An empty line list leaves the screen without header or drawing and shows
                        // no toast.
                        if (busLines!!.size > 0) {
                            showBusLineInfo(busLines!![0], busRouteMode)
                            // drawBusLine reads busLines when it runs, 500 ms later on the main
                            // looper, not when it was posted; onDestroy drops it if still pending.
                            drawHandler.postDelayed(
                                { drawBusLine() }, 500)
                        }
                    }
                }
            } else {
                ToastUtil.showToast("对不起，没有搜索到相关数据！")
            }
        } else {
            ToastUtil.showToast("线路查找失败，错误码为:$rCode")
        }
    }

    /**
     * Fills stationNames from a planned bus route and toggles between the list plus map and the
     * view R.id.buwuj_wpey.
     */
    override fun onBusRouteSearched(result: BusRouteResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    busRouteResult = result
                    // Cleared only when paths are present; a result without paths leaves any
                    // earlier list in place.
                    stationNames.clear()
                    // Collect the pass stations of this line from single-step paths
                    paths@ for (busPath in busRouteResult!!.paths) {
                        for (busStep in busPath.steps) {
                            // Only paths with a single step, a direct ride with no transfer, are
                            // read. The first such path that carries this line gives the stations.
                            if (busPath.steps.size == 1) {
                                for (busLine in busStep.busLines) {
                                    if (busLine.busLineId == busLineId) {
                                        // Pass stations come from the list entry whose id matched.
                                        for (passStation in busLine.passStations) {
                                            stationNames.add(passStation.busStationName)
                                        }
                                        break@paths
                                    }
                                }
                            }
                        }
                    }
                    println("规划路线--找到站点个数结束---" + stationNames.size)

                    // No single-step path carried this line, so the list and map are hidden and
                    // R.id.buwuj_wpey is shown.
                    if (stationNames.size == 0) {
                        findViewById<LinearLayout>(R.id.buwuj_wpey).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.sxfpa_haqs_jrqihnn).visibility = View.GONE
                        findViewById<MapView>(R.id.rjuq_qpiego_zutcx).visibility  = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.buwuj_wpey).visibility  = View.GONE
                        findViewById<RecyclerView>(R.id.sxfpa_haqs_jrqihnn).visibility  = View.VISIBLE
                        findViewById<MapView>(R.id.rjuq_qpiego_zutcx).visibility  = View.VISIBLE
                            // The end stations come from the header TextViews that showBusLineInfo
                            // set before it started the route search. For example, pass stations
                            // [B, C] with origin A and terminal D give [A, B, C, D].
                            stationNames.add(0,findViewById<AppCompatTextView>(R.id.azoa_xmqjoab_qilvfj).text.toString().trim())
                            stationNames.add(findViewById<AppCompatTextView>(R.id.qvmx_ekjiil).text.toString().trim())
                            stationAdapter.setStations(stationNames)
                    }
                } else {
                    findViewById<LinearLayout>(R.id.buwuj_wpey).visibility  = View.VISIBLE
                    findViewById<RecyclerView>(R.id.sxfpa_haqs_jrqihnn).visibility  = View.GONE
                    findViewById<MapView>(R.id.rjuq_qpiego_zutcx).visibility  = View.GONE
                }
            } else {
                ToastUtil.showToast("对不起，没有搜索到相关数据！")
            }
        } else {
            ToastUtil.showToast("线路查找失败，错误码为:$rCode")
        }
    }

    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, rCode: Int) {}

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, rCode: Int) {}

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, rCode: Int) {}

    /**
     * Pending draw callbacks are dropped so that drawBusLine cannot reach the map after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        drawHandler.removeCallbacksAndMessages(null)
        mapView!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView!!.onSaveInstanceState(outState)
    }

    /**
     * Sends an async bus route query for cityCode, and the answer arrives in onBusRouteSearched;
     * other route types are ignored.
     */
    fun searchRoute(
        routeType: Int,
        mode: Int,
        startPoint: LatLonPoint,
        endPoint: LatLonPoint,
    ) {
        if (routeType == busRouteMode) {
            val fromAndTo = FromAndTo(startPoint, endPoint)
            val query = BusRouteQuery(fromAndTo, mode, cityCode, 0)
            // routeSearch is dereferenced with !!, so it must have been created in
            // initMapAndSearch before the line result arrives.
            routeSearch!!.calculateBusRouteAsyn(query)
        }
    }

    /**
     * The query is stored in busLineQuery before the search starts so that the callback can match
     * it. If an AMapException is thrown, only its stack trace is printed and no callback follows.
     */
    fun searchBusLine() {
        busLineQuery = BusLineQuery(busLineId, SearchType.BY_LINE_ID, cityCode)
        val busLineSearch: BusLineSearch
        try {
            busLineSearch = BusLineSearch(this, busLineQuery)
            busLineSearch.setOnBusLineSearchListener(this)
            busLineSearch.searchBusLineAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    /**
     * The RouteSearch is created before searchBusLine because the line callback leads straight
     * into searchRoute.
     */
    fun initMapAndSearch() {
        if (aMap == null) {
            aMap = mapView!!.map
            setMapListeners()
        }
        try {
            routeSearch = RouteSearch(this)
            routeSearch!!.setRouteSearchListener(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
        searchBusLine()
    }

    /**
     * Returning false leaves the marker click to the map's default handling.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return false
    }

    /**
     * Both info-window methods return null, so no custom view is supplied for any marker.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        return null
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    fun setMapListeners() {
        aMap!!.setOnMarkerClickListener(this)
        aMap!!.setInfoWindowAdapter(this)
    }

    /**
     * Sets the header from the line item and then plans a route between the ends of its direction
     * coordinates.
     */
    fun showBusLineInfo(currentBusLine: BusLineItem, routeMode: Int) {

        try {
            // Keeps only the text before the first "(", so "X(Y)" shows as "X".
            findViewById<TextView>(R.id.dwnxbu_eomuhby_inixsv).text = currentBusLine.busLineName.split("(")[0]
        } catch (e: java.lang.Exception) {
            findViewById<TextView>(R.id.dwnxbu_eomuhby_inixsv).text = currentBusLine.busLineName
        }

        findViewById<AppCompatTextView>(R.id.azoa_xmqjoab_qilvfj).text = currentBusLine.originatingStation
        findViewById<AppCompatTextView>(R.id.qvmx_ekjiil).text = currentBusLine.terminalStation
        val coordinates = currentBusLine.directionsCoordinates
        // With no coordinates no route search starts, and the station list stays empty.
        if (coordinates.size > 0) {
            val startPoint = coordinates[0]
            val endPoint = coordinates[coordinates.size - 1]
            searchRoute(busRouteMode, 0, startPoint, endPoint)
        }
    }

    /**
     * The ad layer is attached to the RelativeLayout R.id.vxudfm_qnuol_giwqij and then loaded.
     */
    override fun initAdView() {
        AdLayer.attach(this, findViewById<RelativeLayout>(R.id.vxudfm_qnuol_giwqij)!!)
        AdLayer.load(this)
    }

    /**
     * Reads the intent, sets the favorite icon, creates the map and starts the search, then wires
     * the list and the two buttons.
     */
    override fun setupPage(savedInstanceState: Bundle?) {
        SpUtil.put("isFirst", true)
        SpUtil.put("isFirst1", true)
        findViewById<ImageView>(R.id.gdpzzy_kkjj_wtycfhg).setOnClickListener { v: View? -> onBackClicked(v) }
        attachBanner(findViewById(R.id.xtepcya_vjzc_cujrj))


        busLineId = intent.getStringExtra("busLineId")
        cityCode = intent.getStringExtra("cityCode")
        println("传过来数据busLineId" + busLineId + "----cityCode" + cityCode)
        // A null id or city code is passed as "" to the favorite check.
        isFavorite = FavoriteRepo.checkFavorite(cityCode ?: "", busLineId ?: "")
        if (isFavorite) {
            findViewById<AppCompatImageView>(R.id.eqtyoj_fnmc).setImageResource(R.drawable.vwmtyn_wvuhb_gyquct_i)
        } else {
            findViewById<AppCompatImageView>(R.id.eqtyoj_fnmc).setImageResource(R.drawable.vwmtyn_wvuhb_nxcxpr_i)
        }
        mapView = findViewById<View>(R.id.rjuq_qpiego_zutcx) as MapView
        // The MapView needs onCreate with the saved state before its map is read in
        // initMapAndSearch.
        mapView!!.onCreate(savedInstanceState)
        initMapAndSearch()

        // The station list scrolls horizontally and shares stationAdapter with the route callback.
        findViewById<RecyclerView>(R.id.sxfpa_haqs_jrqihnn).layoutManager  = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.sxfpa_haqs_jrqihnn).adapter =stationAdapter
        ClickHelper.bindClick(findViewById(R.id.cqot_vraaivb),object :ClickHelper.OnClickCallback{
            override fun onClick() {
                this@BusLineDetailActivity.runAfterAd {
                    // Swap the direction: exchange the end stations and reverse the station list
                    if (stationNames.size > 0) {
                        // After a swap the header and list show the reverse direction. For
                        // example, [A, B, C, D] gives start D, end A and list [D, C, B, A]. A
                        // second swap restores the order.
                        findViewById<AppCompatTextView>(R.id.azoa_xmqjoab_qilvfj).text = stationNames[stationNames.size - 1]

                        findViewById<AppCompatTextView>(R.id.qvmx_ekjiil).text = stationNames[0]

                        stationNames = stationNames.reversed().toMutableList()

                        stationAdapter.setStations(stationNames)
                        findViewById<RecyclerView>(R.id.sxfpa_haqs_jrqihnn).smoothScrollToPosition(0)
                    }
                }
            }
        })

        ClickHelper.bindClick(findViewById(R.id.eqtyoj_fnmc),object :ClickHelper.OnClickCallback{
            override fun onClick() {
                this@BusLineDetailActivity.runAfterAdCheck(false){
                    // Runs inside the runAfterAdCheck(false) block, and the toast, icon and repo
                    // call follow the local flag.
                    if (this@BusLineDetailActivity.isFavorite) {
                        this@BusLineDetailActivity.isFavorite = false
                        ToastUtil.showToast("取消收藏成功")
                        findViewById<AppCompatImageView>(R.id.eqtyoj_fnmc).setImageResource(R.drawable.vwmtyn_wvuhb_nxcxpr_i)

                        // The favorite key is kept in favoriteKey, so favoriting again on this screen
                        // reuses it instead of creating a new remark.
                        favoriteKey =
                            FavoriteRepo.favoriteKey(cityCode.toString(), busLineId.toString())

                        FavoriteRepo.remove(
                            BusLineRecord(
                                busLineId = busLineId,
                                cityCode = cityCode
                            )
                        )

                        EventBus.getDefault().post(FavoriteChangedEvent())
                    } else {
                        this@BusLineDetailActivity.isFavorite = true
                        ToastUtil.showToast("收藏成功")
                        findViewById<AppCompatImageView>(R.id.eqtyoj_fnmc).setImageResource(R.drawable.vwmtyn_wvuhb_gyquct_i)
                        // An empty favoriteKey means the line was not unfavorited during this visit, so
                        // a new remark is made.
                        if (favoriteKey.isEmpty()) {
                            // The record copies the header TextViews, so after a swap the stored
                            // start and end follow the shown direction.
                            FavoriteRepo.add(
                                BusLineRecord(
                                    busType = findViewById<TextView>(R.id.dwnxbu_eomuhby_inixsv).text.toString(),
                                    busLineId = busLineId,
                                    startStation = findViewById<AppCompatTextView>(R.id.azoa_xmqjoab_qilvfj).text.toString(),
                                    endStation = findViewById<AppCompatTextView>(R.id.qvmx_ekjiil).text.toString(),
                                    cityCode = cityCode,
                                    remark = RemarkProvider.newRemark()
                                )
                            )
                        }else{
                            FavoriteRepo.add(
                                BusLineRecord(
                                    busType = findViewById<TextView>(R.id.dwnxbu_eomuhby_inixsv).text.toString(),
                                    busLineId = busLineId,
                                    startStation = findViewById<AppCompatTextView>(R.id.azoa_xmqjoab_qilvfj).text.toString(),
                                    endStation = findViewById<AppCompatTextView>(R.id.qvmx_ekjiil).text.toString(),
                                    cityCode = cityCode,
                                    remark = favoriteKey
                                )
                            )
                        }
                        // An event is posted after adding, just as after removing, so either
                        // change is broadcast on the default EventBus.
                        EventBus.getDefault().post(FavoriteChangedEvent())
                    }
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_bus_line_detail
}
