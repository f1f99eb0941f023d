package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Intent

/**
 * Callback that opens ScheduleEditActivity for the all-day schedule at position, passing its id as
 * "noteId".
 */
class NoteEditLauncher(
    private val calendarFragment: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (calendarFragment.allDaySchedules != null && calendarFragment.allDaySchedules.size > 0) {
            // Request code 100 identifies this edit's result when it comes back.
            calendarFragment.startActivityForResult(
                Intent(calendarFragment.requireActivity(), ScheduleEditActivity::class.java)
                    .putExtra(
                        "noteId",
                        calendarFragment.allDaySchedules.get(position).id
                    ),
                100
            )
        }
    }

}
