/*
 * When the guider socket closes, it logs the address being tried and ctrlServerThreadFlag. It
 * starts the service's connect-failure handling only while that flag is set.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.SocketExceptionCallBack
import com.ixvivio.asiair.util.LogUtil

/**
 * 导星机 socket 异常回调
 */
class GuiderSocketExceptionCallBack(private val service: ASIService) :
    SocketExceptionCallBack {
    override fun onClosed() {
        LogUtil.f(
            "ConnectServer",
            "导星服务44" + "00 === 连接失败，1秒后重试 === [" + service.currentGuiderIpInProcess + "] === ["
                    + service.ctrlServerThreadFlag + "] === " + "onClosed"
        )
        if (service.ctrlServerThreadFlag) {
            service.dealWithGuiderConnectFail()
        }
    }

}
