package com.ixvivio.asiair.activity

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.fragment.PreviewFragment
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.UpdateCometsUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.ViewUtils
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Locale

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    private var airViewModel: AirViewModel? = null
    private var changeAirDeviceDialog: CustomDialog? = null
    private var changeAirDeviceDialogTextView: TextView? = null
    private var mBinder: ASIService.AirBinder? = null
    private var previewFragment: PreviewFragment? = null
    var useGuideDialog: Dialog? = null
    private var whichPage: AirLiveData<Int>? = null
    private var which_page_preview_or_guide = 0
    private var needCheckCometUpdate = true
    private val settingLayoutList = ArrayList<View>()

    private fun initView() {

        settingMaskLayout.setOnClickListener {
            closeSetting()
        }

        // Each seekbar's touch area is widened by 50 on every side so the thumb is easier to grab.
        ViewUtils.expandViewTouchDelegate(mainGainSeekbar, 50, 50, 50, 50)
        ViewUtils.expandViewTouchDelegate(mainCoolerSeekbar, 50, 50, 50, 50)
        ViewUtils.expandViewTouchDelegate(guiderGainSeekbar, 50, 50, 50, 50)

        //text
        initEditText()
        //camera setting
        initTabMenu()
        initMainCameraSetting()
        //camera advance
        initMainCameraAdvancedSetting()
        //camera file name
        initMainCameraFileNameSetting()
        //guider setting
        initGuideCameraSetting()
        //guider advance
        initGuideAdvancedSetting()
        //guider settle
        initGuideSettleSetting()
        //dark lib
        initGuideDarkLibSetting()
        //dither
        initGuideDitherSetting()
        //mount setting
        initMountSetting()
        //mount AMF
        initMountAMFSetting()
        //mount info
        initMountInfoSetting()
        //mount more
        initMountMoreSetting()
        //mount model
        initMountModelSetting()
        //amf in guide
        initAmfGuideSetting()
        //Wheel setting
        initWheelSettingView()
        //focus setting
        initFocusSettingView()
        //auto focus setting
        initAutoFocusSetting()
        //focus info
        initFocusInfoSetting()
        //caa setting view
        initCaaSettingView()
        //storage setting view
        initStorageSettingView()
        //air setting view
        initAirSettingView()
        //common setting view
        initCommonSettingView()
        //测试功能
        initTestLabSetting()

        ASIService.is_pi4().observe(this) {
            if (it == null) return@observe
            labTestLayoutSolve.visibility = if (it == true) View.VISIBLE else View.GONE
            // Wi-Fi password, sound and post-stacking options are shown only when is_pi4 is true.
            wifiPwdLl.visibility = if (it) View.VISIBLE else View.GONE

            tvChangeSsidFooter.text =
                getString(if (it) R.string.edit_wifi_config_hint else R.string.edit_wifi_config_hint_pi3)
            tvAppName.text = getAirName()
            tvAirMode.text = "${getAirName()}, "
            llPersonalSettingSound.visibility = if(it == true) View.VISIBLE else View.GONE
            llPostStacking.visibility = if(it == true) View.VISIBLE else View.GONE
        }
        ASIService.is_plus().observe(this) {
            if (it == null) return@observe
            tvAppName.text = getAirName()
            tvAirMode.text = "${getAirName()}, "
        }
        ASIService.is_mini().observe(this) {
        }

        ASIService.getSupportRollbackFw().observe(this) {
            if (it == null) return@observe
            rollbackLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        ASIService.getSupportPowerCtrl().observe(this) {
            if (it == null) return@observe
            // On a Pro the power readings are reset to N/A whenever this value arrives, whether it
            // is true or false.
            if(isAirPro()) {
                tvInputVInPanel.text = getString(R.string.unknown_na)
                tvInputAInPanel.text = getString(R.string.unknown_na)
                tvPowerInPanel.text = getString(R.string.unknown_na)
            }
        }

        ASIService.getSupportPowerPortManagement().observe(this) {
            if (it == null) return@observe
            llDc12VOutput.visibility = if(it) View.VISIBLE else View.GONE
        }

        ASIService.getGuid().observe(this) {
            // The serial is uppercased with the device's default locale.
            tvSerial.text = "${getString(R.string.air_serial_short)} ${it.uppercase(Locale.getDefault())}"
            if (it.isNotEmpty()) {
                // An empty GUID only updates the label. The first non-empty one is just recorded;
                // a different one is recorded before the restart dialog, so repeated posts of the
                // same new GUID don't show the dialog again.
                if (ASIService.getCurrentSn().isEmpty()) {
                    ASIService.setCurrentSn(it)
                } else if (ASIService.getCurrentSn() != it) {
                    ASIService.setCurrentSn(it)

                    showRestartAppDialog(it)
                }
            }
        }

        ASIService.getCpuTemp().observe(this){
            // The format argument is 0 when the temperature setting's last value is "F" and 1 for
            // anything else, including null.
            tvCpuTempInPanel.text =
                Utils.formatTemp2Str(
                    it,
                    if (ASIService.getPersonalSettingTemp()
                            .getLastPostValue() != "F"
                    ) 1 else 0
                )
        }

        ASIService.getServerVersionName().observe(this){
            // The version label is a fixed "2.3.2" followed by the server version name in
            // parentheses.
            tvBuildVersion.text = "2.3.2 ($it)"
        }

        settingLayoutList.add(mainCameraSettingLayout)
        settingLayoutList.add(guiderSettingLayout)
        settingLayoutList.add(wheelSettingLayout)
        settingLayoutList.add(wifiSettingLayout)
        settingLayoutList.add(sdcardSettingLayout)
        settingLayoutList.add(telescopeSettingLayout)
        settingLayoutList.add(focusSettingLayout)
        settingLayoutList.add(caaSettingLayout)
        settingLayoutList.add(commonSettingLayout)

        //model view
        mTelescopeSettingViewModel.initTelescopeSettingLayout(telescopeSettingLayout)


        airViewModel?.getStartGuideAction()?.observe(this) {
            val isOpened = ASIService.isMountOpened().getLastPostValue()
            val mount = ASIService.getOpenedMountName().getLastPostValue()
            // With the legacy SynScan mount open, guiding starts through the slew-rate query
            // callback instead of being started directly.
            if (isOpened == true && mount == "SkyWatcher SynScan Legacy") {
                mBinder?.sendGuiderCmd(SlewRateCallBack(this), "scope_get_slew_rate")
            } else {
                mBinder?.startGuiderGuide()
            }
        }

        //用户偏好设置
        ASIService.getUserPreference().observe(this) { preference ->
            if (preference == null) return@observe
            val gotoName = preference.goto_target_name ?: ""
            var ra = preference.goto_target_ra ?: 0.0
            var dec = preference.goto_target_dec ?: 0.0
            // Underscores are stripped from the stored target name before it is shown or used.
            chooseObjectName = gotoName.replace("_", "")
            // RA is multiplied by 15 to go from hours to degrees, e.g. 5.5 h × 15 = 82.5°; Dec is
            // passed through unchanged.
            chooseObjectRa = RA(ra * 15)
            chooseObjectDec = DEC(dec)
            // The dialog is refreshed only when both coordinates are non-zero, so a target lying
            // exactly at RA 0 or Dec 0 never updates it, although the chosen object values above
            // are still overwritten.
            if (ra != 0.0 && dec != 0.0) {
                previewFragment?.changeGoToInfoInDialog(gotoName.replace("_", ""), ra * 15, dec)
            }
            preference.guide_rate?.let { guide_rate ->
                Constants.MOUNT_GUIDE_RATE = guide_rate.toDouble()
            }

            ASIService.getGoToNeedAutoCenter().postValue(preference.goto_auto ?: true)

            preference.autogoto_exp_us?.let {
                ASIService.getGotoAutoExp().postValue(it)
            } ?: run {
                mBinder?.setAppKeyValue("autogoto_exp_us", 2 * 1000 * 1000)
                ASIService.getGotoAutoExp().postValue(2 * 1000 * 1000)
            }

            //保证启动后只会判断一次是否需要更新Comets
            if (needCheckCometUpdate) {
                // The flag is cleared before the check, so the comet check runs at most once per
                // activity even if it finds nothing or the update fails; later preference posts
                // only log.
                needCheckCometUpdate = false
                val compLocalMd5 = preference.comets_md5?.lowercase()
                val compLocalVersion = preference.comets_version
                if (UpdateCometsUtils.hasNewVersion(
                        compLocalMd5,
                        compLocalVersion
                    )
                ) {
                    UpdateCometsUtils.startUpdate(mBinder)
                }
            } else {
                LogUtil.f("UpdateUtil", "彗星库 本地启动升级过，不再重复进行")
            }
            //预览连续模式
            ASIService.getContinuousPreview()
                .postValue(preference.continuous_preview == true)
        }

        ASIService.getCurrentConnectedWifi().observe(this) {
            if (it == null) return@observe
            // The device-change dialog stays open while the Wi-Fi changes, so its text follows the
            // latest connected network.
            if (changeAirDeviceDialog != null && changeAirDeviceDialog?.isShowing == true) {
                //设备变更的时候dialog一直不消失这边要去变一下文字
                changeAirDeviceDialogTextView?.text = ASIService.getCurrentConnectedWifi().lastPostValue
            }
        }

        ASIService.isVerified().observe(this) {
            if (it == null) return@observe
            // The dialog change is posted to the UI thread, whichever thread delivered the value.
            ThreadUtils.runOnUiThread {
                if (it == true) {
                    dismissVerifiedErrDialog()
                } else {
                    showVerifiedErrDialog()
                }
            }
        }

        whichPage?.observe(this) {
            if (it == null) return@observe
            guideTipFocus.visibility = View.GONE
            guideTipMain.visibility = View.GONE
            guideTipGuide.visibility = View.GONE
            // When this value is 9, only page 9 gets tips (guide); otherwise page 1 gets focus
            // tips and page 0 preview tips. All three tip layers are hidden first so at most one
            // is visible.
            if (which_page_preview_or_guide == 9) {
                if (it == 9) {
                    showTipsForGuide()
                }
            } else {
                if (it == 1) {
                    showTipsForFocus()
                }
                if (it == 0) {
                    showTipsForPreview()
                }
            }
        }
    }

    private fun showTipsForFocus() {
        // The preference flag is cleared only by the final OK, so leaving the tour early shows it
        // again next time.
        if (!PreferenceHelper.isFirstTimeForFocus()) return
        closeSetting()
        guideTipFocus.visibility = View.VISIBLE
        val focus1 = guideTipFocus.findViewById<View>(R.id.layout_focus_1)
        val focusHl1 = focus1.findViewById<View>(R.id.high_light_area)
        val focus2 = guideTipFocus.findViewById<View>(R.id.layout_focus_2)
        val focusHl2 = focus2.findViewById<View>(R.id.high_light_area)
        val focus3 = guideTipFocus.findViewById<View>(R.id.layout_focus_3)
        val focusHl3 = focus3.findViewById<View>(R.id.high_light_area)
        val focusPlaceholder =
            focus3.findViewById<View>(R.id.placeholder_of_focus_in_guide_tip)
        // INVISIBLE keeps the placeholder's space while the focuser button is shown, so the
        // highlight lines up with it; GONE removes that space otherwise.
        if (focuserBtn.visibility == View.VISIBLE) {
            focusPlaceholder.visibility = View.INVISIBLE
        } else {
            focusPlaceholder.visibility = View.GONE
        }

        // Each OK hides its step, shows the next and moves the highlight to that step's area.
        guideTipFocus.setHighLightRect(focusHl1)
        focus1.findViewById<View>(R.id.ok).setOnClickListener {
            focus1.visibility = View.INVISIBLE
            focus2.visibility = View.VISIBLE
            guideTipFocus.setHighLightRect(focusHl2)
        }
        focus2.findViewById<View>(R.id.ok).setOnClickListener {
            focus2.visibility = View.INVISIBLE
            focus3.visibility = View.VISIBLE
            guideTipFocus.setHighLightRect(focusHl3)
        }
        focus3.findViewById<View>(R.id.ok).setOnClickListener {
            useGuideDialog?.dismiss()
            guideTipFocus.visibility = View.GONE
            PreferenceHelper.setFirstTimeForFocus(false)
        }
    }

    private fun showTipsForPreview() {
        if (!PreferenceHelper.isFirstTimeForPreview()) return

        closeSetting()
        guideTipMain.visibility = View.VISIBLE

        val main1 = guideTipMain.findViewById<View>(R.id.layout_main_1)
        val mainHl1 = main1.findViewById<View>(R.id.high_light_area)
        val main2 = guideTipMain.findViewById<View>(R.id.layout_main_2)
        val mainHl2 = main2.findViewById<View>(R.id.high_light_area)
        val main3 = guideTipMain.findViewById<View>(R.id.layout_main_3)
        val mainHl3 = main3.findViewById<View>(R.id.high_light_area)
        val main4 = guideTipMain.findViewById<View>(R.id.layout_main_4)
        val mainHl4 = main4.findViewById<View>(R.id.high_light_area)
        val main5 = guideTipMain.findViewById<View>(R.id.layout_main_5)
        val mainHl5 = main5.findViewById<View>(R.id.high_light_area)

        // Five steps, chained the same way as the focus tour.
        guideTipMain.setHighLightRect(mainHl1)
        main1.findViewById<View>(R.id.ok).setOnClickListener {
            main1.visibility = View.INVISIBLE
            main2.visibility = View.VISIBLE
            guideTipMain.setHighLightRect(mainHl2)
        }
        main2.findViewById<View>(R.id.ok).setOnClickListener {
            main2.visibility = View.INVISIBLE
            main3.visibility = View.VISIBLE
            guideTipMain.setHighLightRect(mainHl3)
        }
        main3.findViewById<View>(R.id.ok).setOnClickListener {
            main3.visibility = View.INVISIBLE
            main4.visibility = View.VISIBLE
            guideTipMain.setHighLightRect(mainHl4)
        }
        main4.findViewById<View>(R.id.ok).setOnClickListener {
            main4.visibility = View.INVISIBLE
            main5.visibility = View.VISIBLE
            guideTipMain.setHighLightRect(mainHl5)
        }
        main5.findViewById<View>(R.id.ok).setOnClickListener {
            useGuideDialog?.dismiss()
            guideTipMain.visibility = View.GONE
            PreferenceHelper.setFirstTimeForPreview(false)
        }
    }
}
