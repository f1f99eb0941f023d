package com.dorvedex.schedule.time

class TimeRangeDismissListener(private val dialog: ScheduleEditDialog)
    : TimeRangeDialog.OnDismissListener {

    /**
     * Every dismissal shows the keyboard again, whatever was open before.
     */
    override fun onDismiss() {
        dialog.toggleKeyboard(1)
    }
}
