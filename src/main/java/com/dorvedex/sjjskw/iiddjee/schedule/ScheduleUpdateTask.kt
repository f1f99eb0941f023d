package com.dorvedex.sjjskw.iiddjee.schedule

import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import com.lorvinex.cnjdkd.psdjke.Schedule
import com.planner.module.core.data.event.ScheduleUpdateEvent
import core.data.source.local.model.bean.SubTask

/**
 * Flips the done state of the future schedule at position and saves it; position must index
 * futureSchedules.
 */
class ScheduleUpdateTask(
    private val owner: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // Returns early when there is no future schedule to toggle.
        if (owner.futureSchedules == null || owner.futureSchedules.isEmpty()) {
            return
        }
        // Toggle the item's done state and carry it over to every sub-item
        (owner.futureSchedules[position] as Schedule).isComplate =
            !(owner.futureSchedules[position] as Schedule).isComplate
        val jsonObj = (owner.futureSchedules[position] as Schedule).childTasks
        if (!jsonObj.isNullOrEmpty()) {
            val gson = Gson()
            val type = ScheduleUpdateListType().type
            // The type token makes Gson build SubTask elements for the list.
            val list: List<SubTask>? = gson.fromJson(
                (owner.futureSchedules[position] as Schedule).childTasks,
                type
            )
            if (list != null && !list.isEmpty()) {
                for (i in list.indices) {
                    list[i].checked =
                        (owner.futureSchedules[position] as Schedule).isComplate
                }
            }
            (owner.futureSchedules[position] as Schedule).childTasks =
                gson.toJson(list)
        }
        // The save is tagged "update_schedule", the same key the observer below waits for.
        owner.mViewModel.updateSchedule(
            owner.futureSchedules[position] as Schedule,
            "update_schedule"
        )
        // Posts the update event only for a result carrying the same key as the save.
        owner.mViewModel.keyEventResult.observe(owner.requireActivity()) { key ->
            if (key == "update_schedule") {
                EventBus.getDefault().post(ScheduleUpdateEvent.obtain("update_schedule"))
            }
        }
    }
}
