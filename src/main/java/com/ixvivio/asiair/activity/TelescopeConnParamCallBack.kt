/*
 * Parses a mount connection parameter reply with Gson into JsonRpcMountConnParam and posts its
 * result on ASIService.mountConnParam; failures change nothing.
 */
package com.ixvivio.asiair.activity

import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcMountConnParam
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class TelescopeConnParamCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        ASIService.mountConnParam.postValue(
            Gson().fromJson(json, JsonRpcMountConnParam::class.java).result
        )
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
