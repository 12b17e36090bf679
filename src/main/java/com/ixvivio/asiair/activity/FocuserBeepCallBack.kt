/*
 * Posts the requested beep setting to ASIService.focuserBeep only after the station reports
 * success. Failures post nothing.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocuserBeepCallBack(private val enable: Boolean) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        ASIService.focuserBeep.postValue(enable)
    }

    override fun onFail(errCode: Int, errMsg: String?) {}
}
