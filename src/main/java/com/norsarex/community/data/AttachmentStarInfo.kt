/*
 * A serializable attachment record; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.norsarex.community.data

import java.io.Serializable

data class AttachmentStarInfo(
    val hasData: Boolean = false,
    val annotation: List<AttachmentAnnotation>? = null,
    val star: List<List<Float>>? = null,
    val calibration: AttachmentCalibration? = null,
    val fileInfo: AttachmentFileInfo? = null
) : Serializable
