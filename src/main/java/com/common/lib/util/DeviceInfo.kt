package com.common.lib.util

import android.provider.Settings
import com.core.app.config.AppConfigManager

/** Facts about the device. */
object DeviceInfo {
    /** The device's Android id, the id the feedback server files reports under. */
    fun getDeviceId(): String =
        Settings.Secure.getString(AppConfigManager.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
