/*
 * Mirrors MoreInfoData, but software is a MoreSoftwareRequest, whose onself holds plain strings.
 */
package com.norsarex.community.data

data class MoreInfoRequest(
    val light: List<MoreLightData>,
    val calibration: MoreCalibrationData,
    val software: MoreSoftwareRequest,
    val photos: List<Int>,
)
