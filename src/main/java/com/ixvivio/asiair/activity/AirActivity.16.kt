package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.MeridSettingModel
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.UpdateMountFwUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.MountBleAdapter
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView
import com.ixvivio.asiair.view.widget.DialogUtils

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    lateinit var mountBleAdapter: MountBleAdapter

    private var mBinder: ASIService.AirBinder? = null

    fun doCloseMount() {
        mBinder?.closeGuiderMount(object : RequestSimpleCallBack() {
            // On failure only the progress indicator is hidden, and the opened-mount state is left
            // as it was.
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread {
                    getTelscopeSettingProgress().visibility = View.INVISIBLE
                }
            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    getTelscopeSettingProgress().visibility = View.INVISIBLE
                }
                // Callbacks may run off the main thread, so LiveData is updated with postValue and
                // views are changed through runOnUiThread.
                ASIService.openedMountId.postValue(null)
                ASIService.openedMountName.postValue(null)
                ASIService.isMountOpened.postValue(false)
                // Once the mount is closed, the connection mode, ports and parameters are queried
                // again to refresh the telescope settings.
                getTelescopeConnMode()
                getMountPorts()
                getTelescopeConnParam()
            }
        })
    }

    private fun initMountAMFSetting() {
        getAmfSettingItem().setOnClickListener {
            getAmfSettingLayout().isVisible = true
            // Opening the panel fetches the current meridian settings from the device.
            MainCameraManager.getInstance().getMeridSetting(mBinder)
        }
        getAmfSettingBackIv().setOnClickListener {
            getAmfSettingLayout().isVisible = false
        }
        // 停止追踪 分钟数
        initIntTextUnitView(
            getTvAmfBeforeMin(),
            getString(R.string.mount_amf_stop_track),
            0,
            30,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    // The value is sent to the mount and also posted locally, so the observers
                    // below update the text and footer right away.
                    mBinder?.setMeridSetting("merid_before_min", value)
                    ASIService.beforeMeridFlipMins.postValue(value)
                }
            }
        )
        // AMF 开启后总计时间
        initIntTextUnitView(
            getTvAmfAfterMin(),
            getString(R.string.mount_amf_start_time),
            0,
            30,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setMeridSetting("merid_over_min", value)
                    ASIService.afterMeridFlipMins.postValue(value)
                }
            }
        )
        getRecalibrateAfterAmfSwitch().setOnClickListener {
            val model = MeridSettingModel()
            // The request carries the inverse of the switch's current state, and the switch flips
            // only in onSuccess, so a failed request leaves it unchanged.
            model.meridRecalibrate = !getRecalibrateAfterAmfSwitch().isChecked
            MainCameraManager.getInstance().setMeridSetting(mBinder, model, object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    ThreadUtils.runOnUiThread {
                        getRecalibrateAfterAmfSwitch().isChecked = !getRecalibrateAfterAmfSwitch().isChecked
                    }
                }
            })
        }
        // 显示 重校准提示
        getIvTipForAmfRecalibrate().setOnClickListener {
            showPopTip(getIvTipForAmfRecalibrate(), getString(R.string.mount_amf_guide_reca_help_tip))
        }
        ASIService.beforeMeridFlipMins.observe(this) {
            // Null values are skipped so the fields keep their last shown text.
            if (it == null) {
                return@observe
            }
            getTvAmfBeforeMin().text = "$it"
            getTvAmfBeforeMinFooter().text = getString(R.string.mount_amf_stop_track_tip, "$it")
        }
        ASIService.afterMeridFlipMins.observe(this) {
            if (it == null) {
                return@observe
            }
            getTvAmfAfterMin().text = "$it"
            getTvAmfAfterMinFooter().text = getString(R.string.mount_amf_start_time_tip, "$it")
        }
        ASIService.meridSettingModel.observe(this) {
            getRecalibrateAfterAmfSwitch().isChecked = it.meridRecalibrate
        }
    }

    private fun initMountInfoSetting() {
        getMountSettingEntrance().setOnClickListener {
            getMountSettingLayout().isVisible = true
            closeBleEditLayout()
            getTvMountLastBleMount3().isGone = true
            getTvMountInfoTitle().isVisible = true
        }
        getMountBleSettingEntrance().setOnClickListener {
            getMountSettingLayout().isVisible = true
            closeBleEditLayout()
            getTvMountLastBleMount3().isVisible = true
            getTvMountInfoTitle().isGone = true
        }
        getMountSettingBackIv().setOnClickListener {
            getMountSettingLayout().isVisible = false
        }
        getTvMountLastBleMount2().setOnLongClickListener {
            // Null text is copied as an empty string.
            Utils.copy2Clipboard(this, getTvMountLastBleMount2().text?.toString() ?: "")
            ToastUtil.showToast(R.string.toast_copy_name)
            true
        }
        getTvMountBleSn().setOnLongClickListener {
            Utils.copy2Clipboard(this, getTvMountBleSn().text?.toString() ?: "")
            ToastUtil.showToast(R.string.toast_copy_sn)
            true
        }
        getChangeBleBtn().setOnClickListener {
            val fullName = getTvMountLastBleMount2().text?.toString() ?: ""
            openBleEditLayout(fullName)
        }
        getChangeBleCancelBtn().setOnClickListener {
            closeBleEditLayout()
        }
        getChangeBleDoneBtn().setOnClickListener {
            val newName = getBleNameEdt().text?.toString()?.trim()?.toString() ?: ""
            if (newName.isEmpty()) {
                ToastUtil.showToast(getString(R.string.toast_mount_connect_ble_modify_name))
                return@setOnClickListener
            }
            // The stored BLE name is the fixed suffix followed by the editable part. For example,
            // suffix "AM5_" and input "abc" give "AM5_abc", but only "abc" is sent to the mount.
            val fullName = "${getTvBleSuffix().text}$newName"
            val oldName = ASIService.bleMountInfo.lastPostValue?.ble_name ?: ""
            // An unchanged name just closes the editor and sends no rename.
            if (fullName == oldName) {
                closeBleEditLayout()
            } else {
                closeBleEditLayout()
                mBinder?.changeMountBleName(newName)
                // Renaming makes the mount reconnect over BLE, so a loading popup stays up until
                // that finishes.
                DialogUtils.getInstance()?.showLoadingPop(
                    this,
                    getString(R.string.toast_mount_connect_ble_modify_name_reconnecting)
                )
            }
        }
        getBleNameEdt().apply {
            // Only the editable part is limited. A pasted 8-character name is cut back to its
            // first 6 characters.
            val maxLength = 6
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Keep the editable part of the BLE name within the allowed length
                    if (s != null && s.length > maxLength) {
                        s.delete(maxLength, s.length)
                    }
                }
            })
        }
        ASIService.bleMountInfo.observe(this) { mountInfo ->
            if (mountInfo == null) {
                return@observe
            }
            getTvMountLastBleMount2().text = mountInfo.ble_name
            getTvMountLastBleMount3().text = mountInfo.ble_name
            getTvMountBleModel().text = mountInfo.model
            // A missing serial number is shown as an empty string, and the rest is shown in upper
            // case.
            getTvMountBleSn().text = (mountInfo.sn ?: "").uppercase()
            getTvMountBleFirmware().text = mountInfo.fw_ver
            // The update row appears only when the firmware and connection mode support updates.
            // Inside it, either "update" or "no update" is shown, never both.
            if (UpdateMountFwUtils.isSupportUpdate(mountInfo.fw_ver, inBleConnectMode())) {
                getLlUpdateMount().isVisible = true
                if (UpdateMountFwUtils.hasNewVersion(mountInfo.model, mountInfo.fw_ver).first) {
                    getTvUpdateMount().isVisible = true
                    getTvMountNoUpdate().isGone = true
                } else {
                    getTvUpdateMount().isGone = true
                    getTvMountNoUpdate().isVisible = true
                }
            } else {
                getLlUpdateMount().isGone = true
            }
        }
        ASIService.mountBleItems.observe(this) {
            // A null list is shown as an empty list.
            mountBleAdapter.refreshData(it ?: emptyList())
        }

        /**
         * 固件更新
         */
        getTvUpdateMount().setOnClickListener {
            // Does nothing until BLE mount info has been received.
            val mountInfo = ASIService.bleMountInfo.lastPostValue ?: return@setOnClickListener
            val (hasNewVersion, targetFirmwareBean) = UpdateMountFwUtils.hasNewVersion(
                mountInfo.model,
                mountInfo.fw_ver,
            )
            // An update starts only when a newer version exists and its firmware entry is present.
            if (hasNewVersion && targetFirmwareBean != null) {
                checkCanUpdateMount(targetFirmwareBean)
            }
        }
    }

    private fun initMountMoreSetting() {
        getAsiMountSettingEnter().setOnClickListener {
            getMountMoreSettingLayout().isVisible = true
        }
        getMountMoreSettingBackIv().setOnClickListener {
            getMountMoreSettingLayout().isVisible = false
        }
        getRgSoundSettingAm5().setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            // Programmatic check() calls from the am5SoundConfig observer also fire this listener,
            // so only a pressed button sends a command; this keeps device-driven updates from
            // being echoed back to the mount.
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            // Sound levels sent to the mount are 0 off, 1 backyard and 2 field, matching the
            // "close", "low" and "high" strings handled by the observer.
            when (checkedId) {
                R.id.radio_btn_sound_off_am5 -> {
                    mBinder?.setAm5SetSound(0)
                }

                R.id.radio_btn_sound_backyard_am5 -> {
                    mBinder?.setAm5SetSound(1)
                }

                R.id.radio_sound_field_am5 -> {
                    mBinder?.setAm5SetSound(2)
                }
            }
        }
        ASIService.am5SoundConfig.observe(this) {
            if (it == null) {
                return@observe
            }
            // An unknown sound string leaves the current selection unchanged.
            when (it) {
                "low" -> {
                    getRgSoundSettingAm5().check(R.id.radio_btn_sound_backyard_am5)
                }

                "high" -> {
                    getRgSoundSettingAm5().check(R.id.radio_sound_field_am5)
                }

                "close" -> {
                    getRgSoundSettingAm5().check(R.id.radio_btn_sound_off_am5)
                }
            }
        }
        ASIService.highLoadMode.observe(this) {
            if (it == null) {
                return@observe
            }
            getHighLoadSwitch().isChecked = it == true
            // Every high-load mode change asks for the slew rate again.
            mBinder?.getSlewRate()
        }
    }

    private fun initMountModelSetting() {
        getAsiAmModeItemEnter().setOnClickListener {
            getMountModelSettingLayout().isVisible = true
        }
        getMountModelSettingBackIv().setOnClickListener {
            getMountModelSettingLayout().isVisible = false
        }
        getMountModelEq().setOnClickListener {
            // Choosing the mode already in use does nothing, so no loading popup is left without a
            // mode change to close it.
            if (ASIService.mountMode.lastPostValue == "eq") {
                return@setOnClickListener
            }
            DialogUtils.getInstance()?.showLoadingPop(this)
            mBinder?.setScopeMode("eq")
        }
        getMountModelAz().setOnClickListener {
            // Choosing the mode already in use does nothing, so no loading popup is left without a
            // mode change to close it.
            if (ASIService.mountMode.lastPostValue == "alt_az") {
                return@setOnClickListener
            }
            DialogUtils.getInstance()?.showLoadingPop(this)
            mBinder?.setScopeMode("alt_az")
        }
    }

    private fun initAmfGuideSetting() {
        getAmfGuideBtn().setOnClickListener {
            getAmfGuideLayout().isVisible = true
        }
        getAmfGuideBackIv().setOnClickListener {
            getAmfGuideLayout().isVisible = false
        }
        getMTelescopeSettingViewModel().initAmfGuideLayout(getTelescopeSettingLayout())
    }
}
