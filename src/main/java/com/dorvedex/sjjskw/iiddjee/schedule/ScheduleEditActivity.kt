/*
 * Shows one schedule for editing and writes every change back into the shared scheduleModel before
 * saving it through ScheduleViewModel. initView wires the buttons and initData loads the schedule,
 * either from the intent or by querying the view model and observing the result. showSchedule then
 * stores the schedule and redraws every label, so it must run before any click handler or label
 * method, because each of them dereferences scheduleModel with !!. Each picker dialog reports back
 * through a listener class that updates a field and redraws only the label that field affects.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ad.layer.runChecked
import app.inject.support.viewmodel.owner.ext.ViewModelLoader
import app.theme.core.data.colors.ColorNames
import com.dorvedex.schedule.time.PriorityPickerDialog
import com.dorvedex.schedule.time.ProjectIconDialog
import com.dorvedex.schedule.time.ProjectPickerDialog
import com.dorvedex.schedule.time.RepeatPickerDialog
import com.dorvedex.schedule.time.ScheduleTimeDialog
import com.dorvedex.schedule.time.TimeRangeDialog
import com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde.NoteAdapter
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseActivity
import com.dratalio.cdooskk.cncnjdje.ScheduleViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvinex.cnjdkd.psdjke.Schedule
import com.sc.bus.kyushu.R
import common.ui.widget.helper.ClickHelper
import core.data.source.local.model.bean.SubTask
import core.data.source.local.model.bean.Tag
import core.data.common.common.calendar.bean.DateRangeHolder
import java.text.SimpleDateFormat

/**
 * Edits one saved schedule (the "bean" extra, or the row of the "noteId" extra): time range,
 * reminder, repeat, priority, project, colour and sub-items; saves it back or deletes it, both
 * with result 101 so the calendar reloads.
 */
class ScheduleEditActivity : BaseActivity() {

    /** The schedule on screen; every edit writes into it. */
    var scheduleModel: Schedule? = null

    /**
     * Created on first access. initData uses it to load a schedule by id, and saveSchedule uses it
     * to write the schedule back.
     */
    val viewModel: ScheduleViewModel by lazy {
        ViewModelLoader.getViewModel(this, ScheduleViewModel::class, null, null)
    }

    /** The sub-items; the adapter shows this same list. */
    var subItems: MutableList<SubTask>? = null

    /**
     * Created on first access in initView. It displays the same list that showSchedule puts into
     * subItems.
     */
    val subItemAdapter by lazy { NoteAdapter(this, 1) }

    /** The repeat picker, built on first use. */
    var repeatDialog: RepeatPickerDialog? = null

    var reminderDialog: ScheduleTimeDialog? = null

    /** The colour picker (ProjectIconDialog type 2), built on first use. */
    var colorDialog: ProjectIconDialog? = null

    /**
     * Built on the first project click and kept afterwards, so later clicks reuse the same dialog
     * and only refresh its selection.
     */
    var projectDialog: ProjectPickerDialog? = null

    /**
     * updatePriorityIcon indexes this array by priorityleve, with null counting as 0, so only
     * levels 0 to 3 have an icon.
     */
    private val priorityIcons = intArrayOf(
        R.mipmap.dialogs_priority_0, R.mipmap.dialogs_priority_1,
        R.mipmap.dialogs_priority_2, R.mipmap.dialogs_priority_3
    )

    override fun getLayoutId() = R.layout.activity_schedule_edit

    /**
     * Only wires views; no schedule exists yet. Every handler reads scheduleModel!!, so a tap that
     * arrives before showSchedule has run would throw.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.edit_sub_list).adapter = subItemAdapter
        // Builds an ItemClickAction for the tapped child view and row, then invokes it at once.
        subItemAdapter.setOnItemChildClickListener { _, view, position -> ItemClickAction(view, this, position)() }
        findViewById<View>(R.id.edit_back).setOnClickListener { finish() }
        // The date and project buttons use plain click listeners, so they bypass the ClickHelper
        // and runChecked wrapping that bind applies.
        findViewById<View>(R.id.edit_date).setOnClickListener(DateRangeLauncher())
        findViewById<View>(R.id.edit_project).setOnClickListener(ProjectPickerLauncher())
        bind(R.id.edit_end, TimeRangeAction(this))
        bind(R.id.edit_remind, ReminderSetupAction(this))
        bind(R.id.edit_repeat, ShowRepeatDialog(this))
        bind(R.id.edit_color, ProjectIconAction(this))
        bind(R.id.edit_add_sub, AddSubItemAction(this))
        bind(R.id.edit_delete, DeleteScheduleAction(this))
        bind(R.id.edit_save) { saveSchedule() }
        // The dialog is shown first, and then given the schedule's current priority as its
        // selected index.
        bind(R.id.edit_priority) {
            val dialog = PriorityPickerDialog(this)
            dialog.setOptionListener(PriorityListener(this))
            dialog.show(supportFragmentManager)
            dialog.setSelectedIndex(scheduleModel!!.priorityleve)
        }
    }

    /**
     * Wraps a lambda so each click goes through ClickHelper.bindClick and runs the action inside
     * runChecked.
     */
    private fun bind(id: Int, action: () -> Unit) =
        ClickHelper.bindClick(findViewById(id), object : ClickHelper.OnClickCallback {
            override fun onClick() = runChecked(action)
        })

    override fun initData() {
        val bean = intent.getSerializableExtra("bean") as Schedule?
        if (bean != null) {
            showSchedule(bean)
        } else {
            // The notes helpers pass only the id: the row is read back from the database.
            viewModel.querySchedule(intent.getIntExtra("noteId", 0))
            // Each value the LiveData emits replaces scheduleModel and redraws the whole screen.
            viewModel.scheduleResult.observe(this) { showSchedule(it) }
        }
    }

    /**
     * Stores the schedule first, because every update method below reads scheduleModel rather than
     * the parameter.
     */
    fun showSchedule(schedule: Schedule) {
        scheduleModel = schedule
        findViewById<EditText>(R.id.edit_title).setText(schedule.scheduleTitle)
        // childTasks holds the sub-items as a JSON array. When it is null or empty, subItems keeps
        // its previous value, which is null on first load. A value of "[]" still parses, giving an
        // empty list.
        if (!schedule.childTasks.isNullOrEmpty()) {
            subItems = Gson().fromJson(schedule.childTasks, Array<SubTask>::class.java).toMutableList()
        }
        subItemAdapter.setNewData(subItems)
        updateDateLabel()
        updateTimeLabel()
        refreshReminderLabel()
        updateRepeatLabel()
        updatePriorityIcon()
        showProject()
        // Maps the background name to a drawable level; a name missing from ColorNames.names gives
        // level 0.
        findViewById<ImageView>(R.id.edit_color).drawable.level =
            ColorNames.names[schedule.monthViewBackground] ?: 0
        updateCompletionCount()
    }

    /** Writes the title and sub-items into the schedule, saves it and returns to the calendar. */
    fun saveSchedule() {
        val schedule = scheduleModel!!
        // The title is trimmed before it is stored, so a title made only of spaces is saved as an
        // empty string.
        schedule.scheduleTitle = findViewById<EditText>(R.id.edit_title).text.toString().trim()
        // childTasks is overwritten only when a sub-item list exists, so a schedule that was
        // loaded without one keeps its stored value.
        subItems?.let { schedule.childTasks = Gson().toJson(it) }
        viewModel.updateSchedule(schedule, "update_schedule")
        // The screen closes only when the view model emits a key event result. At that point the
        // result is set to 101 and the activity finishes.
        viewModel.keyEventResult.observe(this) {
            setResult(101)
            finish()
        }
    }

    /** The days of the range, e.g. "2024年03月05日 - 2024年03月06日". */
    fun updateDateLabel() {
        // The formatter uses the device's default locale and time zone.
        val format = SimpleDateFormat("yyyy年MM月dd日")
        findViewById<TextView>(R.id.edit_date).text =
            format.format(scheduleModel!!.startDayTime) + " - " + format.format(scheduleModel!!.endDayTime)
    }

    /** "全天", or the start and end times of day. */
    fun updateTimeLabel() {
        val format = SimpleDateFormat("HH:mm")
        findViewById<TextView>(R.id.edit_end).text = if (scheduleModel!!.isAllDay) getString(R.string.dialogs_all_day)
        else format.format(scheduleModel!!.startDayTime) + " - " + format.format(scheduleModel!!.endDayTime)
    }

    /** The reminder option's label; options 1 to 6 carry their time of day. */
    fun refreshReminderLabel() {
        val schedule = scheduleModel!!
        // A null remindType counts as 0. The type is used as the index into the label array.
        val type = schedule.remindType ?: 0
        val label = resources.getStringArray(R.array.editscreen_remind_labels)[type]
        findViewById<TextView>(R.id.edit_remind_label).text =
            if (type in 1..6) "$label(${schedule.remindHourTime}:${schedule.remindMineTime})" else label
    }

    /** Clears the reminder (an all-day change makes the old option meaningless). */
    fun resetReminder() {
        scheduleModel!!.remindType = 0
        scheduleModel!!.remindHourTime = null
        scheduleModel!!.remindMineTime = null
        refreshReminderLabel()
    }

    fun updateRepeatLabel() {
        // A null repeatContent shows the "none" string.
        findViewById<TextView>(R.id.edit_repeat_label).text =
            scheduleModel!!.repeatContent ?: getString(R.string.dialogs_none)
    }

    fun updatePriorityIcon() {
        findViewById<ImageView>(R.id.edit_priority).setImageResource(priorityIcons[scheduleModel!!.priorityleve ?: 0])
    }

    /** Shows the checked and total sub-items as "n/m". */
    fun updateCompletionCount() {
        // A null list counts as empty, so the label reads "0/0".
        val items = subItems.orEmpty()
        findViewById<TextView>(R.id.jestoby_kzbhua_heoh).text = "${items.count { it.checked }}/${items.size}"
    }

    /** The schedule's project as the picker's item, or null when it has none. */
    fun getSelectedProject(): Tag? = scheduleModel!!.takeIf { (it.iconLevel ?: 0) != 0 }
        ?.let { Tag(it.projectName, it.iconLevel!!, it.iconColorLevel ?: 0) }

    /** Takes the project picked in ProjectPickerDialog; "无" (icon 0) or none clears it. */
    fun applyProject(item: Tag?) {
        // Picking the "none" entry or nothing stores iconLevel 0, after which getSelectedProject
        // returns null and showProject displays "none".
        val project = item?.takeIf { it.icon != 0 }
        scheduleModel!!.projectName = project?.name ?: "无标签"
        scheduleModel!!.iconLevel = project?.icon ?: 0
        scheduleModel!!.iconColorLevel = project?.color ?: 0
        showProject()
    }

    private fun showProject() {
        val schedule = scheduleModel!!
        // The project name is shown only when iconLevel is nonzero, while the icon's level always
        // follows iconColorLevel.
        findViewById<TextView>(R.id.edit_project_name).text =
            if ((schedule.iconLevel ?: 0) == 0) getString(R.string.dialogs_none) else schedule.projectName
        findViewById<ImageView>(R.id.edit_project_icon).drawable.level = schedule.iconColorLevel ?: 0
    }

    /**
     * A nested class rather than an inner one, so it reaches the activity through the reference
     * passed to its constructor.
     */
    class PriorityListener(private val activity: ScheduleEditActivity) :
        PriorityPickerDialog.OnOptionSelectedListener {
        /**
         * Stores both the index and the chosen text, then redraws only the priority icon.
         */
        override fun onOptionSelected(priorityContent: String, index: Int) {
            with(activity) {
                scheduleModel!!.apply {
                    priorityleve = index
                    this.priorityContent = priorityContent
                }
                updatePriorityIcon()
            }
        }

    }


    /**
     * Opens the range dialog prefilled from the schedule. A null startDayTime or endDayTime throws
     * before the dialog is built.
     */
    inner class DateRangeLauncher : View.OnClickListener {
        override fun onClick(view: View?) {
            with(scheduleModel!!) {
                TimeRangeDialog(
                    hostContext = this@ScheduleEditActivity,
                    type = 2,
                    selectingEnd = true,
                    startDayTime = startDayTime!!,
                    endDayTime = endDayTime!!,
                    allDay = isAllDay
                ).apply {
                    setOnSelectedListener(DateRangeListener(this@ScheduleEditActivity))
                    show(supportFragmentManager)
                }
            }
        }

        inner class DateRangeListener(private val activity: ScheduleEditActivity) :
            TimeRangeDialog.OnSelectedListener {
            override fun onSelected(data: DateRangeHolder) {
                // This compares against the old isAllDay before it is overwritten. If the
                // assignment came first, the values would always match and the reminder would
                // never be cleared.
                if (activity.scheduleModel!!.isAllDay != data.isAllDay)
                    activity.resetReminder()
                activity.scheduleModel!!.startDayTime = data.startDayTime
                activity.scheduleModel!!.endDayTime = data.endDayTime
                activity.scheduleModel!!.isAllDay = data.isAllDay
                // Both labels are redrawn because the range change can affect the times as well as
                // the days.
                activity.updateTimeLabel()
                activity.updateDateLabel()
            }
        }
    }

    inner class ProjectPickerLauncher : View.OnClickListener {
        override fun onClick(view: View?) {
            // The first selection is passed only to the constructor. Later clicks set it again
            // through updateSelection after show.
            if (projectDialog == null) projectDialog = ProjectPickerDialog(
                this@ScheduleEditActivity,
                getSelectedProject()
            )
            // The listener is registered again on every click, and each registration writes into
            // this activity.
            projectDialog!!.setSelectListener(ProjectPickedListener(this@ScheduleEditActivity))
            projectDialog!!.show(supportFragmentManager)
            projectDialog!!.updateSelection(getSelectedProject())
        }

        inner class ProjectPickedListener(private val activity: ScheduleEditActivity) :
            ProjectPickerDialog.ProjectSelectListener {
            override fun onProjectSelect(project: Tag?) =
                activity.applyProject(project)

        }
    }

    class TimeSettingsAction(
        private val activity: ScheduleEditActivity
    ) : () -> Unit {
        // Opens the time range dialog prefilled from the schedule and writes the selection back.
        override operator fun invoke() {
            // Each !! throws NullPointerException before the dialog opens if the schedule or that
            // field is null; isAllDay and repeatContent pass unchecked.
            val startTime = activity.scheduleModel!!.startDayTime!!
            val endTime = activity.scheduleModel!!.endDayTime!!
            val isAllDay = activity.scheduleModel!!.isAllDay
            val remindType = activity.scheduleModel!!.remindType!!
            val remindHour = activity.scheduleModel!!.remindHourTime!!
            val remindMinute = activity.scheduleModel!!.remindMineTime!!
            val repeatType = activity.scheduleModel!!.repeatType!!
            val repeatText = activity.scheduleModel!!.repeatContent
            // Unlike the date-only dialog, this one is given type 3 and also receives the reminder
            // and repeat fields, so its result carries all of them back.
            val dialog = TimeRangeDialog(
                activity,
                3,
                false,
                startTime,
                endTime,
                isAllDay,
                remindType,
                remindHour,
                remindMinute,
                repeatType,
                repeatText
            )
            dialog.setOnSelectedListener(object : TimeRangeDialog.OnSelectedListener {
                override fun onSelected(result: DateRangeHolder) {
                    // The schedule is reread on confirm, not captured at open, so a replaced one
                    // gets these values and a nulled one throws.
                    activity.scheduleModel!!.remindHourTime = result.remindHour
                    // Only scheduleModel is changed here; no label is redrawn inside this
                    // listener.
                    activity.scheduleModel!!.startDayTime = result.startDayTime
                    activity.scheduleModel!!.endDayTime = result.endDayTime
                    activity.scheduleModel!!.isAllDay = result.isAllDay
                    activity.scheduleModel!!.remindType = result.remindType
                    activity.scheduleModel!!.repeatType = result.repeatType
                    activity.scheduleModel!!.remindMineTime = result.remindMinute
                    activity.scheduleModel!!.repeatContent = result.repeatText
                }
            })
            dialog.show(activity.supportFragmentManager)
        }
    }

    class StringListTypeToken : TypeToken<List<String>>() {}
}
