/*
 * Handles the main socket closing: it logs the current main address and the service flag, then
 * passes the close on to the service's failure handling.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.SocketExceptionCallBack
import com.ixvivio.asiair.util.LogUtil

/**
 * 主服务 socket 异常回调
 */
class ConnectMainExceptionCallBack(private val service: ASIService) :
    SocketExceptionCallBack {
    override fun onClosed() {
        LogUtil.f(
            "ConnectServer",
            "主服务4700 === 连接断开，1秒后重试 === [" + service.currentMainIpInProcess + "] === ["
                    + service.ctrlServerThreadFlag + "] === " + "onClosed"
        )
        // The failure handling runs only while this flag is true; otherwise the close is just
        // logged.
        if (service.ctrlServerThreadFlag) {
            service.dealWithMainConnectFail()
        }
    }

}
