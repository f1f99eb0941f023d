package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Intent
import com.lorvinex.cnjdkd.psdjke.Schedule

/**
 * Callback that opens ScheduleEditActivity for the future schedule at position, passing its id as
 * "noteId".
 */
class NoteEditLauncher(
    private val calendarFragment: ScheduleCalendarFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (calendarFragment.futureSchedules != null && calendarFragment.futureSchedules.size > 0) {
            // Request code 100 identifies this edit's result when it comes back.
            calendarFragment.startActivityForResult(
                Intent(calendarFragment.requireActivity(), ScheduleEditActivity::class.java)
                    .putExtra(
                        "noteId",
                        (calendarFragment.futureSchedules.get(position) as Schedule).id
                    ),
                100
            )
        }
    }

}
