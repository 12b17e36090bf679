/*
 * Handles the mount's move-rate reply. It posts the rate list and the current index through
 * ASIService, then, on the UI thread, writes the current rate into both speed labels and sets up
 * speedRange. With two or more rates, the bar gets one step per rate and a touch listener that
 * manages a 5-second timer, and ScopeMoveRateRangeListener forwards its changes. With one rate or
 * none, the bar is disabled and its listener removed.
 */
package com.ixvivio.asiair.fragment

import android.view.MotionEvent

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcScopeMoveRate
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class ScopeMoveRateCallBack(private val fragment: PreviewFragment) : RequestSimpleCallBack() {

    override fun onSuccess(json: String) {
        val bean = Gson().fromJson(json, JsonRpcScopeMoveRate::class.java)

        ASIService.mountSpeedList.postValue(bean.result.list)
        ASIService.mountSpeedIndex.postValue(bean.result.index)

        ThreadUtils.runOnUiThread {
            // getOrNull turns an index outside the list into an empty label instead of an
            // exception.
            fragment.scopeMoveRateTv?.text = bean.result.list.getOrNull(bean.result.index) ?: ""
            fragment.tvMcpMoveSpeed?.text = bean.result.list.getOrNull(bean.result.index) ?: ""

            if (bean.result.list.size > 1) {
                fragment.speedRange?.isEnabled = true
                // A range of 0 to size-1 maps each thumb position to a list index; for example, 4
                // rates give 0 to 3.
                fragment.speedRange?.setRange(0f, (bean.result.list.size - 1) * 1.0f)
                fragment.speedRange?.setProgress(bean.result.index * 1.0f)
                // The pattern "0" shows the indicator as a whole number.
                fragment.speedRange?.setIndicatorTextDecimalFormat("0")
                fragment.speedRange?.setTouchListener { event ->
                    when (event) {
                        // Pressing the bar cancels the timer left by the previous release, so
                        // McpSpeedClickActionB cannot run while the bar is being held.
                        MotionEvent.ACTION_DOWN -> {
                            // 取消上一次倒计时
                            fragment.speedRange?.let {
                                (it.dispose as? Disposable)?.dispose()
                            }
                            fragment.speedRange?.dispose = null
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            fragment.speedRange?.apply {
                                // Five seconds after release, McpSpeedClickActionB runs;
                                // bindUntilEvent ends the timer if the fragment is destroyed
                                // first.
                                dispose = Observable.just(1)
                                    .delay(5, TimeUnit.SECONDS)
                                    .compose(
                                        fragment.rxLifecycleProvider.bindUntilEvent<Int>(
                                            Lifecycle.Event.ON_DESTROY
                                        )
                                    )
                                    .subscribe(McpSpeedClickActionB(fragment))
                            }
                        }
                    }
                }
                fragment.speedRange?.setOnRangeChangedListener(
                    ScopeMoveRateRangeListener(
                        fragment,
                        bean.result
                    )
                )
            } else {
                fragment.speedRange?.isEnabled = false
                fragment.speedRange?.setRange(0f, 1f)
                fragment.speedRange?.setProgress(0f)
                // Removing the listener stops an earlier ScopeMoveRateRangeListener from sending
                // rates from an old list.
                fragment.speedRange?.setOnRangeChangedListener(null)
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {}
}
