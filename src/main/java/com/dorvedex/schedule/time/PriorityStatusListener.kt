package com.dorvedex.schedule.time

import android.widget.ImageView
import com.sc.bus.kyushu.R

internal class PriorityStatusListener(private val dialog: ScheduleEditDialog) :
    PriorityPickerDialog.OnOptionSelectedListener {

    /**
     * Stores the index and label on the dialog's schedule, which must be non-null. Indexes
     * outside 0..3 leave the icon unchanged.
     */
    override fun onOptionSelected(priorityContent: String, index: Int) {
        val schedule = dialog.schedule!!
        schedule.priorityleve = index
        schedule.priorityContent = priorityContent
        // Icon shown for the chosen priority level
        when (index) {
            // requireView() throws once the dialog's view is destroyed.
            0 -> dialog.requireView().findViewById<ImageView>(R.id.syshbwa_bwekt)
                .setImageResource(R.mipmap.dialogs_priority_0)

            1 -> dialog.requireView().findViewById<ImageView>(R.id.syshbwa_bwekt)
                .setImageResource(R.mipmap.dialogs_priority_1)

            2 -> dialog.requireView().findViewById<ImageView>(R.id.syshbwa_bwekt)
                .setImageResource(R.mipmap.dialogs_priority_2)

            3 -> dialog.requireView().findViewById<ImageView>(R.id.syshbwa_bwekt)
                .setImageResource(R.mipmap.dialogs_priority_3)
        }
    }
}
