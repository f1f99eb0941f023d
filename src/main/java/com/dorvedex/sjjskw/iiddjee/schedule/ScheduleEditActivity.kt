package com.dorvedex.sjjskw.iiddjee.schedule

import calendar.dialog.model.model.report.data.ReportData
import com.google.gson.reflect.TypeToken
import com.dorvedex.schedule.time.TimeRangeDialog

class ScheduleEditActivity {

  class SnapshotAction(
    private val activity: ScheduleEditActivity
  ) : () -> Unit {
    // Opens the time range dialog prefilled from the reminder option and writes the selection back.
    override operator fun invoke() {
      // Each !! throws NullPointerException before the dialog opens if the option or that field is
      // null; allDay and description pass unchecked.
      val startTime = activity.reminderOption!!.startTime!!
      val endTime = activity.reminderOption!!.endTime!!
      val isAllDay = activity.reminderOption!!.allDay
      val remindType = activity.reminderOption!!.remindType!!
      val subItems = activity.reminderOption!!.subItems!!
      val location = activity.reminderOption!!.location!!
      val remindOffset = activity.reminderOption!!.remindOffset!!
      val description = activity.reminderOption!!.description
      val dialog = TimeRangeDialog(
        activity,
        3,
        false,
        startTime,
        endTime,
        isAllDay,
        remindType,
        subItems,
        location,
        remindOffset,
        description
      )
      dialog.onSelectedListener = object : TimeRangeDialog.OnSelectedListener {
        override fun onSelected(report: ReportData) {
          // The option is reread on confirm, not captured at open, so a replaced option gets these
          // values and a nulled one throws.
          activity.reminderOption!!.subItems = report.subItems
          activity.reminderOption!!.startTime = report.startTime
          activity.reminderOption!!.endTime = report.endTime
          activity.reminderOption!!.allDay = report.allDay
          activity.reminderOption!!.remindType = report.remindType
          activity.reminderOption!!.remindOffset = report.remindOffset
          activity.reminderOption!!.location = report.location
          activity.reminderOption!!.description = report.description
        }
      }
      dialog.show(activity.supportFragmentManager)
    }
  }

  /**
   * The subclass keeps List<String> in its supertype, which Gson reads despite erasure.
   */
  class StringListTypeToken : TypeToken<List<String>>() {}
}
