/*
 * Binds Schedule rows for the calendar. The title, time text, done icon and strikethrough all
 * follow each schedule's fields. Taps on the done icon and the delete button reach the owner as
 * child clicks.
 */
package com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvinex.cnjdkd.psdjke.Schedule
import com.sc.bus.kyushu.R
import java.text.SimpleDateFormat

/** The calendar's schedule rows: done mark, title (struck through when done), time and delete. */
class ScheduleAdapter(context: Context) :
    BaseQuickAdapter<Schedule, BaseViewHolder>(R.layout.calendar_item_schedule, null) {

    /**
     * Registers these two views for child clicks, so the adapter's child click listener receives
     * them by view id.
     */
    init {
        addChildClickViewIds(R.id.iv_state, R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: Schedule) {
        holder.setText(R.id.tv_title, item.scheduleTitle)
        // All-day schedules show calendar_all_day. Others show start-end as HH:mm in the device
        // zone, e.g. 9:30 to 10:00 gives "09:30-10:00". A null time is formatted as 0L, the epoch
        // instant in local time.
        holder.setText(
            R.id.tv_time,
            if (item.isAllDay) context.getString(R.string.calendar_all_day)
            else SimpleDateFormat("HH:mm").format(item.startDayTime ?: 0L) + "-" +
                SimpleDateFormat("HH:mm").format(item.endDayTime ?: 0L)
        )
        holder.setImageResource(
            R.id.iv_state,
            if (item.isComplate) R.drawable.calendar_done_on else R.drawable.calendar_done_off
        )
        val title = holder.getView<TextView>(R.id.tv_title)
        // The flag is set or cleared on every bind, because a recycled view keeps the paint flags
        // of the row it showed before.
        title.paintFlags = if (item.isComplate) title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
