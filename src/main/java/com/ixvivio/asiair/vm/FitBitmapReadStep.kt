/*
 * Ignores its Int argument and reads a bitmap from the FIT file with the stored width, height and
 * image type.
 */
package com.ixvivio.asiair.vm

import android.graphics.Bitmap

import com.ixvivio.asiair.util.RawToBitMap

class FitBitmapReadStep(private val fitPath:String ,private val width:Int,private val height:Int,private  val imgType:Int) : (Int) -> Bitmap?{
     override operator fun invoke(it:Int): Bitmap? {
        return RawToBitMap.readBitmapFromFit(fitPath,width,height,imgType)
    }
}
