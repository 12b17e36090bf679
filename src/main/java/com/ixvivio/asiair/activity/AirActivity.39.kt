package com.ixvivio.asiair.activity

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.entity.ResStationState
import com.ixvivio.asiair.model.api.entity.StationWifiInfo
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.view.adapter.WifiListAdapter
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private val TAG = AirActivity::class.java.simpleName
    private var autoReconnectDialog: CustomDialog? = null
    private var typeCConnectDialog: CustomDialog? = null
    private var reconnectSuccessDialorg: CustomDialog? = null
    private var changeAirDeviceDialog: CustomDialog? = null
    private var connectDialog: CustomDialog? = null
    private lateinit var wifiInfoAdapter: WifiListAdapter
    var changeDeviceDialogState: Boolean = false
        private set
    private lateinit var stationWifiList: List<StationWifiInfo>
    /**
     * Volatile because the interval above writes this flag off the main thread.
     */
    @Volatile
    private var isConnectingNet: Boolean = false

    var mBinder: ASIService.AirBinder? = null

    lateinit var compositeDisposable: CompositeDisposable

    //重连弹窗
    private fun showAutoReconnectDialog(msg: String) {
        if (isFinishing) return
        // No second reconnect dialog while one is showing or while the change-device dialog is up.
        if (autoReconnectDialog != null && autoReconnectDialog?.isShowing == true) return
        if (changeAirDeviceDialog != null && changeAirDeviceDialog?.isShowing == true) return


        // The builder is kept so the custom view can be reached. The built dialog is stored in the
        // field, which is what the isShowing guard checks.
        val builder = CustomDialog.Builder(this).also {
            autoReconnectDialog = it.cancelTouchout(false)
                .view(R.layout.c_dialog_loading_common)
                .widthDimenRes(R.dimen.b_dp_240)
                .style(com.ixvivio.asiair.R.style.CustomDialog)
                .build()
        }
        val tvMessage = builder.getCustomView().findViewById<TextView>(R.id.tv_message)
        tvMessage.text = msg
        autoReconnectDialog?.show()

        //10秒后仍未连接，则弹出切换设备弹窗
        compositeDisposable.add(
            Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // After 10 s the last posted service state decides. If connected, the
                        // loading dialog goes away. Otherwise the change-device dialog opens.
                        if (ASIService.serviceConnectStateLiveData.lastPostValue == true) {
                            dismissAutoReconnectDialog()
                        } else {
                            changeAirDeviceDialog(true)
                        }
                    },
                    { it.printStackTrace() }
                )
        )
    }

    //未连接弹窗隐藏处理
    fun dismissAutoReconnectDialog() {
        if (autoReconnectDialog == null) return
        autoReconnectDialog?.dismiss()
    }

    fun setTypeCConnectDialog(typeCConnectDialog: CustomDialog?) {
        this.typeCConnectDialog = typeCConnectDialog
    }

    fun getTypeCConnectDialog(): CustomDialog? {
        return typeCConnectDialog
    }

    //Type-C连接弹窗
    internal fun showTypeCConnectDialog(msg: String) {
        if (isFinishing) return
        if (typeCConnectDialog != null && typeCConnectDialog?.isShowing == true) return

        val builder = CustomDialog.Builder(this).also {
            typeCConnectDialog = it.cancelTouchout(false)
                .view(R.layout.c_dialog_loading_common)
                .widthDimenRes(R.dimen.b_dp_240)
                .style(com.ixvivio.asiair.R.style.CustomDialog)
                .build()
        }
        val tvMessage = builder.getCustomView().findViewById<TextView>(R.id.tv_message)
        tvMessage.text = msg
        typeCConnectDialog?.show()
    }

    //Type-C连接弹窗隐藏
    fun dismissTypeCConnectDialog() {
        if (typeCConnectDialog == null) return
        typeCConnectDialog?.dismiss()
    }

    //重连成功弹窗
    fun setReconnectSuccessDialorg(reconnectSuccessDialorg: CustomDialog?) {
        this.reconnectSuccessDialorg = reconnectSuccessDialorg
    }

    fun getReconnectSuccessDialorg(): CustomDialog? {
        return reconnectSuccessDialorg
    }

    private fun showReconnectSuccessDialog() {
        if (isFinishing) return
        if (reconnectSuccessDialorg?.isShowing == true) return

        val builder = CustomDialog.Builder(this).also {
            reconnectSuccessDialorg = it.cancelTouchout(false)
                .view(R.layout.c_dialog_loading_common)
                .widthDimenRes(R.dimen.b_dp_240)
                .style(com.ixvivio.asiair.R.style.CustomDialog)
                .build()
        }
        val tvMessage = builder.getCustomView().findViewById<TextView>(R.id.tv_message)
        tvMessage.text = getString(R.string.prompt_asiair_connect_success)
        reconnectSuccessDialorg?.show()

        // The success dialog dismisses itself after 1 s.
        compositeDisposable.add(
            Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { dismissReconnectSuccessDialog() },
                    { it.printStackTrace() }
                )
        )
    }

    //重连成功弹窗隐藏
    fun dismissReconnectSuccessDialog() {
        if (reconnectSuccessDialorg != null) {
            reconnectSuccessDialorg?.dismiss()
        }
    }

    fun showDeviceChangeDialog(title: String, msg: String) {
        // Nothing is shown unless both title and msg are non-empty.
        if (title != "" && msg != "") {
            DialogUtils.getInstance()?.showSingleBtnDialog(
                "showDeviceChangeDialog",
                this,
                title,
                msg
            )
        }
    }

    fun askForDeviceChangeDialog(
        title: String,
        content: String,
        device: String
    ) {
        var changeType: String = ""
        // Only these two labels map to a storage type. Any other label leaves changeType empty.
        if (device == "USB mass storage") {
            changeType = StorageConfigBean.STORAGE_U_DISK
        }
        if (device == "SD Card") {
            changeType = StorageConfigBean.STORAGE_SD_CARD
        }
        DialogUtils.getInstance()?.showTwoBtnDialog(
            "showDeviceChangeDialog",
            this,
            title,
            content,
            getString(R.string.no_bu),
            getString(R.string.switch_btn),
            confirm = {
                setImageSavePath(changeType)
            }
        )
    }

    //关闭station 弹窗
    private fun closeStationWarningDialog() {
        if (isFinishing) return


        val curAirIp = MacAddressUtils.getCurrentAirIp("判断@closeStationWarningDialog()")
        val curStationState = ASIService.getStationState().lastPostValue as ResStationState?
        val server = curStationState?.server
        var isSameWifiAir = false
        // It only counts as the same Wi-Fi when the station reports server mode and its IP equals
        // the current AIR IP. Only then does the user confirm, and the connection is closed with a
        // reconnect. Otherwise the station closes without a prompt.
        if (server == true) {
            isSameWifiAir = curAirIp == curStationState?.getIp()
        }

        if (isSameWifiAir) {
            DialogUtils.getInstance()?.showTwoBtnDialog(
                dialogTag = "closeStationDialog",
                activity = this,
                title = getString(R.string.close_station_mode),
                content = getString(R.string.close_station_mode_warning),
                btnLeftText = getString(R.string.common_cancel),
                btnRightText = getString(R.string.common_off),
                confirm = {
                    LogUtil.f("QRT__", "AIR重连 ======= 桥接页面，关闭STA-2")
                    closeStation(true)
                }
            )
        } else {
            LogUtil.f("QRT__", "AIR重连 ======= 桥接页面，关闭STA-1")
            closeStation(false)
        }
    }

    //关闭station
    private fun closeStation(isReconnect: Boolean) {
        switchWifiBridgeOnOff.isChecked = false
        StationManager.getInstance().stopAirWifiList()
        StationManager.getInstance().closeStation(mBinder)
        // Posts a fresh state with server false, so observers see the station as off at once.
        ASIService.getStationState().postValue(ResStationState().apply { setServer(false) })
        if (isReconnect) {
            //1秒后重连AIR
            val obs = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe({
                    LogUtil.f("QRT__", "AIR重连 ======= closeStation")
                    mBinder?.reconnect()
                }, { throwable ->
                    throwable.printStackTrace()
                })
        }
        rlWifiBridgeOff.visibility = View.VISIBLE //显示STA关闭的UI
        rlWifiBridgeOn.visibility = View.GONE //不显示STA打开的UI
        lvWifiBridgeAllNetList.visibility = View.GONE
        rlWifiConnectedStatus.visibility = View.GONE
    }

    //连接网络弹窗
    fun getConnectDialog(): CustomDialog? {
        return connectDialog
    }

    fun setConnectDialog(value: CustomDialog?) {
        connectDialog = value
    }

    private fun connectNetworkDialog(position: Int, warning: Boolean) {
        if (isFinishing) return

        // position must be a valid index. The elvis only covers a null element, and an
        // out-of-range position throws.
        val curInfo = stationWifiList[position] ?: return

        // 若旧的connectDialog存在，则先销毁
        if (connectDialog != null) {
            connectDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this).also {
            it.cancelTouchout(false)
                .view(R.layout.c_dialog_with_input_pwd)
                .style(com.ixvivio.asiair.R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    // Cancelling clears the connecting flag and re-posts the network list so its
                    // observers refresh.
                    isConnectingNet = false
                    ASIService.getStationNetworkList().rePostValue()
                    connectDialog?.dismiss()
                }
        }

        val customView = builder.getCustomView()
        val title = customView.findViewById<TextView>(R.id.tv_title)
        title.text = stationWifiList[position]?.ssid ?: ""

        val password = customView.findViewById<EditText>(R.id.edt_password)
        val tvWarning = customView.findViewById<TextView>(R.id.tv_warning_info)
        if (warning) {
            tvWarning.setText(getString(R.string.connect_failed_and_try_again))
        }

        val passwordVisibility = customView.findViewById<ToggleButton>(R.id.tb_password_visiblity)
        // Checked shows the password as plain text. Unchecked masks it again.
        passwordVisibility.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                password.transformationMethod = PasswordTransformationMethod.getInstance()
            }

        }

        builder.addViewOnclick(R.id.btn_confirm) {
            val string = password.text.toString()
            // Passwords shorter than 8 characters are rejected here and never sent to the station.
            if (string.length < 8) {
                tvWarning?.text = getString(R.string.password_less_than_8_digits)
            } else {
                StationManager.getInstance()
                    .setOneNetwork(mBinder, stationWifiList.getOrNull(position)?.ssid ?: "", string)

                // Saves the row's hint state, then shows -1 while connecting. It is put back on a
                // match, on error, or when polling ends with the SSIDs equal.
                val hintState = stationWifiList.getOrNull(position)?.hintState
                stationWifiList.getOrNull(position)?.hintState = -1
                wifiInfoAdapter.notifyDataSetChanged()
                LogUtil.d(TAG, "====" + (stationWifiList.getOrNull(position)?.ssid ?: "") + " pos:" + position);
                for (item in stationWifiList) {
                    LogUtil.d(TAG, "----> ${item.ssid}:${item.hintState} - $item")
                }
                // Runs on RxJava's computation scheduler with no observeOn. It sets
                // isConnectingNet every second for 20 ticks, about 20 s, unless it is disposed
                // when the SSID matches.
                val disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .take(20)
                    .subscribe(
                        { t: Long ->
                            isConnectingNet = true
                        },
                        {
                            it.printStackTrace()
                        }
                    )

                // 每2秒检查一次station是否已连接到所选网络，结束时仍未连接则重新弹出输入框
                var s: Disposable? = null
                // Polls every 2 s, 10 times, so about 20 s in all. The first subscribe callback
                // matches the station SSID to the chosen network and stops both timers early. The
                // error callback restores the hint. The completion callback re-opens this dialog
                // with the warning text if the SSIDs still differ.
                s = Observable.interval(2, TimeUnit.SECONDS)
                    .take(10)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { t: Long ->
                            val resStationState =
                                ASIService.getStationState().lastPostValue as ResStationState?
                            if (resStationState?.getSsid() == stationWifiList.getOrNull(position)?.getSsid()) {
                                disposable.dispose()
                                s?.dispose()
                                stationWifiList.getOrNull(position)?.hintState = hintState
                                wifiInfoAdapter.notifyDataSetChanged()
                                isConnectingNet = false
                            }
                        },
                        {
                            stationWifiList.getOrNull(position)?.hintState = hintState
                            wifiInfoAdapter.notifyDataSetChanged()
                            isConnectingNet = false
                        },
                        {
                            val resStationState =
                                ASIService.getStationState().lastPostValue as ResStationState?
                            val air: String? = resStationState?.getSsid();
                            val station: String? = stationWifiList.getOrNull(position)?.getSsid();
                            if (air != station) {
                                connectNetworkDialog(position, true)
                            } else {
                                stationWifiList.getOrNull(position)?.hintState = hintState
                                wifiInfoAdapter.notifyDataSetChanged()
                                isConnectingNet = false
                            }

                        },
                        {
                            s = it
                        }
                    )

                // The input dialog closes as soon as the request is sent. Polling runs on without
                // it.
                connectDialog?.dismiss()
            }


        }
        // Built only after both button handlers are added to the builder.
        connectDialog = builder.build()
        connectDialog?.show()
    }
}
