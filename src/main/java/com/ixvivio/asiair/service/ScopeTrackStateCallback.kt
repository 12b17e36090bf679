/*
 * Posts the reply's boolean result to ASIService.isMountTracking. A missing result posts false, so
 * tracking reads as off, and failures post nothing.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class ScopeTrackStateCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
    }

    override fun onSuccess(json: String?) {
        json?.let {
            val jb = JSONObject(json)
            jb.optBoolean("result").apply {
                ASIService.isMountTracking.postValue(this)
            }
        }
    }
}
