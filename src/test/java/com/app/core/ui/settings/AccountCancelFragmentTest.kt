/*
 * Robolectric tests of the settings tab, which openTab opens inside MainActivity with the tab id
 * R.id.xfjt_bdxp. They check that the recommendation toggle shows and stores RecommendSetting, and
 * that each item starts the page it should. They also check that confirming account cancellation
 * shows a toast, then clears stored state and finishes the activity once three seconds have
 * passed, but not if the activity was destroyed first. Preferences are written before open(),
 * since the tab reads them when it starts.
 */
package com.app.core.ui.settings

import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import com.dorvedex.sjjskw.iiddjee.MainActivity
import com.dorvedex.sjjskw.iiddjee.openTab
import com.sc.bus.kyushu.R
import common.util.core.core.SpUtil
import lib.config.common.impl.RecommendSetting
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

/** The settings tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AccountCancelFragmentTest {
    private lateinit var host: ActivityController<MainActivity>
    private lateinit var fragment: AccountCancelFragment

    /**
     * Sets host and fragment from the pair openTab returns; click and the tests' view lookups need
     * this to have run first.
     */
    private fun open(): AccountCancelFragment {
        openTab<AccountCancelFragment>(R.id.xfjt_bdxp).let { host = it.first; fragment = it.second }
        return fragment
    }

    private fun click(id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    @Test
    fun toggleStartsFromTheStoredSettingAndStoresTheFlip() {
        // Stored as true before opening, so a selected toggle can only come from the setting.
        RecommendSetting.getInstance().put(true)
        val toggle = open().requireView().findViewById<ImageButton>(R.id.qasfpz_cothbtg)
        assertTrue(toggle.isSelected)
        toggle.performClick()
        assertFalse(toggle.isSelected)
        assertFalse(RecommendSetting.getInstance().isEnabled)
    }

    @Test
    fun eachItemOpensThePageItsTargetNames() {
        val links = listOf("privacy_agreement", "user_agreement", "sdk_list_agreement", "detailed_list_agreement")
        // Seeds each agreement link under its key, so each web item must open exactly the stored
        // link.
        links.forEach { SpUtil.putString(it, "http://localhost:18080/$it") }
        open()
        val started = shadowOf(host.get())
        // What each item opens: a web page's link, a text page's title, or the screen's class.
        val items = listOf(
            R.id.pskwn_xvpegq to "http://localhost:18080/privacy_agreement",
            R.id.wrwflj_nije_wfsckq to "http://localhost:18080/user_agreement",
            R.id.pbcae_ooprbft to FeedbackActivity::class.java.name,
            R.id.xjpjdqd_riqsnkn_agtibth to "http://localhost:18080/sdk_list_agreement",
            R.id.swidir_fwhbwzr to "http://localhost:18080/detailed_list_agreement",
            R.id.ukvtvk_ceihc_nnnnso to "版权声明",
            R.id.yraesa_sxxkll to "使用规则",
            R.id.xtckiyl_yofy to "关于我们",
            R.id.hgqbo_efmfvuz to "免责声明"
        )
        for ((item, page) in items) {
            click(item)
            val i = started.nextStartedActivity
            // The target is read as the URL extra, else the title extra, else the started class
            // name. For example, the feedback item carries neither extra, so its class name is the
            // value compared.
            assertEquals(page, i.getStringExtra(WebPageActivity.EXTRA_URL) ?: i.getStringExtra(WebPageActivity.EXTRA_TITLE)
                ?: i.component!!.className)
            if (i.hasExtra(WebPageActivity.EXTRA_TITLE)) assertEquals(WebPageActivity::class.java.name, i.component!!.className)
            if (item == R.id.xtckiyl_yofy) assertEquals("九州公交\n版本 1.0.0", i.getStringExtra(WebPageActivity.EXTRA_TEXT))
            if (item == R.id.pskwn_xvpegq) {
                // For the privacy item only, the page is built from the intent to check that its
                // WebView really loads the link.
                val web = Robolectric.buildActivity(WebPageActivity::class.java, i).setup().get().findViewById<WebView>(R.id.web_page_web)
                assertEquals(page, shadowOf(web).lastLoadedUrl)
            }
        }
        // The tenth, account cancellation, asks first (the tests below go on from there).
        click(R.id.wkmzuft_qrrjhs)
        assertTrue(ShadowDialog.getLatestDialog().run { isShowing && findViewById<View>(R.id.cancel_dialog_confirm) != null })
    }

    private fun confirmCancel() {
        // Seeds values the cancellation must wipe, so a test can tell whether the clearing ran.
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
        // At 2900 ms nothing is cleared yet. The next 100 ms reaches 3000 ms, after which
        // permission reads as its default 0. city_manager then holds an empty string rather than
        // being removed, since the default "?" is not returned. reporting is stored as false
        // against a default of true, and the activity is finishing.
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
        // Destroying the activity first must drop the pending clear, so after 3100 ms both seeded
        // values are still there.
        host.pause().stop().destroy()
        ShadowLooper.idleMainLooper(3100, MILLISECONDS)
        assertEquals(5L, SpUtil.getLong("permission"))
        assertEquals("福州", SpUtil.getString("city_manager"))
    }
}
