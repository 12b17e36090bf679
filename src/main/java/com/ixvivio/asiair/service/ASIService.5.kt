package com.ixvivio.asiair.service

import android.app.Service
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.WheelProperty
import com.ixvivio.asiair.model.api.AirPowerManager
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.model.api.jsonbean.SolveAngle
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ASIService : Service() {
    internal val TAG = ASIService::class.java.simpleName
    private var inGoToProcess = false
    internal val mBinder = AirBinder()
    private var connectionNumberLimitCount = 0
    private var msgLine1: String = ""
    private var msgLine2: String = ""

    /**
     * 过滤{"Event":"ScopeGoto","Timestamp":1610164745.912600,"state":"complete"}事件用于手机内部传送
     */
    internal fun filterGuiderEventForSkyMap(eventMsg: String) {
        // Events are ignored unless a goto is running, so no JSON is parsed outside a goto.
        if (!inGoToProcess) {
            return
        }

        val jsonObj = JSONObject(eventMsg)
        val event = jsonObj.optString("Event")
        val state = jsonObj.optString("state")

        // A never-posted goToNeedAutoCenter is null and does not match false, so completion is
        // only reported here when auto-centering is explicitly off.
        if (event == "ScopeGoto" && goToNeedAutoCenter.lastPostValue == false && state == "complete") {
            msgLine1 = getString(R.string.com_goto_complete)
            msgLine2 = ""
            sendSkyGoToMsg(getMsg(), 1)
            stopRefreshMountRaDec()
        }
    }

    private var tempServerVersionCode: Int = 0
    internal fun parseMainEvent(eventMsg: String) {
        val eventMessage = Gson().fromJson(eventMsg, ImagingEventMessage::class.java)
        // Messages without an event name, and event names not listed below, are dropped.
        if (eventMessage.event == null) {
            return
        }

        when (eventMessage.event) {
            "PiStatus" -> {
                val jsonObj = JSONObject(eventMsg)
                try {
                    isOverTemp.postValue(jsonObj.optBoolean("is_overtemp"))
                    isUnderVolt.postValue(jsonObj.optBoolean("is_undervolt"))
                    isOverCurrent.postValue(jsonObj.optBoolean("is_over_current"))
                    // isOnly5V is posted only when the key exists, so its last value stays
                    // otherwise. The other flags fall back to false through optBoolean.
                    if (jsonObj.has("is_only_5V")) {
                        isOnly5V.postValue(jsonObj.optBoolean("is_only_5V"))
                    }
                    // A missing "temp" gives NaN from optDouble, so NaN is posted.
                    cpuTemp.postValue(jsonObj.optDouble("temp").toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            " Station" -> {
                val signalLevel = JSONObject(eventMsg).optInt("sig_lev")
                currentStationSignalStrength.postValue(signalLevel)
            }

            "WheelMove" -> {
                if ("complete" == eventMessage.state) {
                    // A missing position is treated as slot 0.
                    val position = eventMessage.position ?: 0
                    // The last posted WheelProperty is changed in place and posted again, which
                    // keeps its other fields; a fresh one is made only if nothing was posted yet.
                    val property = wheelSlotsAirLiveData.lastPostValue ?: WheelProperty()
                    property.currentPosition = position
                    wheelSlotsAirLiveData.postValue(property)
                }
            }

            "SolveAngleUpdate" -> {
                val jsonObj = JSONObject(eventMsg)
                // Updates without current_angle are skipped. A missing update_timestamp becomes 0.
                if (jsonObj.has("current_angle")) {
                    val updateTimestamp = jsonObj.optLong("update_timestamp")
                    val angle = jsonObj.optDouble("current_angle")
                    lastSolveAngle.postValue(SolveAngle(updateTimestamp, angle))
                }
            }

            "Dither" -> {//抖动事件
                AirApplication.ditherTag = true
                Log.d("ditherEvent", "----> ditherTag=true")
            }

            "Version" -> {
                // A Version event starts a full state refresh: settings, devices, network, power
                // and lab settings are all queried again.
                mBinder.getPersonalSetting()
                mBinder.getPIInfo()
                mBinder.checkLisense()
                val jsonObj = JSONObject(eventMsg)
                try {
                    // A missing firmware_ver_int leaves 0.
                    tempServerVersionCode = jsonObj.optInt("firmware_ver_int")
                    serverVersionName.postValue(jsonObj.optString("firmware_ver_string"))
                    serverRollBackVersionName.postValue(
                        jsonObj.optString(
                            "downgrade_fw_ver_string",
                            "N/A"
                        )
                    )
                    // A missing downgrade version gives 0 here and "N/A" for the name above.
                    serverRollBackVersionCode.postValue(jsonObj.optInt("downgrade_fw_ver_int"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mBinder.getUserPreference()

                mBinder.getLastMountIndex()

                syncTime()

                mBinder.getLastLocationFromPi()

                mBinder.setPersonalSetting(JsonObject().apply {
                    addProperty("lang", getString(R.string.language_iot))
                })

                mBinder.getMainConnectedCameras()
                mBinder.getConnectedWheels()
                mBinder.getMainCameraState()
                mBinder.getWheelState()

                mBinder.getConnectedFocuser()
                mBinder.getFocuserState()

                mBinder.getCaaInfo()

                //wifi信息
                StationManager.getInstance().getApSsidInfo(mBinder)
                StationManager.getInstance().refreshStationState(mBinder)
                //有线网络
                StationManager.getInstance().getEth0State(mBinder)
                //DC电源状况
                AirPowerManager.getInstance().refreshDcOutputState(mBinder)

                mBinder.getPlanetData()

                mBinder.getLabTestSetting()
                mBinder.getLabTest3PASetting()
                // The last RSSI is sent again so observers refresh after the resync.
                wifiRssi.rePostValue()
            }

            "Alert" -> {
                val jsonObj = JSONObject(eventMsg)
                // Only code 429 is handled; other alert codes are ignored.
                if (jsonObj.optInt("code") == 429) {
                    LogUtil.d(TAG, "收到Alert Event")
                    EventBus.getDefault()
                        .post(MyEventMessage(getString(R.string.limit_maximum_connections), 103, null))

                    // The counter runs 0, 1, 2, 3, 4 and goes back to 0 on the next 429, so it
                    // repeats every five alerts.
                    if (connectionNumberLimitCount == 4) {
                        connectionNumberLimitCount = 0
                    } else {
                        connectionNumberLimitCount++
                    }

                }
            }
        }
    }

    companion object {
        private val wheelSlotsAirLiveData = AirLiveData<WheelProperty>()
        private val cpuTemp = AirLiveData<Float>()
        private val isOverTemp = AirLiveData<Boolean>()
        private val isUnderVolt = AirLiveData<Boolean>()
        private val isOverCurrent = AirLiveData<Boolean>()
        private val isOnly5V = AirLiveData<Boolean>()
        private val serverVersionName = AirLiveData<String>()
        private val serverRollBackVersionCode = AirLiveData<Int>()
        private val serverRollBackVersionName = AirLiveData<String>()
        private val wifiRssi = AirLiveData<Int>()
        private val lastSolveAngle = AirLiveData<SolveAngle>()
        private val goToNeedAutoCenter = AirLiveData<Boolean>()
        private val currentStationSignalStrength = AirLiveData<Int>()
    }
}
