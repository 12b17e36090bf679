/*
 * Ends the custom-center process by posting false to ASIService.inCustomCenterProcess whether the
 * request succeeds or fails, so neither outcome leaves the flag set.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class CustomCenterDialogCallBack : RequestSimpleCallBack() {

    override fun onSuccess(json: String) {
        ASIService.inCustomCenterProcess.postValue(false)
    }

    override fun onFail(errCode: Int, errMsg: String) {
        ASIService.inCustomCenterProcess.postValue(false)
    }
}
