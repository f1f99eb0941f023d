package core.data.kit.kit.bus.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.core.core.SpUtil
import core.data.kit.kit.bus.module.BusLineRecord

/**
 * The favourite bus lines, kept in the app's preferences. A line is one city code + line id; each
 * favourite is kept under its key (remark), and the list is in key order.
 */
object FavoriteRepo {
    private const val KEY = "bus_favorites"

    fun all(): List<BusLineRecord> =
        (Gson().fromJson<List<BusLineRecord>>(SpUtil.getString(KEY), object : TypeToken<List<BusLineRecord>>() {}.type)
            ?: emptyList()).sortedBy { it.remark }

    fun checkFavorite(cityCode: String, busLineId: String) = find(cityCode, busLineId) != null

    /** The key the line's favourite is kept under, or "" when the line is no favourite. */
    fun favoriteKey(cityCode: String, busLineId: String) = find(cityCode, busLineId)?.remark ?: ""

    /** Saves [record] as a favourite, in place of an earlier one of the same line. */
    fun add(record: BusLineRecord) = save(othersThan(record) + record)

    /** Records that the line of [record] (city code and id) is no longer a favourite. */
    fun remove(record: BusLineRecord) = save(othersThan(record))

    private fun find(cityCode: String, busLineId: String) =
        all().firstOrNull { it.cityCode == cityCode && it.busLineId == busLineId }

    private fun othersThan(record: BusLineRecord) =
        all().filterNot { it.cityCode == record.cityCode && it.busLineId == record.busLineId }

    private fun save(records: List<BusLineRecord>) = SpUtil.putString(KEY, Gson().toJson(records))
}
