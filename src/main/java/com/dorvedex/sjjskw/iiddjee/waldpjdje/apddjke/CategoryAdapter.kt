/*
 * Binds each category WallPaperBean to a tab label with its category name, coloured by isSelected.
 * The adapter only reads the flag, so the owner must change isSelected and refresh the rows to
 * move the highlight.
 */
package com.dorvedex.sjjskw.iiddjee.waldpjdje.apddjke

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvedex.sjjskw.iiddjee.waldpjdje.benadj.WallPaperBean
import com.sc.bus.kyushu.R

/** The wallpaper category tabs; the selected one stands out in colour. */
class CategoryAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_wallpaper_category) {
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        val colour = if (item.isSelected) R.color.wallpaper_category_selected else R.color.wallpaper_category_normal
        holder.setText(R.id.wallpaper_category_name, item.category)
            .setTextColor(R.id.wallpaper_category_name, ContextCompat.getColor(context, colour))
    }
}
