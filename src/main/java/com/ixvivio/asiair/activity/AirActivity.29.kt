package com.ixvivio.asiair.activity

import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.entity.ReqSetEth0
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView
import com.ixvivio.asiair.view.pop.KeypadIpPopupView
import com.ixvivio.asiair.view.widget.DialogUtils

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {



    /**
     * Volatile because the observer on the main thread may read a value written from another
     * thread.
     */
    @Volatile
    var isLoadingEth0 = false

    var mBinder : ASIService.AirBinder?=null



    private fun initDeviceLockSettingView(){
        rlDeviceLockSetting.setOnClickListener {
            deviceLockSettingLayout.visibility = View.VISIBLE
        }
        deviceLockSettingLayoutBackIv.setOnClickListener {
            deviceLockSettingLayout.visibility = View.GONE
        }
        switchDeviceLock.setOnClickListener {
            // The switch is set to the value just sent. The deviceLock observer later overwrites
            // it with what the service reports.
            val targetStatus = !switchDeviceLock.isChecked
            val jsonObject = JsonObject()
            jsonObject.addProperty("connect_lock", targetStatus)
            mBinder?.setPersonalSetting(jsonObject)
            switchDeviceLock.isChecked = targetStatus
        }
        deviceLockPwdTv.setOnClickListener {
            // The lock password is limited to 6 characters.
            val deviceLockKeypadPopup = KeypadIntTextUnitViewPopupView(
                    this@AirActivity,
                    deviceLockPwdTv,
                    getString(R.string.asiair_device_lock_password),
                    maxLength = 6
            )
            deviceLockKeypadPopup.setCallback(DeviceLockPwdKeypadCallback(this))
            DialogUtils.getInstance()?.showCustomDialog("device_lock_pwd_tv", this, deviceLockKeypadPopup)
        }
        ASIService.deviceLock.observe(this) {
            switchDeviceLock.isChecked = it == true
        }
        ASIService.deviceLockPwd.observe(this) {
            // A null password keeps whatever text is already shown.
            if (it==null) return@observe
            deviceLockPwdTv.text = it
        }
    }

    private fun initPersionalSettingView(){

        rlPersonalSetting.setOnClickListener {
            mainPersonalSettingLayout.visibility = View.VISIBLE
        }
        mainPersonalSettingLayoutBackIv.setOnClickListener {
            mainPersonalSettingLayout.visibility = View.GONE
        }
        rgTempSetting.setOnCheckedChangeListener { group, checkedId ->
            val findViewById = group.findViewById<RadioButton>(checkedId)
            //说明并非点击设置的，而是系统自动回显
            if (findViewById != null && !findViewById.isPressed) {
                return@setOnCheckedChangeListener
            }
            if (checkedId == R.id.radio_btn_temp_c) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("temp_unit", "C")
                mBinder?.setPersonalSetting(jsonObject)
                ASIService.personalSettingTemp.postValue("C")
            } else if (checkedId == R.id.radio_btn_temp_f) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("temp_unit", "F")
                mBinder?.setPersonalSetting(jsonObject)
                ASIService.personalSettingTemp.postValue("F")
            }
        }
        ASIService.personalSettingTemp.observe(this){
            // A null value clears the selection and then matches neither unit, so the unit labels
            // keep their last state.
            if (it == null) {
                rgTempSetting.clearCheck()
            }
            if (it=="C"){
                rgTempSetting.check(R.id.radio_btn_temp_c)
            }else if(it=="F"){
                rgTempSetting.check(R.id.radio_btn_temp_f)
            }
            if (it=="C"){
                mainCoolerTargetTempTv.setUnit("℃")
                afTemperature2.text = "1 ℃"
                afTemperature5.text = "2 ℃"
                afTemperature8.text = "5 ℃"
                mainCoolerSegmentRadioLow.text = "-20 ℃"
                mainCoolerSegmentRadioMiddle.text = "-10 ℃"
                mainCoolerSegmentRadioHigh.text = "0 ℃"
                tvAutoAfTempKey.text = getString(R.string.af_auto_run_condition_temperature)
                tvAutoAfConfigFooter.text = getString(R.string.af_auto_run_condition_attention)
               ASIService.focuserTemp.rePostValue()
            }else if (it=="F"){
                mainCoolerTargetTempTv.setUnit("℉")
                // These are temperature steps, not readings, so they only scale by 1.8: 1 ℃ is 1.8
                // ℉, 2 ℃ is 3.6 ℉ and 5 ℃ is 9.0 ℉.
                afTemperature2.text = "1.8 ℉"
                afTemperature5.text = "3.6 ℉"
                afTemperature8.text = "9.0 ℉"
                // Preset targets are absolute values, so they go through Utils.transTempC2F
                // instead of being scaled like the steps above. toInt() drops the fraction toward
                // zero.
                mainCoolerSegmentRadioLow.text = Utils.transTempC2F(-20f).toInt().toString()+" ℉"
                mainCoolerSegmentRadioMiddle.text = Utils.transTempC2F(-10F).toInt().toString()+" ℉"
                mainCoolerSegmentRadioHigh.text = Utils.transTempC2F(0F).toInt().toString()+" ℉"
                val string = getString(R.string.af_auto_run_condition_temperature)
                // The string resources are written in ℃, so Fahrenheit mode swaps the symbol in
                // the text.
                tvAutoAfTempKey.text = string.replace("℃", "℉")
                val string2 = getString(R.string.af_auto_run_condition_attention)
                tvAutoAfConfigFooter.text = string2.replace("℃", "℉")
                ASIService.focuserTemp.rePostValue()
            }

            // Rebuild the cooler target control from the last camera control list so it picks up
            // the new unit.
            val list = ASIService.mainCameraControlList.lastPostValue
            if (list != null) {
                for (i in list){
                    if (i.name == "TargetTemp"){
                        initMainCamCoolorTemp(i)
                    }
                }
            }
            // Repost the cached readings so their observers redraw them in the new unit.
            ASIService.cpuTemp.rePostValue()
            ASIService.focuserTemp.rePostValue()
            ASIService.mainCameraTemp.rePostValue()
            ASIService.mainCameraCoolerTargetTemp.rePostValue()

        }



        rgSoundSetting.setOnCheckedChangeListener { group, checkedId ->
            val findViewById = group.findViewById<RadioButton>(checkedId)
            //说明并非点击设置的，而是系统自动回显
            if (findViewById != null && !findViewById.isPressed) {
                return@setOnCheckedChangeListener
            }
            if (checkedId == R.id.radio_btn_sound_off) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("beep_volume", "close")
                mBinder?.setPersonalSetting(jsonObject)
            } else if (checkedId == R.id.radio_btn_sound_backyard) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("beep_volume", "backyard")
                mBinder?.setPersonalSetting(jsonObject)
            } else if (checkedId == R.id.radio_sound_field) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("beep_volume", "field")
                mBinder?.setPersonalSetting(jsonObject)
            }
        }
        ASIService.personalSettingSound.observe(this){
            // A null or unknown volume leaves the current selection as it is.
            if (it == null)  return@observe
            when(it){
                "close" ->{
                    rgSoundSetting.check(R.id.radio_btn_sound_off)
                }
                "backyard" ->{
                    rgSoundSetting.check(R.id.radio_btn_sound_backyard)
                }
                "field" ->{
                    rgSoundSetting.check(R.id.radio_sound_field)
                }
            }


        }

    }

    private fun initEth0SettingView() {
        rlWiredEthernet.setOnClickListener {
            // Repost the cached state so the page fills at once, while getEth0State asks the
            // device for a fresh one.
            ASIService.currentEtheState.rePostValue()
            StationManager.getInstance().getEth0State(mBinder)
            mainWiredEthernetConnectedLayout.visibility = View.VISIBLE
        }
        mainWiredEthernetConnectedLayoutBackIv.setOnClickListener {
            StationManager.getInstance().getEth0State(mBinder)
            mainWiredEthernetConnectedLayout.visibility = View.GONE
        }
        rlWiredEthernetDetailInfoIp.setOnClickListener {
            Utils.copy2Clipboard(this@AirActivity, wiredEthernetDetailInfoIp.text.toString())
            ToastUtil.showToast(R.string.toast_asiair_wired_ethernet_ip_copied)
        }
        rgEth0Setting.setOnCheckedChangeListener { group, checkedId ->
            val findViewById = group.findViewById<RadioButton>(checkedId)
            //说明并非点击设置的，而是系统自动回显
            if (findViewById != null && !findViewById.isPressed) {
                return@setOnCheckedChangeListener
            }
            val lastState = ASIService.currentEtheState.lastPostValue
            // Automatic sends dhcp=true right away. Manual only shows the IP editor, and nothing
            // is sent until an address is submitted.
            if (checkedId == R.id.radio_btn_eth0_automatic) {
                markWiredEthernetEnable(false, lastState?.ip?:"")
                val reqSetEth0 = ReqSetEth0()
                reqSetEth0.dhcp = true
                wifiSettingProgress.visibility = View.VISIBLE
                mBinder?.sendMainCmd(
                        Eth0StateCallBack(this@AirActivity),
                        "pi_set_eth0", reqSetEth0
                )

            } else if (checkedId == R.id.radio_btn_eth0_manual) {
                markWiredEthernetEnable(true, lastState?.staticIp?:"")
            }
        }

        initIpInputView(wiredEthernetDetailInfoIpEdt,getString(R.string.common_ip_address),object :KeypadIpPopupView.KeypadCallback{
            override fun onSubmitValue(mIP: String) {
                // An empty or malformed address is rejected before the fields or the device are
                // touched.
                if (mIP.isEmpty() || !MacAddressUtils.isIp(mIP)) {
                    ToastUtil.showToast(R.string.eth0_ip_invalid)
                    return
                }
                // Both fields show the new address before the device replies.
                wiredEthernetDetailInfoIp.text = mIP
                wiredEthernetDetailInfoIpEdt.text = mIP
                val req = ReqSetEth0()
                req.dhcp = false
                req.ip = mIP
                wifiSettingProgress.visibility = View.VISIBLE
                mBinder?.sendMainCmd(
                        Eth0SubmitCallBack(this@AirActivity, mIP),
                        "pi_set_eth0", req
                )
            }
        })


        val lastState = ASIService.currentEtheState.lastPostValue
        // This first render, before any update arrives, treats a missing state, an empty IP or a
        // cableConnected that is not true (null included) as not connected.
        if (lastState == null || lastState.ip == "" || lastState.cableConnected != true) {
            tvWiredEthernetStatus.text = getString(R.string.state_not_connected)
            llWiredEthernet.visibility = View.GONE
        } else {
            tvWiredEthernetStatus.text = lastState.ip?:""
            llWiredEthernet.visibility = View.VISIBLE
        }

        ASIService.currentEtheState.observe(this) { state ->
            if (isLoadingEth0) {
                return@observe
            }
            if (state == null) {
                tvWiredEthernetStatus.text = getString(R.string.state_not_connected)
                llWiredEthernet.visibility = View.GONE
                wiredEthernetDetailInfoIp.text = ""
                wiredEthernetDetailInfoIpEdt.text = ""
                wiredEthernetDetailInfoSubnetMask.text = ""
                wiredEthernetDetailInfoGateway.text = ""
                return@observe
            }
            // Here only an explicit false for cableConnected or an empty IP counts as
            // disconnected. A null cableConnected with an IP still shows as connected.
            if ((state.cableConnected != null && !state.cableConnected) || TextUtils.isEmpty(state.ip)) {
                tvWiredEthernetStatus.text = getString(R.string.state_not_connected)
                llWiredEthernet.visibility = View.GONE
                return@observe
            }
            llWiredEthernet.visibility = View.VISIBLE
            tvWiredEthernetStatus.text = state.ip
            wiredEthernetDetailInfoIp.text = state.ip
            wiredEthernetDetailInfoIpEdt.text = state.ip
            wiredEthernetDetailInfoSubnetMask.text = state.netmask
            wiredEthernetDetailInfoGateway.text = state.gateway
            // A missing dhcp flag is shown as automatic.
            if (state.dhcp == null || state.dhcp) {
                markWiredEthernetEnable(false, state.ip)
            } else {
                markWiredEthernetEnable(true, state.staticIp)
            }
        }
    }

    private fun getNetworkEnv(): String {
        val env: String
        // With Wi-Fi off, the device IP is not looked up at all.
        if (NetworkUtils.getWifiEnabled()) {
            val currentAirIp = MacAddressUtils.getCurrentAirIp("获取网络类型@IssueReport")
            // 10.0.0.1 means the phone is connected directly to the device's access point
            env = if (currentAirIp == "10.0.0.1") "AP直连" else "无线网"
        } else {
            env = "Wifi关闭"
        }
        return env
    }

    private fun markWiredEthernetEnable(enable: Boolean, ip: String) {
        // Posted to the UI thread so network callbacks can call this. The check() here is not a
        // press, so the isPressed guard in rgEth0Setting sends nothing.
        ThreadUtils.runOnUiThread {
            if (enable) {
                wiredEthernetDetailInfoIpEdt.visibility = View.VISIBLE
                rgEth0Setting.check(R.id.radio_btn_eth0_manual)
            } else {
                wiredEthernetDetailInfoIpEdt.visibility = View.GONE
                rgEth0Setting.check(R.id.radio_btn_eth0_automatic)
            }
        }

    }

}
