/*
 * Bundles light frames, calibration, software and photo ids into one Serializable value.
 */
package com.norsarex.community.data

import java.io.Serializable

data class MoreInfoData(
    val light: List<MoreLightData>,
    val calibration: MoreCalibrationData,
    val software: MoreSoftwareData,
    val photos: List<Int>,
): Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it stays null
     * until assigned.
     */
    var photoList: List<AttachmentData>? = null
}
