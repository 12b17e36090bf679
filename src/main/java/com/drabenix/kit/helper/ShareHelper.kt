/*
 * Turns a drawable resource into a UMImage for sharing. The drawable is rendered to a bitmap,
 * encoded as JPEG at falling quality until it fits the size limit, and decoded back into the
 * bitmap that is handed to UMImage.
 */
package com.drabenix.kit.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.umeng.socialize.media.UMImage
import java.io.ByteArrayOutputStream

object ShareHelper {

    /**
     * 32 KB, or 32768 bytes of encoded JPEG.
     */
    private const val MAX_IMAGE_SIZE = 32 * 1024

    fun resourceIdToUMImage(context: Context, resId: Int): UMImage {
        val drawable = context.getDrawable(resId)
        val bitmap = drawableToBitmap(drawable)
        val scaledBitmap = compressBitmap(bitmap)
        return UMImage(context, scaledBitmap)
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap of its intrinsic size, and a null drawable yields a blank 1×1 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            drawable?.intrinsicWidth ?: 1,
            drawable?.intrinsicHeight ?: 1,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return bitmap
    }

    // Lowers JPEG quality in steps of 10 until the encoded size fits MAX_IMAGE_SIZE
    private fun compressBitmap(bitmap: Bitmap): Bitmap {
        var quality = 100
        var byteArray: ByteArray
        do {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            byteArray = outputStream.toByteArray()
            // Qualities tried are 100, 90 … 10. After 10 the value drops to 0 and the loop ends,
            // so at most ten encodings are made, and the last one is kept even if it is still too
            // large.
            quality -= 10
        } while (byteArray.size > MAX_IMAGE_SIZE && quality > 0)
        // The result is a new bitmap decoded from the JPEG bytes.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }


}
