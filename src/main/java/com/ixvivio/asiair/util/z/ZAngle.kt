/*
 * Holds an angle in degrees that may be flagged as default. When flagged, value yields the
 * placeholder tag and toAngleString yields a localized default label instead of the raw number.
 */
package com.ixvivio.asiair.util.z

import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R

data class ZAngle(private val rawValue: Double, val isDef: Boolean? = false) {     //单位:度
    companion object {
        const val EMPTY_ANGLE_TAG = 99999.0     //UI占位angle值
    }

    val value: Double
        get() {
            return if (isDef == true) EMPTY_ANGLE_TAG else rawValue
        }

    fun toAngleString(withUnit: Boolean? = false): String {
        if (isDef == true)
            return AirApplication.getInstance().getString(R.string.common_default)
        // Rounds to one decimal, so 7.26 gives "7.3", or "7.3°" with the unit.
        return String.format("%.1f", rawValue).run {
            if (withUnit == true) "$this°"
            else this
        }
    }

    override fun toString(): String {
        return "ZAngle(value=$rawValue, isDef=$isDef)"
    }
}
