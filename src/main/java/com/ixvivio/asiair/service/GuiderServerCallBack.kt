/*
 * Spreads the guider socket's traffic to every callback in the service's guiderCtrlCbList. Events
 * and RPC replies are parsed by the service first, so listeners run after service state is
 * updated. Each event is also posted as raw JSON to allSocketEvent and then filtered for the sky
 * map.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import org.greenrobot.eventbus.EventBus

/**
 * 处理导星机的 Socket 信息
 */
class GuiderServerCallBack(private val service: ASIService) : ServerCallBack {
    override fun onConnection() {
        // Before the listeners are told of the connection, a message with code 4 and no payload is
        // posted on the default EventBus.
        EventBus.getDefault().post(MyEventMessage("", 4, null))
        service.guiderCtrlCbList.forEach {
            it.onConnection()
        }
    }

    /**
     * 接收 PiAir 产生的导星机状态信息 Event 时调用
     * @param json 事件
     */
    override fun onEvent(json: String) {
        LogUtil.d("GuiderSocket-Event", json)
        ASIService.allSocketEvent.postValue(json)
        service.parseGuiderEvent(json)
        service.guiderCtrlCbList.forEach {
            it.onEvent(json)
        }
        // 对导星机的信息进行过滤，用于观测地图的显示
        service.filterGuiderEventForSkyMap(json)
    }

    override fun onError(cmd: String, json: String) {
        service.guiderCtrlCbList.forEach {
            it.onError(cmd, json)
        }
    }

    /**
     * 接收 PiAir 产生的 导星机 操作响应时调用
     * @param cmd id
     * @param json 响应内容 json
     */
    override fun onRPC(cmd: String, json: String) {
        service.parseGuiderRPC(cmd, json)
        service.guiderCtrlCbList.forEach {
            it.onRPC(cmd, json)
        }
    }

}
