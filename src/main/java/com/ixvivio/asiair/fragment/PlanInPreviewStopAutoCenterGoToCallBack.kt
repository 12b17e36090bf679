/*
 * On success, posts false to ASIService.inAutoGoToProcess. A failure is ignored and leaves that
 * flag as it was.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class PlanInPreviewStopAutoCenterGoToCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        ASIService.inAutoGoToProcess.postValue(false)
    }

    override fun onFail(errCode: Int, errMsg: String) {
    }
}
