package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Intent

import core.data.local.entity.SettingsHolder

/**
 * Opens the editor for the note at position; position must index allSchedules.
 */
class OpenNoteAction(
    private val owner: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // Does nothing when allSchedules is null or empty.
        if (owner.allSchedules != null && owner.allSchedules.isNotEmpty()) {
            // Request code 100 marks this result when it returns to the fragment.
            owner.startActivityForResult(
                Intent(owner.requireActivity(), ScheduleEditActivity::class.java)
                    .putExtra(
                        "noteId",
                        (owner.allSchedules[position] as SettingsHolder).noteId()
                    ),
                100
            )
        }
    }
}
