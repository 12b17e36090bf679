/*
 * Posts the boolean result of a reply to ASIService.highLoadMode; a null reply or a failure posts
 * nothing.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class HighLoadModeCallback : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        json?.let {
            // Malformed JSON is caught and printed, so nothing is posted and the exception does
            // not leave this method.
            try {
                val jb = JSONObject(json)
                // A missing result reads as false.
                val result = jb.optBoolean("result")
                ASIService.highLoadMode.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
