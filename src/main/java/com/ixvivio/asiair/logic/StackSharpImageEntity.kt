/*
 * Holds one frame's pixel bytes, size and scale for posting.
 */
package com.ixvivio.asiair.logic

data class StackSharpImageEntity(
        var bitmapData: ByteArray? = null,
        val width: Int,
        val heigth: Int,
        val scaleBin: Float = 1.0f
)
