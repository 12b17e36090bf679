package com.ixvivio.asiair.fragment

import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.CalibrateView
import com.ixvivio.asiair.view.widget.CameraView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.StarProfileView

/**
 * Fragment for the guider screen. Each property binds one view id from the layout through
 * lazyView, with the type argument naming the view class expected under that id.
 */
class GuiderFragment : BaseFragment() {
    private val exitLayout by lazyView<RelativeLayout>(R.id.layout_exit)

    private val ivBatteryChange by lazyView<ImageView>(R.id.main_iv_charging)
    private val power5vIv by lazyView<TextView>(R.id.main_power5v_iv)
    private val underVoltIv by lazyView<TextView>(R.id.main_under_volt_iv)
    private val overTempIv by lazyView<TextView>(R.id.main_over_temp_iv)
    private val overCurrentIv by lazyView<TextView>(R.id.main_over_current_iv)
    private val llBattery by lazyView<LinearLayout>(R.id.main_ll_battery)
    private val batteryProgressBar by lazyView<ProgressBar>(R.id.ProgressBarBattery)
    private val ivHome by lazyView<LevelImageView>(R.id.main_iv_home)
    private val topMainCameraIv by lazyView<ImageView>(R.id.main_main_camera_iv)
    private val topEafIv by lazyView<ImageView>(R.id.main_eaf_iv)
    private val topAirIv by lazyView<ImageView>(R.id.main_air_iv)
    private val topMountIv by lazyView<ImageView>(R.id.main_mount_iv)
    private val topStorageIv by lazyView<ImageView>(R.id.main_storage_iv)
    private val topGuideCameraIv by lazyView<ImageView>(R.id.main_guide_camera_iv)
    private val topCaaIv by lazyView<ImageView>(R.id.main_caa_iv)
    private val topEfwIv by lazyView<ImageView>(R.id.main_efw_iv)
    private val topEfwSubscriptTv by lazyView<TextView>(R.id.main_efw_subscript_tv)
    private val fpsTv by lazyView<TextView>(R.id.guider_sub_fps_tv)
    private val tvRssi by lazyView<TextView>(R.id.main_currentssid_tv)
    private val tvCmdCount by lazyView<TextView>(R.id.main_cmdcount_tv)
    private val tvAppFirmwareVersion by lazyView<TextView>(R.id.app_firmware_version)

    /**
     * From here the property types are also written out. The compiler checks them against the
     * delegate's type argument, so changing one without the other does not compile.
     */
    private val bottomDarkLibTv: TextView by lazyView<TextView>(R.id.main_dark_library_tv)
    private val bottomGainTv: TextView by lazyView<TextView>(R.id.main_gain_tv)
    private val guiderState: TextView by lazyView<TextView>(R.id.guider_state)
    private val guiderStarState: TextView by lazyView<TextView>(R.id.guider_star_state)

    private val resolutionValTv: TextView by lazyView<TextView>(R.id.guider_calibration_resolution_val_tv)
    private val bottomLayout: RelativeLayout by lazyView<RelativeLayout>(R.id.guider_bottom_layout)
    private val calibrateBtn: CheckBox by lazyView<CheckBox>(R.id.guider_calibrate_btn)

    private val calibrationTip: ImageView by lazyView<ImageView>(R.id.guider_iv_calibration_tip)
    private val calibrationFlipTv: CheckedTextView by lazyView<CheckedTextView>(R.id.guider_preference_calibration_flip_tv)
    private val calibrationFlip: CheckBox by lazyView<CheckBox>(R.id.guider_preference_calibration_flip)
    private val backBtnInGuider: ImageButton by lazyView<ImageButton>(R.id.back_btn_in_guider_fragment)
    private val calibrateClearTv: CheckedTextView by lazyView<CheckedTextView>(R.id.guider_preference_calibration_clear_tv)
    private val calibrateClear: ImageButton by lazyView<ImageButton>(R.id.guider_preference_calibration_clear)
    private val calibrateView: CalibrateView by lazyView<CalibrateView>(R.id.calibration_view)

    private val guideTopLayout: RelativeLayout by lazyView<RelativeLayout>(R.id.guide_top_layout)

    private val starProfileInclude: FrameLayout by lazyView<FrameLayout>(R.id.guider_star_profile_include)
    private val starProfileLayout: LinearLayout by lazyView<LinearLayout>(R.id.guide_star_profile_layout)

    private val tvStarProfilePeak: TextView by lazyView<TextView>(R.id.guide_peak_tv)

    private val tvStarProfileSize: TextView by lazyView<TextView>(R.id.guide_size_tv)

    private val starProfileView: StarProfileView by lazyView<StarProfileView>(R.id.star_profile_view)

    private val guiderEmptyLayout: RelativeLayout by lazyView<RelativeLayout>(R.id.guider_empty_layout)
    private val guiderGraphLayout: RelativeLayout by lazyView<RelativeLayout>(R.id.guider_graph_layout)

    private val dynamicChart: CombinedChart by lazyView<CombinedChart>(R.id.dynamic_combine_chart)
    private val guiderGraphDec: TextView by lazyView<TextView>(R.id.guider_graph_pixel_dec_tv)
    private val guiderGraphRa: TextView by lazyView<TextView>(R.id.guider_graph_pixel_ra_tv)
    private val guiderGraphTotal: TextView by lazyView<TextView>(R.id.guider_graph_pixel_tv)

    private val btnClearGraph: Button by lazyView<Button>(R.id.img_btn_clear_graph)
    private val guideLoopImgBtn: ImageButton by lazyView<ImageButton>(R.id.guider_loop_img_btn)


    private val btnGuideScale: Button by lazyView<Button>(R.id.img_btn_guide_scale)
    private val btnDecAdd: ImageView by lazyView<ImageView>(R.id.img_btn_dec_add)
    private val btnDecMinus: ImageView by lazyView<ImageView>(R.id.img_btn_dec_minus)
    private val btnRaAdd: ImageView by lazyView<ImageView>(R.id.img_btn_ra_add)
    private val btnRaMinus: ImageView by lazyView<ImageView>(R.id.img_btn_ra_minus)
    private val tvDecVal: TextView by lazyView<TextView>(R.id.tv_dec_proportion_val)
    private val tvRaVal: TextView by lazyView<TextView>(R.id.tv_ra_proportion_val)
    private val btnCorrection: CheckBox by lazyView<CheckBox>(R.id.btn_correction)
    private val btnDecMode: Button by lazyView<Button>(R.id.img_btn_dec_node)
    private val ivGuideTip: ImageView by lazyView<ImageView>(R.id.iv_guide_tip)

    private val guideCameraImg by lazyView<CameraView>(R.id.main_guider_camera_img)
    private val guideCameraBox by lazyView<RelativeLayout>(R.id.guide_camera_box)
    private val guideStartGuideImgBtn: ImageButton by lazyView<ImageButton>(R.id.guider_start_guide_img_btn)
    private val guideStopImgBtn: ImageButton by lazyView<ImageButton>(R.id.guider_stop_img_btn)
    private val calibrateInclude by lazyView<FrameLayout>(R.id.calibrate_include)
    private val expInclude by lazyView<LinearLayout>(R.id.main_exp_include)
    private val expDisplayCompound by lazyView<CheckBox>(R.id.exp_compound_list_check)
    private val expDisplayTv by lazyView<CheckedTextView>(R.id.tv_exp_compound)
    private val graphMenu  by lazyView<AirCheckedView>(R.id.main_camera_menu)
    private val expRecycleView: RecyclerView by lazyView<RecyclerView>(R.id.camera_menu_content_recyclerview)

    /**
     * Taken from the runtime class, so an instance of a subclass reports the subclass's simple
     * name, not "GuiderFragment". It is computed once per instance, when the fragment object is
     * created.
     */
    val TAG: String = javaClass.simpleName

    /**
     * A null activity, as when the fragment is not attached, passes through the nullable cast and
     * is skipped by the safe call, so nothing happens. A non-null host that is not an AirActivity
     * makes the cast throw ClassCastException instead of being ignored, because this is a plain
     * cast and not as?. This fragment must therefore only be attached to an AirActivity.
     */
    fun onBackPressed() {
        (activity as AirActivity?)?.realOnBackPressed()
    }
}
