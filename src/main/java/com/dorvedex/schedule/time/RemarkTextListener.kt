package com.dorvedex.schedule.time

import android.widget.TextView
import com.sc.bus.kyushu.R

internal class RemarkTextListener(private val dialog: ScheduleEditDialog) :
    RemarkDialog.OnRemarkListener {

    /**
     * Shows the remark in the view and stores it on the dialog's schedule, which must be non-null.
     */
    override fun onRemarkConfirmed(remark: String) {
        dialog.requireView().findViewById<TextView>(R.id.lmlvsa_iqydfq_rejwuzz).text = remark
        val schedule = dialog.schedule!!
        schedule.remark = remark
    }
}
