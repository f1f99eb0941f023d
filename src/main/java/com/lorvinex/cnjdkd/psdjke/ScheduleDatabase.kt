package com.lorvinex.cnjdkd.psdjke

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The app's Room database: the `schedule` table. Room opens it through ScheduleDatabase_Impl.
 */
@Database(entities = [Schedule::class], version = 1, exportSchema = false)
abstract class ScheduleDatabase : RoomDatabase() {
    abstract fun scheduleDao(): ScheduleDao
}
