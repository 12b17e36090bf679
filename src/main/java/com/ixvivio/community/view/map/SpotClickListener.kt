/*
 * Receives clicks on stargazing spot markers together with their entity.
 */
package com.ixvivio.community.view.map

import com.amap.api.maps.model.Marker
import com.ixvivio.community.model.entity.StarSpotTypeEntity

interface SpotClickListener {
    fun onClick(marker: Marker?, cluster: StarSpotTypeEntity?)
}
