/*
 * Holds one map position at a given level, the seer entries grouped there, and the marker state
 * kept while they are shown.
 */
package com.ixvivio.community.model.entity

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker

/**
 * 查看 某一个区域的 是否存在 星图点
 *
 */

class SeeMarkerEntity(val latlng: LatLng, val level: Int) {
    val seerDatas: ArrayList<SeerTypentity> = ArrayList()
    var key: String = ""
    var path: String = ""
    var remove = false
    var weak: Marker? = null
    var hasShow = false
}
