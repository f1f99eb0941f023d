/*
 * Runs a dialog sheet where the user picks a start and an end day on a calendar, a time for each,
 * a reminder and a repeat option, and collects them in one DateRangeHolder. Two tab views keep the
 * state: whichever tab is selected decides whether a calendar tap or a picked time goes to the
 * start or the end. Each pick updates a CalendarDay plus hour and minute strings.
 * updateStartCalendar or updateEndCalendar then folds them into epoch millis on the model, and
 * updateDateText refreshes the summary line. initViews must run after the view exists, because
 * every lookup goes through a per-view cache that is emptied in onDestroyView. The confirm button
 * validates the model and hands it to the selection listener.
 */
package com.dorvedex.schedule.time

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.planner.module.core.data.calendar.CalendarView
import com.sc.bus.kyushu.R
import core.data.common.common.calendar.DateUtil
import core.data.common.common.calendar.bean.DateRangeHolder
import com.planner.module.core.data.calendar.CalendarDay
import ad.layer.show
import common.ui.widget.helper.ClickHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Constructor arguments seed the dialog. In startDayTime and endDayTime, 0 means unset. Type 2
 * hides the rows that open the reminder and repeat pickers. A remindType or repeatType of 0 keeps
 * those defaults. The arguments are read when initViews runs; after that, the user's choices live
 * in dateModel and the start/end fields below.
 */
class TimeRangeDialog(
    hostContext: Context? = null,
    private var type: Int = 1,
    private var selectingEnd: Boolean = false,
    private var startDayTime: Long = 0,
    private var endDayTime: Long = 0,
    private var allDay: Boolean = true,
    private var remindType: Int = 0,
    private var remindHourTime: String = "09",
    private var remindMineTime: String = "00",
    private var repeatType: Int = 0,
    private var repeatText: String? = "无"
) : BaseEditDialog() {
    /** The caller's context, or the host activity for a sheet the system re-created. */
    private val mcontext: Context by lazy { hostContext ?: requireActivity() }

    /**
     * Day chosen as the start. updateStartCalendar combines it with startHour and startMinute into
     * dateModel.startDayTime; while it is null, that update does nothing.
     */
    private var startCalendar: CalendarDay? = null

    /**
     * Day chosen as the end. It may be the very same object as startCalendar when no end was
     * preset.
     */
    private var endCalendar: CalendarDay? = null

    /**
     * Model returned to the listener. It is created once in initViews and kept on later calls, so
     * earlier reminder and repeat choices survive a rebuilt view.
     */
    private var dateModel: DateRangeHolder? = null

    /**
     * Hours and minutes are kept as two-digit strings. They print straight into labels and are
     * parsed with toInt, so "09" becomes 9.
     */
    private var startHour: String = "00"

    private var startMinute: String = "00"

    /**
     * With the 23 and 59 defaults, an end day picked without an explicit time resolves to the last
     * minute of that day.
     */
    private var endHour: String = "23"

    private var endMinute: String = "59"

    /**
     * Child pickers are created on first use and reused. Their listeners are set again on every
     * open.
     */
    private var timePicker: TimePickerDialog? = null

    private var remindDialog: ScheduleTimeDialog? = null

    private var repeatDialog: RepeatPickerDialog? = null

    private var onSelectedListener: OnSelectedListener? = null

    private var onDismissListener: OnDismissListener? = null

    /**
     * Id-to-view cache that findCachedViewById fills. It must be cleared when the view hierarchy
     * goes away, or stale views would be returned.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Every close path notifies the listener before the fragment is dismissed. That includes
     * cancel and a successful save.
     */
    override fun dismiss() {
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss()
        }
        super.dismiss()
    }

    /**
     * Only the first view is null-checked, so calling this before the view exists does nothing
     * rather than failing.
     */
    fun hideOptionalViews() {
        val remindRow = findCachedViewById(R.id.skqupo_egtny) as LinearLayout?
        if (remindRow != null) {
            remindRow.visibility = View.GONE
            (findCachedViewById(R.id.aessb_sesiih_nmwlr) as LinearLayout).visibility = View.GONE
            findCachedViewById(R.id.scxm_uyhf_nvmqeq)!!.visibility = View.GONE
            findCachedViewById(R.id.spzx_mzedy_lxjiy)!!.visibility = View.GONE
        }
    }

    /**
     * Mode 1 shows only the start; any other mode shows start ～ end and needs endCalendar to be
     * set. In all-day mode the time parts are empty strings. Example: start and end both today,
     * not all-day, 09:30 to 18:00, in mode 2 yields "今天 09:30 ～ 今天 18:00".
     */
    fun updateDateText(mode: Int) {
        var startStrTime = ""
        val endStrTime: String
        if (!dateModel!!.isAllDay) {
            startStrTime = "$startHour:$startMinute"
            endStrTime = "$endHour:$endMinute"
        } else {
            endStrTime = ""
        }
        // "Today" replaces the date when the day is the current one
        val dateText: String = if (DateUtil.daysFromToday(startCalendar!!.timeInMillis) == 0) {
            "今天 $startStrTime"
        } else {
            SimpleDateFormat("MM-dd").format(startCalendar!!.timeInMillis) + " " + startStrTime
        }
        if (mode == 1) {
            (findCachedViewById(R.id.fwhv_sxhgmsl_hkvwp) as TextView).text = dateText
        } else {
            if (DateUtil.daysFromToday(endCalendar!!.timeInMillis) == 0) {
                (findCachedViewById(R.id.fwhv_sxhgmsl_hkvwp) as TextView).text =
                    "$dateText ～ 今天 $endStrTime"
            } else {
                val endStrDate = SimpleDateFormat("MM-dd").format(endCalendar!!.timeInMillis)
                (findCachedViewById(R.id.fwhv_sxhgmsl_hkvwp) as TextView).text =
                    "$dateText ～ $endStrDate $endStrTime"
            }
        }
    }

    /**
     * Builds from the current time and overwrites year, month, day, hour and minute. Seconds and
     * milliseconds are left as they are, and the save check below compares only down to the
     * minute.
     */
    fun updateStartCalendar() {
        if (startCalendar != null) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, startCalendar!!.year)
            // The adapter month is 1-based, as read from "MM", but Calendar.MONTH is 0-based.
            // March is 3 here and 2 in Calendar.
            calendar.set(Calendar.MONTH, startCalendar!!.month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, startCalendar!!.day)
            calendar.set(Calendar.HOUR_OF_DAY, startHour.toInt())
            calendar.set(Calendar.MINUTE, startMinute.toInt())
            dateModel!!.startDayTime = calendar.timeInMillis
        }
    }

    /**
     * Mirror of updateStartCalendar for the end. Example: endCalendar on a given day with endHour
     * "23" and endMinute "59" stores that day at 23:59 in dateModel.endDayTime.
     */
    fun updateEndCalendar() {
        if (endCalendar != null) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, endCalendar!!.year)
            calendar.set(Calendar.MONTH, endCalendar!!.month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, endCalendar!!.day)
            calendar.set(Calendar.HOUR_OF_DAY, endHour.toInt())
            calendar.set(Calendar.MINUTE, endMinute.toInt())
            dateModel!!.endDayTime = calendar.timeInMillis
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialogs_time_range
    }

    /**
     * Order matters here. The model must exist before loadStartEndTimes writes into it, the start
     * must be placed before the end can copy it, and the listeners are attached last.
     */
    fun initViews() {
        if (type == 2) {
            hideOptionalViews()
        }
        if (dateModel == null) {
            dateModel = DateRangeHolder()
            dateModel!!.remindHour = "09"
            dateModel!!.remindMinute = "00"
        }
        loadStartEndTimes()
        (findCachedViewById(R.id.svhsmx_tady) as TextView).text = SimpleDateFormat("yyyy.MM").format(Date())
        (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setOnMonthChangeListener { year, month ->
            (findCachedViewById(R.id.svhsmx_tady) as TextView).text = "$year.$month"
        }

        (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).clearSelection()
        (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).showToday()

        // No preset start, so today becomes the start. endCalendar stays null and the model's end
        // is not written until the user picks an end.
        if (startDayTime == 0L) {
            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setStartRange(true)
            (findCachedViewById(R.id.qivols_xetj) as TextView).isSelected = true
            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setSelectedDate(
                (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).curYear,
                (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).curMonth,
                (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).curDay
            )
            // The selected day is read back from the calendar view rather than built here, so
            // startCalendar is the calendar's own object.
            startCalendar = (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).selectedCalendar
            updateDateText(1)
            updateStartCalendar()
        } else {
            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setStartRange(true)
            (findCachedViewById(R.id.qivols_xetj) as TextView).isSelected = true
            // The preset millis are split with the default time zone. The "MM" month is 1-based,
            // which matches what setSelectedDate takes.
            val year = SimpleDateFormat("yyyy").format(startDayTime).toInt()
            val month = SimpleDateFormat("MM").format(startDayTime).toInt()
            val day = SimpleDateFormat("dd").format(startDayTime).toInt()
            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setSelectedDate(year, month, day)
            startCalendar = (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).selectedCalendar
            updateDateText(1)
            updateStartCalendar()
            // A preset end gets a fresh CalendarDay. Without one, the end shares the start's day,
            // and updateEndCalendar gives it endHour:endMinute, 23:59 unless loadStartEndTimes
            // read a preset time.
            if (endDayTime != 0L) {
                val endYear = SimpleDateFormat("yyyy").format(endDayTime).toInt()
                val endMonth = SimpleDateFormat("MM").format(endDayTime).toInt()
                val endDay = SimpleDateFormat("dd").format(endDayTime).toInt()
                endCalendar = CalendarDay()
                endCalendar!!.year = endYear
                endCalendar!!.month = endMonth
                endCalendar!!.day = endDay
                updateEndCalendar()
            } else {
                endCalendar = startCalendar
                updateEndCalendar()
            }

            // When selectingEnd is false and a start is preset, the dialog opens on the end tab
            // with the end already marked. Other checks of selectingEnd use the same inverted
            // sense.
            if (!selectingEnd) {
                (findCachedViewById(R.id.pbqa_yhoyu) as TextView).isSelected = true
                (findCachedViewById(R.id.qivols_xetj) as TextView).isSelected = false
                (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setStartRange(false)
                (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setSelectEndCalendar(endCalendar)
                updateDateText(2)
                highlightEndTab()
            }
        }

        (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            // isEnd marks a tap that completed a range. A non-end tap counts as the start while
            // the start tab is selected. On the end tab it flips selectingEnd, and only a flip to
            // true sets the end and redraws both endpoints.
            override fun onRangeChanged(calendar: CalendarDay?, isEnd: Boolean) {
                if (!isEnd) {
                    if ((findCachedViewById(R.id.qivols_xetj) as TextView).isSelected) {
                        startCalendar = calendar
                        updateDateText(1)
                        updateStartCalendar()
                    } else {
                        setSelectingEnd(!isSelectingEnd())
                        if (isSelectingEnd() &&
                            (findCachedViewById(R.id.pbqa_yhoyu) as TextView).isSelected
                        ) {
                            endCalendar = calendar
                            updateDateText(2)
                            updateEndCalendar()
                            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).clearSelection()
                            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setStartRange(false)
                            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setSelectStartCalendar(startCalendar)
                            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setSelectEndCalendar(endCalendar)
                        }
                    }
                } else {
                    // After an end is taken, selectingEnd is reset and the calendar goes back to
                    // start-range mode, so the next tap begins a new range.
                    setSelectingEnd(false)
                    endCalendar = calendar
                    updateDateText(2)
                    updateEndCalendar()
                    (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setStartRange(true)
                }
            }

            override fun onRangeOutOfBounds(calendar: CalendarDay?, isMin: Boolean) {
            }

            override fun onRangeStart(calendar: CalendarDay?) {
            }
        })

        (findCachedViewById(R.id.lbyvjrd_wbcbqpa_cekeer) as TextView).setOnClickListener {
            dismiss()
        }

        (findCachedViewById(R.id.flam_phkbjsp_gifzc) as ImageView).setOnClickListener {
            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).showPreviousMonth(true)
        }

        (findCachedViewById(R.id.xmhfuq_wmtzr_gvalk) as ImageView).setOnClickListener {
            (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).showNextMonth(true)
        }

        (findCachedViewById(R.id.qivols_xetj) as TextView).setOnClickListener {
            requireActivity().show { }
            switchToStartTab()
        }

        (findCachedViewById(R.id.pbqa_yhoyu) as TextView).setOnClickListener {
            requireActivity().show { }
            (findCachedViewById(R.id.qivols_xetj) as TextView).isSelected = false
            (findCachedViewById(R.id.pbqa_yhoyu) as TextView).isSelected = true
            // The end tab only opens once a start exists in both the model and startCalendar;
            // otherwise a toast is shown and the tab styling stays as it was.
            if (dateModel!!.startDayTime != 0L && startCalendar != null) {
                selectingEnd = true
                (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setStartRange(false)
                (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setSelectStartCalendar(startCalendar)
                (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setSelectEndCalendar(endCalendar)
                highlightEndTab()
                if (dateModel!!.isAllDay) {
                    (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text = "全天"
                } else {
                    (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text =
                        "$endHour:$endMinute"
                }
            } else {
                Toast.makeText(mcontext, "请先选择开始时间", Toast.LENGTH_SHORT).show()
            }
        }

        // The listener writes the picked time into whichever tab is selected when the time is
        // picked, not when the picker was opened. isAllDay goes to the model either way.
        ClickHelper.bindClick(findCachedViewById(R.id.ozotj_vcbde_cjunm) as LinearLayout, object : ClickHelper.OnClickCallback {
            override fun onClick() {
                if (timePicker == null) {
                    timePicker = TimePickerDialog(getAppContext(), 0)
                }
                timePicker!!.setOnTimeSelectedListener(object : TimePickerDialog.OnTimeSelectedListener { override fun onTimeSelected(isAllDay: Boolean, hour: String, minute: String) {
                    dateModel!!.isAllDay = isAllDay
                    // The selected tab decides whether the picked time goes to the start or the
                    // end. The same check chooses the values handed to setTime below.
                    if ((findCachedViewById(R.id.qivols_xetj) as TextView).isSelected) {
                        startHour = hour
                        startMinute = minute
                        updateStartCalendar()
                        updateDateText(1)
                    } else {
                        endHour = hour
                        endMinute = minute
                        updateEndCalendar()
                        updateDateText(2)
                    }
                    if (isAllDay) {
                        (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text = "全天"
                    } else {
                        (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text = "$hour:$minute"
                    }
                }})
                // showNow commits the fragment at once, so setTime runs after the picker is
                // attached.
                timePicker!!.showNow(
                    childFragmentManager,
                    "selectorScheduleTimeDialog"
                )

                // The picker opens on the selected tab's current time and all-day flag.
                timePicker!!.setTime(
                    dateModel!!.isAllDay,
                    if ((findCachedViewById(R.id.qivols_xetj) as TextView).isSelected) startHour else endHour,
                    if ((findCachedViewById(R.id.qivols_xetj) as TextView).isSelected) startMinute else endMinute
                )
            }
        })

        ClickHelper.bindClick(findCachedViewById(R.id.skqupo_egtny) as LinearLayout, object : ClickHelper.OnClickCallback {
            override fun onClick() {
                if (remindDialog == null) {
                    remindDialog = ScheduleTimeDialog(getAppContext())
                }
                // Every reminder pick stores the type, hour and minute together before the label
                // is rebuilt from the model.
                remindDialog!!.setOnTimeSelectedListener(object : ScheduleTimeDialog.OnTimeSelectedListener { override fun onTimeSelected(label: String, selectedType: Int, hour: String?, minute: String?) {
                    dateModel!!.remindType = selectedType
                    dateModel!!.remindHour = hour
                    dateModel!!.remindMinute = minute
                    updateRemindLabel()
                }})
                remindDialog!!.showNow(
                    childFragmentManager,
                    "selectorRemindTimeDialog"
                )
                // Passes the model's current reminder values so the picker opens on them.
                // remindType must be non-null here.
                remindDialog!!.applySelection(
                    dateModel!!.isAllDay,
                    dateModel!!.remindHour,
                    dateModel!!.remindMinute,
                    dateModel!!.remindType!!
                )
            }
        })

        ClickHelper.bindClick(findCachedViewById(R.id.aessb_sesiih_nmwlr) as LinearLayout, object : ClickHelper.OnClickCallback {
            override fun onClick() {
                if (repeatDialog == null) {
                    repeatDialog = RepeatPickerDialog(getAppContext())
                }
                // The chosen text and type go into the model, and the row label shows that text.
                repeatDialog!!.setOptionListener(object : RepeatPickerDialog.OnRepeatSelectedListener { override fun onOptionSelected(repeatText: String, repeatType: Int) {
                    dateModel!!.repeatType = repeatType
                    dateModel!!.repeatText = repeatText
                    (findCachedViewById(R.id.xatotc_ebgwrpw) as TextView).text = dateModel!!.repeatText
                }})
                repeatDialog!!.show(childFragmentManager)
            }
        })

        (findCachedViewById(R.id.gmux_wbkk) as TextView).setOnClickListener {
            // With no listener set, the tap does nothing. The checks run in order: missing start
            // or end, start after end, then start equal to end. Formatting as yyyyMMddHHmm gives a
            // 12-digit number whose order matches time order at minute precision. So 09:30 and
            // 09:30 on the same day compare equal and are rejected.
            val listener = onSelectedListener
            if (listener != null) {
                val model = dateModel
                if (model == null || model.startDayTime == 0L || model.endDayTime == 0L) {
                    Toast.makeText(getAppContext(), "请选择开始结束时间", Toast.LENGTH_SHORT).show()
                } else if (SimpleDateFormat("yyyyMMddHHmm").format(model.startDayTime).toLong() >
                    SimpleDateFormat("yyyyMMddHHmm").format(model.endDayTime).toLong()
                ) {
                    Toast.makeText(getAppContext(), "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show()
                } else if (SimpleDateFormat("yyyyMMddHHmm").format(model.startDayTime).toLong() ==
                    SimpleDateFormat("yyyyMMddHHmm").format(model.endDayTime).toLong()
                ) {
                    Toast.makeText(getAppContext(), "结束时间不能等于开始时间", Toast.LENGTH_SHORT).show()
                } else {
                    // The listener receives the dialog's own model object, not a copy, and the
                    // dialog then closes through dismiss.
                    listener.onSelected(model)
                    dismiss()
                }
            }
        }
    }

    /**
     * Restores start-range mode, styles the tabs and reselects startCalendar on the calendar.
     * startCalendar must already be set, which initViews does on both of its paths.
     */
    fun switchToStartTab() {
        (findCachedViewById(R.id.qivols_xetj) as TextView).isSelected = true
        (findCachedViewById(R.id.pbqa_yhoyu) as TextView).isSelected = false
        (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setStartRange(true)
        (findCachedViewById(R.id.qivols_xetj) as TextView).setTextColor(mcontext.resources.getColor(R.color.dialogs_tab_text_on))
        (findCachedViewById(R.id.qivols_xetj) as TextView).setBackgroundResource(R.drawable.dialogs_tab_bg_on)
        (findCachedViewById(R.id.qivols_xetj) as TextView).setTypeface(null, Typeface.BOLD)
        (findCachedViewById(R.id.pbqa_yhoyu) as TextView).setTextColor(mcontext.resources.getColor(R.color.dialogs_tab_text_off))
        (findCachedViewById(R.id.pbqa_yhoyu) as TextView).setBackgroundColor(mcontext.resources.getColor(R.color.dialogs_tab_bg_off))
        (findCachedViewById(R.id.pbqa_yhoyu) as TextView).setTypeface(null, Typeface.NORMAL)
        (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).clearSelection()
        (findCachedViewById(R.id.jvchmq_kdbfbky_jzouym) as CalendarView).setSelectedDate(
            startCalendar!!.year,
            startCalendar!!.month,
            startCalendar!!.day
        )
        if (dateModel!!.isAllDay) {
            (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text = "全天"
        } else {
            (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text = "$startHour:$startMinute"
        }
        updateDateText(1)
    }

    /**
     * Copies constructor values into the model and the fields. Times are taken from the preset
     * millis only when they are non-zero. Reminder hour and minute are copied only in all-day
     * mode. When not all-day, the time label shows the start time if selectingEnd is true and the
     * end time otherwise.
     */
    private fun loadStartEndTimes() {
        dateModel!!.isAllDay = allDay
        if (startDayTime != 0L) {
            startHour = SimpleDateFormat("HH").format(startDayTime)
            startMinute = SimpleDateFormat("mm").format(startDayTime)
        }
        if (endDayTime != 0L) {
            endHour = SimpleDateFormat("HH").format(endDayTime)
            endMinute = SimpleDateFormat("mm").format(endDayTime)
        }
        if (allDay) {
            (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text = "全天"
            dateModel!!.remindHour = remindHourTime
            dateModel!!.remindMinute = remindMineTime
        } else if (selectingEnd) {
            (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text = "$startHour:$startMinute"
        } else {
            (findCachedViewById(R.id.igsm_emhmsjg) as TextView).text = "$endHour:$endMinute"
        }
        // 0 is taken as "not set" for both remindType and repeatType. The label and model keep
        // their defaults then.
        if (remindType != 0) {
            dateModel!!.remindType = remindType
            updateRemindLabel()
        }
        if (repeatType != 0) {
            dateModel!!.repeatType = repeatType
            dateModel!!.repeatText = repeatText
            (findCachedViewById(R.id.xatotc_ebgwrpw) as TextView).text = dateModel!!.repeatText
        }
    }

    /**
     * Types 1 to 6 include the reminder hour and minute, and types 0 and 7 share one label. For
     * any unlisted type, including null, the method returns and the label keeps its old text.
     * Example: type 2 with "09" and "00" gives "提前1天(09:00)".
     */
    fun updateRemindLabel() {
        val model = dateModel ?: return
        val text: String
        when (model.remindType) {
            0, 7 -> text = "无"
            1 -> text =
                "当天(${model.remindHour}:${model.remindMinute})"

            2 -> text =
                "提前1天(${model.remindHour}:${model.remindMinute})"

            3 -> text =
                "提前2天(${model.remindHour}:${model.remindMinute})"

            4 -> text =
                "提前3天(${model.remindHour}:${model.remindMinute})"

            5 -> text =
                "提前5天(${model.remindHour}:${model.remindMinute})"

            6 -> text =
                "提前一周(${model.remindHour}:${model.remindMinute})"

            8 -> text = "准时"
            9 -> text = "提前5分钟"
            10 -> text = "提前30分钟"
            11 -> text = "提前1小时"
            12 -> text = "提前1天"
            13 -> text = "提前2天"
            else -> return
        }
        (findCachedViewById(R.id.xumo_zoggz_hqvyk) as TextView).text = text
    }

    /**
     * Only changes the tab styling. Callers set the tabs' isSelected state themselves.
     */
    fun highlightEndTab() {
        (findCachedViewById(R.id.pbqa_yhoyu) as TextView).setTextColor(mcontext.resources.getColor(R.color.dialogs_tab_text_on))
        (findCachedViewById(R.id.pbqa_yhoyu) as TextView).setBackgroundResource(R.drawable.dialogs_tab_bg_on)
        (findCachedViewById(R.id.pbqa_yhoyu) as TextView).setTypeface(null, Typeface.BOLD)
        (findCachedViewById(R.id.qivols_xetj) as TextView).setTextColor(mcontext.resources.getColor(R.color.dialogs_tab_text_off))
        (findCachedViewById(R.id.qivols_xetj) as TextView).setBackgroundColor(mcontext.resources.getColor(R.color.dialogs_tab_bg_off))
        (findCachedViewById(R.id.qivols_xetj) as TextView).setTypeface(null, Typeface.NORMAL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, which is why it runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogs_sheet)
    }

    /**
     * initViews runs here, after the base setup has a view, so findCachedViewById can resolve ids.
     */
    override fun initView(view: View, bundle: Bundle?) {
        super.initView(view, bundle)
        initViews()
    }

    /**
     * Returns the resolved mcontext, which may be an activity, not necessarily an application
     * context.
     */
    fun getAppContext(): Context {
        return mcontext
    }

    fun getType(): Int {
        return type
    }

    fun isSelectingEnd(): Boolean {
        return selectingEnd
    }

    /**
     * Used by the range listener to flip or reset the end-selection flag.
     */
    fun setSelectingEnd(selecting: Boolean) {
        selectingEnd = selecting
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.onSelectedListener = listener
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        this.onDismissListener = listener
    }

    /**
     * The view cache is dropped with the view, so a recreated view is looked up fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks up a view of the dialog by id and keeps it for later lookups.
    fun findCachedViewById(id: Int): View? {
        // Only non-null views are cached. A lookup before the view exists returns null and is
        // tried again on the next call.
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    interface OnSelectedListener {
        fun onSelected(range: DateRangeHolder)
    }

    /**
     * Called from dismiss before the fragment is dismissed, for cancel and for a successful save.
     */
    interface OnDismissListener {
        fun onDismiss()
    }
}
