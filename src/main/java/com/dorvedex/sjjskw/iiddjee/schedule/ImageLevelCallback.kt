package com.dorvedex.sjjskw.iiddjee.schedule

import android.widget.ImageView
import com.dorvedex.schedule.time.ProjectIconDialog
import com.sc.bus.kyushu.R
import common.project.core.core.ui.ProjectTypes

/** Takes the colour picked in ProjectIconDialog: shows its level and stores its name on the schedule. */
class ImageLevelCallback(private val activity: ScheduleEditActivity) : ProjectIconDialog.ProjectSubmitListener {
    override fun onProjectSubmit(iconIndex: Int, color: Int, name: String) {
        activity.findViewById<ImageView>(R.id.edit_color).drawable.level = color
        activity.scheduleModel!!.monthViewBackground = ProjectTypes.names[color]
    }
}
