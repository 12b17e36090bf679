package com.ixvivio.asiair.fragment

import android.view.View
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
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.CalibrateView
import com.ixvivio.asiair.view.widget.CameraView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.StarProfileView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fragment for the guider screen. Every view below is looked up by id in fragmentView.
 */
class GuiderFragment : BaseFragment() {

    private var fragmentView: View? = null

    /**
     * Each lazy lookup runs once and caches its result, so it must first be read after
     * fragmentView is assigned. A read while fragmentView is null stores null for good, and a
     * later fragmentView is never picked up.
     */
    private val exitLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById(R.id.exit_layout)
    }
    private val guiderEmptyLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById(R.id.guider_empty_layout)
    }
    private val llBattery: LinearLayout? by lazy {
        fragmentView?.findViewById(R.id.ll_battery)
    }
    private val ivHome: LevelImageView? by lazy {
        fragmentView?.findViewById(R.id.iv_home)
    }
    private val ivBatteryChange: ImageView? by lazy {
        fragmentView?.findViewById(R.id.iv_battery_change)
    }
    private val batteryProgressBar: ProgressBar? by lazy {
        fragmentView?.findViewById(R.id.battery_progress_bar)
    }
    private val topEfwIv: ImageView? by lazy {
        fragmentView?.findViewById(R.id.top_efw_iv)
    }
    private val topEfwSubscriptTv: TextView? by lazy {
        fragmentView?.findViewById(R.id.top_efw_subscript_tv)
    }
    private val topMountIv: ImageView? by lazy {
        fragmentView?.findViewById(R.id.top_mount_iv)
    }
    private val topEafIv: ImageView? by lazy {
        fragmentView?.findViewById(R.id.top_eaf_iv)
    }
    private val topGuideCameraIv: ImageView? by lazy {
        fragmentView?.findViewById(R.id.top_guide_camera_iv)
    }
    private val topCaaIv: ImageView? by lazy {
        fragmentView?.findViewById(R.id.top_caa_iv)
    }
    private val topAirIv: ImageView? by lazy {
        fragmentView?.findViewById(R.id.top_air_iv)
    }
    private val topMainCameraIv: ImageView? by lazy {
        fragmentView?.findViewById(R.id.top_main_camera_iv)
    }
    private val topStorageIv: ImageView? by lazy {
        fragmentView?.findViewById(R.id.top_storage_iv)
    }

    private val tvCmdCount: TextView? by lazy {
        fragmentView?.findViewById(R.id.tv_cmd_count)
    }

    private val tvRssi: TextView? by lazy {
        fragmentView?.findViewById(R.id.tv_rssi)
    }

    /**
     * The declared property type sets the type findViewById returns. These four are TextViews
     * despite the Iv suffix, and a layout element of another type makes the first read throw
     * ClassCastException.
     */
    private val underVoltIv: TextView? by lazy {
        fragmentView?.findViewById(R.id.under_volt_iv)
    }

    private val overTempIv: TextView? by lazy {
        fragmentView?.findViewById(R.id.over_temp_iv)
    }

    private val overCurrentIv: TextView? by lazy {
        fragmentView?.findViewById(R.id.over_current_iv)
    }

    private val power5vIv: TextView? by lazy {
        fragmentView?.findViewById(R.id.power_5v_iv)
    }

    private val tvAppFirmwareVersion: TextView? by lazy{
        fragmentView?.findViewById(R.id.tv_app_firmware_version)
    }

    private val ivGuideTip: ImageView? by lazy{
        fragmentView?.findViewById(R.id.iv_guide_tip)
    }

    private val guiderState: TextView? by lazy{
        fragmentView?.findViewById(R.id.guider_state)
    }
    private val fpsTv: TextView? by lazy {
        fragmentView?.findViewById(R.id.fps_tv)
    }
    private val resolutionValTv: TextView? by lazy {
        fragmentView?.findViewById(R.id.resolution_val_tv)
    }
    private val bottomDarkLibTv: TextView? by lazy {
        fragmentView?.findViewById(R.id.bottom_dark_lib_tv)
    }
    private val bottomGainTv: TextView? by lazy {
        fragmentView?.findViewById(R.id.bottom_gain_tv)
    }

    private val guiderStarState: TextView? by lazy {
        fragmentView?.findViewById(R.id.guider_star_state)
    }
    private val guideCameraBox: RelativeLayout? by lazy{
        fragmentView?.findViewById(R.id.guide_camera_box)
    }
    private val guideCameraImg: CameraView? by lazy {
        fragmentView?.findViewById(R.id.guide_camera_img)
    }
    private val guideStartGuideImgBtn: ImageButton? by lazy {
        fragmentView?.findViewById(R.id.guide_start_guide_img_btn)
    }
    private val guideLoopImgBtn: ImageButton? by lazy {
        fragmentView?.findViewById(R.id.guide_loop_img_btn)
    }
    private val guideStopImgBtn: ImageButton? by lazy {
        fragmentView?.findViewById(R.id.guide_stop_img_btn)
    }
    private val calibrateBtn: CheckBox? by lazy {
        fragmentView?.findViewById(R.id.calibrate_btn)
    }
    private val calibrateClear: ImageButton? by lazy {
        fragmentView?.findViewById(R.id.calibrate_clear)
    }
    private val calibrateClearTv: CheckedTextView? by lazy {
        fragmentView?.findViewById(R.id.calibrate_clear_tv)
    }
    private val calibrateView: CalibrateView? by lazy {
        fragmentView?.findViewById(R.id.calibrate_view)
    }
    private val calibrationFlip: CheckBox? by lazy {
        fragmentView?.findViewById(R.id.calibration_flip)
    }
    private val calibrationFlipTv: CheckedTextView? by lazy {
        fragmentView?.findViewById(R.id.calibration_flip_tv)
    }
    private val calibrationTip: ImageView? by lazy {
        fragmentView?.findViewById(R.id.calibration_tip)
    }
    private val expInclude: LinearLayout? by lazy {
        fragmentView?.findViewById(R.id.exp_include)
    }
    private val expRecycleView: RecyclerView? by lazy {
        fragmentView?.findViewById(R.id.exp_recycle_view)
    }
    private val expDisplayCompound : CheckBox? by lazy {
        fragmentView?.findViewById(R.id.exp_display_compound)
    }
    private val expDisplayTv: CheckedTextView? by lazy {
        fragmentView?.findViewById(R.id.exp_display_tv)
    }

    private val guideTopLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById(R.id.guide_top_layout)
    }
    private val starProfileInclude: FrameLayout? by lazy {
        fragmentView?.findViewById(R.id.star_profile_include)
    }
    private val starProfileView: StarProfileView? by lazy {
        fragmentView?.findViewById(R.id.star_profile_view)
    }
    private val tvStarProfileSize: TextView? by lazy {
        fragmentView?.findViewById(R.id.tv_star_profile_size)
    }
    private val tvStarProfilePeak: TextView? by lazy {
        fragmentView?.findViewById(R.id.tv_star_profile_peak)
    }
    private val starProfileLayout: LinearLayout? by lazy {
        fragmentView?.findViewById(R.id.star_profile_layout)
    }
    private val calibrateInclude: FrameLayout? by lazy {
        fragmentView?.findViewById(R.id.calibrate_include)
    }
    private val dynamicChart: CombinedChart? by lazy {
        fragmentView?.findViewById(R.id.dynamic_chart)
    }
    private val tvRaVal: TextView? by lazy {
        fragmentView?.findViewById(R.id.tv_ra_val)
    }
    private val tvDecVal: TextView? by lazy {
        fragmentView?.findViewById(R.id.tv_dec_val)
    }
    private val guiderGraphRa: TextView? by lazy {
        fragmentView?.findViewById(R.id.guider_graph_ra)
    }
    private val guiderGraphDec: TextView? by lazy {
        fragmentView?.findViewById(R.id.guider_graph_dec)
    }
    private val guiderGraphTotal: TextView? by lazy {
        fragmentView?.findViewById(R.id.guider_graph_total)
    }
    private val guiderGraphLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById(R.id.guider_graph_layout)
    }
    private val btnGuideScale: Button? by lazy {
        fragmentView?.findViewById(R.id.btn_guide_scale)
    }
    private val btnRaMinus: ImageView? by lazy {
        fragmentView?.findViewById(R.id.btn_ra_minus)
    }
    private val btnRaAdd: ImageView? by lazy {
        fragmentView?.findViewById(R.id.btn_ra_add)
    }
    private val btnDecMinus: ImageView? by lazy {
        fragmentView?.findViewById(R.id.btn_dec_minus)
    }
    private val btnDecAdd: ImageView? by lazy {
        fragmentView?.findViewById(R.id.btn_dec_add)
    }
    private val btnDecMode: Button? by lazy {
        fragmentView?.findViewById(R.id.btn_dec_mode)
    }
    private val btnCorrection: CheckBox? by lazy {
        fragmentView?.findViewById(R.id.btn_correction)
    }
    private val btnClearGraph: Button? by lazy {
        fragmentView?.findViewById(R.id.btn_clear_graph)
    }
    private val backBtnInGuider: ImageButton? by lazy {
        fragmentView?.findViewById(R.id.back_btn_in_guider)
    }
    private val bottomLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById(R.id.bottom_layout)
    }
    private val graphMenu: AirCheckedView? by lazy {
        fragmentView?.findViewById(R.id.graph_menu)
    }
    private val TAG: String = "GuiderFragment"
    /**
     * Holds "Unknown" until a state is assigned.
     */
    private var currentState: String = "Unknown"
    /**
     * The y values are Float and the x values Int, so the two arrays can't share one element type.
     * Each holds three entries.
     */
    private val yScaleBtnValueArray = arrayOf(2f, 4f, 8f)
    private val xScaleBtnValueArray = arrayOf(50, 100, 200)
    /**
     * One worker thread, so submitted tasks run one at a time in submission order and never
     * overlap.
     */
    private val getImgThread: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Built when the fragment instance is constructed, before any view exists, with one server per
     * fragment instance.
     */
    private val airImgServer: AirImgServer = AirImgServer("Guider")
    private val aggrStepSize = 5;

    /**
     * The array position is the index mapped to a label: 0 off, 1 auto, 2 north, 3 south.
     * Reordering the entries changes which label each index shows.
     */
    private val decModeStringIds = arrayOf(
        R.string.common_off,
        R.string.common_auto,
        R.string.common_north,
        R.string.common_south
    )


    /**
     * Star and lock coordinates start at -1.0 rather than 0.0, so the starting value can be told
     * apart from a point at the origin.
     */
    private var starPosX = -1.0
    private var starPosY = -1.0

    private var lockPosX = -1.0
    private var lockPosY = -1.0
    private var searchRegionRadius = 3

    private var isFirstShowGraph = true

}
