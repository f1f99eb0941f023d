package com.dorvedex.sjjskw.iiddjee.schedule

import core.data.common.common.calendar.bean.ReportData
import com.dorvedex.schedule.time.TimeRangeDialog

class TimeRangeSelectedListener(private val activity: ScheduleEditActivity) : TimeRangeDialog.OnSelectedListener {
    override fun onSelected(result: ReportData) {
        // This must run before the model is overwritten below, or the two values would always
        // match.
        if (activity.scheduleModel!!.isAllDay != result.isAllDay) {
            activity.resetReminder()
        }

        activity.scheduleModel!!.startDayTime = result.startDayTime
        activity.scheduleModel!!.endDayTime = result.endDayTime
        activity.scheduleModel!!.isAllDay = result.isAllDay

        activity.updateDateLabel()
        activity.updateEndLabel()
    }
}
