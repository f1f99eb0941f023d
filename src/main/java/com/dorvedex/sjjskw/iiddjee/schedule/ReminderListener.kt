package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.ScheduleTimeDialog

class ReminderListener(private val activity: ScheduleEditActivity) : ScheduleTimeDialog.OnTimeSelectedListener {
  override fun onTimeSelected(remindContent: String, index: Int, title: String?, time: String?) {
    // The index is always stored; for index 7 or above the earlier title and time are kept.
    activity.scheduleModel!!.remindType = index
    // Only options below index 7 carry a title and time
    if (index < 7) {
      activity.scheduleModel!!.remindHourTime = title
      activity.scheduleModel!!.remindMineTime = time
    }
    activity.refreshReminderLabelOf()
  }
}
