package com.lorvinex.cnjdkd.psdjke

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One row of the `schedule` table, as ScheduleDao_Impl binds and reads it. childTasks and images
 * hold Gson JSON lists (sub-tasks, photo paths); times are epoch milliseconds. Serializable, so a
 * screen can hand a schedule to another in an Intent.
 */
@Entity(tableName = "schedule")
class Schedule : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var scheduleTitle: String? = null
    var startDayTime: Long? = null
    var endDayTime: Long? = null
    var isAllDay: Boolean = false
    var remindType: Int? = null
    var remindHourTime: String? = null
    var remindMineTime: String? = null
    var repeatContent: String? = null
    var repeatType: Int? = null
    var priorityleve: Int? = null
    var priorityContent: String? = null
    var projectName: String? = null
    var iconLevel: Int? = null
    var iconColorLevel: Int? = null
    var childTasks: String? = null
    var isWaitTransact: Boolean = false
    var images: String? = null
    var isPostpone: Boolean = false
    var monthViewBackground: String? = null
    var remark: String? = null
    var isComplate: Boolean = false
    var creatTime: Long? = null
}
