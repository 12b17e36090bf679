package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.view.widget.MyRadioGroup
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class StackInPreviewFragment : BaseFragment() {

    /** 是否在下载图片 */
    private var event_in_downloading_process = false

    /** 是否被取消 */
    private var canceled = false

    /** 当前堆栈模式 */
    private lateinit var CURRENT_MODE: String

    var timer: Timer? = null
    var autoExpTimer: Timer? = null
    val TAG = ""

    @JvmField
    internal var mBinder: ASIService.AirBinder? = null

    var liveSettingDialog: CustomDialog? = null
    var compare_mode: String = ""
    var compare_bin: Int = 0
    var compare_exp: Double = 0.0
    var dialogView: View? = null
    var hubGroup: MyRadioGroup? = null
    var binGroup: MyRadioGroup? = null
    var copyGroup: MyRadioGroup? = null
    var llLiveCopy: LinearLayout? = null
    var flatCheckBox: CheckBox? = null
    var darkCheckBox: CheckBox? = null
    var biasCheckBox: CheckBox? = null
    var flatTextView: TextView? = null
    var darkTextView: TextView? = null
    var biasTextView: TextView? = null
    var saveAllCheckBox: CheckBox? = null
    var llLiveModes: LinearLayout? = null
    var tvLiveExp: TextView? = null
    var tvLiveLightDurationLayout: RelativeLayout? = null
    var tvLiveLightDuration: TextView? = null
    var tvLiveTime: TextView? = null
    var tvLiveTimeLayout: RelativeLayout? = null
    var tvTip: TextView? = null
    var tipForLiveExp: ImageView? = null
    var copyRadio1: RadioButton? = null
    var copyRadio2: RadioButton? = null
    var copyRadio3: RadioButton? = null
    var copyRadio4: RadioButton? = null
    var binRadio1: RadioButton? = null
    var binRadio2: RadioButton? = null
    var binRadio3: RadioButton? = null
    var binRadio4: RadioButton? = null
    var liveSettingLayout: LinearLayout? = null
    var liveSettingTitleLayout: LinearLayout? = null

    private fun startAutoExpTimer(begin: Int = 0) {
        // Cancel the previous timer first so two tasks never write the same label.
        autoExpTimer?.cancel()
        autoExpTimer = Timer()
        val expTimerTask = AutoExpTimerTask(begin, this)
        // The first tick runs at once with begin, then once per second.
        autoExpTimer!!.schedule(expTimerTask, 0, 1000)
    }

    internal fun stopAutoExpTimer() {
        autoExpTimer?.cancel()
        // Callers may be on a timer or socket thread, so the label is cleared on the UI thread.
        ThreadUtils.runOnUiThread { getMainExpState()?.text = "" }
    }

    internal class AutoExpTimerTask(var second: Int, val mParent: StackInPreviewFragment) : TimerTask() {
        override fun run() {
            // 已计时的分和秒
            val minutes = second / 60
            val seconds = second % 60
            // Zero-padded minutes and seconds, e.g. second 125 gives "02:05". Minutes never roll
            // into hours, so 3600 gives "60:00".
            val str = "${if (minutes < 10) "0$minutes" else "$minutes"}:${if (seconds < 10) "0$seconds" else "$seconds"}"
            second++

            ThreadUtils.runOnUiThread{ mParent.getMainExpState()?.text = str }
        }
    }

    /** 开始曝光倒计时 */
    fun startExpCountDown(currentExp: Double, lapsed: Int = 0) {
        // 停止上一次曝光
        stopExpCountDown()

        // 仅曝光时间大于2秒才会显示曝光进度，否则不显示
        if (currentExp < 2) {
            return
        }

        LogUtil.e(TAG, "开始曝光倒计时:$currentExp")

        //本地倒计时
        timer = Timer()
        val countDownTask = ExpCountDownTask(lapsed, currentExp, this)
        // First tick after 200 ms, then every 200 ms until stopExpCountDown cancels the timer.
        timer!!.schedule(countDownTask, 200, 200)
    }

    /**
     * startTime is taken when the task is built, not at its first run, so the 200 ms initial delay
     * counts toward the exposure.
     */
    internal class ExpCountDownTask(private var lapsed: Int, private var currentExp: Double, val mParent: StackInPreviewFragment) : TimerTask() {
        private var startTime = System.currentTimeMillis()
        private var duration = startTime
        override fun run() {
            //计算时间差
            duration = System.currentTimeMillis() - startTime
            // 曝光已消耗的时间（秒）
            var exposureLapse = lapsed + (duration / 1000f)
            // 进度条进度
            var progress: Double = exposureLapse / currentExp

            // When lapsed is above zero, progress reaches 1 before the full exposure has passed
            // locally, and in that window nothing is updated. For example, with currentExp 10 and
            // lapsed 4, progress hits 1.0 after 6 s, but the bar is only hidden once 10 s have
            // passed; timing then restarts, so the next tick gives about 0.4.
            if(progress >= 1){
                //曝光时间已到，隐藏进度并重置开始时间
                if (duration > currentExp * 1000) {
                    progress = 1.0
                    mParent.updateExposureProgress(progress)
                    duration = 0.toLong()
                    startTime = System.currentTimeMillis()
                }

            }else{
                //正常走曝光倒计时
                mParent.updateExposureProgress(progress)
            }

        }

    }

    fun stopExpCountDown() {
        timer?.cancel()
        updateExposureProgress(1.0)
    }

    /**
     * Safe to call from timer threads because every view change is posted to the UI thread. Any
     * value of 1.0 or more hides both the bar and its text.
     */
    internal fun updateExposureProgress(progress: Double) { ThreadUtils.runOnUiThread {
        if (progress >= 1.0) {
            getLiveExpProgressBar()?.visibility = View.INVISIBLE
            getLiveExpProgressTv()?.visibility  = View.INVISIBLE

        } else {
            getLiveExpProgressBar()?.progress = progress.toFloat()
            getLiveExpProgressBar()?.visibility = View.VISIBLE
            getLiveExpProgressTv()?.visibility  = View.VISIBLE

        }
    } }

    private fun updateDownloadProgress(progress: Int) {
        // Only exactly 100 counts as complete. Every other value shows the progress views and
        // marks a download as running.
        if (progress == 100) {
            //关闭缓存进度转圈，progress设置为不可见
            getMyParentFragment()?.setImageDownloading(false)
            handleDownloadCompleteEvent()
        } else {
            getMyParentFragment()?.setImageDownloading(true)

            getMainImgProgress()?.visibility = View.VISIBLE
            getNetSpeedTv()?.visibility = View.VISIBLE

            getMainImgProgress()?.progress =
                progress
            event_in_downloading_process = true
            updateStateText()
        }
    }
    private fun handleDownloadCompleteEvent() {
        getMainImgProgress()?.visibility = View.INVISIBLE
        getNetSpeedTv()?.visibility = View.INVISIBLE
        getMyParentFragment()?.setImageDownloading(false)
        event_in_downloading_process = false
        updateStateText()
    }

    private fun initCompoundButtonAndModeSwitch() {
        getMenuCheckBoxLive()?.setOnClickListener {
            getMyParentFragment()?.showPageMenuPickerPop(4)
        }
    }
    /**
     * Null when hosted by any other parent, so every ?. call on it becomes a no-op.
     */
    fun getMyParentFragment(): PreviewFragment? {
        val parent = parentFragment
        return if (parent is PreviewFragment) {
            parent
        } else {
            null
        }
    }


    /** 检查梦显示是否有图像*/
    fun hasImgInUI() = getMyParentFragment()?.hasImgInUI() ?: false

    /** 开始曝光 */
    internal fun startExposure() {
            /** 发送开始曝光指令 */
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    ThreadUtils.runOnUiThread {
                        /**开始堆栈 */
                        canceled = false
                        getMyParentFragment()?.setRunning(true)
                        getMyParentFragment()?.pageMode = "stack"
                        disableButton()
                        getStackDurationTime()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ThreadUtils.runOnUiThread {
                        try {
                            val errCode = JSONObject(errMsg).optInt("code")
                            val error = JSONObject(errMsg).optString("error")
                            // Code 206 in the JSON error body is handled exactly like onSuccess.
                            // Any other code shows the error dialog. A body that is not JSON
                            // throws, and that is only logged.
                            if (errCode == 206) {
                                /**开始堆栈 */
                                canceled = false
                                getMyParentFragment()?.setRunning(true)
                                getMyParentFragment()?.pageMode = "stack"
                                disableButton()
                                getStackDurationTime()
                            } else {
                                val tipTitle = getString(R.string.live_tip_exp_err_title)
                                val tipContent = getString(R.string.live_tip_exp_err_content)
                                showExpErrDialog(tipTitle, tipContent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogUtil.e(TAG, "CMD_START_EXPOSURE 异常:${e.message}")
                        }
                    }
                }
            }, "start_stack", CURRENT_MODE)
    }

    /** 停止曝光 */
    private fun stopExposure() {
            // The UI is reset before the stop command is sent, so the page returns to idle even if
            // that command fails; onFail does nothing.
            canceled = true
            //取消曝光
            stopExpCountDown()
            //曝光被取消
            stopExposureOnlyUI()
            //停止计时
            stopStackDurationTime()
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    setEvent_in_downloading_process(false)
                    setEvent_in_stack_process(false)
                    setEvent_in_exposure_process(false)
                    updateStateText(getString(R.string.exp_state_idle),true)
                }

                override fun onFail(errCode: Int, errMsg: String) {

                }

            }, "stop_stack")

            // Sent after stop_stack; StopExposureCallBack ignores success, failure and timeout.
            mBinder?.stopMainSend(StopExposureCallBack())
    }


    private fun stopExposureOnlyUI() {
        enableButton()
        getMyParentFragment()?.setRunning(false)
        stopExpCountDown()
        stopAutoExpTimer()
    }


    private fun disableButton() {
        ThreadUtils.runOnUiThread {
            getStartCheckBox()?.isChecked = true
            getMenuCheckBoxLive()?.isEnabled = false
            getLiveSaveBtn()?.isEnabled = false
            getLiveClearBtn()?.isEnabled = false
        }
    }

    private fun enableButton() {
        getMyParentFragment()?.setRunning(false)
        ThreadUtils.runOnUiThread {
            getStartCheckBox()?.isChecked = false
            getMenuCheckBoxLive()?.isEnabled = true
            // Save stays disabled when no image is shown or there is no PreviewFragment parent.
            getLiveSaveBtn()?.isEnabled = hasImgInUI()
            getLiveClearBtn()?.isEnabled = true
        }
    }


    internal class StopExposureCallBack: RequestCallBack {
        override fun onSuccess(json: String) { }

        override fun onFail(errCode: Int, errMsg: String) { }

        override fun onTimeOut(errCode: Int) { }
    }

}
