package com.dorvedex.schedule.time

import android.widget.TextView
import com.sc.bus.kyushu.R
import core.data.common.common.calendar.bean.DateRangeHolder
import java.text.SimpleDateFormat

class DateRangeBinder(
    private val dialog: ScheduleEditDialog
) : TimeRangeDialog.OnSelectedListener {

    override fun onSelected(dateInfo: DateRangeHolder) {
        // Month and day only, with no year: March 5 to April 2 shows as "03月05日- 04月02日".
        val start = SimpleDateFormat("MM月dd日").format(dateInfo.startDayTime)
        val end = SimpleDateFormat("MM月dd日").format(dateInfo.endDayTime)

        (dialog.findCachedViewById(R.id.fwhv_sxhgmsl_hkvwp) as TextView).text = "$start- $end"

        // The label is already set, so a null dateInfo throws here after updating it; fields are
        // copied into the existing object.
        dialog.dateInfo!!.startDayTime = dateInfo.startDayTime
        dialog.dateInfo!!.endDayTime = dateInfo.endDayTime
        dialog.dateInfo!!.isAllDay = dateInfo.isAllDay
        dialog.dateInfo!!.remindType = dateInfo.remindType
        dialog.dateInfo!!.remindHourTime = dateInfo.remindHour
        dialog.dateInfo!!.remindMineTime = dateInfo.remindMinute
        dialog.dateInfo!!.repeatType = dateInfo.repeatType
        dialog.dateInfo!!.repeatContent = dateInfo.repeatText
    }
}
