/*
 * Shows photo thumbnails in equal-width cells, where the string "add" stands for an add-photo
 * button instead of an image source.
 */
package com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.core.base.support.util.dp
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvedex.sjjskw.iiddjee.R

class PhotoAdapter(context: Context) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_im_add_photo, null) {

    init {
        this.addChildClickViewIds(R.id.item_add_pic)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val llPicItem = holder.getView<ConstraintLayout>(R.id.ll_pic_item)
        val layoutParams = llPicItem.layoutParams
        val displayMetrics = context.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val padding = context.dp(70f)
        // Each cell gets a fifth of the screen width left after dp(70f), using integer division.
        // For example, a 1080 px screen with dp(70f) at 210 gives 174 px cells.
        val width = (widthPixels - padding) / 5
        layoutParams.width = width
        llPicItem.layoutParams = layoutParams
        if (item == "add") {
            holder.setImageResource(R.id.item_add_pic, R.mipmap.write_schedule_image_add_btn)
        } else {
            Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.item_add_pic))
        }
        // The sixth cell, at position 5, has its image removed from layout. Every other position
        // shows it again after recycling.
        if (holder.adapterPosition == 5) {
            holder.setGone(R.id.item_add_pic, true)
        } else {
            holder.setVisible(R.id.item_add_pic, true)
        }
    }
}
