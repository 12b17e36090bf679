/*
 * Image step driven by the first event with type code 2. A cancel request releases the input and
 * throws. A nonzero value1 with colse false clears the native work directory and runs the stacking
 * update into a new Mat. Otherwise the input is passed through untouched.
 */
package com.ixvivio.asiair.vm

import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.imgtool.ImageTool

import java.io.File

import org.opencv.core.Mat

class  StackingImgStep( private val nowList: Array<DeatlEvent>) : (Mat) -> Mat{
     override operator fun invoke(it:Mat):Mat{
          PLog.e("wss matContrastImgUpdate mat= cols=" + it.cols() + " rows=" + it.rows() + " ")
         var srcEvent: DeatlEvent? = null
         nowList.let {

            for (e in it) {
               // Only the first code-2 event counts; with none, the !! below throws.
               if (e.typeCode == 2) {
                  srcEvent = e
                  break
               }
            }
         }

         // Release before throwing so the native memory of the input does not outlive the
         // cancelled chain.
         if (srcEvent!!.needCancel){
             it.release()
             throw Exception("dfsa")
         }
         var values = srcEvent!!.value1

            // For example value1 = 3 with colse false stacks; value1 = 0 or colse true returns the
            // input.
            if (!(values == 0 || srcEvent!!.colse)) {


                val mat = Mat()
                PLog.e("wss stacking mat=" + values.toFloat())
                // Files directly in the directory are deleted, not subdirectories; if it is
                // missing, mkdir creates just that one level.
                val parentFile = File(Constants.PATH_CPP_DIR)
                if (parentFile.exists() && parentFile.isDirectory()) {
                    val listFiles = parentFile.listFiles()
                    if (listFiles != null) {
                        val length: Int = listFiles.size
                        for (i in 0 until length) {
                            val file: File = listFiles.get(i)
                            if (file.isFile()) {
                                file.delete()
                            }
                        }
                    }
                } else {
                    parentFile.mkdir()
                }
                // The native call writes its output into mat through its native handle, reading
                // from the input's handle.
                ImageTool.matStackImgeUpdate1(0, values.toFloat(), Constants.PATH_CPP_DIR, it.nativeObj, mat.nativeObj)
                return mat
            }

                // The input Mat is returned as-is when stacking is skipped.
                return it
        }


}
