package com.ixvivio.asiair.activity

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.widget.DialogUtils
import org.json.JSONObject

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    private var mainCameraSettingCoolerSeekBarMin = 0
    var mBinder: ASIService.AirBinder? = null

    fun closeMainCamera() {
        mainSettingProgress.visibility = View.VISIBLE
        // View changes inside these callbacks are wrapped in runOnUiThread because the callbacks
        // are not assumed to run on the main thread.
        mBinder?.closeMainCamera(object : RequestCallBack {
            // Clears the cached connection, temperature, cooler power and camera so nothing stale
            // is shown after close.
            override fun onClosed() {
                ThreadUtils.runOnUiThread { mainSettingProgress.visibility = View.INVISIBLE }
                ASIService.mainCameraConnect.postValue(false)
                ASIService.mainCameraTemp.postValue(null)
                ASIService.mainCameraCoolerPower.postValue(null)
                ASIService.mainCamera.postValue(null)
            }

            override fun onError(cmd: String, json: String) {
                ThreadUtils.runOnUiThread { mainSettingProgress.visibility = View.INVISIBLE }
            }

            override fun onRPC(cmd: String, json: String) {
                ThreadUtils.runOnUiThread {
                    mainCameraPicker.isEnabled = true
                    mainCameraSwitch.isChecked = false
                    mainSettingProgress.visibility = View.INVISIBLE
                }
                mBinder?.getMainCameraState()
                changeTopMainIcon(false)
            }
        })
    }

    fun closeGuideCamera() {
        guiderSettingProgress.visibility = View.VISIBLE
        // Auto-looping is switched off and the guider capture is stopped before the close request
        // is sent.
        ASIService.needAutoLoop.postValue(false)
        mBinder?.sendGuiderCmd("stop_capture")
        mBinder?.closeGuiderCamera(object : RequestCallBack {
            override fun onClosed() {
                ThreadUtils.runOnUiThread { guiderSettingProgress.visibility = View.INVISIBLE }
            }

            override fun onError(cmd: String, json: String) {
                ThreadUtils.runOnUiThread { guiderSettingProgress.visibility = View.INVISIBLE }
            }

            override fun onRPC(cmd: String, json: String) {
                ThreadUtils.runOnUiThread { guiderSettingProgress.visibility = View.INVISIBLE }
                mBinder?.refreshGuiderAndMount(true, false)
                ASIService.isGuideCameraOpened.postValue(false)
                changeTopGuideIcon(false)
            }
        })
    }

    private fun loadStorageVolume(
        storageType: String,
        storageList: List<StorageConfigBean.StorageVolumeBean>?,
        tvTip: TextView?,
        progressBar: ProgressBar?,
        parentView: RelativeLayout?
    ) {
        // A null list hides the row. If no entry matches storageType, the row's visibility is left
        // as it was. If several entries match, the last one wins.
        if (storageList == null) {
            parentView?.visibility = View.GONE
            return
        }
        storageList.forEach {
            if (storageType == it.name) {
                // Only mounted or ejecting volumes are shown. Any other state hides the row.
                if (it.state == StorageConfigBean.STORAGE_STATE_MOUNTED || it.state == StorageConfigBean.STORAGE_STATE_EJECTING) {
                    parentView?.visibility = View.VISIBLE

                    // A disk size of exactly 0 means no whole-disk figure was given, so the bar
                    // falls back to the volume total and has no secondary part.
                    if (it.diskSizeMB == 0.0) { //disk size is 0
                        // Sizes arrive in MB and are turned into bytes for formatting. Each value
                        // is cut to a whole MB by toLong() before the multiply, so 1023.9 MB shows
                        // as 1023 MB.
                        val libSizeStr = Utils.fmtSpaceWidthOneDot(1024L * 1024 * (it.totalMB - it.freeMB).toLong())
                        val libTotalStr = Utils.fmtSpaceWidthOneDot(1024L * 1024 * it.totalMB.toLong())
                        tvTip?.text = getString(R.string.sdcard_free_total, libSizeStr, libTotalStr)
                        progressBar?.apply {
                            max = it.totalMB.toInt()
                            progress = (it.totalMB - it.freeMB).toInt()
                            secondaryProgress = 0
                        }
                    } else {
                        // With a disk size, the bar spans the whole disk. For disk 64000, total
                        // 60000 and free 20000, progress is 44000 (used) and secondaryProgress is
                        // 4000 (disk space outside the volume total).
                        val libSizeStr = Utils.fmtSpaceWidthOneDot(1024L * 1024 * (it.diskSizeMB - it.freeMB).toLong())
                        val libTotalStr = Utils.fmtSpaceWidthOneDot(1024L * 1024 * it.diskSizeMB.toLong())
                        tvTip?.text = getString(R.string.sdcard_free_total, libSizeStr, libTotalStr)
                        progressBar?.apply {
                            max = it.diskSizeMB.toInt()
                            progress = (it.diskSizeMB - it.freeMB).toInt()
                            secondaryProgress = (it.diskSizeMB - it.totalMB).toInt()
                        }
                    }
                } else if (parentView != null) {
                    parentView.visibility = View.GONE
                }
            }
        }
    }

    private fun lockMountSpinner(userSet: Boolean, bean: DropDownBean? = null) {
        // Without a given bean, look up the currently opened mount in the driver list
        val mountBean = if (bean == null) {
            // If either the opened id or the driver list has never been posted, the picker is left
            // untouched.
            var openedId = ASIService.openedMountId.lastPostValue ?: return
            val mountDriveList = ASIService.mountDriveList.lastPostValue ?: return
            var foundBean = DropDownBean.NONE_BEAN
            // If several entries share the opened id, the last one wins. With no match, the picker
            // shows NONE_BEAN and the method stops before the help and protocol rows change.
            mountDriveList.withIndex().forEach {
                if (it.value.id == openedId) {
                    foundBean = DropDownBean(it.value.id, it.value.name)
                }
            }
            foundBean
        } else {
            bean
        }
        telescopePicker.setText(mountBean.title)
        telescopePicker.tag = mountBean
        if (mountBean.title == DropDownBean.NONE_BEAN.title) {
            return
        }
        val mountName = mountBean.title

        if (mountName.startsWith("Celestron") || mountName == "EQMod with SkySafari" || mountName == "EQMod Mount" || mountName == "SkyWatcher AZ-GTi/SynScan WiFi") {
            tvMountConnectionHelp2.visibility = View.VISIBLE
        } else {
            tvMountConnectionHelp2.visibility = View.GONE
        }
        // ST4 through the camera needs no protocol, so any BLE scan is stopped and the connection
        // mode is cleared.
        if (mountName == "On-Camera-ST4") {
            telescopeProtocolLayout.visibility = View.GONE
            telescopeBleScanLayout.visibility = View.GONE
            stopBleScanTimer()
            ASIService.mountConnMode.postValue(null)
        } else {
            telescopeProtocolLayout.visibility = View.VISIBLE
            // A mount the user picked asks for the connection mode of that id, which may differ
            // from the currently opened one.
            if (userSet) {
                getTelescopeConnMode(mountBean.id)
            } else {
                getTelescopeConnMode()
            }
        }
    }

    /**
     * Pass false to update only the UI and the stored gain without sending a set command.
     */
    fun doMainGainChange(p: Int, syncValue2Device: Boolean = true) {
        if (syncValue2Device) {
            mBinder?.setMainGain(p)
        }
        ASIService.mainCameraGainVal.postValue(p.toLong())
        stickToMainGainSegment(p)
    }


    private fun doMainCoolerTargetTemp(p: Int, syncValue2Device: Boolean = true) {
        // The seekbar is offset-based. With min -40 and p 20, the target is -20.
        var targetTemp = (p + mainCameraSettingCoolerSeekBarMin).toFloat()
        // In Fahrenheit mode the seekbar value is in °F and is converted so that Celsius is sent.
        // The !! throws if the conversion returns null.
        if (ASIService.personalSettingTemp.lastPostValue == "F") {
            targetTemp = Utils.transTempF2C(targetTemp)!!
        }
        if (syncValue2Device) {
            mBinder?.setMainCoolerTargetTemp(targetTemp)
        }
        mainCoolerTargetTempTv.setText(Utils.formatTemp2StrUnit(targetTemp, 0, false))
        // toInt() truncates toward zero, so -9.6 selects no segment rather than -10.
        stickToTargetTempSegment(targetTemp.toInt())
    }

    fun doGuideGainChange(p: Int, syncValue2Device: Boolean = true) {
        if (syncValue2Device) {
            mBinder?.setGuiderGain(p)
        }
        ASIService.guideCameraGainVal.postValue(p)
        stickToGuiderGainSegment(p)
    }

    private var gainLow = 0
    private var gainMiddle = 0
    private var gainHigh = 0

    private fun handleForDSLR(mainCameraOpen: Boolean, isDSLRCamera: Boolean, camName: String) {
        // When the main camera is closed, the layouts keep their previous visibility.
        if(!mainCameraOpen){
            return
        }
        mainGainLayout.visibility = if (isDSLRCamera) View.GONE else View.VISIBLE
        mainGainAdjustLayout.visibility = if (isDSLRCamera) View.GONE else View.VISIBLE
        mainIsoLayout.visibility = if (isDSLRCamera) View.VISIBLE else View.GONE
        // Saving to the camera's own card is offered for DSLRs other than Sony. Cable snap is
        // offered only on Pi4.
        mainSave2CameraLayout.visibility =
            if (isDSLRCamera && !isSonyCamera()) View.VISIBLE else View.GONE
        mainExpWithCableLayout.visibility = if (isPi4() && isDSLRCamera) View.VISIBLE else View.GONE
        if (isDSLRCamera) {
            initISOWidget()
            initBatteryLevel()
            initSave2Camera()
            tvFilenameGainIso.text = getString(R.string.camera_fits_name_set_iso)
            if (isPi4()) {
                initCableSnap()
            }
            // Canon DSLRs get no temperature field in the file name.
            llFilenameTemp.visibility = if (Constants.CONNECTED_MAIN_CAMERA.contains("Canon", true)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            llFilenameCamera.visibility = View.GONE
            llAsiFileConfig.visibility = View.GONE
        } else {
            tvFilenameGainIso.text = getString(R.string.camera_fits_name_set_gain)
            llFilenameTemp.visibility = View.VISIBLE
            llFilenameCamera.visibility = View.VISIBLE
            llAsiFileConfig.visibility = View.VISIBLE
        }
    }

    private fun initSave2Camera() {
        mBinder?.sendMainCmd(
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {

                }

                override fun onFail(errCode: Int, errMsg: String) {

                }
            },
            "get_control_value", "capturetarget", true
        )
    }

    private fun initCableSnap() {
        mBinder?.sendMainCmd(
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {

                }

                override fun onFail(errCode: Int, errMsg: String) {

                }
            },
            "get_control_value", "cablesnap", true
        )
    }

    private fun initBatteryLevel() {
        mBinder?.sendMainCmd(
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {

                }

                override fun onFail(errCode: Int, errMsg: String) {

                }
            },
            "get_control_value", "batterylevel", true
        )
    }

    private fun initISOWidget() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // A missing result or items array leaves the ISO picker unchanged.
                val obj: JSONObject = JSONObject(json).optJSONObject("result") ?: return
                val total = obj.optJSONArray("items") ?: return
                val valueCur = obj.optInt("value")
                val valueText = obj.optString("text")
                ASIService.mainCameraISO.postValue("ISO" + valueText)
                ThreadUtils.runOnUiThread {
                    val srcString = mutableListOf<String>()
                    val length = total.length()
                    for (i in 0 until length) {
                        // Throws ClassCastException if an item is not a string.
                        srcString.add(total.get(i) as String)
                    }
                    // The picker ids are item indexes. The current "value" is therefore taken as
                    // an index into items, and the chosen index is what is sent as the ISO value.
                    val bean = DropDownBean(valueCur, valueText)
                    isoPicker.text = bean.title
                    isoPicker.tag = bean
                    // The click listener is replaced on every successful reply, so it always uses
                    // the latest item list.
                    isoPicker.setOnClickListener {
                        val dataList = ArrayList<DropDownBean>()
                        for (x in srcString.withIndex()) {
                            dataList.add(DropDownBean(x.index, x.value))
                        }
                        val dropDownView =
                            DropDownPickerView(this@AirActivity, dataList, isoPicker)
                        dropDownView.setCallback { id, it ->
                            isoPicker.text = it.title
                            isoPicker.tag = it
                            mBinder?.sendMainCmd("set_control_value", "ISO", id)
                            ASIService.mainCameraISO.postValue("ISO" + it.title)
                        }
                        DialogUtils.getInstance()?.showPickerDialog(
                            "iso_picker", this@AirActivity, dropDownView, isoPicker
                        )
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {

            }
        }, "get_control_value", "ISO", true)
    }

    private fun enableTelescopeModeLayout(enable: Boolean) {
        telescopeIpEt.isEnabled = enable
        tvTelescopeIpPort.isEnabled = enable
        tvTcpUdpSwitch.isEnabled = enable
        baudRatePicker.isEnabled = enable
        com.ixvivio.asiair.util.Utils.setRadioGroupEnable(rgMountC, enable)
        telescopeSerialPort.isEnabled = enable
        telescopeSerialPortPicker.isEnabled = enable
        telescopeBaudKey.isEnabled = enable
        telescopeIpKey.isEnabled = enable
        telescopePortKey.isEnabled = enable
        // Disabling also hides the connection-way row, not just the input fields.
        rlMountConnectWay.visibility = if (enable) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun stickToTargetTempSegment(targetTemp: Int) {
        // Segments match only exact Celsius presets of -20, -10 and 0. Any other value clears the
        // selection.
        when (targetTemp) {
            -20 -> mainCoolerSegmentRadio.check(R.id.main_cooler_segment_radio_low)
            -10 -> mainCoolerSegmentRadio.check(R.id.main_cooler_segment_radio_middle)
            0 -> mainCoolerSegmentRadio.check(R.id.main_cooler_segment_radio_high)
            else -> mainCoolerSegmentRadio.clearCheck()
        }
    }

    private fun stickToMainGainSegment(p: Int? = null) {
        // With no argument, the last posted gain is used, or 0 if none was posted.
        var currentValue = ASIService.mainCameraGainVal?.lastPostValue ?: 0L
        val value = if (p != null) {
            p
        } else {
            currentValue.toInt()
        }

        // Branch order matters when presets coincide. While gainLow, gainMiddle and gainHigh are
        // all still 0, a value of 0 checks the low segment.
        when (value) {
            gainLow -> mainGainSegmentRadio.check(R.id.main_gain_segment_radio_low)
            gainHigh -> mainGainSegmentRadio.check(R.id.main_gain_segment_radio_high)
            gainMiddle -> mainGainSegmentRadio.check(R.id.main_gain_segment_radio_middle)
            else -> mainGainSegmentRadio.clearCheck()
        }
    }

}
