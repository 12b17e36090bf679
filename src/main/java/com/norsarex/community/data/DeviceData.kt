/*
 * Serializable device record where every field has a default, so it can be built with no
 * arguments.
 */
package com.norsarex.community.data

import java.io.Serializable

data class DeviceData(
    val id : Int = 0,
    val userDeviceId : Int = 0, //本地设备ID
    val name : String = "",
    val category : String = "",
    val alias : List<String>? = null,
    val score : Float = 0f,
    var commentCount : Int = 0,
    val createTime : Long = 0
):Serializable
