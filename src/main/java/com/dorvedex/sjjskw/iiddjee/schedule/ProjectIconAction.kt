package com.dorvedex.sjjskw.iiddjee.schedule

import com.dorvedex.schedule.time.ProjectIconDialog

class ProjectIconAction(private val activity: ScheduleEditActivity) : () -> Unit {
    override fun invoke() {
        // The dialog is built once and kept in colorDialog, so later calls reuse it.
        if (activity.colorDialog == null) {
            activity.colorDialog = ProjectIconDialog(activity, 2)
        }
        activity.colorDialog!!.setProjectSubmitListener(ImageLevelCallback(activity))

        activity.colorDialog!!.show(activity.supportFragmentManager)

        activity.scheduleModel!!.monthViewBackground?.let { activity.colorDialog!!.selectColorByName(it) }
    }
}
