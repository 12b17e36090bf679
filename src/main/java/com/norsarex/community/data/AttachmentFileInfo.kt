/*
 * Serializable record of one file's pixel height, width and size.
 */
package com.norsarex.community.data

import java.io.Serializable

data class AttachmentFileInfo(
    val resolution_height: Int,
    val resolution_width: Int,
    val size: Int
) : Serializable
