/*
 * Runs the bus tab from three sources: FavoriteRepo fills the favourites list, LocationUtils feeds
 * the city label and the search screen's city code, and EventBus reports favourite changes.
 * initView wires the list and buttons, fills the list once, subscribes to EventBus and to the
 * location observer, and then asks for a new fix. onFinish, which BaseFragment runs from
 * onDestroy, drops both subscriptions.
 */
package com.dorvedex.busline.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.common.core.busline.model.BusLineBean
import app2.module.core.core.location.data.LocationUtils
import com.dorvedex.bus.main.ui.adapter.BusLineAdapter
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseFragment
import com.sc.bus.kyushu.R
import core.data.kit.kit.bus.module.FavoriteChangedEvent
import core.data.kit.kit.bus.repo.FavoriteRepo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Observable
import java.util.Observer

/**
 * The bus tab: the city of the current location fix, the line search entry for that city, and the
 * favourite lines, each opening its detail.
 */
class BusHomeFragment : BaseFragment(), Observer {
    private val adapter = BusLineAdapter()

    override fun getLayoutId() = R.layout.bus_fragment_home

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.bus_home_favorites)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The detail screen gets the line as two extras, busLineId and cityCode, both taken from
        // the tapped bean.
        adapter.setOnItemClick { bean: BusLineBean ->
            startActivity(Intent(requireContext(), BusLineDetailActivity::class.java)
                .putExtra("busLineId", bean.busLineId).putExtra("cityCode", bean.cityCode))
        }
        requireView().findViewById<View>(R.id.bus_home_search).setOnClickListener {
            // The city code is read when the button is tapped, so it is whatever the latest fix
            // left in locationInfo.
            startActivity(Intent(requireContext(), BusLineSearchActivity::class.java)
                .putExtra("cityCode", LocationUtils.instance.locationInfo.code))
        }
        showFavorites()
        EventBus.getDefault().register(this)
        // The observer is added before restartLocation, so the fix that call brings reaches
        // update.
        LocationUtils.instance.registerObserver(this)
        LocationUtils.instance.restartLocation()
    }

    /** The location provider has a new fix (state 1) or failed. */
    override fun update(o: Observable?, arg: Any?) {
        val info = LocationUtils.instance.locationInfo
        // State 1 shows the fix's city; any other state shows bus_locate_failed. With no view, the
        // ?. chain skips the update.
        view?.findViewById<TextView>(R.id.bus_home_city)?.text = if (info.state == 1) info.city else getString(R.string.bus_locate_failed)
    }

    @Subscribe
    fun onFavoriteChanged(event: FavoriteChangedEvent) = showFavorites()

    private fun showFavorites() = adapter.setData(FavoriteRepo.all().map {
        BusLineBean(it.busType, it.busLineId, it.startStation, it.endStation, it.cityCode)
    })

    override fun onFinish() {
        EventBus.getDefault().unregister(this)
        LocationUtils.instance.deleteObserver(this)
    }
}
