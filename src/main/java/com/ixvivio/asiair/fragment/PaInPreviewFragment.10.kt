package com.ixvivio.asiair.fragment

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import java.util.Timer
import org.json.JSONObject

class PaInPreviewFragment : BaseFragment() {
    private var INDEX_OF_CURRENT_EXP: Int = 0
    private var STEP_PREPARE: Int = 0
    private var CURRENT_STEP: Int = 0

    private var finalPaTimer: Timer? = null
    private var solveTimer: Timer? = null
    private var gifTimer: Timer? = null

    private var fianl_dist_arcsec = 0.0
    private var fianl_dist_x = 0.0
    private var fianl_dist_y = 0.0
    private var countSec = 0

    var mBinder: ASIService.AirBinder? = null
    var MANUAL_MOUNT_ONLY: Boolean = false

    var currentExp: Double = 0.0
    private var expTimer: Timer? = null
    private fun startPATask() {
        // In 3-point mode, the existing images, step page and exposure are kept, so a running
        // alignment can resume. Otherwise old images are cleared and the flow restarts from the
        // prepare step.
        val in3PPA = isIn3PPA()
        if (!in3PPA) {
            rmPolarAlignImageQuietly()
        }

        // Parent state is set before startPolarAlign so the parent already sees a running "pa"
        // session, the same string as TYPE.
        myParentFragment?.apply {
            isRunning = true
            pageMode = "pa"
        }
        startPolarAlign()

        if (in3PPA) {
            menuCheckBoxPa?.isEnabled = false
            getStartCheckBox()?.setImageLevel(2)
            disableExp()
        } else {
            CURRENT_STEP = STEP_PREPARE
            switchStepPage()
        }

        if (!in3PPA) {
            startExposureSafely()
        }
        startPaTimer()

        // Analytics is wrapped so that a reporting failure can never abort an alignment that has
        // already started.
        try {
            val aParam = HashMap<String, Any>()
            // A null is3pa value counts as 2-point mode. Each mode reports its own exposure key,
            // with an "s" unit appended.
            if (ASIService.is3pa().lastPostValue == true) {
                aParam["PA_Mode"] = "全天区"
                aParam["PA_3Point_EXP"] = String.format("%ss", Utils.formatDouble(currentExp))
            } else {
                aParam["PA_Mode"] = "北天"
                aParam["PA_2Point_EXP"] = String.format("%ss", Utils.formatDouble(currentExp))
            }
            MobclickAgent.onEventObject(activity, "PA_Start", aParam)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startPaTimer() {
        ThreadUtils.runOnUiThread {
            getIvPaTimer1()?.visibility = View.VISIBLE
            getTvPaTimer1()?.visibility = View.VISIBLE

            // The previous timer is cancelled first so only one FinalPaTimerTask ticks. The task
            // first runs at once and then every second.
            finalPaTimer?.cancel()
            finalPaTimer = Timer()
            finalPaTimer?.schedule(FinalPaTimerTask(this), 0, 1000)
        }
    }

    private fun stopPA() {
        stopPolarAlign()
        stopPATask()
        CURRENT_STEP = STEP_PREPARE
        switchStepPage()
        myParentFragment?.apply {
            isRunning = false
        }
        // Reports the elapsed countSec and the last known alt, az and total errors, which stay 0.0
        // if no result has arrived.
        try {
            if (ASIService.is3pa().lastPostValue == true) {
                val aParam = HashMap<String, Any>()
                aParam["PA_3Point_Stop_Time"] = "${countSec}s"
                aParam["PA_3Point_Stop_AltError"] = fianl_dist_x
                aParam["PA_3Point_Stop_AzError"] = fianl_dist_y
                aParam["PA_3Point_Stop_TolError"] = fianl_dist_arcsec
                MobclickAgent.onEventObject(activity, "PA_3Point_Stop", aParam)
            } else {
                val aParam = HashMap<String, Any>()
                aParam["PA_2Point_Stop_Time"] = "${countSec}s"
                aParam["PA_2Point_Stop_AltError"] = fianl_dist_x
                aParam["PA_2Point_Stop_AzError"] = fianl_dist_y
                aParam["PA_2Point_Stop_TolError"] = fianl_dist_arcsec
                MobclickAgent.onEventObject(activity, "PA_2Point_Stop", aParam)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopPATask() {
        enableExp()
        gifTimer?.cancel()
        expTimer?.cancel()
        solveTimer?.cancel()
        mBinder?.sendMainCmd("stop_solve")
        mBinder?.sendMainCmd("stop_exposure")
        getMainExpState()?.text = ""

        // A null mount state counts as closed, so scope_move is not sent.
        if (ASIService.isMountOpened().lastPostValue as Boolean? == true) {
            mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    // Error codes not listed show no toast. 315 and 318 share one message.
                    val errorCode = JSONObject(errMsg).optInt("code")
                    // The toast is posted to the UI thread because the callback thread is not
                    // guaranteed to be it.
                    ThreadUtils.runOnUiThread {
                        when (errorCode) {
                            254 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_opt))
                            }

                            315 -> {
                                ToastUtil.showToast(getString(R.string.pa_dialog_mount_ooc_title))
                            }

                            318 -> {
                                ToastUtil.showToast(getString(R.string.pa_dialog_mount_ooc_title))
                            }

                            500 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_get_coord))
                            }

                            501 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_goto))
                            }

                            502 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_sync))
                            }

                            503 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_set_pierside_failed))
                            }
                        }
                    }
                }
            }, "scope_move", "none")
        }
    }

    private fun markMountState() {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // On failure the mount-move flag is left unchanged.
                setMountMoveOk(true)
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "scope_move_left_by_angle", "manual")
    }

    private fun rmPolarAlignImageQuietly() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // The exposure index is reset only after the server confirms removal. On failure
                // it keeps its old value.
                INDEX_OF_CURRENT_EXP = 0
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "rm_polar_align_image")
    }

    companion object {
        val TYPE: String = "pa"
        val FRAG_TAG: String = PaInPreviewFragment::class.java.simpleName
    }
}
