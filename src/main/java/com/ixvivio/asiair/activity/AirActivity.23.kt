package com.ixvivio.asiair.activity

import android.view.View
import android.widget.RadioButton
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.widget.DialogUtils
import java.util.Timer
import java.util.TimerTask

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    var mBinder: ASIService.AirBinder? = null

    // 定义一个定时器
    private var currentFocusPosTimer: Timer? = null
    private var currentFocusPosTimerIsWorking = false

    private fun initAutoFocusSetting() {
        openAfLayout.setOnClickListener {
            afSettingLayout.visibility = View.VISIBLE
        }
        closeAfSetting.setOnClickListener {
            afSettingLayout.visibility = View.GONE
        }

        ivAfEafStepTip.setOnClickListener {
            showPopTip(ivAfEafStepTip, getString(R.string.focuser_af_step_size_tip))
        }
        afExpTimePicker.setOnClickListener {

            // Each bean's id is the exposure in seconds, so picking "5s" sends af_exp_sec = 5.
            val list = listOf(1, 2, 3, 5, 8, 10, 15, 20).map { i -> DropDownBean(i, "${i}s") }
            val expTimePicker = DropDownPickerView(this@AirActivity, list.toMutableList(), afExpTimePicker)
            expTimePicker.setCallback { _, bean ->
                afExpTimePicker.text = bean.title
                // The tag keeps the selected bean so the current choice can be read back from the
                // view.
                afExpTimePicker.tag = bean
                val params = JsonObject().apply {
                    addProperty("af_exp_sec", bean.id)
                }
                MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
            }
            DialogUtils.getInstance()
                ?.showPickerDialog(
                    "af_exp_time_picker",
                    this@AirActivity,
                    expTimePicker,
                    afExpTimePicker
                )
        }
        afTemperatureRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            // Programmatic check() calls from the settings observer below leave the button
            // unpressed, so they return here instead of echoing the received value back to the
            // device.
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            // These values must match the reverse mapping in the observer, or a sent setting will
            // not reselect its button when it comes back.
            val value = when (checkedId) {
                R.id.af_temperature_2 -> 1
                R.id.af_temperature_5 -> 2
                R.id.af_temperature_8 -> 5
                else -> 1
            }
            val params = JsonObject().apply {
                addProperty("af_temp_span", value)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        afTemperatureSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_temp_change_on", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
            // The interval choices are only shown while their switch is on, the same rule the
            // observer applies.
            afTemperatureRadio.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        afTimeIntervalRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val value = when (checkedId) {
                R.id.af_time_interval_1 -> 0.5F
                R.id.af_time_interval_2 -> 1F
                R.id.af_time_interval_3 -> 2F
                else -> 0.5F
            }
            val params = JsonObject().apply {
                addProperty("af_time_span_hour", value)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        afTimeIntervalSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_time_change_on", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
            afTimeIntervalRadio.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        afChangeFilterWheelSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_wheel_change", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        afBeforeShootSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_before_capture", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        afMedFlipSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_merid_flip", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        // The observer is bound to this activity's lifecycle. A null bean leaves every control
        // unchanged.
        ASIService.focuserSettingBean.observe(this) { bean ->
            bean ?: return@observe
            bean.af_exp_sec?.let {
                // Fractional seconds are truncated, so 2.7 is shown as "2s".
                val seconds = it.toInt()
                val expTimePicker = DropDownBean(seconds, "${seconds}s")
                afExpTimePicker.text = expTimePicker.title
                afExpTimePicker.tag = expTimePicker
            }
            bean.af_temp_span?.let {
                // Any span other than 1, 2 or 5 leaves no button checked.
                when (it.toInt()) {
                    1 -> afTemperatureRadio.check(R.id.af_temperature_2)
                    2 -> afTemperatureRadio.check(R.id.af_temperature_5)
                    5 -> afTemperatureRadio.check(R.id.af_temperature_8)
                    else -> {
                        afTemperatureRadio.clearCheck()
                    }
                }
            }
            // Setting isChecked here fires the switch listeners, which return early because the
            // switch is not pressed.
            afTemperatureSwitch.isChecked = bean.af_temp_change_on == true
            afTemperatureRadio.visibility =
                if (bean.af_temp_change_on == true) View.VISIBLE else View.GONE
            bean.af_time_span_hour?.let {
                // Exact float comparison works here because 0.5, 1 and 2 are exactly
                // representable. Any other value clears the selection.
                when (it.toFloat()) {
                    0.5F -> afTimeIntervalRadio.check(R.id.af_time_interval_1)
                    1F -> afTimeIntervalRadio.check(R.id.af_time_interval_2)
                    2F -> afTimeIntervalRadio.check(R.id.af_time_interval_3)
                    else -> {
                        afTimeIntervalRadio.clearCheck()
                    }
                }
            }
            afTimeIntervalSwitch.isChecked = bean.af_time_change_on == true
            afTimeIntervalRadio.visibility =
                if (bean.af_time_change_on == true) View.VISIBLE else View.GONE
            afChangeFilterWheelSwitch.isChecked = bean.af_wheel_change == true
            afBeforeShootSwitch.isChecked = bean.af_before_capture == true
            afMedFlipSwitch.isChecked = bean.af_merid_flip == true
            // A missing step size shows as an empty field rather than "null".
            tvAfEafStep.setText("${bean.af_init_step ?: ""}")
            if (bean.is_has_sn == true) {
                focuserSnLayout.visibility = View.VISIBLE
                tvFocuserSn.text = "${bean.sn ?: ""}".uppercase()
            } else {
                focuserSnLayout.visibility = View.GONE
            }
            labTestSwitchAfOne.isChecked = bean.af_only_one == true
        }

    }



    private fun initFocusInfoSetting() {
        focusDeviceInfoLayout.setOnClickListener {
            focusDeviceLayout.visibility = View.VISIBLE
        }
        focusDeviceMoreBackIv.setOnClickListener {
            focusDeviceLayout.visibility = View.GONE
        }
    }



    /**
     * 关闭当前焦点位置计时器
     */
    fun stopCurrentFocusPosTimer() {
        // The flag goes false even when no timer was running.
        currentFocusPosTimer?.cancel()
        currentFocusPosTimerIsWorking = false
    }

    // 启动当前焦点位置计时器
    fun startCurrentFocusPosTimer(interval: Long) {
        // Cancel the previous timer first so only one timer polls the focuser. A cancelled Timer
        // cannot be rescheduled, so a new one is created each time.
        currentFocusPosTimer?.cancel()
        currentFocusPosTimer = Timer()
        // The first poll runs immediately, then every interval milliseconds, on the Timer's own
        // thread rather than the main thread. Timer.schedule throws if interval is not positive.
        currentFocusPosTimer?.schedule(object : TimerTask() {
            override fun run() {
                mBinder?.getFocuserState()
            }
        }, 0, interval)
        currentFocusPosTimerIsWorking = true
    }

    fun refreshFocuser() {
        mBinder?.getConnectedFocuser()
        mBinder?.getFocuserState()
    }

    fun getFocuserParams(){
        MainCameraManager.getInstance()
            .getFocuserSetting(mBinder, false)
    }


}
