/*
 * Binds each WallPaperBean to a grid cell by loading its url into wallpaper_image with Glide. It
 * also turns the library's position-based item click into a call with the tapped bean.
 */
package com.dorvedex.sjjskw.iiddjee.waldpjdje.apddjke

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvedex.sjjskw.iiddjee.waldpjdje.benadj.WallPaperBean
import com.sc.bus.kyushu.R

/** The wallpaper grid: each cell shows its wallpaper's image. */
class WallpaperAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_wallpaper) {
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        // Glide.with(itemView) ties the load to the lifecycle of whatever hosts the cell's view.
        Glide.with(holder.itemView).load(item.url).into(holder.getView<ImageView>(R.id.wallpaper_image))
    }

    /** Calls [listener] with the tapped wallpaper. */
    fun setOnWallpaperClick(listener: (WallPaperBean) -> Unit) =
        setOnItemClickListener { _, _, position -> listener(getItem(position)) }
}
