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
import androidx.recyclerview.widget.RecyclerView
import com.valsanor.basemode.widget.TextUnitView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.widget.MySwitch

/**
 * Every view below is a lazy property, so it can be declared before any layout exists. A lookup
 * made before the content view is set finds nothing, and the non-null declared type then throws a
 * NullPointerException. A failed lookup is not cached and runs again on the next access. A
 * successful one is cached for the activity's lifetime, so if the content view is later replaced,
 * these properties still point at the first layout's views. The default lazy mode is synchronized,
 * but the views themselves must still only be touched on the main thread.
 */
class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    // Views of the settings screens, looked up on first access.
    private val ivStackDso: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.iv_stack_dso) }
    private val ivStackLunarSurface: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.iv_stack_lunar_surface) }
    private val ivStackPlanetCog: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.iv_stack_planet_cog) }
    private val ivStackSolarSurface: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.iv_stack_solar_surface) }
    /**
     * The id spells this "ud" while the property says Usb, so search the layout by the id.
     */
    private val ivUsbEject: ImageView by lazy { findViewById<ImageView>(R.id.iv_ud_eject) }
    private val llPostStacking: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.ll_post_stacking) }
    private val runLogViewerItem: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.run_log_viewer_item) }
    private val sdProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.sd_progress) }
    private val sdcardLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.sdcard_layout) }
    private val sdcardSettingLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.sdcard_setting_layout) }
    private val tvEmmcTip: TextView by lazy { findViewById<TextView>(R.id.tv_emmc_tip) }
    private val tvSdTip: TextView by lazy { findViewById<TextView>(R.id.tv_sd_tip) }
    /**
     * Bound to the "ud" id, like ivUsbEject above.
     */
    private val tvUsbTip: TextView by lazy { findViewById<TextView>(R.id.tv_ud_tip) }
    private val udiskLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.udisk_layout) }
    private val usbProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.usb_progress) }
    private val acExpLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.llayout_astro_camera_exp_config) }
    private val acExpRadio: RadioGroup by
        lazy { findViewById<RadioGroup>(R.id.radio_group_astro_camera_exp_time) }
    private val amfLearnLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.ll_setting_amf_learning) }
    private val amfSettingBackIv: ImageButton by
        lazy { findViewById<ImageButton>(R.id.iv_setting_amf_back) }
    private val amfSettingItem: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rlayout_setting_amf) }
    private val amfSettingItemLayout: CardView by
        lazy { findViewById<CardView>(R.id.amf_setting) }
    private val amfSettingLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.amf_setting_layout) }
    private val autoCenterSwitch: MySwitch by
        lazy { findViewById<MySwitch>(R.id.btn_setting_auto_center) }
    private val baudRateLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.baud_rate_key_layout) }
    private val baudRatePicker: TextView by lazy { findViewById<TextView>(R.id.baud_rate_picker) }
    private val bleEditLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.ll_ble_edit_layout) }
    private val bleNameEdt: EditText by
        lazy { findViewById<EditText>(R.id.edt_rename_ble) }
    private val changeBleBtn: Button by
        lazy { findViewById<Button>(R.id.btn_change_ble) }
    private val changeBleCancelBtn: Button by
        lazy { findViewById<Button>(R.id.btn_change_ble_cancel) }
    private val changeBleDoneBtn: Button by
        lazy { findViewById<Button>(R.id.btn_change_ble_done) }
    private val guideRateRadio: RadioGroup by
        lazy { findViewById<RadioGroup>(R.id.guide_rate_radio) }
    private val highLoadSwitch: MySwitch by
        lazy { findViewById<MySwitch>(R.id.btn_setting_high_load_switch) }
    /**
     * Read as a Button even though its id carries the iv_ prefix, so the layout must declare a
     * Button (or a subclass) here.
     */
    private val amfGuideBtn: Button by
        lazy { findViewById<Button>(R.id.iv_setting_amf_guide) }
    private val ivTipForAmfRecalibrate: ImageView by
        lazy { findViewById<ImageView>(R.id.iv_tip_for_amf_recalibrate) }
    private val ivTipForHighLoad: ImageView by
        lazy { findViewById<ImageView>(R.id.iv_tip_for_high_load) }
    /**
     * This Am5 property is bound to a star_setting id; rgSoundSettingAm5 below follows the same
     * pairing.
     */
    private val llAm5SettingSound: CardView by
        lazy { findViewById<CardView>(R.id.ll_star_setting_sound) }
    private val llMountBleName: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.ll_mount_ble_name) }
    private val llUpdateMount: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.ll_update_mount) }
    private val mountBleRecycler: RecyclerView by
        lazy { findViewById<RecyclerView>(R.id.recyclerview_mount_ble) }
    private val mountBleSettingEntrance: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.mount_ble_setting_entrance) }
    private val mountBleSettingEntranceLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.mount_ble_setting_entrance_layout) }
    private val mountSettingBackIv: ImageButton by
        lazy { findViewById<ImageButton>(R.id.iv_setting_mount_back) }
    private val mountSettingEntrance: CardView by
        lazy { findViewById<CardView>(R.id.mount_setting) }
    private val mountSettingLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.mount_setting_layout) }
    private val phoneLocationLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.phone_location_key_layout) }
    private val rbMountCBle: RadioButton by
        lazy { findViewById<RadioButton>(R.id.rb_mount_ble) }
    private val rbMountCEthernet: RadioButton by
        lazy { findViewById<RadioButton>(R.id.rb_mount_ethernet) }
    /**
     * The property says Http but the id is rb_mount_shttp; it is the fourth option alongside the
     * BLE, Ethernet and serial buttons of rgMountC.
     */
    private val rbMountCHttp: RadioButton by
        lazy { findViewById<RadioButton>(R.id.rb_mount_shttp) }
    private val rbMountCSerial: RadioButton by
        lazy { findViewById<RadioButton>(R.id.rb_mount_serial) }
    private val recalibrateAfterAmfSwitch: MySwitch by
        lazy { findViewById<MySwitch>(R.id.btn_setting_recalibrate_after_amf) }
    private val rgMountC: RadioGroup by
        lazy { findViewById<RadioGroup>(R.id.rg_mount_connect_way) }
    /**
     * The Am5-named group is bound to rg_star_setting_sound, matching llAm5SettingSound above.
     */
    private val rgSoundSettingAm5: RadioGroup by
        lazy { findViewById<RadioGroup>(R.id.rg_star_setting_sound) }
    private val rlMountConnectWay: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_mount_connect_way) }
    private val rlScopeSettingOpenObjects: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_scope_setting_open_objects) }
    private val asiAmModeItem: CardView by
        lazy { findViewById<CardView>(R.id.asi_am_mode_model) }
    private val asiAmModeItemEnter: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.asi_am_mode_enter) }
    private val mountMoreSettingLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.mount_more_setting_layout) }
    private val mountMoreSettingBackIv: ImageButton by
        lazy { findViewById<ImageButton>(R.id.iv_setting_more_mount_back) }
    private val telescopeAm5Model: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.ll_setting_ap_am5_model) }
    private val telescopeAm5ModelVal: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_ap_am5_model_val) }
    private val telescopeAm5ModelVal2: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_ap_am5_model_val_2) }
    private val telescopeAutoCenterLayout: CardView by
        lazy { findViewById<CardView>(R.id.amf_setting_auto_center) }
    private val telescopeBaudKey: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_ap_baud_key) }
    private val telescopeBleScanLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.telescope_ble_scan) }
    private val telescopeGuideRateLayout: CardView by
        lazy { findViewById<CardView>(R.id.amf_setting_guide_rate) }
    private val telescopeHighLoadLayout: CardView by
        lazy { findViewById<CardView>(R.id.amf_setting_high_load) }
    private val telescopeIpEt: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_ap_ip_value) }
    private val telescopeIpKey: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_ap_ip_key) }
    private val telescopeIpLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_setting_ap_ip_value) }
    private val telescopeLatVal: TextUnitView by
        lazy { findViewById<TextUnitView>(R.id.telescope_setting_lat) }
    private val telescopeLocationTip: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_setting_use_phone_location_tip) }
    private val telescopeLongVal: TextUnitView by
        lazy { findViewById<TextUnitView>(R.id.telescope_setting_lon) }
    private val telescopeParkLayout: CardView by
        lazy { findViewById<CardView>(R.id.amf_setting_park) }
    private val telescopeParkToggleBtn: Button by
        lazy { findViewById<Button>(R.id.btn_park_mount_toggle) }
    private val telescopePicker: TextView by
        lazy { findViewById<TextView>(R.id.telescope_setting_picker) }
    private val telescopePortKey: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_telescope_port_key) }
    private val telescopePortLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_setting_telescope_port_value) }
    private val telescopeProtocolLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.telescope_setting_protocol) }
    private val telescopeSerialPort: TextView by
        lazy { findViewById<TextView>(R.id.tv_serial_port) }
    private val telescopeSerialPortPicker: TextView by
        lazy { findViewById<TextView>(R.id.telescope_setting_serial_port_picker) }
    private val telescopeSettingLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.telescope_setting_layout) }
    private val telescopeSettingTitle: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_info_enter) }
    private val telescopeSwitch: MySwitch by
        lazy { findViewById<MySwitch>(R.id.btn_setting_telescope_switch) }
    private val telescopeSyncBtn: Button by
        lazy { findViewById<Button>(R.id.btn_sync_mount) }
    private val telescopeSyncLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.telescope_setting_sync) }
    private val telescopeTimeZoneTip: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_setting_time_zone_tip) }
    private val telescopeTrackingLayout: CardView by
        lazy { findViewById<CardView>(R.id.amf_setting_tracking) }
    private val telescopeTrackingModeLayout: LinearLayout by
        lazy { findViewById<LinearLayout>(R.id.telescope_setting_tracking_mode) }
    private val telescopeTrackingSwitch: MySwitch by
        lazy { findViewById<MySwitch>(R.id.btn_setting_telescope_tracking_switch) }
    private val asiMountSettingLayout: CardView by
        lazy { findViewById<CardView>(R.id.asi_mount_setting) }
    private val asiMountSettingEnter: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.asi_mount_setting_enter) }
    private val mountModelSettingLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_mount_model_layout) }
    private val mountModelSettingBackIv: ImageButton by
        lazy { findViewById<ImageButton>(R.id.iv_mount_back) }
    private val amfGuideLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_logo_amf_guide_layout) }
    private val amfGuideBackIv: ImageButton by
        lazy { findViewById<ImageButton>(R.id.iv_amf_guide_back) }

    /**
     * Each mount model option is a row plus its own ImageView (eq here, az below), looked up
     * separately; a change to one option's layout needs the matching change to the other pair.
     */
    private val mountModelEq: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_mount_model_eq) }
    private val ivMountModelEq: ImageView by
        lazy { findViewById<ImageView>(R.id.iv_mount_model_eq) }
    private val mountModelAz: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_mount_model_az) }
    private val ivMountModelAz: ImageView by
        lazy { findViewById<ImageView>(R.id.iv_mount_model_az) }

    private val telscopeSettingProgress: ProgressBar by
        lazy { findViewById<ProgressBar>(R.id.telescope_setting_information_progress) }
    /**
     * The group and its three buttons are separate lookups by their own ids, so each button
     * resolves on its own without going through the group.
     */
    private val trackingRateRadio: RadioGroup by
        lazy { findViewById<RadioGroup>(R.id.tracking_rate_radio) }
    private val trackingRateRadio1: RadioButton by
        lazy { findViewById<RadioButton>(R.id.tracking_rate_radio_1) }
    private val trackingRateRadio2: RadioButton by
        lazy { findViewById<RadioButton>(R.id.tracking_rate_radio_2) }
    private val trackingRateRadio3: RadioButton by
        lazy { findViewById<RadioButton>(R.id.tracking_rate_radio_3) }
    /**
     * The "_edit" ids are TextUnitViews holding the minute value, and the plain ids are the
     * TextView footers beside them. AfterMin is bound to the re_calibrate ids and BeforeMin to the
     * learning ids.
     */
    private val tvAmfAfterMin: TextUnitView by
        lazy { findViewById<TextUnitView>(R.id.tv_setting_amf_re_calibrate_min_edit) }
    private val tvAmfAfterMinFooter: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_amf_re_calibrate_min) }
    private val tvAmfBeforeMin: TextUnitView by
        lazy { findViewById<TextUnitView>(R.id.tv_setting_amf_learning_min_edit) }
    private val tvAmfBeforeMinFooter: TextView by
        lazy { findViewById<TextView>(R.id.tv_setting_amf_learning_min) }
    private val tvBleSuffix: TextView by
        lazy { findViewById<TextView>(R.id.tv_ble_suffix) }
    private val tvMountBleFirmware: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_ble_firmware) }
    private val tvMountBleModel: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_ble_model) }
    private val tvMountBleSn: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_ble_sn) }
    private val tvMountConnectionHelp1: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_connection_help_1) }
    private val tvMountConnectionHelp2: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_connection_help_2) }
    private val tvMountInfoTitle: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_info_title) }
    private val tvMountLastBleMount: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_last_ble_mount) }
    private val tvMountLastBleMount2: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_last_ble_mount_2) }
    private val tvMountLastBleMount3: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_last_ble_mount_3) }
    private val tvMountVoltage: TextView by
        lazy { findViewById<TextView>(R.id.tv_voltage) }
    private val tvMountVoltage2: TextView by
        lazy { findViewById<TextView>(R.id.tv_voltage_type) }
    private val tvTcpUdpSwitch: TextView by
        lazy { findViewById<TextView>(R.id.tv_tcp_udp_switch) }
    private val tvTelescopeIpPort: TextView by
        lazy { findViewById<TextView>(R.id.tv_telescope_port) }
    private val tvUpdateMount: TextView by
        lazy { findViewById<TextView>(R.id.tv_update_mount) }
    private val tvMountNoUpdate: TextView by
        lazy { findViewById<TextView>(R.id.tv_mount_no_update) }

    /**
     * Views of the filter wheel page follow: calibration, rotation and the filter name editor.
     */
    private val btnWheelCalibrationStart: Button by
        lazy { findViewById<Button>(R.id.btn_wheel_calibration_start) }
    private val ivTipForEfwCalibration: ImageView by
        lazy { findViewById<ImageView>(R.id.iv_tip_for_efw_calibration) }
    /**
     * The id is rl_filt_name_edit, abbreviated unlike the property name.
     */
    private val editFilterNameLayout: RelativeLayout by
        lazy { findViewById<RelativeLayout>(R.id.rl_filt_name_edit) }
    private val editWheelNameQuitBtn: ImageButton by
        lazy { findViewById<ImageButton>(R.id.ibtn_wheel_name_quit) }
    private val rotateSwitch: MySwitch by
        lazy { findViewById<MySwitch>(R.id.btn_wheel_rotate) }
    private val ivTipForEfwRotate: ImageView by
        lazy { findViewById<ImageView>(R.id.iv_tip_for_efw_rotate) }
    private val wheelNamesRecycleView: RecyclerView by
        lazy { findViewById<RecyclerView>(R.id.rv_filter_wheel_names) }

}
