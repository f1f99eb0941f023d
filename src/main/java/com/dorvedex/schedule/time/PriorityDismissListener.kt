package com.dorvedex.schedule.time

/**
 * Sets displayMode back to 1, undoing the 0 set when the picker opened.
 */
internal class PriorityDismissListener(private val dialog: ScheduleEditDialog) :
    PriorityPickerDialog.OnDismissListener {

    override fun onDismiss() {
        dialog.displayMode = 1
    }
}
