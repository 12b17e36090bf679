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
import android.widget.Switch
import android.widget.TextView
import android.widget.ToggleButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsanor.basemode.widget.TextUnitView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.caa.CCPView
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.HighLightFrameLayout
import com.ixvivio.asiair.view.widget.MySwitch

/**
 * Holds typed handles to the views of the settings screen, grouped roughly by panel: general, lab
 * test, focus and auto focus, CAA, mount target and guider. Implementing
 * BatteryUtils.OnBatteryStatusChangedListener lets the activity be passed wherever that listener
 * type is expected.
 */
class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    /**
     * Every view is reached through a lazyUnSafe delegate keyed by its layout id, not assigned by
     * hand. The type argument is the type callers get back, so it must agree with the view
     * declared for that id in the layout.
     */
    private val airSettingLayout by lazyUnSafe<RelativeLayout>(R.id.air_setting_layout)

    private val guideTipFocus by lazyUnSafe<HighLightFrameLayout>(R.id.guide_tip_focus)

    private val guideTipGuide by lazyUnSafe<HighLightFrameLayout>(R.id.guide_tip_guide)

    private val guideTipMain by lazyUnSafe<HighLightFrameLayout>(R.id.guide_tip_main)

    /**
     * These per-panel toggles are ImageButtons despite the checkbox in their names. Code that
     * expects a CheckBox or its checked state will not compile against them.
     */
    private val commonSettingCheckbox by lazyUnSafe<ImageButton>(R.id.common_setting_checkbox)

    private val focusSettingCheckbox by lazyUnSafe<ImageButton>(R.id.focus_setting_checkbox)

    private val caaSettingCheckbox by lazyUnSafe<ImageButton>(R.id.caa_setting_checkbox)

    private val guiderSettingCheckbox by lazyUnSafe<ImageButton>(R.id.guider_setting_checkbox)

    private val mainSettingCheckbox by lazyUnSafe<ImageButton>(R.id.main_setting_checkbox)

    private val mountSettingCheckbox by lazyUnSafe<ImageButton>(R.id.mount_setting_checkbox)

    private val sdcardSettingCheckbox by lazyUnSafe<ImageButton>(R.id.sdcard_setting_checkbox)

    private val settingMaskLayout by lazyUnSafe<LinearLayout>(R.id.setting_mask_layout)

    private val wheelSettingCheckbox by lazyUnSafe<ImageButton>(R.id.wheel_setting_checkbox)

    private val wifiSettingCheckbox by lazyUnSafe<ImageButton>(R.id.wifi_setting_checkbox)

    private val ivTopStorage by lazyUnSafe<ImageView>(R.id.iv_top_storage)

    private val commonSettingLayout by lazyUnSafe<RelativeLayout>(R.id.common_setting_layout)

    private val ivAppLogo by lazyUnSafe<ImageView>(R.id.iv_app_logo)

    private val labTestLayoutExhibition by lazyUnSafe<LinearLayout>(R.id.lab_test_layout_exhibition)

    private val labTestLayoutInner by lazyUnSafe<LinearLayout>(R.id.lab_test_layout_inner)

    private val labTestLayoutSolve by lazyUnSafe<LinearLayout>(R.id.lab_test_layout_solve)

    private val labTestMultiStarUnknown by lazyUnSafe<ImageView>(R.id.lab_test_multi_star_unknown)

    private val labTestSolveUnknown by lazyUnSafe<ImageView>(R.id.lab_test_solve_unknown)

    /**
     * The lab test panel uses the platform Switch, while device panels use MySwitch. When changing
     * a property's type, change the matching layout element too.
     */
    private val labTestSwitch3Pa by lazyUnSafe<Switch>(R.id.lab_test_switch_3pa)

    private val labTestSwitch5GStation by lazyUnSafe<Switch>(R.id.lab_test_switch_5g_station)

    private val labTestSwitchAfOne by lazyUnSafe<Switch>(R.id.lab_test_switch_af_one)

    private val labTestSwitchExhibition by lazyUnSafe<Switch>(R.id.lab_test_switch_exhibition)

    private val labTestSwitchGoto by lazyUnSafe<Switch>(R.id.lab_test_switch_goto)

    private val labTestSwitchMultiStar by lazyUnSafe<Switch>(R.id.lab_test_switch_multi_star)

    private val labTestSwitchSnap by lazyUnSafe<Switch>(R.id.lab_test_switch_snap)

    private val labTestSwitchSolve by lazyUnSafe<Switch>(R.id.lab_test_switch_solve)

    /**
     * This field is internal, so other code in the same module may read or change it. Check those
     * uses before narrowing it to private. The same holds for every other internal view here.
     */
    internal val labTestThresholdEt by lazyUnSafe<EditText>(R.id.lab_test_threshold_et)

    private val layoutFeedback by lazyUnSafe<ConstraintLayout>(R.id.layout_feedback)

    private val rlOpenRollback by lazyUnSafe<RelativeLayout>(R.id.rl_open_rollback)

    private val rollbackLayout by lazyUnSafe<CardView>(R.id.rollback_layout)

    private val tvAppName by lazyUnSafe<TextView>(R.id.tv_app_name)

    private val tvBuildVersion by lazyUnSafe<TextView>(R.id.tv_build_version)

    private val tvFeedbackNum by lazyUnSafe<TextView>(R.id.tv_feedback_num)

    /**
     * The property name differs from its id, lab_test_3pa_angle. Search by the id when tracing it
     * in the layout.
     */
    private val tvLabTest3PaAngle by lazyUnSafe<TextUnitView>(R.id.lab_test_3pa_angle)

    private val tvLabTestPage by lazyUnSafe<TextView>(R.id.lab_test_page)

    private val tvReport by lazyUnSafe<TextView>(R.id.tv_report)

    private val afBeforeShootSwitch by lazyUnSafe<Switch>(R.id.af_before_shoot_switch)

    private val afChangeFilterWheelSwitch by lazyUnSafe<Switch>(R.id.af_change_filter_wheel_switch)

    private val afExpTimePicker by lazyUnSafe<TextView>(R.id.af_exp_time_picker)

    private val afMedFlipSwitch by lazyUnSafe<Switch>(R.id.af_med_flip_switch)

    private val afSettingLayout by lazyUnSafe<LinearLayout>(R.id.af_setting_layout)

    /**
     * Besides their group afTemperatureRadio, the 2, 5 and 8 buttons have their own handles so
     * each can be set or read on its own.
     */
    private val afTemperature2 by lazyUnSafe<RadioButton>(R.id.af_temperature_2)

    private val afTemperature5 by lazyUnSafe<RadioButton>(R.id.af_temperature_5)

    private val afTemperature8 by lazyUnSafe<RadioButton>(R.id.af_temperature_8)

    private val afTemperatureRadio by lazyUnSafe<RadioGroup>(R.id.af_temperature_radio)

    private val afTemperatureSwitch by lazyUnSafe<Switch>(R.id.af_temperature_switch)

    private val afTimeIntervalRadio by lazyUnSafe<RadioGroup>(R.id.af_time_interval_radio)

    private val afTimeIntervalSwitch by lazyUnSafe<Switch>(R.id.af_time_interval_switch)

    private val closeAfSetting by lazyUnSafe<ImageButton>(R.id.close_af_setting)

    private val focusBeepSwitch by lazyUnSafe<Switch>(R.id.focus_beep_switch)

    private val focusCurrentPosVal by lazyUnSafe<TextView>(R.id.focus_current_pos_val)

    private val focusDeviceInfoLayout by lazyUnSafe<CardView>(R.id.focus_device_info_layout)

    private val focusDeviceLayout by lazyUnSafe<RelativeLayout>(R.id.focus_device_layout)

    private val focusDeviceMoreBackIv by lazyUnSafe<ImageButton>(R.id.focus_device_more_back_iv)

    private val focusDevicePicker by lazyUnSafe<TextView>(R.id.focus_device_picker)

    /**
     * The focus device and motor switches are MySwitch, but the auto focus switches above are the
     * platform Switch. Listener and state code must match each property's declared type.
     */
    private val focusDeviceSwitch by lazyUnSafe<MySwitch>(R.id.focus_device_switch)

    /**
     * This ToggleButton is internal, together with tvFocusGotoPos and focuserSettingProgress, so
     * the goto position state is reachable from outside this class.
     */
    internal val focusGotoPosBtn by lazyUnSafe<ToggleButton>(R.id.focus_goto_pos_btn)

    private val focusGotoPosTemp by lazyUnSafe<TextView>(R.id.focus_goto_pos_temp)

    private val focusMotorSwitch by lazyUnSafe<MySwitch>(R.id.focus_motor_switch)

    private val focusSettingLayout by lazyUnSafe<RelativeLayout>(R.id.focus_setting_layout)

    internal val focuserSettingProgress by lazyUnSafe<ProgressBar>(R.id.focuser_setting_progress)

    private val focuserSnLayout by lazyUnSafe<RelativeLayout>(R.id.focuser_sn_layout)

    private val ivAfEafStepTip by lazyUnSafe<ImageView>(R.id.iv_af_eaf_step_tip)

    private val ivFocusBeepTip by lazyUnSafe<ImageView>(R.id.iv_focus_beep_tip)

    private val openAfLayout by lazyUnSafe<RelativeLayout>(R.id.open_af_layout)

    private val rlAfExpTimeTip by lazyUnSafe<RelativeLayout>(R.id.rl_af_exp_time_tip)

    private val tvAfEafStep by lazyUnSafe<TextUnitView>(R.id.tv_af_eaf_step)

    private val tvAutoAfConfigFooter by lazyUnSafe<TextView>(R.id.tv_auto_af_config_footer)

    private val tvAutoAfTempKey by lazyUnSafe<TextView>(R.id.tv_auto_af_temp_key)

    private val tvFocusBacklash by lazyUnSafe<TextUnitView>(R.id.tv_focus_backlash)

    private val tvFocusCoarseStep by lazyUnSafe<TextUnitView>(R.id.tv_focus_coarse_step)

    private val tvFocusFineStep by lazyUnSafe<TextUnitView>(R.id.tv_focus_fine_step)

    internal val tvFocusGotoPos by lazyUnSafe<TextView>(R.id.tv_focus_goto_pos)

    private val tvFocusMaxSteps by lazyUnSafe<TextUnitView>(R.id.tv_focus_max_steps)

    private val tvFocuserSn by lazyUnSafe<TextView>(R.id.tv_focuser_sn)

    private val caaSettingLayout by lazyUnSafe<RelativeLayout>(R.id.caa_setting_layout)

    private val caaPicker by lazyUnSafe<TextView>(R.id.caa_picker)

    private val caaSwitch by lazyUnSafe<MySwitch>(R.id.caa_switch)

    private val caaSettingLl by lazyUnSafe<LinearLayout>(R.id.caa_setting_ll)

    /**
     * ccpView, the FOV angle, the move toggle and the CAA progress bar are internal so code
     * outside this class can drive the CAA panel's display.
     */
    internal val ccpView by lazyUnSafe<CCPView>(R.id.ccp_view)

    internal val tvCaaFovAngle by lazyUnSafe<TextUnitView>(R.id.tv_caa_fov_angle)

    internal val btnCaaMove by lazyUnSafe<ToggleButton>(R.id.btn_caa_move)

    private val tvCaaAngleDesc by lazyUnSafe<TextView>(R.id.tv_caa_angle_desc)

    private val rgCaaDegree by lazyUnSafe<RadioGroup>(R.id.rg_caa_degree)

    private val ivCaaMosaicTip by lazyUnSafe<ImageView>(R.id.iv_caa_mosaic_tip)

    private val caaMosaicSwitch by lazyUnSafe<MySwitch>(R.id.caa_mosaic_switch)

    private val ivCaaBeepTip by lazyUnSafe<ImageView>(R.id.iv_caa_beep_tip)

    private val caaBeepSwitch by lazyUnSafe<MySwitch>(R.id.caa_beep_switch)

    private val caaDeviceInfoLayout by lazyUnSafe<CardView>(R.id.caa_device_info_layout)

    private val caaDeviceLayout by lazyUnSafe<RelativeLayout>(R.id.caa_device_layout)

    private val caaDeviceMoreBackIv by lazyUnSafe<ImageButton>(R.id.caa_device_more_back_iv)

    private val tvCaaMode by lazyUnSafe<TextView>(R.id.tv_caa_mode)

    private val tvCaaSn by lazyUnSafe<TextView>(R.id.tv_caa_sn)

    private val tvCaaFirmware by lazyUnSafe<TextView>(R.id.tv_caa_firmware)

    internal val caaSettingProgress by lazyUnSafe<ProgressBar>(R.id.caa_setting_progress)

    private val btnGotoTarget by lazyUnSafe<Button>(R.id.btn_goto_target)

    private val focuserBtn by lazyUnSafe<AirCheckedView>(R.id.focuser_btn)

    private val telescopeTargetDecVal by lazyUnSafe<TextView>(R.id.telescope_target_dec_val)

    private val telescopeTargetRaVal by lazyUnSafe<TextView>(R.id.telescope_target_ra_val)

    private val tvTargetName by lazyUnSafe<TextView>(R.id.tv_target_name)

    private val viewTrackingState by lazyUnSafe<Button>(R.id.view_tracking_state)

    /**
     * The property carries a Btn suffix that its id, auto_build_dark_library, lacks.
     * copyMainFocalLengthBtn below follows the same pattern.
     */
    private val autoBuildDarkLibraryBtn by lazyUnSafe<Button>(R.id.auto_build_dark_library)

    private val copyMainFocalLengthBtn by lazyUnSafe<Button>(R.id.copy_main_focal_length)

    private val ditherDistanceRadio by lazyUnSafe<RadioGroup>(R.id.dither_distance_radio)

    private val ditherRaOnlyEnableSwitch by lazyUnSafe<MySwitch>(R.id.dither_ra_only_enable_switch)

    private val ditherSettingLayout by lazyUnSafe<RelativeLayout>(R.id.dither_setting_layout)

    private val guideGainSegmentRadio by lazyUnSafe<RadioGroup>(R.id.guide_gain_segment_radio)

    /**
     * Only the middle button of the gain segment group has its own handle. The other buttons are
     * reached only through guideGainSegmentRadio.
     */
    private val guideGainSegmentRadioMiddle by lazyUnSafe<RadioButton>(R.id.guide_gain_segment_radio_middle)

    private val guideMinMoveRadioGroup by lazyUnSafe<RadioGroup>(R.id.guide_min_move_radio_group)

    private val guideSettleTimeRadio by lazyUnSafe<RadioGroup>(R.id.guide_settle_time_radio)

    private val guideStabilityRadio by lazyUnSafe<RadioGroup>(R.id.guide_stability_radio)

    private val guiderAdvancedSettingBackIv by lazyUnSafe<ImageButton>(R.id.guider_advanced_setting_back_iv)

    private val guiderAdvancedSettingItem by lazyUnSafe<CardView>(R.id.guider_advanced_setting_item)

    private val guiderAdvancedSettingLayout by lazyUnSafe<RelativeLayout>(R.id.guider_advanced_setting_layout)

    private val guiderAutoRestore by lazyUnSafe<MySwitch>(R.id.guider_auto_restore)

    private val guiderCameraPicker by lazyUnSafe<TextView>(R.id.guider_camera_picker)

    private val guiderCameraSwitch by lazyUnSafe<MySwitch>(R.id.guider_camera_switch)

    /**
     * The dark enable switch is internal, unlike the other guider switches, so code elsewhere in
     * the module can read or set it.
     */
    internal val guiderDarkEnableSwitch by lazyUnSafe<MySwitch>(R.id.guider_dark_enable_switch)

    private val guiderDarkEnableTip by lazyUnSafe<TextView>(R.id.guider_dark_enable_tip)

    private val guiderDecFlip by lazyUnSafe<MySwitch>(R.id.guider_dec_flip)

    private val guiderDecFlipItem by lazyUnSafe<LinearLayout>(R.id.guider_dec_flip_item)

    private val guideCalRotatorSwitch by lazyUnSafe<MySwitch>(R.id.guide_cal_rotator_switch)

    /**
     * The id uses the caa prefix, but the field is declared among the guider settings. Locate it
     * in the layout by its id rather than by its position here.
     */
    private val caaFlipCalSwitch by lazyUnSafe<MySwitch>(R.id.caa_flip_cal_switch)

}
