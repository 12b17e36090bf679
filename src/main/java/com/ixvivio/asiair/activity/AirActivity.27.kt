package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.StationWifiInfo
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.WifiListAdapter
import com.ixvivio.asiair.view.widget.DialogUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private var is5g = false
    lateinit var stationWifiList: List<StationWifiInfo>

    lateinit var wifiInfoAdapter: WifiListAdapter

    private var mBinder: ASIService.AirBinder? = null

    /**
     * Written from request callbacks and the delayed check, so writes must be visible across
     * threads.
     */
    @Volatile
    var isConnectingNet = false

    private fun initWiFiSettingView() {
        with(this) {
            llWifiState.setOnClickListener {
                rlWifiNetwork.performClick()
            }

            rlWifiNetwork.setOnClickListener {
                mainNetworkLayout.visibility = View.VISIBLE
            }
            mainNetworkLayoutBackIv.setOnClickListener {
                mainNetworkLayout.visibility = View.GONE
            }

            ivWifiFrequencyTip.setOnClickListener {
                showPopTip(ivWifiFrequencyTip, getString(R.string.asiair_wifi_band_tip))
            }
            radioGroupChangeWifi.setOnCheckedChangeListener { group, checkedId ->
                val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
                // Only user taps pass this check; programmatic isChecked changes leave the button
                // unpressed, so the resets below do not re-enter this handler. A null button (no
                // checked id) also counts as a user change.
                val isChangedByMySelf = checkedRadioButton == null ||
                        checkedRadioButton.isPressed
                if (!isChangedByMySelf) return@setOnCheckedChangeListener
                when (checkedId) {
                    R.id.radio_btn_2_4_G -> {
                        if (is5g) {
                            // Without a binder the band cannot be switched, so the selection and
                            // icon go back to 5G.
                            if (mBinder == null) {
                                radioBtn24G.isChecked = false
                                radioBtn5G.isChecked = true
                                ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_5)
                                return@setOnCheckedChangeListener
                            }
                            showWifiChangeDialog(
                                title = getString(R.string.sure_to_switch_24G),
                                content = getString(R.string.prompt_sure_change_channel_to_2_4_G)
                            )
                        }

                    }
                    R.id.radio_btn_5_G -> {
                        if (!is5g) {
                            // Without a binder the selection and icon go back to 2.4G.
                            if (mBinder == null) {
                                radioBtn24G.isChecked = true
                                radioBtn5G.isChecked = false
                                ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_2_4)
                                return@setOnCheckedChangeListener
                            }
                            // If this phone cannot use 5G, the selection reverts to 2.4G and only
                            // a tip is shown.
                            if (!MacAddressUtils.is5GSupported(this)) {
                                radioBtn24G.isChecked = true
                                radioBtn5G.isChecked = false
                                ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_2_4)
                                showTipDialog(
                                    getString(R.string.support_5g_title),
                                    getString(R.string.support_5g_content)
                                )
                            } else {
                                // A null last value counts as false; it only decides which prompt
                                // text the dialog shows.
                                var is5G = ASIService.support5GStation.lastPostValue ?: false
                                val title = getString(R.string.sure_to_switch_5G)
                                val content = if (is5G) {
                                    getString(R.string.prompt_sure_change_channel_to_2_4_G)
                                } else {
                                    getString(R.string.prompt_sure_change_channel_to_5G)
                                }
                                showWifiChangeDialog(title, content)
                            }
                        }
                    }
                }
            }
            changeWifiBtn.setOnClickListener {
                this@AirActivity.changeWifiBtn.visibility = View.GONE
                changeWifiCancelBtn.visibility = View.VISIBLE
                changeWifiDoneBtn.visibility = View.VISIBLE
                wifiNameEdt.visibility = View.VISIBLE
                wifiPwdEdt.visibility = View.VISIBLE

                val wifiName = ASIService.currentSsid.lastPostValue ?: ""
                val wifiSsid = ASIService.currentSsidPwd.lastPostValue ?: ""
                wifiNameEdt.setText(wifiName)
                wifiPwdEdt.setText(wifiSsid)
            }
            changeWifiCancelBtn.setOnClickListener {
                this@AirActivity.changeWifiBtn.visibility = View.VISIBLE
                changeWifiCancelBtn.visibility = View.GONE
                changeWifiDoneBtn.visibility = View.GONE
                wifiNameEdt.visibility = View.GONE
                wifiPwdEdt.visibility = View.GONE
                KeyboardUtils.hideSoftInput(this)
            }
            changeWifiDoneBtn.setOnClickListener {
                val oldWifiName = ASIService.currentSsid.lastPostValue ?: ""
                val oldWifiSsid = ASIService.currentSsidPwd.lastPostValue ?: ""
                // Both inputs are trimmed, so spaces at either end never reach the device.
                var wifiName = wifiNameEdt.text.toString().trim()
                val wifiPwd = wifiPwdEdt.text.toString().trim()
                if (TextUtils.isEmpty(wifiName)) {
                    ToastUtil.showToast(getString(R.string.new_wifi_name_is_valid_range))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(wifiPwd)) {
                    ToastUtil.showToast(getString(R.string.please_enter_password))
                    return@setOnClickListener
                }
                // The password must be 8 to 32 characters after trimming, both ends inclusive.
                if (wifiPwd.length < 8 || wifiPwd.length > 32) {
                    ToastUtil.showToast(
                        getString(
                            R.string.toast_common_input_length_limit_with_key,
                            getString(R.string.common_password), "8", "32"
                        )
                    )
                    return@setOnClickListener
                }
                // If neither name nor password changed, edit mode just closes and no command is
                // sent.
                if (wifiName == oldWifiName && wifiPwd == oldWifiSsid) {
                    changeWifiCancelBtn.performClick()
                    return@setOnClickListener
                }
                // The name is shortened only after the unchanged check, with the same limiter the
                // text watcher applies.
                wifiName = Utils.getLimitInput(wifiName)
                // Closing edit mode first hides the fields and keyboard before the request goes
                // out.
                changeWifiCancelBtn.performClick()
                // With a null binder the safe call skips its arguments too, so no callback, 15 s
                // timer or connecting flag is created. The callback receives the new name and
                // password.
                mBinder?.sendGuiderCmd(WifiSettingCallBack(this, wifiName, wifiPwd), "pi_set_ap", wifiName, wifiPwd)
                KeyboardUtils.hideSoftInput(this)
            }

            wifiNameEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // This warns when the text is already over 20 by Utils.getStringNumber, before
                    // the edit is applied.
                    if (Utils.getStringNumber(wifiNameEdt.text.toString()) > 20) {
                        ToastUtil.showToast(getString(R.string.new_wifi_name_is_valid_range))
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val string = s.toString()
                    if (Utils.getStringNumber(string) > 20) {
                        // Replacing the text re-runs this watcher with the shortened value; the
                        // cursor then moves to the end, and a failure there is only logged.
                        wifiNameEdt.setText(Utils.getLimitInput(string))
                        wifiNameEdt.requestFocus()
                        try {
                            wifiNameEdt.setSelection(wifiNameEdt.text?.length ?: 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            //设备温度异常监听
            ASIService.isOverTemp.observe(this@AirActivity, Observer {
                // Null values are ignored, leaving the alert as it was.
                it?.let { overTemp ->
                    //内部温度是否异常
                    if (overTemp) { //是
                        imgAlertCpuTempHot.visibility = View.VISIBLE
                        tvCpuTempInPanel.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                    } else {
                        imgAlertCpuTempHot.visibility = View.GONE
                        tvCpuTempInPanel.setTextColor(ColorUtils.getColor(R.color.color_text_setting_item_name))
                    }
                }
            })
            //电压异常监听
            ASIService.isUnderVolt.observe(this@AirActivity, Observer {
                it?.let { underVolt ->
                    //电压是否过低
                    if (underVolt) { //是
                        imgAlertLowVoltage.visibility = View.VISIBLE
                        tvInputVInPanel.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                    } else {
                        imgAlertLowVoltage.visibility = View.GONE
                        tvInputVInPanel.setTextColor(ColorUtils.getColor(R.color.color_text_setting_item_name))
                    }
                }
            })
            //电流异常监听
            ASIService.isOverCurrent.observe(this@AirActivity, Observer {
                it?.let { it1 ->
                    //电流是否过高
                    if (it1) { //是
                        imgAlertOverload.visibility = View.VISIBLE
                        tvInputAInPanel.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                    } else {
                        imgAlertOverload.visibility = View.GONE
                        tvInputAInPanel.setTextColor(ColorUtils.getColor(R.color.color_text_setting_item_name))
                    }
                }
            })
            //当前电源监听
            ASIService.isOnly5V.observe(this@AirActivity, Observer {
                it?.let { isOnly5v ->
                    //是否只有5V供电
                    if (isOnly5v) { //是
                        imgAlert5VPower.visibility = View.VISIBLE
                        mBinder?.getMainCameraState()
                        mBinder?.refreshGuiderAndMount(forceRefresh = true, sendReport = false)
                        // The tag must match the one closed below, so leaving 5V-only mode
                        // dismisses this same dialog.
                        DialogUtils.getInstance()?.showSingleBtnDialog(
                            "alert_power_changed_title",
                            this@AirActivity,
                            getString(R.string.alert_power_changed_title),
                            getString(R.string.alert_power_changed_content)
                        )
                    } else {
                        imgAlert5VPower.visibility = View.GONE
                        DialogUtils.getInstance()?.closeDialogByTag("alert_power_changed_title")
                    }
                }
            })
        }
    }


    /*
     * Wi-Fi 连接设置回调
     */
    class WifiSettingCallBack(activity: AirActivity, private val mOldSsid: String, private val mOldPwd: String) :
        RequestCallBack {

        /**
         * A weak reference keeps the pending request and 15 s check from holding the activity;
         * every use tolerates null.
         */
        val mActivity = WeakReference(activity)
        /**
         * Stays true until onSuccess or onTimeout runs; the delayed check reports a connection
         * timeout only while it is still true.
         */
        private var timeoutFlag = true

        init {
            activity.isConnectingNet = true
            // The check fires 15000 ms after the request is created, whatever the outcome.
            activity.mHandler.postDelayed(CheckRunnable(), 15000)
        }

        override fun onSuccess(index: Int, jsonObject: JSONObject?) {
            // Replies are matched by the activity's hashCode; once the activity is gone, the index
            // is compared with 0.
            if (index == mActivity.get()?.hashCode() ?: 0) {
                timeoutFlag = false
                mActivity.get()?.apply {
                    isConnectingNet = false
                    val count = ASIService.currentConnectErrorCount.value ?: 0
                    // Only code 0 is handled. getInt throws if "code" is absent.
                    if (jsonObject?.getInt("code") == 0) {
                        if (ASIService.currentNetState.value == NetState.ERROR_CONNECT.id) {
                            // The incorrect-password toast appears only after at least 2 connect
                            // errors.
                            if (count >= 2) {
                                ToastUtil.showToast(mActivity.get()?.getString(R.string.password_is_incorrect))
                            }
                            // On a connect error, the name and password this callback received are
                            // posted as the current values.
                            mOldSsid.apply { ASIService.currentSsid.postValue(this) }
                            mOldPwd.apply { ASIService.currentSsidPwd.postValue(this) }
                        } else ToastUtil.showToast(mActivity.get()?.getString(R.string.success))
                    }
                }
            }
        }

        /**
         * Nothing happens here, so timeoutFlag stays true and the 15 s check reports a connection
         * timeout.
         */
        override fun onFailed(code: Int, msg: String?) {

        }

        override fun onTimeout(index: Int) {
            if (index == mActivity.get()?.hashCode() ?: 0) {
                timeoutFlag = false
                ToastUtil.showToast(mActivity.get()?.getString(R.string.request_timeout))
            }
        }

        inner class CheckRunnable : Runnable {
            override fun run() {
                if (timeoutFlag) {
                    ToastUtil.showToast(mActivity.get()?.getString(R.string.connection_timeout))
                }
                // The connecting flag is always cleared here, even after a reply already cleared
                // it.
                mActivity.get()?.isConnectingNet = false
            }
        }
    }
}
