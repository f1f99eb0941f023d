/*
 * Binds BusLineBean rows into bus_item_line through BaseQuickAdapter. convert fills each row,
 * setData replaces the whole list, and setOnItemClick turns the library's position-based click
 * into a call with the tapped bean.
 */
package com.dorvedex.bus.main.ui.adapter

import app.feature.common.core.busline.model.BusLineBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sc.bus.kyushu.R

/**
 * Lists bus lines (name, origin → terminal); a tap hands the line to the click block.
 */
class BusLineAdapter : BaseQuickAdapter<BusLineBean, BaseViewHolder>(R.layout.bus_item_line) {

    override fun convert(holder: BaseViewHolder, item: BusLineBean) {
        holder.setText(R.id.bus_line_name, item.busLineName)
        // Both ends are joined into one string, e.g. origin A and terminal B give "A → B".
        holder.setText(R.id.bus_line_ends, "${item.originatingStation} → ${item.terminalStation}")
    }

    fun setData(beans: List<BusLineBean>) = setList(beans)

    fun setOnItemClick(block: (BusLineBean) -> Unit) = setOnItemClickListener { _, _, position -> block(getItem(position)) }
}
