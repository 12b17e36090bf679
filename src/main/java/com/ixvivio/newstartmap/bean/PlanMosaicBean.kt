package com.ixvivio.newstartmap.bean

/**
 *  PlanMosaicBean 包含了 name，icon和tagname
 */
data class PlanMosaicBean(
    var dec: Double, val icontype: String, val name: String,
    var ra: Double, var tagName: String? = null, var sky_angle: Double? = null
)
