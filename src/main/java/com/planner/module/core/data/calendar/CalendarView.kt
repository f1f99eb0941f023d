/*
 * Builds all its views once in init: a header row and six rows of seven day cells. render redraws
 * every cell whenever the shown month, selection, range, marks or expansion change. Each cell
 * carries its CalendarDay in its tag, so a tap goes straight from the cell to onDayClick.
 * shownYear and shownMonth change only in showMonth.
 */
package com.planner.module.core.data.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

/**
 * The app's month calendar: a week-day header and a grid of the shown month's days. A tap
 * selects a day and tells the listeners (in range mode as a start or an end pick, see
 * [setStartRange]); days given to [setSchemeDate] carry a mark; [setSelectStartCalendar] and
 * [setSelectEndCalendar] highlight a range. A horizontal swipe shows the next or previous month;
 * [shrink] shows only the selected day's week, [expand] the whole month again.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * onCalendarSelect gets isClick true from a tap and false from scrollTo.
     */
    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: CalendarDay?)

        fun onCalendarSelect(calendar: CalendarDay?, isClick: Boolean)
    }

    /**
     * onRangeChanged comes on every tap, with isEnd the opposite of startRange.
     */
    interface OnCalendarRangeSelectListener {
        fun onRangeChanged(calendar: CalendarDay?, isEnd: Boolean)

        fun onRangeOutOfBounds(calendar: CalendarDay?, isMin: Boolean)

        fun onRangeStart(calendar: CalendarDay?)
    }

    private val today = Calendar.getInstance()
    val curYear = today.get(Calendar.YEAR)
    val curMonth = today.get(Calendar.MONTH) + 1
    val curDay = today.get(Calendar.DAY_OF_MONTH)

    private var shownYear = curYear
    private var shownMonth = curMonth
    /**
     * Kept while other months are shown; selectedShown decides whether it is circled.
     */
    var selectedCalendar = CalendarDay(curYear, curMonth, curDay)
        private set
    private var selectedShown = true
    /**
     * Either end may be null. render circles whichever end is set, but shades the days between
     * only when both are set.
     */
    private var rangeStart: CalendarDay? = null
    private var rangeEnd: CalendarDay? = null
    private var startRange = true
    private val schemes = HashMap<String, CalendarDay>()
    /**
     * The 42 day cells, row by row, Sunday first; cell i shows day i - offset + 1 of the shown
     * month.
     */
    private val cells = ArrayList<TextView>()

    private var monthChangeListener: ((Int, Int) -> Unit)? = null
    private var selectListener: OnCalendarSelectListener? = null
    private var rangeListener: OnCalendarRangeSelectListener? = null
    private var viewChangeListener: ((Boolean) -> Unit)? = null
    private var expanded = true
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** The days of the shown month, first to last. */
    val currentMonthCalendars: List<CalendarDay>
        get() = (1..daysIn(shownYear, shownMonth)).map { dayOf(shownYear, shownMonth, it) }

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        val header = LinearLayout(context)
        for (name in arrayOf("日", "一", "二", "三", "四", "五", "六")) {
            header.addView(cell(name, density).apply { setTextColor(Color.GRAY) })
        }
        addView(header)
        // Six rows are always enough: a 31-day month that starts on a Saturday needs offset 6 plus
        // 31 cells, which is 37 of the 42.
        repeat(6) {
            val row = LinearLayout(context)
            repeat(7) {
                val cell = cell("", density)
                // Cells outside the month have a null tag, so tapping them does nothing.
                cell.setOnClickListener { v -> (v.tag as CalendarDay?)?.let { onDayClick(it) } }
                cells.add(cell)
                row.addView(cell)
            }
            addView(row)
        }
        render()
    }

    private fun cell(text: String, density: Float) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        // Width 0 with weight 1 gives seven equal columns; the height is 40 dp in pixels.
        layoutParams = LayoutParams(0, (40 * density).toInt(), 1f)
    }

    fun setOnMonthChangeListener(listener: (year: Int, month: Int) -> Unit) {
        monthChangeListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener) {
        selectListener = listener
    }

    fun setOnCalendarRangeSelectListener(listener: OnCalendarRangeSelectListener) {
        rangeListener = listener
    }

    /** true: the next tap is a start pick; false: an end pick. */
    fun setStartRange(startRange: Boolean) {
        this.startRange = startRange
    }

    /** Shows the month of [year]/[month] (1..12) with [day] selected, telling no listener. */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        selectedCalendar = dayOf(year, month, day)
        selectedShown = true
        // showMonth renders even when the month is unchanged, and it tells the month listener only
        // if the month moved.
        showMonth(year, month)
    }

    fun setSelectStartCalendar(calendar: CalendarDay?) {
        rangeStart = calendar
        render()
    }

    fun setSelectEndCalendar(calendar: CalendarDay?) {
        rangeEnd = calendar
        render()
    }

    /** Removes the selection and range highlights. */
    fun clearSelection() {
        selectedShown = false
        rangeStart = null
        rangeEnd = null
        render()
    }

    fun showToday() {
        showMonth(curYear, curMonth)
    }

    /** Shows and selects today, telling the select listener. */
    fun scrollToCurrent() {
        scrollTo(curYear, curMonth, curDay)
    }

    /** Shows and selects the day, telling the select listener. */
    fun scrollTo(year: Int, month: Int, day: Int) {
        setSelectedDate(year, month, day)
        selectListener?.onCalendarSelect(selectedCalendar, false)
    }

    fun showPreviousMonth(smoothScroll: Boolean) {
        // January steps back to December of the year before, e.g. 2024/1 shows 2023/12.
        if (shownMonth == 1) showMonth(shownYear - 1, 12) else showMonth(shownYear, shownMonth - 1)
    }

    fun showNextMonth(smoothScroll: Boolean) {
        if (shownMonth == 12) showMonth(shownYear + 1, 1) else showMonth(shownYear, shownMonth + 1)
    }

    /** Marks the days of [schemes] (keyed by CalendarDay.toString()), replacing earlier marks. */
    fun setSchemeDate(schemes: Map<String, CalendarDay>) {
        // Keys must be in CalendarDay.toString form ("yyyyMMdd"), because dayOf and render look
        // them up that way.
        this.schemes.clear()
        this.schemes.putAll(schemes)
        render()
    }

    fun clearSchemeDates() {
        schemes.clear()
        render()
    }

    /** Tells [listener] true when the whole month shows, false when only one week does. */
    fun setOnViewChangeListener(listener: (expanded: Boolean) -> Unit) {
        viewChangeListener = listener
    }

    fun expand() = setExpanded(true)

    fun shrink() = setExpanded(false)

    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        render()
        viewChangeListener?.invoke(expanded)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        val dx = Math.abs(ev.x - downX)
        // Takes the gesture only when a move goes further sideways than both the touch slop and
        // the vertical distance. E.g. with a 24 px slop, 30 px right and 10 px down is taken, but
        // 30 px right and 40 px down is not, so taps and vertical drags stay with the cells.
        return ev.actionMasked == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(ev.y - downY)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        } else if (ev.actionMasked == MotionEvent.ACTION_UP && Math.abs(ev.x - downX) > touchSlop) {
            // Only horizontal travel counts: a finger moving left shows the next month, and moving
            // right shows the previous one.
            if (ev.x < downX) showNextMonth(true) else showPreviousMonth(true)
        }
        return true
    }

    private fun onDayClick(day: CalendarDay) {
        selectedCalendar = day
        selectedShown = true
        render()
        rangeListener?.onRangeChanged(day, !startRange)
        selectListener?.onCalendarSelect(day, true)
    }

    private fun showMonth(year: Int, month: Int) {
        val changed = year != shownYear || month != shownMonth
        shownYear = year
        shownMonth = month
        render()
        if (changed) monthChangeListener?.invoke(year, month)
    }

    private fun dayOf(year: Int, month: Int, day: Int) =
        CalendarDay(year, month, day).apply { marked = schemes.containsKey(toString()) }

    /**
     * month - 1 turns 1..12 into Calendar's 0-based month; e.g. 2024/2 gives 29 days and 2023/2
     * gives 28.
     */
    private fun daysIn(year: Int, month: Int) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)

    private fun render() {
        // The selected day may have been made before the current marks were set, so its mark is
        // refreshed here.
        selectedCalendar.marked = schemes.containsKey(selectedCalendar.toString())
        val first = Calendar.getInstance().apply { clear(); set(shownYear, shownMonth - 1, 1) }
        // Blank cells before day 1: 0 when the month starts on a Sunday. E.g. a Wednesday start
        // gives 3, which puts day 1 in the fourth cell.
        val offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = currentMonthCalendars
        // yyyyMMdd keys sort as dates, e.g. 20240315 < 20240402. An unset end counts as 0, so with
        // only one end set, low is 0 and high is that end.
        val low = minOf(key(rangeStart), key(rangeEnd))
        val high = maxOf(key(rangeStart), key(rangeEnd))
        for ((i, cell) in cells.withIndex()) {
            // Negative indexes, and those past the month's last day, give null and leave the cell
            // blank.
            val day = days.getOrNull(i - offset)
            cell.tag = day
            cell.text = day?.day?.toString() ?: ""
            cell.background = null
            cell.setTextColor(if (day?.isToday == true) Color.parseColor("#9069FF") else Color.DKGRAY)
            cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, if (day?.marked == true) dot() else null)
            if (day == null) continue
            val k = key(day)
            // && binds before ||: the circle goes on the selected day while selectedShown is true,
            // and on either range end. An unset end's key of 0 matches no day.
            if (selectedShown && day == selectedCalendar || k == low || k == high) {
                cell.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.parseColor("#9069FF")) }
                cell.setTextColor(Color.WHITE)
            } else if (rangeStart != null && rangeEnd != null && k in low..high) {
                cell.setBackgroundColor(Color.parseColor("#E6DEFF"))
            }
        }
        // Shrunk: only the week of the selected day (the first week when it is in another month).
        val week = (days.indexOf(selectedCalendar).coerceAtLeast(0) + offset) / 7
        // Child 0 is the header, so row r is child r + 1. Expanded mode shows all six rows, even a
        // last row that has no days.
        for (row in 0 until 6) getChildAt(row + 1).visibility = if (expanded || row == week) VISIBLE else GONE
    }

    private fun key(day: CalendarDay?): Int = day?.toString()?.toInt() ?: 0

    private fun dot() = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor("#FF7043"))
        setSize(8, 8)
    }
}
