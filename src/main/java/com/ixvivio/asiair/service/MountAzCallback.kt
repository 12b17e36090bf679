/*
 * Reads the mount's azimuth and altitude from the reply's result array and posts them as a Pair to
 * ASIService.mountAz, but only when code is 0.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class MountAzCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {

    }

    override fun onSuccess(json: String?) {
        json?.let {
            val jb = JSONObject(json)
            val code = jb.optInt("code")
            if (code == 0) {
                val jsonArray = jb.optJSONArray("result")
                jsonArray?.apply {
                    // Element 0 is azimuth and element 1 is altitude; a missing element gives NaN,
                    // so a one-item array posts Pair(az, NaN).
                    val az = jsonArray.optDouble(0)
                    val al = jsonArray.optDouble(1)
                    ASIService.mountAz.postValue(Pair(az, al))
                }
            }
        }
    }
}
