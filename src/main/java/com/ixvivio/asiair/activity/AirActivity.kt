package com.ixvivio.asiair.activity

import android.content.Intent
import android.content.ServiceConnection
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.nj.px.wsi.air.R
import com.google.gson.Gson
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.CoreApi
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.ImagePickerBean
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.StationWifiInfo
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.adapter.MountBleAdapter
import com.ixvivio.asiair.view.adapter.WifiListAdapter
import com.ixvivio.asiair.viewmodel.MainViewModel
import com.ixvivio.asiair.viewmodel.TelescopeViewModel
import io.reactivex.disposables.CompositeDisposable

// Screen that manages telescope, mount, wheel, network, power and device-lock settings.
class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

  // Telescope / mount settings
  private val telescopeGuideRateLayout by lazy { findViewById<View>(R.id.telescopeGuideRateLayout) }
  /**
   * Each view field here is looked up on first access and the result is kept by the lazy delegate.
   * Touching one before the content view is set caches a null for the rest of the activity's life,
   * so use them only after the layout is inflated.
   */
  private val telescopeHighLoadLayout by lazy { findViewById<View>(R.id.telescopeHighLoadLayout) }
  private val telescopeIpEt by lazy { findViewById<EditText>(R.id.telescopeIpEt) }
  private val telescopeIpKey by lazy { findViewById<TextView>(R.id.telescopeIpKey) }
  private val telescopeIpLayout by lazy { findViewById<View>(R.id.telescopeIpLayout) }
  private val telescopeLatVal by lazy { findViewById<TextView>(R.id.telescopeLatVal) }
  private val telescopeLocationTip by lazy { findViewById<View>(R.id.telescopeLocationTip) }
  private val telescopeLongVal by lazy { findViewById<TextView>(R.id.telescopeLongVal) }
  private val telescopeParkLayout by lazy { findViewById<View>(R.id.telescopeParkLayout) }
  private val telescopeParkToggleBtn by lazy { findViewById<View>(R.id.telescopeParkToggleBtn) }
  private val telescopePicker by lazy { findViewById<View>(R.id.telescopePicker) }
  private val telescopePortKey by lazy { findViewById<TextView>(R.id.telescopePortKey) }
  private val telescopePortLayout by lazy { findViewById<View>(R.id.telescopePortLayout) }
  private val telescopeProtocolLayout by lazy { findViewById<View>(R.id.telescopeProtocolLayout) }
  private val telescopeSerialPort by lazy { findViewById<TextView>(R.id.telescopeSerialPort) }
  private val telescopeSerialPortPicker by lazy { findViewById<View>(R.id.telescopeSerialPortPicker) }
  private val telescopeSettingLayout by lazy { findViewById<View>(R.id.telescopeSettingLayout) }
  private val telescopeSettingTitle by lazy { findViewById<TextView>(R.id.telescopeSettingTitle) }
  private val telescopeSwitch by lazy { findViewById<View>(R.id.telescopeSwitch) }
  private val telescopeSyncBtn by lazy { findViewById<View>(R.id.telescopeSyncBtn) }
  private val telescopeSyncLayout by lazy { findViewById<View>(R.id.telescopeSyncLayout) }
  private val telescopeTimeZoneTip by lazy { findViewById<View>(R.id.telescopeTimeZoneTip) }
  private val telescopeTrackingLayout by lazy { findViewById<View>(R.id.telescopeTrackingLayout) }
  private val telescopeTrackingModeLayout by lazy { findViewById<View>(R.id.telescopeTrackingModeLayout) }
  private val telescopeTrackingSwitch by lazy { findViewById<View>(R.id.telescopeTrackingSwitch) }
  private val asiMountSettingLayout by lazy { findViewById<View>(R.id.asiMountSettingLayout) }
  private val asiMountSettingEnter by lazy { findViewById<View>(R.id.asiMountSettingEnter) }
  private val mountModelSettingLayout by lazy { findViewById<View>(R.id.mountModelSettingLayout) }
  private val mountModelSettingBackIv by lazy { findViewById<ImageView>(R.id.mountModelSettingBackIv) }
  private val amfGuideLayout by lazy { findViewById<View>(R.id.amfGuideLayout) }
  private val amfGuideBackIv by lazy { findViewById<ImageView>(R.id.amfGuideBackIv) }
  private val mountModelEq by lazy { findViewById<View>(R.id.mountModelEq) }
  private val ivMountModelEq by lazy { findViewById<ImageView>(R.id.ivMountModelEq) }
  private val mountModelAz by lazy { findViewById<View>(R.id.mountModelAz) }
  private val ivMountModelAz by lazy { findViewById<ImageView>(R.id.ivMountModelAz) }
  private val telscopeSettingProgress by lazy { findViewById<View>(R.id.telscopeSettingProgress) }
  private val trackingRateRadio by lazy { findViewById<RadioGroup>(R.id.trackingRateRadio) }
  /**
   * These three buttons sit inside trackingRateRadio. Read the choice through the group's checked
   * id rather than through the buttons one by one.
   */
  private val trackingRateRadio1 by lazy { findViewById<RadioButton>(R.id.trackingRateRadio1) }
  private val trackingRateRadio2 by lazy { findViewById<RadioButton>(R.id.trackingRateRadio2) }
  private val trackingRateRadio3 by lazy { findViewById<RadioButton>(R.id.trackingRateRadio3) }
  private val tvAmfAfterMin by lazy { findViewById<TextView>(R.id.tvAmfAfterMin) }
  private val tvAmfAfterMinFooter by lazy { findViewById<TextView>(R.id.tvAmfAfterMinFooter) }
  private val tvAmfBeforeMin by lazy { findViewById<TextView>(R.id.tvAmfBeforeMin) }
  private val tvAmfBeforeMinFooter by lazy { findViewById<TextView>(R.id.tvAmfBeforeMinFooter) }
  private val tvBleSuffix by lazy { findViewById<TextView>(R.id.tvBleSuffix) }
  private val tvMountBleFirmware by lazy { findViewById<TextView>(R.id.tvMountBleFirmware) }
  private val tvMountBleModel by lazy { findViewById<TextView>(R.id.tvMountBleModel) }
  private val tvMountBleSn by lazy { findViewById<TextView>(R.id.tvMountBleSn) }
  private val tvMountConnectionHelp1 by lazy { findViewById<TextView>(R.id.tvMountConnectionHelp1) }
  private val tvMountConnectionHelp2 by lazy { findViewById<TextView>(R.id.tvMountConnectionHelp2) }
  private val tvMountInfoTitle by lazy { findViewById<TextView>(R.id.tvMountInfoTitle) }
  private val tvMountLastBleMount by lazy { findViewById<TextView>(R.id.tvMountLastBleMount) }
  private val tvMountLastBleMount2 by lazy { findViewById<TextView>(R.id.tvMountLastBleMount2) }
  private val tvMountLastBleMount3 by lazy { findViewById<TextView>(R.id.tvMountLastBleMount3) }
  private val tvMountVoltage by lazy { findViewById<TextView>(R.id.tvMountVoltage) }
  private val tvMountVoltage2 by lazy { findViewById<TextView>(R.id.tvMountVoltage2) }
  private val tvTcpUdpSwitch by lazy { findViewById<TextView>(R.id.tvTcpUdpSwitch) }
  private val tvTelescopeIpPort by lazy { findViewById<TextView>(R.id.tvTelescopeIpPort) }
  private val tvUpdateMount by lazy { findViewById<TextView>(R.id.tvUpdateMount) }
  private val tvMountNoUpdate by lazy { findViewById<TextView>(R.id.tvMountNoUpdate) }

  // Filter wheel settings
  private val btnWheelCalibrationStart by lazy { findViewById<View>(R.id.btnWheelCalibrationStart) }
  /**
   * Filter wheel views follow the same lazy lookup rule as the telescope views above.
   */
  private val ivTipForEfwCalibration by lazy { findViewById<ImageView>(R.id.ivTipForEfwCalibration) }
  private val editFilterNameLayout by lazy { findViewById<View>(R.id.editFilterNameLayout) }
  private val editWheelNameQuitBtn by lazy { findViewById<View>(R.id.editWheelNameQuitBtn) }
  private val rotateSwitch by lazy { findViewById<View>(R.id.rotateSwitch) }
  private val ivTipForEfwRotate by lazy { findViewById<ImageView>(R.id.ivTipForEfwRotate) }
  private val wheelNamesRecycleView by lazy { findViewById<RecyclerView>(R.id.wheelNamesRecycleView) }
  private val wheelPicker by lazy { findViewById<View>(R.id.wheelPicker) }
  private val wheelPositionPicker by lazy { findViewById<View>(R.id.wheelPositionPicker) }
  private val wheelSettingEditNameLayout by lazy { findViewById<View>(R.id.wheelSettingEditNameLayout) }
  private val wheelSettingLayout by lazy { findViewById<View>(R.id.wheelSettingLayout) }
  private val wheelSettingProgress by lazy { findViewById<View>(R.id.wheelSettingProgress) }
  private val wheelSwitch by lazy { findViewById<View>(R.id.wheelSwitch) }

  // Network, power and personal settings
  private val changeWifiBtn by lazy { findViewById<View>(R.id.changeWifiBtn) }
  /**
   * Network, power and personal views follow the same lazy lookup rule. Like every view here,
   * their ids must exist in the inflated layout, or the first access yields null.
   */
  private val changeWifiCancelBtn by lazy { findViewById<View>(R.id.changeWifiCancelBtn) }
  private val changeWifiDoneBtn by lazy { findViewById<View>(R.id.changeWifiDoneBtn) }
  private val imgAlert5VPower by lazy { findViewById<ImageView>(R.id.imgAlert5VPower) }
  private val imgAlertCpuTempHot by lazy { findViewById<ImageView>(R.id.imgAlertCpuTempHot) }
  private val imgAlertLowVoltage by lazy { findViewById<ImageView>(R.id.imgAlertLowVoltage) }
  private val imgAlertOverload by lazy { findViewById<ImageView>(R.id.imgAlertOverload) }
  private val ivChangeDevice by lazy { findViewById<ImageView>(R.id.ivChangeDevice) }
  private val ivWifiBridgeConnectedFreq by lazy { findViewById<ImageView>(R.id.ivWifiBridgeConnectedFreq) }
  private val ivWifiBridgeDetailInfo by lazy { findViewById<ImageView>(R.id.ivWifiBridgeDetailInfo) }
  private val ivWifiBridgeStrength by lazy { findViewById<ImageView>(R.id.ivWifiBridgeStrength) }
  private val ivWifiBridgeTip by lazy { findViewById<ImageView>(R.id.ivWifiBridgeTip) }
  private val ivWifiFreqInPanel by lazy { findViewById<ImageView>(R.id.ivWifiFreqInPanel) }
  private val ivWifiFrequencyTip by lazy { findViewById<ImageView>(R.id.ivWifiFrequencyTip) }
  private val listViewDcOutput by lazy { findViewById<View>(R.id.listViewDcOutput) }
  private val llDc12VOutput by lazy { findViewById<View>(R.id.llDc12VOutput) }
  private val llPersonalSettingSound by lazy { findViewById<View>(R.id.llPersonalSettingSound) }
  private val llStaState by lazy { findViewById<View>(R.id.llStaState) }
  private val llWifiState by lazy { findViewById<View>(R.id.llWifiState) }
  private val llWiredEthernet by lazy { findViewById<View>(R.id.llWiredEthernet) }
  private val lvWifiBridgeAllNetList by lazy { findViewById<View>(R.id.lvWifiBridgeAllNetList) }
  private val mainNetworkLayout by lazy { findViewById<View>(R.id.mainNetworkLayout) }
  private val mainNetworkLayoutBackIv by lazy { findViewById<ImageView>(R.id.mainNetworkLayoutBackIv) }
  private val mainPersonalSettingLayout by lazy { findViewById<View>(R.id.mainPersonalSettingLayout) }
  private val mainPersonalSettingLayoutBackIv by lazy { findViewById<ImageView>(R.id.mainPersonalSettingLayoutBackIv) }
  private val mainWifiBridgeConnectedLayout by lazy { findViewById<View>(R.id.mainWifiBridgeConnectedLayout) }
  private val mainWifiBridgeConnectedLayoutBackIv by lazy { findViewById<ImageView>(R.id.mainWifiBridgeConnectedLayoutBackIv) }
  private val mainWifiBridgeConnectedLayoutTitle by lazy { findViewById<TextView>(R.id.mainWifiBridgeConnectedLayoutTitle) }
  private val mainWifiBridgeLayout by lazy { findViewById<View>(R.id.mainWifiBridgeLayout) }
  private val mainWifiBridgeLayoutBackIv by lazy { findViewById<ImageView>(R.id.mainWifiBridgeLayoutBackIv) }
  private val mainWiredEthernetConnectedLayout by lazy { findViewById<View>(R.id.mainWiredEthernetConnectedLayout) }
  private val mainWiredEthernetConnectedLayoutBackIv by lazy { findViewById<ImageView>(R.id.mainWiredEthernetConnectedLayoutBackIv) }
  private val radioBtn24G by lazy { findViewById<RadioButton>(R.id.radioBtn24G) }
  private val radioBtn5G by lazy { findViewById<RadioButton>(R.id.radioBtn5G) }
  private val radioGroupChangeWifi by lazy { findViewById<RadioGroup>(R.id.radioGroupChangeWifi) }
  private val rgEth0Setting by lazy { findViewById<RadioGroup>(R.id.rgEth0Setting) }
  private val rgSoundSetting by lazy { findViewById<RadioGroup>(R.id.rgSoundSetting) }
  private val rgTempSetting by lazy { findViewById<RadioGroup>(R.id.rgTempSetting) }
  private val rlDeviceLockSetting by lazy { findViewById<View>(R.id.rlDeviceLockSetting) }
  private val deviceLockSettingLayout by lazy { findViewById<View>(R.id.deviceLockSettingLayout) }
  private val deviceLockSettingLayoutBackIv by lazy { findViewById<ImageView>(R.id.deviceLockSettingLayoutBackIv) }
  private val switchDeviceLock by lazy { findViewById<View>(R.id.switchDeviceLock) }
  private val deviceLockPwdTv by lazy { findViewById<TextView>(R.id.deviceLockPwdTv) }
  private val rlPersonalSetting by lazy { findViewById<View>(R.id.rlPersonalSetting) }
  private val rlStaUnSupportSwitchFrequency by lazy { findViewById<View>(R.id.rlStaUnSupportSwitchFrequency) }
  private val rlWifiBridgeMode by lazy { findViewById<View>(R.id.rlWifiBridgeMode) }
  private val rlWifiBridgeOff by lazy { findViewById<View>(R.id.rlWifiBridgeOff) }
  private val rlWifiBridgeOn by lazy { findViewById<View>(R.id.rlWifiBridgeOn) }
  private val rlWifiConnectedStatus by lazy { findViewById<View>(R.id.rlWifiConnectedStatus) }
  private val rlWifiNetwork by lazy { findViewById<View>(R.id.rlWifiNetwork) }
  private val rlWiredEthernet by lazy { findViewById<View>(R.id.rlWiredEthernet) }
  private val rlWiredEthernetDetailInfoIp by lazy { findViewById<View>(R.id.rlWiredEthernetDetailInfoIp) }
  private val slideRestart by lazy { findViewById<View>(R.id.slideRestart) }
  private val slideShutdown by lazy { findViewById<View>(R.id.slideShutdown) }
  private val switchWifiBridgeOnOff by lazy { findViewById<View>(R.id.switchWifiBridgeOnOff) }
  private val tvAirMode by lazy { findViewById<TextView>(R.id.tvAirMode) }
  private val tvChangeSsidFooter by lazy { findViewById<TextView>(R.id.tvChangeSsidFooter) }
  private val tvCpuTempInPanel by lazy { findViewById<TextView>(R.id.tvCpuTempInPanel) }
  private val tvCurrentFrequency by lazy { findViewById<TextView>(R.id.tvCurrentFrequency) }
  private val tvInputAInPanel by lazy { findViewById<TextView>(R.id.tvInputAInPanel) }
  private val tvInputVInPanel by lazy { findViewById<TextView>(R.id.tvInputVInPanel) }
  private val tvPowerInPanel by lazy { findViewById<TextView>(R.id.tvPowerInPanel) }
  private val tvSerial by lazy { findViewById<TextView>(R.id.tvSerial) }
  private val tvStaNameInPanel by lazy { findViewById<TextView>(R.id.tvStaNameInPanel) }
  private val tvWifiBridgeConnectedSsid by lazy { findViewById<TextView>(R.id.tvWifiBridgeConnectedSsid) }
  private val tvWifiBridgeStatus by lazy { findViewById<TextView>(R.id.tvWifiBridgeStatus) }
  private val tvWifiCurrentNetSpeed by lazy { findViewById<TextView>(R.id.tvWifiCurrentNetSpeed) }
  private val tvWifiNetworkStatus by lazy { findViewById<TextView>(R.id.tvWifiNetworkStatus) }
  private val tvWifiNetworkStatusInPanel by lazy { findViewById<TextView>(R.id.tvWifiNetworkStatusInPanel) }
  private val tvWiredEthernetStatus by lazy { findViewById<TextView>(R.id.tvWiredEthernetStatus) }
  private val wifiBridgeDetailInfoGateway by lazy { findViewById<TextView>(R.id.wifiBridgeDetailInfoGateway) }
  private val wifiBridgeDetailInfoIp by lazy { findViewById<TextView>(R.id.wifiBridgeDetailInfoIp) }
  private val wifiBridgeDetailInfoSubnetMask by lazy { findViewById<TextView>(R.id.wifiBridgeDetailInfoSubnetMask) }
  private val wifiNameEdt by lazy { findViewById<EditText>(R.id.wifiNameEdt) }
  private val wifiNameTv by lazy { findViewById<TextView>(R.id.wifiNameTv) }
  private val wifiPwdEdt by lazy { findViewById<EditText>(R.id.wifiPwdEdt) }
  private val wifiPwdLl by lazy { findViewById<View>(R.id.wifiPwdLl) }
  private val wifiPwdTv by lazy { findViewById<TextView>(R.id.wifiPwdTv) }
  private val wifiSettingLayout by lazy { findViewById<View>(R.id.wifiSettingLayout) }
  private val wifiSettingProgress by lazy { findViewById<View>(R.id.wifiSettingProgress) }
  private val wifiSettingTitle by lazy { findViewById<TextView>(R.id.wifiSettingTitle) }
  private val wiredEthernetDetailInfoGateway by lazy { findViewById<TextView>(R.id.wiredEthernetDetailInfoGateway) }
  private val wiredEthernetDetailInfoIp by lazy { findViewById<TextView>(R.id.wiredEthernetDetailInfoIp) }
  private val wiredEthernetDetailInfoIpEdt by lazy { findViewById<EditText>(R.id.wiredEthernetDetailInfoIpEdt) }
  private val wiredEthernetDetailInfoSubnetMask by lazy { findViewById<TextView>(R.id.wiredEthernetDetailInfoSubnetMask) }

  /**
   * Log tag for this screen. It is kept equal to the class name so log filters match it.
   */
  private val TAG: String = "AirActivity"
  /**
   * Created while the activity is being constructed, so the provider is ready before any lifecycle
   * event fires. Streams bound through it are tied to this activity's lifecycle events.
   */
  val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
    AndroidLifecycle.createLifecycleProvider(this)
  /**
   * Starts false and stays false until something on this screen sets it.
   */
  private var needCheckCometUpdate = false
  private val dcOutputNameList by lazy { ArrayList<String>() }
  /**
   * Deferred with lazy because a ViewModelProvider built on the activity cannot be used before the
   * activity is attached to its application. Both models are keyed by class in this activity's
   * store, so repeated access returns the same instance, including after a configuration change.
   */
  private val mViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
  private val mTelescopeSettingViewModel by lazy {
    ViewModelProvider(this)[TelescopeViewModel::class.java]
  }
  /**
   * Must be assigned before first use. Reading it earlier throws
   * UninitializedPropertyAccessException rather than returning null.
   */
  lateinit var compositeDisposable: CompositeDisposable
  /**
   * Nullable, so code using it must handle the case where no connection object has been set.
   */
  private var serverConnection: ServiceConnection? = null
  /**
   * One Gson instance is reused for every conversion on this screen instead of being built per
   * call.
   */
  private val mGson = Gson()
  /**
   * Starts empty. Views are added to it as this screen registers them.
   */
  private var settingLayoutList = ArrayList<View>()
  private var mainCameraList = ArrayList<Device>()
  private var guiderCameraList = ArrayList<Device>()
  private var wheelList = ArrayList<Device>()

  // efw 配置名称列表补充相关
  var wheelSlotNamesList = ArrayList<String>()
  var wheelSlotExpTimeList = ArrayList<Float>()
  private var focuserList = ArrayList<Device>()
  private var caaList = ArrayList<Device>()
  /**
   * Gain values for the main camera and, below, for the guide camera. All are zero until real
   * values are assigned.
   */
  private var gainLow = 0
  private var gainMiddle = 0
  private var gainHigh = 0

  private var guideGainLow = 0
  private var guideGainMiddle = 0
  private var guideGainHigh = 0

  private var mountBleAdapter: MountBleAdapter? = null
  /**
   * Null means no station list has been received yet, which is different from an empty list of
   * networks.
   */
  private var stationWifiList: List<StationWifiInfo>? = null
  private var wifiInfoAdapter: WifiListAdapter? = null
  private var reportScreenshotList = ArrayList<ImagePickerBean>()
  /**
   * Zero until a limit is set. A picker given this value would allow no selections.
   */
  private var photoPickLimit = 0
  /**
   * The report fields start as empty strings, not null, so they can be concatenated or sent
   * without a null check.
   */
  private var report_SN: String = ""
  private var report_network_env: String = ""
  /**
   * registerForActivityResult must be called before the activity reaches STARTED. Doing it in a
   * field initializer meets that rule on every creation. The callback ignores the returned result.
   */
  private val resultLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

  private val btCountViewModel by CoreApi.getBtCountViewModelLazy()

  /**
   * Three states: null means the connection state is not known yet, and true or false is the last
   * state recorded. Volatile makes a write from a background thread visible to readers on other
   * threads, such as the main thread.
   */
  @Volatile
  private var serviceConnectState: Boolean? = null

  /**
   * Devices found by scanning. The list starts empty and is mutable so scan results can be added
   * in place.
   */
  private var scanAirDeviceList: MutableList<AirDevice> = ArrayList()
  /**
   * Starts false and is only acted on once something on this screen sets it.
   */
  private var needReConnect = false

}
