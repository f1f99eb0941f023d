/*
 * Robolectric tests of FeedbackActivity. Its title follows the jubao_type extra, and its form is
 * checked in a fixed order before the answer is posted to LocalApiServer. Its WeChat dialog copies
 * an id to the clipboard.
 */
package com.app.core.ui.settings

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.CompoundButtonCompat
import com.sc.bus.kyushu.R
import common.net.stub.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The feedback form. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private fun open(intent: Intent? = null) = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()

    private fun FeedbackActivity.title() = findViewById<TextView>(R.id.dwnxbu_eomuhby_inixsv).text.toString()

    @Test
    fun titleFollowsTheJubaoType() {
        // Without an extra the screen is the feedback form; jubao_type 11 turns it into the report
        // form.
        assertEquals("意见反馈", open().title())
        val report = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java).putExtra("jubao_type", 11)
        assertEquals("投诉举报", open(report).title())
    }

    @Test
    fun checksInOrderThenSendsTheFormToTheServerAndCloses() {
        // The stub server listens on the address RetrofitClient uses for every type but 2, so the
        // activity's request reaches it.
        LocalApiServer.start(RuntimeEnvironment.getApplication().getString(R.string.feedback_server_url))
        val activity = open()
        val content = activity.findViewById<EditText>(R.id.qgbepr_cfcih_vrrcp)
        val phone = activity.findViewById<EditText>(R.id.umpcob_shxm_qwtzml)
        val submit = activity.findViewById<View>(R.id.vkhdgo_fbscjij_aoixj)

        // Reaching 200 characters shows the limit toast while typing, before any submit.
        content.setText("a".repeat(200))
        assertEquals("已达到最大输入限制", ShadowToast.getTextOfLatestToast())
        // Ten digits fail the phone check, and with content present the phone message is the one
        // shown.
        phone.setText("1380013800")
        submit.performClick()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        // Blank content counts as empty, so with a valid phone the empty-field message appears.
        content.setText("   ")
        phone.setText("13800138000")
        submit.performClick()
        assertEquals("反馈内容或者联系人不能为空", ShadowToast.getTextOfLatestToast())

        val other = activity.findViewById<RadioButton>(R.id.tmdrk_snabsr_tybd)
        other.isChecked = true
        assertEquals(activity.getColor(R.color.lent_knbb_vnryvihn), CompoundButtonCompat.getButtonTintList(other)!!.defaultColor)
        content.setText("  站牌信息有误  ")
        submit.performClick()
        // The answer comes back asynchronously, so this idles the main looper and sleeps 50 ms in
        // turn, up to 100 times (about 5 s), until the activity finishes.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The content arrives trimmed, and with the other button checked, feedbackType arrives as
        // 99.
        val sent = LocalApiServer.feedback.last()
        assertEquals("jzgj", sent["appSource"].asString)
        assertEquals("站牌信息有误", sent["content"].asString)
        assertEquals("13800138000", sent["contactInformation"].asString)
        assertEquals(99, sent["feedbackType"].asInt)
        assertEquals("1.0.0", sent["appVersion"].asString)
    }

    @Test
    fun weChatDialogCopiesTheId() {
        val activity = open()
        activity.findViewById<View>(R.id.tyzlmoc_grcuc).performClick()
        // Clicks the dialog's copy button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.epislwq_qyvmbc_lxfbv).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("100200300", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }
}
