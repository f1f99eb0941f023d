/*
 * Exercises the schedule tab of MainActivity end to end against the Room database that Koin
 * supplies: rows go in through ScheduleDao, and the fragment's views, its view model's
 * scheduleList and the DAO are read back. open() reaches the page by tapping its tab and then
 * waits for the first load, so tests that need seeded data call add() before open(). Room
 * completes its work off the main thread, so waitFor polls while draining the main looper, and
 * click and row also advance looper time so delayed posts and layout passes have run before a view
 * is read. The @After hook destroys the activity after every test.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.dorvedex.sjjskw.iiddjee.MainActivity
import com.dorvedex.sjjskw.iiddjee.openTab
import com.dorvedex.schedule.time.ScheduleEditDialog
import com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde.ScheduleAdapter
import com.lorvinex.cnjdkd.psdjke.Schedule
import com.lorvinex.cnjdkd.psdjke.ScheduleDao
import com.planner.module.core.data.calendar.CalendarView
import com.sc.bus.kyushu.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The schedule tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScheduleCalendarFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var fragment: ScheduleCalendarFragment
    /**
     * A getter rather than a stored value, so the DAO is looked up from the current Koin context
     * on each use.
     */
    private val dao: ScheduleDao get() = GlobalContext.get().get()
    private val now = Calendar.getInstance()
    private val year = now.get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so January gives 0 and month holds 1.
     */
    private val month = now.get(Calendar.MONTH) + 1

    private fun open() {
        openTab<ScheduleCalendarFragment>(R.id.pbnp_hjcrbn).let { controller = it.first; fragment = it.second }
        activity = controller.get()
        // The list value stays null until the first query result lands, so a non-null value marks
        // the end of the initial load.
        waitFor { fragment.mViewModel.scheduleList.value != null }
    }

    /** Ends the page, so its EventBus registration does not outlive the test. */
    @After
    fun close() {
        // Runs after every test, so each test must call open() first, or this throws on the
        // uninitialised controller.
        controller.destroy()
    }

    /** Room answers on its own threads: idle the main looper until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 300 rounds with 10 ms sleeps, about three seconds, before failing; the check comes
        // right after idling, so a result posted back to the main thread is seen at once.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun <T : View> v(id: Int): T = fragment.requireView().findViewById(id)

    /**
     * Advances the looper clock by 600 ms instead of running only due work, so anything the click
     * schedules with a delay up to that has run.
     */
    private fun click(id: Int) {
        v<View>(id).performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /**
     * clear() zeroes minutes, seconds and milliseconds, so the result falls exactly on the hour; m
     * is one-based and converted for Calendar. For example at(10, 9) in March 2024 is 10 March
     * 09:00:00.000 local time, and at(2, 9, month + 1) in December passes 13, which the lenient
     * Calendar rolls into January of the next year.
     */
    private fun at(day: Int, hour: Int, m: Int = month) =
        Calendar.getInstance().apply { clear(); set(year, m - 1, day, hour, 0) }.timeInMillis

    private fun add(title: String, start: Long, end: Long, allDay: Boolean = false, done: Boolean = false, tasks: String? = null) =
        runBlocking {
            // runBlocking waits for the suspending insert, so the row is stored before the caller
            // goes on.
            dao.insertSchedule(Schedule().apply {
                scheduleTitle = title; startDayTime = start; endDayTime = end; isAllDay = allDay
                isComplate = done; childTasks = tasks
            })
        }

    private fun titles(list: Int) = (v<RecyclerView>(list).adapter as ScheduleAdapter)
        .data.map { it.scheduleTitle }

    /** The row's view, once a frame has laid the list out. */
    private fun row(list: Int, position: Int): View {
        // Gives the RecyclerView a frame after a data change, so a view holder exists for the
        // position.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return v<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Children 1 to 6 of the calendar view are read as six week rows of seven day cells; the first
     * cell whose text equals the day number is clicked.
     */
    private fun selectDay(day: Int) {
        val calendar = v<CalendarView>(R.id.calendar_view)
        (1..6).flatMap { r -> (calendar.getChildAt(r) as ViewGroup).let { row -> (0..6).map { row.getChildAt(it) as TextView } } }
            .first { it.text == day.toString() }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Day numbers of the shown month that carry a mark, in the order the calendar holds them.
     */
    private fun markedDays() = v<CalendarView>(R.id.calendar_view).currentMonthCalendars.filter { it.marked }.map { it.day }

    @Test
    fun addingThroughTheSheetListsAndMarksTheDayThenDeleteRemovesIt() {
        open()
        // The header reads year, a dot and a two-digit month, such as 2024.03.
        assertEquals(String.format("%d.%02d", year, month), v<TextView>(R.id.tv_month_day).text.toString())
        assertEquals(View.VISIBLE, v<View>(R.id.ll_empty).visibility)

        click(R.id.iv_add)
        // The add sheet is looked up in the activity's fragment manager, not in the page's child
        // manager.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleEditDialog>().single()
        sheet.requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl).setText("买菜")
        sheet.requireView().findViewById<View>(R.id.qcxdojq_noaitpn).performClick()
        // The today list turning visible signals that the insert and the reload that follows it
        // have both finished.
        waitFor { v<View>(R.id.recycler_today).visibility == View.VISIBLE }

        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        assertEquals("今日", v<TextView>(R.id.tv_future).text.toString())
        assertEquals(listOf("买菜"), titles(R.id.recycler_today))
        // A schedule created through the sheet lands on today's date, which becomes the only
        // marked day.
        assertEquals(listOf(now.get(Calendar.DAY_OF_MONTH)), markedDays())
        val saved = runBlocking { dao.queryScheduleAll() }.single()
        // creatTime is filled in when the schedule is created, so it lies within the last minute.
        assertTrue(System.currentTimeMillis() - saved.creatTime!! < 60_000)
        // The rows are kept in a file-backed database named schedule.db, not only in memory.
        assertTrue(activity.application.getDatabasePath("schedule.db").exists())

        row(R.id.recycler_today, 0).findViewById<View>(R.id.iv_delete).performClick()
        // Deleting the only row brings back the empty view and clears every month mark.
        waitFor { v<View>(R.id.ll_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, v<View>(R.id.recycler_today).visibility)
        assertEquals(emptyList<Int>(), markedDays())
        assertTrue(runBlocking { dao.queryScheduleAll() }.isEmpty())
    }

    @Test
    fun theAddSheetIsRestoredWhenTheShellIsRecreated() {
        open()
        click(R.id.iv_add)
        // After the destroy and restore cycle, the open sheet must come back exactly once, not be
        // lost or duplicated.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is ScheduleEditDialog })
    }

    @Test
    fun theDayListsTimedAndAllDaySchedulesInTheirOrderAndTheMonthIsMarked() {
        add("9点", at(10, 9), at(10, 10))
        add("10点", at(10, 10), at(10, 11))
        add("11点已完成", at(10, 11), at(10, 12), done = true)
        add("全天", at(10, 0), at(10, 23), allDay = true)
        add("两天", at(11, 8), at(12, 9))
        val last = now.getActualMaximum(Calendar.DAY_OF_MONTH)
        add("月末晚上", at(last, 20), at(last, 21))
        add("下个月", at(2, 9, month + 1), at(2, 10, month + 1))
        open()
        // Day 10 holds several rows, the two-day schedule marks both 11 and 12, and the next-month
        // row marks nothing here.
        assertEquals(listOf(10, 11, 12, last), markedDays())

        selectDay(10)
        // The expected order is 10点, 9点, then the completed 11点已完成, so start time alone does not
        // decide it; all-day rows go to the second list.
        assertEquals(listOf("10点", "9点", "11点已完成"), titles(R.id.recycler_today))
        assertEquals(listOf("全天"), titles(R.id.recycler_future))
        assertEquals(View.VISIBLE, v<View>(R.id.tv_today).visibility)
        assertEquals(View.GONE, v<View>(R.id.ll_empty).visibility)
        // The second list's heading reads 今日 when the chosen day is today, otherwise month and day
        // without padding, such as 3-10.
        assertEquals(if (now.get(Calendar.DAY_OF_MONTH) == 10) "今日" else "$month-10", v<TextView>(R.id.tv_future).text.toString())

        selectDay(12)
        assertEquals(listOf("两天"), titles(R.id.recycler_today))
        // Day 12 holds only the tail of the two-day schedule and no all-day row, so the second
        // list is hidden.
        assertEquals(View.GONE, v<View>(R.id.recycler_future).visibility)
    }

    @Test
    fun doneToggleCarriesToSubItemsInBothLists() {
        // childTasks is stored as a JSON array string of title and checked pairs.
        add("带子项", at(10, 9), at(10, 10), tasks = "[{\"title\":\"a\",\"checked\":false}]")
        add("全天子项", at(10, 0), at(10, 23), allDay = true, tasks = "[{\"title\":\"b\",\"checked\":false}]")
        open()
        selectDay(10)

        row(R.id.recycler_today, 0).findViewById<View>(R.id.iv_state).performClick()
        row(R.id.recycler_future, 0).findViewById<View>(R.id.iv_state).performClick()
        // Both rows, one in each list, must reach the database as complete before the sub-items
        // are checked.
        waitFor { runBlocking { dao.queryScheduleAll() }.all { it.isComplate } }
        // Marking a schedule complete also rewrites each of its sub-items as checked.
        assertEquals(listOf(true, true), runBlocking { dao.queryScheduleAll() }.map { it.childTasks!!.contains("\"checked\":true") })
        // The adapter's copy changes only after the reload, so it is awaited separately from the
        // database.
        waitFor { (v<RecyclerView>(R.id.recycler_today).adapter as ScheduleAdapter).data[0].isComplate }
    }

    @Test
    fun aTapOpensTheEditScreenAndItsResultReloads() {
        add("编辑我", at(10, 9), at(10, 10))
        open()
        selectDay(10)
        row(R.id.recycler_today, 0).performClick()
        // Tapping a row starts the edit screen for a result, passing the schedule itself and the
        // edit flag "1".
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScheduleEditActivity::class.java.name, started.intent.component!!.className)
        assertEquals("1", started.intent.getStringExtra("edit"))
        assertEquals("编辑我", (started.intent.getSerializableExtra("bean") as Schedule).scheduleTitle)

        // A row inserted behind the page's back shows only if the incoming result triggers a new
        // query.
        add("别处新建", at(10, 14), at(10, 15))
        // 101 is the result code the edit screen sets after a save or a delete.
        shadowOf(activity).receiveResult(started.intent, 101, Intent())
        waitFor { titles(R.id.recycler_today).size == 2 }
    }

    @Test
    fun monthSwipeTodayButtonDatePickerAndShrinkWithRefresh() {
        open()
        val calendar = v<CalendarView>(R.id.calendar_view)
        // Calendar.add carries December into January of the next year, so the expected header also
        // holds at year end.
        val next = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
        // A drag from x 300 to x 50 moves to the next month; the reverse drag returns to the
        // current one.
        swipe(calendar, 300f, 50f)
        assertEquals(String.format("%d.%02d", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1), v<TextView>(R.id.tv_month_day).text.toString())
        swipe(calendar, 50f, 300f)
        assertEquals(String.format("%d.%02d", year, month), v<TextView>(R.id.tv_month_day).text.toString())

        click(R.id.tv_month_day)
        val picker = ShadowDialog.getLatestDialog()
        val wheels = ArrayList<WheelView>()
        fun collect(view: View) { if (view is WheelView) wheels.add(view) else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) } }
        collect(picker.window!!.decorView)
        // The wheels are found in year, month, day order; the year wheel counts from 1900 and the
        // others from zero, so items 124, 2 and 14 select 15 March 2024.
        wheels[0].currentItem = 2024 - 1900; wheels[1].currentItem = 2; wheels[2].currentItem = 14
        // Depth-first search of the dialog's views for the button whose text is 确定.
        fun button(view: View): Button? = if (view is Button && view.text == "确定") view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        button(picker.window!!.decorView)!!.performClick()
        waitFor { fragment.mViewModel.scheduleList.value != null }
        assertEquals("2024.03", v<TextView>(R.id.tv_month_day).text.toString())
        // A chosen day that is not today shows as month-day in the list heading, and the
        // back-to-today button appears.
        assertEquals("3-15", v<TextView>(R.id.tv_future).text.toString())
        assertEquals(View.VISIBLE, v<View>(R.id.iv_today).visibility)

        click(R.id.iv_today)
        assertEquals(String.format("%d.%02d", year, month), v<TextView>(R.id.tv_month_day).text.toString())
        // Back on the current month, the today button hides again.
        assertEquals(View.GONE, v<View>(R.id.iv_today).visibility)

        click(R.id.iv_control)
        // Collapsing leaves one of the six week rows visible, and autoRefresh is refused while
        // collapsed.
        assertEquals(1, (1..6).count { calendar.getChildAt(it).visibility == View.VISIBLE })
        assertFalse(v<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh())
        click(R.id.iv_control)
        assertEquals(6, (1..6).count { calendar.getChildAt(it).visibility == View.VISIBLE })
        add("下拉刷新", at(now.get(Calendar.DAY_OF_MONTH), 9), at(now.get(Calendar.DAY_OF_MONTH), 10))
        // Once expanded, autoRefresh starts, and the row added just before it appears only after
        // the refresh reloads.
        assertTrue(v<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh())
        waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); v<View>(R.id.recycler_today).visibility == View.VISIBLE }
    }

    private fun swipe(view: View, fromX: Float, toX: Float) {
        // All three events share one down time, with event times 10 ms apart, so the view treats
        // them as a single gesture.
        val t = SystemClock.uptimeMillis()
        for ((i, pair) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX,
                MotionEvent.ACTION_UP to toX).withIndex()) {
            // Only x changes between events; y stays at 100 and the meta state at 0.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, pair.first, pair.second, 100f, 0))
        }
        waitFor { fragment.mViewModel.scheduleList.value != null }
    }
}
