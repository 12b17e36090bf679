/*
 * Decodes the image file at the given path, returning null when BitmapFactory cannot read it.
 */
package com.ixvivio.asiair.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal object FileBitmapDecoder : (String) -> Bitmap? {

    override fun invoke(it: String): Bitmap? {
        return BitmapFactory.decodeFile(it, BitmapFactory.Options().apply {
            // RGB_565 uses two bytes per pixel instead of four, and dithering softens the colour
            // banding this causes.
            inPreferredConfig = Bitmap.Config.RGB_565
            inDither = true
        })
    }
}
