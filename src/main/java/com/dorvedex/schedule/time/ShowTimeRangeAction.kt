/*
 * Opens the time range chooser from ScheduleEditDialog. It closes the dialog's lists and keyboard,
 * then builds a type 1 TimeRangeDialog that starts at the selected day. It stores that dialog in
 * timeRangeDialog and wires its dismiss and selection listeners before showing it.
 */
package com.dorvedex.schedule.time

internal class ShowTimeRangeAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        dialog.hideLists()
        dialog.toggleKeyboard(0)
        // With no selectedDay the chooser opens at 0L; it replaces whatever timeRangeDialog held.
        val rangeDialog = TimeRangeDialog(
            dialog.mContext,
            type = 1,
            startDayTime = dialog.selectedDay?.timeInMillis ?: 0L
        )
        dialog.timeRangeDialog = rangeDialog
        rangeDialog.setOnDismissListener(TimeRangeDismissListener(dialog))
        rangeDialog.setOnSelectedListener(DateRangeBinder(dialog))
        rangeDialog.show(dialog.childFragmentManager)
    }
}
