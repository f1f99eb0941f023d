package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Intent

/**
 * Opens the editor for the note at position; position must index timedSchedules.
 */
class OpenNoteAction(
    private val owner: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // Does nothing when timedSchedules is null or empty.
        if (owner.timedSchedules != null && owner.timedSchedules.isNotEmpty()) {
            // Request code 100 marks this result when it returns to the fragment.
            owner.startActivityForResult(
                Intent(owner.requireActivity(), ScheduleEditActivity::class.java)
                    .putExtra(
                        "noteId",
                        owner.timedSchedules[position].id
                    ),
                100
            )
        }
    }
}
