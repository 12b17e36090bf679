/*
 * Puts a non-null bitmap into the scale image view, reusing its current state; null is ignored.
 */
package com.ixvivio.asiair.vm

import android.graphics.Bitmap

import com.davemorrissey.labs.subscaleview.ImageSource
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView

 class CameraImgShowAction( private  val cameraImg: AirSubsamplingScaleImageView) : (Bitmap?) -> Unit
{
    override   operator fun invoke(p1:Bitmap?): Unit {
        if (p1 != null) {
           // Passing cameraImg.state keeps the view's current scale and center.
           cameraImg.setImage(ImageSource.bitmap(p1),cameraImg.state)
        }
    }

}
