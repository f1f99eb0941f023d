/*
 * Shows the activity's reminder time dialog, creating it once and reusing it afterwards. A
 * ReminderListener writes the chosen time back, and the dialog starts on the schedule's current
 * all-day flag and reminder time.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.ScheduleTimeDialog

class ReminderSetupAction(private val activity: ScheduleEditActivity) : () -> Unit {
  override fun invoke() {
    if (activity.reminderDialog == null) {
      activity.reminderDialog = ScheduleTimeDialog(activity)
    }
    // A new listener replaces the old one on each call.
    activity.reminderDialog!!.setOnTimeSelectedListener(ReminderListener(activity))

    activity.reminderDialog!!.show(activity.supportFragmentManager)

    // scheduleModel must be non-null here, or the !! calls throw; no reminder type counts as 0.
    activity.reminderDialog!!.applySelection(
        activity.scheduleModel!!.isAllDay,
        activity.scheduleModel!!.remindHourTime,
        activity.scheduleModel!!.remindMineTime,
        activity.scheduleModel!!.remindType ?: 0
    )
  }
}
