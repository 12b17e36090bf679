/*
 * Runs the launch screen: it sets the app language, copies the database and, when needed, the sky
 * map assets on a background thread, then starts and binds ASIService and waits for a connection
 * result. Control passes from onCreate through checkLocalRes, optionally copySkyMapAssets, to
 * initBackgroundService, which starts a one-second progress ticker and an 8 second fallback timer.
 * An EventBus message of type 18 reports the connection state. Either that message or the timer
 * calls redirect. Redirect checks verification through the bound binder and opens the next
 * activity or ConnectGuideStepActivity.
 */
package com.ixvivio.asiair.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.language.MultiLanguages
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.AssetsCopyUtil
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.newstartmap.utils.ConsMap
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@SuppressLint("CheckResult")
class EnterAirSplashActivity : BaseActivity() {

    private val logoImageview: ImageView by lazy {
        findViewById<ImageView>(R.id.logo_imageview)
    }
    private val tvInitState: TextView by lazy {
        findViewById<TextView>(R.id.tv_init_state)
    }

    private val tvTimer: TextView by lazy {
        findViewById<TextView>(R.id.tv_timer)
    }

    private var adTimer: Timer? = null

    private val TAG = "EnterAirSplashActivity"
    /**
     * Set only in onServiceConnected; doRedirect skips the verification check while it is null.
     */
    private var mBinder: ASIService.AirBinder? = null

    /**
     * Starts at 1, so false connection events with counts 1 and 2 switch the IP and increment it,
     * and the third false event leaves the screen.
     */
    private var failConnCount = 1
    private var mainCb: ServerCallBack? = null

    private val serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            Log.e(TAG, "EnterAirSplashActivity##onServiceDisconnected")
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.i(TAG, "EnterAirSplashActivity##onServiceConnected")
            mBinder = service as ASIService.AirBinder
            // Registered with the binder only so that a main-control callback exists while bound;
            // every handler is empty, and disconnectService removes it before unbinding.
            mainCb = object : ServerCallBack {
                override fun onConnection() {
                }

                override fun onError(cmd: String, json: String) {
                }

                override fun onRPC(cmd: String, json: String) {
                }

                override fun onEvent(json: String) {
                }
            }
            mainCb?.let { mBinder?.addMainCtrlCb(it) }
        }
    }
    /**
     * Changed only by type 18 EventBus messages; doRedirect needs it true, along with a bound
     * binder, to check verification.
     */
    private var serverConnected: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null stored language becomes "", which falls to the system-language branch; for
        // example a system locale "zh_TW" gives language "zh" and selects Locale.CHINA, while "fr"
        // clears the app language.
        var language = InterProcessPreferenceHelper.getGlobalLanguage() ?: ""
        PreferenceHelper.getCameraSinglePreview() //是否是单目
        PLog.e("language --- [EnterAirSplashActivity.onCreate] ---> lange=$language")
        if (language == "zh") {
            MultiLanguages.setAppLanguage(this, Locale.CHINA)
        } else if (language == "en") {
            MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
        } else {
            val systemLanguage = MultiLanguages.getSystemLanguage()
            language = systemLanguage.language
            if (language.startsWith("zh")) {
                MultiLanguages.setAppLanguage(this, Locale.CHINA)
            } else {
                MultiLanguages.clearAppLanguage(this)
            }
        }
        Constants.isChineseEnv = Utils.isChineseEnv(this)
        setContentView(R.layout.activity_splash)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        // Registering is guarded so that a repeated onCreate does not register the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val taskId = getTaskId()
        LogUtil.d("任务栈", "$this, "+" taskId: $taskId")

        Utils.initScreenSize(this)

        // A long press on the logo toggles the visibility of the seconds counter that
        // timerRedirect updates.
        logoImageview.setOnLongClickListener {
            if (tvTimer.visibility == View.VISIBLE) {
                tvTimer.visibility = View.GONE
            } else {
                tvTimer.visibility = View.VISIBLE
            }
            true
        }

        PreferenceHelper.setLastUnlockAirSn("")

        checkLocalRes()
    }

    /**
     * Starts the service before binding so it keeps running after this activity unbinds; a
     * foreground start is used above Android O. A thrown exception is only printed, and the
     * fallback timer still starts.
     */
    internal fun initBackgroundService() {
        showInitStep(getString(R.string.launch_step_connect_air))
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                val intent = Intent(this, ASIService::class.java)
                startForegroundService(intent)
            } else {
                val intent = Intent(this, ASIService::class.java)
                startService(intent)
            }
            bindService(Intent(this, ASIService::class.java), serverConnection, BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        timerRedirect()
    }

    /**
     * Posts to the UI thread, so IO-thread callers such as the asset copy progress can call it
     * directly.
     */
    fun showInitStep(state: String) {
        ThreadUtils.runOnUiThread {
            tvInitState.text = state
        }
    }


    private var mPressedTime: Long = 0
    /**
     * A second press within 2000 ms of the first stops ASIService and finishes; otherwise the
     * press only shows a toast and records its time.
     */
    override fun onBackPressed() {
        val mNowTime = System.currentTimeMillis()
        if (mNowTime - mPressedTime > 2000) {
            ToastUtil.showToast(getString(R.string.top_exit_app))
            mPressedTime = mNowTime
        } else {
            //直接退出
            stopService(Intent(this, ASIService::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // Clearing stops both the ticker and the 8 second timer, so a destroyed activity never
        // redirects.
        compositeDisposable.clear()
        destory.postValue(true)
        EventBus.getDefault().unregister(this)
        // Runs inside try because unbindService throws when the connection was never bound, which
        // happens if startup failed before bindService.
        disconnectService()
        super.onDestroy()
    }

    override fun finish() {
        // Also posted in onDestroy; this is the same LiveData handed to AssetsCopyUtil.copyAssets.
        destory.postValue(true)
        super.finish()
        compose.dispose()
    }

    private fun disconnectService() {
        try {
            if (mainCb != null && mBinder != null) {
                mBinder!!.removeMainCtrlCb(mainCb!!)
            }
            unbindService(serverConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private var redirectDisposable: Disposable? = null
    /**
     * The ticker emits 0, 1, 2... each second from subscription; the timer fires once after 8
     * seconds unless onMessageEvent disposes it on a successful connection.
     */
    private fun timerRedirect() {
        //一秒的timer
        compositeDisposable.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tvTimer.text = "$it"
                    showInitStep(getString(R.string.launch_step_connect_air) + " $it")
                }, { t ->
                    t.printStackTrace()
                })
        )

        //延迟8s执行
        redirectDisposable = Observable.timer(8, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.e(TAG, "超时8s 离开")
                redirect()
            }, { e ->
                e.printStackTrace()
                Log.e(TAG, "超时8s 离开")
                redirect()
            }, {
                Log.e(this@EnterAirSplashActivity.TAG, "8s时间到")
            }, { d ->
                redirectDisposable = d
                redirectDisposable?.let { compositeDisposable.add(it) }
            })
    }


    var delayTime = 5

    fun getAdTimer(): Timer? {
        return adTimer
    }

    fun setAdTimer(adTimer: Timer?) {
        this.adTimer = adTimer
    }

    private fun redirect() {
        doRedirect()
    }

    private fun doRedirect() {
        // Without a connection or a binder, verification is skipped and the user is sent to
        // ConnectGuideStepActivity.
        if (serverConnected && mBinder != null) {
            showInitStep(getString(R.string.launch_step_check_auth))
            MainCameraManager.getInstance().checkVerify(mBinder, object : RequestSimpleCallBack() {
                override fun onSuccess(result: String?) {
                    // The verification result is published through ASIService.isVerified before
                    // navigation. A response without a "result" key starts no activity, and the
                    // screen stays open.
                    val jsonObj = JSONObject(result!!)
                    if (jsonObj.has("result")) {
                        val isLegal = jsonObj.optBoolean("result")
                        ASIService.isVerified.postValue(isLegal)

                        ThreadUtils.runOnUiThread {
                            showInitStep(getString(R.string.launch_step_enter))
                            // getNextActivityToSkip picks the destination after a verification
                            // response; a failed check goes to ConnectGuideStepActivity instead.
                            val intent = getNextActivityToSkip()
                            startActivity(intent)
                            finish()
                        }
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    ThreadUtils.runOnUiThread {
                        showInitStep(getString(R.string.launch_step_enter))
                        val intent = Intent(this@EnterAirSplashActivity, ConnectGuideStepActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            })
        } else {
            showInitStep(getString(R.string.launch_step_enter))
            val intent = Intent(this@EnterAirSplashActivity, ConnectGuideStepActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Changes from false to true when the activity finishes or is destroyed.
     */
    val destory: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // Type 18 carries the connection state as a Boolean; a null payload is ignored and leaves
        // serverConnected unchanged.
        if (event.eventType == 18) {
            if (event.obj == null) {
                return
            }
            serverConnected = event.obj as Boolean
            LogUtil.d(TAG, "连接serverConnected:$serverConnected")
            if (serverConnected) {
                // Cancels the 8 second fallback so that only the delayed redirect below leaves
                // this screen.
                if (redirectDisposable != null) {
                    redirectDisposable!!.dispose()
                }
                Log.e(TAG, "连接成功 离开")
                Handler().postDelayed({ redirect() }, 500)
            } else {
                LogUtil.d(TAG, "连接failConnCount:$failConnCount")
                if (failConnCount >= 3) {
                    ASIService.serviceConnectStateLiveData.removeObservers(this)
                    Log.e(TAG, "重连次数过多 离开")
                    redirect()
                } else {
                    // alternate between the default IP and the last used air IP
                    if (failConnCount % 1 == 0) {
                        // The flag starts true, so the first failure calls setCurrentToDefault and
                        // the second calls setCurrentToLastAirIp, flipping the flag each time.
                        if (isDefaultIpFlag) {
                            MacAddressUtils.setCurrentToDefault()
                        } else {
                            MacAddressUtils.setCurrentToLastAirIp()
                        }
                        isDefaultIpFlag = !isDefaultIpFlag
                    }
                    failConnCount++
                    LogUtil.d(TAG, "连接falg:$isDefaultIpFlag")
                }
            }
        }
    }

    /**
     * Read and flipped only by the retry branch of onMessageEvent.
     */
    private var isDefaultIpFlag = true
    private val compositeDisposable = CompositeDisposable()


    private fun checkLocalRes() {
        // Runs on IO because copying files blocks; initBackgroundService is switched to Main here,
        // but the copy path calls it from its own callbacks.
        lifecycleScope.launch(Dispatchers.IO) {
            //检查并copy数据库
            Utils.copyDatabase(this@EnterAirSplashActivity)
            //检查更新天图
            val needUpdate: Boolean = Utils.needUpdateSkyMapRes(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE)
            if (needUpdate) {
                copySkyMapAssets()
            } else {
                withContext(Dispatchers.Main) {
                    initBackgroundService()
                }
            }
        }
    }

    /**
     * Deletes PATH_SKYMAP_DATA and copies PATH_SKYMAP_ASSETS into BASE_PATH. Progress and errors
     * are shown on the UI thread, and onDone continues startup.
     */
    private fun copySkyMapAssets() {
        val single = Single.create<Int> {
            ThreadUtils.runOnUiThread {
                showInitStep(getString(R.string.launch_step_check_data))
            }

            val result = 1
            FileUtils.delete(ConsMap.PATH_SKYMAP_DATA)
            AssetsCopyUtil.copyAssets(
                this,
                destory,
                ConsMap.PATH_SKYMAP_ASSETS,
                ConsMap.BASE_PATH,
                object : AssetsCopyUtil.IProgress{
                    override fun onProgress(copied: Int, total: Int) {
                        ThreadUtils.runOnUiThread {
                            // The percentage has one decimal place; for example, 50 of 200 files
                            // copied gives "25.0".
                            val progress = "%.1f".format(copied * 1f / total * 100)
                            showInitStep(getString(R.string.launch_step_unzip_data) + " $progress %")
                        }
                    }

                    override fun onError(copied: Int, total: Int, msg: String) {
                        ThreadUtils.runOnUiThread {
                            if (!isDestroyed) {
                                showInitStep("Err: $msg")
                            }
                        }
                    }

                    override fun onDone() {
                        // Writes the version text to the same path that checkLocalRes passes to
                        // Utils.needUpdateSkyMapRes.
                        val f = File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE)
                        f.writeText("202403120000")

                        ThreadUtils.runOnUiThread {
                            if (!isDestroyed) {
                                showInitStep(getString(R.string.launch_step_connect_air))
                            }
                        }
                        // Startup continues only from onDone; onError shows the message but does
                        // not start the service.
                        initBackgroundService()
                    }
                }
            )
            // The emitted value is ignored by the subscriber; only the error path matters.
            it.onSuccess(result)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))

        val subscribe = single
            .subscribe(
                { t -> },
                { e ->
                    e.printStackTrace()
                    // If the copy throws, startup still continues by starting and binding the
                    // service, unless the activity is already destroyed.
                    if (!isDestroyed) {
                        initBackgroundService()
                    }
                }
            )

        // This container is disposed in finish, separately from compositeDisposable, which
        // onDestroy clears.
        compose.add(subscribe)
    }

    val compose = CompositeDisposable()
    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)
}
