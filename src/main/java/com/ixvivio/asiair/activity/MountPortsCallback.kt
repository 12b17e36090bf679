/*
 * Parses the JSON-RPC result of a mount-ports request with Gson and posts it to
 * ASIService.mountPorts. On failure it posts null, so observers see that no port list is
 * available.
 */
package com.ixvivio.asiair.activity

import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcMountPorts
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class MountPortsCallback : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val mountPorts = Gson().fromJson(json, JsonRpcMountPorts::class.java).result
        ASIService.mountPorts.postValue(mountPorts)
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        ASIService.mountPorts.postValue(null)
    }
}
