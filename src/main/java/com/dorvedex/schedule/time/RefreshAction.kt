package com.dorvedex.schedule.time

import kotlin.jvm.internal.Lambda

class RefreshAction(
    private val dialog: ScheduleEditDialog) :
    Lambda<Unit>(0), () -> Unit {

    /**
     * Opens the task editor without hiding lists first, unlike the other actions.
     */
    override fun invoke() {
        dialog.showTaskEditor()
    }
}
