package com.dorvedex.schedule.time

internal class ShowPrioritySheetAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        dialog.hideLists()
        dialog.toggleKeyboard(0)
        // Created once and reused; the listeners are attached again on every open.
        if (dialog.dateSelector == null) {
            dialog.dateSelector = PriorityPickerDialog(dialog.mContext)
        }

        val scheduleFront = dialog.dateSelector!!
        scheduleFront.setDismissListener(PriorityDismissListener(dialog))
        scheduleFront.setOptionListener(PriorityStatusListener(dialog))
        scheduleFront.show(dialog.childFragmentManager)

        // Preselects the stored priority after show(); throws if dateInfo is null.
        dialog.dateSelector!!.setSelectedIndex(dialog.dateInfo!!.priorityleve)
    }
}
