package com.dorvedex.schedule.time

class DismissCallback(private val dialog: ScheduleEditDialog)
    : TimeRangeDialog.OnDismissListener {

    /**
     * Every dismissal shows the keyboard again, whatever was open before.
     */
    override fun onDismiss() {
        dialog.toggleKeyboard(1)
    }
}
