/*
 * STAND-IN for Umeng's analytics SDK (MobclickAgent), which can't be had here. Plain stand-in:
 * the events the screens count are sent nowhere.
 */
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    /** Would count one [eventId] event for the analytics console. */
    @JvmStatic
    fun onEvent(context: Context, eventId: String) {}
}
