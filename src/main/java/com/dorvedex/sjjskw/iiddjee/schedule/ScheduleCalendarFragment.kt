/*
 * Shows a month calendar with the selected day's schedules split into an all-day list and a timed
 * list, and lets the user add, edit and delete them. A month's schedules are queried through the
 * view model when the calendar first lays out, when the month changes and on pull-to-refresh. The
 * observer stores the result in allSchedules, marks every day that some schedule covers, and fills
 * both lists for the selected day. Picking another day re-filters allSchedules without querying
 * again. Inserts, deletes and edit results all lead to an "update_schedule" event on EventBus,
 * which this fragment receives and answers with a fresh query.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment

import ad.layer.runChecked
import com.app.calendar.ui.base.BaseViewModelFragment
import com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde.ScheduleAdapter
import com.dorvedex.schedule.time.ScheduleEditDialog
import com.planner.module.core.data.calendar.CalendarView
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import common.ui.widget.helper.ClickHelper
import com.gyf.immersionbar.ImmersionBar
import com.lorvinex.cnjdkd.psdjke.Schedule
import com.planner.module.core.data.ScheduleCache
import com.planner.module.core.data.calendar.CalendarDay
import com.planner.module.core.data.event.ScheduleUpdateEvent
import com.sc.bus.kyushu.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dratalio.cdooskk.cncnjdje.ScheduleViewModel
import ad.layer.AdLayer
import app.inject.support.viewmodel.owner.ext.ViewModelLoader

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.fragment_schedule_calendar.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleCalendarFragment : BaseViewModelFragment<ScheduleViewModel>(), OnRefreshListener {

    lateinit var datePicker: TimePickerView

    /**
     * Holds the dialog most recently built by OpenNewScheduleAction.
     */
    var newScheduleDialog: ScheduleEditDialog? = null

    /**
     * Mirrors whether the calendar is expanded. Only applyExpandedState changes it, and the
     * iv_control click reads it to choose between shrink and expand.
     */
    var expanded = true

    /**
     * The last list delivered by the scheduleList observer. Day selection filters this cached list
     * instead of running a new query.
     */
    var allSchedules: List<Schedule> = mutableListOf()
    /**
     * Schedules for the selected day that are not all-day, in display order. The click listeners'
     * positions index into it, so it must stay the list last handed to timedAdapter.
     */
    var timedSchedules: MutableList<Schedule> = mutableListOf()

    /**
     * Lazy, so requireActivity is first called when onViewCreated assigns the adapter, after the
     * fragment is attached.
     */
    private val timedAdapter by lazy { ScheduleAdapter(requireActivity()) }

    /**
     * The all-day counterpart of timedSchedules. It backs allDayAdapter and recycler_future.
     */
    var allDaySchedules: MutableList<Schedule> = mutableListOf()

    private val allDayAdapter by lazy { ScheduleAdapter(requireActivity()) }

    override fun getLayoutId(): Int = R.layout.fragment_schedule_calendar

    override fun getViewModel(): ScheduleViewModel = ViewModelLoader.getViewModel(this, ScheduleViewModel::class, null, null)

    override fun initData() {
    }

    override fun initObserve() {
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so onEvent only fires between the
     * two calls. The rest wires the listeners, and the first load is queued at the end.
     */
    override fun onViewCreated() {
        EventBus.getDefault().register(this)

        smart_refresh_layout.setOnRefreshListener(this)
        smart_refresh_layout.setEnableRefresh(true)

        // The label uses the year.month form. The month-change listener prints the same shape with
        // %02d, so month 3 shows as 03.
        tv_month_day.text = SimpleDateFormat("yyyy.MM").format(Date())
        tv_month_day.setOnClickListener { requireActivity().runChecked(ShowTimePickerAction(this)) }

        ImmersionBar.setTitleBar(requireActivity(), cl_top_bar)

        (calendar_view.parent as LinearLayout).requestDisallowInterceptTouchEvent(true)

        // it is the calendar's new expanded state. It updates the arrow, the flag and whether
        // pull-to-refresh is allowed.
        calendar_view.setOnViewChangeListener {
            applyExpandedState(it)
        }

        iv_control.setOnClickListener {
            if (expanded) {
                calendar_view.shrink()
            } else {
                requireActivity().runChecked {
                    calendar_view.expand()
                }
            }
        }

        calendar_view.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: CalendarDay?) {
            }

            override fun onCalendarSelect(calendar: CalendarDay?, isClick: Boolean) {
                // calendar!! throws if the calendar passes a null day. iv_today is shown only when
                // the selection is not today, and its click scrolls back to the current day.
                if (!calendar!!.isToday) {
                    iv_today.visibility = View.VISIBLE
                } else {
                    iv_today.visibility = View.GONE
                }

                // showDaySchedules only appends to these lists, so they must be replaced first,
                // or items from the previous day would remain.
                timedSchedules = ArrayList()
                allDaySchedules = ArrayList()
                showDaySchedules(calendar, allSchedules)
            }
        })

        // Each month change updates the label and re-queries the whole visible month.
        calendar_view.setOnMonthChangeListener { year, month ->
            tv_month_day.text = String.format("%d.%02d", year, month)
            reloadSchedules()
        }

        // iv_add and ll_time open the same new-schedule dialog.
        ClickHelper.bindClick(iv_add, object : ClickHelper.OnClickCallback {
            override fun onClick() {
                requireActivity().runChecked {
                    OpenNewScheduleAction().invoke()
                }
            }
        })

        // Posted to the view's queue, so the first query runs after this setup returns rather than
        // during it.
        calendar_view.post {
            reloadSchedules()
        }

        // Timed schedules go in recycler_today and all-day schedules go in recycler_future.
        recycler_today.adapter = timedAdapter
        recycler_future.adapter = allDayAdapter

        timedAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.iv_delete) {
                    requireActivity().runChecked {
                        // The position indexes into timedSchedules, the same list last handed to
                        // timedAdapter.
                        mViewModel.deleteSchedule(timedSchedules[position], "update_schedule")
                        // The observer is attached after the delete is issued, and it passes each
                        // keyEventResult value to ScheduleRefresh.onScheduleUpdateEvent.
                        mViewModel.keyEventResult.observe(requireActivity()) { ScheduleRefresh.onScheduleUpdateEvent(it) }
                    }
                } else if (view.id == R.id.iv_state) {
                    requireActivity().runChecked(ScheduleRefresh(this@ScheduleCalendarFragment, position))
                }
            }
        })

        allDayAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.iv_delete) {
                    requireActivity().runChecked {
                        mViewModel.deleteSchedule(allDaySchedules[position], "update_schedule")
                        mViewModel.keyEventResult.observe(requireActivity()) { ScheduleRefresh.onScheduleUpdateEvent(it) }
                    }
                } else if (view.id == R.id.iv_state) {
                    requireActivity().runChecked(ScheduleUpdateTask(this@ScheduleCalendarFragment, position))
                }
            }
        })

        timedAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                requireActivity().runChecked {
                    // Opens the editor with "edit" set to "1" and the tapped schedule as "bean".
                    // Request code 100 is the one onActivityResult checks.
                    val editIntent = Intent(requireActivity(), ScheduleEditActivity::class.java)
                    editIntent.putExtra("edit", "1")
                    editIntent.putExtra("bean", timedSchedules[position])
                    startActivityForResult(editIntent, 100)
                }
            }
        })

        allDayAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                requireActivity().runChecked {
                    val editIntent = Intent(requireActivity(), ScheduleEditActivity::class.java)
                    editIntent.putExtra("edit", "1")
                    editIntent.putExtra("bean", allDaySchedules[position])
                    startActivityForResult(editIntent, 100)
                }
            }
        })

        ClickHelper.bindClick(ll_time, object : ClickHelper.OnClickCallback {
            override fun onClick() {
                requireActivity().runChecked {
                    OpenNewScheduleAction().invoke()
                }
            }
        })

        iv_today.setOnClickListener {
            tv_month_day.text =
                SimpleDateFormat("yyyy.MM").format(Date())
            calendar_view.scrollToCurrent()
        }
    }

    /**
     * Pull-to-refresh is enabled only while expanded, and the arrow points up in that state and
     * down otherwise.
     */
    private fun applyExpandedState(expanded: Boolean) {
        iv_control.setImageResource(if (expanded) R.mipmap.calendar_arrow_up else R.mipmap.calendar_arrow_down)
        this.expanded = expanded
        if (expanded) {
            smart_refresh_layout.setEnableRefresh(true)
        } else {
            smart_refresh_layout.setEnableRefresh(false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadSchedules()
        // finishRefresh is called right after the query is issued, not when the observer later
        // receives results.
        refreshLayout.finishRefresh()
    }

    /**
     * Once keyEventResult reports the "save_schedule_insert" tag, a toast is shown,
     * "update_schedule" is posted so the calendar reloads, and the bean is added to ScheduleCache.
     */
    fun insertSchedule(bean: Schedule) {
        mViewModel.insertSchedule(bean, "save_schedule_insert")
        mViewModel.keyEventResult.observe(requireActivity()) {
            if (it == "save_schedule_insert") {
                Toast.makeText(requireActivity(), "创建成功", Toast.LENGTH_SHORT).show()
                EventBus.getDefault().post(ScheduleUpdateEvent.obtain("update_schedule"))
                ScheduleCache.add(bean)
            }
        }
    }

    /**
     * Called only from ScheduleConfirmAction, after the dialog has been submitted.
     */
    private fun insertScheduleNow(bean: Schedule) {
        // creatTime is stamped just before the insert.
        bean.creatTime = System.currentTimeMillis()
        insertSchedule(bean)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScheduleUpdateEvent) {
        // Events with any other tag are ignored. Inserts, deletes and successful edits all use
        // this tag.
        if (event.tag == "update_schedule") {
            ReloadSchedulesAction().invoke()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 101 from the editor started with request code 100 triggers a
        // reload. Any other result, such as the user backing out, changes nothing.
        if (requestCode == 100 && resultCode == 101) {
            EventBus.getDefault().post(ScheduleUpdateEvent.obtain("update_schedule"))
        }
    }

    fun reloadSchedules() {
        // The query runs only when the calendar has days for the current month. It covers the
        // first through the last of those days (to that day's last millisecond).
        if (calendar_view.currentMonthCalendars?.size?:0 > 0){
            // For example, a month whose first shown day starts at midnight gives a range from
            // that instant to the last shown day's midnight plus 86399999 ms.
            mViewModel.queryScheduleByTime(calendar_view.currentMonthCalendars[0].timeInMillis,calendar_view.currentMonthCalendars[calendar_view.currentMonthCalendars.size-1].timeInMillis + 86399999)
            mViewModel.scheduleList.observe(requireActivity()) {
                // These lists are reset here for the same reason, because showDaySchedules
                // appends to them.
                timedSchedules = ArrayList()
                allDaySchedules = ArrayList()

                allSchedules = it
                // Old marks are cleared before the new list is applied. An empty result is never
                // passed to markScheme, so a month with no schedules ends up with no marks.
                calendar_view.clearSchemeDates()
                this.showDaySchedules(calendar_view.selectedCalendar, it)

                if (it.size > 0) {
                    markScheme(it)
                }
            }
        }
    }

    fun scrollToDate(date: Date) {
        // The formatted date is split on "-" into year, month and day. The month stays 1-based, as
        // SimpleDateFormat prints it.
        val formattedDate = SimpleDateFormat("yyyy-MM-dd").format(date)
        val parts = formattedDate.split("-")
        calendar_view.scrollTo(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }

    //在日历上标记当月有日程的日期
    fun markScheme(scheduleList: List<Schedule>) {
        // Each visible day and each schedule are reduced to yyyyMMdd integers, whose numeric order
        // matches calendar order. A day is marked when its integer lies between a schedule's start
        // and end integers. Because the time of day is dropped, a schedule ending at 00:30 still
        // marks that whole day.
        val calendarMap = HashMap<String, CalendarDay>()
        if (calendar_view.currentMonthCalendars?.size ?: 0 > 0) {
            for (i in 0 until calendar_view.currentMonthCalendars.size) {
                val day = SimpleDateFormat("yyyyMMdd").format(calendar_view.currentMonthCalendars[i].timeInMillis).toInt()
                for (j in scheduleList.indices) {
                    val start = SimpleDateFormat("yyyyMMdd").format(scheduleList[j].startDayTime!!).toInt()
                    val end = SimpleDateFormat("yyyyMMdd").format(scheduleList[j].endDayTime!!).toInt()
                    if (start <= day && end >= day) {
                        // Keying by the day's toString means a day covered by several schedules is
                        // stored only once.
                        calendarMap[calendar_view.currentMonthCalendars[i].toString()] = calendar_view.currentMonthCalendars[i]
                    }
                }
            }
        }
        // Called even when no day matched, and then it receives an empty map.
        calendar_view.setSchemeDate(calendarMap)
    }

    //筛选选中日期的日程，全天日程与其他日程分两个列表显示
    private fun showDaySchedules(selectedCalendar: CalendarDay, scheduleList: List<Schedule>?) {
        // Callers must pass freshly emptied timedSchedules and allDaySchedules lists. Any schedule
        // with a null startDayTime or endDayTime throws at the !! below, just as in markScheme.
        val selectedDay = SimpleDateFormat("yyyyMMdd").format(selectedCalendar.timeInMillis).toInt()
        if (scheduleList?.isNotEmpty() == true) {
            for (j in scheduleList.indices) {
                val start = SimpleDateFormat("yyyyMMdd").format(scheduleList[j].startDayTime!!).toInt()
                val end = SimpleDateFormat("yyyyMMdd").format(scheduleList[j].endDayTime!!).toInt()
                if (start <= selectedDay && end >= selectedDay) {
                    if (!scheduleList[j].isComplate){
                        // Unfinished schedules for the selected day are passed to ScheduleCache.
                        ScheduleCache.add(scheduleList[j])
                    }

                    // All-day schedules go to allDaySchedules and recycler_future, and all others
                    // go to timedSchedules and recycler_today.
                    if (scheduleList[j].isAllDay){
                        allDaySchedules.add(scheduleList[j])
                    }else{
                        timedSchedules.add(scheduleList[j])
                    }

                }
            }
        }

        // Everything is hidden and the empty view is shown first. Each non-empty list then reveals
        // its own recycler and header and hides ll_empty, so the empty view stays visible only
        // when both lists are empty. An empty list's adapter keeps its old data, but its recycler
        // stays hidden.
        recycler_today.visibility = View.GONE
        recycler_future.visibility = View.GONE
        tv_today.visibility = View.GONE
        tv_future.visibility = View.GONE
        ll_empty.visibility = View.VISIBLE
        if (selectedCalendar.isToday){
            // tv_future heads the timed list. Any other day shows month-day without padding, so
            // month 3, day 7 gives "3-7".
            tv_future.text = "今日"
        }else{
            tv_future.text = "${selectedCalendar.month}-${selectedCalendar.day}"
        }

        if (timedSchedules.isNotEmpty()) {

            // Sorting ascending by start then end and reversing gives newest-first order, and the
            // stable sort on isComplate then moves unfinished items (false) ahead while keeping
            // that order. For example, unfinished items at 9:00 and 10:00 and a finished one at
            // 11:00 end up as 10:00, 9:00, 11:00.
            timedSchedules.sortWith(compareBy<Schedule>({ it.startDayTime }, { it.endDayTime }))
            timedSchedules.reverse()
            timedSchedules.sortWith(compareBy(SortKeySelector))

            timedAdapter.setNewData(timedSchedules)

            recycler_today.visibility = View.VISIBLE
            tv_future.visibility = View.VISIBLE
            ll_empty.visibility = View.GONE
        }

        if (allDaySchedules.isNotEmpty()) {
            // Uses the same newest-first ordering as the timed list, with the same SortKeySelector
            // pass after it.
            allDaySchedules.sortWith(compareBy<Schedule>({ it.startDayTime }, { it.endDayTime }))
            allDaySchedules.reverse()
            allDaySchedules.sortWith(compareBy(SortKeySelector))
            allDayAdapter.setNewData(allDaySchedules)
            recycler_future.visibility = View.VISIBLE
            // tv_today heads the all-day list.
            tv_today.visibility = View.VISIBLE
            ll_empty.visibility = View.GONE
        }

    }

    /**
     * A function object that rebuilds the dialog for the currently selected calendar day. Both add
     * buttons invoke it.
     */
    inner class OpenNewScheduleAction : () -> Unit {
        override fun invoke() {
            // Each tap builds a new dialog and replaces the previous reference; the flag tells it
            // whether the selected day is today.
            newScheduleDialog = ScheduleEditDialog(
                requireActivity(),
                calendar_view.selectedCalendar,
                calendar_view.selectedCalendar.isToday
            )
            newScheduleDialog?.apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog)
                setListener(ScheduleSubmitListener())
                // activity!! throws if the fragment is no longer attached when the dialog is
                // shown.
                show(this@ScheduleCalendarFragment.activity!!.supportFragmentManager)
            }
        }

        inner class ScheduleSubmitListener : ScheduleEditDialog.OnSubmitListener {
            override fun onSelected(schedule: Schedule?) {
                // A submitted schedule is inserted once the ad layer's page has run the confirm
                // action.
                AdLayer.openPage(
                    requireActivity(), false, ScheduleConfirmAction(schedule!!)
                )
            }

            inner class ScheduleConfirmAction(private val schedule: Schedule) :
                () -> Unit {
                override fun invoke() {
                    this@ScheduleCalendarFragment.insertScheduleNow(schedule)
                }
            }
        }
    }

    /**
     * Wraps reloadSchedules as a function object so onEvent can run it.
     */
    inner class ReloadSchedulesAction : () -> Unit {
        override fun invoke() {
            reloadSchedules()
        }
    }
}
