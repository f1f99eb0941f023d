package com.dorvedex.schedule.time

internal class ShowRemarkSheetAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        // Created once and reused; the listener is replaced on every open.
        if (dialog.remarkDialog == null) {
            dialog.remarkDialog = RemarkDialog(dialog.mContext)
        }
        val remark = dialog.remarkDialog!!
        remark.setListener(RemarkTextListener(dialog))
        remark.show(dialog.childFragmentManager)
    }
}
