package com.dorvedex.sjjskw.iiddjee.schedule

import android.view.View
import android.widget.TextView
import com.sc.bus.kyushu.R

class ItemClickAction(private val view: View, private val activity: ScheduleEditActivity, private val position: Int) : () -> Unit {
  override fun invoke() {
    if (view.id == 2131296698) {
      activity.repeatOption?.let {
        // After removal the label reads "0/" plus the remaining count, e.g. "0/2".
        it.removeAt(position)
        activity.findViewById<TextView>(R.id.jestoby_kzbhua_heoh).text = "0/" + it.size
      }
      // This runs even when repeatOption is null.
      activity.timeOption.notifyDataSetChanged()
    } else if (view.id == R.id.oheh_aooisdui) {
      // Flips the checked state at this position using repeatOption's current value; repeatOption
      // must be non-null.
      activity.timeOption.setItemChecked(position, !activity.repeatOption!![position].isChecked)
      activity.updateCompletionCountOf()
    }
  }
}
