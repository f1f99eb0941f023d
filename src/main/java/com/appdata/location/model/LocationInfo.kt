package com.appdata.location.model

/**
 * The current location as the app keeps it: province, city, district, adcode (code), and state 1
 * after a fix or 0 after a failure.
 */
class LocationInfo {
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var code: String? = null
    var state: Int = 0
}
