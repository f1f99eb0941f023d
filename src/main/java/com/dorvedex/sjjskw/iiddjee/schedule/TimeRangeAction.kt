package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.TimeRangeDialog

class TimeRangeAction(private val activity: ScheduleEditActivity) : () -> Unit {
    override fun invoke() {
        // The dialog opens on the schedule's current start, end and all-day values.
        val dialog = TimeRangeDialog(
            activity, 2, false, start = activity.scheduleModel!!.startMillis!!, end = activity.scheduleModel!!.endMillis!!,
            isAllDay = activity.scheduleModel!!.isAllDay)
        dialog.setOnSelectedListener(TimeRangeSelectedListener(activity))
        dialog.show(activity.supportFragmentManager)
    }
}
