package com.dorvedex.sjjskw.iiddjee.schedule

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.sc.bus.kyushu.R
import com.app.client.ui.base.BaseFragment2
import com.dorvedex.schedule.time.ScheduleEditDialog
import com.app.client.ui.schedule.widget.CalendarView
import com.app.client.ui.schedule.widget.ScheduleListView
import java.time.LocalDate

import core.data.db.bean.SettingsHolder
import core.view.dialog.sheet.BottomSheetLauncher

class ScheduleCalendarFragment : BaseFragment2() {
    var dateInfo: ScheduleEditDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_schedule_calendar
    }

    /**
     * Keeps the parent layout from intercepting touches so swipe gestures reach the calendar
     * instead of the enclosing container.
     */
    override fun onInitViews(rootView: View) {
        (requireView().findViewById<CalendarView>(R.id.jvchmq_kdbfbky_jzouym)
            .parent as LinearLayout).requestDisallowInterceptTouchEvent(true)

        requireView().findViewById<CalendarView>(R.id.jvchmq_kdbfbky_jzouym)
            .setOnSelectedChangedListener { _, selectedDate: LocalDate ->
                requireView().findViewById<ScheduleListView>(R.id.irfl_dwwpmsl)
                    .setSelectedDate(selectedDate)
            }
        requireView().findViewById<ScheduleListView>(R.id.irfl_dwwpmsl).setActionListener(
            OpenCalendarAction()
        )
        // The listener fires only on changes, so the list is seeded here with the calendar's
        // current selection.
        requireView().findViewById<ScheduleListView>(R.id.irfl_dwwpmsl).setSelectedDate(
            requireView().findViewById<CalendarView>(R.id.jvchmq_kdbfbky_jzouym)
                .currentMonthView.selectedDate
        )
    }

    private fun clearSchedule(scheduleDaoBean: SettingsHolder) {
        ClearScheduleAction().invoke()
    }

    inner class OpenCalendarAction : () -> Unit {
        override fun invoke() {
            // Each tap builds a new dialog and replaces the previous reference; the flag tells it
            // whether the selected day already has a schedule.
            dateInfo = ScheduleEditDialog(
                requireActivity(),
                requireView().findViewById<CalendarView>(R.id.jvchmq_kdbfbky_jzouym).selectedCalendar,
                requireView().findViewById<CalendarView>(R.id.jvchmq_kdbfbky_jzouym).selectedCalendar.hasSchedule()
            )
            dateInfo?.apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog)
                setListener(ScheduleSelectionListener())
                // Throws if the fragment is no longer attached to an activity.
                show(this@ScheduleCalendarFragment.activity!!.supportFragmentManager)
            }
        }

        inner class ScheduleSelectionListener : ScheduleEditDialog.OnChangeListener {
            override fun onChanged(scheduleDaoBean: SettingsHolder) {
                // An edit is applied only after the bottom sheet confirms it; the confirm action
                // then refreshes the list.
                BottomSheetLauncher.show(
                    requireActivity(), false, ScheduleConfirmAction(scheduleDaoBean)
                )
            }

            inner class ScheduleConfirmAction(private val scheduleDaoBean: SettingsHolder) :
                () -> Unit {
                override fun invoke() {
                    this@ScheduleCalendarFragment.clearSchedule(scheduleDaoBean)
                }
            }
        }
    }

    inner class ClearScheduleAction : () -> Unit {
        override fun invoke() {
            requireView().findViewById<ScheduleListView>(R.id.irfl_dwwpmsl).refresh()
        }
    }
}
