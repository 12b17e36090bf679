/*
 * Pairs one SeeStarType with a level and the map marker tracked for it.
 */
package com.ixvivio.community.model.entity

import com.amap.api.maps.model.Marker
import com.ixvivio.community.model.api.entity.jsonapi.SeeStarType

class SeerTypentity(val seerData: SeeStarType, val level: Int) {
    var remove = false
    var weak: Marker? = null
}
