package core.data.kit.kit.bus.module

/**
 * A favourite bus line: its short name (busType), AMap line id, end stations, city code, and the
 * key it is kept under (remark).
 */
data class BusLineRecord(
    val busType: String? = null,
    val busLineId: String? = null,
    val startStation: String? = null,
    val endStation: String? = null,
    val cityCode: String? = null,
    val remark: String? = null
)
