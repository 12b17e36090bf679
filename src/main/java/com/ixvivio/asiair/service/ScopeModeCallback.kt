/*
 * Posts the reply's result string to ASIService.mountMode. A missing result is still posted, as
 * optString's default value, and failures or a null reply post nothing.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class ScopeModeCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
    }

    override fun onSuccess(json: String?) {
        json?.let {
            val jb = JSONObject(json)
            jb.optString("result").apply {
                ASIService.mountMode.postValue(this)
            }
        }
    }
}
