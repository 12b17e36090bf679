/*
 * Request callback for a rotate-way change. On success it posts the enable flag it was constructed
 * with to ASIService.rotateWay, and a failure leaves that value unchanged.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class RotateWayCallBack(private val enable: Boolean) : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
    }

    override fun onSuccess(json: String?) {
        ASIService.rotateWay.postValue(enable)
    }

}
