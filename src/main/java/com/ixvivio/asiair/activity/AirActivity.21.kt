package com.ixvivio.asiair.activity

import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.WheelCalibrateEvent
import com.ixvivio.asiair.model.api.jsonbean.StateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    internal var mBinder: ASIService.AirBinder? = null

    internal lateinit var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>

    private var calibratingDialog: CustomDialog?= null

    private var calibrateWheelDisposable : Disposable? = null

    private val TAG: String = ""


    private fun dismissCalibratingDialog(){
        if (calibratingDialog != null && calibratingDialog?.isShowing!!) {
            calibratingDialog?.dismiss()
        }
    }

    // Closes the calibrating dialog if calibration has not finished after 120 seconds
    private fun startCalibrateWheelTimer(){
        // Restarting resets the 120 second window instead of leaving an earlier timer running.
        calibrateWheelDisposable?.dispose()
        // The timer is also dropped on ON_DESTROY, so it never dismisses a dialog after the
        // activity is gone.
        calibrateWheelDisposable = Observable.timer(120, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                dismissCalibratingDialog()
            }, {
                it.printStackTrace()
            })
    }

    private fun stopCalibrateWheelTimer(){
        if (calibrateWheelDisposable != null && ! calibrateWheelDisposable?.isDisposed!!){
            calibrateWheelDisposable?.dispose()
        }
    }

    private fun parseWheelCalibrateRpc(json:String){
        val type = object : TypeReference<BaseResponse<StateBean>>() {}.type
        val stateBeanResponse : BaseResponse<StateBean> = JSON.parseObject(json, type)

        val str = stateBeanResponse.result.state
        // "moving" and any unknown state leave the dialog as it is.
        when (str) {
            "calibrating" -> showCalibratingDialog()
            "moving" -> {

            }
            "idle" -> {
                dismissCalibratingDialog()
            }
            "close" -> {
                dismissCalibratingDialog()
            }
            "error" -> {
                // An error without a code returns at once and leaves the dialog open until another
                // state or the 120 second timer closes it.
                val code = stateBeanResponse.result.code ?: return
                var content=""
                // Codes other than 276 and 277 leave content empty, so the dialog is only
                // dismissed and no tip is shown.
                when(code){
                    276 -> {
                        content = getString(R.string.setting_wheel_calibration_fail_276)
                    }
                    277 -> {
                        content = getString(R.string.setting_wheel_calibration_fail_277)
                    }
                }
                // The tip is shown only while the calibrating dialog is still open, so this check
                // must run before the dismissal below, or no failure tip would ever appear.
                if (content != "" && calibratingDialog != null && calibratingDialog?.isShowing!!) {
                    val title = getString(R.string.setting_wheel_calibration_fail_title)
                    showTipDialog(title, content)
                }
                dismissCalibratingDialog()
            }
        }

    }

    internal fun parseWheelCalibrateEvent(json:String){
        LogUtil.d(TAG, "校准滤镜轮: $json")
        val spinEvent = JSON.parseObject(json, WheelCalibrateEvent::class.java)

        when (spinEvent.state) {
            "start" -> {

            }
            "fail" -> {
                // Unlike the RPC error path, this dismisses first and shows the tip whether or not
                // the dialog was open.
                dismissCalibratingDialog()
                var content = ""
                when(spinEvent.code){
                    276 -> {
                        content = getString(R.string.setting_wheel_calibration_fail_276)
                    }
                    277 -> {
                        content = getString(R.string.setting_wheel_calibration_fail_277)
                    }
                }
                if (content != "") {
                    val  title = getString(R.string.setting_wheel_calibration_fail_title)
                    showTipDialog(title, content)
                }
            }
            "complete" -> {
                dismissCalibratingDialog()
                ToastUtil.showToast(R.string.setting_wheel_calibration_success)
                // Asks for the wheel state again once calibration has completed.
                mBinder?.getWheelState()
            }
        }
    }

}
