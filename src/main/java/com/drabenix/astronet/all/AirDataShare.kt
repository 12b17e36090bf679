/*
 * Holds a process-wide nullable string map, and a channel flag that is always false.
 */
package com.drabenix.astronet.all

object AirDataShare {
    var logData : Map<String,String>? = null

    // 清除数据
    fun clearData(){
        logData = null
    }
    // 渠道
    val isGooglePlay: Boolean
        get() = false
}
