/*
 * STAND-IN for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView), which is
 * not served: a dialog with a wheel for each shown part of the date (WheelView stand-in), a cancel
 * and a confirm button; confirm hands the chosen date to the builder's listener.
 */
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import java.util.Calendar

class TimePickerView(private val builder: TimePickerBuilder) {
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val ranges = arrayOf(1900..2100, 1..12, 1..31, 0..23, 0..59, 0..59)
    private val wheels = fields.indices.map { i ->
        WheelView(builder.context).apply {
            adapter = NumericWheelAdapter(ranges[i].first, ranges[i].last)
            setCyclic(builder.cyclic)
            setOnItemSelectedListener { builder.onTimeChanged?.invoke(chosen().time) }
            visibility = if (builder.type[i]) View.VISIBLE else View.GONE
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
    }
    private val content: LinearLayout = LinearLayout(builder.context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(builder.bgColor)
        val bar = LinearLayout(context)
        bar.addView(Button(context).apply {
            text = "取消"
            setOnClickListener { builder.onCancel?.invoke(it); dialog.dismiss() }
        })
        bar.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        bar.addView(Button(context).apply {
            text = "确定"
            setOnClickListener { builder.onSelected(chosen().time, it); dialog.dismiss() }
        })
        addView(bar)
        addView(LinearLayout(context).apply { wheels.forEach { addView(it) } })
    }
    val dialog: Dialog = Dialog(builder.context).apply {
        setContentView(FrameLayout(context).apply { addView(content, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)) })
    }

    /** The picker's content inside the dialog's frame. */
    fun contentView(): View = content

    fun setDate(date: Calendar) {
        for (i in fields.indices) {
            val value = date.get(fields[i]) + if (fields[i] == Calendar.MONTH) 1 else 0
            wheels[i].currentItem = value - ranges[i].first
        }
    }

    fun show() = dialog.show()

    /** The wheels' date; a day past the month's end becomes its last day. */
    private fun chosen(): Calendar {
        val values = fields.indices.map { wheels[it].currentItem + ranges[it].first }
        return Calendar.getInstance().apply {
            clear()
            set(values[0], values[1] - 1, 1, values[3], values[4], values[5])
            set(Calendar.DAY_OF_MONTH, minOf(values[2], getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
    }
}
