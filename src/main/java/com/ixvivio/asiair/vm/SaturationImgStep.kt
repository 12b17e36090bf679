/*
 * Adjusts the saturation of an OpenCV Mat in place from the event with typeCode 5, passing the
 * view model's debayerCode, and hands the same Mat to the next step.
 */
package com.ixvivio.asiair.vm

import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.imgtool.ImageTool

import org.opencv.core.Mat

internal class SaturationImgStep(
    private val nowList: Array<DeatlEvent>,
    private val viewModel: StackImageViewModel
) : (Mat) -> Mat {
    override fun invoke(it: Mat): Mat {
        val value =
            nowList.firstOrNull { it.typeCode == 5 }!!
        value.apply {
            if (needCancel) {
                it.release()
                throw Exception("dfsa")
            }


            if (!(value1 == 0) && !colse) {
                PLog.e("wss matSaturationImgUpdate mat=")
                //饱和度处理
                ImageTool.matSaturationImgUpdate(value1, it.nativeObj, viewModel.debayerCode)
            }
        }
        return it
    }


}
