/*
 * Parses a reply with Gson into JsonRpcScopeMoveRate, then posts its speed list to
 * ASIService.mountSpeedList and the selected index to ASIService.mountSpeedIndex.
 */
package com.ixvivio.asiair.service

import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcScopeMoveRate
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class SlewRateCallback : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val jsonBean = Gson().fromJson(json, JsonRpcScopeMoveRate::class.java)
        val scopeMoveRate = jsonBean.result
        ASIService.mountSpeedList.postValue(scopeMoveRate.list)
        // Only negative indexes are clamped, so -1 becomes 0 and selects the first speed.
        val index = if (scopeMoveRate.index < 0) 0 else scopeMoveRate.index
        ASIService.mountSpeedIndex.postValue(index)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }

}
