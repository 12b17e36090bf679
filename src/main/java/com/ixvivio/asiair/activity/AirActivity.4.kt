package com.ixvivio.asiair.activity

import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.valsanor.basemode.widget.TextUnitView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.widget.AutoSplitTextView
import com.ixvivio.asiair.view.widget.MySwitch

/**
 * Activity that binds its settings and overview widgets lazily and implements
 * BatteryUtils.OnBatteryStatusChangedListener. Every view property below is looked up in the
 * layout set as this activity's content, so none of them may be read before setContentView has
 * run.
 */
class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    /**
     * Each lazy block runs findViewById once, on first read, and keeps the result for the life of
     * the activity. If the content view is later replaced, the property still points at the old
     * view. Because the declared type is non-null, a lookup that finds nothing (an id not in the
     * current layout, or a read before the layout is inflated) throws at that first read instead
     * of yielding null. A failed initializer is not cached, so the next read tries the lookup
     * again. The suppression only silences the unused-symbol warning, and a property that is never
     * read never does its lookup.
     */
    @Suppress("unused")
    private val tvMainFocal: TextUnitView by lazy { findViewById(R.id.tv_main_focal) }

    @Suppress("unused")
    private val mainCoolerCardLayout: CardView by lazy { findViewById(R.id.mainCoolerCardLayout) }

    @Suppress("unused")
    private val mainCoolerLayout: LinearLayout by lazy { findViewById(R.id.mainCoolerLayout) }

    @Suppress("unused")
    private val mainCoolerAdjustLayout: RelativeLayout by lazy { findViewById(R.id.mainCoolerAdjustLayout) }

    @Suppress("unused")
    private val mainCoolerSegmentRadio: RadioGroup by lazy { findViewById(R.id.mainCoolerSegmentRadio) }

    @Suppress("unused")
    private val mainCoolerSegmentRadioHigh: RadioButton by lazy { findViewById(R.id.mainCoolerSegmentRadioHigh) }

    @Suppress("unused")
    private val mainCoolerSegmentRadioLow: RadioButton by lazy { findViewById(R.id.mainCoolerSegmentRadioLow) }

    @Suppress("unused")
    private val mainCoolerSegmentRadioMiddle: RadioButton by lazy { findViewById(R.id.mainCoolerSegmentRadioMiddle) }

    @Suppress("unused")
    private val mainCoolerTargetTempTv: TextUnitView by lazy { findViewById(R.id.mainCoolerTargetTempTv) }

    @Suppress("unused")
    private val mainLedAndFanLayout: CardView by lazy { findViewById(R.id.mainLedAndFanLayout) }

    @Suppress("unused")
    private val mainLedLayout: RelativeLayout by lazy { findViewById(R.id.mainLedLayout) }

    @Suppress("unused")
    private val mainLedSwitch: MySwitch by lazy { findViewById(R.id.mainLedSwitch) }

    @Suppress("unused")
    private val mainFanSpeedLayout: RelativeLayout by lazy { findViewById(R.id.mainFanSpeedLayout) }

    @Suppress("unused")
    private val mainFanSpeedRadio: RadioGroup by lazy { findViewById(R.id.mainFanSpeedRadio) }

    @Suppress("unused")
    private val mainAntidewLayout: LinearLayout by lazy { findViewById(R.id.mainAntidewLayout) }

    @Suppress("unused")
    private val mainAntidewSwitch: MySwitch by lazy { findViewById(R.id.mainAntidewSwitch) }
    
    @Suppress("unused")
    private val mainGainLayout: LinearLayout by lazy { findViewById(R.id.mainGainLayout) }

    @Suppress("unused")
    private val mainGainAdjustLayout: RelativeLayout by lazy { findViewById(R.id.mainGainAdjustLayout) }

    @Suppress("unused")
    private val mainGainSeekbar: SeekBar by lazy { findViewById(R.id.mainGainSeekbar) }

    @Suppress("unused")
    private val mainGainValTv: TextUnitView by lazy { findViewById(R.id.mainGainValTv) }

    @Suppress("unused")
    private val mainIsoLayout: LinearLayout by lazy { findViewById(R.id.mainIsoLayout) }

    @Suppress("unused")
    private val mainExpWithCableLayout: LinearLayout by lazy { findViewById(R.id.mainExpWithCableLayout) }

    @Suppress("unused")
    private val mainExpWithCableSwitch: MySwitch by lazy { findViewById(R.id.mainExpWithCableSwitch) }

    @Suppress("unused")
    private val mainGainSegmentRadio: RadioGroup by lazy { findViewById(R.id.mainGainSegmentRadio) }

    @Suppress("unused")
    private val mainGainSegmentRadioMiddle: RadioButton by lazy { findViewById(R.id.mainGainSegmentRadioMiddle) }

    @Suppress("unused")
    private val mainCoolerSeekbar: SeekBar by lazy { findViewById(R.id.mainCoolerSeekbar) }

    @Suppress("unused")
    private val mainCoolerSwitch: MySwitch by lazy { findViewById(R.id.mainCoolerSwitch) }

    private val tvOverviewGuideDarkFile: TextView by lazy { findViewById(R.id.tv_overview_guide_dark_file) }  // 概览界面 暗场库使用的文件标签
    private val tvOverviewGuideDarkEnableState: TextView by lazy { findViewById(R.id.tv_overview_guide_dark_enable_state) }   // 概览界面 暗场库启用状态标签

    @Suppress("unused")
    private val mainSettingProgress: ProgressBar by lazy { findViewById(R.id.mainCameraSettingProgress) }

    @Suppress("unused")
    private val mainCameraSettingLayout: RelativeLayout by lazy { findViewById(R.id.mainCameraSettingLayout) }

    @Suppress("unused")
    private val mainAdvancedSettingLayout: RelativeLayout by lazy { findViewById(R.id.mainAdvancedSettingLayout) }

    @Suppress("unused")
    private val mainAdvancedSettingBackIv: android.widget.ImageButton by lazy { findViewById(R.id.tv_main_advanced_setting_back) }

    @Suppress("unused")
    private val mainAdvancedSettingItem: RelativeLayout by lazy { findViewById(R.id.mainAdvancedSettingItem) }

    @Suppress("unused")
    private val tvGuiderFocal: TextUnitView by lazy { findViewById(R.id.tv_guider_focal) }

    @Suppress("unused")
    private val tvGuiderMaxRaDur: TextUnitView by lazy { findViewById(R.id.tv_guider_max_ra_dur) }

    @Suppress("unused")
    private val tvGuiderMaxDecDur: TextUnitView by lazy { findViewById(R.id.tv_guider_max_dec_dur) }

    @Suppress("unused")
    private val tvGuiderCaliDur: TextUnitView by lazy { findViewById(R.id.tv_guider_cali_dur) }

    @Suppress("unused")
    private val guiderGainSeekbar: SeekBar by lazy { findViewById(R.id.guiderGainSeekbar) }

    @Suppress("unused")
    private val guiderGainValTv: TextUnitView by lazy { findViewById(R.id.guiderGainValTv) }

    private val llGuideDitherDescribe: LinearLayout by lazy { findViewById(R.id.ll_guide_dither_describe) }
    private val llDitherSettingExtend: LinearLayout by lazy { findViewById(R.id.ll_dither_setting_extend) }

    @Suppress("unused")
    private val tvDitherInterval: TextUnitView by lazy { findViewById(R.id.tv_dither_interval) }

    @Suppress("unused")
    private val tvOverviewDitherRaOnly: TextView by lazy { findViewById(R.id.tv_overview_dither_ra_only) }

    @Suppress("unused")
    private val ivTipForStabilityTimeOut: ImageView by lazy { findViewById(R.id.iv_tip_for_stability_time_out) }

    @Suppress("unused")
    private val ivTipForGuideDarkMakeFile: ImageView by lazy { findViewById(R.id.iv_tip_for_guide_dark_make_file) }

    @Suppress("unused")
    private val switchGuiderBin2: MySwitch by lazy { findViewById(R.id.switch_guider_bin2) }

    @Suppress("unused")
    private val guiderTimeOutStop: MySwitch by lazy { findViewById(R.id.guider_time_out_stop) }

    @Suppress("unused")
    private val guiderSettingProgress: ProgressBar by lazy { findViewById(R.id.guiderSettingProgress) }

    @Suppress("unused")
    private val guiderSettingLayout: RelativeLayout by lazy { findViewById(R.id.guiderSettingLayout) }

    @Suppress("unused")
    private val guiderDitherSettingBackIv: ImageButton by lazy { findViewById(R.id.tv_guider_dither_setting_back) }

    @Suppress("unused")
    private val guiderDitherSettingItem: RelativeLayout by lazy { findViewById(R.id.tv_guider_dither_setting_item) }

    @Suppress("unused")
    private val guiderDitherEnableSwitch: MySwitch by lazy { findViewById(R.id.tv_guider_dither_enable_switch) }

    @Suppress("unused")
    private val tvDarkLibFooter: TextView by lazy { findViewById(R.id.tv_dark_lib_footer) }

    @Suppress("unused")
    private val mainFilenameSettingLayout: RelativeLayout by lazy { findViewById(R.id.mainFilenameSettingLayout) }

    @Suppress("unused")
    private val mainFilenameSettingBackIv: android.widget.ImageButton by lazy { findViewById(R.id.tv_main_filename_setting_back) }

    @Suppress("unused")
    private val ivMainFocalTip: ImageView by lazy { findViewById(R.id.iv_main_focal_tip) }

    @Suppress("unused")
    private val ivCameraCoolerTip: ImageView by lazy { findViewById(R.id.iv_camera_cooler_tip) }

    @Suppress("unused")
    private val mainFilenameSettingItem: RelativeLayout by lazy { findViewById(R.id.mainFilenameSettingItem) }

    @Suppress("unused")
    private val tvStabilityTimeout: TextUnitView by lazy { findViewById(R.id.tv_stability_timeout) }

    @Suppress("unused")
    private val ivTipForDitherDistance: ImageView by lazy { findViewById(R.id.iv_tip_for_dither_distance) }

    @Suppress("unused")
    private val labTestGuideMinMoveUnknown: ImageView by lazy { findViewById(R.id.lab_test_guide_min_move_unknown) }

    @Suppress("unused")
    private val ivAntiDewTip: ImageView by lazy { findViewById(R.id.iv_anti_dew_tip) }

    @Suppress("unused")
    private val ivDecFlip: ImageView by lazy { findViewById(R.id.iv_dec_flip) }

    @Suppress("unused")
    private val guiderStabilitySettingLayout: RelativeLayout by lazy { findViewById(R.id.tv_guider_stability_setting_layout) }

    @Suppress("unused")
    private val guiderStabilitySettingBackIv: ImageButton by lazy { findViewById(R.id.tv_guider_stability_setting_back) }

    @Suppress("unused")
    private val guiderStabilitySettingItem: RelativeLayout by lazy { findViewById(R.id.guider_stability_setting) }

    @Suppress("unused")
    private val tvStabilityTip: TextView by lazy { findViewById(R.id.tv_stability_tip) }

    @Suppress("unused")
    private val guiderStackSettingLayout: RelativeLayout by lazy { findViewById(R.id.tv_guider_stack_setting_layout) }

    @Suppress("unused")
    private val guiderStackSettingBackIv: ImageButton by lazy { findViewById(R.id.tv_guider_stack_setting_back) }

    @Suppress("unused")
    private val guiderStackSettingItem: RelativeLayout by lazy { findViewById(R.id.guider_stack_setting) }

    @Suppress("unused")
    private val tvConfigTimeout: TextView by lazy { findViewById(R.id.tv_config_timeout) }

    @Suppress("unused")
    private val tvConfigStability: TextView by lazy { findViewById(R.id.tv_config_stability) }

    @Suppress("unused")
    private val tvConfigSettleTime: TextView by lazy { findViewById(R.id.tv_config_settle_time) }

    @Suppress("unused")
    private val tvAsiStudioUrl: TextView by lazy { findViewById(R.id.tv_asi_studio_url) }

    @Suppress("unused")
    private val autoCoolerSwitch: Switch by lazy { findViewById(R.id.autoCoolerSwitch) }

    @Suppress("unused")
    private val autoCoolerLayout: LinearLayout by lazy { findViewById(R.id.autoCoolerLayout) }

    @Suppress("unused")
    private val autoBalanceSwitchLayout: LinearLayout by lazy { findViewById(R.id.autoBalanceSwitchLayout) }

    @Suppress("unused")
    private val autoBalanceSwitch: Switch by lazy { findViewById(R.id.autoBalanceSwitch) }

    @Suppress("unused")
    private val autoCoolerAntiDewSwitch: Switch by lazy { findViewById(R.id.autoCoolerAntiDewSwitch) }

    @Suppress("unused")
    private val autoCoolerAntiDewLayout: RelativeLayout by lazy { findViewById(R.id.autoCoolerAntiDewLayout) }

    @Suppress("unused")
    private val continuousPreviewSwitch: Switch by lazy { findViewById(R.id.continuousPreviewSwitch) }

    @Suppress("unused")
    private val useSubframeLayoutSwitch: Switch by lazy { findViewById(R.id.useSubframeLayoutSwitch) }

    @Suppress("unused")
    private val monoBinSwitch: Switch by lazy { findViewById(R.id.monoBinSwitch) }

    @Suppress("unused")
    private val monoBinSwitchLayout: LinearLayout by lazy { findViewById(R.id.monoBinSwitchLayout) }

    @Suppress("unused")
    private val switchFilenameTemp: MySwitch by lazy { findViewById(R.id.switch_filename_temp) }

    @Suppress("unused")
    private val switchFilenameCamera: MySwitch by lazy { findViewById(R.id.switch_filename_camera) }

    @Suppress("unused")
    private val switchFilenameGain: MySwitch by lazy { findViewById(R.id.switch_filename_gain) }

    @Suppress("unused")
    private val llFilenameCamera: LinearLayout by lazy { findViewById(R.id.ll_filename_camera) }

    @Suppress("unused")
    private val llFilenameTemp: LinearLayout by lazy { findViewById(R.id.ll_filename_temp) }

    @Suppress("unused")
    private val tvFilenameGainIso: TextView by lazy { findViewById(R.id.tv_filename_gain_iso) }

    /**
     * Unlike the properties above, this one and the next few take their type from findViewById's
     * type argument, so the inferred type is a platform type. No null check runs when the lazy
     * value is produced. If the id is missing from the layout, the null surfaces only where the
     * property is dereferenced, not at the first read.
     */
    @Suppress("unused")
    private val llAsiFileConfig by lazy { findViewById<LinearLayout>(R.id.asi_file_config) }

    @Suppress("unused")
    private val ivTipForDitherInterval by lazy { findViewById<ImageView>(R.id.iv_tip_for_dither_interval) }

    @Suppress("unused")
    private val ivTipForDlsrSave2Camera by lazy { findViewById<ImageView>(R.id.iv_tip_for_dlsr_save2camera) }

    @Suppress("unused")
    private val ivTipForDlsrCable by lazy { findViewById<ImageView>(R.id.iv_tip_for_dlsr_cable) }

    @Suppress("unused")
    private val ivTipForMonoBin by lazy { findViewById<ImageView>(R.id.iv_tip_for_mono_bin) }

    @Suppress("unused")
    private val labTestGuideBin2Unknown: ImageView by lazy { findViewById(R.id.lab_test_guide_bin2_unknown) }

    @Suppress("unused")
    private val ivGuiderAutoRestoreTip by lazy { findViewById<ImageView>(R.id.iv_guider_auto_restore_tip) }
    @Suppress("unused")
    private val ivGuiderFocalTip by lazy { findViewById<ImageView>(R.id.iv_guider_focal_tip) }

    @Suppress("unused")
    private val tvOverviewDitherRaOnlyLine by lazy { findViewById<TextView>(R.id.tv_overview_dither_ra_only_line) }

    @Suppress("unused")
    private val tvOverviewDitherInterval by lazy { findViewById<TextView>(R.id.tv_overview_dither_interval) }

    @Suppress("unused")
    private val tvOverviewDitherDistance by lazy { findViewById<TextView>(R.id.tv_overview_dither_distance) }

    @Suppress("unused")
    private val tvGuideDitherState: TextView by lazy { findViewById(R.id.tv_guide_dither_state) }

    @Suppress("unused")
    private val caaFlipCalLayout: LinearLayout by lazy { findViewById(R.id.caa_flip_cal_layout) }

    @Suppress("unused")
    private val tvCaaGuideCalibrationTip: TextView by lazy { findViewById(R.id.tv_caa_guide_calibration_tip) }

    @Suppress("unused")
    private val mainCameraPicker: TextView by lazy { findViewById(R.id.mainCameraPicker) }

    @Suppress("unused")
    private val mainCameraIsUsb3: ImageView by lazy { findViewById(R.id.mainCameraIsUsb3) }

    @Suppress("unused")
    private val mainCameraFormatRadioGroup: RadioGroup by lazy { findViewById(R.id.mainCameraFormatRadioGroup) }

    @Suppress("unused")
    private val mainCameraFormatLayout: LinearLayout by lazy { findViewById(R.id.mainCameraFormatLayout) }

    @Suppress("unused")
    private val mainCameraFormatRadioMediumFrame: RadioButton by lazy { findViewById(R.id.mainCameraFormatRadioMediumFrame) }

    @Suppress("unused")
    private val mainCameraSwitch: MySwitch by lazy { findViewById(R.id.mainCameraSwitch) }

    @Suppress("unused")
    private val isoPicker: TextView by lazy { findViewById(R.id.isoPicker) }

    @Suppress("unused")
    private val mainCameraSave2CameraSwitch: MySwitch by lazy { findViewById(R.id.mainCameraSave2CameraSwitch) }

    @Suppress("unused")
    private val mainSave2CameraLayout: LinearLayout by lazy { findViewById(R.id.mainCameraSave2CameraLayout) }

    @Suppress("unused")
    private val filenamePreviewTv: com.ixvivio.asiair.view.widget.AutoSplitTextView by lazy { findViewById(R.id.filenamePreviewTv) }

    @Suppress("unused")
    private val fitFileSuffixEdt: EditText by lazy { findViewById(R.id.fitFileSuffixEdt) }

    @Suppress("unused")
    private val histLogSwitch: Switch by lazy { findViewById(R.id.histLogSwitch) }

    @Suppress("unused")
    private val formatStorageBtn: Button by lazy { findViewById(R.id.formatStorageBtn) }

    @Suppress("unused")
    private val emmcLayout: RelativeLayout by lazy { findViewById(R.id.emmcLayout) }

    @Suppress("unused")
    private val emmcProgress: ProgressBar by lazy { findViewById(R.id.emmcProgress) }

    @Suppress("unused")
    private val imageManagementItem: RelativeLayout by lazy { findViewById(R.id.imageManagementItem) }

    @Suppress("unused")
    private val ivSdEject: ImageView by lazy { findViewById(R.id.iv_sd_eject) }

}
