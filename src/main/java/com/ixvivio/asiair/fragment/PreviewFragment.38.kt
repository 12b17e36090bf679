package com.ixvivio.asiair.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.manager.ActivityManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.pop.DsoStackPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.asiair.view.widget.media.Mp4WriterWrapper
import com.ixvivio.asiair.view.widget.media.ZwoVideoPlayer2
import com.ixvivio.imgtool.ImageTool
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PreviewFragment : BaseFragment() {
    internal var mBinder: ASIService.AirBinder? = null
    internal var pageMode: String? = null
    private var needHideAll: AirLiveData<Boolean>? = null
    private var enableHideAll: Boolean = false

    private var btnAfStart: MyCheckBox? = null
    var stackDialog: DsoStackPopupView? = null
    private lateinit var TAG: String
    private var stateBarVisible: Boolean = false
    private lateinit var mp4WriterWrapper: Mp4WriterWrapper
    private lateinit var statisticThread: ThreadPoolExecutor
    private lateinit var writeFrameThread: ExecutorService
    private var lastFrameTimestamp: Long = 0
    private var endFrameHistTimestamp: Long = 0
    /**
     * Written on the statistic thread and read on the player callback thread, so it must stay
     * volatile.
     */
    @Volatile
    private var startFrameHistFlag = false
    private var timeVideo: Long = 0
    private var timeRecordVideo: Long = 0
    private var isSettingOpened = false
    private var videoInPreviewFragment: Fragment? = null
    internal var previewInPreviewFragment: Fragment? = null

    fun startImageGoto(raValue: Double, decValue: Double, angle: Double? = null) {
        val raObj = RA(raValue)
        val decObj = DEC(decValue)
        // The name is cleared because the new target is set by coordinates alone. The RA/DEC
        // objects are kept as view tags next to their display text.
        getTvTargetName()?.text = ""
        getTelescopeTargetRaVal()?.apply {
            text = raObj.getRaString()
            setTag(raObj)
        }
        getTelescopeTargetDecVal()?.apply {
            text = decObj.getDecString()
            setTag(decObj)
        }

        // Preview is stopped before the goto starts.
        if (pageMode == "preview") {
            (previewInPreviewFragment as PreviewInPreviewFragment?)?.stopPreview()
        }
        LogUtil.f("GotoTarget", "===> 回览 Goto => startImageGoto($raValue, $decValue, $angle)")
        gotoTarget(angle = angle)
    }

    fun initVideoPlayer() {
        getVideoPlayer()?.apply {
            setOnPreparedListener { mp -> (videoInPreviewFragment as VideoInPreviewFragment?)?.enableRecordButton() }
            setOnInfoListener { mp, what, extra ->
                if (what == 4) {
                    val currTime = System.currentTimeMillis()
                    // Frames under 100 ms apart are dropped before both recording and histogram,
                    // which caps handling at about 10 frames per second.
                    if (currTime - timeRecordVideo > 100) {
                        timeRecordVideo = currTime
                        (videoInPreviewFragment as VideoInPreviewFragment?)?.setProgressVisible(false)
                        getVideoPlayer()?.snapBitmap()?.apply {
                            // 录制视频
                            if (getVideoPlayer()?.isRecording == true) {
                                // Encoding runs on writeFrameThread so the player callback is not
                                // blocked by the MP4 writer.
                                writeFrameThread.execute {
                                    mp4WriterWrapper.writeframe(this)
                                }
                            }
                            // 处理直方图
                            if (currTime - timeVideo > 200) {
                                timeVideo = currTime
                            } else {
                                return@setOnInfoListener false
                            }

                            // 启用直方图
                            if (getHistCompound()?.isChecked == true) {
                                try {
                                    lastFrameTimestamp = System.currentTimeMillis()
                                    // Histogram work is throttled: a new pass starts only when
                                    // none is running and at least 1000 ms have passed since the
                                    // last one finished. For example, a pass ending at t=5000
                                    // blocks new ones until t=6000.
                                    if (!startFrameHistFlag && lastFrameTimestamp >= endFrameHistTimestamp + 1000) {
                                        statisticThread.execute {
                                            startFrameHistFlag = true
                                            val histStatistics = ImageTool.statisticForJpgVideo(this)
                                            // With no last posted value, the frame is treated as
                                            // colour.
                                            val histDataGlobal = ImageTool.histForJpg(this, ASIService.mainCameraInfo.lastPostValue?.isColor ?: true)
                                                getHistLayout()?.setHistStatistics(
                                                    histStatistics.max,
                                                    histStatistics.min,
                                                    histStatistics.adv,
                                                    histStatistics.std,
                                                    true
                                                )
                                            getHistLayout()?.setHistData(histDataGlobal)
                                            // Stamped after the pass completes, so the 1000 ms gap
                                            // counts from the end of the work, not its start.
                                            endFrameHistTimestamp = System.currentTimeMillis()
                                            startFrameHistFlag = false
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                false
            }
            // 点击依次收起设置、处理面板、调节面板，或切换状态栏
            setOnClickListener {
                if (isSettingOpened) {
                    val mActivity = mActivity as AirActivity?
                    mActivity?.closeSetting()
                } else if (getProcessBtn()?.isChecked == true) {
                    getProcessBtn()?.isChecked = false
                } else if (getTiaojieCheckBox()?.isChecked == true) {
                    getTiaojieCheckBox()?.isChecked = false
                } else if (getPageMenuLayout()?.getVisibility() == View.VISIBLE) {
                    showOrHideStateBar(true)
                } else if (getBinPickerLayout()?.getVisibility() == View.VISIBLE) {
                    showOrHideStateBar(true)
                } else if (getExpPickerLayout()?.getVisibility() == View.VISIBLE) {
                    showOrHideStateBar(true)
                } else if (enableHideAll) {
                    // The current state bar visibility is posted, and only when hide-all is
                    // enabled.
                    needHideAll?.postValue(stateBarVisible)
                }
            }
            setOnMatrixChangeListener { mp, matrix ->
                getCrossHairView()?.setMatrix(matrix)
            }
            // Throws if the HUD view is absent, because the player requires one.
            setHudView(getHudView()!!)
            setEnableBackgroundPlay(true)
            setLive(true)
            // The stream address is rebuilt from the current device IP each time the player is
            // initialised.
            videoPath = "rtmp://" + MacAddressUtils.getCurrentAirIp("推流获取IP@PreviewFragment") + ":1935/live/video"
            start()
        }
    }

    fun stopVideoPlayer() {
        getVideoPlayer() ?: return
        // The recording is finished before the player is released or sent to background.
        if (getVideoPlayer()?.isRecording == true) {
            (videoInPreviewFragment as VideoInPreviewFragment).finishMp4Record()
        }
        // With background play enabled, as initVideoPlayer sets it, the player only enters
        // background and is not released.
        if (getVideoPlayer()?.isBackgroundPlayEnabled() == false) {
            getVideoPlayer()?.stopPlayback()
            getVideoPlayer()?.release(true)
            getVideoPlayer()?.stopBackgroundPlay()
        } else {
            getVideoPlayer()?.enterBackground()
        }
    }

    fun getWriteFrameThreadPool(): ExecutorService {
        return writeFrameThread
    }

    fun getVideoPlayerView(): ZwoVideoPlayer2 {
        return getVideoPlayer()!!
    }

    fun getMp4WriteWrapper(): Mp4WriterWrapper {
        return mp4WriterWrapper
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // On event 1401, a checked btnAfStart is clicked to toggle it off. Nothing happens when it
        // is already unchecked.
        if (event.eventType == 1401) {
            ThreadUtils.runOnUiThread {
                if (btnAfStart?.isChecked == true) {
                    LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All")
                    btnAfStart?.performClick()
                }
            }
        }
    }

    private fun showStackDialog() {
        // No dialog is built for a missing or finishing activity. requireActivity below would
        // throw without an activity.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // Any earlier stack dialog is dismissed, so only one is shown at a time.
        stackDialog?.dismiss()

        stackDialog = DsoStackPopupView(requireActivity(), "light")
        stackDialog?.apply {
            setOptClickListener(object : DsoStackPopupView.OnOptClickListener {
                override fun onCancel() {
                    showCancelAskDialog()
                }

                override fun onEdit(originFilePath: String?) {
                    stackDialog?.dismiss()
                    // The batch is cleared before the null check, so it is cleared even when there
                    // is no file to edit.
                    mBinder?.sendMainCmd("clear_batch_stack")
                    if (originFilePath == null) {
                        return
                    }
                    StackEntity.gotoImageSharpActivity(requireContext(), originFilePath, mBinder)
                }

                override fun onComplete2(needClear: Boolean) {
                    stackDialog?.dismiss()
                    mBinder?.sendMainCmd("clear_batch_stack")
                }
            })
            DialogUtils.getInstance()?.showCustomDialog("stackDialog", requireActivity(), this)
        }
    }

    private fun dealBatchStackErr(errCode: Int, errTxt: String) {
        when (errCode) {
            // Codes 207 and 249 share the same message.
            207, 249 -> {
                val title = getString(R.string.alert_stack_deep_sky_stack_failed_title)
                val content = getString(R.string.alert_stack_deep_sky_cal_create_error_207_content)
                showTipDialog(title, content)
            }
            208 -> {
                val title = getString(R.string.alert_stack_deep_storage_error_208_title)
                val content = getString(R.string.alert_stack_deep_sky_storage_error_208_content)
                showTipDialog(title, content)
            }
            259 -> {
                ToastUtil.showToast(getString(R.string.toast_stack_deep_sky_cal_create_error_259))
            }
            261 -> { // 堆栈结果错误
                // This is shown only when this fragment's activity is the current one.
                if (ActivityManager.instance.currentActivity() == mActivity) {
                    val title = getString(R.string.alert_stack_deep_sky_stack_failed_title)
                    val content = getString(R.string.alert_stack_deep_sky_stack_failed_content)
                    showTipDialog(title, content)
                }
            }
            504 -> {// 保存文件错误
                val title = getString(R.string.alert_stack_deep_sky_save_file_error_504_title)
                val content = getString(R.string.alert_stack_deep_sky_save_file_error_504_content)
                showTipDialog(title, content)
            }
            220 -> {// 读取文件错误
                val title = getString(R.string.alert_stack_deep_sky_read_file_error_220_title)
                val content = getString(R.string.alert_stack_deep_sky_read_file_error_220_content)
                showTipDialog(title, content)
            }

            524 -> {
                ToastUtil.showToast(getString(R.string.toast_stack_deep_sky_error_524))
            }
            526 -> {
                val title = getString(R.string.alert_stack_video_failed_title)
                val content = getString(R.string.stack_dso_no_bias_files)
                showTipDialog(title, content)
            }
            else -> {
                // Unlisted codes show the error text that was passed in.
                val title = getString(R.string.alert_stack_video_failed_title)
                showTipDialog(title, errTxt)
            }
        }
    }
}
