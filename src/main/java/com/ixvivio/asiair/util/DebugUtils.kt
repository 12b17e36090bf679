/*
 * Builds and logs a bracketed diagnostic line for an object found below the horizon, made of the
 * observer's latitude and longitude, the object's RA and Dec, and its altitude.
 */
package com.ixvivio.asiair.util

import android.location.Location

import com.ixvivio.asiair.entity.StarObject

import net.sourceforge.novaforjava.api.LnHrzPosn

object DebugUtils {
    fun getObjectAltDebugInfo(
        location: Location?,
        starObject: StarObject?,
        posn: LnHrzPosn
    ): String {
        // A null location or star object contributes the placeholder "x, x, ", so the line keeps
        // the same number of fields.
        var errorMeg =
            "\n[" + if (location == null) "x, x, " else formatDouble2(location.latitude) + "," + formatDouble2(
                location.longitude
            ) + ","
        errorMeg +=
            if (starObject != null) formatDouble2(starObject.raJnow) + "," + formatDouble2(
                starObject.decJnow
            ) + "," else "x, x, "
        errorMeg += formatDouble1(posn.alt) + "]"
        LogUtil.f("DebugInfo", "【低于地平面】 => 页面报错信息：$errorMeg")
        LogUtil.f(
            "DebugInfo",
            "【低于地平面】 => 【Location】$location 【StarObject】$starObject 【LnHrzPosn】" + posn.alt
        )
        return errorMeg
    }

    /**
     * The space flag pads non-negative values with a leading space, and a trailing space is always
     * added; for example, 12.345 becomes " 12.3 ".
     */
    private fun formatDouble1(value: Double): String {
        return String.format("% .1f ", value)
    }

    private fun formatDouble2(value: Double): String {
        return String.format("% .2f ", value)
    }
}
