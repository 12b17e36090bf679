/*
 * One media file path, a photo unless isPhoto is false, with size, duration and dimensions
 * defaulting to zero.
 */
package com.norsarex.community.data

import java.io.Serializable

data class AlbumResultData(
    val filePath: String,
    val size: Long = 0L,
    val duration: Long = 0L,
    val isPhoto: Boolean = true,
    val width : Int = 0,
    val height: Int =0
) : Serializable
