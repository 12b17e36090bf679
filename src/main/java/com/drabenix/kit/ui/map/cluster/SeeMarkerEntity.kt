/*
 * Holds a position and level; its record list and flags start empty or false and are filled by
 * callers afterwards.
 */
package com.drabenix.kit.ui.map.cluster

import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.norsarex.community.data.NearbyWorkData

/****
 * 分组
 */
class SeeMarkerEntity constructor(
    val latlng: LatLng,
    val level: Int) {
    val seerDatas = arrayListOf<NearbyWorkData>()
    var hasShow: Boolean = false
    var remove: Boolean = false
    var weak: Marker? = null
    var key: String = ""
    var path: String = ""
}
