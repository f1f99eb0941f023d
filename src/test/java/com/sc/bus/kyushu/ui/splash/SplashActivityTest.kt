/*
 * Checks the splash activity's consent flow under Robolectric. After agreeing, it checks the
 * stored preferences, the delayed one-time start of the main activity, and how the index extra and
 * early leaving affect that start. Tests share the same JVM, so the key properties are cleared
 * after each one. The agreement flag set by one test is read by the next through the same store.
 */
package com.sc.bus.kyushu.ui.splash

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.airbnb.lottie.LottieAnimationView
import com.dorvedex.sjjskw.iiddjee.MainActivity
import com.sc.bus.kyushu.R
import common.data.core.core.AgreementStore
import common.net.stub.LocalApiServer
import common.util.core.core.SpUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun clearKeys() {
        // System properties live for the whole JVM, so the first test's ak/sk would otherwise be
        // seen by later tests.
        System.clearProperty("keyinfro.ak")
        System.clearProperty("keyinfro.sk")
    }

    /**
     * The nullable cast gives null when no dialog was shown, and it still throws if the latest
     * dialog is of another type.
     */
    private fun agreementDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun agreeingStoresItPlaysTheSplashAndOpensMainOnceAfterThreeSeconds() {
        val context = RuntimeEnvironment.getApplication()
        // The server and both properties are set before setup, because the splash acts on them as
        // soon as the user agrees.
        LocalApiServer.start(context.getString(R.string.agreement_server_url))
        System.setProperty("keyinfro.ak", "ak-1")
        System.setProperty("keyinfro.sk", "sk-1")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        agreementDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AgreementStore.instance.isAgreed())
        assertTrue(SpUtil.getBoolean("reporting"))
        assertEquals(View.VISIBLE, activity.findViewById<LottieAnimationView>(R.id.geqfba_nashls).visibility)
        // The values come from the two system properties set above, stored under these preference
        // keys.
        assertEquals("ak-1", SpUtil.getString("huoshan_ak"))
        assertEquals("sk-1", SpUtil.getString("huoshan_sk"))
        // The start lands between 2900 ms and 3100 ms: nothing at 2900, then the main activity 200
        // ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // A second call starts nothing, so the main activity is opened once.
        activity.goToMain(0)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The links come from the agreement-list server (channel "official").
        var tries = 0
        // The links are written without the main looper being idled, so this polls for up to 200 ×
        // 50 ms, about 10 s.
        while (SpUtil.getString("detailed_list_agreement").isEmpty() && tries++ < 200) Thread.sleep(50)
        assertTrue(SpUtil.getString("privacy_agreement").endsWith("protocol/page/1"))
        assertTrue(SpUtil.getString("detailed_list_agreement").endsWith("protocol/page/8"))
    }

    @Test
    fun rejectingClosesTheAppAndALaterStartSkipsTheDialogOnlyAfterAgreeing() {
        val rejected = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The negative button finishes the activity and leaves the agreement unset.
        agreementDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rejected.isFinishing)
        assertFalse(AgreementStore.instance.isAgreed())

        AgreementStore.instance.setAgreed(true)
        val dialogBefore = agreementDialog()
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Once agreed, a new splash opens no dialog, so the latest dialog is still the same object
        // as before.
        assertTrue(agreementDialog() === dialogBefore)
        assertEquals(View.VISIBLE, later.findViewById<LottieAnimationView>(R.id.geqfba_nashls).visibility)
        // Back is swallowed; no keys are stored when the key service answers with an error.
        assertTrue(later.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(later.isFinishing)
        assertEquals("", SpUtil.getString("huoshan_ak"))
    }

    @Test
    fun theIndexIsHandedOnAndLeavingWithinThreeSecondsOpensNothing() {
        AgreementStore.instance.setAgreed(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("index", 2)
        // The index 2 extra given to the splash should appear unchanged on the intent it starts
        // after 3000 ms.
        val shown = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(2, shadowOf(shown).nextStartedActivity.getIntExtra("index", 0))

        val left = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Destroying the activity before the 3 s delay ends must cancel the pending start, so
        // idling afterwards records nothing.
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertNull(shadowOf(left.get()).nextStartedActivity)
    }

    @Test
    fun theBaiduChannelStoresTheFixedLinks() {
        val context = RuntimeEnvironment.getApplication()
        // Changes the channel meta-data in Robolectric's package info, then reads it back to prove
        // the app will see the new value.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo.metaData.putString("CHANNEL", "baidu")
        assertEquals("baidu", context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString("CHANNEL"))
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // For this channel the links are stored during setup itself, so no polling is needed here,
        // unlike the server-fed links.
        assertTrue(SpUtil.getString("privacy_agreement").endsWith("0470a7c120d54ab6a8f1e84e489bfe56.html"))
        assertTrue(SpUtil.getString("user_agreement").endsWith("c01f873d5f804b82a6d9eef628eb3025.html"))
        assertTrue(SpUtil.getString("sdk_list_agreement").endsWith("422d7ea39afe448898c771c2d5652ef5.html"))
        assertTrue(SpUtil.getString("detailed_list_agreement").endsWith("30e43258fc7541edb9b37721a28d9364.html"))
    }
}
