/*
 * Receives clicks on map cluster markers of works together with their cluster entity.
 */
package com.ixvivio.community.view.map

import com.amap.api.maps.model.Marker
import com.ixvivio.community.model.entity.SeeMarkerEntity

interface ClusterClickListener {
    fun onClick(marker: Marker?, clusters: SeeMarkerEntity)
}
