package com.dorvedex.sjjskw.iiddjee.schedule

import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import core.data.local.entity.SettingsHolder
import core.model.schedule.item.detail.bean.ScheduleUpdateEvent
import core.model.schedule.item.detail.bean.SubItem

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
        (owner.futureSchedules[position] as SettingsHolder).done =
            !(owner.futureSchedules[position] as SettingsHolder).done
        val jsonObj = (owner.futureSchedules[position] as SettingsHolder).subItemsJson
        if (!jsonObj.isNullOrEmpty()) {
            val gson = Gson()
            val type = ScheduleUpdateListType().type
            // The type token makes Gson build SubItem elements for the list.
            val list: List<SubItem>? = gson.fromJson(
                (owner.futureSchedules[position] as SettingsHolder).subItemsJson,
                type
            )
            if (list != null && !list.isEmpty()) {
                for (i in list.indices) {
                    list[i].isChecked =
                        (owner.futureSchedules[position] as SettingsHolder).done
                }
            }
            (owner.futureSchedules[position] as SettingsHolder).subItemsJson =
                gson.toJson(list)
        }
        // The save is tagged "update_schedule", the same key the observer below waits for.
        owner.timeOption.updateSchedule(
            owner.futureSchedules[position] as SettingsHolder,
            "update_schedule"
        )
        // Posts the update event only for a result carrying the same key as the save.
        owner.timeOption.keyEventResult.observe(owner.requireActivity()) { key ->
            if (key == "update_schedule") {
                EventBus.getDefault().post(ScheduleUpdateEvent.of("update_schedule"))
            }
        }
    }
}
