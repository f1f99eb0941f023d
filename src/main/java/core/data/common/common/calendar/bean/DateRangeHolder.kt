package core.data.common.common.calendar.bean

/**
 * The time range TimeRangeDialog edits: start and end (epoch ms), all-day flag, the reminder
 * (type and time of day) and the repeat choice (type and its label).
 */
class DateRangeHolder {
    var startDayTime: Long = 0
    var endDayTime: Long = 0
    var isAllDay: Boolean = false
    var remindType: Int? = 0
    var remindHour: String? = null
    var remindMinute: String? = null
    /** The repeat type (0 none, 1 daily, 2 weekly). */
    var repeatType: Int = 0
    /** The repeat label. */
    var repeatText: String? = null
}
