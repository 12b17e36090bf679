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
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valsanor.basemode.widget.TextUnitView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.callback.EventCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.slide_toggle_view.SlideToggleView
import com.ixvivio.asiair.view.widget.MySwitch
import com.ixvivio.asiair.vm.AirMainViewModel
import com.ixvivio.asiair.vm.TelescopeSettingViewModel

/**
 * Activity for the device's power, network, Wi-Fi bridge and personal settings panels; it also
 * receives battery status changes through BatteryUtils.OnBatteryStatusChangedListener.
 */
class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    /**
     * Every view below is looked up by id on first access, not at construction. No view may be
     * touched before the content view holding these ids is set, or the lookup finds nothing. Once
     * resolved, the reference is cached for the life of this activity, so later layout swaps are
     * not seen.
     */
    internal val wheelPicker: TextView by lazy { findViewById(R.id.tv_power_supply_control_picker) }
    private val wheelPositionPicker: TextView by lazy {
        findViewById(
            R.id.tv_power_supply_control_picker_index
        )
    }
    private val wheelSettingEditNameLayout: LinearLayout by lazy {
        findViewById(
            R.id.ll_power_supply_control_edit_name
        )
    }
    private val wheelSettingLayout: RelativeLayout by lazy { findViewById(R.id.rl_power_supply_control) }
    /**
     * Marked internal rather than private so other code in the same module can show or hide this
     * progress indicator directly.
     */
    internal val wheelSettingProgress: ProgressBar by lazy {
        findViewById(
            R.id.progress_bar_power_supply_control
        )
    }
    internal val wheelSwitch: MySwitch by lazy { findViewById(R.id.switch_power_supply_control) }
    private val changeWifiBtn: Button by lazy { findViewById(R.id.btn_change_wifi) }
    private val changeWifiCancelBtn: Button by lazy { findViewById(R.id.btn_change_wifi_cancel) }
    private val changeWifiDoneBtn: Button by lazy { findViewById(R.id.btn_change_wifi_done) }
    private val imgAlert5VPower: ImageView by lazy { findViewById(R.id.img_alert_5v_power) }
    private val imgAlertCpuTempHot: ImageView by lazy { findViewById(R.id.img_alert_cpu_temp_hot) }
    private val imgAlertLowVoltage: ImageView by lazy { findViewById(R.id.img_alert_low_voltage) }
    private val imgAlertOverload: ImageView by lazy { findViewById(R.id.img_alert_overload) }
    private val ivChangeDevice: ImageView by lazy { findViewById(R.id.iv_change_device) }
    private val ivWifiBridgeConnectedFreq: ImageView by lazy {
        findViewById(
            R.id.iv_wifi_bridge_connected_status_freq
        )
    }
    private val ivWifiBridgeDetailInfo: ImageView by lazy { findViewById(R.id.iv_wifi_bridge_detail_info) }
    private val ivWifiBridgeStrength: ImageView by lazy {
        findViewById(
            R.id.iv_wifi_bridge_connected_status_strength
        )
    }
    private val ivWifiBridgeTip: ImageView by lazy { findViewById(R.id.iv_info_wifi_bridge_mode) }
    private val ivWifiFreqInPanel: ImageView by lazy {
        findViewById(
            R.id.iv_wifi_freq_in_panel
        )
    }
    private val ivWifiFrequencyTip: ImageView by lazy { findViewById(R.id.iv_info_wifi_frequency) }
    private val listViewDcOutput: RecyclerView by lazy { findViewById(R.id.listview_dc_output) }
    private val llDc12VOutput: CardView by lazy { findViewById(R.id.ll_dc12v_output) }
    private val llPersonalSettingSound: RelativeLayout by lazy { findViewById(R.id.ll_personal_setting_sound) }
    private val llStaState: RelativeLayout by lazy { findViewById(R.id.ll_sta_state) }
    private val llWifiState: RelativeLayout by lazy { findViewById(R.id.ll_wifi_state) }
    private val llWiredEthernet: LinearLayout by lazy { findViewById(R.id.ll_wired_ethernet) }
    private val lvWifiBridgeAllNetList: RecyclerView by lazy {
        findViewById(
            R.id.lv_wifi_bridge_all_netlist
        )
    }
    private val mainNetworkLayout: LinearLayout by lazy { findViewById(R.id.main_network_ll) }
    private val mainNetworkLayoutBackIv: ImageButton by lazy { findViewById(R.id.main_network_iv_back) }
    private val mainPersonalSettingLayout: LinearLayout by lazy {
        findViewById(
            R.id.main_personal_setting_ll
        )
    }
    private val mainPersonalSettingLayoutBackIv: ImageButton by lazy {
        findViewById(
            R.id.main_personal_setting_iv_back
        )
    }
    private val mainWifiBridgeConnectedLayout: LinearLayout by lazy { findViewById(R.id.main_wifi_bridge_connected_ll) }
    private val mainWifiBridgeConnectedLayoutBackIv: ImageButton by lazy { findViewById(R.id.main_wifi_bridge_connected_iv_back) }
    private val mainWifiBridgeConnectedLayoutTitle: TextView by lazy {
        findViewById(
            R.id.main_wifi_bridge_connected_title
        )
    }
    private val mainWifiBridgeLayout: LinearLayout by lazy { findViewById(R.id.main_wifi_bridge_ll) }
    private val mainWifiBridgeLayoutBackIv: ImageButton by lazy { findViewById(R.id.main_wifi_bridge_iv_back) }
    private val mainWiredEthernetConnectedLayout: LinearLayout by lazy { findViewById(R.id.main_wired_ethernet_connected_ll) }
    internal val mainWiredEthernetConnectedLayoutBackIv: ImageButton by lazy { findViewById(R.id.main_wired_ethernet_connected_iv_back) }
    private val radioBtn24G: RadioButton by lazy { findViewById(R.id.radio_btn_24g) }
    private val radioBtn5G: RadioButton by lazy { findViewById(R.id.radio_btn_5g) }
    private val radioGroupChangeWifi: RadioGroup by lazy { findViewById(R.id.radio_group_change_wifi) }
    private val rgEth0Setting: RadioGroup by lazy { findViewById(R.id.rg_eth0_setting) }
    private val rgSoundSetting: RadioGroup by lazy { findViewById(R.id.rg_sound_setting) }
    private val rgTempSetting: RadioGroup by lazy { findViewById(R.id.rg_temp_setting) }
    private val rlDeviceLockSetting: RelativeLayout by lazy { findViewById(R.id.rl_device_lock_setting) }
    private val deviceLockSettingLayout: LinearLayout by lazy { findViewById(R.id.device_lock_setting_ll) }
    private val deviceLockSettingLayoutBackIv: ImageButton by lazy { findViewById(R.id.device_lock_setting_iv_back) }
    private val switchDeviceLock: MySwitch by lazy { findViewById(R.id.switch_device_lock) }
    private val deviceLockPwdTv: TextUnitView by lazy { findViewById(R.id.tv_device_lock_password) }
    private val rlPersonalSetting: RelativeLayout by lazy { findViewById(R.id.rl_personal_setting) }
    private val rlStaUnSupportSwitchFrequency: RelativeLayout by lazy { findViewById(R.id.rl_sta_unsupport_switch_frequency) }
    private val rlWifiBridgeMode: RelativeLayout by lazy { findViewById(R.id.rl_wifi_bridge_mode) }
    private val rlWifiBridgeOff: RelativeLayout by lazy { findViewById(R.id.rl_wifi_bridge_off) }
    private val rlWifiBridgeOn: RelativeLayout by lazy { findViewById(R.id.rl_wifi_bridge_on) }
    private val rlWifiConnectedStatus: LinearLayout by lazy { findViewById(R.id.rl_wifi_bridge_connected_status) }
    private val rlWifiNetwork: RelativeLayout by lazy { findViewById(R.id.rl_wifi_network) }
    private val rlWiredEthernet: RelativeLayout by lazy { findViewById(R.id.rl_wired_ethernet) }
    private val rlWiredEthernetDetailInfoIp: RelativeLayout by lazy { findViewById(R.id.rl_wired_ethernet_detail_info_ip) }
    private val slideRestart: SlideToggleView by lazy { findViewById(R.id.slide_restart) }
    private val slideShutdown: SlideToggleView by lazy { findViewById(R.id.slide_shutdown) }
    private val switchWifiBridgeOnOff: MySwitch by lazy { findViewById(R.id.switch_wifi_bridge_on_off) }
    private val tvAirMode: TextView by lazy { findViewById(R.id.tv_air_mode) }
    private val tvChangeSsidFooter: TextView by lazy { findViewById(R.id.tv_change_ssid_footer) }
    private val tvCpuTempInPanel: TextView by lazy { findViewById(R.id.tv_cpu_temp_in_panel) }
    private val tvCurrentFrequency: TextView by lazy { findViewById(R.id.tv_current_frequency) }
    private val tvInputAInPanel: TextView by lazy { findViewById(R.id.tv_input_a_in_panel) }
    private val tvInputVInPanel: TextView by lazy { findViewById(R.id.tv_input_v_in_panel) }
    private val tvPowerInPanel: TextView by lazy { findViewById(R.id.tv_power_in_panel) }
    private val tvSerial: TextView by lazy { findViewById(R.id.tv_serial) }
    private val tvStaNameInPanel: TextView by lazy { findViewById(R.id.tv_sta_name_in_panel) }
    private val tvWifiBridgeConnectedSsid: TextView by lazy {
        findViewById(
            R.id.tv_wifi_bridge_connected_status_ssid
        )
    }
    private val tvWifiBridgeStatus: TextView by lazy { findViewById(R.id.tv_wifi_bridge_status) }
    private val tvWifiCurrentNetSpeed: TextView by lazy {
        findViewById(
            R.id.tv_wifi_current_net_speed
        )
    }
    private val tvWifiNetworkStatus: TextView by lazy { findViewById(R.id.tv_wifi_network_status) }
    private val tvWifiNetworkStatusInPanel: TextView by lazy {
        findViewById(
            R.id.tv_wifi_network_status_in_panel
        )
    }
    private val tvWiredEthernetStatus: TextView by lazy { findViewById(R.id.tv_wired_ethernet_status) }
    private val wifiBridgeDetailInfoGateway: TextView by lazy { findViewById(R.id.tv_wifi_bridge_detail_info_gateway) }
    private val wifiBridgeDetailInfoIp: TextView by lazy { findViewById(R.id.tv_wifi_bridge_detail_info_ip) }
    private val wifiBridgeDetailInfoSubnetMask: TextView by lazy { findViewById(R.id.tv_wifi_bridge_detail_info_subnet_mask) }
    private val wifiNameEdt: EditText by lazy { findViewById(R.id.wifi_name_edt) }
    private val wifiNameTv: TextView by lazy { findViewById(R.id.wifi_name_tv) }
    private val wifiPwdEdt: EditText by lazy { findViewById(R.id.wifi_pwd_edt) }
    private val wifiPwdLl: LinearLayout by lazy { findViewById(R.id.wifi_pwd_ll) }
    private val wifiPwdTv: TextView by lazy { findViewById(R.id.wifi_pwd_tv) }
    private val wifiSettingLayout: RelativeLayout by lazy { findViewById(R.id.rl_wifi_setting) }
    /**
     * Despite the name, this is a RelativeLayout wrapping the progress view, not a ProgressBar, so
     * it is shown or hidden as a whole container.
     */
    internal val wifiSettingProgress: RelativeLayout by lazy { findViewById(R.id.progress_bar_wifi_setting) }
    private val wifiSettingTitle: TextView by lazy { findViewById(R.id.tv_wifi_setting_title) }
    private val wiredEthernetDetailInfoGateway: TextView by lazy { findViewById(R.id.tv_wired_ethernet_detail_info_gateway) }
    private val wiredEthernetDetailInfoIp: TextView by lazy { findViewById(R.id.tv_wired_ethernet_detail_info_ip) }
    private val wiredEthernetDetailInfoIpEdt: TextView by lazy { findViewById(R.id.tv_wired_ethernet_detail_info_ip_edt) }
    private val wiredEthernetDetailInfoSubnetMask: TextView by lazy {
        findViewById(
            R.id.tv_wired_ethernet_detail_info_subnet_mask
        )
    }
    /**
     * Display names for the DC outputs, read from string resources on first access, so it must not
     * be touched before the activity has a context. The list order is fixed: 12V output first,
     * then dew heater A, then dew heater B. Code that maps a list position to an output relies on
     * that order. The list is a mutable ArrayList, so any change made by a caller is seen by every
     * other reader.
     */
    val dcOutputNameList: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.dc12v_output),
            getString(R.string.dewheater_a_output),
            getString(R.string.dewheater_b_output),
        )
    }
    /**
     * Stays null until a caller assigns it, so every use must handle the null case.
     */
    var eventBusUpload: EventCallBack? = null
    /**
     * Fails with ClassCastException if the application object is not App. The debug flag picks a
     * simulated server or a real AirServer. The server is built each time this initializer runs,
     * but ViewModelProvider uses the factory only when no AirMainViewModel is stored for this
     * activity yet. An existing view model therefore keeps the server it was first created with,
     * for example across a configuration change.
     */
    val mViewModel: AirMainViewModel by lazy {
        ViewModelProvider(
            this,
            if ((application as App).getDebug()) SSIDViewModelFactory(AirServerSimulate())
            else SSIDViewModelFactory(AirServer())
        )[AirMainViewModel::class.java]
    }
    /**
     * Starts at -1, a value no real timestamp takes, so it marks that nothing has been recorded
     * yet. Readers should check for it before doing any time arithmetic.
     */
    var typeCChangeTimeStamp: Long = -1//typeC更新时间戳记录
    /**
     * Built the same way as mViewModel, but with its own separately constructed server. The two
     * view models therefore never share a server instance. Changing the debug flag affects both
     * only on their next creation, not while an existing instance is kept.
     */
    val mTelescopeSettingViewModel: TelescopeSettingViewModel by lazy {
        ViewModelProvider(
            this,
            if ((application as App).getDebug()) SSIDViewModelFactory(AirServerSimulate())
            else SSIDViewModelFactory(AirServer())
        )[TelescopeSettingViewModel::class.java]
    }

}
