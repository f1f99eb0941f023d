/*
 * STAND-IN for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView), which
 * is not served: collects a date picker's settings and builds the TimePickerView that shows them.
 */
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Date

class TimePickerBuilder(val context: Context, val onSelected: (Date, View?) -> Unit) {
    var onTimeChanged: ((Date?) -> Unit)? = null
    var onCancel: ((View?) -> Unit)? = null
    /** year, month, day, hour, minute, second: which wheels show. */
    var type = booleanArrayOf(true, true, true, false, false, false)
    var cyclic = false
    var bgColor = 0

    fun setOnTimeChanged(listener: (Date?) -> Unit) = apply { onTimeChanged = listener }

    fun setType(type: BooleanArray) = apply { this.type = type }

    fun setCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

    /** Tells [listener] of a tap on the picker's cancel button. */
    fun setOnPickerClick(listener: (View?) -> Unit) = apply { onCancel = listener }

    /** The stand-in's wheels always show five items. */
    fun setItemsVisibleCount(count: Int) = this

    /** The stand-in's wheels keep their own spacing. */
    fun setLineSpacing(multiplier: Float) = this

    /** The stand-in's wheels draw no divider. */
    fun setDividerColor(color: Int) = this

    /** The stand-in's wheels keep their own text colours. */
    fun setTextColorOut(color: Int) = this

    fun setBgColor(color: Int) = apply { bgColor = color }

    /** The stand-in is always shown as a dialog. */
    fun setDecorEnabled(enabled: Boolean) = this

    fun build() = TimePickerView(this)
}
