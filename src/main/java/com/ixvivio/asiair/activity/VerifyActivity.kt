/*
 * Runs the device activation screen as a state machine: currentVerifyState holds one of the
 * companion STATE_ codes, refreshAuthState draws the views for it, and the main button, QR scan
 * results, network replies and device callbacks move it on. An authorization is obtained either
 * online or from a scanned QR code. Online, two hosts are pinged in parallel, then the request is
 * posted directly or handed to ThirdService, whose reply comes back over the event bus into
 * eventBusUpload. The authorization is stored in authSn and authEncrypt and sent to the connected
 * device through the bound ASIService binder in doVerifySN2Air. On success the device is marked
 * verified, and for non-camera devices the code is saved to the album as a QR image. onCreate
 * binds the service and registers on the bus; onDestroy unregisters and stops ThirdService.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.callback.EventCallBack
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.PiEncrypt
import com.ixvivio.asiair.model.api.entity.PiEncryptVersion
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.service.ASIService.AirBinder
import com.ixvivio.asiair.service.ThirdService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.NetUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.NetEventBus
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Each user action first sets currentVerifyState and then calls refreshAuthState. The UI is only
 * ever redrawn from that single field.
 */
class VerifyActivity : BaseActivity() {
    val TAG = "VerifyActivity"
    var df = DecimalFormat("0.00")

    /**
     * State codes stored in currentVerifyState. refreshAuthState has a branch for every one of
     * them. The main button handles all of them except STATE_CHECK_AUTH_ING and
     * STATE_ONLINE_AUTH_GET_LICENSE, and those two states disable the button.
     */
    companion object {
        // Passed to startActivityForResult for the QR scanner and matched again in
        // onActivityResult.
        const val REQUEST_QR_CODE = 0x01
        const val STATE_AUTH_FAIL = 2;          //激活失败
        const val STATE_AUTH_SUCCESS = 1;       //激活成功
        const val STATE_CHECK_AUTH_ING = 0;     //正在激活中
        const val STATE_AUTH_INIT = -1;         //未激活
        const val STATE_GET_AUTH_SUCCESS = 3;  //获取授权成功
        const val STATE_HAVE_AUTH_WAIT_AIR = 4; //有授权码，等待和AIR连接
        const val STATE_ONLINE_AUTH_GET_LICENSE = 5; //在线获取授权中
        const val STATE_ONLINE_NO_NETWORK = 7; //在线激活，网络不通
        // Sent to ThirdService as the "type" extra and compared in showText, so only bus replies
        // carrying this tag reach eventBusUpload.
        const val TYPE = "verify"
    }

    /**
     * Its visibility also serves as a flag. It is visible only in STATE_ONLINE_NO_NETWORK,
     * STATE_GET_AUTH_SUCCESS and STATE_HAVE_AUTH_WAIT_AIR. getVerifyFromInternet and
     * refreshAuthState read it to tell whether the user is in the network-switching flow.
     */
    val llNetworkChangeStep by lazy { findViewById<LinearLayout>(R.id.ll_network_change_step) }
    private val exitLayout by lazy { findViewById<RelativeLayout>(R.id.exit_layout) }
    private val ivHome by lazy { findViewById<LevelImageView>(R.id.iv_home) }
    private val qrLayout by lazy { findViewById<LinearLayout>(R.id.qr_layout) }
    private val tvQrSn by lazy { findViewById<TextView>(R.id.tv_qr_sn) }
    private val tvAppFirmwareVersion by lazy { findViewById<TextView>(R.id.tv_app_firmware_version) }
    private val tvConnectState by lazy { findViewById<TextView>(R.id.tv_connect_state) }
    private val tvWifiState by lazy { findViewById<TextView>(R.id.tv_wifi_state) }
    private val verifyQrBtn by lazy { findViewById<Button>(R.id.verify_qr_btn) }
    private val verifyMainBtn by lazy { findViewById<Button>(R.id.verify_main_btn) }
    private val ivQrImage by lazy { findViewById<ImageView>(R.id.iv_qr_image) }
    private val ivVerifyState by lazy { findViewById<ImageView>(R.id.iv_verify_state) }
    private val tvVerifyTopTip by lazy { findViewById<TextView>(R.id.tv_verify_top_tip) }
    private val tvVerifyBottomTip by lazy { findViewById<TextView>(R.id.tv_verify_bottom_tip) }
    private val tvStepIcon1 by lazy { findViewById<TextView>(R.id.tv_step_icon_1) }
    private val tvStepArrow1 by lazy { findViewById<TextView>(R.id.tv_step_arrow_1) }
    private val tvStepIcon2 by lazy { findViewById<TextView>(R.id.tv_step_icon_2) }
    private val tvStepArrow2 by lazy { findViewById<TextView>(R.id.tv_step_arrow_2) }

    private var rotateAnimation: Animation? = null
    /**
     * Bound to ON_DESTROY so that the connectivity check is disposed and its result callback never
     * runs after the activity is destroyed.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Set only in onServiceConnected. It stays null until binding completes, and doVerifySN2Air
     * cannot reach the device until then.
     */
    private var mBinder: AirBinder? = null

    /**
     * Serial of the connected device, copied from ASIService.guid only while the service reports a
     * connection. The main button ignores presses while this is empty.
     */
    var finalSN: String = ""

    /**
     * The last authorization obtained, online or from a QR code. It is kept so that
     * STATE_HAVE_AUTH_WAIT_AIR can resend it after the user reconnects to the device, without
     * asking the server again.
     */
    var authSn: String = ""
    var authEncrypt: PiEncrypt = PiEncrypt(0)

    /**
     * Starts at STATE_AUTH_INIT. Change it before calling refreshAuthState, because the redraw
     * reads this field.
     */
    var currentVerifyState = STATE_AUTH_INIT
    var needVerify: Boolean = true
    /**
     * The last connection value handled, so the observer in onCreate reacts only to changes and
     * not to repeated posts.
     */
    var serviceConnectState = ASIService.serviceConnectStateLiveData.lastPostValue
    private var serverConnection: ServiceConnection = object : ServiceConnection {
        // Casts the binder to AirBinder. If a current device IP is known, it sets it and starts a
        // connection; with no IP, nothing is connected yet.
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            mBinder = iBinder as AirBinder
            MacAddressUtils.getCurrentAirIp("@VerifyActivity")?.let { ip ->
                mBinder?.setServerIP(ip)
                mBinder?.connectServer(ip)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {

        }
    }
    /**
     * Order matters: the layout must be set before the lazy view lookups run in initVerifyLayout,
     * and the bus is registered before any ThirdService reply can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // The guard prevents a second registration, which the bus would reject.
        if (!HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().register(this)
        }
        val i = Intent(this, ASIService::class.java)
        // BIND_AUTO_CREATE creates ASIService if it is not running. onServiceConnected arrives
        // later, asynchronously.
        bindService(i, serverConnection, BIND_AUTO_CREATE)
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat)

        initVerifyLayout()

        exitLayout.setOnClickListener {
            showExitBtn(ivHome, tvAppFirmwareVersion) { }
        }

        // Prefixes the reported server version with the app's own version text in the same label.
        ASIService.serverVersionName.observe(this) {
            tvAppFirmwareVersion.text = "2.3.2 $it"
        }
        // A new serial is adopted only while connected; null values are ignored. For example, guid
        // "abc12" is shown as "ABC12" in the label, while finalSN keeps "abc12", which is what
        // doVerifySN2Air compares against.
        ASIService.guid.observe(this) {
            if (it == null) return@observe
            if (ASIService.serviceConnectStateLiveData.lastPostValue == true) {
                finalSN = it
                val formatIt = getString(R.string.connect_process_sn, it.uppercase())
                tvConnectState.text = formatIt
            }
        }
        ASIService.currentConnectedWifi.observe(this) {
            if (it == null) return@observe
            // The network name is appended after the localized prefix.
            val formatIt = getString(R.string.connect_process_network) + it
            tvWifiState.text = formatIt
        }
        // Skips nulls and values equal to the last one handled. On a change to connected, the
        // Wi-Fi value is re-posted so the network label refreshes for the new connection.
        ASIService.serviceConnectStateLiveData.observe(this) {
            if (it == null) return@observe
            if (serviceConnectState == it) return@observe
            serviceConnectState = it
            if (it) ASIService.currentConnectedWifi.rePostValue()
        }
    }

    /**
     * Draws the initial state, then wires both buttons. It must run after setContentView, because
     * the buttons are looked up lazily.
     */
    private fun initVerifyLayout() {
        refreshAuthState()
        // The QR path needs camera permission. Once it is granted, the scanner is opened for a
        // result that is handled in onActivityResult; if it is denied, a permission prompt is
        // shown instead.
        verifyQrBtn.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        val i = Intent(this@VerifyActivity, QRScanActivity::class.java)
                        startActivityForResult(i, REQUEST_QR_CODE)
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        askForGetPermission(
                            parent,
                            getString(R.string.access_storage_and_camera)
                        )
                    }
                })
        }
        // What the main button does depends on the current state. It does nothing until a device
        // serial has been received.
        verifyMainBtn.setOnClickListener {
            if (TextUtils.isEmpty(finalSN)) return@setOnClickListener
            when (currentVerifyState) {
                // This is a retry after a network failure, so errors are toasted. The first
                // attempt from STATE_AUTH_INIT passes false and stays silent.
                STATE_ONLINE_NO_NETWORK -> {
                    getVerifyFromInternet(true)
                }
                STATE_AUTH_INIT -> {
                    getVerifyFromInternet(false)
                }
                // Resends the stored authorization only while the device connection is up;
                // otherwise it asks the user to join the device's Wi-Fi.
                STATE_HAVE_AUTH_WAIT_AIR -> {
                    if (ASIService.serviceConnectStateLiveData.lastPostValue == true) {
                        doVerifySN2Air(authSn, authEncrypt)
                    } else {
                        ToastUtil.showToast(R.string.toast_activation_state_connect_asiair_wifi)
                    }
                }
                // After the code is obtained in the network-switching flow, the button moves to
                // the wait-for-device step so the user can switch Wi-Fi before pressing Activate.
                STATE_GET_AUTH_SUCCESS -> {
                    currentVerifyState = STATE_HAVE_AUTH_WAIT_AIR
                    refreshAuthState()
                }
                STATE_AUTH_SUCCESS -> {
                    startActivity(getNextActivityToSkip())
                    finish()
                }
                // Returns to STATE_AUTH_INIT, so the next press starts a fresh online attempt.
                STATE_AUTH_FAIL -> {
                    val json = JSONObject()
                    currentVerifyState = STATE_AUTH_INIT
                    refreshAuthState()
                }
            }
        }
    }

    /**
     * One-shot handler for the pending online request. It is installed in getVerifyFromInternet
     * and cleared after the first delivery, so a second reply for the same request is dropped.
     */
    var eventBusUpload: EventCallBack? = null

    /**
     * Only events tagged with TYPE are handled. Status 2 goes to doSuccess and every other status
     * goes to doFailed, with a null payload passed on as an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showText(text: NetEventBus) {
        if (text.type != null && text.type!! == TYPE) {
            if (text.status == 2) {
                eventBusUpload?.doSuccess(text.json ?: "")
                eventBusUpload = null
            } else {
                eventBusUpload?.doFailed(text.json ?: "")
                eventBusUpload = null
            }
        }
    }

    /**
     * Camera devices use V3 and all others use V2. V1 is never chosen here; it only comes from a
     * three-field QR code in onActivityResult.
     */
    private fun getVerifyModel(): PiEncryptVersion {
        var verifyModel = PiEncryptVersion.V2
        if (isAirCamera()) {
            verifyModel = PiEncryptVersion.V3
        }
        return verifyModel
    }

    /**
     * Builds the request body, sets the waiting state, checks connectivity, and then posts the
     * request directly or through ThirdService. Every path ends in eventBusUpload.
     */
    private fun getVerifyFromInternet(needToast: Boolean = true) {
        val verifyModel = getVerifyModel()

        // The serial is passed through Utils.getEncryptSn before it is sent, and the same is done
        // with the CPU id below.
        val sn = Utils.getEncryptSn(finalSN)
        Log.e("DBG__0", "sn=$finalSN  signSn=$sn")
        // cpuId stays empty when the service has no value or a blank one, and the body includes it
        // only for V3.
        var cpuId = ""
        ASIService.cpuId.lastPostValue?.let {
            if (it.isNotBlank()) {
                cpuId = Utils.getEncryptSn(it)
                Log.e("DBG__0", "cpuId=$it  signCupId=$cpuId")
            }
        }

        // The endpoint is chosen by the model, so camera and non-camera devices are activated
        // through different paths.
        val apiUrl =
            if (verifyModel == PiEncryptVersion.V3) "https://api.vendor.example/asiair/v1/icamera-activation" else "https://api.vendor.example/asiair/v1/plus-activation"
        Log.e("DBG__0", "apiUrl=$apiUrl")
        val json = JSONObject()
        json.put("sn", sn)
        // A V2 body carries only "sn"; a V3 body adds "cpuId" and "deviceType".
        if (verifyModel == PiEncryptVersion.V3) {
            json.put("cpuId", cpuId)
            json.put("deviceType", verifyModel.version)
        }

        LogUtil.f(TAG, "getVerifyFromInternet() ==> $json")

        // The waiting state disables the main and QR buttons, so no second request can start while
        // this one is in flight.
        currentVerifyState = STATE_ONLINE_AUTH_GET_LICENSE
        refreshAuthState()

        // Both pings run on io threads, and zip waits for both before emitting. The result is true
        // if either host answers; for example, false and true give true, so the direct post is
        // tried.
        Observable.zip(
            Observable
                .just(1)
                .map {
                    NetUtils.isAvailableByPing(NetUtils.DNS_PING_HOST)
                }
                .subscribeOn(Schedulers.io()),
            Observable
                .just(1)
                .map {
                    NetUtils.isAvailableByPing("www.google.com")
                }
                .subscribeOn(Schedulers.io()),
            { ok1: Boolean, ok2: Boolean ->
                ok1 or ok2
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                {
                    // The handler is installed before any request is sent, so the direct reply and
                    // the reply relayed through ThirdService both reach the same logic.
                    this@VerifyActivity.eventBusUpload = object : EventCallBack {
                        override fun doSuccess(resultJson: String) {
                            LogUtil.f(TAG, "getVerifyFromInternet().doSuccess ==> $resultJson")
                            val ob = JSONObject(resultJson)
                            // optInt returns 0 when "code" is missing, so a body without a code
                            // takes the failure branch.
                            val code = ob.optInt("code")
                            var resultSn = ""
                            if (code == 200) {
                                // If "data" is missing, the handler returns without changing the
                                // state.
                                val data = ob.optJSONObject("data") ?: return
                                // The PiEncrypt takes the model's version, so doVerifySN2Air later
                                // picks the matching field set. The V1 branch is never reached,
                                // because getVerifyModel never returns V1.
                                val piEncrypt = PiEncrypt(verifyModel.version)
                                when (verifyModel) {
                                    PiEncryptVersion.V1 -> {}
                                    PiEncryptVersion.V2 -> {
                                        resultSn = data.optString("sn")
                                        piEncrypt.sn = data.optString("sn")
                                        piEncrypt.authCode = data.optString("authCode")
                                        piEncrypt.digest = data.optString("digest")
                                        piEncrypt.sign = data.optString("sign")
                                    }
                                    PiEncryptVersion.V3 -> {
                                        resultSn = data.optString("sn")
                                        piEncrypt.sn = data.optString("sn")
                                        piEncrypt.cpuId = data.optString("cpuId")
                                        piEncrypt.authCode = data.optString("authCode")
                                        piEncrypt.digest = data.optString("digest")
                                        piEncrypt.sign = data.optString("sign")
                                    }
                                    else -> {}
                                }
                                // Stored first, so that every branch below can later resend the
                                // code without network access.
                                setLocalTempAuth(resultSn, piEncrypt)
                                // A visible step layout means an earlier attempt failed for lack
                                // of network. The user is therefore still off the device's Wi-Fi
                                // and is shown the Next step.
                                if (llNetworkChangeStep.visibility == View.VISIBLE) {
                                    LogUtil.f(
                                        TAG,
                                        "getVerifyFromInternet 离线激活"
                                    )
                                    currentVerifyState = STATE_GET_AUTH_SUCCESS;
                                    refreshAuthState()
                                } else if (ASIService.serviceConnectStateLiveData.lastPostValue == true) { //在线激活
                                    LogUtil.f(TAG, "getVerifyFromInternet AIR在线，直接激活 $resultJson")
                                    doVerifySN2Air(resultSn, piEncrypt)
                                } else {
                                    LogUtil.f(
                                        TAG,
                                        "getVerifyFromInternet 离线激活"
                                    )
                                    currentVerifyState = STATE_HAVE_AUTH_WAIT_AIR;
                                    refreshAuthState()
                                }
                            } else {
                                // The server's message is toasted only when needToast is set. The
                                // state becomes STATE_AUTH_FAIL either way.
                                if (needToast) {
                                    ToastUtil.showToast(
                                        ob.optString("msg") ?: resultSn
                                    )
                                }
                                currentVerifyState = STATE_AUTH_FAIL
                                refreshAuthState()
                            }
                        }

                        // A transport failure moves to STATE_ONLINE_NO_NETWORK. That shows the
                        // step layout, so the next successful reply takes the Next-step branch
                        // above.
                        override fun doFailed(msg: String) {
                            LogUtil.f(TAG, "getVerifyFromInternet().doFailed ==> $msg")
                            if (needToast) {
                                ToastUtil.showToast(R.string.toast_activation_state_connect_to_network)
                            }
                            currentVerifyState = STATE_ONLINE_NO_NETWORK
                            refreshAuthState()
                        }
                    }
                    // it is the combined ping result from zip.
                    if (it) {
                        LogUtil.f(TAG, "网络通常，直接请求")
                        OkGo.post<String>(apiUrl).tag(this)
                            .upJson(json.toString())
                            .execute(object : StringCallback() {
                                // Passes the raw body to the shared handler and then clears it, so
                                // it cannot fire twice.
                                override fun onSuccess(response: Response<String?>) {
                                    this@VerifyActivity.eventBusUpload?.doSuccess(response.body().toString())
                                    this@VerifyActivity.eventBusUpload = null
                                }
                                // A failed direct post is retried once through ThirdService with
                                // the same body and URL.
                                override fun onError(response: Response<String?>) {
                                    super.onError(response)
                                    LogUtil.f(TAG, "直接请求失败，借助 ThirdService 再次请求")
                                    doUploadByService(json, apiUrl)
                                }

                                override fun onStart(request: Request<String?, out Request<Any?, Request<*, *>>>) {
                                    super.onStart(request)
                                }

                                override fun onFinish() {
                                    super.onFinish()
                                }
                            })
                    } else {
                        // With both pings failing, the direct post is skipped and the request goes
                        // straight to ThirdService.
                        LogUtil.f(TAG, "网络不通，借助 ThirdService 请求")
                        doUploadByService(json, apiUrl)
                    }
                },
                { it.printStackTrace() }
            )

    }

    /**
     * Starts ThirdService in the foreground with the URL, body, TYPE tag and a random event id.
     * Its reply is expected back through showText. If starting fails, a toast is shown, and the
     * waiting state is set in both cases.
     */
    fun doUploadByService(json: JSONObject, apiUrl: String) {
        try {
            val intent = Intent(this, ThirdService::class.java)
            intent.putExtra("url", apiUrl)
                .putExtra("json", json.toString())
                .putExtra("type", TYPE)
                .putExtra("eventId", UUID.randomUUID().toString())
            startForegroundService(intent)
        } catch (e: Exception) {
            ToastUtil.showToast("doUploadByService launch err")
            e.printStackTrace()
        }
        currentVerifyState = STATE_ONLINE_AUTH_GET_LICENSE;
        refreshAuthState()
    }

    /**
     * Resets the authorization to an empty serial and a version-0 PiEncrypt.
     */
    private fun clearLocalTempAuth() {
        authSn = ""
        authEncrypt = PiEncrypt(0)
    }

    /**
     * Clears first, then stores the new pair, so authSn and authEncrypt always come from the same
     * source.
     */
    fun setLocalTempAuth(sn: String, encrypt: PiEncrypt) {
        clearLocalTempAuth()
        authSn = sn
        authEncrypt = encrypt
    }

    /**
     * Sends an authorization to the connected device. The serial must equal ASIService.guid
     * exactly, including case: guid "abc12" with a QR serial "ABC12" fails here. The request
     * fields depend on pi.version, and an unknown version sends an empty object.
     */
    fun doVerifySN2Air(sn: String?, pi: PiEncrypt) {
        val guid = ASIService.guid.lastPostValue
        if (TextUtils.isEmpty(guid) || guid != sn) {
            LogUtil.f(
                TAG,
                "解析失败 ==> SN 为空，或与当前连接的SN [$guid] 不匹配"
            )
            currentVerifyState = STATE_AUTH_FAIL
            refreshAuthState()
            return
        }
        // Disables the main and QR buttons while the device processes the request.
        currentVerifyState = STATE_CHECK_AUTH_ING
        refreshAuthState()
        val version = pi.version
        val jsonObj = JsonObject()
        if (version == PiEncryptVersion.V1.version) {
            jsonObj.addProperty("sn", pi.sn)
            jsonObj.addProperty("license", pi.license)
            jsonObj.addProperty("passwd", pi.passwd)
        } else if (version == PiEncryptVersion.V2.version) {
            // The device expects snake_case "auth_code", while the server reply used camelCase
            // "authCode".
            jsonObj.addProperty("sn", pi.sn)
            jsonObj.addProperty("auth_code", pi.authCode)
            jsonObj.addProperty("digest", pi.digest)
            jsonObj.addProperty("sign", pi.sign)
        } else if (version == PiEncryptVersion.V3.version) {
            // For V3, the CPU id comes from the live service value rather than from pi.cpuId.
            val cpuId = ASIService.cpuId.lastPostValue ?: ""
            jsonObj.addProperty("sn", pi.sn)
            jsonObj.addProperty("cpuId", cpuId)
            jsonObj.addProperty("auth_code", pi.authCode)
            jsonObj.addProperty("digest", pi.digest)
            jsonObj.addProperty("sign", pi.sign)
        }
        if (mBinder == null) {
            LogUtil.f(TAG, "mBinder为空，无法激活");
        }
        mBinder?.encryptLisense(
            object : RequestCallBack {
                // Callbacks may arrive off the UI thread, so the handling is moved to the UI
                // thread. The reply is parsed as a BaseResponse<Int?>, and only code 0 counts as
                // success.
                override fun onRPC(cmd: String, json: String) {
                    LogUtil.f(TAG, "请求成功 ==> encryptLisense - onRPC: json = $json");
                    ThreadUtils.runOnUiThread(Runnable {
                        val jsonType: TypeReference<BaseResponse<Int?>?> =
                            object : TypeReference<BaseResponse<Int?>?>() {}
                        val response: BaseResponse<Int?> = JSON.parseObject(json, jsonType.type)
                        if (response.code != null && response.code == 0) {
                            needVerify = false
                            // Marks the device as verified for the rest of the app through
                            // ASIService's LiveData.
                            ASIService.isVerified.postValue(true)
                            // Only non-camera devices get the QR image saved. It uses the guid
                            // captured at the start of this call.
                            if (!isAirCamera()) {
                                if (guid != null) {
                                    saveQrImage2Album(guid, pi)
                                }
                            }
                            currentVerifyState = STATE_AUTH_SUCCESS;
                            refreshAuthState()
                        } else {
                            currentVerifyState = STATE_AUTH_FAIL
                            refreshAuthState()
                        }
                    })
                }

                // An error or a closed connection returns to STATE_HAVE_AUTH_WAIT_AIR. The stored
                // authSn and authEncrypt let Activate retry without fetching the code again.
                override fun onError(cmd: String, json: String) {
                    ThreadUtils.runOnUiThread(Runnable {
                        LogUtil.f(TAG, "请求失败 ==> encryptLisense - onError: json = $json");
                        ToastUtil.showToast(R.string.toast_activation_state_connect_asiair_wifi)
                        currentVerifyState = STATE_HAVE_AUTH_WAIT_AIR;
                        refreshAuthState()
                    })
                }

                override fun onClosed() {
                    ThreadUtils.runOnUiThread(Runnable {
                        LogUtil.f(TAG, "请求失败 ==> encryptLisense - onClosed");
                        ToastUtil.showToast(R.string.toast_activation_state_connect_asiair_wifi)
                        currentVerifyState = STATE_HAVE_AUTH_WAIT_AIR;
                        refreshAuthState()
                    })
                }
            }, jsonObj
        )
    }

    /**
     * Encodes the authorization in the same "|"-separated layout that onActivityResult parses. V1
     * becomes sn|passwd|license (three fields). V2 and V3 become sn|authCode|digest|sign (four
     * fields), which parse back as V2. A null or unknown version encodes "".
     */
    private fun saveQrImage2Album(sn: String, piEncrypt: PiEncrypt?) {
        // 按激活码自身的版本拼接二维码内容
        val qrInfo = when (piEncrypt?.version) {
            PiEncryptVersion.V1.version -> {
                "${piEncrypt?.sn}|${piEncrypt?.passwd}|${piEncrypt?.license}"
            }
            PiEncryptVersion.V2.version -> {
                "${piEncrypt?.sn}|${piEncrypt?.authCode}|${piEncrypt?.digest}|${piEncrypt?.sign}"
            }
            PiEncryptVersion.V3.version -> {
                "${piEncrypt?.sn}|${piEncrypt?.authCode}|${piEncrypt?.digest}|${piEncrypt?.sign}"
            }
            else -> {
                ""
            }
        }
        // The bitmap is built off the UI thread. It is 400 by 400 with a margin of 1; a
        // WriterException is logged and leaves the bitmap null.
        Thread(
            Runnable {
                var bitmap: Bitmap? =
                    null // 生成二维码（Generate QR Code）。其中参数依次为：二维码的内容，二维码的码制，二维码的长，二维码的宽，二维码颜色配置。
                try {
                    // 二维码颜色配置
                    val option = HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(Color.WHITE)
                            .setBitmapColor(Color.BLACK)
                            .setBitmapMargin(1)
                            .create()
                    bitmap = ScanUtil.buildBitmap(
                        qrInfo,
                        HmsScan.QRCODE_SCAN_TYPE,
                        400,
                        400,
                        option
                    )
                } catch (e: WriterException) {
                    Log.w("buildBitmap", e)
                }
                val finalBitmap: Bitmap? = bitmap
                // Fills the visible QR card with a language-specific background, the serial and
                // the code. It waits 1000 ms so the card has been drawn before it is captured.
                ThreadUtils.runOnUiThread(Runnable {
                    val bgDrawable = if (Constants.isChineseEnv) R.drawable.img_verify_qr_cn else R.drawable.img_verify_qr_en
                    qrLayout.background = getDrawable(bgDrawable)
                    tvQrSn.text = sn
                    ivQrImage.setImageBitmap(finalBitmap)
                    Handler().postDelayed({
                        try {
                            qrLayout.isDrawingCacheEnabled = true
                            val shareImg = qrLayout.drawingCache
                            // The drawing cache is copied before the cache is turned off again,
                            // and the copy is what gets saved.
                            val shareBitmap = Bitmap.createBitmap(shareImg)
                            qrLayout.isDrawingCacheEnabled = false
                            doSaveImage(shareBitmap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 1000)
                })
            }
        ).start()
    }

    /**
     * Returns on a null bitmap. Otherwise it asks for READ_MEDIA_IMAGES and saves the image as a
     * JPEG in the "ASIAIR" album. The success toast is shown only when the returned file exists.
     */
    private fun doSaveImage(bitmap: Bitmap?) {
        bitmap?:return
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    val file = ImageUtils.save2Album(
                        bitmap,
                        "ASIAIR",
                        Bitmap.CompressFormat.JPEG
                    )
                    if (file != null && file.exists()) {
                        ToastUtil.showToast(this@VerifyActivity.getString(R.string.tip_save_success))
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    ToastUtil.showToast(this@VerifyActivity.getString(R.string.tip_save_failure))
                }
            })
    }

    /**
     * Handles the scanner result by splitting "qr_result" on "|". For example, "S1|p|l" gives
     * three parts and becomes V1, while "S1|a|d|s" gives four parts and becomes V2. Any other
     * count fails, and an empty result fails before the split.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_QR_CODE) {
                val qrResult = data?.getStringExtra("qr_result") ?: ""
                LogUtil.f(TAG, "---> qrResult: $qrResult")
                if (TextUtils.isEmpty(qrResult)) {
                    currentVerifyState = STATE_AUTH_FAIL;
                    refreshAuthState()
                    return
                }
                val result = qrResult.split("|")
                result.forEach {
                    LogUtil.d(TAG, "解析 ==> $it")
                }
                if (result.isEmpty()) {
                    LogUtil.f(TAG, "解析失败 ==> result为空");
                    currentVerifyState = STATE_AUTH_FAIL;
                    refreshAuthState()
                    return
                }
                var sn = ""
                var piEncrypt: PiEncrypt? = null
                if (result.size == 3) {
                    piEncrypt =
                        PiEncrypt(PiEncryptVersion.V1.version)
                    sn = result[0]
                    piEncrypt.sn = result[0]
                    piEncrypt.passwd = result[1]
                    piEncrypt.license = result[2]
                } else if (result.size == 4) {
                    piEncrypt =
                        PiEncrypt(PiEncryptVersion.V2.version)
                    sn = result[0]
                    piEncrypt.sn = result[0]
                    piEncrypt.authCode = result[1]
                    piEncrypt.digest = result[2]
                    piEncrypt.sign = result[3]
                } else {
                    LogUtil.f(TAG, "解析失败 ==> result长度不匹配，无效的激活码");
                    currentVerifyState = STATE_AUTH_FAIL;
                    refreshAuthState()
                }
                // piEncrypt stays null when the field count matched neither layout. In that case
                // nothing is stored or sent, and the fail state set above remains.
                if (piEncrypt != null) {
                    setLocalTempAuth(sn, piEncrypt)
                    doVerifySN2Air(sn, piEncrypt)
                }
            }
        } else {
            LogUtil.f(TAG, "---> onActivityResult: resultCode is not RESULT_OK")
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The callback is cleared first, so a bus reply arriving during teardown is ignored. The relay
     * service is then stopped and the bus listener removed.
     */
    override fun onDestroy() {
        eventBusUpload = null
        super.onDestroy()
        val s = Intent(this, ThirdService::class.java)
        stopService(s)
        HermesEventBus.getDefault().unregister(this)
    }

    /**
     * Runs through ThreadUtils.runOnUiThread, so network, binder and thread callbacks can all call
     * it. Most branches set the buttons, tips, icon and step layout in full. STATE_CHECK_AUTH_ING
     * changes only the two buttons and keeps the previous texts.
     */
    fun refreshAuthState() {
        ThreadUtils.runOnUiThread(Runnable {
            when (currentVerifyState) {
                STATE_AUTH_INIT -> { // 未激活
                    // The QR option is offered only to non-camera devices, matching the fact that
                    // only they get a QR image saved.
                    verifyQrBtn.visibility = if (!isAirCamera()) View.VISIBLE else View.INVISIBLE
                    verifyMainBtn.isEnabled = true
                    verifyMainBtn.text = getString(R.string.activation_btn_online_activation)
                    tvVerifyTopTip.text = ""
                    tvVerifyTopTip.visibility = View.GONE
                    tvVerifyBottomTip.text = getString(R.string.activation_state_inactive_guide)
                    tvVerifyBottomTip.visibility = View.VISIBLE
                    ivVerifyState.visibility = View.VISIBLE
                    ivVerifyState.setImageResource(R.drawable.img_scan_warn)
                    llNetworkChangeStep.visibility = View.GONE
                }
                STATE_CHECK_AUTH_ING -> { // 激活中
                    verifyQrBtn.visibility = View.INVISIBLE
                    verifyMainBtn.isEnabled = false
                }
                STATE_ONLINE_AUTH_GET_LICENSE -> { // 在线激活获取授权码
                    verifyQrBtn.visibility = View.INVISIBLE
                    verifyMainBtn.isEnabled = false
                    // The same waiting state shows different tips depending on whether the user is
                    // in the network-switching flow.
                    if (llNetworkChangeStep.visibility == View.VISIBLE) {
                        tvVerifyTopTip.text = getString(R.string.activation_state_getting_authorization_code)
                        tvVerifyTopTip.visibility = View.VISIBLE
                        tvVerifyBottomTip.text = ""
                        tvVerifyBottomTip.visibility = View.GONE

                    } else {
                        tvVerifyTopTip.text = getString(R.string.activation_state_online_activation_title)
                        tvVerifyTopTip.visibility = View.VISIBLE
                        tvVerifyBottomTip.text = getString(R.string.activation_state_online_activation_guide)
                        tvVerifyBottomTip.visibility = View.VISIBLE
                    }
                }
                STATE_ONLINE_NO_NETWORK -> {
                    verifyQrBtn.visibility = View.INVISIBLE
                    verifyMainBtn.isEnabled = true
                    verifyMainBtn.text = getString(R.string.activation_btn_get_code)
                    tvVerifyTopTip.text = getString(R.string.activation_state_connect_to_network_guide)
                    tvVerifyTopTip.visibility = View.VISIBLE
                    tvVerifyBottomTip.text = ""
                    tvVerifyBottomTip.visibility = View.GONE
                    ivVerifyState.visibility = View.GONE
                    llNetworkChangeStep.visibility = View.VISIBLE
                    // The two step indicators show progress. None is enabled here; the first is
                    // enabled in STATE_GET_AUTH_SUCCESS, and both in STATE_HAVE_AUTH_WAIT_AIR.
                    tvStepArrow1.isEnabled = false
                    tvStepIcon1.isEnabled = false
                    tvStepArrow2.isEnabled = false
                    tvStepIcon2.isEnabled = false
                }
                STATE_GET_AUTH_SUCCESS -> {
                    verifyQrBtn.visibility = View.INVISIBLE
                    verifyMainBtn.isEnabled = true
                    verifyMainBtn.text = getString(R.string.activation_btn_next)
                    tvVerifyTopTip.text = getString(R.string.activation_state_obtained_authorization_code)
                    tvVerifyTopTip.visibility = View.VISIBLE
                    tvVerifyBottomTip.text = ""
                    tvVerifyBottomTip.visibility = View.GONE
                    ivVerifyState.visibility = View.GONE
                    llNetworkChangeStep.visibility = View.VISIBLE
                    tvStepArrow1.isEnabled = true
                    tvStepIcon1.isEnabled = true
                    tvStepArrow2.isEnabled = false
                    tvStepIcon2.isEnabled = false
                }
                STATE_HAVE_AUTH_WAIT_AIR -> {
                    verifyQrBtn.visibility = View.INVISIBLE
                    verifyMainBtn.isEnabled = true
                    verifyMainBtn.text = getString(R.string.activation_btn_activate)
                    tvVerifyTopTip.text = getString(R.string.activation_state_connect_asiair_wifi_guide)
                    tvVerifyTopTip.visibility = View.VISIBLE
                    tvVerifyBottomTip.text = ""
                    tvVerifyBottomTip.visibility = View.GONE
                    ivVerifyState.visibility = View.GONE
                    llNetworkChangeStep.visibility = View.VISIBLE
                    tvStepArrow1.isEnabled = true
                    tvStepIcon1.isEnabled = true
                    tvStepArrow2.isEnabled = true
                    tvStepIcon2.isEnabled = true
                }
                STATE_AUTH_SUCCESS -> {
                    verifyQrBtn.visibility = View.INVISIBLE
                    verifyMainBtn.isEnabled = true
                    verifyMainBtn.text = getString(R.string.common_confirm)
                    tvVerifyTopTip.text = getString(R.string.activation_state_activated_title)
                    tvVerifyTopTip.visibility = View.VISIBLE
                    // Camera devices hide the bottom tip, because no QR image is saved for them.
                    if (isAirCamera()) {
                        tvVerifyBottomTip.visibility = View.INVISIBLE
                    } else {
                        tvVerifyBottomTip.text = getString(R.string.activation_state_activated_guide)
                        tvVerifyBottomTip.visibility = View.VISIBLE
                    }
                    ivVerifyState.visibility = View.VISIBLE
                    ivVerifyState.setImageResource(R.drawable.img_scan_success)
                    llNetworkChangeStep.visibility = View.GONE
                }
                STATE_AUTH_FAIL -> {
                    verifyQrBtn.visibility = if (!isAirCamera()) View.VISIBLE else View.INVISIBLE
                    verifyMainBtn.isEnabled = true
                    verifyMainBtn.text = getString(R.string.activation_button_reactivate)
                    tvVerifyTopTip.text = getString(R.string.activation_state_failed_title)
                    tvVerifyTopTip.visibility = View.VISIBLE
                    tvVerifyBottomTip.text = getString(R.string.activation_state_failed_guide)
                    tvVerifyBottomTip.visibility = View.VISIBLE
                    ivVerifyState.visibility = View.VISIBLE
                    ivVerifyState.setImageResource(R.drawable.img_scan_fail)
                    llNetworkChangeStep.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Dismisses any dialog already showing, so only one is open at a time. The new dialog ignores
     * touches outside it and closes only through its negative button; navigation is hidden before
     * it is shown.
     */
    fun showTipDialog(title: String, content: String) {
        tipDialog?.dismiss()
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { dialog: View? -> tipDialog?.dismiss() }
            .build()
        builder.customView.findViewById<TextView>(R.id.tv_title).text = title
        builder.customView.findViewById<TextView>(R.id.tv_content).text = content
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    /**
     * The dialog currently shown by showTipDialog. The negative-button handler dismisses the
     * dialog stored here.
     */
    var tipDialog: CustomDialog? = null
}
