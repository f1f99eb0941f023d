package com.planner.module.core.data.event

/**
 * EventBus message that schedules changed; [tag] "update_schedule" makes the calendar reload its
 * month.
 */
class ScheduleUpdateEvent(val tag: String) {
    companion object {
        fun obtain(tag: String) = ScheduleUpdateEvent(tag)
    }
}
