package com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvedex.sjjskw.iiddjee.R
import common.photo.picker.data.model.bean.PickedPhoto

/** The gallery grid of the photo picker; a ticked photo shows its check mark. */
class PickedPhotoAdapter(context: Context) :
    BaseQuickAdapter<PickedPhoto, BaseViewHolder>(R.layout.dialogs_item_picked_photo, null) {

    override fun convert(holder: BaseViewHolder, item: PickedPhoto) {
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.dialogs_picked_image))
        holder.setVisible(R.id.dialogs_picked_check, item.isSelected)
    }

    /** Ticks or unticks the photo at [position]. */
    fun toggleSelection(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }
}
