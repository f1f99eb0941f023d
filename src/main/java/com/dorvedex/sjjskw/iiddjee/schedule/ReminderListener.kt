package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.ScheduleTimeDialog

class ReminderListener(private val activity: ScheduleEditActivity) : ScheduleTimeDialog.OnTimeSelectedListener {
  override fun onTimeSelected(remindContent: String, index: Int, hour: String?, minute: String?) {
    // The index is always stored; for index 7 or above the earlier hour and minute are kept.
    activity.scheduleModel!!.remindType = index
    // Only options below index 7 carry an hour and minute
    if (index < 7) {
      activity.scheduleModel!!.remindHourTime = hour
      activity.scheduleModel!!.remindMineTime = minute
    }
    activity.refreshReminderLabel()
  }
}
