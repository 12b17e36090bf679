/*
 * Runs the first-launch connection guide: it finds devices on the local network, lets the user
 * pick one or type an IP, and waits until the background service reports a connection. onCreate
 * binds ASIService, registers with EventBus and observes two LiveData values from ASIService, the
 * current Wi-Fi name and the service connection state. A scan sends a detection request, waits two
 * seconds, then fills the list from ASIService.airDeviceMap. A chosen IP is passed to
 * MacAddressUtils, and progress comes back only through the connection-state LiveData and
 * MyEventMessage events. When the state turns true, checkVerified2Go asks the service for
 * "pi_is_verified", stores the answer and moves on to the next screen.
 */
package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.adapter.ConnectAirDeviceAdapter
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.baselibrary.widget.CustomDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 连接引导
 */
class ConnectGuideStepActivity : BaseActivity() {

    private val TAG = "ConnectGuideStepActivity"


    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always falls outside the two-second window.
     */
    private var mPressedTime = 0L

    //网络连接
    private val btnScan by lazy { findViewById<Button>(R.id.btn_scan) }
    /**
     * These views are looked up lazily on first use, so they work only after setContentView in
     * onCreate; initView runs after it.
     */
    private val tvIpConnect by lazy { findViewById<TextView>(R.id.tv_ip_connect) }
    private val ivLoading by lazy { findViewById<AVLoadingIndicatorView>(R.id.iv_loading) }
    private val lvAirDevice by lazy { findViewById<RecyclerView>(R.id.lv_air_device) }
    private val connectBtn by lazy { findViewById<Button>(R.id.connect_btn) }
    private val radioGroup by lazy { findViewById<RadioGroup>(R.id.radioGroup) }
    private val scrollView1: ScrollView by lazy { findViewById<ScrollView>(R.id.scrollView1) }
    private val scrollView2: ScrollView by lazy { findViewById<ScrollView>(R.id.scrollView2) }
    /**
     * Full-screen cover shown while a connection is pending. Events 103 (maximum-connections
     * message only) and 1010 hide it, and so does a disconnected state when
     * MacAddressUtils.DEBUG_IP is empty.
     */
    private val connectEnterCover by lazy { findViewById<RelativeLayout>(R.id.connect_enter_cover) }
    private val tvScanNotFoundDeviceHint by lazy { findViewById<TextView>(R.id.tv_scan_not_found_device_hint) }
    private val tvNotFoundAirHint by lazy { findViewById<TextView>(R.id.tv_not_found_air_hint) }
    private val tvNotFoundAirHintLine by lazy { findViewById<View>(R.id.tv_not_found_air_hint_line) }
    /**
     * Text and colour follow serviceConnectStateLiveData. A long press toggles tvConnectLog.
     */
    private val currenConnectState by lazy { findViewById<TextView>(R.id.curren_connect_state) }
    /**
     * Shows the message of the last type-1010 event; hidden or shown by long-pressing
     * currenConnectState.
     */
    private val tvConnectLog by lazy { findViewById<TextView>(R.id.tv_connect_log) }
    private val tvCurrentNetName: TextView by lazy { findViewById<TextView>(R.id.tv_current_net_name) }
    private val tvCurrentNetTip: ImageView by lazy { findViewById<ImageView>(R.id.tv_current_net_tip) }
    private val ledAbnormal by lazy { findViewById<TextView>(R.id.led_abnormal) }

    /**
     * Both views get a partly highlighted text from setMultiTextView at the end of initView.
     */
    private val tvPwd1: TextView by lazy { findViewById<TextView>(R.id.tv_pwd_1) }
    private val tvPwd2: TextView by lazy { findViewById<TextView>(R.id.tv_pwd_2) }

    //退出
    private val exitLayout by lazy { findViewById<RelativeLayout>(R.id.exit_layout) }
    private val ivHome by lazy { findViewById<LevelImageView>(R.id.iv_home) }
    private val tvAppFirmwareVersion by lazy { findViewById<TextView>(R.id.tv_app_firmware_version) }


    /**
     * Reset to false before each connect attempt, and set to true when event 103 carries the
     * maximum-connections message.
     */
    private var connectFlag = false
    /**
     * Each show method dismisses the previous instance of its dialog before building a new one, so
     * at most one of each kind is on screen.
     */
    var tipDialog: CustomDialog? = null
    var noTitleTipDialog: CustomDialog? = null
    var ipConnectDialog: CustomDialog? = null

    /**
     * setContentView must run before initView, because the lazy view properties resolve against
     * this layout. The isRegistered check matters because EventBus throws if the same subscriber
     * registers twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.connect_guide_step_layout)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val intent = Intent(this, ASIService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. mBinder is set only later, in
        // onServiceConnected, so checkVerified2Go does nothing before then.
        bindService(intent, serverConnection, BIND_AUTO_CREATE)


        // Copies the database on the IO dispatcher so the main thread is not blocked. The job
        // belongs to lifecycleScope, which is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            Utils.copyDatabase(this@ConnectGuideStepActivity)
        }

        //打印任务栈id
        val taskId = taskId
        LogUtil.d("任务栈", "$this,  taskId: $taskId")

        // Observed with this activity as lifecycle owner, so updates stop after destroy. Null
        // values are ignored, and the warning icon shows only when the name equals the no_network
        // string.
        ASIService.currentConnectedWifi.observe(this@ConnectGuideStepActivity) {
            if (it == null) {
                return@observe
            }
            tvCurrentNetName.text = getString(R.string.connect_process_network) + it
            tvCurrentNetTip.visibility = if (it == getString(R.string.no_network)) View.VISIBLE else View.GONE
        }

        // True means connected: the label turns accent-coloured, the cover is shown, any open
        // "connectFailDialog" is closed, and one second later checkVerified2Go runs on the main
        // thread. Null or false turns the label red.
        ASIService.serviceConnectStateLiveData.observe(this) {
            if (it != null && it) {
                currenConnectState.setTextColor(ContextCompat.getColor(this@ConnectGuideStepActivity, R.color.air_colorAccent))
                currenConnectState.setText(R.string.air_connected)
                connectEnterCover.visibility = View.VISIBLE
                DialogUtils.getInstance()?.closeDialogByTag("connectFailDialog")
                // The timer is added to compositeDisposable, so clearing it in onDestroy cancels a
                // pending redirect.
                compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    this@ConnectGuideStepActivity.checkVerified2Go()
                }) { throwable: Throwable -> throwable.printStackTrace() })
            } else {
                currenConnectState.setTextColor(ContextCompat.getColor(this@ConnectGuideStepActivity, R.color.color_15_function_red))
                currenConnectState.setText(R.string.connect_process_air_service_state_unconnected)
                //模拟调试状态
                val ip = MacAddressUtils.DEBUG_IP
                // The cover is hidden on disconnect only while DEBUG_IP is empty. Otherwise it
                // stays as it was.
                if (ip.isEmpty()) {
                    connectEnterCover.visibility = View.GONE
                }
            }
        }

        initView()
    }

    /**
     * Null until the service connection is made.
     */
    private var mBinder: ASIService.AirBinder? = null

    /**
     * Casts the binder to ASIService.AirBinder and registers mainCb, whose handlers are all empty.
     * disconnectService removes it again.
     */
    private val serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            this@ConnectGuideStepActivity.mBinder = binder as ASIService.AirBinder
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

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }


    /**
     * The connect button starts disabled and is enabled only once a list item is checked. The scan
     * listener is set before performClick, so a scan begins as soon as the screen opens.
     */
    private fun initView() {
        //默认禁用
        connectBtn.setEnabled(false)
        btnScan.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
        initAdapter()
        //版本号
        tvAppFirmwareVersion.text = "2.3.2"

        exitLayout.setOnClickListener {
            showExitBtn(ivHome, tvAppFirmwareVersion) {}
        }

        // Sends the detection request, then swaps the scan button for the spinner for two seconds.
        // After that it takes a snapshot of whatever ASIService.airDeviceMap last posted.
        btnScan.setOnClickListener {

            StationManager.getInstance().sendAirDeviceDetection()
            btnScan.visibility = View.INVISIBLE
            ivLoading.visibility = View.VISIBLE
            val disposable: Disposable = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                btnScan.visibility = View.VISIBLE
                ivLoading.visibility = View.GONE
                // Null falls back to an empty list. The map's values are copied into a new
                // ArrayList before use.
                val value: MutableCollection<AirDevice> = ASIService.airDeviceMap.lastPostValue?.values ?: ArrayList()
                val list = ArrayList(value)
                // Example: with three devices found, the first one is pre-checked and connect is
                // enabled. With none found, the not-found hint and its line appear and the list
                // turns invisible.
                if (list.isNotEmpty()) {
                    list[0].checked = true
                    connectBtn.isEnabled = true
                    tvNotFoundAirHint.visibility = View.GONE
                    tvNotFoundAirHintLine.visibility = View.GONE
                    lvAirDevice.visibility = View.VISIBLE
                } else {
                    connectBtn.isEnabled = false
                    tvNotFoundAirHint.visibility = View.VISIBLE
                    tvNotFoundAirHintLine.visibility = View.VISIBLE
                    lvAirDevice.visibility = View.INVISIBLE
                }
                connectAirDeviceAdapter.refreshData(list)
            }) { throwable: Throwable -> throwable.printStackTrace() }
            compositeDisposable.add(disposable)
        }

        // Uses only the first checked entry in airDeviceList, because of the break. If no entry is
        // checked, nothing happens.
        connectBtn.setOnClickListener {
            for (airDevice in airDeviceList) {
                if (!airDevice.checked) {
                    continue
                }
                //检测是否是ip，非IP格式时提示
                if (!MacAddressUtils.isIp(airDevice.ip)) {
                    DialogUtils.getInstance()?.showSingleBtnDialog("connectFailDialog", this@ConnectGuideStepActivity, getString(R.string.format_error), getString(R.string.ip_format_error))
                    return@setOnClickListener
                }
                // Shows the cover and resets connectFlag, then passes the IP to MacAddressUtils as
                // both the current and the debug IP.
                connectEnterCover.visibility = View.VISIBLE
                connectFlag = false
                MacAddressUtils.setCurrentAirIp(airDevice.ip)
                MacAddressUtils.markIpAsDebug(airDevice.ip)
                break
            }
        }

        tvScanNotFoundDeviceHint.setOnClickListener {
            showNoTitleTipDialog(getString(R.string.guide_step_two_scan_null_dialog_content))
        }

        // Clears every selection and disables connect so the list and the typed IP are never both
        // in play, then opens the manual-IP dialog.
        tvIpConnect.setOnClickListener {
            //取消所有局域网设备的选中
            for (i in airDeviceList.indices) {
                airDeviceList[i].checked = false
            }
            connectAirDeviceAdapter.notifyDataSetChanged()
            //按钮部分恢复
            connectBtn.isEnabled = false
            showIpConnectDialog()
        }
        btnScan.performClick()

        /**
         * 长按切换调试模式
         */
        btnScan.setOnLongClickListener {
            // Flips the adapter's isDebug flag and redraws the list. Returning true consumes the
            // long press, so the scan click does not also fire.
            connectAirDeviceAdapter?.run {
                isDebug = !isDebug
                connectAirDeviceAdapter.notifyDataSetChanged()
            }
            true
        }

        // Returning true consumes the long press.
        currenConnectState.setOnLongClickListener {
            if (tvConnectLog.visibility == View.VISIBLE) tvConnectLog.visibility = View.GONE
            else tvConnectLog.visibility = View.VISIBLE
            true
        }

        tvCurrentNetTip.setOnClickListener {
            DialogUtils.getInstance()?.showSingleBtnDialog("tvCurrentNetTip", this@ConnectGuideStepActivity, getString(R.string.hint), getString(R.string.tip_for_get_ssid))
        }

        ledAbnormal.setOnClickListener {
            startActivity(Intent(this@ConnectGuideStepActivity, LedAbnormalActivity::class.java))
        }

        // Shows the guide page that matches the chosen radio button, hides the other one, and
        // scrolls the new page back to the top.
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_air -> {
                    scrollView1?.visibility = View.VISIBLE
                    scrollView2?.visibility = View.GONE
                    //滑动到顶
                    scrollView1?.scrollTo(0, 0)
                }
                R.id.rb_2600air -> {
                    scrollView1?.visibility = View.GONE
                    scrollView2?.visibility = View.VISIBLE
                    //滑动到顶
                    scrollView2?.scrollTo(0, 0)
                }
            }
        }

        setMultiTextView(tvPwd1, getString(R.string.network_connect_guide_asiair_content_2_1), getString(R.string.network_connect_guide_asiair_content_2_2))
        setMultiTextView(tvPwd2, getString(R.string.network_connect_guide_wsc_content_2), getString(R.string.network_connect_guide_asiair_content_2_2))
    }

    /**
     * Colours the first occurrence of lightStr inside baseStr. Example: base "abc XY def" with
     * light "XY" gives indexOf 4, so the span covers characters 4 to 6. EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge uncoloured.
     */
    private fun setMultiTextView(textView: TextView, baseStr: String, lightStr: String) {
        val spannableString = SpannableString(baseStr)

        val standardColorSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.color_15_dark_text_main))//设置lightStr部分的字体颜色
        spannableString.setSpan(standardColorSpan, baseStr.indexOf(lightStr), baseStr.indexOf(lightStr) + lightStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }


    //局域网设备列表
    private val airDeviceList: MutableList<AirDevice> = ArrayList()

    /**
     * The adapter is built over airDeviceList itself. The click handlers here change the checked
     * flags on that same list and then call notifyDataSetChanged.
     */
    val connectAirDeviceAdapter: ConnectAirDeviceAdapter = ConnectAirDeviceAdapter(airDeviceList)

    private fun initAdapter() {
        lvAirDevice.adapter = connectAirDeviceAdapter
        lvAirDevice.layoutManager = LinearLayoutManager(this)
        // Single selection: every item is unchecked, then only the tapped position is checked. The
        // whole list is redrawn and connect is enabled.
        connectAirDeviceAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in airDeviceList.indices) {
                airDeviceList[i].checked = false
            }
            airDeviceList[position].checked = true
            connectAirDeviceAdapter.notifyDataSetChanged()
            connectBtn.isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Called each time the screen comes back to the foreground.
        Utils.getWIFISSID()
    }

    /**
     * Does nothing while no binder is bound. On success, optBoolean gives false when "result" is
     * missing, and the value is posted because the callback may run off the main thread. The
     * redirect happens even when json is null; onFail is empty, so a failure leaves the user on
     * this screen.
     */
    internal fun checkVerified2Go() {
        if (mBinder != null) {
            mBinder!!.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {

                    if (null != json) {
                        val res = JSONObject(json)
                        val result = res.optBoolean("result")
                        ASIService.isVerified.postValue(result)
                    }

                    ThreadUtils.runOnUiThread {
                        this@ConnectGuideStepActivity.redirect(this@ConnectGuideStepActivity)
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {}
            }, "pi_is_verified")
        }
    }

    /**
     * Finishing after the start keeps this guide screen out of the back stack.
     */
    private fun redirect(activity: Activity) {
        activity.startActivity(getNextActivityToSkip())
        activity.finish()
    }

    private var mainCb: ServerCallBack? = null

    /**
     * Removes the callback and unbinds first, then clears compositeDisposable so pending scan and
     * redirect timers cannot touch views after destroy.
     */
    override fun onDestroy() {
        disconnectService()
        compositeDisposable.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun disconnectService() {
        mainCb?.let { mBinder?.removeMainCtrlCb(it) }
        unbindService(serverConnection)
    }

    /**
     * The View parameter gives it the signature needed for an onClick attribute in a layout.
     */
    fun gotoWifiSetting(v: View) {
        Utils.gotoWifiSetting(this)
    }


    fun showTipDialog(title: String, msg: String) {
        // Skipped while the activity is finishing, so no dialog is shown on a closing window.
        if (isFinishing) {
            return
        }
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    tipDialog?.dismiss()
                }
                .build()
        // Title, content and button label are set on the builder's custom view after build().
        val customView: View = builder.customView
        (customView.findViewById(R.id.tv_title) as TextView).text = title
        (customView.findViewById(R.id.tv_content) as TextView).text = msg
        (customView.findViewById(R.id.dialog_negative_btn) as TextView).text = getString(R.string.dismiss)
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    /**
     * Same layout as showTipDialog, but with the title hidden. A long press on the button opens
     * AirActivity and finishes this screen.
     */
    private fun showNoTitleTipDialog(msg: String) {
        if (isFinishing) {
            return
        }

        if (noTitleTipDialog != null)
            noTitleTipDialog?.dismiss()

        val builder = CustomDialog.Builder(this)
        noTitleTipDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_normal_layout).style(R.style.CustomDialog).addViewOnclick(R.id.dialog_negative_btn) {
            noTitleTipDialog?.dismiss()
        }.build()

        val customView: View = builder.customView
        (customView.findViewById(R.id.tv_title) as TextView).visibility = View.GONE
        (customView.findViewById(R.id.tv_content) as TextView).text = msg
        (customView.findViewById(R.id.dialog_negative_btn) as TextView).text = getString(R.string.ok_i_known)
        (customView.findViewById(R.id.dialog_negative_btn) as TextView).setOnLongClickListener {
            val intent = Intent(this@ConnectGuideStepActivity, AirActivity::class.java)
            startActivity(intent)
            this@ConnectGuideStepActivity.finish()
            return@setOnLongClickListener true
        }
        noTitleTipDialog?.show()
    }


    /**
     * 手动输入ip
     */
    private fun showIpConnectDialog() {
        // Builds the manual-IP dialog. The cancel button only dismisses it, and the confirm button
        // validates the input before connecting.
        if (isFinishing) {
            return
        }

        if (ipConnectDialog != null)
            ipConnectDialog?.dismiss()

        val builder = CustomDialog.Builder(this)
        builder.cancelTouchout(false).view(R.layout.c_dialog_with_input).style(R.style.CustomDialog).addViewOnclick(R.id.dialog_negative_btn) {
            ipConnectDialog?.dismiss()
        }

        val customView: View = builder.customView
        val dialogTitle = customView.findViewById<TextView>(R.id.dialog_title)
        dialogTitle.text = getString(R.string.manual_enter_device_ip)

        val confirmBtn = customView.findViewById<TextView>(R.id.btn_confirm)
        confirmBtn.text = getString(R.string.connect)

        val et = customView.findViewById<EditText>(R.id.et)
        et.hint = getString(R.string.e_g_ip)

        val tvTip = customView.findViewById<TextView>(R.id.tv_tip)
        tvTip.setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))

        // The dialog stays open on bad input and shows the reason in red: an empty field gets the
        // empty-IP tip, and a non-IP value gets the format tip. Valid input follows the same path
        // as the connect button and then dismisses the dialog.
        builder.addViewOnclick(R.id.btn_confirm) {
            val value = et.text.toString()
            if (TextUtils.isEmpty(value)) {
                tvTip.text = getString(R.string.guide_step_two_ip_is_empty)
                return@addViewOnclick
            }
            //检测是否是ip，非IP格式时提示
            if (!MacAddressUtils.isIp(value)) {
                tvTip.text = getString(R.string.ip_format_error)
                return@addViewOnclick
            }
            connectEnterCover.visibility = View.VISIBLE
            connectFlag = false
            MacAddressUtils.setCurrentAirIp(value)
            MacAddressUtils.markIpAsDebug(value)
            ipConnectDialog?.dismiss()
        }
        // Both click handlers are added to the builder before build() is called.
        ipConnectDialog = builder.build()
        ipConnectDialog?.show()
    }


    /**
     * Exit needs two presses within two seconds. Example: a press at t=10000 with mPressedTime 0
     * gives a span of 10000, so the toast shows and 10000 is stored. A second press at 11500 gives
     * 1500, which is at most 2000, so the activity closes.
     */
    override fun onBackPressed() {
        val curTime = System.currentTimeMillis()
        val timeSpan = curTime - mPressedTime

        if (timeSpan > 2000L) {
            ToastUtil.showToast(getString(R.string.top_exit_app))
            mPressedTime = curTime
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Holds the scan and redirect timers; it is cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Delivered on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        when (event.eventType) {
            // The cover is hidden only for the maximum-connections message, but every type-103
            // message is shown as a toast.
            103 -> {
                if (event.message == getString(R.string.limit_maximum_connections)) {
                    connectFlag = true
                    connectEnterCover.visibility = View.GONE
                }
                ToastUtil.showToast(event.message)
            }

            // Always hides the cover and writes the message to the log view. The failure dialog
            // appears only when the message is non-empty, and its "connectFailDialog" tag lets a
            // later successful connection close it.
            1010 -> {
                connectEnterCover.visibility = View.GONE
                tvConnectLog.text = event.message
                if (!TextUtils.isEmpty(event.message)) {
                    DialogUtils.getInstance()?.showSingleBtnDialog("connectFailDialog", this@ConnectGuideStepActivity, getString(R.string.alert_network_connect_by_ip_failed_title), getString(R.string.alert_network_connect_by_ip_failed_content))

                }
            }

        }
    }
}
