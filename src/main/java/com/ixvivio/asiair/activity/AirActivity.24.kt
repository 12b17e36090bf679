package com.ixvivio.asiair.activity

import android.view.View
import android.widget.RadioButton
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.pop.KeypadDoubleTextUnitViewPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import java.text.SimpleDateFormat
import java.util.Date

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {


    var mBinder: ASIService.AirBinder? = null
    private var caaList = ArrayList<Device>()

    //------------------CAA-----------------------------------
    fun initCaaSettingView() {
        caaPicker.setOnClickListener { it ->
            if (caaList.isEmpty()) {
                return@setOnClickListener
            }
            val dropList = ArrayList<DropDownBean>()
            caaList.forEach { dropList.add(DropDownBean(it.id, it.name)) }
            val pickerMenu = DropDownPickerView(this@AirActivity, dropList, caaPicker)
            pickerMenu.setCallback { _, value ->
                caaPicker.text = value.title
                caaPicker.tag = value
            }
            DialogUtils.instance?.showPickerDialog("caa_device_picker", this@AirActivity, pickerMenu, caaPicker)
        }
        caaSwitch.setOnClickListener {
            // The switch mirrors the connection state (the isCaaConnected observer sets it), so
            // checked here means connected and a click asks to close.
            if (caaSwitch.isChecked()) {
                caaSettingProgress.visibility = View.VISIBLE
                mBinder?.closeCaa(object : RequestCallBack {
                    override fun onSuccess(result: JsonObject?) {
                        // Callbacks may arrive off the main thread. The spinner is hidden on both
                        // success and error, so a failed request never leaves it showing.
                        runOnUiThread { caaSettingProgress.visibility = View.GONE }
                    }

                    override fun onError(code: Int, msg: String?) {
                        runOnUiThread { caaSettingProgress.visibility = View.GONE }
                    }
                })

            } else {
                // Opening needs a real device. With nothing picked or "None" picked, the click
                // does nothing and no spinner is shown.
                val selectedDevice = caaPicker.tag as DropDownBean?
                if (selectedDevice != null && selectedDevice.title != "None") {
                    caaSettingProgress.visibility = View.VISIBLE
                    selectedDevice.let { controller ->
                        mBinder?.openCaa(
                            controller.id,
                            object : RequestCallBack {
                                override fun onSuccess(result: JsonObject?) {
                                    runOnUiThread { caaSettingProgress.visibility = View.GONE }
                                }

                                override fun onError(code: Int, msg: String?) {
                                    runOnUiThread { caaSettingProgress.visibility = View.GONE }
                                }
                            }
                        )
                    }
                }

            }
        }

        guideCalRotatorSwitch.setOnClickListener {
            // Guider settings are locked while guiding. The guideWorking observer also disables
            // these switches.
            if (ASIService.guideWorking.lastPostValue == true) {
                return@setOnClickListener
            }
            // The switch is not flipped here. It keeps its old state, so the requested value is
            // the inverse.
            val newValue = !guideCalRotatorSwitch.isChecked()
            mBinder?.setGuiderSetting("auto_rotate_calibration", newValue)
        }
        caaFlipCalSwitch.setOnClickListener {
            if (ASIService.guideWorking.lastPostValue == true) {
                return@setOnClickListener
            }
            val newValue = !caaFlipCalSwitch.isChecked()
            mBinder?.setGuiderSetting("rotator_is_reversed", newValue)
            ToastUtil.showToast(getString(R.string.toast_guide_cal_rotate_with_caa_reverse))
        }

        ccpView.setOnAngleChangeListener { angle, isActive ->
            angle?.let {
                // Values from 359.95 up would print as "360.0" with one decimal (e.g. 359.96 shows
                // "360.0"), so they wrap to 0.
                val angleValue = angle.toFloat().let { currentAngle -> if (currentAngle >= 359.95) 0f else currentAngle }
                tvCaaFovAngle.text = String.format("%.1f", angleValue)
            }
            isActive?.let { active ->
                btnCaaMove.isEnabled = !active
            }
        }
        tvCaaFovAngle.setOnClickListener {

            val popup = KeypadDoubleTextUnitViewPopupView(
                this@AirActivity,
                tvCaaFovAngle,
                getString(R.string.caa_rotate_to),
                0.0,
                359.9,
                1
            )
            popup.setCallback(object : KeypadDoubleTextUnitViewPopupView.KeypadCallback {
                override fun onConfirm(value: Double) {
                    ccpView.setThumbAngle(value.toFloat())
                }
            })
            DialogUtils.instance?.showCustomDialog("tvCaaFovAngle", this@AirActivity, popup)
        }
        btnCaaMove.setOnClickListener {
            if (!btnCaaMove.isEnabled) {
                return@setOnClickListener
            }
            // The checked state is read after the click. Checked means start moving to the thumb
            // angle.
            if (btnCaaMove.isChecked) {
                val angle = ccpView.thumbAngle

                mBinder?.startCaaMove(object : RequestCallBack {
                    override fun onSuccess(result: JsonObject?) {
                    }

                    override fun onError(code: Int, msg: String?) {
                        // Only a failure unchecks the button here. Otherwise the "moving"/"idle"
                        // states from caaConnectState set it.
                        runOnUiThread { btnCaaMove.isChecked = false }
                    }
                }, angle)
            } else {
                mBinder?.stopCaaMove()
            }
        }
        rgCaaDegree.setOnCheckedChangeListener { group, checkedId ->
            val btRb = group.findViewById<RadioButton>(checkedId)
            // Only user presses send a command. Calls to check() from the observer or from the
            // revert below also fire this listener, but no button is pressed then, so they return
            // here.
            if (null != btRb && !btRb.isPressed) {
                return@setOnCheckedChangeListener
            }
            // The range cannot change during a move. The group reverts to the last known limit,
            // where true means 180.
            if (btnCaaMove.isChecked) {
                ToastUtil.showToast(getString(R.string.toast_caa_rotation_range_change_error))
                if (ASIService.caaSettingDegreeLimit.lastPostValue == true) {
                    rgCaaDegree.check(R.id.radio_caa_degree_180)
                } else {
                    rgCaaDegree.check(R.id.radio_caa_degree_360)
                }
                return@setOnCheckedChangeListener
            }
            // Any other id, such as -1 after clearCheck, sends nothing.
            if (checkedId == R.id.radio_caa_degree_360) {  //360
                val json = JsonObject()
                json.addProperty("caa_angle_limit", false)
                mBinder?.sendMainCmdObj(object : RequestCallBack {
                    override fun onSuccess(result: JsonObject?) {
                    }

                    override fun onError(code: Int, msg: String?) {
                    }
                }, "set_caa_setting", json)
            } else if (checkedId == R.id.radio_caa_degree_180) { //180
                val json = JsonObject()
                json.addProperty("caa_angle_limit", true)
                mBinder?.sendMainCmdObj(object : RequestCallBack {
                    override fun onSuccess(result: JsonObject?) {
                    }

                    override fun onError(code: Int, msg: String?) {
                    }
                }, "set_caa_setting", json)
            }
        }

        ivCaaMosaicTip.setOnClickListener{
            showPopTip(ivCaaMosaicTip, getString(R.string.caa_align_mosaic_panes_tip))
        }
        caaMosaicSwitch.setOnClickListener {
            val newValue = !caaMosaicSwitch.isChecked()
            val json = JsonObject()
            json.addProperty("auto_align_mosaic", newValue)
            mBinder?.sendMainCmdObj(object : RequestCallBack {
                override fun onSuccess(result: JsonObject?) {
                    // The local value changes only when the command succeeds. On error the switch
                    // keeps showing the old setting.
                    ASIService.caaSettingMosaic.postValue(newValue)
                }

                override fun onError(code: Int, msg: String?) {
                }
            }, "set_caa_setting", json)
        }
        ivCaaBeepTip.setOnClickListener{
            showPopTip(ivCaaBeepTip, getString(R.string.caa_beep_help))
        }
        caaBeepSwitch.setOnClickListener {
            val newValue = !caaBeepSwitch.isChecked()
            mBinder?.sendMainCmd(object : RequestCallBack {
                override fun onSuccess(result: JsonObject?) {
                    // As with mosaic, the beep state is stored only after success.
                    ASIService.caaSettingBeep.postValue(newValue)
                }

                override fun onError(code: Int, msg: String?) {
                }
            }, "set_caa_value", "beep", newValue)
        }
        caaDeviceInfoLayout.setOnClickListener {
            // The details panel opens only while a CAA is connected.
            if (ASIService.isCaaConnected().lastPostValue == true) {
                caaDeviceLayout.visibility = View.VISIBLE
            }
        }
        caaDeviceMoreBackIv.setOnClickListener {
            caaDeviceLayout.visibility = View.GONE
        }
        tvCaaSn.setOnLongClickListener{
            // Null text copies as an empty string.
            Utils.copy2Clipboard(this@AirActivity, tvCaaSn.text?.toString() ?: "")
            ToastUtil.showToast(R.string.toast_copy_sn)
            return@setOnLongClickListener true
        }
        ASIService.lastSolveAngle.observe(this) {
            if (null == it) {
                return@observe
            }

            val solveAngle = it.current_angle ?: 0.0
            val updateTimestamp = it.update_timestamp ?: 0L
            // A missing or zero timestamp means the angle has never been solved.
            if (updateTimestamp == 0L) {
                tvCaaAngleDesc.text = getString(R.string.caa_unsolved_guide)
            } else {
                tvCaaAngleDesc.text = getString(
                    R.string.caa_solved_guide,
                    SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(updateTimestamp * 1000))
                )
            }
            val fixedAngle = if (solveAngle >= 359.95) 0.0 else solveAngle
            ccpView.setCameraAngle(fixedAngle.toFloat())
            // The thumb follows the solved angle only while no target angle is shown yet, so a
            // target the user picked is not overwritten.
            if(tvCaaFovAngle.text.isNullOrBlank()){
                ccpView.setThumbAngle(fixedAngle.toFloat())
            }
        }

        ASIService.caaAirLiveData.observe(this) { devices ->
            if (null == devices) {
                return@observe
            }
            // The list is rebuilt, not appended to, so the picker holds no stale or duplicate
            // devices.
            caaList.clear()
            devices.forEach { caaList.add(it) }
        }
        ASIService.caaConnectState.observe(this) { connectState ->
            if (null == connectState) {
                return@observe
            }
            val state = connectState.state
            if(connectState.state == "close"){
                caaPicker.text = DropDownBean.NONE_BEAN.title
                caaPicker.tag = DropDownBean.NONE_BEAN
            } else {
                // The connected device is looked up by id in the latest device list. If the id is
                // not in the list, the picker shows NONE_BEAN, and if several entries match, the
                // last one wins.
                var caaBeanTmp: DropDownBean = DropDownBean.NONE_BEAN
                ASIService.caaAirLiveData.lastPostValue?.forEach { caaTmp ->
                    if(caaTmp.id == connectState.id){
                        caaBeanTmp = DropDownBean(caaTmp.id, caaTmp.name)
                    }
                }
                caaPicker.text = caaBeanTmp.title
                caaPicker.tag = caaBeanTmp
            }

            // Only these three states change the connected flag and the move controls. Any other
            // state updates just the picker.
            when (state) {
                "idle" -> {
                    ASIService.isCaaConnected().postValue(true)
                    btnCaaMove.isChecked = false
                    tvCaaFovAngle.setEnabled(true)
                    ccpView.setThumbEnable(true)
                }

                "moving" -> {
                    ASIService.isCaaConnected().postValue(true)
                    btnCaaMove.isChecked = true
                    tvCaaFovAngle.setEnabled(false)
                    ccpView.setThumbEnable(false)
                }

                "close" -> {
                    ASIService.isCaaConnected().postValue(false)
                    btnCaaMove.isChecked = false
                    tvCaaFovAngle.setEnabled(false)
                    ccpView.setThumbEnable(false)
                }
            }
        }
        ASIService.isCaaConnected().observe(this) { isConnected ->
            if (null == isConnected) {
                return@observe
            }
            changeTopCaaIcon(isConnected)
            caaSwitch.setChecked(isConnected)
            // The device cannot be changed while connected, and the CAA settings work only while
            // connected.
            caaPicker.isEnabled = !isConnected
            rgCaaDegree.isEnabled = isConnected
            caaMosaicSwitch.isEnabled = isConnected
            caaBeepSwitch.isEnabled = isConnected
            caaSettingLl.visibility = if (isConnected) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }
        ASIService.caaSettingBean.observe(this) {
            if (null == it) {
                return@observe
            }
            tvCaaMode.text = it.model ?: ""
            // A null serial number shows as empty.
            tvCaaSn.text = it.serial_number.orEmpty().uppercase()
            tvCaaFirmware.text = it.firmware_version ?: ""

        }
        ASIService.caaSettingBeep.observe(this) {
            if (null == it) {
                return@observe
            }
            caaBeepSwitch.setChecked(it)
        }
        ASIService.caaSettingMosaic.observe(this) {
            if (null == it) {
                return@observe
            }
            caaMosaicSwitch.setChecked(it)
        }
        ASIService.caaSettingDegreeLimit.observe(this) {
            if (null == it) {
                // An unknown limit leaves neither range option selected.
                rgCaaDegree.clearCheck()
                return@observe
            }
            if (it) {
                rgCaaDegree.check(R.id.radio_caa_degree_180)

            } else {
                rgCaaDegree.check(R.id.radio_caa_degree_360)

            }
        }
        ASIService.guideWorking.observeKt { isGuideWorking ->
            if (null == isGuideWorking) {
                return@observeKt
            }
            guideCalRotatorSwitch.isEnabled = !isGuideWorking
            caaFlipCalSwitch.isEnabled = !isGuideWorking
            tvCaaGuideCalibrationTip.text = if (isGuideWorking){
                getString(R.string.guide_cal_rotate_with_caa_during_guiding_tip)
            } else {
                getString(R.string.guide_cal_rotate_with_caa_tip)
            }
        }


    }

    //------------------CAA-----------------------------------

}
