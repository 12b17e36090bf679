/*
 * Holds four serializable calibration counts; hasData is false only when all four are zero.
 */
package com.norsarex.community.data

import java.io.Serializable

data class MoreCalibrationData(
    val bias: Int,
    val dark: Int,
    val flat: Int,
    val darkFlat: Int
) : Serializable {
    val hasData: Boolean
        get() = bias != 0 || dark != 0 || flat != 0 || darkFlat != 0
}
