/*
 * Holds a gain or a flag meaning the global gain. When flagged, getValue returns GLOBAL_GAIN_TAG
 * and toString returns a localized default label.
 */
package com.ixvivio.asiair.util.z

import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R

data class ZGain(private val rawValue: Int, val isAuto: Boolean? = false) {
    companion object {
        const val GLOBAL_GAIN_TAG = -10000
    }

    fun getValue(): Int {
        return if (isAuto == true) GLOBAL_GAIN_TAG
        else this.rawValue
    }

    override fun toString(): String {
        if (isAuto == true)
            return AirApplication.getInstance().getString(R.string.schedule_sequence_gain_default)
        return rawValue.toString()
    }
}
