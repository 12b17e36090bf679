package com.ixvivio.asiair.activity

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.fragment.PreviewFragment
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.MountBleConnectPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.z_kit.UserManager
import com.drabenix.baselibrary.util.PreferenceHelper2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import xiaofei.library.hermeseventbus.HermesEventBus

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private val TAG = ""

    internal var previewFragment: PreviewFragment? = null
    internal lateinit var compositeDisposable: CompositeDisposable

    private var logReportWaitLogin = false

    internal fun dealMountOpenFailCommonLogic() {
        // Nothing happens if no mount is selected. The "none" entry also shows no dialog.
        val bean = telescopePicker.tag as DropDownBean? ?: return
        when (bean.title) {
            DropDownBean.NONE_BEAN.title -> {}

            "On-Camera-ST4" -> {
                val string = getString(R.string.alert_mount_st4_connect_error_incompatible_title)
                val string1 = getString(R.string.alert_mount_st4_connect_error_incompatible_content)
                showTipDialogSimple(string, string1)
            }

            else -> {
                val checkedRadioButtonId = rgMountC.checkedRadioButtonId
                when (checkedRadioButtonId) {
                    R.id.rb_mount_c_serial -> {
                        // A blank serial port gets its own message. The listed iOptron models get
                        // a different message from other serial mounts.
                        if (telescopeSerialPort.text.toString().trim() == "") {
                            showTipDialogSimple(getString(R.string.connect_failed_title), getString(R.string.connect_failed_serial_1))
                        } else if (bean.title == "iOptron CEM26/GEM28" || bean.title == "iOptron CEM40/GEM45 HC-FW 210101+" || bean.title == "iOptron CEM40/GEM45 HC-FW old" || bean.title == "iOptron CEM70") {
                            showTipDialogSimple(getString(R.string.connect_failed_title), getString(R.string.connect_failed_serial_more))
                        } else {
                            showTipDialogSimple(getString(R.string.connect_failed_title), getString(R.string.connect_failed_serial_2))
                        }
                    }

                    R.id.rb_mount_c_ble -> {
                        showTipDialogSimple(getString(R.string.alert_mount_connect_ble_failed_title), getString(R.string.alert_mount_connect_ble_failed_content))
                        // After the BLE failure dialog, the connection parameters are requested
                        // again.
                        getTelescopeConnParam()
                    }

                    else -> showTipDialogSimple(getString(R.string.connect_failed_title), getString(R.string.connect_failed_ethernet))
                }
            }
        }
    }

    internal fun showMountBleConnectDialog(timeoutSec: Int, bleName: String) {
        val mountBleConnectPopupView = MountBleConnectPopupView(this, timeoutSec, bleName)
        DialogUtils.getInstance()?.showCustomDialog("mount_del_connect", this, mountBleConnectPopupView)
    }

    internal fun parseRPC(cmd: String, json: String) {
        try {
            // Building the JSONObject rejects malformed JSON before dispatch, and the exception is
            // caught below. Only "get_wheel_state" is handled, and other commands are ignored.
            val jsonObject = JSONObject(json)

            when (cmd) {
                "get_wheel_state" -> ThreadUtils.runOnUiThread { parseWheelCalibrateRpc(json) }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun parseMainJson(cmd: String, json: String) {
        val parseResult = JSON.parseObject(json, object : TypeReference<BaseResponse<Objects>>() {})
        if (parseResult.code == null || parseResult.code != 0) {
            parseResult.error
        }
    }

    fun parseGuideJson(cmd: String, json: String) {
        val parseResult = JSON.parseObject(json, object : TypeReference<BaseResponse<Objects>>() {})
        if (parseResult.code == null || parseResult.code != 0) {
            parseResult.error
        }
    }

    fun displayMsg(msg: String) {
        if (TextUtils.isEmpty(msg)) {
            return
        }

        // Messages that match any of these phrases are dropped without a toast. The matches are
        // substring matches and ignore case.
        var finalMsg = msg
        if (msg.contains("could not set lock position", true)) return
        if (msg.contains("could not start looping", true)) return
        if (msg.contains("no star selected", true)) return
        if (msg.contains("can't select if", true)) return
        if (msg.contains("cannot select if", true)) return
        if (msg.contains("not supported", true)) return
        if (msg.contains("unexpected param", true)) return
        if (msg.contains("there is no available image now", true)) return
        if (msg.contains("History is empty now", true)) return
        if (msg.contains("no error", true)) return
        if (msg.contains("DSLR operation error", true)) return
        if (msg.contains("device not connected", true)) return
        if (msg.contains("no equipment is connected", true)) return
        if (msg.contains("operate failed", true)) return
        if (msg.contains("fail to operate", true)) return
        if (msg.contains("out of limit", true)) return
        if (msg.contains("internal error", true)) return
        if (msg.contains("method not found", true)) return
        if (msg.contains("fail to find words", true)) return
        if (msg.contains("open file failed", true)) return

        val errorMaps = AirApplication.errorMaps
        // A translation replaces the message only in a Chinese environment and only when the whole
        // message is a key. A missing or empty translation ends in no toast.
        if (errorMaps != null && Constants.isChineseEnv && errorMaps.containsKey(msg)) finalMsg = errorMaps[msg] ?: ""
        // This match is case-sensitive and overrides any translation above.
        if (msg.contains("all equipment must be connected first")) finalMsg = getString(R.string.err_306)

        // No toast or log is produced while whichPage last posted 3. The toast is posted to the UI
        // thread, so this method may be called from any thread.
        if (airViewModel?.whichPage?.lastPostValue != 3) {
            if (TextUtils.isEmpty(finalMsg)) return
            ThreadUtils.runOnUiThread { ToastUtil.showToast(finalMsg) }
            LogUtil.e("displayMsg", "msg:$finalMsg")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.d(TAG, "任务栈 onNewIntent,  $this,  taskId: $taskId")

        // Settings are closed before the goto starts. Missing ra, dec or angle extras default to
        // 0.0.
        if (intent?.getStringExtra("task_type") == "img_goto") {
            closeSetting()

            val ra = intent.getDoubleExtra("ra", 0.0)
            val dec = intent.getDoubleExtra("dec", 0.0)
            val angle = intent.getDoubleExtra("angle", 0.0)
            previewFragment?.startImageGoto(ra, dec, angle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard keeps the activity from being registered on the event bus twice.
        if (!HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().register(this)
        }

        LogUtil.d(TAG, "生命周期 activity onCreate")

        setContentView(R.layout.activity_air)
        // The screen is kept in landscape, and the sensor picks which way round.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        BatteryUtils.registerBatteryStatusChangedListener(this)

        which_page_preview_or_guide = intent?.getIntExtra("which_page", 0) ?: 0

        // The database copy runs on the IO dispatcher to keep disk work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            Utils.copyDatabase(this@AirActivity)
        }

        LogUtil.d("任务栈", "$this,  taskId: $taskId")
        // This is set before any message can reach displayMsg, which uses it to choose translated
        // text.
        Constants.isChineseEnv = Utils.isChineseEnv(this)

        PreferenceHelper.setTargetObj("")

        airViewModel = ViewModelProvider(this).get(AirViewModel::class.java)
        whichPage = airViewModel?.whichPage

        // With no saved state a fresh PreviewFragment is added under the tag "preview_frag". On a
        // recreate the existing fragment is looked up by that tag, a module restart is flagged and
        // the activity finishes.
        if (savedInstanceState == null) { // 判断savedInstanceState是否为空，为空，就初始化PreviewFragment，否则从tag中根据tag加载PreviewFragment，是否存在
            previewFragment = PreviewFragment()
            mFragmentManager = supportFragmentManager

            var fragmentTransaction: FragmentTransaction? = null
            fragmentTransaction = mFragmentManager?.beginTransaction()

            if (previewFragment != null && fragmentTransaction != null) {
                fragmentTransaction.add(R.id.frame_container, previewFragment!!, "preview_frag")
            }

            // This commit does not throw if the state has already been saved.
            fragmentTransaction?.commitAllowingStateLoss()

            LogUtil.d(TAG, "---------------->savedInstanceState == null")
        } else {
            LogUtil.d(TAG, "---------------->savedInstanceState != null")

            previewFragment = supportFragmentManager.findFragmentByTag("preview_frag") as PreviewFragment
            PreferenceHelper2.setNeedRestartAirModule(true)
            // finish() only schedules closing. The rest of onCreate still runs, including
            // initView, bindService and the 30 second check.
            finish()
        }

        initView()

        // The screen size is read after setContentView so it reflects the app window.
        Constants.screenWidth = ScreenUtils.getAppScreenWidth()
        Constants.screenHeight = ScreenUtils.getAppScreenHeight()
        LogUtil.d("FocusInPreviewFragment", "-----> screenWidth: ${Constants.screenWidth} screenHeight: ${Constants.screenHeight}")

        bindService(Intent(this, ASIService::class.java), serverConnection, Context.BIND_AUTO_CREATE)

        getLocation2024()

        // 启动30秒后，检查导星服务连接状态
        compositeDisposable.add(Observable.just(1)
            .delay(30L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The warning shows only when the device service is up, the guider server is
                    // not connected, and neither the guide nor the mount icon is on. The empty
                    // error handler drops any failure of this check.
                    val airOnline = ASIService.serviceConnectStateLiveData.lastPostValue == true
                    val gudierOnline = ASIService.isGuiderServerConnected.lastPostValue == true
                    val guiderIconOn = airViewModel?.guideIconState?.lastPostValue == true
                    val mountIconOn = airViewModel?.mountIconState?.lastPostValue == true
                    val guideOff = airOnline && !gudierOnline && !guiderIconOn && !mountIconOn

                    LogUtil.f("AirActivity", "AirActivity 启动30秒后，检查到导星服务连接状态 -> airOnline=$airOnline  gudierOnline=$gudierOnline  guiderIconOn=$guiderIconOn  mountIconOn=$mountIconOn  guideOff=$guideOff")
                    if (guideOff) showGuiderServiceNotStartedDialog(getString(R.string.guider_service_not_initiated), getString(R.string.guider_service_not_initiated_tip))
                },
                {}
            ))
    }

    override fun onResume() {
        super.onResume()

        Utils.getWIFISSID()
        val settingLayoutStatus = airViewModel?.settingLayoutStatus?.lastPostValue ?: false
        if (settingLayoutStatus) getCurrentStorageSpace()

        try {
            // The user preference is requested 500 ms after resume. If the service is not bound
            // yet, mBinder is null and the call is skipped.
            Handler().postDelayed({ mBinder?.getUserPreference() }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A report that was waiting for login is reopened once the user has logged in.
        if (logReportWaitLogin && UserManager.hasLogin()) {
            showReportFormForIssueReport()
            layoutFeedback.visibility = View.VISIBLE
        }
    }

    internal var mBinder: ASIService.AirBinder? = null
    internal var airViewModel: AirViewModel? = null
    private var whichPage: AirLiveData<Int>? = null
    private var which_page_preview_or_guide = 0
    private lateinit var serverConnection: ServiceConnection
    private var mFragmentManager: FragmentManager? = null
}
