/*
 * Serializable device reference whose name defaults to an empty string.
 */
package com.norsarex.community.data

import java.io.Serializable

public data class GeneralDeviceData(
    val deviceId : Int,
    val userDeviceId : Int,
    val name: String = ""
): Serializable {

    /**
     * True only for a positive deviceId; for example, 0 or -1 gives false.
     */
    fun isSystemDevice ():Boolean = deviceId > 0
}
