package app.feature.common.core.busline.model

/**
 * A bus line as the search list and the search history show it: name, AMap line id, end stations and
 * the city code it was found under.
 */
data class BusLineBean(
    val busLineName: String?,
    val busLineId: String?,
    val originatingStation: String?,
    val terminalStation: String?,
    val cityCode: String?
)
