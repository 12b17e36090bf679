package com.ixvivio.asiair.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ThreadUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ZwoFileUtils
import com.ixvivio.asiair.util.eventbus.MessageTag
import com.ixvivio.asiair.util.eventbus.MyMessage
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.ixvivio.asiair.view.widget.FocusView
import com.ixvivio.imgtool.ImageTool
import com.ixvivio.imgtool.entity.HistAndStatistics
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

// PreviewFragment: image processing, histogram and stretch handling, showing images
// in the preview view, annotate button state, zoom and bitmap scaling.
// Members used here but declared in other parts of this class:
//   private fun getCrossBtn(): AirCheckedView?
//   private fun getCrossHairView(): CrossHairView?
//   private val histLayout: PreviewHistNewView?
//   private fun getIdentifyBtn(): AirCheckedView?
//   private fun getStarHfdMarkedBtn(): AirCheckedView?
//   fun getStarMarkedBtn(): AirCheckedView?
//   fun setProcessBarVisible(visible: Boolean)
//   private fun hideStarMarked()
//   private fun hideStarHFDMarked()
class PreviewFragment : BaseFragment() {

    private val TAG = this.javaClass.simpleName
    /**
     * Read and reset from whichever thread refreshes annotations, so the write must be visible
     * across threads.
     */
    @Volatile
    private var liveFirstImageFlag = false
    var pageMode: String? = null
    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    private var cameraImageView: AirSubsamplingScaleImageView? = null
    private var focusView: FocusView? = null
    private var focusInPreviewFragment: Fragment? = null
    private var lastFocusImageFlag = false
    private var whichPage: AirLiveData<Int>? = null

    // Computes statistics and histogram, stretches the image and shows it in the preview or focus view.
    private fun processImage(autoStretch: Boolean, image: AirImage, debayerCode: Int, showHist: Boolean = true, skipBalance: Boolean = false, reuseJpg: Boolean = false, block: (() -> Unit)? = null) {
        // imgType 1 is RAW16, 2 is RGB24
        if (autoStretch && image.imgType != 2) {
            val result: HistAndStatistics?

            if (image.imgType == 1) {
                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "IMG_TYPE_RAW16: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }

                result = ImageTool.statisticPath(image.rawPath, image.width, image.height, debayerCode)
            } else {
                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "NO RAW16/RGB24, IMG_TYPE_?: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }

                result = ImageTool.statisticForRaw8Path(image.rawPath, image.width, image.height, debayerCode)
            }


            // A null result aborts the whole method, so `block` is not invoked on this or any
            // other early return.
            if (result == null) {
                LogUtil.f("processImage", "NO RGB24 TYPE: statistic calculate fail, result = null")
                setProcessBarVisible(false)
                return
            }

            if (showHist) {
                histLayout?.setHistStatisticsFromCameraMiddle(image, result.max, result.min, result.adv, result.std)
            }
        }

        var stretchHistSucceed = false
        var stretchBmBuffer: ByteBuffer? = null
        val startTime = System.currentTimeMillis()

        val imgWidth = image.width
        val imgHeight = image.height
        var stretchHist: Array<IntArray>?

        if (image.imgType == 1) {
            if (autoStretch) {

                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "IMG_TYPE_RAW16, IMG_TYPE_?: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }

                // The third element tells the native stretch whether auto levels are on. Slots 0
                // and 1 are read back after the call as the computed max and min levels.
                val autoStretchResultInt = if (histLayout?.isShouldAuto == true) 1 else 0
                val autoStretchResult = intArrayOf(1, 0, autoStretchResultInt)
                stretchHist = ImageTool.stretchHistPathNew(
                    image.rawPath, imgWidth, imgHeight,
                    2, debayerCode,
                    if (autoStretch) 1 else 0, image.wLevel, image.bLevel, PreferenceHelper.getAutoBalance(),
                    true, 0, true,
                    autoStretchResult
                )

                if (stretchHist == null) {
                    LogUtil.f("processImage", "IMG_TYPE_RAW16, stretchHistPath fail, hists = null")
                    setProcessBarVisible(false)
                    return
                }
                histLayout?.setHistData(stretchHist)

                val autoMaxLevel = autoStretchResult[0]
                val autoMinLevel = autoStretchResult[1]
                histLayout?.setHistStatisticsFromCameraMiddle(autoMaxLevel, autoMinLevel, autoStretchResultInt == 1)
            }

            val jpgFile = File(Constants.PATH_JPG_FILE)
            if (!jpgFile.exists()) {
                jpgFile.mkdir()
            }

            // Each call gets a unique file name, so earlier JPGs are never overwritten.
            image.jpgPath = File(jpgFile, UUID.randomUUID().toString() + ".jpg").absolutePath

            // With `skipBalance`, the levels currently set in the histogram become the image's
            // levels and the shared global levels.
            if (skipBalance) {
                histLayout?.let {
                    image.wLevel = it.wLevel
                    image.bLevel = it.bLevel
                }

                Constants.wLevel = image.wLevel
                Constants.bLevel = image.bLevel
            }

            // The stretch is skipped only when both `reuseJpg` and `skipBalance` are set.
            // Otherwise the raw file is stretched again.
            if (!reuseJpg || !skipBalance) {
                // One byte per ARGB channel. For example, 1920 x 1080 needs 1920 * 1080 * 4 =
                // 8,294,400 bytes.
                val bufferSize = imgWidth * imgHeight * 4 //apply to Bitmap.Config.ARGB_8888
                Log.d("debayerCode", "debayerCode$debayerCode")
                try {
                    // If the allocation throws, the buffer stays null and the image is later shown
                    // by decoding the JPG path instead.
                    stretchBmBuffer = ByteBuffer.allocateDirect(bufferSize)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (stretchBmBuffer != null) {

                    // The native code writes pixels into this buffer, so it uses the platform byte
                    // order.
                    stretchBmBuffer.order(ByteOrder.nativeOrder())

                    if (!File(image.rawPath).exists()) {
                        LogUtil.f("processImage", "IMG_TYPE_RAW16, IMG_TYPE_?: ${image.rawPath} 文件不存在")
                        setProcessBarVisible(false)
                        return
                    }

                    val res = ImageTool.stretchPath(
                        image.rawPath, image.jpgPath,
                        imgWidth, imgHeight,
                        2, debayerCode,
                        if (autoStretch) 1 else 0,
                        image.wLevel, image.bLevel,
                        PreferenceHelper.getAutoBalance(), true, stretchBmBuffer.array()
                    )

                    if (res == -1) {
                        LogUtil.f("processImage", "IMG_TYPE_RAW16, stretchPath fail, res == -1")
                        setProcessBarVisible(false)
                        return
                    }

                    // The preview is filled from the stretched pixel buffer, so the JPG decode
                    // below is not needed on this path.
                    showImage2ViewPath(stretchBmBuffer, imgWidth, imgHeight, image.isLocalBin)
                    setProcessBarVisible(false)
                    stretchHistSucceed = true
                }
            }
        }

        // 200 x 200 images are focus ROI frames
        if (imgWidth == 200 && imgHeight == 200 && focusView != null) {
            LogUtil.i(TAG, "ROI---> $image")
            focusView?.setHFD(image.hfd)

            if (stretchBmBuffer != null) {
                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "200 * 200: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }
                focusView?.setData2(ZwoFileUtils.readFileToByteArray(image.rawPath), stretchBmBuffer, imgWidth, imgHeight)
            } else {
                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "200 * 200: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }
                focusView?.setData(ZwoFileUtils.readFileToByteArray(image.rawPath), image.jpgPath, imgWidth, imgHeight)
            }
            (focusInPreviewFragment as FocusInPreviewFragment).changeROIButtonEnable(true)
        } else if (!reuseJpg || !skipBalance) {
            // Decode the JPG only when the raw stretch did not already display the image, for
            // example when allocation failed or the image is not RAW16.
            if (!stretchHistSucceed) {
                val jpgPath = image.jpgPath
                showImage2ViewPath(jpgPath, image.isLocalBin)
                setProcessBarVisible(false)
            }
        }

        // Runs only when no early return happened above.
        block?.invoke()
    }

    private fun showImage2View(bitmap: Bitmap, isLocalBin: Boolean = false) {
        ThreadUtils.runOnUiThread {

            getCrossHairView()?.visibility = View.INVISIBLE

            val source: ImageSource
            if (pageMode == "focus") {
                lastFocusImageFlag = true

                // In focus mode, 200-pixel-wide ROI frames are drawn by the focus view, not the
                // main preview.
                if (bitmap.width != 200) {
                    source = ImageSource.bitmap(bitmap)
                    cameraImageView?.setImage(source)
                }
                (focusInPreviewFragment as FocusInPreviewFragment).changeROIButtonEnable(false)
            } else {
                //当焦点成像结束，重新屏幕成像时
                source = ImageSource.bitmap(bitmap)
                source.dimensions(bitmap.width, bitmap.height)
                // After focus imaging ends, the old zoom state is dropped and the image is shown
                // without restoring it.
                if (lastFocusImageFlag) {
                    lastFocusImageFlag = false
                    cameraImageView?.setImage(source)
                } else {

                    var state = cameraImageView?.state
                    val beforeWidth = cameraImageView?.bitmap?.width ?: 0
                    val beforeHeight = cameraImageView?.bitmap?.height ?: 0
                    val preBin = cameraImageView?.localBin ?: false

                    if (state != null) {

                        var center = state.center
                        var scale = state.scale

                        LogUtil.d("DHY__", "before     preBin = $preBin   isLocalBin = $isLocalBin")
                        LogUtil.d("DHY__", "before     $beforeWidth x $beforeHeight   scale = ${state.scale}  (${state.center.x},${state.center.y})")

                        // Binning halves the image size, so the center and scale are converted to
                        // keep the same region visible. For example, center (1000, 800) at scale
                        // 0.5 becomes (500, 400) at scale 1.0 after unbin to bin.
                        if (preBin != isLocalBin) {
                            val x = state.center.x
                            val y = state.center.y
                            //unbin->bin
                            if (!preBin && isLocalBin) {
                                center = PointF(x / 2, y / 2)
                                scale = state.scale * 2.0f
                            }
                            //bin->unbin
                            if (preBin && !isLocalBin) {
                                center = PointF(x * 2, y * 2)
                                scale = state.scale / 2.0f
                            }

                            state = ImageViewState(scale, center, state.orientation)
                            cameraImageView?.setImage(source, null, state)
                        } else {
                            cameraImageView?.setImage(source, null, state)
                        }

                        LogUtil.d("DHY__", "after     ${bitmap.width} x ${bitmap.height}   scale = $scale  (${center.x},${center.y})")

                    } else {
                        // `state` is null here, so the image is set with no saved zoom state.
                        cameraImageView?.setImage(source, null, cameraImageView?.state)
                    }
                    // Stored so the next image can detect a change in bin mode.
                    cameraImageView?.localBin = isLocalBin
                }
            }

            getIdentifyBtn()?.isEnabled = true
            getCrossBtn()?.isEnabled = true

            getStarMarkedBtn()?.isEnabled = true
            getStarHfdMarkedBtn()?.isEnabled = true

            getStarMarkedBtn()?.isChecked = cameraImageView?.isStarMarkedVisibility ?: false
            getStarHfdMarkedBtn()?.isChecked = cameraImageView?.isStarHFDMarkedVisibility ?: false

            setProcessBarVisible(false)

            // Posted last, after the image and button states are updated.
            EventBus.getDefault().post(MyMessage(MessageTag.PreviewImageRefreshInUI))
        }
    }

    private fun showImage2ViewPath(path: String, isLocalBin: Boolean = false) {
        // Decoding runs on the IO thread and the subscription ends at ON_DESTROY. If `decodeFile`
        // returns null, RxJava's `map` raises an error and the error handler only prints it.
        Observable.just(path).map { BitmapFactory.decodeFile(it) }.subscribeOn(Schedulers.io())
                .compose(rxLifecycleProvider.bindUntilEvent<Bitmap>(Lifecycle.Event.ON_DESTROY)).subscribe({ bitmap ->
                    showImage2View(bitmap, isLocalBin)
                }, { it.printStackTrace() })
    }

    private fun showImage2ViewPath(path: ByteBuffer, width: Int, height: Int, isLocalBin: Boolean = false) {
        Observable.just(path).map {
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // The copy reads from the buffer's current position. The buffer must hold at
                    // least width * height * 4 bytes.
                    bitmap.copyPixelsFromBuffer(path)
                    bitmap
                }
                .subscribeOn(Schedulers.io()).compose(rxLifecycleProvider.bindUntilEvent<Bitmap>(Lifecycle.Event.ON_DESTROY)).subscribe({ bitmap ->
                    showImage2View(bitmap, isLocalBin)
                }, { it.printStackTrace() })
    }

    // Hides star annotations depending on the selected page.
    private fun refreshAnnotateState() {
        when (whichPage?.lastPostValue) {
            0 -> {
                hideStarMarked()
                hideStarHFDMarked()
            }

            2 -> {
                hideStarMarked()
                hideStarHFDMarked()
            }

            6 -> {
                hideStarMarked()
                hideStarHFDMarked()
            }

            4 -> {
                // In page 4, star marks are hidden only for the first image after the flag is set.
                // HFD marks are hidden every time.
                if (liveFirstImageFlag) {
                    liveFirstImageFlag = false
                    hideStarMarked()
                }

                hideStarHFDMarked()
            }
        }
    }

    /*
    * Enable/Disable image zoom effect.
    */
    fun enableImageScale(enable: Boolean) {
        cameraImageView?.setZoomEnabled(enable)
    }

    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        val MAX_WIDTH = 2048
        val MAX_HEIGHT = 2048
        var scaleWidth = width
        var scaleHeight = height

        var scaleBitmap = bitmap

        // The bitmap is returned unchanged when both sides are within 2048.
        if (scaleWidth > MAX_WIDTH || scaleHeight > MAX_HEIGHT) {
            scaleWidth = MAX_WIDTH
            // 根据要转换的宽度，按照原生图片宽高比来计算高的缩放尺寸
            scaleHeight = (MAX_WIDTH / (width * 1.0f / height)).toInt()
            scaleBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true)
        }
        return scaleBitmap
    }
}
