/*
 * Reads result.value from a successful reply and posts whether it equals "1" as the main camera's
 * save-to-camera flag. Failures are ignored.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONObject

internal class Save2CameraCallback : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        val obj = JSONObject(json)
        // Without a "result" object nothing is posted, so the flag keeps its last value.
        val result = obj.optJSONObject("result") ?: return
        val value = result.optString("value")
        ASIService.mainCameraSave2Camera.postValue(value == "1")
    }

    override fun onFail(errCode: Int, errMsg: String?) {}
}
