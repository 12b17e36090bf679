/*
 * Callback for a stop-park request that ignores success and, unless the error code is 1, toasts
 * the error field parsed from the failure message as JSON.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

import org.json.JSONObject

class StopParkCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
    }

    override fun onFail(errCode: Int, errMsg: String) {
        if (errCode == 1) {
            return
        }
        val jsonObject = JSONObject(errMsg)
        val error = jsonObject.optString("error")
        ToastUtil.showToast(error)
    }
}
