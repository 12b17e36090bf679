package com.ixvivio.asiair.fragment

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.view.widget.DialogUtils
import org.json.JSONObject
import kotlin.math.hypot

class PaInPreviewFragment : BaseFragment() {
    var CURRENT_STEP: Int
    private val STEP_MANUAL_MOUNT_ROTATING: Int
    val STEP_FAIL_EXP: Int
    private var jsonCount = 0
    var fianl_dist_x = 0.0
    var fianl_dist_y = 0.0
    var fianl_dist_arcsec = 0.0
    private var hasInterruptTagInPA:Boolean = false
    var mBinder: ASIService.AirBinder? = null
    var IF_SUCCESS_LAST_TIME = false
    //cancel the auto refresh and keep the button disable
    private fun cancelAutoRefreshInPA() {
        LogUtil.f("DHY__", "cancelAutoRefreshInPA: hasInterruptTagInPA = true")
        // Refresh stays disabled until clearInterrupt enables it again.
        hasInterruptTagInPA = true
        btnPaRefresh?.isEnabled = false

    }
  fun  clearInterrupt(){

      // This touches views, so it is posted to the UI thread, and callers may run on any thread.
      ThreadUtils.runOnUiThread {
          stopPATask()
          LogUtil.f("DHY__", "cancelAutoRefreshInPA: hasInterruptTagInPA = false")
          hasInterruptTagInPA = false
          tvPaLog?.text = getString(R.string.pa_refresh_tip_cancel)
          btnPaRefresh?.text = getString(R.string.refresh)
          btnPaRefresh?.isEnabled = true
          btnPaAuto?.isEnabled = true
      }

    }

    fun startRefreshPaInPart3() {
        // In auto mode the loop drives itself, so refresh stays disabled. In manual mode the
        // button becomes cancel, and the auto toggle is locked until the round ends.
        if (btnPaAuto != null && btnPaAuto!!.isChecked) {
            btnPaRefresh?.text = getString(R.string.refresh)
            btnPaRefresh?.isEnabled = false
        } else {
            btnPaRefresh?.text = getString(R.string.common_cancel)
            btnPaRefresh?.isEnabled = true
            btnPaAuto?.isEnabled = false
        }
        if (isIn3PPA()) {
            startPolarAlign(true)
        } else {
            // 通知服务：立即执行拍照
            Log.d("DHY__", "PA_1：拍照:CMD_START_EXPOSURE")
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    // A reply that arrives after the step moved to prepare or finish must not
                    // restart the countdown.
                    if (CURRENT_STEP != STEP_PREPARE && CURRENT_STEP != STEP_FINISH_PA) {
                        Log.d("DHY__", "PA_2：曝光倒计时:expTimer.start()")
                        ThreadUtils.runOnUiThread {
                            disableExp()
                            // The re-shooting text is shown only in auto mode, and only after the
                            // previous round did not succeed.
                            tvPaLog?.text = getString(if (btnPaAuto?.isChecked == true && !IF_SUCCESS_LAST_TIME) R.string.pa_title_re_shooting else R.string.pa_title_shooting)
                            startExpCountDownInPA()
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ThreadUtils.runOnUiThread {
                        tvPaLog?.text = getString(R.string.pa_refresh_tip_shooting_fail)
                        if (btnPaAuto != null && btnPaAuto!!.isChecked) {
                            // In auto mode a failed shot is retried straight away, with no delay
                            // and no retry limit.
                            startRefreshPaInPart3()
                        } else {
                            btnPaRefresh?.text = getString(R.string.refresh)
                            btnPaRefresh?.isEnabled = true
                            btnPaAuto?.isEnabled = true
                        }
                    }
                }
            }, "start_exposure", "light", false)
        }
    }

    fun askIfAutoMount() {
        DialogUtils.getInstance()?.showTwoBtnDialog("askIfAutoMount", requireActivity(),
            getString(R.string.pa_dialog_mount_ooc_title), getString(R.string.pa_dialog_mount_ooc_content),
            getString(R.string.skip), getString(R.string.connect),
            {
                CURRENT_STEP = STEP_MANUAL_MOUNT_ROTATING
                switchStepPage()
            }, {
                btnPaOpt?.let {(mActivity as AirActivity?)?.openMountSetting(it)}
            })
    }

    private fun askIfConnectMainCamera() {
        DialogUtils.getInstance()?.showTwoBtnDialog("askIfConnectMainCamera", requireActivity(), getString(R.string.hint), getString(R.string.pa_msg_shooting_error), getString(R.string.skip), getString(R.string.connect), null, {
            btnPaOpt?.let {(mActivity as AirActivity?)?.openMainCameraSetting(it)}
        })
    }

    private fun refreshPolarAxis() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // getJSONObject throws if "result" is missing. A missing distance field comes back
                // as NaN, and NaN fails every comparison, so both arrows stay disabled and the
                // finish button stays hidden.
                val jObj = JSONObject(json).getJSONObject("result")
                jObj.optDouble("dist_arcsec")
                val x = jObj.optDouble("dist_x_arcsec")
                val y = jObj.optDouble("dist_y_arcsec")
                val isSuccess = jObj.optBoolean("success")
                fianl_dist_x = x
                fianl_dist_y = y
                // The total is recomputed from the two components, and the server's dist_arcsec is
                // ignored. For example, x = 180 and y = 240 give 300 arcsec.
                fianl_dist_arcsec = hypot(fianl_dist_x, fianl_dist_y)
                refreshFinalResult(isSuccess)
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ThreadUtils.runOnUiThread {
                    tvPaLog?.text = getString(R.string.pa_refresh_tip_fail)
                    if (btnPaAuto != null && btnPaAuto!!.isChecked) {
                        startRefreshPaInPart3()
                    } else {
                        btnPaRefresh?.text = getString(R.string.refresh)
                        btnPaRefresh?.isEnabled = true
                        btnPaAuto?.isEnabled = true
                    }
                }
            }
        }, "get_polar_axis")
    }

    fun getJsonCount(): Int {
        return jsonCount
    }

    fun setJsonCount(jsonCount: Int) {
        this.jsonCount = jsonCount
    }

    fun refreshFinalResult(isSuccess: Boolean) {
        ThreadUtils.runOnUiThread {
            ivPaArrowAlt?.visibility = View.VISIBLE
            ivPaArrowAz?.visibility = View.VISIBLE
            tvResultTot?.text = transformDouble2Arcsec(fianl_dist_arcsec, false)
            tvRedressAlt?.text = transformDouble2Arcsec(fianl_dist_y, false)
            // The enabled state of each arrow carries the sign of its axis error: it is enabled
            // only for negative values.
            ivPaArrowAlt?.isEnabled = fianl_dist_y < 0.0
            tvRedressAz?.text = transformDouble2Arcsec(fianl_dist_x, false)
            ivPaArrowAz?.isEnabled = fianl_dist_x < 0.0
            rlRedress?.let {
                ObjectAnimator.ofFloat(it, "alpha", 1f, 0f, 1f).setDuration(1000).start()
            }
            tvResultTot?.let {
                ObjectAnimator.ofFloat(it, "alpha", 1f, 0f, 1f).setDuration(1000).start()
            }
            tvPaLog?.text = getString(if (isSuccess) R.string.pa_refresh_tip_success else R.string.pa_refresh_tip_fail)
            indicatorExecute(fianl_dist_x, fianl_dist_y, fianl_dist_arcsec)
            // Dividing by 60 turns arcsec into arcmin. The finish button appears at 5 arcmin or
            // less, so 300 arcsec passes and 301 does not.
            if (fianl_dist_arcsec / 60 <= 5.00) {
                ivPaLevelFace?.setImageLevel(1)
                btnPaFinish?.visibility = View.VISIBLE
                tvMovingTip?.visibility = View.GONE
            } else {
                ivPaLevelFace?.setImageLevel(0)
                btnPaFinish?.visibility = View.GONE
                tvMovingTip?.visibility = View.VISIBLE
            }
            // In auto mode every result starts the next round at once, so the loop runs until the
            // auto toggle is unchecked.
            if (btnPaAuto != null && btnPaAuto!!.isChecked) {
                startRefreshPaInPart3()

            } else {
                btnPaRefresh?.text = getString(R.string.refresh)
                btnPaRefresh?.isEnabled = true
                btnPaAuto?.isEnabled = true

            }
        }
    }

    fun startExposureSafely() {
        // A null value counts as closed, so an unknown camera state goes to the failed-exposure
        // step.
        if (ASIService.isMainCameraOpened().lastPostValue != true) {
            ThreadUtils.runOnUiThread {
                CURRENT_STEP = STEP_FAIL_EXP
                switchStepPage()
            }
        } else {
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    ThreadUtils.runOnUiThread {
                        CURRENT_STEP = STEP_EXP_ING
                        switchStepPage()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    try {
                        // error code 206 still moves on to the exposing step
                        if (JSONObject(errMsg).optInt("code") == 206) {
                            ThreadUtils.runOnUiThread {
                                CURRENT_STEP = STEP_EXP_ING
                                switchStepPage()
                            }
                        } else {
                            ThreadUtils.runOnUiThread {
                                CURRENT_STEP = STEP_FAIL_EXP
                                switchStepPage()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, "start_exposure", "light", false)
        }
    }

}
