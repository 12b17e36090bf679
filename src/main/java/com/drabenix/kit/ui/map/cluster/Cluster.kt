/*
 * Pairs a center point and its grouped items with the marker drawn for them.
 */
package com.drabenix.kit.ui.map.cluster

import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker

data class Cluster(
    val centerLatLng: LatLng,
    val clusterItems: List<ClusterItem>,
    val marker: Marker
)
