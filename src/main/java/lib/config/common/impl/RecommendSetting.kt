package lib.config.common.impl

import common.util.core.core.SpUtil

/** The settings tab's switch (personalised recommendations), kept in the app's prefs; off until set. */
object RecommendSetting {
    private const val KEY = "personal_recommend"

    fun getInstance() = this

    val isEnabled: Boolean
        get() = SpUtil.getBoolean(KEY)

    fun put(enabled: Boolean) = SpUtil.putBoolean(KEY, enabled)
}
