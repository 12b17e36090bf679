package com.ixvivio.asiair.activity

import android.text.TextUtils
import android.view.View
import android.widget.Switch
import android.widget.ToggleButton
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.pop.KeypadIntPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.MySwitch
import java.util.Timer

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    var mBinder: ASIService.AirBinder? = null

    private var currentFocusPosTimerIsWorking: Boolean = false
    private var currentFocusPosTimer: Timer? = null
    private lateinit var focuserList: ArrayList<Device>

    private fun initFocusSettingView() {
        focusDevicePicker.setOnClickListener {
            if (focuserList.isEmpty()) return@setOnClickListener
            val items = arrayListOf<DropDownBean>()
            focuserList.forEach {
                items.add(DropDownBean(it.id, it.name))
            }
            val dialogView = DropDownPickerView(this, items, focusDevicePicker)
            dialogView.setCallback { _, item ->
                focusDevicePicker.text = item.title
                focusDevicePicker.tag = item
            }
            DialogUtils.instance?.showPickerDialog("focus_device_picker", this, dialogView, focusDevicePicker)
        }
        focusDeviceSwitch.setOnClickListener {
            val mSwitch = it as MySwitch
            // Checked is treated as connected, so a click closes the focuser. The switch state
            // itself comes from isFocuserConnected.
            if (mSwitch.isChecked) {
                focuserSettingProgress.visibility = View.VISIBLE
                mBinder?.closeFocuser(FocuserCloseCallBack(this))
            } else {
                val focuserTag = focusDevicePicker.tag as DropDownBean?
                if (focuserTag != null && focuserTag.title != "None") {
                    focuserSettingProgress.visibility = View.VISIBLE
                    mBinder?.openFocuser(focuserTag.id, FocuserOpenCallBack(this))
                }
            }
        }
        focusMotorSwitch.setOnClickListener {
            val mSwitch = it as MySwitch
            // Sends the opposite of the current checked state. The switch is then set from
            // focuserReverse.
            mBinder?.sendMainCmd(FocuserMotorCallBack(!mSwitch.isChecked), "set_focuser_value", "motor_reverse", !mSwitch.isChecked)
        }
        ivFocusBeepTip.setOnClickListener {
            showPopTip(ivFocusBeepTip, this.getString(R.string.focuser_eaf_beep_tip))
        }
        focusBeepSwitch.setOnClickListener {
            val mSwitch = it as Switch
            // A platform Switch has already toggled when its click listener runs, so isChecked is
            // the requested value.
            mBinder?.sendMainCmd(FocuserBeepCallBack(mSwitch.isChecked), "set_focuser_value", "beep", mSwitch.isChecked)
        }
        focusGotoPosBtn.setOnClickListener {
            // The ToggleButton has already toggled. Checked starts a goto, unchecked stops the
            // focuser.
            val mSwitch = it as ToggleButton
            if (mSwitch.isChecked) {
                val tvGotoPos = tvFocusGotoPos.text.toString().toIntOrNull()
                // A goto needs a numeric target and a known max step. Otherwise the button is
                // unchecked and nothing is sent.
                if (tvGotoPos == null || ASIService.focuserMaxStep.lastPostValue == null) {
                    ThreadUtils.runOnUiThread { focusGotoPosBtn.isChecked = false }
                    return@setOnClickListener
                }
                val goToPos = tvFocusGotoPos.text.toString()
                if(TextUtils.isEmpty(goToPos)){
                    ThreadUtils.runOnUiThread { focusGotoPosBtn.isChecked = false }
                    return@setOnClickListener
                }
                mBinder?.focuserGotoPos(goToPos.toInt(), FocuserGotoCallBack(this))
            } else {
                mBinder?.sendMainCmd(FocuserStopCallBack(this), "stop_focuser")
            }
        }
        focusCurrentPosVal.setOnClickListener {
            // Position entry is limited to 0 up to the configured max step. If that isn't known
            // yet, the limit is 600000.
            val tempView = KeypadIntPopupView(this, focusCurrentPosVal, getString(R.string.focus_edit_goto_position_title), 0, ASIService.focuserConfigMaxStep.lastPostValue ?: 600000)
            tempView.setCallback(FocuserPosCallBack(this))
            DialogUtils.instance?.showCustomDialog("focus_current_pos_val", this, tempView)
        }

        ASIService.focuserAirLiveData.observe(this) {
            if (it == null) return@observe
            // Replaces the picker source with the latest posted device list.
            focuserList.clear()
            it.forEachIndexed { _, device -> focuserList.add(device) }
        }
        ASIService.focuserConnectState.observe(this) {
            if (it == null) return@observe
            when (it.state) {
                "close" -> {
                    focusDevicePicker.text = DropDownBean.NONE_BEAN.title
                    focusDevicePicker.tag = DropDownBean.NONE_BEAN
                }
                else -> {

                    // Falls back to NONE_BEAN when the connected id isn't in the current device
                    // list.
                    var device = DropDownBean.NONE_BEAN
                    val focusList = ASIService.focuserAirLiveData.lastPostValue
                    if (focusList != null)
                        for (focuser in focusList) {
                            if (focuser.id == it.id) {
                                device = DropDownBean(focuser.id, focuser.name)
                            }
                        }
                    focusDevicePicker.text = device.title
                    focusDevicePicker.tag = device
                    mBinder?.getFocuserCurrentPos()
                    // Parameters are fetched only when the focuser isn't moving.
                    if ("moving" != it.state)getFocuserParams()
                }
            }
//             以下为新的连接状态监听要走，页面UI控件是否可用均以以下状态为依据
            when (it.state) {
                "moving" -> {
                    ASIService.isFocuserConnected.postValue(true)
                    // Starts the position timer with 5000 only when none exists or it isn't
                    // working, so repeated "moving" updates don't stack timers.
                    if (currentFocusPosTimer == null || !currentFocusPosTimerIsWorking) startCurrentFocusPosTimer(5000)
                    focusGotoPosBtn.isChecked = true
                    focusCurrentPosVal.isEnabled = false
                    tvFocusGotoPos.isEnabled = false
                }
                "idle" -> {
                    ASIService.isFocuserConnected.postValue(true)
                    stopCurrentFocusPosTimer()
                    focusGotoPosBtn.isChecked = false
                    focusCurrentPosVal.isEnabled = true
                    tvFocusGotoPos.isEnabled = true
                    Constants.CONNECTED_EAF = "EAF"
                }
                "close" -> {
                    ASIService.isFocuserConnected.postValue(false)
                    ASIService.focuserTemp.postValue(-273f)
                    stopCurrentFocusPosTimer()
                    focusCurrentPosVal.isEnabled = false
                    tvFocusGotoPos.isEnabled = false
                    Constants.CONNECTED_EAF = ""
                }
                else -> {}
            }
            // This runs after every state, so CONNECTED_EAF ends up "EAF" even after the "close"
            // branch has set it to "".
            Constants.CONNECTED_EAF = "EAF"
        }
        // Enabling of the focuser controls and the info panel follows this connected flag alone.
        ASIService.isFocuserConnected.observe(this) {
            if (it == null) return@observe
            changeTopFocuserIcon(it)
            focusDeviceSwitch.isChecked = it
            focusDevicePicker.isEnabled = !it
            focusGotoPosBtn.isEnabled = it
            focusMotorSwitch.isEnabled = it
            focusBeepSwitch.isEnabled = it
            focusDeviceInfoLayout.visibility = if(it)View.VISIBLE else View.GONE
        }
        ASIService.focuserFirmwareVersion.observe(this) {
            // 检查EAF版本
            if (it == null) return@observe
            // Strips the dots so that, for example, "3.18" becomes 318 and "3.2.8" becomes 328. A
            // string that still isn't an integer is ignored.
            var latestFirmwareV0 = it.replace(".", "")
            latestFirmwareV0 = latestFirmwareV0.replace(".", "")
            val reVersion = latestFirmwareV0.toIntOrNull() ?: return@observe
            ThreadUtils.runOnUiThread(Runnable {
                // Firmware below 318 gets the update prompt. Exactly 328 gets a separate tip
                // dialog instead.
                if (reVersion < 318) {
                    showEAFUpdateDialog()

                }
               if (reVersion == 328){
                    val focusUpdateTitle = this.getString(R.string.focus_update_title)
                    val focusUpdateContent = this.getString(R.string.focus_update_content_2)
                    showTipDialog(focusUpdateTitle, focusUpdateContent)
                }


            })
        }
        // 焦距温度显示
        ASIService.focuserTemp.observe(this) {
            if (it == null) return@observe
            ThreadUtils.runOnUiThread(Runnable {
                // -273f means no reading; the "close" branch posts it. N/A is shown with the unit
                // picked by the personal temperature setting.
                if (it == -273f) {
                    if (ASIService.personalSettingTemp.lastPostValue == "F"){
                        focusGotoPosTemp.text = getString(R.string.common_n_a) + " ℉"
                    }else{
                        focusGotoPosTemp.text = getString(R.string.common_n_a) + " ℃"
                    }
                } else {
                    focusGotoPosTemp.text = Utils.formatTemp2Str(it, 1)
                }
            })
        }
        // 电机反向控件
        ASIService.focuserReverse.observe(this) {
            if (it == null) return@observe
            ThreadUtils.runOnUiThread(Runnable {
                focusMotorSwitch.isChecked = it
            })
        }
        // 最大行程
        ASIService.focuserMaxStep.observe(this) {
            if (it == null) return@observe
            ThreadUtils.runOnUiThread(Runnable {
                tvFocusMaxSteps.text = "$it"
            })
        }
        // 反向间隙补偿
        ASIService.focuserBacklash.observe(this) {
            if (it == null) return@observe
            tvFocusBacklash.text = "$it"
        }
        // 提示声音控制
        ASIService.focuserBeep.observe(this){
            if (it == null) return@observe
            focusBeepSwitch.isChecked = it
        }
        // 当前位置
        ASIService.focuserCurrentPos.observe(this) {
            if (it == null) return@observe
            focusCurrentPosVal.text = "$it"
            // The goto button unchecks itself once the reported position equals the typed target.
            if (focusGotoPosBtn.isChecked && tvFocusGotoPos.text.toString() == "$it"){
                focusGotoPosBtn.isChecked = false
            }
        }
        // 细调步长
        ASIService.focuserFineStep.observe(this) {
            if (it == null) return@observe
            var step = it
            // Display is capped at 5000. For example, a fine step of 7000 shows as 5000.
            if (it > 5000) step = 5000
            tvFocusFineStep.text = "$step"
        }
        // 粗调步长
        ASIService.focuserCoarseStep.observe(this) {
            if (it == null) return@observe
            tvFocusCoarseStep.text = "$it"
        }

    }

}
