package com.ixvivio.asiair.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.RawToBitMap
import com.ixvivio.asiair.util.ZwoFileUtils
import com.ixvivio.imgtool.ImageTool
import com.ixvivio.imgtool.entity.HistAndStatistics
import java.io.File
import java.util.UUID
import java.util.concurrent.ThreadPoolExecutor
import org.opencv.core.Mat

class PreviewFragment : BaseFragment() {
    var lastImage: AirImage? = null    //最后一张原始数据图片 即最后一张接收到服务器传过来的图
    var count = 0
    private var rgb24Bitmap: Bitmap? = null

    private lateinit var updateImgThread: ThreadPoolExecutor

    //直方图和统计值需要合并起来线程来更新
    private lateinit var statisticThread: ThreadPoolExecutor

    var pageMode: String? = null

    private var isSettingOpened = false

    fun setProcessBarVisible(visible: Boolean) {
        ThreadUtils.runOnUiThread {
            getProgressBarLayout()?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            getProgressBarLayout()?.setOnClickListener {
                // While settings are open, tapping the progress overlay closes them.
                if (isSettingOpened) {
                    (mActivity as AirActivity?)?.let { it1 -> it1.closeSetting() }
                }

            }
        }
    }

    private fun processImage(
        it: AirImage?,
        enableHist: Boolean,
        autoStretch: Boolean,
        showStatistic: Boolean,
        fromCamera: Boolean = false,
        callback: (()->Unit)? = null){
        //接收到数据 经过处理 准备显示图片
        if (it == null) {
            return
        }
        PLog.e("===================================== processImage")
        // The image is kept as the latest even if its file later turns out to be missing or
        // processing fails.
        lastImage = it
        Log.d("wss", "processImage rawPath=${it.rawPath} enableHist=$enableHist autoStretch=$autoStretch showStatistic=$showStatistic")
        Log.d("wss", "processImage it.imgType=${it.imgType}  it.width=${it.originalWidth}   " +
                "it.height=${it.originalHeight}   it.isLocalBin=${it.isLocalBin}   wLevel:${Constants.wLevel}   " +
                "bLevel:${Constants.bLevel}   canDebayer:${it.reserved3}")
        // The current global levels are copied onto the image first. The JPG branch copies them
        // again after its statistics when auto stretch is on.
        it.wLevel = Constants.wLevel
        it.bLevel = Constants.bLevel
        // The bar is shown only in these modes, but every exit path below hides it.
        if (pageMode == "preview" || pageMode == "autosave" || pageMode == "plan" || pageMode =="stack") {
            setProcessBarVisible(true)
        }
        //对焦界面时直方图进入对焦模式
        getHistLayout()?.isInFocusMode = pageMode == "focus"
        // Debayering is skipped when the camera is in mono-bin mode with a bin above 1. An unknown
        // mono-bin state counts as off, and an unknown bin counts as 1, so in either case
        // debayering stays on.
        var canDebayer = it.reserved3 == 1
        if (canDebayer) {
            //拜尔阵列 -- bin模式下 已单色bin模式传输
            val isMonoBin = ASIService.getMainCameraMonoBinOn().lastPostValue ?: false
            val binParam: Int = ASIService.getNowBin().lastPostValue ?: 1
            if (isMonoBin && binParam != 1) {
                canDebayer = false
            }
        }
        // -1 is the bayer mode handed to the native stretch when the image will not be debayered
        // or no camera info is known.
        val bayerMode: Int = if (canDebayer) {
            Constants.currentCameraInfo?.bayerMode ?: -1
        } else {
            -1
        }
        if (it.imgType == 4) {
            //IMG_TYPE_JPG
            updateImgThread.execute {
                // A missing raw file ends the task with the bar hidden and without calling the
                // callback.
                if (!File(it.rawPath).exists()) {
                    LogUtil.f("processImage", "IMG_TYPE_JPG: " + it.rawPath + " 文件不存在")
                    setProcessBarVisible(false)
                    return@execute
                }
                val bytes = ZwoFileUtils.readFileToByteArray(it.rawPath)
                if (bytes == null) {
                    LogUtil.f("processImage", "IMG_TYPE_JPG: readFileToByteArray fail, bytes == null")
                    setProcessBarVisible(false)
                } else {
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (bitmap != null) {
                        // Local bin halves the decoded size, so it is doubled to report the sensor
                        // resolution. For example, a 2072x1411 bitmap is reported as 4144x2822.
                        ASIService.getMainImgResolution().postValue((bitmap.width * (if (!it.isLocalBin) 1 else 2)).toString() + "x" + bitmap.height * (if (!it.isLocalBin) 1 else 2))
                        //统计
                        val resultPro = ImageTool.statisticForJpg(bitmap)
                        // When camera info is unknown, the histogram is computed as colour.
                        val isColor = ASIService.getMainCameraInfo().lastPostValue?.isColor
                            ?: true
                        val jpgHist = ImageTool.histForJpg(bitmap, isColor)
                        val jpgBitmap = scaleBitmap(bitmap)
                        getHistLayout()?.setHistStatisticsFromCamrea(it, resultPro.max, resultPro.min, resultPro.adv, resultPro.std, true)
                        if (autoStretch) {
                            it.wLevel = Constants.wLevel
                            it.bLevel = Constants.bLevel
                        }
                        if (!fromCamera || !autoStretch) {
                            ImageTool.stretchForJPG(jpgBitmap, it.wLevel, it.bLevel)
                        }
                        ThreadUtils.runOnUiThread {
                            if (enableHist) {
                                getHistLayout()?.setHistData(jpgHist)
                            }
                            showImage2View(jpgBitmap, it.isLocalBin)
                            setProcessBarVisible(false)
                        }
                    } else {
                        setProcessBarVisible(false)
                    }
                }
                // The callback runs on the worker thread and can run before the posted UI update
                // has shown the image.
                callback?.invoke()
            }
            return
        }
        // RGB24 only computes its histogram here and does not return. Display falls through to
        // processImageDirect like the other types.
        if (it.imgType == 2) {
            //IMG_TYPE_RGB24
            if (enableHist) {
                updateImgThread.execute {
                    if (!File(it.rawPath).exists()) {
                        LogUtil.f("processImage", "IMG_TYPE_RGB24: " + it.rawPath + " 文件不存在")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    // rgb24Bitmap is written from the worker thread.
                    rgb24Bitmap = RawToBitMap.convert24bit(ZwoFileUtils.readFileToByteArray(it.rawPath), it.width, it.height)
                    if (rgb24Bitmap != null) {
                        //统计
                        val resultPro = ImageTool.statisticForJpg(rgb24Bitmap)
                        val isColor2 = ASIService.getMainCameraInfo().lastPostValue?.isColor
                            ?: true
                        val jpgHist = ImageTool.histForJpg(rgb24Bitmap, isColor2)
                        getHistLayout()?.setHistStatisticsFromCamrea(it, resultPro.max, resultPro.min, resultPro.adv, resultPro.std, true)
                        ThreadUtils.runOnUiThread {
                            getHistLayout()?.setHistData(jpgHist)
                        }
                    } else {
                        LogUtil.f("processImage", "IMG_TYPE_RGB24: RawToBitMap fail, rgb24Bitmap = null")
                    }
                }
            }
        }
        // Every type except JPG reports the original width and height from the image header.
        ASIService.getMainImgResolution().postValue(it.originalWidth.toString() + "x" + it.originalHeight)
        if (it.imgType == 5) {
            // RGB48 runs on statisticThread. All other types run on updateImgThread, so the two
            // can overlap.
            statisticThread.execute {
                //RGB48
                val width = it.width
                val height = it.height
                LogUtil.d("DHY__48","Constants.wLevel = "+Constants.wLevel)
                if (enableHist) { //绘制直方图
                    if (showStatistic) {
                        // Each native read is preceded by its own existence check, and each failed
                        // check returns with the bar hidden.
                        if (!File(it.rawPath).exists()) {
                            LogUtil.f("processImage", "IMG_TYPE_RGB48: " + it.rawPath + " 文件不存在")
                            setProcessBarVisible(false)
                            return@execute
                        }
                        //RGB48左侧的max min adv std
                        val resultStatistic: HistAndStatistics? = ImageTool.statisticForRGB48Path(it.rawPath, it.width, it.height)
                        if (resultStatistic == null) {
                            LogUtil.f("processImage", "IMG_TYPE_RGB48: statisticForRGB48Path fail, result = null")
                            setProcessBarVisible(false)
                            return@execute
                        }
                        getHistLayout()?.setHistStatisticsFromCameraMiddle(it, resultStatistic.max, resultStatistic.min, resultStatistic.adv, resultStatistic.std)
                    }
                    if (!File(it.rawPath).exists()) {
                        LogUtil.f("processImage", "IMG_TYPE_RGB48: " + it.rawPath + " 文件不存在")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    val shouldAuto = getHistLayout()?.isShouldAuto ?: false
                    // The array is both input and output. Index 2 passes the auto flag in, and
                    // indices 0 and 1 are read back after the call as the last white balance and
                    // white level.
                    val wblValues = intArrayOf(1, 0, if (shouldAuto) 1 else 0)
                    val hist: Array<IntArray>? = ImageTool.stretchFor48BitHistPath(
                        it.rawPath, width, height, bayerMode,
                        Constants.wLevel, Constants.bLevel, PreferenceHelper.getAutoBalance(),
                        true, wblValues)
                    if (hist == null) {
                        LogUtil.f("processImage", "IMG_TYPE_RGB48: stretchFor48BitHistPath fail, hists = null")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    val lastWb = wblValues[0]
                    val whiteLevelLong = wblValues[1]
                    getHistLayout()?.setHistStatisticsFromCameraMiddle(lastWb, whiteLevelLong, shouldAuto)
                    getHistLayout()?.setHistData(hist)
                }
                // With auto stretch, the levels computed from the histogram overwrite the global
                // levels, so the next image starts from them.
                if (autoStretch) { //自动拉伸 使用直方图的拉伸值
                    getHistLayout()?.let { histLayout ->
                        it.wLevel = histLayout.wLevel
                        it.bLevel = histLayout.bLevel
                    }
                    Constants.wLevel = it.wLevel
                    Constants.bLevel = it.bLevel
                }
                // The JPG is rendered on every path except a camera image with auto stretch on.
                // The JPG branch applies the same rule to its stretch.
                if (!fromCamera || !autoStretch) {
                    val dir = File(Constants.PATH_JPG_FILE)
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    // A fresh random name gives every render its own JPG file.
                    it.jpgPath = File(dir, UUID.randomUUID().toString() + ".jpg").absolutePath
                    if (!File(it.rawPath).exists()) {
                        LogUtil.f("processImage", "IMG_TYPE_RGB48: " + it.rawPath + " 文件不存在")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    // Init runs before every native render.
                    ImageTool.init()
                    val image: Mat = Mat()
                    ImageTool.matStretchFor48BitPathNew(
                        it.rawPath, width, height, bayerMode, it.wLevel,
                        it.bLevel, PreferenceHelper.getAutoBalance(), true, 0, true,
                        image.nativeObj, 0, intArrayOf(0, 0, 0))
                    // A single-channel result is written as mono.
                    ImageTool.matToPathArray(image.nativeObj, it.jpgPath, bayerMode, image.channels() == 1)
                    // The Mat holds native memory, so it is released right after the JPG is
                    // written.
                    image.release()
                    if (!File(it.jpgPath).exists()) {
                        PLog.e("ImageUtils !File(it.jpgPath).exists()")
                        LogUtil.f("processImage", "IMG_TYPE_RGB48: stretchFor48BitPath fail, hists = null")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    ThreadUtils.runOnUiThread {
                        val contrast = getProcessLayout()?.contrast
                        val saturation = getProcessLayout()?.saturation?.toFloat()
                        val brightness = getProcessLayout()?.brightness?.toFloat()
                        val vnr = getProcessLayout()?.denoising?.toFloat()
                        if (contrast == 0f && contrast == 0f && contrast == 0f && vnr == 0f) {
                            showImage2ViewPath(it.jpgPath, it.isLocalBin)
                        } else {
                            showImage2ViewPath(it.jpgPath, it.isLocalBin)
                        }
                        setProcessBarVisible(false)
                    }
                }
                // The callback runs here only after every check above has passed.
                callback?.invoke()
            }
            return
        }
        updateImgThread.execute {
            processImageDirect(enableHist, it, this, bayerMode, showStatistic, autoStretch, fromCamera, callback)
        }
    }

}
