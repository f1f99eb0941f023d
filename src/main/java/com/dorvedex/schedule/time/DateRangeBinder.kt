package com.dorvedex.schedule.time

import android.widget.TextView
import com.sc.bus.kyushu.R
import common.picker.date.range.model.entity.DateRangeHolder
import java.text.SimpleDateFormat

class DateRangeBinder(
    private val dialog: ScheduleEditDialog
) : TimeRangeDialog.OnSelectedListener {

    override fun onSelected(dateInfo: DateRangeHolder) {
        // Month and day only, with no year: March 5 to April 2 shows as "03月05日- 04月02日".
        val start = SimpleDateFormat("MM月dd日").format(dateInfo.startDate)
        val end = SimpleDateFormat("MM月dd日").format(dateInfo.endDate)

        (dialog.findCachedViewById(R.id.fwhv_sxhgmsl_hkvwp) as TextView).text = "$start- $end"

        // The label is already set, so a null dateInfo throws here after updating it; fields are
        // copied into the existing object.
        dialog.dateInfo!!.startDate = dateInfo.startDate
        dialog.dateInfo!!.endDate = dateInfo.endDate
        dialog.dateInfo!!.startTime = dateInfo.startTime
        dialog.dateInfo!!.endTime = dateInfo.endTime
        dialog.dateInfo!!.startWeek = dateInfo.startWeek
        dialog.dateInfo!!.endWeek = dateInfo.endWeek
        dialog.dateInfo!!.startText = dateInfo.startText
        dialog.dateInfo!!.endText = dateInfo.endText
    }
}
