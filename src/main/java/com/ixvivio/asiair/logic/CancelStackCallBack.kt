/*
 * Reply handler for a stack-cancel request. On success it clears the planet stack through
 * MainCameraManager with the same binder, then runs the caller's callback. On failure nothing
 * happens, so the callback never runs.
 */
package com.ixvivio.asiair.logic

import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class CancelStackCallBack(private val binder: ASIService.AirBinder, private val call: () -> Unit) : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        MainCameraManager.getInstance().clearPlanetStack(binder)
        call()
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
