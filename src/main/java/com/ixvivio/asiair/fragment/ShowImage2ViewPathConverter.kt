/*
 * Builds a displayable bitmap from the 16-bit raw frame held in the constructor's buffer, using
 * the given width and height.
 */
package com.ixvivio.asiair.fragment

import android.graphics.Bitmap
import com.ixvivio.asiair.util.RawToBitMap
import java.nio.ByteBuffer

internal class ShowImage2ViewPathConverter(
    private val path: ByteBuffer,
    private val width: Int,
    private val height: Int
) : (ByteBuffer) -> Bitmap {

    override fun invoke(it: ByteBuffer): Bitmap {
        // array() needs a heap buffer with an accessible backing array; a direct or read-only
        // buffer throws.
        return RawToBitMap.convert16bit(
            path.array(), width, height
        )
    }
}
