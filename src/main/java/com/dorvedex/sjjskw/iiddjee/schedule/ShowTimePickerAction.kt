/*
 * Builds a year, month and day picker on the fragment's activity, stores it in owner.datePicker,
 * then reshapes its dialog so it rises from the bottom over a dimmed screen. Later steps read the
 * dialog and content view back through owner.datePicker, so it must be assigned before them. Any
 * exception while building or showing is caught and dropped without any message.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.sc.bus.kyushu.R

import java.util.Calendar
import java.util.Date

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

/**
 * Shows a date picker as a bottom dialog; a picked date goes to owner.scrollToDate.
 */
class ShowTimePickerAction(
    private val owner: ScheduleCalendarFragment
) : () -> Unit {

    override fun invoke() {
        try {
            val builder: TimePickerBuilder =
                TimePickerBuilder(owner.requireActivity()) { date, _ ->
                    owner.scrollToDate(date)
                }
            // The six flags show year, month and day columns and hide hour, minute and second;
            // setCyclic lets each column wrap around.
            val picker: TimePickerView = builder
                .setOnTimeChanged { onTimeChanged(it) }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCyclic(true)
                .setOnPickerClick { onPickerViewClicked(it) }
                .setItemsVisibleCount(5)
                .setLineSpacing(2.0f)
                .setDividerColor(
                    owner.resources.getColor(R.color.calendar_picker)
                )
                .setTextColorOut(
                    owner.resources.getColor(R.color.calendar_picker)
                )
                .setBgColor(
                    owner.resources.getColor(R.color.calendar_picker)
                )
                .setDecorEnabled(true)
                .build()
            owner.datePicker = picker
            val dialog = owner.datePicker.dialog
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            // With MATCH_PARENT and no side margins, the content spans the full width.
            params.leftMargin = 0
            params.rightMargin = 0
            owner.datePicker.contentView().layoutParams = params
            val window = dialog.window
            // getWindow can return null, and then the picker shows without the animation, bottom
            // gravity and dim settings.
            if (window != null) {
                window.setWindowAnimations(R.style.calendar_picker_anim)
                // The window's bottom gravity matches the content's.
                window.setGravity(Gravity.BOTTOM)
                // Dims what lies behind the dialog to 30 percent.
                window.setDimAmount(0.3f)
            }
            // Preselects today; each invoke builds a new picker, so no earlier pick carries over.
            owner.datePicker.setDate(Calendar.getInstance())
            owner.datePicker.show()
        } catch (e: Exception) {
        }
    }

    companion object {
        private fun onTimeChanged(date: Date?) {
        }

        private fun onPickerViewClicked(view: View?) {
        }
    }
}
