/*
 * Writes a range chosen in the dialog back into the schedule, then refreshes the date and time
 * labels.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import core.data.common.common.calendar.bean.DateRangeHolder
import com.dorvedex.schedule.time.TimeRangeDialog

class TimeRangeSelectedListener(private val activity: ScheduleEditActivity) : TimeRangeDialog.OnSelectedListener {
    override fun onSelected(result: DateRangeHolder) {
        // The stored all-day flag is read before it is overwritten below, so a switch in either
        // direction resets the reminder.
        if (activity.scheduleModel!!.isAllDay != result.isAllDay) {
            activity.resetReminder()
        }

        activity.scheduleModel!!.startDayTime = result.startDayTime
        activity.scheduleModel!!.endDayTime = result.endDayTime
        activity.scheduleModel!!.isAllDay = result.isAllDay

        activity.updateDateLabel()
        activity.updateTimeLabel()
    }
}
