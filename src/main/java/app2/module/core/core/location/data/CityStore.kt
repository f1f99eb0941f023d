package app2.module.core.core.location.data

import common.util.core.core.SpUtil

/** Keeps the city of the last location fix (the "city_manager" setting). */
object CityStore {
    fun saveCity(city: String?) = SpUtil.putString("city_manager", city)
}
