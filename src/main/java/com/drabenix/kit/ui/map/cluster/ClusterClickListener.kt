package com.drabenix.kit.ui.map.cluster

import com.huawei.hms.maps.model.Marker

/**
 * Click on a cluster marker: the marker and the cluster it stands for.
 */
fun interface ClusterClickListener {
    fun onClick(marker: Marker, cluster: SeeMarkerEntity?)
}
