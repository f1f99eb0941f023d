package com.dorvedex.sjjskw.iiddjee.schedule

import android.view.View
import android.widget.FrameLayout
import com.sc.bus.kyushu.R

import java.util.Calendar
import java.util.Date

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

/**
 * Shows a date picker as a bottom dialog; a picked date goes to owner.selectNoScheme.
 */
class ShowTimePickerAction(
    private val owner: ScheduleCalendarFragment
) : () -> Unit {

    override fun invoke() {
        try {
            val builder: TimePickerBuilder =
                TimePickerBuilder(owner.requireActivity()) { date, _ ->
                    owner.selectNoScheme(date)
                }
            // Of the six type flags, only the first three wheels are on.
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
            // The picker is stored on the owner so the fragment keeps a reference to it.
            owner.pvTime = picker
            val dialog = owner.pvTime.dialog
            // 80 is Gravity.BOTTOM
            val params = FrameLayout.LayoutParams(-1, -2, 80)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so with no side margins the content
            // spans the full width.
            params.leftMargin = 0
            params.rightMargin = 0
            owner.pvTime.contentView().layoutParams = params
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.calendar_picker_anim)
                // Window gravity 80 matches the content's bottom gravity.
                window.setGravity(80)
                window.setDimAmount(0.3f)
            }
            // The picker opens on the current date.
            owner.pvTime.setDate(Calendar.getInstance())
            owner.pvTime.show()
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
