package com.dorvedex.schedule.time

class DismissCallback(private val dialog: ScheduleEditDialog)
    : TimeRangeDialog.OnDismissListener {

    /**
     * Every dismissal sets display mode 1, whatever mode was active before.
     */
    override fun onDismiss() {
        dialog.setDisplayMode(1)
    }
}
