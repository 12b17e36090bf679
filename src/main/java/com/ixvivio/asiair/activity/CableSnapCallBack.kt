/*
 * Reads the value field of a cable-snap reply's result object and posts it as a Boolean on
 * ASIService.mainCameraCableSnap.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class CableSnapCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val result = JSONObject(json).optJSONObject("result") ?: return
        val value = result.optString("value")
        // Only the exact string "1" gives true; any other value gives false.
        ASIService.mainCameraCableSnap.postValue(value == "1")
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }

}
