package com.ixvivio.asiair.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Network
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.IBinder
import android.os.Process
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.ZipUtils
import com.contrarywind.view.WheelView
import com.drabenix.baselibrary.util.LongClickUtils
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.ixvivio.baselibrary.widget.CustomDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.callback.EventCallBack
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.AzBean
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.ImagePickerBean
import com.ixvivio.asiair.entity.LocationLat
import com.ixvivio.asiair.entity.LocationLong
import com.ixvivio.asiair.entity.OptItemBean
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.WheelProperty
import com.ixvivio.asiair.fragment.AutoRunSettingFragment
import com.ixvivio.asiair.fragment.FocusInPreviewFragment
import com.ixvivio.asiair.fragment.GuiderFragment
import com.ixvivio.asiair.fragment.PreviewFragment
import com.ixvivio.asiair.manager.ActivityManager
import com.ixvivio.asiair.model.api.AirPowerManager
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.DcOutput
import com.ixvivio.asiair.model.api.entity.MeridSettingModel
import com.ixvivio.asiair.model.api.entity.MountFirmwareBean
import com.ixvivio.asiair.model.api.entity.ReqSetEth0
import com.ixvivio.asiair.model.api.entity.ResEtheState
import com.ixvivio.asiair.model.api.entity.ResGetCameraBin
import com.ixvivio.asiair.model.api.entity.ResStationState
import com.ixvivio.asiair.model.api.entity.StationWifiInfo
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.WheelCalibrateEvent
import com.ixvivio.asiair.model.api.jsonbean.ControlListBean
import com.ixvivio.asiair.model.api.jsonbean.DarkInfo
import com.ixvivio.asiair.model.api.jsonbean.MountBaudRate
import com.ixvivio.asiair.model.api.jsonbean.MountBle
import com.ixvivio.asiair.model.api.jsonbean.MountConnParam
import com.ixvivio.asiair.model.api.jsonbean.MountNetConnParam
import com.ixvivio.asiair.model.api.jsonbean.PHDRequest
import com.ixvivio.asiair.model.api.jsonbean.StateBean
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.SequenceNumberMaker
import com.ixvivio.asiair.socket.UdpClient
import com.ixvivio.asiair.socket.callback.OnVisibilityChangeListener
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.callback.UpdateListener
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.BtHelper
import com.ixvivio.asiair.util.DialogUtil
import com.ixvivio.asiair.util.GsonUtil
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.SystemUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.UpdateCometsUtils
import com.ixvivio.asiair.util.UpdateMountFwUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.ViewUtils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.util.z.ZGainUtils
import com.ixvivio.asiair.view.adapter.AirDeviceAdapter
import com.ixvivio.asiair.view.adapter.ImagePickerAdapter
import com.ixvivio.asiair.view.adapter.MountBleAdapter
import com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter
import com.ixvivio.asiair.view.adapter.OptListAdapter
import com.ixvivio.asiair.view.adapter.WheelAdapter
import com.ixvivio.asiair.view.adapter.WifiListAdapter
import com.ixvivio.asiair.view.caa.CCPView
import com.ixvivio.asiair.view.pop.DarkLibStackPopupView
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.pop.KeypadDoubleTextUnitViewPopupView
import com.ixvivio.asiair.view.pop.KeypadIntPopupView
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView
import com.ixvivio.asiair.view.pop.KeypadIpPopupView
import com.ixvivio.asiair.view.pop.MountBleConnectPopupView
import com.ixvivio.asiair.view.pop.ProcessPopupView
import com.ixvivio.asiair.view.slide_toggle_view.SlideToggleView
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.AutoSplitTextView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.HighLightFrameLayout
import com.ixvivio.asiair.view.widget.MySwitch
import com.ixvivio.asiair.vm.AirMainViewModel
import com.ixvivio.asiair.vm.TelescopeSettingViewModel
import com.drabenix.kit.util.PermissionUtil
import com.ixvivio.asiair.z_kit.UserManager
import com.ixvivio.newstartmap.MyApp
import com.jakewharton.rxbinding2.widget.RxSeekBar
import com.lxj.xpopup.core.BasePopupView
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.vm.RedDotViewModel
import com.norsarex.map.ZMapSdk
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.widget.TextUnitView
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import xiaofei.library.hermeseventbus.HermesEventBus

// Screen that manages telescope, mount, wheel, network, power and device-lock settings.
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
  internal val labTestThresholdEt by lazy { findViewById<EditText>(R.id.lab_test_threshold_et) }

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
  internal val focusGotoPosBtn by lazy { findViewById<ToggleButton>(R.id.focus_goto_pos_btn) }

  private val focusGotoPosTemp by lazy { findViewById<TextView>(R.id.focus_goto_pos_temp) }

  private val focusMotorSwitch by lazy { findViewById<MySwitch>(R.id.focus_motor_switch) }

  private val focusSettingLayout by lazy { findViewById<RelativeLayout>(R.id.focus_setting_layout) }

  internal val focuserSettingProgress by lazy { findViewById<ProgressBar>(R.id.focuser_setting_progress) }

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

  internal val tvFocusGotoPos by lazy { findViewById<TextView>(R.id.tv_focus_goto_pos) }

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
  internal val ccpView by lazy { findViewById<CCPView>(R.id.ccp_view) }

  internal val tvCaaFovAngle by lazy { findViewById<TextUnitView>(R.id.tv_caa_fov_angle) }

  /**
   * btnCaaMove is a ToggleButton, so its checked state persists until it is changed in code or
   * pressed again.
   */
  internal val btnCaaMove by lazy { findViewById<ToggleButton>(R.id.btn_caa_move) }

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

  internal val caaSettingProgress by lazy { findViewById<ProgressBar>(R.id.caa_setting_progress) }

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

  internal val guiderDarkEnableSwitch by lazy { findViewById<MySwitch>(R.id.guider_dark_enable_switch) }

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

  internal val guiderSettingProgress by lazy { findViewById<ProgressBar>(R.id.guider_setting_progress) }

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

  internal val tvGuiderFocal by lazy { findViewById<TextUnitView>(R.id.tv_guider_focal) }

  private val tvGuiderMaxDecDur by lazy { findViewById<TextUnitView>(R.id.tv_guider_max_dec_dur) }

  private val tvGuiderMaxRaDur by lazy { findViewById<TextUnitView>(R.id.tv_guider_max_ra_dur) }

  private val tvOverviewDitherDistance by lazy { findViewById<TextView>(R.id.tv_overview_dither_distance) }

  private val tvOverviewDitherInterval by lazy { findViewById<TextView>(R.id.tv_overview_dither_interval) }

  private val tvOverviewDitherRaOnly by lazy { findViewById<TextView>(R.id.tv_overview_dither_ra_only) }

  private val tvOverviewDitherRaOnlyLine by lazy { findViewById<TextView>(R.id.tv_overview_dither_ra_only_line) }

  internal val tvOverviewGuideDarkEnableState by lazy { findViewById<TextView>(R.id.tv_overview_guide_dark_enable_state) }

  internal val tvOverviewGuideDarkFile by lazy { findViewById<TextView>(R.id.tv_overview_guide_dark_file) }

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
  internal val fitFileSuffixEdt by lazy { findViewById<EditText>(R.id.fit_file_suffix_edt) }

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

  internal val mainSettingProgress by lazy { findViewById<ProgressBar>(R.id.main_setting_progress) }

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

  internal val recalibrateAfterAmfSwitch by lazy { findViewById<MySwitch>(R.id.recalibrate_after_amf_switch) }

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

  internal val telescopeBleScanLayout by lazy { findViewById<LinearLayout>(R.id.telescope_ble_scan_layout) }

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

  internal val telescopePicker by lazy { findViewById<TextView>(R.id.telescope_picker) }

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
  internal val telscopeSettingProgress by lazy { findViewById<ProgressBar>(R.id.telscope_setting_progress) }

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

  internal val editFilterNameLayout by lazy { findViewById<RelativeLayout>(R.id.edit_filter_name_layout) }

  private val editWheelNameQuitBtn by lazy { findViewById<ImageButton>(R.id.edit_wheel_name_quit_btn) }

  private val rotateSwitch by lazy { findViewById<MySwitch>(R.id.rotate_switch) }

  private val ivTipForEfwRotate by lazy { findViewById<ImageView>(R.id.iv_tip_for_efw_rotate) }

  private val wheelNamesRecycleView by lazy { findViewById<RecyclerView>(R.id.wheel_names_recycle_view) }

  internal val wheelPicker by lazy { findViewById<TextView>(R.id.wheel_picker) }

  private val wheelPositionPicker by lazy { findViewById<TextView>(R.id.wheel_position_picker) }

  private val wheelSettingEditNameLayout by lazy { findViewById<LinearLayout>(R.id.wheel_setting_edit_name_layout) }

  private val wheelSettingLayout by lazy { findViewById<RelativeLayout>(R.id.wheel_setting_layout) }

  internal val wheelSettingProgress by lazy { findViewById<ProgressBar>(R.id.wheel_setting_progress) }

  internal val wheelSwitch by lazy { findViewById<MySwitch>(R.id.wheel_switch) }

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

  internal val mainWiredEthernetConnectedLayoutBackIv by lazy { findViewById<ImageButton>(R.id.main_wired_ethernet_connected_layout_back_iv) }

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
  internal val wifiSettingProgress by lazy { findViewById<RelativeLayout>(R.id.wifi_setting_progress) }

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
  var rxLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)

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
  val dcOutputNameList by lazy {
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
  val mViewModel by lazy {
    ViewModelProvider(this@AirActivity, AirMainViewModelFactory(this@AirActivity)).get(AirMainViewModel::class.java)
  }

  /**
   * Same pattern as mViewModel, with its own factory. The two models are separate instances keyed
   * by class.
   */
  val mTelescopeSettingViewModel by lazy {
    ViewModelProvider(this@AirActivity, TelescopeSettingViewModelFactory(this@AirActivity)).get(
      TelescopeSettingViewModel::class.java
    )
  }

  /**
   * Holds the Rx subscriptions started by the activity so they can be released together.
   */
  var compositeDisposable = CompositeDisposable()

  /**
   * Connection callbacks arrive on the main thread, so the view and list work started here runs
   * there too.
   */
  private var serverConnection: ServiceConnection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      // The cast is to a nullable type. A null binder gives a null mBinder, while a binder of
      // another class throws ClassCastException here.
      mBinder = service as ASIService.AirBinder?
      mainCb = AirActivityServerCallBack(this@AirActivity)
      // The callback is only registered when the binder is present; with a null binder this line
      // does nothing.
      mainCb?.let { mBinder?.addMainCtrlCb(it) }
      // Focuser and disk refreshes start after the main callback is registered, so replies that
      // come back through it have a receiver.
      refreshFocuser()
      startRefreshDiskFreeSize()
      // A new guider callback is created on every connection, replacing any earlier one held in
      // guiderCb.
      guiderCb = ServerConnectionCallBack(this@AirActivity)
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

    private var settingLayoutList = ArrayList<View>()

    private var mainCameraList: ArrayList<Device> = arrayListOf()

    private var guiderCameraList: ArrayList<Device> = arrayListOf()

    private var wheelList = arrayListOf<Device>()

  var wheelSlotNamesList = arrayListOf<String>()

    var wheelSlotExpTimeList = arrayListOf<Float>()

  private var focuserList = ArrayList<Device>()

    private var caaList = ArrayList<Device>()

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
  var mountBleAdapter = MountBleAdapter(ArrayList())

    var stationWifiList : MutableList<StationWifiInfo> = arrayListOf()

  /**
   * The adapter is built with the list object stationWifiList holds at this moment. Assigning a
   * new list to stationWifiList later does not change what was passed here, so updates meant for
   * the adapter have to go through the original list object.
   */
  var wifiInfoAdapter = WifiListAdapter(stationWifiList)

  var reportScreenshotList = arrayListOf<ImagePickerBean>()

  /**
   * Upper bound on how many screenshots the report form picks.
   */
  var photoPickLimit = 3

  var report_SN = ""

  var report_network_env = ""

  /**
   * registerForActivityResult has to be called before the activity reaches STARTED. Declaring the
   * launcher as a property initializer meets that, because it runs while the object is
   * constructed.
   */
  val resultLauncher =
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
        val newList = getRealImgList()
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
  var serviceConnectState: Boolean? = ASIService.serviceConnectStateLiveData.lastPostValue

    var scanAirDeviceList: MutableList<AirDevice> = ArrayList()

  var needReConnect = true

    var previewFragment: PreviewFragment? = null
    private var logReportWaitLogin = false

    // The goto target from the user preference.
    private var chooseObjectName: String? = null
    private var chooseObjectRa: RA? = null
    private var chooseObjectDec: DEC? = null

    var airViewModel: AirViewModel? = null
    private var whichPage: AirLiveData<Int>? = null
    private var which_page_preview_or_guide = 0
    private var mFragmentManager: FragmentManager? = null
    var changeAirDeviceDialog: CustomDialog? = null
    var changeAirDeviceDialogTextView: TextView? = null
    var useGuideDialog: Dialog? = null
    private var mainCameraSettingCoolerSeekBarMin = 0    // 制冷目标温度seekbar最小值

    private var currentDevice: Device? = null
    private var mainSwitchClickTag = false

    private var mainCameraSupportMonoBin = false
    private var mainCameraSupportFrame = false

    var mountUpdatePop: ProcessPopupView? = null

    internal var parkingDialog: CustomDialog? = null
    var justOpenScope: Boolean = false
    var tipDialog: CustomDialog? = null
    private var bleScanTimer: Disposable? = null

    private var raDecTimer: Timer? = null
    var eafObserver: Disposable? = null
    var count: Int = 0

    var mountVoltageLoop: Disposable? = null

    var calibratingDialog: CustomDialog? = null

    var calibrationWheelDialog: CustomDialog? = null

    private var calibrateWheelDisposable : Disposable? = null

    private var currentFocusPosTimerIsWorking: Boolean = false
    private var currentFocusPosTimer: Timer? = null
    var storageObserver: Disposable? = null
    var eth0Flag = 0

    var airDeviceAdapter: AirDeviceAdapter? = null

    //切换设备弹窗状态
    var changeDeviceDialogState = false

    private var is5g = false
    /**
     * Written from request callbacks and the delayed check, so writes must be visible across
     * threads.
     */
    @Volatile
    var isConnectingNet = false
    var inMountConnection = false

    /**
     * Volatile because the observer on the main thread may read a value written from another
     * thread.
     */
    @Volatile
    var isLoadingEth0 = false

    private var logReportBySystemShare: Boolean = false

    var airLogLoadingDialog: CustomDialog? = null
    var reportFormDialog: CustomDialog? = null
    var reportContent: EditText? = null
    var issueTypeSelect: TextView? = null
    var reportScreenshotRecycleView: RecyclerView? = null
    var tvReportScreenshotTitle: TextView? = null
    var reportScreenshotAdapter: ImagePickerAdapter? = null
    var logZipDialog: CustomDialog? = null
    var updateLogIsCanceled = false

    private var issueTypeDialog: CustomDialog? = null
    private var issueTypeAdapter: OptListAdapter? = null

    private var mPressedTime: Long = 0

    private var guiderFragment: GuiderFragment? = null
    private var tabPosition = 0

    private var fragments: Array<Fragment?>? = null
    private var fragmentTransaction: FragmentTransaction? = null

    private var topLayoutVisibilityChangeListener: OnVisibilityChangeListener? = null

    var rejectCameraDialog: CustomDialog? = null
    var dslrDialog: CustomDialog? = null
    var ejectDiskDialog: CustomDialog? = null
    var poweroffWaitDialog: CustomDialog? = null
    var offMsgTv: TextView? = null
    var offTimer: Timer? = null
    var autoReconnectDialog: CustomDialog? = null
    var mountUsingDialog: CustomDialog? = null
    var eafUpdateDialog: CustomDialog? = null
    var verifiedErrDialog: CustomDialog? = null
    var darkLibraryDialog: CustomDialog? = null
    var darkStackDialog: DarkLibStackPopupView? = null
    private var typeCConnectDialog: CustomDialog? = null
    private var reconnectSuccessDialorg: CustomDialog? = null
    private var connectDialog: CustomDialog? = null
    private var guiderServiceNotStartedDialog: CustomDialog? = null

    var shutDownAppDialog: CustomDialog? = null

    var changeWifiDialog: CustomDialog? = null

    /**
     * Stays null until a caller assigns it, so every use must handle the null case.
     */
    var eventBusUpload: EventCallBack? = null
    /**
     * Starts at -1, a value no real timestamp takes, so it marks that nothing has been recorded
     * yet. Readers should check for it before doing any time arithmetic.
     */
    var typeCChangeTimeStamp: Long = -1//typeC更新时间戳记录
    internal fun dealMountOpenFailCommonLogic() {
        // Nothing happens if no mount is selected. The "none" entry also shows no dialog.
        val bean = telescopePicker.tag as DropDownBean? ?: return
        when (bean.title) {
            DropDownBean.NONE_BEAN.title -> {}

            "On-Camera-ST4" -> {
                val string = getString(R.string.alert_mount_st4_connect_error_incompatible_title)
                val string1 = getString(R.string.alert_mount_st4_connect_error_incompatible_content)
                showTipDialogSimple(string, string1)
            }

            else -> {
                val checkedRadioButtonId = rgMountC.checkedRadioButtonId
                when (checkedRadioButtonId) {
                    R.id.rb_mount_c_serial -> {
                        // A blank serial port gets its own message. The listed iOptron models get
                        // a different message from other serial mounts.
                        if (telescopeSerialPort.text.toString().trim() == "") {
                            showTipDialogSimple(getString(R.string.connect_failed_title), getString(R.string.connect_failed_serial_1))
                        } else if (bean.title == "iOptron CEM26/GEM28" || bean.title == "iOptron CEM40/GEM45 HC-FW 210101+" || bean.title == "iOptron CEM40/GEM45 HC-FW old" || bean.title == "iOptron CEM70") {
                            showTipDialogSimple(getString(R.string.connect_failed_title), getString(R.string.connect_failed_serial_more))
                        } else {
                            showTipDialogSimple(getString(R.string.connect_failed_title), getString(R.string.connect_failed_serial_2))
                        }
                    }

                    R.id.rb_mount_c_ble -> {
                        showTipDialogSimple(getString(R.string.alert_mount_connect_ble_failed_title), getString(R.string.alert_mount_connect_ble_failed_content))
                        // After the BLE failure dialog, the connection parameters are requested
                        // again.
                        getTelescopeConnParam()
                    }

                    else -> showTipDialogSimple(getString(R.string.connect_failed_title), getString(R.string.connect_failed_ethernet))
                }
            }
        }
    }

    internal fun showMountBleConnectDialog(timeoutSec: Int, bleName: String) {
        val mountBleConnectPopupView = MountBleConnectPopupView(this, timeoutSec, bleName)
        DialogUtils.getInstance()?.showCustomDialog("mount_del_connect", this, mountBleConnectPopupView)
    }

    internal fun parseRPC(cmd: String, json: String) {
        try {
            // Building the JSONObject rejects malformed JSON before dispatch, and the exception is
            // caught below. Only "get_wheel_state" is handled, and other commands are ignored.
            val jsonObject = JSONObject(json)

            when (cmd) {
                "get_wheel_state" -> ThreadUtils.runOnUiThread { parseWheelCalibrateRpc(json) }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun parseMainJson(cmd: String, json: String) {
        val parseResult = JSON.parseObject(json, object : TypeReference<BaseResponse<Objects>>() {})
        if (parseResult.code == null || parseResult.code != 0) {
            parseResult.error
        }
    }

    fun parseGuideJson(cmd: String, json: String) {
        val parseResult = JSON.parseObject(json, object : TypeReference<BaseResponse<Objects>>() {})
        if (parseResult.code == null || parseResult.code != 0) {
            parseResult.error
        }
    }

    fun displayMsg(msg: String) {
        if (TextUtils.isEmpty(msg)) {
            return
        }

        // Messages that match any of these phrases are dropped without a toast. The matches are
        // substring matches and ignore case.
        var finalMsg = msg
        if (msg.contains("could not set lock position", true)) return
        if (msg.contains("could not start looping", true)) return
        if (msg.contains("no star selected", true)) return
        if (msg.contains("can't select if", true)) return
        if (msg.contains("cannot select if", true)) return
        if (msg.contains("not supported", true)) return
        if (msg.contains("unexpected param", true)) return
        if (msg.contains("there is no available image now", true)) return
        if (msg.contains("History is empty now", true)) return
        if (msg.contains("no error", true)) return
        if (msg.contains("DSLR operation error", true)) return
        if (msg.contains("device not connected", true)) return
        if (msg.contains("no equipment is connected", true)) return
        if (msg.contains("operate failed", true)) return
        if (msg.contains("fail to operate", true)) return
        if (msg.contains("out of limit", true)) return
        if (msg.contains("internal error", true)) return
        if (msg.contains("method not found", true)) return
        if (msg.contains("fail to find words", true)) return
        if (msg.contains("open file failed", true)) return

        val errorMaps = AirApplication.errorMaps
        // A translation replaces the message only in a Chinese environment and only when the whole
        // message is a key. A missing or empty translation ends in no toast.
        if (errorMaps != null && Constants.isChineseEnv && errorMaps.containsKey(msg)) finalMsg = errorMaps[msg] ?: ""
        // This match is case-sensitive and overrides any translation above.
        if (msg.contains("all equipment must be connected first")) finalMsg = getString(R.string.err_306)

        // No toast or log is produced while whichPage last posted 3. The toast is posted to the UI
        // thread, so this method may be called from any thread.
        if (airViewModel?.whichPage?.lastPostValue != 3) {
            if (TextUtils.isEmpty(finalMsg)) return
            ThreadUtils.runOnUiThread { ToastUtil.showToast(finalMsg) }
            LogUtil.e("displayMsg", "msg:$finalMsg")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.d(TAG, "任务栈 onNewIntent,  $this,  taskId: $taskId")

        // Settings are closed before the goto starts. Missing ra, dec or angle extras default to
        // 0.0.
        if (intent?.getStringExtra("task_type") == "img_goto") {
            closeSetting()

            val ra = intent.getDoubleExtra("ra", 0.0)
            val dec = intent.getDoubleExtra("dec", 0.0)
            val angle = intent.getDoubleExtra("angle", 0.0)
            previewFragment?.startImageGoto(ra, dec, angle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard keeps the activity from being registered on the event bus twice.
        if (!HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().register(this)
        }

        LogUtil.d(TAG, "生命周期 activity onCreate")

        setContentView(R.layout.activity_air)
        // The screen is kept in landscape, and the sensor picks which way round.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        BatteryUtils.registerBatteryStatusChangedListener(this)

        which_page_preview_or_guide = intent?.getIntExtra("which_page", 0) ?: 0

        // The database copy runs on the IO dispatcher to keep disk work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            Utils.copyDatabase(this@AirActivity)
        }

        LogUtil.d("任务栈", "$this,  taskId: $taskId")
        // This is set before any message can reach displayMsg, which uses it to choose translated
        // text.
        Constants.isChineseEnv = Utils.isChineseEnv(this)

        PreferenceHelper.setTargetObj("")

        airViewModel = ViewModelProvider(this).get(AirViewModel::class.java)
        whichPage = airViewModel?.whichPage

        // With no saved state a fresh PreviewFragment is added under the tag "preview_frag". On a
        // recreate the existing fragment is looked up by that tag, a module restart is flagged and
        // the activity finishes.
        if (savedInstanceState == null) { // 判断savedInstanceState是否为空，为空，就初始化PreviewFragment，否则从tag中根据tag加载PreviewFragment，是否存在
            previewFragment = PreviewFragment()
            mFragmentManager = supportFragmentManager

            var fragmentTransaction: FragmentTransaction? = null
            fragmentTransaction = mFragmentManager?.beginTransaction()

            if (previewFragment != null && fragmentTransaction != null) {
                fragmentTransaction.add(R.id.frame_container, previewFragment!!, "preview_frag")
            }

            // This commit does not throw if the state has already been saved.
            fragmentTransaction?.commitAllowingStateLoss()

            LogUtil.d(TAG, "---------------->savedInstanceState == null")
        } else {
            LogUtil.d(TAG, "---------------->savedInstanceState != null")

            previewFragment = supportFragmentManager.findFragmentByTag("preview_frag") as PreviewFragment
            InterProcessPreferenceHelper.setNeedRestartAirModule(true)
            // finish() only schedules closing. The rest of onCreate still runs, including
            // initView, bindService and the 30 second check.
            finish()
        }

        initView()

        // The screen size is read after setContentView so it reflects the app window.
        Constants.screenWidth = ScreenUtils.getAppScreenWidth()
        Constants.screenHeight = ScreenUtils.getAppScreenHeight()
        LogUtil.d("FocusInPreviewFragment", "-----> screenWidth: ${Constants.screenWidth} screenHeight: ${Constants.screenHeight}")

        bindService(Intent(this, ASIService::class.java), serverConnection, Context.BIND_AUTO_CREATE)

        getLocation2024()

        // 启动30秒后，检查导星服务连接状态
        compositeDisposable.add(Observable.just(1)
            .delay(30L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The warning shows only when the device service is up, the guider server is
                    // not connected, and neither the guide nor the mount icon is on. The empty
                    // error handler drops any failure of this check.
                    val airOnline = ASIService.serviceConnectStateLiveData.lastPostValue == true
                    val gudierOnline = ASIService.isGuiderServerConnected.lastPostValue == true
                    val guiderIconOn = airViewModel?.guideIconState?.lastPostValue == true
                    val mountIconOn = airViewModel?.mountIconState?.lastPostValue == true
                    val guideOff = airOnline && !gudierOnline && !guiderIconOn && !mountIconOn

                    LogUtil.f("AirActivity", "AirActivity 启动30秒后，检查到导星服务连接状态 -> airOnline=$airOnline  gudierOnline=$gudierOnline  guiderIconOn=$guiderIconOn  mountIconOn=$mountIconOn  guideOff=$guideOff")
                    if (guideOff) showGuiderServiceNotStartedDialog(getString(R.string.guider_service_not_initiated), getString(R.string.guider_service_not_initiated_tip))
                },
                {}
            ))
    }

    override fun onResume() {
        super.onResume()

        Utils.getWIFISSID()
        val settingLayoutStatus = airViewModel?.settingLayoutStatus?.lastPostValue ?: false
        if (settingLayoutStatus) getCurrentStorageSpace()

        try {
            // The user preference is requested 500 ms after resume. If the service is not bound
            // yet, mBinder is null and the call is skipped.
            Handler().postDelayed({ mBinder?.getUserPreference() }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A report that was waiting for login is reopened once the user has logged in.
        if (logReportWaitLogin && UserManager.hasLogin()) {
            showReportFormForIssueReport()
            layoutFeedback.visibility = View.VISIBLE
        }
    }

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

        ASIService.is_pi4.observe(this) {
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
        ASIService.is_plus.observe(this) {
            if (it == null) return@observe
            tvAppName.text = getAirName()
            tvAirMode.text = "${getAirName()}, "
        }
        ASIService.is_mini.observe(this) {
        }

        ASIService.supportRollbackFw.observe(this) {
            if (it == null) return@observe
            rollbackLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        ASIService.supportPowerCtrl.observe(this) {
            if (it == null) return@observe
            // On a Pro the power readings are reset to N/A whenever this value arrives, whether it
            // is true or false.
            if(isAirPro()) {
                tvInputVInPanel.text = getString(R.string.unknown_na)
                tvInputAInPanel.text = getString(R.string.unknown_na)
                tvPowerInPanel.text = getString(R.string.unknown_na)
            }
        }

        ASIService.supportPowerPortManagement.observe(this) {
            if (it == null) return@observe
            llDc12VOutput.visibility = if(it) View.VISIBLE else View.GONE
        }

        ASIService.guid.observe(this) {
            // The serial is uppercased with the device's default locale.
            tvSerial.text = "${getString(R.string.air_serial_short)} ${it.uppercase(Locale.getDefault())}"
            if (it.isNotEmpty()) {
                // An empty GUID only updates the label. The first non-empty one is just recorded;
                // a different one is recorded before the restart dialog, so repeated posts of the
                // same new GUID don't show the dialog again.
                if (ASIService.currentSn.isEmpty()) {
                    ASIService.currentSn = it
                } else if (ASIService.currentSn != it) {
                    ASIService.currentSn = it

                    showRestartAppDialog(it)
                }
            }
        }

        ASIService.cpuTemp.observe(this){
            // The format argument is 0 when the temperature setting's last value is "F" and 1 for
            // anything else, including null.
            tvCpuTempInPanel.text =
                Utils.formatTemp2Str(
                    it,
                    if (ASIService.personalSettingTemp
                            .lastPostValue != "F"
                    ) 1 else 0
                )
        }

        ASIService.serverVersionName.observe(this){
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


        airViewModel?.startGuideAction?.observe(this) {
            val isOpened = ASIService.isMountOpened.lastPostValue
            val mount = ASIService.openedMountName.lastPostValue
            // With the legacy SynScan mount open, guiding starts through the slew-rate query
            // callback instead of being started directly.
            if (isOpened == true && mount == "SkyWatcher SynScan Legacy") {
                mBinder?.sendGuiderCmd(ScopeMoveRateCallBack(this), "scope_get_slew_rate")
            } else {
                mBinder?.startGuiderGuide()
            }
        }

        //用户偏好设置
        ASIService.userPreference.observe(this) { preference ->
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

            ASIService.goToNeedAutoCenter.postValue(preference.goto_auto ?: true)

            preference.autogoto_exp_us?.let {
                ASIService.gotoAutoExp.postValue(it)
            } ?: run {
                mBinder?.setAppKeyValue("autogoto_exp_us", 2 * 1000 * 1000)
                ASIService.gotoAutoExp.postValue(2 * 1000 * 1000)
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
            ASIService.continuousPreview
                .postValue(preference.continuous_preview == true)
        }

        ASIService.currentConnectedWifi.observe(this) {
            if (it == null) return@observe
            // The device-change dialog stays open while the Wi-Fi changes, so its text follows the
            // latest connected network.
            if (changeAirDeviceDialog != null && changeAirDeviceDialog?.isShowing == true) {
                //设备变更的时候dialog一直不消失这边要去变一下文字
                changeAirDeviceDialogTextView?.text = ASIService.currentConnectedWifi.lastPostValue
            }
        }

        ASIService.isVerified.observe(this) {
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

    /**
     * 具体显示教程
     */
    fun showTipsForGuide() {
        // The guide is shown only while the first-time flag is set. The flag is cleared only by
        // the last step's OK, so leaving the guide partway shows it again from step 1 next time.
        if (!PreferenceHelper.isFirstTimeForGuiding()) {
            return
        }
        closeSetting()
        guideTipGuide.visibility = View.VISIBLE
        val layout1 = guideTipGuide.findViewById<View>(R.id.layout_guide_1)
        val rect1 = layout1.findViewById<View>(R.id.high_light_area)
        val layout2 = guideTipGuide.findViewById<View>(R.id.layout_guide_2)
        val rect2 = layout2.findViewById<View>(R.id.high_light_area)
        val layout3 = guideTipGuide.findViewById<View>(R.id.layout_guide_3)
        val rect3 = layout3.findViewById<View>(R.id.high_light_area)
        val layout4 = guideTipGuide.findViewById<View>(R.id.layout_guide_4)
        val rect4 = layout4.findViewById<View>(R.id.high_light_area)
        // The guide runs in the fixed order 1 → 4. Each OK hides its own layout, shows the next
        // one and moves the highlight to that layout's high_light_area, so the highlight always
        // matches the visible step.
        guideTipGuide.setHighLightRect(rect1)
        layout1.findViewById<View>(R.id.ok)
            .setOnClickListener {
                layout1.visibility = View.INVISIBLE
                layout2.visibility = View.VISIBLE
                guideTipGuide.setHighLightRect(rect2)
            }
        layout2.findViewById<View>(R.id.ok)
            .setOnClickListener {
                layout2.visibility = View.INVISIBLE
                layout3.visibility = View.VISIBLE
                guideTipGuide.setHighLightRect(rect3)
            }
        layout3.findViewById<View>(R.id.ok)
            .setOnClickListener {
                layout3.visibility = View.INVISIBLE
                layout4.visibility = View.VISIBLE
                guideTipGuide.setHighLightRect(rect4)
            }
        layout4.findViewById<View>(R.id.ok)
            .setOnClickListener {
                useGuideDialog?.dismiss()
                guideTipGuide.visibility = View.GONE
                // This is the only place the guide is marked as done.
                PreferenceHelper.setFirstTimeForGuiding(false)
            }
    }

    /**
     * 设置页的按钮切换监听，其主要的指向就是所谓的各个setting的界面
     */
    @Suppress("DEPRECATION")
    private fun initTabMenu() {
        // A click on the tab that is already selected is ignored, so its page is not reset and its
        // data is not requested again.
        wifiSettingCheckbox.setOnClickListener(View.OnClickListener { v: View ->
            if (v.isSelected) return@OnClickListener
            changeSelectSettingPage(v)
            // The open methods select their own tab as well, so they give the same result when
            // called directly rather than from the tab bar.
            openWifiSetting(v)
        }
        )
        mainSettingCheckbox.setOnClickListener(View.OnClickListener { v: View ->
            if (v.isSelected) return@OnClickListener
            changeSelectSettingPage(v)
            openMainCameraSetting(v)
        }
        )
        guiderSettingCheckbox
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openGuiderCameraSetting(v)
            }
        mountSettingCheckbox
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openMountSetting(v)
            }
        wheelSettingCheckbox
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openWheelSetting(v)
            }
        focusSettingCheckbox
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openFocusSetting(v)
            }
        caaSettingCheckbox
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openCaaSetting(v)
            }
        sdcardSettingCheckbox
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openStorageSetting(v)
            }
        commonSettingCheckbox
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openGeneralSetting(v)
            }
    }

    /**
     * 打开wifi设备页
     * @param v
     *
     */
    @Suppress("DEPRECATION")
    private fun openWifiSetting(v: View) {
        getAirInfo()
        AirPowerManager.getInstance().initAvRefresh(mBinder)
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        // The Wi-Fi sub-pages are hidden each time, so the Wi-Fi page always opens at its top
        // level, not on the sub-page last shown.
        mainNetworkLayout.visibility = View.INVISIBLE
        mainWiredEthernetConnectedLayout.visibility = View.INVISIBLE
        mainWifiBridgeLayout.visibility = View.INVISIBLE
        mainWifiBridgeConnectedLayout.visibility = View.INVISIBLE
        wifiSettingProgress.visibility = View.INVISIBLE
        mainPersonalSettingLayout.visibility = View.INVISIBLE
        deviceLockSettingLayout.visibility = View.INVISIBLE

        wifiSettingLayout.visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(wifiSettingCheckbox)

        //更新底部按钮
        notifySettingOpen(true)
    }

    /**
     * 打开wifi设备页前确保已连接设备
     * @param v
     */
    fun openWifiSettingWithCheck(v: View) {
        // A state that was never posted (null) counts as not connected, so the page opens only
        // after a true has been posted.
        if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
            //如果服务未连接
            changeAirDeviceDialog(true)
            return
        }

        Utils.getWIFISSID()
        //没问题，执行各个local页面的打开动作
        openWifiSetting(v)
    }

    /**
     * 打开主相机设定页
     * @param v
     *
     */

    @Suppress("DEPRECATION")
    fun openMainCameraSetting(v: View) {
        mBinder?.getFilenameRule()
        for (layout in settingLayoutList) {
            layout.visibility = View.GONE
        }
        mainCameraSettingLayout.visibility = View.VISIBLE
        mainAdvancedSettingLayout.visibility = View.GONE
        mainFilenameSettingLayout.visibility = View.GONE
        showSettings()
        changeSelectSettingPage(mainSettingCheckbox)

        //更新底部按钮
        notifySettingOpen(true)
        mBinder?.getMainControls()
    }

    /**
     * 打开导星镜相机设定页
     * @param v
     *
     */

    @Suppress("DEPRECATION")
    fun openGuiderCameraSetting(v: View) {
        mBinder?.getDitherInfo()
        mBinder?.getMinMove()
        GuiderManager.getInstance().getGuiderBin(mBinder)
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        guiderSettingLayout.visibility = View.VISIBLE
        guiderAdvancedSettingLayout.visibility = View.GONE
        ditherSettingLayout.visibility = View.GONE
        guiderStabilitySettingLayout.visibility = View.GONE
        guiderStackSettingLayout.visibility = View.GONE
        showSettings()
        changeSelectSettingPage(guiderSettingCheckbox)

        //更新底部按钮
        notifySettingOpen(true)
    }

    /**
     * 打开Mount连接设定页面
     * @param v
     *
     */
    @Suppress("DEPRECATION")
    fun openMountSetting(v: View) {
        // A missing location only shows a toast. The mount page still opens.
        if (ASIService.locationForStar.lastPostValue == null) {
            ToastUtil.showToast("miss location")
        }
        mBinder?.refreshGuiderAndMount(false, true)
        mBinder?.getGuiderCameraState()
        startMountVoltageLoop()
        getMountRunningInfo(false)
        // The BLE scan starts only when the mount is known to be closed. A null (unknown) state
        // skips it, and so does an open mount.
        if (ASIService.isMountOpened.lastPostValue == false) {
            if (inBleConnectMode()) {
                // The device list is emptied before the scan starts, so results from an earlier
                // scan are not shown with the new ones.
                ASIService.mountBleItems.postValue(ArrayList())
                startBleScanTimer()
                getTelescopeConnParam()
            }
        }
        getMountPorts()
        mBinder?.getMeridDelta()
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        telescopeSettingLayout.visibility = View.VISIBLE
        amfSettingLayout.visibility = View.GONE
        amfLearnLayout.visibility = View.GONE
        mountSettingLayout.visibility = View.GONE
        mountMoreSettingLayout.visibility = View.GONE
        mountModelSettingLayout.visibility = View.GONE
        showSettings()
        changeSelectSettingPage(mountSettingCheckbox)

        //更新底部按钮
        notifySettingOpen(true)
    }

    /**
     * 打开滤镜轮设置
     */
    @Suppress("DEPRECATION")
    fun openWheelSetting(v: View) {
        refreshWheel()
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        wheelSettingLayout.visibility = View.VISIBLE
        wheelSettingEditNameLayout.visibility = View.GONE
        showSettings()
        changeSelectSettingPage(wheelSettingCheckbox)
        //更新底部按钮
        notifySettingOpen(true)
    }

    /**
     * 打开电调设置
     */
    @Suppress("DEPRECATION")
    fun openFocusSetting(v: View) {

        refreshFocuser()
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        focusDeviceLayout.visibility = View.GONE
        afSettingLayout.visibility = View.GONE
        // Both focuser sub-pages are hidden, so the page opens at its top level.
        focusSettingLayout.visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(focusSettingCheckbox)
        //更新底部按钮
        notifySettingOpen(true)

        startEafRefresh()
    }

    /**
     * 打开多功能适配器设置
     */
    @Suppress("DEPRECATION")
    fun openCaaSetting(v: View) {
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        caaDeviceLayout.visibility = View.GONE
        caaSettingLayout.visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(caaSettingCheckbox)
        //更新底部按钮
        notifySettingOpen(true)
        refreshCaa()
    }

    /**
     * 打开Storage Setting设定页
     * @param v
     *
     */
    @Suppress("DEPRECATION")
    fun openStorageSetting(v: View) {
        getImageSavePath()
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        sdcardSettingLayout.visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(sdcardSettingCheckbox)
        //更新底部按钮
        notifySettingOpen(true)
    }

    /**
     * 打开GENERAL设定页
     * @param v
     *
     */
    @Suppress("DEPRECATION")
    fun openGeneralSetting(v: View) {
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        commonSettingLayout.visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(commonSettingCheckbox)
        //更新底部按钮
        notifySettingOpen(true)
    }

    private fun changeWheelSubscript(text: String) {
        // postValue lets this run from any thread. If several values are posted before the main
        // thread handles them, only the last one is delivered. When airViewModel is null the
        // update is dropped.
        airViewModel?.wheelIconSubscript?.postValue(text)
    }

    internal fun changeTopWheelIcon(isOpened: Boolean) {
        airViewModel?.wheelIconState?.postValue(isOpened)
        // Closing the wheel resets the shared slot data to an empty WheelProperty, so its old slot
        // values are not shown. Opening the wheel leaves the slot data as it is.
        if (!isOpened) {
            ASIService.wheelSlotsAirLiveData.postValue(WheelProperty())
        }
    }

    /**
     * 改变电调顶部图标的显示
     */
    private fun changeTopFocuserIcon(isOpened: Boolean) {
        airViewModel?.focuserIconState?.postValue(isOpened)
    }

    /**
     * 改变多功能顶部图标的显示
     */
    private fun changeTopCaaIcon(isOpened: Boolean) {
        // When airViewModel is null this does nothing, the same as the other icon setters.
        airViewModel?.caaIconState?.postValue(isOpened)
    }

    private fun changeTopTelescopeIcon(isOpened: Boolean) {
        airViewModel?.mountIconState?.postValue(isOpened)
    }

    /**
     * 修改顶部导星镜图标
     */
    internal fun changeTopGuideIcon(isOpened: Boolean) {
        airViewModel?.guideIconState?.postValue(isOpened)
    }

    /**
     * 修改主相机顶部图标
     */
    internal fun changeTopMainIcon(isOpened: Boolean) {
        airViewModel?.mainIconState?.postValue(isOpened)
    }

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
            DialogUtils.getInstance()?.showPickerDialog("main_camera_picker", this, dropDownPickerView, mainCameraPicker)
        }
        mainCameraSwitch.setOnClickListener {
            if (mainCameraSwitch.isChecked) {
                closeMainCamera()
            } else {
                if (ASIService.isOnly5V.lastPostValue == true) {
                    DialogUtils.getInstance()?.showSingleBtnDialog("5v_power_limit",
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
                FocusInPreviewFragment.isFirst = true
                mBinder?.openMainCamera(connectDevice.id, MainCameraSettingCallback(this))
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

    /**
     * 初始化【高级】按钮
     */
    private fun initMainCameraAdvancedSetting() {
        mainAdvancedSettingItem.setOnClickListener {
            mainAdvancedSettingLayout.visibility = View.VISIBLE
        }
        mainAdvancedSettingBackIv.setOnClickListener {
            mainAdvancedSettingLayout.visibility = View.GONE
        }

        histLogSwitch.isChecked = PreferenceHelper.getHistUseLog()
        // The saved preference is pushed to the service at startup so both start from the same
        // value.
        ASIService.histUseLog.postValue(PreferenceHelper.getHistUseLog())
        histLogSwitch.setOnCheckedChangeListener { _, b ->
            PreferenceHelper.setHistUseLog(b)
            ASIService.histUseLog.postValue(b)
        }

        autoBalanceSwitch.isChecked = PreferenceHelper.getAutoBalance()
        autoBalanceSwitch.setOnCheckedChangeListener { _, b ->
            PreferenceHelper.setAutoBalance(b)
            ASIService.autoWhiteBalance.postValue(b)
        }

        monoBinSwitch.setOnCheckedChangeListener { compoundButton, boolean ->
            if (!compoundButton.isPressed) return@setOnCheckedChangeListener
            // Calls through mBinder are skipped while it is null.
            mBinder?.setMainMonoBin(boolean)
        }

        ivTipForMonoBin.setOnClickListener {
            showTipDialogForMonoBin()
        }

        // 连续曝光事件
        continuousPreviewSwitch.setOnCheckedChangeListener { compoundButton, boolean ->
            if (!compoundButton.isPressed) return@setOnCheckedChangeListener
            mBinder?.submitUserPreference(mutableMapOf("continuous_preview" to boolean))
        }

        // 自动打开制冷
        autoCoolerSwitch.setOnClickListener {
            val check = autoCoolerSwitch.isChecked
            ASIService.autoOpenCooler.postValue(check)
        }
        // 自动打开除露
        autoCoolerAntiDewSwitch.setOnClickListener {
            val check = autoCoolerAntiDewSwitch.isChecked
            ASIService.autoOpenHeater.postValue(check)
        }

        // 监听连续曝光事件变化
        ASIService.continuousPreview.observe(this) {
            // A null value leaves the switch as it is.
            if (it == null) return@observe
            continuousPreviewSwitch.isChecked = it
        }
    }

    /**
     * 初始化主相机 文件名设置
     */
    private fun initMainCameraFileNameSetting() {
        mainFilenameSettingItem.setOnClickListener {
            mainFilenameSettingLayout.visibility = View.VISIBLE
        }

        mainFilenameSettingBackIv.setOnClickListener {
            mainFilenameSettingLayout.visibility = View.GONE
        }
        tvAsiStudioUrl.text = Html.fromHtml(getString(R.string.setting_filename_tip_footer))
        tvAsiStudioUrl.setOnClickListener {
            val url = if (Constants.isChineseEnv) "https://cn.camera-vendor.example/downloads" else "https://www.camera-vendor.example/software"
            // startActivity throws when no app can open the link. That case is only logged.
            try {
                val uri: Uri? = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        switchFilenameTemp.setOnClickListener {
            val isChecked =  switchFilenameTemp.isChecked
            val checked = !isChecked
            mBinder?.setFilenameRule("temp", checked)
            // When no rule has been posted yet, only the device call is made. Otherwise the last
            // rule is changed in place and posted again, which also rebuilds the filename preview
            // in the observer.
            val last = (ASIService.mainCameraFileRule.lastPostValue) ?: return@setOnClickListener
            last.isTemp = checked
            ASIService.mainCameraFileRule.postValue(last)
        }

        switchFilenameGain.setOnClickListener {
            val isChecked =  switchFilenameGain.isChecked
            val checked = !isChecked
            mBinder?.setFilenameRule("gain", checked)
            val last = (ASIService.mainCameraFileRule.lastPostValue) ?: return@setOnClickListener
            last.isGain = checked
            ASIService.mainCameraFileRule.postValue(last)
        }

        switchFilenameCamera.setOnClickListener {
            val isChecked =  switchFilenameCamera.isChecked
            val checked = !isChecked
            mBinder?.setFilenameRule("camera_name", checked)
            val last = (ASIService.mainCameraFileRule.lastPostValue) ?: return@setOnClickListener
            last.isCamera_name = checked
            ASIService.mainCameraFileRule.postValue(last)
        }

        fitFileSuffixEdt.addTextChangedListener(MainCameraFileNameWatcher(12, this))

        ASIService.mainCameraFileRule.observe(this) {
            it ?: return@observe
            switchFilenameTemp.isChecked = it.isTemp
            switchFilenameGain.isChecked = it.isGain
            switchFilenameCamera.isChecked = it.isCamera_name
            // The text is only replaced when it differs, because setText fires the text watcher
            // again and moves the cursor while the user is typing.
            if (fitFileSuffixEdt.text.toString() != it.custom_suffix) {
                fitFileSuffixEdt.setText(it.custom_suffix)
            }

            if (ASIService.mainCameraIsDslr.lastPostValue == true) {
                val buffer = StringBuffer()
                buffer.append(getString(R.string.setting_filename_dslr_start))
                if (ASIService.personalSettingTemp.lastPostValue == "F") {
                    buffer.append(getString(R.string.setting_filename_eg_temp_f))
                } else { // 摄氏度
                    buffer.append(getString(R.string.setting_filename_eg_temp))
                }
                val colorStart = buffer.toString().length
                if (!it.custom_suffix.isNullOrEmpty()) {
                    buffer.append("_${it.custom_suffix}")
                }
                val colorEnd = buffer.toString().length
                buffer.append(getString(R.string.setting_filename_dslr_end))
                val spanned = SpannableString(buffer.toString())
                // In DSLR mode only the custom suffix is highlighted. With an empty suffix, start
                // equals end and the span covers nothing.
                spanned.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this, R.color.air_colorPrimary
                        )
                    ), colorStart, colorEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                filenamePreviewTv.setAutoSplitEnabled(true)
                filenamePreviewTv.setText(spanned)
            } else {
                val buffer = StringBuffer()
                buffer.append(getString(R.string.setting_filename_eg_start))
                val colorStart1 = buffer.toString().length
                // 相机
                if (llFilenameCamera.visibility == View.VISIBLE && switchFilenameCamera.isChecked) {
                    buffer.append(getString(R.string.setting_filename_eg_camera))
                }
                // 增益
                if (switchFilenameGain.isChecked) {
                    // The ISO or gain example is chosen by comparing the label's current text.
                    if (tvFilenameGainIso.text == getString(R.string.camera_fits_name_set_iso))
                        buffer.append(getString(R.string.setting_filename_eg_iso))
                    else
                        buffer.append(getString(R.string.setting_filename_eg_gain))
                }
                val colorEnd1 = buffer.toString().length
                buffer.append(getString(R.string.setting_filename_eg_time))
                val colorStart2 = buffer.toString().length
                if (llFilenameTemp.visibility == View.VISIBLE && switchFilenameTemp.isChecked) {
                    if (ASIService.personalSettingTemp.lastPostValue == "F") {
                        buffer.append(getString(R.string.setting_filename_eg_temp_f))
                    } else { // 摄氏度
                        buffer.append(getString(R.string.setting_filename_eg_temp))
                    }
                }
                if (!it.custom_suffix.isNullOrEmpty()) {
                    buffer.append("_${it.custom_suffix}")
                }
                val colorEnd2 = buffer.toString().length
                buffer.append(getString(R.string.setting_filename_eg_end))
                val spanned = SpannableString(buffer.toString())
                // The first highlighted range holds the camera and gain/ISO parts, and the second
                // holds the temperature and suffix. The time part between them stays uncoloured.
                // INCLUSIVE_EXCLUSIVE lets text inserted at a range's start join the span, but
                // text inserted at its end does not.
                spanned.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.air_colorPrimary)
                    ), colorStart1, colorEnd1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanned.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.air_colorPrimary)
                    ), colorStart2, colorEnd2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                filenamePreviewTv.setAutoSplitEnabled(true)
                filenamePreviewTv.setText(spanned)
            }
        }
    }

    /**
     * 初始化主相机 主相机温控温度相关
     */
    private fun initMainCamCoolorTemp(controlBean: ControlListBean.ControlBean) {
        // The views below are touched, so the work is moved to the main thread in case the caller
        // is on another thread.
        ThreadUtils.runOnUiThread {
            // With no target posted yet, the bar and label show 0.
            val temp = ASIService.mainCameraCoolerTargetTemp.lastPostValue ?: 0f
            mainCoolerTargetTempTv.setText(Utils.formatTemp2StrUnit(temp, 0, false))
            if (ASIService.personalSettingTemp.lastPostValue == "F") {
                mainCameraSettingCoolerSeekBarMin = Utils.transTempC2F(controlBean.min.toFloat()).toInt()
                mainCoolerSeekbar.max = (Utils.transTempC2F(controlBean.max.toFloat()) - Utils.transTempC2F(controlBean.min.toFloat())).toInt()
                // Seek bar progress is stored as an offset from the minimum, because progress
                // cannot go below zero. For example, with min -20 and max 30 the bar max is 50,
                // and a target of -10 gives progress 10. In Fahrenheit mode both ends and the
                // target are converted before the offset is taken.
                mainCoolerSeekbar.progress = Utils.transTempC2F(temp).toInt() - mainCameraSettingCoolerSeekBarMin
            } else {
                mainCameraSettingCoolerSeekBarMin = controlBean.min
                mainCoolerSeekbar.max = controlBean.max - controlBean.min
                mainCoolerSeekbar.progress = temp.toInt() - mainCameraSettingCoolerSeekBarMin
            }
        }
    }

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
                    bean.disable = true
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

            DialogUtils.getInstance()?.showPickerDialog("guider_camera_picker", this@AirActivity, view, guiderCameraPicker)
        }

        guiderCameraSwitch.setOnClickListener {
            if (guiderCameraSwitch.isChecked) {
                closeGuideCamera()
            } else {
                // When the power is reported as 5V only, the guide camera is not opened and a
                // dialog explains why.
                if (ASIService.isOnly5V.lastPostValue == true) {
                    DialogUtils.getInstance()?.showSingleBtnDialog("5v_power_limit", this, getString(R.string.alert_power_connect_5v_title), getString(R.string.alert_power_connect_5v_content))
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
                mBinder?.openGuiderCamera(cameraDevice.id, GuideCameraSettingCallback(this))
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

    private fun initGuideAdvancedSetting() {
        guiderAdvancedSettingItem.setOnClickListener { view: View? ->
            guiderAdvancedSettingLayout.setVisibility(
                View.VISIBLE
            )
        }
        guiderAdvancedSettingBackIv.setOnClickListener { view: View? ->
            guiderAdvancedSettingLayout.setVisibility(
                View.GONE
            )
        }
        labTestGuideMinMoveUnknown.setOnClickListener { view: View? ->
            showPopTip(
                labTestGuideMinMoveUnknown,
                getString(R.string.guide_min_move_tip)
            )
        }
        guideMinMoveRadioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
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
        labTestGuideBin2Unknown.setOnClickListener { view: View? ->
            showPopTip(
                labTestGuideBin2Unknown,
                getString(R.string.guide_bin_2_tip)
            )
        }
        switchGuiderBin2.setOnClickListener { view: View? ->
            val bin = if (!switchGuiderBin2.isChecked) 2 else 1
            GuiderManager.getInstance().setGuiderBin(mBinder, bin)
        }
        ASIService.guiderCameraBin.observe(
            this@AirActivity,
            Observer { resGetCameraBin: ResGetCameraBin? ->
                if (resGetCameraBin == null) return@Observer
                val bin = resGetCameraBin.bin
                // A null bin, or any bin other than 1, shows the switch as on.
                if (bin == null || bin.toInt() != 1) {
                    switchGuiderBin2.setChecked(true)
                } else {
                    switchGuiderBin2.setChecked(false)
                }
            })
        ASIService.guiderMinMove.observe(this) { minMove: Double? ->
            if (minMove == null) return@observe
            // The comparison is exact. Any value other than 0.1 or 0.2 leaves the current
            // selection unchanged.
            if (minMove == 0.1) {
                guideMinMoveRadioGroup.check(R.id.guide_min_move_radio_01)
            } else if (minMove == 0.2) {
                guideMinMoveRadioGroup.check(R.id.guide_min_move_radio_02)
            }
        }
    }

    private fun initGuideSettleSetting() {
        /**Stability**/
        guiderStabilitySettingItem.setOnClickListener { view: View? ->
            guiderStabilitySettingLayout.setVisibility(
                View.VISIBLE
            )
        }
        guiderStabilitySettingBackIv.setOnClickListener { view: View? ->
            guiderStabilitySettingLayout.setVisibility(
                View.GONE
            )
        }
        guideStabilityRadio.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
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
            tvStabilityTip.text = getString(R.string.guide_stability_effect_tip, settleCount, stabTxt)
            tvConfigStability.text = stabTxt
            mBinder?.setDitherConfig("settle_arcsec", stability)
        }

        /**Settle**/
        guideSettleTimeRadio.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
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
            tvStabilityTip.text = getString(R.string.guide_stability_effect_tip, time, doubleDropZone(stab).toString() + "″")
            tvConfigSettleTime.text = "${time}s"
            mBinder?.setDitherConfig("settle_time_sec", time)
        }
        ivTipForStabilityTimeOut.setOnClickListener { view: View? ->
            showPopTip(
                ivTipForStabilityTimeOut,
                getString(R.string.guide_stability_settle_timeout_tip)
            )
        }
        guiderTimeOutStop.setOnClickListener { view: View? ->
            val stop = !guiderTimeOutStop.isChecked
            // The two negations cancel out, so the value sent is the switch's checked state after
            // the click.
            mBinder?.setDitherConfig("timeout_stop", !stop)
        }
        ASIService.guideStability.observe(this) { stability: Double? ->
            if (stability == null) return@observe
            // Exact matches only. Any other stability leaves the radio selection as it is.
            if (stability == 0.6) {
                guideStabilityRadio.check(R.id.guide_stability_0)
            } else if (stability == 1.0) {
                guideStabilityRadio.check(R.id.guide_stability_1)
            } else if (stability == 2.0) {
                guideStabilityRadio.check(R.id.guide_stability_2)
            } else if (stability == 3.0) {
                guideStabilityRadio.check(R.id.guide_stability_3)
            } else if (stability == 4.0) {
                guideStabilityRadio.check(R.id.guide_stability_4)
            }
        }
        ASIService.guideSettleTime.observe(this) { settleCount: Int? ->
            if (settleCount == null) return@observe
            // Settle times outside 1, 3, 5, 10 and 15 leave the selection unchanged.
            when (settleCount) {
                1 -> guideSettleTimeRadio.check(R.id.guide_settle_time_1s)
                3 -> guideSettleTimeRadio.check(R.id.guide_settle_time_3s)
                5 -> guideSettleTimeRadio.check(R.id.guide_settle_time_5s)
                10 -> guideSettleTimeRadio.check(R.id.guide_settle_time_10s)
                15 -> guideSettleTimeRadio.check(R.id.guide_settle_time_15s)
            }
        }
        ASIService.ditherRaOnly.observe(this@AirActivity) { raOnly: Boolean? ->
            if (raOnly == null) return@observe
            ditherRaOnlyEnableSwitch.isChecked = raOnly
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
        guiderStackSettingItem.setOnClickListener { view: View? ->
            guiderStackSettingLayout.setVisibility(
                View.VISIBLE
            )
            // Asks for fresh dark info each time the panel opens, so darkInfoListLiveData updates
            // the labels below.
            mBinder?.getGuiderDarkInfo()
        }
        guiderStackSettingBackIv.setOnClickListener { view: View? ->
            guiderStackSettingLayout.setVisibility(
                View.GONE
            )
        }
        guiderDarkEnableSwitch.setOnClickListener { view: View? ->
            val newCheckState = guiderDarkEnableSwitch.isChecked
            if (newCheckState) {
                mBinder?.setGuiderSetting("use_dark", false)
                tvOverviewGuideDarkEnableState.visibility = View.VISIBLE
                tvOverviewGuideDarkFile.visibility = View.GONE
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
                // The switch state is settled later from the response in GuideDarkLibSettingCallback.
                mBinder?.sendGuiderCmd(GuideDarkLibSettingCallback(this), "set_setting", paramsJson)
            }
        }
        ivTipForGuideDarkMakeFile.setOnClickListener { view: View? ->
            showPopTip(
                ivTipForGuideDarkMakeFile,
                getString(R.string.guide_dark_library_build_tip)
            )
        }
        // The footer tip depends on the hardware: the eMMC text is shown only on a Pi4 that is not
        // an AirPro, and the SD text everywhere else.
        if (isPi4() && !isAirPro()) {
            tvDarkLibFooter.setText(getString(R.string.guide_dark_library_build_tip_emmc))
        } else {
            tvDarkLibFooter.setText(getString(R.string.guide_dark_library_build_tip_sd))
        }
        autoBuildDarkLibraryBtn.setOnClickListener(onClickListener)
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
                tvOverviewGuideDarkFile.text = getString(R.string.guide_dark_library_tip_null)
                guiderDarkEnableTip.text = getString(R.string.guide_dark_library_tip_null)
            } else {
                val camera = if (darkInfo.camera == null) "" else darkInfo.camera
                val fileName = camera + "_gain" + (darkInfo.gain ?: 0)
                tvOverviewGuideDarkFile.text = fileName
                guiderDarkEnableTip.text = getString(R.string.guide_dark_library_tip, fileName)
            }
        }
    }

    /**
     * 自动导星-抖动设置
     */
    private fun initGuideDitherSetting() {
        guiderDitherSettingItem.setOnClickListener {
            ditherSettingLayout.visibility = View.VISIBLE
        }

        guiderDitherSettingBackIv.setOnClickListener {
            ditherSettingLayout.visibility = View.GONE
        }

        ivTipForDitherDistance.setOnClickListener {
            showPopTip(it, getString(R.string.guide_dither_pixel_tip))
        }

        ivTipForDitherInterval.setOnClickListener {
            showPopTip(it, getString(R.string.guide_dither_interval_tip))
        }

        guiderDitherEnableSwitch.setOnClickListener {
            // The value sent is the negation of isChecked. The switch itself is set again from
            // needDither once the updated config is observed.
            val newState = !guiderDitherEnableSwitch.isChecked
            mBinder?.setDitherConfig("enable", newState)
            tvGuideDitherState.visibility = if (newState) View.GONE else View.VISIBLE
            llGuideDitherDescribe.visibility = if (newState) View.VISIBLE else View.GONE
            llDitherSettingExtend.visibility = if (newState) View.VISIBLE else View.GONE
        }

        ditherDistanceRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton?>(checkedId)
            // Only user presses pass. The check() calls in the ditherDistance observer also fire
            // this listener, and without this guard they would send the same value back to the
            // service. A null button, such as after the group is cleared, is not skipped and sends
            // 0.
            if (radioButton != null && !radioButton.isPressed) return@setOnCheckedChangeListener

            // Any id outside the five buttons maps to 0 pixels.
            val distance = if (checkedId == R.id.dither_distance_a) {
                1
            } else if (checkedId == R.id.dither_distance_b) {
                2
            } else if (checkedId == R.id.dither_distance_c) {
                5
            } else if (checkedId == R.id.dither_distance_d) {
                10
            } else if (checkedId == R.id.dither_distance_e) {
                30
            } else {
                0
            }

            mBinder?.setDitherConfig("amount", distance)
            tvOverviewDitherDistance.text = distance.toString() + getString(R.string.unit_pixel)
        }

        ditherRaOnlyEnableSwitch.setOnClickListener {
            // Same inversion as the dither switch; isChecked is set again from
            // ditherConfig.ra_only.
            val old = !ditherRaOnlyEnableSwitch.isChecked
            mBinder?.setDitherConfig("ra_only", old)
            tvOverviewDitherRaOnly.visibility = if (old) View.VISIBLE else View.GONE
            tvOverviewDitherRaOnlyLine.visibility = if (old) View.VISIBLE else View.GONE
        }

        ASIService.ditherConfig.observe(this, Observer { ditherConfig ->
            if (ditherConfig == null) return@Observer

            // Splits the config into separate LiveData values; the observers below keep the
            // switch, radio group and timeout text in sync with them. postValue delivers later on
            // the main thread, so those observers run after this block finishes.
            ASIService.needDither.postValue(ditherConfig.enable)
            ASIService.ditherDistance.postValue(ditherConfig.amount)
            ASIService.guideStability.postValue(ditherConfig.settle_arcsec)
            ASIService.guideSettleTime.postValue(ditherConfig.settle_time_sec)
            ASIService.ditherTimeoutStop.postValue(ditherConfig.timeout_stop)
            ASIService.ditherTimeout.postValue(ditherConfig.settle_timeout_sec)
            ASIService.ditherInterval.postValue(ditherConfig.interval)

            // Missing fields show as zero, e.g. null settle_time_sec gives "0s".
            val stability = doubleDropZone(ditherConfig.settle_arcsec ?: 0.0) + "″"
            val guideSettleTime = ditherConfig.settle_time_sec ?: 0
            val timeout = (ditherConfig.settle_timeout_sec ?: 0).toString() + "s"
            tvStabilityTip.text =
                getString(R.string.guide_stability_effect_tip, guideSettleTime, stability)
            tvConfigStability.text = stability
            tvConfigSettleTime.text = "${guideSettleTime}s"
            tvConfigTimeout.text = timeout
            ditherRaOnlyEnableSwitch.isChecked = ditherConfig.ra_only

            tvOverviewDitherDistance.text =
                ditherConfig.amount.toString() + getString(R.string.unit_pixel)
            tvOverviewDitherInterval.text = ditherConfig.interval.toString()
            tvOverviewDitherRaOnly.visibility =
                if (ditherConfig.ra_only) View.VISIBLE else View.GONE
            tvOverviewDitherRaOnlyLine.visibility =
                if (ditherConfig.ra_only) View.VISIBLE else View.GONE

            tvGuideDitherState.visibility =
                if (ditherConfig.enable) View.GONE else View.VISIBLE
            llGuideDitherDescribe.visibility =
                if (ditherConfig.enable) View.VISIBLE else View.GONE
        })

        ASIService.needDither.observe(this) {
            if (it == null) return@observe
            guiderDitherEnableSwitch.isChecked = it
            llDitherSettingExtend.visibility =
                if (it) View.VISIBLE else View.GONE

        }

        ASIService.ditherDistance.observe(this) {
            if (it == null) return@observe
            // Values other than 1, 2, 5, 10 or 30 leave the current selection unchanged.
            when (it) {
                1 -> ditherDistanceRadio.check(R.id.dither_distance_a)
                2 -> ditherDistanceRadio.check(R.id.dither_distance_b)
                5 -> ditherDistanceRadio.check(R.id.dither_distance_c)
                10 -> ditherDistanceRadio.check(R.id.dither_distance_d)
                30 -> ditherDistanceRadio.check(R.id.dither_distance_e)
            }
        }

        ASIService.ditherTimeoutStop.observe(this) {
            if (it == null) return@observe
            // Whenever the service reports true, false is written back.
            if (it == true) {
                // 必须是 false
                mBinder?.setDitherConfig("timeout_stop", false)
            }
        }

        ASIService.ditherTimeout.observe(this) {
            if (it == null) return@observe
            tvStabilityTimeout.text = it.toString()
            // 99999 is shown as received, then replaced with 60 on the service.
            if (it == 99999) {
                // 必须是 60
                mBinder?.setDitherConfig("settle_timeout_sec", 60)
            }
        }

        ASIService.ditherInterval.observe(this) {
            if (it == null) return@observe
            tvDitherInterval.text = it.toString()
        }

    }

    private fun initMountSetting() {
        // The restore runs one second later, and bindUntilEvent drops it if the activity is
        // destroyed first.
        Observable.just(1).delay(1, TimeUnit.SECONDS)
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // -1 stands in when no previous mount id was recorded. Only a drive whose id
                // equals it locks the picker.
                val lastMountIndex = ASIService.lastMountIndex.lastPostValue ?: -1 //上次连接的赤道仪id
                ASIService.mountDriveList.lastPostValue?.run {
                    forEach { drive ->
                        if (drive.id == lastMountIndex) {
                            lockMountSpinner(true, DropDownBean(drive.id, drive.name))
                        }
                    }
                }
            }, {
                it.printStackTrace()
            })

        telescopePicker.setOnClickListener {
            ASIService.mountDriveList.lastPostValue?.run {
                // An empty driver list opens no picker.
                if (this.isNullOrEmpty()) return@setOnClickListener
                val mounts = ArrayList<DropDownBean>()
                forEach { mounts.add(DropDownBean(it.id, it.name)) }
                DropDownPickerView(this@AirActivity, mounts, telescopePicker).apply {
                    setCallback { index, bean ->
                        lockMountSpinner(true, bean)
                    }
                    DialogUtils.getInstance()?.run {
                        showPickerDialog("telescope_picker", this@AirActivity, this@apply, telescopePicker)
                    }
                }
            }
        }

        telescopeSettingTitle.setOnLongClickListener {
            // A long press on the title asks the mount for its state again.
            mBinder?.getMountState(isAsiMount())
            true
        }

        telescopeSerialPortPicker.setOnClickListener {
            val serialPortBean = ASIService.mountPorts.lastPostValue ?: return@setOnClickListener
            // A null or empty id list opens no picker. Each id gets its own numbered label.
            if (serialPortBean.id.isNullOrEmpty()) return@setOnClickListener
            val serialPorts = ArrayList<DropDownBean>()
            serialPortBean.id?.run {
                forEach {
                    serialPorts.add(DropDownBean(it, getString(R.string.mount_serial_number, it)))
                }
            }
            DropDownPickerView(this@AirActivity, serialPorts, telescopeSerialPortPicker).apply {
                setCallback { index, bean ->
                    telescopeSerialPortPicker.text = bean.title
                    telescopeSerialPortPicker.tag = bean
                    mBinder?.sendGuiderCmdInd("select_serial_dev", bean.id)
                }
                DialogUtils.getInstance()?.run {
                    showPickerDialog("telescope_serial_port_picker", this@AirActivity, this@apply, telescopeSerialPortPicker)
                }
            }
        }

        baudRatePicker.setOnClickListener {
            val baudRates = ASIService.mountConnParam.lastPostValue?.list ?: return@setOnClickListener
            if (baudRates.isEmpty()) return@setOnClickListener
            val ports = ArrayList<DropDownBean>()
            // The bean id is the position in the list, not the baud rate itself.
            baudRates.forEachIndexed { index, string -> ports.add(DropDownBean(index, string)) }
            DropDownPickerView(this@AirActivity, ports, baudRatePicker).apply {
                setCallback { index, bean ->
                    baudRatePicker.text = bean.title
                    baudRatePicker.tag = bean
                }
                DialogUtils.getInstance()?.run {
                    showPickerDialog("baud_rate_picker", this@AirActivity, this@apply, baudRatePicker)
                }
            }
        }

        tvTcpUdpSwitch.setOnClickListener {
            changeMountNetConnectWay2Next()
        }

        // The isPressed guard lets only a real touch act. Calls to check() from the observers
        // below and performClick() at 343 leave the button unpressed, so they update the radio
        // group without sending the choice back. A null view (checkedId -1 after clearCheck())
        // passes the guard.
        rgMountC.setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)?.isPressed != false) {
                if (checkedId == R.id.rb_mount_c_serial) {
                    switchTelescopeConnLayout("Serial", true)
                } else if (checkedId == R.id.rb_mount_c_ethernet) {
                    switchTelescopeConnLayout("Ethernet", true)
                } else if (checkedId == R.id.rb_mount_c_http) {
                    switchTelescopeConnLayout("HTTP", true)
                } else if (checkedId == R.id.rb_mount_c_ble) {
                    switchTelescopeConnLayout("BLE", true)
                }
            }
        }

        telescopeSerialPort.setOnClickListener {
            getMountPorts()
        }

        tvMountConnectionHelp1.setOnClickListener {
            amfLearnLayout.visibility = View.VISIBLE
        }

        tvMountConnectionHelp2.setOnClickListener {
            (telescopePicker.tag as? DropDownBean)?.run {
                // The help text is chosen by exact driver title. Titles starting with "Celestron"
                // pick the AVX or non-AVX text, and any other title shows nothing.
                when (title) {
                    "EQMod Mount" -> {
                        showScrollDialogWithOutTip(
                            getString(R.string.mount_connect_step_eqmod_mount_title),
                            getString(R.string.mount_connect_step_eqmod_mount_content)
                        )
                    }
                    "EQMod with SkySafari" -> {
                        showScrollDialogWithOutTip(
                            getString(R.string.mount_connect_step_eqmod_with_skysafari_title),
                            getString(R.string.mount_connect_step_eqmod_with_skysafari_content)
                        )
                    }
                    "SkyWatcher AZ-GTi/SynScan WiFi" -> {
                        showScrollDialogWithOutTip(
                            getString(R.string.mount_connect_step_skywatcher_synscan_title),
                            getString(R.string.mount_connect_step_skywatcher_synscan_content)
                        )
                    }
                    else -> {
                        if (title.startsWith("Celestron")) {
                            if (title.contains("AVX")) {
                                showScrollDialogWithOutTip(
                                    getString(R.string.mount_connect_step_celestron_title),
                                    getString(R.string.mount_connect_step_celestron_with_avx_content) + getString(R.string.mount_connect_step_celestron_with_avx_content_tip)
                                )
                            } else {
                                showScrollDialogWithOutTip(
                                    getString(R.string.mount_connect_step_celestron_title),
                                    getString(R.string.mount_connect_step_celestron_without_avx_content) + getString(R.string.mount_connect_step_celestron_without_avx_content_tip)
                                )
                            }
                        }
                    }
                }
            }
        }

        // isChecked mirrors the opened state set by the isMountOpened observer. A click while
        // checked means "close", and a click while unchecked means "open". Nothing here flips the
        // switch itself.
        telescopeSwitch.setOnClickListener {
            if (telescopeSwitch.isChecked) {
                telscopeSettingProgress.visibility = View.VISIBLE
                doCloseMount()
            } else {
                (telescopePicker.tag as? DropDownBean)?.let {
                    // The placeholder "none" entry cannot be connected.
                    if (it.title == DropDownBean.NONE_BEAN.title) return@setOnClickListener
                    // In BLE mode the switch cannot connect. The device is chosen from the BLE
                    // list at 673 instead.
                    if (inBleConnectMode()) {
                        ToastUtil.showToast(R.string.toast_mount_connect_ble_disable)
                        return@setOnClickListener
                    }
                    // This arms a one-shot tip. The mountMode observer shows the alt-az warning
                    // the first time "alt_az" arrives after this point, then clears the flag.
                    Constants.MOUNT_AZ_TIP_ENABLE = true
                    showTipsBeforeConnectMount(it)
                }
            }
        }

        rlScopeSettingOpenObjects.setOnClickListener {
            val intent = Intent(this@AirActivity, ChooseObjectActivity::class.java)
            intent.putExtra("workMode", Constants.ACTION_FOR_NONE)
            startActivity(intent)
        }

        telescopeLatVal.setOnClickListener {
            chooseLatitude()
        }

        telescopeLongVal.setOnClickListener {
            chooseLongitude()
        }

        telescopeSyncBtn.setOnClickListener {
            syncTime2Mount(true)
            // The tags are set only by the locationForStar observer. Until then, time is synced
            // but the location is not, and the user is asked to enter GPS.
            if (telescopeLatVal.tag == null || telescopeLongVal.tag == null) {
                val title = getString(R.string.title_for_input_gps)
                val content = getString(R.string.hint_for_input_gps)
                showTipDialogSimple(title, content)
            } else {
                // 0.0 is used only when a tag holds some other type.
                val longitude: Double = (telescopeLongVal.tag as? LocationLong)?.toDoubleFormat() ?: 0.0
                val latitude: Double = (telescopeLatVal.tag as? LocationLat)?.toDoubleFormat() ?: 0.0
                mBinder?.setLocation2AirAndScope(longitude, latitude)
            }
        }

        telescopeParkToggleBtn.setOnClickListener {
            showParkingDialog()
        }

        acExpRadio.setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)?.isPressed != false) {
                if (checkedId == R.id.ac_exp_radio_a) {
                    // The exposure values are in microseconds, as the key name says: 2000000 is 2
                    // s and 20000000 is 20 s. The same four values are mapped back to buttons in
                    // the gotoAutoExp observer.
                    mBinder?.setAppKeyValue("autogoto_exp_us", 2000000)
                    ASIService.gotoAutoExp.postValue(2000000)
                } else if (checkedId == R.id.ac_exp_radio_b) {
                    mBinder?.setAppKeyValue("autogoto_exp_us", 5000000)
                    ASIService.gotoAutoExp.postValue(5000000)
                } else if (checkedId == R.id.ac_exp_radio_c) {
                    mBinder?.setAppKeyValue("autogoto_exp_us", 10000000)
                    ASIService.gotoAutoExp.postValue(10000000)
                } else if (checkedId == R.id.ac_exp_radio_d) {
                    mBinder?.setAppKeyValue("autogoto_exp_us", 20000000)
                    ASIService.gotoAutoExp.postValue(20000000)
                }
            }
        }

        autoCenterSwitch.setOnClickListener {
            // The value sent is the inverse of what the switch shows. The switch is not changed
            // here, and goToNeedAutoCenter drives what it displays.
            val bool = !autoCenterSwitch.isChecked
            mBinder?.setAppKeyValue("goto_auto", bool)
            val preference = ASIService.userPreference.lastPostValue
            preference?.run {
                goto_auto = bool
            }
            // The preference object is changed in place and then reposted, so its observers see
            // the new goto_auto. When nothing was posted before, null is posted.
            ASIService.userPreference.postValue(preference)
        }

        guideRateRadio.setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)?.isPressed != false) {
                // An unmatched id keeps the previous rate, but the current rate is still sent and
                // saved.
                if (checkedId == R.id.guide_rate_radio_1) Constants.MOUNT_GUIDE_RATE = 0.25
                else if (checkedId == R.id.guide_rate_radio_2) Constants.MOUNT_GUIDE_RATE = 0.5
                else if (checkedId == R.id.guide_rate_radio_3) Constants.MOUNT_GUIDE_RATE = 0.75
                else if (checkedId == R.id.guide_rate_radio_4) Constants.MOUNT_GUIDE_RATE = 0.9
                mBinder?.setGuideRate(Constants.MOUNT_GUIDE_RATE)
                mBinder?.setAppKeyValue("guide_rate", Constants.MOUNT_GUIDE_RATE)
            }
        }

        trackingRateRadio.setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)?.isPressed != false) {
                if (checkedId == R.id.tracking_rate_radio_1) mBinder?.setTrackMode("Sidereal")
                else if (checkedId == R.id.tracking_rate_radio_2) mBinder?.setTrackMode("Solar")
                else if (checkedId == R.id.tracking_rate_radio_3) mBinder?.setTrackMode("Lunar")
            }
        }

        telescopeTrackingSwitch.setOnClickListener {
            // The stored flag is the tracking state being requested, the inverse of what the
            // switch shows now.
            Constants.needTipForNewTrackState = !telescopeTrackingSwitch.isChecked
            mBinder?.setScopeTrackState(Constants.needTipForNewTrackState)
        }

        ivTipForHighLoad.setOnClickListener {
            showPopTip(ivTipForHighLoad, getString(R.string.mount_am_high_load_mode_tip))
        }

        highLoadSwitch.setOnClickListener {
            mBinder?.setHighLoadMode(!highLoadSwitch.isChecked)
        }

        ASIService.locationForStar.observe(this) {
            it ?: return@observe
            LogUtil.f("DHY_location", "AirActivity 位置信息发生变化: provider=${it.provider}  latitude=${it.latitude}  longitude=${it.longitude}")
            val ll = LocationLong(it.longitude)
            telescopeLongVal.text = ll.toString()
            telescopeLongVal.tag = ll
            val lat = LocationLat(it.latitude)
            telescopeLatVal.text = lat.toString()
            telescopeLatVal.tag = lat
            // The global coordinates are updated before the binder call and the database work, so
            // they are already current when those run.
            Constants.lng = it.longitude
            Constants.lat = it.latitude
            mBinder?.setTempLocation(it.longitude, it.latitude)
            // SDK initialisation for the new position runs on a plain background thread, off the
            // main thread.
            Thread {
                DbController.getInstance(this@AirActivity)?.initSSBySDK(this@AirActivity, it.longitude, it.latitude)
            }.start()
        }
        ASIService.refreshRaDecRate.observe(this) {
            it ?: return@observe
            // A rate of 0 never starts the timer.
            if (it != 0) startRaDecTimer(it)
        }
        ASIService.gotoAutoExp.observe(this) {
            // A null exposure clears the selection. A value outside the four known ones leaves the
            // current check untouched.
            it ?: return@observe acExpRadio.clearCheck()
            when (it) {
                2000000 -> {
                    acExpRadio.check(R.id.ac_exp_radio_a)
                }
                5000000 -> {
                    acExpRadio.check(R.id.ac_exp_radio_b)
                }
                10000000 -> {
                    acExpRadio.check(R.id.ac_exp_radio_c)
                }
                20000000 -> {
                    acExpRadio.check(R.id.ac_exp_radio_d)
                }
            }
        }
        ASIService.goToNeedAutoCenter.observe(this) {
            // A null value reads as off: the switch is unchecked and the exposure choices are
            // hidden.
            autoCenterSwitch.isChecked = it ?: false
            acExpLayout.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        ASIService.mountDriveList.observe(this) {

        }
        ASIService.mountConnMode.observe(this) {
            it ?: return@observe
            it.list?.run {
                rbMountCSerial.visibility = if (contains("Serial")) View.VISIBLE else View.GONE
                rbMountCEthernet.visibility = if (contains("Ethernet")) View.VISIBLE else View.GONE
                rbMountCHttp.visibility = if (contains("HTTP")) View.VISIBLE else View.GONE
                rbMountCBle.visibility = if (contains("BLE")) View.VISIBLE else View.GONE

                // it.index must be a valid position in list, or get() throws. The layout is
                // switched here with false, and the later performClick() only syncs the radio
                // button, because the guard at 118 skips it.
                val connType = get(it.index)
                switchTelescopeConnLayout(connType, false)
                // Only these four names select a button. Any other value leaves the radio group as
                // it was.
                when (connType) {
                    "Serial" -> rbMountCSerial.performClick()
                    "Ethernet" -> rbMountCEthernet.performClick()
                    "HTTP" -> rbMountCHttp.performClick()
                    "BLE" -> rbMountCBle.performClick()
                }
            }
            // Only an ASI mount shows the settings entries, and BLE mode chooses which one. Other
            // mounts hide all three.
            if (isAsiMount()) {
                mountSettingEntrance.visibility = if (inBleConnectMode()) View.GONE else View.VISIBLE
                mountBleSettingEntranceLayout.visibility = if (inBleConnectMode()) View.VISIBLE else View.GONE
                llMountBleName.visibility = if (inBleConnectMode()) View.VISIBLE else View.GONE
            } else {
                mountSettingEntrance.visibility = View.GONE
                mountBleSettingEntranceLayout.visibility = View.GONE
                llMountBleName.visibility = View.GONE
            }
        }
        ASIService.mountConnParam.observe(this) {
            it ?: return@observe
            // The branches are tried in order. A nonzero baud_rate means the serial fields, a null
            // port means the BLE address fields, and anything else means the IP fields. A serial
            // parameter set with a port is never shown as IP.
            when {
                it.baud_rate != 0 -> {
                    var bean: DropDownBean? = null
                    it.list?.run {
                        // The rate is matched against the list as text. 9600 selects the entry
                        // "9600", and the bean's id is that entry's position. When nothing
                        // matches, the picker keeps its old text.
                        forEachIndexed { index, s ->
                            if (it.baud_rate.toString() == s) bean = DropDownBean(index, s)
                        }
                    }
                    bean?.run {
                        baudRatePicker.text = title
                        baudRatePicker.tag = bean
                    }
                }
                it.port == null -> {
                    val isMountOpened = ASIService.isMountOpened.lastPostValue
                    // BLE addresses show only while the mount is open and the address is not
                    // blank. Otherwise all three labels are cleared.
                    if (it.address.isNullOrBlank() || isMountOpened != true) {
                        tvMountLastBleMount.text = ""
                        tvMountLastBleMount2.text = ""
                        tvMountLastBleMount3.text = ""
                    } else {
                        tvMountLastBleMount.text = it.address
                        tvMountLastBleMount2.text = it.address
                        tvMountLastBleMount3.text = it.address
                    }
                }
                else -> {
                    telescopeIpEt.setText(it.address)
                    tvTelescopeIpPort.setText(it.port)
                    it.connection_type?.apply {
                        val i = index
                        val connType = list
                        // The index is checked against the list before use, so a bad index leaves
                        // the TCP/UDP label as it was.
                        if (connType.size > i) {
                            tvTcpUdpSwitch.setText(connType[i])
                            tvTcpUdpSwitch.tag = i
                        }
                    }
                }
            }
        }
        ASIService.mountPorts.observe(this) {
            when {
                // No port data at all hides the picker and the baud-rate row.
                it == null -> {
                    telescopeSerialPort.text = getString(R.string.mount_serial_state_undetected)
                    telescopeSerialPort.visibility = View.VISIBLE
                    telescopeSerialPortPicker.visibility = View.GONE
                    baudRateLayout.visibility = View.GONE
                }
                // A null id leaves every serial view as it was.
                it.id == null -> {

                }
                else -> {
                    baudRateLayout.visibility = View.VISIBLE
                    // When the selected device is among the detected ports, one port shows the
                    // plain "connected" text, and several ports show the picker preset to
                    // selected_id.
                    if (it.port.contains(it.selected_dev)) {
                        if (it.port.size == 1) {
                            telescopeSerialPort.text = getString(R.string.mount_serial_state_connected)
                            telescopeSerialPort.visibility = View.VISIBLE
                            telescopeSerialPortPicker.visibility = View.GONE
                        } else {
                            val bean = DropDownBean(it.selected_id, getString(R.string.mount_serial_number, it.selected_id))
                            telescopeSerialPortPicker.text = bean.title
                            telescopeSerialPortPicker.tag = bean
                            telescopeSerialPort.visibility = View.GONE
                            telescopeSerialPortPicker.visibility = View.VISIBLE
                        }
                    } else {
                        // When the selected device is not among the ports, an empty list shows
                        // "undetected". Otherwise the picker is shown blank with its tag cleared,
                        // so a port has to be picked again.
                        if (it.port.size == 0) {
                            telescopeSerialPort.text = getString(R.string.mount_serial_state_undetected)
                            telescopeSerialPort.visibility = View.VISIBLE
                            telescopeSerialPortPicker.visibility = View.GONE
                        } else {
                            telescopeSerialPortPicker.text = ""
                            telescopeSerialPortPicker.tag = null
                            telescopeSerialPort.visibility = View.GONE
                            telescopeSerialPortPicker.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        ASIService.mountAbilities.observe(this) {
            // Null abilities hide the settings item, the same as a mount that supports nothing.
            if (it == null || it.isNothingSupport) {
                amfSettingItemLayout.visibility = View.GONE
            } else {
                amfSettingItemLayout.visibility = View.VISIBLE
            }
            // The && operators bind before ||, so each side is null-checked on its own. Sync is
            // shown if either time or position is supported.
            if (it != null && it.isSupportTime || it != null && it.isSupportPosition) {
                telescopeSyncLayout.visibility = View.VISIBLE
            } else {
                telescopeSyncLayout.visibility = View.GONE
            }
            // A Celestron mount hides the sync button and locks both coordinate fields, whatever
            // the abilities say.
            if ((ASIService.openedMountName.lastPostValue ?: "").startsWith("Celestron")) {
                telescopeSyncBtn.visibility = View.GONE
                telescopeLongVal.isEnabled = false
                telescopeLatVal.isEnabled = false
            } else {
                telescopeSyncBtn.visibility = View.VISIBLE
                telescopeLongVal.isEnabled = true
                telescopeLatVal.isEnabled = true
            }
            if (it != null && it.isSupportPosition) {
                phoneLocationLayout.visibility = View.VISIBLE
            } else {
                phoneLocationLayout.visibility = View.GONE
                // Without position support, the stored coordinates are cleared as well as the row
                // being hidden.
                clearLatLng()
            }
            if (it != null && it.isSupportGuideRate) {
                telescopeGuideRateLayout.visibility = View.VISIBLE
            } else {
                telescopeGuideRateLayout.visibility = View.GONE
            }
            if (it != null && it.isSupportTrack) {
                mBinder?.getScopeTrackState()
                telescopeTrackingLayout.visibility = View.VISIBLE
                // When track mode is supported, its layout is not made visible here. The
                // isMountTracking observer shows it only while tracking is on.
                if (it.isSupportTrackMode) mBinder?.getTrackMode()
                else telescopeTrackingModeLayout.visibility = View.GONE
            } else {
                telescopeTrackingLayout.visibility = View.GONE
                telescopeTrackingModeLayout.visibility = View.GONE
                viewTrackingState.background = getDrawable(R.drawable.shape_oval_gray)
            }
            if (it != null && it.isSupportPark) {
                telescopeParkLayout.visibility = View.VISIBLE
            } else {
                telescopeParkLayout.visibility = View.GONE
            }
            if (it != null && it.isSupportGoTo) {
                telescopeAutoCenterLayout.visibility = View.VISIBLE
            } else {
                telescopeAutoCenterLayout.visibility = View.GONE
            }
            ASIService.scopeSupportHorizCoord.postValue(it != null && it.isSupportHorizCoord)
            if (it != null && it.isSupportInputVoltage) {
                tvMountVoltage.visibility = View.VISIBLE
                tvMountVoltage2.visibility = View.VISIBLE
                startMountVoltageLoop()
            } else {
                tvMountVoltage.visibility = View.GONE
                tvMountVoltage2.visibility = View.GONE
            }
            if (it != null && it.isSupportHighLoadMode) {
                telescopeHighLoadLayout.visibility = View.VISIBLE
                mBinder?.getHighLoadMode()
            } else {
                telescopeHighLoadLayout.visibility = View.GONE
            }
        }
        ASIService.isMountOpened.observe(this) {
            it ?: return@observe
            changeTopTelescopeIcon(it)
            // Opening unlocks the mount spinner. Closing leaves the lock state alone.
            if(it) lockMountSpinner(false)
            telescopeSwitch.isChecked = it
            telescopePicker.isEnabled = !it
            enableTelescopeModeLayout(!it)
            if (it) {
                // "On-Camera-ST4" gets no RA/Dec refresh. Every other opened mount posts 10, which
                // the refreshRaDecRate observer passes to startRaDecTimer.
                if (ASIService.openedMountName.lastPostValue != "On-Camera-ST4") {
                    ASIService.refreshRaDecRate.postValue(10)
                }
                if (telescopeBleScanLayout.visibility == View.VISIBLE) {
                    telescopeBleScanLayout.visibility = View.GONE
                }
            } else {
                stopRaDecTimer()
                // Posting null abilities on close sends the mountAbilities observer through its
                // null branches, which hides every capability row.
                ASIService.mountAbilities.postValue(null)
                // In BLE mode, closing clears the adapter's connect target and shows the scan list
                // again, so another device can be chosen.
                if (inBleConnectMode()) {
                    mountBleAdapter.setConnectTarget("")
                    telescopeBleScanLayout.visibility = View.VISIBLE
                }
                amfSettingLayout.visibility = View.GONE
                amfLearnLayout.visibility = View.GONE
                mountSettingLayout.visibility = View.GONE
            }
        }
        ASIService.openedMountName.observe(this) {
            // A null name means no mount is connected: the global name is cleared and all ASI-only
            // rows are hidden.
            if (it == null) {
                Constants.CONNECTED_MOUNT = ""
                mountSettingCheckbox.setImageResource(R.drawable.setting_mount_btn_selector)
                asiMountSettingLayout.visibility = View.GONE
                telescopeAm5Model.visibility = View.GONE
                asiAmModeItem.visibility = View.GONE
                llAm5SettingSound.visibility = View.GONE
                labTestLayoutExhibition.visibility = View.GONE
                clearAzAlt()
                mountSettingEntrance.visibility = View.GONE
                mountBleSettingEntranceLayout.visibility = View.GONE
                llMountBleName.visibility = View.GONE
            } else {
                Constants.CONNECTED_MOUNT = it
                val isAsiMount = isAsiMount(it)
                mountSettingCheckbox.setImageResource(
                    if (isAsiMount) R.drawable.setting_mount_am5_btn_selector else R.drawable.setting_mount_btn_selector
                )
                asiMountSettingLayout.visibility = if (isAsiMount) View.VISIBLE else View.GONE
                telescopeAm5Model.visibility = if (isAsiMount) View.VISIBLE else View.GONE
                asiAmModeItem.visibility = if (isAsiMount) View.VISIBLE else View.GONE
                llAm5SettingSound.visibility = if (isAsiMount) View.VISIBLE else View.GONE
                labTestLayoutExhibition.visibility = if (isAsiMount) View.VISIBLE else View.GONE
                // Alt/Az values are cleared only for non-ASI mounts. An ASI mount keeps them.
                if (!isAsiMount) clearAzAlt()
                // A name arriving means the connect finished, so the loading pop and the
                // disconnect dialog are closed.
                DialogUtils.getInstance()?.dismissLoadingPop()
                DialogUtils.getInstance()?.closeDialogByTag("mount_del_connect")
                // The DEC-flip item appears only for OnStep or AVX names and these two exact model
                // names.
                guiderDecFlipItem.visibility = if (it.contains("OnStep") || it.contains("AVX") || it == "Vixen Wireless Unit" || it == "Meade LX200 Classic") View.VISIBLE else View.GONE
            }
        }
        ASIService.mountMode.observe(this) { mode ->
            mode ?: return@observe
            when (mode) {
                "eq" -> {
                    telescopeAm5ModelVal.text = getString(R.string.mount_info_mode_eq)
                    telescopeAm5ModelVal2.text = getString(R.string.mount_info_mode_eq)
                    ivMountModelEq.setImageResource(R.drawable.ic_radio_checked)
                    ivMountModelAz.setImageResource(R.drawable.ic_radio_unchecked)
                }
                "alt_az" -> {
                    telescopeAm5ModelVal.text = getString(R.string.mount_info_mode_altaz)
                    telescopeAm5ModelVal2.text = getString(R.string.mount_info_mode_altaz)
                    ivMountModelEq.setImageResource(R.drawable.ic_radio_unchecked)
                    ivMountModelAz.setImageResource(R.drawable.ic_radio_checked)
                }
                "unknown" -> {
                    telescopeAm5ModelVal.text = getString(R.string.unknown_na)
                    telescopeAm5ModelVal2.text = getString(R.string.unknown_na)
                    ivMountModelEq.setImageResource(R.drawable.ic_radio_unchecked)
                    ivMountModelAz.setImageResource(R.drawable.ic_radio_unchecked)
                }
            }
            // This fires only once per armed connect, because the flag is reset right after the
            // dialog.
            if (mode == "alt_az" && Constants.MOUNT_AZ_TIP_ENABLE) {
                val title = getString(R.string.alert_mount_az_guide_title)
                val content = getString(R.string.alert_mount_az_guide_content)
                showTipDialog(title, content)
                Constants.MOUNT_AZ_TIP_ENABLE = false
            }
        }
        ASIService.mountAz.observe(this) {
            it ?: return@observe
            // first is shown as altitude through the DEC formatter, and second as azimuth.
            val dec = DEC(it.first)
            val az = AzBean(it.second)
            mTelescopeSettingViewModel.mAz.set(az.azString)
            mTelescopeSettingViewModel.mAlt.set(dec.decString)
        }
        ASIService.currentMountRaDecPosn.observe(this) { bean ->
            bean ?: return@observe
            val ra = bean.ra.raString
            val dec = bean.dec.decString
            mTelescopeSettingViewModel.mRA.set(ra)
            mTelescopeSettingViewModel.mDEC.set(dec)
        }
        ASIService.mountGuideRate.observe(this) {
            if (it == null) {
                guideRateRadio.clearCheck()
            } else {
                // The bands leave gaps. A rate of 0.355 or 0.655 falls in no band, so the previous
                // check stays in place.
                if (it in 0.0..0.35) {
                    guideRateRadio.check(R.id.guide_rate_radio_1)
                } else if (it in 0.36..0.65) {
                    guideRateRadio.check(R.id.guide_rate_radio_2)
                } else if (it in 0.66..0.85) {
                    guideRateRadio.check(R.id.guide_rate_radio_3)
                } else if (it in 0.86..1.5) {
                    guideRateRadio.check(R.id.guide_rate_radio_4)
                }
                // When the mount reports a rate other than the one chosen here, the chosen rate is
                // pushed again and reposted. The repost equals MOUNT_GUIDE_RATE, so the next pass
                // stops the loop.
                if (it != Constants.MOUNT_GUIDE_RATE) {
                    mBinder?.setGuideRate(Constants.MOUNT_GUIDE_RATE)
                    ASIService.mountGuideRate.postValue(Constants.MOUNT_GUIDE_RATE)
                }
            }
        }
        ASIService.trackModeList.observe(this) {
            var sidereal = View.GONE
            var solar = View.GONE
            var lunar = View.GONE
            // Only the three known mode names make a button visible. The rest stay GONE.
            it.forEach { mode ->
                when (mode) {
                    "Sidereal" -> sidereal = View.VISIBLE
                    "Solar" -> solar = View.VISIBLE
                    "Lunar" -> lunar = View.VISIBLE
                }
            }
            trackingRateRadio1.visibility = sidereal
            trackingRateRadio2.visibility = solar
            trackingRateRadio3.visibility = lunar
        }
        ASIService.trackMode.observe(this) {
            // A null mode clears the selection. An unknown name leaves the current check as it
            // was.
            if (it == null) trackingRateRadio.clearCheck()
            when (it) {
                "Sidereal" -> trackingRateRadio.check(R.id.tracking_rate_radio_1)
                "Solar" -> trackingRateRadio.check(R.id.tracking_rate_radio_2)
                "Lunar" -> trackingRateRadio.check(R.id.tracking_rate_radio_3)
            }
        }
        ASIService.isMountTracking.observe(this) {
            // The tracking-mode row is toggled only when the mount supports track modes, so it
            // stays hidden otherwise.
            it ?: return@observe
            telescopeTrackingSwitch.isChecked = it == true
            val cap = ASIService.mountAbilities.lastPostValue
            if (cap != null && cap.isSupportTrackMode) {
                telescopeTrackingModeLayout.visibility = if (it == true) View.VISIBLE else View.GONE
            }
        }
        ASIService.mountVoltage.observe(this) {
            if (it == null) {
                // A null voltage stops the polling loop. Only the abilities observer starts it
                // again.
                stopMountVoltageLoop()
            } else {
                // The reported value is divided by 1000 before formatting, so 12345 becomes 12.345
                // and is shown with a "V" suffix.
                formatAv(it / 1000.0).run {
                    tvMountVoltage.text = "$this V"
                    tvMountVoltage2.text = "$this V"
                }
            }
        }

        mountBleRecycler.run {
            layoutManager = LinearLayoutManager(this@AirActivity)
            adapter = mountBleAdapter
        }
        mountBleAdapter.setOnItemClickListener { adapter, view, position ->
            val address = adapter.getItem(position) as String
            setMountBleTarget(address)
            mountBleAdapter.setConnectTarget(address)
            stopBleScanTimer()
            mBinder?.openGuiderMount(callBack = MountSettingCallback(this))
        }
    }

    fun doCloseMount() {
        mBinder?.closeGuiderMount(object : RequestSimpleCallBack() {
            // On failure only the progress indicator is hidden, and the opened-mount state is left
            // as it was.
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread {
                    telscopeSettingProgress.visibility = View.INVISIBLE
                }
            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    telscopeSettingProgress.visibility = View.INVISIBLE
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
        amfSettingItem.setOnClickListener {
            amfSettingLayout.isVisible = true
            // Opening the panel fetches the current meridian settings from the device.
            MainCameraManager.getInstance().getMeridSetting(mBinder)
        }
        amfSettingBackIv.setOnClickListener {
            amfSettingLayout.isVisible = false
        }
        // 停止追踪 分钟数
        initIntTextUnitView(
            tvAmfBeforeMin,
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
            tvAmfAfterMin,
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
        recalibrateAfterAmfSwitch.setOnClickListener {
            val model = MeridSettingModel()
            // The request carries the inverse of the switch's current state, and the switch flips
            // only in onSuccess, so a failed request leaves it unchanged.
            model.meridRecalibrate = !recalibrateAfterAmfSwitch.isChecked
            MainCameraManager.getInstance().setMeridSetting(mBinder, model, MountAMFSettingCallback(this))
        }
        // 显示 重校准提示
        ivTipForAmfRecalibrate.setOnClickListener {
            showPopTip(ivTipForAmfRecalibrate, getString(R.string.mount_amf_guide_reca_help_tip))
        }
        ASIService.beforeMeridFlipMins.observe(this) {
            // Null values are skipped so the fields keep their last shown text.
            if (it == null) {
                return@observe
            }
            tvAmfBeforeMin.text = "$it"
            tvAmfBeforeMinFooter.text = getString(R.string.mount_amf_stop_track_tip, "$it")
        }
        ASIService.afterMeridFlipMins.observe(this) {
            if (it == null) {
                return@observe
            }
            tvAmfAfterMin.text = "$it"
            tvAmfAfterMinFooter.text = getString(R.string.mount_amf_start_time_tip, "$it")
        }
        ASIService.meridSettingModel.observe(this) {
            recalibrateAfterAmfSwitch.isChecked = it.meridRecalibrate
        }
    }

    private fun initMountInfoSetting() {
        mountSettingEntrance.setOnClickListener {
            mountSettingLayout.isVisible = true
            closeBleEditLayout()
            tvMountLastBleMount3.isGone = true
            tvMountInfoTitle.isVisible = true
        }
        mountBleSettingEntrance.setOnClickListener {
            mountSettingLayout.isVisible = true
            closeBleEditLayout()
            tvMountLastBleMount3.isVisible = true
            tvMountInfoTitle.isGone = true
        }
        mountSettingBackIv.setOnClickListener {
            mountSettingLayout.isVisible = false
        }
        tvMountLastBleMount2.setOnLongClickListener {
            // Null text is copied as an empty string.
            Utils.copy2Clipboard(this, tvMountLastBleMount2.text?.toString() ?: "")
            ToastUtil.showToast(R.string.toast_copy_name)
            true
        }
        tvMountBleSn.setOnLongClickListener {
            Utils.copy2Clipboard(this, tvMountBleSn.text?.toString() ?: "")
            ToastUtil.showToast(R.string.toast_copy_sn)
            true
        }
        changeBleBtn.setOnClickListener {
            val fullName = tvMountLastBleMount2.text?.toString() ?: ""
            openBleEditLayout(fullName)
        }
        changeBleCancelBtn.setOnClickListener {
            closeBleEditLayout()
        }
        changeBleDoneBtn.setOnClickListener {
            val newName = bleNameEdt.text?.toString()?.trim()?.toString() ?: ""
            if (newName.isEmpty()) {
                ToastUtil.showToast(getString(R.string.toast_mount_connect_ble_modify_name))
                return@setOnClickListener
            }
            // The stored BLE name is the fixed suffix followed by the editable part. For example,
            // suffix "AM5_" and input "abc" give "AM5_abc", but only "abc" is sent to the mount.
            val fullName = "${tvBleSuffix.text}$newName"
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
        bleNameEdt.apply {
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
            tvMountLastBleMount2.text = mountInfo.ble_name
            tvMountLastBleMount3.text = mountInfo.ble_name
            tvMountBleModel.text = mountInfo.model
            // A missing serial number is shown as an empty string, and the rest is shown in upper
            // case.
            tvMountBleSn.text = (mountInfo.sn ?: "").uppercase()
            tvMountBleFirmware.text = mountInfo.fw_ver
            // The update row appears only when the firmware and connection mode support updates.
            // Inside it, either "update" or "no update" is shown, never both.
            if (UpdateMountFwUtils.isSupportUpdate(mountInfo.fw_ver, inBleConnectMode())) {
                llUpdateMount.isVisible = true
                if (UpdateMountFwUtils.hasNewVersion(mountInfo.model, mountInfo.fw_ver).first) {
                    tvUpdateMount.isVisible = true
                    tvMountNoUpdate.isGone = true
                } else {
                    tvUpdateMount.isGone = true
                    tvMountNoUpdate.isVisible = true
                }
            } else {
                llUpdateMount.isGone = true
            }
        }
        ASIService.mountBleItems.observe(this) {
            // A null list is shown as an empty list.
            mountBleAdapter.refreshData(it ?: emptyList())
        }

        /**
         * 固件更新
         */
        tvUpdateMount.setOnClickListener {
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
        asiMountSettingEnter.setOnClickListener {
            mountMoreSettingLayout.isVisible = true
        }
        mountMoreSettingBackIv.setOnClickListener {
            mountMoreSettingLayout.isVisible = false
        }
        rgSoundSettingAm5.setOnCheckedChangeListener { group, checkedId ->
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
                    rgSoundSettingAm5.check(R.id.radio_btn_sound_backyard_am5)
                }

                "high" -> {
                    rgSoundSettingAm5.check(R.id.radio_sound_field_am5)
                }

                "close" -> {
                    rgSoundSettingAm5.check(R.id.radio_btn_sound_off_am5)
                }
            }
        }
        ASIService.highLoadMode.observe(this) {
            if (it == null) {
                return@observe
            }
            highLoadSwitch.isChecked = it == true
            // Every high-load mode change asks for the slew rate again.
            mBinder?.getSlewRate()
        }
    }

    private fun initMountModelSetting() {
        asiAmModeItemEnter.setOnClickListener {
            mountModelSettingLayout.isVisible = true
        }
        mountModelSettingBackIv.setOnClickListener {
            mountModelSettingLayout.isVisible = false
        }
        mountModelEq.setOnClickListener {
            // Choosing the mode already in use does nothing, so no loading popup is left without a
            // mode change to close it.
            if (ASIService.mountMode.lastPostValue == "eq") {
                return@setOnClickListener
            }
            DialogUtils.getInstance()?.showLoadingPop(this)
            mBinder?.setScopeMode("eq")
        }
        mountModelAz.setOnClickListener {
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
        amfGuideBtn.setOnClickListener {
            amfGuideLayout.isVisible = true
        }
        amfGuideBackIv.setOnClickListener {
            amfGuideLayout.isVisible = false
        }
        mTelescopeSettingViewModel.initAmfGuideLayout(telescopeSettingLayout)
    }

    private fun checkCanUpdateMount(bean: MountFirmwareBean) {
        val binder = mBinder ?: return
        val activity = this@AirActivity
        DialogUtils.getInstance()?.showLoadingPop(activity)
        binder.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread {
                    DialogUtils.getInstance()?.dismissLoadingPop()
                }
            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    json ?: return@runOnUiThread
                    val jsonObject = JSONObject(json)
                    val ok = jsonObject.optBoolean("result")

                    // The loading popup stays open here and is closed by startMountUpdate. A
                    // missing "result" reads as false and shows the unavailable dialog.
                    if (ok) {
                        startMountUpdate(bean)
                    } else {
                        DialogUtils.getInstance()?.dismissLoadingPop()
                        DialogUtils.getInstance()?.showSingleBtnDialog(
                            "showMountUpdateDialog", activity,
                            getString(R.string.alert_mount_am_firmware_update_error_unavailable_title),
                            getString(R.string.alert_mount_am_firmware_update_error_unavailable_content),
                            getString(R.string.common_ok)
                        )
                    }
                }
            }
        }, "scope_can_upgrade_fw")
    }

    private fun startMountUpdate(bean: MountFirmwareBean) {
        val binder = mBinder
        if (binder != null) {
            //停止ra和dec定时器
            stopRaDecTimer()

            //停止电机板电压定时器
            stopMountVoltageLoop()

            // The loading popup is replaced by the update progress popup before the transfer
            // starts.
            DialogUtils.getInstance()?.dismissLoadingPop()
            showMountUpdateDialog()
            val activity = this@AirActivity
            UpdateMountFwUtils.startUpdate(binder, bean, object : UpdateListener {
                override fun onProgress(state: Int, progress: Int) {
                    ThreadUtils.runOnUiThread {
                    }
                }

                override fun onFail(errCode: Int, msg: String?) {
                    ThreadUtils.runOnUiThread {
                        mountUpdatePop?.dismiss()
                        DialogUtils.getInstance()?.showSingleBtnDialog(
                            "showMountUpdateDialog", activity,
                            getString(R.string.alert_mount_am_firmware_update_error_title),
                            getString(R.string.alert_mount_am_firmware_update_error_content),
                            getString(R.string.common_ok)
                        )
                    }
                }

                override fun onSuccess() {

                }
            })
        } else {
            DialogUtils.getInstance()?.dismissLoadingPop()
        }
    }

    private fun showMountUpdateDialog() {
        // Only one progress popup is kept, so any earlier one is closed before a new one is made.
        mountUpdatePop?.dismiss()
        val activity = this@AirActivity
        mountUpdatePop = ProcessPopupView(
            activity,
            getString(R.string.alert_mount_am_firmware_updating_title),
            getString(R.string.alert_mount_am_firmware_updating_content)
        )
        DialogUtils.getInstance()
            ?.showCustomDialog("showMountUpdateDialog", activity, mountUpdatePop!!)
    }

    //=======================================edit ble start===============
    fun openBleEditLayout(fullName: String) {
        changeBleBtn.visibility = View.GONE
        changeBleCancelBtn.visibility = View.VISIBLE
        changeBleDoneBtn.visibility = View.VISIBLE
        bleEditLayout.visibility = View.VISIBLE
        // For "ABC_123" the fixed label is "ABC_" and the editable part is "123". With no
        // underscore the label is the whole name plus "_" and the full name stays editable.
        val prefix = fullName.split("_").firstOrNull() ?: ""
        val suffix = "${prefix}_"
        val editContent = fullName.replaceFirst(suffix, "")
        tvBleSuffix.text = suffix
        bleNameEdt.setText(editContent)
        bleNameEdt.requestFocus()
        KeyboardUtils.showSoftInput(bleNameEdt)
    }

    /**
     * BLE mode needs a posted connection mode, a visible BLE option and that option checked.
     */
    fun inBleConnectMode(): Boolean {
        return ASIService.mountConnMode.lastPostValue != null &&
                rbMountCBle.visibility == View.VISIBLE &&
                rgMountC.checkedRadioButtonId == R.id.rb_mount_c_ble
    }

    fun closeBleEditLayout() {
        val needShow = ASIService.bleMountInfo.lastPostValue?.can_change_ble_name ?: false
        //最终显示状态判断
        changeBleBtn.visibility = if (needShow) View.VISIBLE else View.GONE
        changeBleCancelBtn.visibility = View.GONE
        changeBleDoneBtn.visibility = View.GONE
        bleEditLayout.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
    }

    //=======================================edit ble end===============

    fun chooseObject(v: View) {
        val intent = Intent(this@AirActivity, ChooseObjectActivity::class.java)
        // The chosen object comes back through onActivityResult under REQUEST_CODE_OBJECT_CHOOSE.
        intent.putExtra("workMode", Constants.ACTION_FOR_GOTO)
        startActivityForResult(intent, Constants.REQUEST_CODE_OBJECT_CHOOSE)
    }

    /**
     * 将当前时区时间同步给主机
     */
    private fun syncTime2Mount(needTip: Boolean) {
        val format = DecimalFormat("0.00")
        // Offset of the current instant in hours, DST included, e.g. UTC+5:30 gives 5.5 and UTC-4
        // under DST gives -4.0.
        val chooseTimeZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600_000f
        val currentTimeZone = if (inDaylightTime()) {
            LogUtil.f("DST", "DST = true")
            // The mount is sent the standard offset without the DST hour, e.g. -4.0 under DST is
            // sent as "-5.00".
            chooseTimeZone - 1f//夏令时修正
        } else {
            LogUtil.f("DST", "DST = false")
            chooseTimeZone
        }
        val formatUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val formatLocal = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = Calendar.getInstance()
        val localTime = formatLocal.format(currentDate.time)
        val zoneOffset = currentDate.get(Calendar.ZONE_OFFSET)
        val zoneOffsetHour = zoneOffset / 3600_000
        val dstOffset = currentDate.get(Calendar.DST_OFFSET)
        val dstOffsetHour = dstOffset / 3600_000
        // Subtracting zone and DST offsets turns local wall-clock time into UTC wall-clock time,
        // e.g. 20:00 at UTC+8 is sent as 12:00. The formatter still uses the default zone, so only
        // the printed fields matter.
        currentDate.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset))
        val utcTime = formatUTC.format(currentDate.time)
        LogUtil.f(
            "DST", "zoneOffset=$zoneOffset(${zoneOffsetHour}h), dstOffset=$dstOffset(${dstOffsetHour}h)," +
                    " utcTime=$utcTime, localTime=$localTime"
        )

        // The offset goes as a "0.00" string, e.g. 5.5 becomes "5.50", the form that
        // getTimeFromMount turns back into "5:30".
        mBinder?.sendGuiderCmd(
            SyncTimeCallBack(needTip, this),
            "scope_set_time",
            utcTime,
            format.format(currentTimeZone)
        )
    }

    fun getTimeFromMount() {
        mBinder?.let {
            it.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    val jsonObject = JSONObject(json).optJSONArray("result")
                    var dateString = jsonObject.optString(0)
                    var timeZoneStr = jsonObject.optString(1)
                    // Parsed before the sign is stripped, so the value keeps its sign for shifting
                    // the date.
                    val timeZoneValue = timeZoneStr.toFloatOrNull()
                    val signStr = if (timeZoneStr.startsWith("-")) "-" else "+"
                    timeZoneStr = timeZoneStr.replace("-", "")//去掉符号
                    // ".00" must be removed before ".0", otherwise "8.00" would become "80".
                    // Quarter-hour values become minutes, e.g. "5.75" becomes "5:45" and "-3.50"
                    // becomes "UTC-3:30".
                    timeZoneStr = timeZoneStr.replace(".00", "")
                    timeZoneStr = timeZoneStr.replace(".00", "")
                    timeZoneStr = timeZoneStr.replace(".25", ":15")
                    timeZoneStr = timeZoneStr.replace(".50", ":30")
                    timeZoneStr = timeZoneStr.replace(".75", ":45")
                    timeZoneStr = timeZoneStr.replace(".0", "")
                    var timeZoneHint = "UTC"
                    // An offset of zero shows just "UTC".
                    if (timeZoneStr != "0") timeZoneHint = timeZoneHint + signStr + timeZoneStr
                    // A time holding "T" is treated as UTC and shifted by the mount offset for
                    // display, e.g. 12:00 with "5.50" shows 17:30. Other strings are shown
                    // unchanged.
                    if (dateString.contains("T")) {
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        val date = format.parse(dateString)
                        if (timeZoneValue != null) {
                            date.time = date.time + (60 * 60 * 1000 * timeZoneValue).toInt()
                        }
                        val hcTime = format.format(date)
                        dateString = hcTime.replace("T", " ")
                        val formatLocal = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val currentDate = Calendar.getInstance()
                        val localTime = formatLocal.format(currentDate.time)
                        LogUtil.f("DST", "hcTime=$hcTime, localTime=$localTime")
                    }
                    ThreadUtils.runOnUiThread {
                        mTelescopeSettingViewModel.mTime.set(dateString)
                        mTelescopeSettingViewModel.mZone.set(timeZoneHint)
                        //显示夏令时提示
                        if (inDaylightTime() && !isAsiMount()) {
                            telescopeTimeZoneTip.visibility = View.VISIBLE
                        } else {
                            telescopeTimeZoneTip.visibility = View.GONE
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {

                }

            }, "scope_get_time")
        }
    }

    fun inDaylightTime(): Boolean {
        val calendar = Calendar.getInstance()
        return calendar.timeZone.inDaylightTime(Date(System.currentTimeMillis()))
    }

    fun getLocationFromMount() {
        mBinder?.let {
            it.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    val jsonObject = JSONObject(json).optJSONArray("result")
                    jsonObject ?: return
                    val lat = jsonObject.optDouble(0)
                    val lng = jsonObject.optDouble(1)
                    val lngValue = LocationLong(lng)
                    val latValue = LocationLat(lat)
                    ThreadUtils.runOnUiThread {
                        mTelescopeSettingViewModel.mLng.set(lngValue.toString())
                        mTelescopeSettingViewModel.mLat.set(latValue.toString())
                        //判断是否显示Location与mount不一致提示
                        val dropBean = telescopePicker.tag as DropDownBean?
                        when (dropBean?.title?.startsWith("Celestron")) {
                            true -> {
                                //人为默认信赖mount的值，无需提示
                                telescopeLocationTip.visibility = View.GONE
                            }
                            false -> {
                                // Without a UI location tag there is nothing to compare, so the
                                // tip stays as it is.
                                val tagLng = telescopeLongVal.tag ?: return@runOnUiThread
                                val tagLat = telescopeLatVal.tag ?: return@runOnUiThread
                                val lngUIValue = (tagLng as LocationLong).toDoubleFormat()
                                val latUIValue = (tagLat as LocationLat).toDoubleFormat()
                                // 一分地容差
                                if (abs(lng - lngUIValue) > 0.0167 ||
                                    abs(lat - latUIValue) > 0.0167
                                ) {
                                    //longitude 差距大于1分，或 latitude 差距大于1分，都需要显示提醒
                                    telescopeLocationTip.visibility = View.VISIBLE
                                } else {
                                    telescopeLocationTip.visibility = View.GONE
                                }
                            }
                            null -> Unit
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {

                }

            }, "scope_get_location")
        }
    }

    private fun clearAzAlt() {
        mTelescopeSettingViewModel.mAlt.set("")
        mTelescopeSettingViewModel.mAz.set("")
    }

    private fun clearLatLng() {
        mTelescopeSettingViewModel.mLat.set("")
        mTelescopeSettingViewModel.mLng.set("")
    }

    /**
     * Returns null when no binder is bound, so no abort is sent.
     */
    fun stopPark(): Unit? = mBinder?.sendGuiderCmd(StopParkCallBack(), "scope_abort_slew")

    // Shows the park dialog with the live RA/Dec and a button that sends the park command
    private fun showParkingDialog() {
        // A dialog needs a live window, so nothing is built or shown once the activity is
        // finishing.
        if (isFinishing) return
        // shared with the park callback, which may change them
        val hasFun = Ref.BooleanRef()
        // The timer sits in a holder so the park callback can swap it, and the dismiss listener
        // then cancels whichever Timer is current.
        val timer = Ref.ObjectRef<Timer>()
        timer.element = Timer()
        val builder = CustomDialog.Builder(this)
        parkingDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_parking)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                // The callback sets this flag, so before then cancel only closes the dialog and
                // sends no stop command.
                if (hasFun.element) {
                    stopPark()
                }
                parkingDialog?.dismiss()
            }?.build()
        val customView = builder.customView

        val realRaDec = customView.findViewById<TextView>(R.id.real_ra_dec)
        val okLayout = customView.findViewById<LinearLayout>(R.id.ll_ok)
        val cancelBtn = customView.findViewById<TextView>(R.id.dialog_negative_btn)
        val positiveBtn = customView.findViewById<TextView>(R.id.dialog_positive_btn)

        ASIService.currentMountRaDecPosn.observe(this@AirActivity) {
            if (it == null) return@observe
            realRaDec.text = "${it.ra.raString} / ${it.dec.decString}"
        }
        // Re-posts the last position so the text fills in before the next live update.
        ASIService.currentMountRaDecPosn.rePostValue()

        positiveBtn.setOnClickListener {
            // The RA/Dec refresh rate is raised to 1 while parking, and the dismiss listener sets
            // it back to 10.
            ASIService.refreshRaDecRate.postValue(1)
            mBinder?.sendGuiderCmd(
                ParkingStartCallBack(
                    hasFun,
                    okLayout,
                    cancelBtn,
                    this@AirActivity,
                    timer
                ), "scope_park"
            )
        }
        parkingDialog?.setOnDismissListener {
            ASIService.refreshRaDecRate.postValue(10)
            timer.element.cancel()
            this@AirActivity.setFullScreen2023(this@AirActivity)
        }
        parkingDialog?.show()
    }

    internal fun getTelescopeConnParam() {
        mBinder?.sendGuiderCmd(
            TelescopeConnParamCallBack(),
            "scope_get_connection_para"
        )
    }

    /**
     * All three layouts are hidden first, so an unknown mode leaves none visible. With newSet
     * false only the UI changes and no mode is sent. HTTP never sends a mode.
     */
    private fun switchTelescopeConnLayout(mode: String, newSet: Boolean) {
        telescopePortLayout.visibility = View.GONE
        telescopeIpLayout.visibility = View.GONE
        telescopeBleScanLayout.visibility = View.GONE
        when (mode) {
            "Serial" -> {
                if (newSet) mBinder?.setMountConnMode(0)
                telescopePortLayout.visibility = View.VISIBLE
                getTelescopeConnParam()
                getMountPorts()

            }

            "Ethernet" -> {
                if (newSet) mBinder?.setMountConnMode(1)
                telescopeIpLayout.visibility = View.VISIBLE
                tvTcpUdpSwitch.visibility = View.VISIBLE
                getTelescopeConnParam()
            }

            "BLE" -> {
                if (newSet) mBinder?.setMountConnMode(2)
                // The BLE scan runs only while the mount is not open.
                if (ASIService.isMountOpened.lastPostValue != true) {
                    telescopeBleScanLayout.visibility = View.VISIBLE
                    startBleScanTimer()
                }
                getTelescopeConnParam()
            }

            "HTTP" -> {
                telescopeIpLayout.visibility = View.VISIBLE
                tvTcpUdpSwitch.visibility = View.GONE
                getTelescopeConnParam()
            }
        }
    }

    /**
     * When an index is given, that mount is selected first, so the mode query then reports on it.
     */
    private fun getTelescopeConnMode(index: Int? = null) {
        index?.let { mBinder?.setGuiderMount(it) }
        mBinder?.sendGuiderCmd(
            MountConnModeCallback(),
            "scope_get_connection_mode"
        )
    }

    private fun updateTelescopeCoonParam() {
        // Parameters are pushed only while the protocol section is shown. Otherwise nothing is
        // sent.
        if (telescopeProtocolLayout.visibility != View.VISIBLE) return
        if (telescopePortLayout.visibility == View.VISIBLE) {
            // The tag's title must be a whole number, because toInt throws on any other text.
            val baudBean = baudRatePicker.tag as DropDownBean?
            baudBean?.let {
                mBinder?.sendGuiderCmd(
                    "scope_set_connection_para",
                    MountBaudRate(it.title.toInt())
                )
            }
        }
        if (telescopeIpLayout.visibility == View.VISIBLE) {
            val param = MountNetConnParam()
            param.address = telescopeIpEt.text.toString().trim()
            param.port = tvTelescopeIpPort.text.toString().trim()
            param.index = tvTcpUdpSwitch.tag as Int? ?: 0
            // An empty address sends nothing, so the mount keeps its previous network parameters.
            if (!TextUtils.isEmpty(param.address)) {
                mBinder?.sendGuiderCmd("scope_set_connection_para", param)
            }
        }
    }

    private fun setMountBleTarget(bleName: String) {
        mBinder?.sendGuiderCmd("scope_set_connection_para", MountBle(bleName))
    }

    fun getMountPorts() {
        mBinder?.sendGuiderCmd(MountPortsCallback(), "mount_scan_port")
    }

    private fun openTelescope(bean: DropDownBean) {
        // Parameters are sent before the open command so that the open uses them.
        updateTelescopeCoonParam()
        val inBleMode = inBleConnectMode()
        // In BLE mode no port id is passed, and the target is the BLE name set through
        // setMountBleTarget.
        mBinder?.openGuiderMount(if (inBleMode) null else bean.id, object :
            RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                json?.let {
                    // The loading pop shows only for code 0. A failure is ignored and the progress
                    // view stays as it is.
                    if (JSONObject(it).optInt("code") == 0) {
                        ThreadUtils.runOnUiThread {
                            DialogUtils.getInstance()?.showLoadingPop(this@AirActivity)
                        }

                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        })
    }

    private fun go2OpenTelescope(bean: DropDownBean) {
        telscopeSettingProgress.visibility = View.VISIBLE
        telescopePicker.isEnabled = false
        openTelescope(bean)
    }

    fun changeMountNetConnectWay2Next() {
        val mountConnParam = ASIService.mountConnParam.lastPostValue as MountConnParam? ?: return
        val options = mountConnParam.connection_type?.list
        if (options.isNullOrEmpty()) return
        // The switch cycles through the options. With 3 options and tag 2, index 3 wraps to 0.
        // With no tag, index 1 is chosen.
        val index = ((tvTcpUdpSwitch.tag as Int?) ?: 0) + 1
        val newIndex = if (options.size > index) {
            index
        } else
            0
        tvTcpUdpSwitch.text = options[newIndex]
        tvTcpUdpSwitch.tag = newIndex
    }

    private fun showTipsBeforeConnectMount(bean: DropDownBean) {
        tipDialog?.dismiss()
        // needHint keeps the fallback at the end from opening the mount a second time for hinted
        // brands.
        var needHint = false
        val mountName = bean.title
        var message = getString(R.string.hint_for_synscan_mount)
        // SynScan/Orion is checked first, so a name that also contains Celestron gets this hint.
        if (mountName.contains("SkyWatcher SynScan") || mountName.contains("Orion")) {
            needHint = true
            if (PreferenceHelper.isFirstTimeHintForSynscanMount()) {
                // Returning here skips the open as well as the dialog.
                if (isFinishing) return

                val builder = CustomDialog.Builder(this)
                tipDialog = builder
                    .cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn) {
                        // "No remind again" clears the first-time flag and then opens, while the
                        // positive button only opens.
                        PreferenceHelper.setFirstTimeHintForSynscanMount(false)
                        go2OpenTelescope(bean)
                        tipDialog?.dismiss()
                    }?.addViewOnclick(R.id.dialog_positive_btn) {
                        go2OpenTelescope(bean)
                        tipDialog?.dismiss()
                    }?.build()
                val customView = builder.customView
                customView.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.hint_for_synscan_mount_title)
                customView.findViewById<TextView>(R.id.tv_content).text = message
                customView.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.no_remind_again)
                customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.done_ready)
                tipDialog?.show()

            } else {
                go2OpenTelescope(bean)
            }
        } else if (mountName.contains("Celestron")) {
            needHint = true
            if (PreferenceHelper.isFirstTimeHintForCelestron()) {
                // AVX mounts get their own message, and other Celestron mounts get the second
                // generic one.
                if (mountName.contains("AVX")) {
                    message = getString(R.string.hint_for_synscan_mount_avx)
                } else {
                    message = getString(R.string.hint_for_synscan_mount2)
                }
                if (isFinishing) return

                val builder = CustomDialog.Builder(this)
                tipDialog = builder
                    .cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn) {
                        PreferenceHelper.setFirstTimeHintForCelestron(false)
                        go2OpenTelescope(bean)
                        tipDialog?.dismiss()
                    }?.addViewOnclick(R.id.dialog_positive_btn) {
                        go2OpenTelescope(bean)
                        tipDialog?.dismiss()
                    }?.build()
                val customView = builder.customView
                customView.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.hint_for_synscan_mount_title)
                customView.findViewById<TextView>(R.id.tv_content).text = message
                customView.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.no_remind_again)
                customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.done_ready)
                tipDialog?.show()
            } else {
                go2OpenTelescope(bean)
            }
        }
        if (!needHint) {
            go2OpenTelescope(bean)
        }
    }

    /**
     * Guiding starts with either button. The positive button first sets the slew rate to 0 and
     * re-posts the mount abilities so observers see the change.
     */
    internal fun hintForSynScanMountWhenGuiding(s: String) {
        if (isFinishing) return
        val builder = CustomDialog.Builder(this)
        tipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                mBinder?.startGuiderGuide()
                tipDialog?.dismiss()
            }?.addViewOnclick(R.id.dialog_positive_btn) {
                // The slew rate is sent before guiding starts so that guiding runs at the new
                // rate.
                mBinder?.sendGuiderCmd("scope_set_slew_rate", 0)
                ASIService.mountAbilities.rePostValue()
                mBinder?.startGuiderGuide()
                tipDialog?.dismiss()
            }?.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.alert_guide_adjust_slew_rate_title)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.alert_guide_adjust_slew_rate_content, s)
        customView.findViewById<TextView>(R.id.dialog_negative_btn).text =
            getString(R.string.common_ignore)

        customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
            getString(R.string.alert_guide_adjust_slew_rate_btn_set)
        tipDialog?.show()
    }

    private fun stopBleScanTimer() {
        bleScanTimer?.dispose()
    }

    fun startBleScanTimer() {
        // Dispose any running loop first so repeated calls never stack two scan loops.
        bleScanTimer?.dispose()
        // Fires at once and then every 6 s, and is disposed on ON_DESTROY, so no scan tick
        // outlives the activity.
        bleScanTimer =
            Observable.interval(0, 6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    rxLifecycleProvider.bindUntilEvent(
                        Lifecycle.Event.ON_DESTROY
                    )
                )
                .subscribe({
                    // Each tick clears the connect target before asking for a new BLE scan.
                    mountBleAdapter.setConnectTarget("")
                    mBinder?.sendGuiderCmd("start_scan_ble")
                }, { Log.e("DHY", "From地平仪RaDec刷新：$it") })
    }

    private fun stopRaDecTimer() {
        // Resets the refresh counter so the next start counts from 1.
        count = 0
        if (raDecTimer != null) {
            raDecTimer!!.cancel()
        }
    }

    private fun startRaDecTimer(interval: Int) {
        if (raDecTimer != null) {
            raDecTimer!!.cancel()
        }
        // A cancelled Timer accepts no new tasks, so every start needs a fresh Timer.
        raDecTimer = Timer()
        // Runs on the Timer's own thread, not the main thread. The first run is immediate, then
        // every interval seconds, e.g. interval 5 gives a 5000 ms period.
        raDecTimer!!.schedule(object : TimerTask() {
            override fun run() {
                count++
                Log.d("DHY", "From赤道仪RaDec刷新：刷新次数=${count}   刷新周期=${interval}s")
                // A 1 s period only refreshes RA/Dec; slower periods refresh everything
                getMountRunningInfo(interval == 1)
            }
        }, 0, 1000 * interval.toLong())
    }

    private fun getMountRunningInfo(onlyRaDec: Boolean) {
        if (onlyRaDec) {
            mBinder?.getMountRaDec()
        } else {
            mBinder?.getMountRaDec()
            getTimeFromMount()
            getLocationFromMount()
            // Azimuth is queried only when the last posted value is true; null or false skips it.
            if (ASIService.scopeSupportHorizCoord.lastPostValue == true) {
                mBinder?.getMountAz()
            }
        }
    }

    private fun startMountVoltageLoop() {
        mountVoltageLoop?.dispose()
        // The first voltage request comes 1 s after start, not immediately.
        mountVoltageLoop =
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    rxLifecycleProvider.bindUntilEvent(
                        Lifecycle.Event.ON_DESTROY
                    )
                )
                .subscribe({
                    mBinder?.getMountVoltage()
                }, { Log.e("DHY", "From获取赤道仪电压：$it") })
    }

    private fun stopMountVoltageLoop() {
        mountVoltageLoop?.dispose()
    }

    fun stopEafRefresh() {
        eafObserver?.dispose()
    }

    fun startEafRefresh() {
        eafObserver?.dispose()
        // The first focuser query comes 2 s after start; mBinder is passed even when it is null.
        eafObserver =
            Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    rxLifecycleProvider.bindUntilEvent(
                        Lifecycle.Event.ON_DESTROY
                    )
                )
                .subscribe({
                    MainCameraManager.getInstance().getFocuserSetting(mBinder, true)
                }, { Log.e("DHY", "From获取Eaf状态：$it") })
    }

    private fun chooseLongitude() {
        val dialog5 = Dialog(
            this,
            R.style.WheelDialog
        )
        val contentView2 = LayoutInflater.from(this)
            .inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog5.setCancelable(true)
        dialog5.setContentView(contentView2)
        dialog5.create()
        val items1 = contentView2.findViewById<WheelView>(R.id.options1)
        val items2 = contentView2.findViewById<WheelView>(R.id.options2)
        val items3 = contentView2.findViewById<WheelView>(R.id.options3)
        val items4 = contentView2.findViewById<WheelView>(R.id.options4)

        val btnCancel5 = contentView2.findViewById<Button>(R.id.btnCancel)
        btnCancel5.setTextSize(17f)
        val btnSubmit5 = contentView2.findViewById<Button>(R.id.btnSubmit)
        btnSubmit5.setTextSize(17f)
        val tvTitle5 = contentView2.findViewById<TextView>(R.id.tvTitle)
        tvTitle5.text = getString(R.string.dialog_pick_longitude)
        // Wheel index 0 maps to sign 1 (east) and index 1 to sign -1 (west) on submit.
        items1.adapter = ArrayWheelAdapter(listOf(getString(R.string.east_long), getString(R.string.west_long)))
        // The degree list starts at 0, so a wheel index equals the degree value.
        items2.adapter = ArrayWheelAdapter(AirApplication.array_list_hour_0_179)
        items3.adapter = ArrayWheelAdapter(AirApplication.array_list_min_0_59)
        items4.adapter = ArrayWheelAdapter(AirApplication.array_list_sec_0_59)
        applyStyle2Wheels(items1)
        applyStyle2Wheels(items2)
        applyStyle2Wheels(items3)
        applyStyle2Wheels(items4)

        // The tag holds the last submitted value. When it is null, the wheels keep their default
        // positions.
        val locationLong = telescopeLongVal.tag as LocationLong?
        locationLong?.let {
            items1.currentItem = if (it.sign == 1) 0 else 1
            // The magnitude is used because the sign is carried by the first wheel.
            items2.currentItem = Math.abs(it.degree)
            items3.currentItem = it.min
            items4.currentItem = it.sec
        }

        btnCancel5.setOnClickListener {
            dialog5.dismiss()
        }
        // Built from wheel indices, e.g. west, 120, 30, 15 gives LocationLong(-1, 120, 30, 15).
        // Text and tag are both set so reopening the dialog restores this choice.
        btnSubmit5.setOnClickListener {
            val rawT =
                LocationLong(if (items1.currentItem == 0) 1 else -1, items2.currentItem, items3.currentItem, items4.currentItem)
            telescopeLongVal.text = rawT.toString()
            telescopeLongVal.tag = rawT
            dialog5.dismiss()
        }

        dialog5.window?.setWindowAnimations(R.style.picker_view_slide_anim)
        dialog5.window?.setGravity(Gravity.BOTTOM)
        dialog5.show()

    }

    private fun chooseLatitude() {
        val dialog5 = Dialog(
            this,
            R.style.WheelDialog
        )
        val contentView2 = LayoutInflater.from(this)
            .inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog5.setCancelable(true)
        dialog5.setContentView(contentView2)
        dialog5.create()
        val items1 = contentView2.findViewById<WheelView>(R.id.options1)
        val items2 = contentView2.findViewById<WheelView>(R.id.options2)
        val items3 = contentView2.findViewById<WheelView>(R.id.options3)
        val items4 = contentView2.findViewById<WheelView>(R.id.options4)

        val btnCancel5 = contentView2.findViewById<Button>(R.id.btnCancel)
        btnCancel5.setTextSize(17f)
        val btnSubmit5 = contentView2.findViewById<Button>(R.id.btnSubmit)
        btnSubmit5.setTextSize(17f)
        val tvTitle5 = contentView2.findViewById<TextView>(R.id.tvTitle)
        tvTitle5.text = getString(R.string.dialog_pick_latitude)
        // Index 0 maps to sign 1 (north) and index 1 to sign -1 (south).
        items1.adapter = ArrayWheelAdapter(listOf(getString(R.string.north_lat), getString(R.string.south_lat)))
        // The list starts at 0, so a wheel index equals the degree, up to 89.
        items2.adapter = ArrayWheelAdapter(AirApplication.array_list_hour_0_89)
        items3.adapter = ArrayWheelAdapter(AirApplication.array_list_min_0_59)
        items4.adapter = ArrayWheelAdapter(AirApplication.array_list_sec_0_59)
        applyStyle2Wheels(items1)
        applyStyle2Wheels(items2)
        applyStyle2Wheels(items3)
        applyStyle2Wheels(items4)

        // A null tag leaves the wheels at their default positions.
        val locationLat = telescopeLatVal.tag as LocationLat?
        locationLat?.let {
            items1.currentItem = if (it.sign == 1) 0 else 1
            items2.currentItem = Math.abs(it.degree)
            items3.currentItem = it.min
            items4.currentItem = it.sec
        }

        btnCancel5.setOnClickListener {
            dialog5.dismiss()
        }
        // Writes both text and tag so the next dialog opens at this value.
        btnSubmit5.setOnClickListener {
            val rawT =
                LocationLat(if (items1.currentItem == 0) 1 else -1, items2.currentItem, items3.currentItem, items4.currentItem)
            telescopeLatVal.text = rawT.toString()
            telescopeLatVal.tag = rawT
            dialog5.dismiss()
        }

        dialog5.window?.setWindowAnimations(R.style.picker_view_slide_anim)
        dialog5.window?.setGravity(Gravity.BOTTOM)
        dialog5.show()

    }

    /**
     * Accepts null so a missing wheel view is skipped, not a crash.
     */
    private fun applyStyle2Wheels(wv: WheelView?) {
        wv?.setCyclic(false)
        wv?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wv?.setTextColorOut(Color.parseColor("#888888"))
        wv?.setTextSize(20f)
        wv?.setLineSpacingMultiplier(2.0F)
    }

    /**
     * A null name leaves the current target name and its stored preference unchanged.
     */
    private fun setChooseObject(ra: Double, dec: Double, targetName: String? = null) {
        setChooseObjectRa(RA(ra))
        setChooseObjectDec(DEC(dec))
        if (targetName != null) {
            setChooseObjectName(targetName)
        }
    }

    private fun setChooseObjectRa(ra: RA) {
        // The label update is posted to the UI thread, while the preference is written at once on
        // the caller's thread. The stored value can therefore change before the label does.
        ThreadUtils.runOnUiThread {
            telescopeTargetRaVal.text = ra.raString
            telescopeTargetRaVal.tag = ra
        }
        PreferenceHelper.setTargetRa(ra.raDouble)
    }

    private fun setChooseObjectDec(dec: DEC) {
        ThreadUtils.runOnUiThread {
            telescopeTargetDecVal.text = dec.decString
            telescopeTargetDecVal.tag = dec
        }
        PreferenceHelper.setTargetDec(dec.decDouble)
    }

    /**
     * A null name is ignored entirely: neither the label nor the preference changes.
     */
    private fun setChooseObjectName(name: String?) {
        if (name != null) {
            ThreadUtils.runOnUiThread {
                tvTargetName.text = name
            }
            PreferenceHelper.setTargetObj(name)
        }
    }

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
                when (ASIService.pageModel.lastPostValue) {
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
                    mBinder?.closeWheel(WheelClearCallBack(this))
                } else {
                    wheelSettingProgress.visibility = View.VISIBLE
                    mBinder?.openWheel(wheel!!.id, WheelConnectCallBack(this, wheel!!))//当前选择要连接上的滤镜轮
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
                    wheelEditSlotsNameAdapter?.setOnViewClickListener(
                        WheelSlotClickListener(wheelEditSlotsNameAdapter, this@AirActivity))
                    wheelEditSlotsNameAdapter?.setOnNameUpdateListener(WheelNameUpdateListener(this@AirActivity))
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
                    MainCameraManager.getInstance().getAppState(mBinder, AppStateSuccessCallBack(this@AirActivity))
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
            MainCameraManager.getInstance().setWheelRotateOneWay(mBinder, !curCheck, RotateWayCallBack(!curCheck))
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
                MainCameraManager.getInstance().startCalibrateWheel(mBinder, CalibrationWheelCallBack(this))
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

    private fun dismissCalibratingDialog(){
        if (calibratingDialog != null && calibratingDialog?.isShowing!!) {
            calibratingDialog?.dismiss()
        }
    }

    // Closes the calibrating dialog if calibration has not finished after 120 seconds
    private fun startCalibrateWheelTimer(){
        // Restarting resets the 120 second window instead of leaving an earlier timer running.
        calibrateWheelDisposable?.dispose()
        // The timer is also dropped on ON_DESTROY, so it never dismisses a dialog after the
        // activity is gone.
        calibrateWheelDisposable = Observable.timer(120, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                dismissCalibratingDialog()
            }, {
                it.printStackTrace()
            })
    }

    private fun stopCalibrateWheelTimer(){
        if (calibrateWheelDisposable != null && ! calibrateWheelDisposable?.isDisposed!!){
            calibrateWheelDisposable?.dispose()
        }
    }

    private fun parseWheelCalibrateRpc(json:String){
        val type = object : TypeReference<BaseResponse<StateBean>>() {}.type
        val stateBeanResponse : BaseResponse<StateBean> = JSON.parseObject(json, type)

        val str = stateBeanResponse.result.state
        // "moving" and any unknown state leave the dialog as it is.
        when (str) {
            "calibrating" -> showCalibratingDialog()
            "moving" -> {

            }
            "idle" -> {
                dismissCalibratingDialog()
            }
            "close" -> {
                dismissCalibratingDialog()
            }
            "error" -> {
                // An error without a code returns at once and leaves the dialog open until another
                // state or the 120 second timer closes it.
                val code = stateBeanResponse.result.code ?: return
                var content=""
                // Codes other than 276 and 277 leave content empty, so the dialog is only
                // dismissed and no tip is shown.
                when(code){
                    276 -> {
                        content = getString(R.string.setting_wheel_calibration_fail_276)
                    }
                    277 -> {
                        content = getString(R.string.setting_wheel_calibration_fail_277)
                    }
                }
                // The tip is shown only while the calibrating dialog is still open, so this check
                // must run before the dismissal below, or no failure tip would ever appear.
                if (content != "" && calibratingDialog != null && calibratingDialog?.isShowing!!) {
                    val title = getString(R.string.setting_wheel_calibration_fail_title)
                    showTipDialog(title, content)
                }
                dismissCalibratingDialog()
            }
        }

    }

    internal fun parseWheelCalibrateEvent(json:String){
        LogUtil.d(TAG, "校准滤镜轮: $json")
        val spinEvent = JSON.parseObject(json, WheelCalibrateEvent::class.java)

        when (spinEvent.state) {
            "start" -> {

            }
            "fail" -> {
                // Unlike the RPC error path, this dismisses first and shows the tip whether or not
                // the dialog was open.
                dismissCalibratingDialog()
                var content = ""
                when(spinEvent.code){
                    276 -> {
                        content = getString(R.string.setting_wheel_calibration_fail_276)
                    }
                    277 -> {
                        content = getString(R.string.setting_wheel_calibration_fail_277)
                    }
                }
                if (content != "") {
                    val  title = getString(R.string.setting_wheel_calibration_fail_title)
                    showTipDialog(title, content)
                }
            }
            "complete" -> {
                dismissCalibratingDialog()
                ToastUtil.showToast(R.string.setting_wheel_calibration_success)
                // Asks for the wheel state again once calibration has completed.
                mBinder?.getWheelState()
            }
        }
    }

    private fun initFocusSettingView() {
        focusDevicePicker.setOnClickListener {
            if (focuserList.isEmpty()) return@setOnClickListener
            val items = arrayListOf<DropDownBean>()
            focuserList.forEach {
                items.add(DropDownBean(it.id, it.name))
            }
            val dialogView = DropDownPickerView(this, items, focusDevicePicker)
            dialogView.setCallback { _, item ->
                focusDevicePicker.text = item.title
                focusDevicePicker.tag = item
            }
            DialogUtils.getInstance()?.showPickerDialog("focus_device_picker", this, dialogView, focusDevicePicker)
        }
        focusDeviceSwitch.setOnClickListener {
            val mSwitch = it as MySwitch
            // Checked is treated as connected, so a click closes the focuser. The switch state
            // itself comes from isFocuserConnected.
            if (mSwitch.isChecked) {
                focuserSettingProgress.visibility = View.VISIBLE
                mBinder?.closeFocuser(FocuserCloseCallBack(this))
            } else {
                val focuserTag = focusDevicePicker.tag as DropDownBean?
                if (focuserTag != null && focuserTag.title != "None") {
                    focuserSettingProgress.visibility = View.VISIBLE
                    mBinder?.openFocuser(focuserTag.id, FocuserIdleCallBack(this))
                }
            }
        }
        focusMotorSwitch.setOnClickListener {
            val mSwitch = it as MySwitch
            // Sends the opposite of the current checked state. The switch is then set from
            // focuserReverse.
            mBinder?.sendMainCmd(FocuserReverseCallBack(!mSwitch.isChecked), "set_focuser_value", "motor_reverse", !mSwitch.isChecked)
        }
        ivFocusBeepTip.setOnClickListener {
            showPopTip(ivFocusBeepTip, this.getString(R.string.focuser_eaf_beep_tip))
        }
        focusBeepSwitch.setOnClickListener {
            val mSwitch = it as Switch
            // A platform Switch has already toggled when its click listener runs, so isChecked is
            // the requested value.
            mBinder?.sendMainCmd(FocuserBeepCallBack(mSwitch.isChecked), "set_focuser_value", "beep", mSwitch.isChecked)
        }
        focusGotoPosBtn.setOnClickListener {
            // The ToggleButton has already toggled. Checked starts a goto, unchecked stops the
            // focuser.
            val mSwitch = it as ToggleButton
            if (mSwitch.isChecked) {
                val tvGotoPos = tvFocusGotoPos.text.toString().toIntOrNull()
                // A goto needs a numeric target and a known max step. Otherwise the button is
                // unchecked and nothing is sent.
                if (tvGotoPos == null || ASIService.focuserMaxStep.lastPostValue == null) {
                    ThreadUtils.runOnUiThread { focusGotoPosBtn.isChecked = false }
                    return@setOnClickListener
                }
                val goToPos = tvFocusGotoPos.text.toString()
                if(TextUtils.isEmpty(goToPos)){
                    ThreadUtils.runOnUiThread { focusGotoPosBtn.isChecked = false }
                    return@setOnClickListener
                }
                mBinder?.focuserGotoPos(goToPos.toInt(), FocusGotoStartCallBack(this))
            } else {
                mBinder?.sendMainCmd(FocusGotoStopCallBack(this), "stop_focuser")
            }
        }
        focusCurrentPosVal.setOnClickListener {
            // Position entry is limited to 0 up to the configured max step. If that isn't known
            // yet, the limit is 600000.
            val tempView = KeypadIntPopupView(this, focusCurrentPosVal, getString(R.string.focus_edit_goto_position_title), 0, ASIService.focuserConfigMaxStep.lastPostValue ?: 600000)
            tempView.setCallback(FocuserKeypadCallBack(this))
            DialogUtils.getInstance()?.showCustomDialog("focus_current_pos_val", this, tempView)
        }

        ASIService.focuserAirLiveData.observe(this) {
            if (it == null) return@observe
            // Replaces the picker source with the latest posted device list.
            focuserList.clear()
            it.forEachIndexed { _, device -> focuserList.add(device) }
        }
        ASIService.focuserConnectState.observe(this) {
            if (it == null) return@observe
            when (it.state) {
                "close" -> {
                    focusDevicePicker.text = DropDownBean.NONE_BEAN.title
                    focusDevicePicker.tag = DropDownBean.NONE_BEAN
                }
                else -> {

                    // Falls back to NONE_BEAN when the connected id isn't in the current device
                    // list.
                    var device = DropDownBean.NONE_BEAN
                    val focusList = ASIService.focuserAirLiveData.lastPostValue
                    if (focusList != null)
                        for (focuser in focusList) {
                            if (focuser.id == it.id) {
                                device = DropDownBean(focuser.id, focuser.name)
                            }
                        }
                    focusDevicePicker.text = device.title
                    focusDevicePicker.tag = device
                    mBinder?.getFocuserCurrentPos()
                    // Parameters are fetched only when the focuser isn't moving.
                    if ("moving" != it.state)getFocuserParams()
                }
            }
//             以下为新的连接状态监听要走，页面UI控件是否可用均以以下状态为依据
            when (it.state) {
                "moving" -> {
                    ASIService.isFocuserConnected.postValue(true)
                    // Starts the position timer with 5000 only when none exists or it isn't
                    // working, so repeated "moving" updates don't stack timers.
                    if (currentFocusPosTimer == null || !currentFocusPosTimerIsWorking) startCurrentFocusPosTimer(5000)
                    focusGotoPosBtn.isChecked = true
                    focusCurrentPosVal.isEnabled = false
                    tvFocusGotoPos.isEnabled = false
                }
                "idle" -> {
                    ASIService.isFocuserConnected.postValue(true)
                    stopCurrentFocusPosTimer()
                    focusGotoPosBtn.isChecked = false
                    focusCurrentPosVal.isEnabled = true
                    tvFocusGotoPos.isEnabled = true
                    Constants.CONNECTED_EAF = "EAF"
                }
                "close" -> {
                    ASIService.isFocuserConnected.postValue(false)
                    ASIService.focuserTemp.postValue(-273f)
                    stopCurrentFocusPosTimer()
                    focusCurrentPosVal.isEnabled = false
                    tvFocusGotoPos.isEnabled = false
                    Constants.CONNECTED_EAF = ""
                }
                else -> {}
            }
            // This runs after every state, so CONNECTED_EAF ends up "EAF" even after the "close"
            // branch has set it to "".
            Constants.CONNECTED_EAF = "EAF"
        }
        // Enabling of the focuser controls and the info panel follows this connected flag alone.
        ASIService.isFocuserConnected.observe(this) {
            if (it == null) return@observe
            changeTopFocuserIcon(it)
            focusDeviceSwitch.isChecked = it
            focusDevicePicker.isEnabled = !it
            focusGotoPosBtn.isEnabled = it
            focusMotorSwitch.isEnabled = it
            focusBeepSwitch.isEnabled = it
            focusDeviceInfoLayout.visibility = if(it)View.VISIBLE else View.GONE
        }
        ASIService.focuserFirmwareVersion.observe(this) {
            // 检查EAF版本
            if (it == null) return@observe
            // Strips the dots so that, for example, "3.18" becomes 318 and "3.2.8" becomes 328. A
            // string that still isn't an integer is ignored.
            var latestFirmwareV0 = it.replace(".", "")
            latestFirmwareV0 = latestFirmwareV0.replace(".", "")
            val reVersion = latestFirmwareV0.toIntOrNull() ?: return@observe
            ThreadUtils.runOnUiThread(Runnable {
                // Firmware below 318 gets the update prompt. Exactly 328 gets a separate tip
                // dialog instead.
                if (reVersion < 318) {
                    showEAFUpdateDialog()

                }
               if (reVersion == 328){
                    val focusUpdateTitle = this.getString(R.string.focus_update_title)
                    val focusUpdateContent = this.getString(R.string.focus_update_content_2)
                    showTipDialog(focusUpdateTitle, focusUpdateContent)
                }


            })
        }
        // 焦距温度显示
        ASIService.focuserTemp.observe(this) {
            if (it == null) return@observe
            ThreadUtils.runOnUiThread(Runnable {
                // -273f means no reading; the "close" branch posts it. N/A is shown with the unit
                // picked by the personal temperature setting.
                if (it == -273f) {
                    if (ASIService.personalSettingTemp.lastPostValue == "F"){
                        focusGotoPosTemp.text = getString(R.string.common_n_a) + " ℉"
                    }else{
                        focusGotoPosTemp.text = getString(R.string.common_n_a) + " ℃"
                    }
                } else {
                    focusGotoPosTemp.text = Utils.formatTemp2Str(it, 1)
                }
            })
        }
        // 电机反向控件
        ASIService.focuserReverse.observe(this) {
            if (it == null) return@observe
            ThreadUtils.runOnUiThread(Runnable {
                focusMotorSwitch.isChecked = it
            })
        }
        // 最大行程
        ASIService.focuserMaxStep.observe(this) {
            if (it == null) return@observe
            ThreadUtils.runOnUiThread(Runnable {
                tvFocusMaxSteps.text = "$it"
            })
        }
        // 反向间隙补偿
        ASIService.focuserBacklash.observe(this) {
            if (it == null) return@observe
            tvFocusBacklash.text = "$it"
        }
        // 提示声音控制
        ASIService.focuserBeep.observe(this){
            if (it == null) return@observe
            focusBeepSwitch.isChecked = it
        }
        // 当前位置
        ASIService.focuserCurrentPos.observe(this) {
            if (it == null) return@observe
            focusCurrentPosVal.text = "$it"
            // The goto button unchecks itself once the reported position equals the typed target.
            if (focusGotoPosBtn.isChecked && tvFocusGotoPos.text.toString() == "$it"){
                focusGotoPosBtn.isChecked = false
            }
        }
        // 细调步长
        ASIService.focuserFineStep.observe(this) {
            if (it == null) return@observe
            var step = it
            // Display is capped at 5000. For example, a fine step of 7000 shows as 5000.
            if (it > 5000) step = 5000
            tvFocusFineStep.text = "$step"
        }
        // 粗调步长
        ASIService.focuserCoarseStep.observe(this) {
            if (it == null) return@observe
            tvFocusCoarseStep.text = "$it"
        }

    }

    private fun initAutoFocusSetting() {
        openAfLayout.setOnClickListener {
            afSettingLayout.visibility = View.VISIBLE
        }
        closeAfSetting.setOnClickListener {
            afSettingLayout.visibility = View.GONE
        }

        ivAfEafStepTip.setOnClickListener {
            showPopTip(ivAfEafStepTip, getString(R.string.focuser_af_step_size_tip))
        }
        afExpTimePicker.setOnClickListener {

            // Each bean's id is the exposure in seconds, so picking "5s" sends af_exp_sec = 5.
            val list = listOf(1, 2, 3, 5, 8, 10, 15, 20).map { i -> DropDownBean(i, "${i}s") }
            val expTimePicker = DropDownPickerView(this@AirActivity, list.toMutableList(), afExpTimePicker)
            expTimePicker.setCallback { _, bean ->
                afExpTimePicker.text = bean.title
                // The tag keeps the selected bean so the current choice can be read back from the
                // view.
                afExpTimePicker.tag = bean
                val params = JsonObject().apply {
                    addProperty("af_exp_sec", bean.id)
                }
                MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
            }
            DialogUtils.getInstance()
                ?.showPickerDialog(
                    "af_exp_time_picker",
                    this@AirActivity,
                    expTimePicker,
                    afExpTimePicker
                )
        }
        afTemperatureRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            // Programmatic check() calls from the settings observer below leave the button
            // unpressed, so they return here instead of echoing the received value back to the
            // device.
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            // These values must match the reverse mapping in the observer, or a sent setting will
            // not reselect its button when it comes back.
            val value = when (checkedId) {
                R.id.af_temperature_2 -> 1
                R.id.af_temperature_5 -> 2
                R.id.af_temperature_8 -> 5
                else -> 1
            }
            val params = JsonObject().apply {
                addProperty("af_temp_span", value)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        afTemperatureSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_temp_change_on", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
            // The interval choices are only shown while their switch is on, the same rule the
            // observer applies.
            afTemperatureRadio.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        afTimeIntervalRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            if (radioButton != null && !radioButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val value = when (checkedId) {
                R.id.af_time_interval_1 -> 0.5F
                R.id.af_time_interval_2 -> 1F
                R.id.af_time_interval_3 -> 2F
                else -> 0.5F
            }
            val params = JsonObject().apply {
                addProperty("af_time_span_hour", value)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        afTimeIntervalSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_time_change_on", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
            afTimeIntervalRadio.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        afChangeFilterWheelSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_wheel_change", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        afBeforeShootSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_before_capture", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        afMedFlipSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            val params = JsonObject().apply {
                addProperty("af_merid_flip", isChecked)
            }
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, params)
        }
        // The observer is bound to this activity's lifecycle. A null bean leaves every control
        // unchanged.
        ASIService.focuserSettingBean.observe(this) { bean ->
            bean ?: return@observe
            bean.af_exp_sec?.let {
                // Fractional seconds are truncated, so 2.7 is shown as "2s".
                val seconds = it.toInt()
                val expTimePicker = DropDownBean(seconds, "${seconds}s")
                afExpTimePicker.text = expTimePicker.title
                afExpTimePicker.tag = expTimePicker
            }
            bean.af_temp_span?.let {
                // Any span other than 1, 2 or 5 leaves no button checked.
                when (it.toInt()) {
                    1 -> afTemperatureRadio.check(R.id.af_temperature_2)
                    2 -> afTemperatureRadio.check(R.id.af_temperature_5)
                    5 -> afTemperatureRadio.check(R.id.af_temperature_8)
                    else -> {
                        afTemperatureRadio.clearCheck()
                    }
                }
            }
            // Setting isChecked here fires the switch listeners, which return early because the
            // switch is not pressed.
            afTemperatureSwitch.isChecked = bean.af_temp_change_on == true
            afTemperatureRadio.visibility =
                if (bean.af_temp_change_on == true) View.VISIBLE else View.GONE
            bean.af_time_span_hour?.let {
                // Exact float comparison works here because 0.5, 1 and 2 are exactly
                // representable. Any other value clears the selection.
                when (it.toFloat()) {
                    0.5F -> afTimeIntervalRadio.check(R.id.af_time_interval_1)
                    1F -> afTimeIntervalRadio.check(R.id.af_time_interval_2)
                    2F -> afTimeIntervalRadio.check(R.id.af_time_interval_3)
                    else -> {
                        afTimeIntervalRadio.clearCheck()
                    }
                }
            }
            afTimeIntervalSwitch.isChecked = bean.af_time_change_on == true
            afTimeIntervalRadio.visibility =
                if (bean.af_time_change_on == true) View.VISIBLE else View.GONE
            afChangeFilterWheelSwitch.isChecked = bean.af_wheel_change == true
            afBeforeShootSwitch.isChecked = bean.af_before_capture == true
            afMedFlipSwitch.isChecked = bean.af_merid_flip == true
            // A missing step size shows as an empty field rather than "null".
            tvAfEafStep.setText("${bean.af_init_step ?: ""}")
            if (bean.is_has_sn == true) {
                focuserSnLayout.visibility = View.VISIBLE
                tvFocuserSn.text = "${bean.sn ?: ""}".uppercase()
            } else {
                focuserSnLayout.visibility = View.GONE
            }
            labTestSwitchAfOne.isChecked = bean.af_only_one == true
        }

    }

    private fun initFocusInfoSetting() {
        focusDeviceInfoLayout.setOnClickListener {
            focusDeviceLayout.visibility = View.VISIBLE
        }
        focusDeviceMoreBackIv.setOnClickListener {
            focusDeviceLayout.visibility = View.GONE
        }
    }

    /**
     * 关闭当前焦点位置计时器
     */
    fun stopCurrentFocusPosTimer() {
        // The flag goes false even when no timer was running.
        currentFocusPosTimer?.cancel()
        currentFocusPosTimerIsWorking = false
    }

    // 启动当前焦点位置计时器
    fun startCurrentFocusPosTimer(interval: Long) {
        // Cancel the previous timer first so only one timer polls the focuser. A cancelled Timer
        // cannot be rescheduled, so a new one is created each time.
        currentFocusPosTimer?.cancel()
        currentFocusPosTimer = Timer()
        // The first poll runs immediately, then every interval milliseconds, on the Timer's own
        // thread rather than the main thread. Timer.schedule throws if interval is not positive.
        currentFocusPosTimer?.schedule(object : TimerTask() {
            override fun run() {
                mBinder?.getFocuserState()
            }
        }, 0, interval)
        currentFocusPosTimerIsWorking = true
    }

    fun refreshFocuser() {
        mBinder?.getConnectedFocuser()
        mBinder?.getFocuserState()
    }

    fun getFocuserParams(){
        MainCameraManager.getInstance()
            .getFocuserSetting(mBinder, false)
    }

    //------------------CAA-----------------------------------
    fun initCaaSettingView() {
        caaPicker.setOnClickListener { it ->
            if (caaList.isEmpty()) {
                return@setOnClickListener
            }
            val dropList = ArrayList<DropDownBean>()
            caaList.forEach { dropList.add(DropDownBean(it.id, it.name)) }
            val pickerMenu = DropDownPickerView(this@AirActivity, dropList, caaPicker)
            pickerMenu.setCallback { _, value ->
                caaPicker.text = value.title
                caaPicker.tag = value
            }
            DialogUtils.getInstance()?.showPickerDialog("caa_device_picker", this@AirActivity, pickerMenu, caaPicker)
        }
        caaSwitch.setOnClickListener {
            // The switch mirrors the connection state (the isCaaConnected observer sets it), so
            // checked here means connected and a click asks to close.
            if (caaSwitch.isChecked()) {
                caaSettingProgress.visibility = View.VISIBLE
                mBinder?.closeCaa(CaaSettingCallBack(this))

            } else {
                // Opening needs a real device. With nothing picked or "None" picked, the click
                // does nothing and no spinner is shown.
                val selectedDevice = caaPicker.tag as DropDownBean?
                if (selectedDevice != null && selectedDevice.title != "None") {
                    caaSettingProgress.visibility = View.VISIBLE
                    selectedDevice.let { controller ->
                        mBinder?.openCaa(
                            controller.id,
                            CaaSettingGuiderCallBack(this@AirActivity)
                        )
                    }
                }

            }
        }

        guideCalRotatorSwitch.setOnClickListener {
            // Guider settings are locked while guiding. The guideWorking observer also disables
            // these switches.
            if (ASIService.guideWorking.lastPostValue == true) {
                return@setOnClickListener
            }
            // The switch is not flipped here. It keeps its old state, so the requested value is
            // the inverse.
            val newValue = !guideCalRotatorSwitch.isChecked()
            mBinder?.setGuiderSetting("auto_rotate_calibration", newValue)
        }
        caaFlipCalSwitch.setOnClickListener {
            if (ASIService.guideWorking.lastPostValue == true) {
                return@setOnClickListener
            }
            val newValue = !caaFlipCalSwitch.isChecked()
            mBinder?.setGuiderSetting("rotator_is_reversed", newValue)
            ToastUtil.showToast(getString(R.string.toast_guide_cal_rotate_with_caa_reverse))
        }

        ccpView.setOnAngleChangeListener { angle, isActive ->
            angle?.let {
                // Values from 359.95 up would print as "360.0" with one decimal (e.g. 359.96 shows
                // "360.0"), so they wrap to 0.
                val angleValue = angle.toFloat().let { currentAngle -> if (currentAngle >= 359.95) 0f else currentAngle }
                tvCaaFovAngle.text = String.format("%.1f", angleValue)
            }
            isActive?.let { active ->
                btnCaaMove.isEnabled = !active
            }
        }
        tvCaaFovAngle.setOnClickListener {

            val popup = KeypadDoubleTextUnitViewPopupView(
                this@AirActivity,
                tvCaaFovAngle,
                getString(R.string.caa_rotate_to),
                0.0,
                359.9,
                1
            )
            popup.setCallback(CaaThumbAngleKeypadCallback(this@AirActivity))
            DialogUtils.getInstance()?.showCustomDialog("tvCaaFovAngle", this@AirActivity, popup)
        }
        btnCaaMove.setOnClickListener {
            if (!btnCaaMove.isEnabled) {
                return@setOnClickListener
            }
            // The checked state is read after the click. Checked means start moving to the thumb
            // angle.
            if (btnCaaMove.isChecked) {
                val angle = ccpView.thumbAngle

                mBinder?.startCaaMove(CaaRotationResultCallBack(this), angle.toDouble())
            } else {
                mBinder?.stopCaaMove()
            }
        }
        rgCaaDegree.setOnCheckedChangeListener { group, checkedId ->
            val btRb = group.findViewById<RadioButton>(checkedId)
            // Only user presses send a command. Calls to check() from the observer or from the
            // revert below also fire this listener, but no button is pressed then, so they return
            // here.
            if (null != btRb && !btRb.isPressed) {
                return@setOnCheckedChangeListener
            }
            // The range cannot change during a move. The group reverts to the last known limit,
            // where true means 180.
            if (btnCaaMove.isChecked) {
                ToastUtil.showToast(getString(R.string.toast_caa_rotation_range_change_error))
                if (ASIService.caaSettingDegreeLimit.lastPostValue == true) {
                    rgCaaDegree.check(R.id.radio_caa_degree_180)
                } else {
                    rgCaaDegree.check(R.id.radio_caa_degree_360)
                }
                return@setOnCheckedChangeListener
            }
            // Any other id, such as -1 after clearCheck, sends nothing.
            if (checkedId == R.id.radio_caa_degree_360) {  //360
                val json = JsonObject()
                json.addProperty("caa_angle_limit", false)
                mBinder?.sendMainCmdObj(CaaDegreeLimitOffCallBack(), "set_caa_setting", json)
            } else if (checkedId == R.id.radio_caa_degree_180) { //180
                val json = JsonObject()
                json.addProperty("caa_angle_limit", true)
                mBinder?.sendMainCmdObj(CaaDegreeLimitOnCallBack(), "set_caa_setting", json)
            }
        }

        ivCaaMosaicTip.setOnClickListener{
            showPopTip(ivCaaMosaicTip, getString(R.string.caa_align_mosaic_panes_tip))
        }
        caaMosaicSwitch.setOnClickListener {
            val newValue = !caaMosaicSwitch.isChecked()
            val json = JsonObject()
            json.addProperty("auto_align_mosaic", newValue)
            mBinder?.sendMainCmdObj(CaaMosaicCallBack(newValue), "set_caa_setting", json)
        }
        ivCaaBeepTip.setOnClickListener{
            showPopTip(ivCaaBeepTip, getString(R.string.caa_beep_help))
        }
        caaBeepSwitch.setOnClickListener {
            val newValue = !caaBeepSwitch.isChecked()
            mBinder?.sendMainCmd(CaaBeepCallBack(newValue), "set_caa_value", "beep", newValue)
        }
        caaDeviceInfoLayout.setOnClickListener {
            // The details panel opens only while a CAA is connected.
            if (ASIService.isCaaConnected.lastPostValue == true) {
                caaDeviceLayout.visibility = View.VISIBLE
            }
        }
        caaDeviceMoreBackIv.setOnClickListener {
            caaDeviceLayout.visibility = View.GONE
        }
        tvCaaSn.setOnLongClickListener{
            // Null text copies as an empty string.
            Utils.copy2Clipboard(this@AirActivity, tvCaaSn.text?.toString() ?: "")
            ToastUtil.showToast(R.string.toast_copy_sn)
            return@setOnLongClickListener true
        }
        ASIService.lastSolveAngle.observe(this) {
            if (null == it) {
                return@observe
            }

            val solveAngle = it.current_angle ?: 0.0
            val updateTimestamp = it.update_timestamp ?: 0L
            // A missing or zero timestamp means the angle has never been solved.
            if (updateTimestamp == 0L) {
                tvCaaAngleDesc.text = getString(R.string.caa_unsolved_guide)
            } else {
                tvCaaAngleDesc.text = getString(
                    R.string.caa_solved_guide,
                    SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(updateTimestamp * 1000))
                )
            }
            val fixedAngle = if (solveAngle >= 359.95) 0.0 else solveAngle
            ccpView.setCameraAngle(fixedAngle.toFloat())
            // The thumb follows the solved angle only while no target angle is shown yet, so a
            // target the user picked is not overwritten.
            if(tvCaaFovAngle.text.isNullOrBlank()){
                ccpView.setThumbAngle(fixedAngle.toFloat())
            }
        }

        ASIService.caaAirLiveData.observe(this) { devices ->
            if (null == devices) {
                return@observe
            }
            // The list is rebuilt, not appended to, so the picker holds no stale or duplicate
            // devices.
            caaList.clear()
            devices.forEach { caaList.add(it) }
        }
        ASIService.caaConnectState.observe(this) { connectState ->
            if (null == connectState) {
                return@observe
            }
            val state = connectState.state
            if(connectState.state == "close"){
                caaPicker.text = DropDownBean.NONE_BEAN.title
                caaPicker.tag = DropDownBean.NONE_BEAN
            } else {
                // The connected device is looked up by id in the latest device list. If the id is
                // not in the list, the picker shows NONE_BEAN, and if several entries match, the
                // last one wins.
                var caaBeanTmp: DropDownBean = DropDownBean.NONE_BEAN
                ASIService.caaAirLiveData.lastPostValue?.forEach { caaTmp ->
                    if(caaTmp.id == connectState.id){
                        caaBeanTmp = DropDownBean(caaTmp.id, caaTmp.name)
                    }
                }
                caaPicker.text = caaBeanTmp.title
                caaPicker.tag = caaBeanTmp
            }

            // Only these three states change the connected flag and the move controls. Any other
            // state updates just the picker.
            when (state) {
                "idle" -> {
                    ASIService.isCaaConnected.postValue(true)
                    btnCaaMove.isChecked = false
                    tvCaaFovAngle.setEnabled(true)
                    ccpView.setThumbEnable(true)
                }

                "moving" -> {
                    ASIService.isCaaConnected.postValue(true)
                    btnCaaMove.isChecked = true
                    tvCaaFovAngle.setEnabled(false)
                    ccpView.setThumbEnable(false)
                }

                "close" -> {
                    ASIService.isCaaConnected.postValue(false)
                    btnCaaMove.isChecked = false
                    tvCaaFovAngle.setEnabled(false)
                    ccpView.setThumbEnable(false)
                }
            }
        }
        ASIService.isCaaConnected.observe(this) { isConnected ->
            if (null == isConnected) {
                return@observe
            }
            changeTopCaaIcon(isConnected)
            caaSwitch.setChecked(isConnected)
            // The device cannot be changed while connected, and the CAA settings work only while
            // connected.
            caaPicker.isEnabled = !isConnected
            rgCaaDegree.isEnabled = isConnected
            caaMosaicSwitch.isEnabled = isConnected
            caaBeepSwitch.isEnabled = isConnected
            caaSettingLl.visibility = if (isConnected) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }
        ASIService.caaSettingBean.observe(this) {
            if (null == it) {
                return@observe
            }
            tvCaaMode.text = it.model ?: ""
            // A null serial number shows as empty.
            tvCaaSn.text = it.serial_number.orEmpty().uppercase()
            tvCaaFirmware.text = it.firmware_version ?: ""

        }
        ASIService.caaSettingBeep.observe(this) {
            if (null == it) {
                return@observe
            }
            caaBeepSwitch.setChecked(it)
        }
        ASIService.caaSettingMosaic.observe(this) {
            if (null == it) {
                return@observe
            }
            caaMosaicSwitch.setChecked(it)
        }
        ASIService.caaSettingDegreeLimit.observe(this) {
            if (null == it) {
                // An unknown limit leaves neither range option selected.
                rgCaaDegree.clearCheck()
                return@observe
            }
            if (it) {
                rgCaaDegree.check(R.id.radio_caa_degree_180)

            } else {
                rgCaaDegree.check(R.id.radio_caa_degree_360)

            }
        }
        ASIService.guideWorking.observeKt { isGuideWorking ->
            if (null == isGuideWorking) {
                return@observeKt
            }
            guideCalRotatorSwitch.isEnabled = !isGuideWorking
            caaFlipCalSwitch.isEnabled = !isGuideWorking
            tvCaaGuideCalibrationTip.text = if (isGuideWorking){
                getString(R.string.guide_cal_rotate_with_caa_during_guiding_tip)
            } else {
                getString(R.string.guide_cal_rotate_with_caa_tip)
            }
        }


    }

    //------------------CAA-----------------------------------

    fun showGuiderCalRotatorTip() {
        // Close any earlier tip first so repeated calls never stack dialogs.
        tipDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        tipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_no_remind)
            .style(R.style.CustomDialog)
            .widthDimenRes(R.dimen.b_dp_360)
            .addViewOnclick(R.id.dialog_negative_btn) { tipDialog?.dismiss() }
            .build()
        // customView is read from the builder after build() so the text set here lands in the
        // dialog just built.
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.alert_caa_connected_guide_set_title)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.alert_caa_connected_guide_set_content)
        customView.findViewById<TextView>(R.id.dialog_negative_btn).text =
            getString(R.string.common_ok)
        // Hides the OK row, leaving the negative button as the only way to close, since touching
        // outside is disabled.
        customView.findViewById<LinearLayout>(R.id.ll_ok).visibility = View.GONE
        // The preference is stored inverted: ticking "no remind again" saves false.
        customView.findViewById<CheckBox>(R.id.cb_no_remind_again).setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper.setGuiderCalRotatorTip(!isChecked)
        }
        tipDialog?.show()
    }

    private fun initStorageSettingView() {
        emmcLayout.setOnClickListener {
            val type = StorageConfigBean.STORAGE_EMMC
            setImageSavePath(type)
        }
        sdcardLayout.setOnClickListener {
            val type = StorageConfigBean.STORAGE_SD_CARD
            setImageSavePath(type)
        }
        udiskLayout.setOnClickListener {
            val type = StorageConfigBean.STORAGE_U_DISK
            setImageSavePath(type)
        }
        formatStorageBtn.setOnClickListener {
            // Empty string when no storage config has been posted yet.
            val type = ASIService.storageConfig.lastPostValue?.cur_storage ?: ""
            formatDiskByType(type)
        }
        ivSdEject.setOnClickListener {
            val type = StorageConfigBean.STORAGE_SD_CARD
            showEjectDiskAskDialog(type)
        }

        ivUsbEject.setOnClickListener {
            val type = StorageConfigBean.STORAGE_U_DISK
            showEjectDiskAskDialog(type)
        }
        imageManagementItem.setOnClickListener { startActivity(Intent(this, ImageManagementActivity::class.java).putExtra("action_tag","edit")) }
        ivStackDso.setOnClickListener {
            // Only an explicit false blocks stacking. A null value, not yet reported, still opens
            // the screen.
            if (ASIService.is_pi4.lastPostValue == false) return@setOnClickListener
            startActivity(Intent(this, StackDSOActivity::class.java))
        }
        ivStackSolarSurface.setOnClickListener {
            if (ASIService.is_pi4.lastPostValue == false) return@setOnClickListener
            val intent = Intent(this, StackVideoActivity::class.java)
            intent.putExtra("mode", "sun")
            startActivity(intent)
        }
        ivStackLunarSurface.setOnClickListener {
            if (ASIService.is_pi4.lastPostValue == false) return@setOnClickListener
            val intent = Intent(this, StackVideoActivity::class.java)
            intent.putExtra("mode", "moon")
            startActivity(intent)
        }
        ivStackPlanetCog.setOnClickListener {
            if (ASIService.is_pi4.lastPostValue == false) return@setOnClickListener
            val intent = Intent(this, StackVideoActivity::class.java)
            intent.putExtra("mode", "planet")
            startActivity(intent)
        }
        runLogViewerItem.setOnClickListener { startActivity(Intent(this, LogListActivity::class.java)) }

        ASIService.sdcardFreeSize.observe(this, Observer { result: Long? ->
            result?.let {
                // Empty string when no config is known. It matches no type, so both icons stay as
                // they were.
                val type = ASIService.storageConfig.lastPostValue?.cur_storage ?: ""

                // Low free space switches the top storage icon to its "full" variant
                if (result <= 1536) {
                    // Only ivTopStorage switches to the "full" drawable. sdcardSettingCheckbox
                    // gets the same normal icon in both branches.
                    if (type == StorageConfigBean.STORAGE_EMMC) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_emmc_full_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_emmc_btn_selector)
                    } else if (type == StorageConfigBean.STORAGE_SD_CARD) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_sd_full_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_sd_btn_selector)
                    }else if (type == StorageConfigBean.STORAGE_U_DISK) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_udisk_full_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_udisk_btn_selector)
                    }
                } else {
                    if (type == StorageConfigBean.STORAGE_EMMC) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_emmc_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_emmc_btn_selector)
                    } else if (type == StorageConfigBean.STORAGE_SD_CARD) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_sd_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_sd_btn_selector)
                    }else if (type == StorageConfigBean.STORAGE_U_DISK) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_udisk_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_udisk_btn_selector)
                    }
                }
            }
        })
        ASIService.storageConfig.observe(this, Observer { result: StorageConfigBean? ->
            result?.let {
                // A config without both cur_storage and storage_volume is ignored, leaving the
                // previous layout untouched.
                if (result.cur_storage == null) return@Observer
                if (result.storage_volume == null) return@Observer

                // Hidden on every update before the per-type loads, so visibility is decided
                // afresh from this result.
                emmcLayout.visibility = View.GONE
                sdcardLayout.visibility = View.GONE
                udiskLayout.visibility = View.GONE

                loadStorageVolume(StorageConfigBean.STORAGE_EMMC, result.storage_volume, tvEmmcTip, emmcProgress, emmcLayout)
                loadStorageVolume(StorageConfigBean.STORAGE_SD_CARD, result.storage_volume, tvSdTip, sdProgress, sdcardLayout)
                loadStorageVolume(StorageConfigBean.STORAGE_U_DISK, result.storage_volume, tvUsbTip, usbProgress, udiskLayout)
                // Set after the loads so it overrides whatever they left on the SD eject icon.
                ivSdEject.visibility = if (isAirPlus()) View.VISIBLE else View.GONE

                result.cur_storage?.let {
                    if (it == StorageConfigBean.STORAGE_EMMC) {
                        emmcLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_2))
                        sdcardLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                        udiskLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                    } else if (it == StorageConfigBean.STORAGE_SD_CARD) {
                        emmcLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                        sdcardLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_2))
                        udiskLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                    } else if (it == StorageConfigBean.STORAGE_U_DISK) {
                        emmcLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                        sdcardLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                        udiskLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_2))
                    }
                }

                // STORAGE_PATH is global state read elsewhere. SD maps to a different mount on Air
                // Plus. EMMC and non-Plus SD share "/boot/Image/". An unknown type keeps the
                // previous path.
                if (result.cur_storage == StorageConfigBean.STORAGE_SD_CARD) {
                    if (isAirPlus()){
                        Constants.STORAGE_PATH = "/mnt/sd/ASIAIR/"
                    }else {
                        Constants.STORAGE_PATH = "/boot/Image/"
                    }
                } else if (result.cur_storage == StorageConfigBean.STORAGE_U_DISK) {
                    Constants.STORAGE_PATH = "/mnt/udisk/ASIAIR/"
                } else if (result.cur_storage == StorageConfigBean.STORAGE_EMMC) {
                    Constants.STORAGE_PATH = "/boot/Image/"
                }
                Log.d("DHY__", "存储路径改变 ==== ${Constants.STORAGE_PATH}    || ${result.cur_storage}")
                // Re-query disk volume now that the active storage may have changed.
                getCurrentStorageSpace()
            }
        })
    }

    /**
     * Sends nothing and returns null while mBinder is unbound.
     */
    private fun getCurrentStorageSpace() = mBinder?.sendMainCmd(StorageSpaceCallback(), "get_disk_volume")

    fun getImageSavePath(needTip: Boolean = false, deviceChangeJson: String = "") = mBinder?.sendMainCmd(ImageSavePathCallback(needTip, deviceChangeJson, this), "get_image_save_path")

    private fun setImageSavePath(type: String) {
        // Switching storage is refused while an AVI recording is in progress.
        if (ASIService.videoAviRecording.lastPostValue == true) {
            ToastUtil.showToast(R.string.toast_files_storage_switch_error_recording)
            return
        }
        // On success the save path is re-read so observers pick up the new storage. Errors and a
        // closed connection are ignored.
        mBinder?.sendMainCmdStr(object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                getImageSavePath()
            }

            override fun onError(cmd: String, json: String) {}

            override fun onClosed() {}
        }, "set_image_save_path", type)
    }

    fun startRefreshDiskFreeSize() {
        // Dispose any earlier timer so repeated calls never leave two polls running.
        storageObserver?.dispose()
        // Fires once at once and then every 60 seconds. The ON_DESTROY binding ends it with the
        // activity even if stopRefreshDiskFreeSize is never called. Errors are swallowed, so a
        // failed tick ends polling silently.
        storageObserver = Observable.interval(0, 60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({ getImageSavePath() }, {})
    }

    /**
     * The field is not cleared. A later startRefreshDiskFreeSize disposes it again without effect.
     */
    fun stopRefreshDiskFreeSize() {
        storageObserver?.dispose()
    }

    private fun initAirSettingView() {
        ivChangeDevice.setOnClickListener {
            this.changeAirDeviceDialog(false)
        }
        wifiSettingTitle.setOnLongClickListener {
            //长按显示设备名称
            wifiSettingTitle.text = getAirName()
            true
        }
        tvSerial.setOnLongClickListener {
            // Nothing is copied until a guid has been posted.
            val sn = ASIService.guid.lastPostValue
            if (sn != null) {
                Utils.copy2Clipboard(this, sn)
                ToastUtil.showToast(R.string.tip_copy_success)
            }
            true
        }
        slideRestart.setSlideToggleListener(object : SlideToggleView.SlideToggleListener {
            override fun onSlideOpen(toggleView: SlideToggleView) {
                VibrateUtils.vibrate(100)
                // Cleared before the command so the expected disconnect is not treated as a lost
                // connection.
                this@AirActivity.needReConnect = false
                mBinder?.restartAir()
                this@AirActivity.showPoweroffTimerDialog(true)
            }

            override fun onBlockPositionChanged(
                toggleView: SlideToggleView,
                leftBlockEdge: Int,
                rightBlockEdge: Int,
                slideOffset: Int
            ) {
            }
        })
        slideShutdown.setSlideToggleListener(object : SlideToggleView.SlideToggleListener {
            override fun onSlideOpen(toggleView: SlideToggleView) {
                VibrateUtils.vibrate(100)
                this@AirActivity.needReConnect = false
                mBinder?.shutdownAir()
                this@AirActivity.showPoweroffTimerDialog(false)
            }

            override fun onBlockPositionChanged(
                toggleView: SlideToggleView,
                leftBlockEdge: Int,
                rightBlockEdge: Int,
                slideOffset: Int
            ) {
            }
        })
        imgAlertOverload.setOnClickListener {
            ToastUtil.showToast(R.string.asiair_warning_current_overload_tip)
        }
        imgAlertCpuTempHot.setOnClickListener {
            ToastUtil.showToast(R.string.asiair_warning_over_temp_tip)
        }
        imgAlertLowVoltage.setOnClickListener {
            ToastUtil.showToast(R.string.asiair_warning_undervoltage_tip)
        }
        imgAlert5VPower.setOnClickListener {
            ToastUtil.showToast(R.string.asiair_warning_connect_to_5v)
        }
        initWiFiSettingView()
        initWifiBridgeView()
        initEth0SettingView()
        initPersionalSettingView()
        initDeviceLockSettingView()
        initDcOutput()

        ASIService.currentSsid.observe(this, Observer {
            // Null values are skipped, so the views keep their last text.
            if (it == null) return@Observer
            LogUtil.d(TAG, "------>$it")
            wifiNameTv.text = it
            tvWifiNetworkStatus.text = it
            tvWifiNetworkStatusInPanel.text = it
        })

        ASIService.currentSsidPwd.observe(this, Observer {
            if (it == null) return@Observer
            wifiPwdTv.text = it
        })

        ASIService.netSpeedDown.observe(this, Observer {
            if (it == null) return@Observer
            tvWifiCurrentNetSpeed.text = Utils.tranNetSpeed2Str(it)
        })

        ASIService.serviceConnectStateLiveData.observe(this, Observer { newState ->
            if (newState == null) return@Observer
            // Only reacts while reconnecting is wanted; restart and shutdown clear the flag first,
            // so the drop they cause does not open the auto-reconnect dialog.
            if (!needReConnect) return@Observer

            LogUtil.d(TAG, "-----> serviceConnectStateLiveData: $newState")
            // eth0Flag 2 also closes the wired Ethernet panel, while 1 only hides the progress
            // bar; both reset to 0 so this happens once per change.
            if (newState && eth0Flag == 2) {
                wifiSettingProgress.visibility = View.INVISIBLE
                mainWiredEthernetConnectedLayoutBackIv.performClick()
                eth0Flag = 0
            }
            if (newState && eth0Flag == 1) {
                wifiSettingProgress.visibility = View.INVISIBLE
                eth0Flag = 0
            }

            // Repeated states stop here, but the eth0Flag handling above still runs on every true.
            if (serviceConnectState == newState) return@Observer
            serviceConnectState = newState

            val dialog = this.changeAirDeviceDialog
            if (dialog != null && dialog.isShowing) {
                Utils.getWIFISSID()
                if (changeAirDeviceDialogTextView != null) {
                    //获取当前连接的WiFi信息后更新
                    changeAirDeviceDialogTextView!!.text =
                        ASIService.currentConnectedWifi.lastPostValue ?: ""
                }
                // Copies the map values into a new list, so the swap never reorders the map
                // itself.
                val deviceList = ArrayList<AirDevice>(
                    ASIService.airDeviceMap.lastPostValue?.values ?: ArrayList()
                )
                // Finds the current device by guid; if several match, the last one wins.
                var index = -1
                for (i in deviceList.indices) {
                    if (ASIService.guid.lastPostValue == deviceList[i].guid) {
                        index = i
                    }
                }
                // Swaps the current device to the front, e.g. [A, B, C] with C current becomes [C,
                // B, A]; if it is already first the swap changes nothing.
                if (index > -1) {
                    val firstDevice = deviceList[0]
                    deviceList[0] = deviceList[index]
                    deviceList[index] = firstDevice
                }
                airDeviceAdapter?.refreshData(deviceList)
                airDeviceAdapter?.notifyDataSetChanged()
            }

            if (newState) {
                getAirInfo()
                this.dismissAutoReconnectDialog()
                /**连接成功后根据状态关闭切换设备弹窗*/
                if (changeDeviceDialogState) {
                    val dialog = this.changeAirDeviceDialog
                    if (dialog != null && dialog.isShowing){
                        dialog.dismiss()
                    }
                }
                this.showReconnectSuccessDialog()
            } else {
                showAutoReconnectDialog(getString(R.string.prompt_auto_reconnect))
            }
        })
    }

    private fun initWiFiSettingView() {
        with(this) {
            llWifiState.setOnClickListener {
                rlWifiNetwork.performClick()
            }

            rlWifiNetwork.setOnClickListener {
                mainNetworkLayout.visibility = View.VISIBLE
            }
            mainNetworkLayoutBackIv.setOnClickListener {
                mainNetworkLayout.visibility = View.GONE
            }

            ivWifiFrequencyTip.setOnClickListener {
                showPopTip(ivWifiFrequencyTip, getString(R.string.asiair_wifi_band_tip))
            }
            radioGroupChangeWifi.setOnCheckedChangeListener { group, checkedId ->
                val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
                // Only user taps pass this check; programmatic isChecked changes leave the button
                // unpressed, so the resets below do not re-enter this handler. A null button (no
                // checked id) also counts as a user change.
                val isChangedByMySelf = checkedRadioButton == null ||
                        checkedRadioButton.isPressed
                if (!isChangedByMySelf) return@setOnCheckedChangeListener
                when (checkedId) {
                    R.id.radio_btn_2_4_G -> {
                        if (is5g) {
                            // Without a binder the band cannot be switched, so the selection and
                            // icon go back to 5G.
                            if (mBinder == null) {
                                radioBtn24G.isChecked = false
                                radioBtn5G.isChecked = true
                                ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_5)
                                return@setOnCheckedChangeListener
                            }
                            showWifiChangeDialog(
                                title = getString(R.string.sure_to_switch_24G),
                                content = getString(R.string.prompt_sure_change_channel_to_2_4_G)
                            )
                        }

                    }
                    R.id.radio_btn_5_G -> {
                        if (!is5g) {
                            // Without a binder the selection and icon go back to 2.4G.
                            if (mBinder == null) {
                                radioBtn24G.isChecked = true
                                radioBtn5G.isChecked = false
                                ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_2_4)
                                return@setOnCheckedChangeListener
                            }
                            // If this phone cannot use 5G, the selection reverts to 2.4G and only
                            // a tip is shown.
                            if (!MacAddressUtils.is5GSupported(this)) {
                                radioBtn24G.isChecked = true
                                radioBtn5G.isChecked = false
                                ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_2_4)
                                showTipDialog(
                                    getString(R.string.support_5g_title),
                                    getString(R.string.support_5g_content)
                                )
                            } else {
                                // A null last value counts as false; it only decides which prompt
                                // text the dialog shows.
                                var is5G = ASIService.support5GStation.lastPostValue ?: false
                                val title = getString(R.string.sure_to_switch_5G)
                                val content = if (is5G) {
                                    getString(R.string.prompt_sure_change_channel_to_2_4_G)
                                } else {
                                    getString(R.string.prompt_sure_change_channel_to_5G)
                                }
                                showWifiChangeDialog(title, content)
                            }
                        }
                    }
                }
            }
            changeWifiBtn.setOnClickListener {
                this@AirActivity.changeWifiBtn.visibility = View.GONE
                changeWifiCancelBtn.visibility = View.VISIBLE
                changeWifiDoneBtn.visibility = View.VISIBLE
                wifiNameEdt.visibility = View.VISIBLE
                wifiPwdEdt.visibility = View.VISIBLE

                val wifiName = ASIService.currentSsid.lastPostValue ?: ""
                val wifiSsid = ASIService.currentSsidPwd.lastPostValue ?: ""
                wifiNameEdt.setText(wifiName)
                wifiPwdEdt.setText(wifiSsid)
            }
            changeWifiCancelBtn.setOnClickListener {
                this@AirActivity.changeWifiBtn.visibility = View.VISIBLE
                changeWifiCancelBtn.visibility = View.GONE
                changeWifiDoneBtn.visibility = View.GONE
                wifiNameEdt.visibility = View.GONE
                wifiPwdEdt.visibility = View.GONE
                KeyboardUtils.hideSoftInput(this)
            }
            changeWifiDoneBtn.setOnClickListener {
                val oldWifiName = ASIService.currentSsid.lastPostValue ?: ""
                val oldWifiSsid = ASIService.currentSsidPwd.lastPostValue ?: ""
                // Both inputs are trimmed, so spaces at either end never reach the device.
                var wifiName = wifiNameEdt.text.toString().trim()
                val wifiPwd = wifiPwdEdt.text.toString().trim()
                if (TextUtils.isEmpty(wifiName)) {
                    ToastUtil.showToast(getString(R.string.new_wifi_name_is_valid_range))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(wifiPwd)) {
                    ToastUtil.showToast(getString(R.string.please_enter_password))
                    return@setOnClickListener
                }
                // The password must be 8 to 32 characters after trimming, both ends inclusive.
                if (wifiPwd.length < 8 || wifiPwd.length > 32) {
                    ToastUtil.showToast(
                        getString(
                            R.string.toast_common_input_length_limit_with_key,
                            getString(R.string.common_password), "8", "32"
                        )
                    )
                    return@setOnClickListener
                }
                // If neither name nor password changed, edit mode just closes and no command is
                // sent.
                if (wifiName == oldWifiName && wifiPwd == oldWifiSsid) {
                    changeWifiCancelBtn.performClick()
                    return@setOnClickListener
                }
                // The name is shortened only after the unchanged check, with the same limiter the
                // text watcher applies.
                wifiName = Utils.getLimitInput(wifiName)
                // Closing edit mode first hides the fields and keyboard before the request goes
                // out.
                changeWifiCancelBtn.performClick()
                // With a null binder the safe call skips its arguments too, so no callback, 15 s
                // timer or connecting flag is created. The callback receives the new name and
                // password.
                mBinder?.sendGuiderCmd(WifiSettingCallBack(this, wifiName, wifiPwd), "pi_set_ap", wifiName, wifiPwd)
                KeyboardUtils.hideSoftInput(this)
            }

            wifiNameEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // This warns when the text is already over 20 by Utils.getStringNumber, before
                    // the edit is applied.
                    if (Utils.getStringNumber(wifiNameEdt.text.toString()) > 20) {
                        ToastUtil.showToast(getString(R.string.new_wifi_name_is_valid_range))
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val string = s.toString()
                    if (Utils.getStringNumber(string) > 20) {
                        // Replacing the text re-runs this watcher with the shortened value; the
                        // cursor then moves to the end, and a failure there is only logged.
                        wifiNameEdt.setText(Utils.getLimitInput(string))
                        wifiNameEdt.requestFocus()
                        try {
                            wifiNameEdt.setSelection(wifiNameEdt.text?.length ?: 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            //设备温度异常监听
            ASIService.isOverTemp.observe(this@AirActivity, Observer {
                // Null values are ignored, leaving the alert as it was.
                it?.let { overTemp ->
                    //内部温度是否异常
                    if (overTemp) { //是
                        imgAlertCpuTempHot.visibility = View.VISIBLE
                        tvCpuTempInPanel.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                    } else {
                        imgAlertCpuTempHot.visibility = View.GONE
                        tvCpuTempInPanel.setTextColor(ColorUtils.getColor(R.color.color_text_setting_item_name))
                    }
                }
            })
            //电压异常监听
            ASIService.isUnderVolt.observe(this@AirActivity, Observer {
                it?.let { underVolt ->
                    //电压是否过低
                    if (underVolt) { //是
                        imgAlertLowVoltage.visibility = View.VISIBLE
                        tvInputVInPanel.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                    } else {
                        imgAlertLowVoltage.visibility = View.GONE
                        tvInputVInPanel.setTextColor(ColorUtils.getColor(R.color.color_text_setting_item_name))
                    }
                }
            })
            //电流异常监听
            ASIService.isOverCurrent.observe(this@AirActivity, Observer {
                it?.let { it1 ->
                    //电流是否过高
                    if (it1) { //是
                        imgAlertOverload.visibility = View.VISIBLE
                        tvInputAInPanel.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                    } else {
                        imgAlertOverload.visibility = View.GONE
                        tvInputAInPanel.setTextColor(ColorUtils.getColor(R.color.color_text_setting_item_name))
                    }
                }
            })
            //当前电源监听
            ASIService.isOnly5V.observe(this@AirActivity, Observer {
                it?.let { isOnly5v ->
                    //是否只有5V供电
                    if (isOnly5v) { //是
                        imgAlert5VPower.visibility = View.VISIBLE
                        mBinder?.getMainCameraState()
                        mBinder?.refreshGuiderAndMount(true, false)
                        // The tag must match the one closed below, so leaving 5V-only mode
                        // dismisses this same dialog.
                        DialogUtils.getInstance()?.showSingleBtnDialog(
                            "alert_power_changed_title",
                            this@AirActivity,
                            getString(R.string.alert_power_changed_title),
                            getString(R.string.alert_power_changed_content)
                        )
                    } else {
                        imgAlert5VPower.visibility = View.GONE
                        DialogUtils.getInstance()?.closeDialogByTag("alert_power_changed_title")
                    }
                }
            })
        }
    }

    /**
     * 初始化主页面中WiFi桥接功能的View
     */
    private fun initWifiBridgeView() {
        ivWifiBridgeTip.setOnClickListener {
            showPopTip(ivWifiBridgeTip,getString(R.string.asiair_wifi_sta_tip))
        }
        llStaState.setOnClickListener {
            rlWifiBridgeMode.performClick()
        }
        rlWifiBridgeMode.setOnClickListener {
            // A missing state is treated as off.
            val server = ASIService.stationState.lastPostValue?.server ?: false
            switchWifiBridgeOnOff.isChecked = server
            if (server){
                //在打开wifi桥接时才请求一次
                StationManager.getInstance().startAirWifiList(mBinder)
            }
            mainWifiBridgeLayout.visibility = View.VISIBLE
        }
        // Leaving the panel stops the list polling that opening it started.
        mainWifiBridgeLayoutBackIv.setOnClickListener {
            mainWifiBridgeLayout.visibility = View.GONE
            StationManager.getInstance().stopAirWifiList()
        }
        ivWifiBridgeDetailInfo.setOnClickListener {
            mainWifiBridgeConnectedLayout.visibility = View.VISIBLE
            StationManager.getInstance().startRefreshStationState(mBinder)
        }
        // Stops the state refresh started when the detail panel opened.
        mainWifiBridgeConnectedLayoutBackIv.setOnClickListener {
            mainWifiBridgeConnectedLayout.visibility = View.GONE
            StationManager.getInstance().stopRefreshStationState()
        }
        wifiBridgeDetailInfoIp.setOnClickListener {
            // Copies the text currently shown, which is the IP from the last posted state.
            Utils.copy2Clipboard(this@AirActivity, wifiBridgeDetailInfoIp.text.toString())
            ToastUtil.showToast(R.string.toast_asiair_wired_ethernet_ip_copied)
        }
        ASIService.stationState.observe(this@AirActivity, Observer {
            if (it == null) return@Observer
            if (it.server) {
                // Every state update with the station on asks again for saved networks and runs a
                // new scan.
                StationManager.getInstance().getSetupSavedNetwork(mBinder)
                StationManager.getInstance().scanStationNetwork(mBinder)
                rlWifiBridgeOff.visibility = View.GONE
                rlWifiBridgeOn.visibility = View.VISIBLE
                lvWifiBridgeAllNetList.visibility = View.VISIBLE
                // The early return skips the frequency rows below, so they keep whatever
                // visibility they had before.
                if (TextUtils.isEmpty(it.ssid)) {
                    tvWifiBridgeStatus.setText(R.string.state_not_connected)
                    tvStaNameInPanel.setText(R.string.state_not_connected)
                    rlWifiConnectedStatus.visibility = View.GONE
                    return@Observer
                } else {
                    tvWifiBridgeStatus.text = it.ssid
                    tvStaNameInPanel.text = it.ssid
                    tvWifiBridgeConnectedSsid.text = it.ssid
                    // freq is in MHz, so 5180 shows the 5 GHz mark and 2437 hides it.
                    ivWifiBridgeConnectedFreq.visibility = if (it.freq > 5000) View.VISIBLE else View.GONE
                    rlWifiConnectedStatus.visibility = View.VISIBLE
                    // At -70 dBm or above the icon shows four bars, from -71 to -80 three bars,
                    // and below that two bars. The same thresholds are used for live updates
                    // below.
                    if (it.sigLev >= -70) {
                        ivWifiBridgeStrength.setImageResource(R.drawable.ic_wifi_strengy_4)
                    } else if (it.sigLev >= -80) {
                        ivWifiBridgeStrength.setImageResource(R.drawable.ic_wifi_strengy_3)
                    } else {
                        ivWifiBridgeStrength.setImageResource(R.drawable.ic_wifi_strengy_2)
                    }
                    mainWifiBridgeConnectedLayoutTitle.text = it.ssid
                    wifiBridgeDetailInfoIp.text = it.ip
                    wifiBridgeDetailInfoSubnetMask.text = it.netmask
                    wifiBridgeDetailInfoGateway.text = it.gateway
                }
                radioGroupChangeWifi.visibility = View.GONE
                tvCurrentFrequency.visibility = View.VISIBLE
                rlStaUnSupportSwitchFrequency.visibility = View.VISIBLE
            } else {
                tvWifiBridgeStatus.setText(R.string.state_closed)
                tvStaNameInPanel.setText(R.string.state_closed)
                rlWifiBridgeOff.visibility = View.VISIBLE
                rlWifiBridgeOn.visibility = View.GONE
                lvWifiBridgeAllNetList.visibility = View.GONE
                rlWifiConnectedStatus.visibility = View.GONE
                radioGroupChangeWifi.visibility = View.VISIBLE
                tvCurrentFrequency.visibility = View.GONE
                rlStaUnSupportSwitchFrequency.visibility = View.GONE
            }
        })
        ASIService.currentStationSignalStrength.observe(this@AirActivity, Observer {
            if (it == null) return@Observer
            // Strength updates are ignored unless the last posted state says the station is on.
            if (ASIService.stationState.lastPostValue?.server == true){
                if (it >= -70) {
                    ivWifiBridgeStrength.setImageResource(R.drawable.ic_wifi_strengy_4)
                } else if (it >= -80) {
                    ivWifiBridgeStrength.setImageResource(R.drawable.ic_wifi_strengy_3)
                } else{
                    ivWifiBridgeStrength.setImageResource(R.drawable.ic_wifi_strengy_2)
                }
            }
        })

        switchWifiBridgeOnOff.setOnClickListener {
            if (switchWifiBridgeOnOff.isChecked) {
                // station已经打开, 用户尝试关闭station
                closeStationWarningDialog()
            } else {
                val support5GStation = ASIService.support5GStation.lastPostValue ?: false
                // If the device cannot run the station over 5G while the current link is 5G, it
                // asks the user to move to 2.4G instead of enabling the station.
                if (!support5GStation && is5g) {
                    showWifiChangeDialog(
                        getString(R.string.sure_to_switch_24G),
                        getString(R.string.prompt_guide_change_channel_to_2_4_G)
                    )
                    return@setOnClickListener
                }
                // station已经关闭, 用户尝试打开station
                switchWifiBridgeOnOff.isChecked = true
                rlWifiBridgeOff.visibility = View.GONE
                rlWifiBridgeOn.visibility = View.VISIBLE
                // Cleared before the first scan so entries from an earlier session are not shown.
                stationWifiList.clear()
                wifiInfoAdapter.refreshData(stationWifiList)
                lvWifiBridgeAllNetList.visibility = View.VISIBLE
                StationManager.getInstance().openStation(mBinder)
                StationManager.getInstance().startRefreshStationState(mBinder)
                StationManager.getInstance().startAirWifiList(mBinder)
            }
        }
        lvWifiBridgeAllNetList.layoutManager = LinearLayoutManager(this@AirActivity)
        lvWifiBridgeAllNetList.adapter = wifiInfoAdapter
        wifiInfoAdapter.setOnItemClickListener { adapter, view, position ->
            if (isConnectingNet){
                return@setOnItemClickListener
            }
            // Set before any request, so repeat taps are ignored until the attempt ends. It also
            // makes the network list observer skip updates while an attempt runs.
            isConnectingNet = true
            val stationWifiInfo = adapter.getItem(position) as StationWifiInfo
            // 拟加入的网络中没有密码, 则不弹出对话框
            if ("[ESS]" == stationWifiInfo.flags) {
                StationManager.getInstance().setOneNetwork(mBinder, stationWifiInfo.ssid, "")
                val lastHintState = stationWifiInfo.hintState
                // -1 marks this row as connecting. The previous value is kept so every exit path
                // can restore it.
                stationWifiInfo.hintState = -1
                wifiInfoAdapter.notifyDataSetChanged()
                val inputPasswordTimeoutSubscribe =
                    Observable.interval(1, TimeUnit.SECONDS)
                        .take(20)
                        .subscribe{
                        }
                var temp: Disposable? = null
                // Polls every 2 s, 10 times, so about 20 s in all. Each tick asks for state and
                // then compares against the last posted state.
                Observable.interval(2, TimeUnit.SECONDS)
                    .take(10)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        StationManager.getInstance().refreshStationState(mBinder)
                        val lastStationState = ASIService.stationState.lastPostValue
                        // Success means the station reports the tapped SSID. Polling is stopped
                        // early through the disposable kept in onSubscribe, so onComplete never
                        // runs.
                        if (lastStationState?.ssid == stationWifiInfo.ssid) {
                            inputPasswordTimeoutSubscribe.dispose()
                            ToastUtil.showToast(R.string.connect_success)
                            stationWifiInfo.hintState = lastHintState
                            wifiInfoAdapter.notifyDataSetChanged()
                            isConnectingNet = false
                            temp?.dispose()
                            temp = null
                        }
                    }, {
                        ToastUtil.showToast(R.string.connect_failure)
                        stationWifiInfo.hintState = lastHintState
                        wifiInfoAdapter.notifyDataSetChanged()
                        isConnectingNet = false
                    }, {
                        stationWifiInfo.hintState = lastHintState
                        wifiInfoAdapter.notifyDataSetChanged()
                        isConnectingNet = false
                    }, {
                        // Keeps the subscription so a successful tick can dispose of it.
                        temp = it
                    })
            } else {
                val isSaveNetwork = StationManager.getInstance().isSavedNetwork(stationWifiInfo.ssid)
                if (isSaveNetwork){
                    StationManager.getInstance().connectOneSavedNetwork(
                        mBinder,
                        stationWifiInfo.ssid
                    )
                    val lastHintState = stationWifiInfo.hintState
                    stationWifiInfo.hintState = -1
                    wifiInfoAdapter.notifyDataSetChanged()
                    val inputPasswordTimeoutSubscribe =
                        Observable.interval(1, TimeUnit.SECONDS)
                            .take(20)
                            .subscribe{
                            }
                    var temp: Disposable? = null
                    Observable.interval(2, TimeUnit.SECONDS)
                        .take(10)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            StationManager.getInstance().refreshStationState(mBinder)
                            val lastStationState = ASIService.stationState.lastPostValue
                            if (lastStationState?.ssid == stationWifiInfo.ssid) {
                                inputPasswordTimeoutSubscribe.dispose()
                                ToastUtil.showToast(R.string.connect_success)
                                stationWifiInfo.hintState = lastHintState
                                wifiInfoAdapter.notifyDataSetChanged()
                                isConnectingNet = false
                                temp?.dispose()
                                temp = null
                            }
                        }, {
                            ToastUtil.showToast(R.string.connect_failure)
                            stationWifiInfo.hintState = lastHintState
                            wifiInfoAdapter.notifyDataSetChanged()
                            isConnectingNet = false
                        }, {
                            // The saved credentials did not bring the station onto this SSID
                            // within the polls, so the password dialog is offered. isConnectingNet
                            // stays set on this path.
                            if (ASIService.stationState.lastPostValue?.ssid != stationWifiInfo.ssid){
                                connectNetworkDialog(position, true)
                            }else{
                                stationWifiInfo.hintState = lastHintState
                                wifiInfoAdapter.notifyDataSetChanged()
                                isConnectingNet = false
                            }
                        }, {
                            temp = it
                        })
                }else{
                    connectNetworkDialog(position, false)
                }
            }
        }
        wifiInfoAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (isConnectingNet){
                return@setOnItemLongClickListener true
            }
            val stationWifiInfo = adapter.getItem(position) as StationWifiInfo
            // Only rows with hintState 1 offer removal.
            if (stationWifiInfo.hintState == 1) {
                showTipForRemoveNetworkDialog(false, stationWifiInfo.ssid)
            }
            true
        }
        // 在连接中热点的item上添加长按监听事件,长按后断开该连接
        rlWifiConnectedStatus.setOnLongClickListener {
            val currentAirIp = MacAddressUtils.getCurrentAirIp("判断@rl_wifi_connected_status.click")
            val station = ASIService.stationState.lastPostValue
            station?.apply {
                // 当前连接的网络和tcp通信网络一致,断开网络后无法和设备通信,需要提醒用户
                val isShowClose = server && (currentAirIp == ip)
                showTipForRemoveNetworkDialog(isShowClose, ssid)
            }
            true
        }

        ASIService.stationNetworkList.observe(this@AirActivity, Observer {
            if (it == null) return@Observer
            if (ASIService.stationState.lastPostValue?.server == false){
                return@Observer
            }
            // A refresh during a connect attempt would rebuild the list and drop the row's -1
            // connecting state.
            if (isConnectingNet) return@Observer
            if (switchWifiBridgeOnOff.isChecked.not()) return@Observer
            // Higher hintState sorts first. Within the same hintState, the stronger signal sorts
            // first, so -50 dBm comes before -70 dBm.
            val wifiListComparator = Comparator<StationWifiInfo> { o1, o2 ->
                if (o1.hintState == o2.hintState) {
                    o2.sigLev - o1.sigLev
                } else {
                    o2.hintState - o1.hintState
                }
            }
            // An empty list leaves the previously shown entries in place.
            if (it.isNotEmpty()) {
                stationWifiList.clear()
                it.forEachIndexed { index, stationWifiInfo ->
                    if (stationWifiInfo.ssid != ASIService.stationState.lastPostValue?.ssid){
                        stationWifiList.add(it[index])
                    }
                }
                stationWifiList.sortWith(wifiListComparator)
                wifiInfoAdapter.notifyDataSetChanged()

            }
        })
    }

    private fun initDeviceLockSettingView(){
        rlDeviceLockSetting.setOnClickListener {
            deviceLockSettingLayout.visibility = View.VISIBLE
        }
        deviceLockSettingLayoutBackIv.setOnClickListener {
            deviceLockSettingLayout.visibility = View.GONE
        }
        switchDeviceLock.setOnClickListener {
            // The switch is set to the value just sent. The deviceLock observer later overwrites
            // it with what the service reports.
            val targetStatus = !switchDeviceLock.isChecked
            val jsonObject = JsonObject()
            jsonObject.addProperty("connect_lock", targetStatus)
            mBinder?.setPersonalSetting(jsonObject)
            switchDeviceLock.isChecked = targetStatus
        }
        deviceLockPwdTv.setOnClickListener {
            // The lock password is limited to 6 characters.
            val deviceLockKeypadPopup = KeypadIntTextUnitViewPopupView(
                    this@AirActivity,
                    deviceLockPwdTv,
                    getString(R.string.asiair_device_lock_password),
                    maxLength = 6
            )
            deviceLockKeypadPopup.setCallback(DeviceLockKeypadCallback(this))
            DialogUtils.getInstance()?.showCustomDialog("device_lock_pwd_tv", this, deviceLockKeypadPopup)
        }
        ASIService.deviceLock.observe(this) {
            switchDeviceLock.isChecked = it == true
        }
        ASIService.deviceLockPwd.observe(this) {
            // A null password keeps whatever text is already shown.
            if (it==null) return@observe
            deviceLockPwdTv.text = it
        }
    }

    private fun initPersionalSettingView(){

        rlPersonalSetting.setOnClickListener {
            mainPersonalSettingLayout.visibility = View.VISIBLE
        }
        mainPersonalSettingLayoutBackIv.setOnClickListener {
            mainPersonalSettingLayout.visibility = View.GONE
        }
        rgTempSetting.setOnCheckedChangeListener { group, checkedId ->
            val findViewById = group.findViewById<RadioButton>(checkedId)
            //说明并非点击设置的，而是系统自动回显
            if (findViewById != null && !findViewById.isPressed) {
                return@setOnCheckedChangeListener
            }
            if (checkedId == R.id.radio_btn_temp_c) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("temp_unit", "C")
                mBinder?.setPersonalSetting(jsonObject)
                ASIService.personalSettingTemp.postValue("C")
            } else if (checkedId == R.id.radio_btn_temp_f) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("temp_unit", "F")
                mBinder?.setPersonalSetting(jsonObject)
                ASIService.personalSettingTemp.postValue("F")
            }
        }
        ASIService.personalSettingTemp.observe(this){
            // A null value clears the selection and then matches neither unit, so the unit labels
            // keep their last state.
            if (it == null) {
                rgTempSetting.clearCheck()
            }
            if (it=="C"){
                rgTempSetting.check(R.id.radio_btn_temp_c)
            }else if(it=="F"){
                rgTempSetting.check(R.id.radio_btn_temp_f)
            }
            if (it=="C"){
                mainCoolerTargetTempTv.setUnit("℃")
                afTemperature2.text = "1 ℃"
                afTemperature5.text = "2 ℃"
                afTemperature8.text = "5 ℃"
                mainCoolerSegmentRadioLow.text = "-20 ℃"
                mainCoolerSegmentRadioMiddle.text = "-10 ℃"
                mainCoolerSegmentRadioHigh.text = "0 ℃"
                tvAutoAfTempKey.text = getString(R.string.af_auto_run_condition_temperature)
                tvAutoAfConfigFooter.text = getString(R.string.af_auto_run_condition_attention)
               ASIService.focuserTemp.rePostValue()
            }else if (it=="F"){
                mainCoolerTargetTempTv.setUnit("℉")
                // These are temperature steps, not readings, so they only scale by 1.8: 1 ℃ is 1.8
                // ℉, 2 ℃ is 3.6 ℉ and 5 ℃ is 9.0 ℉.
                afTemperature2.text = "1.8 ℉"
                afTemperature5.text = "3.6 ℉"
                afTemperature8.text = "9.0 ℉"
                // Preset targets are absolute values, so they go through Utils.transTempC2F
                // instead of being scaled like the steps above. toInt() drops the fraction toward
                // zero.
                mainCoolerSegmentRadioLow.text = Utils.transTempC2F(-20f).toInt().toString()+" ℉"
                mainCoolerSegmentRadioMiddle.text = Utils.transTempC2F(-10F).toInt().toString()+" ℉"
                mainCoolerSegmentRadioHigh.text = Utils.transTempC2F(0F).toInt().toString()+" ℉"
                val string = getString(R.string.af_auto_run_condition_temperature)
                // The string resources are written in ℃, so Fahrenheit mode swaps the symbol in
                // the text.
                tvAutoAfTempKey.text = string.replace("℃", "℉")
                val string2 = getString(R.string.af_auto_run_condition_attention)
                tvAutoAfConfigFooter.text = string2.replace("℃", "℉")
                ASIService.focuserTemp.rePostValue()
            }

            // Rebuild the cooler target control from the last camera control list so it picks up
            // the new unit.
            val list = ASIService.mainCameraControlList.lastPostValue
            if (list != null) {
                for (i in list){
                    if (i.name == "TargetTemp"){
                        initMainCamCoolorTemp(i)
                    }
                }
            }
            // Repost the cached readings so their observers redraw them in the new unit.
            ASIService.cpuTemp.rePostValue()
            ASIService.focuserTemp.rePostValue()
            ASIService.mainCameraTemp.rePostValue()
            ASIService.mainCameraCoolerTargetTemp.rePostValue()

        }



        rgSoundSetting.setOnCheckedChangeListener { group, checkedId ->
            val findViewById = group.findViewById<RadioButton>(checkedId)
            //说明并非点击设置的，而是系统自动回显
            if (findViewById != null && !findViewById.isPressed) {
                return@setOnCheckedChangeListener
            }
            if (checkedId == R.id.radio_btn_sound_off) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("beep_volume", "close")
                mBinder?.setPersonalSetting(jsonObject)
            } else if (checkedId == R.id.radio_btn_sound_backyard) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("beep_volume", "backyard")
                mBinder?.setPersonalSetting(jsonObject)
            } else if (checkedId == R.id.radio_sound_field) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("beep_volume", "field")
                mBinder?.setPersonalSetting(jsonObject)
            }
        }
        ASIService.personalSettingSound.observe(this){
            // A null or unknown volume leaves the current selection as it is.
            if (it == null)  return@observe
            when(it){
                "close" ->{
                    rgSoundSetting.check(R.id.radio_btn_sound_off)
                }
                "backyard" ->{
                    rgSoundSetting.check(R.id.radio_btn_sound_backyard)
                }
                "field" ->{
                    rgSoundSetting.check(R.id.radio_sound_field)
                }
            }


        }

    }

    private fun initEth0SettingView() {
        rlWiredEthernet.setOnClickListener {
            // Repost the cached state so the page fills at once, while getEth0State asks the
            // device for a fresh one.
            ASIService.currentEtheState.rePostValue()
            StationManager.getInstance().getEth0State(mBinder)
            mainWiredEthernetConnectedLayout.visibility = View.VISIBLE
        }
        mainWiredEthernetConnectedLayoutBackIv.setOnClickListener {
            StationManager.getInstance().getEth0State(mBinder)
            mainWiredEthernetConnectedLayout.visibility = View.GONE
        }
        rlWiredEthernetDetailInfoIp.setOnClickListener {
            Utils.copy2Clipboard(this@AirActivity, wiredEthernetDetailInfoIp.text.toString())
            ToastUtil.showToast(R.string.toast_asiair_wired_ethernet_ip_copied)
        }
        rgEth0Setting.setOnCheckedChangeListener { group, checkedId ->
            val findViewById = group.findViewById<RadioButton>(checkedId)
            //说明并非点击设置的，而是系统自动回显
            if (findViewById != null && !findViewById.isPressed) {
                return@setOnCheckedChangeListener
            }
            val lastState = ASIService.currentEtheState.lastPostValue
            // Automatic sends dhcp=true right away. Manual only shows the IP editor, and nothing
            // is sent until an address is submitted.
            if (checkedId == R.id.radio_btn_eth0_automatic) {
                markWiredEthernetEnable(false, lastState?.ip?:"")
                val reqSetEth0 = ReqSetEth0()
                reqSetEth0.dhcp = true
                wifiSettingProgress.visibility = View.VISIBLE
                mBinder?.sendMainCmd(
                        Eth0SettingCallBack(this@AirActivity),
                        "pi_set_eth0", reqSetEth0
                )

            } else if (checkedId == R.id.radio_btn_eth0_manual) {
                markWiredEthernetEnable(true, lastState?.staticIp?:"")
            }
        }

        initIpInputView(wiredEthernetDetailInfoIpEdt,getString(R.string.common_ip_address),object :KeypadIpPopupView.KeypadCallback{
            override fun onSubmitValue(mIP: String) {
                // An empty or malformed address is rejected before the fields or the device are
                // touched.
                if (mIP.isEmpty() || !MacAddressUtils.isIp(mIP)) {
                    ToastUtil.showToast(R.string.eth0_ip_invalid)
                    return
                }
                // Both fields show the new address before the device replies.
                wiredEthernetDetailInfoIp.text = mIP
                wiredEthernetDetailInfoIpEdt.text = mIP
                val req = ReqSetEth0()
                req.dhcp = false
                req.ip = mIP
                wifiSettingProgress.visibility = View.VISIBLE
                mBinder?.sendMainCmd(
                        Eth0SubmitCallBack(this@AirActivity, mIP),
                        "pi_set_eth0", req
                )
            }
        })


        val lastState = ASIService.currentEtheState.lastPostValue
        // This first render, before any update arrives, treats a missing state, an empty IP or a
        // cableConnected that is not true (null included) as not connected.
        if (lastState == null || lastState.ip == "" || lastState.cableConnected != true) {
            tvWiredEthernetStatus.text = getString(R.string.state_not_connected)
            llWiredEthernet.visibility = View.GONE
        } else {
            tvWiredEthernetStatus.text = lastState.ip?:""
            llWiredEthernet.visibility = View.VISIBLE
        }

        ASIService.currentEtheState.observe(this) { state ->
            if (isLoadingEth0) {
                return@observe
            }
            if (state == null) {
                tvWiredEthernetStatus.text = getString(R.string.state_not_connected)
                llWiredEthernet.visibility = View.GONE
                wiredEthernetDetailInfoIp.text = ""
                wiredEthernetDetailInfoIpEdt.text = ""
                wiredEthernetDetailInfoSubnetMask.text = ""
                wiredEthernetDetailInfoGateway.text = ""
                return@observe
            }
            // Here only an explicit false for cableConnected or an empty IP counts as
            // disconnected. A null cableConnected with an IP still shows as connected.
            if ((state.cableConnected != null && !state.cableConnected) || TextUtils.isEmpty(state.ip)) {
                tvWiredEthernetStatus.text = getString(R.string.state_not_connected)
                llWiredEthernet.visibility = View.GONE
                return@observe
            }
            llWiredEthernet.visibility = View.VISIBLE
            tvWiredEthernetStatus.text = state.ip
            wiredEthernetDetailInfoIp.text = state.ip
            wiredEthernetDetailInfoIpEdt.text = state.ip
            wiredEthernetDetailInfoSubnetMask.text = state.netmask
            wiredEthernetDetailInfoGateway.text = state.gateway
            // A missing dhcp flag is shown as automatic.
            if (state.dhcp == null || state.dhcp) {
                markWiredEthernetEnable(false, state.ip)
            } else {
                markWiredEthernetEnable(true, state.staticIp)
            }
        }
    }

    private fun getNetworkEnv(): String {
        val env: String
        // With Wi-Fi off, the device IP is not looked up at all.
        if (NetworkUtils.getWifiEnabled()) {
            val currentAirIp = MacAddressUtils.getCurrentAirIp("获取网络类型@IssueReport")
            // 10.0.0.1 means the phone is connected directly to the device's access point
            env = if (currentAirIp == "10.0.0.1") "AP直连" else "无线网"
        } else {
            env = "Wifi关闭"
        }
        return env
    }

    private fun markWiredEthernetEnable(enable: Boolean, ip: String) {
        // Posted to the UI thread so network callbacks can call this. The check() here is not a
        // press, so the isPressed guard in rgEth0Setting sends nothing.
        ThreadUtils.runOnUiThread {
            if (enable) {
                wiredEthernetDetailInfoIpEdt.visibility = View.VISIBLE
                rgEth0Setting.check(R.id.radio_btn_eth0_manual)
            } else {
                wiredEthernetDetailInfoIpEdt.visibility = View.GONE
                rgEth0Setting.check(R.id.radio_btn_eth0_automatic)
            }
        }

    }

    private fun initDcOutput() {
        // 选中item的下标
        val pickDcIndex = ObservableInt(-1)

        AirPowerManager.getInstance().refreshDcOutputState(mBinder)
        val dcOutputList = ObservableArrayList<DcOutput>()
        ASIService.dcOutputList.lastPostValue?.let {
            it.forEach { bean ->
                bean.name = dcOutputNameList[bean.type]
                // Every item shares this one ObservableInt, so setting it from any item updates
                // all of them; -1 means no item is picked.
                bean.pickIndex = pickDcIndex
            }
            dcOutputList.addAll(it)
        }

        val powerDcOutputAdapter = NewPowerDcOutputBindAdapter(this, dcOutputList)
        powerDcOutputAdapter.setOnItemChildClickListener { bean, position ->
            doPowerStatusChange(bean, position, this)
        }

        // Tapping the item that is already picked clears the pick back to -1. Tapping any other
        // item moves the single pick to it.
        powerDcOutputAdapter.setOnItemPickClickListener { bean, position ->
            if (pickDcIndex.get() == position) {
                pickDcIndex.set(-1)
            }else{
                pickDcIndex.set(position)
            }
        }

        powerDcOutputAdapter.setOnProgressChangeListener { position, progress ->
            dcOutputList[position].intState = progress
            AirPowerManager.getInstance().setDcOutputState(mBinder, position, progress)
        }
        powerDcOutputAdapter.setOnTypeChangeListener { position, type ->
            if (position < 0) return@setOnTypeChangeListener
            LogUtil.d(TAG, "-------> postion: $position type: $type")
            AirPowerManager.getInstance().setDcOutputStateType(mBinder, position, type)
            dcOutputList[position].type = type
            // The new type is sent to the device and mirrored locally, then a state refresh is
            // requested so later postings carry the device's view.
            AirPowerManager.getInstance().refreshDcOutputState(mBinder)
        }
        listViewDcOutput.layoutManager = LinearLayoutManager(this)
        listViewDcOutput.adapter = powerDcOutputAdapter

        val avList = ArrayList<DcOutput>()
        ASIService.dcOutputList.observe(this,{
            if (it == null) return@observe
            // 判断是否有初始列表数据
            if (dcOutputList.size == 0) {
                // The list is filled only while it is empty. Later postings update the same
                // DcOutput objects in place instead of replacing the adapter items.
                val list = ASIService.dcOutputList.lastPostValue ?: ArrayList()
                list.forEach { bean ->
                    bean.name = dcOutputNameList[bean.type]
                }
                dcOutputList.clear()
                dcOutputList.addAll(list)
                powerDcOutputAdapter.notifyDataSetChanged()
            }

            val count = powerDcOutputAdapter.itemCount
            if (count == 0){
                ASIService.dcOutputList.lastPostValue?.let { list ->
                    avList.addAll(list.toTypedArray())
                    avList.forEach { item ->
                        if (item.hideMini.get()) return@forEach
                        item.changeTypeTag()
                        item.setAvTag()
                    }
                    powerDcOutputAdapter.notifyDataSetChanged()
                }
            }else{
                // Hidden entries (hideMini set) keep their old tags.
                avList.forEach { item ->
                    if (item.hideMini.get()) return@forEach
                    item.changeTypeTag()
                    item.setAvTag()
                }
            }
        })

        ASIService.dcAVList.observe(this,{
            if (it == null) return@observe
            if (it.isEmpty()) return@observe
            // 赋值类型和跟新数据
            val dcAv = if (isAirCamera()) {
                it.first()
            } else if (isAirMini()) {
                it.first()
            } else {
                it.last()
            }
            val isOnly5V = ASIService.isOnly5V.lastPostValue ?: false
            // AirCamera on 5V only shows blank input readings.
            if (isAirCamera() && isOnly5V) {
                tvInputAInPanel.text = ""
                tvInputVInPanel.text = ""
                tvPowerInPanel.text = ""
            } else {
                val i = formatAv(dcAv.a) + " A"
                val v = formatAv(dcAv.v) + " V"
                // Example: a=2.5, v=12.0 gives "2.5 A", "12.0 V" and "30.0 W".
                val w = formatAv(dcAv.a * dcAv.v) + " W"
                val vai = "$v/$i"
                tvInputAInPanel.text = i
                tvInputVInPanel.text = v
                tvPowerInPanel.text = w
            }

            if (!isAirCamera()) {
                if (isAirMini()) {
                    val list = ASIService.dcOutputList.lastPostValue
                    ThreadUtils.runOnUiThread {
                        list?.forEach { item->
                            item.hideMini.set(true)
                        }
                    }
                    // Reposting the list runs the output-list observer above again, so tags are
                    // recomputed with the new hideMini values.
                    ASIService.dcOutputList.postValue(list)
                } else {
                    val list = ASIService.dcOutputList.lastPostValue
                    ThreadUtils.runOnUiThread {
                        list?.forEachIndexed { index, dcOutput ->
                            val avInfo = it.getOrNull(index)
                            avInfo?.let {
                                dcOutput.avInfo = it
                                dcOutput.hideMini.set(false)
                                dcOutput.changeAvInfo()
                            }
                        }
                    }
                    ASIService.dcOutputList.postValue(list)
                }
            }
        })
    }

    /**
     * Values above 1.0 get one decimal and the rest two, e.g. 12.34 gives "12.3" and 0.456 gives
     * "0.46". String.format uses the default locale, so the decimal separator may be a comma.
     */
    fun formatAv(value: Double): String {
        val format = if (value > 1.0) {
            String.format("%.1f", value)
        } else {
            String.format("%.2f", value)
        }
        return format
    }

    /**
     * 改变电源输出状态
     *
     */
    fun doPowerStatusChange(
        item: DcOutput,
        position: Int,
        activity: Activity
    ) {

        // This is the target state, the opposite of the present one. It picks the turn-on or
        // turn-off wording.
        val current = !item.boolState
        // This is declared before build so the button lambdas can dismiss it. It stays null until
        // build returns.
        var dcOutputSwitchDialog: CustomDialog? = null
        val dcBuilder = CustomDialog.Builder(activity)
        dcOutputSwitchDialog = dcBuilder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                dcOutputSwitchDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                doPowerStatusAction(item, position, activity)
                dcOutputSwitchDialog?.dismiss()
            }.build()
        dcBuilder.customView.apply {
            findViewById<TextView>(R.id.tv_content).visibility = View.GONE
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            val tvOK = findViewById<TextView>(R.id.dialog_positive_btn)

            // 切换显示设置
            if (current) {
                tvTitle.text = String.format(
                    getString(R.string.alert_asiair_power_management_out_put_turn_on_title),
                    dcOutputNameList[item.type]
                )
                tvOK.text = getString(R.string.common_turn_on)
                tvOK.setTextColor(ColorUtils.getColor(R.color.color_15_function_green))
            } else {
                tvTitle.text = String.format(
                    getString(R.string.alert_asiair_power_management_out_put_turn_off_title),
                    dcOutputNameList[item.type]
                )
                tvOK.text = getString(R.string.common_turn_off)
                tvOK.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            }

        }


        dcOutputSwitchDialog?.show()
    }

    fun doPowerStatusAction(item: DcOutput, position: Int, context: Context) {
        // The state is read again at confirm time, not taken from when the dialog opened.
        val current = !item.boolState
        AirPowerManager.getInstance()
            .setDcOutputState(mBinder, position, current)
        // Local state changes right after the send, without waiting for the device to answer.
        item.boolState = current
        item.changeTypeTag()
        item.setAvTag()
    }

    private fun initCommonSettingView() {
        // Returning true consumes the long press, so no click follows.
        ivAppLogo.setOnLongClickListener {
            ToastUtil.showToast("${Build.MANUFACTURER} - ${Build.BRAND} - ${Build.MODEL}")
            tvAppName.text = getAirName(true)
            true
        }
        layoutFeedback.visibility =
            if (UserManager.hasLogin()) View.VISIBLE else View.GONE
        // 长按打开日志分享
        LongClickUtils.setLongClick(Handler(), tvAppName, 5000L) {
            VibrateUtils.vibrate(100L)
            prepareForIssueReport(true)
            true
        }
        tvReport.setOnClickListener {
            prepareForIssueReport(false)
        }
        btCountViewModel.redDotLiveData.observeKt {
            if (it == null) return@observeKt
            val btNewCount = it.btNewCount
            // 0 shows nothing, values below 100 show the number, and 100 or more shows "99+".
            if (btNewCount == 0) {
                tvFeedbackNum.text = ""
            } else if (btNewCount < 100) {
                tvFeedbackNum.text =
                    getString(R.string.air_reported_issues_num, "$btNewCount")
            } else {
                tvFeedbackNum.text =
                    getString(R.string.air_reported_issues_num, "99+")
            }
        }

        rollbackLayout.visibility = if (isAirPlus()) {View.VISIBLE} else { View.GONE }
        rlOpenRollback.setOnClickListener {
            val rollbackCode = getFirmwareRollBackVersionCode()
            val serverCode : Int = ASIService.serverVersionCode.lastPostValue ?: 0
            // A code of 0 means unknown and blocks rollback. Example: server 120 and rollback 110
            // opens UpdateActivity in rollback mode, while server 110 and rollback 110 only shows
            // a toast.
            if (serverCode != 0 && rollbackCode != 0) {
                if (serverCode < rollbackCode){
                    ToastUtil.showToast(R.string.toast_firmware_resetting_can_not)
                }else if (serverCode == rollbackCode){
                    ToastUtil.showToast(R.string.toast_firmware_resetting_no_need)
                }else{
                    val intent = Intent(this@AirActivity, UpdateActivity::class.java)
                    intent.putExtra("action_mode", "rollback_firmware")
                    startActivity(intent)
                }
            } else {
                ToastUtil.showToast(R.string.toast_firmware_resetting_can_not)
            }
        }
    }

    fun showDreamPartner(v: View) {
        val intent = Intent(this@AirActivity, DreamActivity::class.java)
        startActivity(intent)
    }

    private fun initTestLabSetting() {
        if (PreferenceHelper.getInnerLabEnable()) {
            labTestLayoutInner.visibility = View.VISIBLE
        } else {
            labTestLayoutInner.visibility = View.GONE
            closeAllLabFun()
        }
        // A long press toggles the lab page and saves the choice. Returning true consumes the
        // event so no normal click follows.
        tvLabTestPage.setOnLongClickListener {
            if (labTestLayoutInner.visibility == View.VISIBLE) {
                PreferenceHelper.setInnerLabEnable(false)
                labTestLayoutInner.visibility = View.GONE
                closeAllLabFun()
            } else {
                PreferenceHelper.setInnerLabEnable(true)
                labTestLayoutInner.visibility = View.VISIBLE
            }

            true
        }

        // These settings go straight through the binder rather than through LiveData, so nothing
        // is sent while mBinder is null.
        labTestSwitchMultiStar.setOnClickListener {
            var isChecked = labTestSwitchMultiStar.isChecked
            mBinder?.setGuiderSetting("multi_star_mode", isChecked)
        }
        labTestSwitchSolve.setOnClickListener {
            var isChecked = labTestSwitchSolve.isChecked
            ASIService.isEnableTestSolve.postValue(isChecked)
        }
        labTestSwitchGoto.setOnClickListener {
            var isChecked = labTestSwitchGoto.isChecked
            ASIService.isEnableFormalGoto.postValue(isChecked)
        }
        labTestSwitch3Pa.setOnClickListener {
            var isChecked = labTestSwitch3Pa.isChecked
            ASIService.is3pa.postValue(isChecked)
        }
        labTestSwitch5GStation.setOnClickListener {
            var isChecked = labTestSwitch5GStation.isChecked
            ASIService.support5GStation.postValue(isChecked)
        }
        labTestSwitchAfOne.setOnClickListener {
            var isChecked = labTestSwitchAfOne.isChecked
            var jsonObject = JsonObject()
            jsonObject.addProperty("af_only_one", isChecked)
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, jsonObject)
        }

        labTestSwitchSnap.setOnClickListener {
            var isChecked = labTestSwitchSnap.isChecked
            mBinder?.setGuiderSetting("snap_mode", isChecked)
        }
        // The command is sent here, and the observer only mirrors the state back onto the switch.
        labTestSwitchExhibition.setOnClickListener {
            if (labTestSwitchExhibition.isChecked) {
                mBinder?.sendMainCmd("start_demonstrate")
                ASIService.testExhibitionMode.postValue(true)
            } else {
                mBinder?.sendMainCmd("stop_demonstrate")
                ASIService.testExhibitionMode.postValue(false)
            }
        }
        labTestSolveUnknown.setOnClickListener {
            showPopTip(labTestSolveUnknown, getString(R.string.test_feature_new_plate_solve_tip))
        }
        labTestMultiStarUnknown.setOnClickListener {
            showPopTip(labTestMultiStarUnknown, getString(R.string.setting_lab_test_multi_star_tip))
        }
        labTestThresholdEt.addTextChangedListener(LabTestThresholdWatcher(this))
        initIntTextUnitView(tvLabTest3PaAngle, getString(R.string.setting_lab_test_3pa_angle), 1 + 3, 90, AngleOf3paKeypadCallback())


        // The click listeners only post values, and these observers do both the switch update and
        // the device command. Any posted value therefore reaches the device, including the resets
        // from closeAllLabFun. Observers are bound to this activity's lifecycle.
        ASIService.isEnableTestSolve.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                labTestSwitchSolve.isChecked = it

                var jsonObject = JsonObject()
                jsonObject.addProperty("new_solve_exec", it)
                mBinder?.sendMainCmdObj("set_test_setting", jsonObject)
            }
        }

        ASIService.isEnableFormalGoto.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                labTestSwitchGoto.isChecked = it
                var jsonObject = JsonObject()
                jsonObject.addProperty("plan_simulate", it)
                mBinder?.sendMainCmdObj("set_test_setting", jsonObject)
            }
        }
        ASIService.support5GStation.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                labTestSwitch5GStation.isChecked = it
                var jsonObject = JsonObject()
                jsonObject.addProperty("station_5g", it)
                mBinder?.sendMainCmdObj("set_test_setting", jsonObject)
            }
        }
        ASIService.autogotoThreshold.observe(this) { factor ->
            if (factor == null) return@observe
            ThreadUtils.runOnUiThread() {
                labTestThresholdEt?.setText((factor * 100).toInt().toString())
                // Moves the cursor to the end after the text is replaced programmatically.
                labTestThresholdEt?.setSelection(labTestThresholdEt.text?.length ?: 0)
                var jsonObject = JsonObject()
                // A NaN factor is sent as 0.1. The field above shows factor × 100 truncated, so
                // 0.1 shows as "10". NaN converts to 0 in Kotlin.
                jsonObject.addProperty("autogoto_threshold", (factor.takeIf { !it.isNaN() }) ?: 0.1)
                mBinder?.sendMainCmdObj("set_test_setting", jsonObject)
            }
        }
        ASIService.is3pa.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                labTestSwitch3Pa.isChecked = it
                var jsonObject = JsonObject()
                jsonObject.addProperty("is_pa_3p", it)
                mBinder?.sendMainCmdObj("set_3p_pa_setting", jsonObject)
            }
        }
        ASIService.angleOf3pa.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                tvLabTest3PaAngle.setText(it.toString())
                var jsonObject = JsonObject()
                jsonObject.addProperty("rotate_angle", it)
                mBinder?.sendMainCmdObj("set_3p_pa_setting", jsonObject)
            }
        }

        ASIService.testExhibitionMode.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                labTestSwitchExhibition.isChecked = it
            }
        }
    }

    /**
     * Turning the lab page off resets formal goto and the goto threshold. The observers above
     * forward both values to the device.
     */
    private fun closeAllLabFun() {
        ASIService.isEnableFormalGoto.postValue(false)
        ASIService.autogotoThreshold.postValue(0.1)
    }

    private fun prepareForIssueReport(report_log_share: Boolean) {
        logReportBySystemShare = report_log_share
        // When the stored version is above 117 and the report is not going through the system
        // share sheet, only a tip dialog is shown and nothing below runs: no files are touched and
        // no log request is sent.
        if (117 < InterProcessPreferenceHelper.getAppVersionForReportBug() && !logReportBySystemShare) {
            showTipDialog(getString(R.string.bug_report_title), getString(R.string.bug_report_content))
            return
        }
        // toString() on a null value gives the text "null", so the serial is never left
        // uninitialized once this point is reached.
        report_SN = ASIService.guid.lastPostValue.toString()
        report_network_env = getNetworkEnv()



        // The previous report archive is removed first so that a stale zip is never attached to
        // the new report.
        FileUtils.delete(File(Constants.PATH_REPORT_AIR_ZIP_FILE))

        var listFiles = FileUtils.listFilesInDir(Constants.PATH_REPORT_LOCAL_LOGS)
        if (listFiles.size > 20) {
            // Sorts newest first by last-modified time. For example, with 25 logs, indexes 0–19
            // are kept and the 5 oldest are deleted.
            listFiles.sortWith { f1: File?, f2: File? -> (FileUtils.getFileLastModified(f2)).compareTo(FileUtils.getFileLastModified(f1)) }
            var deleteFiles = ArrayList<File>()
            listFiles.forEachIndexed() { index, it ->
                if (index < 20) {//Only the 20 newest are kept
                    return@forEachIndexed
                }
                deleteFiles.add(it)
            }
            deleteFiles.forEach() {
                FileUtils.delete(it)
            }
        }


        // A null connection state counts as disconnected.
        var isConnected = ASIService.serviceConnectStateLiveData.lastPostValue == true
        // A system-share report made while offline goes straight to the form. Every other case
        // asks the device for logs, and the message tag carries this activity's hashCode.
        if (logReportBySystemShare && !isConnected) {
            showReportFormForIssueReport()
        } else {
            EventBus.getDefault().post(SocketEventMessage("", 9, null).apply {
                this.status = lifeStatus
                this.tag = hashCode()
            })
        }
    }

    private fun showAirLogLoadingDialog() {
        // A dialog must not be shown for an activity that is finishing.
        if (isFinishing) return
        // At most one loading dialog is shown at a time. A request made while one is already
        // showing is ignored.
        airLogLoadingDialog?.apply {
            if (this != null && this.isShowing) return
        }
        var builder = CustomDialog.Builder(this)
        var loadingDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_loading_common) //设置dialog布局
                .widthDimenRes(R.dimen.b_dp_240).style(R.style.CustomDialog).build()
        (builder.getCustomView().findViewById(R.id.tv_message) as TextView).setText(getString(R.string.issue_report_download_log))
        airLogLoadingDialog = loadingDialog
        airLogLoadingDialog?.apply {
            show()
        }
    }

    private fun showReportFormForIssueReport() {
        if (isFinishing) return
        // Both flags are reset each time the form opens, so state from an earlier report doesn't
        // carry over.
        needReConnect = false
        logReportWaitLogin = false
        // Dismisses any earlier form so only one is shown.
        if (reportFormDialog != null) {
            reportFormDialog!!.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        val reportFormBuilder: CustomDialog.Builder = builder
            .cancelTouchout(false)
            .view(R.layout.dialog_issue_report_layout)
            .heightDimenRes(R.dimen.b_dp_320)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                reportFormDialog?.dismiss()
                // Cancelling the form sets needReConnect and deletes the zip at
                // PATH_REPORT_AIR_ZIP_FILE.
                needReConnect = true
                FileUtils.delete(File(Constants.PATH_REPORT_AIR_ZIP_FILE))
            })
            .addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener { v: View ->
                if (issueTypeSelect?.getText().toString().trim() == "") {
                    ToastUtil.showToast(R.string.issue_report_type_needed)
                    return@OnClickListener
                }
                if (reportContent?.getText().toString().trim() == "") {
                    ToastUtil.showToast(R.string.issue_report_content_needed)
                    return@OnClickListener
                }
                // The tag holds the time of the last accepted tap, so a second tap within 1000 ms
                // is dropped. The tag is set only after both fields pass, so taps rejected by
                // validation don't start the window.
                if (v.getTag() != null) {
                    val lastClickTime: Long = v.getTag() as Long
                    val times: Long = System.currentTimeMillis() - lastClickTime
                    if (times < 1000) {
                        return@OnClickListener
                    }
                }
                v.setTag(System.currentTimeMillis())
                zipLogDataForReport()
            })
        val hiView: View = reportFormBuilder.getCustomView()
        val currentUser: UserInfoData? = UserManager.getCurrentUser()
        if (currentUser != null) {
            val tv: TextView = hiView.findViewById(R.id.tv_hi)
            tv.setText(getString(R.string.air_hi_name, currentUser.userName))
        }
        reportFormDialog = reportFormBuilder.build()
        val reportView: View = builder.getCustomView()
        reportContent = reportView.findViewById(R.id.edt_content)
        issueTypeSelect = reportView.findViewById(R.id.issue_type_select)
        reportScreenshotRecycleView = reportView.findViewById(R.id.recycle_list)
        tvReportScreenshotTitle = reportView.findViewById(R.id.tv_report_screenshot_title)
        // In share mode the submit button reads "share" instead.
        if (logReportBySystemShare) {
            val positiveBtn: TextView? = reportView.findViewById(R.id.dialog_positive_btn)
            positiveBtn?.setText(getString(R.string.common_share))
        }
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 3)
        reportScreenshotRecycleView?.setLayoutManager(gridLayoutManager) // 设置布局管理器
        reportScreenshotAdapter = ImagePickerAdapter(reportScreenshotList, this)
        reportScreenshotAdapter?.setOnItemChildClickListener { adapter, view, position ->
            reportScreenshotList.removeAt(position)
            refreshIssueImage()
        }
        reportScreenshotAdapter?.setOnItemClickListener { adapter, view, i ->
            val imagePickerBean: ImagePickerBean = adapter.data[i] as ImagePickerBean
            // Only the hook entry opens the picker; tapping a real screenshot does nothing.
            if (!imagePickerBean.is_hook) {
                return@setOnItemClickListener
            }
            try {
                val newIntent: Intent =
                    Intent(this@AirActivity, Class.forName(MyApp.instant.pickImageClass))
                // true : pick video ; false : pick image
                newIntent.putExtra(
                    "intent_key_is_video",
                    false
                )
                // Lets the picker return only the remaining slots: with a limit of 3 and 1
                // screenshot already added, at most 2 can be picked.
                newIntent.putExtra(
                    "intent_key_max_count", photoPickLimit - getRealImgList().size
                )
                // The maximum size of pick file
                newIntent.putExtra("intent_key_max_size", 10)
                // The maximum duration of video
                newIntent.putExtra("intent_key_max_duration", 15)
                resultLauncher.launch(newIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("PickImageClass loading failure!")
            }
        }
        reportScreenshotRecycleView?.setAdapter(reportScreenshotAdapter)
        reportScreenshotList = ArrayList<ImagePickerBean>()
        // The list always starts with one hook entry with a null path. It is the add tile, not a
        // screenshot.
        reportScreenshotList.add(ImagePickerBean(null, true))
        refreshIssueImage()
        issueTypeSelect?.setOnClickListener(View.OnClickListener { v: View? ->
            showIssueTypePicker()
        })
        Utils.hideDialogNavigation(reportFormDialog)
        reportFormDialog?.show()
    }

    /**
     * Everything except the hook entry, i.e. the screenshots the user actually added.
     */
    private fun getRealImgList(): ArrayList<ImagePickerBean> {
        val imgList: ArrayList<ImagePickerBean> = ArrayList<ImagePickerBean>()
        for (imagePickerBean in reportScreenshotList) {
            if (imagePickerBean.is_hook == false) {
                imgList.add(imagePickerBean)
            }
        }
        return imgList
    }

    /**
     * Copies the screenshots, writes readme.txt and zips the report folder, then
     * shares the zip or hands the report to UploadDataActivity
     */
    @SuppressLint("CheckResult")
    private fun zipLogDataForReport() {
        updateLogIsCanceled = false
        showIssueUploadDialog()
        // Runs on the io scheduler in four steps: copy screenshots, write readme.txt, zip the
        // report folder, then hash the zip. The cancel button only sets updateLogIsCanceled, so
        // the readme and zip steps check it and throw. The error consumer only logs, so a
        // cancelled run ends with no further UI.
        Observable.just(1)
            .map { v: Int ->
                // copy the screenshots into the report folder
                for (i in 0 until reportScreenshotList.size) {
                    val imagePickerBean: ImagePickerBean = reportScreenshotList[i]
                    if (imagePickerBean.getImagePath() != "") {
                        // Files are named by list position: the entry at index 2 becomes
                        // PATH_REPORT_IMAGE + "2.jpg".
                        FileUtils.copy(imagePickerBean.getImagePath(), Constants.PATH_REPORT_IMAGE + i + ".jpg")
                    }
                }
            }
            .map { v1: Unit ->
                // 3、添加readme.txt
                if (updateLogIsCanceled) {
                    throw Exception("3、添加readme.txt")
                }
                // Written before zipping so readme.txt ends up inside the archive.
                FileIOUtils.writeFileFromString(Constants.PATH_REPORT_README, getReportJsonStr())
            }
            .map { v1: Boolean ->
                // 4、压缩logger目录（含截图），生成附件
                if (updateLogIsCanceled) {
                    throw Exception("4、压缩logger目录（含截图），生成附件")
                }
                ZipUtils.zipFile(
                    File(Constants.PATH_REPORT_FOLDER),
                    File(Constants.PATH_REPORT_ZIP_FILE)
                )
            }
            .map { v: Boolean ->
                // md5 of the zip file
                FileUtils.getFileMD5ToString(Constants.PATH_REPORT_ZIP_FILE)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                Consumer<String?> { s: String? ->
                    // 6、调用接口，上传表单数据及附件
                    if (updateLogIsCanceled) {
                        return@Consumer
                    }
                    val reportContentStr: String = reportContent?.getText().toString().trim()
                    val issueCategoryEn: String =
                        if (issueTypeSelect != null && issueTypeSelect?.getTag() != null) {
                            // Uses the tag of the chosen OptItemBean. It falls back to "Others"
                            // when nothing is selected or the bean carries no tag.
                            val tag: String? = (issueTypeSelect?.getTag() as OptItemBean).getTag()
                            tag ?: "Others"
                        } else {
                            "Others"
                        }

                    if (logZipDialog != null) {
                        logZipDialog?.dismiss()
                    }

                    // Share mode hands the zip to the system share sheet and never opens
                    // UploadDataActivity, so the md5 goes unused there.
                    if (logReportBySystemShare) {
                        Utils.shareZipFileBySysApi(this, Constants.PATH_REPORT_ZIP_FILE)
                    } else {
                        submitReport(reportContentStr, issueCategoryEn, s!!)
                    }
                },
                Consumer<Throwable?> { throwable: Throwable? ->
                    if (throwable != null) {
                        throwable.printStackTrace()
                        LogUtil.i("<<<----logger error: " + throwable.getLocalizedMessage())
                    }
                }
            )
    }

    private fun showIssueUploadDialog() {
        // No dialog is shown while the activity is finishing, since its window is going away.
        if (isFinishing) return
        // Dismisses any earlier progress dialog before a new one replaces it.
        if (logZipDialog != null) {
            logZipDialog!!.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        logZipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                // Only sets the flag; the background step already running keeps going until the
                // next check.
                updateLogIsCanceled = true
                logZipDialog?.dismiss()
            })
            .build()
        val uploadView: View = builder.getCustomView()
        val tvTitle: TextView = uploadView.findViewById(R.id.tv_title)
        tvTitle.setVisibility(View.GONE)
        val negativeBtn: TextView? = uploadView.findViewById(R.id.dialog_negative_btn)
        negativeBtn?.setText(getString(R.string.common_cancel))
        val tvContent: TextView? = uploadView.findViewById(R.id.tv_content)
        tvContent?.setText(getString(R.string.issue_report_zip_log))

        Utils.hideDialogNavigation(logZipDialog)
        logZipDialog?.show()
    }

    private fun submitReport(reportContentStr: String, issueCategoryEn: String, md5: String) {

        val storageConfigBean: StorageConfigBean? =
            ASIService.storageConfig.lastPostValue as StorageConfigBean?
        val curStorage: String = storageConfigBean?.cur_storage ?: ""
        // Storage code: SD card 0, U disk 1, EMMC 2. An unknown or missing config also gives 0.
        var isUDisk = 0
        if (curStorage == StorageConfigBean.STORAGE_SD_CARD) {

        } else if (curStorage == StorageConfigBean.STORAGE_U_DISK) {
            isUDisk = 1
        } else if (curStorage == StorageConfigBean.STORAGE_EMMC) {
            isUDisk = 2
        }

        var isNetworkCable = 0
        val ethState: ResEtheState? = ASIService.currentEtheState.lastPostValue as ResEtheState?
        if (ethState != null && ethState.cableConnected == true && !TextUtils.isEmpty(ethState.ip)) {
            isNetworkCable = 1
        }

        var isShutter = 0
        val isShutter2 = ASIService.mainCameraCableSnap.lastPostValue
        // Comparing with true treats a missing value as no shutter cable.
        if (isShutter2 == true) {
            isShutter = 1
        }

        //  account
        var contact: String? = ""
        val currentUser: UserInfoData? = UserManager.getCurrentUser()
        if (currentUser != null) {
            contact = currentUser.account
        }

        // platform
        val platform: String =
            if (isAirCamera()) "Wireless Smart Camera" else "ASIAIR"

        val uploadDataIntent = Intent(this, UploadDataActivity::class.java)
        uploadDataIntent.putExtra("isZh", Utils.isChineseEnv(this))
        uploadDataIntent.putExtra("accessToken", UserManager.getAccessToken())

        uploadDataIntent.putExtra("contact", contact)
        uploadDataIntent.putExtra("device_sn", report_SN)
        uploadDataIntent.putExtra("device_type", getAirName(true))
        if (ASIService.serverVersionName.lastPostValue != null) {
            uploadDataIntent.putExtra(
                "firmware_build",
                ASIService.serverVersionName.lastPostValue as String
            )
        } else {
            uploadDataIntent.putExtra("firmware_build", "")
        }
        uploadDataIntent.putExtra("description", reportContentStr)
        uploadDataIntent.putExtra("issue_category", issueCategoryEn)
        uploadDataIntent.putExtra(
            "device_main_camera",
            Constants.CONNECTED_MAIN_CAMERA
        )
        uploadDataIntent.putExtra(
            "device_guide_camera",
            Constants.CONNECTED_GUIDE_CAMERA
        )
        uploadDataIntent.putExtra(
            "device_mount",
            Constants.CONNECTED_MOUNT
        )
        uploadDataIntent.putExtra(
            "device_focuser",
            Constants.CONNECTED_EAF
        )
        uploadDataIntent.putExtra(
            "device_filter",
            Constants.CONNECTED_EFW
        )
        uploadDataIntent.putExtra("network_env", report_network_env)
        uploadDataIntent.putExtra("device_is_u_disk", isUDisk)
        uploadDataIntent.putExtra("device_is_network_cable", isNetworkCable)
        uploadDataIntent.putExtra("device_is_shutter", isShutter)
        val list = ArrayList<String?>()
        // Null or empty paths, such as the hook entry's, are left out of image_list.
        for (imagePickerBean in reportScreenshotList) {
            if (imagePickerBean.getImagePath() != null && imagePickerBean.getImagePath().length != 0) {
                list.add(imagePickerBean.getImagePath())
            }
        }
        uploadDataIntent.putStringArrayListExtra("image_list", list)
        uploadDataIntent.putExtra("platform", platform)
        // the access token is left out of the log
        val loggedExtras = Bundle(uploadDataIntent.getExtras() ?: Bundle())
        loggedExtras.remove("accessToken")
        LogUtil.f(
            "Extras",
            "AirActivity -> UploadDataActivity => " + loggedExtras
        )
        // The request code marks this result as the log report when it returns.
        startActivityForResult(uploadDataIntent, Constants.REQUEST_CODE_REPORT_LOG)
    }

    /**
     * Showing a dialog for an activity that is finishing can fail, so the picker is skipped then.
     */
    private fun showIssueTypePicker() {
        if (isFinishing) {
            return
        }
        // Dismiss any earlier picker so that only one stays on screen.
        if (issueTypeDialog != null) {
            issueTypeDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        issueTypeDialog = builder
            .cancelTouchout(true)
            .cancelBack(true)
            .view(R.layout.c_layout_opt_to_list)
            .heightDimenRes(R.dimen.b_dp_220)
            .style(R.style.CustomDialog)
            .build()
        val issueList = builder.customView.findViewById<View>(R.id.opt_list) as RecyclerView

        val dataList = BtHelper.geyIssueTypeList(this)

        issueTypeAdapter = OptListAdapter(dataList)

        issueList.layoutManager = LinearLayoutManager(this@AirActivity)
        issueList.adapter = issueTypeAdapter

        // The tag keeps the whole chosen item, not just its displayed name.
        issueTypeAdapter?.setOnItemClickListener { _, _, position ->
            issueTypeSelect?.text = dataList[position].name
            issueTypeSelect?.tag = dataList[position]
            issueTypeDialog?.dismiss()
        }

        issueTypeDialog?.show()
    }

    private fun refreshIssueImage() {
        // An empty list always gets one is_hook entry, even when photoPickLimit is 0.
        if (reportScreenshotList.size == 0) {
            reportScreenshotList.add(ImagePickerBean(null, true))
        } else if (reportScreenshotList.size < photoPickLimit && reportScreenshotList.last().is_hook != true
        ) {
            reportScreenshotList.add(ImagePickerBean(null, true))
        }
        reportScreenshotAdapter?.setList(reportScreenshotList)
        // The count comes from getRealImgList, not reportScreenshotList, so the trailing is_hook
        // entry is not meant to be counted.
        tvReportScreenshotTitle?.text =
            getString(R.string.issue_report_photo) + " (" + getRealImgList().size + "/" + photoPickLimit + ")"
    }

    @SuppressLint("SimpleDateFormat")
    private fun getReportJsonStr(): String {
        val beizhu = reportContent?.text.toString().trim()
        val child = issueTypeSelect?.text.toString().trim()
        // This is empty when no storage value has been posted yet.
        val storageStr = ASIService.storageConfig.lastPostValue?.cur_storage ?: ""
        val etheState = ASIService.currentEtheState.lastPostValue
        // This is 1 only when the cable is connected and an IP is set. A null state gives 0.
        val ethStatus =
            if (etheState?.cableConnected == true && !TextUtils.isEmpty(
                    etheState.ip
                )
            ) {
                1
            } else {
                0
            }
        val timelapseSnap = ASIService.mainCameraCableSnap.lastPostValue == true

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The labels are fixed Chinese text, and the result is plain lines, not JSON.
        val descrip = StringBuffer().append("时间：" + sdf.format(Date()))
            .append("\n问题：$child")
            .append("\n描述：$beizhu")
            .append("\nAIR_SN：$report_SN")
            .append("\nAIR型号：${getAirName(true)}")
            .append("\nAIR固件：${ASIService.serverVersionName.lastPostValue.toString()}")
            .append("\n手机型号：${SystemUtil.getPhoneSystemInfo()}")
            .append("\n手机版本：${SystemUtil.getSystemVersion()}")
            .append("\nAPP版本：2.3.2")
            .append("\n主相机：${Constants.CONNECTED_MAIN_CAMERA}")
            .append("\n导星相机：${Constants.CONNECTED_GUIDE_CAMERA}")
            .append("\n赤道仪：${Constants.CONNECTED_MOUNT}")
            .append("\n电调焦：${Constants.CONNECTED_EAF}")
            .append("\n滤镜轮：${Constants.CONNECTED_EFW}")
            .append("\n存储：$storageStr")
            .append("\n网线：$ethStatus")
            .append("\n网络：$report_network_env")
        return descrip.toString()
    }

    fun showFeedBack(view: View) {
        // When the user is not logged in, nothing happens.
        if (UserManager.hasLogin()) {
            try {
                // The web class is found by name at runtime. If lookup or launch throws, a toast
                // is shown instead.
                val intent = Intent(
                    this,
                    Class.forName(MyApp.instant.h5WebClass)
                )
                intent.putExtra(
                    "intent_key_web_name",
                    getString(R.string.air_bug_report)
                )
                intent.putExtra(
                    "intent_key_web_link",
                    "https://bt.example"
                )
                startActivityForResult(intent, Constants.REQUEST_CODE_REFRESH_BT_COUNT)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("H5WebClass loading failure!")
            }
        }
    }

    // Wires the numeric and address input popups to the settings views and
    // sends the chosen values to the service.
    private fun initEditText() {
        // A main focal length of 0 is allowed, but the guide focal length starts at 1.
        initIntTextUnitView(
            tvMainFocal,
            getString(R.string.camera_main_scope_fl),
            0,
            10000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback{
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setMainFocalLength(value)
                }
            })
        mainGainValTv.setOnClickListener {
            // Does nothing until the service has posted a gain range, because the popup needs real
            // min and max limits.
            val controlBean = ASIService.mainCameraGain.lastPostValue ?: return@setOnClickListener
            val title = getString(R.string.camera_gain)
            val gainPopupView = KeypadIntTextUnitViewPopupView(this,
                mainGainValTv, title,
                Pair(controlBean.min, controlBean.max))
            gainPopupView.setCallback(MainGainKeypadCallback(this))
            DialogUtils.getInstance()?.showCustomDialog(
                "main_gain_val_tv", this,
                gainPopupView
            )
        }
        mainCoolerTargetTempTv.setOnClickListener {
            // Does nothing until a cooler range has been posted.
            val controlBean = ASIService.mainCameraCoolerRange.lastPostValue ?: return@setOnClickListener
            val min: Int
            val max: Int
            val unitStr: String
            // When the temperature preference is "F", the cooler limits are converted to
            // Fahrenheit and truncated by toInt(). For example, a -40..30 ℃ range becomes -40..86
            // ℉. The limits and title show that unit.
            if (ASIService.personalSettingTemp.lastPostValue == "F") {
                min = Utils.transTempC2F(controlBean.min.toFloat()).toInt()
                max = Utils.transTempC2F(controlBean.max.toFloat()).toInt()
                unitStr = "℉"
            }else {
                min = controlBean.min
                max = controlBean.max
                unitStr = "℃"
            }
            val title =
                getString(R.string.target_temp) + " (" + unitStr + ")"
            val tempPopupView = KeypadIntTextUnitViewPopupView(
                this, mainCoolerTargetTempTv, title, Pair(min,max)
            )
            tempPopupView.setCallback(MainCoolerTargetTempKeypadCallback(this))
            DialogUtils.getInstance()?.showCustomDialog(
                "main_cooler_target_temp_tv", this,
                tempPopupView
            )
        }
        tvGuiderFocal.setOnClickListener {
            val focalLen = ASIService.mainCameraFocalLength.lastPostValue
            // The main scope focal length is offered as a quick pick only when it is known and
            // positive; otherwise no list is passed.
            val fList = if (focalLen != null && focalLen > 0) {
                ArrayList<Int>().apply {
                    add(focalLen)
                }
            }else {
                null
            }
            val title = getString(R.string.guide_scope_fl)
            val focalPopupView = KeypadIntTextUnitViewPopupView(
                this,
                tvGuiderFocal,
                title,
                Pair(1,10000),
                fList
            )
            focalPopupView.setCallback(GuiderFocalLengthKeypadCallback(this))
            DialogUtils.getInstance()?.showCustomDialog(
                "tv_guider_focal", this,
                focalPopupView
            )
        }
        guiderGainValTv.setOnClickListener {
            // Like the main gain, needs the guide camera's posted range before a popup can open.
            val config = ASIService.guideCameraGain.lastPostValue ?: return@setOnClickListener
            val gainPopupView = KeypadIntTextUnitViewPopupView(
                this, guiderGainValTv, getString(R.string.guide_gain),
                Pair(config.min, config.max)
            )
            gainPopupView.setCallback(object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("gain", value)
                }
            })
            DialogUtils.getInstance()?.showCustomDialog(
                "guider_gain_val_tv", this,
                gainPopupView
            )
        }
        initIntTextUnitView(
            tvGuiderCaliDur,
            getString(R.string.guide_cal_cal_step),
            1,
            10000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("cali_dur", value)
                }
            })
        initIntTextUnitView(
            tvGuiderMaxDecDur,
            getString(R.string.guide_cal_max_dec_duration),
            1,
            10000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("max_dec_dur", value)
                }
            })
        initIntTextUnitView(
            tvGuiderMaxRaDur,
            getString(R.string.guide_cal_max_ra_duration),
            1,
            10000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("max_ra_dur", value)
                }
            })
        initIntTextUnitView(
            tvStabilityTimeout,
            getString(R.string.stability_time_out),
            30,
            99999,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setDitherConfig("settle_timeout_sec", value)
                    // The overview label mirrors this setting, so it is updated here as well as in
                    // the config field.
                    tvConfigTimeout.text = "${value}s"
                }
            }
        )
        initIntTextUnitView(
            tvDitherInterval,
            getString(R.string.guide_dither_interval),
            1,
            30,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setDitherConfig("interval", value)
                    // Keeps the overview dither interval label in step with the value just sent.
                    tvOverviewDitherInterval.text = value.toString()
                }
            }
        )
        initIntTextUnitView(
            tvFocusFineStep,
            getString(R.string.focuser_eaf_finea_step),
            1,
            5000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    val param = JsonObject().apply {
                        addProperty("fine_step", value)
                    }
                    mBinder?.setFocuserSetting(param, FocuserFineStepCallBack(value))
                }
            }
        )
        initIntTextUnitView(
            tvFocusCoarseStep,
            getString(R.string.focuser_eaf_coarse_step),
            1,
            5000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    val param = JsonObject().apply {
                        addProperty("coarse_step", value)
                    }
                    mBinder?.setFocuserSetting(param, FocuserCoarseStepCallBack(value))
                }
            }
        )
        tvFocusMaxSteps.setOnClickListener {
            // Falls back to 600000 (0x927c0) as the upper limit until the service has posted a
            // focuser max step.
            val maxStep = ASIService.focuserConfigMaxStep.lastPostValue ?: 0x927c0
            val title = getString(R.string.focuser_eaf_step_limit)
            val stepsPopupView = KeypadIntTextUnitViewPopupView(
                this, tvFocusMaxSteps,
                title, Pair(1,maxStep))
            stepsPopupView.setCallback(FocuserMaxStepKeypadCallback(this))
            DialogUtils.getInstance()?.showCustomDialog(
                "tv_focus_max_steps", this,
                stepsPopupView
            )
        }
        initIntTextUnitView(
            tvFocusBacklash,
            getString(R.string.focuser_eaf_backlash),
            0,
            255,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.sendMainCmd(FocuserBacklashCallBack(value), "set_focuser_value", "backlash", value)
                }
            }
        )
        tvFocusGotoPos.setOnClickListener {
            // Uses the same 600000 fallback as the step limit. The move target may be 0, while the
            // step limit starts at 1.
            val maxStep = ASIService.focuserConfigMaxStep.lastPostValue ?: 0x927c0
            val title = getString(R.string.focuser_eaf_move)
            val focuserCurPopupView = KeypadIntPopupView(
                this, tvFocusGotoPos,
                title, 0, maxStep)
            focuserCurPopupView.setCallback(FocuserGotoPosKeypadCallback(this))
            DialogUtils.getInstance()?.showCustomDialog(
                "tv_focus_goto_pos", this,
                focuserCurPopupView
            )
        }
        // Autofocus step size is limited to 10..200, a narrower range than the manual fine and
        // coarse steps (1..5000).
        initIntTextUnitView(
            tvAfEafStep,
            getString(R.string.focuser_af_step_size),
            10,
            200,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    val param = JsonObject().apply {
                        addProperty("af_init_step", value)
                    }
                    mBinder?.setFocuserSetting(param, FocuserAfInitStepCallBack(value))
                }
            }
        )
        initIpInputView(
            telescopeIpEt,
            getString(R.string.common_ip_address),
            object : KeypadIpPopupView.KeypadCallback {
                override fun onSubmitValue(mIP: String) {
                    // The field is written before updateTelescopeCoonParam runs, so any read of it
                    // there sees the new address.
                    telescopeIpEt.text = mIP
                    updateTelescopeCoonParam()
                }

            }
        )

        // A port must be between 1 and 65535 (0xFFFF); 0 is not accepted.
        initIntTextView(
            tvTelescopeIpPort,
            getString(R.string.common_port),
            1,
            0xFFFF,
            object : KeypadIntPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int) {
                    // The port text is also set before updateTelescopeCoonParam, for the same
                    // reason as the address.
                    tvTelescopeIpPort.text = value.toString()
                    updateTelescopeCoonParam()
                }
            }
        )
    }

    /**
     * Puts value into et, focuses it and moves the cursor to the end of the text. A null et is
     * ignored.
     */
    fun setEditTextValue(et: EditText?, value: String) {
        if (et == null) {
            return
        }
        et.setText(value)
        et.requestFocus()
        // A failing setSelection is only logged, so the text and focus stay set.
        try {
            et.setSelection(value.length)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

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
            mBinder?.setMainGain(p.toLong())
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

    /**
     * A non-null p overrides the last posted guide gain. With nothing posted the gain is taken as
     * 0.
     */
    private fun stickToGuiderGainSegment(p: Int? = null) {
        var gain = ASIService.guideCameraGainVal.lastPostValue ?: 0
        if (p != null) {
            gain = p
        }
        // Branch order matters when presets are equal: while all three are still 0, a gain of 0
        // checks "low". A gain matching no preset clears the selection.
        when (gain) {
            guideGainLow -> guideGainSegmentRadio.check(R.id.guide_gain_segment_radio_low)
            guideGainHigh -> guideGainSegmentRadio.check(R.id.guide_gain_segment_radio_high)
            guideGainMiddle -> guideGainSegmentRadio.check(R.id.guide_gain_segment_radio_middle)
            else -> guideGainSegmentRadio.clearCheck()
        }
    }

    private fun changeSelectSettingPage(btn: View) {
        StationManager.getInstance().stopAirWifiList()
        // Exactly one checkbox ends up selected: the one passed in. Any view not in this array
        // keeps its selection state.
        val arr = arrayOf(wifiSettingCheckbox, mainSettingCheckbox, guiderSettingCheckbox, mountSettingCheckbox, wheelSettingCheckbox, focusSettingCheckbox, caaSettingCheckbox, sdcardSettingCheckbox, commonSettingCheckbox)
        arr.forEach {
            it.isSelected = it == btn
        }
    }

    //主相机
    fun refreshMainCamera() {
        mBinder?.getMainConnectedCameras()
        mBinder?.getMainCameraState()
    }

    //导星相机+赤道仪
    fun refreshGuideCameraAndMount(withMount: Boolean = false) {
        mBinder?.refreshGuiderAndMount(true, withMount)
        mBinder?.getGuiderCameraState()
    }

    //滤镜轮
    fun refreshWheel() {
        mBinder?.getConnectedWheels()
        mBinder?.getWheelState()
    }

    fun refreshCaa() {
        mBinder?.getCaaInfo()
    }

    //ap
    private fun getApInfo() {
        mBinder ?: return
        val callBack = object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                try {
                    // A reply without "result" throws here and is caught, so the wifi button state
                    // stays unchanged.
                    val jsonObject = JSONObject(json).optJSONObject("result")
                    is5g = jsonObject.optBoolean("is_5g")
                    // The reply may arrive off the main thread, and views may only be touched on
                    // the UI thread.
                    ThreadUtils.runOnUiThread { setWifiBtnState(is5g) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failed request leaves the shown band as it was.
            override fun onFail(errCode: Int, errMsg: String?) {
            }
        }
        mBinder?.sendGuiderCmd(callBack, "pi_get_ap_channel")
        StationManager.getInstance().getApSsidInfo(mBinder)
    }

    fun setWifiBtnState(is5g: Boolean) {
        // The band is published to other observers before this screen's own views are updated.
        ASIService.is5GWifi.postValue(is5g)
        if (is5g) {
            radioGroupChangeWifi.check(R.id.radio_btn_5_G)
            ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_5)
            tvCurrentFrequency.text = getString(R.string.common_5g_wifi)
        } else {
            radioGroupChangeWifi.check(R.id.radio_btn_2_4_G)
            ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_2_4)
            tvCurrentFrequency.text = getString(R.string.common_24g_wifi)
        }
    }

    private fun getAirInfo() {
        Utils.getWIFISSID()
        mBinder?.getPIInfo()
        getApInfo()
        StationManager.getInstance().getEth0State(mBinder)
        StationManager.getInstance().refreshStationState(mBinder)
        StationManager.getInstance().getSetupSavedNetwork(mBinder)
        StationManager.getInstance().scanStationNetwork(mBinder)
        AirPowerManager.getInstance().refreshDcOutputState(mBinder) //dc扩展口
        getImageSavePath()
    }

    fun rightLayoutOpened() {
        notifySettingOpen(true)
    }

    fun closeSetting() {
        // Background refreshes tied to the settings panel are stopped before it is hidden, so none
        // keep running while it is closed.
        StationManager.getInstance().stopAirWifiList()
        stopRaDecTimer()
        stopMountVoltageLoop()
        stopEafRefresh()
        stopBleScanTimer()
        hideSettings()
        notifySettingOpen(false)
    }

    private fun hideSettings() {
        airSettingLayout.visibility = View.INVISIBLE
    }

    private fun showSettings() {
        airSettingLayout.visibility = View.VISIBLE
    }

    private fun notifySettingOpen(isOpen: Boolean) {
        airViewModel?.settingLayoutStatus?.postValue(isOpen)
    }

    fun gotoGuiderFragment() {

        // 9 marks the guide page. onBackPressed sets it back to 0.
        which_page_preview_or_guide = 9
        guiderFragment = GuiderFragment()
        if (guiderFragment!!.isAdded) {
            LogUtil.e("生命周期", "hide_show")
            val transaction = supportFragmentManager.beginTransaction()
            // If previewFragment is null, neither branch commits anything.
            previewFragment?.let { preview ->
                guiderFragment?.let { guider ->

                    transaction
                            .setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out)
                            .addToBackStack(null)
                            .hide(preview)
                            .show(guider)
                            .commitAllowingStateLoss()
                }
            }
        } else {
            LogUtil.e("生命周期", "add")
            // Added to the back stack so that back pops to the preview page.
            // commitAllowingStateLoss does not throw after state is saved, but the change can then
            // be lost.
            val transaction = supportFragmentManager.beginTransaction()
            previewFragment?.let { preview ->
                guiderFragment?.let { guider ->

                    transaction.addToBackStack(null)
                            .hide(preview)
                            .add(R.id.frame_container, guider, GuiderFragment.FRAG_TAG)
                            .commitAllowingStateLoss()

                }
            }
        }
    }

    private fun switchFragment(fragmentFrom: Fragment?, fragmentTo: Fragment) {
        fragmentTransaction = mFragmentManager?.beginTransaction()
        if (fragmentFrom != null && fragmentTransaction != null) {
            fragmentTransaction!!.hide(fragmentFrom)
        }

        // The tag is the current tabPosition: the first visit adds fragmentTo, later visits only
        // show it.
        val fragment3 = fragmentManager.findFragmentByTag("$tabPosition")
        if (fragment3 == null) {
            fragmentTransaction?.add(R.id.frame_container, fragmentTo, "$tabPosition")
        } else {
            fragmentTransaction?.show(fragmentTo)
        }
        fragmentTransaction?.commitAllowingStateLoss()
    }

    private fun getItem(position: Int): Fragment {
        val fragment = GuiderFragment()
        val args = Bundle()
        fragment.arguments = args
        // The new fragment is cached only if the fragments array exists.
        fragments?.set(position, fragment)

        return fragment
    }

    //设置上面的面板
    fun setOnTopLayoutVisibilityChangeListenner(visibilityChangeListener: OnVisibilityChangeListener?) {
        topLayoutVisibilityChangeListener = visibilityChangeListener
    }

    /**
     * Back is handled in priority order: the auto-run settings page, then the open settings panel,
     * then the guider page, and only then the exit check.
     */
    override fun onBackPressed() {
        val gaf = supportFragmentManager.findFragmentByTag(AutoRunSettingFragment.FRAG_TAG)
        if (gaf != null) {
            (gaf as AutoRunSettingFragment).onBackPressed()
            return
        }

        if (airSettingLayout.visibility == View.VISIBLE) {
            closeSetting()
            return
        }


        val gf = supportFragmentManager.findFragmentByTag(GuiderFragment.FRAG_TAG)

        if (gf != null) {
            which_page_preview_or_guide = 0
            (gf as GuiderFragment).onBackPressed()
        } else {
            val mNowTime = System.currentTimeMillis()//获取第一次按键时间
            // Two presses within 2000 ms exit. For example, presses at t=0 and t=1500 exit, while
            // t=0 and t=2500 only show the toast again.
            if (mNowTime - mPressedTime > 2000) {//比较两次按键时间差
                ToastUtil.showToast(getString(R.string.top_exit_app))
                mPressedTime = mNowTime
            } else {//退出程序
                super.onBackPressed()
            }
        }
    }

    /**
     * Skips every check in onBackPressed.
     */
    fun realOnBackPressed() {
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // compositeDisposable is lateinit and must be assigned before the activity is destroyed,
        // or this line throws.
        compositeDisposable.clear()
        super.onDestroy()
        stopRefreshDiskFreeSize()
        AirPowerManager.getInstance().stopAvRefresh()
        BatteryUtils.unregisterBatteryStatusChangedListener(this)

        HermesEventBus.getDefault().unregister(this)
        // Unbinding comes before stopping, so the service is not left bound while stop is
        // requested.
        unbindService(serverConnection)
        stopService(Intent(this, ASIService::class.java))
        // A false flag skips the app-wide exit once and re-arms it for the next destroy.
        if (Constants.allowExitAll) {
            ActivityManager.instance.AppExit()
        } else {
            Constants.allowExitAll = true
        }

    }

    override fun onBatteryStatusChanged(status: BatteryUtils.Status) {
        ASIService.phoneBatteryLevel.postValue(status.level)
        // Only BATTERY_STATUS_CHARGING counts. A full battery on the charger is reported as not
        // charging.
        ASIService.phoneBatteryCharging.postValue(status.status == BatteryManager.BATTERY_STATUS_CHARGING)//充电中
    }

    // -------------- event --------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        when (event.eventType) {
            102 -> {
                val log = event.message
                displayMsg(log)
            }
            103 -> {
                ToastUtil.showToast(event.message)
            }
            13 -> {
                // The connection state is only read here; nothing further happens for this event
                ASIService.serviceConnectStateLiveData.lastPostValue == true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            9 -> {
                // This handler already runs on MAIN, so runOnUiThread runs the block at once.
                ThreadUtils.runOnUiThread {
                    showAirLogLoadingDialog()
                }
            }
            10 -> {
                ThreadUtils.runOnUiThread {
                    airLogLoadingDialog?.dismiss()
                    logReportWaitLogin = false
                    // Without a login, and when not sharing via the system, the flag is set so the
                    // report form can follow login. The login screen is loaded by class name, and
                    // a failed load only shows a toast.
                    if (UserManager.hasLogin() || logReportBySystemShare) {
                        showReportFormForIssueReport()
                    } else {
                        logReportWaitLogin = true
                        try {
                            startActivity(Intent(this,
                                    Class.forName(MyApp.instant.loginClass)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils.showShort("LoginClass loading failure!")
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when (event) {
            "com_kill_air" -> finish()
        }
    }

    private fun getLocation2024() {
        // The SDK is initialised before the coroutine asks it for a location.
        ZMapSdk.init(this)

        lifecycleScope.launch {
            val permission = PermissionUtil.checkLocationPermission(this@AirActivity)
            if (!permission) {
                LogUtil.f("DHY_location", "-> AirActivity -> 没有定位权限")
                return@launch
            }

            val latLng = ZMapSdk.getCurrentLocation(this@AirActivity)
            LogUtil.f("DHY_location", "AirActivity : $latLng")
            // A default location from the SDK is not posted, so observers keep their previous
            // value.
            if (!latLng.isDefaultLocation) {
                val geo = Location("gps").apply {
                    longitude = latLng.lng
                    latitude = latLng.lat

                }
                ASIService.locationForStar.postValue(geo)
            }
        }
    }

    private fun refreshBtCount() {
        // Runs getUnreadBtCountOnce one second later, on the main thread (no scheduler is set).
        // The binding drops the call if the activity reaches ON_DESTROY first. rxLifecycleProvider
        // must be set before this runs, or the lateinit access throws.
        Observable.just(1)
            .delay(1, TimeUnit.SECONDS)
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                {
                    btCountViewModel.getUnreadBtCountOnce()
                },
                { e ->
                    e.printStackTrace()
                }
            )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_OBJECT_CHOOSE) {
            if (resultCode == RESULT_OK && data != null) {
                // Missing extras fall back to 0.0 for ra and dec and an empty name, so a result
                // without coordinates still selects a target.
                val ra = data.getDoubleExtra("ra", 0.0)
                val dec = data.getDoubleExtra("dec", 0.0)
                val targetName = data.getStringExtra("name") ?: ""
                setChooseObject(ra, dec, targetName)
                mBinder?.setSequenceSettingGroupName(data.getStringExtra("name_api") ?: "")
                // The goto starts on its own only when the button is enabled. Otherwise the target
                // is only set.
                if (btnGotoTarget.isEnabled) {
                    btnGotoTarget.performClick()
                }
            }
        } else if (requestCode == Constants.REQUEST_CODE_REPORT_LOG) {
            if (resultCode == RESULT_OK) {
                needReConnect = true
                ToastUtil.showToast(R.string.issue_report_success)
                reportFormDialog?.dismiss()
                refreshBtCount()

                // Removes the three report images, numbered 0 to 2, and the log zip once the
                // upload succeeds. A failed upload leaves them in place.
                FileUtils.delete(File(Constants.PATH_REPORT_IMAGE + "0" + ".jpg"))
                FileUtils.delete(File(Constants.PATH_REPORT_IMAGE + "1" + ".jpg"))
                FileUtils.delete(File(Constants.PATH_REPORT_IMAGE + "2" + ".jpg"))
                FileUtils.delete(File(Constants.PATH_REPORT_AIR_ZIP_FILE))
            } else {
                // When data is null, code is null and the error dialog shows "[null]". A nonzero
                // code shows the error dialog. Code 0 shows msg as a toast, or nothing when msg is
                // empty.
                val code = data?.getIntExtra("code", 0)
                val msg = data?.getStringExtra("msg") ?: ""
                LogUtil.f("OSS__", "日志提交失败 ======= code=" + code + " msg=" + msg)
                if (code == null || code != 0) {
                    val title = getString(R.string.issue_report_upload_log_err_title)
                    val content = getString(R.string.issue_report_upload_log_err_content) + " [" + code + "]"
                    showTipDialog(title, content)
                } else {
                    if (msg.isNotEmpty()) {
                        ToastUtil.showToast(msg)
                    }
                }
            }
        } else if (requestCode == Constants.REQUEST_CODE_REFRESH_BT_COUNT) {
            refreshBtCount()
        }
    }

    fun rejectOpenCameraDialog(camearName: String) {
        if (this.isFinishing) {
            return
        }
        // Only one reject dialog exists at a time; a new call replaces the old one.
        if (rejectCameraDialog != null) {
            rejectCameraDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        rejectCameraDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                rejectCameraDialog?.dismiss()
            }
            .build()
        val mView = builder.customView
        mView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.hint)
        mView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_reject_camera_content, getAirName(true), camearName)
        rejectCameraDialog?.show()
    }

    private fun showDSLRTipDialog(device: Device) {
        if (this.isFinishing) {
            return
        }
        // Uses the device's default locale and time zone, so the stored day follows local time.
        val formatter = SimpleDateFormat("yyyyMMdd")

        // The tip is skipped only while the stored date equals today's yyyyMMdd string. "No more"
        // therefore hides it for the rest of that calendar day only.
        if (device.isDslr && PreferenceHelper.getDslrTipDate() != formatter.format(Date())) {

            // A second trigger while the tip is on screen would stack a duplicate dialog.
            if (dslrDialog != null && dslrDialog!!.isShowing) {
                return
            }

            val builder = CustomDialog.Builder(this)
            dslrDialog = builder.cancelTouchout(false)
                .view(R.layout.dialog_dslr_tip)
                .widthDimenRes(R.dimen.b_dp_360)
                .heightDimenRes(R.dimen.b_dp_300)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.btn_dslr_no_more) { v ->
                    dslrDialog?.dismiss()
                    PreferenceHelper.setDslrTipDate(formatter.format(Date()))
                }
                .addViewOnclick(R.id.btn_dslr_ok) { v ->
                    dslrDialog?.dismiss()
                }
                .build()
            val mView = builder.customView
            val tvDslrBulb = mView.findViewById<TextView>(R.id.tv_dslr_bulb)
            // The bulb line is filled in only when bulb is forbidden. Otherwise it keeps the
            // layout's own visibility.
            if (hasBulbForbid()) {
                tvDslrBulb.visibility = View.VISIBLE
                tvDslrBulb.text = if (this.isSonyCamera()) {
                    getString(R.string.alert_camera_dslr_requirements_content_sony_no_bulb)
                } else {
                    getString(R.string.alert_camera_dslr_requirements_content_no_bulb)
                }

            }

            Utils.hideDialogNavigation(dslrDialog)

            dslrDialog?.show()
        }
    }

    fun canAbortExpose(): Boolean {
        // For a DSLR, a null or false last value means the exposure cannot be aborted. Other
        // cameras can always abort.
        return if (isDslrCamera()) {
            ASIService.mainCameraCanAbortExpose.lastPostValue == true
        }else{
            true
        }
    }

    private fun formatDiskByType(storageType: String) {
        DialogUtils.getInstance()?.showTwoBtnDialog( "formatDiskByType", this
            ,  getString(R.string.alert_files_format_storage_title)
            , getString(R.string.alert_files_format_storage_content)
            , getString(R.string.common_cancel)
            , getString(R.string.common_format)
            , null
            , {
                // V1 and Pro units clear the storage and report done right away, then reload the
                // save path. Other units report through formatDiskByTypeCallback.
                if (isV1() || isAirPro()){
                    mBinder?.clearStorage(storageType)
                    ToastUtil.showToast(R.string.toast_clear_done)
                    getImageSavePath()
                } else {
                    mBinder?.formatDrive(FormatDiskResultCallback(), storageType)
                }
            }
            ,null
            , DialogUtils.BtnColor.Red)
    }

    fun showTipDialog(title: String, msg: String) {
        if (this.isFinishing) {
            return
        }
        // showTipDialog, showTipDialogForMonoBin and showTipDialogForDSLRCable share tipDialog, so
        // each one closes whichever tip is showing.
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                tipDialog?.dismiss()
            }
            .build()
        val mView = builder.customView
        mView.findViewById<TextView>(R.id.tv_title).text = title
        mView.findViewById<TextView>(R.id.tv_content).text = msg
        Utils.hideDialogNavigation(tipDialog)

        tipDialog?.show()
    }

    private fun showTipDialogForMonoBin(){
        if (this.isFinishing) {
            return
        }
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        tipDialog = CustomDialog.Builder(this).cancelTouchout(false)
            .view(R.layout.c_dialog_tip_for_mono_bin)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_positive_btn) { v ->
                tipDialog?.dismiss()
            }
            .build()
        tipDialog?.show()
    }

    private fun showTipDialogForDSLRCable(){
        if (this.isFinishing) {
            return
        }
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        tipDialog = CustomDialog.Builder(this).cancelTouchout(false)
            .view(R.layout.c_dialog_tip_for_dslr_cable)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_positive_btn) { v ->
                tipDialog?.dismiss()
            }
            .build()
        tipDialog?.show()
    }

    fun showTipDialogSimple( title: String, content: String){
        DialogUtils.getInstance()?.showSingleBtnDialog( "showTipDialogSimple", this
        ,  title
        , content)
    }

    /**
     * 删除wifi
     * @param isReconnect 是否重新連接wifi
     * @param ssid wifi名称
     */
    private fun showTipForRemoveNetworkDialog( isReconnect: Boolean, ssid: String) {
        DialogUtils.getInstance()?.showTwoBtnDialog( "showTipForRemoveNetworkDialog", this
        , getString(R.string.dialog_forget_ssid_title)
        , getString(R.string.dialog_forget_ssid_content)
        , getString(R.string.common_cancel)
        , getString(R.string.common_confirm)
        , null
        , {
            // The refresh follows the removal so the station state reflects the deleted network.
            StationManager.getInstance().removeStation(mBinder, ssid)
            StationManager.getInstance().refreshStationState(mBinder)
            if (isReconnect) {
                // The timer emits a single 0 after one second, so networkTimerTick runs once with
                // time 0.
                Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe(
                        { time ->
                            RemoveNetworkReconnectAction(this)(time)
                        },
                        { e -> e.printStackTrace() }
                    )
            }
        }
        , null)
    }

    private fun showEjectDiskAskDialog(diskType: String) {
        DialogUtils.getInstance()?.showTwoBtnDialog( "showEjectDiskAskDialog", this
        , getString(R.string.dialog_eject_disk_ask_title)
        , getString(R.string.dialog_eject_disk_ask_content)
        , getString(R.string.common_cancel)
        , getString(R.string.eject_disk)
        , null
        , {
            // The waiting dialog opens before the command is sent and stays up until
            // dismissEjectDiskWaitingDialog is called.
            showEjectDiskWaitingDialog()
            mBinder?.sendMainCmdStr(EjectDiskAskCallBack(this), "eject_disk", diskType)
        }
        , null
        , DialogUtils.BtnColor.Red)
    }

    private fun showEjectDiskWaitingDialog() {
        if (this.isFinishing) {
            return
        }
        // While the waiting dialog is showing, repeat calls reuse it instead of opening another.
        if (ejectDiskDialog != null && ejectDiskDialog?.isShowing == true) {
            return
        }
        val builder = CustomDialog.Builder(this)
        ejectDiskDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240)
            .style(R.style.CustomDialog).build()
        val mView = builder.customView
        mView.findViewById<TextView>(R.id.tv_message).text = getString(R.string.eject_disk_doing)
        ejectDiskDialog?.show()
    }

    fun dismissEjectDiskWaitingDialog() {
        ejectDiskDialog?.dismiss()
    }

    /**
     * Every show method returns early while the activity is finishing, because a dialog shown on a
     * finishing activity's window can fail with a bad window token.
     */
    private fun showPoweroffTimerDialog(isRestart: Boolean) {
        if (isFinishing) {
            return
        }
        var content = getString(R.string.hint_for_shut_down_title)
        if (isRestart) {
            content = getString(R.string.hint_for_restart_title)
        }
        val builder = CustomDialog.Builder(this)
        poweroffWaitDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240).style(R.style.CustomDialog).build()
        val tvMsg: TextView? = builder.customView.findViewById(R.id.tv_message)
        // Kept in a field so the timer thread can reach the message view after this method
        // returns.
        offMsgTv = tvMsg
        tvMsg?.text = content
        poweroffWaitDialog?.show()
        //定时器
        offTimer = Timer()
        offTimer?.schedule(object : TimerTask() {
            var second = 60

            // counts down the seconds shown in the wait message
            override fun run() {
                // Once the field is cleared, later ticks do nothing.
                if (offTimer == null) {
                    return
                }
                // At zero the count resets to 60 on that tick and skips the update, so the message
                // next shows 59s and the countdown repeats.
                if (second <= 0) {
                    second = 60
                    return
                }
                // Decrements before display: the first tick, at delay 0, shows "content 59s".
                second--
                ThreadUtils.runOnUiThread {
                    offMsgTv?.text = String.format("%s %ds", content, second)
                }
            }
        }, 0, 1000)
    }

    private fun showRestartAppDialog(newSn: String) {
        if (isFinishing) {
            return
        }
        // Only one wait dialog is tracked, so the old one is dismissed before the field is
        // replaced and its reference lost.
        poweroffWaitDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        poweroffWaitDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240).style(R.style.CustomDialog).build()
        val tvMsg: TextView? = builder.customView.findViewById(R.id.tv_message)
        tvMsg?.text = getString(R.string.hint_for_restart_app_title, newSn) + "\n" +
                getString(R.string.hint_for_restart_app_content)
        // Bound to ON_DESTROY: if the activity is destroyed within the 3 seconds, the restart
        // never happens.
        Observable.just(1).delay(3000, TimeUnit.MILLISECONDS)
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                restartApp()
            }

        poweroffWaitDialog?.show()
    }

    internal fun restartApp() {
        // Unbinding first matters: a bound service is not destroyed by stopService while clients
        // stay bound.
        unbindService(serverConnection)
        stopService(Intent(this, ASIService::class.java))
        val intent = Intent(this, EnterAirSplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The splash activity is started before the process is killed; the reverse order would
        // never start it.
        startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    internal fun exitApp() {
        unbindService(serverConnection)
        stopService(Intent(this, ASIService::class.java))
        finish()
        ActivityManager.instance.AppExit()
    }

    private fun showScrollDialogWithOutTip(title: String, content: String) {
        if (isFinishing) {
            return
        }
        // The same dismiss-then-replace pattern keeps at most one tracked instance of each dialog.
        mountUsingDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        mountUsingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout).style(R.style.CustomDialog).addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                mountUsingDialog?.dismiss()
            }.build()
        val view = builder.customView
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)

        tvTitle.text = title
        tvContent.text = content
        mountUsingDialog?.show()
    }

    private fun showEAFUpdateDialog() {
        if (isFinishing) {
            return
        }
        eafUpdateDialog?.dismiss()
        val dialog = CustomDialog.Builder(this).cancelTouchout(false)
            .view(R.layout.c_dialog_eaf_update).style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                eafUpdateDialog?.dismiss()
            }.build()
        eafUpdateDialog = dialog
        eafUpdateDialog?.show()
    }

    private fun showVerifiedErrDialog() {
        if (isFinishing) {
            return
        }
        verifiedErrDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        verifiedErrDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout).style(R.style.CustomDialog).addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                // This is the dialog's only button, so closing it always unbinds, stops the
                // service and exits the app.
                verifiedErrDialog?.dismiss()
                unbindService(serverConnection)
                stopService(Intent(this, ASIService::class.java))
                finish()
                ActivityManager.instance.AppExit()
            }.build()

        val view = builder.customView
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)

        tvTitle.text = getString(R.string.alert)
        tvContent.text = getString(R.string.verify_error_and_exit)
        verifiedErrDialog?.show()
    }

    private fun dismissVerifiedErrDialog() {
        verifiedErrDialog?.dismiss()
    }

    private fun askClearForReCreateDarkLibrary(cameraName: String) {
        if (isFinishing) {
            return
        }
        darkLibraryDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        darkLibraryDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn).style(R.style.CustomDialog).addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                darkLibraryDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                darkLibraryDialog?.dismiss()
                checkForCreateDarkLibrary()
            }.build()
        val view = builder.customView
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val btnBuild: TextView = view.findViewById(R.id.dialog_positive_btn)

        tvTitle.text =
            getString(R.string.alert_guide_dark_library_update_title)
        tvContent.text =
            getString(R.string.alert_guide_dark_library_update_content, cameraName)
        btnBuild.text = getString(R.string.common_build)
        darkLibraryDialog?.show()
    }

    private fun checkForCreateDarkLibrary() {
        // Creation starts at once only when "get_app_state" returns "Stopped"; a missing "result"
        // reads as "" and leads to the prompt. A failed request shows nothing.
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(response: String?) {
                val jsonObject = JSONObject(response)
                val result = jsonObject.optString("result")
                if (result == "Stopped") {
                    mBinder?.sendGuiderCmd("start_create_dark")
                } else {
                    // The callback may arrive off the main thread, so the dialog is shown on the
                    // UI thread.
                    ThreadUtils.runOnUiThread {
                        askStopGuiderForCreateDarkLibrary()
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        }, "get_app_state")
    }

    private fun askStopGuiderForCreateDarkLibrary() {
        if (isFinishing) {
            return
        }
        darkLibraryDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        darkLibraryDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn).style(R.style.CustomDialog).addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                darkLibraryDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                darkLibraryDialog?.dismiss()
                // stop loop & guide
                if (guiderFragment?.isAdded == true) {
                    guiderFragment?.stopLoopAndGuide()
                } else {
                    mBinder?.sendGuiderCmd("stop_capture")
                }
                // Sent right after the stop command, without waiting for a reply to it.
                mBinder?.sendGuiderCmd("start_create_dark")
            }.build()
        val view = builder.customView
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val btnBuild: TextView = view.findViewById(R.id.dialog_positive_btn)

        tvTitle.text =
            getString(R.string.alert_guide_dark_library_build_error_looping_title)
        tvContent.text =
            getString(R.string.alert_guide_dark_library_build_error_looping_content)
        btnBuild.text = getString(R.string.common_build)
        darkLibraryDialog?.show()
    }

    internal fun showDarkLibraryStackDialog(percent: Double = 0.0) {
        // While the popup is showing, repeated calls only update its progress instead of stacking
        // a new popup.
        if (darkStackDialog != null && darkStackDialog!!.isShow) {
            darkStackDialog?.postProcess(percent)
            return
        }
        darkStackDialog = DarkLibStackPopupView(this, percent)
        darkStackDialog?.setOptClickListener(object : DarkLibStackPopupView.OnOptClickListener {
            override fun onCancel() {
                // Cancelling the popup asks the guider to stop building the dark library.
                mBinder?.sendGuiderCmd("stop_create_dark")
            }
        })
        DialogUtils.getInstance()
            ?.showCustomDialog("showDarkLibraryStackDialog", this, darkStackDialog as BasePopupView)
    }

    //重连弹窗
    private fun showAutoReconnectDialog(msg: String) {
        if (isFinishing) return
        // No second reconnect dialog while one is showing or while the change-device dialog is up.
        if (autoReconnectDialog != null && autoReconnectDialog?.isShowing == true) return
        if (changeAirDeviceDialog != null && changeAirDeviceDialog?.isShowing == true) return


        // The builder is kept so the custom view can be reached. The built dialog is stored in the
        // field, which is what the isShowing guard checks.
        val builder = CustomDialog.Builder(this).also {
            autoReconnectDialog = it.cancelTouchout(false)
                .view(R.layout.c_dialog_loading_common)
                .widthDimenRes(R.dimen.b_dp_240)
                .style(com.ixvivio.asiair.R.style.CustomDialog)
                .build()
        }
        val tvMessage = builder.getCustomView().findViewById<TextView>(R.id.tv_message)
        tvMessage.text = msg
        autoReconnectDialog?.show()

        //10秒后仍未连接，则弹出切换设备弹窗
        compositeDisposable.add(
            Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // After 10 s the last posted service state decides. If connected, the
                        // loading dialog goes away. Otherwise the change-device dialog opens.
                        if (ASIService.serviceConnectStateLiveData.lastPostValue == true) {
                            dismissAutoReconnectDialog()
                        } else {
                            changeAirDeviceDialog(true)
                        }
                    },
                    { it.printStackTrace() }
                )
        )
    }

    //未连接弹窗隐藏处理
    fun dismissAutoReconnectDialog() {
        if (autoReconnectDialog == null) return
        autoReconnectDialog?.dismiss()
    }

    fun setTypeCConnectDialog(typeCConnectDialog: CustomDialog?) {
        this.typeCConnectDialog = typeCConnectDialog
    }

    fun getTypeCConnectDialog(): CustomDialog? {
        return typeCConnectDialog
    }

    //Type-C连接弹窗
    internal fun showTypeCConnectDialog(msg: String) {
        if (isFinishing) return
        if (typeCConnectDialog != null && typeCConnectDialog?.isShowing == true) return

        val builder = CustomDialog.Builder(this).also {
            typeCConnectDialog = it.cancelTouchout(false)
                .view(R.layout.c_dialog_loading_common)
                .widthDimenRes(R.dimen.b_dp_240)
                .style(com.ixvivio.asiair.R.style.CustomDialog)
                .build()
        }
        val tvMessage = builder.getCustomView().findViewById<TextView>(R.id.tv_message)
        tvMessage.text = msg
        typeCConnectDialog?.show()
    }

    //Type-C连接弹窗隐藏
    fun dismissTypeCConnectDialog() {
        if (typeCConnectDialog == null) return
        typeCConnectDialog?.dismiss()
    }

    //重连成功弹窗
    fun setReconnectSuccessDialorg(reconnectSuccessDialorg: CustomDialog?) {
        this.reconnectSuccessDialorg = reconnectSuccessDialorg
    }

    fun getReconnectSuccessDialorg(): CustomDialog? {
        return reconnectSuccessDialorg
    }

    private fun showReconnectSuccessDialog() {
        if (isFinishing) return
        if (reconnectSuccessDialorg?.isShowing == true) return

        val builder = CustomDialog.Builder(this).also {
            reconnectSuccessDialorg = it.cancelTouchout(false)
                .view(R.layout.c_dialog_loading_common)
                .widthDimenRes(R.dimen.b_dp_240)
                .style(com.ixvivio.asiair.R.style.CustomDialog)
                .build()
        }
        val tvMessage = builder.getCustomView().findViewById<TextView>(R.id.tv_message)
        tvMessage.text = getString(R.string.prompt_asiair_connect_success)
        reconnectSuccessDialorg?.show()

        // The success dialog dismisses itself after 1 s.
        compositeDisposable.add(
            Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { dismissReconnectSuccessDialog() },
                    { it.printStackTrace() }
                )
        )
    }

    //重连成功弹窗隐藏
    fun dismissReconnectSuccessDialog() {
        if (reconnectSuccessDialorg != null) {
            reconnectSuccessDialorg?.dismiss()
        }
    }

    fun showDeviceChangeDialog(title: String, msg: String) {
        // Nothing is shown unless both title and msg are non-empty.
        if (title != "" && msg != "") {
            DialogUtils.getInstance()?.showSingleBtnDialog(
                "showDeviceChangeDialog",
                this,
                title,
                msg
            )
        }
    }

    fun askForDeviceChangeDialog(
        title: String,
        content: String,
        device: String
    ) {
        var changeType: String = ""
        // Only these two labels map to a storage type. Any other label leaves changeType empty.
        if (device == "USB mass storage") {
            changeType = StorageConfigBean.STORAGE_U_DISK
        }
        if (device == "SD Card") {
            changeType = StorageConfigBean.STORAGE_SD_CARD
        }
        DialogUtils.getInstance()?.showTwoBtnDialog(
            "showDeviceChangeDialog",
            this,
            title,
            content,
            getString(R.string.no_bu),
            getString(R.string.switch_btn),
            confirmListener = {
                setImageSavePath(changeType)
            }
        )
    }

    //关闭station 弹窗
    private fun closeStationWarningDialog() {
        if (isFinishing) return


        val curAirIp = MacAddressUtils.getCurrentAirIp("判断@closeStationWarningDialog()")
        val curStationState = ASIService.stationState.lastPostValue as ResStationState?
        val server = curStationState?.server
        var isSameWifiAir = false
        // It only counts as the same Wi-Fi when the station reports server mode and its IP equals
        // the current AIR IP. Only then does the user confirm, and the connection is closed with a
        // reconnect. Otherwise the station closes without a prompt.
        if (server == true) {
            isSameWifiAir = curAirIp == curStationState?.getIp()
        }

        if (isSameWifiAir) {
            DialogUtils.getInstance()?.showTwoBtnDialog(
                tag = "closeStationDialog",
                ac = this,
                title = getString(R.string.close_station_mode),
                content = getString(R.string.close_station_mode_warning),
                cancelBtnText = getString(R.string.common_cancel),
                confirmBtnText = getString(R.string.common_off),
                confirmListener = {
                    LogUtil.f("QRT__", "AIR重连 ======= 桥接页面，关闭STA-2")
                    closeStation(true)
                }
            )
        } else {
            LogUtil.f("QRT__", "AIR重连 ======= 桥接页面，关闭STA-1")
            closeStation(false)
        }
    }

    //关闭station
    private fun closeStation(isReconnect: Boolean) {
        switchWifiBridgeOnOff.isChecked = false
        StationManager.getInstance().stopAirWifiList()
        StationManager.getInstance().closeStation(mBinder)
        // Posts a fresh state with server false, so observers see the station as off at once.
        ASIService.stationState.postValue(ResStationState().apply { setServer(false) })
        if (isReconnect) {
            //1秒后重连AIR
            val obs = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe({
                    LogUtil.f("QRT__", "AIR重连 ======= closeStation")
                    mBinder?.reconnect()
                }, { throwable ->
                    throwable.printStackTrace()
                })
        }
        rlWifiBridgeOff.visibility = View.VISIBLE //显示STA关闭的UI
        rlWifiBridgeOn.visibility = View.GONE //不显示STA打开的UI
        lvWifiBridgeAllNetList.visibility = View.GONE
        rlWifiConnectedStatus.visibility = View.GONE
    }

    //连接网络弹窗
    fun getConnectDialog(): CustomDialog? {
        return connectDialog
    }

    fun setConnectDialog(value: CustomDialog?) {
        connectDialog = value
    }

    private fun connectNetworkDialog(position: Int, warning: Boolean) {
        if (isFinishing) return

        // position must be a valid index. The elvis only covers a null element, and an
        // out-of-range position throws.
        val curInfo = stationWifiList[position] ?: return

        // 若旧的connectDialog存在，则先销毁
        if (connectDialog != null) {
            connectDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this).also {
            it.cancelTouchout(false)
                .view(R.layout.c_dialog_with_input_pwd)
                .style(com.ixvivio.asiair.R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    // Cancelling clears the connecting flag and re-posts the network list so its
                    // observers refresh.
                    isConnectingNet = false
                    ASIService.stationNetworkList.rePostValue()
                    connectDialog?.dismiss()
                }
        }

        val customView = builder.getCustomView()
        val title = customView.findViewById<TextView>(R.id.tv_title)
        title.text = stationWifiList[position]?.ssid ?: ""

        val password = customView.findViewById<EditText>(R.id.edt_password)
        val tvWarning = customView.findViewById<TextView>(R.id.tv_warning_info)
        if (warning) {
            tvWarning.setText(getString(R.string.connect_failed_and_try_again))
        }

        val passwordVisibility = customView.findViewById<ToggleButton>(R.id.tb_password_visiblity)
        // Checked shows the password as plain text. Unchecked masks it again.
        passwordVisibility.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                password.transformationMethod = PasswordTransformationMethod.getInstance()
            }

        }

        builder.addViewOnclick(R.id.btn_confirm) {
            val string = password.text.toString()
            // Passwords shorter than 8 characters are rejected here and never sent to the station.
            if (string.length < 8) {
                tvWarning?.text = getString(R.string.password_less_than_8_digits)
            } else {
                StationManager.getInstance()
                    .setOneNetwork(mBinder, stationWifiList.getOrNull(position)?.ssid ?: "", string)

                // Saves the row's hint state, then shows -1 while connecting. It is put back on a
                // match, on error, or when polling ends with the SSIDs equal.
                val hintState = stationWifiList.getOrNull(position)?.hintState
                stationWifiList.getOrNull(position)?.hintState = -1
                wifiInfoAdapter.notifyDataSetChanged()
                LogUtil.d(TAG, "====" + (stationWifiList.getOrNull(position)?.ssid ?: "") + " pos:" + position);
                for (item in stationWifiList) {
                    LogUtil.d(TAG, "----> ${item.ssid}:${item.hintState} - $item")
                }
                // Runs on RxJava's computation scheduler with no observeOn. It sets
                // isConnectingNet every second for 20 ticks, about 20 s, unless it is disposed
                // when the SSID matches.
                val disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .take(20)
                    .subscribe(
                        { t: Long ->
                            isConnectingNet = true
                        },
                        {
                            it.printStackTrace()
                        }
                    )

                // 每2秒检查一次station是否已连接到所选网络，结束时仍未连接则重新弹出输入框
                var s: Disposable? = null
                // Polls every 2 s, 10 times, so about 20 s in all. The first subscribe callback
                // matches the station SSID to the chosen network and stops both timers early. The
                // error callback restores the hint. The completion callback re-opens this dialog
                // with the warning text if the SSIDs still differ.
                s = Observable.interval(2, TimeUnit.SECONDS)
                    .take(10)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { t: Long ->
                            val resStationState =
                                ASIService.stationState.lastPostValue as ResStationState?
                            if (resStationState?.getSsid() == stationWifiList.getOrNull(position)?.getSsid()) {
                                disposable.dispose()
                                s?.dispose()
                                stationWifiList.getOrNull(position)?.hintState = hintState
                                wifiInfoAdapter.notifyDataSetChanged()
                                isConnectingNet = false
                            }
                        },
                        {
                            stationWifiList.getOrNull(position)?.hintState = hintState
                            wifiInfoAdapter.notifyDataSetChanged()
                            isConnectingNet = false
                        },
                        {
                            val resStationState =
                                ASIService.stationState.lastPostValue as ResStationState?
                            val air: String? = resStationState?.getSsid();
                            val station: String? = stationWifiList.getOrNull(position)?.getSsid();
                            if (air != station) {
                                connectNetworkDialog(position, true)
                            } else {
                                stationWifiList.getOrNull(position)?.hintState = hintState
                                wifiInfoAdapter.notifyDataSetChanged()
                                isConnectingNet = false
                            }

                        },
                        {
                            s = it
                        }
                    )

                // The input dialog closes as soon as the request is sent. Polling runs on without
                // it.
                connectDialog?.dismiss()
            }


        }
        // Built only after both button handlers are added to the builder.
        connectDialog = builder.build()
        connectDialog?.show()
    }

    private fun changeAirDeviceDialog(isForceChange: Boolean) {
        if (isFinishing) return
        dismissAutoReconnectDialog()
        // Only one scan dialog at a time; the auto-reconnect dialog is closed first in either
        // case.
        if (changeAirDeviceDialog != null && changeAirDeviceDialog?.isShowing == true) {
            return
        }
        // Starts as isForceChange and becomes true once the user picks a device or closes the
        // dialog.
        changeDeviceDialogState = isForceChange
        val context = this
        val customDialogBuilder = CustomDialog.Builder(context)
        val customDialog = customDialogBuilder
            .cancelTouchout(false)
            .style(R.style.CustomDialog)
            .view(R.layout.c_dialog_scan_air_device)
            .heightDimenRes(R.dimen.b_dp_320)
            .build()

        changeAirDeviceDialog = customDialog
        val dialogView = customDialogBuilder.getCustomView()

        // 获取当前连接的WIFI后绑定textView
        changeAirDeviceDialogTextView = dialogView.findViewById<TextView>(R.id.tv_wifi_name)
        val scanLoading = dialogView.findViewById<AVLoadingIndicatorView>(R.id.iv_scan_loading)
        val scanTextView = dialogView.findViewById<TextView>(R.id.tv_scan_air_device_hint)
        val scanBtn = dialogView.findViewById<Button>(R.id.btn_scan)
        val closeView: ImageButton = dialogView.findViewById(R.id.btn_close_dialog)
        if (isForceChange) {
            scanTextView.text = getString(R.string.alert_asiair_network_disconnected_guide)
        } else
            scanTextView.text = getString(R.string.alert_asiair_network_scan_guide)
        // With no known Wi-Fi name the label is blanked rather than left with old text.
        if (ASIService.currentConnectedWifi.lastPostValue == null) changeAirDeviceDialogTextView?.text = "" else {
            changeAirDeviceDialogTextView?.text = ASIService.currentConnectedWifi.lastPostValue
        }


        // The adapter is built on this same list instance, so it must be cleared in place rather
        // than replaced.
        scanAirDeviceList.clear()  // 重置清空

        val that = this
        airDeviceAdapter = AirDeviceAdapter(scanAirDeviceList)
        // AdapterBean点击连接
        airDeviceAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            changeAirDeviceDialog?.dismiss()
            changeDeviceDialogState = true
            val adapterBean = adapter.data[position] as AirDevice
            // The chosen IP is stored before message 17 is posted, so whoever handles the message
            // sees the new address.
            MacAddressUtils.setCurrentAirIp(adapterBean.ip)
            EventBus.getDefault().post(MyEventMessage("", 17, null))
            LogUtil.f("DHY__", "AIR重连 ======= AirActivity，扫描弹框，Adapter Bean 连接 -> " + adapterBean.ip)
        }
        val airDeviceList = dialogView.findViewById<RecyclerView>(R.id.lv_air_device)
        airDeviceList.setAdapter(airDeviceAdapter)
        val layoutManager = LinearLayoutManager(context)
        airDeviceList.setLayoutManager(layoutManager)
        val dividerItemDecoration = DividerItemDecoration(
            context, DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.z_color_divider
                )
            )
        )
        airDeviceList.addItemDecoration(dividerItemDecoration)

        val customView = LayoutInflater.from(context).inflate(R.layout.fv_connect_air_device, null)
        val ipEditText: EditText = customView.findViewById(R.id.edt_air_device_ip)
        val connectTextView: TextView = customView.findViewById(R.id.tv_air_device_connect)
        val ipEditTextHint: TextView = customView.findViewById(R.id.tv_edit_ip_hint)
        val connectLoading: AVLoadingIndicatorView = customView.findViewById(R.id.iv_connect_device_loading)
        // Connect starts disabled; ChangeAirDeviceTextWatcher decides when typed text enables it.
        connectTextView.setTextColor(ContextCompat.getColor(context, R.color.gray))
        connectTextView.setEnabled(false)
        ipEditText.addTextChangedListener(
            ChangeAirDeviceTextWatcher(
                connectTextView,
                this
            )
        )
        connectTextView.setOnClickListener {
            val ip = ipEditText.text.toString()
            // Format is checked before any loading state is shown, so a bad IP never starts a
            // network call.
            if (!MacAddressUtils.isIp(ip)) {
                // 弹出提示，IP格式错误
                ipEditTextHint.setVisibility(View.VISIBLE)
                ipEditTextHint.setText(getString(R.string.alert_asiair_network_ip_format_error_guide))
                return@setOnClickListener
            }
            ipEditTextHint.setVisibility(View.INVISIBLE)
            connectLoading.setVisibility(View.VISIBLE)
            connectTextView.setVisibility(View.INVISIBLE)
            // Kept in compositeDisposable so a pending probe can be disposed together with the
            // other subscriptions.
            compositeDisposable.add(Single.create(object : SingleOnSubscribe<String?> {
                @Throws(Exception::class)
                override fun subscribe(emitter: SingleEmitter<String?>) {
                    val scanRequest = PHDRequest()
                    scanRequest.setMethod("scan_air")
                    scanRequest.setParams(ArrayList<Any?>())
                    scanRequest.setId(SequenceNumberMaker.getInstance().make().toInt())
                    // sendWaitRes blocks until a reply or its 6000 limit, which is why this Single
                    // runs on Schedulers.io(); the scan_air request goes to the typed IP on port
                    // 4720, ended by CRLF.
                    val responseString = UdpClient.getInstance()
                        .sendWaitRes(JSON.toJSONString(scanRequest) + "\r\n", ip, 4720, 6000)
                    try {
                        val response: BaseResponse<Any> = JSON.parseObject(
                            responseString,
                            object : TypeReference<BaseResponse<Any>>() {}.type
                        )
                        // Only the first of onError or onSuccess reaches the subscriber, so a
                        // missing or non-zero code ends the Single as an error and the following
                        // onSuccess is dropped.
                        if (response.code == null || response.code != 0) emitter.onError(Exception("code != 0"))
                        emitter.onSuccess(responseString)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emitter.onError(Exception("JSON.parseObject error"))
                    }
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String?> {
                    @Throws(java.lang.Exception::class)
                    override fun accept(s: String?) {
                        // Runs on the main thread (observeOn), so the views can be touched here;
                        // the IP is stored only after the device answered with code 0.
                        connectLoading.setVisibility(View.INVISIBLE)
                        connectTextView?.setVisibility(View.VISIBLE)
                        changeAirDeviceDialog?.dismiss()
                        MacAddressUtils.setCurrentAirIp(ip)
                        LogUtil.f("DHY__", "连接成功  =====   " + s)
                    }
                }, object : Consumer<Throwable?> {
                    @Throws(java.lang.Exception::class)
                    override fun accept(throwable: Throwable?) {
                        connectLoading.setVisibility(View.INVISIBLE)
                        connectTextView.setVisibility(View.VISIBLE)
                        // After a failed probe the connect button goes grey and disabled again
                        // until the text watcher re-enables it for new input.
                        connectTextView.setTextColor(ContextCompat.getColor(context, R.color.gray))
                        connectTextView.setEnabled(false)
                        // 弹出提示，IP无响应
                        ipEditTextHint.setVisibility(View.VISIBLE)
                        ipEditTextHint.setText(that.getString(R.string.alert_asiair_network_ip_no_response_guide))
                    }
                })
            )
        }
        airDeviceAdapter?.let {
            // The manual IP entry row is a footer, so it always follows the scanned devices.
            it.addFooterView(customView)
        }

        var scanDisposable: Disposable? = null

        scanBtn.setOnClickListener {
            StationManager.getInstance().sendAirDeviceDetection(mBinder)
            // 1. 显示loading
            scanLoading.smoothToShow()
            //  移除scanBtn
            scanBtn.visibility = View.GONE

            // The button stays GONE until this 4-second timer fires, so clicks can't stack timers;
            // the latest one is kept so closing the dialog can cancel it.
            scanDisposable = Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    scanLoading.hide()
                    scanBtn.visibility = View.VISIBLE
                }, { throwable ->
                    throwable.printStackTrace()
                })
        }

        // A long press flips the adapter's debug flag and redraws the list; returning true
        // consumes the press so the normal scan click doesn't also fire.
        scanBtn?.setOnLongClickListener {
            airDeviceAdapter?.let {
                airDeviceAdapter?.isDebug = !(airDeviceAdapter?.isDebug ?: false)
                airDeviceAdapter?.notifyDataSetChanged()
            }
            true
        }

        closeView.setOnClickListener {
            // Disposing first stops the timer from touching views of a dialog that is already
            // gone.
            scanDisposable?.dispose()
            changeAirDeviceDialog?.dismiss()
            changeDeviceDialogState = true
        }

        // Navigation is hidden before show() so the dialog opens without the system bar.
        Utils.hideDialogNavigation(changeAirDeviceDialog as Dialog?)
        changeAirDeviceDialog?.show()

        // Starts a scan right away, so the list fills without the user pressing scan.
        scanBtn?.performClick()
    }

    private fun showRestartAirDialog(title: String, content: String) {
        if (isFinishing) return

        // Any previous instance is dismissed before the field is overwritten, so no showing dialog
        // loses its reference.
        if (shutDownAppDialog != null) shutDownAppDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        shutDownAppDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                shutDownAppDialog?.dismiss()
                // The only button kills this process and exits; touches outside can't cancel, so
                // the app has to be relaunched.
                Process.killProcess(Process.myPid())
                System.exit(1)
            }
            .build()
        val customView = builder.customView
        val tv_title = customView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title

        val tv_content = customView.findViewById<TextView>(R.id.tv_content)
        tv_content.text = content
        shutDownAppDialog?.show()
    }

    private fun showGuiderServiceNotStartedDialog(title: String, content: String) {
        if (isFinishing) return

        if (guiderServiceNotStartedDialog != null) guiderServiceNotStartedDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        guiderServiceNotStartedDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(
                R.id.dialog_negative_btn
            ) { guiderServiceNotStartedDialog?.dismiss() }
            .build()
        val customView = builder.customView
        val tv_title = customView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title

        val tv_content = customView.findViewById<TextView>(R.id.tv_content)
        tv_content.text = content
        guiderServiceNotStartedDialog?.show()
    }

    private fun showWifiChangeDialog(title: String, content: String) {
        if (isFinishing) return

        if (changeWifiDialog != null) changeWifiDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        changeWifiDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                // Cancel resets the button to the unchanged is5g value.
                setWifiBtnState(is5g)
                changeWifiDialog?.dismiss() // 取消
            }
            .addViewOnclick(
                R.id.dialog_positive_btn
            ) { // 确定
                // The toggled value is sent before the local flag flips; the state is refreshed
                // now and again after one second to pick up the band change.
                mBinder?.sendGuiderCmd(WifiChangeNoOpCallBack(), "pi_set_5g", !is5g)
                is5g = !is5g
                setWifiBtnState(is5g)
                StationManager.getInstance()
                    .refreshStationState(mBinder)
                changeWifiDialog?.dismiss()
                Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe {
                        StationManager.getInstance().refreshStationState(mBinder)
                    }
            }
            .build()
        val customView = builder.customView
        val tv_title = customView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title
        val tv_content = customView.findViewById<TextView>(R.id.tv_content)
        tv_content.text = content
        val tv_right = customView.findViewById<TextView>(R.id.dialog_positive_btn)
        // This two-button layout reuses the positive button as the switch action.
        tv_right.text = getString(R.string.switch_btn) //切换
        changeWifiDialog?.show()
    }

    /*
     * Wi-Fi 连接设置回调
     */
    class WifiSettingCallBack(activity: AirActivity, private val mOldSsid: String, private val mOldPwd: String) :
        RequestCallBack {

        /**
         * A weak reference keeps the pending request and 15 s check from holding the activity;
         * every use tolerates null.
         */
        val mActivity = WeakReference(activity)
        /**
         * Stays true until onSuccess or onTimeout runs; the delayed check reports a connection
         * timeout only while it is still true.
         */
        private var timeoutFlag = true

        init {
            activity.isConnectingNet = true
            // The check fires 15000 ms after the request is created, whatever the outcome.
            Handler(Looper.getMainLooper()).postDelayed(CheckRunnable(), 15000)
        }

        override fun onRPC(cmd: String, json: String) {
            timeoutFlag = false
            mActivity.get()?.apply {
                isConnectingNet = false
                // Only code 0 is handled. getInt throws if "code" is absent.
                if (JSONObject(json).getInt("code") == 0) {
                    ToastUtil.showToast(mActivity.get()?.getString(R.string.success))
                }
            }
        }

        /**
         * Nothing happens here, so timeoutFlag stays true and the 15 s check reports a connection
         * timeout.
         */
        override fun onError(cmd: String, json: String) {

        }

        override fun onClosed() {
            timeoutFlag = false
            ToastUtil.showToast(mActivity.get()?.getString(R.string.request_timeout))
        }

        inner class CheckRunnable : Runnable {
            override fun run() {
                if (timeoutFlag) {
                    ToastUtil.showToast(mActivity.get()?.getString(R.string.connection_timeout))
                }
                // The connecting flag is always cleared here, even after a reply already cleared
                // it.
                mActivity.get()?.isConnectingNet = false
            }
        }
    }
}
