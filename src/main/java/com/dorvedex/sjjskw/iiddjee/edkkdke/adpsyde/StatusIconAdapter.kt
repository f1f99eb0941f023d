/*
 * Shows one status icon per ColorItem, with a check mark only on the selected item.
 */
package com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde

import android.view.View
import android.widget.ImageView
import app.theme.core.data.colors.model.ColorItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvedex.sjjskw.iiddjee.R

class StatusIconAdapter :
    BaseQuickAdapter<ColorItem, BaseViewHolder>(R.layout.item_status_icon, null) {
    override fun convert(holder: BaseViewHolder, item: ColorItem) {

        val statusIconImage = holder.getView<View>(R.id.statusIconImage) as ImageView
        // item.value becomes the drawable's level, which level-aware drawables use to choose what
        // they draw.
        statusIconImage.drawable.level = item.value
        // Both branches are needed because rows are reused.
        if (item.isSelected()) holder.setVisible(
            R.id.statusIconImageCheckedIcon,
            true
        ) else holder.setGone(R.id.statusIconImageCheckedIcon, true)
    }
}
