package com.dorvedex.sjjskw.iiddjee.schedule

import core.data.source.local.model.bean.SubTask
import com.planner.module.core.data.event.ScheduleUpdateEvent
import com.lorvinex.cnjdkd.psdjke.Schedule
import com.google.gson.Gson
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus

/**
 * Zero-argument callback for one row. It flips that schedule's done state, syncs its sub-items and
 * saves it.
 */
class ScheduleRefresh(
    private val calendarFragment: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {

    companion object {
        /**
         * Only the "update_schedule" message is reposted on EventBus; any other value is ignored.
         */
        fun onScheduleUpdateEvent(message: String) {
            if (message == "update_schedule") {
                EventBus.getDefault().post(ScheduleUpdateEvent.obtain("update_schedule"))
            }
        }
    }

    override fun invoke() {
        // A null or empty list leaves everything unchanged, so nothing is saved or observed.
        if (calendarFragment.todaySchedules != null && calendarFragment.todaySchedules.size > 0) {
            // 切换 Schedule 的完成状态
            (calendarFragment.todaySchedules.get(position) as Schedule).isComplate = !(calendarFragment.todaySchedules.get(position) as Schedule).isComplate
            // Null or empty sub-item JSON skips the rewrite.
            if(!(calendarFragment.todaySchedules.get(position) as Schedule).childTasks.isNullOrEmpty()) {
                val jsonToMapValues = Gson()
                val type = ScheduleSaveListType().type
                val readArrayFromJson = jsonToMapValues.fromJson<MutableList<*>>(
                    (calendarFragment.todaySchedules.get(position) as Schedule).childTasks,
                    type as Type
                ) as MutableList<SubTask>?

                // 子项的勾选状态跟随 Schedule 的完成状态
                if (readArrayFromJson != null) {
                    if (readArrayFromJson.size > 0) {
                        for (i in readArrayFromJson.indices) {
                            // Reads isComplate after the toggle, so every sub-item takes the new
                            // state.
                            readArrayFromJson[i].checked = (calendarFragment.todaySchedules.get(position) as Schedule).isComplate
                        }
                    }
                }
                (calendarFragment.todaySchedules.get(position) as Schedule).childTasks = jsonToMapValues.toJson(readArrayFromJson)
            }

            // 更新 Schedule
            calendarFragment.mViewModel.updateSchedule((calendarFragment.todaySchedules.get(position) as Schedule), "update_schedule")
            // 订阅事件
            calendarFragment.mViewModel.keyEventResult.observe(calendarFragment.requireActivity(), {
                onScheduleUpdateEvent(it)
            })
        }
    }

}
