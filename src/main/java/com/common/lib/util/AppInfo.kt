package com.common.lib.util

import com.core.app.config.AppConfigManager

/** Facts about the installed app. */
object AppInfo {
    /** The version name of the manifest (e.g. "1.0.0"). */
    fun getAppVersion(): String {
        val context = AppConfigManager.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
