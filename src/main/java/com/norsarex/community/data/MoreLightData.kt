/*
 * Describes one filter's light frames as a frame count and a per-frame exposure in seconds, with
 * flags for the R, G and B filters.
 */
package com.norsarex.community.data

import java.io.Serializable
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class MoreLightData(
    var filter: String = "",
    var number: Int = 0,
    var exposure: String = ""
) : Serializable{
    val isR: Boolean
        get() = filter == "R"

    val isG: Boolean
        get() = filter == "G"

    val isB: Boolean
        get() = filter == "B"

    val hours: Double
        get(){
            return try {
                // Example: 20 frames of exposure "300" give 6000 s, which is 1.666… h, formatted
                // and parsed back as 1.7.
                val time = (number*exposure.toInt()).toDuration(DurationUnit.SECONDS)
                // Locale.US keeps a '.' decimal separator so the result parses back
                String.format(Locale.US, "%.1f", time.toDouble(DurationUnit.HOURS)).toDouble()
            }catch (e: Exception){
                // A non-numeric exposure such as "" makes toInt throw, so hours falls back to 0.0.
                0.0
            }
        }

    val lightStr: String
        get() = "$filter ${exposure}s*$number"
}
