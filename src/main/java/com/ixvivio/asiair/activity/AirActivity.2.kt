package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.ComponentName
import android.content.ServiceConnection
import android.net.Network
import android.os.IBinder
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
import android.widget.ToggleButton

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.widget.TextUnitView
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.vm.RedDotViewModel
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.ImagePickerBean
import com.ixvivio.asiair.entity.WifiNearbyResponseBean
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.adapter.MountBleAdapter
import com.ixvivio.asiair.view.adapter.WifiListAdapter
import com.ixvivio.asiair.view.caa.CCPView
import com.ixvivio.asiair.view.slide_toggle_view.SlideToggleView
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.AutoSplitTextView
import com.ixvivio.asiair.view.widget.HighLightFrameLayout
import com.ixvivio.asiair.view.widget.MySwitch
import com.ixvivio.asiair.vm.AirMainViewModel
import com.ixvivio.asiair.vm.TelescopeSettingViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Sets up the lazily found views (settings pages, focus, guider, main, mount, wifi and
 * storage panels), the view models, the service connection and the activity result
 * launcher that the activity uses.
 */
class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

  /**
   * Every view below is found lazily: the lookup runs on first access and its result is kept for
   * the activity's lifetime. The first access must therefore come after the content view is set. A
   * lookup made earlier returns null, and that null stays cached because lazy never runs its
   * initializer again.
   */
  private val airSettingLayout by lazy { findViewById<RelativeLayout>(R.id.air_setting_layout) }

  /**
   * The three guide tips use HighLightFrameLayout rather than a plain container. Code that casts
   * or replaces them has to keep that class in the layout.
   */
  private val guideTipFocus by lazy { findViewById<HighLightFrameLayout>(R.id.guide_tip_focus) }

  private val guideTipGuide by lazy { findViewById<HighLightFrameLayout>(R.id.guide_tip_guide) }

  private val guideTipMain by lazy { findViewById<HighLightFrameLayout>(R.id.guide_tip_main) }

  /**
   * Each settings page has its own checkbox button. The common, focus, caa, guider, main, mount,
   * sdcard, wheel and wifi buttons are separate views, so each one needs its own handling.
   */
  private val commonSettingCheckbox by lazy { findViewById<ImageButton>(R.id.common_setting_checkbox) }

  private val focusSettingCheckbox by lazy { findViewById<ImageButton>(R.id.focus_setting_checkbox) }

  private val caaSettingCheckbox by lazy { findViewById<ImageButton>(R.id.caa_setting_checkbox) }

  private val guiderSettingCheckbox by lazy { findViewById<ImageButton>(R.id.guider_setting_checkbox) }

  private val mainSettingCheckbox by lazy { findViewById<ImageButton>(R.id.main_setting_checkbox) }

  private val mountSettingCheckbox by lazy { findViewById<ImageButton>(R.id.mount_setting_checkbox) }

  private val sdcardSettingCheckbox by lazy { findViewById<ImageButton>(R.id.sdcard_setting_checkbox) }

  private val settingMaskLayout by lazy { findViewById<LinearLayout>(R.id.setting_mask_layout) }

  private val wheelSettingCheckbox by lazy { findViewById<ImageButton>(R.id.wheel_setting_checkbox) }

  private val wifiSettingCheckbox by lazy { findViewById<ImageButton>(R.id.wifi_setting_checkbox) }

  private val ivTopStorage by lazy { findViewById<ImageView>(R.id.top_storage_iv) }

  private val commonSettingLayout by lazy { findViewById<RelativeLayout>(R.id.common_setting_layout) }

  private val ivAppLogo by lazy { findViewById<ImageView>(R.id.iv_app_logo) }

  /**
   * The lab test views belong to one page. Their switches are platform Switch widgets, not
   * MySwitch, so listeners and state calls follow the platform API.
   */
  private val labTestLayoutExhibition by lazy { findViewById<LinearLayout>(R.id.lab_test_layout_exhibition) }

  private val labTestLayoutInner by lazy { findViewById<LinearLayout>(R.id.lab_test_layout_inner) }

  private val labTestLayoutSolve by lazy { findViewById<LinearLayout>(R.id.lab_test_layout_solve) }

  private val labTestMultiStarUnknown by lazy { findViewById<ImageView>(R.id.lab_test_multi_star_unknown) }

  private val labTestSolveUnknown by lazy { findViewById<ImageView>(R.id.lab_test_solve_unknown) }

  private val labTestSwitch3Pa by lazy { findViewById<Switch>(R.id.lab_test_switch_3pa) }

  private val labTestSwitch5GStation by lazy { findViewById<Switch>(R.id.lab_test_switch_5g_station) }

  private val labTestSwitchAfOne by lazy { findViewById<Switch>(R.id.lab_test_switch_af_one) }

  private val labTestSwitchExhibition by lazy { findViewById<Switch>(R.id.lab_test_switch_exhibition) }

  private val labTestSwitchGoto by lazy { findViewById<Switch>(R.id.lab_test_switch_goto) }

  private val labTestSwitchMultiStar by lazy { findViewById<Switch>(R.id.lab_test_switch_multi_star) }

  private val labTestSwitchSnap by lazy { findViewById<Switch>(R.id.lab_test_switch_snap) }

  private val labTestSwitchSolve by lazy { findViewById<Switch>(R.id.lab_test_switch_solve) }

  /**
   * The threshold field is an EditText, so its text is free input. Any reader has to cope with
   * empty or non-numeric content.
   */
  private val labTestThresholdEt by lazy { findViewById<EditText>(R.id.lab_test_threshold_et) }

  private val layoutFeedback by lazy { findViewById<ConstraintLayout>(R.id.layout_feedback) }

  private val rlOpenRollback by lazy { findViewById<RelativeLayout>(R.id.rl_open_rollback) }

  private val rollbackLayout by lazy { findViewById<CardView>(R.id.rollback_layout) }

  private val tvAppName by lazy { findViewById<TextView>(R.id.tv_app_name) }

  private val tvBuildVersion by lazy { findViewById<TextView>(R.id.tv_build_version) }

  private val tvFeedbackNum by lazy { findViewById<TextView>(R.id.tv_feedback_num) }

  /**
   * TextUnitView fields show a value together with a unit. Text set on them goes through that
   * widget rather than a plain TextView.
   */
  private val tvLabTest3PaAngle by lazy { findViewById<TextUnitView>(R.id.tv_lab_test_3pa_angle) }

  private val tvLabTestPage by lazy { findViewById<TextView>(R.id.tv_lab_test_page) }

  private val tvReport by lazy { findViewById<TextView>(R.id.tv_report) }

  /**
   * Autofocus settings start here. The exposure time picker is a TextView that opens a picker when
   * tapped, not an input field.
   */
  private val afBeforeShootSwitch by lazy { findViewById<Switch>(R.id.af_before_shoot_switch) }

  private val afChangeFilterWheelSwitch by lazy { findViewById<Switch>(R.id.af_change_filter_wheel_switch) }

  private val afExpTimePicker by lazy { findViewById<TextView>(R.id.af_exp_time_picker) }

  private val afMedFlipSwitch by lazy { findViewById<Switch>(R.id.af_med_flip_switch) }

  private val afSettingLayout by lazy { findViewById<LinearLayout>(R.id.af_setting_layout) }

  /**
   * The three temperature radio buttons sit inside afTemperatureRadio. Selecting one clears the
   * others through the group, so checked state should be set on the group or on one button, not on
   * each button separately.
   */
  private val afTemperature2 by lazy { findViewById<RadioButton>(R.id.af_temperature_2) }

  private val afTemperature5 by lazy { findViewById<RadioButton>(R.id.af_temperature_5) }

  private val afTemperature8 by lazy { findViewById<RadioButton>(R.id.af_temperature_8) }

  private val afTemperatureRadio by lazy { findViewById<RadioGroup>(R.id.af_temperature_radio) }

  private val afTemperatureSwitch by lazy { findViewById<Switch>(R.id.af_temperature_switch) }

  private val afTimeIntervalRadio by lazy { findViewById<RadioGroup>(R.id.af_time_interval_radio) }

  private val afTimeIntervalSwitch by lazy { findViewById<Switch>(R.id.af_time_interval_switch) }

  private val closeAfSetting by lazy { findViewById<ImageButton>(R.id.close_af_setting) }

  private val focusBeepSwitch by lazy { findViewById<Switch>(R.id.focus_beep_switch) }

  private val focusCurrentPosVal by lazy { findViewById<TextView>(R.id.focus_current_pos_val) }

  private val focusDeviceInfoLayout by lazy { findViewById<CardView>(R.id.focus_device_info_layout) }

  private val focusDeviceLayout by lazy { findViewById<RelativeLayout>(R.id.focus_device_layout) }

  private val focusDeviceMoreBackIv by lazy { findViewById<ImageButton>(R.id.focus_device_more_back_iv) }

  private val focusDevicePicker by lazy { findViewById<TextView>(R.id.focus_device_picker) }

  /**
   * focusDeviceSwitch and focusMotorSwitch are MySwitch, while afBeforeShootSwitch and its
   * neighbours are platform Switch. The two kinds are not interchangeable in listener code.
   */
  private val focusDeviceSwitch by lazy { findViewById<MySwitch>(R.id.focus_device_switch) }

  /**
   * focusGotoPosBtn is a ToggleButton, so it keeps a checked state between presses.
   */
  private val focusGotoPosBtn by lazy { findViewById<ToggleButton>(R.id.focus_goto_pos_btn) }

  private val focusGotoPosTemp by lazy { findViewById<TextView>(R.id.focus_goto_pos_temp) }

  private val focusMotorSwitch by lazy { findViewById<MySwitch>(R.id.focus_motor_switch) }

  private val focusSettingLayout by lazy { findViewById<RelativeLayout>(R.id.focus_setting_layout) }

  private val focuserSettingProgress by lazy { findViewById<ProgressBar>(R.id.focuser_setting_progress) }

  private val focuserSnLayout by lazy { findViewById<RelativeLayout>(R.id.focuser_sn_layout) }

  private val ivAfEafStepTip by lazy { findViewById<ImageView>(R.id.iv_af_eaf_step_tip) }

  private val ivFocusBeepTip by lazy { findViewById<ImageView>(R.id.iv_focus_beep_tip) }

  private val openAfLayout by lazy { findViewById<RelativeLayout>(R.id.open_af_layout) }

  private val rlAfExpTimeTip by lazy { findViewById<RelativeLayout>(R.id.rl_af_exp_time_tip) }

  private val tvAfEafStep by lazy { findViewById<TextUnitView>(R.id.tv_af_eaf_step) }

  private val tvAutoAfConfigFooter by lazy { findViewById<TextView>(R.id.tv_auto_af_config_footer) }

  private val tvAutoAfTempKey by lazy { findViewById<TextView>(R.id.tv_auto_af_temp_key) }

  private val tvFocusBacklash by lazy { findViewById<TextUnitView>(R.id.tv_focus_backlash) }

  private val tvFocusCoarseStep by lazy { findViewById<TextUnitView>(R.id.tv_focus_coarse_step) }

  private val tvFocusFineStep by lazy { findViewById<TextUnitView>(R.id.tv_focus_fine_step) }

  private val tvFocusGotoPos by lazy { findViewById<TextView>(R.id.tv_focus_goto_pos) }

  private val tvFocusMaxSteps by lazy { findViewById<TextUnitView>(R.id.tv_focus_max_steps) }

  private val tvFocuserSn by lazy { findViewById<TextView>(R.id.tv_focuser_sn) }

  /**
   * The caa page mirrors the focuser page: it has a picker, an enable switch, a device info card
   * with a back button, and a progress bar while settings load.
   */
  private val caaSettingLayout by lazy { findViewById<RelativeLayout>(R.id.caa_setting_layout) }

  private val caaPicker by lazy { findViewById<TextView>(R.id.caa_picker) }

  private val caaSwitch by lazy { findViewById<MySwitch>(R.id.caa_switch) }

  private val caaSettingLl by lazy { findViewById<LinearLayout>(R.id.caa_setting_ll) }

  /**
   * ccpView is the custom CCPView, so its drawing and input are handled by that class, not by this
   * activity.
   */
  private val ccpView by lazy { findViewById<CCPView>(R.id.ccp_view) }

  private val tvCaaFovAngle by lazy { findViewById<TextUnitView>(R.id.tv_caa_fov_angle) }

  /**
   * btnCaaMove is a ToggleButton, so its checked state persists until it is changed in code or
   * pressed again.
   */
  private val btnCaaMove by lazy { findViewById<ToggleButton>(R.id.btn_caa_move) }

  private val tvCaaAngleDesc by lazy { findViewById<TextView>(R.id.tv_caa_angle_desc) }

  private val focuserBtn by lazy { findViewById<AirCheckedView>(R.id.focuser_btn) }

  private val rgCaaDegree by lazy { findViewById<RadioGroup>(R.id.rg_caa_degree) }

  private val ivCaaMosaicTip by lazy { findViewById<ImageView>(R.id.iv_caa_mosaic_tip) }

  private val caaMosaicSwitch by lazy { findViewById<MySwitch>(R.id.caa_mosaic_switch) }

  private val ivCaaBeepTip by lazy { findViewById<ImageView>(R.id.iv_caa_beep_tip) }

  private val caaBeepSwitch by lazy { findViewById<MySwitch>(R.id.caa_beep_switch) }

  private val caaDeviceInfoLayout by lazy { findViewById<CardView>(R.id.caa_device_info_layout) }

  private val caaDeviceLayout by lazy { findViewById<RelativeLayout>(R.id.caa_device_layout) }

  private val caaDeviceMoreBackIv by lazy { findViewById<ImageButton>(R.id.caa_device_more_back_iv) }

  private val tvCaaMode by lazy { findViewById<TextView>(R.id.tv_caa_mode) }

  private val tvCaaSn by lazy { findViewById<TextView>(R.id.tv_caa_sn) }

  private val tvCaaFirmware by lazy { findViewById<TextView>(R.id.tv_caa_firmware) }

  private val caaSettingProgress by lazy { findViewById<ProgressBar>(R.id.caa_setting_progress) }

  /**
   * These views show the current goto target, its name and its RA and Dec values, plus the
   * tracking state button.
   */
  private val btnGotoTarget by lazy { findViewById<Button>(R.id.btn_goto_target) }

  private val telescopeTargetDecVal by lazy { findViewById<TextView>(R.id.telescope_target_dec_val) }

  private val telescopeTargetRaVal by lazy { findViewById<TextView>(R.id.telescope_target_ra_val) }

  private val tvTargetName by lazy { findViewById<TextView>(R.id.tv_target_name) }

  private val viewTrackingState by lazy { findViewById<Button>(R.id.view_tracking_state) }

  /**
   * The guider page starts here. Its sub pages each pair an entry item, a layout and a back
   * button: advanced, dither, stability and stack.
   */
  private val autoBuildDarkLibraryBtn by lazy { findViewById<Button>(R.id.auto_build_dark_library_btn) }

  private val copyMainFocalLengthBtn by lazy { findViewById<Button>(R.id.copy_main_focal_length_btn) }

  private val ditherDistanceRadio by lazy { findViewById<RadioGroup>(R.id.dither_distance_radio) }

  private val ditherRaOnlyEnableSwitch by lazy { findViewById<MySwitch>(R.id.dither_ra_only_enable_switch) }

  private val ditherSettingLayout by lazy { findViewById<RelativeLayout>(R.id.dither_setting_layout) }

  /**
   * guideGainSegmentRadio offers preset gain segments alongside guiderGainSeekbar. The presets
   * line up with guideGainLow, guideGainMiddle and guideGainHigh below.
   */
  private val guideGainSegmentRadio by lazy { findViewById<RadioGroup>(R.id.guide_gain_segment_radio) }

  private val guideGainSegmentRadioMiddle by lazy { findViewById<RadioButton>(R.id.guide_gain_segment_radio_middle) }

  private val guideMinMoveRadioGroup by lazy { findViewById<RadioGroup>(R.id.guide_min_move_radio_group) }

  private val guideSettleTimeRadio by lazy { findViewById<RadioGroup>(R.id.guide_settle_time_radio) }

  private val guideStabilityRadio by lazy { findViewById<RadioGroup>(R.id.guide_stability_radio) }

  private val guiderAdvancedSettingBackIv by lazy { findViewById<ImageButton>(R.id.guider_advanced_setting_back_iv) }

  private val guiderAdvancedSettingItem by lazy { findViewById<CardView>(R.id.guider_advanced_setting_item) }

  private val guiderAdvancedSettingLayout by lazy { findViewById<RelativeLayout>(R.id.guider_advanced_setting_layout) }

  private val guiderAutoRestore by lazy { findViewById<MySwitch>(R.id.guider_auto_restore) }

  private val guiderCameraPicker by lazy { findViewById<TextView>(R.id.guider_camera_picker) }

  private val guiderCameraSwitch by lazy { findViewById<MySwitch>(R.id.guider_camera_switch) }

  private val guiderDarkEnableSwitch by lazy { findViewById<MySwitch>(R.id.guider_dark_enable_switch) }

  private val guiderDarkEnableTip by lazy { findViewById<TextView>(R.id.guider_dark_enable_tip) }

  private val guiderDecFlip by lazy { findViewById<MySwitch>(R.id.guider_dec_flip) }

  private val guiderDecFlipItem by lazy { findViewById<LinearLayout>(R.id.guider_dec_flip_item) }

  private val guideCalRotatorSwitch by lazy { findViewById<MySwitch>(R.id.guide_cal_rotator_switch) }

  /**
   * caaFlipCalSwitch and its layout are looked up next to the guider views, but they use caa ids.
   */
  private val caaFlipCalSwitch by lazy { findViewById<MySwitch>(R.id.caa_flip_cal_switch) }

  private val tvCaaGuideCalibrationTip by lazy { findViewById<TextView>(R.id.tv_caa_guide_calibration_tip) }

  private val caaFlipCalLayout by lazy { findViewById<LinearLayout>(R.id.caa_flip_cal_layout) }

  private val guiderDitherEnableSwitch by lazy { findViewById<MySwitch>(R.id.guider_dither_enable_switch) }

  private val guiderDitherSettingBackIv by lazy { findViewById<ImageButton>(R.id.guider_dither_setting_back_iv) }

  private val guiderDitherSettingItem by lazy { findViewById<RelativeLayout>(R.id.guider_dither_setting_item) }

  private val guiderGainSeekbar by lazy { findViewById<SeekBar>(R.id.guider_gain_seekbar) }

  private val guiderGainValTv by lazy { findViewById<TextUnitView>(R.id.guider_gain_val_tv) }

  private val guiderSettingLayout by lazy { findViewById<RelativeLayout>(R.id.guider_setting_layout) }

  private val guiderSettingProgress by lazy { findViewById<ProgressBar>(R.id.guider_setting_progress) }

  private val guiderStabilitySettingBackIv by lazy { findViewById<ImageButton>(R.id.guider_stability_setting_back_iv) }

  private val guiderStabilitySettingItem by lazy { findViewById<RelativeLayout>(R.id.guider_stability_setting_item) }

  private val guiderStabilitySettingLayout by lazy { findViewById<RelativeLayout>(R.id.guider_stability_setting_layout) }

  private val guiderStackSettingBackIv by lazy { findViewById<ImageButton>(R.id.guider_stack_setting_back_iv) }

  private val guiderStackSettingItem by lazy { findViewById<RelativeLayout>(R.id.guider_stack_setting_item) }

  private val guiderStackSettingLayout by lazy { findViewById<RelativeLayout>(R.id.guider_stack_setting_layout) }

  private val guiderTimeOutStop by lazy { findViewById<MySwitch>(R.id.guider_time_out_stop) }

  private val ivDecFlip by lazy { findViewById<ImageView>(R.id.iv_dec_flip) }

  private val ivGuiderAutoRestoreTip by lazy { findViewById<ImageView>(R.id.iv_guider_auto_restore_tip) }

  private val ivGuiderFocalTip by lazy { findViewById<ImageView>(R.id.iv_guider_focal_tip) }

  private val ivTipForDitherDistance by lazy { findViewById<ImageView>(R.id.iv_tip_for_dither_distance) }

  private val ivTipForDitherInterval by lazy { findViewById<ImageView>(R.id.iv_tip_for_dither_interval) }

  private val ivTipForGuideDarkMakeFile by lazy { findViewById<ImageView>(R.id.iv_tip_for_guide_dark_make_file) }

  private val ivTipForStabilityTimeOut by lazy { findViewById<ImageView>(R.id.iv_tip_for_stability_time_out) }

  private val labTestGuideBin2Unknown by lazy { findViewById<ImageView>(R.id.lab_test_guide_bin2_unknown) }

  private val labTestGuideMinMoveUnknown by lazy { findViewById<ImageView>(R.id.lab_test_guide_min_move_unknown) }

  private val llDitherSettingExtend by lazy { findViewById<LinearLayout>(R.id.ll_dither_setting_extend) }

  private val llGuideDitherDescribe by lazy { findViewById<LinearLayout>(R.id.ll_guide_dither_describe) }

  private val switchGuiderBin2 by lazy { findViewById<MySwitch>(R.id.switch_guider_bin_2) }

  private val tvConfigSettleTime by lazy { findViewById<TextView>(R.id.tv_config_settle_time) }

  private val tvConfigStability by lazy { findViewById<TextView>(R.id.tv_config_stability) }

  private val tvConfigTimeout by lazy { findViewById<TextView>(R.id.tv_config_timeout) }

  private val tvDarkLibFooter by lazy { findViewById<TextView>(R.id.tv_dark_lib_footer) }

  private val tvDitherInterval by lazy { findViewById<TextUnitView>(R.id.tv_dither_interval) }

  private val tvGuideDitherState by lazy { findViewById<TextView>(R.id.tv_guide_dither_state) }

  private val tvGuiderCaliDur by lazy { findViewById<TextUnitView>(R.id.tv_guider_cali_dur) }

  private val tvGuiderFocal by lazy { findViewById<TextUnitView>(R.id.tv_guider_focal) }

  private val tvGuiderMaxDecDur by lazy { findViewById<TextUnitView>(R.id.tv_guider_max_dec_dur) }

  private val tvGuiderMaxRaDur by lazy { findViewById<TextUnitView>(R.id.tv_guider_max_ra_dur) }

  private val tvOverviewDitherDistance by lazy { findViewById<TextView>(R.id.tv_overview_dither_distance) }

  private val tvOverviewDitherInterval by lazy { findViewById<TextView>(R.id.tv_overview_dither_interval) }

  private val tvOverviewDitherRaOnly by lazy { findViewById<TextView>(R.id.tv_overview_dither_ra_only) }

  private val tvOverviewDitherRaOnlyLine by lazy { findViewById<TextView>(R.id.tv_overview_dither_ra_only_line) }

  private val tvOverviewGuideDarkEnableState by lazy { findViewById<TextView>(R.id.tv_overview_guide_dark_enable_state) }

  private val tvOverviewGuideDarkFile by lazy { findViewById<TextView>(R.id.tv_overview_guide_dark_file) }

  private val tvStabilityTimeout by lazy { findViewById<TextUnitView>(R.id.tv_stability_timeout) }

  private val tvStabilityTip by lazy { findViewById<TextView>(R.id.tv_stability_tip) }

  /**
   * The main camera page starts here. It has cooler, gain, ISO, fan, LED, anti-dew, file format
   * and filename settings, and advanced and filename sub pages with their own back buttons.
   */
  private val useSubframeLayoutSwitch by lazy { findViewById<Switch>(R.id.use_subframe_layout_switch) }

  private val autoBalanceSwitch by lazy { findViewById<Switch>(R.id.auto_balance_switch) }

  private val autoBalanceSwitchLayout by lazy { findViewById<LinearLayout>(R.id.auto_balance_switch_layout) }

  private val autoCoolerAntiDewLayout by lazy { findViewById<RelativeLayout>(R.id.auto_cooler_anti_dew_layout) }

  private val autoCoolerAntiDewSwitch by lazy { findViewById<Switch>(R.id.auto_cooler_anti_dew_switch) }

  private val autoCoolerLayout by lazy { findViewById<LinearLayout>(R.id.auto_cooler_layout) }

  private val autoCoolerSwitch by lazy { findViewById<Switch>(R.id.auto_cooler_switch) }

  private val continuousPreviewSwitch by lazy { findViewById<Switch>(R.id.continuous_preview_switch) }

  /**
   * filenamePreviewTv is an AutoSplitTextView. How a long preview name wraps is decided by that
   * widget.
   */
  private val filenamePreviewTv by lazy { findViewById<AutoSplitTextView>(R.id.filename_preview_tv) }

  /**
   * The FIT file suffix is free text from an EditText, so empty input has to be handled wherever
   * it is read.
   */
  private val fitFileSuffixEdt by lazy { findViewById<EditText>(R.id.fit_file_suffix_edt) }

  private val histLogSwitch by lazy { findViewById<Switch>(R.id.hist_log_switch) }

  private val isoPicker by lazy { findViewById<TextView>(R.id.iso_picker) }

  private val ivAntiDewTip by lazy { findViewById<ImageView>(R.id.iv_anti_dew_tip) }

  private val ivCameraCoolerTip by lazy { findViewById<ImageView>(R.id.iv_camera_cooler_tip) }

  private val ivMainFocalTip by lazy { findViewById<ImageView>(R.id.iv_main_focal_tip) }

  private val ivTipForDlsrCable by lazy { findViewById<ImageView>(R.id.iv_tip_for_dlsr_cable) }

  private val ivTipForDlsrSave2Camera by lazy { findViewById<ImageView>(R.id.iv_tip_for_dlsr_save_2_camera) }

  private val ivTipForMonoBin by lazy { findViewById<ImageView>(R.id.iv_tip_for_mono_bin) }

  private val llFilenameCamera by lazy { findViewById<LinearLayout>(R.id.ll_filename_camera) }

  private val llAsiFileConfig by lazy { findViewById<LinearLayout>(R.id.ll_asi_file_config) }

  private val llFilenameTemp by lazy { findViewById<LinearLayout>(R.id.ll_filename_temp) }

  private val mainAdvancedSettingBackIv by lazy { findViewById<ImageButton>(R.id.main_advanced_setting_back_iv) }

  private val mainAdvancedSettingItem by lazy { findViewById<RelativeLayout>(R.id.main_advanced_setting_item) }

  private val mainAdvancedSettingLayout by lazy { findViewById<RelativeLayout>(R.id.main_advanced_setting_layout) }

  private val mainAntidewLayout by lazy { findViewById<LinearLayout>(R.id.main_antidew_layout) }

  private val mainAntidewSwitch by lazy { findViewById<MySwitch>(R.id.main_antidew_switch) }

  private val mainCameraFormatLayout by lazy { findViewById<LinearLayout>(R.id.main_camera_format_layout) }

  private val mainCameraFormatRadioGroup by lazy { findViewById<RadioGroup>(R.id.main_camera_format_radio_group) }

  private val mainCameraFormatRadioMediumFrame by lazy { findViewById<RadioButton>(R.id.main_camera_format_radio_medium_frame) }

  private val mainCameraIsUsb3 by lazy { findViewById<ImageView>(R.id.main_camera_is_usb3) }

  private val mainCameraPicker by lazy { findViewById<TextView>(R.id.main_camera_picker) }

  private val mainCameraSave2CameraSwitch by lazy { findViewById<MySwitch>(R.id.main_camera_save_2_camera_switch) }

  private val mainCameraSettingLayout by lazy { findViewById<RelativeLayout>(R.id.main_camera_setting_layout) }

  private val mainCameraSwitch by lazy { findViewById<MySwitch>(R.id.main_camera_switch) }

  private val mainCoolerAdjustLayout by lazy { findViewById<RelativeLayout>(R.id.main_cooler_adjust_layout) }

  private val mainCoolerCardLayout by lazy { findViewById<CardView>(R.id.main_cooler_card_layout) }

  private val mainCoolerLayout by lazy { findViewById<LinearLayout>(R.id.main_cooler_layout) }

  /**
   * The cooler seekbar and the low, middle and high segment buttons both describe the cooler
   * target. mainCoolerTargetTempTv is the text view that shows it.
   */
  private val mainCoolerSeekbar by lazy { findViewById<SeekBar>(R.id.main_cooler_seekbar) }

  private val mainCoolerSegmentRadio by lazy { findViewById<RadioGroup>(R.id.main_cooler_segment_radio) }

  private val mainCoolerSegmentRadioHigh by lazy { findViewById<RadioButton>(R.id.main_cooler_segment_radio_high) }

  private val mainCoolerSegmentRadioLow by lazy { findViewById<RadioButton>(R.id.main_cooler_segment_radio_low) }

  private val mainCoolerSegmentRadioMiddle by lazy { findViewById<RadioButton>(R.id.main_cooler_segment_radio_middle) }

  private val mainCoolerSwitch by lazy { findViewById<MySwitch>(R.id.main_cooler_switch) }

  private val mainCoolerTargetTempTv by lazy { findViewById<TextUnitView>(R.id.main_cooler_target_temp_tv) }

  private val mainExpWithCableLayout by lazy { findViewById<LinearLayout>(R.id.main_exp_with_cable_layout) }

  private val mainExpWithCableSwitch by lazy { findViewById<MySwitch>(R.id.main_exp_with_cable_switch) }

  private val mainFanSpeedLayout by lazy { findViewById<RelativeLayout>(R.id.main_fan_speed_layout) }

  private val mainFanSpeedRadio by lazy { findViewById<RadioGroup>(R.id.main_fan_speed_radio) }

  private val mainFilenameSettingBackIv by lazy { findViewById<ImageButton>(R.id.main_filename_setting_back_iv) }

  private val mainFilenameSettingItem by lazy { findViewById<RelativeLayout>(R.id.main_filename_setting_item) }

  private val mainFilenameSettingLayout by lazy { findViewById<RelativeLayout>(R.id.main_filename_setting_layout) }

  private val mainGainAdjustLayout by lazy { findViewById<RelativeLayout>(R.id.main_gain_adjust_layout) }

  private val mainGainLayout by lazy { findViewById<LinearLayout>(R.id.main_gain_layout) }

  /**
   * mainGainSeekbar and mainGainSegmentRadio both set main camera gain. gainLow, gainMiddle and
   * gainHigh below hold the segment values.
   */
  private val mainGainSeekbar by lazy { findViewById<SeekBar>(R.id.main_gain_seekbar) }

  private val mainGainSegmentRadio by lazy { findViewById<RadioGroup>(R.id.main_gain_segment_radio) }

  private val mainGainSegmentRadioMiddle by lazy { findViewById<RadioButton>(R.id.main_gain_segment_radio_middle) }

  private val mainGainValTv by lazy { findViewById<TextUnitView>(R.id.main_gain_val_tv) }

  private val mainIsoLayout by lazy { findViewById<LinearLayout>(R.id.main_iso_layout) }

  private val mainLedAndFanLayout by lazy { findViewById<CardView>(R.id.main_led_and_fan_layout) }

  private val mainLedLayout by lazy { findViewById<RelativeLayout>(R.id.main_led_layout) }

  private val mainLedSwitch by lazy { findViewById<MySwitch>(R.id.main_led_switch) }

  private val mainSave2CameraLayout by lazy { findViewById<LinearLayout>(R.id.main_save_2_camera_layout) }

  private val mainSettingProgress by lazy { findViewById<ProgressBar>(R.id.main_setting_progress) }

  private val monoBinSwitch by lazy { findViewById<Switch>(R.id.mono_bin_switch) }

  private val monoBinSwitchLayout by lazy { findViewById<LinearLayout>(R.id.mono_bin_switch_layout) }

  private val switchFilenameCamera by lazy { findViewById<MySwitch>(R.id.switch_filename_camera) }

  private val switchFilenameGain by lazy { findViewById<MySwitch>(R.id.switch_filename_gain) }

  private val switchFilenameTemp by lazy { findViewById<MySwitch>(R.id.switch_filename_temp) }

  private val tvAsiStudioUrl by lazy { findViewById<TextView>(R.id.tv_asi_studio_url) }

  private val tvFilenameGainIso by lazy { findViewById<TextView>(R.id.tv_filename_gain_iso) }

  private val tvMainFocal by lazy { findViewById<TextUnitView>(R.id.tv_main_focal) }

  /**
   * The storage page starts here. The emmc, SD and USB areas each have a layout, a progress bar
   * and a tip text; SD and USB also have eject icons.
   */
  private val formatStorageBtn by lazy { findViewById<Button>(R.id.format_storage_btn) }

  private val emmcLayout by lazy { findViewById<RelativeLayout>(R.id.emmc_layout) }

  private val emmcProgress by lazy { findViewById<ProgressBar>(R.id.emmc_progress) }

  private val imageManagementItem by lazy { findViewById<RelativeLayout>(R.id.image_management_item) }

  private val ivSdEject by lazy { findViewById<ImageView>(R.id.iv_sd_eject) }

  /**
   * The four stacking entries are RelativeLayout containers despite their iv prefix, so they take
   * click listeners as containers, not as images.
   */
  private val ivStackDso by lazy { findViewById<RelativeLayout>(R.id.iv_stack_dso) }

  private val ivStackLunarSurface by lazy { findViewById<RelativeLayout>(R.id.iv_stack_lunar_surface) }

  private val ivStackPlanetCog by lazy { findViewById<RelativeLayout>(R.id.iv_stack_planet_cog) }

  private val ivStackSolarSurface by lazy { findViewById<RelativeLayout>(R.id.iv_stack_solar_surface) }

  private val ivUsbEject by lazy { findViewById<ImageView>(R.id.iv_usb_eject) }

  private val llPostStacking by lazy { findViewById<LinearLayout>(R.id.ll_post_stacking) }

  private val runLogViewerItem by lazy { findViewById<RelativeLayout>(R.id.run_log_viewer_item) }

  private val sdProgress by lazy { findViewById<ProgressBar>(R.id.sd_progress) }

  private val sdcardLayout by lazy { findViewById<RelativeLayout>(R.id.sdcard_layout) }

  private val sdcardSettingLayout by lazy { findViewById<RelativeLayout>(R.id.sdcard_setting_layout) }

  private val tvEmmcTip by lazy { findViewById<TextView>(R.id.tv_emmc_tip) }

  private val tvSdTip by lazy { findViewById<TextView>(R.id.tv_sd_tip) }

  private val tvUsbTip by lazy { findViewById<TextView>(R.id.tv_usb_tip) }

  private val udiskLayout by lazy { findViewById<RelativeLayout>(R.id.udisk_layout) }

  private val usbProgress by lazy { findViewById<ProgressBar>(R.id.usb_progress) }

  /**
   * The mount page starts here. It covers the connection type, BLE naming, guide and tracking
   * rates, AMF, park, sync, location and model selection.
   */
  private val acExpLayout by lazy { findViewById<LinearLayout>(R.id.ac_exp_layout) }

  private val acExpRadio by lazy { findViewById<RadioGroup>(R.id.ac_exp_radio) }

  private val amfLearnLayout by lazy { findViewById<LinearLayout>(R.id.amf_learn_layout) }

  private val amfSettingBackIv by lazy { findViewById<ImageButton>(R.id.amf_setting_back_iv) }

  private val amfSettingItem by lazy { findViewById<RelativeLayout>(R.id.amf_setting_item) }

  private val amfSettingItemLayout by lazy { findViewById<CardView>(R.id.amf_setting_item_layout) }

  private val amfSettingLayout by lazy { findViewById<RelativeLayout>(R.id.amf_setting_layout) }

  private val autoCenterSwitch by lazy { findViewById<MySwitch>(R.id.auto_center_switch) }

  private val baudRateLayout by lazy { findViewById<LinearLayout>(R.id.baud_rate_layout) }

  private val baudRatePicker by lazy { findViewById<TextView>(R.id.baud_rate_picker) }

  private val bleEditLayout by lazy { findViewById<LinearLayout>(R.id.ble_edit_layout) }

  private val bleNameEdt by lazy { findViewById<EditText>(R.id.ble_name_edt) }

  private val changeBleBtn by lazy { findViewById<Button>(R.id.change_ble_btn) }

  private val changeBleCancelBtn by lazy { findViewById<Button>(R.id.change_ble_cancel_btn) }

  private val changeBleDoneBtn by lazy { findViewById<Button>(R.id.change_ble_done_btn) }

  private val guideRateRadio by lazy { findViewById<RadioGroup>(R.id.guide_rate_radio) }

  private val highLoadSwitch by lazy { findViewById<MySwitch>(R.id.high_load_switch) }

  private val amfGuideBtn by lazy { findViewById<Button>(R.id.amf_guide_btn) }

  private val ivTipForAmfRecalibrate by lazy { findViewById<ImageView>(R.id.iv_tip_for_amf_recalibrate) }

  private val ivTipForHighLoad by lazy { findViewById<ImageView>(R.id.iv_tip_for_high_load) }

  private val llAm5SettingSound by lazy { findViewById<CardView>(R.id.ll_am5_setting_sound) }

  private val llMountBleName by lazy { findViewById<LinearLayout>(R.id.ll_mount_ble_name) }

  private val llUpdateMount by lazy { findViewById<LinearLayout>(R.id.ll_update_mount) }

  private val mountBleRecycler by lazy { findViewById<RecyclerView>(R.id.mount_ble_recycler) }

  private val mountBleSettingEntrance by lazy { findViewById<RelativeLayout>(R.id.mount_ble_setting_entrance) }

  private val mountBleSettingEntranceLayout by lazy { findViewById<LinearLayout>(R.id.mount_ble_setting_entrance_layout) }

  private val mountSettingBackIv by lazy { findViewById<ImageButton>(R.id.mount_setting_back_iv) }

  private val mountSettingEntrance by lazy { findViewById<CardView>(R.id.mount_setting_entrance) }

  private val mountSettingLayout by lazy { findViewById<RelativeLayout>(R.id.mount_setting_layout) }

  private val phoneLocationLayout by lazy { findViewById<LinearLayout>(R.id.phone_location_layout) }

  /**
   * The four rbMountC buttons belong to rgMountC, which picks the mount connection as BLE,
   * Ethernet, HTTP or serial. Only one can be checked at a time.
   */
  private val rbMountCBle by lazy { findViewById<RadioButton>(R.id.rb_mount_c_ble) }

  private val rbMountCEthernet by lazy { findViewById<RadioButton>(R.id.rb_mount_c_ethernet) }

  private val rbMountCHttp by lazy { findViewById<RadioButton>(R.id.rb_mount_c_http) }

  private val rbMountCSerial by lazy { findViewById<RadioButton>(R.id.rb_mount_c_serial) }

  private val recalibrateAfterAmfSwitch by lazy { findViewById<MySwitch>(R.id.recalibrate_after_amf_switch) }

  private val rgMountC by lazy { findViewById<RadioGroup>(R.id.rg_mount_c) }

  private val rgSoundSettingAm5 by lazy { findViewById<RadioGroup>(R.id.rg_sound_setting_am5) }

  private val rlMountConnectWay by lazy { findViewById<RelativeLayout>(R.id.rl_mount_connect_way) }

  private val rlScopeSettingOpenObjects by lazy { findViewById<RelativeLayout>(R.id.rl_scope_setting_open_objects) }

  private val asiAmModeItem by lazy { findViewById<CardView>(R.id.asi_am_mode_item) }

  private val asiAmModeItemEnter by lazy { findViewById<RelativeLayout>(R.id.asi_am_mode_item_enter) }

  private val mountMoreSettingLayout by lazy { findViewById<RelativeLayout>(R.id.mount_more_setting_layout) }

  private val mountMoreSettingBackIv by lazy { findViewById<ImageButton>(R.id.mount_more_setting_back_iv) }

  private val telescopeAm5Model by lazy { findViewById<LinearLayout>(R.id.telescope_am5_model) }

  private val telescopeAm5ModelVal by lazy { findViewById<TextView>(R.id.telescope_am5_model_val) }

  private val telescopeAm5ModelVal2 by lazy { findViewById<TextView>(R.id.telescope_am5_model_val_2) }

  private val telescopeAutoCenterLayout by lazy { findViewById<CardView>(R.id.telescope_auto_center_layout) }

  private val telescopeBaudKey by lazy { findViewById<TextView>(R.id.telescope_baud_key) }

  private val telescopeBleScanLayout by lazy { findViewById<LinearLayout>(R.id.telescope_ble_scan_layout) }

  private val telescopeGuideRateLayout by lazy { findViewById<CardView>(R.id.telescope_guide_rate_layout) }

  private val telescopeHighLoadLayout by lazy { findViewById<CardView>(R.id.telescope_high_load_layout) }

  /**
   * telescopeIpEt is a TextView, not an EditText, despite its suffix.
   */
  private val telescopeIpEt by lazy { findViewById<TextView>(R.id.telescope_ip_et) }

  private val telescopeIpKey by lazy { findViewById<TextView>(R.id.telescope_ip_key) }

  private val telescopeIpLayout by lazy { findViewById<RelativeLayout>(R.id.telescope_ip_layout) }

  private val telescopeLatVal by lazy { findViewById<TextUnitView>(R.id.telescope_lat_val) }

  private val telescopeLocationTip by lazy { findViewById<RelativeLayout>(R.id.telescope_location_tip) }

  private val telescopeLongVal by lazy { findViewById<TextUnitView>(R.id.telescope_long_val) }

  private val telescopeParkLayout by lazy { findViewById<CardView>(R.id.telescope_park_layout) }

  private val telescopeParkToggleBtn by lazy { findViewById<Button>(R.id.telescope_park_toggle_btn) }

  private val telescopePicker by lazy { findViewById<TextView>(R.id.telescope_picker) }

  private val telescopePortKey by lazy { findViewById<TextView>(R.id.telescope_port_key) }

  private val telescopePortLayout by lazy { findViewById<RelativeLayout>(R.id.telescope_port_layout) }

  private val telescopeProtocolLayout by lazy { findViewById<LinearLayout>(R.id.telescope_protocol_layout) }

  private val telescopeSerialPort by lazy { findViewById<TextView>(R.id.telescope_serial_port) }

  private val telescopeSerialPortPicker by lazy { findViewById<TextView>(R.id.telescope_serial_port_picker) }

  private val telescopeSettingLayout by lazy { findViewById<RelativeLayout>(R.id.telescope_setting_layout) }

  private val telescopeSettingTitle by lazy { findViewById<TextView>(R.id.telescope_setting_title) }

  private val telescopeSwitch by lazy { findViewById<MySwitch>(R.id.telescope_switch) }

  private val telescopeSyncBtn by lazy { findViewById<Button>(R.id.telescope_sync_btn) }

  private val telescopeSyncLayout by lazy { findViewById<LinearLayout>(R.id.telescope_sync_layout) }

  private val telescopeTimeZoneTip by lazy { findViewById<RelativeLayout>(R.id.telescope_time_zone_tip) }

  private val telescopeTrackingLayout by lazy { findViewById<CardView>(R.id.telescope_tracking_layout) }

  private val telescopeTrackingModeLayout by lazy { findViewById<LinearLayout>(R.id.telescope_tracking_mode_layout) }

  private val telescopeTrackingSwitch by lazy { findViewById<MySwitch>(R.id.telescope_tracking_switch) }

  private val asiMountSettingLayout by lazy { findViewById<CardView>(R.id.asi_mount_setting_layout) }

  private val asiMountSettingEnter by lazy { findViewById<RelativeLayout>(R.id.asi_mount_setting_enter) }

  private val mountModelSettingLayout by lazy { findViewById<RelativeLayout>(R.id.mount_model_setting_layout) }

  private val mountModelSettingBackIv by lazy { findViewById<ImageButton>(R.id.mount_model_setting_back_iv) }

  private val amfGuideLayout by lazy { findViewById<RelativeLayout>(R.id.amf_guide_layout) }

  private val amfGuideBackIv by lazy { findViewById<ImageButton>(R.id.amf_guide_back_iv) }

  /**
   * mountModelEq and mountModelAz are the two model choices, each with an icon that marks its
   * state.
   */
  private val mountModelEq by lazy { findViewById<RelativeLayout>(R.id.mount_model_eq) }

  private val ivMountModelEq by lazy { findViewById<ImageView>(R.id.iv_mount_model_eq) }

  private val mountModelAz by lazy { findViewById<RelativeLayout>(R.id.mount_model_az) }

  private val ivMountModelAz by lazy { findViewById<ImageView>(R.id.iv_mount_model_az) }

  /**
   * The telscope spelling in this name matches its resource id, so both have to change together.
   */
  private val telscopeSettingProgress by lazy { findViewById<ProgressBar>(R.id.telscope_setting_progress) }

  private val trackingRateRadio by lazy { findViewById<RadioGroup>(R.id.tracking_rate_radio) }

  /**
   * The three tracking rate buttons belong to trackingRateRadio.
   */
  private val trackingRateRadio1 by lazy { findViewById<RadioButton>(R.id.tracking_rate_radio_1) }

  private val trackingRateRadio2 by lazy { findViewById<RadioButton>(R.id.tracking_rate_radio_2) }

  private val trackingRateRadio3 by lazy { findViewById<RadioButton>(R.id.tracking_rate_radio_3) }

  private val tvAmfAfterMin by lazy { findViewById<TextUnitView>(R.id.tv_amf_after_min) }

  private val tvAmfAfterMinFooter by lazy { findViewById<TextView>(R.id.tv_amf_after_min_footer) }

  private val tvAmfBeforeMin by lazy { findViewById<TextUnitView>(R.id.tv_amf_before_min) }

  private val tvAmfBeforeMinFooter by lazy { findViewById<TextView>(R.id.tv_amf_before_min_footer) }

  private val tvBleSuffix by lazy { findViewById<TextView>(R.id.tv_ble_suffix) }

  private val tvMountBleFirmware by lazy { findViewById<TextView>(R.id.tv_mount_ble_firmware) }

  private val tvMountBleModel by lazy { findViewById<TextView>(R.id.tv_mount_ble_model) }

  private val tvMountBleSn by lazy { findViewById<TextView>(R.id.tv_mount_ble_sn) }

  private val tvMountConnectionHelp1 by lazy { findViewById<TextView>(R.id.tv_mount_connection_help_1) }

  private val tvMountConnectionHelp2 by lazy { findViewById<TextView>(R.id.tv_mount_connection_help_2) }

  private val tvMountInfoTitle by lazy { findViewById<TextView>(R.id.tv_mount_info_title) }

  private val tvMountLastBleMount by lazy { findViewById<TextView>(R.id.tv_mount_last_ble_mount) }

  private val tvMountLastBleMount2 by lazy { findViewById<TextView>(R.id.tv_mount_last_ble_mount_2) }

  private val tvMountLastBleMount3 by lazy { findViewById<TextView>(R.id.tv_mount_last_ble_mount_3) }

  private val tvMountVoltage by lazy { findViewById<TextView>(R.id.tv_mount_voltage) }

  private val tvMountVoltage2 by lazy { findViewById<TextView>(R.id.tv_mount_voltage_2) }

  private val tvTcpUdpSwitch by lazy { findViewById<TextView>(R.id.tv_tcp_udp_switch) }

  private val tvTelescopeIpPort by lazy { findViewById<TextView>(R.id.tv_telescope_ip_port) }

  private val tvUpdateMount by lazy { findViewById<TextView>(R.id.tv_update_mount) }

  private val tvMountNoUpdate by lazy { findViewById<TextView>(R.id.tv_mount_no_update) }

  /**
   * The filter wheel page starts here. It has calibration, rotation, slot name editing and wheel
   * and position pickers.
   */
  private val btnWheelCalibrationStart by lazy { findViewById<Button>(R.id.btn_wheel_calibration_start) }

  private val ivTipForEfwCalibration by lazy { findViewById<ImageView>(R.id.iv_tip_for_efw_calibration) }

  private val editFilterNameLayout by lazy { findViewById<RelativeLayout>(R.id.edit_filter_name_layout) }

  private val editWheelNameQuitBtn by lazy { findViewById<ImageButton>(R.id.edit_wheel_name_quit_btn) }

  private val rotateSwitch by lazy { findViewById<MySwitch>(R.id.rotate_switch) }

  private val ivTipForEfwRotate by lazy { findViewById<ImageView>(R.id.iv_tip_for_efw_rotate) }

  private val wheelNamesRecycleView by lazy { findViewById<RecyclerView>(R.id.wheel_names_recycle_view) }

  private val wheelPicker by lazy { findViewById<TextView>(R.id.wheel_picker) }

  private val wheelPositionPicker by lazy { findViewById<TextView>(R.id.wheel_position_picker) }

  private val wheelSettingEditNameLayout by lazy { findViewById<LinearLayout>(R.id.wheel_setting_edit_name_layout) }

  private val wheelSettingLayout by lazy { findViewById<RelativeLayout>(R.id.wheel_setting_layout) }

  private val wheelSettingProgress by lazy { findViewById<ProgressBar>(R.id.wheel_setting_progress) }

  private val wheelSwitch by lazy { findViewById<MySwitch>(R.id.wheel_switch) }

  /**
   * The network and device panel starts here. It covers the wifi change form, the bridge and wired
   * Ethernet pages, power readouts, the alert icons, device lock, sound and temperature settings,
   * and the restart and shutdown sliders.
   */
  private val changeWifiBtn by lazy { findViewById<Button>(R.id.change_wifi_btn) }

  private val changeWifiCancelBtn by lazy { findViewById<Button>(R.id.change_wifi_cancel_btn) }

  private val changeWifiDoneBtn by lazy { findViewById<Button>(R.id.change_wifi_done_btn) }

  private val imgAlert5VPower by lazy { findViewById<ImageView>(R.id.img_alert_5v_power) }

  private val imgAlertCpuTempHot by lazy { findViewById<ImageView>(R.id.img_alert_cpu_temp_hot) }

  private val imgAlertLowVoltage by lazy { findViewById<ImageView>(R.id.img_alert_low_voltage) }

  private val imgAlertOverload by lazy { findViewById<ImageView>(R.id.img_alert_overload) }

  private val ivChangeDevice by lazy { findViewById<ImageView>(R.id.iv_change_device) }

  private val ivWifiBridgeConnectedFreq by lazy { findViewById<ImageView>(R.id.iv_wifi_bridge_connected_freq) }

  private val ivWifiBridgeDetailInfo by lazy { findViewById<ImageView>(R.id.iv_wifi_bridge_detail_info) }

  private val ivWifiBridgeStrength by lazy { findViewById<ImageView>(R.id.iv_wifi_bridge_strength) }

  private val ivWifiBridgeTip by lazy { findViewById<ImageView>(R.id.iv_wifi_bridge_tip) }

  private val ivWifiFreqInPanel by lazy { findViewById<ImageView>(R.id.iv_wifi_freq_in_panel) }

  private val ivWifiFrequencyTip by lazy { findViewById<ImageView>(R.id.iv_wifi_frequency_tip) }

  private val listViewDcOutput by lazy { findViewById<RecyclerView>(R.id.list_view_dc_output) }

  private val llDc12VOutput by lazy { findViewById<CardView>(R.id.ll_dc_12v_output) }

  private val llPersonalSettingSound by lazy { findViewById<RelativeLayout>(R.id.ll_personal_setting_sound) }

  private val llStaState by lazy { findViewById<RelativeLayout>(R.id.ll_sta_state) }

  private val llWifiState by lazy { findViewById<RelativeLayout>(R.id.ll_wifi_state) }

  private val llWiredEthernet by lazy { findViewById<LinearLayout>(R.id.ll_wired_ethernet) }

  private val lvWifiBridgeAllNetList by lazy { findViewById<RecyclerView>(R.id.lv_wifi_bridge_all_net_list) }

  private val mainNetworkLayout by lazy { findViewById<LinearLayout>(R.id.main_network_layout) }

  private val mainNetworkLayoutBackIv by lazy { findViewById<ImageButton>(R.id.main_network_layout_back_iv) }

  private val mainPersonalSettingLayout by lazy { findViewById<LinearLayout>(R.id.main_personal_setting_layout) }

  private val mainPersonalSettingLayoutBackIv by lazy { findViewById<ImageButton>(R.id.main_personal_setting_layout_back_iv) }

  private val mainWifiBridgeConnectedLayout by lazy { findViewById<LinearLayout>(R.id.main_wifi_bridge_connected_layout) }

  private val mainWifiBridgeConnectedLayoutBackIv by lazy { findViewById<ImageButton>(R.id.main_wifi_bridge_connected_layout_back_iv) }

  private val mainWifiBridgeConnectedLayoutTitle by lazy { findViewById<TextView>(R.id.main_wifi_bridge_connected_layout_title) }

  private val mainWifiBridgeLayout by lazy { findViewById<LinearLayout>(R.id.main_wifi_bridge_layout) }

  private val mainWifiBridgeLayoutBackIv by lazy { findViewById<ImageButton>(R.id.main_wifi_bridge_layout_back_iv) }

  private val mainWiredEthernetConnectedLayout by lazy { findViewById<LinearLayout>(R.id.main_wired_ethernet_connected_layout) }

  private val mainWiredEthernetConnectedLayoutBackIv by lazy { findViewById<ImageButton>(R.id.main_wired_ethernet_connected_layout_back_iv) }

  /**
   * radioBtn24G and radioBtn5G belong to radioGroupChangeWifi and pick the band in the change wifi
   * form.
   */
  private val radioBtn24G by lazy { findViewById<RadioButton>(R.id.radio_btn_2_4_G) }

  private val radioBtn5G by lazy { findViewById<RadioButton>(R.id.radio_btn_5_G) }

  private val radioGroupChangeWifi by lazy { findViewById<RadioGroup>(R.id.radio_group_change_wifi) }

  private val rgEth0Setting by lazy { findViewById<RadioGroup>(R.id.rg_eth0_setting) }

  private val rgSoundSetting by lazy { findViewById<RadioGroup>(R.id.rg_sound_setting) }

  private val rgTempSetting by lazy { findViewById<RadioGroup>(R.id.rg_temp_setting) }

  private val rlDeviceLockSetting by lazy { findViewById<RelativeLayout>(R.id.rl_device_lock_setting) }

  private val deviceLockSettingLayout by lazy { findViewById<LinearLayout>(R.id.device_lock_setting_layout) }

  private val deviceLockSettingLayoutBackIv by lazy { findViewById<ImageButton>(R.id.device_lock_setting_layout_back_iv) }

  private val switchDeviceLock by lazy { findViewById<MySwitch>(R.id.switch_device_lock) }

  private val deviceLockPwdTv by lazy { findViewById<TextUnitView>(R.id.device_lock_pwd_tv) }

  private val rlPersonalSetting by lazy { findViewById<RelativeLayout>(R.id.rl_personal_setting) }

  private val rlStaUnSupportSwitchFrequency by lazy { findViewById<RelativeLayout>(R.id.rl_sta_un_support_switch_frequency) }

  private val rlWifiBridgeMode by lazy { findViewById<RelativeLayout>(R.id.rl_wifi_bridge_mode) }

  private val rlWifiBridgeOff by lazy { findViewById<RelativeLayout>(R.id.rl_wifi_bridge_off) }

  private val rlWifiBridgeOn by lazy { findViewById<RelativeLayout>(R.id.rl_wifi_bridge_on) }

  private val rlWifiConnectedStatus by lazy { findViewById<LinearLayout>(R.id.rl_wifi_connected_status) }

  private val rlWifiNetwork by lazy { findViewById<RelativeLayout>(R.id.rl_wifi_network) }

  private val rlWiredEthernet by lazy { findViewById<RelativeLayout>(R.id.rl_wired_ethernet) }

  private val rlWiredEthernetDetailInfoIp by lazy { findViewById<RelativeLayout>(R.id.rl_wired_ethernet_detail_info_ip) }

  /**
   * Restart and shutdown use SlideToggleView, so the action fires from a slide gesture rather than
   * a single tap.
   */
  private val slideRestart by lazy { findViewById<SlideToggleView>(R.id.slide_restart) }

  private val slideShutdown by lazy { findViewById<SlideToggleView>(R.id.slide_shutdown) }

  private val switchWifiBridgeOnOff by lazy { findViewById<MySwitch>(R.id.switch_wifi_bridge_on_off) }

  private val tvAirMode by lazy { findViewById<TextView>(R.id.tv_air_mode) }

  private val tvChangeSsidFooter by lazy { findViewById<TextView>(R.id.tv_change_ssid_footer) }

  private val tvCpuTempInPanel by lazy { findViewById<TextView>(R.id.tv_cpu_temp_in_panel) }

  private val tvCurrentFrequency by lazy { findViewById<TextView>(R.id.tv_current_frequency) }

  private val tvInputAInPanel by lazy { findViewById<TextView>(R.id.tv_input_a_in_panel) }

  private val tvInputVInPanel by lazy { findViewById<TextView>(R.id.tv_input_v_in_panel) }

  private val tvPowerInPanel by lazy { findViewById<TextView>(R.id.tv_power_in_panel) }

  private val tvSerial by lazy { findViewById<TextView>(R.id.tv_serial) }

  private val tvStaNameInPanel by lazy { findViewById<TextView>(R.id.tv_sta_name_in_panel) }

  private val tvWifiBridgeConnectedSsid by lazy { findViewById<TextView>(R.id.tv_wifi_bridge_connected_ssid) }

  private val tvWifiBridgeStatus by lazy { findViewById<TextView>(R.id.tv_wifi_bridge_status) }

  private val tvWifiCurrentNetSpeed by lazy { findViewById<TextView>(R.id.tv_wifi_current_net_speed) }

  private val tvWifiNetworkStatus by lazy { findViewById<TextView>(R.id.tv_wifi_network_status) }

  private val tvWifiNetworkStatusInPanel by lazy { findViewById<TextView>(R.id.tv_wifi_network_status_in_panel) }

  private val tvWiredEthernetStatus by lazy { findViewById<TextView>(R.id.tv_wired_ethernet_status) }

  private val wifiBridgeDetailInfoGateway by lazy { findViewById<TextView>(R.id.wifi_bridge_detail_info_gateway) }

  private val wifiBridgeDetailInfoIp by lazy { findViewById<TextView>(R.id.wifi_bridge_detail_info_ip) }

  private val wifiBridgeDetailInfoSubnetMask by lazy { findViewById<TextView>(R.id.wifi_bridge_detail_info_subnet_mask) }

  private val wifiNameEdt by lazy { findViewById<EditText>(R.id.wifi_name_edt) }

  private val wifiNameTv by lazy { findViewById<TextView>(R.id.wifi_name_tv) }

  private val wifiPwdEdt by lazy { findViewById<EditText>(R.id.wifi_pwd_edt) }

  private val wifiPwdLl by lazy { findViewById<LinearLayout>(R.id.wifi_pwd_ll) }

  private val wifiPwdTv by lazy { findViewById<TextView>(R.id.wifi_pwd_tv) }

  private val wifiSettingLayout by lazy { findViewById<RelativeLayout>(R.id.wifi_setting_layout) }

  /**
   * wifiSettingProgress is typed as RelativeLayout despite its name, because the layout declares
   * that class for this id. It cannot be used as a ProgressBar.
   */
  private val wifiSettingProgress by lazy { findViewById<RelativeLayout>(R.id.wifi_setting_progress) }

  private val wifiSettingTitle by lazy { findViewById<TextView>(R.id.wifi_setting_title) }

  private val wiredEthernetDetailInfoGateway by lazy { findViewById<TextView>(R.id.wired_ethernet_detail_info_gateway) }

  private val wiredEthernetDetailInfoIp by lazy { findViewById<TextView>(R.id.wired_ethernet_detail_info_ip) }

  /**
   * wiredEthernetDetailInfoIpEdt is looked up as a TextView, so only the TextView API is available
   * through this field.
   */
  private val wiredEthernetDetailInfoIpEdt by lazy { findViewById<TextView>(R.id.wired_ethernet_detail_info_ip_edt) }

  private val wiredEthernetDetailInfoSubnetMask by lazy { findViewById<TextView>(R.id.wired_ethernet_detail_info_subnet_mask) }

  var TAG = "AirActivity"

  /**
   * The lifecycle provider is created as the activity object is built, so it is in place before
   * onCreate and can follow every lifecycle event from the start.
   */
  private val rxLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)

  /**
   * Null until the service connects. Anything that talks to the service through mBinder has to
   * handle the time before the connection.
   */
  var mBinder: ASIService.AirBinder? = null

  private var needCheckCometUpdate = true

  /**
   * Lazy because getString needs the activity's resources, and those are not available while
   * property initializers run. The list holds six names in a fixed order: mount, camera, focuser,
   * dew heater, flat panel, others.
   */
  private val dcOutputNameList by lazy {
    arrayListOf(
      getString(R.string.common_mount),
      getString(R.string.common_camera),
      getString(R.string.common_focuser),
      getString(R.string.common_dew_heater),
      getString(R.string.common_flat_panel),
      getString(R.string.common_others)
    )
  }

  /**
   * The view model comes from the activity's ViewModelProvider, so the same instance is returned
   * for the life of the activity's view model store. The factory is only used when no instance
   * exists yet. Being lazy, it is created on first access rather than during construction.
   */
  private val mViewModel by lazy {
    ViewModelProvider(this@AirActivity, AirMainViewModelFactory(this@AirActivity)).get(AirMainViewModel::class.java)
  }

  /**
   * Same pattern as mViewModel, with its own factory. The two models are separate instances keyed
   * by class.
   */
  private val mTelescopeSettingViewModel by lazy {
    ViewModelProvider(this@AirActivity, TelescopeSettingViewModelFactory(this@AirActivity)).get(
      TelescopeSettingViewModel::class.java
    )
  }

  /**
   * Holds the Rx subscriptions started by the activity so they can be released together.
   */
  private val compositeDisposable = CompositeDisposable()

  /**
   * Connection callbacks arrive on the main thread, so the view and list work started here runs
   * there too.
   */
  private val serverConnection: ServiceConnection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      // The cast is to a nullable type. A null binder gives a null mBinder, while a binder of
      // another class throws ClassCastException here.
      mBinder = service as ASIService.AirBinder?
      mainCb = MainCtrlCallBack(this@AirActivity)
      // The callback is only registered when the binder is present; with a null binder this line
      // does nothing.
      mainCb?.let { mBinder?.addMainCtrlCb(it) }
      // Focuser and disk refreshes start after the main callback is registered, so replies that
      // come back through it have a receiver.
      refreshFocuser()
      startRefreshDiskFreeSize()
      // A new guider callback is created on every connection, replacing any earlier one held in
      // guiderCb.
      guiderCb = GuiderCtrlCallBack(this@AirActivity)
      guiderCb?.let { mBinder?.addGuiderCtrlCb(it) }

      // StationManager is handed whatever mBinder holds at this point, which is null when the
      // service passed no binder.
      StationManager.getInstance().init(mBinder)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
  }

  /**
   * Kept here so the same callback object that was passed to the binder stays reachable from the
   * activity.
   */
  private var mainCb: ServerCallBack? = null

  private var guiderCb: ServerCallBack? = null

  private val mGson = Gson()

  /**
   * Starts empty; the settings page layouts have to be added before anything goes through the
   * list.
   */
  private val settingLayoutList = arrayListOf<RelativeLayout>()

  /**
   * Entries are nullable, so a camera slot can be present in the list without a name.
   */
  private var mainCameraList = arrayListOf<String?>()

  private var guiderCameraList = arrayListOf<String?>()

  private val wheelList = arrayListOf<String>()

  private val wheelSlotNamesList = arrayListOf<String>()

  private val wheelSlotExpTimeList = arrayListOf<String>()

  private val focuserList = arrayListOf<String>()

  private val caaList = arrayListOf<String>()

  /**
   * The main gain segment values start at -1 until real values are assigned.
   */
  private var gainLow = -1

  private var gainMiddle = -1

  private var gainHigh = -1

  /**
   * The guide gain segment values also start at -1 until real values are assigned.
   */
  private var guideGainLow = -1

  private var guideGainMiddle = -1

  private var guideGainHigh = -1

  /**
   * The adapter starts with its own empty list.
   */
  private val mountBleAdapter = MountBleAdapter(ArrayList())

  private var stationWifiList = arrayListOf<WifiNearbyResponseBean>()

  /**
   * The adapter is built with the list object stationWifiList holds at this moment. Assigning a
   * new list to stationWifiList later does not change what was passed here, so updates meant for
   * the adapter have to go through the original list object.
   */
  private val wifiInfoAdapter = WifiListAdapter(stationWifiList)

  private var reportScreenshotList = arrayListOf<ImagePickerBean>()

  /**
   * Upper bound on how many screenshots the report form picks.
   */
  private var photoPickLimit = 3

  private var report_SN = ""

  private var report_network_env = ""

  /**
   * registerForActivityResult has to be called before the activity reaches STARTED. Declaring the
   * launcher as a property initializer meets that, because it runs while the object is
   * constructed.
   */
  private val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      val resultCode = result.resultCode
      val data = result.data
      // Only RESULT_OK changes the screenshot list. A cancelled or failed pick leaves
      // reportScreenshotList and the shown images as they were.
      if (resultCode == Activity.RESULT_OK) {
        // The key has to match the one the album picker uses when it puts its result. The cast is
        // unchecked: a missing extra or null data gives null, while a value of another type throws
        // ClassCastException.
        val selectedList = data?.getSerializableExtra("intent_result_list") as List<AlbumResultData>?
        val newList = realImgList
        // When the result has no list, nothing is appended, but the steps below still run with
        // newList as it stands.
        selectedList?.forEach {
          // Each picked file becomes an ImagePickerBean with false as its second argument.
          newList.add(ImagePickerBean(it.filePath, false))
        }
        // The shown list is replaced as a whole rather than appended to. Picks merged into newList
        // end up in order after its existing entries.
        reportScreenshotList.clear()
        reportScreenshotList.addAll(newList)
        // The images are redrawn after the list is replaced, so the view shows the new contents.
        refreshIssueImage()
      }
    }

  /**
   * Scoped to this activity by viewModels() and created on first access.
   */
  private val btCountViewModel: RedDotViewModel by viewModels()

  /**
   * Read once when the activity object is built. The value is nullable, so null is a third state
   * apart from true and false.
   */
  private var serviceConnectState: Boolean? = ASIService.serviceConnectStateLiveData.lastPostValue

  private var scanAirDeviceList: ArrayList<Network> = arrayListOf()

  private var needReConnect = true
}
