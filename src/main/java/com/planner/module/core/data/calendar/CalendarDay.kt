package com.planner.module.core.data.calendar

import java.util.Calendar

/**
 * One day of the calendar widget: [year], [month] (1..12) and [day]. [timeInMillis] is the day's
 * start (00:00, local time); [marked] says the widget shows a mark on it (see setSchemeDate).
 */
class CalendarDay(var year: Int = 0, var month: Int = 0, var day: Int = 0) {
    var marked = false

    val timeInMillis: Long
        get() = Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis

    val isToday: Boolean
        get() {
            val now = Calendar.getInstance()
            return year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) + 1 &&
                day == now.get(Calendar.DAY_OF_MONTH)
        }

    fun hasSchedule(): Boolean = marked

    /** "yyyyMMdd", the key of the day in setSchemeDate's map. */
    override fun toString(): String = String.format("%04d%02d%02d", year, month, day)

    override fun equals(other: Any?): Boolean = other is CalendarDay && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()
}
