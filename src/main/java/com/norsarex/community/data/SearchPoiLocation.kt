/*
 * Holds latitude and longitude as doubles, with no range check.
 */
package com.norsarex.community.data

data class SearchPoiLocation(
    // 纬度
    val lat: Double,

    // 经度
    val lng: Double
)
