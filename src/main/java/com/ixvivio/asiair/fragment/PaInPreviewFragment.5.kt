package com.ixvivio.asiair.fragment

import android.os.Handler
import android.text.Html
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import java.util.Timer
import kotlin.math.abs
import kotlin.math.hypot
import org.json.JSONObject

// This part of the PaInPreviewFragment class handles incoming JSON events
// for the polar alignment page and updates the UI and step state.
// Members used here that are declared in other parts:
//   private const val FRAG_TAG: String
//   private const val TYPE: String
//   fun getBtnPaAuto(): CheckBox?
//   fun getBtnPaRefresh(): Button?
//   fun getTvPaLog(): TextView?
//   private fun getTvPaTitle(): TextView?
//   fun startSolvingCountDown(time: Int)
//   private fun startExpCountDownInPA()
//   private fun markPolarAlignImageQuietly()
//   fun switchStepPage()
//   fun clearInterrupt()
//   fun startRefreshPaInPart3()
//   private fun askIfConnectMainCamera()
//   private fun refreshPolarAxis()
//   fun refreshFinalResult(isSuccess: Boolean)
//   fun stopPATask()
//   private fun addStateIn3Pa(state: String)
//   fun disableExp()
//   fun enableExp()
//   private fun isIn3PPA(): Boolean
class PaInPreviewFragment : BaseFragment() {
    companion object {
        fun getFRAG_TAG(): String = FRAG_TAG
        fun getTYPE(): String = TYPE
    }

    internal var mBinder: ASIService.AirBinder? = null

    private val PA3P_CALC3: Int
    private val PA3P_DELAY1: Int
    private val PA3P_CALC4: Int
    private val PA3P_DELAY2: Int
    internal var IF_SUCCESS_LAST_TIME = false
    private var hasInterruptTagInPA = false
    private var currentStep = -1
    private var MANUAL_MOUNT_ONLY = false
    private var whichPage: AirLiveData<Int>? = null
    /**
     * These hold the last untagged solve position in degrees and are reused as the hint for the
     * next solve.
     */
    private var ra_from_solve = 0.0
    private var dec_from_solve = 0.0
    private var expTimer: Timer? = null
    private var solveTimer: Timer? = null
    internal var solveBeginTime: Long = 0

    private var detectedStars = 0
    private var PA3P_INDEX = 0


    /**
     * These hold the final error in arcseconds on each axis and in total, set only by the
     * PA3P_CALC4 event.
     */
    private var fianl_dist_x = 0.0
    private var fianl_dist_y = 0.0
    private var fianl_dist_arcsec = 0.0

    /**
     * 处理极轴校准页收到的事件
     */
    fun parseEvent(json: String) {
        // Events are handled only while whichPage last posted 3. On any other page every event is
        // dropped, even ones that would end a running step.
        if (whichPage?.lastPostValue != 3) {
            return
        }
        val baseEvent = Gson().fromJson<BaseEvent>(json, BaseEvent::class.java)
        // A null Event passes this check and then matches no branch below. Only an empty string
        // returns here.
        if (baseEvent.Event != null && baseEvent.Event.isEmpty()) {
            return
        }
        // Outside the three-point flow, nothing is processed while still in STEP_PREPARE. This
        // includes late events from a run the user already left.
        if (!isIn3PPA() && currentStep == STEP_PREPARE) {
            return
        }
        when (baseEvent.Event) {
            "Exposure" -> {
                val exposureEvent = Gson().fromJson<ExposureEvent>(json, ExposureEvent::class.java)
                // todo:暂时忽略除PA以外的Exp
                if (exposureEvent.page != "pa") return
                // Exposures tagged 3PPA are routed by paStateCode, with null read as 0. Codes at
                // or above PA3P_CALC3 only append log lines and toggle exposure. Lower codes drive
                // the step page.
                if (exposureEvent.tag.equals("3PPA")) {

                    // Each tagged event updates the stored state code to its latest value.
                    PA3P_INDEX = exposureEvent.paStateCode ?: 0
                    if (PA3P_INDEX >= PA3P_CALC3) {//3/4 plate solve
                        when (exposureEvent.state) {
                            "start" -> {
                                if (IF_SUCCESS_LAST_TIME) {
                                    addStateIn3Pa(getString(R.string.pa_title_shooting))
                                } else {
                                    addStateIn3Pa(getString(R.string.pa_title_re_shooting))
                                }
                                disableExp()
                                startExpCountDownInPA()
                            }
                            "downloading" -> {
                                expTimer?.cancel()
                                addStateIn3Pa(getString(R.string.pa_title_downloading))
                            }
                            "complete" -> {

                            }
                            "fail" -> {
                                enableExp()
                                expTimer?.cancel()
                                addStateIn3Pa(getString(R.string.pa_refresh_tip_shooting_fail))
                            }

                        }
                    } else {//1/2 delay
                        when (exposureEvent.state) {
                            "start" -> {
                                currentStep = STEP_EXP_ING
                                switchStepPage()
                            }
                            "downloading" -> {
                                expTimer?.cancel()
                                if (currentStep == STEP_EXP_ING) {
                                    getTvPaTitle()?.setText(getString(R.string.pa_title_downloading))
                                }
                            }
                            "complete" -> {

                            }
                            "fail" -> {
                                enableExp()
                                expTimer?.cancel()
                                when (exposureEvent.code) {
                                    // Failure codes 253 and 514 leave currentStep unchanged, so
                                    // the page does not switch to the exposure-failure step.
                                    253, 514 -> {

                                    }
                                    else -> {
                                        currentStep = STEP_FAIL_EXP
                                        switchStepPage()
                                    }
                                }

                            }

                        }
                    }


                    // Returning here keeps tagged exposures out of the untagged handling below.
                    return@parseEvent
                }
                if (exposureEvent.state == "complete") {
                    if (currentStep == STEP_PA) {
                        //todo：某些event在本page下不应该接收，比如各种dialog打开或者start exp后
                        if (hasInterruptTagInPA) {
                            // A pending interrupt consumes this completion, so no solve is started
                            // for it.
                            clearInterrupt()
                            return
                        }
                        Log.d("DHY__", "PA_4：开始解析:CMD_START_SOLVE")
                        ThreadUtils.runOnUiThread {
                            //延迟期间,可能用户点击步骤1的开始极轴校准, 会导致currentStep已经发生了改变，就不执行了
                            Handler().postDelayed({
                                if (currentStep == STEP_PREPARE) {
                                    Log.d("DHY__", "延时期间 currentStep 状态发生改变，不触发后续逻辑")
                                    return@postDelayed
                                }

                                // -1 means no star count yet. Later solving events overwrite it
                                // with the reported number, or 0 if absent.
                                detectedStars = -1
                                // The solve uses the position from the last untagged solve
                                // completion. It is 0.0, 0.0 if none has arrived yet.
                                mBinder?.sendMainCmd(paStartSolveCallBack(this, 0), "start_solve", ra_from_solve, dec_from_solve)
                            }, 1000)
                        }
                    } else if (currentStep != STEP_FINISH_PA) {
                        Log.d("DHY__", "阶段二，带页面解析")
                        if (Constants.currentCamera != null && Constants.currentCamera.cameraInfo != null) {//todo 条件是否充足
                            ThreadUtils.runOnUiThread {
                                Log.d("DHY__", "延迟一秒后解析(照顾expTimer节奏)")
                                Handler().postDelayed({
                                    // The same STEP_PREPARE re-check as above applies here,
                                    // because the step can reset during the one-second delay.
                                    if (currentStep == STEP_PREPARE) {
                                        Log.d("DHY__", "延时期间 currentStep 状态发生改变，不触发后续逻辑")
                                        return@postDelayed
                                    } else {
                                        Log.d("DHY__", "CURRENT_STEP = STEP_SOLVE_ING")
                                        currentStep = STEP_SOLVE_ING
                                        switchStepPage()
                                    }
                                }, 1000)
                            }
                        } else {
                            Log.d("DHY__", "currentCamera==null 不具备解析条件")
                        }
                    }
                }

            }
            "DeviceChange" -> {
                val deviceChangeEvent = Gson().fromJson<DeviceChangeEvent>(json, DeviceChangeEvent::class.java)
                // Arrivals are ignored. Only a removal can stop the task.
                if (deviceChangeEvent.arrival) return
                ThreadUtils.runOnUiThread {
                    // The check runs a second after the event. The task is stopped unless the main
                    // camera is reported open, and a null value counts as closed.
                    Handler().postDelayed({
                        if (ASIService.isMainCameraOpened().lastPostValue != true) {
                            stopPATask()
                            when (currentStep) {
                                STEP_PA -> {
                                    getTvPaLog()?.text = getString(R.string.pa_refresh_tip_shooting_fail)
                                    getBtnPaRefresh()?.text = getString(R.string.refresh)
                                    getBtnPaRefresh()?.setEnabled(true)
                                    getBtnPaAuto()?.setEnabled(true)
                                    getBtnPaAuto()?.isChecked = false
                                    askIfConnectMainCamera()
                                }
                                STEP_FINISH_PA -> {
                                }
                                STEP_EXP_ING -> {
                                    currentStep = STEP_FAIL_EXP
                                    switchStepPage()
                                }

                            }
                        }
                    }, 1000)
                }


            }
            "PlateSolve" -> {

                val plateSolveEvent = Gson().fromJson<PlateSolveEvent>(json, PlateSolveEvent::class.java)

                if (plateSolveEvent.tag.equals("3PPA")) {

                    PA3P_INDEX = plateSolveEvent.paStateCode ?: 0
                    if (PA3P_INDEX >= PA3P_CALC3) {//3/4 plate solve
                        when (plateSolveEvent.state) {
                            "start" -> {
                                detectedStars = -1
                                solveBeginTime = System.currentTimeMillis()
                                startSolvingCountDown(0)
                            }
                            "solving" -> {
                                detectedStars = plateSolveEvent.starNumber?:0
                            }
                            "complete" -> {
                                enableExp()
                                solveTimer?.cancel()
                                // This flag picks the "shooting" or "re-shooting" title at the
                                // next exposure start.
                                IF_SUCCESS_LAST_TIME = true
                                addStateIn3Pa(getString(R.string.pa_title_solved_success_0))
                            }
                            "fail" -> {
                                // A failure after the run was reset to STEP_PREPARE is ignored, so
                                // no failure line or button change follows a cancel.
                                if (currentStep == STEP_PREPARE) {
                                    return@parseEvent
                                }
                                enableExp()
                                IF_SUCCESS_LAST_TIME = false
                                addStateIn3Pa(getString(R.string.pa_refresh_tip_solved_fail))
                            }

                        }
                    } else {
                        when (plateSolveEvent.state) {
                            "start" -> {
                                currentStep = STEP_SOLVE_ING
                                switchStepPage()
                            }
                            "solving" -> {
                                detectedStars = plateSolveEvent.starNumber?:0
                            }
                            "complete" -> {


                                val solveResult = plateSolveEvent.result
                                val focalLen = solveResult?.focalLen ?: 0.0
                                // The duration is shown in seconds. For example, 2350 ms is
                                // formatted as 2.35.
                                val durationMs = solveResult?.durationMs ?: 0

                                // The focal length is truncated, so 399.8 is stored as 399. A
                                // missing result stores 0.
                                mBinder?.setMainFocalLength(focalLen.toInt())
                                enableExp()
                                solveTimer?.cancel()
                                // With a manual mount the page waits for the user to rotate.
                                // Otherwise it moves on to the automatic rotation step.
                                if (MANUAL_MOUNT_ONLY) {
                                    currentStep = STEP_SOLVED_SUCCESS_WAIT_ROTATING
                                } else {
                                    // If formatting or HTML parsing throws, the plain success
                                    // title is shown and the raw event is logged instead.
                                    try {
                                        getTvPaTitle()?.setText(Html.fromHtml(String.format(getString(R.string.pa_title_solved_success), durationMs / 1000f)))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        getTvPaTitle()?.setText(getString(R.string.pa_title_solved_success_0))
                                        LogUtil.f("DHY__", "crash - json: $json")
                                    }
                                    currentStep = STEP_AUTO_MOUNT_ROTATING
                                }
                                switchStepPage()
                            }
                            "fail" -> {
                                if (currentStep == STEP_PREPARE) {
                                    return@parseEvent
                                }
                                enableExp()
                                solveTimer?.cancel()
                                currentStep = STEP_FAIL_SOLVE
                                switchStepPage()
                            }

                        }
                    }


                    return@parseEvent
                }


                if (plateSolveEvent.state == "complete") {
                    val solveResult = plateSolveEvent.result
                    val raDec = solveResult?.raDec
                    val focalLen = solveResult?.focalLen ?: 0.0

                    // A missing raDec falls back to 0.0, 0.0. Dec 0 then fails the pole check
                    // below and moves to STEP_FAIL_ILLEGAL.
                    val ra = raDec?.get(0) ?: 0.0
                    val dec = raDec?.get(1) ?: 0.0
                    ra_from_solve = ra
                    dec_from_solve = dec
                    mBinder?.setMainFocalLength(focalLen.toInt())

                    ThreadUtils.runOnUiThread {
                        enableExp()
                        solveTimer?.cancel()
                        if (currentStep == STEP_PA) {
                            // As in the exposure path, a pending interrupt swallows this solve
                            // result and the polar axis is not refreshed.
                            if (hasInterruptTagInPA) {
                                clearInterrupt()
                                return@runOnUiThread
                            }
                            Log.d("DHY__", "PA_5：解析完成，更新PolarAxis")
                            refreshPolarAxis()
                            ThreadUtils.runOnUiThread {
                                IF_SUCCESS_LAST_TIME = true
                                getTvPaLog()?.setText(getString(R.string.pa_title_solved_success_0))
                            }
                        } else if (currentStep != STEP_FINISH_PA) {
                            // Only solves with |dec| of at least 60° pass, so the field must lie
                            // within 30° of a pole. For example, dec 65 gives 25 and proceeds,
                            // while dec -55 gives 35 and fails as illegal. Exactly 60 gives 30,
                            // which is not over 30 and passes.
                            if ((90 - abs(dec)) > 30.0) {
                                currentStep = STEP_FAIL_ILLEGAL
                                switchStepPage()
                            } else {
                                markPolarAlignImageQuietly()
                            }
                        }
                    }
                } else if (plateSolveEvent.state == "fail") {
                    ThreadUtils.runOnUiThread {
                        enableExp()
                        if (currentStep == STEP_PA) {
                            solveTimer?.cancel()
                            IF_SUCCESS_LAST_TIME = false
                            getTvPaLog()?.setText(getString(R.string.pa_refresh_tip_solved_fail))
                            // With auto checked, a failed solve starts the next refresh at once.
                            // Otherwise the refresh and auto buttons are re-enabled for a manual
                            // retry.
                            if (getBtnPaAuto()?.isChecked == true) {
                                startRefreshPaInPart3()
                            } else {
                                getBtnPaRefresh()?.text = getString(R.string.refresh)
                                getBtnPaRefresh()?.setEnabled(true)
                                getBtnPaAuto()?.setEnabled(true)
                            }
                        } else if (currentStep != STEP_FAIL_SOLVE_CANCEL && currentStep != STEP_FINISH_PA) {
                            solveTimer?.cancel()
                            currentStep = STEP_FAIL_SOLVE
                            switchStepPage()
                        }
                    }
                } else if (plateSolveEvent.state == "solving") {
                    detectedStars = plateSolveEvent.starNumber ?: 0
                }
            }

            "CameraStateChange" -> {//stateChange
                // This works like a device removal, except that in STEP_PA it does not ask to
                // reconnect the main camera.
                ThreadUtils.runOnUiThread {
                    Handler().postDelayed({
                        if (ASIService.isMainCameraOpened().lastPostValue != true) {
                            stopPATask()
                            when (currentStep) {
                                STEP_PA -> {
                                    getTvPaLog()?.text = getString(R.string.pa_refresh_tip_shooting_fail)
                                    getBtnPaRefresh()?.text = getString(R.string.refresh)
                                    getBtnPaRefresh()?.setEnabled(true)
                                    getBtnPaAuto()?.setEnabled(true)
                                    getBtnPaAuto()?.isChecked = false
                                }
                                STEP_FINISH_PA -> {
                                }
                                STEP_EXP_ING -> {
                                    currentStep = STEP_FAIL_EXP
                                    switchStepPage()
                                }

                            }
                        }
                    }, 1000)
                }

            }
            "3PPA" -> {
                // The raw JSON is read directly. optInt yields 0 when state_code is missing.
                val obj = JSONObject(json)
                val code = obj.optInt("state_code")
                PA3P_INDEX = code
                // Both delay codes share STEP_DELAY. PA3P_CALC3 enters STEP_PA, and PA3P_CALC4
                // carries the final error.
                if (code == PA3P_DELAY1 || code == PA3P_DELAY2) {
                    currentStep = STEP_DELAY
                    switchStepPage()
                } else if (code == PA3P_CALC3) {
                    currentStep = STEP_PA
                    switchStepPage()
                } else if (code == PA3P_CALC4) {
                    val err = obj.optJSONObject("pa_error")
                    if (err != null) {
                        // optDouble yields NaN for a missing field, and a NaN then carries into
                        // the total.
                        val az = err.optDouble("x_arcsec")
                        val alt = err.optDouble("y_arcsec")
                        fianl_dist_x = az
                        fianl_dist_y = alt
                        // The total error combines the two axes. For example, 30 and 40 arcsec
                        // give 50 arcsec.
                        fianl_dist_arcsec = hypot(az, alt)

                        refreshFinalResult(true)
                        addStateIn3Pa(getString(R.string.pa_refresh_tip_success))
                    } else {
                        // Without pa_error the final result is not refreshed and the step is left
                        // as it was.
                        ToastUtil.showToast("PA Err: Json not expected")
                    }

                }
            }
        }
    }

    private var STEP_PREPARE: Int
    private val STEP_DELAY: Int
    private val STEP_EXP_ING: Int
    private val STEP_SOLVE_ING: Int
    private val STEP_SOLVED_SUCCESS_WAIT_ROTATING: Int
    private val STEP_AUTO_MOUNT_ROTATING: Int
    private val STEP_PA: Int
    private val STEP_FINISH_PA: Int
    private val STEP_FAIL_EXP: Int
    private val STEP_FAIL_SOLVE: Int
    private val STEP_FAIL_ILLEGAL: Int
    private val STEP_FAIL_SOLVE_CANCEL: Int
}
