package com.appdata.location.model

/** Names a city chosen by its id (adcode) [cid]. */
data class CityMessage(val cid: String)
