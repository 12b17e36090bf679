/*
 * Computes a 48-bit histogram from the FIT file, using the model's debayer code, bin and the
 * histogram layout's white and black levels.
 */
package com.ixvivio.asiair.vm

import com.valsanor.basemode.log.PLog
import com.ixvivio.imgtool.ImageTool

import org.opencv.core.Mat

class Hist48BitStep( private  val fitPath: String ,private  val width: Int,private  val height: Int
                       ,private  val model: StackImageViewModel
) : (Int) -> Mat{
     override operator fun invoke(it:Int): Mat{


         ImageTool.init()
         val out=Mat()
         PLog.e("out ==" + out.nativeObj)
         val sta= intArrayOf(0,0,0)
         // A null result leaves histData unchanged.
         val hist =
          ImageTool.stretchFor48BitHistPathNew(fitPath, width,height,  model.debayerCode, model.ac.mBinding.histLayout.getwLevel(), model.ac.mBinding.histLayout.getbLevel(), true, false, 1,  model.bin,sta)
         if(hist!=null){
             model.histData.postValue(hist)
         }
         // The returned Mat is the one created above and is never filled here.
         return out
    }
}
