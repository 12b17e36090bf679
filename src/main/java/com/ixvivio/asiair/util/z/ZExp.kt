/*
 * Holds an exposure time in seconds or an auto flag. In the auto case, valueS reports AUTO_EXP_TAG
 * and the text is a localized auto label. Otherwise the seconds print without trailing zeros.
 */
package com.ixvivio.asiair.util.z

import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import java.text.DecimalFormat

data class ZExp(private val rawValue: Double, val isAuto: Boolean? = false) {     //单位:秒
    companion object {
        const val AUTO_EXP_TAG = -1.0     //可能有的[自动]的曝光项取值
    }

    override fun toString(): String {
        return toString(false)
    }

    fun toString(withUnit: Boolean? = false): String {
        if (isAuto == true)
            return AirApplication.getInstance().getString(R.string.auto)
        return subZeroAndDot(rawValue).run {
            if (withUnit == true) "${this}s"
            else this
        }
    }

    val valueS: Double
        get() {
            return if (isAuto == true) AUTO_EXP_TAG else rawValue
        }

    val valueUs: Int
        get() {
            // Truncates toward zero, so 0.5 s gives 500000, and auto gives -1000000.
            return (valueS * 1000 * 1000).toInt()
        }

    private fun subZeroAndDot(value: Double): String {
        // Keeps up to eight decimals with no grouping: 1000.0 prints as "1000" and 0.001 as
        // "0.001".
        val df = DecimalFormat("0.########")
        df.isGroupingUsed = false
        df.maximumFractionDigits = 8
        return df.format(value)
    }
}
