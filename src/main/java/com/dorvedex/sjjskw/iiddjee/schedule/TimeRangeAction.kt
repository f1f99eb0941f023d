/*
 * Opens a time range dialog preset with the schedule's current range and passes the choice to
 * TimeRangeSelectedListener.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.TimeRangeDialog

class TimeRangeAction(private val activity: ScheduleEditActivity) : () -> Unit {
    override fun invoke() {
        // The start and end times are force-unwrapped, so both must be set before invoke.
        val dialog = TimeRangeDialog(
            activity, 2, false, startDayTime = activity.scheduleModel!!.startDayTime!!, endDayTime = activity.scheduleModel!!.endDayTime!!,
            allDay = activity.scheduleModel!!.isAllDay)
        dialog.setOnSelectedListener(TimeRangeSelectedListener(activity))
        dialog.show(activity.supportFragmentManager)
    }
}
