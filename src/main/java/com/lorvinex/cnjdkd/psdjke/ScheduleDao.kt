package com.lorvinex.cnjdkd.psdjke

/**
 * Reads and writes of the `schedule` table; ScheduleDao_Impl is its Room implementation.
 */
interface ScheduleDao {
    suspend fun insertSchedule(schedule: Schedule): Long

    suspend fun deleteSchedule(schedule: Schedule)

    suspend fun updateSchedule(schedule: Schedule)

    suspend fun deleteAll()

    suspend fun queryScheduleAll(): List<Schedule>

    suspend fun queryScheduleById(id: Int): Schedule?

    suspend fun queryScheduleByTime(startTime: Long, endTime: Long): List<Schedule>
}
