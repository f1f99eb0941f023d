package app.repository.schedule.schedule

import com.lorvinex.cnjdkd.psdjke.Schedule
import com.lorvinex.cnjdkd.psdjke.ScheduleDao

/**
 * The schedule repository ScheduleViewModel reads and writes through: every call goes to the
 * `schedule` table of the Room database.
 */
class ScheduleRepository(private val scheduleDao: ScheduleDao) {
    suspend fun insertSchedule(schedule: Schedule): Long = scheduleDao.insertSchedule(schedule)

    suspend fun deleteSchedule(schedule: Schedule) = scheduleDao.deleteSchedule(schedule)

    suspend fun updateSchedule(schedule: Schedule) = scheduleDao.updateSchedule(schedule)

    suspend fun querySchedule(id: Int): Schedule? = scheduleDao.queryScheduleById(id)

    suspend fun queryScheduleByTime(startDayTime: Long, endDayTime: Long): List<Schedule> =
        scheduleDao.queryScheduleByTime(startDayTime, endDayTime)
}
