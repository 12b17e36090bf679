package com.ixvivio.asiair.activity

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.api.entity.ResGetCameraBin
import com.ixvivio.asiair.model.api.entity.ResSetSetting
import com.ixvivio.asiair.model.api.jsonbean.DarkInfo
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.DialogUtil
import com.ixvivio.asiair.util.GsonUtil
import com.ixvivio.asiair.util.ToastUtil

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    var mBinder: ASIService.AirBinder? = null


    private fun initGuideAdvancedSetting() {
        getGuiderAdvancedSettingItem().setOnClickListener { view: View? ->
            getGuiderAdvancedSettingLayout().setVisibility(
                View.VISIBLE
            )
        }
        getGuiderAdvancedSettingBackIv().setOnClickListener { view: View? ->
            getGuiderAdvancedSettingLayout().setVisibility(
                View.GONE
            )
        }
        getLabTestGuideMinMoveUnknown().setOnClickListener { view: View? ->
            showPopTip(
                getLabTestGuideMinMoveUnknown(),
                getString(R.string.guide_min_move_tip)
            )
        }
        getGuideMinMoveRadioGroup().setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val rb = group.findViewById<RadioButton>(checkedId)
            // Radio checks made in code by the observers below leave the button unpressed, so this
            // skips them and only a user tap is sent to the device. A null button still falls
            // through.
            if (rb != null && !rb.isPressed) return@setOnCheckedChangeListener
            // An unmatched id falls back to 0.1.
            var minMove = 0.1
            if (checkedId == R.id.guide_min_move_radio_01) {
                minMove = 0.1
            } else if (checkedId == R.id.guide_min_move_radio_02) {
                minMove = 0.2
            }
            mBinder?.setMinMove(minMove)
        }
        getLabTestGuideBin2Unknown().setOnClickListener { view: View? ->
            showPopTip(
                getLabTestGuideBin2Unknown(),
                getString(R.string.guide_bin_2_tip)
            )
        }
        getSwitchGuiderBin2().setOnClickListener { view: View? ->
            val bin = if (!getSwitchGuiderBin2().isChecked) 2 else 1
            GuiderManager.getInstance().setGuiderBin(mBinder, bin)
        }
        ASIService.guiderCameraBin.observe(
            this@AirActivity,
            Observer { resGetCameraBin: ResGetCameraBin? ->
                if (resGetCameraBin == null) return@Observer
                val bin = resGetCameraBin.bin
                // A null bin, or any bin other than 1, shows the switch as on.
                if (bin == null || bin.toInt() != 1) {
                    getSwitchGuiderBin2().setChecked(true)
                } else {
                    getSwitchGuiderBin2().setChecked(false)
                }
            })
        ASIService.guiderMinMove.observe(this) { minMove: Double? ->
            if (minMove == null) return@observe
            // The comparison is exact. Any value other than 0.1 or 0.2 leaves the current
            // selection unchanged.
            if (minMove == 0.1) {
                getGuideMinMoveRadioGroup().check(R.id.guide_min_move_radio_01)
            } else if (minMove == 0.2) {
                getGuideMinMoveRadioGroup().check(R.id.guide_min_move_radio_02)
            }
        }
    }

    private fun initGuideSettleSetting() {
        /**Stability**/
        getGuiderStabilitySettingItem().setOnClickListener { view: View? ->
            getGuiderStabilitySettingLayout().setVisibility(
                View.VISIBLE
            )
        }
        getGuiderStabilitySettingBackIv().setOnClickListener { view: View? ->
            getGuiderStabilitySettingLayout().setVisibility(
                View.GONE
            )
        }
        getGuideStabilityRadio().setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val rb = group.findViewById<RadioButton>(checkedId)
            if (rb != null && !rb.isPressed) return@setOnCheckedChangeListener
            // An unmatched id sends 0.0.
            var stability: Double = 0.0
            when (checkedId) {
                R.id.guide_stability_0 -> stability = 0.6
                R.id.guide_stability_1 -> stability = 1.0
                R.id.guide_stability_2 -> stability = 2.0
                R.id.guide_stability_3 -> stability = 3.0
                R.id.guide_stability_4 -> stability = 4.0
            }
            // The tip combines the newly picked stability with the last posted settle time, or 0
            // if none has arrived yet.
            val settleCount: Int = ASIService.guideSettleTime.lastPostValue ?: 0
            // The ″ suffix marks arcseconds, matching the "settle_arcsec" key sent below.
            val stabTxt: String = doubleDropZone(stability).toString() + "″"
            getTvStabilityTip().text = getString(R.string.guide_stability_effect_tip, settleCount, stabTxt)
            getTvConfigStability().text = stabTxt
            mBinder?.setDitherConfig("settle_arcsec", stability)
        }

        /**Settle**/
        getGuideSettleTimeRadio().setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val rb = group.findViewById<RadioButton>(checkedId)
            if (rb != null && !rb.isPressed) return@setOnCheckedChangeListener
            // An unmatched id sends 0.
            var time: Int = 0
            when (checkedId) {
                R.id.guide_settle_time_1s -> time = 1
                R.id.guide_settle_time_3s -> time = 3
                R.id.guide_settle_time_5s -> time = 5
                R.id.guide_settle_time_10s -> time = 10
                R.id.guide_settle_time_15s -> time = 15
            }
            // This uses the last posted stability, or 0.0 if none has arrived yet.
            val stab: Double = ASIService.guideStability.lastPostValue ?: 0.0
            getTvStabilityTip().text = getString(R.string.guide_stability_effect_tip, time, doubleDropZone(stab).toString() + "″")
            getTvConfigSettleTime().text = "${time}s"
            mBinder?.setDitherConfig("settle_time_sec", time)
        }
        getIvTipForStabilityTimeOut().setOnClickListener { view: View? ->
            showPopTip(
                getIvTipForStabilityTimeOut(),
                getString(R.string.guide_stability_settle_timeout_tip)
            )
        }
        getGuiderTimeOutStop().setOnClickListener { view: View? ->
            val stop = !getGuiderTimeOutStop().isChecked
            // The two negations cancel out, so the value sent is the switch's checked state after
            // the click.
            mBinder?.setDitherConfig("timeout_stop", !stop)
        }
        ASIService.guideStability.observe(this) { stability: Double? ->
            if (stability == null) return@observe
            // Exact matches only. Any other stability leaves the radio selection as it is.
            if (stability == 0.6) {
                getGuideStabilityRadio().check(R.id.guide_stability_0)
            } else if (stability == 1.0) {
                getGuideStabilityRadio().check(R.id.guide_stability_1)
            } else if (stability == 2.0) {
                getGuideStabilityRadio().check(R.id.guide_stability_2)
            } else if (stability == 3.0) {
                getGuideStabilityRadio().check(R.id.guide_stability_3)
            } else if (stability == 4.0) {
                getGuideStabilityRadio().check(R.id.guide_stability_4)
            }
        }
        ASIService.guideSettleTime.observe(this) { settleCount: Int? ->
            if (settleCount == null) return@observe
            // Settle times outside 1, 3, 5, 10 and 15 leave the selection unchanged.
            when (settleCount) {
                1 -> getGuideSettleTimeRadio().check(R.id.guide_settle_time_1s)
                3 -> getGuideSettleTimeRadio().check(R.id.guide_settle_time_3s)
                5 -> getGuideSettleTimeRadio().check(R.id.guide_settle_time_5s)
                10 -> getGuideSettleTimeRadio().check(R.id.guide_settle_time_10s)
                15 -> getGuideSettleTimeRadio().check(R.id.guide_settle_time_15s)
            }
        }
        ASIService.ditherRaOnly.observe(this@AirActivity) { raOnly: Boolean? ->
            if (raOnly == null) return@observe
            getDitherRaOnlyEnableSwitch().isChecked = raOnly
        }
    }

    private fun initGuideDarkLibSetting() {
        val onClickListener = View.OnClickListener { view: View? ->
            var darkInfo: DarkInfo? =
                null
            val ds: List<DarkInfo>? =
                ASIService.darkInfoListLiveData.lastPostValue
            if (ds != null) {
                // If several entries match the guide camera, the last one wins.
                for (d in ds) {
                    if (d.camera == Constants.CONNECTED_GUIDE_CAMERA) {
                        darkInfo = d
                    }
                }
            }
            // With no library for the connected guide camera, creation starts at once. Otherwise
            // the user is first asked to clear and rebuild it.
            if (darkInfo == null) {
                //未制作过暗电流库则直接开始制作
                checkForCreateDarkLibrary()
            } else {
                //否则先提示清除并重新制作
                val camera = if (darkInfo.camera == null) "" else darkInfo.camera
                // The name is camera + "_gain" + gain, with a null camera giving "" and a null
                // gain giving 0. For example, camera "Cam" with gain 120 gives "Cam_gain120".
                askClearForReCreateDarkLibrary(camera + "_gain" + (darkInfo.gain ?: 0))
            }
        }
        getGuiderStackSettingItem().setOnClickListener { view: View? ->
            getGuiderStackSettingLayout().setVisibility(
                View.VISIBLE
            )
            // Asks for fresh dark info each time the panel opens, so darkInfoListLiveData updates
            // the labels below.
            mBinder?.getGuiderDarkInfo()
        }
        getGuiderStackSettingBackIv().setOnClickListener { view: View? ->
            getGuiderStackSettingLayout().setVisibility(
                View.GONE
            )
        }
        getGuiderDarkEnableSwitch().setOnClickListener { view: View? ->
            val newCheckState = getGuiderDarkEnableSwitch().isChecked
            if (newCheckState) {
                mBinder?.setGuiderSetting("use_dark", false)
                getTvOverviewGuideDarkEnableState().visibility = View.VISIBLE
                getTvOverviewGuideDarkFile().visibility = View.GONE
            } else {
                // A null camera state counts as disconnected, so use_dark is only requested while
                // the guide camera is known to be open.
                val conStat: Boolean = if (ASIService.isGuideCameraOpened.lastPostValue != null) ASIService.isGuideCameraOpened.lastPostValue!! else false
                if (!conStat) {
                    ToastUtil.showToast(R.string.toast_guide_dark_library_error_camera_disconnect)
                    return@setOnClickListener
                }
                val paramsJson = JsonObject()
                paramsJson.addProperty("use_dark", true)
                // The switch state is settled later from the response in DarkLibSettingCallback.
                mBinder?.sendGuiderCmd(DarkLibSettingCallback(this), "set_setting", paramsJson)
            }
        }
        getIvTipForGuideDarkMakeFile().setOnClickListener { view: View? ->
            showPopTip(
                getIvTipForGuideDarkMakeFile(),
                getString(R.string.guide_dark_library_build_tip)
            )
        }
        // The footer tip depends on the hardware: the eMMC text is shown only on a Pi4 that is not
        // an AirPro, and the SD text everywhere else.
        if (isPi4() && !isAirPro()) {
            getTvDarkLibFooter().setText(getString(R.string.guide_dark_library_build_tip_emmc))
        } else {
            getTvDarkLibFooter().setText(getString(R.string.guide_dark_library_build_tip_sd))
        }
        getAutoBuildDarkLibraryBtn().setOnClickListener(onClickListener)
        ASIService.darkInfoListLiveData.observe(this@AirActivity) { darkInfoList: List<DarkInfo?>? ->
            if (darkInfoList == null) return@observe
            var darkInfo: DarkInfo? =
                null
            for (d in darkInfoList) {
                // A null element in the list throws here.
                if (d!!.camera == Constants.CONNECTED_GUIDE_CAMERA) {
                    darkInfo = d
                }
            }
            if (darkInfo == null) {
                getTvOverviewGuideDarkFile().text = getString(R.string.guide_dark_library_tip_null)
                getGuiderDarkEnableTip().text = getString(R.string.guide_dark_library_tip_null)
            } else {
                val camera = if (darkInfo.camera == null) "" else darkInfo.camera
                val fileName = camera + "_gain" + (darkInfo.gain ?: 0)
                getTvOverviewGuideDarkFile().text = fileName
                getGuiderDarkEnableTip().text = getString(R.string.guide_dark_library_tip, fileName)
            }
        }
    }


    /**
     * Holds the activity directly. A null activity turns both callbacks into no-ops.
     */
    private class DarkLibSettingCallback internal constructor(private val weakRef: AirActivity?) :
        RequestCallBack {
        override fun onResolve(response: String?) {
            if (weakRef == null || response == null) return
            try {
                val resSetSetting = GsonUtil.gson.fromJson(response, ResSetSetting::class.java)
                // When dark use is enabled, the switch is checked and library creation is offered.
                // Otherwise the overview shows the disabled state instead of the file name.
                if (resSetSetting != null) {
                    weakRef.getGuiderDarkEnableSwitch().isChecked =
                        resSetSetting.isDarkEnabled == true
                    if (resSetSetting.isDarkEnabled == true) {
                        //如果指示需要创建暗电流库，则开始问询是否需要创建暗电流库。
                        weakRef.checkForCreateDarkLibrary()
                    } else {
                        weakRef.getTvOverviewGuideDarkEnableState().visibility = View.VISIBLE
                        weakRef.getTvOverviewGuideDarkFile().visibility = View.GONE
                    }
                } else {
                    // A null parse result (for example an empty response) flips the switch back,
                    // undoing the user's click.
                    weakRef.getGuiderDarkEnableSwitch().isChecked = !weakRef.getGuiderDarkEnableSwitch().isChecked
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is only logged, and the switch keeps whatever state the click
                // left it in.
                e.printStackTrace()
            }
        }

        override fun onReject(e: Exception?) {
            if (weakRef == null) return
            //所有的弹窗都是要在Resume状态才能进行的。要避免state丢失。
            if (!weakRef.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
            DialogUtil.showAlertDialog(
                weakRef,
                weakRef.resources.getString(R.string.guide_dark_library_error_use_failed),
                weakRef.resources.getString(R.string.tips_dialog_got_it),
                null
            )
            // Comparing against FALSE sends an unknown (null) camera state to the "try again"
            // toast rather than the "disconnected" one.
            if (java.lang.Boolean.FALSE == ASIService.isGuideCameraOpened.lastPostValue) {
                ToastUtil.showToast(R.string.toast_guide_dark_library_use_failed_for_disconnect)
            } else {
                ToastUtil.showToast(R.string.toast_guide_dark_library_use_failed_try_again)
            }
        }
    }
}
