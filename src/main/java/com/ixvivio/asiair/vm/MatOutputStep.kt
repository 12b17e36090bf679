/*
 * Ends the image pipeline by turning the adjusted Mat into output, driven by the event with
 * typeCode 7. With outJpg set, it writes a file, cropped when cropBeanDetail is present, and
 * returns a one-byte placeholder buffer with size (-1, -1). Otherwise, with a crop set and
 * showCrop false, it renders the crop into a direct buffer sized from the crop's scaled width and
 * height. In every other case it converts the whole Mat. Every returning path releases the Mat, so
 * callers must not use it afterwards.
 */
package com.ixvivio.asiair.vm

import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.imgtool.ImageTool

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.math.min

import org.opencv.core.Mat

/**
 * mat转为byteBuffer 和 截图
 */
internal class MatOutputStep(
    private val nowList: Array<DeatlEvent>,
    private val viewModel: StackImageViewModel,
    private val showCrop: Boolean
) : (Mat) -> Pair<ByteBuffer, Pair<Int, Int>> {
    /**
     * The caller receives a buffer and the (width, height) of the pixels written into it.
     */
    override fun invoke(it: Mat): Pair<ByteBuffer, Pair<Int, Int>> {
        PLog.e("wss start  endCop mat=" + it.cols() + "  " + it.rows())
        val value =
            nowList.firstOrNull { it.typeCode == 7 }!!
        value.apply {
            // Cancelling releases the Mat before throwing, so nothing downstream receives it.
            if (needCancel) {
                it.release()
                throw Exception("dfsa")
            }

            if (outJpg != null) {
                // cropBean is in the coordinates of ac's width and height, and each value is
                // rescaled to Mat pixels by multiplying first and dividing second.
                if (cropBeanDetail != null) {
                    PLog.e("wss matContrastImgUpdate mat=")

                    //需要裁剪
                    val cropBeanDetail = cropBeanDetail
                    if (cropBeanDetail != null) {
                        viewModel.apply {
                            PLog.e("wss beforeCop mat=" + it.cols() + "  " + it.rows())
                            PLog.e(
                                "wss beforeCop x=" +
                                        cropBeanDetail.cropBean.left +
                                        " y " +
                                        cropBeanDetail.cropBean.top +
                                        " width =" +
                                        (cropBeanDetail.cropBean.right - cropBeanDetail.cropBean.left + 1) +
                                        " height=" +
                                        (cropBeanDetail.cropBean.bottom - cropBeanDetail.cropBean.top + 1)
                            )
                            // Any old file at outJpg is removed before the native writer runs, and
                            // the log then shows whether the removal worked.
                            val file = File(outJpg!!)
                            if (file.exists()) {
                                file.delete()
                            }
                            PLog.e("it exists ${file.exists()}")
                            // The crop size is scaled from the bean's span and the origin from its
                            // left and top. For example, Mat width 1000, ac.width 3, left 2 and
                            // right 3 give maxWidth 333, xP 666 and a scaled right of 1000.
                            var maxWidth =
                                (cropBeanDetail.cropBean.right - cropBeanDetail.cropBean.left) * it.width() / ac.width
                            var maxHeight =
                                (cropBeanDetail.cropBean.bottom - cropBeanDetail.cropBean.top) * it.height() / ac.height
                            var xP = cropBeanDetail.cropBean.left * it.width() / ac.width
                            var yP = cropBeanDetail.cropBean.top * it.height() / ac.height
                            var yMaxP = cropBeanDetail.cropBean.right * it.width() / ac.width
                            var yMaxY = cropBeanDetail.cropBean.bottom * it.height() / ac.height


                            // This keeps the smaller of the scaled span and the scaled right minus
                            // the scaled left. In the example 1000 - 666 = 334, so maxWidth stays
                            // 333.
                            maxWidth = min(yMaxP - xP, maxWidth)
                            maxHeight = min(yMaxY - yP, maxHeight)

                            // The rect is passed as left, top, right and bottom plus a mirror
                            // flag. The angle and the bean's own width and height, scaled the same
                            // way, set the size of the saved output.
                            ImageTool.matToPathArrayMatix(
                                it.nativeObj, outJpg, debayerCode,
                                it.channels() == 1,
                                intArrayOf(
                                    xP,
                                    yP,
                                    xP + maxWidth,
                                    yP + maxHeight,
                                    if (cropBeanDetail.mirror) 1 else 0
                                ), cropBeanDetail.angle,
                                cropBeanDetail.width * it.width() / ac.width,
                                cropBeanDetail.height * it.height() / ac.height
                            )
                        }
                    }

                } else {
                    val file = File(outJpg!!)
                    if (file.exists()) {
                        file.delete()
                    }
                    PLog.e("it exists ${file.exists()}")
                    ImageTool.matToPathArray(it.nativeObj, outJpg, viewModel.debayerCode, it.channels() == 1)
                }

                // Both file branches end here: the Mat is freed, and a one-byte buffer with size
                // (-1, -1) stands in for the pixel data.
                it.release()
                return ByteBuffer.allocateDirect(1) to (-1 to -1)

            } else if (cropBeanDetail != null && !showCrop) {
                PLog.e("wss matContrastImgUpdate mat=")

                //需要裁剪
                val cropBeanDetail = cropBeanDetail
                if (cropBeanDetail != null) {
                    viewModel.apply {
                        PLog.e("wss beforeCop mat=" + it.cols() + "  " + it.rows())
                        PLog.e(
                            "wss beforeCop x=" +
                                    cropBeanDetail.cropBean.left +
                                    " y " +
                                    cropBeanDetail.cropBean.top +
                                    " width =" +
                                    (cropBeanDetail.cropBean.right - cropBeanDetail.cropBean.left + 1) +
                                    " height=" +
                                    (cropBeanDetail.cropBean.bottom - cropBeanDetail.cropBean.top + 1)
                        )
                        var maxWidth =
                            (cropBeanDetail.cropBean.right - cropBeanDetail.cropBean.left) * it.width() / ac.width
                        var maxHeight =
                            (cropBeanDetail.cropBean.bottom - cropBeanDetail.cropBean.top) * it.height() / ac.height
                        var xP = cropBeanDetail.cropBean.left * it.width() / ac.width
                        var yP = cropBeanDetail.cropBean.top * it.height() / ac.height
                        var yMaxP = cropBeanDetail.cropBean.right * it.width() / ac.width
                        var yMaxY = cropBeanDetail.cropBean.bottom * it.height() / ac.height


                        maxWidth = min(yMaxP - xP, maxWidth)
                        maxHeight = min(yMaxY - yP, maxHeight)
                        // The output buffer is sized from the bean's width and height scaled to
                        // Mat pixels, not from the size of the source rect.
                        val dWidth: Int = cropBeanDetail.width * it.width() / ac.width
                        val dHeight: Int = cropBeanDetail.height * it.height() / ac.height

                        // Four bytes per pixel, so a 2000 x 1500 output needs 12,000,000 bytes.
                        val length = dWidth * dHeight * 4
                        val bbuffer = ByteBuffer.allocateDirect(length)
                        // Native byte order is set so that multi-byte reads of the buffer follow
                        // the platform's order.
                        bbuffer.order(ByteOrder.nativeOrder())
                        PLog.e("length = $length dWidth=$dWidth dHeight$dHeight")

                        ImageTool.matToByteArrayMatix(
                            it.nativeObj, bbuffer.array(), debayerCode,
                            it.channels() == 1,
                            intArrayOf(
                                xP,
                                yP,
                                xP + maxWidth,
                                yP + maxHeight,
                                if (cropBeanDetail.mirror) 1 else 0
                            ), cropBeanDetail.angle,
                            dWidth, dHeight
                        )
                        it.release()
                        return bbuffer to (dWidth to dHeight)
                    }
                } else {
                    throw Exception("dfsa")
                }

            }

        }


        // With no file and no applied crop, the whole Mat is converted at its own cols and rows.
        val dWidth = it.cols()
        val dHeight = it.rows()
        //将mat转化为array

        val length = dWidth * dHeight * 4

        val bbuffer = ByteBuffer.allocateDirect(length)
        bbuffer.order(ByteOrder.nativeOrder())
        ImageTool.matToByteArray(it.nativeObj, bbuffer.array(), viewModel.debayerCode, it.channels() == 1)
        it.release()
        return bbuffer to (dWidth to dHeight)
    }


}
