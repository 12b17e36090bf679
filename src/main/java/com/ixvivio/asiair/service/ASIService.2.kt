package com.ixvivio.asiair.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hjq.language.MultiLanguages
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.BleMountInfo
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.DsoRootFolderBean
import com.ixvivio.asiair.entity.DsoSubFolderBean
import com.ixvivio.asiair.entity.LEDBean
import com.ixvivio.asiair.entity.LEDShowBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.DcAVInfo
import com.ixvivio.asiair.model.api.entity.MeridSettingModel
import com.ixvivio.asiair.model.api.entity.ResGetCameraBin
import com.ixvivio.asiair.model.api.jsonbean.DsoStackConfig
import com.ixvivio.asiair.socket.SocketClient
import com.ixvivio.asiair.socket.UdpServer
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.image.AirImgFileServer
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import xiaofei.library.hermeseventbus.HermesEventBus

class ASIService : Service() {

    val TAG = "ASIService"
    val mBinder = AirBinder()
    private var mServiceHandler: ServiceHandler? = null
    internal var timer: Timer? = null

    /**
     * Kept in the companion object, so these values outlive any single service instance and are
     * shared across all of them.
     */
    companion object {

        var dcAVList = AirLiveData<List<DcAVInfo>>()
        var guiderCameraBin = AirLiveData<ResGetCameraBin>()
        var inAutoFocusProgress = AirLiveData<Boolean>()
        var meridSettingModel = AirLiveData<MeridSettingModel>()
        var isEnableTestSolve = AirLiveData<Boolean>()
        var isEnableFormalGoto = AirLiveData<Boolean>()
        var autogotoThreshold = AirLiveData<Double>()
        var autoOpenHeater = AirLiveData<Boolean>()
        var autoOpenCooler = AirLiveData<Boolean>()
        var support5GStation = AirLiveData<Boolean>()
        var is3pa = AirLiveData<Boolean>()
        var angleOf3pa = AirLiveData<Int>()
        var testExhibitionMode = AirLiveData<Boolean>()
        var personalSettingTemp = AirLiveData<String>()
        var personalSettingSound = AirLiveData<String>()
        var am5SoundConfig = AirLiveData<String>()
        var bleMountInfo = AirLiveData<BleMountInfo>()
        val targetListExtraLD = AirLiveData<List<AutorunPlanBean.ResultBean.TargetsBean>>()
        val selectedObjectList = AirLiveData<List<StarObject2>>()
        val ledDescribe = AirLiveData<LEDShowBean>()
        val ledGroupDescribe = AirLiveData<LEDBean>()
        val dsoSubFolder = AirLiveData<DsoSubFolderBean>()

        val dsoRootFolder = AirLiveData<DsoRootFolderBean>()

        val dsoStackConfig = AirLiveData<DsoStackConfig>()

        val dsoCurrentType = AirLiveData<String>()
    }

    private val wifiReceiver = object : BroadcastReceiver() {
        // NetworkInfo and its extra are deprecated platform APIs; the suppression covers their use
        // in this receiver.
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // A missing extra falls back to the empty string, which matches neither branch
                    // below, so nothing is logged.
                    val state =
                        intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                            ?.detailedState ?: ""

                    when (state) {
                        NetworkInfo.DetailedState.CONNECTED -> {
                            LogUtil.d(TAG, "wifi CONNECTED")
                        }
                        NetworkInfo.DetailedState.DISCONNECTED -> {
                            LogUtil.d(TAG, "wifi DISCONNECTED")
                        }
                    }
                }
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // A missing extra defaults to WIFI_STATE_DISABLED, so an intent without it
                    // also resets level to 0 and RSSI to -100.
                    val wifiState =
                        intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)
                    // Only the disabled state resets the signal values; enabling and the
                    // intermediate states leave the last values in place.
                    if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                        wifiLevel.postValue(0)
                        wifiRssi.postValue(-100)
                    }
                }
                WifiManager.RSSI_CHANGED_ACTION -> {
                    val rssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, -100)
                    // Maps RSSI into levels 0..4. With the default of -100 when the extra is
                    // missing, level is 0; a reading of -50 lands in the top level, 4.
                    val level = WifiManager.calculateSignalLevel(rssi, 5)
                    LogUtil.i(TAG, "wifiLevel:$level")
                    wifiLevel.postValue(level)
                    wifiRssi.postValue(rssi)
                }
            }
        }
    }


    private var lastDisconnectTime: Long = 0L
    private var secondBeatTimer: Timer? = null
    private var secondBeat = 0
    private var mMainSocketClient: SocketClient? = null
    private var mGuiderSocketClient: SocketClient? = null
    private var airImgServer = AirImgFileServer("ImageManager")
    /**
     * CopyOnWriteArrayList lets these callbacks be iterated while other threads add or remove
     * entries, without a ConcurrentModificationException.
     */
    var mainCtrlCbList = CopyOnWriteArrayList<ServerCallBack>()
    var guiderCtrlCbList = CopyOnWriteArrayList<ServerCallBack>()
    /**
     * Volatile so that a connection state written on one thread is visible to readers on other
     * threads.
     */
    @Volatile
    private var isMainCtrlServerConnected = false
    internal var ctrlServerThreadFlag = false
    @Volatile
    private var isGuiderCtrlServerConnected = false
    private var inCAA = false
    private var inAngleRotateProcess = false
    private var inGoToProcess = false // mount状态 - 自动goto
    private var isMountSlewing = false
    /**
     * Each executor has a single thread, so tasks submitted to the same pool run one at a time, in
     * submission order.
     */
    private val pool: Executor = Executors.newSingleThreadExecutor()
    private val pool2: Executor = Executors.newSingleThreadExecutor()
    private val pool3: Executor = Executors.newSingleThreadExecutor()
    private var connectionNumberLimitCount = 0
    private val locationServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
    private var thread: HandlerThread? = null
    private var mServiceLooper: Looper? = null
    private var serverIP: String? = null
    private var udpServer: UdpServer? = null

    var currentMainIpInProcess = ""
    var currentGuiderIpInProcess = ""

    private val printLog = true
    private var msgLine1 = ""
    private var msgLine2 = ""
    private var raDecPosStr = ""
    private var tempLatitude = 0.0
    private var tempLongitude = 0.0
    private var refreshMountRADECTimer: Timer? = null

    private var tempServerVersionCode: Int = 0


    private var mainDevices = ArrayList<Device>()
    private var wheelDevices = ArrayList<Device>()

    internal var needGetRaDec = true
    private fun registerNetworkCallback() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(12)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    LogUtil.f(TAG, "registerNetworkCallback:onAvailable ==> $network")
                    Utils.getWIFISSID()
                    // Runs for every matching network that becomes available, so it can be called
                    // more than once, for example when both Wi-Fi and cellular come up.
                    restartUdpServer()
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    LogUtil.f(
                        TAG,
                        "registerNetworkCallback:onLosing ==> network:$network  maxMsToLive:$maxMsToLive"
                    )
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    Utils.getWIFISSID()
                    LogUtil.f(TAG, "registerNetworkCallback:onLost ==> $network")
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    LogUtil.f(TAG, "registerNetworkCallback:onUnavailable")
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    LogUtil.f(
                        TAG,
                        "registerNetworkCallback:onCapabilitiesChanged ==> network:$network networkCapabilities:$networkCapabilities"
                    )
                }

                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                    LogUtil.f(
                        TAG,
                        "registerNetworkCallback:onLinkPropertiesChanged ==> network:$network  linkProperties:$linkProperties"
                    )
                }
            })
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped before the service uses it, so resources are looked up in
        // the language chosen through MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /**
     * All the send helpers below do nothing when the matching socket client is null: the command
     * is dropped and any callback is never invoked.
     */
    private fun sendCMDToMainCameraStr(method: String, params: String) {
        mMainSocketClient?.sendCmdStr(method, params)
    }

    private fun sendCMDToMainCameraStr(callback: RequestCallBack, method: String, params: String) {
        mMainSocketClient?.sendCmdStr(callback, method, params)
    }

    private fun sendCMDToMainCameraObj(method: String, params: JsonObject) {
        mMainSocketClient?.sendCmdObj(method, params)
    }

    private fun sendCMDToMainCameraObj(callback: RequestCallBack, method: String, params: JsonObject) {
        mMainSocketClient?.sendCmdObj(callback, method, params)
    }


    private fun sendCMDToMainCameraObj1(callback: RequestCallBack, method: String, params: Any) {
        mMainSocketClient?.sendCmdObj(callback, method, params)
    }

    private fun sendCMDToMainCameraArr(method: String, params: JsonArray) {
        mMainSocketClient?.sendCmdArr(method, params)
    }

    private fun sendCMDToMainCamera(method: String, vararg params: Any?) {
        mMainSocketClient?.sendCmd(method, *params)
    }

    /** 发送一个可以期望结果的消息 （按照数组类型传值） */
    private fun sendCMDToMainCamera(callback: RequestCallBack, method: String, vararg params: Any?) {
        mMainSocketClient?.sendCmd(callback, method, *params)
    }

    /**
     * A List argument resolves to this overload and is handed over whole, not spread the way the
     * vararg overloads spread their params.
     */
    private fun sendCMDToMainCamera(callback: RequestCallBack, method: String, params: List<Any?>) {
        mMainSocketClient?.sendCmd(callback, method, params)
    }

    private fun sendCMDToGuiderCmdInt(method: String, value: Int) {
        mGuiderSocketClient?.sendCmdInt(method, value)
    }

    private fun sendCMDToGuiderCmdInt(callback: RequestCallBack, method: String, value: Int) {
        mGuiderSocketClient?.sendCmdInt(callback, method, value)
    }


    private fun sendCMDToGuiderCamera(method: String, vararg params: Any?) {
        mGuiderSocketClient?.sendCmd(method, *params)
    }

    private fun sendCMDToGuiderCamera(callback: RequestCallBack, method: String, vararg params: Any?) {
        mGuiderSocketClient?.sendCmd(callback, method, *params)
    }

    private fun sendCMDToGuiderCameraObj(method: String, params: Any) {
        // Sends with a null callback, so no reply is delivered for this command.
        mGuiderSocketClient?.sendCmdObj(null, method, params)
    }

    private fun sendCMDToGuiderCameraObj(callback: RequestCallBack, method: String, params: Any) {
        mGuiderSocketClient?.sendCmdObj(callback, method, params)
    }
    /************************************************** SERVICE 基本方法 Start ************************************************/

    override fun onBind(intent: Intent): IBinder {
        LogUtil.e(TAG, "onBind")


        return mBinder
    }

    override fun onRebind(intent: Intent?) {
        LogUtil.e(TAG, "onRebind")

        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtil.e(TAG, "onUnbind")

        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        Log.e(TAG, "=======  onCreate() ========")
        // Checks first so the same instance is never registered twice with the event bus.
        if (!HermesEventBus.getDefault().isRegistered(this))
            HermesEventBus.getDefault().register(this)
        registerNetworkReceiver()
        registerLocationServiceReceiver()
        ctrlServerThreadFlag = true
        initServiceHandler()
        connectMainServer()
        connectGuiderServer()
        connectImageManagerServer()
        initUdpServer()
        Utils.getWIFISSID()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e(TAG, "=======  onStartCommand() ========")
        super.onStartCommand(intent, flags, startId)
        // Runs on every start command, not only on the first one.
        createNotificationChannel()
        // The system may recreate the service after killing it and call this again with a null
        // intent, which the nullable parameter allows for.
        return START_STICKY
    }

    private fun registerNetworkReceiver() {
        // One filter covers the three actions that wifiReceiver handles, so an action added there
        // must also be added here.
        val intentFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION).apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.RSSI_CHANGED_ACTION)
        }

        registerReceiver(wifiReceiver, intentFilter)
        registerNetworkCallback()
    }

    private fun unregisterNetworkReceiver() {
        // Must be paired with a prior registerNetworkReceiver; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(wifiReceiver)
    }

    private fun registerLocationServiceReceiver() {
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(locationServiceReceiver, intentFilter)
    }

    private fun unregisterLocationServiceReceiver() {
        // Same pairing rule as above: this throws IllegalArgumentException if
        // registerLocationServiceReceiver has not run first.
        unregisterReceiver(locationServiceReceiver)
    }

}
