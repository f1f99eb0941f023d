package com.dorvedex.sjjskw.iiddjee.schedule

import android.view.View
import com.dorvedex.schedule.time.PriorityPickerDialog
import com.dorvedex.schedule.time.ProjectPickerDialog
import com.dorvedex.schedule.time.TimeRangeDialog
import shared.picker.data.model.time.bean.ProjectItem
import shared.picker.data.model.time.bean.ReportData

class ScheduleEditActivity : WriterRootActivity() {

    class PriorityListener(private val activity: ScheduleEditActivity) :
        PriorityPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(priorityContent: String, optionPointer: Int) {
            with(activity) {
                scheduleModel!!.apply {
                    toggleClick = optionPointer
                    this.priorityContent = priorityContent
                }
                updatePriorityIcon()
            }
        }

    }


    inner class SettingsDialogLauncher : View.OnClickListener {
        override fun onClick(view: View?) {
            with(scheduleModel!!) {
                // Both times must already be set on the model; a null start or end time throws
                // here.
                TimeRangeDialog(
                    context = this@ScheduleEditActivity,
                    choiceMode = 2,
                    initialSchedule = true,
                    startDate = startTime!!,
                    endDate = endTime!!,
                    allDay = isAllDay
                ).apply {
                    setOnSelectedListener(SubmitListenerOne(this@ScheduleEditActivity))
                    show(supportFragmentManager)
                }
            }
        }

        inner class SubmitListenerOne(private val activity: ScheduleEditActivity) :
            TimeRangeDialog.OnSelectedListener {
            override fun onSelected(data: ReportData) {
                // Runs before the model fields below are overwritten, so the check compares
                // against the values from before this selection.
                if (activity.scheduleModel!!.isAllDay != data.remindOffset)
                    activity.resetReminder()
                activity.scheduleModel!!.displayMode = data.displayMode
                activity.scheduleModel!!.reportId = data.reportId
                activity.scheduleModel!!.remindOffset = data.remindOffset
                // Labels are refreshed only after every model field is updated, so they show the
                // new values.
                activity.updateEndLabel()
                activity.updateDateLabel()
            }
        }
    }

    inner class SelectionSheetLauncher : View.OnClickListener {
        override fun onClick(view: View?) {
            // The dialog is built once and reused on later clicks, so its constructor argument
            // reflects only the first open.
            if (selectedSchedule == null) selectedSchedule = ProjectPickerDialog(
                this@ScheduleEditActivity,
                getSelectedSchedule()
            )
            selectedSchedule!!.setSelectListener(SelectionListener(this@ScheduleEditActivity))
            selectedSchedule!!.show(supportFragmentManager)
            // Passes the current selection again on every open, because the reused dialog would
            // otherwise keep the selection it was first built with.
            selectedSchedule!!.setSchedule(getSelectedSchedule())
        }

        inner class SelectionListener(private val activity: ScheduleEditActivity) :
            ProjectPickerDialog.ProjectSelectListener {
            override fun onItemSelected(holder: ProjectItem?) =
                activity.applyCategory(holder)

        }
    }
}
