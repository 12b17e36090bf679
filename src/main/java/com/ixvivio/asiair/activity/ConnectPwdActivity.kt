/*
 * Shows a six-digit numeric keypad for entering a device lock password and binds to ASIService
 * while the screen is open. Key presses build codeStr, and update2UI copies it into six display
 * boxes. Submit compares codeStr with the password the service last posted. On a match, a
 * one-second delayed task stores the device guid as the last unlocked serial, opens the next
 * screen and finishes this one. LiveData observers fill in the serial, firmware and Wi-Fi labels,
 * and they close the screen when the service reports it has lost its connection.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.VibrateUtils
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.widget.LevelImageView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 设备锁定时候的设备锁密码输入界面
 */
class ConnectPwdActivity : BaseActivity() {

    /**
     * Set in onServiceConnected; it stays null until the bind completes.
     */
    private var mBinder: ASIService.AirBinder? = null
    /**
     * Tracks whether this activity still holds the binding, so that the exit button and onDestroy
     * do not both unbind it.
     */
    private var isServiceBound = false
    /**
     * The pending delayed unlock task, kept so it can be disposed on a repeated submit or in
     * onDestroy.
     */
    private var unlockDisposable: Disposable? = null

    private val currentWifiTv by lazy { findViewById<TextView>(R.id.current_wifi_tv) }
    private val exitLayout by lazy { findViewById<RelativeLayout>(R.id.exit_layout) }
    private val ivHome by lazy { findViewById<LevelImageView>(R.id.iv_home) }
    private val tvAppFirmwareVersion by lazy { findViewById<TextView>(R.id.tv_app_firmware_version) }
    private val snTv by lazy { findViewById<TextView>(R.id.sn_tv) }
    private val tvValue1 by lazy { findViewById<TextView>(R.id.tv_value_1) }
    private val tvValue2 by lazy { findViewById<TextView>(R.id.tv_value_2) }
    private val tvValue3 by lazy { findViewById<TextView>(R.id.tv_value_3) }
    private val tvValue4 by lazy { findViewById<TextView>(R.id.tv_value_4) }
    private val tvValue5 by lazy { findViewById<TextView>(R.id.tv_value_5) }
    private val tvValue6 by lazy { findViewById<TextView>(R.id.tv_value_6) }
    private val tv1 by lazy { findViewById<TextView>(R.id.tv_1) }
    private val tv2 by lazy { findViewById<TextView>(R.id.tv_2) }
    private val tv3 by lazy { findViewById<TextView>(R.id.tv_3) }
    private val tv4 by lazy { findViewById<TextView>(R.id.tv_4) }
    private val tv5 by lazy { findViewById<TextView>(R.id.tv_5) }
    private val tv6 by lazy { findViewById<TextView>(R.id.tv_6) }
    private val tv7 by lazy { findViewById<TextView>(R.id.tv_7) }
    private val tv8 by lazy { findViewById<TextView>(R.id.tv_8) }
    private val tv9 by lazy { findViewById<TextView>(R.id.tv_9) }
    private val tv0 by lazy { findViewById<TextView>(R.id.tv_0) }
    private val ivDel by lazy { findViewById<ImageView>(R.id.iv_del) }
    private val ivSubmit by lazy { findViewById<ImageView>(R.id.iv_submit) }
    private val mProgress by lazy { findViewById<AVLoadingIndicatorView>(R.id.enter_progress) }

    /**
     * The digits entered so far; addValue and delValue keep it between 0 and 6 characters.
     */
    private var codeStr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_pwd)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // With BIND_AUTO_CREATE, the service is created if it is not already running.
        bindService(
            Intent(this@ConnectPwdActivity, ASIService::class.java),
            serverConnection,
            Context.BIND_AUTO_CREATE
        )
        isServiceBound = true

        initView()
        bindLiveData()
    }

    private fun initView() {

        val activity: BaseActivity = this

        tvAppFirmwareVersion.text = "2.3.2"


        exitLayout.setOnClickListener {
            // The block given to showExitBtn drops the binding, stops the service and resets the
            // stored address so that no device is remembered.
            showExitBtn(ivHome, tvAppFirmwareVersion) {
                activity.unbindService(serverConnection)
                // Cleared so that onDestroy does not unbind a second time.
                isServiceBound = false
                activity.stopService(Intent(activity, ASIService::class.java))
                MacAddressUtils.setCurrentAirIp(MacAddressUtils.DEFAULT_IP_10_0_0_1)
                PreferenceHelper.setServerIP("")
            }
        }

        tv1.setOnClickListener {
            addValue("1")
        }

        tv2.setOnClickListener {
            addValue("2")
        }
        tv3.setOnClickListener {
            addValue("3")
        }
        tv4.setOnClickListener {
            addValue("4")
        }
        tv5.setOnClickListener {
            addValue("5")
        }
        tv6.setOnClickListener {
            addValue("6")
        }
        tv7.setOnClickListener {
            addValue("7")
        }
        tv8.setOnClickListener {
            addValue("8")
        }
        tv9.setOnClickListener {
            addValue("9")
        }
        tv0.setOnClickListener {
            addValue("0")
        }

        ivDel.setOnClickListener {
            delValue()
        }
        // A long press on delete clears every digit at once and vibrates for 100 ms; returning
        // true consumes the event, so the click handler does not also fire.
        ivDel.setOnLongClickListener {
            codeStr = ""
            update2UI()
            VibrateUtils.vibrate(100)
            true
        }

        ivSubmit.setOnClickListener {
            // A short code is rejected before any comparison; for example, "12345" only shows the
            // prompt.
            if (codeStr.length < 6) {
                // 不足6位直接提示
                ToastUtil.showToast(getString(R.string.asiair_device_lock_enter_password))
                return@setOnClickListener
            } else {

                // A null password from the service is treated as an empty string.
                val targetPwd = ASIService.deviceLockPwd.lastPostValue ?: ""
                if (codeStr == targetPwd) {
                    mProgress.visibility = View.VISIBLE
                    // The one-second delay keeps the progress indicator visible before navigation.
                    val observable: Observable<Int> = Observable.just(1)
                        .delay(1000, TimeUnit.MILLISECONDS)
                    // Disposing the earlier task means repeated taps on submit schedule only one
                    // navigation.
                    unlockDisposable?.dispose()
                    unlockDisposable = observable.subscribe {
                        // 标记最后一次解锁的设备
                        PreferenceHelper.setLastUnlockAirSn(
                            ASIService.guid.lastPostValue ?: ""
                        )
                        // getNextActivityToSkip is inherited; this screen finishes so the user
                        // cannot go back to it.
                        startActivity(getNextActivityToSkip())
                        finish()
                    }
                } else {
                    // 直接提示密码不匹配
                    ToastUtil.showToast(getString(R.string.toast_asiair_device_lock_password_no_match))
                }
            }
        }
    }

    private fun bindLiveData() {
        // The serial is shown in upper case.
        ASIService.guid.observe(this) {
            snTv.text = getString(R.string.connect_process_sn, it.uppercase())
        }

        // This replaces the fixed text set in initView with the same prefix followed by the
        // server-reported version.
        ASIService.serverVersionName.observe(this) {
            tvAppFirmwareVersion?.text = "2.3.2 " + it
        }

        ASIService.currentConnectedWifi.observe(this) {
            // Null values are ignored, so the label keeps its last network name.
            if (it == null) return@observe
            currentWifiTv.text = getString(R.string.connect_process_network) + it
        }

        // A false value means the service has lost its connection, so the lock screen closes.
        ASIService.serviceConnectStateLiveData.observe(this) {
            if (!it) {
                finish()
            }
        }
    }

    private var mainCb: ServerCallBack? = null
    private var serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // The cast assumes the binder came from ASIService.
            mBinder = iBinder as ASIService.AirBinder
            // Every callback is empty; registering it only attaches this screen as a main-control
            // listener on the binder.
            mainCb = object : ServerCallBack {
                override fun onEvent(json: String) {

                }

                override fun onRPC(cmd: String, json: String) {
                }

                override fun onError(cmd: String, json: String) {
                }

                override fun onConnection() {
                }
            }
            mainCb?.let {
                mBinder?.addMainCtrlCb(it)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending unlock from starting an activity after this one is
        // destroyed.
        unlockDisposable?.dispose()
        // Skipped when the exit button has already unbound.
        if (isServiceBound) {
            this.unbindService(serverConnection)
            isServiceBound = false
        }
        // The callback is removed after the unbind, using the binder reference kept from
        // onServiceConnected.
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
    }

    private fun delValue() {
        // Deleting from an empty code does nothing; otherwise the last digit goes, so "123"
        // becomes "12".
        if (codeStr.isEmpty()) return
        codeStr = codeStr.dropLast(1)
        update2UI()
    }

    private fun addValue(value: String) {
        // Input beyond six digits is ignored; for example, "123456" stays unchanged when 7 is
        // pressed.
        if (codeStr.length >= 6) return
        codeStr += value
        update2UI()
    }

    /**
     * Rebuilds all six boxes from codeStr on every change, so boxes past the current length are
     * cleared.
     */
    private fun update2UI() {
        var value1 = ""
        var value2 = ""
        var value3 = ""
        var value4 = ""
        var value5 = ""
        var value6 = ""
        // For example, codeStr "123" sets boxes one to three to 1, 2 and 3, and leaves boxes four
        // to six empty.
        codeStr.forEachIndexed { index: Int, c: Char ->
            when (index) {
                0 -> {
                    value1 = c.toString()
                }
                1 -> {
                    value2 = c.toString()
                }
                2 -> {
                    value3 = c.toString()
                }
                3 -> {
                    value4 = c.toString()
                }
                4 -> {
                    value5 = c.toString()
                }
                5 -> {
                    value6 = c.toString()
                }
            }
        }
        tvValue1.text = value1
        tvValue2.text = value2
        tvValue3.text = value3
        tvValue4.text = value4
        tvValue5.text = value5
        tvValue6.text = value6
    }
}
