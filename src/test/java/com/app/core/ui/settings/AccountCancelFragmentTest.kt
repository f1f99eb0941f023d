package com.app.core.ui.settings

import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.sc.bus.kyushu.R
import common.util.core.core.SpUtil
import lib.config.common.impl.SettingsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit.MILLISECONDS

/** J11: the settings tab, hosted in an activity's container as MainActivity hosts it. */
@RunWith(RobolectricTestRunner::class)
class AccountCancelFragmentTest {
    private lateinit var host: ActivityController<AppCompatActivity>
    private val fragment = AccountCancelFragment()

    private fun open(): AccountCancelFragment {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun click(id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    @Test
    fun toggleStartsFromTheStoredSettingAndStoresTheFlip() {
        SettingsHolder.getInstance().put(true)
        val toggle = open().requireView().findViewById<ImageButton>(R.id.qasfpz_cothbtg)
        assertTrue(toggle.isSelected)
        toggle.performClick()
        assertFalse(toggle.isSelected)
        assertFalse(SettingsHolder.getInstance().isEnabled)
    }

    @Test
    fun itemsOpenTheirPages() {
        SpUtil.putString("privacy_agreement", "http://localhost:18080/protocol/page/1")
        open()
        val started = shadowOf(host.get())
        click(R.id.pskwn_xvpegq)
        val privacy = started.nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, privacy.component!!.className)
        val page = Robolectric.buildActivity(WebPageActivity::class.java, privacy).setup().get()
        assertEquals("http://localhost:18080/protocol/page/1", shadowOf(page.findViewById<WebView>(R.id.web_page_web)).lastLoadedUrl)

        click(R.id.pbcae_ooprbft)
        assertEquals(FeedbackActivity::class.java.name, started.nextStartedActivity.component!!.className)
        click(R.id.xtckiyl_yofy)
        assertEquals("九州公交\n版本 1.0.0", started.nextStartedActivity.getStringExtra(WebPageActivity.EXTRA_TEXT))
    }

    private fun confirmCancel() {
        SpUtil.putLong("permission", 5)
        SpUtil.putString("city_manager", "福州")
        open()
        click(R.id.wkmzuft_qrrjhs)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_dialog_confirm).performClick()
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun confirmedCancelClearsTheStateAndExitsAfterThreeSeconds() {
        confirmCancel()
        ShadowLooper.idleMainLooper(2900, MILLISECONDS)
        assertEquals(5L, SpUtil.getLong("permission"))
        assertFalse(host.get().isFinishing)
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        assertEquals(0L, SpUtil.getLong("permission"))
        assertEquals("", SpUtil.getString("city_manager", "?"))
        assertFalse(SpUtil.getBoolean("reporting", true))
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun leavingWithinThreeSecondsKeepsTheAccount() {
        confirmCancel()
        host.pause().stop().destroy()
        ShadowLooper.idleMainLooper(3100, MILLISECONDS)
        assertEquals(5L, SpUtil.getLong("permission"))
        assertEquals("福州", SpUtil.getString("city_manager"))
    }
}
