/*
 * Posts the guider minimum-move value to ASIService.guiderMinMove only when the reply's code is 0;
 * failures and other codes leave the earlier value in place.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class MinMoveCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {

    }

    override fun onSuccess(json: String?) {
        json?.let {
            val jb = JSONObject(json)
            // A missing code reads as 0 and counts as success.
            val code = jb.optInt("code")
            if (code == 0) {
                jb.optDouble("result").apply {
                    ASIService.guiderMinMove.postValue(this)
                }
            }
        }
    }
}
