package com.dorvedex.schedule.time

import android.widget.TextView
import com.sc.bus.kyushu.R

internal class RemarkTextListener(private val dialog: ScheduleEditDialog) :
    RemarkDialog.OnRemarkListener {

    /**
     * Shows the remark in the view and stores it on dateInfo, which must be non-null.
     */
    override fun onRemarkConfirmed(remark: String) {
        dialog.requireView().findViewById<TextView>(R.id.lmlvsa_iqydfq_rejwuzz).text = remark
        val dateInfo = dialog.dateInfo!!
        dateInfo.remark = remark
    }
}
