package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.ScheduleTimeDialog

class ReminderSetupAction(private val activity: ScheduleEditActivity) : () -> Unit {
  override fun invoke() {
    // The dialog is created once and reused by later invocations.
    if (activity.timeDialog == null) {
      activity.timeDialog = ScheduleTimeDialog(activity)
    }
    val dialog = activity.timeDialog!!
    dialog.setOnTimeSelectedListener(ReminderListener(activity))

    activity.timeDialog!!.show(activity.supportFragmentManager)

    // reminderOption and its selectedIndex must be non-null here, or the !! calls throw.
    activity.timeDialog!!.applySelection(
        activity.reminderOption!!.isReminderEnabled,
        activity.reminderOption!!.remindTitle,
        activity.reminderOption!!.remindTime,
        activity.reminderOption!!.selectedIndex!!
    )
  }
}
