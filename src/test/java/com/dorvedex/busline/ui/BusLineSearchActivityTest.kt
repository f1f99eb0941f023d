/*
 * Drives BusLineSearchActivity for city 320102 by typing into xcdz_crtr and reading
 * BusLineAdapter.data. It checks the typing delay, result names, the launch of
 * BusLineDetailActivity, the empty texts, and history display and clearing. It also checks that
 * only the newest query's answer is shown and that BusLineHistory keeps the latest entry first
 * without duplicates. The helpers rely on main-looper idling to run the delayed search.
 */
package com.dorvedex.busline.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.feature.common.core.busline.history.BusLineHistory
import app.feature.common.core.busline.model.BusLineBean
import com.dorvedex.bus.main.ui.adapter.BusLineAdapter
import com.sc.bus.kyushu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BusLineSearchActivityTest {

    private fun open(): BusLineSearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BusLineSearchActivity::class.java)
            .putExtra("cityCode", "320102")
        return Robolectric.buildActivity(BusLineSearchActivity::class.java, intent).setup().get()
    }

    /**
     * Sets the text, then idles 500 ms of virtual time, which is enough for the search after
     * typing to run.
     */
    private fun BusLineSearchActivity.type(text: String) {
        findViewById<EditText>(R.id.xcdz_crtr).setText(text)
        shadowOf(mainLooper).idleFor(Duration.ofMillis(500))
    }

    /**
     * Each name is the busLineName as the adapter holds it, terminals included.
     */
    private fun BusLineSearchActivity.names() =
        (findViewById<RecyclerView>(R.id.sruodxm_voep).adapter as BusLineAdapter).data.map { it.busLineName }

    /**
     * Returns the empty message only while the empty container is visible, and null otherwise.
     */
    private fun BusLineSearchActivity.emptyText() =
        if (findViewById<View>(R.id.hiocpkb_jmskix_fbxghoa).visibility == View.VISIBLE)
            findViewById<TextView>(R.id.ghlf_hfdhffy_hpmsqs).text.toString() else null

    @Test
    fun searchesAfterTypingKeepsHistoryAndClearsIt() {
        val activity = open()
        assertEquals("暂无搜索记录", activity.emptyText())

        activity.findViewById<EditText>(R.id.xcdz_crtr).setText("1路")
        // A 499 ms idle is one short of what type() waits, so no result is expected yet. The 500
        // ms idle in type() then shows them.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(499))
        assertEquals(emptyList<String>(), activity.names())
        activity.type("1路")
        // 游1路 has no terminal and is left out.
        assertEquals(listOf("1路(南京站--大学城)", "1路(大学城--南京站)"), activity.names())

        // Position 1 is the reverse-direction row, so its id 320100000102 is passed on together
        // with the same city code.
        activity.findViewById<RecyclerView>(R.id.sruodxm_voep).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(BusLineDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("320100000102", detail.getStringExtra("busLineId"))
        assertEquals("320102", detail.getStringExtra("cityCode"))

        activity.type("99路")
        assertEquals("暂无相关结果,或关键词有误", activity.emptyText())

        // An empty query shows history, which holds only the line opened above, not every result
        // listed.
        activity.type("")
        assertEquals(listOf("1路(大学城--南京站)"), activity.names())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.qfceda_ibqg_qhgndk).visibility)
        // Clearing asks first, and only the dialog's positive button empties BusLineHistory.
        activity.findViewById<View>(R.id.qfceda_ibqg_qhgndk).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("暂无搜索记录", activity.emptyText())
        assertEquals(0, BusLineHistory.beans().size)
    }

    @Test
    fun dropsAnswersToEarlierQueriesAndToastsFailureCodes() {
        val activity = open()
        // Both queries are issued before any answer arrives, so only the answer to 12路 may reach
        // the list.
        activity.searchBusLine("1路")
        activity.searchBusLine("12路")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("12路(新街口--河西)"), activity.names())

        // A blank query fails with a toast carrying code 1901, and the previous results stay in
        // place.
        activity.type(" ")
        assertEquals("线路查找失败，错误码为:1901", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("12路(新街口--河西)"), activity.names())
    }

    @Test
    fun historyPutsTheLatestFirstOnce() {
        val one = BusLineBean("1路", "1", "A", "B", "025")
        val two = BusLineBean("2路", "2", "A", "C", "025")
        BusLineHistory.add(one)
        BusLineHistory.add(two)
        // Adding one again moves it to the front instead of storing it twice, so the worked order
        // is one, then two.
        BusLineHistory.add(one)
        assertEquals(listOf(one, two), BusLineHistory.beans())
    }
}
