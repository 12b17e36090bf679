/*
 * Adjusts the sun's color in a Mat in place when the event with typeCode 3 is active, then returns
 * the same Mat.
 */
package com.ixvivio.asiair.vm

import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.imgtool.ImageTool

import org.opencv.core.Mat

internal class SunColorStep(private val nowList: Array<DeatlEvent>) : (Mat) -> Mat {
    override fun invoke(it: Mat): Mat {
        val value =
            nowList.firstOrNull { it.typeCode == 3 }!!
        value.apply {
            if (needCancel) {
                it.release()
                throw Exception("dfsa")
            }
            // value1 acts only as an on switch here, because its amount is not passed to sunColor.
            if (!(value1 == 0) && !colse) {
                PLog.e("wss sunColor mat=")
                //调整太阳的颜色
                ImageTool.sunColor(it.nativeObj)
            }


        }
        return it
    }


}
