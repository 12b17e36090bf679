/*
 * Runs a device firmware update or rollback page, or an app-update prompt, chosen by the
 * ACTION_MODE extra. onCreate binds ASIService and observes its LiveData. Once the binder arrives,
 * the activity connects to the current device IP. The start button runs updateFirmware or
 * downgradeFirmware on a worker thread, handing UpdateUtil a listener that holds this activity.
 * updateProcess is the state machine that drives the three step rows, arms and clears the timeout
 * watchdogs, reports analytics and chooses between retry and final failure, while the
 * serverVersionCode observer judges the outcome against pendingVersion. A lost connection shows a
 * reconnect dialog that escalates after 30 seconds into a device picker with manual IP entry.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.manager.ActivityManager
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.PHDRequest
import com.ixvivio.asiair.model.api.jsonbean.UpdateFile
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.SequenceNumberMaker
import com.ixvivio.asiair.socket.UdpClient
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.UpdateListener
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.UpdateUtil
import com.ixvivio.asiair.util.UpdateUtil.*
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.adapter.AirDeviceAdapter
import com.ixvivio.asiair.view.widget.AutoRunTotalProgressView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Progress lives only in fields of this instance (pendingVersion, hasRetry, currentTag,
 * isRollBack); nothing is written to or read from the saved instance state.
 */
class UpdateActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key whose value must be one of the three TAG_ constants below; any other
         * value, including a missing extra, leaves both layouts uninitialized.
         */
        const val ACTION_MODE = "action_mode"
        const val TAG_UPDATE_FIRMWARE = "update_firmware"
        const val TAG_ROLLBACK_FIRMWARE = "rollback_firmware"
        const val TAG_UPDATE_SOFTWARE = "update_software"

        /**
         * Step statuses passed to refreshTransferState, refreshInstallState and
         * refreshRebootState: NONE hides the row, ING shows a spinning icon, and FAIL and SUCCESS
         * show a static icon with matching text.
         */
        const val CODE_NONE = "none"
        const val CODE_ING = "doing"
        const val CODE_SUCCESS = "success"
        const val CODE_FAIL = "fail"
    }


    private val backBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val tvWifiState: TextView by lazy { findViewById<TextView>(R.id.tv_wifi_state) }
    private val tvConnectState: TextView by lazy { findViewById<TextView>(R.id.tv_connect_state) }
    private val firmwareUpdateLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.firmware_update_layout) }
    private val firmwareUpdateA: LinearLayout by lazy { findViewById<LinearLayout>(R.id.firmware_update_a) }
    private val tvFirmwareInfo1: TextView by lazy { findViewById<TextView>(R.id.tv_firmware_info_1) }
    private val tvFirmwareInfo2: TextView by lazy { findViewById<TextView>(R.id.tv_firmware_info_2) }
    private val btnUpdateFirmware: Button by lazy { findViewById<Button>(R.id.btn_update_firmware) }
    private val btnDropUpdateFirmware: Button by lazy { findViewById<Button>(R.id.btn_drop_update_firmware) }
    private val tvProcess: TextView by lazy { findViewById<TextView>(R.id.tv_process) }
    private val tvProcessTip: TextView by lazy { findViewById<TextView>(R.id.tv_process_tip) }
    private val tvFirmwareUpdateTipA: TextView by lazy { findViewById<TextView>(R.id.tv_firmware_update_tip_a) }
    private val firmwareUpdateB: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.firmware_update_b) }
    private val tvFirmwareUpdateTip: TextView by lazy { findViewById<TextView>(R.id.tv_firmware_update_tip) }
    private val updateProcessBar: AutoRunTotalProgressView by lazy { findViewById<AutoRunTotalProgressView>(R.id.update_process_bar) }
    private val ivTransfer: ImageView by lazy { findViewById<ImageView>(R.id.iv_transfer) }
    private val tvTransfer: TextView by lazy { findViewById<TextView>(R.id.tv_transfer) }
    private val ivInstall: ImageView by lazy { findViewById<ImageView>(R.id.iv_install) }
    private val tvInstall: TextView by lazy { findViewById<TextView>(R.id.tv_install) }
    private val ivReboot: ImageView by lazy { findViewById<ImageView>(R.id.iv_reboot) }
    private val tvReboot: TextView by lazy { findViewById<TextView>(R.id.tv_reboot) }
    private val ivHome: LevelImageView by lazy { findViewById<LevelImageView>(R.id.iv_home) }
    private val exitLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.exit_layout) }
    private val tvPageTitle: TextView by lazy { findViewById<TextView>(R.id.tv_page_title) }
    private val tvFirmwareSubTitle: TextView by lazy { findViewById<TextView>(R.id.tv_firmware_sub_title) }
    private val softwareUpdateLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.software_update_layout) }
    private val tvSoftwareInfo: TextView by lazy { findViewById<TextView>(R.id.tv_software_info) }
    private val tvAppFirmwareVersion: TextView by lazy { findViewById<TextView>(R.id.tv_app_firmware_version) }
    private val btnUpdateSoftware: Button by lazy { findViewById<Button>(R.id.btn_update_software) }
    private val btnDropUpdateSoftware: Button by lazy { findViewById<Button>(R.id.btn_drop_update_software) }

    /**
     * Each dialog field keeps the latest instance, so it can be dismissed or checked with
     * isShowing before another one is built.
     */
    var autoReconnectDialog: CustomDialog? = null
    var progressDialog: CustomDialog? = null
    var tipDialog: CustomDialog? = null
    var timeOutDialog: CustomDialog? = null

    /**
     * Set to the offline flag when the device picker opens, and to true once the picker is closed
     * or a device is chosen.
     */
    var changeDeviceDialogState = false

    /**
     * Renders version codes as version numbers: a code of 215 becomes 215 / 100f = 2.15, printed
     * as "2.15".
     */
    var df = DecimalFormat("0.00")//格式化小数

    /**
     * One Animation object is shared by the transfer, install and reboot icons; each refresh
     * starts or clears it on its own view.
     */
    private var rotateAnimation: Animation? = null

    /**
     * One of the TAG_ constants. It is read once in onCreate and checked again when the binder
     * connects.
     */
    var actionMode: String = ""
    /**
     * Last serial shown on the page, taken from ASIService.guid only while the service reports a
     * live connection.
     */
    var finalSN = ""

    /**
     * Start of a forward update in milliseconds; reportUpdateCoast subtracts it from the current
     * time.
     */
    private var firmwareUpdateStartTime: Long = 0L

    /**
     * True only for TAG_ROLLBACK_FIRMWARE. It hides the transfer row, disables retry and
     * analytics, and switches texts to the reset wording.
     */
    var isRollBack = false

    /**
     * Target version code of the running update or rollback, or -1 when nothing is pending. While
     * it is set, each serverVersionCode value is judged as the outcome.
     */
    private var pendingVersion: Int = -1 //记录固件升级的版本号（待验证）

    /**
     * Allows exactly one retry. The first FAIL, TIMEOUT or RETRY state sets it and offers the
     * retry button; any later one goes to UPDATE_STATE_FAIL_AFTER_RETRY.
     */
    private var hasRetry: Boolean = false //是否已经重试过一次

    /**
     * Null until onServiceConnected; every call through it uses ?. so commands issued earlier are
     * dropped without error.
     */
    var mBinder: ASIService.AirBinder? = null
    var serverConnection: ServiceConnection
    /**
     * Seeded with the service's last posted value, so a first observer delivery of the same state
     * neither opens nor closes the reconnect dialog.
     */
    var serviceConnectState: Boolean? =
        ASIService.serviceConnectStateLiveData.lastPostValue
    /**
     * Last state passed to updateProcess. Logging and watchdog actions run only when the state
     * differs from it, while the step rows are redrawn on every call.
     */
    var currentTag = -1//记录上一个状态

    var changeAirDeviceDialogTextView: TextView? = null
    var changeAirDeviceDialog: CustomDialog? = null
    /**
     * Backing list of the device picker adapter; it is cleared each time the picker is built.
     */
    var scanAirDeviceList: MutableList<AirDevice> = ArrayList()
    var airDeviceAdapter: AirDeviceAdapter? = null
    /**
     * Holds the IP probe and reconnect-timer subscriptions added to it; disposing it in onDestroy
     * stops their callbacks from touching views afterwards.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Cleared before a requested reboot, so the expected disconnect is not handled as a lost
     * connection by the serviceConnectStateLiveData observer.
     */
    var needReConnect = true //是否需要处理断线重连机制

    /**
     * The callback is built here because serverConnection is declared without an initializer;
     * bindService in onCreate passes it to the system.
     */
    init {
        serverConnection = (object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
            }

            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // The cast expects ASIService to return its AirBinder; any other binder type
                // throws ClassCastException here.
                mBinder = binder as ASIService.AirBinder
                // Pre-flight checks run only for a forward firmware update. checkHasRollback runs
                // only when isAirPlus() or isAirMini() is true, and checkAirIfBusy runs for every
                // forward update.
                if (actionMode == TAG_UPDATE_FIRMWARE) {
                    if (!isRollBack) {
                        if (isAirPlus() || isAirMini()) {
                            //Plus&mini升级固件流程中，检测回滚分区是否有值，有值不让升级
                            checkHasRollback()
                        }
                    }
                    if (!isRollBack) {
                        checkAirIfBusy()
                    }
                }

                //连接AIR
                var mAirIP = MacAddressUtils.getCurrentAirIp("@UpdateActivity")
                if (mAirIP != null) {
                    mBinder?.setServerIP(mAirIP)
                    mBinder?.connectServer(mAirIP)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        // Locked to landscape, following the sensor between the two landscape sides.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Binding is asynchronous. onServiceConnected runs on the main thread only after onCreate
        // returns, so actionMode and isRollBack are already set when it reads them.
        bindService(Intent(this, ASIService::class.java), serverConnection, BIND_AUTO_CREATE)
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat)
        // A missing extra becomes the string "null" through Kotlin's nullable toString, which
        // matches no branch below.
        actionMode = intent.getStringExtra(ACTION_MODE).toString()
        when (actionMode) {
            TAG_UPDATE_FIRMWARE -> {
                initFirmwareUpdateLayout()
                backBtn.visibility = View.GONE
                exitLayout.visibility = View.VISIBLE
            }
            TAG_ROLLBACK_FIRMWARE -> {
                // Rollback sets isRollBack before building the layout, because
                // initFirmwareUpdateLayout picks its texts from that flag.
                isRollBack = true
                initFirmwareUpdateLayout()
                backBtn.visibility = View.VISIBLE
                exitLayout.visibility = View.GONE
            }
            TAG_UPDATE_SOFTWARE -> {
                initSoftwareUpdateLayout()
                backBtn.visibility = View.GONE
                exitLayout.visibility = View.VISIBLE
            }
        }

        // serverVersionCode serves two purposes. While pendingVersion is set, the value decides
        // success, retry or failure; the version labels are then refreshed from it.
        ASIService.serverVersionCode.observe(this, androidx.lifecycle.Observer {
            if (pendingVersion != -1) {
                LogUtil.f(
                    "UpdateUtil",
                    "新版本号: %d，当前时间：%d".format(it, System.currentTimeMillis())
                )

                if (isRollBack) {
                    // For a rollback, the target is the rollback version recorded at start. A
                    // different value fails at once, with no second attempt.
                    if (pendingVersion == it) {
                        updateProcess(UPDATE_STATE_SUCCESS, 100)
                    } else {
                        updateProcess(UPDATE_STATE_FAIL, -1)//回滚无重试逻辑
                    }
                } else {
                    // For a forward update, the target is the version bundled in the app. For
                    // example, with 230 bundled, a device reporting 220 after its reboot counts as
                    // a failed install.
                    val cacheVersionCode = getFirmwareVersionCodeInAPP()
                    if (it != cacheVersionCode) {
                        LogUtil.f(
                            "UpdateUtil",
                            "升级失败，serverVersionCode=$it，FirmwareVersionCodeInAPP=$cacheVersionCode"
                        )
                        // The first mismatch asks for one retry; the second one ends the run.
                        if (!hasRetry) {
                            //重试
                            updateProcess(UPDATE_STATE_RETRY, -1)
                        } else {
                            updateProcess(UPDATE_STATE_FAIL_AFTER_RETRY, -1)//重试无重试逻辑
                        }
                    } else {
                        updateProcess(UPDATE_STATE_SUCCESS, 100)
                        // pendingVersion is cleared only on this path, so later values for a
                        // forward update act as plain label refreshes.
                        pendingVersion = -1
                    }
                }
            }

            // Once a rollback has started, pendingVersion is never reset, so the version labels
            // stay as they were for the rest of this page.
            if (isRollBack && pendingVersion != -1) {
                //回滚不需要
                return@Observer
            }
            // For example, a code of 215 is shown as current version 2.15.
            tvFirmwareInfo1.text =
                getString(R.string.firmware_version_current, df.format((it / 100f)).toString())
            if (isRollBack) {
                tvFirmwareInfo2.text =
                    getString(
                        R.string.firmware_version_reset_to,
                        getFirmwareRollBackVersionStr()
                    )
            } else {
                tvFirmwareInfo2.text =
                    getString(
                        R.string.firmware_version_latest,
                        df.format((getFirmwareVersionCodeInAPP() / 100f)).toString()
                    )
            }
        })

        ASIService.guid.observe(this, androidx.lifecycle.Observer {
            if (it == null) return@Observer
            // A guid that arrives while the service is not connected is ignored.
            if (ASIService.serviceConnectStateLiveData.lastPostValue == true) {
                finalSN = it
                tvConnectState.text =
                    getString(R.string.connect_process_sn, it.uppercase())
            }
        })

        ASIService.currentConnectedWifi.observe(this, androidx.lifecycle.Observer {
            if (it == null) return@Observer
            // The !! cannot throw here because null values already returned above.
            tvWifiState.text =
                getString(R.string.connect_process_network) + it!!
        })

        // Acts only on changes of the connection state, and not at all once needReConnect has been
        // cleared.
        ASIService.serviceConnectStateLiveData.observe(this, androidx.lifecycle.Observer {
            if (it == null) return@Observer
            if (!needReConnect) return@Observer

            if (serviceConnectState == it) {
                //如果AIR服务连接状态相同，则什么都不做
                return@Observer
            }

            serviceConnectState = it
            // A restored connection closes the reconnect dialog. A drop first stops every timer,
            // so no timeout dialog fires while the device is away.
            if (it) {
                ASIService.currentConnectedWifi.rePostValue()
                dismissAutoReconnectDialog()
            } else {
                //断开重连提示
                serverUpdatingTimer?.cancel()
                UpdateUtil.stopTimer()
                stopImageCheckTask()
                tvConnectState.text = getString(R.string.prompt_auto_reconnect)
                showAutoReconnectDialog(getString(R.string.prompt_auto_reconnect))
            }

        })

        ASIService.serverVersionName.observe(this, androidx.lifecycle.Observer {
            // Puts the app's own version string in front of the device version name.
            tvAppFirmwareVersion.text = "2.3.2 $it"
        })

        // Back is visible only for rollback, and only rollback reacts to it.
        backBtn.setOnClickListener {
            when (actionMode) {
                TAG_ROLLBACK_FIRMWARE -> {
                    finish()
                }
            }
        }
        exitLayout.setOnClickListener {
            showExitBtn(ivHome, tvAppFirmwareVersion) { }
        }
    }

    /**
     * Builds the not-started state of the firmware page. Texts and titles depend on isRollBack, so
     * it must run after that flag is set.
     */
    private fun initFirmwareUpdateLayout() {
        firmwareUpdateLayout.visibility = View.VISIBLE
        softwareUpdateLayout.visibility = View.GONE
        firmwareUpdateA.visibility = View.VISIBLE
        tvProcess.visibility = View.GONE
        tvProcessTip.text = getString(R.string.firmware_not_started)

        tvFirmwareUpdateTipA.text =
            if (isRollBack)
                getString(R.string.firmware_reset_state_not_started_guide) + "\n" + getString(R.string.firmware_in_process_guide)
            else
                getString(R.string.firmware_in_process_guide)

        // The skip button stays hidden until checkAirIfBusy reports that the device is capturing.
        btnDropUpdateFirmware.visibility = View.GONE
        btnUpdateFirmware.visibility = View.VISIBLE
        btnUpdateFirmware.text =
            if (isRollBack)
                getString(R.string.common_start)
            else
                getString(R.string.firmware_update_btn_update_now)

        tvPageTitle.text =
            if (isRollBack) getString(R.string.connect_process_firmware_reset)
            else getString(R.string.connect_process_firmware_update)
        tvFirmwareSubTitle.text =
            if (isRollBack) getString(R.string.connect_process_firmware_reset)
            else getString(R.string.connect_process_firmware_update)

        firmwareUpdateB.visibility = View.GONE
        // The button label doubles as the page state. "finish" or "next" leaves for the next
        // screen; any other label, whether the initial start text or the retry text, starts a new
        // run.
        btnUpdateFirmware.setOnClickListener {
            if (btnUpdateFirmware.text == getString(R.string.finish)) {
                startActivity(getNextActivityToSkip())
                finish()
            } else if (btnUpdateFirmware.text == getString(R.string.next)) {
                startActivity(getNextActivityToSkip())
                finish()
            } else {
                // Starting hides the start page, back and exit, so mid-run the only way out is the
                // timeout dialog.
                firmwareUpdateA.visibility = View.GONE
                firmwareUpdateB.visibility = View.VISIBLE
                btnUpdateFirmware.visibility = View.INVISIBLE
                btnDropUpdateFirmware.visibility = View.GONE
                tvFirmwareUpdateTip.text = ""
                backBtn.visibility = View.GONE
                exitLayout.visibility = View.GONE

                if (isRollBack) {
                    // Rollback skips the transfer step and jumps to UPDATE_STATE_COPY at 0%, which
                    // also arms the install watchdog one second later.
                    pendingVersion = getFirmwareRollBackVersionCode() //记录目标版本，下次检测相等，则升级成功
                    updateProcess(UPDATE_STATE_COPY, 0)

                    // Turns off allowExitAll and finishes every other activity, leaving only this
                    // one during the reset.
                    Constants.allowExitAll = false
                    ActivityManager.instance
                        .finishActivityWithout(UpdateActivity::class.java)

                    downgradeFirmware()
                } else {
                    // The start time is taken before the transfer, so the reported duration covers
                    // transfer, install and reboot.
                    firmwareUpdateStartTime = System.currentTimeMillis()

                    // The bundled version becomes the target that the serverVersionCode observer
                    // compares against after the reboot.
                    pendingVersion = getFirmwareVersionCodeInAPP() //记录目标版本，下次检测相等，则升级成功
                    // UPDATE_STATE_TRANS starts the 5-minute transfer watchdog before the upload
                    // thread is launched.
                    updateProcess(UPDATE_STATE_TRANS, 0)

                    updateFirmware()
                }
            }
        }
        btnDropUpdateFirmware.setOnClickListener {
            if (!isRollBack) {
                // Skipping is offered only for a forward update; getNextActivityToSkip(true, true)
                // picks the following screen.
                startActivity(getNextActivityToSkip(true, true))
                finish()
            }
        }
        // Long-pressing the subtitle jumps straight to AirActivity on a forward update. It returns
        // true in both modes, consuming the press.
        tvFirmwareSubTitle.setOnLongClickListener {
            if (!isRollBack) {
                startActivity(Intent(this, AirActivity::class.java))
                finish()
            }
            true
        }
    }

    /**
     * Runs the rollback on a new thread so UpdateUtil.downgrade can block. An IOException is only
     * logged, leaving the page in its current state.
     */
    fun downgradeFirmware() {
        val thread = Thread {
            try {
                UpdateUtil.downgrade(
                    MacAddressUtils.getCurrentAirIp("固件回滚@downgradeFirmware"),
                    DowngradeUpdateListener(this)
                )
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtil.f("UpdateUtil", "downgrade Error：${e.message}")
            }
        }
        thread.start()
    }

    fun updateFirmware() {
        val thread = Thread {
            try {
                //读取assets下的固件文件
                val inputStream: InputStream = resources.assets.open(getFirmwareVersionNameInAPP())
                val data = inputStream.use {
                    //获取输入流的大小
                    val size = inputStream.available()
                    val bytes = ByteArray(size)
                    inputStream.read(bytes, 0, size) //将输入流读入data数组
                    bytes
                }
                val fileSize = data.size
                // Passes the payload, its size in an UpdateFile and a listener holding this
                // activity. It also passes the device's last posted version code, or 0 if none was
                // posted.
                UpdateUtil.update(
                    MacAddressUtils.getCurrentAirIp("固件升级@updateFirmware"),
                    UpdateFile(
                        fileSize, "air",
                        true
                    ),
                    data,
                    UpdateFirmwareListener(this),
                    true,
                    ASIService.serverVersionCode.lastPostValue
                        ?: 0
                )
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtil.f("UpdateUtil", "Error：${e.message}")
                // The failure reaches the UI as UPDATE_STATE_FAIL on the main thread, so it goes
                // through the one-retry logic.
                ThreadUtils.runOnUiThread { updateProcess(UPDATE_STATE_FAIL, -1) }
            }
        }
        thread.start()
    }

    private fun refreshTransferState(code: String) {
        // Rollback never shows the transfer row, whatever code is passed.
        if (isRollBack) {
            ivTransfer.visibility = View.GONE
            tvTransfer.visibility = View.GONE
        } else {
            when (code) {
                CODE_NONE -> {
                    // NONE clears the animation before hiding, so a hidden icon does not keep
                    // spinning.
                    ivTransfer.clearAnimation()
                    ivTransfer.visibility = View.INVISIBLE
                    tvTransfer.visibility = View.INVISIBLE
                }
                else -> {
                    ivTransfer.visibility = View.VISIBLE
                    tvTransfer.visibility = View.VISIBLE

                    when (code) {
                        CODE_ING -> {
                            ivTransfer.setImageResource(R.drawable.refresh2)
                            ivTransfer.startAnimation(rotateAnimation)
                            tvTransfer.text = getString(R.string.firmware_transferring)
                        }
                        CODE_FAIL -> {
                            ivTransfer.setImageResource(R.drawable.icon_error)
                            ivTransfer.clearAnimation()
                            tvTransfer.text =
                                getString(R.string.firmware_transferring_failed)
                        }
                        CODE_SUCCESS -> {
                            ivTransfer.setImageResource(R.drawable.icon_correct)
                            ivTransfer.clearAnimation()
                            tvTransfer.text =
                                getString(R.string.firmware_transferring_succeed)
                        }
                    }
                }
            }
        }
    }

    /**
     * Install row with the same NONE/ING/FAIL/SUCCESS handling as the transfer row, but using
     * reset wording during a rollback.
     */
    private fun refreshInstallState(code: String) {
        when (code) {
            CODE_NONE -> {
                ivInstall.clearAnimation()
                ivInstall.visibility = View.INVISIBLE
                tvInstall.visibility = View.INVISIBLE
            }
            else -> {
                ivInstall.visibility = View.VISIBLE
                tvInstall.visibility = View.VISIBLE
                when (code) {
                    CODE_ING -> {
                        ivInstall.setImageResource(R.drawable.refresh2)
                        ivInstall.startAnimation(rotateAnimation)
                        tvInstall.text =
                            if (isRollBack) getString(R.string.firmware_resetting)
                            else getString(R.string.firmware_installing)
                    }
                    CODE_FAIL -> {
                        ivInstall.setImageResource(R.drawable.icon_error)
                        ivInstall.clearAnimation()
                        tvInstall.text =
                            if (isRollBack) getString(R.string.firmware_resetting_failed)
                            else getString(R.string.firmware_installing_failed)
                    }
                    CODE_SUCCESS -> {
                        ivInstall.setImageResource(R.drawable.icon_correct)
                        ivInstall.clearAnimation()
                        tvInstall.text =
                            if (isRollBack) getString(R.string.firmware_resetting_succeed)
                            else getString(R.string.firmware_installing_succeed)
                    }
                }
            }
        }
    }

    /**
     * Reboot row. Its texts are the same for update and rollback.
     */
    private fun refreshRebootState(code: String) {
        when (code) {
            CODE_NONE -> {
                ivReboot.clearAnimation()
                ivReboot.visibility = View.INVISIBLE
                tvReboot.visibility = View.INVISIBLE
            }
            else -> {
                ivReboot.visibility = View.VISIBLE
                tvReboot.visibility = View.VISIBLE
                when (code) {
                    CODE_ING -> {
                        ivReboot.setImageResource(R.drawable.refresh2)
                        ivReboot.startAnimation(rotateAnimation)
                        tvReboot.text = getString(R.string.firmware_restarting_asiair)
                    }
                    CODE_FAIL -> {
                        ivReboot.setImageResource(R.drawable.icon_error)
                        ivReboot.clearAnimation()
                        tvReboot.text =
                            getString(R.string.firmware_restarting_asiair_failed)
                    }
                    CODE_SUCCESS -> {
                        ivReboot.setImageResource(R.drawable.icon_correct)
                        ivReboot.clearAnimation()
                        tvReboot.text =
                            getString(R.string.firmware_restarting_asiair_succeed)
                    }
                }
            }
        }
    }

    /**
     * Takes an UPDATE_STATE_ value and a percentage, or -1 to leave the progress display
     * unchanged. It touches views, so it runs on the main thread, as the worker-thread caller
     * above arranges with runOnUiThread.
     */
    fun updateProcess(state: Int, progress: Int) {
        if (progress != -1) {
            // Progress is given in percent: 45 sets the bar to 0.45 and the label to "45", with
            // "%" shown in the tip view.
            updateProcessBar.progress = (progress / 100.0).toFloat()
            tvProcess.visibility = View.VISIBLE
            tvProcess.text = "${progress}"
            tvProcessTip.text = "%"
        }

        // Entry actions run once per state change; repeated progress calls in the same state only
        // redraw.
        if (currentTag != state) {
            currentTag = state

            when (state) {
                UPDATE_STATE_TRANS -> {
                    LogUtil.f("UpdateUtil", "== UPDATE_STATE_TRANS == 固件包上传中")
                    // The transfer has 5 minutes before the timeout dialog appears.
                    startCheckTask(true)
                }
                UPDATE_STATE_COPY -> {
                    LogUtil.f("UpdateUtil", "== UPDATE_STATE_COPY == 文件复制中")
                    //关闭检测
                    stopImageCheckTask()
                    //开启检测
                    checkHandler.postDelayed(installCheckRunnable, 1000)
                }
                UPDATE_STATE_DISK -> {
                    LogUtil.f("UpdateUtil", "== UPDATE_STATE_DISK == 磁盘同步中")
                }
                UPDATE_STATE_REBOOT -> {
                    LogUtil.f("UpdateUtil", "== UPDATE_STATE_REBOOT == 重启ASIAIR")
                    //关闭检测
                    stopImageCheckTask()
                }
                UPDATE_STATE_FAIL -> {
                    LogUtil.f("UpdateUtil", "== UPDATE_STATE_FAIL == 升级失败：来自盒子的失败信息")
                    //关闭检测
                    stopImageCheckTask()
                }
                UPDATE_STATE_SUCCESS -> {
                    LogUtil.f("UpdateUtil", "== UPDATE_STATE_SUCCESS == 升级成功")
                    //关闭检测
                    stopImageCheckTask()
                }
                UPDATE_STATE_TIMEOUT -> {
                    LogUtil.f("UpdateUtil", "== UPDATE_STATE_TIMEOUT == AIR重启超时")
                    //关闭检测
                    stopImageCheckTask()
                }
                UPDATE_STATE_RETRY -> {
                    LogUtil.f(
                        "UpdateUtil",
                        "== UPDATE_STATE_RETRY == 升级失败，要求重试：重连后，发现版本号不符"
                    )
                    //关闭检测
                    stopImageCheckTask()
                }
                UPDATE_STATE_FAIL_AFTER_RETRY -> {
                    LogUtil.f("UpdateUtil", "== UPDATE_STATE_FAIL_AFTER_RETRY == 重试后依然失败")
                    //关闭检测
                    stopImageCheckTask()
                }
            }
        }

        // Step rows per state: TRANS spins transfer; COPY and DISK mark transfer done and spin
        // install; REBOOT marks install done and spins reboot.
        when (state) {
            UPDATE_STATE_TRANS -> {
                refreshTransferState(CODE_ING)
                refreshInstallState(CODE_NONE)
                refreshRebootState(CODE_NONE)
            }
            UPDATE_STATE_COPY -> {
                refreshTransferState(CODE_SUCCESS)
                refreshInstallState(CODE_ING)
                refreshRebootState(CODE_NONE)
            }
            UPDATE_STATE_DISK -> {
                refreshTransferState(CODE_SUCCESS)
                refreshInstallState(CODE_ING)
                refreshRebootState(CODE_NONE)
            }
            UPDATE_STATE_REBOOT -> {
                refreshTransferState(CODE_SUCCESS)
                refreshInstallState(CODE_SUCCESS)
                refreshRebootState(CODE_ING)
            }
            UPDATE_STATE_FAIL -> {
                // Terminal states report the outcome, stop both update timers, set the rows, and
                // then choose between retry and final failure.
                reportUpdateCoast(false)
                serverUpdatingTimer?.cancel()
                UpdateUtil.stopTimer()
                refreshTransferState(CODE_SUCCESS)
                refreshInstallState(CODE_FAIL)
                refreshRebootState(CODE_NONE)
                LogUtil.f("UpdateUtil", "refreshInstallState - UPDATE_STATE_FAIL - 升级失败：来自盒子的失败信息")

                // A rollback failure hides the button, leaving only the step rows.
                if (isRollBack) {
                    btnUpdateFirmware.visibility = View.INVISIBLE
                    tvFirmwareUpdateTip.text = ""
                } else {
                    if (!hasRetry) {
                        // Example: on the first failure hasRetry goes from false to true and the
                        // button shows the retry text, so the next click falls into the start
                        // branch again. A second failure calls
                        // updateProcess(UPDATE_STATE_FAIL_AFTER_RETRY, -1).
                        hasRetry = true
                        btnUpdateFirmware.visibility = View.VISIBLE
                        btnUpdateFirmware.text = getString(R.string.firmware_reset_btn_retry)
                        tvFirmwareUpdateTip.text =
                            getString(R.string.firmware_installing_failed_guide_1)

                        if (!isRollBack) {
                            // Asks the device again, so the skip button can return if it is
                            // capturing.
                            checkAirIfBusy()
                        }
                    } else {
                        // Recursive call. The state change logs once, and the FAIL_AFTER_RETRY
                        // branch sets the final guide text.
                        updateProcess(UPDATE_STATE_FAIL_AFTER_RETRY, -1)
                    }
                }
            }
            UPDATE_STATE_SUCCESS -> {
                reportUpdateCoast(true)
                serverUpdatingTimer?.cancel()
                UpdateUtil.stopTimer()
                refreshTransferState(CODE_SUCCESS)
                refreshInstallState(CODE_SUCCESS)
                refreshRebootState(CODE_SUCCESS)
                //固件升级完成
                if (!isRollBack) {
                    btnUpdateFirmware.visibility = View.VISIBLE
                    btnUpdateFirmware.text = getString(R.string.next)
                }
                if (isRollBack) {
                    btnUpdateFirmware.visibility = View.VISIBLE
                    btnUpdateFirmware.text = getString(R.string.next)
                    tvFirmwareUpdateTip.text = ""
                }
            }
            // The reboot timed out: transfer and install are marked done and the reboot row fails.
            // Retry handling matches UPDATE_STATE_FAIL.
            UPDATE_STATE_TIMEOUT -> {
                reportUpdateCoast(false)
                serverUpdatingTimer?.cancel()
                UpdateUtil.stopTimer()
                refreshTransferState(CODE_SUCCESS)
                refreshInstallState(CODE_SUCCESS)
                refreshRebootState(CODE_FAIL)
                LogUtil.f("UpdateUtil", "refreshRebootState - UPDATE_STATE_TIMEOUT - AIR重启超时")

                if (isRollBack) {
                    btnUpdateFirmware.visibility = View.INVISIBLE
                    tvFirmwareUpdateTip.text = ""
                } else {
                    if (!hasRetry) {
                        hasRetry = true
                        btnUpdateFirmware.visibility = View.VISIBLE
                        btnUpdateFirmware.text = getString(R.string.firmware_reset_btn_retry)
                        tvFirmwareUpdateTip.text =
                            getString(R.string.firmware_installing_failed_guide_1)

                        if (!isRollBack) {
                            checkAirIfBusy()
                        }
                    } else {
                        updateProcess(UPDATE_STATE_FAIL_AFTER_RETRY, -1)
                    }
                }
            }
            // The serverVersionCode observer sends this on the first version mismatch; the
            // hasRetry check here uses up the single retry.
            UPDATE_STATE_RETRY -> {
                reportUpdateCoast(false)
                serverUpdatingTimer?.cancel()
                UpdateUtil.stopTimer()
                refreshTransferState(CODE_SUCCESS)
                refreshInstallState(CODE_FAIL)
                refreshRebootState(CODE_NONE)
                LogUtil.f(
                    "UpdateUtil",
                    "refreshInstallState - UPDATE_STATE_RETRY - 升级失败，要求重试：重连后，发现版本号不符"
                )
                if (isRollBack) {
                    btnUpdateFirmware.visibility = View.INVISIBLE
                    tvFirmwareUpdateTip.text = ""
                } else {
                    if (!hasRetry) {
                        hasRetry = true
                        btnUpdateFirmware.visibility = View.VISIBLE
                        btnUpdateFirmware.text = getString(R.string.firmware_reset_btn_retry)
                        tvFirmwareUpdateTip.text =
                            getString(R.string.firmware_installing_failed_guide_1)

                        if (!isRollBack) {
                            checkAirIfBusy()
                        }
                    } else {
                        updateProcess(UPDATE_STATE_FAIL_AFTER_RETRY, -1)
                    }
                }
            }
            // Final failure. The button is not changed here; a forward update shows the second
            // guide text.
            UPDATE_STATE_FAIL_AFTER_RETRY -> {
                reportUpdateCoast(false)
                serverUpdatingTimer?.cancel()
                UpdateUtil.stopTimer()
                refreshTransferState(CODE_SUCCESS)
                refreshInstallState(CODE_FAIL)
                refreshRebootState(CODE_NONE)
                LogUtil.f(
                    "UpdateUtil",
                    "refreshInstallState - UPDATE_STATE_FAIL_AFTER_RETRY - 重试后依然失败"
                )
                if (isRollBack) {
                    btnUpdateFirmware.visibility = View.INVISIBLE
                    tvFirmwareUpdateTip.text = ""
                } else {
                    tvFirmwareUpdateTip.text =
                        getString(R.string.firmware_installing_failed_guide_2)
                }
            }
        }
    }


    /**
     * Sends "need_reboot" as a main command. A true answer restarts the device, blocks reconnect
     * handling, shows a progress dialog and reconnects after 5 seconds. Any other answer or a
     * failure shows the "next" button.
     */
    private fun checkIfNeedReboot() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // JSONObject throws on a null or malformed reply, and optBoolean returns false
                // when "result" is missing.
                val result = JSONObject(json).optBoolean("result")
                ThreadUtils.runOnUiThread {
                    if (result) {
                        // Cleared before restartAir, so the coming disconnect does not open the
                        // reconnect dialog.
                        needReConnect = false
                        mBinder?.restartAir()
                        btnUpdateFirmware.visibility = View.INVISIBLE
                        showProgressDialog(getString(R.string.firmware_update_need_reboot))
                        Observable.timer(5, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                // The IP is read again when the timer fires, so a device chosen in
                                // the meantime is used.
                                val serverIp = MacAddressUtils.getCurrentAirIp("@UpdateActivity")
                                mBinder?.connectServer(serverIp)
                            }, {})
                    } else {
                        btnUpdateFirmware.visibility = View.VISIBLE
                        btnUpdateFirmware.text = getString(R.string.next)
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread {
                    btnUpdateFirmware.visibility = View.VISIBLE
                    btnUpdateFirmware.text = getString(R.string.next)
                }
            }
        }, "need_reboot")
    }

    /**
     * App-update page. The update button opens the download page in the browser, and the skip
     * button moves on with getNextActivityToSkip(false, true).
     */
    private fun initSoftwareUpdateLayout() {
        firmwareUpdateLayout.visibility = View.GONE
        softwareUpdateLayout.visibility = View.VISIBLE
        tvPageTitle.text = getString(R.string.connect_process_app_update)
        tvSoftwareInfo.text = getString(R.string.app_update_version_current, "2.3.2")
        btnUpdateSoftware.setOnClickListener {
            Utils.openWebsiteByBrowser(this, "https://vendor.example/qrcode/app.html")
        }
        btnDropUpdateSoftware.setOnClickListener {
            startActivity(getNextActivityToSkip(false, true))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Disposes subscriptions and stops the watchdogs and server timer before unbinding, so no
        // callback outlives the activity.
        compositeDisposable.dispose()
        stopImageCheckTask()
        serverUpdatingTimer?.cancel()
        // unbindService throws IllegalArgumentException when the connection is no longer bound,
        // for example after the timeout dialog's exit button has already unbound it; that case is
        // ignored.
        try {
            unbindService(serverConnection)
        } catch (e: IllegalArgumentException) {
        }
        super.onDestroy()
    }

    /**
     * Timeout dialog whose single negative button quits the whole app. It stops the watchdogs,
     * unbinds and stops ASIService, finishes this activity and calls AppExit.
     */
    fun showTimeOutDialog(title: String, msg: String) {
        if (isFinishing) return
        // Any earlier timeout dialog is dismissed, so only one is visible.
        timeOutDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        timeOutDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn){
                //关闭检测
                stopImageCheckTask()
                timeOutDialog?.dismiss()
                //退出应用
                unbindService(serverConnection)
                stopService(Intent(this@UpdateActivity, ASIService::class.java))
                finish()
                ActivityManager.instance.AppExit()
            }
            .build()

        var view = builder.customView
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_content).text = msg
        timeOutDialog?.show()
    }

    /**
     * Watchdog timer of the current phase; each startCheckTask replaces it.
     */
    private var checkTimer: Timer? = null
    /**
     * Created while the activity is constructed on the main thread; it is used only to delay the
     * install watchdog.
     */
    private val checkHandler = Handler()
    /**
     * Posted by UPDATE_STATE_COPY and removed by stopImageCheckTask.
     */
    private val installCheckRunnable = Runnable { startCheckTask(false) }

    //fwTrans为true时检测固件传输阶段，否则检测固件安装阶段，超时后提示
    private fun startCheckTask(fwTrans: Boolean) {
        LogUtil.f("UpdateUtil", "startCheckTask - ${fwTrans}")
        //异常判断
        var minutes: Int
        var msg: String
        if (fwTrans) {
            minutes = 5
            msg = getString(R.string.alert_firmware_transferring_failed_content)
        } else {
            minutes = 7
            msg = getString(R.string.alert_firmware_installing_failed_content)
        }
        checkTimer = Timer()
        // The task cancels itself after its first run, so the dialog appears once and the 1000000
        // ms period never takes effect.
        checkTimer!!.schedule(object : TimerTask() {
            override fun run() {
                LogUtil.f("UpdateUtil", " 时间到，开始提示")
                //提示
                ThreadUtils.runOnUiThread {
                    showTimeOutDialog(getString(R.string.hint), msg)
                }
                this.cancel()
            }
        }, (minutes * 60 * 1000).toLong(), 1000000)
    }

    /**
     * Removes a still-pending install start and cancels the current timer; with nothing running it
     * does nothing.
     */
    private fun stopImageCheckTask() {
        LogUtil.f("UpdateUtil", "stopImageCheckTask - 取消计时")
        //关闭检测
        checkHandler.removeCallbacks(installCheckRunnable)
        checkTimer?.cancel()
    }


    /**
     * Sends a forward update's outcome and duration to analytics through MobclickAgent. For
     * example, 93500 ms after the start is reported as "93s".
     */
    private fun reportUpdateCoast(isSuccess: Boolean) {
        if (isRollBack) return //回滚忽略
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["FWUpdate_Result"] = if (isSuccess) "成功" else "失败"
            map["Boot_FWUpdate_Time"] =
                ((System.currentTimeMillis() - firmwareUpdateStartTime) / 1000).toString() + "s"
            MobclickAgent.onEventObject(this@UpdateActivity, "Boot_FWUpdate_Result", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the device whether its rollback slot holds something. If so, it shows the update guide
     * text and sends clearOsRollbackTag; failures are ignored.
     */
    private fun checkHasRollback() {
        mBinder?.checkOsHasRollback(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    val result = JSONObject(json).optBoolean("result")
                    if (result) {
                        tvFirmwareUpdateTip.text =
                            getString(R.string.firmware_update_guide)
                        mBinder?.clearOsRollbackTag()
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
        })
    }

    /**
     * Hides the skip button, then shows it again only if get_app_state reports
     * capture.isIs_working. A failed request leaves it hidden.
     */
    private fun checkAirIfBusy() {
        ThreadUtils.runOnUiThread {
            btnDropUpdateFirmware.visibility = View.GONE
        }
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val resultStr = JSONObject(json).optString("result")
                // The "result" field holds a JSON string, which Gson maps to AppStateBean.
                val jsonMessage = Gson().fromJson(resultStr, AppStateBean::class.java)
                if (jsonMessage.capture.isIs_working) {
                    ThreadUtils.runOnUiThread {
                        btnDropUpdateFirmware.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
        }, "get_app_state")
    }

    /**
     * Shows a non-cancelable loading dialog, unless the activity is finishing or one is already
     * showing.
     */
    private fun showProgressDialog(msg: String) {
        if (isFinishing) {
            return
        }
        if (progressDialog?.isShowing == true) {
            return
        }
        val builder = CustomDialog.Builder(this)
        progressDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_loading_common)
            .style(R.style.CustomDialog)
            .build()
        builder.customView.findViewById<TextView>(R.id.tv_message).text = msg
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Generic title-and-content dialog closed by its negative button; any previous tip dialog is
     * dismissed first.
     */
    fun showTipDialog(title: String, content: String) {
        if (isFinishing) {
            return
        }
        tipDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        tipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn){
                tipDialog?.dismiss()
            }
            .build()
        var view = builder.customView
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_content).text = content
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }


    fun dismissAutoReconnectDialog() {
        autoReconnectDialog?.dismiss()
    }

    /**
     * Device picker shown when the connection stays lost. It lists scan results, offers manual IP
     * entry in a footer and starts a scan at once; offline selects the disconnected hint over the
     * plain scan hint.
     */
    private fun changeAirDeviceDialog(offline: Boolean) {
        if (isFinishing) {
            return
        }

        // The reconnect dialog gives way to the picker, and a second picker is never stacked on a
        // visible one.
        dismissAutoReconnectDialog()

        if (changeAirDeviceDialog?.isShowing == true) {
            return
        }
        changeDeviceDialogState = offline
        val context = this
        val builder = CustomDialog.Builder(context)
            .cancelTouchout(false)
            .style(R.style.CustomDialog)
            .view(R.layout.c_dialog_scan_air_device)
            .heightDimenRes(R.dimen.b_dp_320)
        changeAirDeviceDialog = builder.build()
        val dialogView = builder.customView

        changeAirDeviceDialogTextView = dialogView.findViewById(R.id.tv_wifi_name)
        val ivLoading = dialogView.findViewById<AVLoadingIndicatorView>(R.id.iv_scan_loading)
        val scanHint = dialogView.findViewById<TextView>(R.id.tv_scan_air_device_hint)
        val scanAirDevice = dialogView.findViewById<Button>(R.id.btn_scan)
        val btnCloseDialog = dialogView.findViewById<View>(R.id.btn_close_dialog)
        if (offline) {
            scanHint.text = getString(R.string.alert_asiair_network_disconnected_guide)
        } else {
            scanHint.text = getString(R.string.alert_asiair_network_scan_guide)
        }
        // Shows the phone's current Wi-Fi name, or an empty label when none is known.
        if (ASIService.currentConnectedWifi.lastPostValue == null) {
            changeAirDeviceDialogTextView?.text = ""
        } else {
            changeAirDeviceDialogTextView?.text = ASIService.currentConnectedWifi.lastPostValue
        }
        scanAirDeviceList.clear()
        // A new adapter is made for each dialog, reusing the same list instance.
        airDeviceAdapter = AirDeviceAdapter(scanAirDeviceList)
        //选择设备
        airDeviceAdapter?.setOnItemChildClickListener { adapter, view, position ->
            changeAirDeviceDialog?.dismiss()
                    // Choosing a device closes the picker, stores that device's IP as current and
                    // posts a MyEventMessage on EventBus.
                    changeDeviceDialogState = true
                    val airDevice = adapter.data[position] as AirDevice
                    MacAddressUtils.setCurrentAirIp(airDevice.ip)
                    EventBus.getDefault().post(MyEventMessage("", 17, null))
                    LogUtil.f("DEV__", "AIR重连 ======= 固件升级，扫描弹框，Adapter Bean 连接 -> ${airDevice.ip}")
        }

        val rv = dialogView.findViewById<RecyclerView>(R.id.lv_air_device)
        rv.adapter = airDeviceAdapter
        rv.layoutManager = LinearLayoutManager(context)
        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        itemDecoration.setDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.z_color_divider)))
        rv.addItemDecoration(itemDecoration)

        //底部连接按钮
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.fv_connect_air_device, null)

        val edtAirDeviceIp = view.findViewById<EditText>(R.id.edt_air_device_ip)
        val tipAirDeviceIp = view.findViewById<TextView>(R.id.tv_air_device_connect)
        val editIpHint = view.findViewById<TextView>(R.id.tv_edit_ip_hint)
        val ivConnectDeviceLoading =
            view.findViewById<AVLoadingIndicatorView>(R.id.iv_connect_device_loading)
        // The connect button starts gray and disabled, and is enabled only while the IP field has
        // text.
        tipAirDeviceIp.setTextColor(ContextCompat.getColor(context, R.color.gray))
        tipAirDeviceIp.isEnabled = false
        edtAirDeviceIp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                //输入为空时禁用连接按钮
                if (s.isNullOrEmpty()) {
                    tipAirDeviceIp.setTextColor(ContextCompat.getColor(context, R.color.gray))
                    tipAirDeviceIp.isEnabled = false
                } else {
                    tipAirDeviceIp.setTextColor(Color.WHITE)
                    tipAirDeviceIp.isEnabled = true
                }
            }
        })
        tipAirDeviceIp.setOnClickListener {
            connectAirDeviceByIp( edtAirDeviceIp, editIpHint, this,
                 ivConnectDeviceLoading, tipAirDeviceIp)
        }
        airDeviceAdapter?.addFooterView(view)
        // A one-element array lets the scan and close listeners share the latest scan-timer
        // subscription.
        val scanDisposable = arrayOfNulls<Disposable>(1)
        scanAirDevice.setOnClickListener {
            scanAirDevices( ivLoading,  scanAirDevice, scanDisposable)
        }
        //长按开启debug
        scanAirDevice.setOnLongClickListener {
            // A long press toggles the adapter's debug flag and redraws the list.
            airDeviceAdapter?.apply {
                isDebug = !isDebug
                airDeviceAdapter?.notifyDataSetChanged()
            }
            true
        }
        btnCloseDialog.setOnClickListener {
            closeChangeAirDeviceDialog( scanDisposable, null, this)
        }
        Utils.hideDialogNavigation(changeAirDeviceDialog)
        changeAirDeviceDialog?.show()
        // Opening the dialog starts a scan immediately.
        scanAirDevice.performClick()
    }

    /**
     * Tests a typed IP before adopting it. A malformed address shows the format hint; otherwise a
     * scan_air request goes out over UDP on an io thread, and only a reply that parses with code 0
     * makes that IP current.
     */
    private fun connectAirDeviceByIp(edtAirDeviceIp :EditText, editIpHint :TextView, activity :UpdateActivity,
                                     ivConnectDeviceLoading :AVLoadingIndicatorView, tipAirDeviceIp :TextView) {
        val ip: String = edtAirDeviceIp.text.toString()
        if (!MacAddressUtils.isIp(ip)) {
            editIpHint.visibility = View.VISIBLE
            editIpHint.text = activity.getString(R.string.alert_asiair_network_ip_format_error_guide)
        } else {
            //验证IP地址是否可以正常访问
            editIpHint.visibility = View.INVISIBLE
            ivConnectDeviceLoading.visibility = View.VISIBLE
            tipAirDeviceIp.visibility = View.INVISIBLE
            activity.compositeDisposable.add(
                Single.create<String?> { emitter ->
                    val request = PHDRequest()
                    request.method = "scan_air"
                    request.params = ArrayList()
                    // Each request gets a fresh id from SequenceNumberMaker.
                    request.id = SequenceNumberMaker.getInstance().make().toInt()
                    // The JSON request is terminated with "\r\n"; sendWaitRes blocks this io
                    // thread until it returns the reply string.
                    val s = UdpClient.getInstance().sendWaitRes(JSON.toJSONString(request) + "\r\n", ip, 4720, 6000)
                    try {
                        val tBaseResponse: BaseResponse<Any> =
                            JSON.parseObject(s, object : TypeReference<BaseResponse<Any>>() {}.type)
                        // A missing or non-zero code counts as an error, as does any exception
                        // while parsing.
                        if (tBaseResponse.code == null || tBaseResponse.code.toInt() != 0) {
                            emitter.onError(Exception("code != 0"))
                        }
                        emitter.onSuccess(s)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        emitter.onError(Exception("JSON.parseObject error"))
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // On success it hides the spinner, closes the picker, stores the IP
                            // and posts the same EventBus message as choosing from the list.
                            ivConnectDeviceLoading.visibility = View.GONE
                            tipAirDeviceIp.visibility = View.VISIBLE
                            activity.changeAirDeviceDialog?.dismiss()
                            activity.changeDeviceDialogState = true
                            MacAddressUtils.setCurrentAirIp(ip)
                            EventBus.getDefault().post(MyEventMessage("", 17, null))
                        },
                        {
                            // On failure it restores the connect button and shows the hint view
                            // again, with whatever text it last had.
                            ivConnectDeviceLoading.visibility = View.GONE
                            tipAirDeviceIp.visibility = View.VISIBLE
                            editIpHint.visibility = View.VISIBLE
                        }
                    )
            )
        }
    }

    private fun scanAirDevices(ivLoading :AVLoadingIndicatorView, scanAirDevice :Button,
                               scanDisposable :Array<Disposable?>) {
        // Sends a device detection through StationManager and shows the loading indicator for 4
        // seconds. The scan button is hidden meanwhile, so a new scan cannot start before the last
        // one ends.
        StationManager.getInstance().sendAirDeviceDetection(mBinder)
        ivLoading.smoothToShow()
        scanAirDevice.visibility = View.GONE
        scanDisposable[0] = Observable.timer(4, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ivLoading.smoothToHide()
                scanAirDevice.visibility = View.VISIBLE
            }, {})
    }

    private fun closeChangeAirDeviceDialog(scanDisposable :Array<Disposable?>, btnCloseDisposable :Disposable?,
                                           activity :UpdateActivity) {
        // Stops the pending scan timer, closes the picker and sets changeDeviceDialogState to
        // true; the caller passes null for the second disposable.
        scanDisposable[0]?.dispose()
        btnCloseDisposable?.dispose()
        activity.changeAirDeviceDialog?.dismiss()
        activity.changeDeviceDialogState = true
    }

    /**
     * Cancelled on disconnect, on every terminal update state and in onDestroy.
     */
    var serverUpdatingTimer: Timer? = null

    /**
     * Loading-style dialog shown on disconnect, skipped if it or the device picker is already up.
     */
    private fun showAutoReconnectDialog(msg: String) {
        if (isFinishing) {
            return
        }
        if (autoReconnectDialog?.isShowing == true) {
            return
        }
        if (changeAirDeviceDialog?.isShowing == true) {
            return
        }
        val builder = CustomDialog.Builder(this)
        autoReconnectDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240)
            .style(R.style.CustomDialog)
            .build()
        builder.customView.findViewById<TextView>(R.id.tv_message).text = msg
        autoReconnectDialog?.show()
        // After 30 seconds, a connection that is still missing opens the picker in offline mode;
        // otherwise the dialog just closes.
        compositeDisposable
            .add(
                Observable.timer(30, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        //30秒后仍未连接，则弹出扫描设备框
                        if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                            changeAirDeviceDialog(true)
                        } else {
                            dismissAutoReconnectDialog()
                        }
                    }, {})
            )
    }

}
