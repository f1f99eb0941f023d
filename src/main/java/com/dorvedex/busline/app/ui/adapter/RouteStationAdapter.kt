package com.dorvedex.busline.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sc.bus.kyushu.R

/**
 * The stations of a line in riding order, each with its number.
 */
class RouteStationAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.bus_item_station) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.bus_station_index, (holder.layoutPosition + 1).toString())
        holder.setText(R.id.bus_station_name, item)
    }

    fun setStations(stations: List<String>) = setList(stations)
}
