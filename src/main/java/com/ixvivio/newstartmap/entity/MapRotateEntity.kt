/*
 * Observable rotation state bound from layouts, plus helpers that format angles as one-decimal
 * degree strings for display.
 */
package com.ixvivio.newstartmap.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import kotlin.math.abs

class MapRotateEntity {

    val inCameraRotating: ObservableBoolean by lazy { ObservableBoolean(false) }
    val firstValue: ObservableDouble by lazy { ObservableDouble(0.0) }
    val middleValue: ObservableDouble by lazy { ObservableDouble(0.0) }
    val auto: ObservableBoolean by lazy { ObservableBoolean(false) }
    val photoDoing: ObservableBoolean by lazy { ObservableBoolean(false) }
    var cmdRes: Boolean = false

    fun getDiff(first: Double, second: Double): String {
        // For example, first 10.25 and second 12.0 give 1.75, which prints with one decimal and a
        // degree sign.
        return getStrValue(abs(first - second))
    }

    fun getStrValue(d: Double): String {
        return String.format("%.1f°", d)
    }

    fun getStrAbsValue(d: Double): String {
        return getStrValue(abs(d))
    }

    fun getLimitAbsValue(d: Double): Boolean {
        // A magnitude below 2.0 passes: -1.5 gives true, while 2.0 and -2.0 give false.
        return abs(d) < 2.0
    }

}
