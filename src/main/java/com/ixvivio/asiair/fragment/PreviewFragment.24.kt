package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.JsonUtils
import com.ixvivio.asiair.util.LogUtil
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Timer
import java.util.TimerTask

// This file shows one part of the PreviewFragment class: the handling of the
// auto-goto, plate-solve and exposure events and the status texts and timers they drive.
// Members used here but declared in other parts:
//   private fun getSingleImgFocus()
//   fun setACStepMsg(s: String, z: Boolean = false)
//   private fun setIconState(isBusy1: Boolean, isBusy2: Boolean)
//   private fun checkAngle()
class PreviewFragment : BaseFragment() {
    private val TAG = this::class.java.simpleName

    private var pageMode = "preview"

    private var gotoingDialog: CustomDialog? = null

    private var auto_solveTimer: Timer? = null //解析计时器
    private var auto_expTimer: Timer? = null //曝光计时器
    private var auto_finishTimer: Timer? = null //最后计时器
    private var auto_last_solve_success = false
    private var tempGoToCompleteWithoutDialogDismiss = false //标记GOTO完成后不自动关闭中心窗口

    private var auto_btnCancel: TextView? = null //取消，关闭按钮
    private var auto_llRetry: LinearLayout? = null //重试按钮
    private var auto_llFinish: LinearLayout? = null //完成按钮
    var auto_tvFinish: TextView? = null
    private var auto_tvStepLog: TextView? = null //详细步骤
    private var auto_tvStepMsg: TextView? = null //步骤信息
    var auto_tvStepLogTime: TextView? = null
    private var auto_caaInAcLayout: LinearLayout? = null

    private var iv_step_finish_2: ImageView? = null //寻星完成勾

    var count = 0

    /**
     * Handles one auto-goto, plate-solve or exposure event. It does nothing unless the goto dialog
     * exists and is showing, and it logs and drops malformed JSON, so events arriving after the
     * dialog closes change no views.
     */
    private fun parseAutoGoToEvent(json: String) {
        if (gotoingDialog == null) {
            return
        }
        if (gotoingDialog != null && !gotoingDialog!!.isShowing) {
            return
        }
        if (!JsonUtils.isGoodJson(json)) {
            LogUtil.e(TAG, "错误的json格式:$json")
            return
        }
        // The log colour goes back to normal on every event, because an AutoGoto "fail" turns it
        // red and that must not carry over into the next attempt.
        auto_tvStepLog?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        // The JSON is parsed twice: first as BaseEvent just to read the event name, then as the
        // concrete event type chosen by that name.
        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        when (baseEvent.event) {
            "AutoGoto" -> {
                val autoGotoEvent = Gson().fromJson(json, AutoGotoEvent::class.java)
                // Any AutoGoto event stops the exposure and solve counters, so their ticking
                // cannot keep overwriting the elapsed-time text after this step ends.
                if (auto_expTimer != null) {
                    auto_expTimer?.cancel()
                }
                if (auto_solveTimer != null) {
                    auto_solveTimer?.cancel()
                }
                auto_tvStepLogTime?.text = ""
                // Shows the step-2 tick by default; the "fail" branch replaces it with the fail
                // icon.
                iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_complete)
                when (autoGotoEvent.state) {
                    "complete" -> {
                        tempGoToCompleteWithoutDialogDismiss = true
                        // postValue is used so the flag can be set from any thread; observers see
                        // it later on the main thread.
                        ASIService.inAutoGoToProcess.postValue(false)
                        setIconState(false, false)
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_tvStepLogTime?.text = ""
                        if (auto_caaInAcLayout?.visibility == View.VISIBLE) {
                            setACStepMsg(getString(R.string.alert_goto_center_validate_center_succeed))
                        } else {
                            setACStepMsg(getString(R.string.ac_dialog_check_in_center))
                            auto_tvStepLog?.text = getString(R.string.alert_goto_center_validate_center_succeed)
                        }
                        auto_btnCancel?.visibility = View.GONE
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.VISIBLE
                        // In plan mode no image is fetched after the goto.
                        if (pageMode != "plan") {
                            LogUtil.d("图片下载", "Event(AutoGoto-complete) GoTo结束后下载图片")
                            getSingleImgFocus()
                        }
                        // Ticks every 1000 ms, starting at once. The countdown starts at 3, and on
                        // the fourth tick (about 3 s after scheduling) it drops below zero, which
                        // closes the dialog, checks the angle and resets the guider graph.
                        auto_finishTimer = Timer().apply {
                            schedule(object : TimerTask() {
                                var time = 3
                                override fun run() {
                                    // TimerTask.run executes on the timer's thread, so the label
                                    // update is posted to the UI thread.
                                    ThreadUtils.runOnUiThread {
                                        auto_tvFinish?.text = "${getString(R.string.finish)} (${time}s)"
                                    }
                                    time--
                                    if (time < 0) {
                                        gotoingDialog?.dismiss()
                                        checkAngle()
                                        val graphList = GuiderRaDec()
                                        // A new empty GuiderRaDec replaces the stored guider graph
                                        // and is posted to observers, which clears the plotted
                                        // data.
                                        ASIService.tempGuiderGraphList = graphList
                                        ASIService.guiderGraphLiveData.postValue(graphList)
                                    }
                                }
                            }, 0, 1000)
                        }
                    }
                    "fail" -> {
                        setIconState(false, false)
                        iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_fail)
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_tvStepLogTime?.text = ""
                        setACStepMsg(getString(R.string.ac_dialog_check_in_center))
                        auto_tvStepLog?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        // The failure code picks the log message. Code 272 leaves the current log
                        // text as it is, and any code not listed gets the generic failure text.
                        if (autoGotoEvent.code == 251) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_failed_solve)
                        } else if (autoGotoEvent.code == 238) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_failed_exp)
                        } else if (autoGotoEvent.code == 252) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_failed)
                        } else if (autoGotoEvent.code == 254) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_opt)
                        } else if (autoGotoEvent.code == 500) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_get_coord)
                        } else if (autoGotoEvent.code == 501) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_goto)
                        } else if (autoGotoEvent.code == 502) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_sync)
                        } else if (autoGotoEvent.code == 503) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_set_pierside_failed)
                        } else if (autoGotoEvent.code == 270) {
                            auto_tvStepLog?.text = getString(R.string.ac_below_horizon)
                        } else if (autoGotoEvent.code != 272) {
                            // code 272 keeps the current log text
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_failed)
                        }
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_llRetry?.visibility = View.VISIBLE
                        auto_llFinish?.visibility = View.GONE
                        // On failure the in-process flag is cleared only in plan mode, while
                        // "complete" clears it in every mode.
                        if (pageMode == "plan") {
                            ASIService.inAutoGoToProcess.postValue(false)
                        }
                    }
                    "start" -> {
                        setIconState(true, false)
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                    }
                    "working" -> {
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                        // This local shadows the count property. Only attempts 1 to 4 update the
                        // texts; any other count changes the buttons alone.
                        val count = autoGotoEvent.count
                        when (count) {
                            1 -> {
                                setIconState(true, false)
                                setACStepMsg("")
                                auto_tvStepLog?.text = ""
                            }
                            2 -> {
                                setIconState(false, true)
                                // The text for a retry depends on whether the previous plate solve
                                // succeeded, with red used for the failure wording.
                                if (auto_last_solve_success) {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_attempt_2))
                                } else {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_fail_attempt_2))
                                }
                                auto_tvStepLog?.text = ""
                            }
                            3 -> {
                                setIconState(false, true)
                                if (auto_last_solve_success) {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_attempt_3))
                                } else {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_fail_attempt_3))
                                }
                                auto_tvStepLog?.text = ""
                            }
                            4 -> {
                                setIconState(false, true)
                                if (auto_last_solve_success) {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_attempt_4))
                                } else {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_fail_attempt_4))
                                }
                                auto_tvStepLog?.text = ""
                            }
                        }
                    }
                }
            }
            "PlateSolve" -> {
                val plateSolveEvent = Gson().fromJson(json, PlateSolveEvent::class.java)
                // A plate-solve event ends the exposure stage, so the exposure counter is stopped.
                if (auto_expTimer != null) {
                    auto_expTimer?.cancel()
                }
                setIconState(false, true)
                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                setACStepMsg(getString(R.string.ac_dialog_check_in_center))
                when (plateSolveEvent.state) {
                    "start" -> {
                        if (auto_solveTimer != null) {
                            auto_solveTimer?.cancel()
                        }
                        auto_tvStepLog?.text = getString(R.string.ac_solving)
                        // The flag is set at the start of a solve and is only cleared by a
                        // plate-solve "fail". The "working" branch reads it to word the next
                        // attempt.
                        auto_last_solve_success = true
                        // Elapsed-solve counter showing 0s, 1s, 2s and so on. It is cancelled on
                        // solve "fail" or "complete", and by any Exposure or AutoGoto event.
                        auto_solveTimer = Timer().apply {
                            schedule(object : TimerTask() {
                                var timer = 0
                                override fun run() {
                                    ThreadUtils.runOnUiThread {
                                        auto_tvStepLogTime?.text = "${timer}s"
                                    }
                                    timer++
                                }
                            }, 0, 1000)
                        }
                    }
                    "solving" -> {
                        var str = getString(R.string.ac_solving)
                        // A missing star number counts as 0, and 0 leaves out the star-count line.
                        val starCount: Int = plateSolveEvent.starNumber ?: 0
                        if (starCount != 0) {
                            str += "\n" + String.format(
                                getString(R.string.ac_solving_with_star), starCount.toString()
                            )
                        }
                        auto_tvStepLog?.text = str
                    }
                    "fail" -> {
                        auto_last_solve_success = false
                        if (auto_solveTimer != null) {
                            auto_solveTimer?.cancel()
                        }
                    }
                    "complete" -> {
                        auto_last_solve_success = true
                        if (auto_solveTimer != null) {
                            auto_solveTimer?.cancel()
                        }
                        auto_tvStepLog?.text = ""
                        auto_tvStepLogTime?.text = ""
                    }
                }
            }
            "Exposure" -> {
                val exposureEvent = Gson().fromJson(json, ExposureEvent::class.java)
                // Every Exposure event cancels the running exposure counter first, so
                // "downloading" stops it and a new "start" does not leave an earlier counter
                // running.
                if (auto_expTimer != null) {
                    auto_expTimer?.cancel()
                }
                if (auto_solveTimer != null) {
                    auto_solveTimer?.cancel()
                }
                setIconState(false, true)
                setACStepMsg(getString(R.string.ac_dialog_check_in_center))
                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                // A missing expUs gives 0.
                val exp_us: Int = exposureEvent.expUs?.toInt() ?: 0
                when (exposureEvent.state) {
                    "downloading" -> {
                        auto_tvStepLog?.text = getString(R.string.ac_downloading)
                        auto_tvStepLogTime?.text = ""
                    }
                    "start" -> {
                        auto_tvStepLog?.text = getString(R.string.ac_shooting)
                        auto_expTimer = Timer().apply {
                            // Starts immediately and repeats every 1000 ms until the next
                            // Exposure, PlateSolve or AutoGoto event cancels it.
                            schedule(ExposureTimerTask(exp_us, this@PreviewFragment), 0, 1000)
                        }
                    }
                }
            }
        }
    }

}
