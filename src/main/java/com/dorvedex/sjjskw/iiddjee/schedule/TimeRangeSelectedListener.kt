package com.dorvedex.sjjskw.iiddjee.schedule

import app.ui.common.common.schedule.entity.ReportData
import com.dorvedex.schedule.time.TimeRangeDialog

class TimeRangeSelectedListener(private val activity: ScheduleEditActivity) : TimeRangeDialog.OnSelectedListener {
    override fun onSelected(result: ReportData) {
        // This must run before the model is overwritten below, or the two values would always
        // match.
        if (activity.scheduleModel!!.isAllDay != result.isAllDay) {
            activity.updateEndLabelOf(activity)
        }

        activity.scheduleModel!!.startMillis = result.startMillis
        activity.scheduleModel!!.endMillis = result.endMillis
        activity.scheduleModel!!.isAllDay = result.isAllDay

        activity.updateDateLabelOf(activity)
        // Reminders are reset after every selection, even if the times did not change.
        activity.resetReminderOf(activity)
    }
}
