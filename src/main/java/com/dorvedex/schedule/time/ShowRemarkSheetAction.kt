/*
 * Opens the remark dialog, which is created once and reused; each open attaches a listener that
 * puts the confirmed remark in the view and the schedule.
 */
package com.dorvedex.schedule.time

internal class ShowRemarkSheetAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        if (dialog.remarkDialog == null) {
            dialog.remarkDialog = RemarkDialog(dialog.mContext)
        }
        val remarkDialog = dialog.remarkDialog!!
        remarkDialog.setListener(RemarkTextListener(dialog))
        remarkDialog.show(dialog.childFragmentManager)
    }
}
