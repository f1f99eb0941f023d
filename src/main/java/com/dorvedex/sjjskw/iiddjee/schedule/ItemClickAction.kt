package com.dorvedex.sjjskw.iiddjee.schedule

import android.view.View
import android.widget.TextView
import com.sc.bus.kyushu.R

class ItemClickAction(private val view: View, private val activity: ScheduleEditActivity, private val position: Int) : () -> Unit {
  override fun invoke() {
    if (view.id == R.id.rightTextView) {
      activity.subItems?.let {
        it.removeAt(position)
        activity.updateCompletionCount()
      }
      // This runs even when subItems is null.
      activity.subItemAdapter.notifyDataSetChanged()
    } else if (view.id == R.id.leftTextView) {
      // Flips the checked state at this position using subItems' current value; subItems
      // must be non-null.
      activity.subItemAdapter.setItemChecked(position, !activity.subItems!![position].checked)
      activity.updateCompletionCount()
    }
  }
}
