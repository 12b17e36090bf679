/*
 * Pairs one stargazing spot with its map position and level, plus the key, path, marker and shown
 * flag kept while it is placed on the map.
 */
package com.ixvivio.community.model.entity

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType

/**
 * @property seerData StargazingSpotsType
 * @property level Int
 */

class StarSpotTypeEntity(val seerData: StargazingSpotsType,
                         val latlng: LatLng, val level: Int
) {                       var key: String = ""

    var path: String = ""
    var remove = false
    var weak: Marker? = null

    var hasShow = false
}
