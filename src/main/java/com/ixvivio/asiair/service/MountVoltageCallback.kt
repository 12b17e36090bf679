/*
 * Publishes the mount voltage to ASIService.mountVoltage: the integer voltage inside result when
 * code is 0, null for any other code, and null on failure, so the value is cleared.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class MountVoltageCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
        ASIService.mountVoltage.postValue(null)
    }

    override fun onSuccess(json: String?) {
        json?.let {
            val jb = JSONObject(json)
            val code = jb.optInt("code")
            if (code == 0) {
                val result = jb.optJSONObject("result")
                // A missing result object posts null, while a result without a voltage field posts
                // 0.
                ASIService.mountVoltage.postValue(result?.optInt("voltage"))
            } else {
                ASIService.mountVoltage.postValue(null)
            }
        }
    }
}
