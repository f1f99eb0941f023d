package com.dorvedex.schedule.time

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.sc.bus.kyushu.R
import kotlin.jvm.internal.Lambda

class UpdateListAction(
    private val dialog: ScheduleEditDialog) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        dialog.hideLists()
        // Toggles the panel on every call, whether or not any photos exist.
        if ((dialog.findCachedViewById(R.id.pfvj_qhwlbkm) as LinearLayout).visibility == View.GONE) {
            (dialog.findCachedViewById(R.id.pfvj_qhwlbkm) as LinearLayout).visibility = View.VISIBLE
        } else {
            (dialog.findCachedViewById(R.id.pfvj_qhwlbkm) as LinearLayout).visibility = View.GONE
        }
        // Without a photo list, only the panel toggle above takes effect.
        if (dialog.photoPaths == null) {
            return
        }
        val paths = dialog.photoPaths!!
        // An empty list leaves the recycler view untouched.
        if (paths.size > 0) {
            dialog.setDisplayMode(0)
            // The adapter is bound only while the list is still hidden
            if ((dialog.findCachedViewById(R.id.mnzow_vkohhrk_ritt) as RecyclerView).visibility == View.GONE) {
                (dialog.findCachedViewById(R.id.mnzow_vkohhrk_ritt) as RecyclerView).adapter = dialog.tagHelper
                // Each rebind installs a new ChildClickListener on tagHelper.
                dialog.tagHelper.setAdapter(dialog.photoPaths)
                dialog.tagHelper.setOnItemChildClickListener(ChildClickListener(dialog))
            }
            (dialog.findCachedViewById(R.id.mnzow_vkohhrk_ritt) as RecyclerView).visibility = View.VISIBLE
        }
    }
}
