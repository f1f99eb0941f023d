package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.RepeatPickerDialog

/**
 * Runs as a click action; it reuses a single RepeatPickerDialog stored on the activity.
 */
class ShowRepeatDialog(val activity: ScheduleEditActivity) : () -> Unit {
    override fun invoke() {
        if (activity.timeOption == null)
            activity.timeOption = RepeatPickerDialog(activity)
        // The listener is set again before each show, so the current activity always receives the
        // selection.
        activity.timeOption!!.setOptionListener(RepeatSelectedHandler(activity))
        activity.timeOption!!.show(activity.supportFragmentManager)
        // Called after show; scheduleModel must be non-null here, and no repeat type counts as 0.
        activity.timeOption!!.checkSelectedOption(activity.scheduleModel!!.repeatType ?: 0)
    }
}
