/*
 * Opens the schedule tab of MainActivity, taps its add button, and works through the
 * ScheduleEditDialog it shows. The tests cover validation toasts, sub-task limits, child pickers
 * writing back, the photo permission and picker result, close confirmation, and finally the
 * Schedule row that ScheduleDao holds after submit. Because Room saves on its own threads,
 * submitted() polls the DAO while idling the main looper. @Before opens a fresh sheet for each
 * test, and @After destroys the activity.
 */
package com.dorvedex.schedule.time

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dorvedex.sjjskw.iiddjee.MainActivity
import com.dorvedex.sjjskw.iiddjee.openTab
import com.dorvedex.sjjskw.iiddjee.schedule.PhotoPickerActivity
import com.dorvedex.sjjskw.iiddjee.schedule.ScheduleCalendarFragment
import com.lorvinex.cnjdkd.psdjke.Schedule
import com.lorvinex.cnjdkd.psdjke.ScheduleDao
import com.sc.bus.kyushu.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The new-schedule sheet, opened from the schedule tab's add button (OpenNewScheduleAction). */
@RunWith(RobolectricTestRunner::class)
class ScheduleEditDialogTest {
    /**
     * Set in open() before every test. The tests reassign dialog when they open a second sheet.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var calendar: ScheduleCalendarFragment
    private lateinit var dialog: ScheduleEditDialog

    @Before
    fun open() {
        openTab<ScheduleCalendarFragment>(R.id.pbnp_hjcrbn).let { main = it.first; calendar = it.second }
        activity = main.get()
        dialog = add()
    }

    /** Ends the page, so its EventBus registration does not outlive the test. */
    @After
    fun close() {
        main.destroy()
    }

    /** Taps the calendar's add button and hands back the sheet it shows. */
    private fun add(): ScheduleEditDialog {
        calendar.requireView().findViewById<View>(R.id.iv_add).performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // Exactly one ScheduleEditDialog is expected among the activity's fragments, otherwise
        // single() throws.
        return activity.supportFragmentManager.fragments.filterIsInstance<ScheduleEditDialog>().single()
    }

    /** The schedule the calendar saved from the sheet, once Room (on its own threads) has it. */
    private fun submitted(): Schedule {
        // Polls up to 300 rounds with a 10 ms sleep each, roughly 3 seconds. Each round idles the
        // main looper first so main-thread callbacks of the save can run.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            // singleOrNull treats more than one row the same as none, so polling continues until
            // exactly one row exists.
            runBlocking { GlobalContext.get().get<ScheduleDao>().queryScheduleAll() }.singleOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing saved")
    }

    private fun <T : View> view(id: Int): T = dialog.requireView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /** The sheet the new-schedule sheet shows last. */
    private fun <T : BaseEditDialog> child(): T {
        @Suppress("UNCHECKED_CAST")
        return dialog.childFragmentManager.fragments.last() as T
    }

    @Test
    fun fillAndSubmitHandsTheScheduleToTheListener() {
        // Submitting with no title is refused. The next line checks that the sheet stays open and
        // nothing is stored.
        click(R.id.qcxdojq_noaitpn)
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded && runBlocking { GlobalContext.get().get<ScheduleDao>().queryScheduleAll() }.isEmpty())

        // The title is saved as 买菜, so every space is removed, not only the outer ones.
        view<EditText>(R.id.eekr_qeshtvb_aznl).setText(" 买 菜 ")
        view<EditText>(R.id.fwjo_zmyqrdq).setText("带袋子")
        // hkwo_mcxtga adds the text of fwjo_zmyqrdq as a sub-task, and the counter shows 1.
        click(R.id.hkwo_mcxtga)
        assertEquals("1", view<TextView>(R.id.jestoby_kzbhua_heoh).text.toString())

        click(R.id.syshbwa_bwekt)
        val priority = child<PriorityPickerDialog>()
        // This option is saved as priority level 3 with its matching content text.
        priority.requireView().findViewById<RadioButton>(R.id.skziy_lymjvt).isChecked = true
        priority.requireView().findViewById<View>(R.id.gmux_wbkk).performClick()
        ShadowLooper.idleMainLooper()

        click(R.id.ntfjim_zajiun)
        val remark = child<RemarkDialog>()
        // An empty remark is refused with a toast, and the sheet stays open.
        remark.requireView().findViewById<View>(R.id.gmux_wbkk).performClick()
        assertEquals("请输入备注内容", ShadowToast.getTextOfLatestToast())
        remark.requireView().findViewById<EditText>(R.id.cbonn_gjva).setText("早点去")
        remark.requireView().findViewById<View>(R.id.gmux_wbkk).performClick()
        ShadowLooper.idleMainLooper()
        click(R.id.cpgr_rmtwkkk)

        click(R.id.qcxdojq_noaitpn)
        val s = submitted()
        assertEquals("买菜", s.scheduleTitle)
        // Each sub-task is stored as JSON with its title and an unchecked flag.
        assertEquals("[{\"title\":\"带袋子\",\"checked\":false}]", s.childTasks)
        // With no photo chosen, images holds only the "add" entry.
        assertEquals("[\"add\"]", s.images)
        assertEquals(3, s.priorityleve)
        assertEquals("重要紧急", s.priorityContent)
        assertEquals("早点去", s.remark)
        assertTrue(s.isWaitTransact)
        // The default range spans the whole day, from 00:00 to 23:59.
        assertEquals("00:00-23:59", SimpleDateFormat("HH:mm").format(s.startDayTime) + "-" +
            SimpleDateFormat("HH:mm").format(s.endDayTime))
        // A successful submit dismisses the sheet.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aChosenDayGivesItsDateAndRange() {
        assertEquals("今天", view<TextView>(R.id.fwhv_sxhgmsl_hkvwp).text.toString())
        // dhfhccu_bdnhklc closes the empty sheet at once, which frees the calendar underneath for
        // tapping.
        click(R.id.dhfhccu_bdnhklc)
        // The 15th is chosen unless today is the 15th, in which case the 14th is used, so the
        // chosen day always differs from today.
        val date = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) == 15) 14 else 15) }
        // The grid is read as rows 1 to 6 and columns 0 to 6, and the first cell showing that day
        // number is tapped.
        val days = calendar.requireView().findViewById<ViewGroup>(R.id.calendar_view)
        (1..6).flatMap { r -> (days.getChildAt(r) as ViewGroup).let { row -> (0..6).map { row.getChildAt(it) as TextView } } }
            .first { it.text == date.get(Calendar.DAY_OF_MONTH).toString() }.performClick()
        // The new sheet is expected to take the day chosen on the calendar.
        val day = add()
        assertEquals(SimpleDateFormat("yyyy年M月d日").format(date.time), day.requireView().findViewById<TextView>(R.id.fwhv_sxhgmsl_hkvwp).text.toString())
        // The schedule spans 00:00 to 23:59 of the chosen date.
        assertEquals(SimpleDateFormat("yyyyMMdd").format(date.time) + " 00:00-23:59", SimpleDateFormat("yyyyMMdd HH:mm").format(day.schedule!!.startDayTime) +
            "-" + SimpleDateFormat("HH:mm").format(day.schedule!!.endDayTime))
    }

    @Test
    fun subTasksNeedTextAndStopAtTen() {
        // Adding with empty text is refused.
        click(R.id.hkwo_mcxtga)
        assertEquals("请输入子任务内容", ShadowToast.getTextOfLatestToast())
        // Eleven attempts are made. The eleventh gets the limit toast, and the counter stops at
        // 10.
        repeat(11) {
            view<EditText>(R.id.fwjo_zmyqrdq).setText("t$it")
            click(R.id.hkwo_mcxtga)
        }
        assertEquals("子任务最多可创建10条", ShadowToast.getTextOfLatestToast())
        assertEquals("10", view<TextView>(R.id.jestoby_kzbhua_heoh).text.toString())

        click(R.id.qpzu_pviw_prtyy)
        val list = view<RecyclerView>(R.id.mnzow_vkohhrk_ritt)
        // RecyclerView creates view holders only after measure and layout.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // rightTextView on row 0 removes that sub-task, so 10 becomes 9.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rightTextView).performClick()
        assertEquals("9", view<TextView>(R.id.jestoby_kzbhua_heoh).text.toString())
    }

    @Test
    fun pickersWriteBackIntoTheSchedule() {
        click(R.id.kxtwfx_beownz_ekdtmhr)
        val picker = child<ProjectPickerDialog>()
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.zhegu_ippbe)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // With no custom project stored, the picker lists 5 rows.
        assertEquals(5, rows.adapter!!.itemCount)
        // Picking row 1 and confirming shows the project area with icon level 1 and colour level
        // 18.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker.requireView().findViewById<View>(R.id.gmux_wbkk).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, view<View>(R.id.pirxzv_oklxfn_cqxf).visibility)
        assertEquals(1, view<android.widget.ImageView>(R.id.wbusq_upvp).drawable.level)
        assertEquals(18, view<android.widget.ImageView>(R.id.gxqcc_rjvf_zysvjg).drawable.level)

        click(R.id.cbslh_tsqu_diypjd)
        val colour = child<ProjectIconDialog>()
        val colours = colour.requireView().findViewById<RecyclerView>(R.id.kfcd_vodmafy)
        colours.measure(0, 0); colours.layout(0, 0, 1000, 2000)
        // Colour position 2 gives drawable level 3, so the position plus one.
        colours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        colour.requireView().findViewById<View>(R.id.gmux_wbkk).performClick()
        assertEquals(3, view<android.widget.ImageView>(R.id.rzkkww_bzen_oedbugz).drawable.level)

        click(R.id.cbfrur_wbninnc)
        val range = child<TimeRangeDialog>()
        // After these two taps and a tap on day 1, the end date expected is the first of next
        // month.
        range.requireView().findViewById<View>(R.id.pbqa_yhoyu).performClick()
        range.requireView().findViewById<View>(R.id.xmhfuq_wmtzr_gvalk).performClick()
        val calendar = range.requireView().findViewById<ViewGroup>(R.id.jvchmq_kdbfbky_jzouym)
        (1 until calendar.childCount).flatMap { r -> (calendar.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } } }
            .first { it.text == "1" }.performClick()
        range.requireView().findViewById<View>(R.id.gmux_wbkk).performClick()
        ShadowLooper.idleMainLooper()
        // Adds the month before setting day 1, so the first of the following month is always
        // reached.
        val nextMonthFirst = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 1) }
        assertTrue(view<TextView>(R.id.fwhv_sxhgmsl_hkvwp).text.endsWith(SimpleDateFormat("MM月dd日").format(nextMonthFirst.time)))

        view<EditText>(R.id.eekr_qeshtvb_aznl).setText("x")
        click(R.id.qcxdojq_noaitpn)
        val s = submitted()
        assertEquals("工作", s.projectName)
        // The project's colour level, 18, is what is saved, even though the colour row was set to
        // 3 above.
        assertEquals(18, s.iconColorLevel)
        assertEquals("#9C27B0", s.monthViewBackground)
        // The end lands at 23:59 on that date.
        assertEquals(SimpleDateFormat("yyyyMMdd 23:59").format(nextMonthFirst.time), SimpleDateFormat("yyyyMMdd HH:mm").format(s.endDayTime))
    }

    @Test
    fun photosComeFromThePickerAndStandBeforeAdd() {
        // kkqpagd_qdwyhmr shows the photo list, whose row 0 holds the add button.
        click(R.id.kkqpagd_qdwyhmr)
        val photos = view<RecyclerView>(R.id.iswawet_htmfyp)
        photos.measure(0, 0); photos.layout(0, 0, 1000, 300)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_add_pic).performClick()
        // The gallery permission is declared, asked for, and the picker opens once it is granted.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
        // Robolectric does not answer permission requests, so the test grants the permission and
        // hands the result back to the activity itself.
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoPickerActivity::class.java.name, started.intent.component!!.className)
        // The picker is started for a result with isSelectorqNumber set to 1.
        assertEquals(1, started.intent.getIntExtra("isSelectorqNumber", -1))

        val result = Intent().putStringArrayListExtra("photos", arrayListOf("/a.jpg", "/b.jpg"))
        // The result comes back under request code 101, with the picked paths in the photos extra.
        shadowOf(activity).receiveResult(started.intent, 101, result)
        ShadowLooper.idleMainLooper()
        // The picked paths come first, and the "add" entry stays last.
        assertEquals(listOf("/a.jpg", "/b.jpg", "add"), dialog.photoPaths)
    }

    @Test
    fun closingWithContentAsksFirst() {
        // An untouched sheet closes without asking.
        click(R.id.dhfhccu_bdnhklc)
        assertFalse(dialog.isAdded)

        dialog = add()
        view<EditText>(R.id.eekr_qeshtvb_aznl).setText("x")
        // With a title typed, closing shows a confirm dialog, and the sheet stays until its
        // positive button is pressed.
        click(R.id.dhfhccu_bdnhklc)
        assertTrue(dialog.isAdded)
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }
}
