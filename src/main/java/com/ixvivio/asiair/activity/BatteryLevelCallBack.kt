/*
 * Handles a battery reply by reading the value field of its result object and posting that string
 * on ASIService.mainCameraBattery.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class BatteryLevelCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        // A reply without a result object returns early, so the earlier battery value stays.
        val result = JSONObject(json).optJSONObject("result") ?: return
        val value = result.optString("value")
        ASIService.mainCameraBattery.postValue(value)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }

}
