/*
 * Binds SubTask items into note rows that show the title. When type is nonzero, each row also
 * shows a check icon, strikes through checked titles and takes its colors from the stored
 * "isNight" flag. The owner's child-click listener receives taps on the side views and can call
 * setItemChecked.
 */
package com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import core.data.source.local.model.bean.SubTask
import common.util.core.core.SpUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvedex.sjjskw.iiddjee.R

class NoteAdapter(context: Context, val type: Int) :
    BaseQuickAdapter<SubTask, BaseViewHolder>(R.layout.item_formerly_note, null) {

    /**
     * Registers both side views so that their taps go to the item-child click listener rather than
     * the row click.
     */
    init {
        this.addChildClickViewIds(R.id.rightTextView)
        this.addChildClickViewIds(R.id.leftTextView)
    }

    override fun convert(holder: BaseViewHolder, item: SubTask) {
        holder.setText(R.id.lineContentView, item.title)
        // Type 0 hides the icon and skips all styling below, so those rows keep the layout's own
        // paint and colors.
        if (type == 0) {
            holder.setGone(R.id.leftTextView, true)
        } else {
            holder.setVisible(R.id.leftTextView, true)
            // Assigning paint.flags replaces every flag, so anti-aliasing is set again afterwards.
            // The unchecked branch also overwrites the flags, which clears a strike-through left
            // on a recycled row.
            if (item.checked) {
                holder.setImageResource(R.id.leftTextView, R.mipmap.ic_done_finish)
                (holder.getView<View>(R.id.lineContentView) as TextView).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG
                (holder.getView<View>(R.id.lineContentView) as TextView).paint.isAntiAlias = true
            } else {
                (holder.getView<View>(R.id.lineContentView) as TextView).paint.flags =
                    Paint.FILTER_BITMAP_FLAG
                (holder.getView<View>(R.id.lineContentView) as TextView).paint.isAntiAlias = false
                holder.setImageResource(R.id.leftTextView, R.mipmap.ic_ready)
            }
            // A missing key counts as day mode. Only the title color differs between the modes.
            if (!SpUtil.getBoolean("isNight", false)) {
                holder.setTextColor(
                    R.id.lineContentView,
                    context.resources.getColor(R.color.item_schedule_date_text)
                )
                holder.setBackgroundColor(
                    R.id.line,
                    context.resources.getColor(R.color.writeScheduleLineViewColor)
                )
            } else {
                holder.setTextColor(
                    R.id.lineContentView,
                    context.resources.getColor(R.color.colorWhiteSmoke)
                )
                holder.setBackgroundColor(
                    R.id.line,
                    context.resources.getColor(R.color.writeScheduleLineViewColor)
                )
            }
        }
    }

    /**
     * Changes the stored item in place and rebinds only that row. The position must be a valid
     * index into data.
     */
    fun setItemChecked(position: Int, checked: Boolean) {
        this.data[position].checked = checked
        notifyItemChanged(position)
    }
}
