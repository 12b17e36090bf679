/*
 * On a successful stop request, posts false to the service's auto go-to flag; failures leave the
 * flag unchanged.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class StopAutoCenterGoToCallback : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ASIService.inAutoGoToProcess.postValue(false)
    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
