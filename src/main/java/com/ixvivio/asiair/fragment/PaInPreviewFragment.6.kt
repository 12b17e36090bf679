package com.ixvivio.asiair.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

// PaInPreviewFragment: view inflation, the solving and exposure countdown timers, the mount
// rotation check and the polar alignment progress refresh.
// Members used here but declared in other parts of the class:
//   btnPaAuto, btnPaRefresh, tvPaLog, tvPaTitle
//   CURRENT_STEP, STEP_PREPARE, STEP_EXP_ING, STEP_SOLVE_ING, STEP_FINISH_GATHER, STEP_PA, STEP_FAIL_EXP
//   isFromBck, isMountMoveOk, hasInterruptTagInPA, isIn3PPA
//   switchStepPage(), clearInterrupt(), startExposureSafely(), rmPolarAlignImageQuietly(),
//   disableExp(), enableExp()
class PaInPreviewFragment : BaseFragment() {

    companion object {
        val FRAG_TAG: String = PaInPreviewFragment::class.java.simpleName
        val TYPE: String = "pa_in_preview"
    }

    private val TAG = javaClass.simpleName

    var recoverState:AppStateBean? = null

    private var fragmentView: View? = null

    /**
     * Index of the exposure within the three-point sequence: 0, 1, 2 for the first, second and
     * third shot.
     */
    val  PA3P_EXP1   = 0
    val  PA3P_EXP2   = 1
    val  PA3P_EXP3   = 2

    /**
     * 定时任务
     */
    var expTimer: Timer? = null
        private set
    var solveTimer:Timer? = null
        private set


    /**
     * 当前曝光时间
     */
    var currentExp = 0.0
    var mBinder: ASIService.AirBinder? = null
    private var detectedStars = 0
    private var INDEX_OF_CURRENT_EXP = 0 // 当前曝光图片的索引
    var PA3P_INDEX = PA3P_EXP1 //0第一次曝光
                               //1第二次曝光
                               //2第三次曝光


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.e ("生命周期","onCreateView" + this)

        fragmentView = LayoutInflater.from(activity as Context?)
                .inflate(R.layout.fragment_preview_pa, null)

        return fragmentView!!
    }

    fun startSolvingCountDownInPA(@Suppress("NAME_SHADOWING") time: Int) {
        // Both solving counters share solveTimer, so starting either one stops whichever was
        // running and only one counter ticks at a time.
        this.solveTimer?.cancel()
        // The count resumes from the given elapsed seconds; the first tick fires at once and shows
        // time + 1.
        var timerSec = time
        this.solveTimer = Timer()
        this.solveTimer?.schedule(object : TimerTask() {

            override fun run() {
                // Once an interrupt is flagged, the flag is cleared and this tick sends no command
                // to the device.
                if(hasInterruptTagInPA){
                    //被打断退出了，不可以再发命令了
                    clearInterrupt()
                    return
                }
                timerSec++

                ThreadUtils.runOnUiThread {
                    if (detectedStars >= 0){
                        tvPaLog?.text = Html.fromHtml(String.format(getString(
                                R.string.pa_title_solving_with_star)
                                ,detectedStars.toString(),timerSec.toString()))
                    } else {

                        tvPaLog?.text  = Html.fromHtml(String.format(getString(
                                R.string.pa_title_solving), timerSec.toString()))
                    }
                }

                //解析超过10s，判定解析失败
                ThreadUtils.runOnUiThread {
                    if (btnPaRefresh?.isEnabled == false) {
                        // A solve is judged failed after 10 seconds, but only while the refresh
                        // button is still disabled. With lapse_ms 8500 the count starts at 8 and
                        // fails on the third tick (11).
                        if (timerSec > 10) {
                            enableExp()

                            solveTimer?.cancel()
                            mBinder?.sendMainCmd("stop_solve")

                            tvPaLog?.text = getString(R.string.pa_refresh_tip_solved_fail)
                            // In auto mode the buttons stay as they are; only manual mode gets
                            // refresh back.
                            if (btnPaAuto?.isChecked != true) {
                                btnPaRefresh?.text = getString(R.string.refresh)
                                btnPaRefresh?.isEnabled = true
                                btnPaAuto?.isEnabled = true
                            }
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    fun startSolvingCountDown(@Suppress("NAME_SHADOWING") time: Int) {
        this.solveTimer?.cancel()
        var timerSec = time
        this.solveTimer = Timer()
        this.solveTimer?.schedule(object : TimerTask() {

            override fun run() {

                // This counter has no timeout; it only stops itself when the step returns to
                // STEP_PREPARE.
                if (CURRENT_STEP == STEP_PREPARE) {
                    solveTimer?.cancel()
                    return
                }
                timerSec++

                ThreadUtils.runOnUiThread{
                    ThreadUtils.runOnUiThread {
                        if (detectedStars >= 0) {
                            tvPaTitle?.text = Html.fromHtml(String.format(getString(
                                    R.string.pa_title_solving_with_star)
                                    ,detectedStars.toString(), timerSec.toString()))
                        } else {

                            tvPaTitle?.text = Html.fromHtml(String.format(getString(
                                    R.string.pa_title_solving), timerSec.toString()))
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    private fun startExpCountDown() {
        disableExp()

//            拍照时需要提示文字
        if (isIn3PPA) {
                when (PA3P_INDEX) {
                    PA3P_EXP1 -> tvPaTitle?.text = getString(R.string.pa3_exp_1)
                    PA3P_EXP2 -> tvPaTitle?.text = getString(R.string.pa3_exp_2)
                    PA3P_EXP3 -> tvPaTitle?.text = getString(R.string.pa3_exp_3)
                }
            } else {

                tvPaTitle?.text = getString(R.string.pa_title_shooting)
            }

        // Exposures under 2 seconds get no countdown and go straight to the downloading title.
        if(currentExp >= 2) {
            LogUtil.e(TAG, "开始曝光倒计时:$currentExp")

            this.expTimer?.cancel()
            this.expTimer = Timer()
            this.expTimer?.schedule(object : TimerTask() {
                // Copied when the timer is scheduled, so a later change to currentExp does not
                // alter a running countdown.
                var tempExp = currentExp

                override fun run() {

                    ThreadUtils.runOnUiThread {
                        if (tempExp > 0) {
                            if (CURRENT_STEP == STEP_EXP_ING) {
                                val str = if (isIn3PPA) {
                                    val av = when (PA3P_INDEX) {
                                        PA3P_EXP1 -> getString(R.string.pa3_exp_1)
                                        PA3P_EXP2 -> getString(R.string.pa3_exp_2)
                                        PA3P_EXP3 -> getString(R.string.pa3_exp_3)
                                        else      -> "n/a"
                                    }
                                    av + String.format(getString(R.string.exp_suffix),Utils.formatDouble(tempExp))
                                } else {

                                    String.format(getString(R.string.pa_title_shooting_sec),Utils.formatDouble(tempExp))
                                }

                                tvPaTitle?.text = Html.fromHtml(str)
                            }
                        } else {
                            expTimer?.cancel()

                            // At the end of the countdown a closed main camera means the exposure
                            // failed, so exposure is re-enabled and the fail page is shown.
                            if (ASIService.isMainCameraOpened.lastPostValue == true){
                                //当拍照结束，且主相机为打开状态时，显示下载中
                                if (isIn3PPA) {
                                    // In three-point mode the downloading title is only written
                                    // while still exposing, so the title of a step already reached
                                    // is not overwritten.
                                    if (CURRENT_STEP == STEP_EXP_ING) {
                                        tvPaTitle?.text = getString(R.string.pa_title_downloading)
                                    }
                                } else {
                                    tvPaTitle?.text = getString(R.string.pa_title_downloading)
                                }

                            } else {
                                //当拍照结束，且主相机为关闭状态时，显示拍照失败
                                enableExp()
                                CURRENT_STEP = STEP_FAIL_EXP
                                switchStepPage()
                            }
                        }
                    }
                    tempExp--

                }
            }, 0, 1000)
        } else {
            ThreadUtils.runOnUiThread {
                tvPaTitle?.text = getString(R.string.pa_title_downloading)
            }
        }
    }


    private fun startExpCountDownInPA() {
        // Unlike startExpCountDown, this does not disable exposure, and for exposures under 2
        // seconds it writes the downloading text to tvPaLog instead of the title.
        ThreadUtils.runOnUiThread {
            if (currentExp >= 2) {
                this.expTimer?.cancel()
                this.expTimer = Timer()
                this.expTimer?.schedule(object : TimerTask() {
                    var tempExp = currentExp

                    override fun run() {
                        ThreadUtils.runOnUiThread {
                            if (tempExp > 0) {
                                if (CURRENT_STEP == STEP_EXP_ING) {
                                    // 根据不同次数的曝光显示不同标题
                                    val str = if (isIn3PPA) {
                                        val av = when (PA3P_INDEX) {
                                            PA3P_EXP1 -> getString(R.string.pa3_exp_1)
                                            PA3P_EXP2 -> getString(R.string.pa3_exp_2)
                                            PA3P_EXP3 -> getString(R.string.pa3_exp_3)
                                            else      -> "n/a"
                                        }
                                        av + String.format(getString(R.string.exp_suffix),Utils.formatDouble(tempExp))
                                    } else {

                                        String.format(getString(R.string.pa_title_shooting_sec),Utils.formatDouble(tempExp))
                                    }
                                    tvPaTitle?.text = Html.fromHtml(str)
                                }
                            } else {
                                expTimer?.cancel()

                                //当拍照结束，且主相机为打开状态时，显示下载中
                                if (ASIService.isMainCameraOpened.lastPostValue == true) {
                                    if (isIn3PPA) {
                                        if (CURRENT_STEP == STEP_EXP_ING) {
                                            tvPaTitle?.text = getString(R.string.pa_title_downloading)
                                        }
                                    } else {
                                        tvPaTitle?.text = getString(R.string.pa_title_downloading)
                                    }

                                } else {

                                    //当拍照结束，且主相机为关闭状态时，显示拍照失败
                                    enableExp()
                                    CURRENT_STEP = STEP_FAIL_EXP
                                    switchStepPage()
                                }
                            }
                        }
                        tempExp--

                    }

                }, 0, 1000)
            } else {
                ThreadUtils.runOnUiThread {
                    tvPaLog?.text = getString(R.string.pa_title_downloading)
                }
            }
        }
    }


    // 赤道仪未按角度移动时，向左转动60度
    private fun startMountRotatingIfNeed() {
        // Asks whether the scope is moving. The 60 degree left move is sent only when that query
        // succeeds and its reply is null or lacks "move_by_angle"; the result of the move itself
        // is ignored.
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if(json == null || !json.contains("move_by_angle"))
                {
                    mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String?) {
                        }

                        override fun onFail(errCode: Int, errMsg: String?) {
                        }
                    }, "scope_move_left_by_angle", 60)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
            },"scope_is_moving")
    }

    //对当前曝光的照片做标记
    private fun markPolarAlignImageQuietly()
    {
        // The progress is refreshed on success and on failure alike, so the step is always
        // re-evaluated after marking.
        mBinder?.sendMainCmd(object :RequestSimpleCallBack()
        {
            override fun onFail(errCode: Int, errMsg: String?) {
                refreshPaProcess()
            }

            override fun onSuccess(json: String?)
            {
                refreshPaProcess()
            }

        },"set_polar_align_image", INDEX_OF_CURRENT_EXP)
    }

    // 查询PA图片进度，并据此切换步骤
    fun refreshPaProcess(fromBck: Boolean = false) {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {
                Log.d("PA__", "refreshPaProcess->获取PA进度失败")
            }

            override fun onSuccess(json: String?) {
                val jsonObject = JSONObject(json)
                // result holds [hasMarkedImage, paMoveOk]; optBoolean yields false for a missing
                // entry, which counts as not ready.
                val jsonArray = jsonObject.getJSONArray("result")
                val hasMarkedImage = jsonArray.optBoolean(0)
                val pa_move_ok = jsonArray.optBoolean(1)
                ThreadUtils.runOnUiThread {
                    if (hasMarkedImage && pa_move_ok) {
                        isMountMoveOk = true
                        // 说明两张图片已就绪
                        // 直接转入PA调试
                        Log.d("PA__", "refreshPaProcess->两张图片已就绪，直接转入PA调试页面")
                        // 支持从后台回来
                        CURRENT_STEP = if(fromBck) STEP_PA else STEP_FINISH_GATHER
                        switchStepPage()

                        if (recoverState?.solve?.isIs_working == true)
                        {
                            // Resumes the solving counter from the recovered elapsed time, e.g.
                            // 12000 ms gives 12, already past the 10 s limit, so it can time out
                            // on the first tick.
                            startSolvingCountDownInPA((recoverState?.pa?.lapse_ms ?: 0) / 1000)
                            // Cleared so the recovered solve state is applied only once.
                            recoverState = null
                        }
                    } else {

                        when {
                            // A solve still running in the recovered state takes priority over
                            // restarting or continuing capture. The early return also skips the
                            // log line below.
                            recoverState?.solve?.isIs_working == true -> {
                                CURRENT_STEP = STEP_SOLVE_ING
                                switchStepPage()
                                return@runOnUiThread
                            }
                            !hasMarkedImage -> { //没有已标记的图片，重新拍照
                                isMountMoveOk = false
                                // With no marked image, the stored images are removed and capture
                                // restarts from the first exposure (index 0).
                                rmPolarAlignImageQuietly()

                                INDEX_OF_CURRENT_EXP = 0
                                startExposureSafely()
                            }
                            else -> { //最后处理需要继续的情况
                                // A marked image exists but the mount move is not confirmed, so
                                // capture continues at the second exposure (index 1) and the app
                                // state is requested.
                                INDEX_OF_CURRENT_EXP = 1
                                isFromBck = fromBck
                                mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                                    override fun onSuccess(json: String?) {
                                    }

                                    override fun onFail(errCode: Int, errMsg: String?) {
                                    }
                                }, "get_app_state")
                            }
                        }
                        Log.d("PA__", "refreshPaProcess->补拍 INDEX_OF_CURRENT_EXP=$INDEX_OF_CURRENT_EXP")
                    }
                }
            }

        },"get_polar_align_image")
    }

}
