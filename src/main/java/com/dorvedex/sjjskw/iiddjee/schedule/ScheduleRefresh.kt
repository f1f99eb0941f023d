/*
 * Toggles one timed schedule's completion and makes its JSON-stored sub-tasks follow the new
 * state. invoke saves the schedule through the fragment's view model with the tag
 * "update_schedule" and then observes keyEventResult. When that tag comes back, the companion
 * posts a ScheduleUpdateEvent on the default EventBus.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import core.data.source.local.model.bean.SubTask
import com.planner.module.core.data.event.ScheduleUpdateEvent
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class ScheduleRefresh(
    private val calendarFragment: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {

    companion object {
        fun onScheduleUpdateEvent(message: String) {
            // Other messages are ignored.
            if (message == "update_schedule") {
                EventBus.getDefault().post(ScheduleUpdateEvent.obtain("update_schedule"))
            }
        }
    }

    override fun invoke() {
        // Does nothing for an empty list, and position must index it.
        if (calendarFragment.timedSchedules != null && calendarFragment.timedSchedules.size > 0) {
            // 切换 Schedule 的完成状态
            calendarFragment.timedSchedules.get(position).isComplate = !calendarFragment.timedSchedules.get(position).isComplate
            // Schedules with no child JSON skip to saving, so only the flag changes.
            if(!calendarFragment.timedSchedules.get(position).childTasks.isNullOrEmpty()) {
                val gson = Gson()
                val type = ScheduleSaveListType().type
                val subTasks = gson.fromJson<MutableList<*>>(
                    calendarFragment.timedSchedules.get(position).childTasks,
                    type
                ) as MutableList<SubTask>?

                // 子项的勾选状态跟随 Schedule 的完成状态
                if (subTasks != null) {
                    if (subTasks.size > 0) {
                        for (i in subTasks.indices) {
                            // Reads isComplate after the toggle, so every sub-item takes the new
                            // state.
                            subTasks[i].checked = calendarFragment.timedSchedules.get(position).isComplate
                        }
                    }
                }
                // Written back before saving. For example, a schedule going from incomplete to
                // complete stores every sub-task with checked true.
                calendarFragment.timedSchedules.get(position).childTasks = gson.toJson(subTasks)
            }

            // 更新 Schedule
            calendarFragment.mViewModel.updateSchedule(calendarFragment.timedSchedules.get(position), "update_schedule")
            // 订阅事件
            calendarFragment.mViewModel.keyEventResult.observe(calendarFragment.requireActivity(), {
                onScheduleUpdateEvent(it)
            })
        }
    }

}
