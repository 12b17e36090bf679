package com.ixvivio.asiair.service

import android.app.Service
import android.location.Location
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.AirSequenceProgress
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.entity.MyCamera
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.entity.ScopeCap
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.entity.WheelProperty
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.AutoRunBean
import com.ixvivio.asiair.model.api.entity.DcOutput
import com.ixvivio.asiair.model.api.entity.DitherConfig
import com.ixvivio.asiair.model.api.entity.FocuserConfigBean
import com.ixvivio.asiair.model.api.entity.ResEtheState
import com.ixvivio.asiair.model.api.entity.ResStationState
import com.ixvivio.asiair.model.api.entity.StationWifiInfo
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.entity.UserPreference
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.CaaConfigBean
import com.ixvivio.asiair.model.api.jsonbean.CaaState
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.asiair.model.api.jsonbean.ControlListBean
import com.ixvivio.asiair.model.api.jsonbean.ControlValue
import com.ixvivio.asiair.model.api.jsonbean.DarkInfo
import com.ixvivio.asiair.model.api.jsonbean.EafState
import com.ixvivio.asiair.model.api.jsonbean.FileNameRuleBean
import com.ixvivio.asiair.model.api.jsonbean.GainSegment
import com.ixvivio.asiair.model.api.jsonbean.GuiderGain
import com.ixvivio.asiair.model.api.jsonbean.GuiderSettings
import com.ixvivio.asiair.model.api.jsonbean.MountConnMode
import com.ixvivio.asiair.model.api.jsonbean.MountConnParam
import com.ixvivio.asiair.model.api.jsonbean.MountPorts
import com.ixvivio.asiair.model.api.jsonbean.PlanProgressBean
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfigBean
import com.ixvivio.asiair.model.api.jsonbean.SolveAngle
import com.ixvivio.asiair.model.api.jsonbean.StateBean
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import org.json.JSONArray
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
import com.ixvivio.asiair.entity.BleMountInfo
import com.ixvivio.asiair.entity.DsoRootFolderBean
import com.ixvivio.asiair.entity.DsoSubFolderBean
import com.ixvivio.asiair.entity.LEDBean
import com.ixvivio.asiair.entity.LEDShowBean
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
import java.util.concurrent.ExecutorService
import xiaofei.library.hermeseventbus.HermesEventBus
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Settings
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.EmptyActivity
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.gson.Gson
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.util.SkyMessageUtils
import com.ixvivio.newstartmap.bean.EquatorialCoordinates
import org.json.JSONException
import org.json.JSONObject
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.model.api.AirPowerManager
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.model.api.entity.ConnectedCameras
import com.ixvivio.asiair.model.api.entity.ResGetWheelSetting
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.CameraStateBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcCaaInfo
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcCameraInfo
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcControlValue
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcEafState
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcROI
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.util.z.ZGainUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import android.os.Handler
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.api.jsonbean.AirTime
import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcGuiderDarkInfo
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcGuiderSettings
import com.ixvivio.asiair.model.api.jsonbean.PHDEventMessege
import com.ixvivio.asiair.model.api.jsonbean.PHDGuidingEvent
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.util.ToastUtil
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.reflect.TypeToken
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ZEventUtils
import com.ixvivio.newstartmap.bean.EventMsgBean
import com.ixvivio.newstartmap.bean.PlanMosaicBean
import net.sourceforge.novaforjava.api.LnHrzPosn
import kotlin.math.abs
import com.ixvivio.asiair.util.AutorunCalcUtils
import java.util.Locale
import android.os.Binder
import com.ixvivio.asiair.model.api.jsonbean.ROIBean
import com.ixvivio.asiair.model.api.entity.ReqSetWheelSetting
import com.ixvivio.asiair.model.api.entity.SeqBean
import com.ixvivio.asiair.model.api.jsonbean.Camera
import com.ixvivio.asiair.model.api.jsonbean.Mount
import com.ixvivio.asiair.model.api.jsonbean.SettleParameter
import android.os.Message

// Observable state shared across the app, each value backed by an AirLiveData,
// for the cameras, mount, guider, focuser and device status.
class ASIService : Service() {
    var TAG = "ASIService"
    /**
     * The one binder handed to every client in onBind. The service itself also calls through it,
     * for example in the Version event handler and the sky-map commands, so AirBinder methods
     * serve both outside callers and internal flows.
     */
    var mBinder = AirBinder()
    /**
     * Bound to the looper of the HandlerThread that initServiceHandler creates. UdpServer receives
     * this handler, so incoming UDP packets are processed on that thread by
     * ServiceHandler.handleMessage.
     */
    private var mServiceHandler: ServiceHandler? = null
    /**
     * Non-null only while the main connection is down. updateServiceConnectState starts it with
     * ConnectStateTimerTask when the connection drops, then cancels and clears it on reconnect;
     * onDestroy also cancels it.
     */
    internal var timer: Timer? = null

    /**
     * Turns system Wi-Fi broadcasts into wifiLevel and wifiRssi values. Network connect and
     * disconnect states are only logged; Wi-Fi being switched off resets both values, and RSSI
     * changes update both.
     */
    private val wifiReceiver = object : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // When the NetworkInfo extra is missing, the elvis yields an empty string.
                    // That matches neither DetailedState branch below, so the broadcast is
                    // ignored.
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
                // Only the disabled state is acted on. It resets the cached signal to level 0 and
                // -100 dBm, the same -100 used as the RSSI default below, so observers do not keep
                // showing the last reading from before Wi-Fi was turned off.
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    val wifiState =
                        intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)
                    if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                        wifiLevel.postValue(0)
                        wifiRssi.postValue(-100)
                    }
                }
                WifiManager.RSSI_CHANGED_ACTION -> {
                    val rssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, -100)
                    // calculateSignalLevel with 5 levels maps the RSSI onto 0..4.
                    // updateServiceConnectState posts 4, the top of this range, whenever the main
                    // connection comes up.
                    val level = WifiManager.calculateSignalLevel(rssi, 5)
                    LogUtil.i(TAG, "wifiLevel:$level")
                    wifiLevel.postValue(level)
                    wifiRssi.postValue(rssi)
                }
            }
        }
    }


    private var lastDisconnectTime: Long = 0L
    /**
     * Ticks once a second while a countdown or solve counter is on screen. startSecondBeat cancels
     * the previous timer before creating a new one, and cancelSecondBeat stops it.
     */
    var secondBeatTimer: Timer? = null
    /**
     * Seconds appended to the progress text by getMsg. Zero hides the suffix, so cancelSecondBeat
     * clears it before anything else is sent.
     */
    var secondBeat = 0
    /**
     * Replaced by a new SocketClient on each connectMainServer attempt. Every main-side send
     * helper goes through it with a safe call, so commands issued while it is still null are
     * dropped.
     */
    private var mMainSocketClient: SocketClient? = null
    private var mGuiderSocketClient: SocketClient? = null
    /**
     * Image connection set up once in connectImageManagerServer on pool3, with its own address
     * lookup and port 4801.
     */
    private var airImgServer = AirImgFileServer("ImageManager")
    /**
     * Listener lists changed only through AirBinder add and remove methods. CopyOnWriteArrayList
     * allows iteration on one thread while another thread adds or removes entries.
     */
    var mainCtrlCbList = CopyOnWriteArrayList<ServerCallBack>()
    var guiderCtrlCbList = CopyOnWriteArrayList<ServerCallBack>()
    /**
     * Written on the event-bus thread in onMessageEvent and on the pool thread in
     * dealWithMainConnectFail. volatile makes each write visible to the other thread before
     * updateServiceConnectState reads the flag.
     */
    @Volatile
    private var isMainCtrlServerConnected = false
    /**
     * Retry switch. onCreate sets it to true before the first connect and onDestroy sets it to
     * false. Connect failures schedule another attempt only while it is true, so clearing it ends
     * both retry loops.
     */
    internal var ctrlServerThreadFlag = false
    @Volatile
    private var isGuiderCtrlServerConnected = false
    /**
     * Set by a CAAMove event and cleared by AutoGoto start and working, PlateSolve and Exposure
     * events. When an AutoGoto fail or complete arrives, it picks the rotation-specific texts over
     * the plain go-to ones.
     */
    var inCAA = false
    /**
     * True from sky-map command 9 until the rotation solve completes, a solve fails while preview
     * page 0 is shown, the exposure command is rejected, or command 10 cancels.
     * filterPlateSolveForAngle ignores most events while it is false, and the secondBeat timer
     * uses it to choose between rotation and go-to messages.
     */
    var inAngleRotateProcess = false
    /**
     * Set by startRefreshMountRaDec and cleared by stopRefreshMountRaDec. filterMainEventForSkyMap
     * and filterGuiderEventForSkyMap return at once while it is false, and sendSkyGoToPos uses it
     * to choose the event code.
     */
    var inGoToProcess = false // mount状态 - 自动goto
    /**
     * Holds the last inSlew argument passed to getMsg. sendSkyGoToPos reuses it so position
     * updates keep the same message layout as the preceding go-to message.
     */
    var isMountSlewing = false
    /**
     * One single-thread executor per connection: pool for main, pool2 for guider, pool3 for
     * images. A failing connection sleeps and re-queues on its own executor, so its retries never
     * delay the other connections.
     */
    private var pool: Executor = Executors.newSingleThreadExecutor()
    private var pool2: Executor = Executors.newSingleThreadExecutor()
    private var pool3: Executor = Executors.newSingleThreadExecutor()
    /**
     * Counts Alert events with code 429 on a cycle 0, 1, 2, 3, 4, then back to 0.
     * updateServiceConnectState resets it to 0 whenever the main connection comes up.
     */
    private var connectionNumberLimitCount = 0
    /**
     * Registered for location-provider changes in onCreate and unregistered in onDestroy. Its
     * onReceive body is empty.
     */
    private val locationServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
    private var thread: HandlerThread? = null
    private var mServiceLooper: Looper? = null
    /**
     * Set and read only through AirBinder.setServerIP and getServerIP. The connect methods take
     * their address from MacAddressUtils.getCurrentAirIp, not from this field.
     */
    private var serverIP: String? = null
    private var udpServer: UdpServer? = null

    /**
     * Address used by the current or most recent connect attempt. It appears in log lines, and
     * after a main failure it is compared with MacAddressUtils.DEBUG_IP.
     */
    var currentMainIpInProcess = ""
    var currentGuiderIpInProcess = ""

    /**
     * Constant gate for the BusMsg log line written for each sky-map event this service sends.
     */
    val printLog = true
    /**
     * The two lines of go-to or rotation progress text that getMsg combines. Every event handler
     * assigns both lines before sending, so a second line from an earlier state never carries
     * over.
     */
    var msgLine1 = ""
    var msgLine2 = ""
    /**
     * Mount position text set by sendSkyGoToPos. getMsg puts it above the move-to-target text when
     * it is called with inSlew true.
     */
    var raDecPosStr = ""
    /**
     * Location saved by AirBinder.setTempLocation and sent to the device when the guider reports
     * OpenMount complete. Both values stay 0.0 until something sets them.
     */
    private var tempLatitude = 0.0
    private var tempLongitude = 0.0
    /**
     * Drives the once-a-second RA/Dec poll during a go-to. startRefreshMountRaDec replaces it;
     * stopRefreshMountRaDec and onDestroy cancel it.
     */
    private var refreshMountRADECTimer: Timer? = null

    /**
     * Firmware version number saved from the latest main Version event. The next pi_get_info reply
     * publishes it as serverVersionCode; before any Version event it is 0.
     */
    private var tempServerVersionCode: Int = 0


    /**
     * Main camera and wheel device lists built from the get_connected_cameras and
     * get_connected_wheels replies. They are posted only later, by the get_camera_state and
     * get_wheel_state replies, after those replies mark which entry is open.
     */
    private var mainDevices = ArrayList<Device>()
    private var wheelDevices = ArrayList<Device>()

    /**
     * Gate for the poll in startRefreshMountRaDec. A new scope_get_ra_dec is sent only after the
     * reply or failure of the previous one sets this back to true.
     */
    internal var needGetRaDec = true
    /**
     * Holds the callback registered in registerNetworkCallback so that unregisterNetworkReceiver
     * can remove the same instance.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Watches networks that have Wi-Fi or cellular transport. A newly available network re-reads
     * the SSID and restarts the UDP server; every other callback only logs. The callback object is
     * stored through also{} in the same expression that registers it.
     */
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
                    // restartUdpServer calls start again on the existing UdpServer, or creates one
                    // when none exists, so each newly available network gets a running listener.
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
                    // Losing a network only re-reads the SSID and logs; the UDP server keeps
                    // running.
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
            }.also { networkCallback = it })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with MultiLanguages before the service uses it. The getString
        // calls for progress texts and the notification then resolve through the wrapped context.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /**
     * Thin forwarders to the main SocketClient. Because of the safe call, a command is dropped
     * when no client exists yet. The overloads differ only in parameter shape (string, JsonObject,
     * array, varargs or list) and in whether a RequestCallBack is attached for the reply.
     */
    private fun sendCMDToMainCameraStr(method: String, params: String) {
        mMainSocketClient?.sendCmdStr(method, params)
    }

    private fun sendCMDToMainCameraStr(callback: RequestCallBack?, method: String, params: String) {
        mMainSocketClient?.sendCmdStr(callback, method, params)
    }

    private fun sendCMDToMainCameraObj(method: String, params: JsonObject) {
        mMainSocketClient?.sendCmdObj(method, params)
    }

    private fun sendCMDToMainCameraObj(callback: RequestCallBack?, method: String, params: JsonObject) {
        mMainSocketClient?.sendCmdObj(callback, method, params)
    }


    /**
     * Same as sendCMDToMainCameraObj, but accepts any params object rather than only a JsonObject.
     * AirBinder.sendMainCmdObj1 is its only route from outside.
     */
    private fun sendCMDToMainCameraObj1(callback: RequestCallBack?, method: String, params: Any) {
        mMainSocketClient?.sendCmdObj(callback, method, params)
    }

    private fun sendCMDToMainCameraArr(method: String, params: JsonArray) {
        mMainSocketClient?.sendCmdArr(method, params)
    }

    private fun sendCMDToMainCamera(method: String, vararg params: Any?) {
        // The spread operator passes the varargs on as separate parameters, not as a single array
        // argument.
        mMainSocketClient?.sendCmd(method, *params)
    }

    /** 发送一个可以期望结果的消息 （按照数组类型传值） */
    private fun sendCMDToMainCamera(callback: RequestCallBack?, method: String, vararg params: Any?) {
        mMainSocketClient?.sendCmd(callback, method, *params)
    }

    private fun sendCMDToMainCamera(callback: RequestCallBack?, method: String, params: List<Any?>) {
        // Passes the list as one argument. AirBinder.sendMainCmd(callBack, method, List) is routed
        // here rather than to the vararg overload.
        mMainSocketClient?.sendCmd(callback, method, params)
    }

    private fun sendCMDToGuiderCmdInt(method: String, value: Int) {
        // Guider-side counterparts of the main forwarders. They go to mGuiderSocketClient and
        // likewise do nothing while it is null.
        mGuiderSocketClient?.sendCmdInt(method, value)
    }

    private fun sendCMDToGuiderCmdInt(callback: RequestCallBack?, method: String, value: Int) {
        mGuiderSocketClient?.sendCmdInt(callback, method, value)
    }


    private fun sendCMDToGuiderCamera(method: String, vararg params: Any?) {
        mGuiderSocketClient?.sendCmd(method, *params)
    }

    private fun sendCMDToGuiderCamera(callback: RequestCallBack?, method: String, vararg params: Any?) {
        mGuiderSocketClient?.sendCmd(callback, method, *params)
    }

    private fun sendCMDToGuiderCameraObj(method: String, params: Any) {
        // This overload passes a null callback, so no reply handler is attached to the command.
        mGuiderSocketClient?.sendCmdObj(null, method, params)
    }

    private fun sendCMDToGuiderCameraObj(callback: RequestCallBack?, method: String, params: Any) {
        mGuiderSocketClient?.sendCmdObj(callback, method, params)
    }
    /************************************************** SERVICE 基本方法 Start ************************************************/

    override fun onBind(intent: Intent): IBinder {
        LogUtil.e(TAG, "onBind")


        // Every bind receives the same mBinder instance; nothing is created per client.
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

    /**
     * Setup order matters. ctrlServerThreadFlag is set before the connects so that a first failure
     * retries, and initServiceHandler runs before initUdpServer because the UdpServer is given
     * mServiceHandler. The isRegistered check keeps a repeated onCreate from subscribing twice on
     * HermesEventBus.
     */
    override fun onCreate() {
        super.onCreate()
        Log.e(TAG, "=======  onCreate() ========")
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

    /**
     * Each start command runs createNotificationChannel, which puts the service in the foreground
     * again with notification id 1. START_STICKY asks the system to recreate the service if it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e(TAG, "=======  onStartCommand() ========")
        super.onStartCommand(intent, flags, startId)
        createNotificationChannel()
        return START_STICKY
    }

    /**
     * A single receiver covers network state, Wi-Fi on/off and RSSI broadcasts. The connectivity
     * callback is registered here as well, and unregisterNetworkReceiver removes both.
     */
    private fun registerNetworkReceiver() {
        val intentFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION).apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.RSSI_CHANGED_ACTION)
        }

        registerReceiver(wifiReceiver, intentFilter)
        registerNetworkCallback()
    }

    private fun unregisterNetworkReceiver() {
        unregisterReceiver(wifiReceiver)
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.unregisterNetworkCallback(it)
        }
        // Cleared after unregistering so a later call does not pass the same callback to
        // unregisterNetworkCallback again.
        networkCallback = null
    }

    private fun registerLocationServiceReceiver() {
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        // Pairs with unregisterLocationServiceReceiver in onDestroy.
        registerReceiver(locationServiceReceiver, intentFilter)
    }

    private fun unregisterLocationServiceReceiver() {
        unregisterReceiver(locationServiceReceiver)
    }

    /**
     * Resolves the device address on the calling thread, then builds, configures, connects and
     * starts a new SocketClient on pool. Any exception from these steps ends in
     * dealWithMainConnectFail, which sleeps a second and calls this method again, so attempts
     * repeat until one succeeds or ctrlServerThreadFlag is cleared. The connection is recorded as
     * up only in onMessageEvent's type 11 branch.
     */
    private fun connectMainServer() {
        currentMainIpInProcess =
            MacAddressUtils.getCurrentAirIp("connectMainServer:获取主服务IP@mMainSocketClient")
        LogUtil.f("ConnectServer", "主服务4700 === 开始连接 === $currentMainIpInProcess")
        pool.execute {
            try {

                mMainSocketClient = SocketClient().apply {
                    setTAG("main")
                }
                // Heartbeat timeout of 12 seconds, written as 12 * 1000 ms.
                mMainSocketClient?.setHeartTimeOut(12 * 1000L)
                // Both device lists start empty on every attempt, so cameras or wheels from a
                // previous session are never carried into the new one.
                mainDevices = ArrayList()
                wheelDevices = ArrayList()
                mMainSocketClient?.setAddress(currentMainIpInProcess, 4700)
                // The message and exception callbacks are each built with this service instance.
                mMainSocketClient?.setMsgCallBack(ConnectMainMsgCallBack(this@ASIService))
                mMainSocketClient?.setExceptionCallBack(
                    ConnectMainExceptionCallBack(
                        this@ASIService
                    )
                )
                mMainSocketClient?.connect()
                mMainSocketClient?.start()
            } catch (e: Exception) {
                e.printStackTrace()
                // When the failed address is the one marked in MacAddressUtils as the debug IP,
                // the mark is cleared and the error text, or "empty" if there is none, is posted
                // on EventBus as event 1010.
                if (MacAddressUtils.DEBUG_IP.isNotEmpty()) {
                    val msg: String = e.message ?: "empty"
                    if (MacAddressUtils.DEBUG_IP == currentMainIpInProcess) {
                        MacAddressUtils.markIpAsDebug("")
                        EventBus.getDefault().post(MyEventMessage(msg, 1010, null))
                    }
                }
                LogUtil.f(
                    "ConnectServer",
                    "主服务4700 === 连接失败，1秒后重试 === [$currentMainIpInProcess] === [$ctrlServerThreadFlag] === ${e.message}"
                )
                // Once onDestroy has cleared the flag, a failure is only logged and no further
                // attempt is queued.
                if (ctrlServerThreadFlag) {
                    dealWithMainConnectFail()
                }
            }
        }
    }

    /**
     * Same flow as connectMainServer but for the guider connection on pool2. It has no device-list
     * reset and no debug-IP handling. The connection is recorded as up only in onMessageEvent's
     * type 4 branch.
     */
    private fun connectGuiderServer() {
        currentGuiderIpInProcess =
            MacAddressUtils.getCurrentAirIp("connectGuiderServer:获取导星服务IP@mGuiderSocketClient")
        LogUtil.f("ConnectServer", "导星服务4400 === 开始连接 === $currentGuiderIpInProcess")
        pool2.execute {
            try {
                mGuiderSocketClient = SocketClient().apply {
                    setTAG("guider")
                }
                mGuiderSocketClient?.setHeartTimeOut(12 * 1000L)
                mGuiderSocketClient?.setAddress(currentGuiderIpInProcess, 4400)
                mGuiderSocketClient?.setMsgCallBack(GuiderServerCallBack(this@ASIService))
                mGuiderSocketClient?.setExceptionCallBack(
                    GuiderSocketExceptionCallBack(
                        this@ASIService
                    )
                )
                mGuiderSocketClient?.connect()
                mGuiderSocketClient?.start()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.f(
                    "ConnectServer",
                    "导星服务4400 === 连接失败，1秒后重试 === [$currentGuiderIpInProcess] === [$ctrlServerThreadFlag] === ${e.message}"
                )
                if (ctrlServerThreadFlag) {
                    dealWithGuiderConnectFail()
                }
            }
        }
    }

    private fun connectImageManagerServer() {
        // Connects the image server once on pool3. Unlike the other two connections, a failure
        // here is only printed; this method queues no retry. The image-update listener is left
        // empty.
        pool3.execute {
            try {
                airImgServer.setServerAddress(
                    MacAddressUtils.getCurrentAirIp("connectImageManagerServer():获取回览IP@airImgServer"),
                    4801
                )
                airImgServer.setOnImageUpdateListener {
                }
                airImgServer.connect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Handles each connection separately. An existing client is only disconnected here and is not
     * reconnected by this method; a missing client is connected from scratch. It is reached from
     * event type 17 and from AirBinder.reconnect.
     */
    private fun restartConnectServer() {
        LogUtil.f("ConnectServer", "ASIService  -->  restartConnectServer()")

        if (null != mMainSocketClient) {
            mMainSocketClient?.disconnect()
        } else {
            Log.e("DHY__", "ASIService - restartConnectServer() : connectMainServer()")
            connectMainServer()
        }
        if (null != mGuiderSocketClient) {
            mGuiderSocketClient?.disconnect()
        } else {
            Log.e("DHY__", "ASIService - restartConnectServer() : connectGuiderServer()")
            connectGuiderServer()
        }
    }

    private fun initUdpServer() {
        // Listens on UDP port 4720 and passes received packets to mServiceHandler, so
        // initServiceHandler must have run first.
        udpServer = UdpServer(4720, mServiceHandler).apply { start() }
    }

    fun sendUdpBroadcast(message: String) {
        // Reached from event type 16 and from AirBinder.sendUdpBroadcastByBinder. Does nothing
        // when no UdpServer exists.
        udpServer?.sendBroadcast(message)
    }

    private fun stopUdpServer() {
        // Stops the server but keeps the reference, so restartUdpServer will later call start on
        // the same object.
        udpServer?.let {
            it.stop()
        }
    }

    private fun restartUdpServer() {
        // Restarts the existing server in place, or creates one bound to the current
        // mServiceHandler if none was ever made.
        if (null != udpServer) {
            udpServer?.start()
        } else {
            udpServer = UdpServer(4720, mServiceHandler).apply { start() }
        }
    }

    private fun initServiceHandler() {
        // Quits any earlier looper before making a new HandlerThread, then binds a ServiceHandler
        // to the new looper. If the looper comes back null, mServiceHandler keeps its previous
        // value. Exceptions are printed, not rethrown.
        try {
            if (null != thread) {
                mServiceLooper?.quit()
                thread = null
            }
            // The thread name carries TAG; the second argument is the thread priority passed to
            // HandlerThread.
            thread = HandlerThread("${TAG}-HandlerThread", 10).apply { start() }
            mServiceLooper = thread?.looper
            mServiceLooper?.let { mServiceHandler = ServiceHandler(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers two notification channels, then shows the foreground notification on the
     * "set_service" channel with id 1. Tapping the notification opens EmptyActivity. Because
     * onStartCommand calls this every time, channel creation and startForeground repeat for the
     * same id.
     */
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val name: CharSequence = getString(R.string.app_name_air)
        val description = getString(R.string.app_name_air)
        val mChannel = NotificationChannel("asiair_channel_01", name, NotificationManager.IMPORTANCE_HIGH)
        mChannel.description = description
        notificationManager.createNotificationChannel(mChannel)
        val intent = Intent(this, EmptyActivity::class.java)
        // From Android 12 (S) on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // set in both branches; the branch for older versions also makes the intent one-shot.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
        val channel = NotificationChannel(
            "set_service",
            "driver",
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = "description"
        // The low-importance channel still gets the default notification sound with the default
        // audio attributes.
        channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        val notificationBuilder: Notification.Builder = Notification.Builder(this, "set_service").setChannelId("set_service")
            .setBadgeIconType(Notification.BADGE_ICON_LARGE)
            .setSmallIcon(R.mipmap.ic_launcher_air)
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_air))
            .setContentTitle(getString(R.string.notification_title))
            .setContentText(getString(R.string.notification_content))
            .setContentIntent(pendingIntent)
        val foregroundNotification = notificationBuilder.build()
        //Make this service run in the foreground, supplying the ongoing
        //notification to be shown to the user while in this state.
        foregroundNotification.flags = Notification.FLAG_ONGOING_EVENT
        // Each step ORs a new bit into the flags set before it. ONGOING_EVENT and NO_CLEAR keep
        // the user from dismissing the notification while the service runs in the foreground.
        foregroundNotification.flags = foregroundNotification.flags or Notification.FLAG_NO_CLEAR
        foregroundNotification.flags = foregroundNotification.flags or Notification.FLAG_FOREGROUND_SERVICE
        startForeground(1, foregroundNotification)
    }

    /**
     * Teardown clears the retry flag before the clients disconnect, so failures caused by the
     * disconnect queue no new attempts. It then stops the UDP server, both timers, the countdown
     * and the handler looper, and shuts the executors down. Shutdown lets tasks already queued
     * finish but accepts no new ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.e(TAG, "=======  onDestroy() ========")
        stopForeground(true)
        unregisterNetworkReceiver()
        unregisterLocationServiceReceiver()
        HermesEventBus.getDefault().unregister(this)
        ctrlServerThreadFlag = false
        LogUtil.f("ConnectServer", "ASIService  -->  onDestroy()")
        mMainSocketClient?.let { mMainSocketClient?.disconnect() }
        mGuiderSocketClient?.let { mGuiderSocketClient?.disconnect() }
        stopUdpServer()
        timer?.cancel()
        timer = null
        refreshMountRADECTimer?.cancel()
        cancelSecondBeat()
        mServiceLooper?.quitSafely()
        (pool as? ExecutorService)?.shutdown()
        (pool2 as? ExecutorService)?.shutdown()
        (pool3 as? ExecutorService)?.shutdown()

    }

    /**
     * Builds the text shown on the sky map and records inSlew in isMountSlewing as a side effect.
     * When slewing, the text is raDecPosStr, a newline, then the move-to-target text. Otherwise it
     * is msgLine1, then a newline and msgLine2 when msgLine2 is not empty, then " Ns" when
     * secondBeat is not zero. Example: msgLine1 "", msgLine2 "Solving" and secondBeat 7 give
     * "\nSolving 7s".
     */
    fun getMsg(inSlew: Boolean = false): String {
        isMountSlewing = inSlew
        var result = ""
        if (inSlew) {
            result += raDecPosStr + "\n"
            result += getString(R.string.ac_dialog_move_to_target_pos)
        } else {
            result += msgLine1
            if (msgLine2 != "") {
                result += "\n$msgLine2"
            }

            result += if (secondBeat != 0) " ${secondBeat}s" else ""
        }

        return result
    }


    /**
     * Starts a one-second timer that first fires immediately. Each tick resends the current text
     * to the rotation or go-to channel, depending on inAngleRotateProcess. Example with sec = 5
     * and no solving text: the ticks show 5s, 4s, 3s, 2s and 1s, and the tick that brings the
     * count to 0 cancels the timer. While solving, it counts up from sec and stops only when
     * cancelSecondBeat is called.
     */
    fun startSecondBeat(sec: Int = 0) {
        secondBeat = sec
        secondBeatTimer?.cancel()
        secondBeatTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    if (inAngleRotateProcess) {
                        sendSkyRotateMsg(getMsg())
                    } else {
                        sendSkyGoToMsg(getMsg())
                    }
                    // While plate solving the counter counts up, otherwise it counts down to zero
                    if (msgLine2.contains(getString(R.string.ac_solving))) {
                        secondBeat++
                    } else {
                        secondBeat--
                        if (secondBeat <= 0) {
                            cancelSecondBeat()
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    fun cancelSecondBeat() {
        // Zeroed before the timer is cancelled so that any message sent afterwards carries no
        // seconds suffix.
        secondBeat = 0
        secondBeatTimer?.cancel()
    }


    // Handles plate-solve and exposure events while rotating to a target angle
    private fun filterPlateSolveForAngle(json: String) {
        // The event is parsed once as BaseEvent to read its name, then again as the specific event
        // type. PlateSolve fail and complete are examined even outside a rotation. A complete
        // result that carries a filename stores its angle in Constants.plateSolveAngleInFile
        // rather than reporting it.
        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        if (!TextUtils.isEmpty(baseEvent.event)) {
            if (baseEvent.event == "PlateSolve") {
                val event = Gson().fromJson(json, PlateSolveEvent::class.java)
                event.state?.let {
                    when (event.state) {
                        "solving" -> {
                            if (!inAngleRotateProcess) return
                            //plate solve过程--解析中
                            msgLine1 = ""
                            // Second line reads as the star-count text followed by the solving
                            // text; a null starNumber shows as 0.
                            msgLine2 = String.format(
                                getString(R.string.ac_solving_with_star),
                                (event.starNumber ?: 0).toString()
                            ) + "  " + getString(R.string.ac_solving)
                            sendSkyRotateMsg(getMsg())
                        }
                        "start" -> {
                            if (!inAngleRotateProcess) return
                            //plate solve过程--开始解析
                            msgLine1 = ""
                            msgLine2 = getString(R.string.ac_solving)
                            sendSkyRotateMsg(getMsg())
                            // The counter starts at 0 and counts up, because msgLine2 now holds
                            // the solving text that startSecondBeat tests for.
                            startSecondBeat()
                        }
                        "fail" -> {
                            if (inAngleRotateProcess) {
                                cancelSecondBeat()
                                //plate solve fail
                                if (Constants.currentPageInPreviewFragment == 0) {
                                    inAngleRotateProcess = false
                                    sendSkyRotateMsg(
                                        getString(R.string.pa_refresh_tip_solved_fail),
                                        0
                                    )
                                }
                            }
                        }
                        "complete" -> {
                            if (inAngleRotateProcess) cancelSecondBeat()
                            // Parsed again with fastjson to read the nested result. raDec index 0
                            // is taken as RA and index 1 as Dec, each 0.0 when missing, and the
                            // angle goes through Utils.transAngle.
                            val event = JSON.parseObject<PlateSolveEvent>(
                                json,
                                object : TypeReference<PlateSolveEvent>() {}.type
                            )
                            event.result?.let {
                                val raValue = it.raDec?.get(0) ?: 0.0
                                val decValue = it.raDec?.get(1) ?: 0.0
                                val angle = Utils.transAngle(it.angle)
                                // With no filename, the result is reported to the rotation flow
                                // together with its coordinates. The flag is cleared first, so
                                // only the first such solve is forwarded.
                                if (TextUtils.isEmpty(event.filename)) {
                                    //不是从文件校验的解析结果
                                    val equatorialCoordinates = EquatorialCoordinates(raValue, decValue)
                                    if (inAngleRotateProcess) {
                                        inAngleRotateProcess = false
                                        sendSkyPlateSolveAngleMsg(angle, equatorialCoordinates)
                                    }
                                } else {
                                    Constants.plateSolveAngleInFile = angle
                                }
                            }
                        }
                    }
                }
            } else if (baseEvent.event == "Exposure") {
                if (!inAngleRotateProcess) return
                val event = Gson().fromJson(json, ExposureEvent::class.java)
                event.state?.let {
                    when (event.state) {
                        "start" -> {
                            // Exposure start resets the lines and starts the countdown from expUs,
                            // which is divided by 1000 twice with integer division: 2_500_000
                            // becomes 2 seconds and anything under 1_000_000 becomes 0, which ends
                            // the countdown at once.
                            msgLine1 = ""
                            msgLine2 = getString(R.string.ac_shooting)
                            sendSkyRotateMsg(getMsg())
                            //发送曝光文案
                            startSecondBeat((event.expUs ?: 0).toInt() / 1000 / 1000)
                        }
                        "fail" -> {
                            cancelSecondBeat()
                        }
                        "downloading" -> {
                            msgLine1 = ""
                            msgLine2 = getString(R.string.ac_downloading)
                            sendSkyRotateMsg(getMsg())
                        }
                        "complete" -> {
                            cancelSecondBeat()
                        }
                    }
                }
            }
        }
    }

    // Handles go-to, centering and rotation events for the sky map
    @Throws(JSONException::class)
    internal fun filterMainEventForSkyMap(json: String) {
        // Main-connection events update the go-to dialog only while a go-to is running.
        // inGoToProcess is set by startRefreshMountRaDec after realGotoTarget's command succeeds;
        // otherwise these events are ignored here.
        if (!inGoToProcess) return
        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        if (!TextUtils.isEmpty(baseEvent.event)) {
            when (baseEvent.event) {
                "AutoGoto" -> {
                    val autoEvent = Gson().fromJson(json, AutoGotoEvent::class.java)
                    autoEvent.state?.let {
                        when (autoEvent.state) {
                            "start" -> {
                                //target slewing，正在GoTo的过程中
                                inCAA = false

                                // Start of the slew: getMsg(true) puts the mount position above
                                // this line.
                                msgLine1 = getString(R.string.ac_dialog_move_to_target_pos)
                                msgLine2 = ""
                                sendSkyGoToMsg(getMsg(true))
                            }
                            "working" -> {
                                //validating，验证目标是否移动到了中心，或者重试的第几次
                                inCAA = false
                                // code is read as the attempt number, default 1. Value 1 shows the
                                // move text, 2 to 4 the first to third retry texts, and any larger
                                // value the numbered retry text with code - 1, so code 6 reads as
                                // attempt 5.
                                val testCount = autoEvent.code ?: 1
                                msgLine1 = when (testCount) {
                                    1 -> {
                                        getString(R.string.ac_dialog_move_to_target_pos)
                                    }
                                    2 -> {
                                        getString(R.string.ac_dialog_ac_uncentered_attempt_1)
                                    }
                                    3 -> {
                                        getString(R.string.ac_dialog_ac_uncentered_attempt_2)
                                    }
                                    4 -> {
                                        getString(R.string.ac_dialog_ac_uncentered_attempt_3)
                                    }
                                    else -> {
                                        getString(R.string.ac_dialog_ac_uncentered_attempt_n, testCount - 1)
                                    }
                                }
                                msgLine2 = ""
                                sendSkyGoToMsg(getMsg(true))
                            }
                            "fail" -> {
                                //goto 失败的结果
                                if (!inCAA) {
                                    // Outside the CAA stage, the go-to error text is translated
                                    // from the code. Inside it, codes 537 and 318 get their own
                                    // texts and every other code gets the common rotation error.
                                    // Either way status 0 is sent and the RA/Dec poll stops.
                                    msgLine1 = getString(R.string.ac_dialog_move_to_target_pos)
                                    msgLine2 = SkyMessageUtils.instance.tranGoToErrMsg(this, autoEvent.code)
                                } else {
                                    msgLine1 = getString(R.string.alert_goto_center_rotation_failed)
                                    when (autoEvent.code) {
                                        537 -> {
                                            msgLine2 = getString(R.string.alert_caa_rotation_error_block_content)
                                        }
                                        318 -> {
                                            msgLine2 = getString(R.string.alert_goto_center_rotation_failed_disconnect)
                                        }
                                        else -> {
                                            msgLine2 = getString(R.string.alert_caa_rotation_error_common_content)
                                        }
                                    }
                                }
                                sendSkyGoToMsg(getMsg(), 0)

                                stopRefreshMountRaDec()
                            }
                            "complete" -> {
                                // Completion sends status 1 with the CAA or plain centring text
                                // and ends the poll, which also clears inGoToProcess so later
                                // events are ignored.
                                if (inCAA) {
                                    msgLine1 = getString(R.string.alert_goto_center_rotation_complete)
                                    msgLine2 = getString(R.string.alert_goto_center_complete)
                                } else {
                                    msgLine1 = getString(R.string.ac_dialog_move_to_target_pos)
                                    msgLine2 = getString(R.string.alert_goto_center_validate_center_succeed)
                                }
                                sendSkyGoToMsg(getMsg(), 1)

                                stopRefreshMountRaDec()
                            }
                        }
                    }
                }
                "PlateSolve" -> {
                    // Plate solving during a go-to clears inCAA and uses the check-in-center text
                    // as the first line. Fail and complete only stop the counter; the dialog
                    // itself is finished by the AutoGoto event that follows.
                    inCAA = false
                    val plateSolveEvent = Gson().fromJson(json, PlateSolveEvent::class.java)
                    plateSolveEvent.state?.let {
                        when (plateSolveEvent.state) {
                            "solving" -> {
                                //plate solve过程中
                                msgLine1 = getString(R.string.ac_dialog_check_in_center)

                                //plate solve过程--解析中
                                msgLine2 = String.format(
                                    getString(R.string.ac_solving_with_star),
                                    (plateSolveEvent.starNumber).toString()
                                ) + "  " + getString(R.string.ac_solving)
                                sendSkyGoToMsg(getMsg())
                            }
                            "start" -> {
                                //plate solve过程开始
                                msgLine1 = getString(R.string.ac_dialog_check_in_center)
                                msgLine2 = getString(R.string.ac_solving)
                                sendSkyGoToMsg(getMsg())
                                startSecondBeat()
                            }
                            "fail" -> {
                                //plate solve fail
                                cancelSecondBeat()
                            }
                            "complete" -> {
                                cancelSecondBeat()
                            }
                        }
                    }
                }
                "Exposure" -> {
                    // Exposures during a go-to follow the same pattern as plate solving: the
                    // check-in-center first line, a countdown on start, and the counter stopped on
                    // fail or complete.
                    inCAA = false
                    val exposureEvent = Gson().fromJson(json, ExposureEvent::class.java)
                    exposureEvent.state?.let {
                        when (exposureEvent.state) {
                            "start" -> {
                                //单张曝光的开始
                                msgLine1 = getString(R.string.ac_dialog_check_in_center)
                                msgLine2 = getString(R.string.ac_shooting)
                                sendSkyGoToMsg(getMsg())

                                // Same microsecond-to-whole-second conversion as in
                                // filterPlateSolveForAngle.
                                startSecondBeat((exposureEvent.expUs ?: 0).toInt() / 1000 / 1000)
                            }
                            "fail" -> {
                                //单张曝光失败
                                cancelSecondBeat()
                            }
                            "downloading" -> {
                                //downloading
                                msgLine1 = getString(R.string.ac_dialog_check_in_center)
                                msgLine2 = getString(R.string.ac_downloading)
                                sendSkyGoToMsg(getMsg())
                            }
                            "complete" -> {
                                //单张曝光完成
                                cancelSecondBeat()
                            }
                        }
                    }
                }
                "CAAMove" -> {
                    //GO-TO 结束之后，居中校准过程
                    inCAA = true
                    // Read with org.json because current_angle and state sit at the top level of
                    // the event. When an angle is present, it is written into the last posted
                    // SolveAngle, or a new one, and that same object is posted again, so
                    // lastSolveAngle follows the rotation.
                    val da = JSONObject(json)
                    if (da.has("current_angle")) {
                        val currentAngle = da.optDouble("current_angle")
                        val value = lastSolveAngle.lastPostValue ?: SolveAngle()
                        value.current_angle = currentAngle
                        lastSolveAngle.postValue(value)
                    }
                    // complete and working forward current_angle as eventValue2, while cancel and
                    // fail send no angle. When the field is absent, optDouble returns NaN, and
                    // that NaN is what gets forwarded.
                    when (da.optString("state")) {
                        "complete" -> {
                            msgLine1 = getString(R.string.alert_goto_center_rotation_complete)
                            msgLine2 = getString(R.string.alert_goto_center_complete)
                            sendSkyGoToMsgInCAA(
                                eventMsg = getMsg(),
                                da.optDouble("current_angle"),
                            )
                        }
                        "cancel" -> {
                            msgLine1 = getString(R.string.skyatlas_goto_state_stop)
                            msgLine2 = ""
                            sendSkyGoToMsgInCAA(
                                eventMsg = getMsg(),
                            )
                        }
                        "fail" -> {
                            msgLine1 = getString(R.string.alert_goto_center_rotation_failed)
                            when (da.optInt("code")) {
                                537 -> {
                                    msgLine2 = getString(R.string.alert_caa_rotation_error_block_content)
                                }
                                318 -> {
                                    msgLine2 = getString(R.string.alert_goto_center_rotation_failed_disconnect)
                                }
                                else -> {
                                    msgLine2 = getString(R.string.alert_caa_rotation_error_common_content)
                                }
                            }
                            sendSkyGoToMsgInCAA(
                                eventMsg = getMsg(),
                            )
                        }
                        "working" -> {
                            //CAA 旋转中
                            msgLine1 = getString(R.string.alert_goto_center_validate_center_succeed)
                            msgLine2 = getString(R.string.alert_goto_center_rotation)
                            sendSkyGoToMsgInCAA(
                                eventMsg = getMsg(),
                                da.optDouble("current_angle"),
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * 过滤{"Event":"ScopeGoto","Timestamp":1610164745.912600,"state":"complete"}事件用于手机内部传送
     */
    internal fun filterGuiderEventForSkyMap(eventMsg: String) {
        // Guider-side end of a go-to. When goToNeedAutoCenter is false, realGotoTarget sent
        // scope_goto on the guider, so a ScopeGoto complete event closes the dialog with status 1
        // and stops polling.
        if (!inGoToProcess) {
            return
        }

        val jsonObj = JSONObject(eventMsg)
        val event = jsonObj.optString("Event")
        val state = jsonObj.optString("state")

        // A null goToNeedAutoCenter does not equal false, so nothing is sent while that value has
        // never been posted.
        if (event == "ScopeGoto" && goToNeedAutoCenter.lastPostValue == false && state == "complete") {
            msgLine1 = getString(R.string.com_goto_complete)
            msgLine2 = ""
            sendSkyGoToMsg(getMsg(), 1)
            stopRefreshMountRaDec()
        }
    }

    internal fun parseMainEvent(eventMsg: String) {
        // Dispatches unsolicited main-connection events by their event name. An event without a
        // name is dropped, and names not listed fall through without effect.
        val eventMessage = Gson().fromJson(eventMsg, ImagingEventMessage::class.java)
        if (eventMessage.event == null) {
            return
        }

        when (eventMessage.event) {
            "PiStatus" -> {
                // optBoolean turns missing flags into false. is_only_5V is updated only when
                // present, so an event without it keeps the previous value; a missing temp becomes
                // NaN.
                val jsonObj = JSONObject(eventMsg)
                try {
                    isOverTemp.postValue(jsonObj.optBoolean("is_overtemp"))
                    isUnderVolt.postValue(jsonObj.optBoolean("is_undervolt"))
                    isOverCurrent.postValue(jsonObj.optBoolean("is_over_current"))
                    if (jsonObj.has("is_only_5V")) {
                        isOnly5V.postValue(jsonObj.optBoolean("is_only_5V"))
                    }
                    cpuTemp.postValue(jsonObj.optDouble("temp").toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "Station" -> {
                val signalLevel = JSONObject(eventMsg).optInt("sig_lev")
                // A missing sig_lev field is posted as 0.
                currentStationSignalStrength.postValue(signalLevel)
            }

            "WheelMove" -> {
                // Only a completed move updates the slot position. It sets currentPosition on the
                // last posted WheelProperty, or a new one, and posts it again.
                if ("complete" == eventMessage.state) {
                    val position = eventMessage.position ?: 0
                    val property = wheelSlotsAirLiveData.lastPostValue ?: WheelProperty()
                    property.currentPosition = position
                    wheelSlotsAirLiveData.postValue(property)
                }
            }

            "SolveAngleUpdate" -> {
                val jsonObj = JSONObject(eventMsg)
                // Events without current_angle are ignored; otherwise a new SolveAngle replaces
                // the posted value, unlike CAAMove, which changes the existing object.
                if (jsonObj.has("current_angle")) {
                    val updateTimestamp = jsonObj.optLong("update_timestamp")
                    val angle = jsonObj.optDouble("current_angle")
                    lastSolveAngle.postValue(SolveAngle(updateTimestamp, angle))
                }
            }

            "Dither" -> {//抖动事件
                // Raises a shared flag that the next GuideStep from the guider connection
                // consumes, marking that graph point as a dither.
                AirApplication.ditherTag = true
                Log.d("ditherEvent", "----> ditherTag=true")
            }

            "Version" -> {
                // A Version event starts each main session. It queries device info, settings and
                // license, stores the firmware versions, then asks for preferences and mount
                // index, sends the phone time, location and language, and refreshes cameras,
                // wheel, focuser, CAA, network, power, planet positions and test settings. The
                // camera and wheel lists are requested before their state queries, whose replies
                // post the lists.
                mBinder.getPersonalSetting()
                mBinder.getPIInfo()
                mBinder.checkLisense()
                val jsonObj = JSONObject(eventMsg)
                try {
                    // Saved here but posted as serverVersionCode only when a pi_get_info reply is
                    // parsed.
                    tempServerVersionCode = jsonObj.optInt("firmware_ver_int")
                    serverVersionName.postValue(jsonObj.optString("firmware_ver_string"))
                    // A missing downgrade version shows as "N/A"; a missing downgrade number is
                    // posted as 0.
                    serverRollBackVersionName.postValue(
                        jsonObj.optString(
                            "downgrade_fw_ver_string",
                            "N/A"
                        )
                    )
                    serverRollBackVersionCode.postValue(jsonObj.optInt("downgrade_fw_ver_int"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mBinder.getUserPreference()

                mBinder.getLastMountIndex()

                syncTime()

                mBinder.getLastLocationFromPi()

                // Sends the language string from the app's resources to the device.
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
                // Station, Ethernet and DC output state are refreshed through the manager
                // singletons, each given this binder to send with.
                StationManager.getInstance().refreshStationState(mBinder)
                //有线网络
                StationManager.getInstance().getEth0State(mBinder)
                //DC电源状况
                AirPowerManager.getInstance().refreshDcOutputState(mBinder)

                mBinder.getPlanetData()

                mBinder.getLabTestSetting()
                mBinder.getLabTest3PASetting()
                wifiRssi.rePostValue()
            }

            "Alert" -> {
                val jsonObj = JSONObject(eventMsg)
                // Only alert code 429 is handled: it posts the maximum-connections message as
                // event 103 and advances the counter.
                if (jsonObj.optInt("code") == 429) {
                    LogUtil.d(TAG, "收到Alert Event")
                    EventBus.getDefault()
                        .post(MyEventMessage(getString(R.string.limit_maximum_connections), 103, null))

                    // Cycles 0, 1, 2, 3, 4, 0: at 4 the counter resets instead of reaching 5.
                    if (connectionNumberLimitCount == 4) {
                        connectionNumberLimitCount = 0
                    } else {
                        connectionNumberLimitCount++
                    }

                }
            }
        }
    }

    fun parseMainRPC(cmd: String, json: String) {
        // Handles replies to main commands, keyed by the method name the reply answers. Each
        // branch reads "result" and posts into companion fields. Methods not listed reach the
        // empty else branch and are ignored.
        val jo = JSONObject(json)
        when (cmd) {

            "pi_get_info" -> {

                val result = jo.optJSONObject("result")
                // A missing result gives 0 degrees. Overtemperature is derived locally as temp >=
                // 80, so 79.9 gives false and 80.0 gives true.
                val temp = result?.optDouble("temp")?.toFloat() ?: 0f
                cpuTemp.postValue(temp)
                isOverTemp.postValue(temp >= 80)
                isUnderVolt.postValue(result?.optBoolean("is_undervolt"))

                isOverCurrent.postValue(result?.optBoolean("is_over_current"))
                val is_only_5V = result?.optBoolean("is_only_5V") ?: false
                // Posted only when the value changes, unlike the other flags in this reply.
                if (isOnly5V.lastPostValue != is_only_5V)
                    isOnly5V.postValue(is_only_5V)

                guid.postValue(result?.optString("guid"))
                cpuId.postValue(result?.optString("cpuId") ?: "")

                val model = result?.optString("model") ?: ""

                air_model.postValue(model)

                val is_pi4 = result?.optBoolean("is_pi4") ?: false
                ASIService.is_pi4.postValue(is_pi4)

                // The device family flags come from substring tests on the model string. The
                // support flags below combine them: firmware rollback for plus, mini or air-board
                // models, power control from is_pi4, and power-port management for pro or plus.
                val is_pro = model.contains("Raspberry Pi 4 Model B")
                ASIService.is_pro.postValue(is_pro)

                //Compute Module 4，3568
                //RK3568
                val is_plus = model.contains("Compute Module 4") || model.contains("RK3568")
                ASIService.is_plus.postValue(is_plus)

                val is_mini = model.contains("Rockchip RV1126")
                ASIService.is_mini.postValue(is_mini)

                val isAirBoard = model.contains("Air Board")
                is_air_camera.postValue(isAirBoard)
                // An air-board model also posts the camera mode when the model contains one of the
                // three listed camera names; if none matches, airCameraMode keeps its previous
                // value.
                if (isAirBoard) {
                    if (model.contains("ASI2600MC Air")) airCameraMode.postValue("ASI2600MC Air")
                    if (model.contains("ASI533MC Air")) airCameraMode.postValue("ASI533MC Air")
                    if (model.contains("ASI585MC Air")) airCameraMode.postValue("ASI585MC Air")
                }

                val support = is_plus || is_mini || isAirBoard
                supportRollbackFw.postValue(support)
                supportPowerCtrl.postValue(is_pi4)
                supportPowerPortManagement.postValue(is_pro || is_plus)

                // Publishes the firmware number saved from the latest Version event, or 0 if no
                // Version event has been seen yet.
                serverVersionCode.postValue(tempServerVersionCode)


            }

            "pi_is_verified" -> {
                // A missing or non-boolean result is read as false.
                val isVertified = jo.optBoolean("result")
                isVerified.postValue(isVertified)
            }

            "get_setting" -> {
                val result = jo.optJSONObject("result")
                // A null result posts null into all four fields.
                personalSettingTemp.postValue(result?.optString("temp_unit"))
                personalSettingSound.postValue(result?.optString("beep_volume"))

                deviceLock.postValue(result?.optBoolean("connect_lock"))
                deviceLockPwd.postValue(result?.optString("password"))
            }


            "get_focuser_state" -> {
                val jsonRpc = Gson().fromJson(json, JsonRpcEafState::class.java)
                val eafState = jsonRpc.result
                focuserConnectState.postValue(eafState)
                // When the reply has no state, the maximum step falls back to 60000.
                val maxStep = eafState?.max_step_range ?: 60000
                focuserConfigMaxStep.postValue(maxStep)
            }

            "get_focuser_position" -> {
                val pos = jo.optInt("result")
                focuserCurrentPos.postValue(pos)
            }

            "can_abort_expose" -> {
                val isAbort = jo.optBoolean("result")
                mainCameraCanAbortExpose.postValue(isAbort)
            }

            "get_merid_delta" -> {
                val result = jo.optJSONObject("result")
                // Out-of-range values from the device are clamped locally and written back. A
                // before value under 0 becomes 0, and an after value over 30 becomes 30. Example:
                // merid_before_min -5 sends set_merid_setting with 0 and posts 0.
                var before = result?.optInt("merid_before_min") ?: 0
                if (before < 0) {
                    mBinder.setMeridSetting("merid_before_min", 0)
                    before = 0
                }
                var after = result?.optInt("merid_over_min") ?: 0
                if (after > 30) {
                    mBinder.setMeridSetting("merid_over_min", 30)
                    after = 30
                }
                beforeMeridFlipMins.postValue(before)
                afterMeridFlipMins.postValue(after)
            }

            "get_test_setting" -> {
                val result = jo.optJSONObject("result")
                // Every value is null-safe: a null result posts null into each field.
                isEnableTestSolve.postValue(result?.optBoolean("new_solve_exec"))
                autogotoThreshold.postValue(result?.optDouble("autogoto_threshold"))
                autoOpenHeater.postValue(result?.optBoolean("auto_open_heater"))
                autoOpenCooler.postValue(result?.optBoolean("auto_open_cooler"))
                support5GStation.postValue(result?.optBoolean("station_5g"))
                isEnableFormalGoto.postValue(result?.optBoolean("plan_simulate"))
            }

            "get_3p_pa_setting" -> {
                val result = jo.optJSONObject("result")
                // Same null-safe reading as the test settings.
                is3pa.postValue(result?.optBoolean("is_pa_3p"))
                angleOf3pa.postValue(result?.optInt("rotate_angle"))
            }

            "get_planet_position" -> {
                val result = jo.optJSONObject("result")
                try {
                    // Sun and moon RA/Dec go into Constants and the local database; missing arrays
                    // leave 0.0. onGetMessage code 1 repeats the same update before a go-to to the
                    // sun or moon.
                    val moon = result?.optJSONArray("moon")
                    //月球本次ra、dec
                    Constants.moonRa = moon?.optDouble(0) ?: 0.0
                    Constants.moonDec = moon?.optDouble(1) ?: 0.0
                    val sun = result?.optJSONArray("sun")
                    Constants.sunRa = sun?.optDouble(0) ?: 0.0
                    Constants.sunDec = sun?.optDouble(1) ?: 0.0
                    val controller = DbController.getInstance(this)
                    controller?.updateSun(Constants.sunRa, Constants.sunDec)
                    controller?.updateMoon(Constants.moonRa, Constants.moonDec)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "get_camera_state" -> {
                //获取相机焦长以及相机可取消曝光状态
                mBinder.getMainFocalLength()
                // Each camera-state reply first asks for focal length and whether the exposure can
                // be aborted. The camera counts as open unless its state is "error" or "close".
                mBinder.getMainCanAbortExpose()

                var opened = false
                val result = jo.optString("result")
                val cameraState = Gson().fromJson(result, CameraStateBean::class.java)
                var tmpName: String? = null
                var tmpPath: String? = null
                if (cameraState.state != "error" && cameraState.state != "close") {
                    opened = true
                    tmpName = cameraState.name
                    tmpPath = cameraState.path
                }

                // When open, gain and gain segment are re-read; when closed, the frame type is
                // reset to 0.
                if (opened) {
                    mBinder.getMainGain()
                    mBinder.sendMainCmd("get_gain_segment")
                } else {
                    mainCameraFrame.postValue(0)
                }
                isMainCameraOpened.postValue(opened)

                // Marks the entry with the same name, ignoring case, and the same path as opened,
                // and every other entry, including the None placeholder, as closed. It then posts
                // mainDevices itself as the camera list.
                val airLiveData = mainDevices
                for (device in airLiveData) {
                    if (device.name.equals(tmpName, true) && device.path == tmpPath) {
                        device.isOpened = opened
                    } else {
                        device.isOpened = false
                    }
                }
                mainCameraAirLiveData.postValue(airLiveData)

                syncCameraState(opened)

                // With the camera closed, the exposure limits go back to 0.000032 to 2000 and the
                // gain limits to -100 to 1000.
                if (!opened) {
                    ZExpUtils.setExpLimit(0.000032, 2000.0)
                    ZGainUtils.setGainLimit(-100, 1000)
                }
            }


            "get_subframe" -> {
                // ROI, exposure, bin and camera info all update the shared Constants.currentCamera
                // and post it again, so mainCamera always carries that one object.
                val result = Gson().fromJson(json, JsonRpcROI::class.java).result
                with(Constants.currentCamera) {
                    setCurrentROI(result)
                }
                mainCamera.postValue(Constants.currentCamera)
            }


            "get_control_value" -> {
                try {
                    // Errors in parsing are logged rather than thrown. A null value skips every
                    // branch, and names not listed are ignored.
                    val rpcControlValue = Gson().fromJson(json, JsonRpcControlValue::class.java)
                    val controlValue = rpcControlValue.result
                    val valueDouble = controlValue.value?.toDouble()
                    if (valueDouble != null) {
                        when (controlValue.name) {

                            "FanHalfSpeed" -> mainCameraFanHalfSpeed.postValue(
                                    valueDouble == 1.0
                            )

                            "Exposure" -> {
                                with(Constants.currentCamera) {
                                    setCurrentExpInUs(valueDouble.toInt())
                                }
                                mainCamera.postValue(Constants.currentCamera)
                            }

                            "TargetTemp" -> {
                                mainCameraCoolerTargetTemp.postValue(valueDouble.toFloat())
                            }
                            "FrameSize" -> {
                                mainCameraFrameSupport.postValue(controlValue)
                                // The whole control value is posted as frame support, and its
                                // numeric value as the current frame type.
                                mainCameraFrame.postValue(valueDouble.toInt())
                            }

                            "batterylevel" -> {
                                mainCameraBattery.postValue(valueDouble.toString())
                            }

                            "MonoBin" -> {
                                mainCameraMonoBinOn.postValue(
                                        valueDouble == 1.0
                                )
                            }

                            "CoolerOn" -> {
                                // Cooler on also queries target temperature and cooling power;
                                // cooler off clears the power text to "".
                                if (valueDouble == 1.0) {
                                    this.mBinder.getMainCoolerTargetTemp()
                                    this.mBinder.getMainCoolerPower()
                                    mainCameraCoolerOn.postValue(true)
                                } else {
                                    mainCameraCoolerOn.postValue(false)
                                    mainCameraCoolerPower.postValue("")
                                }
                            }

                            "AntiDewHeater" -> {
                                mainCameraAntiDewOn.postValue(
                                        valueDouble == 1.0
                                )
                            }

                            "CoolPowerPerc" -> {
                                // Example: 42.0 is posted as "42.0%".
                                mainCameraCoolerPower.postValue(valueDouble.toString() + "%")
                            }

                            "Red" -> {
                                mainCameraRed.postValue(valueDouble.toLong())
                            }

                            "Blue" -> {
                                mainCameraBlue.postValue(valueDouble.toLong())
                            }

                            "Gain" -> {
                                mainCameraGainVal.postValue(valueDouble.toLong())
                            }

                            "LedOn" -> {
                                mainCameraLedOn.postValue(
                                        valueDouble == 1.0
                                )
                            }

                            "Temperature" -> {
                                // The raw value is divided by 10, so 235 becomes 23.5.
                                mainCameraTemp.postValue(valueDouble.toFloat() / 10)
                            }


                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, e.message)
                }
            }

            "get_camera_bin" -> {
                with(Constants.currentCamera) {
                    // A missing result sets bin 0.
                    this.setCurrentBin(jo.optInt("result"))
                }
                mainCamera.postValue(Constants.currentCamera)
            }

            "get_camera_info" -> {
                // The camera info updates Constants.currentCamera and is also posted on its own
                // through mainCameraInfo.
                val cameraInfo = Gson().fromJson(json, JsonRpcCameraInfo::class.java).result
                Constants.currentCamera.setCameraInfo(cameraInfo)
                mainCameraInfo.postValue(cameraInfo)
                mainCamera.postValue(Constants.currentCamera)

            }


            "get_controls" -> {
                val control = Gson().fromJson(json, ControlListBean::class.java).result
                mainCameraControlList.postValue(control)

            }


            "get_img_name_field" -> {
                // fastjson with a TypeReference keeps the generic result type when parsing.
                val fileNameRuleBean: BaseResponse<FileNameRuleBean> = JSON.parseObject(
                    json,
                    object : TypeReference<BaseResponse<FileNameRuleBean>>() {}.type
                )
                mainCameraFileRule.postValue(fileNameRuleBean.result)
            }

            "get_gain_segment" -> {
                val jsonArray = jo.optJSONArray("result")
                // Needs at least three entries. Example: [0, 100, 450] gives min 0, average 100
                // and max 450, and the same three values go to ZGainUtils.
                if (jsonArray.length() > 2) {
                    val minVal = jsonArray.optInt(0)
                    val avgVal = jsonArray.optInt(1)
                    val maxVal = jsonArray.optInt(2)
                    mainCameraGainSegment.postValue(GainSegment(minVal, avgVal, maxVal))
                    ZGainUtils.setGainList(arrayListOf(minVal, avgVal, maxVal))
                }

            }


            "get_focal_length" -> {
                val focalLength = jo.optInt("result")
                mainCameraFocalLength.postValue(focalLength)
            }

            "get_connected_cameras" -> {
                // The list is rebuilt but not posted here. DSLR defaults to false, and a None
                // entry with id -1 is always appended last. get_camera_state posts the list once
                // it has marked the open camera.
                val responseDevice = JSON.parseObject(json,
                    object : TypeReference<BaseResponse<List<ConnectedCameras>>>() {})
                mainDevices.clear()
                responseDevice.result?.let { list ->
                    list.forEach {
                        this.mainDevices.add(Device(it.name, it.id, false, it.path, it.dslr ?: false))
                    }
                }
                mainDevices.add(Device("None", -1))
            }

            "get_wheel_state" -> {
                // Any state other than "close" counts as open: it records the wheel id and asks
                // for the wheel's setting and position. The when below has no effect.
                val result = jo.optString("result")
                val wheelState = Gson().fromJson(result, StateBean::class.java)
                var regWheelId = -1
                var tmpWheelAlive = false
                val operationMode = wheelState.state
                if (operationMode != "close") {
                    regWheelId = wheelState.id
                    tmpWheelAlive = true
                    mBinder.getWheelSetting()
                    mBinder.getWheelPosition()
                }
                //判断状态
                when (operationMode) {
                    "moving" -> {
                    }
                    "idle" -> {
                    }
                    "close" -> {
                    }
                    "error" -> {
                    }
                    "calibrating" -> {
                    }
                    else -> {
                    }
                }

                // Marks wheelDevices entries with that id as open and all others closed, then
                // posts the list. rotateWay is set from isUnidirection.
                val modifyWheelDevice = wheelDevices
                modifyWheelDevice.forEach {
                    if (it.id == regWheelId) {
                        it.isOpened = tmpWheelAlive
                    } else {
                        it.isOpened = false
                    }
                }
                wheelAirLiveData.postValue(modifyWheelDevice)

                rotateWay.postValue(wheelState.isUnidirection)

            }

            "get_wheel_setting" -> {
                // Slot names replace the cached ones. An empty exposure list becomes 2 per slot,
                // so 5 names give [2, 2, 2, 2, 2].
                val wheelSetting: BaseResponse<ResGetWheelSetting> =
                    Gson().fromJson(json, object : TypeReference<BaseResponse<ResGetWheelSetting>>() {}.type)

                val tmp = wheelSlotsAirLiveData.lastPostValue ?: WheelProperty()
                tmp.setSlotsName(wheelSetting.result!!.names)
                if (wheelSetting.result?.expTime!!.isEmpty()) {
                    tmp.setSlotsExpTime(MutableList(wheelSetting.result?.names!!.size) { 2f })
                } else {
                    tmp.setSlotsExpTime(wheelSetting.result!!.expTime)
                }
                wheelSlotsAirLiveData.postValue(tmp)

                // An empty name list repeats the query after one second, but only if some wheel in
                // wheelAirLiveData is open.
                if (wheelSetting.result?.names!!.isEmpty()) {
                    Observable.timer(1, TimeUnit.SECONDS).subscribe {
                        if (wheelAirLiveData.lastPostValue?.any { wheel -> wheel.isOpened } == true) {
                            mBinder.getWheelSetting()
                        }
                    }
                }
            }

            "get_wheel_position" -> {
                // Same mutate-and-post pattern on the cached WheelProperty as in the WheelMove
                // event.
                val currentPosition = jo.optInt("result")
                val tmp = wheelSlotsAirLiveData.lastPostValue ?: WheelProperty()
                tmp.setCurrentPosition(currentPosition)
                wheelSlotsAirLiveData.postValue(tmp)
            }

            "get_wheel_slot_name" -> {
                //无需处理
            }

            "get_connected_wheels" -> {
                // Replaced by a new list rather than cleared. A null result leaves only the None
                // entry.
                val wheels = jo.optJSONArray("result")
                wheelDevices = arrayListOf()
                if (wheels != null) {
                    for (i in 0 until wheels.length()) {
                        val wheel = wheels.optJSONObject(i)
                        val tmpName = wheel.optString("name")
                        val tmpWheelId = wheel.optInt("id")
                        wheelDevices.add(Device(tmpName, tmpWheelId))
                    }
                }
                wheelDevices.add(Device("None", -1))
            }

            "get_caa_info" -> {
                // Builds the CAA device list with a trailing None entry, then posts state,
                // controls and settings. A missing setting gives false for the limit and mosaic
                // flags, and the solve angle is posted only when present.
                val jsonRpcCaaInfo = Gson().fromJson(json, JsonRpcCaaInfo::class.java)
                val result = jsonRpcCaaInfo.result
                val tempDevices = arrayListOf<Device>()

                result.connected.forEach {
                    tempDevices.add(Device(it.name, it.id))
                }
                tempDevices.add(Device("None", -1))
                caaAirLiveData.postValue(tempDevices)

                caaConnectState.postValue(result.state)
                caaSettingBean.postValue(result.controls)
                caaSettingBeep.postValue(result.controls.beep == true)
                caaSettingReverse.postValue(result.controls.reverse == true)
                caaSettingDegreeLimit.postValue(result.setting?.caa_angle_limit == true)
                caaSettingMosaic.postValue(result.setting?.let { it.auto_align_mosaic == true }
                    ?: false)
                result.solve_angle?.let { lastSolveAngle.postValue(it) }
            }


            "get_connected_focuser" -> {
                // Posted straight away, unlike the camera and wheel lists, with None appended
                // last.
                val tempFocuser = arrayListOf<Device>()
                val devices = jo.optJSONArray("result")
                for (i in 0 until devices.length()) {
                    val focuser = devices.optJSONObject(i)
                    val tmpName = focuser.optString("name")
                    val tmpFocuserId = focuser.optInt("id")
                    tempFocuser.add(Device(tmpName, tmpFocuserId))
                }
                tempFocuser.add(Device("None", -1))
                focuserAirLiveData.postValue(tempFocuser)
            }
            else -> {

            }

        }

    }
    /**
     * Sends the phone's local clock and zone id to the device. Calendar.MONTH counts from zero,
     * hence the + 1. The calendar and AirTime are also given to SyncTimeCallBack.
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
        // Guider events. If the base message fails to parse, the event is dropped; the GuideStep
        // branch drops its event the same way.
        val gson = Gson()
        var guiderPhdEvent: PHDEventMessege? = null
        try {
            guiderPhdEvent = gson.fromJson(json, PHDEventMessege::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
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
                // Graph point signs: the RA distance is negated, RA duration is negative when the
                // direction is East, and Dec duration is negative unless the direction is North.
                // Example: raDistanceRaw 0.4, East, duration 120 gives x -0.4 and raDuration -120.
                val x = -phdGuidingEvent.raDistanceRaw.toFloat()
                val y = phdGuidingEvent.decDistanceRaw.toFloat()
                val entity = GuiderGraphPoint(x, y)
                if ("East" == phdGuidingEvent.raDirection) {
                    entity.raDuration = -phdGuidingEvent.raDuration.toFloat()
                } else {
                    entity.raDuration = phdGuidingEvent.raDuration.toFloat()
                }
                if ("North" == phdGuidingEvent.decDirection) {
                    entity.decDuration = phdGuidingEvent.decDuration.toFloat()
                } else {
                    entity.decDuration = -phdGuidingEvent.decDuration.toFloat()
                }
                // Consumes the flag raised by the main Dither event, so exactly one point after
                // each Dither event is marked.
                if (AirApplication.ditherTag) {
                    entity.dither = true
                    AirApplication.ditherTag = false
                    Log.d("ditherEvent", "----> point.dither=true, ditherTag=false")
                }
                entity.isSettle = phdGuidingEvent.isSettle
                entity.isDither = phdGuidingEvent.isDither
                // tempGuiderGraphList collects points across events, and addPoint is given
                // AirApplication.RADEC_DATE_SIZE. A clone is posted, so the posted value is not
                // the object that keeps growing.
                if (tempGuiderGraphList == null) {
                    tempGuiderGraphList = GuiderRaDec()
                }
                tempGuiderGraphList!!.addPoint(entity, AirApplication.RADEC_DATE_SIZE)
                guiderGraphLiveData.postValue(tempGuiderGraphList!!.clone())
            }
            "GuidingStopped", "StarSelected" -> guideWorking.postValue(false)
            "StartGuiding", "Calibrating" -> guideWorking.postValue(true)
            "OpenMount" -> {
                // After the mount opens, the service sends the time and the location saved by
                // setTempLocation (0.0, 0.0 if never set), then refreshes the mount without
                // re-listing guide cameras.
                val jsonObject = JSONObject(json)
                val status = jsonObject.optString("state")
                if ("complete" == status) {
                    syncTime2Mount()

                    mBinder.setLocation2AirAndScope(tempLongitude, tempLatitude)
                    //刷新一次状态
                    mBinder.refreshGuiderAndMount(false, true)
                }
            }
            "Version" -> {
                // Guider version values go to preferences. A parse error there is printed, and the
                // refresh below still runs.
                val jb = JSONObject(json)
                try {
                    PreferenceHelper.setGuideVerCode(jb.optInt("svr_ver_int"))
                    PreferenceHelper.setGuideVerName(jb.optString("svr_ver_string"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //刷新一次状态
                mBinder.refreshGuiderAndMount()
                // The guider session starts with camera/mount lists, app state, dither info and
                // minimum move.
                mBinder.getGuiderCameraState()
                mBinder.getDitherInfo()
                mBinder.getMinMove()
            }
        }
    }

    private fun syncTime2Mount() {
        // Sends the mount UTC time and the standard zone offset.
        val df = DecimalFormat("0.00")
        // getOffset at the current instant includes daylight saving, so a flat one hour is taken
        // off while in daylight time. Example: a zone at +1 h in summer reports 2 h, which is sent
        // as 1.00.
        val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        var offsetInDay = offset.toFloat() / 3600000

        val tz = Calendar.getInstance().timeZone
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
        // Subtracting the zone and DST offsets from local time gives UTC: 21:30 local at +8 h with
        // no DST is formatted as 13:30.
        calendar.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset))

        val utcTime = sdf.format(calendar.time)
        LogUtil.f("DST", "zoneOffset=$zoneOffset(${zoneOffsetInt}h), dstOffset=$dstOffset(${dstOffsetInt}h), utcTime=$utcTime, localTime=$localTime")

        // Parameters are the UTC time as yyyy-MM-dd'T'HH:mm:ss with no zone, followed by the
        // offset in hours with two decimals.
        mBinder.sendGuiderCmd("scope_set_time", utcTime, df.format(offsetInDay))
    }

    internal fun parseGuiderRPC(cmd: String, json: String) {
        // Handles replies to guider commands, keyed by method name. Methods not listed are
        // ignored.
        val jb = JSONObject(json)
        when (cmd) {
            "get_app_state" -> {
                // Each app-state reply also asks for gain, settings, dark info and bin. Stopped,
                // Selected and Looping clear guideWorking; Calibrating and Guiding set it; any
                // other status leaves it unchanged.
                mBinder.getGuiderGain()
                mBinder.getGuiderSetting()
                mBinder.getGuiderDarkInfo()
                GuiderManager.getInstance().getGuiderBin(mBinder)
                val status = jb.optString("result")
                when (status) {
                    "Stopped", "Selected", "Looping" -> guideWorking.postValue(false)
                    "Calibrating", "Guiding" -> guideWorking.postValue(true)
                }
            }
            "get_gain" -> {
                val jsonObject = jb.optJSONObject("result")
                // Posts the full min/max/val triple and, separately, the current value.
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
                // At least three entries are needed, as for the main camera segment.
                if (array.length() > 2) {
                    guideCameraGainSegment.postValue(GainSegment(array.optInt(0),
                        array.optInt(1),
                        array.optInt(2)))
                }
            }
            "get_user_location" -> {
                // array[0] is longitude and array[1] latitude, the same order set_user_location
                // uses in setLocation2AirAndScope.
                val array = jb.optJSONArray("result")
                if (array != null) {
                    val location = Location("pi")
                    location.longitude = array[0].toString().toDouble()
                    location.latitude = array[1].toString().toDouble()
                    locationForStar.postValue(location)
                }
            }
        }
    }

    private fun updateServiceConnectState() {
        // Publishes the main connection state to LiveData and to EventBus as type 18, and sends
        // the sky map an alert only when the connection is down. Every change resets the station
        // state to server = false.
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

        if (connectState) {
            // A new connection posts the top Wi-Fi level 4; a lost one posts the cached level
            // again.
            wifiLevel.postValue(4)
        } else {
            wifiLevel.rePostValue()
        }
        currentStationSignalStrength.rePostValue()
        if (!connectState) {
            guid.postValue("")
            currentSsid.postValue("")
            currentEtheState.postValue(null)
            // While down, the connect-state timer is started once, ticking every second; the null
            // check stops repeated disconnects from stacking timers.
            if (timer == null) {
                timer = Timer()

                timer?.schedule(ConnectStateTimerTask(Ref.IntRef(), this), 0, 1000)
            }
        } else {
            // On reconnect the timer stops, the working IP is saved and the 429 counter is reset.
            timer?.cancel()
            timer = null
            MacAddressUtils.saveCurrentIp()
            connectionNumberLimitCount = 0
        }
    }

    internal fun dealWithMainConnectFail() {
        // Runs on pool. It clears the camera list, marks the connection down, then blocks this
        // single pool thread for one second. The next connectMainServer queues a task that can
        // start only after this one returns, so there is at most one attempt per second.
        mainCameraAirLiveData.postValue(ArrayList())
        isMainCtrlServerConnected = false
        updateServiceConnectState()
        isMainServerConnected.postValue(false)
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        Log.e("DHY__", "ASIService - dealWithMainConnectFail 延时 1 s 后 : connectMainServer()")
        connectMainServer()
    }

    internal fun dealWithGuiderConnectFail() {
        // Guider counterpart. It does not call updateServiceConnectState, so only the main
        // connection drives the overall connection state.
        guideCameraAirLiveData.postValue(ArrayList())
        isGuiderCtrlServerConnected = false
        isGuiderServerConnected.postValue(false)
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
        // Connection and network events by eventType: 11 main up, 4 guider up, 17 reconnect, 16
        // UDP broadcast of the message text, 19 UDP restart, 101 toast on the UI thread. Other
        // types are ignored.
        when (event.eventType) {
            11 -> {
                LogUtil.f("ConnectServer", "主服务4700 === 连接成功 == $currentMainIpInProcess")
                LogUtil.i(TAG, "ctrl server connected")
                // The flag must be set before updateServiceConnectState, which reads it.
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
                // ThreadUtils.runOnUiThread moves the toast to the main thread, since ASYNC
                // delivery runs this method off it.
                ThreadUtils.runOnUiThread { ToastUtil.showToast(event.message) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onGetMessage(bean: EventMsgBean) {
        // Sky-map commands arrive with eventType 0; any other type, including the eventType 2
        // replies this service sends, is ignored. eventCode selects the command.
        if (bean.eventType != 0) {
            return
        }

        // 从天图获取到消息
        Log.e(
            "BusMsg",
            "来自 SkyMap 的命令   ==============     $bean"
        )
        when (bean.eventCode) {
            1 -> {
                // RA#DEC#NAME#Plan名称#曝光角度
                val ss = bean.eventMsg.split("#").toTypedArray()
                // eventMsg is RA#DEC#NAME#plan name, optionally followed by #angle. At least four
                // fields are needed, and an angle that does not parse becomes null.
                val ra = ss[0]
                val dec = ss[1]
                val name = ss[2]
                val targetGroup = ss[3]
                val angle = if (ss.size >= 5) ss[4].toDoubleOrNull() else null

                if (null == ra || null == dec) {
                    msgLine1 = getString(R.string.goto_rejected_title)
                    msgLine2 = getString(R.string.hint_target_ra_dec_need_input)
                    sendSkyGoToMsg(getMsg(), 0)
                    sendSkyGoToDialog(msgLine2)
                } else {
                    // 检查是否需要做自动居中
                    if (goToNeedAutoCenter.lastPostValue == true && isMainCameraOpened.lastPostValue == false) {
                        // Auto-centre is requested but the main camera is reported closed, so the
                        // go-to is rejected with status 0 and a dialog. A camera state that was
                        // never posted passes this check.
                        msgLine1 = getString(R.string.goto_rejected_title)
                        msgLine2 = getString(R.string.goto_rejected_content_camera_disconnect)
                        sendSkyGoToMsg(getMsg(), 0)
                        sendSkyGoToDialog(msgLine2)  //天图弹窗
                    } else {
                        // StarObject computes the current altitude from this record's RA and Dec;
                        // an object below the horizon (alt < 0) is rejected the same way.
                        val star = StarDBRecord(
                            Constants.STAR_SS, "", ra.toDouble(), dec.toDouble(), 0
                        )
                        val starObject = StarObject(star)
                        val alt: LnHrzPosn = starObject.currentAltitude
                        if (alt.alt < 0) {
                            msgLine1 = getString(R.string.goto_rejected_title)
                            msgLine2 = getString(R.string.goto_rejected_object_underground)
                            sendSkyGoToMsg(getMsg(), 0)
                            sendSkyGoToDialog(msgLine2)  //天图弹窗
                        } else {
                            // The target name and plan group are stored before the move, so they
                            // are set even if the go-to command later fails.
                            PreferenceHelper.setTargetObj(name)  //设置当前目标
                            mBinder.setSequenceSettingGroupName(targetGroup)  //设置当前方案名称
                            // For the moon or sun, positions are re-read from the device first,
                            // stored as in the get_planet_position reply, and only then is the
                            // go-to sent with the fresh values.
                            if (name == getString(R.string.planet_moon) || name == getString(R.string.planet_sun)) {
                                mBinder.sendMainCmd(object : RequestSimpleCallBack() {
                                    override fun onSuccess(json: String) {
                                        val jsonObject = JSONObject(json)
                                        val resultObj = jsonObject.optJSONObject("result")
                                        try {
                                            val moonArray = resultObj.optJSONArray("moon")
                                            Constants.moonRa =
                                                moonArray.optDouble(0)
                                            Constants.moonDec = moonArray.optDouble(1)

                                            val sunArray = resultObj.optJSONArray("sun")
                                            Constants.sunRa = sunArray.optDouble(0)
                                            Constants.sunDec = sunArray.optDouble(1)

                                            val db: DbController? =
                                                DbController.getInstance(this@ASIService)
                                            db?.updateSun(Constants.sunRa, Constants.sunDec)
                                            db?.updateMoon(Constants.moonRa, Constants.moonDec)
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                        when (name) {
                                            getString(R.string.planet_moon) -> {
                                                realGotoTarget(
                                                    name,
                                                    Constants.moonRa / 15,
                                                    Constants.moonDec,
                                                    angle
                                                )
                                            }
                                            getString(R.string.planet_sun) -> {
                                                realGotoTarget(
                                                    name,
                                                    Constants.sunRa / 15,
                                                    Constants.sunDec,
                                                    angle
                                                )
                                            }
                                        }
                                    }

                                    override fun onFail(code: Int, errMsg: String) {}
                                }, "get_planet_position")
                            } else {
                                // RA is divided by 15 (degrees to hours) before it goes to the
                                // device, as in every go-to and plan coordinate sent from this
                                // class.
                                realGotoTarget(name, ra.toDouble() / 15, dec.toDouble(), angle)
                            }
                        }
                    }
                }
            }
            // Cancel: with auto-centre the main stop_auto_goto is sent, otherwise the guider
            // scope_abort_slew. Success sends status 0 with the cancel text and ends polling.
            2 -> if (goToNeedAutoCenter.lastPostValue == true) {
                mBinder.sendMainCmd(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        inAutoGoToProcess.postValue(false)
                        msgLine1 = getString(R.string.com_goto_cancel)
                        msgLine2 = ""
                        sendSkyGoToMsg(getMsg(), 0)
                        stopRefreshMountRaDec()
                    }

                    override fun onFail(code: Int, msg: String?) {
                        // The failure text is parsed as JSON and its error field becomes the first
                        // line.
                        msgLine1 = JSONObject(msg).optString("error")
                        msgLine2 = ""
                        sendSkyGoToMsg(getMsg(), 0)
                    }
                }, "stop_auto_goto")
            } else {
                mBinder.sendGuiderCmd(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        msgLine1 = getString(R.string.com_goto_cancel)
                        msgLine2 = ""
                        sendSkyGoToMsg(getMsg(), 0)
                        stopRefreshMountRaDec()
                    }

                    override fun onFail(code: Int, msg: String?) {
                        msgLine1 = JSONObject(msg).optString("error")
                        msgLine2 = ""
                        sendSkyGoToMsg(getMsg(), 0)
                    }
                }, "scope_abort_slew")
            }
            3 -> {
                // Sync: a Dec beyond ±85 is refused with a pole message chosen by hemisphere.
                bean.coordinates?.let {
                    val ra = it.ra ?: 0.0
                    var dec = it.dec ?: 0.0
                    if (abs(dec) > 85) {
                        msgLine1 = getString(R.string.object_un_goto_title)
                        msgLine2 =
                            if (Utils.ifSouthern()) getString(R.string.object_un_goto_scp) else getString(
                                R.string.object_un_goto_ncp
                            )
                        sendSkySyncMsg(getMsg(), 0)
                    } else {
                        // scope_sync is sent with RA / 15 and Dec. Its reply reports success and
                        // sends the new position with eventCode 5; its error reports failure.
                        mBinder.sendGuiderCmd(object : RequestCallBack {
                            override fun onRPC(cmd: String, json: String) {
                                sendSkySyncMsg(getString(R.string.sync_ok), 1)
                                val raObj = RA(ra)
                                val decObj = DEC(dec)
                                sendSkyGoToPos(raObj, decObj, 5)
                            }

                            override fun onError(cmd: String, json: String) {
                                sendSkySyncMsg(getString(R.string.sync_fail), 0)
                            }

                            override fun onClosed() {}
                        }, "scope_sync", ra / 15, dec)
                        // Tracking is switched on in the same pass, without waiting for the sync
                        // reply.
                        mBinder.sendGuiderCmd(
                            object : RequestCallBack {
                                override fun onRPC(cmd: String, json: String) {}

                                override fun onError(cmd: String, json: String) {}

                                override fun onClosed() {}
                            },
                            "scope_set_track_state",
                            true
                        )
                    }
                }
            }

            // 天图获取AIR的数据
            7 -> {
                val key = bean.eventValue
                // Forwards the main app state as an eventType 2, eventCode 7 bean that echoes the
                // request's eventValue. Failures send nothing back.
                mBinder.sendMainCmd(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        val help = EventMsgBean(
                            eventType = 2,
                            eventCode = 7,
                            eventStatus = EventMsgBean.STATUS_NONE,
                            eventValue = key,
                            eventMsg = json ?: ""
                        )
                        ZEventUtils.sendHermesEvent(help)
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {}
                }, "get_app_state")
            }

            // 天图发送的命令，开始转角曝光
            9 -> {
                // Step00：置标志位，当前转角开始曝光
                inAngleRotateProcess = true
                // Step01：获取天图那边设置的曝光时间
                val exposureTime = gotoAutoExp.lastPostValue ?: (2000 * 1000)
                // Starts a rotation exposure. dur_sec is gotoAutoExp (2_000_000 when unset)
                // divided by 1_000_000 with integer division, so 2_000_000 gives 2 and 500_000
                // gives 0.
                val exposeParams = JsonObject()
                exposeParams.addProperty("dur_sec", exposureTime / 1000000)
                mBinder.sendMainCmdObj(object : RequestSimpleCallBack() {
                    override fun onSuccess(strVal: String?) {
                        // Acceptance of the command reports status 1 with empty text; progress
                        // then comes from the exposure and solve events.
                        sendSkyRotateMsg("", 1)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        ThreadUtils.runOnUiThread {
                            try {
                                val code = JSONObject(msg).optInt("code")
                                val error = JSONObject(msg).optString("error")
                                // Code 206 is reported as success and keeps the rotation flag. Any
                                // other failure clears the flag and reports the error text with
                                // status 0.
                                if (code == 206) {
                                    // 206 不视为失败
                                    sendSkyRotateMsg("", 1)
                                    return@runOnUiThread
                                }
                                inAngleRotateProcess = false
                                sendSkyRotateMsg(error, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtil.e(TAG, "CMD_START_EXPOSURE 异常:" + e.message)
                            }
                        }
                    }
                }, "start_exposure", exposeParams)
            }

            // 停止本次转角曝光
            10 -> {
                // Cancels the rotation: the flag and countdown are cleared, the exposure is
                // stopped, and the cancel text is sent with eventValue 1.
                inAngleRotateProcess = false
                cancelSecondBeat()
                mBinder.sendMainCmd("stop_exposure")
                val help = EventMsgBean(
                    eventType = 2,
                    eventCode = 10,
                    eventStatus = EventMsgBean.STATUS_NONE,
                    eventValue = 1,
                    eventMsg = getString(R.string.pa_refresh_tip_cancel)
                )
                if (printLog) Log.e("BusMsg", "AIR 取消EXP -> ${skyBean2Json(help)}")
                ZEventUtils.sendHermesEvent(help)
            }


            // 天图获取多目标列表
            11 -> {
                // Forwards the enabled plan: eventValue 1 with the JSON on success, 0 with the
                // error text on failure.
                mBinder.getCurrentPlan(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        val help = EventMsgBean(
                            eventType = 2,
                            eventCode = 11,
                            eventStatus = EventMsgBean.STATUS_NONE,
                            eventValue = 1,
                            eventMsg = json ?: ""
                        )
                        if (printLog) Log.e("BusMsg", "AIR 多目标列表 成功-> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        val help = EventMsgBean(
                            eventType = 2,
                            eventCode = 11,
                            eventStatus = EventMsgBean.STATUS_NONE,
                            eventValue = 0,
                            eventMsg = errMsg ?: ""
                        )
                        if (printLog) Log.e("BusMsg", "AIR 多目标列表 失败-> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                    }
                })
            }

            // 天图GOTO保存的多目标到AIR多目标列表中
            12 -> {
                // eventValue is handed to checkAndAddPlan as its planId; an empty message or an
                // empty array does nothing.
                val classify = bean.eventValue ?: 0
                val json = bean.eventMsg
                if (json.isEmpty()) return
                var mosaicList: Array<PlanMosaicBean> =
                    Gson().fromJson(json, object : TypeToken<Array<PlanMosaicBean>>() {}.type)
                if (mosaicList.isEmpty()) return
                checkAndAddPlan(classify, mosaicList)
            }

            // 删除多目标列表内的单个目标
            13 -> {
                val value1 = bean.eventValue?.toInt() ?: 0
                val value2 = bean.eventValue2?.toInt() ?: 0
                // After success, a follow-up eventType 0, eventCode 11 bean is sent: the same
                // request shape that this handler answers with the plan list.
                mBinder.deleteTarget(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        val help = EventMsgBean(eventType = 2, eventCode = 13, eventStatus = EventMsgBean.STATUS_NONE, eventValue = 1, eventMsg = "")
                        if (printLog) Log.e("BusMsg", "AIR 删除单个目标 -> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                        ZEventUtils.sendHermesEvent(EventMsgBean(eventType = 0, eventCode = 11, eventStatus = EventMsgBean.STATUS_NONE, eventValue = -1, eventMsg = ""))
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        val help =
                            EventMsgBean(eventType = 2, eventCode = 13, eventStatus = EventMsgBean.STATUS_NONE, eventValue = 0, eventMsg = errMsg?:"")
                        if (printLog) Log.e("BusMsg", "AIR 删除单个目标 -> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                    }
                }, value1, value2)
            }

            // 清空多目标列表
            14 -> {
                val value1 = bean.eventValue?.toInt() ?: 0
                // clearPlan also sends reset_plan for the same plan right after clear_plan.
                mBinder.clearPlan(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        val help = EventMsgBean(eventType = 2, eventCode = 14, eventStatus = EventMsgBean.STATUS_NONE, eventValue = 1, eventMsg = "")
                        if (printLog) Log.e("BusMsg", "AIR 清空目标 -> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                        ZEventUtils.sendHermesEvent(EventMsgBean(eventType = 0, eventCode = 11, eventStatus = EventMsgBean.STATUS_NONE, eventValue = -1, eventMsg = ""))
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        val help = EventMsgBean(eventType = 2, eventCode = 14, eventStatus = EventMsgBean.STATUS_NONE, eventValue = 0, eventMsg = "")
                        if (printLog) Log.e("BusMsg", "AIR 清空目标 -> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                    }
                }, value1)
            }

            // 修改单个天体的拍摄角度
            15 -> {
                val value1 = bean.eventValue?.toInt() ?: 0
                val value2 = bean.eventValue2?.toInt() ?: 0
                // Runs only when coordinates are present. The replies reuse eventCode 13 and, on
                // success, trigger the same plan-list refresh bean.
                bean.coordinates?.let {
                    mBinder.changeTargetAngle(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String?) {
                            val help = EventMsgBean(eventType = 2, eventCode = 13, eventStatus = EventMsgBean.STATUS_NONE, eventValue = 1, eventMsg = "")
                            if (printLog) Log.e(
                                "BusMsg",
                                "AIR 修改单个天体的拍摄角度 成功-> ${skyBean2Json(help)}"
                            )
                            ZEventUtils.sendHermesEvent(help)
                            ZEventUtils.sendHermesEvent(EventMsgBean(eventType = 0, eventCode = 11, eventStatus = EventMsgBean.STATUS_NONE, eventValue = -1, eventMsg = ""))
                        }

                        override fun onFail(errCode: Int, errMsg: String?) {
                            val help =
                                EventMsgBean(eventType = 2, eventCode = 13, eventStatus = EventMsgBean.STATUS_NONE, eventValue = 0, eventMsg = errMsg?:"")
                            if (printLog) Log.e(
                                "BusMsg",
                                "AIR 修改单个天体的拍摄角度 失败-> ${skyBean2Json(help)}"
                            )
                            ZEventUtils.sendHermesEvent(help)
                        }
                    }, value1, value2, it)
                }
            }
        }
    }
    /**
     * Returns one more than the highest capture_index among the targets. Example: indexes 0, 3, 2
     * give 4; a plan with no targets gives 1.
     */
    private fun getMaxCaptureIndex(plan: AutorunPlanBean.ResultBean): Int {
        var index = 0
        plan.targets?.let {
            for (target in it) {
                index = if (target.capture_index > index) {
                    target.capture_index
                } else index
            }
        }
        index++
        return index
    }


    /**
     * Turns sky-map mosaic items into disabled plan targets appended after the existing ones and
     * imports them in one import_plan call.
     */
    private fun addTarget2PlanFromSkyAtlas(
        currentPlan: AutorunPlanBean.ResultBean?, result: Array<PlanMosaicBean>
    ) {
        if (currentPlan == null) {
            return
        }
        val targets = mutableListOf<AutorunPlanBean.ResultBean.TargetsBean>()
        val calcUtils = AutorunCalcUtils(this)
        // Ids run from createTargetId upward and capture indexes from getMaxCaptureIndex upward,
        // one per item in list order.
        val addId = calcUtils.createTargetId(currentPlan)
        val captureIndex = getMaxCaptureIndex(currentPlan)
        for ((index, item) in result.withIndex()) {
            var itemName = item.name
            // An empty name becomes "FOV".
            if (itemName == "") {
                itemName = "FOV"
            }
            // isDSO is tested on the original name with a case-sensitive "C " prefix.
            val isDSO = itemName.startsWith("C ")
            val target = AutorunPlanBean.ResultBean.TargetsBean()
            target.id = addId + index
            target.enable = false
            target.capture_index = captureIndex + index
            target.delay_first = 0
            target.target_name = itemName
            target.target_original_name = itemName
            var targetImageName = ""
            // Image name: lowercase, keep the part before the first "_", map "sun" to "solar", add
            // "wide" for NGC/IC names and prefix "caldwell-" when isDSO. Example: "NGC 7000_2"
            // becomes "ngc 7000wide.jpg", and "C 14" becomes "caldwell-c 14.jpg".
            var targetNameLittle = itemName.lowercase(Locale.ROOT)
            if (targetNameLittle.isNotEmpty()) {
                val starArr = targetNameLittle.split("_")
                if (starArr.isNotEmpty()) {
                    targetNameLittle = starArr[0]
                }
                targetImageName = if (targetNameLittle.equals("sun", ignoreCase = true)) {
                    "solar"
                } else {
                    targetNameLittle
                }
                if (targetNameLittle.startsWith("NGC", ignoreCase = true) || targetNameLittle.startsWith(
                        "IC", ignoreCase = true
                    )
                ) {
                    targetImageName += "wide"
                }
                if (isDSO) {
                    targetImageName = "caldwell-$targetImageName"
                }
            }
            target.target_original_img = "$targetImageName.jpg"
            target.obj_type = item.icontype
            val targetCoord = arrayListOf<Double>()
            // RA is stored divided by 15, as for every coordinate sent to a plan.
            targetCoord.add(item.ra / 15)
            targetCoord.add(item.dec)
            target.target_coord = targetCoord
            // A null sky_angle leaves the target's default angle in place.
            val targetAngle = item.sky_angle
            if (targetAngle != null) {
                target.target_angle = targetAngle
            }
            targets.add(target)
        }
        if (targets.isEmpty()) {
            return
        }
        // Success sends eventCode 12 with status 1, then the eventType 0, code 11 bean that asks
        // for the plan list again; failure sends status 0 with the error text.
        mBinder.importSomeNewTargets(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val eventBean = EventMsgBean(
                    eventType = 2,
                    eventCode = 12,
                    eventStatus = 1,
                    eventMsg = ""
                )
                if (printLog) {
                    Log.e("BusMsg", "AIR 导入马赛克 -> ${skyBean2Json(eventBean)}")
                }
                ZEventUtils.sendHermesEvent(eventBean)
                val eventBean2 = EventMsgBean(
                    eventType = 0,
                    eventCode = 11,
                    eventStatus = -1,
                    eventMsg = ""
                )
                ZEventUtils.sendHermesEvent(eventBean2)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                val eventBean = EventMsgBean(
                    eventType = 2,
                    eventCode = 12,
                    eventStatus = 0,
                    eventMsg = errMsg ?: ""
                )
                if (printLog) {
                    Log.e("BusMsg", "AIR 导入马赛克 -> ${skyBean2Json(eventBean)}")
                }
                ZEventUtils.sendHermesEvent(eventBean)
            }
        }, currentPlan.id, targets)
    }

    internal fun checkAndAddPlan(planId: Int, result: Array<PlanMosaicBean>) {
        mBinder.getCurrentPlan(object : RequestSimpleCallBack() {
            // Reads the enabled plan, then appends the mosaic to it, creating a plan first when
            // none exists.
            override fun onSuccess(json: String) {
                var currentPlan: AutorunPlanBean.ResultBean? = null
                try {
                    val planConfig = JSON.parseObject(json, AutorunPlanBean::class.java)
                    val enabledPlans = planConfig.result
                        .filter {
                            it.isEnable
                        }
                    // Only the first enabled plan is used; each other enabled plan is disabled on
                    // the device.
                    currentPlan = enabledPlans.firstOrNull()
                    // 只保留第一个启用的计划
                    if (enabledPlans.size > 1) {
                        enabledPlans
                            .subList(1, enabledPlans.size)
                            .forEach { mBinder.setPlanDisable(it.id) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With no enabled plan, a default plan with id 1 is stored. Once set_plan
                // succeeds, this method runs again and should then find that plan; failures of
                // set_plan end the flow silently.
                if (currentPlan == null) {
                    val plan = AutorunPlanBean.ResultBean()
                    plan.id = 1
                    plan.isEnable = true
                    plan.plan_name = getString(R.string.air_plan_create_name)
                    plan.setStart_guide(true)
                    plan.setMerid_flip(true)
                    plan.setWait_cooling(false)
                    plan.setClose_cooler(true)
                    plan.setMount_go_home(true)
                    plan.setFocuser_go_home(false)
                    plan.setShutdown_pi(false)
                    val startTime = AutorunPlanBean.ResultBean.StartTimeBean()
                    startTime.type = AutorunPlanBean.TIME_NONE
                    plan.start_time = startTime
                    val endTime = AutorunPlanBean.ResultBean.EndTimeBean()
                    endTime.type = AutorunPlanBean.TIME_NONE
                    plan.end_time = endTime
                    mBinder.setPlanConfig(
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                checkAndAddPlan(planId, result)
                            }

                            override fun onFail(errCode: Int, errMsg: String?) {
                            }
                        },
                        plan.toJson()
                    )
                } else {
                    //按拍摄顺序排序并重新计算,再增加马赛克
                    currentPlan.targets?.sortWith { p0, p1 ->
                        p0.capture_index - p1.capture_index
                    }
                    // Targets are sorted by capture_index and passed through
                    // calcTargetPlugAndCurve before the new ones are appended.
                    val calcUtils = AutorunCalcUtils(this@ASIService)
                    val calcResult = calcUtils.calcTargetPlugAndCurve(
                        true,
                        currentPlan,
                        currentPlan.targets
                    )
                    currentPlan.targets = calcResult
                    addTarget2PlanFromSkyAtlas(currentPlan, result) //自动增加马赛克
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }

        })
    }

    fun realGotoTarget(name: String, ra: Double, dec: Double, angle: Double? = null) {
        // The target name and coordinates are stored on the device, in app settings and in the
        // sequence setting, before the move is sent.
        mBinder.setAppKeyValue("goto_target_name", name)
        mBinder.setAppKeyValue("goto_target_ra", ra)
        mBinder.setAppKeyValue("goto_target_dec", dec)
        mBinder.setSequenceSettingTargetCoord(ra, dec)
        // An angle of 0.0 is treated like no angle and sent as null.
        val goToAngle = if (null != angle && angle != 0.0) angle else null
        // With auto-centre on, the main start_auto_goto is used and its success marks
        // inAutoGoToProcess; otherwise the guider scope_goto is used. Either success starts RA/Dec
        // polling.
        if (goToNeedAutoCenter.lastPostValue == true) {
            mBinder.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    inAutoGoToProcess.postValue(true)
                    startRefreshMountRaDec()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    errMsg?.let {
                        // Only failures with errCode 2, whose message is JSON with code and error,
                        // are shown as a rejection with status 0; other failures are silent.
                        if (errCode == 2) {
                            val jsonObject = JSONObject(it)
                            val code = jsonObject.optInt("code")
                            val errTip = jsonObject.optString("error")
                            msgLine1 = (getString(R.string.goto_rejected_title))
                            msgLine2 = (
                                SkyMessageUtils.instance.tranGoToErrMsg(
                                    this@ASIService, code, errTip
                                )
                            )
                            sendSkyGoToMsg(getMsg(false), 0)
                        }
                    }
                }
            }, "start_auto_goto", ra, dec, goToAngle)
        } else {
            mBinder.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    // The guider success path updates the dialog on the UI thread before starting
                    // the poll.
                    ThreadUtils.runOnUiThread {
                        msgLine1 = (getString(R.string.com_goto_ing))
                        msgLine2 = ("")
                        sendSkyGoToMsg(getMsg(true))
                        startRefreshMountRaDec()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    errMsg?.let {
                        if (errCode == 2) {
                            val jsonObject = JSONObject(it)
                            val code = jsonObject.optInt("code")
                            val errTip = jsonObject.optString("error")
                            msgLine1 = (getString(R.string.goto_rejected_title))
                            msgLine2 = (
                                SkyMessageUtils.instance
                                    .tranGoToErrMsg(this@ASIService, code, errMsg = errTip)
                            )
                            sendSkyGoToMsg(getMsg(false), 0)
                        }
                    }
                }
            }, "scope_goto", ra, dec)
        }
    }

    fun startRefreshMountRaDec() {
        // Marks the go-to as running and polls the mount RA/Dec every second on a fresh Timer,
        // cancelling any previous one.
        inGoToProcess = true
        needGetRaDec = true
        refreshMountRADECTimer?.cancel()
        refreshMountRADECTimer = Timer()
        val mTimerTask = object : TimerTask() {
            override fun run() {
                // Example: tick 1 sends and clears the gate, the reply sets it again, and tick 2
                // sends. If a reply takes longer than a second, the ticks in between send nothing.
                if (needGetRaDec) {
                    mBinder.sendGuiderCmd(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String) {
                            needGetRaDec = true
                        }

                        override fun onFail(errCode: Int, errMsg: String?) {
                            needGetRaDec = true
                        }
                    }, "scope_get_ra_dec")
                }
                needGetRaDec = false
            }
        }
        refreshMountRADECTimer!!.schedule(mTimerTask, 0, 1000)
    }

    fun stopRefreshMountRaDec() {
        // Ends the go-to state. inAutoGoToProcess is cleared only when Constants.isAirActivityOn
        // is false.
        inGoToProcess = false
        refreshMountRADECTimer?.cancel()
        if (!Constants.isAirActivityOn) {
            inAutoGoToProcess.postValue(false)
        }
    }

    private fun sendSkyAlert(code: Int, eventType: Int, eventMsg: String) {
        // SkyMessageUtils builds the alert bean; it is sent over HermesEventBus like the other sky
        // events.
        val eventBean = SkyMessageUtils.instance.packSkyAlert(code, eventType, eventMsg)
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyGoToMsg(eventMsg: String, status: Int = 2) {
        // All replies to the sky map use eventType 2; this one is eventCode 4. Callers pass 0 on
        // rejection and failure, 1 on completion, and leave the default 2 for progress.
        val eventBean = EventMsgBean(
            eventType = 2,
            eventCode = 4,
            eventStatus = status,
            eventMsg = eventMsg
        )
        if (printLog) {
            Log.e("BusMsg", "GoTo状态 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyGoToMsgInCAA(eventMsg: String, angle: Double? = null, status: Int = 2) {
        // CAA progress uses eventCode 16 and carries the angle in eventValue2, which is null for
        // cancel and fail.
        val eventBean = EventMsgBean(
            eventType = 2,
            eventCode = 16,
            eventStatus = status,
            eventMsg = eventMsg
        )
        eventBean.eventValue2 = angle
        if (printLog) {
            Log.e("BusMsg", "CAA状态 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyRotateMsg(eventMsg: String, status: Int = 2) {
        // Rotation progress uses eventCode 9, with the same status convention as sendSkyGoToMsg.
        val eventBean = EventMsgBean(
            eventType = 2,
            eventCode = 9,
            eventStatus = status,
            eventMsg = eventMsg
        )
        if (printLog) {
            Log.e("BusMsg", "相机旋转 状态 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyPlateSolveAngleMsg(angle: Double, coordinates: EquatorialCoordinates) {
        // Solved rotation angle: eventCode 8, status 1, the angle in eventValue2 and the
        // coordinates attached.
        val status = 1
        val eventMsg = getString(R.string.pa_refresh_tip_success)
        val eventBean = EventMsgBean(
            eventType = 2,
            eventCode = 8,
            eventStatus = status,
            eventMsg = eventMsg
        )
        eventBean.eventValue2 = angle
        eventBean.coordinates = coordinates
        if (printLog) {
            Log.e("BusMsg", "解析角度 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyGoToDialog(eventMsg: String) {
        // Dialog request: eventCode 6 with status -1 and the message as text.
        val eventBean = EventMsgBean(
            eventType = 2,
            eventCode = 6,
            eventStatus = -1,
            eventMsg = eventMsg
        )
        if (printLog) {
            Log.e("BusMsg", "Dialog消息 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyGoToPos(ra: RA, dec: DEC, eventCode: Int = -1) {
        // raDecPosStr is updated first so that getMsg(isMountSlewing) already shows the new
        // position.
        raDecPosStr = "${ra.raString} / ${dec.decString}"
        // During a go-to the position rides on an eventCode 4 progress message; otherwise it goes
        // out with the caller's code and status -1.
        val eventBean = if (inGoToProcess) {
            val status = 2
            EventMsgBean(
                eventType = 2,
                eventCode = 4,
                eventStatus = status,
                eventMsg = getMsg(isMountSlewing)
            )
        } else {
            EventMsgBean(
                eventType = 2,
                eventCode = eventCode,
                eventStatus = -1,
                eventMsg = ""
            )
        }
        // RA is divided by 15, the same scaling used for every RA this class sends.
        eventBean.coordinates = EquatorialCoordinates(ra.raDouble / 15, dec.decDouble)
        if (printLog) {
            Log.e("BusMsg", "更新位置 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkySyncMsg(eventMsg: String, status: Int) {
        // Sync result: eventCode 5, with status 1 for success and 0 for failure or refusal.
        val eventBean = EventMsgBean(
            eventType = 2,
            eventCode = 5,
            eventStatus = status,
            eventMsg = eventMsg
        )
        if (printLog) {
            Log.e("BusMsg", "同步位置 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    fun skyBean2Json(eventBean: EventMsgBean): String {
        // Converts through fastjson's JSON tree back to a string; used only for the BusMsg log
        // lines.
        val json = (JSON.parseObject(JSON.toJSON(eventBean).toString())).toJSONString()
        return json
    }

    private fun syncCameraState(isOnline: Boolean) {
        // Sends an alert only when the camera is reported offline; coming online sends nothing.
        if (!isOnline) {
            sendSkyAlert(2, 0, getString(R.string.sky_tip_camera_off))
        }
    }

	internal fun syncMountState(isOnline: Boolean) {
		// Mount counterpart with alert code 3; offline only.
		if (!isOnline) {
			val tip = getString(R.string.sky_tip_mount_off)
			sendSkyAlert(3, 0, tip)
		}
	}


	private fun syncAirState(isOnline: Boolean) {
		// Device counterpart with alert code 1, called from updateServiceConnectState; offline
		// only.
		if (!isOnline) {
			val tip = getString(R.string.sky_tip_air_off)
			sendSkyAlert(1, 0, tip)
		}
	}

	/**
	 * Command surface for bound clients and for the service itself. Most methods only name a
	 * device command and pass its parameters. Several set methods send the matching get right away
	 * so the reply handler refreshes the LiveData, and a few post the new value locally at once.
	 */
	inner class AirBinder : Binder() {
		fun sendMainCmdStr(method: String, str: String) {
			sendCMDToMainCameraStr(method, str)
		}

		fun sendMainCmdStr(callBack: RequestCallBack?, method: String, str: String) {
			sendCMDToMainCameraStr(callBack, method, str)
		}

		fun sendMainCmdObj(method: String, jo: JsonObject) {
			sendCMDToMainCameraObj(method, jo)
		}

		fun sendMainCmdObj(callBack: RequestCallBack?, method: String, jo: JsonObject) {
			sendCMDToMainCameraObj(callBack, method, jo)
		}

		fun sendMainCmdObj1(callBack: RequestCallBack?, method: String, jo: Any) {
			sendCMDToMainCameraObj1(callBack, method, jo)
		}


		/**
		 * Exposes the current clients; either may be null before its first connect attempt has
		 * run.
		 */
		fun getMainSocketClient() = mMainSocketClient

		fun getGuiderSocketClient() = mGuiderSocketClient

		fun connectServer(ip: String?) {
			// Only stores the IP through setServerIP; it does not open a connection.
			LogUtil.e(TAG, "connectMainServer")
			setServerIP(ip)
		}

		fun removeMainCtrlCb(ctrlCb: ServerCallBack) {
			mainCtrlCbList.remove(ctrlCb)
		}

		fun addMainCtrlCb(ctrlCb: ServerCallBack) {
			mainCtrlCbList.add(ctrlCb)
		}

		fun removeGuiderCtrlCb(ctrlCb: ServerCallBack) {
			guiderCtrlCbList.remove(ctrlCb)
		}

		fun addGuiderCtrlCb(ctrlCb: ServerCallBack) {
			guiderCtrlCbList.add(ctrlCb)
		}

		fun setServerIP(ip: String?) {
			serverIP = ip
		}

		fun getServerIP() = serverIP

		fun getMainCameraListLiveData() = mainCameraAirLiveData

		fun getGuideCameraListLiveData() = guideCameraAirLiveData

		fun getWheelLiveData() = wheelAirLiveData

		fun getFocuerLiveData() = focuserAirLiveData

		fun getServerConnectStateLiveData() = serviceConnectStateLiveData


		fun sendMainCmd(method: String, vararg params: Any?) {
			// These overloads route to the private main forwarders with the same argument shapes.
			sendCMDToMainCamera(method, * params)
		}

		fun sendMainCmdArr(method: String, arr: JsonArray) {
			sendCMDToMainCameraArr(method, arr)
		}

		fun sendMainCmd(callBack: RequestCallBack?, method: String, vararg params: Any?) {
			sendCMDToMainCamera(callBack, method, * params)
		}

		fun sendMainCmd(callBack: RequestCallBack?, method: String, params: List<Any>) {
			// The List overload goes to the list forwarder, so the list is sent as a single
			// parameter.
			sendCMDToMainCamera(callBack, method, params)
		}

		fun sendGuiderCmdInd(method: String, value: Int) {
			// Integer-valued guider commands, with or without a reply callback.
			sendCMDToGuiderCmdInt(method, value)
		}

		fun sendGuiderCmdInd(callBack: RequestCallBack, method: String, value: Int) {
			sendCMDToGuiderCmdInt(callBack, method, value)
		}
		fun sendGuiderCmd(method: String, vararg params: Any?) {
			sendCMDToGuiderCamera(method, * params)
		}

		fun sendGuiderCmd(callBack: RequestCallBack, method: String, vararg params: Any?) {
			sendCMDToGuiderCamera(callBack, method , * params)
		}

		fun sendGuiderCmdObj(method: String, jo: JsonObject) {
			sendCMDToGuiderCameraObj(method, jo)
		}

		fun sendGuiderCmdObj(callBack: RequestCallBack, method: String, jo: JsonObject) {
			sendCMDToGuiderCameraObj(callBack, method, jo)
		}

		fun sendHeartBeat() {
			// Heartbeat request, test_connection on the main connection.
			sendMainCmd("test_connection")
		}

		fun checkLisense() {
			// The pi_is_verified reply is handled in parseMainRPC and posted to isVerified.
			sendMainCmd("pi_is_verified")
		}

		fun getLastLocationFromPi() {
			// The reply is handled by the get_user_location branch in parseGuiderRPC, which posts
			// locationForStar.
			sendGuiderCmd("get_user_location")
		}

		fun setLocation2AirAndScope(longitude: Double, latitude: Double) {
			// set_user_location takes longitude then latitude, while scope_set_location takes
			// latitude then longitude.
			mBinder.sendGuiderCmd(SetLocationCallBack(this@ASIService), "set_user_location", longitude, latitude)
			mBinder.sendGuiderCmd("scope_set_location", latitude, longitude)
		}

		fun encryptLisense(callBack: RequestCallBack, licenseObject: JsonObject) {
			// The license object is sent as a single parameter, and the reply goes only to the
			// given callback.
			sendMainCmd(callBack , "pi_encrypt", licenseObject)
		}
		/**
		 * main camera
		 */

		/**
		 * open camera
		 */
		fun openMainCamera(id: Int) {
			// The state query goes out right after open_camera without waiting for its reply.
			sendMainCmd("open_camera", id)
			getMainCameraState()
		}

		fun shutdownAir() {
			// Power commands carry no parameters or callback.
			sendMainCmd("pi_shutdown")
		}

		fun restartAir() {
			sendMainCmd("pi_reboot")
		}

		fun openMainCamera(id: Int, callBack: RequestCallBack) {
			// Same as the other openMainCamera, with the open reply going to the callback.
			sendMainCmd(callBack, "open_camera", id)
			getMainCameraState()
		}
		/**
		 * close camera
		 */
		fun closeMainCamera(callBack: RequestCallBack) {
			// Unlike the no-argument close, this one does not re-read the camera state.
			sendMainCmd(callBack, "close_camera")
		}

		fun closeMainCamera() {
			// Re-reads the state after closing so the device list and limits are updated.
			sendMainCmd("close_camera")
			getMainCameraState()
		}

		/**
		 * CoolerOn
		 *
		 */
		fun setMainCoolerOn(on: Boolean) {
			// Sends 1 for on and 0 for off, then reads the value back; the CoolerOn reply then
			// also fetches target temperature and power.
			setMainControlValue("CoolerOn", if (on) 1L else 0)
			getMainCoolerOn()
		}

		fun getMainCoolerOn() {
			sendMainCmd("get_control_value", "CoolerOn")
		}
		/**
		 * capturetarget
		 *
		 */
		fun setMainSave2Camera(on: Boolean) {
			// Set only; nothing is read back.
			setMainControlValue("capturetarget", if (on) 1L else 0)
		}
		/**
		 * cablesnap
		 *
		 */
		fun setMainCableSnap(on: Boolean) {
			// Re-reads the whole control list rather than the single value.
			setMainControlValue("cablesnap", if (on) 1L else 0)
			getMainControls()
		}
		/**
		 * anti dew
		 *
		 */
		fun setMainAntiDew(on: Boolean) {
			// Set-then-get, so mainCameraAntiDewOn follows the device reply.
			setMainControlValue("AntiDewHeater", if (on) 1L else 0)
			getMainAntiDew()
		}

		fun getMainAntiDew() {
			sendMainCmd("get_control_value", "AntiDewHeater")
		}

		/**
		 * mono bin
		 *
		 */
		fun setMainMonoBin(on: Boolean) {
			// Set-then-get, like the other switch controls.
			setMainControlValue("MonoBin", if (on) 1L else 0)
			getMainMonoBin()
		}

		fun getMainMonoBin() {
			sendMainCmd("get_control_value", "MonoBin")
		}
		/**
		 * LedOn
		 *
		 */
		fun setMainLed(on: Boolean) {
			// Set-then-get on LedOn.
			setMainControlValue("LedOn", if (on) 1L else 0)
			getMainLed()
		}

		fun getMainLed() {
			sendMainCmd("get_control_value", "LedOn")
		}
		/**
		 * FanHalfSpeed
		 *
		 */
		fun setMainFanHalfSpeed(on: Boolean) {
			// Set-then-get on FanHalfSpeed.
			setMainControlValue("FanHalfSpeed", if (on) 1L else 0)
			getMainFanHalfSpeed()
		}


		fun getMainFanHalfSpeed() {
			sendMainCmd("get_control_value", "FanHalfSpeed")
		}
		/**
		 * Temperature
		 *
		 */
		fun getMainTemp() {
			// The reply is divided by 10 in parseMainRPC before being posted.
			sendMainCmd("get_control_value", "Temperature")
		}
		/**
		 * TargetTemperature
		 *
		 */
		fun setMainCoolerTargetTemp(temp: Float) {
			// Float overload of set_control_value; nothing is read back here.
			setMainControlValue("TargetTemp", temp)
		}

		fun getMainCoolerTargetTemp() {
			sendMainCmd("get_control_value", "TargetTemp")
		}
		/**
		 * CoolPowerPerc
		 *
		 */
		fun getMainCoolerPower() {
			// The reply is posted as text with a "%" suffix.
			sendMainCmd("get_control_value", "CoolPowerPerc")
		}
		/**
		 * Exposure
		 *
		 */

		fun setMainExposure(value: Long, needGet: Boolean = true) {
			// needGet false skips the read-back, which otherwise updates Constants.currentCamera
			// through the Exposure reply.
			setMainControlValue("Exposure", value)
			if (needGet) {
				getMainExposure()
			}
		}

		fun getMainExposure(callBack: RequestCallBack? = null) {
			// A null callback sends the query without reply handling.
			sendMainCmd(callBack , "get_control_value", "Exposure")
		}
		/**
		 * Gain
		 *
		 */
		fun setMainGain(value: Long) {
			// Posts the value locally at once instead of waiting for a read-back.
			setMainControlValue("Gain", value)
			mainCameraGainVal.postValue(value)
		}


		fun getMainGain() {
			sendMainCmd("get_control_value", "Gain")
		}
		/**
		 * Red
		 *
		 */
		fun getMainRed() {
			sendMainCmd("get_control_value", "Red")
		}

		fun setMainRed(value: Long) {
			// Red and Blue, like Gain, post the new value locally right after sending it.
			setMainControlValue("Red", value)
			mainCameraRed.postValue(value)
		}
		/**
		 * Blue
		 *
		 */

		fun getMainBlue() {
			sendMainCmd("get_control_value", "Blue")
		}

		fun setMainBlue(value: Long) {
			setMainControlValue("Blue", value)
			mainCameraBlue.postValue(value)
		}
		/**
		 * ROI
		 *
		 */

		fun setMainROI(left: Int, top: Int, width: Int, height: Int) {
			// ROIBean is sent as a single parameter, followed by a read-back.
			sendMainCmd("set_subframe", ROIBean(left, top, width, height))
			getMainROI()
		}

		fun getMainROI() {
			// The reply updates the ROI of Constants.currentCamera.
			sendMainCmd("get_subframe")
		}
		/**
		 * Bin
		 *
		 */

		fun setMainBin(bin: Int) {
			// Set-then-get through the binder's own sendMainCmd.
			mBinder.sendMainCmd("set_camera_bin", bin)
			getMainBin()
		}
		fun getMainBin() {
			mBinder.sendMainCmd("get_camera_bin")
		}
		/**
		 * Focal length
		 *
		 */

		fun setMainFocalLength(length: Int) {
			// Sent to the device, posted locally and saved in preferences, with no read-back.
			mBinder.sendMainCmd("set_focal_length", length)
			mainCameraFocalLength.postValue(length)
			PreferenceHelper.setMainFocalLength(length)
		}

		fun getMainFocalLength() {
			mBinder.sendMainCmd("get_focal_length")
		}

		fun getMainCanAbortExpose() {
			// The reply posts mainCameraCanAbortExpose.
			mBinder.sendMainCmd("can_abort_expose")
		}

		fun getMainCameraState() {
			// Each camera-state query also requests the app state.
			sendMainCmd("get_camera_state")
			getAppState()
		}

		fun getAppState() {
			// The main app state is also fetched for sky-map command 7, through a callback.
			sendMainCmd("get_app_state")
		}

		fun getFilenameRule() {
			sendMainCmd("get_img_name_field")
		}

		fun setFilenameRule(key: String, value: Boolean) {
			// Sends a single-key object; the two overloads differ only in the value type.
			val obj = JsonObject()
			obj.addProperty(key, value)
			sendMainCmd("set_img_name_field", obj)
		}

		fun setFilenameRule(key: String, value: String) {
			val obj = JsonObject()
			obj.addProperty(key, value)
			sendMainCmd("set_img_name_field", obj)
		}

		fun getMainConnectedCameras() {
			// The reply rebuilds mainDevices without posting it.
			sendMainCmd("get_connected_cameras")
		}

		fun getPIInfo() {
			// Its reply also publishes the firmware number saved from the Version event.
			sendMainCmd("pi_get_info")
		}

		fun getPlanetData() {
			sendMainCmd("get_planet_position")
		}

		fun getLabTestSetting() {
			sendMainCmd("get_test_setting")
		}

		fun getLabTest3PASetting() {
			sendMainCmd("get_3p_pa_setting")
		}

		fun getPersonalSetting () {
			sendMainCmd("get_setting")
		}

		fun setPersonalSetting(jo: JsonObject) {
			// Sent as an object parameter; nothing is read back.
			sendMainCmdObj("set_setting", jo)
		}

		fun setAm5SetSound(pos: Int) {
			// Sends the volume position, then reads it back through AmdSetSoundCallback.
			sendCMDToGuiderCameraObj("scope_set_beep_volume", pos)
			getAmdSetSound()
		}

		private fun getAmdSetSound() {
			sendCMDToGuiderCamera(AmdSetSoundCallback(), "scope_get_beep_volume")
		}

		fun changeMountBleName(name: String) {
			// Only the ble_name key is sent.
			val jo = JsonObject()
			jo.addProperty("ble_name", name)
			sendCMDToGuiderCameraObj("scope_set_mount_info", jo)
		}

		fun getMountBleInfo() {
			// The reply goes to MountBleInfoCallback.
			sendCMDToGuiderCamera(MountBleInfoCallback(), "get_connected_mount_info")
		}

		fun getMainCameraInfo() {
			sendMainCmd("get_camera_info")
		}

		fun getMainControls() {
			mBinder.sendMainCmd("get_controls")
		}

		fun stopMainExposure(blocking: Boolean = true, callBack: RequestCallBack? = null) {
			// blocking defaults to true and is sent as the single parameter.
			sendMainCmd(callBack, "stop_exposure", blocking)
		}

		fun stopMainSend(callBack: RequestCallBack? = null) {
			// The stop_send reply goes only to the optional callback.
			sendMainCmd(callBack, "stop_send")
		}

		fun setMainControlValue(name: String, value: Float) {
			// The Float and Long overloads let callers pick the numeric type sent.
			sendMainCmd("set_control_value", name, value)
		}

		fun setMainControlValue(name: String, value: Long) {
			sendMainCmd("set_control_value", name, value)
		}

		/**
		 *
		 * focuser
		 *
		 */

		fun getConnectedFocuser() {
			sendMainCmd("get_connected_focuser")
		}

		fun openFocuser(id: Int, callBack: RequestCallBack? = null) {
			// The focuser state is requested right after open, without waiting.
			sendMainCmd(callBack,"open_focuser", id)
			getFocuserState()
		}

		fun closeFocuser(callBack: RequestCallBack) {
			// Closing does not re-read the focuser state.
			sendMainCmd(callBack,"close_focuser")
		}

		fun getFocuserState() {
			// The reply posts focuserConnectState and the max step.
			sendMainCmd("get_focuser_state")
		}

		fun getFocuserCurrentPos() {
			sendMainCmd("get_focuser_position")
		}

		fun focuserGotoPos(pos: Int, callBack: RequestCallBack) {
			// The move reply goes only to the callback; position updates come through
			// get_focuser_position.
			sendMainCmd(callBack, "move_focuser", pos)
		}

		fun getFocuserSetting(callBack: RequestCallBack) {
			sendMainCmd(callBack, "get_focuser_setting")
		}

		fun getFocuserValue(key: String, callBack: RequestCallBack) {
			// Generic focuser value read and write calls; replies go only to the given callback.
			sendMainCmd(callBack, "get_focuser_value", key)
		}

		fun setFocuserSetting(jo: JsonObject, callBack: RequestCallBack) {
			sendMainCmd(callBack, "set_focuser_setting", jo)
		}

		fun setFocuserValue(jo: JsonObject, callBack: RequestCallBack) {
			sendMainCmd(callBack, "set_focuser_value", jo)
		}

		/**
		 *
		 * caa
		 *
		 */

		fun getCaaInfo() {
			// The reply rebuilds the CAA device list and its settings.
			sendMainCmd("get_caa_info")
		}

		fun openCaa(id: Int, callBack: RequestCallBack? = null) {
			// CAA commands take an optional callback, except close, which requires one.
			sendMainCmd(callBack, "open_caa", id)
		}
		fun closeCaa(callBack: RequestCallBack) {
			sendMainCmd(callBack, "close_caa");
		}
		fun startCaaMove(callBack: RequestCallBack? = null, angle: Double) {
			// The target angle is sent as the only parameter.
			sendMainCmd(callBack, "move_caa", angle)
		}

		fun stopCaaMove(callBack: RequestCallBack? = null) {
			sendMainCmd(callBack, "stop_caa")
		}
		/**
		 *
		 * wheel
		 *
		 */

		fun getConnectedWheels() {
			sendMainCmd("get_connected_wheels")
		}

		fun openWheel(id: Int) {
			// Both openWheel overloads read the wheel state afterwards.
			sendMainCmd("open_wheel", id)
			getWheelState()
		}

		fun openWheel(id: Int, callBack: RequestCallBack) {
			sendMainCmd(callBack, "open_wheel", id)
			getWheelState()
		}

        fun closeWheel(callBack: RequestCallBack) {
            // Closing also re-reads state, so the list shows no open wheel.
            sendMainCmd(callBack, "close_wheel")
            getWheelState()
        }

        fun closeWheel() {
            sendMainCmd("close_wheel")
            getWheelState()
        }

        fun getWheelState() {
            // The reply marks the open wheel and requests setting and position.
            sendMainCmd("get_wheel_state")
        }

        fun getWheelSlotNames() {
            sendMainCmd("get_wheel_slot_name")
        }

        fun getWheelSetting() {
            // An empty reply schedules a repeat query after one second while a wheel is open.
            sendMainCmd("get_wheel_setting")
        }

        fun setWheelSlotNames(names: Array<String>) {
            // Each name is spread as a separate parameter.
            sendMainCmd("set_wheel_slot_name", *names)
        }

        fun setWheelSetting(setting: ReqSetWheelSetting) {
            // The setting object is sent as one parameter, with no read-back.
            sendMainCmd("set_wheel_setting", setting)
        }

        fun getWheelPosition() {
            sendMainCmd("get_wheel_position")
        }

        fun setWheelPosition(position: Int) {
            // No read-back; the position arrives later through the WheelMove event or
            // get_wheel_position.
            sendMainCmd("set_wheel_position", position)
        }

        fun resetSequenceProgress(callBack: RequestCallBack? = null) {
            // Sequence commands forward their object or id as a single parameter.
            sendMainCmd(callBack, "reset_sequence_progress")
        }

        fun clearAllSequence() {
            sendMainCmd("clear_sequence")
        }

        fun deleteOneSequence(id: Int) {
            sendMainCmd("delete_sequence", id)
        }

        fun setSequence(sequence: SeqBean) {
            // Sequence objects are sent whole, with or without a reply callback.
            sendMainCmd("set_sequence", sequence)
        }

        fun setSequence(callBack: RequestCallBack, sequence: SeqBean) {
            sendMainCmd(callBack, "set_sequence", sequence)
        }

        fun setSequenceSetting(sequenceSetting: AutoRunBean) {
            // Sends the full AutoRunBean, unlike saveSequenceConfig, which sends a partial object.
            sendMainCmd("set_sequence_setting", sequenceSetting)
        }

        fun setSequenceSetting(callBack: RequestCallBack?, sequenceSetting: AutoRunBean) {
            sendMainCmd(callBack, "set_sequence_setting", sequenceSetting)
        }

        fun setSequenceSettingGroupName(targetName: String) {
            saveSequenceConfig(
                JsonObject().also {
                    // Trims the name and replaces "/" with "-": " M 31/2 " becomes "M 31-2".
                    val name = targetName.trim().replace("/", "-")
                    it.addProperty("group_name", name)
                }
            )
        }

        fun setSequenceSettingTargetCoord(ra: Double, dec: Double) {
            saveSequenceConfig(
                JsonObject().also {
                    // Coordinates are sent as a two-element array [ra, dec] under target_coord.
                    val ja = JsonArray()
                    ja.add(ra)
                    ja.add(dec)
                    it.add("target_coord", ja)
                }
            )
        }

        fun saveSequenceConfig(jo: JsonObject) {
            // Sends only the keys present in the object as set_sequence_setting.
            sendMainCmd("set_sequence_setting", jo)
        }

        fun getMeridDelta() {
            sendMainCmd("get_merid_delta")
        }

        fun setMeridSetting(key: String, value: Int) {
            // Writes back a single meridian key; get_merid_delta uses it to store clamped values.
            sendMainCmd("set_merid_setting", JsonObject().also { it.addProperty(key, value) })
        }

        fun getTargetSequence(callBack: RequestCallBack? = null) {
            // Plan and image queries whose replies go only to the optional callback.
            sendMainCmd(callBack, "get_target_sequences")
        }

        fun getImgFileTotalPage(path: String, callBack: RequestCallBack? = null) {
            sendMainCmd(callBack, "get_img_file_page_number", path)
        }

        fun getImgFileByPage(page: Int, callBack: RequestCallBack? = null) {
            sendMainCmd(callBack, "get_img_file_page_name", page)
        }

        fun deleteImgFile(fileName: String, storageType: String = "") {
            // Sends only the file name to delete_image.
            sendMainCmdObj("delete_image", JsonObject().also { it.addProperty("name", fileName) })
        }

        fun clearStorage(storageType: String) {
            // The same delete_image command, keyed by storage instead of name.
            sendMainCmdObj("delete_image", JsonObject().also { it.addProperty("storage", storageType) })
        }

        fun formatDrive(callBack: RequestCallBack? = null, storageType: String) {
            // The storage type is sent as the single parameter.
            sendMainCmd(callBack, "format_drive", storageType)
        }

        fun checkOsHasRollback(callBack: RequestCallBack? = null) {
            // Rollback state query and clear, both on the main connection.
            sendMainCmd(callBack, "is_downgraded")
        }

        fun clearOsRollbackTag() {
            sendMainCmd("clear_downgrade")
        }


        private fun setGuiderConnect(callBack: RequestCallBack?, obj: Any?) {
            // Wraps the caller's callback in GuiderConnectCallBack before sending set_connected.
            sendGuiderCmd(GuiderConnectCallBack(callBack, this), "set_connected", obj)
        }


        fun openGuiderCamera(id: Int, callBack: RequestCallBack? = null) {
            // Selects the camera index before asking to connect.
            setGuiderCamera(id)
            setGuiderConnect(callBack, Camera(true))
        }

        fun closeGuiderCamera(callBack: RequestCallBack? = null) {
            // Sends set_connected with Camera(false) through the same callback wrapper.
            setGuiderConnect(callBack, Camera(false))
        }

        fun openGuiderMount2(longitude: Double, latitude: Double, id: Int? = null) {
            // Saves the location first so the OpenMount complete handler can send it. It connects
            // without the GuiderConnectCallBack wrapper and without a reply callback.
            setTempLocation(longitude, latitude)
            id?.let { setGuiderMount(it) }
            sendGuiderCmd("set_connected", Mount(true, true))
        }

        fun setTempLocation(longitude: Double, latitude: Double) {
            // Read only when the OpenMount complete event arrives.
            tempLongitude = longitude
            tempLatitude = latitude
        }

        fun openGuiderMount(id: Int? = null, callBack: RequestCallBack? = null) {
            // Selects the mount driver when an id is given, then connects through the callback
            // wrapper.
            id?.let { setGuiderMount(id) }
            setGuiderConnect(callBack, Mount(true, true))
        }

        fun closeGuiderMount(callBack: RequestCallBack? = null) {
            // Sends set_connected with Mount(false).
            setGuiderConnect(callBack, Mount(false))
        }

        fun getGuiderCameraState(isDebug: Boolean = false) {
            // isDebug only adds log lines about the executors and guider socket before the query.
            if (isDebug) {
                LogUtil.f("ConnectServer", "pool -> ${pool != null}  pool2 -> ${pool2 != null}  pool3 -> ${pool3 != null}")
                LogUtil.f("ConnectServer", "mGuiderSocketClient -> ${mGuiderSocketClient != null}")
                LogUtil.f("ConnectServer", "socketDebugInfo = ${mGuiderSocketClient?.socketDebugInfo}")
            }
            // The reply triggers the gain, setting, dark and bin refresh in parseGuiderRPC.
            sendGuiderCmd("get_app_state")
        }

        fun getGuiderCameraState(callBack: RequestCallBack) {
            sendGuiderCmd(callBack, "get_app_state")
        }

        fun getGuiderCameraInfo(id: Int? = null) {
            // Without an id the query carries no parameters.
            if (id == null) {
                sendGuiderCmd("get_camera_info")
            } else {
                sendGuiderCmd("get_camera_info", id)
            }
        }


        fun selectGuiderStar(x: Float, y: Float) {
            // The trailing false is sent as the third parameter after x and y.
            sendGuiderCmd("set_lock_position", x, y, false)
        }

        fun getGuiderLockPosition() {
            sendGuiderCmd("get_lock_position")
        }

        fun setAppKeyValue(key: String, z: Boolean) {
            // Each overload sends a one-key set_app_setting object of its own value type.
            sendMainCmd("set_app_setting", JsonObject().also { it.addProperty(key, z) })
        }

        fun setAppKeyValue(key: String, str: String) {
            sendMainCmd("set_app_setting", JsonObject().also { it.addProperty(key, str) })
        }

        fun setAppKeyValue(key: String, i: Int) {
            sendMainCmd("set_app_setting", JsonObject().also { it.addProperty(key, i) })
        }

        fun setAppKeyValue(key: String, d: Double) {
            sendMainCmd("set_app_setting", JsonObject().also { it.addProperty(key, d) })
        }

        fun submitUserPreference(map: Map<String, Any>) {
            // Only Boolean, String, Double and Int values are copied; values of any other type are
            // dropped. Preferences are read back afterwards.
            sendMainCmd("set_app_setting", JsonObject().also { joo ->
                map.forEach { mam ->
                    val mavalue = mam.value
                    if (mavalue is Boolean) joo.addProperty(mam.key, mavalue)
                    if (mavalue is String) joo.addProperty(mam.key, mavalue)
                    if (mavalue is Double) joo.addProperty(mam.key, mavalue)
                    if (mavalue is Int) joo.addProperty(mam.key, mavalue)
                }
            })
            getUserPreference()
        }

        fun getUserPreference() {
            // The reply goes to UserPreferenceCallBack.
            sendMainCmd(UserPreferenceCallBack(this), "get_app_setting")
        }

        fun getLastMountIndex() {
            // The reply goes to LastMountIndexCallback.
            sendGuiderCmd(LastMountIndexCallback(), "get_mount_index")
        }

        fun refreshGuiderAndMount(refreshCamera: Boolean = true, refreshMount: Boolean = true) {
            // Camera and mount lists are gathered through callbacks that share this list, then
            // get_connected is sent with RefreshGuiderAndMountCallBack holding the same list and
            // flags.
            val list = ArrayList<Device>()
            if (refreshCamera) {
                sendGuiderCmd(
                    GuideCameraListCallBack(list),
                    "get_connected_cameras"
                )
            }
            if (refreshMount) {
                // The mount driver list is fetched only while fewer than 10 entries are cached.
                if ((mountDriveList.lastPostValue?.size ?: 0) < 10)
                    sendGuiderCmd(MountDriveListCallBack(), "get_mount_list")
            }
            sendGuiderCmd(
                RefreshGuiderAndMountCallBack(
                    refreshCamera = refreshCamera,
                    guideCameraDevices = list,
                    refreshMount = refreshMount,
                    service = this@ASIService,
                    binder = this
                ), "get_connected"
            )
        }

        fun getDitherInfo() {
            // Uses DitherInfoCallback to handle the get_dither reply.
            mBinder.getDitherInfo(DitherInfoCallback())
        }

        fun isGuiderCameraConnected() {
            // Sent without a callback, so its reply goes only to the general guider handler.
            sendGuiderCmd("get_connected")
        }

        fun setGuiderCamera(index: Int) {
            // Index setters used before connecting the guide camera or mount.
            sendGuiderCmd("set_camera_idx", index)
        }

        fun setGuiderMount(index: Int) {
            sendGuiderCmd("select_mount_list_index", index)
        }

        fun getGuiderSearchRegion() {
            mBinder.sendGuiderCmd("get_search_region")
        }

        fun getGuiderFlipState() {
            sendGuiderCmd("get_flip_calibration")
        }

        fun getGuiderSetting() {
            // The reply posts guideCameraSettings.
            sendGuiderCmd("get_setting")
        }

        fun getGuiderDarkInfo() {
            sendGuiderCmd("get_dark_info")
        }

        fun getGuiderSetting(callBack: RequestCallBack) {
            sendGuiderCmd(callBack, "get_setting")
        }

        fun setGuiderSetting(key: String, value: Boolean) {
            // Each setter sends one key, then reads the settings back.
            sendGuiderCmd("set_setting", JsonObject().also { it.addProperty(key, value) })
            getGuiderSetting()
        }

        fun setGuiderSetting(key: String, value: Int) {
            sendGuiderCmd("set_setting", JsonObject().also { it.addProperty(key, value) })
            getGuiderSetting()
        }

        fun setGuiderSetting(key: String, value: Float) {
            sendGuiderCmd("set_setting", JsonObject().also { it.addProperty(key, value) })
            getGuiderSetting()
        }

        fun getCalibrated(callBack: RequestCallBack? = null) {
            // The callback overload lets the caller handle the reply itself.
            if (callBack != null) {
                mBinder.sendGuiderCmd(callBack, "get_calibrated")
            } else {
                mBinder.sendGuiderCmd("get_calibrated")
            }
        }

        fun startGuiderGuide() {
            // Does nothing until ditherConfig has been posted. Settle pixels default to 1.5 and
            // time to 10, and the timeout is fixed at 60.
            val ditherConfig = Companion.ditherConfig.lastPostValue ?: return
            val data = SettleParameter().also {
                it.pixels = ditherConfig.settle_arcsec ?: 1.5
                it.time = ditherConfig.settle_time_sec ?: 10
                it.timeout = 60
            }
            // The trailing false is sent as a second parameter after the settle data.
            mBinder.sendGuiderCmd("guide", data, false)
        }

        fun getGuiderExposure() {
            mBinder.sendGuiderCmd("get_exposure")
        }

        fun getGuiderCalibrationAngle() {
            mBinder.sendGuiderCmd("get_ra_dec_angle")
        }

        fun getGuiderCalibrationHistoryData() {
            mBinder.sendGuiderCmd("get_ra_dec_history")
        }

        fun getGuiderGain() {
            mBinder.sendGuiderCmd("get_gain")
        }

        fun setGuiderGain(gain: Int) {
            // Posts the gain locally at once, with no read-back.
            mBinder.sendGuiderCmd("set_gain", gain)
            guideCameraGainVal.postValue(gain)
        }

        fun getMountState(isAsiMount: Boolean = true) {
            // Capabilities, mode and rates are always read; AZ/ALT, beep volume and BLE info are
            // read only when isAsiMount is true.
            mBinder.getScopeCap()
            mBinder.getScopeMode()
            mBinder.getGuideRate()
            mBinder.getSlewRate()
            if (isAsiMount) {
                mBinder.getMountAz()
                mBinder.getAmdSetSound()
                mBinder.getMountBleInfo()
            }
        }

        fun getScopeCap() {
            // Each mount getter sends its query with a dedicated callback that handles the reply.
            mBinder.sendGuiderCmd(ScopeCapCallback(), "scope_get_cap")
        }

        fun getScopeMode() {
            mBinder.sendGuiderCmd(ScopeModeCallback(), "scope_get_mode")
        }

        fun setScopeMode(mode: String) {
            // Setters here send no read-back.
            mBinder.sendGuiderCmd("scope_set_mode", mode)
        }

        fun getMountAz() {
            mBinder.sendGuiderCmd(MountAzCallback(), "scope_get_horiz_coord")
        }

        fun getMountRaDec() {
            mBinder.sendGuiderCmd(MountRaDecCallback(), "scope_get_ra_dec")
        }

        fun getMountVoltage() {
            mBinder.sendGuiderCmd(MountVoltageCallback(), "scope_get_input_voltage")
        }

        fun getGuideRate() {
            mBinder.sendGuiderCmd(GuideRateCallback(), "scope_get_guide_rate")
        }

        fun setGuideRate(rate: Double) {
            mBinder.sendGuiderCmd("scope_set_guide_rate", rate)
        }

        fun getTrackMode() {
            mBinder.sendGuiderCmd(TrackModeCallback(), "scope_get_track_mode")
        }

        fun setTrackMode(mode:String){
            mBinder.sendGuiderCmd("scope_set_track_mode", mode)
        }

        fun getSlewRate(){
            mBinder.sendGuiderCmd(SlewRateCallback(),"scope_get_slew_rate")
        }

        /**
         * 设置赤道仪移动速率: the speed is sent as its index in the list the mount offers; a label
         * not in that list sends nothing.
         */
        fun setMountSpeed(speed: String, callBack: RequestCallBack?) {
            val index = mountSpeedList.lastPostValue?.indexOf(speed) ?: -1
            // mountSpeedIndex is posted locally once the command has been sent.
            if (index < 0) return
            if (callBack != null) {
                mBinder.sendGuiderCmd(callBack, "scope_set_slew_rate", index)
            } else {
                mBinder.sendGuiderCmd("scope_set_slew_rate", index)
            }
            mountSpeedIndex.postValue(index)
        }

        /**
         * 获取跟踪状态
         */
        fun getScopeTrackState(){
            // The reply goes to ScopeTrackStateCallback.
            sendGuiderCmd(ScopeTrackStateCallback(),"scope_get_track_state")
        }

        /**
         * 设置跟踪状态
         */
        fun setScopeTrackState(on:Boolean){
            sendGuiderCmd("scope_set_track_state", on)
            getScopeTrackState()
            // Handler() binds to the calling thread's looper, so this method must be called from a
            // thread that has one. The RA/Dec read runs 500 ms later.
            Handler().postDelayed({
                mBinder.getMountRaDec()
            }, 500)
        }

        /**
         * 获取高负载模式状态
         */
        fun getHighLoadMode(){
            // Set-then-get, like the camera switches.
            mBinder.sendGuiderCmd(HighLoadModeCallback(),"scope_get_half_speed")
        }

        /**
         * 设置高负载模式状态，true为开启，false为禁用
         */
        fun setHighLoadMode(enable:Boolean){
            mBinder.sendGuiderCmd("scope_set_half_speed", enable)
            getHighLoadMode()
        }

        /**
         * 设置导星Dec轴模式
         */
        fun setGuiderDecMode(mode:String){
            // Mode setters with no read-back.
            mBinder.sendGuiderCmd("set_dec_guide_mode",mode)
        }

        /**
         * 设置赤道仪连接模式
         */
        fun setMountConnMode(index:Int){
            mBinder.sendGuiderCmd("scope_set_connection_mode",index)
        }

        /**
         * 获取导星Dec轴模式
         */
        fun getGuiderDecMode(callBack: RequestCallBack?=null){
            if (callBack!=null){
                // Without a callback, the query reply goes only to the general guider handler.
                mBinder.sendGuiderCmd(callBack,"get_dec_guide_mode")
            }else{
                mBinder.sendGuiderCmd("get_dec_guide_mode")
            }
        }

        //获取抖动信息
        fun getDitherInfo(callBack: RequestCallBack?=null){
            // get_dither goes to the main connection, not the guider.
            if (callBack!=null){
                mBinder.sendMainCmd(callBack,"get_dither")
            }else{
                mBinder.sendMainCmd("get_dither")
            }
        }

        /**
         * 配置dither
         */
        fun setDitherConfig(key:String,value: Any){
            // Only Boolean, String, Double and Int values are added; any other type sends an empty
            // object. The key and value are also handed to DitherConfigCallBack.
            val jsonObject = JsonObject()
            if (value is Boolean){
                jsonObject.addProperty(key,value)
            }
            if (value is String){
                jsonObject.addProperty(key,value)
            }
            if (value is Double){
                jsonObject.addProperty(key,value)
            }
            if (value is Int){
                jsonObject.addProperty(key,value)
            }
            mBinder.sendMainCmd(DitherConfigCallBack(key,value),"set_dither",jsonObject)
        }

        /**
         * 翻转导星校准
         */
        fun flipGuiderCalibrate(){
            // Sent with no parameters or callback.
            mBinder.sendGuiderCmd("flip_calibration")
        }

        /**
         * 设置导星算法参数
         */
        private fun setGuideAlgoParam(targetName:String, paramName:String,value:Float, callBack: RequestCallBack?=null){
            // Sends target, parameter name and value as three positional parameters.
            if (callBack==null) {
                mBinder.sendGuiderCmd("set_algo_param",targetName,paramName,value)
            }else{
                mBinder.sendGuiderCmd(callBack,"set_algo_param",targetName,paramName,value)
            }
        }

        /**
         * 获取导星算法参数
         */
        private fun getGuideAlgoParam(targetName:String,paramName:String, callBack: RequestCallBack?=null){
            // Reads one algorithm parameter, with or without a callback.
            if (callBack==null) {
                mBinder.sendGuiderCmd("get_algo_param", targetName, paramName)
            }else{
                mBinder.sendGuiderCmd(callBack,"get_algo_param", targetName, paramName)
            }
        }

        /**
         * 设置Dec导星攻击值
         */
        fun setDecAggressive(value:Float, callBack: RequestCallBack?=null){
            // RA and Dec aggression go through the same algorithm-parameter calls.
            setGuideAlgoParam("dec","aggression", value,callBack)
        }

        /**
         * 设置Ra导星攻击值
         */
        fun setRaAggressive(value:Float, callBack: RequestCallBack?=null){
            setGuideAlgoParam("ra","aggression", value,callBack)
        }

        /**
         * 获取Dec导星攻击值
         */
        fun getDecAggressive(callBack: RequestCallBack?=null){
            getGuideAlgoParam("dec","aggression",callBack)
        }

        /**
         * 获取Ra导星攻击值
         */
        fun getRaAggressive(callBack: RequestCallBack?=null){
            getGuideAlgoParam("ra","aggression",callBack)
        }

        /**
         * 获取导星最小移动值
         */
        fun getMinMove(){
            // Reads minMove from the x axis only; setMinMove writes both x and y.
            mBinder.sendGuiderCmd(MinMoveCallback(),"get_algo_param","x","minMove")
        }

        /**
         * 设置导星最小移动值，x与y都设置
         */
        fun setMinMove(value:Double){
            // Two commands, one per axis, with the same value.
            mBinder.sendGuiderCmd("set_algo_param","x","minMove",value)
            mBinder.sendGuiderCmd("set_algo_param","y","minMove",value)
        }

        fun sendUdpBroadcastByBinder(message:String){
            sendUdpBroadcast(message)
        }

        fun reconnect(){
            // See restartConnectServer: existing clients are only disconnected.
            restartConnectServer()
        }

        fun getAllPlanList(callBack: RequestCallBack) {
            // list_plan returns all plans; get_enabled_plan is what checkAndAddPlan and command 11
            // use.
            sendMainCmd(callBack,"list_plan")
        }

        fun getCurrentPlan(callBack: RequestCallBack) {
            sendMainCmd(callBack,"get_enabled_plan")
        }

        fun clearPlan(callBack: RequestCallBack,planId: Int){
            // clear_plan is followed at once by reset_plan for the same id, without waiting for
            // the reply.
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            sendMainCmd(callBack,"clear_plan",jsonObject)
            resetPlan(null,planId)
        }

        fun clearSeqsInTargets(callBack: RequestCallBack?,planId: Int, targetIds:List<Int>){
            // An empty id list sends nothing; otherwise one object per target goes in a single
            // clear_plan call.
            if (targetIds.isEmpty()){
                return
            }
            val jsonArray = targetIds.map {
                val jsonObject = JsonObject()
                jsonObject.addProperty("plan_id",planId)
                jsonObject.addProperty("target_id",it)
                return@map jsonObject
            }
            sendMainCmd(callBack,"clear_plan",jsonArray)
        }

        /**
         * 删除计划
         */
        fun deletePlan(callBack: RequestCallBack,planId:Int){
            // delete_plan with only plan_id. deleteTarget adds target_id and deleteSeq also adds
            // seq_id; the three differ only in which id keys they include.
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            sendMainCmd(callBack,"delete_plan",jsonObject)
        }

        /**
         * 删除目标
         */
        fun deleteTarget(callBack: RequestCallBack,planId: Int,targetId:Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            jsonObject.addProperty("target_id",targetId)
            sendMainCmd(callBack,"delete_plan",jsonObject)
        }

        /**
         * 删除序列
         */
        fun deleteSeq(callBack: RequestCallBack,planId:Int,targetId: Int,seqId:Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)//计划ID
            jsonObject.addProperty("target_id",targetId)//目标ID
            jsonObject.addProperty("seq_id",seqId)//序列ID
            sendMainCmd(callBack,"delete_plan",jsonObject)
        }

        fun changeTargetAngle(callBack: RequestCallBack,planId: Int,targetId: Int,coordinates: EquatorialCoordinates){
            // Sends import_plan with one target carrying the new angle and coordinates, RA divided
            // by 15; a null RA becomes 0.0.
            val jsonObject = JsonObject()
            jsonObject.addProperty("id",planId)

            val targetsArray = JsonArray()
            val jsonObjectTarget = JsonObject()
            jsonObjectTarget.addProperty("id",targetId)
            jsonObjectTarget.addProperty("target_angle",coordinates.sky_angle)
            val jsonArrayCoord = JsonArray()
            jsonArrayCoord.add((coordinates.ra?:0.0)/15)
            jsonArrayCoord.add(coordinates.dec)
            jsonObjectTarget.add("target_coord",jsonArrayCoord)
            targetsArray.add(jsonObjectTarget)
            jsonObject.add("targets",targetsArray)
            sendMainCmd(callBack,"import_plan",jsonObject)
        }

        /**
         * 重置计划
         */
        fun resetPlan(callBack: RequestCallBack?,planId: Int){
            // Reset commands mirror the delete ones: plan_id alone, or with target_id.
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            sendMainCmd(callBack,"reset_plan",jsonObject)
        }

        /**
         * 重置目标
         */
        fun resetTarget(callBack: RequestCallBack,planId: Int,targetId: Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            jsonObject.addProperty("target_id",targetId)
            sendMainCmd(callBack,"reset_plan",jsonObject)
        }

        fun setPlanConfig(callBack: RequestCallBack,json:String) {
            // Parsed by fastjson so the plan is sent as a JSON object rather than a string.
            val parseJsonObject = com.alibaba.fastjson.JSONObject.parse(json)
            sendMainCmd(callBack,"set_plan", parseJsonObject)
        }

        /**
         * 添加新目标
         * needCheckSize 是否需要检查计划大小，true 表明用set_plan,false 表明用import_plan
         */
        fun createNewTarget(callBack: RequestCallBack,planId: Int,targetBean: AutorunPlanBean.ResultBean.TargetsBean,needCheckSize:Boolean) {
            // Builds one target with every field. target_coord must have at least two entries.
            val jsonObject = JsonObject()
            jsonObject.addProperty("id",planId)
            val targetsArray = JsonArray()
            val targetJson = JsonObject()
            targetJson.addProperty("id",targetBean.id)
            targetJson.addProperty("enable",targetBean.isEnable)
            targetJson.addProperty("capture_index",targetBean.capture_index)
            targetJson.addProperty("delay_first",targetBean.delay_first)
            targetJson.addProperty("delay_between_frame",targetBean.delay_between_frame)
            targetJson.addProperty("group_by_slot",targetBean.isGroup_by_slot)
            targetJson.addProperty("target_name",targetBean.target_name)
            targetJson.addProperty("target_original_name",targetBean.target_original_name)
            targetJson.addProperty("target_original_img",targetBean.target_original_img)
            targetJson.addProperty("obj_type",targetBean.obj_type)
            // A null angle is sent as 99999.0.
            targetJson.addProperty("target_angle",targetBean.target_angle?:99999.0)
            val jsonArrayCoord = JsonArray()
            jsonArrayCoord.add(targetBean.target_coord[0])
            jsonArrayCoord.add(targetBean.target_coord[1])
            targetJson.add("target_coord",jsonArrayCoord)
            targetsArray.add(targetJson)
            jsonObject.add("targets",targetsArray)
            // needCheckSize chooses set_plan, otherwise import_plan, as the existing doc comment
            // describes.
            if (needCheckSize){
                sendMainCmd(callBack,"set_plan",jsonObject)
            }else{
                sendMainCmd(callBack,"import_plan",jsonObject)
            }
        }

        fun importSomeNewTargets(callBack: RequestCallBack,planId: Int,targetList: List<AutorunPlanBean.ResultBean.TargetsBean>) {
            // Same fields as createNewTarget for each target, always sent with import_plan in one
            // call.
            val jsonObject = JsonObject()
            jsonObject.addProperty("id",planId)
            val targetsArray = JsonArray()
            targetList.forEach {
                val targetJson = JsonObject()
                targetJson.addProperty("id",it.id)
                targetJson.addProperty("enable",it.isEnable)
                targetJson.addProperty("capture_index",it.capture_index)
                targetJson.addProperty("delay_first",it.delay_first)
                targetJson.addProperty("delay_between_frame",it.delay_between_frame)
                targetJson.addProperty("group_by_slot",it.isGroup_by_slot)
                targetJson.addProperty("target_name",it.target_name)
                targetJson.addProperty("target_original_name",it.target_original_name)
                targetJson.addProperty("target_original_img",it.target_original_img)
                targetJson.addProperty("obj_type",it.obj_type)
                targetJson.addProperty("target_angle",it.target_angle?:99999.0)
                val jsonArrayCoord = JsonArray()
                jsonArrayCoord.add(it.target_coord[0])
                jsonArrayCoord.add(it.target_coord[1])
                targetJson.add("target_coord",jsonArrayCoord)
                targetsArray.add(targetJson)
            }
            jsonObject.add("targets",targetsArray)
            sendMainCmd(callBack,"import_plan",jsonObject)
        }

        /**
         * 给当前的创建序列,并放入目标里面
         */
        fun createNewSeq(callBack: RequestCallBack, planId: Int, targetId:Int,seqBean: SeqBean,needCheckSize: Boolean) {
            // Builds one sequence and places it in a single target of the plan.
            val seqJson = JsonObject()
            seqJson.addProperty("id", seqBean.id)
            seqJson.addProperty("type", seqBean.type)
            seqJson.addProperty("filter", seqBean.filter)
            seqJson.addProperty("suffix", seqBean.suffix)
            seqJson.addProperty("exp", seqBean.exp)
            seqJson.addProperty("bin", seqBean.bin)
            seqJson.addProperty("repeat", seqBean.repeat)
            seqJson.addProperty("lapsed", seqBean.lapsed)
            seqJson.addProperty("capture_index", seqBean.capture_index)
            seqJson.addProperty("enable", seqBean.enable)
            seqJson.addProperty("autoexp", seqBean.autoexp)
            seqJson.addProperty("gain", seqBean.gain)
            val targets = JsonObject()
            targets.addProperty("id", targetId)
            val sequence = JsonArray()
            sequence.add(seqJson)
            targets.add("seqs", sequence)

            val jsonObject1 = JsonObject()
            jsonObject1.addProperty("id", planId)
            val targetsArray = JsonArray()
            targetsArray.add(targets)
            jsonObject1.add("targets", targetsArray)
            // The same needCheckSize choice between set_plan and import_plan.
            if (needCheckSize){
                sendMainCmd(callBack,"set_plan",jsonObject1)
            }else{
                sendMainCmd(callBack,"import_plan",jsonObject1)
            }
        }

        /**
         * 给其他目标应用新的序列
         * @param planId Int
         * @param targetList List<AutorunPlanBean.ResultBean.TargetsBean>
         * @param currentTarget AutorunPlanBean.ResultBean.TargetsBean
         * @param apply Boolean true 设置所有目标为启用 false 设置第一个目标为启用，剩下的目标为关闭
         */
        fun applySeqs2OtherTarget(callBack: RequestCallBack,planId: Int, targetList: List<AutorunPlanBean.ResultBean.TargetsBean>, currentTarget: AutorunPlanBean.ResultBean.TargetsBean, apply:Boolean) {
            // Copies the current target's sequences and delay_first to every target in targetList.
            val sequenceList = currentTarget.seqs ?: mutableListOf()
            val delayFirst = currentTarget.delay_first ?: 0
            // 记录当前目标,是否存在启动的seqList状态
            var hasTrueEnable = false
            // Example with three targets: if any sequence is enabled, apply true enables all
            // three, and apply false enables only index 0. If no sequence is enabled, all three
            // are disabled.
            if (sequenceList.isNotEmpty()) {
                sequenceList.forEach {
                    if (it.enable){
                        hasTrueEnable = true
                    }
                }
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("id",planId)
            val targetsArray = JsonArray()
            targetList.forEachIndexed { index, it ->
                val targetJson = JsonObject()
                targetJson.addProperty("id",it.id)
                targetJson.addProperty("delay_first", delayFirst)
                if (hasTrueEnable){
                    if (apply) {
                        targetJson.addProperty("enable", true)
                    } else {
                        targetJson.addProperty("enable", index == 0)
                    }
                }else{
                    targetJson.addProperty("enable", false)
                }

                val seqArray = JsonArray()
                // Each target gets the same sequence ids and settings as currentTarget.
                sequenceList.forEach{ seq ->
                    val seqJson = JsonObject()
                    seqJson.addProperty("id", seq.id)
                    seqJson.addProperty("type", seq.type)
                    seqJson.addProperty("filter", seq.filter)
                    seqJson.addProperty("suffix", seq.suffix)
                    seqJson.addProperty("exp", seq.exp)
                    seqJson.addProperty("bin", seq.bin)
                    seqJson.addProperty("repeat", seq.repeat)
                    seqJson.addProperty("lapsed", seq.lapsed)
                    seqJson.addProperty("capture_index", seq.capture_index)
                    seqJson.addProperty("enable", seq.enable)
                    seqJson.addProperty("autoexp", seq.autoexp)
                    seqJson.addProperty("gain", seq.gain)
                    seqArray.add(seqJson)
                }
                targetJson.add("seqs", seqArray)
                targetsArray.add(targetJson)
            }
            jsonObject.add("targets",targetsArray)
            sendMainCmd(callBack,"import_plan",jsonObject)
        }
        fun setPlanEnable(planId1: Int, enable1: Boolean, planId2: Int, enable2: Boolean) {
            // planId1 -1 means only the second plan is sent; otherwise both go in one import_plan
            // call.
            if (planId1 == -1) {
                sendMainCmd(
                    "import_plan", JsonObject().apply {
                        addProperty("id", planId2)
                        addProperty("enable", enable2)
                    })
            } else {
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

        fun setPlanDisable(planId: Int) {
            // Used by checkAndAddPlan to disable every extra enabled plan.
            sendMainCmd(
                "import_plan", JsonObject().apply {
                    addProperty("id", planId)
                    addProperty("enable", false)
                })
        }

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
            // Enabling goes through set_plan and disabling through import_plan.
            if (enable) {
                sendMainCmd(callBack = callBack, method = "set_plan", params = *arrayOf(plan))
            } else {
                sendMainCmd(callBack = callBack, method = "import_plan", params = *arrayOf(plan))
            }
        }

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
            // set_plan only when enabling with needCheckSize true; all other cases use
            // import_plan.
            if (enable && needCheckSize) {
                sendMainCmd(callBack = callBack, method = "set_plan", params = *arrayOf(plan))
            } else {
                sendMainCmd(callBack = callBack, method = "import_plan", params = *arrayOf(plan))
            }
        }

        fun saveTargetCaptureIndex(planId: Int, objectList: List<AutorunPlanBean.ResultBean.TargetsBean>) {
            //目标拍摄顺序
            val plan = JsonObject().apply {
                // Sends each target's id and capture_index as it stands in the list.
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

        fun saveSeqCaptureIndex(planId: Int, targetId: Int, seqList: List<SeqBean>, needCheckSize: Boolean) {
            // Renumbers sequences from 0 in list order: three sequences get 0, 1 and 2 whatever
            // their old indexes.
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
            // needCheckSize again chooses set_plan over import_plan.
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
            // Only what == 1 carrying a UdpAirPacket is handled; anything else is ignored, and
            // exceptions are printed.
            try {
                if (msg.what == 1) {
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
                    // Only code 0 responses register a device, stamped with the sender IP and the
                    // receive time.
                    if (code != null && code == 0) {
                        val airDevice = response.result as AirDevice
                        airDevice.ip = ip
                        airDevice.timeStamp = System.currentTimeMillis()
                        // Devices are keyed by guid, so a repeat packet replaces the entry and
                        // refreshes its timestamp. A map is created the first time.
                        var deviceMap = airDeviceMap.lastPostValue
                        if (deviceMap == null) {
                            deviceMap = ConcurrentHashMap()
                            deviceMap[airDevice.guid] = airDevice
                            airDeviceMap.postValue(deviceMap)
                        } else {
                            deviceMap[airDevice.guid] = airDevice
                        }
                        airDeviceMap.postValue(deviceMap)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        var currentSn = ""

        //wifi 信息
        var currentConnectedWifi = AirLiveData<String>()
        /**
         * currentSsid is cleared to "" when the main connection drops.
         */
        var currentSsid = AirLiveData<String>()
        var currentSsidPwd = AirLiveData<String>()
        var is5GWifi = AirLiveData<Boolean>()

        /**
         * Follows the main connection only; guider state has its own field.
         */
        var serviceConnectStateLiveData = AirLiveData<Boolean>()
        var isMainServerConnected = AirLiveData<Boolean>()
        var isGuiderServerConnected = AirLiveData<Boolean>()

        var supportStackMode = AirLiveData<Boolean>()
        var supportRTMPMode = AirLiveData<Boolean>()
        var supportPlanMode = AirLiveData<Boolean>()
        var pageModel = AirLiveData<String>()      //当前工作模式

        //main camera
        var mainCameraExpUs = AirLiveData<Int>()
        var mainCameraGain = AirLiveData<ControlListBean.ControlBean>()
        var mainCameraGainVal = AirLiveData<Long>()   //当前增益值
        var mainCameraGainSegment = AirLiveData<GainSegment>()
        var mainCameraRed = AirLiveData<Long>()
        var mainCameraBlue = AirLiveData<Long>()
        var mainCameraISO = AirLiveData<String>()
        var mainCameraBattery = AirLiveData<String>()
        var mainCameraSave2Camera = AirLiveData<Boolean>()
        var mainCameraCableSnap = AirLiveData<Boolean>()
        var mainCameraCanAbortExpose = AirLiveData<Boolean>()
        var mainCameraSupportCooler = AirLiveData<Boolean>()
        var mainCameraSupportCoolerAntiDew = AirLiveData<Boolean>()
        var mainCameraCoolerRange = AirLiveData<ControlListBean.ControlBean>()
        var mainCameraCoolerTargetTemp = AirLiveData<Float>()
        var mainCameraCoolerPower = AirLiveData<String>()
        var mainCameraCoolerOn = AirLiveData<Boolean>()
        var mainCameraAntiDewOn = AirLiveData<Boolean>()
        var mainCameraMonoBinOn = AirLiveData<Boolean>()
        var mainCameraSupportLed = AirLiveData<Boolean>()
        var mainCameraLedOn = AirLiveData<Boolean>()
        var mainCameraSupportFanSpeed = AirLiveData<Boolean>()    //是否支持风扇调速
        var mainCameraFanHalfSpeed = AirLiveData<Boolean>()

        var mainCameraInfo = AirLiveData<CameraInfo>()
        /**
         * Always posted with Constants.currentCamera, the shared object updated in place.
         */
        var mainCamera = AirLiveData<MyCamera>()
        var mainCameraIsRunning = AirLiveData<Boolean>()    // false:stop ,true: running
        var mainCameraWorkingState = AirLiveData<StateBean>()
        var mainCameraControlList = AirLiveData<List<ControlListBean.ControlBean>>()    //主相机的 可控参数列表

        /**
         * Posted from get_camera_state with open flags, and emptied when a main connect fails.
         */
        var mainCameraAirLiveData = AirLiveData<List<Device>>() //available main camera devices
        var mainCameraIsDslr = AirLiveData<Boolean>()

        /**
         * A camera state that was never posted does not block a go-to; only false does.
         */
        var isMainCameraOpened = AirLiveData<Boolean>()
        var mainCameraFocalLength = AirLiveData<Int>()  // 焦距
        var nowBin = AirLiveData<Int>()       //当前BIN
        var mainCameraFrameSupport = AirLiveData<ControlValue>() //支持的图片格式
        /**
         * Reset to 0 whenever the camera state reply reports the camera closed.
         */
        var mainCameraFrame = AirLiveData<Int>()  //帧类型
        var mainCameraFileRule = AirLiveData<FileNameRuleBean>()

        // ---------guide camera
        var isGuideCameraOpened = AirLiveData<Boolean>()
        /**
         * Emptied when a guider connect fails.
         */
        var guideCameraAirLiveData = AirLiveData<List<Device>>()  // guidecamera
        var guideCameraGain = AirLiveData<GuiderGain>()   // 当前增益值
        var guideCameraGainVal = AirLiveData<Int>()   // 当前增益值
        var guideCameraGainSegment = AirLiveData<GainSegment>()    // guide gain settings, min -max
        var guideCameraSettings = AirLiveData<GuiderSettings>()    // guide setting bean
        var isGuiderInSubframe = AirLiveData<Boolean>()  // 是否在subframe

        /**
         * Changed in place and posted again by WheelMove, get_wheel_setting and
         * get_wheel_position.
         */
        var wheelSlotsAirLiveData =
            AirLiveData<WheelProperty>()      // mainCamera filter wheel
        var isWheelOpen = AirLiveData<Boolean>()
        var wheelAirLiveData =
            AirLiveData<List<Device>>() // available wheel devices

        var rotateWay = AirLiveData<Boolean>()    // 反向旋转
        var darkInfoListLiveData =
            AirLiveData<List<DarkInfo>>()            // dark file list

        var histNonlinear = AirLiveData<Boolean>()       // process image status, false: linear, true: nonlinear
        var histUseLog = AirLiveData<Boolean>()          // 直方图是否使用log显示
        var autoWhiteBalance = AirLiveData<Boolean>()
        var continuousPreview = AirLiveData<Boolean>()
        var needAutoLoop = AirLiveData<Boolean>()
        var mainImgProgress = AirLiveData<Int>() //image big picture receive progress
        var guideImgProgress = AirLiveData<Int>() //image guide picture receive progress
        var mainImgFPS = AirLiveData<Float>()                  // image fps
        var guiderImgFPS = AirLiveData<Float>()                  // image fps
        var guiderRaDecAngle = AirLiveData<List<Double>>()  //guide camera degree
        var guiderGraphLiveData = AirLiveData<GuiderRaDec>()
        /**
         * Collects GuideStep points; only clones are posted to guiderGraphLiveData.
         */
        var tempGuiderGraphList: GuiderRaDec? = null
        var mainCameraConnect = AirLiveData<Boolean>()
        var mainCameraTemp = AirLiveData<Float>()

        var mainImgResolution = AirLiveData<String>()

        //client info
        var is_pi4 = AirLiveData<Boolean>()           // is raspi4
        var is_pro = AirLiveData<Boolean>()           // is Pro series
        var is_plus = AirLiveData<Boolean>()          // is Plus series
        var is_mini = AirLiveData<Boolean>()
        var is_air_camera = AirLiveData<Boolean>()      // is AirCamera series
        var airCameraMode = AirLiveData<String>()
        var supportRollbackFw = AirLiveData<Boolean>()
        var supportPowerCtrl = AirLiveData<Boolean>()
        var supportPowerPortManagement = AirLiveData<Boolean>()
        var air_model = AirLiveData<String>()   // 设备型号
        var deviceLock = AirLiveData<Boolean>()   // 是否启用设备锁
        var deviceLockPwd = AirLiveData<String>()   // 设备锁密码
        var guid = AirLiveData<String>()
        var cpuId = AirLiveData<String>()
        var isVerified = AirLiveData<Boolean>()           // is verified
        /**
         * Set by both PiStatus events and pi_get_info replies.
         */
        var cpuTemp = AirLiveData<Float>()            // now temperature
        /**
         * pi_get_info derives this from temp >= 80, while PiStatus takes the device flag.
         */
        var isOverTemp = AirLiveData<Boolean>()
        var isUnderVolt = AirLiveData<Boolean>()
        var isOverCurrent = AirLiveData<Boolean>()
        var isOnly5V = AirLiveData<Boolean>()

        /**
         * Published from pi_get_info using the number saved from the Version event.
         */
        var serverVersionCode = AirLiveData<Int>()
        var serverVersionName = AirLiveData<String>()
        var serverRollBackVersionCode = AirLiveData<Int>()
        var serverRollBackVersionName = AirLiveData<String>()
        var phoneBatteryLevel = AirLiveData<Int>()   // 手机电池电量
        var phoneBatteryCharging = AirLiveData<Boolean>() // 手机是否正在充电

        var debugInfoEnable = AirLiveData<Boolean>()
        var userPreference = AirLiveData<UserPreference>()   // user preference

        var lastMountIndex = AirLiveData<Int>()   //保存的上一个可连接的赤道仪的index
        /**
         * refreshGuiderAndMount fetches the mount list only while this holds fewer than 10
         * entries.
         */
        var mountDriveList = AirLiveData<List<Device>>()    // mount device list
        var isMountOpened = AirLiveData<Boolean>()
        var openedMountId = AirLiveData<Int>()        //已连接的赤道仪Driver ID
        var openedMountName = AirLiveData<String>()
        var mountConnMode = AirLiveData<MountConnMode>()  // 赤道仪连接方式
        var mountConnParam = AirLiveData<MountConnParam>() // 赤道仪连接参数
        var mountPorts = AirLiveData<MountPorts>()           // 赤道仪所有端口
        var mountBleItems = AirLiveData<List<String>>()           // 赤道仪蓝牙
        var mountAbilities = AirLiveData<ScopeCap>()            // ScopeCap 赤道仪能力
        var mountMode = AirLiveData<String>()        //APP 本地的赤道仪模式
        var mountAz =
            AirLiveData<Pair<Double, Double>>() //赤道仪 AZ/ALT
        var mountGuideRate = AirLiveData<Double>()       //mount guide rate
        var trackModeList = AirLiveData<List<String>>()
        var trackMode = AirLiveData<String>()        //赤道仪跟踪模式
        /**
         * setMountSpeed sends a label's index in this list; a label not in the list sends nothing.
         */
        var mountSpeedList = AirLiveData<List<String>>()  //赤道仪追踪速率
        var mountSpeedIndex = AirLiveData<Int>()     //赤道仪追踪速率序号
        var mountVoltage = AirLiveData<Int>()        //赤道仪电压
        var highLoadMode = AirLiveData<Boolean>()        //赤道仪高负载模式
        var isMountTracking = AirLiveData<Boolean>()        //赤道仪是否在跟踪中
        var scopeSupportHorizCoord = AirLiveData<Boolean>()      //赤道仪支持方位角

        // automation active
        var autoRunBean = AirLiveData<AutoRunBean>()
        var sequenceProgress = AirLiveData<AirSequenceProgress>()
        var planProgress = AirLiveData<PlanProgressBean>()
        var captureBean = AirLiveData<AppStateBean.CaptureBean>()

        // calibration frame files on the device for live stacking, and a flag raised once a new one is saved
        var fileNamesFlat = AirLiveData<ArrayList<String>>()
        var fileNamesDark = AirLiveData<ArrayList<String>>()
        var fileNamesBias = AirLiveData<ArrayList<String>>()
        var fileRefreshFlat = AirLiveData<Boolean>()
        var fileRefreshDark = AirLiveData<Boolean>()
        var fileRefreshBias = AirLiveData<Boolean>()

        // network stats
        var wifiLevel = AirLiveData<Int>()                // 当前wifi信号等级
        /**
         * -100 when Wi-Fi is disabled or the broadcast has no RSSI.
         */
        var wifiRssi = AirLiveData<Int>()                // 当前wifi net rssi dBm
        var sdcardFreeSize = AirLiveData<Long>()

        //命令队列总数
        var cmdCountMain = AirLiveData<Int>()
        var cmdCountGuider = AirLiveData<Int>()

        var storageConfig = AirLiveData<StorageConfigBean>()

        // star map
        var locationForStar = AirLiveData<Location>()
        var bestStarList = AirLiveData<List<StarObject>>()
        var selfStarGroupList = AirLiveData<List<ObjectGroupBean>>()
        var selfStarObjectList = AirLiveData<List<StarObject>>()
        var allFixedStarList = AirLiveData<List<StarObject>>()
        var allPlanetStarList = AirLiveData<List<StarObject>>()
        var allCometStarList = AirLiveData<List<StarObject>>()
        var allMStarList = AirLiveData<List<StarObject>>()
        var allNGCStarList = AirLiveData<List<StarObject>>()
        var allICStarList = AirLiveData<List<StarObject>>()
        var allSH2StarList = AirLiveData<List<StarObject>>()
        var allCStarList = AirLiveData<List<StarObject>>()
        var allLDNStarList = AirLiveData<List<StarObject>>()
        var allDSStarList = AirLiveData<List<StarObject>>()
        var isMultiStar = AirLiveData<Boolean>()              //是否真的是双星

        // dither
        var ditherConfig = AirLiveData<DitherConfig>()
        var needDither = AirLiveData<Boolean>()
        var ditherDistance = AirLiveData<Int>()      //抖动距离
        var guideStability = AirLiveData<Double>()
        var guideSettleTime = AirLiveData<Int>()      //延迟时间
        var ditherTimeoutStop = AirLiveData<Boolean>()    //超时停止
        var ditherTimeout = AirLiveData<Int>()        //超时时间
        var ditherInterval = AirLiveData<Int>()       //帧数
        var ditherRaOnly = AirLiveData<Boolean>()     //仅RA
        var guiderMinMove = AirLiveData<Double>()     //最小像素移动

        /**
         * Set by guider events and app-state replies.
         */
        var guideWorking = AirLiveData<Boolean>()             //引导中

        var allSocketEvent = AirLiveData<String>()        //WebSocket event

        //caa 相机转向
        var lastSolveAngle = AirLiveData<SolveAngle?>() //当前platesolve解算角度
        var caaAirLiveData = AirLiveData<List<Device>>() //available caa devices
        var isCaaConnected = AirLiveData<Boolean>()
        var caaConnectState = AirLiveData<CaaState>()
        var caaSettingBean = AirLiveData<CaaConfigBean>()
        var caaSettingBeep = AirLiveData<Boolean>()
        var caaSettingReverse = AirLiveData<Boolean>()
        var caaSettingDegreeLimit = AirLiveData<Boolean>()
        var caaSettingMosaic = AirLiveData<Boolean>()

        // focuser
        var focuserAirLiveData = AirLiveData<List<Device>>() //available focuser devices
        var isFocuserConnected = AirLiveData<Boolean>()
        var focuserConnectState = AirLiveData<EafState>()
        /**
         * Falls back to 60000 when the focuser state reply has no state.
         */
        var focuserConfigMaxStep = AirLiveData<Int>() //预设最大步数
        var focuserCurrentPos = AirLiveData<Int>()
        var focuserFirmwareVersion = AirLiveData<String>()
        var focuserTemp = AirLiveData<Float>()

        // focuserSettingBean data
        var focuserReverse = AirLiveData<Boolean>()
        var focuserMaxStep = AirLiveData<Int>()
        var focuserBacklash = AirLiveData<Int>()
        var focuserBeep = AirLiveData<Boolean>()
        var focuserFineStep = AirLiveData<Int>()
        var focuserCoarseStep = AirLiveData<Int>()

        var focuserSettingBean = AirLiveData<FocuserConfigBean>()

        // 赤道仪坐标刷新间隔
        var refreshRaDecRate = AirLiveData<Int>()

        // 几个用于实时更新赤道仪坐标的变量
        var currentMountRaDecPosn = AirLiveData<RaDecBean>()  // 赤道仪坐标
        /**
         * Read by sky-map command 9 and divided by 1_000_000 to give dur_sec; 2_000_000 when never
         * posted.
         */
        var gotoAutoExp = AirLiveData<Int>()   // 是否进行自动曝光
        /**
         * True routes go-to through the main start_auto_goto and cancel through stop_auto_goto;
         * otherwise the guider scope_goto and scope_abort_slew are used.
         */
        var goToNeedAutoCenter = AirLiveData<Boolean>()
        /**
         * Set on a successful auto-centre go-to and cleared on cancel, or by stopRefreshMountRaDec
         * when Constants.isAirActivityOn is false.
         */
        var inAutoGoToProcess = AirLiveData<Boolean>()    // 是否在 自动连续goto 中
        var inMeridFlipWaiting = AirLiveData<Boolean>()    //赤道仪子午线翻转预备阶段
        var meridFlipSecends = AirLiveData<Int>()    // 多少秒后进行子午线翻转
        /**
         * Posted from get_merid_delta after clamping: before is at least 0, after at most 30.
         */
        var beforeMeridFlipMins = AirLiveData<Int>()
        var afterMeridFlipMins = AirLiveData<Int>()
        var inMeridFlipProcess = AirLiveData<Boolean>()    //赤道仪子午线翻转正在发生中
        var inCustomCenterProcess = AirLiveData<Boolean>()    // 是否在 自定义goto中心 中
        var inAnnotateProcess = AirLiveData<Int>()        //是否在标注星座中
        var inFindStarProcess = AirLiveData<Int>()        //是否在 查找中心过程中
        var inImageManagerGoToProcess = AirLiveData<Int>()

        // stacker
        var isSaveFrame = AirLiveData<Boolean>()
        var stackLightDuration = AirLiveData<Int>()

        var isLiveSimulate = AirLiveData<Boolean>()

        var flatFileName = AirLiveData<String>()
        var darkFileName = AirLiveData<String>()
        var biasFileName = AirLiveData<String>()
        var flatEnable = AirLiveData<Boolean>()
        var darkEnable = AirLiveData<Boolean>()
        var biasEnable = AirLiveData<Boolean>()
        var flatSize = AirLiveData<JSONArray?>()
        var darkSize = AirLiveData<JSONArray?>()
        var biasSize = AirLiveData<JSONArray?>()
        var flatCopys = AirLiveData<Int>()
        var darkCopys = AirLiveData<Int>()
        var biasCopys = AirLiveData<Int>()

        var stackedFrame = AirLiveData<Int>()     //堆栈有效图片数量
        var droppedFrame = AirLiveData<Int>()     //丢弃图片数量
        var totalFrame = AirLiveData<Int>()       //总照片数量

        //rtmp config 数据
        var videoConfig = AirLiveData<RTMPConfigBean?>()
        var videoAviRecording = AirLiveData<Boolean>()
        var videoMp4Recording = AirLiveData<Boolean>()

        var netSpeedDown = AirLiveData<Double>()      //当前下行网速
        /**
         * Reset to a state with server = false on every main connection change.
         */
        var stationState = AirLiveData<ResStationState?>() //当前station状态缓存
        var stationNetworkList = AirLiveData<List<StationWifiInfo>>()  //当前已连接的网络列表

        /**
         * Filled by ServiceHandler from UDP replies, keyed by device guid.
         */
        var airDeviceMap = AirLiveData<ConcurrentHashMap<String, AirDevice>>()
        var currentEtheState = AirLiveData<ResEtheState?>()
        /**
         * Set from Station events.
         */
        var currentStationSignalStrength = AirLiveData<Int>()   //当前station模式下查询到的wifi rssi dBm
        var dcOutputList = AirLiveData<List<DcOutput>>()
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
        val selectedObjectList = AirLiveData<MutableList<StarObject>>()
        val ledDescribe = AirLiveData<LEDShowBean>()
        val ledGroupDescribe = AirLiveData<LEDBean>()
        val dsoSubFolder = AirLiveData<DsoSubFolderBean>()

        val dsoRootFolder = AirLiveData<DsoRootFolderBean>()

        val dsoStackConfig = AirLiveData<DsoStackConfig>()

        val dsoCurrentType = AirLiveData<String>()
    }

}
