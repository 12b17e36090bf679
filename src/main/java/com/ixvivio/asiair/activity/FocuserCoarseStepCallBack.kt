/*
 * Once the set request succeeds, posts the requested coarse step on ASIService.focuserCoarseStep;
 * failures change nothing.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocuserCoarseStepCallBack(private val value: Int) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ASIService.focuserCoarseStep.postValue(value)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
