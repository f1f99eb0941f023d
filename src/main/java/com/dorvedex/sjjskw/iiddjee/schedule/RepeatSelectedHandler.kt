/*
 * Receives the option picked in RepeatPickerDialog, writes its index and text into the activity's
 * scheduleModel, then refreshes the repeat label.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.RepeatPickerDialog

class RepeatSelectedHandler(val activity : ScheduleEditActivity) : RepeatPickerDialog.OnRepeatSelectedListener{
    override fun onOptionSelected(repeatContent: String, selectedIndex: Int) {
        activity.scheduleModel!!.repeatType = selectedIndex
        activity.scheduleModel!!.repeatContent = repeatContent
        activity.updateRepeatLabel()
    }

}
