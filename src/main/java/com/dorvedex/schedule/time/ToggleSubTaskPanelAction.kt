package com.dorvedex.schedule.time

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.sc.bus.kyushu.R

class ToggleSubTaskPanelAction(
    private val dialog: ScheduleEditDialog) :
    () -> Unit {

    override fun invoke() {
        dialog.hideLists()
        // Toggles the panel on every call, whether or not any sub-tasks exist.
        if ((dialog.findCachedViewById(R.id.pfvj_qhwlbkm) as LinearLayout).visibility == View.GONE) {
            (dialog.findCachedViewById(R.id.pfvj_qhwlbkm) as LinearLayout).visibility = View.VISIBLE
        } else {
            (dialog.findCachedViewById(R.id.pfvj_qhwlbkm) as LinearLayout).visibility = View.GONE
        }
        // Without a sub-task list, only the panel toggle above takes effect.
        if (dialog.subTasks == null) {
            return
        }
        val subTasks = dialog.subTasks!!
        // An empty list leaves the recycler view untouched.
        if (subTasks.size > 0) {
            dialog.toggleKeyboard(0)
            // The adapter is bound only while the list is still hidden
            if ((dialog.findCachedViewById(R.id.mnzow_vkohhrk_ritt) as RecyclerView).visibility == View.GONE) {
                (dialog.findCachedViewById(R.id.mnzow_vkohhrk_ritt) as RecyclerView).adapter = dialog.subTaskAdapter
                // Each rebind installs a new ChildClickListener on subTaskAdapter.
                dialog.subTaskAdapter.setNewData(dialog.subTasks)
                dialog.subTaskAdapter.setOnItemChildClickListener(ChildClickListener(dialog))
            }
            (dialog.findCachedViewById(R.id.mnzow_vkohhrk_ritt) as RecyclerView).visibility = View.VISIBLE
        }
    }
}
