/*
 * Works as a no-argument callback; invoking it opens the edit dialog's project picker.
 */
package com.dorvedex.schedule.time

class ShowProjectPickerAction(
    private val dialog: ScheduleEditDialog) :
    () -> Unit {

    override fun invoke() {
        dialog.showProjectPicker()
    }
}
