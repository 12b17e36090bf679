package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.graphics.Bitmap
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.snackbar.MySnackBar
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

// This file is one excerpt of the GuiderFragment class. It covers the guider state UI,
// the star profile display and the snack bar helpers.
// Members used here but declared in other parts of the class:
//   private val guiderStarState: TextView?
//   private val guiderState: TextView?
//   private val calibrateClear: ImageButton?
//   private val calibrateClearTv: CheckedTextView?
//   private val calibrateView: CalibrateView?
//   private val calibrationFlip: CheckBox?
//   private val calibrationFlipTv: CheckedTextView?
//   private val guideCameraImg: CameraView?
//   private val guideLoopImgBtn: ImageButton?
//   private val guideStartGuideImgBtn: ImageButton?
//   private val guideStopImgBtn: ImageButton?
//   private val guiderEmptyLayout: RelativeLayout?
//   private val starProfileInclude: FrameLayout?
//   private val starProfileView: StarProfileView?
//   private val tvStarProfilePeak: TextView?
//   private val tvStarProfileSize: TextView?
//   private fun showGraph()
//   private fun getMyString(resId: Int): String
//   private fun checkCalibrationFlipBtnEnable(): Boolean
//   private fun stopImageCheckTask()
class GuiderFragment : BaseFragment() {
    private var mBinder: ASIService.AirBinder? = null
    private var serverConnection: ServiceConnection? = null
    private var guiderCb: ServerCallBack? = null
    private var airViewModel: AirViewModel? = null
    private val airImgServer: AirImgServer = AirImgServer()
    private var snackBar: MySnackBar? = null
    private var currentState: String = ""

    private var lockPosX: Double = 0.0
    private var lockPosY: Double = 0.0

    /////////// 异步线程池 ///////////////////
    private val getImgThread: ExecutorService = Executors.newSingleThreadExecutor()
    private var imgOriginalWidth = 0.0
    private var imgOriginalHeight: Double = 0.0

    /**
     * 服务断开连接
     */
    private fun disconnectService() {
        if (null != serverConnection) {
            mActivity?.unbindService(serverConnection!!)
        }
        // The callback is removed only when both the callback and the binder were set. Unbinding
        // does not depend on either of them.
        if (null != guiderCb && null != mBinder) {
            mBinder!!.removeGuiderCtrlCb(guiderCb!!)
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("guider生命周期", "onPause")
        // Stopping the stream and the connection runs on the single-thread executor, so it waits
        // behind any image task already queued there and never blocks the UI thread during
        // onPause.
        getImgThread.execute {
            airImgServer.stopStream()
            airImgServer.stopConnect()
        }
        disconnectService()
        stopImageCheckTask()
    }

    private fun updateState() {
        // updateUIState posts its own block through runOnUiThread, so the button states are
        // applied before or together with the drawing below, never after it.
        updateUIState(currentState)
        ThreadUtils.runOnUiThread {
            // 处理guiding和calibration相关图片绘制
            if (currentState == "Guiding") {
                // The graph is shown once per time isFirstShowGraph is set to true. Later Guiding
                // updates only redraw the cross.
                if (isFirstShowGraph) {
                    showGraph()
                    isFirstShowGraph = false
                }
                // The lock position is passed as a fraction of the original image size, e.g.
                // lockPosX 640 on a width of 1280 gives 0.5. While imgOriginalWidth is still 0.0
                // the ratio is Infinity or NaN, because Double division does not throw.
                guideCameraImg?.setDrawCross(true, lockPosX / imgOriginalWidth, lockPosY / imgOriginalHeight, true)
            } else if (currentState == "Calibrating") {
                guideCameraImg?.setDrawCross(true, lockPosX / imgOriginalWidth, lockPosY / imgOriginalHeight, false)
            } else if (currentState == "Stopped") {
                guideCameraImg?.drawMultiStar(arrayListOf())
            } else {
                guideCameraImg?.setDrawCross(false, 0.0, 0.0, false)
            }
        }
    }

    private fun updateUIState(state: String) {
        ThreadUtils.runOnUiThread {
            // "!= true" counts a null view model or a null last value as not connected, so all
            // three guide buttons are disabled.
            if (airViewModel?.guideIconState?.lastPostValue != true) {
                // 未连接
                guideLoopImgBtn?.isEnabled = false
                guideStartGuideImgBtn?.isEnabled = false
                guideStopImgBtn?.isEnabled = false
            } else {
                // 已连接

                var str: String? = null

                // States are matched by exact, case-sensitive string. Any other state leaves the
                // buttons and the state text as they were.
                when (state) {
                    "Calibrating" -> {
                        str = getMyString(R.string.guide_state_calibrating)
                        calibrationFlip?.isEnabled = false // 校准中无法更改翻转
                        calibrationFlipTv?.isEnabled = false
                        calibrateClear?.isEnabled = false // 清除校准数据
                        calibrateClearTv?.isEnabled = false // 清除校准数据
                        guideLoopImgBtn?.isEnabled = true // 指定曝光时间开启曝光
                        guideStartGuideImgBtn?.isEnabled = false // 校准中不允许直接开启导星
                        guideStopImgBtn?.isEnabled = true // 停止导星/校准
                    }

                    "Guiding" -> {
                        str = getMyString(R.string.guide_state_guiding)
                        calibrationFlip?.isEnabled = false // 导星中无法更改翻转
                        calibrationFlipTv?.isEnabled = false
                        calibrateClear?.isEnabled = false // 清除校准数据
                        calibrateClearTv?.isEnabled = false
                        guideLoopImgBtn?.isEnabled = true // 指定曝光时间开启曝光
                        guideStartGuideImgBtn?.isEnabled = false // 导星中不允许再次开启导星
                        guideStopImgBtn?.isEnabled = true // 停止导星/校准
                    }

                    "Looping" -> {
                        // Looping leaves the flip and clear-calibration controls as they were.
                        str = getMyString(R.string.guide_state_looping)
                        guideLoopImgBtn?.isEnabled = false // 循环曝光中无法再次开启
                        guideStartGuideImgBtn?.isEnabled = true // 导星允许直接开启
                        guideStopImgBtn?.isEnabled = true // 停止导星/校准
                    }

                    "Stopped" -> {
                        str = getMyString(R.string.guide_state_stopped)
                        stopImageCheckTask() // 关闭图片超时服务
                        guideLoopImgBtn?.isEnabled = true
                        guideStartGuideImgBtn?.isEnabled = false
                        guideStopImgBtn?.isEnabled = false
                        guideCameraImg?.setDrawCross(false, 0.0, 0.0, false)
                        guideCameraImg?.drawStar(-1.0, -1.0)
                        guiderStarState?.text = ""
                        starProfileInclude?.visibility = View.GONE // 隐藏星点轮廓
                        tvStarProfileSize?.text = this.getString(R.string.unknown_na) // 重置星径和峰值参数
                        tvStarProfilePeak?.text = this.getString(R.string.unknown_na)
                        // 校准数据有值
                        if (calibrateView?.hasData() == true) {
                            checkCalibrationFlipBtnEnable() // 检查翻转按钮是否可用
                            calibrateClear?.isEnabled = true
                            calibrateClearTv?.isEnabled = true
                        }
                        // 不管什么状态停止后都重置fps
                        ASIService.guiderImgFPS.postValue(0f)
                    }

                    else -> {
                    }
                }

                // 更新介面上的导星状态提示
                if (str != null) {
                    guiderState?.text = str
                }
            }
        }
    }

    private fun showSnackBar(msg: String) {
        showSnackBar(msg, 0)
    }

    @Suppress("SameParameterValue")
    private fun showSnackBar(msg: String, duration: Int) {
        LogUtil.e("displayMsg", msg)
        ThreadUtils.runOnUiThread {
            val emptyLayout = guiderEmptyLayout
            // Without guiderEmptyLayout the message is only logged.
            if (emptyLayout != null) {
                // One snack bar is reused. It is created on the first call, attached to
                // guiderEmptyLayout, and later calls only change its duration and text.
                if (snackBar == null) {
                    snackBar = MySnackBar.make(emptyLayout, msg, duration)
                } else {
                    snackBar?.setDuration(duration)
                    snackBar?.setText(msg)
                }
                snackBar?.show()
            }
        }
    }

    /**
     * 显示必须手动关闭的提示框
     */
    private fun toastUntilMakeSure(content: String) {
        ThreadUtils.runOnUiThread {
            // The snack bar is dismissed first so it does not stay on screen next to the dialog.
            snackBar?.dismiss()
            // requireActivity throws IllegalStateException if the block runs after the fragment
            // has been detached.
            val function = requireActivity()
            val dialog = DialogUtils.getInstance()
            if (dialog != null) {
                val string = getString(R.string.alert)
                dialog.showSingleBtnDialog(
                    "show_tip_dialog",
                    function,
                    string,
                    content
                )
            }
        }
    }

    private var isFirstShowGraph = false

    companion object {
        val FRAG_TAG = GuiderFragment::class.java.simpleName

        private fun updateStarProfile(
            mGuiderFragment: GuiderFragment,
            bitmap: Bitmap,
            starPosition: ArrayList<Float?>,
            maxPixelValue: Ref.IntRef,
            airImage: AirImage
        ) {
            // 判断fragment是不是存活
            if (!mGuiderFragment.isAdded) {
                // The fragment's resources are read below, and Fragment.getResources throws
                // IllegalStateException when the fragment is not attached, so this check has to
                // come first.
                return
            }

            // 要将Bitmap转换为Drawable对象
            val roundedDrawable = RoundedBitmapDrawableFactory.create(
                mGuiderFragment.resources,
                bitmap
            )
            roundedDrawable.cornerRadius = 1f
            mGuiderFragment.starProfileView?.setImageDrawable(roundedDrawable)

            // 把相关参数传给star Profile
            mGuiderFragment.starProfileView?.setData(
                starPosition,
                maxPixelValue.element,
                airImage.reserved5
            )
            // reserved5 is shown divided by 100, e.g. 345 becomes "3.45". The same raw value goes
            // to setData above, undivided.
            mGuiderFragment.tvStarProfileSize?.text = (airImage.reserved5.toFloat() / 100).toString()
            mGuiderFragment.tvStarProfilePeak?.text = maxPixelValue.element.toString()
        }
    }
}
