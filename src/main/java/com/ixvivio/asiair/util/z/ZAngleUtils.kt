/*
 * Supplies a new one-item list holding only the default placeholder angle.
 */
package com.ixvivio.asiair.util.z

object ZAngleUtils {

    val defAngleList: List<ZAngle>
        get() {
            return arrayListOf(ZAngle(ZAngle.EMPTY_ANGLE_TAG, true))
        }
}
