/*
 * Tests ScheduleEditActivity on rows stored through the ScheduleDao from Koin: saved() inserts a
 * fully filled schedule, optionally changed by a lambda, and open() starts the screen either with
 * the schedule as a serialised extra plus an edit flag, or with only its id. Pickers are
 * DialogFragments taken as the last fragment in the screen's manager, so every helper assumes the
 * sheet just opened is on top. Looper time is advanced after each tap, and until polls for
 * database answers that arrive off the main thread.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvedex.schedule.time.ProjectIconDialog
import com.dorvedex.schedule.time.ProjectPickerDialog
import com.dorvedex.schedule.time.ScheduleTimeDialog
import com.dorvedex.schedule.time.TimePickerDialog
import com.dorvedex.schedule.time.TimeRangeDialog
import com.lorvinex.cnjdkd.psdjke.Schedule
import com.lorvinex.cnjdkd.psdjke.ScheduleDao
import com.sc.bus.kyushu.R
import common.project.core.core.ui.ProjectTypes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The edit screen, opened as the calendar opens it, on a schedule stored through the app's DAO. */
@RunWith(RobolectricTestRunner::class)
class ScheduleEditActivityTest {
    private val dao = GlobalContext.get().get<ScheduleDao>()

    /**
     * Month index 2 is March, and clear() zeroes everything below the hour, so march(15, 10) is 15
     * March 2024 10:00:00.000 local time.
     */
    private fun march(day: Int, hour: Int) = Calendar.getInstance().apply { clear(); set(2024, 2, day, hour, 0) }.timeInMillis

    private fun saved(edit: Schedule.() -> Unit = {}): Schedule {
        val schedule = Schedule().apply {
            scheduleTitle = "开会"; startDayTime = march(15, 10); endDayTime = march(15, 11)
            // These values produce the labels the first test expects: 准时 for the reminder, 每天 for
            // the repeat and 工作 for the project.
            remindType = 8; remindHourTime = "08"; remindMineTime = "30"; repeatType = 1; repeatContent = "每天"
            priorityleve = 3; projectName = "工作"; iconLevel = 1; iconColorLevel = 18
            // Index 5 in ProjectTypes.names shows on screen as a drawable level of 5.
            monthViewBackground = ProjectTypes.names[5]
            // One of two sub-items is checked, which the screen shows as 1/2.
            childTasks = """[{"title":"a","checked":true},{"title":"b","checked":false}]"""
        }.apply(edit)
        // The insert returns the new row id as a Long; it is written back so later queries and
        // edits hit the same row.
        schedule.id = runBlocking { dao.insertSchedule(schedule) }.toInt()
        return schedule
    }

    private fun open(extras: Intent.() -> Unit): ScheduleEditActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScheduleEditActivity::class.java).apply(extras)
        return Robolectric.buildActivity(ScheduleEditActivity::class.java, intent).setup().get()
    }

    private fun open(schedule: Schedule) = open { putExtra("edit", "1"); putExtra("bean", schedule) }

    /** Room answers on its own threads; the result reaches the screen through the main looper. */
    private fun until(done: () -> Boolean) {
        // Checks before idling, then sleeps and drains the main looper; 300 rounds give about
        // three seconds before failing.
        repeat(300) { if (done()) return; Thread.sleep(10); ShadowLooper.idleMainLooper() }
        fail("the screen did not get the database's answer")
    }

    private fun tap(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    private fun tap(a: ScheduleEditActivity, id: Int) = tap(a.findViewById<View>(id))
    private fun tap(sheet: DialogFragment, id: Int) = tap(sheet.requireView().findViewById<View>(id))
    private fun check(sheet: DialogFragment, id: Int) { sheet.requireView().findViewById<RadioButton>(id).isChecked = true }
    private fun text(a: ScheduleEditActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Suppress("UNCHECKED_CAST")
    private fun <T : DialogFragment> sheet(a: ScheduleEditActivity) = a.supportFragmentManager.fragments.last() as T

    /** Opens the picker behind [rowId], checks its option [optionId] and confirms. */
    private fun pick(a: ScheduleEditActivity, rowId: Int, optionId: Int) {
        tap(a, rowId)
        val sheet = sheet<DialogFragment>(a)
        check(sheet, optionId)
        tap(sheet, R.id.gmux_wbkk)
    }

    /** Taps child [id] of row [position] of the list [listId] inside [root]. */
    private fun tapRow(root: View, listId: Int, position: Int, id: Int = 0) {
        val list = root.findViewById<RecyclerView>(listId)
        // Lays the list out with room for every row, so view holders exist for the requested
        // positions.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // An id of 0 means the row itself; any other id names a child view inside the row.
        tap(if (id == 0) row else row.findViewById(id))
    }

    @Test
    fun showsTheScheduleFromTheCalendarOrByItsId() {
        val schedule = saved()
        // Both entry paths, the bean extra and the noteId extra, must fill the screen identically.
        for (a in listOf(open(schedule), open { putExtra("noteId", schedule.id) })) {
            until { text(a, R.id.edit_title) == "开会" }
            assertEquals("2024年03月15日 - 2024年03月15日", text(a, R.id.edit_date))
            assertEquals("10:00 - 11:00", text(a, R.id.edit_end))
            assertEquals("准时", text(a, R.id.edit_remind_label))
            assertEquals("每天", text(a, R.id.edit_repeat_label))
            assertEquals("工作", text(a, R.id.edit_project_name))
            assertEquals(R.mipmap.dialogs_priority_3, shadowOf(a.findViewById<ImageView>(R.id.edit_priority).drawable).createdFromResId)
            // The colour image's drawable level follows the index of monthViewBackground in
            // ProjectTypes.names.
            assertEquals(5, a.findViewById<ImageView>(R.id.edit_color).drawable.level)
            // Checked sub-items over all sub-items.
            assertEquals("1/2", text(a, R.id.jestoby_kzbhua_heoh))
        }
    }

    @Test
    fun timeRangeResetsTheReminderOnlyWhenAllDayChanges() {
        val a = open(saved())
        tap(a, R.id.edit_end)
        // Confirming the range without changing it keeps the reminder.
        tap(sheet<TimeRangeDialog>(a), R.id.gmux_wbkk)
        assertEquals("准时", text(a, R.id.edit_remind_label))

        tap(a, R.id.edit_date)
        val range = sheet<TimeRangeDialog>(a)
        tap(range, R.id.ozotj_vcbde_cjunm)
        // The time picker lives in the range sheet's child manager, not in the activity's.
        val time = range.childFragmentManager.fragments.last() as TimePickerDialog
        tap(time, R.id.lcfupn_btedlu_kmzp)
        tap(time, R.id.gmux_wbkk)
        tap(range, R.id.gmux_wbkk)
        assertEquals("全天", text(a, R.id.edit_end))
        assertEquals("无", text(a, R.id.edit_remind_label))
        // Switching to all day resets the reminder to type 0, shown as 无.
        assertEquals(0, a.scheduleModel!!.remindType)
    }

    @Test
    fun reminderKeepsTheTimeOfDayOnlyForOptionsBelowSeven() {
        val timed = open(saved())
        pick(timed, R.id.edit_remind, R.id.cdxyism_lejjg)
        assertEquals("提前5分钟", text(timed, R.id.edit_remind_label))
        // Type 9 keeps the remindHourTime of 08 stored before the change.
        assertEquals(listOf(9, "08"), timed.scheduleModel!!.run { listOf(remindType, remindHourTime) })

        // An all-day schedule with no reminder yet; the chosen option's label carries a fixed
        // 09:00.
        val allDay = open(saved { isAllDay = true; remindType = null; remindHourTime = null })
        pick(allDay, R.id.edit_remind, R.id.gtwpp_esir)
        assertEquals("提前1天(09:00)", text(allDay, R.id.edit_remind_label))
    }

    @Test
    fun eachRowsSheetIsRestoredWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScheduleEditActivity::class.java)
            .putExtra("edit", "1").putExtra("bean", saved())
        // Each row opens its own sheet class, and after recreation the top fragment must be of
        // that same class.
        for (row in listOf(R.id.edit_remind, R.id.edit_repeat, R.id.edit_priority, R.id.edit_end, R.id.edit_project, R.id.edit_color)) {
            // A fresh controller for each row, so sheets from earlier rows never sit on top of the
            // one under test.
            val screen = Robolectric.buildActivity(ScheduleEditActivity::class.java, intent).setup()
            tap(screen.get(), row)
            val sheet = sheet<DialogFragment>(screen.get()).javaClass
            screen.recreate()
            ShadowLooper.idleMainLooper()
            assertEquals(sheet, sheet<DialogFragment>(screen.get()).javaClass)
        }
        // A sheet's own picker comes back with it, in its mode.
        val screen = Robolectric.buildActivity(ScheduleEditActivity::class.java, intent).setup()
        tap(screen.get(), R.id.edit_remind)
        tap(sheet<ScheduleTimeDialog>(screen.get()), R.id.ygys_icbzh)
        screen.recreate()
        ShadowLooper.idleMainLooper()
        val picker = sheet<ScheduleTimeDialog>(screen.get()).childFragmentManager.fragments.filterIsInstance<TimePickerDialog>()
        // The restored sheet holds exactly one time picker, still in mode 1.
        assertEquals(listOf(1), picker.map { it.mode })
    }

    @Test
    fun repeatPriorityProjectAndColourAreTakenFromTheirPickers() {
        val a = open(saved())
        pick(a, R.id.edit_repeat, R.id.xircl_alei)
        assertEquals("无", text(a, R.id.edit_repeat_label))
        assertEquals(0, a.scheduleModel!!.repeatType)

        pick(a, R.id.edit_priority, R.id.fzaj_bqaov)
        // This option gives priority level 1 with its text, and the priority image switches to the
        // matching drawable.
        assertEquals(listOf(1, "不重要紧急"), a.scheduleModel!!.run { listOf(priorityleve, priorityContent) })
        assertEquals(R.mipmap.dialogs_priority_1, shadowOf(a.findViewById<ImageView>(R.id.edit_priority).drawable).createdFromResId)

        tap(a, R.id.edit_project)
        val projects = sheet<ProjectPickerDialog>(a)
        tapRow(projects.requireView(), R.id.zhegu_ippbe, 2)
        tap(projects, R.id.gmux_wbkk)
        assertEquals("生活", text(a, R.id.edit_project_name))
        // Project row 2 gives the project 生活 with icon level 2 and colour level 6.
        assertEquals(listOf(2, 6), a.scheduleModel!!.run { listOf(iconLevel, iconColorLevel) })

        tap(a, R.id.edit_color)
        val colours = sheet<ProjectIconDialog>(a)
        tapRow(colours.requireView(), R.id.kfcd_vodmafy, 6)
        tap(colours, R.id.gmux_wbkk)
        // Colour row 6 selects names[7], and the image's drawable level becomes 7.
        assertEquals(ProjectTypes.names[7], a.scheduleModel!!.monthViewBackground)
        assertEquals(7, a.findViewById<ImageView>(R.id.edit_color).drawable.level)
    }

    @Test
    fun subItemsNeedTextStopAtTenAndCountTheChecked() {
        val a = open(saved { childTasks = null })
        val input = a.findViewById<EditText>(R.id.fwjo_zmyqrdq)
        tap(a, R.id.edit_add_sub)
        // Empty input is refused with a toast and nothing is added.
        assertEquals("请输入子任务内容", ShadowToast.getTextOfLatestToast())
        // Eleven adds: ten succeed and the eleventh is refused, leaving 0 of 10 checked.
        repeat(11) { input.setText("t$it"); tap(a, R.id.edit_add_sub) }
        assertEquals("子任务最多可创建10条", ShadowToast.getTextOfLatestToast())
        assertEquals("0/10", text(a, R.id.jestoby_kzbhua_heoh))

        val root = a.window.decorView
        tapRow(root, R.id.edit_sub_list, 0, R.id.leftTextView)
        tapRow(root, R.id.edit_sub_list, 1, R.id.leftTextView)
        tapRow(root, R.id.edit_sub_list, 1, R.id.leftTextView)
        // The left text toggles checked: row 0 once and row 1 twice, so only row 0 ends up
        // checked.
        assertEquals("1/10", text(a, R.id.jestoby_kzbhua_heoh))
        tapRow(root, R.id.edit_sub_list, 1, R.id.rightTextView)
        // The right text deletes row 1, giving 1/9 and moving t2 up to index 1.
        assertEquals("1/9", text(a, R.id.jestoby_kzbhua_heoh))
        assertEquals("t2", a.subItems!![1].title)
    }

    @Test
    fun saveWritesBackAndDeleteRemovesBothWithResult101() {
        val schedule = saved()
        val a = open(schedule)
        // The trailing space must be trimmed by the time the title is saved.
        a.findViewById<EditText>(R.id.edit_title).setText("改期开会 ")
        a.findViewById<EditText>(R.id.fwjo_zmyqrdq).setText("c")
        tap(a, R.id.edit_add_sub)
        tap(a, R.id.edit_save)
        until { a.isFinishing }
        assertEquals(101, shadowOf(a).resultCode)
        val row = runBlocking { dao.queryScheduleById(schedule.id) }!!
        assertEquals("改期开会", row.scheduleTitle)
        // The new sub-item is appended unchecked after the two stored ones.
        assertEquals("""[{"title":"a","checked":true},{"title":"b","checked":false},{"title":"c","checked":false}]""", row.childTasks)

        // The stored row is reopened and deleted; the DAO then returns null for its id.
        val b = open(row)
        tap(b, R.id.edit_delete)
        until { b.isFinishing }
        assertEquals(101, shadowOf(b).resultCode)
        assertNull(runBlocking { dao.queryScheduleById(schedule.id) })
    }
}
