/*
 * Posts the requested reverse flag to ASIService.focuserReverse only when the station reports
 * success. Failures post nothing.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocuserReverseCallBack(private val enable: Boolean) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        ASIService.focuserReverse.postValue(enable)
    }

    override fun onFail(errCode: Int, errMsg: String?) {}
}
