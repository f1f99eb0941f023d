/*
 * Shows each picker sheet on a plain AppCompatActivity, or as a child of the sheet that opens it,
 * and checks each picker's own rules. These include TimeRangeDialog's range checks and day
 * picking, the time, reminder and repeat child pickers writing their labels back,
 * ProjectPickerDialog with ProjectStore creating, deleting and limiting projects,
 * ProjectIconDialog requiring a colour, and TabSelectDialog reporting a tab index. Child sheets
 * are found as the last fragment in the parent's childFragmentManager, and every tap idles the
 * main looper so the results are visible before the assertions.
 */
package com.dorvedex.schedule.time

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.planner.module.core.data.calendar.CalendarView
import com.sc.bus.kyushu.R
import core.data.base.base.project.ProjectStore
import core.data.common.common.calendar.bean.DateRangeHolder
import core.data.source.local.model.bean.Tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The pickers' own rules, each sheet shown as its caller shows it. */
@RunWith(RobolectricTestRunner::class)
class PickersTest {
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Idles after show so the sheet's view exists before requireView is called.
     */
    private fun <T : BaseEditDialog> shown(sheet: T, host: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): T {
        sheet.show(host)
        ShadowLooper.idleMainLooper()
        return sheet
    }

    /**
     * Idles 600 ms of virtual time after the click so delayed work and child sheets have appeared.
     */
    private fun tap(sheet: DialogFragment, id: Int) {
        sheet.requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    private fun text(sheet: DialogFragment, id: Int) = sheet.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Assumes the newest child fragment is the sheet just opened.
     */
    private fun <T : DialogFragment> childOf(sheet: DialogFragment): T {
        @Suppress("UNCHECKED_CAST")
        return sheet.childFragmentManager.fragments.last() as T
    }

    /**
     * Calendar months start at 0, so month 2 is March. clear() zeroes the seconds and
     * milliseconds, which makes values comparable to the minute.
     */
    private fun march2024(day: Int, hour: Int) =
        Calendar.getInstance().apply { clear(); set(2024, 2, day, hour, 0) }.timeInMillis

    /**
     * Rows are taken from child index 1 onward, and the first cell whose text equals the day is
     * tapped.
     */
    private fun tapDay(sheet: DialogFragment, day: Int) {
        val calendar = sheet.requireView().findViewById<CalendarView>(R.id.jvchmq_kdbfbky_jzouym)
        val cells = (1 until calendar.childCount).flatMap { r ->
            (calendar.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } }
        }
        cells.first { it.text == "$day" }.performClick()
    }

    @Test
    fun timeRangeSaveChecksTheRange() {
        val open = shown(TimeRangeDialog(activity))
        open.setOnSelectedListener(object : TimeRangeDialog.OnSelectedListener {
            override fun onSelected(scheduleModel: DateRangeHolder) {}
        })
        // With no times given, saving is refused with a toast.
        tap(open, R.id.gmux_wbkk)
        assertEquals("请选择开始结束时间", ShadowToast.getTextOfLatestToast())

        // Equal start and end times, both 10:00 on the 15th, are refused.
        val same = shown(TimeRangeDialog(activity, startDayTime = march2024(15, 10), endDayTime = march2024(15, 10)))
        same.setOnSelectedListener(object : TimeRangeDialog.OnSelectedListener {
            override fun onSelected(scheduleModel: DateRangeHolder) {}
        })
        tap(same, R.id.gmux_wbkk)
        assertEquals("结束时间不能等于开始时间", ShadowToast.getTextOfLatestToast())

        var picked: DateRangeHolder? = null
        val range = shown(TimeRangeDialog(activity, startDayTime = march2024(15, 10), endDayTime = march2024(15, 11)))
        range.setOnSelectedListener(object : TimeRangeDialog.OnSelectedListener {
            override fun onSelected(scheduleModel: DateRangeHolder) {
                picked = scheduleModel
            }
        })
        assertEquals("2024.3", text(range, R.id.svhsmx_tady))
        // Day 10 falls before the start on the 15th, so saving gives the end-before-start toast.
        tapDay(range, 10)
        tap(range, R.id.gmux_wbkk)
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast())
        // Picking the 20th moves the end date and updates the range label.
        tapDay(range, 20)
        assertEquals("03-15  ～ 03-20", text(range, R.id.fwhv_sxhgmsl_hkvwp).trim())
        tap(range, R.id.gmux_wbkk)
        // Compared in whole minutes, the end becomes 11:00 on March 20, so picking a day keeps the
        // end hour.
        assertEquals(march2024(20, 11) / 60000, picked!!.endDayTime / 60000)
    }

    @Test
    fun timeReminderAndRepeatRowsUseTheirPickers() {
        val range = shown(TimeRangeDialog(activity, startDayTime = march2024(15, 10), endDayTime = march2024(15, 11)))

        tap(range, R.id.ozotj_vcbde_cjunm)
        val time = childOf<TimePickerDialog>(range)
        tap(time, R.id.lcfupn_btedlu_kmzp)
        // The wheels are set to items 14 and 5, which gives the expected 14:05 label.
        time.requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).currentItem = 14
        time.requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).currentItem = 5
        tap(time, R.id.gmux_wbkk)
        assertEquals("14:05", text(range, R.id.igsm_emhmsjg))

        tap(range, R.id.skqupo_egtny)
        val remind = childOf<ScheduleTimeDialog>(range)
        // For a timed range, the reminder sheet shows xtctd_zusf_hbyl.
        assertEquals(View.VISIBLE, remind.requireView().findViewById<View>(R.id.xtctd_zusf_hbyl).visibility)
        remind.requireView().findViewById<RadioButton>(R.id.cdxyism_lejjg).isChecked = true
        tap(remind, R.id.gmux_wbkk)
        assertEquals("提前5分钟", text(range, R.id.xumo_zoggz_hqvyk))

        // Only a start is given here, so the reminder sheet offers whole-day options with a 09:00
        // time.
        val allDay = shown(TimeRangeDialog(activity, startDayTime = march2024(15, 10)))
        tap(allDay, R.id.skqupo_egtny)
        val days = childOf<ScheduleTimeDialog>(allDay)
        assertEquals("提前1天 (09:00)", text(days, R.id.gtwpp_esir))
        days.requireView().findViewById<RadioButton>(R.id.gtwpp_esir).isChecked = true
        tap(days, R.id.gmux_wbkk)
        // The row label drops the space that the option's own text has.
        assertEquals("提前1天(09:00)", text(allDay, R.id.xumo_zoggz_hqvyk))

        tap(allDay, R.id.aessb_sesiih_nmwlr)
        val repeat = childOf<RepeatPickerDialog>(allDay)
        repeat.requireView().findViewById<RadioButton>(R.id.pofv_djxpef).isChecked = true
        tap(repeat, R.id.gmux_wbkk)
        assertEquals("每天", text(allDay, R.id.xatotc_ebgwrpw))
    }

    @Test
    fun projectsAreCreatedCheckedStoredAndLimited() {
        // A null second argument opens the picker with nothing preselected.
        val picker = shown(ProjectPickerDialog(activity, null))
        tap(picker, R.id.bbjqiws_huksbg)
        val create = childOf<ProjectIconDialog>(picker)
        // Saving with an empty name is refused before anything is stored.
        tap(create, R.id.gmux_wbkk)
        assertEquals("项目名称不能为空", ShadowToast.getTextOfLatestToast())
        create.requireView().findViewById<EditText>(R.id.nwcpa_agpbv).setText("健身")
        tap(create, R.id.gmux_wbkk)
        assertEquals(listOf("健身"), ProjectStore.getProjects().map { it.name })

        val reopened = shown(ProjectPickerDialog(activity, null))
        val rows = reopened.requireView().findViewById<RecyclerView>(R.id.zhegu_ippbe)
        // RecyclerView creates view holders only after measure and layout, so
        // findViewHolderForAdapterPosition would return null without them.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        // Six rows appear with the one stored project, and row 5 is the last.
        assertEquals(6, rows.adapter!!.itemCount)
        // The ihkzs_wobrinei view on that row deletes the project from ProjectStore.
        rows.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.ihkzs_wobrinei).performClick()
        assertEquals(0, ProjectStore.getProjects().size)

        // Ten stored projects, with createTime values from 1 to 10, reach the limit, so creating
        // another is refused with a toast.
        repeat(10) { ProjectStore.save(Tag("p$it", 1, 1, createTime = it + 1L)) }
        tap(reopened, R.id.bbjqiws_huksbg)
        assertEquals("自定义已达上限", ShadowToast.getTextOfLatestToast())

        // The dialog is opened with 2 as its second argument and no colour picked, so saving asks
        // for a colour.
        val colour = shown(ProjectIconDialog(activity, 2))
        colour.setProjectSubmitListener(object : ProjectIconDialog.ProjectSubmitListener {
            override fun onProjectSubmit(iconIndex: Int, color: Int, name: String) {}
        })
        tap(colour, R.id.gmux_wbkk)
        assertEquals("请选择一个颜色", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tabSelectReportsTheTappedTab() {
        var tab = 0
        val sheet = shown(TabSelectDialog(activity))
        sheet.setListener(object : TabSelectDialog.OnTabSelectListener {
            override fun onTabSelected(tabIndex: Int) {
                tab = tabIndex
            }
        })
        // Two tabs are tapped, and the listener holds the last index reported, 3.
        tap(sheet, R.id.gmwjdsh_zopprfx)
        tap(sheet, R.id.qnydgx_xfiagwk_myoi)
        assertEquals(3, tab)
    }
}
