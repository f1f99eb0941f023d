package core.data.kit.kit.bus.repo

import common.util.core.core.SpUtil

/**
 * Gives favourites their keys: each new key sorts after every key given before.
 */
object RemarkProvider {
    private const val KEY = "bus_favorite_seq"

    fun newRemark(): String {
        val seq = SpUtil.getLong(KEY) + 1
        SpUtil.putLong(KEY, seq)
        return "%010d".format(seq)
    }
}
