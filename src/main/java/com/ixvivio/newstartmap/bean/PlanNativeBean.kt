/*
 * Immutable record of an id, name, dec, ra and sky_angle; none nullable.
 */
package com.ixvivio.newstartmap.bean

data class PlanNativeBean(val id:Int,val name:String,val dec:Double,val ra:Double,val sky_angle:Double)
