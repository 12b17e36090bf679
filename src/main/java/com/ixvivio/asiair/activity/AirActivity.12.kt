package com.ixvivio.asiair.activity

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxbinding2.widget.RxSeekBar
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.widget.DialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private val TAG = AirActivity::class.java.simpleName
    private var mainCameraList: ArrayList<Device> = arrayListOf()
    private var guiderCameraList: ArrayList<Device> = arrayListOf()
    private var guideGainLow = -1
    private var guideGainMiddle = -1
    private var guideGainHigh = -1
    private lateinit var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>
    private var mBinder: ASIService.AirBinder? = null

    private fun initGuideCameraSetting() {
        guiderCameraPicker.setOnClickListener {
            // The observer always puts at least a "None" entry in the list, so it is empty only
            // before the first update.
            if (guiderCameraList.isEmpty()) return@setOnClickListener
            var mainCam: Device? = null
            // If several main cameras are open, the last one wins. Its entry is disabled in the
            // guider list (same name and path), so one camera cannot be picked for both roles.
            mainCameraList.forEach {
                if (it.isOpened) {
                    mainCam = it
                }
            }
            val list = ArrayList<DropDownBean>()
            guiderCameraList.forEach {
                val bean = DropDownBean(it.id, it.name)
                if (it.name == mainCam?.name && it.path == mainCam?.path) {
                    bean.isDisable = true
                }
                list.add(bean)
            }
            val view = DropDownPickerView(this, list, guiderCameraPicker)
            view.setCallback { _, bean ->
                val originMainBean = mainCameraPicker.tag as DropDownBean?
                if (originMainBean?.title == bean.title) {
                    mainCameraPicker.text = DropDownBean.NONE_BEAN.title
                    mainCameraPicker.tag = DropDownBean.NONE_BEAN
                }
                guiderCameraPicker.text = bean.title
                guiderCameraPicker.tag = bean
            }

            DialogUtils.instance?.showPickerDialog("guider_camera_picker", this@AirActivity, view, guiderCameraPicker)
        }

        guiderCameraSwitch.setOnClickListener {
            if (guiderCameraSwitch.isChecked) {
                closeGuideCamera()
            } else {
                // When the power is reported as 5V only, the guide camera is not opened and a
                // dialog explains why.
                if (ASIService.isOnly5V.lastPostValue == true) {
                    DialogUtils.instance?.showSingleBtnDialog("5v_power_limit", this, getString(R.string.alert_power_connect_5v_title), getString(R.string.alert_power_connect_5v_content))
                    return@setOnClickListener
                }
                var cameraDevice = Device("None")
                val tempCam = guiderCameraPicker.tag as DropDownBean?
                guiderCameraList.forEach {
                    if (tempCam?.id == it.id) {
                        cameraDevice = it
                    }
                }
                // Ids below zero, such as the -1 "None" entry the observer adds, mean no real
                // camera is selected.
                if (cameraDevice.id < 0) return@setOnClickListener

                // The same camera, matched by name and path, may already be open for imaging, and
                // it is then not opened again as guider.
                val isMainCameraOpened = ASIService.mainCameraAirLiveData.lastPostValue?.any { it.isOpened && it.name == cameraDevice.name && it.path == cameraDevice.path } ?: false
                if (isMainCameraOpened) {
                    displayMsg(getString(R.string.camera_has_opened_as_imaging_camera))
                    return@setOnClickListener
                }
                guiderSettingProgress.visibility = View.VISIBLE
                val curMainCamName = ASIService.userPreference.lastPostValue?.main_camera_name ?: ""
                // If the chosen guider camera is the saved main camera, main_camera_name is reset
                // to "-" in the same submit, so one camera is not saved in both roles.
                if (cameraDevice.name == curMainCamName) {
                    mBinder?.submitUserPreference(mutableMapOf("main_camera_name" to "-", "guide_camera_name" to cameraDevice.name))
                } else {
                    mBinder?.submitUserPreference(mutableMapOf("guide_camera_name" to cameraDevice.name))
                }
                mBinder?.openGuiderCamera(cameraDevice.id, GuiderCameraCallBack(this))
            }
        }
        guiderCameraSwitch.setOnCheckedChangeListener { _, isChecked ->
            guiderCameraPicker.isEnabled = !isChecked
        }

        ivGuiderFocalTip.setOnClickListener {
            val tipText = getString(R.string.guide_scope_fl_tip)
            showPopTip(ivGuiderFocalTip, tipText)
        }
        copyMainFocalLengthBtn.setOnClickListener {
            val mainCameraFocalLength = ASIService.mainCameraFocalLength.lastPostValue
           mainCameraFocalLength?.let {
               // A main focal length of 0 is not copied; a tip is shown instead.
               if (it == 0) {
                   ToastUtil.showToast(R.string.guide_focal_length_from_main_tip)
                   return@setOnClickListener
               }
               mBinder?.setGuiderSetting("focallength", it)
           }
        }
        useSubframeLayoutSwitch.setOnCheckedChangeListener { _, isChecked ->
            mBinder?.setGuiderSetting("subframe", isChecked)
        }
        // A change made from code leaves the button unpressed and is ignored, so only a user tap
        // applies a segment gain.
        guideGainSegmentRadio.setOnCheckedChangeListener { radioGroup, id ->
            if (radioGroup.findViewById<RadioButton>(id)?.isPressed == false) return@setOnCheckedChangeListener
            when (id) {
                R.id.guide_gain_segment_radio_low -> {
                    // -1 means no gain segment has arrived from guideCameraGainSegment yet, so the
                    // tap does nothing.
                    if (guideGainLow == -1) return@setOnCheckedChangeListener
                    guiderGainSeekbar.progress = guideGainLow
                    doGuideGainChange(guideGainLow)
                }
                R.id.guide_gain_segment_radio_middle -> {
                    if (guideGainMiddle == -1) return@setOnCheckedChangeListener
                    guiderGainSeekbar.progress = guideGainMiddle
                    doGuideGainChange(guideGainMiddle)
                }
                R.id.guide_gain_segment_radio_high -> {
                    if (guideGainHigh == -1) return@setOnCheckedChangeListener
                    guiderGainSeekbar.progress = guideGainHigh
                    doGuideGainChange(guideGainHigh)
                }
            }
        }
        // userChanges emits the current progress on subscribe, and skip(1) drops it so binding
        // does not send a gain. Every move goes to doGuideGainChange(it, false), but throttleLast
        // passes only the last value of each 300 ms window to doGuideGainChange(it).
        RxSeekBar.userChanges(guiderGainSeekbar)
                .map {
                    doGuideGainChange(it, false)
                    it
                }
                .throttleLast(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .skip(1)
                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    PLog.e("guider_gain_seekbar =$it")
                    doGuideGainChange(it)
                }, { it.printStackTrace() })

        guiderAutoRestore.setOnClickListener {
            mBinder?.setGuiderSetting("auto_load_calibration", !guiderAutoRestore.isChecked)
        }
        ivGuiderAutoRestoreTip.setOnClickListener {
            val tipText = getString(R.string.guide_cal_restore_cal_help)
            showPopTip(ivGuiderAutoRestoreTip, tipText)
        }
        guiderDecFlip.setOnClickListener {
            mBinder?.setGuiderSetting("requires_dec_flip", !guiderDecFlip.isChecked)
        }
        ivDecFlip.setOnClickListener {
            val tipText = getString(R.string.guide_cal_auto_flip_dec_cal_help)
            showPopTip(ivDecFlip, tipText)
        }

        ASIService.guideCameraAirLiveData.observe(this) {
            val deviceList = arrayListOf<Device>()
            // A null or empty list becomes a single "None" entry with id -1, so the picker still
            // has a choice.
            if (it.isNullOrEmpty()) {
                deviceList.add(Device("None", -1))
            } else {
                deviceList.addAll(it)
            }

            // Reset first, so it stays empty when no camera is open; if several are open, the last
            // one wins.
            Constants.CONNECTED_GUIDE_CAMERA = ""
            var isGuiderCameraOpened = false
            var connectedGuiderCamDropDownBean = DropDownBean.NONE_BEAN
            deviceList.forEach { camera ->
                if (camera.isOpened) {
                    Constants.CONNECTED_GUIDE_CAMERA = camera.name
                    connectedGuiderCamDropDownBean = DropDownBean(camera.id, camera.name)
                    isGuiderCameraOpened = true
                }
            }
            guiderCameraList.clear()
            guiderCameraList.addAll(deviceList)

            guiderCameraPicker.text = connectedGuiderCamDropDownBean.title
            guiderCameraPicker.tag = connectedGuiderCamDropDownBean
            changeTopGuideIcon(isGuiderCameraOpened)
            // Other observers of isGuideCameraOpened get the same open state shown here.
            ASIService.isGuideCameraOpened.postValue(isGuiderCameraOpened)
            guiderCameraSwitch.isChecked = isGuiderCameraOpened
            guiderCameraPicker.isEnabled = !isGuiderCameraOpened
            autoBuildDarkLibraryBtn.isEnabled = isGuiderCameraOpened
        }

        ASIService.guideCameraSettings.observe(this) {
            // Null settings are ignored and the views keep their last values.
            if (it == null) return@observe

            tvGuiderFocal.text = it.focallength.toString()
            tvGuiderCaliDur.text = it.cali_dur.toString()
            tvGuiderMaxRaDur.text = it.max_ra_dur.toString()
            tvGuiderMaxDecDur.text = it.max_dec_dur.toString()

            guiderAutoRestore.isChecked = it.isAuto_load_calibration
            guiderDecFlip.isChecked = it.isRequires_dec_flip

            labTestSwitchMultiStar.isChecked = it.isMulti_star_mode
            labTestSwitchSnap.isChecked = it.isSnap_mode
            guiderDarkEnableSwitch.isChecked = it.isUse_dark
            if (it.isUse_dark) {
                tvOverviewGuideDarkEnableState.visibility = View.GONE
                tvOverviewGuideDarkFile.visibility = View.VISIBLE
            } else {
                tvOverviewGuideDarkEnableState.visibility = View.VISIBLE
                tvOverviewGuideDarkFile.visibility = View.GONE
            }

            guideCalRotatorSwitch.isChecked = it.isAuto_rotate_calibration
            caaFlipCalSwitch.isChecked = it.isRotator_is_reversed
            caaFlipCalLayout.visibility = if (it.isAuto_rotate_calibration) View.VISIBLE else View.GONE
            ASIService.isGuiderInSubframe.postValue(it.isSubframe)
        }
        ASIService.guideCameraGain.observe(this) {
            if (it == null) return@observe
            guiderGainSeekbar.min = it.min
            guiderGainSeekbar.max = it.max
        }
        ASIService.guideCameraGainVal.observe(this) {
            if (it == null) return@observe
            // gain values above 5000 are shown as 0
            val realProgress = if (it > 5000) 0 else it

            guiderGainValTv.text = realProgress.toString()
            guiderGainSeekbar.progress = realProgress
        }
        ASIService.guideCameraGainSegment.observe(this) {
            if (it == null) return@observe
            guideGainLow = it.gainLow
            guideGainHigh = it.gainHigh
            guideGainMiddle = it.gainMiddle
            // Equal low and middle gains would make two buttons do the same thing, so the middle
            // one is hidden.
            if (it.gainLow == it.gainMiddle) {
                guideGainSegmentRadioMiddle.visibility = View.GONE
            } else {
                guideGainSegmentRadioMiddle.visibility = View.VISIBLE
            }

            stickToGuiderGainSegment()
        }
        ASIService.isGuiderInSubframe.observe(this) {
            LogUtil.i(TAG, "isGuiderInSubframe observe")
        }

    }
}
