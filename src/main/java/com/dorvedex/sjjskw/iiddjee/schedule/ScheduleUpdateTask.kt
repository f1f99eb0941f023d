package com.dorvedex.sjjskw.iiddjee.schedule

import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import com.planner.module.core.data.event.ScheduleUpdateEvent
import core.data.source.local.model.bean.SubTask

/**
 * Flips the done state of the all-day schedule at position and saves it; position must index
 * allDaySchedules.
 */
class ScheduleUpdateTask(
    private val owner: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // Returns early when there is no all-day schedule to toggle.
        if (owner.allDaySchedules == null || owner.allDaySchedules.isEmpty()) {
            return
        }
        // Toggle the item's done state and carry it over to every sub-item
        owner.allDaySchedules[position].isComplate =
            !owner.allDaySchedules[position].isComplate
        val childTasks = owner.allDaySchedules[position].childTasks
        if (!childTasks.isNullOrEmpty()) {
            val gson = Gson()
            val type = ScheduleUpdateListType().type
            // The type token makes Gson build SubTask elements for the list.
            val subTasks: List<SubTask>? = gson.fromJson(
                owner.allDaySchedules[position].childTasks,
                type
            )
            if (subTasks != null && !subTasks.isEmpty()) {
                for (i in subTasks.indices) {
                    subTasks[i].checked =
                        owner.allDaySchedules[position].isComplate
                }
            }
            owner.allDaySchedules[position].childTasks =
                gson.toJson(subTasks)
        }
        // The save is tagged "update_schedule", the same key the observer below waits for.
        owner.mViewModel.updateSchedule(
            owner.allDaySchedules[position],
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
