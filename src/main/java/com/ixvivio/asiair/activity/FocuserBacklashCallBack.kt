/*
 * Once the set request succeeds, posts the requested backlash value on ASIService.focuserBacklash;
 * failures change nothing.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocuserBacklashCallBack(private val value: Int) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ASIService.focuserBacklash.postValue(value)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
