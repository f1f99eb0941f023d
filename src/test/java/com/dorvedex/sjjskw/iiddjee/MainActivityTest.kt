/*
 * Drives MainActivity under Robolectric to check its bottom-tab shell: which page fragment sits in
 * the page container, which tab label carries the selected colour, what survives recreation, and
 * how the back key asks for a second press. The tap extension clicks a tab view and then drains
 * the main looper, so the fragment transaction the click commits has run before any assertion
 * reads the fragment manager. Each test builds its own activity through setup(), so no UI state
 * carries from one test to the next.
 */
package com.dorvedex.sjjskw.iiddjee

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.app.core.ui.settings.AccountCancelFragment
import com.dorvedex.busline.ui.BusHomeFragment
import com.dorvedex.sjjskw.iiddjee.schedule.ScheduleCalendarFragment
import com.dorvedex.sjjskw.iiddjee.waldpjdje.WallpaperFragment
import com.sc.bus.kyushu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A plain commit only runs later on the main looper, so idling it here lets callers read the
     * fragment list straight after the tap.
     */
    private fun MainActivity.tap(tab: Int) {
        findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensOnBusHomeAndEachTabShowsItsPageInItsColour() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val selected = activity.getColor(R.color.cffoof_ysjxix_dtezgn)
        val normal = activity.getColor(R.color.cvnrr_wusdz_bddsz)
        // A lambda rather than a value, so each call re-reads the fragment list after the latest
        // tap; only fragments in the page container count, and fragments held in other containers
        // are ignored.
        val pages = { fragments.fragments.filter { it.id == R.id.rtxoozcy_vcyjr_htxelgq } }
        assertTrue(pages().single() is BusHomeFragment)
        assertEquals(selected, activity.findViewById<TextView>(R.id.axhtzy_cpotvk_ptrngnd).currentTextColor)

        // Each triple is the tab view to tap, the label that must turn to the selected colour, and
        // the page class that must show; the home tab comes last so the loop ends back on the
        // starting page.
        val tabs = listOf(
            Triple(R.id.pnmdwz_bvikm_fyzwj, R.id.mrcsw_dhiwzfk, WallpaperFragment::class.java),
            Triple(R.id.pbnp_hjcrbn, R.id.jkgr_xfzp_vbpnsso, ScheduleCalendarFragment::class.java),
            Triple(R.id.xfjt_bdxp, R.id.yeussl_rqfo_qyldhxp, AccountCancelFragment::class.java),
            Triple(R.id.esdgz_hbxuwmx_fvnny, R.id.axhtzy_cpotvk_ptrngnd, BusHomeFragment::class.java)
        )
        for ((tab, label, page) in tabs) {
            activity.tap(tab)
            // Pages already visited stay attached but hidden, so visibility rather than presence
            // tells which page is current.
            val shown = pages().filter { it.isVisible }
            assertEquals(page, shown.single().javaClass)
            assertEquals(selected, activity.findViewById<TextView>(label).currentTextColor)
            // Exactly one of the four labels may hold the selected colour, which proves the
            // previous tab's label was reset.
            assertEquals(1, tabs.count { activity.findViewById<TextView>(it.second).currentTextColor == selected })
        }
        // The first tab, selected at the start of the loop, must be back to the normal colour
        // three taps later.
        assertEquals(normal, activity.findViewById<TextView>(R.id.mrcsw_dhiwzfk).currentTextColor)

        // The selected tab ignores taps: nothing is added or hidden.
        activity.tap(R.id.esdgz_hbxuwmx_fvnny)
        // Four pages, one per tab: each is created on its first visit and kept afterwards, and the
        // extra tap adds none.
        assertEquals(4, pages().size)
        assertTrue(pages().single { it.isVisible } is BusHomeFragment)
    }

    @Test
    fun aRecreatedShellShowsOnlyTheHomePage() {
        // The controller is kept, not just the activity, so recreate() can run the full destroy
        // and restore cycle.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().tap(R.id.pnmdwz_bvikm_fyzwj)
        main.recreate()
        val pages = main.get().supportFragmentManager.fragments.filter { it.id == R.id.rtxoozcy_vcyjr_htxelgq }
        // Although the wallpaper page was current before recreation, only the home page is in the
        // container afterwards.
        assertTrue(pages.single() is BusHomeFragment)
    }

    @Test
    fun backOnceWarnsAndTwiceWithinTwoSecondsExits() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first press only shows the warning toast; the activity does not finish.
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // The window is measured on the wall clock: a second press after 2 s only warns again.
        Thread.sleep(2100)
        // Clearing the recorded toast makes the next assertion prove a new toast was shown rather
        // than reading the earlier one.
        ShadowToast.reset()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // This press comes well within two seconds of the one before, so the activity finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
