/*
 * Holds a serializable latitude/longitude location with text labels, plus mutable detail, a
 * default flag and an error pair.
 */
package com.norsarex.community.data

import java.io.Serializable

data class ZLocation(
    val lat: Double,
    val lng: Double,
    var title: String = "",
    var address: String = "",
    var city: String = "",
    var cityCode: String = ""
): Serializable {
    /**
     * These are declared outside the constructor, so equals, hashCode, copy and toString ignore
     * them.
     */
    var detail: ZLocationDetail? = null
    var isDefaultLocation = false
    var errorCode: Pair<LocationSource, Int>? = null
}
