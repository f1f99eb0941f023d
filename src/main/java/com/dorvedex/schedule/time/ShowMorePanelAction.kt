package com.dorvedex.schedule.time

import android.view.View
import android.widget.LinearLayout
import com.sc.bus.kyushu.R

class ShowMorePanelAction(
    private val dialog: ScheduleEditDialog) :
    () -> Unit {

    override fun invoke() {
        dialog.hideLists()
        // Hides open lists and the keyboard first; the panel is only ever shown here, never hidden.
        dialog.toggleKeyboard(0)
        if ((dialog.findCachedViewById(R.id.htios_cxlzf) as LinearLayout).visibility == View.GONE) {
            (dialog.findCachedViewById(R.id.htios_cxlzf) as LinearLayout).visibility = View.VISIBLE
        }
    }
}
