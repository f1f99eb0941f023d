package app2.utils.core.core

/**
 * City names for the city ids (adcodes) of the province-level cities, whose names the location
 * provider reports for a chosen city.
 */
object CityNameUtils {
    private val names = mapOf(
        "110000" to "北京市", "120000" to "天津市", "310000" to "上海市", "500000" to "重庆市",
        "810000" to "香港特别行政区", "820000" to "澳门特别行政区"
    )

    /** The name of city [cid], also for an adcode of one of its districts; null when unknown. */
    fun cityNameOf(cid: String): String? = names[cid] ?: names[cid.take(2) + "0000"]
}
