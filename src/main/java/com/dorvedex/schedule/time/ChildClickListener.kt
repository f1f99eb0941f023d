package com.dorvedex.schedule.time

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sc.bus.kyushu.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ChildClickListener(
    private val dialog: ScheduleEditDialog) :
    OnItemChildClickListener {

    /**
     * Only the row's delete child removes an item, and position indexes subTasks directly, so it must
     * match the adapter's order.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.rightTextView) {
            val subTasks = dialog.subTasks
            if (subTasks != null) {
                subTasks.removeAt(position)
                // Removing the last sub-task hides the count and list and resets the image; otherwise
                // the count shows what remains.
                if (subTasks.size == 0) {
                    (dialog.findCachedViewById(R.id.jestoby_kzbhua_heoh) as TextView).visibility = View.GONE
                    (dialog.findCachedViewById(R.id.mnzow_vkohhrk_ritt) as RecyclerView).visibility = View.GONE
                    (dialog.findCachedViewById(R.id.dhfhccu_bdnhklc) as ImageView).setImageResource(R.mipmap.lclz_drkymag)
                } else {
                    (dialog.findCachedViewById(R.id.jestoby_kzbhua_heoh) as TextView).text = subTasks.size.toString()
                }
            }
            // Runs even when subTasks is null.
            dialog.subTaskAdapter.notifyDataSetChanged()
        }
    }
}
