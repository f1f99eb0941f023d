package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.RepeatPickerDialog

/**
 * Runs as a click action; it reuses a single RepeatPickerDialog stored on the activity.
 */
class ShowRepeatDialog(val activity: ScheduleEditActivity) : () -> Unit {
    override fun invoke() {
        if (activity.repeatDialog == null)
            activity.repeatDialog = RepeatPickerDialog(activity)
        // The listener is set again before each show, so the current activity always receives the
        // selection.
        activity.repeatDialog!!.setOptionListener(RepeatSelectedHandler(activity))
        activity.repeatDialog!!.show(activity.supportFragmentManager)
        // Called after show; scheduleModel must be non-null here, and no repeat type counts as 0.
        activity.repeatDialog!!.checkSelectedOption(activity.scheduleModel!!.repeatType ?: 0)
    }
}
