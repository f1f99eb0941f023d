package com.core.app.config

import android.app.Application
import android.content.Context
import lib.view.common.impl.ReportSetting

/**
 * Holds the application context for the classes that have no other way to it, and sets up what
 * may only start once the user has accepted the agreement.
 */
object AppConfigManager {
    private lateinit var application: Application

    val instance: AppConfigManager
        get() = this

    fun init(app: Application) {
        application = app
    }

    fun getContext(): Context = application

    /** Called once the agreement is accepted: usage reporting (analytics) may start. */
    fun onAgreed() {
        ReportSetting.setReporting(true)
    }
}
