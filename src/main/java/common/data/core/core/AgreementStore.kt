package common.data.core.core

import common.util.core.core.SpUtil

/**
 * Whether the user has accepted the agreement; kept in the app's preferences, so a later start
 * skips the agreement dialog.
 */
class AgreementStore private constructor() {
    fun isAgreed(): Boolean = SpUtil.getBoolean(KEY_AGREED)

    fun setAgreed(agreed: Boolean) = SpUtil.putBoolean(KEY_AGREED, agreed)

    companion object {
        private const val KEY_AGREED = "is_agreed"
        val instance = AgreementStore()
    }
}
