package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class PreviewFragment : BaseFragment() {

    private var eastDisposable: Disposable? = null
    private var westDisposable: Disposable? = null
    private var southDisposable: Disposable? = null
    private var northDisposable: Disposable? = null
    
    var mBinder: ASIService.AirBinder? = null
    private var lastImage: AirImage? = null

    private var cameraImageView: AirSubsamplingScaleImageView? = null

    /**
     * False when the view has not been set.
     */
    fun imageIsReady() = cameraImageView?.isReady == true

    fun clearImage() {
        // The view is recycled before it is invalidated. postInvalidate can be called from any
        // thread.
        cameraImageView?.recycle()
        cameraImageView?.postInvalidate()
        lastImage = null
    }

    var pageMode: String? = null

    /**
     * 更新airPage模式
     * @param page String? rtmp
     */
    private fun updateAirPageMode(page: String?) {
        // In "rtmp" mode any still image is dropped from the view.
        if (page == "rtmp") {
            clearImage()
        }

        getBtnFcpAf()?.setImageResource(if (page == "rtmp") R.drawable.ic_fcp_af_disable else R.drawable.ic_fcp_af)

        this.pageMode = page
        ASIService.pageModel.postValue(pageMode)
        mBinder?.sendMainCmd(object : RequestSimpleCallBack(){
            override fun onSuccess(json: String?) {
                val result = JSONObject(json).optJSONObject("result")
                result?.let {
                    // optInt gives 0 when a field is absent, so a reply without exposure or bin
                    // stores zeros.
                    val exposure = it.optInt("exposure")
                    val bin = it.optInt("bin")
                    Constants.currentCamera.currentExpInUs = exposure
                    Constants.currentCamera.currentBin = bin
                    ASIService.mainCamera.postValue(Constants.currentCamera)
                    // The exposure comes in microseconds and is shown in seconds, e.g. 2000000
                    // becomes 2.0.
                    setCurrentExp(exposure.toDouble() / 1000 / 1000)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }

        }, "get_camera_exp_and_bin")
        mBinder?.getMainGain()
        // Red and blue are fetched only in "rtmp" mode.
        if (pageMode == "rtmp") {
            mBinder?.getMainRed()
            mBinder?.getMainBlue()
        }
    }

    private fun defineMoveObservable(runTimeSec: Int, direct: String): Disposable {
        // The interval period is one second shorter than each move's duration, so the next move (3
        // s with a 2 s period) is sent before the previous one runs out and the mount keeps moving
        // while the button is held. The first tick also waits a full period.
        return Observable.interval(runTimeSec - 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                keepMountMoving(direct, runTimeSec)
            }, Consumer<Throwable> {
                it.printStackTrace()
            })
    }

    private fun setScopeMoveBtn(btn: View?, direct: String) {
        btn?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtil.f("View", "setScopeMoveBtn ===> $direct 被触发，event=$event")
                    // Sent at once because the repeating observable's first tick only comes after
                    // its initial delay.
                    keepMountMoving(direct, 3)
                    when (btn.id) {
                        R.id.scope_move_west -> {
                            getScopeMoveWest()?.setImageResource(R.drawable.ic_mcp_left_selected)
                            // Each direction keeps its own subscription so that releasing one
                            // button cancels only that direction's repeats.
                            westDisposable = defineMoveObservable(3, direct)
                        }
                        R.id.scope_move_north -> {
                            getScopeMoveNorth()?.setImageResource(R.drawable.ic_mcp_up_selected)
                            northDisposable = defineMoveObservable(3, direct)
                        }
                        R.id.scope_move_south -> {
                            getScopeMoveSouth()?.setImageResource(R.drawable.ic_mcp_down_selected)
                            southDisposable = defineMoveObservable(3, direct)
                        }
                        R.id.scope_move_east -> {
                            getScopeMoveEast()?.setImageResource(R.drawable.ic_mcp_right_selected)
                            eastDisposable = defineMoveObservable(3, direct)
                        }
                    }
                    // Vibrates only on press; release gives no haptic feedback.
                    VibrateUtils.vibrate(100)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    LogUtil.f("View", "setScopeMoveBtn ===> $direct 被触发，event=$event")
                    when (btn.id) {
                        R.id.scope_move_west -> {
                            // The repeats are disposed before the stop is sent, so no queued tick
                            // can restart the move after the stop.
                            getScopeMoveWest()?.setImageResource(R.drawable.ic_mcp_left)
                            westDisposable?.dispose()
                        }
                        R.id.scope_move_north -> {
                            getScopeMoveNorth()?.setImageResource(R.drawable.ic_mcp_up)
                            northDisposable?.dispose()
                        }
                        R.id.scope_move_south -> {
                            getScopeMoveSouth()?.setImageResource(R.drawable.ic_mcp_down)
                            southDisposable?.dispose()
                        }
                        R.id.scope_move_east -> {
                            getScopeMoveEast()?.setImageResource(R.drawable.ic_mcp_right)
                            eastDisposable?.dispose()
                        }
                    }
                    // The stop command uses direction "none" and is sent on both release and
                    // cancel.
                    stopMountMoving()
                }
            }
            // Consuming the touch is what keeps ACTION_UP and ACTION_CANCEL coming to this
            // listener after ACTION_DOWN.
            true
        }
    }

    private fun keepMountMoving(direct: String, sec: Int) {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {

            }

            override fun onFail(errCode: Int, errMsg: String?) {
                // The error message is read as JSON carrying a numeric "code". Codes not listed
                // below show no toast.
                val code = JSONObject(errMsg).optInt("code")
                // Toasts go through the UI thread because they touch views and resources.
                ThreadUtils.runOnUiThread {
                    when (code) {
                        254 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_opt))
                        500 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_get_coord))
                        501 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_goto))
                        502 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_sync))
                        503 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_set_pierside_failed))
                        315, 318 -> ToastUtil.showToast(
                            getString(R.string.pa_dialog_mount_ooc_title)
                        )
                    }
                }
            }

        }, "scope_move", direct, sec)
    }

    private fun stopMountMoving() {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {

            }

            override fun onFail(errCode: Int, errMsg: String?) {
                val code = JSONObject(errMsg).optInt("code")
                ThreadUtils.runOnUiThread {
                    when (code) {
                        254 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_opt))
                        500 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_get_coord))
                        501 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_goto))
                        502 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_sync))
                        503 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_set_pierside_failed))
                        315, 318 -> ToastUtil.showToast(
                            getString(R.string.pa_dialog_mount_ooc_title)
                        )
                    }
                }
            }

        }, "scope_move", "none")
    }
}
