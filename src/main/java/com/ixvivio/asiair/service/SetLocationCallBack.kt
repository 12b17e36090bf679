package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

/**
 * 发送地理位置回调
 */
class SetLocationCallBack(private val service: ASIService) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        // Reads the location back after a successful set.
        service.mBinder.getLastLocationFromPi()
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }

}
