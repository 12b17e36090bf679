package com.ixvivio.asiair.service

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.model.api.jsonbean.PHDRequest
import com.ixvivio.asiair.socket.SequenceNumberMaker
import com.ixvivio.asiair.util.LogUtil
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Runs every second while the main server is disconnected. Every 5 s it broadcasts a scan_air
 * request on the UDP port, so a device that came back (or got a new address) answers and is
 * listed again.
 */
class ConnectStateTimerTask(
    private val seconds: Ref.IntRef,
    private val service: ASIService
) : TimerTask() {
    override fun run() {
        seconds.element++
        if (seconds.element % 5 == 0) {
            LogUtil.d("ConnectStateTimerTask", "断开 ${seconds.element} s，发送 UDP 扫描")
            val request = PHDRequest()
            request.method = "scan_air"
            request.params = ArrayList()
            request.id = SequenceNumberMaker.getInstance().make().toInt()
            service.sendUdpBroadcast(JSON.toJSONString(request) + "\r\n")
        }
    }
}
