/*
 * Callback that supplies the nearby work items to show as clusters for a map viewport and level.
 */
package com.norsarex.kit.map.cluster

import com.norsarex.community.data.NearbyWorkData

interface ZClusterOverlayCallback {

    /**
     * 更新聚合点
     */
    suspend fun onClusterOverlayUpdate(
        lowerLeftLngLat: String,
        upperRightLngLat: String,
        level: String
    ): List<NearbyWorkData>

}
