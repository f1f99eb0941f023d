package com.planner.module.core.data

import com.lorvinex.cnjdkd.psdjke.Schedule

/**
 * The unfinished schedules the calendar has listed or created, the latest copy per schedule id.
 */
object ScheduleCache {
    val schedules = LinkedHashMap<Int, Schedule>()

    fun add(schedule: Schedule) {
        schedules[schedule.id] = schedule
    }
}
