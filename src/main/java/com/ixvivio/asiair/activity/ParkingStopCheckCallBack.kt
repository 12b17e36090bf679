/*
 * Handles each scope_is_moving poll reply: once the result text contains none, it dismisses the
 * parking dialog on the UI thread; failures toast the error field of the reply JSON.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

import org.json.JSONObject

class ParkingStopCheckCallBack(private val activity: AirActivity) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        val jsonObject = JSONObject(json)
        val result = jsonObject.optString("result")
        // Substring match, so any result containing none counts as stopped.
        if (result.contains("none")) {
            ThreadUtils.runOnUiThread {
                activity.parkingDialog?.dismiss()
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {
        val jsonObject = JSONObject(errMsg)
        ToastUtil.showToast(jsonObject.optString("error"))
    }
}
