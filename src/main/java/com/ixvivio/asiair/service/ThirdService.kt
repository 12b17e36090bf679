/*
 * Runs a foreground service that sends one queued HTTP POST over a cellular data network and
 * reports the result through ZEventUtils.sendHermesEvent. onCreate posts the ongoing notification
 * and requests a cellular network with internet capability. Each onStartCommand builds a
 * ThirdEvent from the intent's extras, replacing any event held before. The request goes out at
 * once if the network callback has already reported availability, or later from onAvailable; if
 * neither happens within four seconds, or the network is reported unavailable, the event is
 * reported as failed. The event's status field coordinates these paths: 0 means not yet sent, 1
 * sent, 2 succeeded and -1 failed.
 */
package com.ixvivio.asiair.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.IBinder
import android.provider.Settings

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.ThirdEvent
import com.ixvivio.asiair.fragment.PaInPreviewFragment
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ZEventUtils
import com.ixvivio.asiair.util.eventbus.NetEventBus

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class ThirdService : Service() {

    private val TAG = "ThirdService"
    /**
     * Set true only by onAvailable, and back to false on loss or unavailability; onStartCommand
     * reads it to choose between sending now and arming the four-second timeout.
     */
    var ready = false
    /**
     * The single pending request shared by onStartCommand, the network callback, the timeout and
     * the HTTP callbacks. It is cleared when its request ends only if the field still holds an
     * event with the same eventId, so a newer event stays in place.
     */
    var event : ThirdEvent ?= null
    /**
     * Kept so onDestroy can unregister the same callback object that was passed to requestNetwork.
     */
    private var netCallback : ConnectivityManager.NetworkCallback? = null

    override fun onDestroy() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregistering before unbinding stops a late onAvailable from binding the process to the
        // cellular network again after teardown.
        netCallback?.let { manager.unregisterNetworkCallback(it) }
        netCallback = null
        // Binding to null returns every socket the process opens afterwards to the system default
        // network, not only this service's requests.
        manager.bindProcessToNetwork(null)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

    override fun onCreate() {
        super.onCreate()
        val app_name: String = this.getString(R.string.notification_title)
        val third_msg: String = this.getString(R.string.notification_third_notify_txt)
        // startForeground runs here in onCreate, so the service is already in the foreground
        // before any onStartCommand or network callback.
        setNotification(app_name, third_msg)
        initNetWork()
    }

    /***
     * 根据 intent 构建本次请求事件；网络已就绪则直接请求，
     * 否则等待 4 秒，届时事件仍未开始请求则放弃并上报错误
    * */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A new ThirdEvent is built for every non-null intent and overwrites the field, so an
        // earlier event that had not been sent is dropped without a report.
        intent?.let{ event = ThirdEvent().apply { type = it.getStringExtra("type") }
            event?.let {
                // Only these two types get eventId, url and json copied; for any other type,
                // doEvent marks the event as status 1 but has no branch that sends it.
                when(it.type){
                    "verify" -> {
                        event?.eventId = intent.getStringExtra("eventId")
                        event?.url = intent.getStringExtra("url")
                        event?.json = intent.getStringExtra("json")
                    }
                    PaInPreviewFragment.TYPE -> {
                        event?.let {
                            it.eventId = intent.getStringExtra("eventId")
                            it.url = intent.getStringExtra("url")
                            it.json = intent.getStringExtra("json")
                        }
                    }
                }
            }
            if(ready)doEvent(event)
            else {
                // Captures this start's event so the timer can tell whether it has since been
                // replaced.
                val queued = event
                // Example: a start at t=0 with no network arms this timer. If onAvailable fires at
                // t=2 s, doEvent sets status 1 and the check at t=4 s does nothing. If a second
                // start arrives at t=3 s, the field holds a new object, so the identity check
                // fails and only the second start's own timer, due at t=7 s, can fail it.
                Observable.timer(4,TimeUnit.SECONDS).subscribe ({
                    event ?.let {
                        // Both conditions are needed: status 0 means no request was started, and
                        // the identity check keeps an older timer from failing a newer event.
                        if (0 == it.status && it === queued)
                        {
                            LogUtil.f(TAG,"网络持续未能就绪，放弃请求")
                            doNotNet()
                        }
                    }
                }, Throwable::printStackTrace)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /***
     * 请求蜂窝网络；网络可用时将进程绑定到该网络，
     * 并发起仍在等待的事件请求
    * */
    @Suppress("DEPRECATION")
    private fun initNetWork() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The callback stays registered until onDestroy, so onAvailable can fire again after a
        // loss and send whatever event is then pending.
        manager.requestNetwork(builder.build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Binding the whole process sends the OkGo requests that follow over this cellular
                // network instead of the default network.
                manager.bindProcessToNetwork(network)
                ready = true
                LogUtil.f(TAG,"NetworkCallback -> onAvailable")
                // Sends the event left waiting by onStartCommand, if any; doEvent ignores null or
                // already-sent events, so a repeated onAvailable does not resend.
                doEvent(event)
                startLocation()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                LogUtil.f(TAG,"NetworkCallback -> onLost")
                // Only clears the flag; an event already sent is left to its HTTP callback, and a
                // later start waits for the timeout or the next onAvailable.
                ready = false
            }

            override fun onUnavailable() {
                super.onUnavailable()
                ready = false
                LogUtil.f(TAG,"ThirdService: NetworkCallback -> onUnavailable")
                // Fails the pending event at once instead of waiting for the four-second timer.
                doNotNet()
            }
        }.also { netCallback = it })
    }

    /***
     * event 仍未开始请求时，将其标记为失败并上报 SIM attach Err
     * */
    @Synchronized
    internal fun doNotNet(){
        event?.let {
            // Runs under the service lock shared with doEvent, so this check and the change to -1
            // cannot interleave with a send starting; events with status 1, 2 or -1 are left
            // untouched.
            if (0 == it.status){
                it.status = -1
                val impl = NetEventBus().apply {
                    status = -1
                    eventId = it.eventId
                    type = it.type
                    // The json field carries this fixed text instead of a response body or HTTP
                    // error message.
                    json = "SIM attach Err"
                }
                LogUtil.f(TAG,"doNotNet() -> SIM attach Err")
                ZEventUtils.sendHermesEvent(impl)
                if (event?.eventId == it.eventId)
                    event = null
            }
        }
    }

    /***
     * 按事件类型发起对应的网络请求，
     * 并依据请求结果更新事件状态后上报
    * */
    @Synchronized
    internal fun doEvent(event: ThirdEvent?) {
        // Status 1 is set before the request is queued, so a second call for the same event, from
        // onAvailable or onStartCommand, returns here without a duplicate POST.
        if (event != null && 0 == event.status) {
            LogUtil.f(TAG,"网络就绪，开始请求")
            event.status = 1
            when (event.type) {
                "verify" -> {
                    OkGo.post<String>(event.url)
                        .tag( this )
                        .upJson(event.json)
                        .execute(object : StringCallback() {
                            override fun onSuccess(response: Response<String>) {
                                val str = response.body().toString()
                                LogUtil.f(TAG,"doEvent().onSuccess ==> $str")
                                // The success report for this type carries the body, status 2 and
                                // type, with no eventId set.
                                val impl = NetEventBus()
                                impl.json = str
                                impl.status = 2
                                impl.type = event.type
                                ZEventUtils.sendHermesEvent(impl)
                                // Once the status is 2, later calls to doEvent and doNotNet leave
                                // this event alone.
                                event.status = 2
                                this@ThirdService.event?.let{
                                    if (it.eventId == event.eventId)
                                        this@ThirdService.event = null
                                }
                            }

                            override fun onError(response: Response<String>?) {
                                super.onError(response)
                                event.status = -1
                                val impl = NetEventBus().apply {
                                    status = -1
                                    eventId = event.eventId
                                    type = event.type
                                    // Uses the response message, or "empty" when OkGo passes no
                                    // response object.
                                    json = response?.message() ?: "empty"
                                }
                                LogUtil.f(TAG,"AIR 激活 -> onError -> ${response?.message()}")
                                ZEventUtils.sendHermesEvent(impl)
                                this@ThirdService.event?.let{
                                    if (it.eventId == event.eventId)
                                        this@ThirdService.event = null
                                }
                            }
                        })
                }
                // Same flow as verify, except that the request is not tagged and the success
                // report also carries eventId.
                PaInPreviewFragment.TYPE -> {
                    OkGo.post<String>(event.url)
                        .upJson(event.json)
                        .execute(object : StringCallback() {
                            override fun onSuccess(response: Response<String>) {
                                val str = response.body().toString()
                                LogUtil.f(TAG,"doEvent().onSuccess ==> $str")
                                val impl = NetEventBus()
                                impl.json = str
                                impl.status = 2
                                impl.eventId = event.eventId
                                impl.type = event.type
                                ZEventUtils.sendHermesEvent(impl)
                                event.status = 2
                                this@ThirdService.event?.let{
                                    if (it.eventId == event.eventId)
                                        this@ThirdService.event = null
                                }
                            }

                            override fun onError(response: Response<String>?) {
                                super.onError(response)
                                event.status = -1
                                val impl = NetEventBus().apply {
                                    status = -1
                                    eventId = event.eventId
                                    type = event.type
                                    json = response?.message() ?: "empty"
                                }
                                LogUtil.f(TAG,"PA 成绩上报 -> onError -> ${response?.message()}")
                                ZEventUtils.sendHermesEvent(impl)
                                this@ThirdService.event?.let{
                                    if (it.eventId == event.eventId)
                                        this@ThirdService.event = null
                                }
                            }

                            // Overrides onStart only to call the base implementation.
                            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>) {
                                super.onStart(request)
                            }
                        })
                }
            }
        }
    }

    /**
     * Builds the channel and the ongoing notification, then promotes the service to the
     * foreground; message becomes the title and code the text.
     */
    private fun setNotification(message: String, code: String) {

        val notificationIntent = Intent(this, ThirdService::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        // On Android 12 (API 31) and later FLAG_IMMUTABLE is used alone; below that FLAG_ONE_SHOT
        // is added, so the intent can be sent only once.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        //系统默认铃声
        val uri = Settings.System.DEFAULT_NOTIFICATION_URI

        // 因为 Android 8.0 要用 NotificationChannel 替代通知栏 预定义
        val channel = NotificationChannel(
            "set_service",
            "driver",
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = "description"
        //  声音,可选策略
        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        // Channel settings such as this sound apply only when the "set_service" channel is first
        // created; later calls with the same id keep the existing settings.
        channel.setSound(uri, audioAttributes)
        val notificationManager = getSystemService(
            NotificationManager::class.java
        )
        notificationManager.createNotificationChannel(channel)
        // The flags set after build mark the notification as ongoing, not clearable and a
        // foreground-service notification; id 10000 is fixed, so a restarted service replaces the
        // same notification.
        val notification: Notification = Notification.Builder(this, "set_service")
            .setChannelId("set_service") // 预定义的
            .setBadgeIconType(Notification.BADGE_ICON_LARGE)
            .setSmallIcon(R.mipmap.ic_xinhao)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_xinhao))
            .setContentTitle(message)
            .setContentText(code)
            .setContentIntent(pendingIntent) // 点击事件
            .build()
        //默认flag
        notification.flags = Notification.FLAG_ONGOING_EVENT
        // 通知不可被清除
        notification.flags =
            notification.flags or Notification.FLAG_NO_CLEAR
        // 前台服务通知
        notification.flags =
            notification.flags or Notification.FLAG_FOREGROUND_SERVICE

        //启动前台服务
        startForeground(10000,notification)
    }

    /**
     * Called from onAvailable each time the network becomes available; its body is empty, so the
     * call has no effect.
     */
    internal fun startLocation() {
    }
}
