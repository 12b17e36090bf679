package com.ixvivio.asiair.service

import android.app.Service
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.SeqBean
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.ControlListBean
import com.ixvivio.asiair.model.api.jsonbean.GainSegment
import com.ixvivio.asiair.socket.UdpServer
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.LogUtil
import java.util.concurrent.ConcurrentHashMap

// This file shows part of the ASIService class: the binder's plan and sequence commands,
// the handler that reads UDP device replies, and the shared live-data state kept in the companion.
// Members used here and declared elsewhere in the class:
// fun sendMainCmd(method: String, vararg params: Any)
// fun sendMainCmd(callBack: RequestCallBack?, method: String, vararg params: Any)
// val airDeviceMap: AirLiveData<ConcurrentHashMap<String, AirDevice>>
class ASIService : Service() {
    val TAG: String = javaClass.simpleName

    /**
     * Companion state is held per process, not per service instance, so it outlives a stopped or
     * recreated service; only currentSn is a plain field that observers cannot watch.
     */
    companion object {
        //当前连接的服务器sn
        var currentSn = ""

        //当前连接的WiFi
        var currentConnectedWifi = AirLiveData<String>()

        //当前连接的WiFi
        var currentSsid = AirLiveData<String>()

        //当前连接的WiFi密码
        var currentSsidPwd = AirLiveData<String>()

        //当前WiFi是否为5G
        var is5GWifi = AirLiveData<Boolean>()

        //与服务端连接状态
        var serviceConnectStateLiveData = AirLiveData<Boolean>()

        //与服务端连接状态
        var isMainServerConnected = AirLiveData<Boolean>()

        //与服务端连接状态
        var isGuiderServerConnected = AirLiveData<Boolean>()

        //是否支持叠图拍摄
        var supportStackMode = AirLiveData<Boolean>()

        //是否支持RTMP推流
        var supportRTMPMode = AirLiveData<Boolean>()

        //是否支持智能模式（自动运行）
        var supportPlanMode = AirLiveData<Boolean>()

        //当前模式
        var pageModel = AirLiveData<String>()

        //曝光时间
        var mainCameraExpUs = AirLiveData<Int>()

        //增益
        var mainCameraGain = AirLiveData<ControlListBean.ControlBean?>()

        //当前增益
        var mainCameraGainVal = AirLiveData<Long>()

        //增益拆分类型
        var mainCameraGainSegment = AirLiveData<GainSegment?>()

        //当前红色
        var mainCameraRed = AirLiveData<Long?>()

        //当前蓝色
        var mainCameraBlue = AirLiveData<Long?>()

        //ISO
        var mainCameraISO = AirLiveData<String?>()

        //拍摄电池电量
        var mainCameraBattery = AirLiveData<String?>()

        //是否保存到相机里面
        var mainCameraSave2Camera = AirLiveData<Boolean?>()

        //是否有快门线
        var mainCameraCableSnap = AirLiveData<Boolean?>()

        //是否支持停止拍摄
        var mainCameraCanAbortExpose = AirLiveData<Boolean?>()

        //是否支持制冷
        var mainCameraSupportCooler = AirLiveData<Boolean?>()

        //是否支持防露
        var mainCameraSupportCoolerAntiDew = AirLiveData<Boolean?>()

        //制冷范围
        var mainCameraCoolerRange = AirLiveData<ControlListBean.ControlBean?>()

        //制冷目标温度
        var mainCameraCoolerTargetTemp = AirLiveData<Float?>()

        //制冷功率
        var mainCameraCoolerPower = AirLiveData<String?>()

        //打开制冷
        var mainCameraCoolerOn = AirLiveData<Boolean?>()

        //打开防露
        var mainCameraAntiDewOn = AirLiveData<Boolean>()

        //是否开启Mono Bin
        var mainCameraMonoBinOn = AirLiveData<Boolean>()

        //是否有可用指示灯
        var mainCameraSupportLed = AirLiveData<Boolean>()

        //是否开启状态灯
        var mainCameraLedOn = AirLiveData<Boolean>()

        //是否支持风扇调速
        val mainCameraSupportFanSpeed = AirLiveData<Boolean>()

        //guid
        val guid = AirLiveData<String>()
    }

    inner class AirBinder : Binder() {
        fun setPlanEnable(planId1: Int, enable1: Boolean, planId2: Int, enable2: Boolean) {
            // A planId1 of -1 sends only the second plan, and enable1 is then ignored.
            if (planId1 == -1) {
                sendMainCmd(
                    "import_plan", JsonObject().apply {
                        addProperty("id", planId2)
                        addProperty("enable", enable2)
                    })
            } else {
                // Both plans go in one import_plan call, first plan as the first parameter.
                sendMainCmd(
                    "import_plan", JsonObject().apply {
                        addProperty("id", planId1)
                        addProperty("enable", enable1)
                    },
                    JsonObject().apply {
                        addProperty("id", planId2)
                        addProperty("enable", enable2)
                    })
            }
        }

        /**
         * Sends a single plan object with enable forced to false through import_plan.
         */
        fun setPlanDisable(planId: Int) {
            sendMainCmd(
                "import_plan", JsonObject().apply {
                    addProperty("id", planId)
                    addProperty("enable", false)
                })
        }

        /**
         * The payload wraps one target inside its plan, so other targets of the plan are not
         * listed.
         */
        fun setTargetEnable(callBack: RequestCallBack?, planId: Int, targetId: Int, enable: Boolean) {
            val target = JsonObject().apply {
                addProperty("id", targetId)
                addProperty("enable", enable)
            }
            val plan = JsonObject().apply {
                addProperty("id", planId)
                val targets = JsonArray()
                targets.add(target)
                add("targets", targets)
            }
            // Enabling goes through set_plan and disabling through import_plan, with the same
            // payload either way.
            if (enable) {
                sendMainCmd(callBack = callBack, method = "set_plan", params = *arrayOf(plan))
            } else {
                sendMainCmd(callBack = callBack, method = "import_plan", params = *arrayOf(plan))
            }
        }

        /**
         * An empty seqIds list still sends the target, with an empty seqs array.
         */
        fun setSeqEnable(callBack: RequestCallBack, planId: Int, targetId: Int, seqIds: List<Int>, enable: Boolean, needCheckSize: Boolean) {
            val seqs = JsonArray()
            for (seqId in seqIds) {
                val seq = JsonObject().apply {
                    addProperty("id", seqId)
                    addProperty("enable", enable)
                }
                seqs.add(seq)
            }
            val target = JsonObject().apply {
                addProperty("id", targetId)
                add("seqs", seqs)
            }
            val plan = JsonObject().apply {
                addProperty("id", planId)
                val targets = JsonArray()
                targets.add(target)
                add("targets", targets)
            }
            // set_plan is used only when enabling with needCheckSize; every disable goes through
            // import_plan.
            if (enable && needCheckSize) {
                sendMainCmd(callBack = callBack, method = "set_plan", params = *arrayOf(plan))
            } else {
                sendMainCmd(callBack = callBack, method = "import_plan", params = *arrayOf(plan))
            }
        }

        /**
         * Each target's capture_index is taken from its bean unchanged, and the call is always
         * set_plan.
         */
        fun saveTargetCaptureIndex(planId: Int, objectList: List<AutorunPlanBean.ResultBean.TargetsBean>) {
            //目标拍摄顺序
            val plan = JsonObject().apply {
                addProperty("id", planId)
                val targets = JsonArray()
                for (targetsBean in objectList) {
                    val target = JsonObject().apply {
                        addProperty("id", targetsBean.id)
                        addProperty("capture_index", targetsBean.capture_index)
                    }
                    targets.add(target)
                }
                add("targets", targets)
            }
            sendMainCmd("set_plan", plan)
        }

        /**
         * Order comes from list position, not from the beans: ids [7, 3, 9] are sent as
         * capture_index 0, 1 and 2.
         */
        fun saveSeqCaptureIndex(planId: Int, targetId: Int, seqList: List<SeqBean>, needCheckSize: Boolean) {
            val seqs = JsonArray()
            var index = 0
            for (seqBean in seqList) {
                val id = seqBean.id
                val seq = JsonObject().apply {
                    addProperty("id", id)
                    addProperty("capture_index", index++)
                }
                seqs.add(seq)
            }
            val target = JsonObject().apply {
                addProperty("id", targetId)
                add("seqs", seqs)
            }
            val plan = JsonObject().apply {
                addProperty("id", planId)
                val targets = JsonArray()
                targets.add(target)
                add("targets", targets)
            }
            // needCheckSize picks set_plan, otherwise import_plan, for the same payload.
            if (needCheckSize) {
                sendMainCmd("set_plan", plan)
            } else {
                sendMainCmd("import_plan", plan)
            }
        }
    }

    //UDPHandler
    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Any parse or cast failure is only printed, so one bad packet never stops the
            // handler.
            try {
                if (msg.what == 1) {
                    // Messages whose obj is not a UdpAirPacket are dropped without logging.
                    val delegate: UdpServer.UdpAirPacket = (if (msg.obj is UdpServer.UdpAirPacket) {
                        msg.obj as UdpServer.UdpAirPacket
                    } else {
                        null
                    }) ?: return
                    LogUtil.f(TAG, "udp data : $delegate")
                    val ip = delegate.ip
                    val result = delegate.result
                    val response: BaseResponse<AirDevice> =
                        JSON.parseObject(result, object : TypeReference<BaseResponse<AirDevice>>() {}.type)
                    val code = response.code
                    // A missing or nonzero code discards the reply without touching the device
                    // map.
                    if (code != null && code == 0) {
                        val airDevice = response.result as AirDevice
                        // The sender's ip and the local receive time are written over whatever the
                        // reply carried.
                        airDevice.ip = ip
                        airDevice.timeStamp = System.currentTimeMillis()
                        var deviceMap = airDeviceMap.getLastPostValue()
                        if (deviceMap == null) {
                            deviceMap = ConcurrentHashMap()
                            airDeviceMap.postValue(deviceMap)
                        } else {
                            // Entries are keyed by guid, so a repeat reply from the same device
                            // replaces its entry and refreshes its ip and timeStamp.
                            deviceMap[airDevice.guid] = airDevice
                        }
                        // The map is posted again even when only an existing instance was changed,
                        // so observers are notified of each reply.
                        airDeviceMap.postValue(deviceMap)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
