package com.ixvivio.asiair.activity

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxSeekBar
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.fragment.FocusInPreviewFragment
import com.ixvivio.asiair.fragment.PreviewFragment
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.util.z.ZGainUtils
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.widget.DialogUtils
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    var previewFragment: PreviewFragment? = null
    private var mainCameraSettingCoolerSeekBarMin = 0    // 制冷目标温度seekbar最小值

    var mBinder: ASIService.AirBinder? = null
    private var currentDevice: Device? = null
    private var mainSwitchClickTag = false

    private var mainCameraSupportMonoBin = false
    private var mainCameraSupportFrame = false

    /**
     * 主相机
     */
    private lateinit var mainCameraList: ArrayList<Device>
    private lateinit var guiderCameraList: ArrayList<Device>

    // -1 means the segment value is not available
    private var gainLow = -1
    private var gainMiddle = -1
    private var gainHigh = -1

    private fun initMainCameraSetting() {
        mainCameraPicker.setOnClickListener {
            if (mainCameraList.isEmpty()) {
                return@setOnClickListener
            }
            var connectCamera: Device? = null
            // If several guider cameras report opened, the last one in the list is the one
            // disabled.
            for (device in guiderCameraList) {
                if (device.isOpened == true) {
                    connectCamera = device
                }
            }
            val dropDownList = mutableListOf<DropDownBean>()
            for (device in mainCameraList) {
                val dropDownBean = DropDownBean(device.id, device.name ?: "")
                // A camera already opened as guider is matched by both name and path and shown
                // disabled, so it cannot be picked as main camera.
                if (device.name == connectCamera?.name && device.path == connectCamera?.path) {
                    dropDownBean.disable = true
                }
                dropDownList.add(dropDownBean)
            }
            val dropDownPickerView = DropDownPickerView(this, dropDownList, mainCameraPicker)
            dropDownPickerView.setCallback { _, dropBean ->
                if ((guiderCameraPicker.tag as DropDownBean?)?.title == dropBean.title) {
                    val noneBean = DropDownBean.NONE_BEAN
                    guiderCameraPicker.text = noneBean.title
                    guiderCameraPicker.tag = noneBean
                }
                mainCameraPicker.text = dropBean.title
                mainCameraPicker.tag = dropBean
            }
            DialogUtils.instance?.showPickerDialog("main_camera_picker", this, dropDownPickerView, mainCameraPicker)
        }
        mainCameraSwitch.setOnClickListener {
            if (mainCameraSwitch.isChecked) {
                closeMainCamera()
            } else {
                if (ASIService.isOnly5V.lastPostValue == true) {
                    DialogUtils.instance?.showSingleBtnDialog("5v_power_limit",
                        this, getString(R.string.alert_power_connect_5v_title),
                        getString(R.string.alert_power_connect_5v_content))
                    return@setOnClickListener
                }

                // Stays as this placeholder when the picker tag is null or matches no listed id.
                var connectDevice = Device("None")
                val pickCamera = mainCameraPicker.tag as DropDownBean?
                for (device in mainCameraList) {
                    if (pickCamera != null && pickCamera.id == device.id) {
                        connectDevice = device
                    }
                }
                // A negative id means nothing usable was picked; the placeholder list entry built
                // from an empty camera list uses -1.
                if (connectDevice.id < 0) {
                    return@setOnClickListener
                }
                // Checks the latest posted guider list rather than guiderCameraList, so an opened
                // guider not yet drawn in the picker still blocks the open.
                val guideCameraList = ASIService.guideCameraAirLiveData.lastPostValue
                var isInGuider = false
                guideCameraList?.let {
                    for (guider in it) {
                        if (guider.isOpened == true && guider.name == connectDevice.name && guider.path == connectDevice.path) {
                            isInGuider = true
                        }
                    }
                }
                if (isInGuider) {
                    displayMsg(getString(R.string.camera_has_opened_as_guider))
                    return@setOnClickListener
                }

                mainSettingProgress.visibility = View.VISIBLE

                val userPreference = ASIService.userPreference.lastPostValue
                var cameraName = userPreference?.guide_camera_name ?: ""
                // When the chosen camera is the saved guide camera, both names go in one submit,
                // with the guide name set to "-", so the preference never names one camera for
                // both roles.
                if (connectDevice.name == cameraName) {
                    mBinder?.submitUserPreference(
                        mutableMapOf("guide_camera_name" to "-",
                            "main_camera_name" to connectDevice.name))
                } else {
                    mBinder?.submitUserPreference(mutableMapOf("main_camera_name" to connectDevice.name))
                }

                // Reset before opening so the focus preview starts over for the new camera.
                FocusInPreviewFragment.setFirst(true)
                mBinder?.openMainCamera(connectDevice.id, mainCameraOpenCallBack())
                // Marks a user-started open; the mainCameraCanAbortExpose observer consumes it
                // once to show the DSLR tip for currentDevice, and server updates alone never show
                // it.
                mainSwitchClickTag = true
                currentDevice = connectDevice
            }
        }
        mainCameraSwitch.setOnCheckedChangeListener { _, isChecked ->
            ASIService.mainCameraConnect.postValue(isChecked)
            // On disconnect the values tied to the open camera are cleared so no stale resolution,
            // temperature or cooler power stays on screen.
            if (!isChecked) {
                ASIService.mainImgResolution.postValue("")
                ASIService.mainCameraTemp.postValue(null)
                ASIService.mainCameraCoolerPower.postValue(null)
                ASIService.mainCamera.postValue(null)
            }
        }
        mainCameraFormatRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton? = group.findViewById(checkedId)
            // Calls to check() and clearCheck() from the observers below also fire this listener;
            // only a press by the user gets past this, so a value echoed back from the camera is
            // never sent again. After clearCheck() the button is null and no branch below matches.
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }

            if (previewFragment?.running == true) {
                ToastUtil.showToast(R.string.tip_change_frame_forbid)
                return@setOnCheckedChangeListener
            }
            // Frame codes sent are 1 full frame, 2 APS-C, 3 medium format; the mainCameraFrame
            // observer maps them back the same way.
            when (checkedId) {
                R.id.main_camera_format_radio_full_frame -> {
                    MainCameraManager.getInstance().setMainCameraFrame(mBinder, 1)
                }
                R.id.main_camera_format_radio_aps_c -> {
                    MainCameraManager.getInstance().setMainCameraFrame(mBinder, 2)
                }
                R.id.main_camera_format_radio_medium_frame -> {
                    MainCameraManager.getInstance().setMainCameraFrame(mBinder, 3)
                }
            }
        }
        ivMainFocalTip.setOnClickListener {
            showPopTip(ivMainFocalTip, getString(R.string.camera_main_scope_fl_tip))
        }
        mainExpWithCableSwitch.setOnClickListener {
            // Requests the opposite of the state shown; the mainCameraCableSnap observer sets the
            // switch from the reply.
            mBinder?.setMainCableSnap(!mainExpWithCableSwitch.isChecked)
            initCableSnap()
        }

        ivTipForDlsrCable.setOnClickListener {
            showTipDialogForDSLRCable()
        }
        ivTipForDlsrSave2Camera.setOnClickListener {
            showPopTip(ivTipForDlsrSave2Camera, getString(R.string.camera_save_image_to_dslr_help))
        }
        mainCameraSave2CameraSwitch.setOnClickListener {
            // Requests the opposite of the state shown; the switch is set later by the
            // mainCameraSave2Camera observer.
            mBinder?.setMainSave2Camera(!mainCameraSave2CameraSwitch.isChecked)
            initSave2Camera()
        }

        // 主相机增益
        mainGainSegmentRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton? = group.findViewById(checkedId)
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }

            // A segment whose value is still -1 is not available, so pressing it sends nothing.
            if (checkedId == R.id.main_gain_segment_radio_low && gainLow != -1) {
                doMainGainChange(gainLow)
            } else if (checkedId == R.id.main_gain_segment_radio_middle && gainMiddle != -1) {
                doMainGainChange(gainMiddle)
            } else if (checkedId == R.id.main_gain_segment_radio_high && gainHigh != -1) {
                doMainGainChange(gainHigh)
            }
        }

        RxSeekBar.userChanges(mainGainSeekbar)
                .map {
                    // Runs for every seekbar change and updates only the local display (second
                    // argument false); the throttled value below is the one that is sent.
                    this.doMainGainChange(it, false)
                    it
                }
                .throttleLast(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .skip(1)
                .compose(this.rxLifecycleProvider.bindUntilEvent<Int>(
                        Lifecycle.Event.ON_DESTROY) as ObservableTransformer<Int, Int>)
                .subscribe(
                        {
                            PLog.e("main_gain_seekbar =$it")
                            this.doMainGainChange(it)
                        },
                        {
                            it.printStackTrace()
                        }
                )

        // 制冷
        ivCameraCoolerTip.setOnClickListener {
            showPopTip(ivCameraCoolerTip, getString(R.string.camera_cooling_tip))
        }

        ivAntiDewTip.setOnClickListener {
            showPopTip(ivAntiDewTip, getString(R.string.camera_anti_dew_tip))
        }

        mainCoolerSwitch.setOnClickListener {
            // Requests the opposite of the state shown; the mainCameraCoolerOn observer sets the
            // switch and shows the adjust views.
            mBinder?.setMainCoolerOn(!mainCoolerSwitch.isChecked)
        }
        mainCoolerSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mainCoolerAdjustLayout.visibility = View.VISIBLE
                mainCoolerSegmentRadio.visibility = View.VISIBLE
            } else {
                mainCoolerAdjustLayout.visibility = View.GONE
                mainCoolerSegmentRadio.visibility = View.GONE
            }
        }
        mainCoolerSegmentRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton? = group.findViewById(checkedId)
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }

            // The three segments set fixed targets of -20, -10 and 0, each followed by a read-back
            // so the seekbar and label come from the camera's reply.
            if (checkedId == R.id.main_cooler_segment_radio_low) {
                mBinder?.setMainCoolerTargetTemp(-20f)
                mBinder?.getMainCoolerTargetTemp()
            } else if (checkedId == R.id.main_cooler_segment_radio_middle) {
                mBinder?.setMainCoolerTargetTemp(-10f)
                mBinder?.getMainCoolerTargetTemp()
            } else if (checkedId == R.id.main_cooler_segment_radio_high) {
                mBinder?.setMainCoolerTargetTemp(0f)
                mBinder?.getMainCoolerTargetTemp()
            }
        }
        RxSeekBar.userChanges(mainCoolerSeekbar)
            .map {
                // Same pattern as the gain seekbar: local display on every step, a throttled
                // command at most every 300 ms, and the initial value skipped.
                doMainCoolerTargetTemp(it, false)
                it
            }
            .throttleLast(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .skip(1)
            .compose(this.rxLifecycleProvider.bindUntilEvent<Int>(
                Lifecycle.Event.ON_DESTROY) as ObservableTransformer<Int, Int>)
            .subscribe(
                {
                    PLog.e("main_cooler_seekbar =$it")
                    doMainCoolerTargetTemp(it)
                },
                {
                    it.printStackTrace()
                }
            )

        mainAntidewSwitch.setOnClickListener {
            mBinder?.setMainAntiDew(!mainAntidewSwitch.isChecked)
        }
        mainLedSwitch.setOnClickListener {
            mBinder?.setMainLed(!mainLedSwitch.isChecked)
        }
        mainFanSpeedRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton? = group.findViewById(checkedId)
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }

            if (checkedId == R.id.main_fan_speed_radio_normal) {
                mBinder?.setMainFanHalfSpeed(false)
            } else if (checkedId == R.id.main_fan_speed_radio_low) {
                mBinder?.setMainFanHalfSpeed(true)
            }
        }

        /* ASIService.liveData */
        ASIService.mainCameraAirLiveData.observe(this, Observer {
            // A null or empty list is replaced by a single "None" entry with id -1 so the picker
            // always has something to show and that entry is rejected when opening.
            var cameraList = mutableListOf<Device>().apply {
                if (!it.isNullOrEmpty()) {
                    addAll(it)
                } else {
                    add(Device("None", -1))
                }
            }

            var isConnected = false
            var cameraCount = cameraList.size
            // Cleared before the loop so it stays empty when no camera is opened; if several
            // report opened, the last one wins.
            Constants.CONNECTED_MAIN_CAMERA = ""
            var bean = DropDownBean.NONE_BEAN
            var isDslr = false
            for (camera in cameraList) {
                if (camera.isOpened == true) {
                    Constants.CONNECTED_MAIN_CAMERA = camera.name ?: ""
                    isConnected = true
                    isDslr = camera.isDslr
                    bean = DropDownBean(camera.id, camera.name ?: "")
                }
            }
            mainCameraList.clear()
            mainCameraList.addAll(cameraList)
            mainCameraPicker.text = bean.title
            mainCameraPicker.tag = bean

            changeTopMainIcon(isConnected)
            handleForDSLR(isConnected, isDslr, Constants.CONNECTED_MAIN_CAMERA)
            ASIService.mainCameraIsDslr.postValue(isDslr)

            mainCameraSwitch.isChecked = isConnected
            // The picker is locked while a camera is connected; the camera must be closed before
            // another is chosen.
            mainCameraPicker.isEnabled = !isConnected
            if (!isConnected) {
                mainCameraIsUsb3.setImageResource(R.drawable.ic_usb_off)
            }
        })
        ASIService.isMainCameraOpened.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (!it) {
                mainSettingCheckbox.setImageResource(R.drawable.setting_camera_main_btn_selector)
            }
        })
        ASIService.mainCameraIsDslr.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (ASIService.isMainCameraOpened.lastPostValue == true) {
                mainSettingCheckbox.setImageResource(if (it) R.drawable.setting_camera_main_btn_selector else R.drawable.setting_camera_asi_btn_selector)
            } else {
                mainSettingCheckbox.setImageResource(R.drawable.setting_camera_main_btn_selector)
            }

        })

        ASIService.mainCameraCanAbortExpose.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            ThreadUtils.runOnUiThread {
                currentDevice?.let { device ->
                    if (mainSwitchClickTag) {
                        mainSwitchClickTag = false
                        showDSLRTipDialog(device)
                    }
                }
            }

        })
        ASIService.mainCameraFrameSupport.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            it.items?.let { frames ->
                mainCameraFormatLayout.visibility = if (frames.size > 1) View.VISIBLE else View.GONE
                mainCameraFormatRadioMediumFrame.visibility =
                        if (frames.contains("Medium Format")) View.VISIBLE else View.GONE
            }
        })
        ASIService.mainCameraFrame.observe(this, Observer {
            when (it) {
                1 -> {
                    mainCameraFormatRadioGroup.check(R.id.main_camera_format_radio_full_frame)
                }
                2 -> {
                    mainCameraFormatRadioGroup.check(R.id.main_camera_format_radio_aps_c)
                }
                3 -> {
                    mainCameraFormatRadioGroup.check(R.id.main_camera_format_radio_medium_frame)
                }
                else -> {
                    // Any code other than 1, 2 or 3, including null, shows full frame.
                    mainCameraFormatRadioGroup.check(R.id.main_camera_format_radio_full_frame)
                }
            }
        })
        ASIService.mainCameraFocalLength.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            tvMainFocal.text = it.toString()
            PreferenceHelper.setMainFocalLength(it)
        })
        ASIService.mainCameraSupportCooler.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (it) {
                mainCoolerCardLayout.visibility = View.VISIBLE
                autoCoolerLayout.visibility = View.VISIBLE
                mainCoolerLayout.visibility = View.VISIBLE
            } else {
                mainCoolerCardLayout.visibility = View.GONE
                autoCoolerLayout.visibility = View.GONE
                mainCoolerLayout.visibility = View.GONE
                mainCoolerAdjustLayout.visibility = View.GONE
                mainCoolerSegmentRadio.visibility = View.GONE
            }
        })

        ASIService.mainCameraGain.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainGainSeekbar.min = it.min
            mainGainSeekbar.max = it.max
        })
        ASIService.mainCameraGainVal.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainGainValTv.text = it.toString()
            mainGainSeekbar.progress = it.toInt()
        })

        ASIService.mainCameraGainSegment.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            gainLow = it.gainLow
            gainHigh = it.gainHigh
            gainMiddle = it.gainMiddle
            // When low and middle gain match, the middle segment would duplicate low and is
            // hidden.
            if (it.gainLow == it.gainMiddle) {
                mainGainSegmentRadioMiddle.visibility = View.GONE
            } else {
                mainGainSegmentRadioMiddle.visibility = View.VISIBLE
            }
            stickToMainGainSegment()
        })

        ASIService.autoOpenCooler.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            autoCoolerSwitch.isChecked = it
            val obj = JsonObject()
            obj.addProperty("auto_open_cooler", it)
            // Every value, including the first one delivered on observe, is also sent to the
            // camera as a test setting.
            mBinder?.sendMainCmdObj("set_test_setting", obj)

            if (ASIService.mainCameraSupportCoolerAntiDew.lastPostValue == true) {
                autoCoolerAntiDewLayout.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                autoCoolerAntiDewLayout.visibility = View.GONE
            }

        })
        ASIService.autoOpenHeater.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            autoCoolerAntiDewSwitch.isChecked = it
            val obj = JsonObject()
            obj.addProperty("auto_open_heater", it)
            mBinder?.sendMainCmdObj("set_test_setting", obj)
        })

        ASIService.mainCameraCoolerOn.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainCoolerSwitch.isChecked = it
            if (it) {
                mainCoolerAdjustLayout.visibility = View.VISIBLE
                mainCoolerSegmentRadio.visibility = View.VISIBLE
            } else {
                mainCoolerAdjustLayout.visibility = View.GONE
                mainCoolerSegmentRadio.visibility = View.GONE
            }

        })
        ASIService.mainCameraAntiDewOn.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainAntidewSwitch.isChecked = it
        })
        ASIService.mainCameraMonoBinOn.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            monoBinSwitch.isChecked = it
            if (Constants.currentCameraInfo == null) {
                return@Observer
            }
            // Mono cameras never debayer; colour cameras debayer only while mono bin is off.
            if (!Constants.currentCameraInfo.isColor) {
                Constants.enableDebayer = false
            } else {
                Constants.enableDebayer = !it
            }

        })
        ASIService.mainCameraCoolerTargetTemp.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainCoolerTargetTempTv.text = Utils.formatTemp2StrUnit(it, 0, false)
            if (ASIService.personalSettingTemp.lastPostValue == "F") {
                // Progress is the target minus the seekbar minimum, in the display unit; with a
                // minimum of -40 and a target of -10 the progress is 30. In Fahrenheit the target
                // is converted first.
                mainCoolerSeekbar.progress = Utils.transTempC2F(it).toInt() - mainCameraSettingCoolerSeekBarMin
            } else {
                mainCoolerSeekbar.progress = it.toInt() -
                        mainCameraSettingCoolerSeekBarMin
            }

            stickToTargetTempSegment(it.toInt())
        })

        ASIService.mainCameraInfo.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            ASIService.mainCameraSupportCooler.postValue(it.isHasCooler)
            autoBalanceSwitchLayout.visibility = if (it.isColor) {
                View.VISIBLE
            } else {
                View.GONE
            }
            monoBinSwitchLayout.visibility = if (it.isColor) View.VISIBLE else View.GONE
            mainCameraIsUsb3.setImageResource(
                if (isAirCamera()) {
                    R.drawable.ic_usb_connected
                } else if (it.isUsb3Host) {
                    R.drawable.ic_usb_3
                } else {
                    R.drawable.ic_usb_2
                })
        })
        ASIService.mainCameraSupportCoolerAntiDew.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainAntidewLayout.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                mBinder?.getMainAntiDew()
            }
            val autoOpen = ASIService.autoOpenCooler.lastPostValue ?: false
            autoCoolerAntiDewLayout.visibility = if (autoOpen) View.VISIBLE else View.GONE
        })

        ASIService.mainCameraControlList.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            var supportedFanSpeed = false
            var supportedLed = false

            // These flags are set only by entries present in the list, so they are reset first;
            // otherwise a feature of the previous camera would stay enabled.
            mainCameraSupportMonoBin = false
            mainCameraSupportFrame = false
            // Posted false before the loop and true again when an AntiDewHeater entry exists; the
            // last posted value is the one observers receive.
            ASIService.mainCameraSupportCoolerAntiDew.postValue(false)

            for (item in it) {
                LogUtil.i("AirActivity", item.name)

                when (item.name) {
                    "Gain" -> {
                        // 增益最大/最小值
                        ASIService.mainCameraGain.postValue(item)
                        val gainMin = item.min
                        val gainMax = item.max
                        ZGainUtils.setGainLimit(gainMin, gainMax)
                    }
                    "Exposure" -> {
                        // 曝光最大/最小值
                        val expMin = item.min.toDouble() / 1000.0 / 1000.0
                        val expMax = item.max.toDouble() / 1000.0 / 1000.0
                        ZExpUtils.setExpLimit(expMin, expMax)
                    }
                    "TargetTemp" -> {
                        // 相机设定目标温度
                        ASIService.mainCameraCoolerRange.postValue(item)
                        // The seekbar range is set up before the target and power are read so
                        // their replies land on the correct scale.
                        initMainCamCoolorTemp(item)
                        mBinder?.getMainCoolerTargetTemp()
                        mBinder?.getMainCoolerPower()
                    }
                    "AntiDewHeater" -> {
                        ASIService.mainCameraSupportCoolerAntiDew.postValue(true)
                    }
                    "Temperature" -> {
                        mBinder?.getMainTemp()
                    }
                    "FanHalfSpeed" -> {
                        supportedFanSpeed = true
                    }
                    "LedOn" -> {
                        supportedLed = true
                    }
                    "MonoBin" -> {
                        mainCameraSupportMonoBin = true
                        mBinder?.getMainMonoBin()
                    }
                    "FrameSize" -> {
                        mainCameraSupportFrame = true
                        MainCameraManager.getInstance().getMainCameraFrame(mBinder)
                    }
                }
            }

            mainCameraFormatLayout.visibility =
                    if (mainCameraSupportFrame) View.VISIBLE else View.GONE

            ASIService.mainCameraSupportLed.postValue(supportedLed)
            ASIService.mainCameraSupportFanSpeed.postValue(supportedFanSpeed)
            mainLedAndFanLayout.visibility =
                    if (supportedLed || supportedFanSpeed) View.VISIBLE else View.GONE
        })


        ASIService.mainCameraSave2Camera.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainCameraSave2CameraSwitch.isChecked = it
        })

        ASIService.mainCameraCableSnap.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainExpWithCableSwitch.isChecked = it
        })

        ASIService.mainCameraSupportLed.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainLedLayout?.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                mBinder?.getMainLed()
            }
        })
        ASIService.mainCameraLedOn.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainLedSwitch.isChecked = it
        })

        ASIService.mainCameraSupportFanSpeed.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            mainFanSpeedLayout.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                mBinder?.getMainFanHalfSpeed()
            }
        })
        ASIService.mainCameraFanHalfSpeed.observe(this, Observer {
            if (null == it) {
                // A null value leaves neither speed selected; the listener then gets no matching
                // id and sends nothing.
                mainFanSpeedRadio.clearCheck()
            } else {
                if (it) {
                    mainFanSpeedRadio.check(R.id.main_fan_speed_radio_low)
                } else {
                    mainFanSpeedRadio.check(R.id.main_fan_speed_radio_normal)
                }
            }
        })
    }
}
