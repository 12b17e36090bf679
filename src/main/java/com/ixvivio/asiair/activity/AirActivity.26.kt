package com.ixvivio.asiair.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.VibrateUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.AirDeviceAdapter
import com.ixvivio.asiair.view.slide_toggle_view.SlideToggleView
import com.drabenix.baselibrary.widget.CustomDialog

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private val TAG = AirActivity::class.java.simpleName

    var mBinder: ASIService.AirBinder? = null
    var eth0Flag = 0

    @Volatile
    private var serviceConnectState: Boolean? = null

    private var needReConnect = false

    private var changeAirDeviceDialog: CustomDialog? = null
    private var changeAirDeviceDialogTextView: TextView? = null
    private var airDeviceAdapter: AirDeviceAdapter? = null

    //切换设备弹窗状态
    private var changeDeviceDialogState = false

    private fun initAirSettingView() {
        getIvChangeDevice().setOnClickListener {
            this.changeAirDeviceDialog(false)
        }
        getWifiSettingTitle().setOnLongClickListener {
            //长按显示设备名称
            getWifiSettingTitle().text = getAirName()
            true
        }
        getTvSerial().setOnLongClickListener {
            // Nothing is copied until a guid has been posted.
            val sn = ASIService.getGuid().lastPostValue
            if (sn != null) {
                Utils.copy2Clipboard(this, sn)
                ToastUtil.showToast(R.string.tip_copy_success)
            }
            true
        }
        getSlideRestart().setSlideToggleListener(object : SlideToggleView.SlideToggleListener {
            override fun onSlideOpen(toggleView: SlideToggleView) {
                VibrateUtils.vibrate(100)
                // Cleared before the command so the expected disconnect is not treated as a lost
                // connection.
                this@AirActivity.setNeedReConnect(false)
                mBinder?.restartAir()
                this@AirActivity.showPoweroffTimerDialog(true)
            }

            override fun onBlockPositionChanged(
                toggleView: SlideToggleView,
                leftBlockEdge: Int,
                rightBlockEdge: Int,
                slideOffset: Int
            ) {
            }
        })
        getSlideShutdown().setSlideToggleListener(object : SlideToggleView.SlideToggleListener {
            override fun onSlideOpen(toggleView: SlideToggleView) {
                VibrateUtils.vibrate(100)
                this@AirActivity.setNeedReConnect(false)
                mBinder?.shutdownAir()
                this@AirActivity.showPoweroffTimerDialog(false)
            }

            override fun onBlockPositionChanged(
                toggleView: SlideToggleView,
                leftBlockEdge: Int,
                rightBlockEdge: Int,
                slideOffset: Int
            ) {
            }
        })
        getImgAlertOverload().setOnClickListener {
            ToastUtil.showToast(R.string.asiair_warning_current_overload_tip)
        }
        getImgAlertCpuTempHot().setOnClickListener {
            ToastUtil.showToast(R.string.asiair_warning_over_temp_tip)
        }
        getImgAlertLowVoltage().setOnClickListener {
            ToastUtil.showToast(R.string.asiair_warning_undervoltage_tip)
        }
        getImgAlert5VPower().setOnClickListener {
            ToastUtil.showToast(R.string.asiair_warning_connect_to_5v)
        }
        initWiFiSettingView()
        initWifiBridgeView()
        initEth0SettingView()
        initPersionalSettingView()
        initDeviceLockSettingView()
        initDcOutput()

        ASIService.getCurrentSsid().observe(this, Observer {
            // Null values are skipped, so the views keep their last text.
            if (it == null) return@Observer
            LogUtil.d(TAG, "------>$it")
            getWifiNameTv().text = it
            getTvWifiNetworkStatus().text = it
            getTvWifiNetworkStatusInPanel().text = it
        })

        ASIService.getCurrentSsidPwd().observe(this, Observer {
            if (it == null) return@Observer
            getWifiPwdTv().text = it
        })

        ASIService.getNetSpeedDown().observe(this, Observer {
            if (it == null) return@Observer
            getTvWifiCurrentNetSpeed().text = Utils.tranNetSpeed2Str(it)
        })

        ASIService.getServiceConnectStateLiveData().observe(this, Observer { newState ->
            if (newState == null) return@Observer
            // Only reacts while reconnecting is wanted; restart and shutdown clear the flag first,
            // so the drop they cause does not open the auto-reconnect dialog.
            if (!needReConnect) return@Observer

            LogUtil.d(TAG, "-----> serviceConnectStateLiveData: $newState")
            // eth0Flag 2 also closes the wired Ethernet panel, while 1 only hides the progress
            // bar; both reset to 0 so this happens once per change.
            if (newState && eth0Flag == 2) {
                getWifiSettingProgress().visibility = View.INVISIBLE
                getMainWiredEthernetConnectedLayoutBackIv().performClick()
                eth0Flag = 0
            }
            if (newState && eth0Flag == 1) {
                getWifiSettingProgress().visibility = View.INVISIBLE
                eth0Flag = 0
            }

            // Repeated states stop here, but the eth0Flag handling above still runs on every true.
            if (serviceConnectState == newState) return@Observer
            serviceConnectState = newState

            val dialog = this.changeAirDeviceDialog
            if (dialog != null && dialog.isShowing) {
                Utils.getWIFISSID()
                if (changeAirDeviceDialogTextView != null) {
                    //获取当前连接的WiFi信息后更新
                    changeAirDeviceDialogTextView!!.text =
                        ASIService.getCurrentConnectedWifi().lastPostValue ?: ""
                }
                // Copies the map values into a new list, so the swap never reorders the map
                // itself.
                val deviceList = ArrayList<AirDevice>(
                    ASIService.getAirDeviceMap().lastPostValue?.values ?: ArrayList()
                )
                // Finds the current device by guid; if several match, the last one wins.
                var index = -1
                for (i in deviceList.indices) {
                    if (ASIService.getGuid().lastPostValue == deviceList[i].guid) {
                        index = i
                    }
                }
                // Swaps the current device to the front, e.g. [A, B, C] with C current becomes [C,
                // B, A]; if it is already first the swap changes nothing.
                if (index > -1) {
                    val firstDevice = deviceList[0]
                    deviceList[0] = deviceList[index]
                    deviceList[index] = firstDevice
                }
                airDeviceAdapter?.refreshData(deviceList)
                airDeviceAdapter?.notifyDataSetChanged()
            }

            if (newState) {
                getAirInfo()
                this.dismissAutoReconnectDialog()
                /**连接成功后根据状态关闭切换设备弹窗*/
                if (changeDeviceDialogState) {
                    val dialog = this.changeAirDeviceDialog
                    if (dialog != null && dialog.isShowing){
                        dialog.dismiss()
                    }
                }
                this.showReconnectSuccessDialog()
            } else {
                showAutoReconnectDialog(getString(R.string.prompt_auto_reconnect))
            }
        })
    }
}
