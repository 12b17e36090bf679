/*
 * Adjusts the brightness of an OpenCV Mat in place by value1 of the event with typeCode 4, and
 * returns the same Mat for the next step.
 */
package com.ixvivio.asiair.vm

import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.imgtool.ImageTool

import org.opencv.core.Mat

internal class BrightImgStep(private val nowList: Array<DeatlEvent>) : (Mat) -> Mat {
    override fun invoke(it: Mat): Mat {
        val value =
            nowList.firstOrNull { it.typeCode == 4 }!!
        value.apply {
            // Cancelling frees the Mat and throws, which ends the chain before any later step
            // runs.
            if (needCancel) {
                it.release()
                throw Exception("dfsa")
            }


            if (!(value1 == 0) && !colse) {
                PLog.e("wss matBrightImgUpdate mat=")
                //亮度处理
                ImageTool.matBrightImgUpdate(value1, it.nativeObj)
            }

        }
        return it
    }


}
