package app.feature.common.core.busline.history

import app.feature.common.core.busline.model.BusLineBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.core.core.SpUtil

/**
 * The lines the user opened from the search, newest first, kept in the app's preferences.
 */
object BusLineHistory {
    private const val KEY = "bus_line_history"

    fun beans(): MutableList<BusLineBean> =
        Gson().fromJson(SpUtil.getString(KEY), object : TypeToken<MutableList<BusLineBean>>() {}.type) ?: mutableListOf()

    /** Puts [bean] first; an earlier entry of the same line (id and city) is dropped. */
    fun add(bean: BusLineBean) {
        val rest = beans().filterNot { it.busLineId == bean.busLineId && it.cityCode == bean.cityCode }
        SpUtil.putString(KEY, Gson().toJson(listOf(bean) + rest))
    }

    fun clear() = SpUtil.put(KEY, null)
}
