/*
 * Passes every result of the guider connect request on to an optional caller callback. On a
 * successful reply it also has the binder refresh guider and mount state and then fetch the guider
 * camera state.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestCallBack

/**
 * 连接导星机 回调
 */
class GuiderConnectCallBack(
    private val callBack: RequestCallBack?,
    private val binder: ASIService.AirBinder
) : RequestCallBack {
    override fun onError(cmd: String, json: String) {
        callBack?.onError(cmd, json)
    }

    override fun onRPC(cmd: String, json: String) {
        callBack?.onRPC(cmd, json)
        binder.refreshGuiderAndMount()
        binder.getGuiderCameraState()
    }

    override fun onClosed() {
        callBack?.onClosed()
    }

}
