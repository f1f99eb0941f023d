/*
 * Adds a subtask typed into the edit activity's input field to its subItems list. Blank input and
 * a full list are rejected with a toast. Otherwise the field is cleared and the completion count
 * and adapter are refreshed.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import android.widget.EditText
import android.widget.Toast
import core.data.source.local.model.bean.SubTask
import com.sc.bus.kyushu.R

class AddSubItemAction(private val activity: ScheduleEditActivity) : () -> Unit {
    override fun invoke() {
        val newContent = activity.findViewById<EditText>(R.id.fwjo_zmyqrdq).text.toString().trim()
        if (newContent.isEmpty()) {
            Toast.makeText(activity, "请输入子任务内容", Toast.LENGTH_SHORT).show()
        } else if ((activity.subItems?.size ?: 0) == 10) {
            // A null list counts as 0 items, and the add is blocked only when the size equals 10.
            Toast.makeText(activity, "子任务最多可创建10条", Toast.LENGTH_SHORT).show()
        } else {
            if (activity.subItems == null) activity.subItems = mutableListOf()

            activity.subItems?.apply {
                // The new subtask takes its completion state from the schedule's isComplate, so
                // scheduleModel must be non-null here.
                add(SubTask(activity.findViewById<EditText>(R.id.fwjo_zmyqrdq).text.toString().trim(), activity.scheduleModel!!.isComplate))

                activity.findViewById<EditText>(R.id.fwjo_zmyqrdq).setText("")

                activity.updateCompletionCount()
                // The first item hands the list to the adapter; later additions
                // only refresh it.
                if (size == 1) {
                    activity.subItemAdapter.setNewData(this)
                } else {
                    activity.subItemAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
