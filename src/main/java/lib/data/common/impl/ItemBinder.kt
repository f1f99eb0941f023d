package lib.data.common.impl

import android.view.View
import common.ui.widget.helper.ClickHelper

/** The settings items' click binding: the app's one debounced click, [ClickHelper], under the names the settings tab uses. */
object ItemBinder {
    interface Callback : ClickHelper.OnClickCallback

    fun bind(view: View, callback: Callback) = ClickHelper.bindClick(view, callback)

    /** [interval] is not used: every item keeps ClickHelper's one debounce interval. */
    fun bindWithInterval(view: View, callback: Callback, interval: Int) = ClickHelper.bindClick(view, callback)
}
