/*
 * Handles the RPC reply that carries the exposure length and restarts the fragment's exposure
 * countdown with it. Errors and close events are ignored.
 */
package com.ixvivio.asiair.fragment

import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcControlValue
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.LogUtil

internal class RequestCallBackListener(private val fragment: AutoRunInPreviewFragment) :
    RequestCallBack {
    override fun onRPC(command: String, message: String) {
        val gsonValue = Gson().fromJson(message, JsonRpcControlValue::class.java)
        // A null value starts no countdown.
        gsonValue.result.value?.let {
            //微秒转换为秒
            val longExposureTime = it / 1000.0 / 1000.0
            LogUtil.f("DHY__", "3、获取到曝光时长，恢复倒计时")

            fragment.startExpCountDown(longExposureTime)
        }
    }

    override fun onError(command: String, message: String) {}

    override fun onClosed() {}

}
