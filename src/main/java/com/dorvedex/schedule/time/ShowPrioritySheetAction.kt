/*
 * Opens the priority picker from the edit dialog: it hides the lists and keyboard, then shows a
 * single picker that is created on first use and reused afterwards.
 */
package com.dorvedex.schedule.time

internal class ShowPrioritySheetAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        dialog.hideLists()
        dialog.toggleKeyboard(0)
        if (dialog.priorityPicker == null) {
            dialog.priorityPicker = PriorityPickerDialog(dialog.mContext)
        }

        val picker = dialog.priorityPicker!!
        // Listeners are attached again on every open; dismissing the picker calls
        // toggleKeyboard(1), which undoes the hide above.
        picker.setDismissListener(PriorityDismissListener(dialog))
        picker.setOptionListener(PriorityStatusListener(dialog))
        picker.show(dialog.childFragmentManager)

        // Preselects the stored priority after show(); throws if the dialog's schedule is null.
        dialog.priorityPicker!!.setSelectedIndex(dialog.schedule!!.priorityleve)
    }
}
