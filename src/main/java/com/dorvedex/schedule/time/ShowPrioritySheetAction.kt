package com.dorvedex.schedule.time

internal class ShowPrioritySheetAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        dialog.hideAllViews()
        dialog.displayMode = 0
        // Created once and reused; the listeners are attached again on every open.
        if (dialog.dateSelector == null) {
            dialog.dateSelector = PriorityPickerDialog(dialog.hostContext)
        }

        val scheduleFront = dialog.dateSelector!!
        scheduleFront.setOnDismissListener(PriorityDismissListener(dialog))
        scheduleFront.setOnOptionSelectedListener(PriorityStatusListener(dialog))
        scheduleFront.show(dialog.childFragmentManager)

        // Preselects the stored priority after show(); throws if dateInfo is null.
        dialog.dateSelector!!.selectedIndex = dialog.dateInfo!!.priority
    }
}
