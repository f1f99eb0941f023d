package com.dorvedex.schedule.time

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sc.bus.kyushu.R
import common.widget.recycler.adapter.base.listener.NumericWheelAdapter

class ChildClickListener(
    private val dialog: ScheduleEditDialog) :
    NumericWheelAdapter {

    /**
     * Only the htcbrv child removes an item, and position indexes photoPaths directly, so it must
     * match the adapter's order.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.htcbrv) {
            val paths = dialog.photoPaths
            if (paths != null) {
                paths.removeAt(position)
                // Removing the last photo hides the count and list and resets the image; otherwise
                // the count shows what remains.
                if (paths.size == 0) {
                    (dialog.findCachedViewById(R.id.jestoby_kzbhua_heoh) as TextView).visibility = View.GONE
                    (dialog.findCachedViewById(R.id.mnzow_vkohhrk_ritt) as RecyclerView).visibility = View.GONE
                    (dialog.findCachedViewById(R.id.dhfhccu_bdnhklc) as ImageView).setImageResource(R.mipmap.lclz_drkymag)
                } else {
                    (dialog.findCachedViewById(R.id.jestoby_kzbhua_heoh) as TextView).text = paths.size.toString()
                }
            }
            // Runs even when photoPaths is null.
            dialog.tagHelper.notifyDataSetChanged()
        }
    }
}
