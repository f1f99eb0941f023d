/*
 * Takes a range chosen in TimeRangeDialog, shows its start and end days as a label on the edit
 * dialog, then copies its start, end, all-day, reminder and repeat fields onto the dialog's
 * schedule.
 */
package com.dorvedex.schedule.time

import android.widget.TextView
import com.sc.bus.kyushu.R
import core.data.common.common.calendar.bean.DateRangeHolder
import java.text.SimpleDateFormat

class DateRangeBinder(
    private val dialog: ScheduleEditDialog
) : TimeRangeDialog.OnSelectedListener {

    override fun onSelected(range: DateRangeHolder) {
        // The pattern keeps only month and day, so the year is dropped; a range from 3 March to 5
        // March shows as "03月03日- 03月05日".
        val start = SimpleDateFormat("MM月dd日").format(range.startDayTime)
        val end = SimpleDateFormat("MM月dd日").format(range.endDayTime)

        (dialog.findCachedViewById(R.id.fwhv_sxhgmsl_hkvwp) as TextView).text = "$start- $end"

        // The label is already set, so a null dialog.schedule throws here after updating it; fields
        // are copied into the existing object.
        dialog.schedule!!.startDayTime = range.startDayTime
        dialog.schedule!!.endDayTime = range.endDayTime
        dialog.schedule!!.isAllDay = range.isAllDay
        dialog.schedule!!.remindType = range.remindType
        dialog.schedule!!.remindHourTime = range.remindHour
        dialog.schedule!!.remindMineTime = range.remindMinute
        dialog.schedule!!.repeatType = range.repeatType
        dialog.schedule!!.repeatContent = range.repeatText
    }
}
