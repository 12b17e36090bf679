package com.ixvivio.asiair.service

import android.app.Service
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.api.entity.ResEtheState
import com.ixvivio.asiair.model.api.entity.ResStationState
import com.ixvivio.asiair.model.api.jsonbean.AirTime
import com.ixvivio.asiair.model.api.jsonbean.DarkInfo
import com.ixvivio.asiair.model.api.jsonbean.GainSegment
import com.ixvivio.asiair.model.api.jsonbean.GuiderGain
import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint
import com.ixvivio.asiair.model.api.jsonbean.GuiderSettings
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcGuiderDarkInfo
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcGuiderSettings
import com.ixvivio.asiair.model.api.jsonbean.PHDEventMessege
import com.ixvivio.asiair.model.api.jsonbean.PHDGuidingEvent
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.Timer
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ASIService : Service() {
    internal val TAG: String = ASIService::class.java.simpleName

    internal val mBinder = AirBinder()

    private var currentMainIpInProcess: String? = null

    private var currentGuiderIpInProcess: String? = null

    private var connectionNumberLimitCount = 0

    /**
     * Sends the phone's local date and time with its time zone id to the main server.
     */
    private fun syncTime() {
        val calendar = Calendar.getInstance()
        val airTime = AirTime(
            calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE], calendar[Calendar.SECOND],
            calendar.timeZone.id
        )
        mBinder.sendMainCmd(
            SyncTimeCallBack(calendar, airTime, this),
            "pi_set_time",
            airTime
        )
    }

    internal fun parseGuiderEvent(json: String) {
        val gson = Gson()
        var guiderPhdEvent: PHDEventMessege? = null
        try {
            guiderPhdEvent = gson.fromJson(json, PHDEventMessege::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Messages that fail to parse or have no event name are dropped here.
        val event = guiderPhdEvent?.event ?: return
        when (event) {
            "GuideStep" -> {
                val phdGuidingEvent: PHDGuidingEvent?
                try {
                    phdGuidingEvent = gson.fromJson(json, PHDGuidingEvent::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // RA distance is negated for the graph's x axis, while Dec distance keeps its sign
                // on y.
                val x = -phdGuidingEvent.raDistanceRaw.toFloat()
                val y = phdGuidingEvent.decDistanceRaw.toFloat()
                val entity = GuiderGraphPoint(x, y)
                // East RA pulses are stored as negative durations and North Dec pulses as positive
                // ones, so the sign on the graph gives the direction.
                if ("East" == phdGuidingEvent.raDirection) {
                    entity.raDuration = -phdGuidingEvent.raDuration
                } else {
                    entity.raDuration = phdGuidingEvent.raDuration
                }
                if ("North" == phdGuidingEvent.decDirection) {
                    entity.decDuration = phdGuidingEvent.decDuration
                } else {
                    entity.decDuration = -phdGuidingEvent.decDuration
                }
                if (AirApplication.ditherTag) {
                    entity.dither = true
                    AirApplication.ditherTag = false
                    Log.d("ditherEvent", "----> point.dither=true, ditherTag=false")
                }
                entity.settle = phdGuidingEvent.isSettle
                entity.dither = phdGuidingEvent.isDither
                if (tempGuiderGraphList == null) {
                    tempGuiderGraphList = GuiderRaDec()
                }
                tempGuiderGraphList!!.addPoint(entity, AirApplication.RADEC_DATE_SIZE)
                // A clone is posted rather than the shared buffer, because the next GuideStep
                // appends to that buffer again.
                guiderGraphLiveData.postValue(tempGuiderGraphList!!.clone())
            }
            "GuidingStopped", "StarSelected" -> guideWorking.postValue(false)
            "StartGuiding", "Calibrating" -> guideWorking.postValue(true)
            "OpenMount" -> {
                val jsonObject = JSONObject(json)
                val status = jsonObject.optString("state")
                // Time, location and the state refresh are sent only once the mount reports the
                // "complete" state.
                if ("complete" == status) {
                    syncTime2Mount()

                    mBinder.setLocation2AirAndScope(tempLongitude, tempLatitude)
                    //刷新一次状态
                    mBinder.refreshGuiderAndMount(false, true)
                }
            }
            "Version" -> {
                val jb = JSONObject(json)
                try {
                    PreferenceHelper.setGuideVerCode(jb.optInt("svr_ver_int"))
                    PreferenceHelper.setGuideVerName(jb.optString("svr_ver_string"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //刷新一次状态
                mBinder.refreshGuiderAndMount()
                mBinder.getGuiderCameraState()
                mBinder.getDitherInfo()
                mBinder.getMinMove()
            }
        }
    }

    private var tempLatitude = 0.0
    private var tempLongitude = 0.0
    private fun syncTime2Mount() {
        val df = DecimalFormat("0.00")
        val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        // Hours east of UTC, DST included. For example, 19800000 ms gives 5.5, which is sent as
        // "5.50".
        var offsetInDay = offset.toFloat() / 3600000

        val tz = Calendar.getInstance().timeZone
        // During DST one hour is taken off, so the mount gets the standard offset. A UTC+1 zone in
        // summer reports 2.0 above and sends "1.00".
        if (tz.inDaylightTime(Date(System.currentTimeMillis()))) {
            offsetInDay -= 1f
            LogUtil.f("DST", "DST = true")
        } else {
            LogUtil.f("DST", "DST = false")
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()

        val localTime = sdf2.format(calendar.time)
        val zoneOffset = calendar[Calendar.ZONE_OFFSET]
        val zoneOffsetInt = zoneOffset / 3600000
        val dstOffset = calendar[Calendar.DST_OFFSET]
        val dstOffsetInt = dstOffset / 3600000
        // Shifting the instant back by zone plus DST offset makes the local-zone formatter print
        // UTC wall-clock time. For example, 20:00 local at UTC+8 with no DST is sent as 12:00.
        calendar.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset))

        val utcTime = sdf.format(calendar.time)
        LogUtil.f("DST", "zoneOffset=$zoneOffset(${zoneOffsetInt}h), dstOffset=$dstOffset(${dstOffsetInt}h), utcTime=$utcTime, localTime=$localTime")

        mBinder.sendGuiderCmd("scope_set_time", utcTime, df.format(offsetInDay))
    }

    internal fun parseGuiderRPC(cmd: String, json: String) {
        val jb = JSONObject(json)
        when (cmd) {
            "get_app_state" -> {
                mBinder.getGuiderGain()
                mBinder.getGuiderSetting()
                mBinder.getGuiderDarkInfo()
                GuiderManager.getInstance().getGuiderBin(mBinder)
                val status = jb.optString("result")
                // Both Looping and Selected count as not guiding. Only Calibrating and Guiding set
                // the flag.
                when (status) {
                    "Stopped", "Selected", "Looping" -> guideWorking.postValue(false)
                    "Calibrating", "Guiding" -> guideWorking.postValue(true)
                }
            }
            "get_gain" -> {
                val jsonObject = jb.optJSONObject("result")
                val guideGain = GuiderGain(jsonObject.optInt("min"),
                    jsonObject.optInt("max"),
                    jsonObject.optInt("val"))
                guideCameraGain.postValue(guideGain)
                guideCameraGainVal.postValue(guideGain.value)
            }
            "get_setting" -> {
                val guiderSettings = Gson().fromJson(json, JsonRpcGuiderSettings::class.java)
                guideCameraSettings.postValue(guiderSettings.result)
            }
            "get_dark_info" -> {
                val darkInfo = Gson().fromJson(json, JsonRpcGuiderDarkInfo::class.java)
                darkInfoListLiveData.postValue(darkInfo.result)
            }
            "get_ra_dec_history" ->
                if ("get_ra_dec_history" == cmd) {
                }
            "get_gain_segment" -> {
                val array = jb.optJSONArray("result")
                // The segment needs three values, so shorter results are ignored.
                if (array.length() > 2) {
                    guideCameraGainSegment.postValue(GainSegment(array.optInt(0),
                        array.optInt(1),
                        array.optInt(2)))
                }
            }
            "get_user_location" -> {
                val array = jb.optJSONArray("result")
                // The result array is read as [longitude, latitude].
                if (array != null) {
                    val location = Location("pi")
                    location.longitude = array[0].toString().toDouble()
                    location.latitude = array[1].toString().toDouble()
                    locationForStar.postValue(location)
                }
            }
        }
    }

    /**
     * These flags are written from EventBus background threads, so volatile keeps reads on other
     * threads current.
     */
    @Volatile
    private var isMainCtrlServerConnected = false

    @Volatile
    private var isGuiderCtrlServerConnected = false

    private fun updateServiceConnectState() {
        // Only the main control server decides the service connect state. The guider connection
        // never changes it.
        val connectState = isMainCtrlServerConnected
        LogUtil.f("连接", "updateServiceConnectState:$connectState")
        syncAirState(connectState)
        serviceConnectStateLiveData.postValue(connectState)
        EventBus.getDefault().post(
            MyEventMessage(
                connectState.toString(),
                18,
                connectState
            )
        )
        //连接状态更改时，先将stationState置为false
        val indexBean = ResStationState()
        indexBean.server = false
        stationState.postValue(indexBean)

        // On connect the signal icon is forced to 4. On disconnect the last known level is posted
        // again.
        if (connectState) {
            wifiLevel.postValue(4)
        } else {
            wifiLevel.rePostValue()
        }
        currentStationSignalStrength.rePostValue()
        if (!connectState) {
            guid.postValue("")
            currentSsid.postValue("")
            currentEtheState.postValue(null)
            // A single timer runs while disconnected, ticking every second from now. It is
            // cancelled and cleared on connect so the next disconnect can start a fresh one.
            if (timer == null) {
                timer = Timer()

                timer?.schedule(ConnectStateTimerTask(Ref.IntRef(), this), 0, 1000)
            }
        } else {
            timer?.cancel()
            timer = null
            MacAddressUtils.saveCurrentIp()
            // The limit counter starts over after every successful main connection.
            connectionNumberLimitCount = 0
        }
    }

    internal var timer: Timer? = null

    internal fun dealWithMainConnectFail() {
        mainCameraAirLiveData.postValue(ArrayList())
        isMainCtrlServerConnected = false
        updateServiceConnectState()
        isMainServerConnected.postValue(false)
        // This sleep blocks the calling thread for one second, so repeated main reconnect attempts
        // are spaced at least 1 s apart.
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        Log.e("DHY__", "ASIService - dealWithMainConnectFail 延时 1 s 后 : connectMainServer()")
        connectMainServer()
    }

    internal fun dealWithGuiderConnectFail() {
        guideCameraAirLiveData.postValue(ArrayList())
        isGuiderCtrlServerConnected = false
        isGuiderServerConnected.postValue(false)
        // Same one-second pause before each guider reconnect. The guider failure does not touch
        // the service connect state.
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        Log.e("DHY__", "ASIService - dealWithGuiderConnectFail 延时 1 s 后 : connectGuiderServer()")
        connectGuiderServer()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: MyEventMessage) {
        when (event.eventType) {
            // Type 11 is the main server connecting, and type 4 is the guider server connecting.
            // Only the main one triggers updateServiceConnectState.
            11 -> {
                LogUtil.f("ConnectServer", "主服务4700 === 连接成功 == $currentMainIpInProcess")
                LogUtil.i(TAG, "ctrl server connected")
                isMainCtrlServerConnected = true
                updateServiceConnectState()

                isMainServerConnected.postValue(true)
            }
            4 -> {
                LogUtil.f("ConnectServer", "导星服务4400 === 连接成功 == $currentGuiderIpInProcess")
                LogUtil.i(TAG, "ctrl server connected")
                isGuiderCtrlServerConnected = true
                isGuiderServerConnected.postValue(true)
            }

            17 -> {
                LogUtil.f("DHY__", "AIR重连 ======= RECONNECT_AIR_DEVICE")
                restartConnectServer()
            }

            16 -> {
                LogUtil.i(TAG, "收到发送udp扫描的eventbus message")
                val message = event.message
                sendUdpBroadcast(message)
            }
            19 -> restartUdpServer()

            101 -> {
                val handler = Handler(Looper.getMainLooper())
                ThreadUtils.runOnUiThread { ToastUtil.showToast(event.message) }
            }
        }
    }

    companion object {

        /**
         * This graph buffer lives in the companion object, so it outlives any one service
         * instance. It is created on the first GuideStep.
         */
        private var tempGuiderGraphList: GuiderRaDec? = null

        var currentSsid = AirLiveData<String>()


        var serviceConnectStateLiveData = AirLiveData<Boolean>()
        var isMainServerConnected = AirLiveData<Boolean>()
        var isGuiderServerConnected = AirLiveData<Boolean>()
        var mainCameraAirLiveData = AirLiveData<List<Device>>()
        var guideCameraAirLiveData = AirLiveData<List<Device>>()
        var guideCameraGain = AirLiveData<GuiderGain>()
        var guideCameraGainVal = AirLiveData<Int>()
        var guideCameraGainSegment = AirLiveData<GainSegment>()
        var guideCameraSettings = AirLiveData<GuiderSettings>()

        var darkInfoListLiveData = AirLiveData<List<DarkInfo>>()

        var guiderGraphLiveData = AirLiveData<GuiderRaDec>()

        var guid = AirLiveData<String>()
        var wifiLevel = AirLiveData<Int>() //wifi信号图标
        var locationForStar = AirLiveData<Location>()
        var guideWorking = AirLiveData<Boolean>()


        var stationState = AirLiveData<ResStationState>()
        var currentEtheState = AirLiveData<ResEtheState>()
        var currentStationSignalStrength = AirLiveData<Int>()


    }

}
