package com.dorvedex.schedule.time

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sc.bus.kyushu.R
import core.data.source.local.model.bean.Tag

/** The projects of the project picker: icon, colour, name, a tick on the chosen one and delete on custom ones. */
class ProjectAdapter : BaseQuickAdapter<Tag, BaseViewHolder>(R.layout.dialogs_item_project, null) {

    init {
        addChildClickViewIds(R.id.kyoth_kccv, R.id.ihkzs_wobrinei)
    }

    override fun convert(holder: BaseViewHolder, item: Tag) {
        holder.setText(R.id.dialogs_project_name, item.name)
        holder.getView<ImageView>(R.id.dialogs_project_icon).drawable.level = item.icon
        holder.getView<ImageView>(R.id.dialogs_project_color).drawable.level = item.color
        holder.setVisible(R.id.dialogs_project_check, item.isSelected())
        holder.setVisible(R.id.ihkzs_wobrinei, item.createTime != 0L)
    }
}
