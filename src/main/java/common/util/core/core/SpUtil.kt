/*
 * Reads and writes simple settings in the one SharedPreferences file app_settings, which is looked
 * up again through the application context on every access. The typed put helpers all go through
 * put, which picks the editor call by the value's runtime type. The getters return the caller's
 * default for a key that is absent.
 */
package common.util.core.core

import android.content.Context
import android.content.SharedPreferences
import com.core.app.config.AppConfigManager

/**
 * The app's one preferences store: every setting the screens keep lives in one
 * SharedPreferences file.
 */
object SpUtil {
    private val prefs: SharedPreferences
        get() = AppConfigManager.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            // A null value removes the key, so the next get returns its default. Any other type
            // not listed here, such as Double, is kept as its toString text.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun putString(key: String, value: String?) = put(key, value)

    fun putLong(key: String, value: Long) = put(key, value)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)
}
