package com.dorvedex.schedule.time

internal class ShowLoadingSheetAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        dialog.hideAllViews()
        dialog.displayMode = 0
        // With no scheduleInfo the chooser opens at 0L; it replaces whatever repeatChooser held.
        val dateChooser = TimeRangeDialog(
            dialog.hostContext,
            showTime = true,
            selectedTime = dialog.scheduleInfo?.timeMillis ?: 0L
        )
        dialog.repeatChooser = dateChooser
        dateChooser.setOnDismissListener(DismissCallback(dialog))
        dateChooser.setOnSelectedListener(DateRangeBinder(dialog))
        dateChooser.show(dialog.childFragmentManager)
    }
}
