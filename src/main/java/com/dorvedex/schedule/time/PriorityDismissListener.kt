package com.dorvedex.schedule.time

/**
 * Shows the keyboard again, undoing toggleKeyboard(0) when the picker opened.
 */
internal class PriorityDismissListener(private val dialog: ScheduleEditDialog) :
    PriorityPickerDialog.OnDismissListener {

    override fun onDismiss() {
        dialog.toggleKeyboard(1)
    }
}
