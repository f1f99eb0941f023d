package com.dorvedex.sjjskw.iiddjee.schedule

import app.common.core.base.support.model.NoteItem
import app.common.core.base.support.model.ScheduleEvents
import app.schedule.data.db.ScheduleItem
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus

/**
 * Zero-argument callback for one row. It flips that schedule's done state, syncs its sub-items and
 * saves it.
 */
class ScheduleRefresh(
    private val calendarFragment: ScheduleCalendarFragment,
    private val position: Int
) : Lambda<Unit>(0), () -> Unit {

    companion object {
        /**
         * Only the "update_schedule" message is reposted on EventBus; any other value is ignored.
         */
        fun onScheduleUpdateEvent(message: String) {
            if (message == "update_schedule") {
                EventBus.getDefault().post(ScheduleEvents.event("update_schedule"))
            }
        }
    }

    override fun invoke() {
        // A null or empty list leaves everything unchanged, so nothing is saved or observed.
        if (calendarFragment.schedules != null && calendarFragment.schedules.size > 0) {
            // 切换 Schedule 的完成状态
            (calendarFragment.schedules.get(position) as ScheduleItem).isDone = !(calendarFragment.schedules.get(position) as ScheduleItem).isDone
            // Null or empty sub-item JSON skips the rewrite.
            if(!(calendarFragment.schedules.get(position) as ScheduleItem).getSubItemsJson().isNullOrEmpty()) {
                val jsonToMapValues = Gson()
                val type = ScheduleSaveListType().type
                val readArrayFromJson = jsonToMapValues.fromJson<MutableList<*>>(
                    (calendarFragment.schedules.get(position) as ScheduleItem).getSubItemsJson(),
                    type as Type
                ) as MutableList<NoteItem>?

                // 子项的勾选状态跟随 Schedule 的完成状态
                if (readArrayFromJson != null) {
                    if (readArrayFromJson.size > 0) {
                        for (i in readArrayFromJson.indices) {
                            // Reads isDone after the toggle, so every sub-item takes the new
                            // state.
                            readArrayFromJson[i].checked = (calendarFragment.schedules.get(position) as ScheduleItem).isDone
                        }
                    }
                }
                (calendarFragment.schedules.get(position) as ScheduleItem).setSubItemsJson(jsonToMapValues.toJson(readArrayFromJson))
            }

            // 更新 Schedule
            calendarFragment.viewModel.updateSchedule((calendarFragment.schedules.get(position) as ScheduleItem), "update_schedule")
            // 订阅事件
            calendarFragment.viewModel.keyEventResult.observe(calendarFragment.requireActivity(), {
                onScheduleUpdateEvent(it)
            })
        }
    }

}
