/*
 * Runs the app's startup screen: it applies the language from the launch URI, makes sure sky-map
 * resources exist on disk, then starts and binds ASIService and waits for a connection before
 * leaving. On the "google" channel the resources come from two OBB expansion files, which are
 * extracted if present or otherwise downloaded through the expansion downloader, with this
 * activity acting as its client. Other channels copy bundled assets instead. Every successful
 * preparation path ends in initBackgroundService, which also starts an 8-second timeout. EventBus
 * event type 18 reports connection results, and a success, a third failure or the timeout calls
 * redirect, which may check authorization before opening the next screen.
 */
package com.ixvivio.asiair.activity

import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.vending.expansion.downloader.DownloadProgressInfo
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller
import com.google.android.vending.expansion.downloader.IDownloaderClient
import com.google.android.vending.expansion.downloader.IDownloaderService
import com.google.android.vending.expansion.downloader.IStub
import com.hjq.language.MultiLanguages
import com.valsanor.sharelibrary.PreferenceBaseHelper
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.service.ObbDownloaderService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.AssetsCopyUtil
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.baselibrary.widget.CustomDialog
import com.ixvivio.baselibrary.util.ConsParam
import com.ixvivio.newstartmap.utils.ConsMap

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

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Also implements IDownloaderClient, so the expansion downloader service reports state and
 * progress back here through the stub created in doOBBDownload.
 */
class SplashActivity : BaseActivity(), IDownloaderClient {
    private val TAG: String = SplashActivity::class.java.getSimpleName()

    /**
     * 连接服务失败次数
     */
    private var failConnCount = 1

    /**
     * ASIService
     */
    private val serverConnection: ServiceConnection = object : ServiceConnection {
        // Only logs; mBinder and mainCb keep their last values.
        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "SplashActivity##onServiceDisconnected")
        }

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            Log.i(TAG, "SplashActivity##onServiceConnected")
            // The cast requires the bound service to return an ASIService.AirBinder; any other
            // binder type throws ClassCastException here.
            mBinder = binder as ASIService.AirBinder

            // All four handlers ignore their input, so registering this callback does not make the
            // activity react to RPC results; connection state reaches this screen through
            // onMessageEvent instead.
            mainCb = object : ServerCallBack {
                override fun onError(cmd: String, message: String) {
                }

                override fun onRPC(cmd: String, result: String) {
                }

                override fun onEvent(result: String) {
                }

                override fun onConnection() {
                }
            }
            if (null != mBinder) {
                mBinder!!.addMainCtrlCb(mainCb)
            }
        }
    }
    /**
     * Set only in onServiceConnected; doRedirect checks authorization only when this is non-null
     * and serverConnected is true.
     */
    private var mBinder: ASIService.AirBinder? = null

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms exits.
     */
    private var mPressedTime: Long = 0

    /**
     * Kept so disconnectService removes the same callback instance that was added to the binder.
     */
    private var mainCb: ServerCallBack? = null

    var adTimer: Timer? = null

    /**
     * 连接serverSocket成功
     */
    private var serverConnected = false
    /**
     * Decides which address the next failed connection switches to: true means the default MAC,
     * false means the last Air IP. It flips after each switch, so failures alternate between the
     * two.
     */
    private var isDefaultIpFlag = true

    /**
     * Horizontal download dialog that onDownloadProgress updates; it is dismissed on completion or
     * in onDestroy.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the countdown and timeout subscriptions; onDestroy clears it so neither fires after
     * the activity is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Proxy to the downloader service, created when the downloader calls onServiceConnected.
     */
    private var remoteService: IDownloaderService? = null
    /**
     * Created only when a download is actually required; until then the connect and disconnect
     * calls in onStart and onStop do nothing.
     */
    private var downloaderClientStub: IStub? = null
    var delayTime: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getQueryParameter returns null when the key is missing, and toString turns that into the
        // text "null", not an empty string.
        val data = intent.data
        val queryParameter = if (data != null) {
            data.getQueryParameter("language").toString()
        } else {
            ""
        }
        // Defaults to 0 when the extra is absent; postValue hands the value to the service's
        // LiveData asynchronously.
        val reportNum = intent.getIntExtra(ConsParam.BT_REPORT_NUM, 0)
        ASIService.reportNum.postValue(reportNum);
        // The value is stored first and then read back, so the branches act on the stored
        // preference: "zh" forces Chinese, "en" forces English, and anything else follows the
        // system language.
        PreferenceBaseHelper.setLanguageEnv(queryParameter)
        val language = PreferenceBaseHelper.getLanguageEnv() ?: ""
        if (language.equals("zh")) {
            //当前语言是中文
            MultiLanguages.setAppLanguage(this, Locale.CHINA)
        } else if (language.equals("en")) {
            MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
        } else {
            //language为空字符串的时候需要根据系统语言判断中英文
            var lang = MultiLanguages.getSystemLanguage().language
            // Any system language code starting with "zh" maps to Locale.CHINA; otherwise the
            // app-level override is cleared so the system locale applies.
            if (lang.startsWith("zh")) {
                MultiLanguages.setAppLanguage(this, Locale.CHINA)
            } else {
                //当前语言是英文
                MultiLanguages.clearAppLanguage(this)
            }
        }
        // Derived from the raw query parameter, independently of the locale chosen above.
        Constants.isChineseEnv = Utils.isChineseEnv(this, queryParameter)

        setContentView(R.layout.activity_splash)
        // Registered before any service start, because connection results arrive as EventBus
        // messages handled in onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        LogUtil.d("任务栈", this.toString() + ",  taskId: " + taskId)

        Utils.initScreenSize(this)
        Constants.isPad = Utils.isPad(this)
        val logoImageView = findViewById<ImageView>(R.id.logo_imageview)
        // Long-pressing the logo toggles the seconds counter that timerRedirect updates.
        logoImageView.setOnLongClickListener { v ->
            if (findViewById<TextView>(R.id.tv_timer).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.tv_timer).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_timer).visibility = View.VISIBLE
            }
            true
        }
        // Decides the whole startup path; every route except leaving from the download dialog ends
        // in initBackgroundService.
        checkLocalRes()
    }

    fun showInitStep(state: String) {
        // Posts to the UI thread, so callers on io threads can use it; the ?. skips the update if
        // the view is not found.
        ThreadUtils.runOnUiThread {
            findViewById<TextView>(R.id.tv_init_state)?.text = state
        }
    }

    override fun onStart() {
        // The stub is null until doOBBDownload needs a download, so this reconnects only an active
        // download client.
        downloaderClientStub?.connect(this)
        super.onStart()
    }

    override fun onStop() {
        downloaderClientStub?.disconnect(this)
        super.onStop()
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show
        // the toast twice. The service is stopped before finishing so it does not keep running.
        if (currentTimeMillis - mPressedTime > 2000) {
            ToastUtil.showToast(getString(R.string.top_exit_app))
            mPressedTime = currentTimeMillis
        } else {
            stopService(Intent(this, ASIService::class.java))
            finish()
        }
    }


    private fun checkLocalRes() {
        // Runs on the main thread on every launch, before the resource check.
        Utils.copyDatabase(this)
        val updateSkyMapRes = Utils.needUpdateSkyMapRes(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE)
        if (updateSkyMapRes) {
            if ("google" == AirApplication.getChannelName()) {
                val tips = getString(R.string.launch_step_check_data)
                showInitStep(tips)
                //检测是否存在obb文件
                val hasMainObb = Utils.isMainObbExit(this)
                val hasPatchObb = Utils.isPatchObbExit(this)
                // Both the main and patch OBB files are required; if either is missing, the user
                // is asked to download.
                if (hasMainObb && hasPatchObb) {
                    unzipObbFileTask()
                } else {
                    askForDownloadOBB()
                }
            } else {
                copySkyMapAssets()
            }
        } else {
            initBackgroundService()
        }
    }

    /**
     * 启动服务
     */
    fun initBackgroundService() {
        val tips = getString(R.string.launch_step_connect_air)
        showInitStep(tips)
        // The comparison is strictly greater than 26, so API 26 itself takes the startService
        // branch.
        if (Build.VERSION.SDK_INT > 26) {
            startForegroundService(Intent(this, ASIService::class.java))
        } else {
            startService(Intent(this, ASIService::class.java))
        }
        // BIND_AUTO_CREATE delivers the AirBinder to serverConnection. Because the service was
        // also started explicitly, it keeps running after onDestroy unbinds.
        bindService(
            Intent(this, ASIService::class.java),
            serverConnection,
            BIND_AUTO_CREATE
        )
        // The timeout starts together with the service, so connection events and the 8-second
        // limit race to call redirect.
        timerRedirect()
    }

    override fun onDestroy() {
        // Dismissing here avoids a leaked dialog window when the activity is destroyed
        // mid-download.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        // Disposes the countdown and the timeout, so redirect cannot run after the activity is
        // destroyed.
        compositeDisposable.clear()
        EventBus.getDefault().unregister(this)
        disconnectService()
        super.onDestroy()
    }

    /**
     * 释放serverCallback
     */
    private fun disconnectService() {
        // unbindService throws if the activity never bound, for example when it is closed from the
        // download dialog; the catch absorbs that.
        try {
            if (mainCb != null && mBinder != null) {
                mBinder!!.removeMainCtrlCb(mainCb)
            }
            unbindService(serverConnection)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private var redirectDisposable: Disposable? = null

    /**
     * 计时跳转到下一页面
     */
    private fun timerRedirect() {
        // Emits 0 immediately, then 1, 2, and so on each second, on the main thread. The counter
        // keeps running after a redirect and stops only when compositeDisposable is cleared.
        compositeDisposable.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { i ->
                        findViewById<TextView>(R.id.tv_timer).text = i.toString()
                        var tips = getString(R.string.launch_step_connect_air)
                        showInitStep(tips + " " + i)
                    }, { error -> error.printStackTrace() })
        )

        // The onSubscribe callback stores the disposable before any emission, so onMessageEvent
        // can cancel this timeout on a successful connection. Both the normal and the error path
        // redirect after 8 seconds.
        redirectDisposable = Observable.timer(8, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.e(TAG, "超时8s 离开")
                    redirect()
                },
                { error ->
                    error.printStackTrace()
                    Log.e(TAG, "超时8s 离开")
                    redirect()
                },
                {

                },
                { disposable ->
                    redirectDisposable = disposable
                    compositeDisposable.add(disposable)
                })
    }

    /**
     * 重定向到下一页面
     */
    private fun redirect() {
        doRedirect()
    }

    /**
     * 重定向到下一页面
     */
    private fun doRedirect() {
        // Needs both the EventBus connection flag and the bound binder. When the timeout fires
        // without a connection, the user goes straight to ConnectGuideStepActivity.
        if (serverConnected and (mBinder != null)) {
            var tips = getString(R.string.launch_step_check_auth)
            showInitStep(tips)
            //检查授权状态
            MainCameraManager.getInstance().checkVerify(mBinder, object : RequestSimpleCallBack() {
                override fun onSuccess(result: String?) {
                    // Navigation happens only when the response contains a "result" key; without
                    // it this callback does nothing further. A null result throws at the !!.
                    val mainCameraParamJson = JSONObject(result!!)
                    if (mainCameraParamJson.has("result")) {
                        // optBoolean coerces the value: {"result":true} or {"result":"true"} posts
                        // true, and any other value posts false. The user moves on either way.
                        val isVerified = mainCameraParamJson.optBoolean("result")
                        ASIService.isVerified.postValue(isVerified)
                        ThreadUtils.runOnUiThread {
                            var tips = getString(R.string.launch_step_enter)
                            showInitStep(tips)
                            //跳转到下一页面
                            startActivity(getNextActivityToSkip())
                            finish()
                        }
                    }
                }

                // Any authorization failure falls back to the connection guide, the same
                // destination as having no connection.
                override fun onFail(errCode: Int, msg: String?) {
                    //失败，跳转到正常入口
                    ThreadUtils.runOnUiThread {
                        var tips = getString(R.string.launch_step_enter)
                        showInitStep(tips)
                        val intent = Intent(this@SplashActivity, ConnectGuideStepActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            })
        } else {
            var tips = getString(R.string.launch_step_enter)
            showInitStep(tips)
            //进入接入指导页面
            val intent = Intent(this, ConnectGuideStepActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // Only type 18 is handled; a null payload is ignored, so serverConnected keeps its
        // previous value.
        when (event.eventType) {
            18 -> {
                //服务连接
                if (event.obj == null) {
                    return
                }
                // For this event type the payload must be a Boolean, or the cast throws.
                val bool = event.obj as Boolean
                serverConnected = bool
                LogUtil.d(TAG, "连接serverConnected:" + bool)
                if (bool) {
                    // Cancels the 8-second timeout so redirect does not run a second time.
                    redirectDisposable?.dispose()
                    Log.e(TAG, "连接成功 离开")
                    redirect()
                } else {
                    LogUtil.d(TAG, "连接failConnCount:" + failConnCount)
                    //连接失败次数过多，直接跳转
                    if (failConnCount >= 3) {
                        // Removes every observer this activity registered on the connection-state
                        // LiveData.
                        ASIService.serviceConnectStateLiveData.removeObservers(this)
                        Log.e(TAG, "重连次数过多 离开")
                        redirect()
                        return
                    }
                    // Any integer mod 1 is 0, so this block runs on every failure.
                    if (failConnCount % 1 == 0) {
                        if (isDefaultIpFlag) {
                            //设置当前连接的mac为原始默认mac
                            MacAddressUtils.setCurrentToDefault()
                        } else {
                            //设置当前连接的ip为上次连接的Air ip
                            MacAddressUtils.setCurrentToLastAirIp()
                        }
                        isDefaultIpFlag = !isDefaultIpFlag
                    }
                    failConnCount++
                    LogUtil.d(TAG, "连接falg:" + isDefaultIpFlag)
                }
            }
            else -> {
            }
        }
    }


    /**
     * Copy 天图文件到内存卡
     */
    private fun copySkyMapAssets() {
        // Work runs on an io thread. The emitted value is ignored; the next step is driven by
        // onDone, which calls initBackgroundService from the copy's callback.
        Single.create<Int> { emitter ->
            ThreadUtils.runOnUiThread {
                var tips = getString(R.string.launch_step_before_unzip_obb)
                showInitStep(tips)
            }
            //删除之前的解压缓存
            FileUtils.delete(ConsMap.PATH_SKYMAP_DATA)
            AssetsCopyUtil.copyAssets(this, ConsMap.PATH_SKYMAP_ASSETS, ConsMap.BASE_PATH,
                object : AssetsCopyUtil.IProgress {
                    override fun onProgress(copied: Int, total: Int) {
                        ThreadUtils.runOnUiThread {
                            //更新进度
                            val progress = String.format(
                                "%.1f",
                                copied.toFloat() / total.toFloat() * 100
                            )
                            var tips = getString(R.string.launch_step_unzip_obb)
                            showInitStep(tips + " " + progress + " %")
                        }
                    }

                    // Shows the message only; the service is not started from this path.
                    override fun onError(copied: Int, total: Int, msg: String?) {
                        ThreadUtils.runOnUiThread { showInitStep(msg.toString()) }
                    }

                    override fun onDone() {
                        ThreadUtils.runOnUiThread {
                            var tips = getString(R.string.launch_step_connect_air)
                            showInitStep(tips)
                        }
                        initBackgroundService()
                    }
                })
            // Emitted after copyAssets returns; both subscriber callbacks are empty.
            emitter.onSuccess(1)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {

            })
    }

    /**
     * Extracts the OBB files off the main thread, then starts the service whether extraction
     * succeeded or threw.
     */
    private fun unzipObbFileTask() {
        //正在解压obb文件
        var tips = getString(R.string.launch_step_unzip_obb)
        showInitStep(tips)
        Single.create<Int> { emitter ->
            unzipObbFile()
            emitter.onSuccess(1)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                var tips = getString(R.string.launch_step_connect_air)
                showInitStep(tips)
                initBackgroundService()
            }, {
                initBackgroundService()
            })
    }

    /**
     * 进行OBB下载
     */
    private fun doOBBDownload() {
        //正在下载 obb 文件
        var tips = getString(R.string.launch_step_download_obb)
        showInitStep(tips)
        val context: Context = this
        val launchIntent = Intent(context, SplashActivity::class.java)
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_ONE_SHOT.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 适配 Android 12
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            }

        // Request to start the download
        val startResult: Int =
            DownloaderClientMarshaller.startDownloadServiceIfRequired(
                context,
                pendingIntent, ObbDownloaderService::class.java
            )

        // NO_DOWNLOAD_REQUIRED means the downloader found nothing to fetch, and nothing further
        // happens here. Otherwise a client stub is created for ObbDownloaderService and connected
        // through showProgressDialog.
        if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
            // The DownloaderService has started downloading the
            // files, show progress
            downloaderClientStub =
                DownloaderClientMarshaller.CreateStub(
                    this,
                    ObbDownloaderService::class.java
                )
            showProgressDialog()
        }
    }

    /**
     * 解压obb文件
     */
    private fun unzipObbFile() {
        val mainObbFilePath = Utils.getMainObbFilePath(this)
        val obbFile = File(mainObbFilePath)
        val patchObbFilePath = Utils.getPatchObbFilePath(this)
        val patchObbFile = File(patchObbFilePath)
        // Both paths must resolve; otherwise only a log and a toast result.
        if (mainObbFilePath != null && patchObbFilePath != null) {
            // The output folder is wiped and recreated, then the main archive and the patch
            // archive are extracted into it in that order.
            FileUtils.delete(Constants.PATH_OBB)
            val outputFolder = File(Constants.PATH_OBB)
            LogUtil.i(TAG, "obbFile:" + obbFile + " outputFolder:" + outputFolder)
            if (!outputFolder.exists()) {
                outputFolder.mkdirs()
            }
            Utils.unzip(obbFile, outputFolder.absolutePath)
            Utils.unzip(patchObbFile, outputFolder.absolutePath)
        } else {
            Log.e(TAG, "obbFilePath is null")
            ToastUtil.showToast("obbFilePath is null")
        }
    }

    /**
     * Only STATE_COMPLETED acts; other states are just logged. Completion fills the dialog to 100,
     * dismisses it and starts extraction, which then starts the service.
     */
    override fun onDownloadStateChanged(newState: Int) {
        Log.e(TAG, "--------> newState:${newState}")
        if (newState == IDownloaderClient.STATE_COMPLETED) {
            ThreadUtils.runOnUiThread {
                if (null != progressDialog) {
                    progressDialog!!.setProgress(100)
                    progressDialog?.dismiss()
                }
            }
            //解压
            unzipObbFileTask()
        }
    }

    /**
     * Arrives after the stub connects; passing the client messenger to the proxy lets state and
     * progress reach this activity. The !! relies on the stub that triggered this callback
     * existing.
     */
    override fun onServiceConnected(m: Messenger) {
        Log.e(TAG, "-------->onServiceConnected")
        remoteService = DownloaderServiceMarshaller.CreateProxy(m)
        remoteService!!.onClientUpdated(downloaderClientStub!!.getMessenger())
    }

    override fun onDownloadProgress(progress: DownloadProgressInfo) {
        ThreadUtils.runOnUiThread {
            // Multiplying before dividing keeps the percent as a whole number: for example, 30 MB
            // done of 120 MB gives 25.
            val i = progress.mOverallProgress * 100 / progress.mOverallTotal
            Log.e(TAG, "-------->进度${i}%")
            if (progressDialog != null) {
                progressDialog!!.setProgress(i.toInt())
            }
        }
    }

    var tipDialog: CustomDialog? = null
    var askDownloadDialog: CustomDialog? = null
    /**
     * Any earlier dialog is dismissed first so repeated calls do not stack dialogs. The negative
     * button closes the activity, and the positive one starts the download.
     */
    private fun askForDownloadOBB() {
        var tips = getString(R.string.launch_step_download_obb)
        showInitStep(tips)
        askDownloadDialog?.dismiss()

        val customDialogBuilder = CustomDialog.Builder(this);
        askDownloadDialog = customDialogBuilder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { view ->
                askDownloadDialog?.dismiss()
                finish()
            }
            .addViewOnclick(R.id.dialog_positive_btn) { view ->
                doOBBDownload()
                askDownloadDialog?.dismiss()
            }
            .build()
        // The builder's custom view is read after build so the title, content and button texts can
        // be filled in.
        val customDialog = customDialogBuilder.customView
        val dialogTitleView: TextView = customDialog.findViewById(R.id.tv_title)
        dialogTitleView.text = getString(R.string.obb_dialog_title)
        val dialogContentView: TextView = customDialog.findViewById(R.id.tv_content)
        dialogContentView.text = getString(R.string.obb_dialog_content)
        val negativeBtn: TextView = customDialog.findViewById(R.id.dialog_negative_btn)
        negativeBtn.text = getString(R.string.exit)
        val positiveBtn: TextView = customDialog.findViewById(R.id.dialog_positive_btn)
        positiveBtn.text = getString(R.string.obb_dialog_download)
        // In debug builds, a long press on the download button skips the download and starts the
        // service directly.
        positiveBtn.setOnLongClickListener {
            if (isDebugAppVersion()) {
                initBackgroundService()
            }
            true
        }
        askDownloadDialog?.show()
    }

    /**
     * Replaces any earlier dialog. The dialog cannot be cancelled, and its maximum of 100 matches
     * the percent computed in onDownloadProgress.
     */
    private fun showProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = ProgressDialog(this)
        val context: Context = this
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setIcon(R.mipmap.ic_launcher_air)
        progressDialog!!.setTitle(getString(R.string.obb_downloading))
        progressDialog!!.setMax(100)
        progressDialog!!.show()
        // The stub is created after onStart has already run, so it is connected here for this
        // session.
        downloaderClientStub?.connect(context)
    }
}
