package core.data.common.common.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date helpers of the schedule pickers. */
object DateUtil {

    /** Whole days from today to the day of [millis]: 0 today, 1 tomorrow, -1 yesterday. */
    fun daysFromToday(millis: Long): Int {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val today = Calendar.getInstance()
        for (c in arrayOf(day, today)) {
            c.set(Calendar.HOUR_OF_DAY, 12)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
        }
        return Math.round((day.timeInMillis - today.timeInMillis) / 86_400_000.0).toInt()
    }

    /** The weekday of [millis], e.g. "周三". */
    fun weekdayName(millis: Long): String = SimpleDateFormat("EEE", Locale.CHINA).format(millis)
}
