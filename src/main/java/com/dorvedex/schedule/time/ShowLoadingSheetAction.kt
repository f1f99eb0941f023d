package com.dorvedex.schedule.time

internal class ShowLoadingSheetAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        dialog.hideLists()
        dialog.toggleKeyboard(0)
        // With no scheduleInfo the chooser opens at 0L; it replaces whatever repeatChooser held.
        val dateChooser = TimeRangeDialog(
            dialog.mContext,
            type = 1,
            startDayTime = dialog.scheduleInfo?.timeInMillis ?: 0L
        )
        dialog.repeatChooser = dateChooser
        dateChooser.setOnDismissListener(DismissCallback(dialog))
        dateChooser.setOnSelectedListener(DateRangeBinder(dialog))
        dateChooser.show(dialog.childFragmentManager)
    }
}
