/*
 * Describes one clustered map point; every field defaults to null or zero, so callers must check
 * them.
 */
package com.drabenix.kit.ui.map.cluster

import android.graphics.drawable.Drawable

import com.huawei.hms.maps.model.LatLng

data class ClusterItem(
    val latLng: LatLng? = null,
    val count: Int = 0,
    val drawable: Drawable? = null,
    val threadId:Int? =null,
    val localNam:String?=null,
)
