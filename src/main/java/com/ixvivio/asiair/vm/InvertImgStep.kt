/*
 * Image step that inverts a Mat in place when the event with type code 8 asks for it. It returns
 * the same Mat either way.
 */
package com.ixvivio.asiair.vm

import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.imgtool.ImageTool

import org.opencv.core.Mat

class  InvertImgStep(private val nowList: Array<DeatlEvent>) : (Mat) -> Mat{
     override operator fun invoke(it:Mat):Mat{
         var srcEvent: DeatlEvent? = null
         nowList.let {

            // Takes the first match; if no event has code 8, the !! below throws.
            for (e in it) {
               if (e.typeCode == 8) {
                  srcEvent = e
                  break
               }
            }
         }
        // On cancel the Mat is released before throwing, so callers must not reuse it.
        if(srcEvent!!.needCancel){
            it.release()
            throw Exception("dfsa")
        }
        if (srcEvent!!.value1!=0&&!srcEvent!!.colse){
              PLog.e("wss sunColor mat=")
              ImageTool.InvertImage(it.nativeObj)

        }

    return it
    }
}
