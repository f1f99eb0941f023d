package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Intent

import com.lorvinex.cnjdkd.psdjke.Schedule

/**
 * Opens the editor for the note at position; position must index todaySchedules.
 */
class OpenNoteAction(
    private val owner: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // Does nothing when todaySchedules is null or empty.
        if (owner.todaySchedules != null && owner.todaySchedules.isNotEmpty()) {
            // Request code 100 marks this result when it returns to the fragment.
            owner.startActivityForResult(
                Intent(owner.requireActivity(), ScheduleEditActivity::class.java)
                    .putExtra(
                        "noteId",
                        (owner.todaySchedules[position] as Schedule).id
                    ),
                100
            )
        }
    }
}
