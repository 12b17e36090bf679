package com.ixvivio.asiair.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.WheelAdapter
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    private var mBinder: ASIService.AirBinder? = null

    var airViewModel: AirViewModel? = null

    private val wheelList = arrayListOf<Device>()
    var calibratingDialog: CustomDialog? = null

    val wheelSlotNamesList = arrayListOf<String>()
    private val wheelSlotExpTimeList = arrayListOf<Float>()
    var calibrationWheelDialog: CustomDialog? = null

    /**
     * 初始化滤镜轮设置
     */
    private fun initWheelSettingView() {
        /**** 滤镜轮选择 ****/
        wheelPicker.setOnClickListener {
            if (wheelList.isEmpty()) {
                return@setOnClickListener
            }
            val wheels = wheelList.map {
                DropDownBean(it.id, it.name)
            }
            val pickerView = DropDownPickerView(this, wheels, wheelPicker)
            pickerView.setCallback { _, item ->
                wheelPicker.text = item.title
                wheelPicker.tag = item
            }
            DialogUtils.getInstance()?.showPickerDialog("wheel_picker", this, pickerView, wheelPicker)
        }
        editWheelNameQuitBtn.setOnClickListener {
            wheelSettingEditNameLayout.visibility = View.GONE
        }
        editFilterNameLayout.setOnClickListener {
            wheelSettingEditNameLayout.visibility = View.VISIBLE
        }

        /**** 滤镜轮参数设置 ****/
        //主相机运行状态被改变
        ASIService.mainCameraIsRunning.observe(this, Observer { isRunning ->
            if (isRunning == null) return@Observer
            // Only the plan, stack and autosave page models react to the camera state, and only
            // while a wheel is open. Otherwise the picker and calibration button keep their last
            // state.
            if (ASIService.isWheelOpen.lastPostValue == true) {
                when (ASIService.pageModel.lastPostValue as String?) {
                    "plan", "stack", "autosave" -> {
                        wheelPositionPicker.isEnabled = !isRunning
                        val wheelIsInfused = ASIService.isWheelOpen.lastPostValue == true
                        if (!isRunning && wheelIsInfused) {
                            // The tag is the enabled flag read by the calibration button's click
                            // handler. The colour only mirrors it.
                            btnWheelCalibrationStart.tag = true
                            btnWheelCalibrationStart.setTextColor(ColorUtils.getColor(R.color.z_color_green))
                        } else {
                            btnWheelCalibrationStart.tag = false
                            btnWheelCalibrationStart.setTextColor(ColorUtils.getColor(R.color.z_color_text_3))
                        }
                    }
                }
            }
        })
        //滤镜轮打开状态被改变
        ASIService.isWheelOpen.observe(this) { infused ->
            if (infused == null) return@observe
            changeTopWheelIcon(infused)
            wheelSwitch.isChecked = infused
            // While a wheel is open the wheel picker and AF exposure picker are locked, so the
            // selection can only change after closing.
            wheelPicker.isEnabled = !infused
            setCalibrateClickable(infused)
            editFilterNameLayout.isEnabled = infused
            rlAfExpTimeTip.visibility = if (infused) View.VISIBLE else View.GONE
            afExpTimePicker.isEnabled = !infused
        }
        //滤镜轮列表变化
        ASIService.wheelAirLiveData.observe(this, Observer<List<Device>> {
            LogUtil.e("观察", "主相机列表size:${it?.size ?: "null"}")

            wheelList.clear()
            // CONNECTED_EFW and the list are reset before the rebuild so a wheel that has dropped
            // out is not kept as connected. If several devices report isOpened, the last one wins.
            // A null list leaves NONE_BEAN selected and posts false.
            Constants.CONNECTED_EFW = ""
            var pickWheel = DropDownBean.NONE_BEAN
            var isOpened = false
            it?.forEachIndexed { _, device ->
                wheelList.add(device)
                if (device.isOpened) {
                    Constants.CONNECTED_EFW = device.name
                    pickWheel = DropDownBean(device.id, device.name)
                    isOpened = true
                }
            }
            wheelPicker.text = pickWheel.title
            wheelPicker.tag = pickWheel

            // This flag is derived from the device list, not from the open/close callbacks, so the
            // isWheelOpen observer runs again after every list update.
            ASIService.isWheelOpen.postValue(isOpened)
        })
        //滤镜轮单向旋转状态改变
        ASIService.rotateWay.observe(this, Observer {
            if (it == null) return@Observer
            ThreadUtils.runOnUiThread {
                val rotateSwitch = rotateSwitch
                rotateSwitch.isChecked = it
            }
        })
        wheelSwitch.setOnClickListener {
            // The tag is null until the first list update and NONE_BEAN when nothing is opened. A
            // null tag never matches a device below.
            val pickerTag = wheelPicker.tag as DropDownBean?
            if (pickerTag?.title == "None") {
                return@setOnClickListener
            }

            var wheel: Device? = null
            wheelList.forEachIndexed { _, device ->
                if (pickerTag != null && device.id == pickerTag.id) {
                    wheel = device
                }
            }
            // If the selected id is no longer in wheelList, the click is ignored and no progress
            // is shown.
            if (wheel != null) {
                if (wheelSwitch.isChecked) {
                    wheelSettingProgress.visibility = View.VISIBLE
                    mBinder?.closeWheel(WheelCloseCallback(this))
                } else {
                    wheelSettingProgress.visibility = View.VISIBLE
                    mBinder?.openWheel(wheel!!.id, WheelOpenCallback(this, wheel!!))//当前选择要连接上的滤镜轮
                }
            }
        }
        // The adapter lives in this captured local, so it is created on the first slot update and
        // reused after that.
        var wheelEditSlotsNameAdapter: WheelAdapter? = null
        //滤镜轮槽位名称
        ASIService.wheelSlotsAirLiveData.observe(this, Observer {
            wheelSlotNamesList.clear()
            wheelSlotExpTimeList.clear()
            it?.apply {
                slotsName?.forEachIndexed { index, name ->
                    wheelSlotNamesList.add(name)
                    LogUtil.e("滤镜轮", "slot$index = $name")
                }
                slotsExpTime?.forEachIndexed { _, time ->
                    wheelSlotExpTimeList.add(time)
                }
                LogUtil.e("滤镜轮", currentPosition.toString())
                if (wheelEditSlotsNameAdapter == null) {
                    wheelEditSlotsNameAdapter = WheelAdapter(wheelSlotNamesList, wheelSlotExpTimeList)
                    wheelEditSlotsNameAdapter?.setOnViewClickListener(object :
                        WheelSlotClickListener(wheelEditSlotsNameAdapter, this@AirActivity) {})
                    wheelEditSlotsNameAdapter?.setOnNameUpdateListener(object : WheelNameUpdateListener(this@AirActivity) {})
                    val linearLayoutManager = LinearLayoutManager(this@AirActivity, RecyclerView.VERTICAL, false)
                    wheelNamesRecycleView.layoutManager = linearLayoutManager
                    wheelNamesRecycleView.adapter = wheelEditSlotsNameAdapter
                } else {
                    wheelEditSlotsNameAdapter!!.updateData(wheelSlotNamesList)
                }
                // A currentPosition outside 0 until size, such as a negative one, shows an empty
                // name instead of throwing.
                val name = if (currentPosition >= 0 && currentPosition < wheelSlotNamesList.size) {
                    wheelSlotNamesList[currentPosition]
                } else {
                    ""
                }
                changeWheelSubscript(name)
                wheelPositionPicker.setText(name)
                // The listener is replaced on each slot update. It asks for the app state before
                // the slot picker is used.
                wheelPositionPicker.setOnClickListener {
                    MainCameraManager.getInstance().getAppState(mBinder, WheelAppStateCallback(this@AirActivity))
                }
            }
        })

        /*滤镜轮校正*/
        ivTipForEfwCalibration.setOnClickListener {
            showPopTip(ivTipForEfwCalibration, getString(R.string.filter_wheel_recalibrate_help))
        }
        btnWheelCalibrationStart.setOnClickListener {
            // The tag is compared with true, so a null or false tag both take the else branch.
            // When the wheel is closed, a click does nothing at all.
            val recalibration = btnWheelCalibrationStart.tag
            if (recalibration == true) {
                showCalibrationWheelDialog()
            } else {
                if (ASIService.isWheelOpen.lastPostValue == true) { //滤镜轮已打开
                    ToastUtil.showToast(R.string.toast_filter_wheel_recalibrate_disable)
                }
            }
        }

        //滤镜轮单向旋转
        ivTipForEfwRotate.setOnClickListener {
            showPopTip(ivTipForEfwRotate, getString(R.string.filter_wheel_one_way_rotation_help))
        }
        rotateSwitch.setOnClickListener {
            val curCheck = rotateSwitch.isChecked
            // The requested state is the inverse of the current check. The switch itself is
            // updated through the rotateWay observer.
            MainCameraManager.getInstance().setWheelRotateOneWay(mBinder, !curCheck, WheelRotateCallback(!curCheck))
        }
    }

    fun showEfwSwitchPop() {
        if (wheelSlotNamesList.isEmpty()) {
            return
        }
        // The slot index is the bean id, so the callback's position is used directly as the wheel
        // slot.
        val wheels = wheelSlotNamesList.mapIndexed { index, s -> DropDownBean(index, s) }
        val pickerView = DropDownPickerView(this@AirActivity, wheels, wheelPositionPicker)
        pickerView.setCallback { currentPosition, item ->
            wheelPositionPicker.text = item.title
            wheelPositionPicker.tag = item
            // The wheel is only moved while wheelIconState is true. Otherwise only the label and
            // subscript change.
            val wheelState = airViewModel?.wheelIconState?.lastPostValue == true
            if (wheelState) {
                mBinder?.setWheelPosition(currentPosition)
            }
            val element = item.title
            changeWheelSubscript(element)
            LogUtil.e("WheelPosition", "set $currentPosition - ${element}")
        }
        DialogUtils.getInstance()?.showPickerDialog("wheel_position_picker", this@AirActivity, pickerView, wheelPositionPicker)
    }

    internal fun setCalibrateClickable(eafOpen: Boolean) {
        val cameraIsRunning = ASIService.mainCameraIsRunning.lastPostValue == true
        //滤镜轮已打开且主相机未运行时才能校正
        if (eafOpen && !cameraIsRunning) {
            btnWheelCalibrationStart.tag = true
            btnWheelCalibrationStart.setTextColor(ColorUtils.getColor(R.color.z_color_green))
        } else {
            btnWheelCalibrationStart.tag = false
            btnWheelCalibrationStart.setTextColor(ColorUtils.getColor(R.color.z_color_text_3))
        }
    }

    /**
     * 弹出滤镜轮校正窗口
     */
    private fun showCalibrationWheelDialog() {
        if (isFinishing) return
        // Any earlier instance is dismissed first, so the field only ever refers to the dialog
        // being shown.
        if (calibrationWheelDialog != null) {
            if (calibrationWheelDialog != null) calibrationWheelDialog!!.dismiss()
        }
        val builder = CustomDialog.Builder(this)
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                calibrationWheelDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                // The confirm dialog is closed before calibration starts, so it cannot be
                // confirmed twice.
                calibrationWheelDialog?.dismiss()
                //将进行校正
                MainCameraManager.getInstance().startCalibrateWheel(mBinder, WheelCalibrateCallback(this))
            }

        calibrationWheelDialog = builder.build()

        //别忘了展示弹窗（不展示就不出来了）
        val dialogView: View = builder.customView
        val title = dialogView.findViewById<TextView>(R.id.tv_title)
        title.text = getString(R.string.setting_wheel_calibration_dialog_title)
        val content = dialogView.findViewById<TextView>(R.id.tv_content)
        content.text = getString(R.string.setting_wheel_calibration_dialog_content)
        val confirmBtn = dialogView.findViewById<TextView>(R.id.dialog_positive_btn)
        confirmBtn.text = getString(R.string.setting_wheel_calibration)

        calibrationWheelDialog?.show()
    }

    private fun dismissCalibrationWheelDialog() {
        if (calibrationWheelDialog != null && calibrationWheelDialog!!.isShowing) {
            if (calibrationWheelDialog != null) calibrationWheelDialog!!.dismiss()
        }
    }

    /**
     * show processing Dialog
     * @desc 滤镜轮校正中Dialog
     */
    internal fun showCalibratingDialog() {
        if (isFinishing) return
        // Returning while the dialog is showing keeps the calibration timer from being started
        // twice.
        if (calibratingDialog != null && calibratingDialog != null && calibratingDialog!!.isShowing) {
            return
        }
        val builder = CustomDialog.Builder(this)
            .cancelTouchout(false)
            .view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240)
            .style(R.style.CustomDialog)
        //别忘了展示弹窗（不展示就不出来了）
        calibratingDialog = builder.build()
        val dialogView: View = builder.customView
        val tvMessage = dialogView.findViewById<TextView>(R.id.tv_message)
        tvMessage.text = getString(R.string.setting_wheel_calibration_ing)
        // Every way of closing the dialog stops the timer and restores full screen.
        calibratingDialog?.setOnDismissListener {
            stopCalibrateWheelTimer()
            setFullScreen2023(this)
        }
        calibratingDialog?.show()
        // The timer starts only after the dialog is shown, so the dismiss listener above is always
        // there to stop it.
        startCalibrateWheelTimer()
    }

}
