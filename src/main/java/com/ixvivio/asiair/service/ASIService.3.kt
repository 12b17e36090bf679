package com.ixvivio.asiair.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.HandlerThread
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.EmptyActivity
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.socket.SocketClient
import com.ixvivio.asiair.socket.UdpServer
import com.ixvivio.asiair.socket.image.AirImgFileServer
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor
import org.greenrobot.eventbus.EventBus
import xiaofei.library.hermeseventbus.HermesEventBus

// This file is an excerpt of ASIService: it holds the connection setup for the
// main and guider servers, the UDP and handler plumbing, the foreground
// notification, teardown, and the second-beat timer. Members declared in the
// other parts that this code uses are listed here:
//   private fun unregisterNetworkReceiver()
//   private fun unregisterLocationServiceReceiver()
//   fun dealWithMainConnectFail()
//   fun dealWithGuiderConnectFail()
//   fun sendSkyGoToMsg(s: String, i: Int = 0)
//   fun sendSkyRotateMsg(s: String, i: Int = 0)
//   class ServiceHandler(looper: Looper) : Handler(looper)
class ASIService : Service() {

    private var ctrlServerThreadFlag = false
    private lateinit var pool: Executor
    private lateinit var pool2: Executor
    private lateinit var pool3: Executor
    private var currentMainIpInProcess = ""
    private var currentGuiderIpInProcess = ""
    private lateinit var airImgServer: AirImgFileServer

    private var mMainSocketClient: SocketClient? = null
    private var mGuiderSocketClient: SocketClient? = null
    private var mServiceHandler: ServiceHandler? = null
    private var mServiceLooper: Looper? = null
    private var thread: HandlerThread? = null
    private var udpServer: UdpServer? = null
    private var mainDevices: ArrayList<Device>? = null
    private var wheelDevices: ArrayList<Device>? = null


    val printLog = false


    private fun connectMainServer() {
        // The IP is read on the calling thread before the task is queued, so the log line and the
        // worker use the same address.
        currentMainIpInProcess =
            MacAddressUtils.getCurrentAirIp("connectMainServer:获取主服务IP@mMainSocketClient")
        LogUtil.f("ConnectServer", "主服务4700 === 开始连接 === $currentMainIpInProcess")
        pool.execute {
            try {

                mMainSocketClient = SocketClient().apply {
                    TAG = "main"
                }
                mMainSocketClient?.heartTimeOut = 12 * 1000L
                // Both device lists are replaced on every connect attempt, so results from an
                // earlier connection are dropped.
                mainDevices = ArrayList()
                wheelDevices = ArrayList()
                mMainSocketClient?.setAddress(currentMainIpInProcess, 4700)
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
                if (MacAddressUtils.DEBUG_IP.isNotEmpty()) {
                    val msg: String = e.message ?: "empty"
                    // The debug address is cleared and event 1010 is posted only when the failing
                    // address is the debug address. A failure on another address leaves it set.
                    if (MacAddressUtils.DEBUG_IP == currentMainIpInProcess) {
                        MacAddressUtils.markIpAsDebug("")
                        EventBus.getDefault().post(MyEventMessage(msg, 1010, null))
                    }
                }
                LogUtil.f(
                    "ConnectServer",
                    "主服务4700 === 连接失败，1秒后重试 === [$currentMainIpInProcess] === [$ctrlServerThreadFlag] === ${e.message}"
                )
                // A retry happens only while the service is active. After onDestroy clears the
                // flag, a failed attempt simply ends.
                if (ctrlServerThreadFlag) {
                    dealWithMainConnectFail()
                }
            }
        }
    }

    private fun connectGuiderServer() {
        currentGuiderIpInProcess =
            MacAddressUtils.getCurrentAirIp("connectGuiderServer:获取导星服务IP@mGuiderSocketClient")
        LogUtil.f("ConnectServer", "导星服务4400 === 开始连接 === $currentGuiderIpInProcess")
        pool2.execute {
            try {
                mGuiderSocketClient = SocketClient().apply {
                    TAG = "guider"
                }
                mGuiderSocketClient?.heartTimeOut = 12 * 1000L
                mGuiderSocketClient?.setAddress(currentGuiderIpInProcess, 4400)
                mGuiderSocketClient?.setMsgCallBack(ConnectGuiderMsgCallBack(this@ASIService))
                mGuiderSocketClient?.setExceptionCallBack(
                    ConnectGuiderExceptionCallBack(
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


    private fun restartConnectServer() {
        LogUtil.f("ConnectServer", "ASIService  -->  restartConnectServer()")

        // An existing client is only disconnected here. A new connect is started only when no
        // client exists yet.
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
        // mServiceHandler is read at this moment, so initServiceHandler has to run first for the
        // server to receive a handler.
        udpServer = UdpServer(4720, mServiceHandler).apply { start() }
    }

    fun sendUdpBroadcast(message: String) {
        udpServer?.sendBroadcast(message)
    }

    private fun stopUdpServer() {
        // The instance is kept after stopping, so restartUdpServer restarts the same object rather
        // than creating a new one.
        udpServer?.let {
            it.stop()
        }
    }

    private fun restartUdpServer() {
        if (null != udpServer) {
            udpServer?.start()
        } else {
            udpServer = UdpServer(4720, mServiceHandler).apply { start() }
        }
    }

    private fun initServiceHandler() {
        try {
            // The previous looper is quit before a new thread replaces it, so the old
            // HandlerThread can end.
            if (null != thread) {
                mServiceLooper?.quit()
                thread = null
            }
            // The second argument is the thread priority passed to HandlerThread.
            thread = HandlerThread("${TAG}-HandlerThread", 10).apply { start() }
            // HandlerThread.getLooper blocks until the started thread has prepared its looper.
            mServiceLooper = thread?.looper
            mServiceLooper?.let { mServiceHandler = ServiceHandler(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val name: CharSequence = getString(R.string.app_name_air)
        val description = getString(R.string.app_name_air)
        val mChannel = NotificationChannel("asiair_channel_01", name, NotificationManager.IMPORTANCE_HIGH)
        mChannel.description = description
        notificationManager.createNotificationChannel(mChannel)
        val intent = Intent(this, EmptyActivity::class.java)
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
        channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        // The foreground notification uses the low-importance "set_service" channel. The
        // "asiair_channel_01" channel created above is not used here.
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
        // The plain assignment just above replaces any flags set by the builder, and these lines
        // then add to it.
        foregroundNotification.flags = foregroundNotification.flags or Notification.FLAG_NO_CLEAR
        foregroundNotification.flags = foregroundNotification.flags or Notification.FLAG_FOREGROUND_SERVICE
        // The notification id passed to startForeground must not be 0.
        startForeground(1, foregroundNotification)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.e(TAG, "=======  onDestroy() ========")
        stopForeground(true)
        unregisterNetworkReceiver()
        unregisterLocationServiceReceiver()
        HermesEventBus.getDefault().unregister(this)
        // The flag is cleared before the sockets are disconnected, so connect failures raised
        // during teardown skip dealWithMainConnectFail and dealWithGuiderConnectFail and do not
        // schedule a retry.
        ctrlServerThreadFlag = false
        LogUtil.f("ConnectServer", "ASIService  -->  onDestroy()")
        mMainSocketClient?.let { mMainSocketClient?.disconnect() }
        mGuiderSocketClient?.let { mGuiderSocketClient?.disconnect() }
        stopUdpServer()

    }

    var inGoToProcess = false
    var inAngleRotateProcess = false
    var inCAA = false

    var msgLine1 = ""
    var msgLine2 = ""
    var raDecPosStr = ""
    var isMountSlewing = false
    fun getMsg(inSlew: Boolean = false): String {
        // Side effect: every call records the slewing state, including the calls made by the
        // second-beat timer with the default false.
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

            // A zero counter adds no suffix. For example, secondBeat 5 gives "line1\nline2 5s".
            result += if (secondBeat != 0) " ${secondBeat}s" else ""
        }

        return result
    }


    var secondBeatTimer: Timer? = null
    var secondBeat = 0
    /**
     * The first tick runs at once (delay 0), then one runs every 1000 ms. If sec is 0 and plate
     * solving is not shown, the first tick sends one message, drops the counter to -1 and cancels,
     * which resets it to 0.
     */
    fun startSecondBeat(sec: Int = 0) {
        secondBeat = sec
        // Cancelling the old timer before replacing it keeps at most one counter ticking.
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
                            // This is called from the timer's own thread. Timer.cancel lets the
                            // running tick finish and then stops further runs.
                            cancelSecondBeat()
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    fun cancelSecondBeat() {
        secondBeat = 0
        secondBeatTimer?.cancel()
    }


}
