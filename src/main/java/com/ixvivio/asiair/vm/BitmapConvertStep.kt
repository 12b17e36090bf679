/*
 * Converts a stacked image entity to an Android Bitmap by passing its raw data, width and height
 * to the 16-bit converter.
 */
package com.ixvivio.asiair.vm

import android.graphics.Bitmap

import com.ixvivio.asiair.logic.StackSharpImageEntity
import com.ixvivio.asiair.util.RawToBitMap

internal object BitmapConvertStep : (StackSharpImageEntity) -> Bitmap {
    override fun invoke(it: StackSharpImageEntity): Bitmap {
        return RawToBitMap.convert16bit(it.bitmapData, it.width, it.heigth)
    }
}
