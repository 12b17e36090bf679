/*
 * Once the request succeeds, posts the beep flag the callback was built with to
 * ASIService.caaSettingBeep; failures change nothing.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class CaaBeepCallBack(private val enable: Boolean): RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ASIService.caaSettingBeep.postValue(enable)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }

}
