package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.ProjectIconDialog

class ProjectIconAction(private val activity: ScheduleEditActivity) : () -> Unit {
    override fun invoke() {
        // The dialog is built once and kept in allDay, so later calls reuse it.
        if (activity.allDay == null) {
            activity.allDay = ProjectIconDialog(activity, 2)
        }
        activity.allDay!!.setProjectSubmitListener(ImageLevelCallback(activity))

        activity.allDay!!.show(activity.supportFragmentManager)

        activity.scheduleModel!!.monthViewBackground?.let { activity.allDay!!.selectColorByName(it) }
    }
}
