/*
 * Shows MessageDialogFragment with no arguments in a bare AppCompatActivity and checks that its
 * text view carries the default string resource, with that resource's value pinned as well.
 */
package com.dorvedex.sjjskw.iiddjee

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sc.bus.kyushu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MessageDialogFragmentTest {

    @Test
    fun showsItsDefaultMessageFromTheStringResource() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = MessageDialogFragment()
        dialog.show(activity.supportFragmentManager, "message")
        // show() commits the dialog asynchronously; idling the main looper creates its view, so
        // requireView() does not throw.
        ShadowLooper.idleMainLooper()

        val text = dialog.requireView().findViewById<TextView>(R.id.ginuuo_deen_bxqk).text.toString()
        assertEquals(activity.getString(R.string.ghqju_yczswu_nhjtj), text)
        assertEquals("暂无消息", text)
    }
}
