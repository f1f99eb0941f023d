/*
 * Binds each IconItem by drawable level alone: the icon image takes iconIndex and the colour image
 * takes color. What picture a given level shows is decided by the drawables in dialogs_item_icon.
 */
package com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde

import android.widget.ImageView
import app.theme.core.data.colors.model.IconItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvedex.sjjskw.iiddjee.R

/** The project icons; the chosen one sits on its colour (level 0 shows none). */
class IconAdapter : BaseQuickAdapter<IconItem, BaseViewHolder>(R.layout.dialogs_item_icon, null) {
    override fun convert(holder: BaseViewHolder, item: IconItem) {
        holder.getView<ImageView>(R.id.dialogs_icon_image).drawable.level = item.iconIndex
        holder.getView<ImageView>(R.id.dialogs_icon_color).drawable.level = item.color
    }
}
