package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import org.greenrobot.eventbus.EventBus

/**
 * 处理主服务的 Socket 信息
 */
class ConnectMainMsgCallBack(private val service: ASIService) : ServerCallBack {
    override fun onConnection() {
        // Event code 11 is posted before the registered callbacks are notified.
        EventBus.getDefault().post(MyEventMessage("", 11, null))
        service.mainCtrlCbList.forEach {
            it.onConnection()
        }
    }

    /**
     * 接收 PiAir 产生的主相机状态信息 Event 时调用
     * @param json 事件
     */
    override fun onEvent(json: String) {
        LogUtil.d("MainSocket-Event", json)
        ASIService.allSocketEvent.postValue(json)
        service.parseMainEvent(json)
        service.mainCtrlCbList.forEach {
            it.onEvent(json)
        }
        // 对主相机的信息进行过滤，用于观测地图的显示
        service.filterMainEventForSkyMap(json)
    }

    override fun onError(cmd: String, json: String) {
        service.mainCtrlCbList.forEach {
            it.onError(cmd, json)
        }
    }

    /**
     * 接收 PiAir 产生的主服务操作响应时调用
     * @param cmd id
     * @param json 响应内容 json
     */
    override fun onRPC(cmd: String, json: String) {
        service.parseMainRPC(cmd, json)
        service.mainCtrlCbList.forEach {
            it.onRPC(cmd, json)
        }
    }

}
