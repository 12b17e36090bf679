/*
 * Reply callback for a mount connection-mode request, which parses the JSON-RPC result with Gson
 * on success.
 */
package com.ixvivio.asiair.activity

import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcMountConnMode
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

/**
 * Posts the mount connection mode to ASIService.
 */
class MountConnModeCallback : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val mountConnMode = Gson().fromJson(json, JsonRpcMountConnMode::class.java).result
        ASIService.mountConnMode.postValue(mountConnMode)
    }

    /**
     * Unlike MountPortsCallback, nothing is posted on failure, so observers keep the previously
     * posted mode.
     */
    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
