package com.dorvedex.sjjskw.iiddjee

import android.view.View
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Starts MainActivity as the app does, taps the [tab] LinearLayout and hands back the page that tab shows. */
inline fun <reified T : Fragment> openTab(tab: Int): Pair<ActivityController<MainActivity>, T> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    main.get().findViewById<View>(tab).performClick()
    ShadowLooper.idleMainLooper()
    return main to main.get().supportFragmentManager.fragments.filterIsInstance<T>().single()
}
