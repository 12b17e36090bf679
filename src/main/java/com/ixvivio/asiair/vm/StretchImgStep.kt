/*
 * Builds the first Mat of the image chain by stretching the FIT file named by model.ac. Its own
 * argument is ignored; the events come from nowList. The event with type code 0 gives the value
 * passed as use, and the one with type code 1 gives the left and right levels. imgType 1 takes the
 * 16-bit path and imgType 5 the 48-bit path. Each path picks a histogram or no-histogram stretch
 * by needHistShow. Any other type, or a non-positive native result, ends in an exception, so
 * callers must catch it.
 */
package com.ixvivio.asiair.vm

import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.imgtool.ImageTool

import java.io.File

import org.opencv.core.Mat

class   StretchImgStep( private val nowList: Array<DeatlEvent>,  private val model: StackImageViewModel) : (Array<DeatlEvent>) -> Mat{
     /**
      * The argument array is not read; nowList is used throughout.
      */
     override operator fun invoke(it:Array<DeatlEvent>): Mat {
        var srcEvent: DeatlEvent?=null

       nowList.let {
          // Only the first event's cancel flag is checked, and an empty nowList fails here with an
          // index error.
          if (it[0].needCancel){
             throw Exception("dfsa")
          }
          for (e in it){
             // The first code-0 event wins; if none exists, srcEvent!! below throws.
             if(e.typeCode==0){
                srcEvent=e
                break
             }
          }
       }

        var load1: DeatlEvent?=null
      nowList.let {
            val use = srcEvent!!.value1
           for (e in it) {

              // Code 1 carries the levels: value1 is left, value2 is right.
              if (e.typeCode == 1) {
                  load1=e
                 break
              }
           }
            // Throws when no code-1 event is present, even if the no-histogram path would not use
            // it.
            val load = load1!!

            model.ac.let {
               PLog.e("wss ac.fitPath= ${it.fitPath} exists=" + File(it.fitPath).length()+ " LEFT=${load.value1}"+ " right "+ "${load.value2}")
                // Any imgType other than 1 or 5 skips both branches and reaches the final throw.
                if (it.imgType == 1) {
                    val mat = Mat()
                        // needHistShow decides whether load.value1 and load.value2 are passed to
                        // the native stretch.
                        if (model.needHistShow.get()) {//直方图调整

                            val out2 = ImageTool.matStretchPathNew(it.fitPath,it.width, it.height, 2, model.debayerCode,
                                1, load.value1, load.value2, true, true, 1,true, mat.nativeObj, use)

                            // For imgType 1 only a positive result returns the Mat; otherwise
                            // control reaches the throw below.
                            if (out2> 0L) {
                                PLog.e("wss out16 " + mat.rows())
                            }
                            PLog.e("wss   ac.fitPath=${it.fitPath}" + " w= ${it.width} h =${it.height}")
                            if (out2 > 0L) return mat
                        } else {//亮度还原

                            // The no-histogram call ignores the levels; a positive result returns
                            // the filled Mat, else it falls to the throw.
                            val out2 = ImageTool.matStretchPathNoHist(it.fitPath,it.width, it.height, 2, model.debayerCode,
                              1, mat.nativeObj, use)
                            PLog.e("wss   ac.fitPath=${it.fitPath}" + " w= ${it.width} h =${it.height}")
                            if (out2> 0L) {
                                PLog.e("wss out16 " + mat.rows())
                                return mat
                            }
                        }
                } else if (it.imgType == 5) {
                    // Initializes the image tool before the 48-bit native calls.
                    ImageTool.init()
                    val mat = Mat()
                    if (model.needHistShow.get()) {

                            // Same level handling as the 16-bit histogram call, with an extra
                            // three-int array of zeros.
                            val out2 = ImageTool.matStretchFor48BitPathNew(it.fitPath, it.width, it.height,
                            model.debayerCode, load.value1, load.value2, true, true, 1, true,
                            mat.nativeObj, use, intArrayOf(0, 0, 0))

                        if (out2 > 0) {
                            PLog.e("wss out16 " + mat.rows())
                            return mat
                        }
                    } else {
                         // For example out2 = 0 here skips the return and ends at the throw below.
                         val out2= ImageTool.matStretchFor48BitPathNohist(
                            it.fitPath,it.width, it.height, model.debayerCode, 1, mat.nativeObj, use
                        )
                            if (out2 > 0) {
                                PLog.e("wss out16 " + mat.rows())
                                return mat
                            }
                    }
                }


            }
      }
      // Reached on an unsupported imgType or a non-positive native result.
      throw Exception("dfsa")
    }
}
