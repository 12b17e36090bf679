/*
 * Publishes the mount guide rate to ASIService.mountGuideRate. A failure posts null, so the value
 * is cleared, and a non-null reply posts the double found under result.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class GuideRateCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
        ASIService.mountGuideRate.postValue(null)
    }

    override fun onSuccess(json: String?) {
        json?.let {
            val jb = JSONObject(json)
            // optDouble gives NaN when result is missing or not numeric, and that NaN is posted as
            // is.
            val rate = jb.optDouble("result")
            ASIService.mountGuideRate.postValue(rate)
        }
    }
}
