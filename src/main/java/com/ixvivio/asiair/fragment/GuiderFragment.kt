/*
 * Drives the guide-camera screen: it pulls guide frames from an image socket, draws them with
 * star, cross and multi-star markers, sends guider commands through the bound
 * ASIService.AirBinder, and turns the replies into button states, dialogs and a two-series error
 * chart. onResume binds the service and queues the image connection on a single worker thread.
 * onServiceConnected registers a GuiderServerCallBack and asks for the camera state,
 * aggressiveness and Dec mode, while onPause stops the stream and unbinds. parseEvent, parseRPC
 * and parseError are the public entry points for guider events, RPC replies and errors; they
 * update currentState, the lock and star positions and the image size, then call updateState so
 * the UI thread redraws. Status icons, battery, storage and signal readouts follow ASIService and
 * AirViewModel LiveData observed from onCreate and initView.
 */
package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.AirImageDisplay
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.image.AirImgServer
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.view.widget.chart.DynamicCombinedChartManager
import com.ixvivio.asiair.view.widget.snackbar.MySnackBar
import com.ixvivio.baselibrary.widget.CustomDialog
import org.opencv.core.Mat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.CalibrateView
import com.ixvivio.asiair.view.widget.CameraView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.StarProfileView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import com.ixvivio.asiair.activity.AirActivity
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.model.api.entity.ResStationState
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.util.MacAddressUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import org.json.JSONObject
import android.view.Gravity
import android.view.MotionEvent
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.entity.DefaultAirImageDisplayFactory
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint
import com.ixvivio.asiair.model.api.jsonbean.GuiderSettings
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.ExpListAdapter
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvivio.asiair.entity.GuideMultiStarBean
import com.ixvivio.asiair.util.RawToBitMap
import com.ixvivio.asiair.util.RecUtils
import com.ixvivio.asiair.util.ZwoFileUtils
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import java.io.File
import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.view.widget.DialogUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.api.jsonbean.PHDEventMessege
import java.util.Locale
import com.valsanor.basemode.log.PLog
import org.json.JSONException
import com.ixvivio.asiair.constant.Constants
import kotlin.math.abs

class GuiderFragment : BaseFragment() {
    /**
     * Set only in onCreateView. Every lazy view field below reads it on first access, so no view
     * lookup works before the layout is inflated.
     */
    private var fragmentView: View? = null

    /**
     * Kotlin lazy runs its block once per fragment instance and keeps the first result. If one of
     * these fields is read while fragmentView is still null, that null is kept. A layout inflated
     * again by a later onCreateView is not looked up a second time.
     */
    private val exitLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout>(R.id.exit_layout)
    }
    private val guiderEmptyLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout>(R.id.guider_empty_layout)
    }
    private val llBattery: LinearLayout? by lazy {
        fragmentView?.findViewById<LinearLayout>(R.id.ll_battery)
    }
    private val ivHome: LevelImageView? by lazy {
        fragmentView?.findViewById<LevelImageView>(R.id.iv_home)
    }
    private val ivBatteryChange: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.iv_battery_change)
    }
    private val batteryProgressBar: ProgressBar? by lazy {
        fragmentView?.findViewById<ProgressBar>(R.id.battery_progress_bar)
    }
    private val topEfwIv: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.top_efw_iv)
    }
    private val topEfwSubscriptTv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.top_efw_subscript_tv)
    }
    private val topMountIv: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.top_mount_iv)
    }
    private val topEafIv: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.top_eaf_iv)
    }
    private val topGuideCameraIv: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.top_guide_camera_iv)
    }
    private val topCaaIv: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.top_caa_iv)
    }
    private val topAirIv: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.top_air_iv)
    }
    private val topMainCameraIv: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.top_main_camera_iv)
    }
    private val topStorageIv: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.top_storage_iv)
    }

    /**
     * Shows both command counters, written by the cmdCountMain and cmdCountGuider observers. It is
     * only visible while ASIService.debugInfoEnable is true.
     */
    private val tvCmdCount: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.tv_cmd_count)
    }

    /**
     * Holds the signal label built by the wifiRssi observer. It is shown or hidden together with
     * tvCmdCount by the debug toggle.
     */
    private val tvRssi: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.tv_rssi)
    }

    /**
     * This label and the three warning labels after it are TextViews despite the Iv suffix.
     * initView switches each one only between VISIBLE and GONE from its own ASIService flag.
     */
    private val underVoltIv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.under_volt_iv)
    }

    private val overTempIv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.over_temp_iv)
    }

    private val overCurrentIv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.over_current_iv)
    }

    private val power5vIv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.power_5v_iv)
    }

    /**
     * Text is a fixed prefix followed by the server version name, set by the serverVersionName
     * observer.
     */
    private val tvAppFirmwareVersion: TextView? by lazy{
        fragmentView?.findViewById(R.id.tv_app_firmware_version)
    }

    /**
     * Shows a language-specific hint image until the first guide frame is drawn. The image
     * listener then sets it to GONE.
     */
    private val ivGuideTip: ImageView? by lazy{
        fragmentView?.findViewById(R.id.iv_guide_tip)
    }

    /**
     * Receives the localized state label from updateUIState. It keeps its old text for states that
     * set no label.
     */
    private val guiderState: TextView? by lazy{
        fragmentView?.findViewById(R.id.guider_state)
    }
    /**
     * Shows the guider frame rate. It is forced to zero while currentState is "Stopped".
     */
    private val fpsTv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.fps_tv)
    }
    private val resolutionValTv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.resolution_val_tv)
    }
    private val bottomDarkLibTv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.bottom_dark_lib_tv)
    }
    private val bottomGainTv: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv)
    }

    /**
     * Shows the selected star coordinates, the star-lost notice, or empty text after a stop.
     */
    private val guiderStarState: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.guider_star_state)
    }
    private val guideCameraBox: RelativeLayout? by lazy{
        fragmentView?.findViewById(R.id.guide_camera_box)
    }
    /**
     * The view that draws the guide frame, the lock cross and the star markers. The image listener
     * resizes it to fit guideCameraBox, and its touch listener turns taps into star selections.
     */
    private val guideCameraImg: CameraView? by lazy {
        fragmentView?.findViewById<CameraView>(R.id.guide_camera_img)
    }
    private val guideStartGuideImgBtn: ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton>(R.id.guide_start_guide_img_btn)
    }
    private val guideLoopImgBtn: ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton>(R.id.guide_loop_img_btn)
    }
    private val guideStopImgBtn: ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton>(R.id.guide_stop_img_btn)
    }
    /**
     * Opens or closes the calibration panel. Its checked state is kept exclusive with the graph
     * and exposure panels by the listeners in initView.
     */
    private val calibrateBtn: CheckBox? by lazy {
        fragmentView?.findViewById<CheckBox>(R.id.calibrate_btn)
    }
    private val calibrateClear: ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton>(R.id.calibrate_clear)
    }
    private val calibrateClearTv: CheckedTextView? by lazy {
        fragmentView?.findViewById<CheckedTextView>(R.id.calibrate_clear_tv)
    }
    private val calibrateView: CalibrateView? by lazy {
        fragmentView?.findViewById<CalibrateView>(R.id.calibrate_view)
    }
    /**
     * Asks the server to flip calibration. Its checked state mirrors mIsFliped and is only updated
     * from server replies.
     */
    private val calibrationFlip: CheckBox? by lazy {
        fragmentView?.findViewById<CheckBox>(R.id.calibration_flip)
    }
    private val calibrationFlipTv: CheckedTextView? by lazy {
        fragmentView?.findViewById<CheckedTextView>(R.id.calibration_flip_tv)
    }
    private val calibrationTip: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.calibration_tip)
    }
    private val expInclude: LinearLayout? by lazy {
        fragmentView?.findViewById<LinearLayout>(R.id.exp_include)
    }
    private val expRecycleView: RecyclerView? by lazy {
        fragmentView?.findViewById<RecyclerView>(R.id.exp_recycle_view)
    }
    /**
     * Toggles the exposure list panel. While it is checked, the top, bottom and graph controls are
     * hidden by checkIfShowTop.
     */
    private val expDisplayCompound : CheckBox? by lazy {
        fragmentView?.findViewById<CheckBox>(R.id.exp_display_compound)
    }
    private val expDisplayTv: CheckedTextView? by lazy {
        fragmentView?.findViewById<CheckedTextView>(R.id.exp_display_tv)
    }

    private val guideTopLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout>(R.id.guide_top_layout)
    }
    /**
     * The star profile box. Its drag listener moves it by setting x and y relative to its parent.
     */
    private val starProfileInclude: FrameLayout? by lazy {
        fragmentView?.findViewById<FrameLayout>(R.id.star_profile_include)
    }
    private val starProfileView: StarProfileView? by lazy {
        fragmentView?.findViewById<StarProfileView>(R.id.star_profile_view)
    }
    private val tvStarProfileSize: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.tv_star_profile_size)
    }
    private val tvStarProfilePeak: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.tv_star_profile_peak)
    }
    private val starProfileLayout: LinearLayout? by lazy {
        fragmentView?.findViewById<LinearLayout>(R.id.star_profile_layout)
    }
    private val calibrateInclude: FrameLayout? by lazy {
        fragmentView?.findViewById<FrameLayout>(R.id.calibrate_include)
    }
    /**
     * Chart wrapped by combinedChartManager, which does all later drawing and axis changes.
     */
    private val dynamicChart: CombinedChart? by lazy {
        fragmentView?.findViewById<CombinedChart>(R.id.dynamic_chart)
    }
    private val tvRaVal: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.tv_ra_val)
    }
    private val tvDecVal: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.tv_dec_val)
    }
    private val guiderGraphRa: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.guider_graph_ra)
    }
    private val guiderGraphDec: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.guider_graph_dec)
    }
    private val guiderGraphTotal: TextView? by lazy {
        fragmentView?.findViewById<TextView>(R.id.guider_graph_total)
    }
    private val guiderGraphLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout>(R.id.guider_graph_layout)
    }
    /**
     * Cycles the chart's visible point count through xScaleBtnValueArray.
     */
    private val btnGuideScale: Button? by lazy {
        fragmentView?.findViewById<Button>(R.id.btn_guide_scale)
    }
    private val btnRaMinus: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.btn_ra_minus)
    }
    private val btnRaAdd: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.btn_ra_add)
    }
    private val btnDecMinus: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.btn_dec_minus)
    }
    private val btnDecAdd: ImageView? by lazy {
        fragmentView?.findViewById<ImageView>(R.id.btn_dec_add)
    }
    /**
     * Cycles the Dec guide mode and shows the label from decModeStringIds.
     */
    private val btnDecMode: Button? by lazy {
        fragmentView?.findViewById<Button>(R.id.btn_dec_mode)
    }
    /**
     * Shows or hides the correction bars. Its state is persisted and restored once the service
     * connects.
     */
    private val btnCorrection: CheckBox? by lazy {
        fragmentView?.findViewById<CheckBox>(R.id.btn_correction)
    }
    private val btnClearGraph: Button? by lazy {
        fragmentView?.findViewById<Button>(R.id.btn_clear_graph)
    }
    private val backBtnInGuider: ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton>(R.id.back_btn_in_guider)
    }
    private val bottomLayout: RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout>(R.id.bottom_layout)
    }
    /**
     * Shows or hides the guide graph. Other code turns it on with setChecked or performClick when
     * guiding starts or calibration completes.
     */
    private val graphMenu: AirCheckedView? by lazy {
        fragmentView?.findViewById<AirCheckedView>(R.id.graph_menu)
    }
    /**
     * Log tag used for the image-stream and copy-failure messages.
     */
    val TAG: String = "GuiderFragment"
    /**
     * Last known guider state as a plain string: "Looping", "Guiding", "Calibrating", "Stopped",
     * "Paused", or whatever AppState or get_app_state sends. It starts as "Unknown" and is written
     * from callbacks and local actions. The image listener, the touch handler and the button logic
     * all branch on it.
     */
    private var currentState: String = "Unknown"
    /**
     * Candidate half-heights for the chart's Y axis, in ascending order. The graph observer picks
     * the first one that covers the largest recent point.
     */
    private val yScaleBtnValueArray = arrayOf(2f, 4f, 8f)
    /**
     * Visible point counts cycled by btnGuideScale. Index 0 also gives the initial button label,
     * and onDestroy resets AirApplication.RADEC_DATE_SIZE to 50, the first entry.
     */
    private val xScaleBtnValueArray = arrayOf(50, 100, 200)
    /**
     * One worker thread, so submitted tasks run one at a time in submission order and never
     * overlap. Tasks submitted after onDestroy shuts it down are dropped.
     */
    private val getImgThread: ExecutorService = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(), ThreadPoolExecutor.DiscardPolicy())
    /**
     * Image socket client for guide frames. Its address and listeners are set in each onResume,
     * and connect, stream and stop calls are queued on getImgThread so they never run at the same
     * time.
     */
    private val airImgServer: AirImgServer = AirImgServer("Guider")
    /**
     * Step for the aggressiveness buttons, in percent. The update methods round every value down
     * to a multiple of it.
     */
    private val aggrStepSize = 5;

    /**
     * Index order 0 Off, 1 Auto, 2 North, 3 South. This matches decModeIndex, the server strings
     * in getDecMode and the commands in setDecMode.
     */
    private val decModeStringIds = arrayOf(
        R.string.common_off,
        R.string.common_auto,
        R.string.common_north,
        R.string.common_south
    )


    /**
     * Star position from the last StarPos event, in image pixels. StarLost resets both values to
     * -1.
     */
    private var starPosX = -1.0
    private var starPosY = -1.0

    /**
     * Lock position in image pixels, from LockPositionSet or get_lock_position. updateState
     * divides it by the image size to place the cross as a fraction of the view.
     */
    private var lockPosX = -1.0
    private var lockPosY = -1.0
    /**
     * Search region radius, 3 until get_search_region answers. Drawing divides it by
     * imgOriginalWidth to pass a width fraction to setDx.
     */
    private var searchRegionRadius = 3

    /**
     * Makes updateState open the graph only on the first Guiding state seen by this fragment
     * instance. Every GuideStep event sets Guiding again, so without this flag the graph would
     * reopen each step.
     */
    private var isFirstShowGraph = true

    /**
     * 图片加载类
     */
    private var airImgDisplay: AirImageDisplay? = null


    /**
     * Socket服务链接类
     */
    private var serverConnection: ServiceConnection? = null
    /**
     * Null until onServiceConnected. Every command is sent through a safe call, so commands issued
     * before binding are silently skipped.
     */
    private var mBinder: ASIService.AirBinder? = null


    /**
     * One snackbar is created lazily on guiderEmptyLayout and then reused, with its text and
     * duration replaced for each message.
     */
    private var snackBar: MySnackBar? = null





    /**
     * 重新显示曲线 先置为false
     */
    private var mShouldReShowGraph = false


    /**
     * Single slot shared by showHighDecDialog and showScrollDialogWithTip. Each of them dismisses
     * the previous dialog before storing a new one, so at most one of these dialogs is tracked.
     */
    private var tipDialog: CustomDialog? = null

    /**
     * Created in initView. Chart calls made before that, such as the one in onServiceConnected,
     * are skipped by the safe calls.
     */
    private var combinedChartManager: DynamicCombinedChartManager? = null
    /**
     * Current RA and Dec aggressiveness in whole percent. They are filled from server replies
     * times 100 and moved by the plus and minus buttons in aggrStepSize steps.
     */
    private var currentRaAggrVal = 0
    private var currentDecAggrVal = 0




    /** 视图可变参数 */
    private var mIsFliped: Boolean = false
    /**
     * Mirrors AirViewModel.settingLayoutStatus. It is read by checkIfShowTop to hide the guide
     * controls while settings are open.
     */
    private var mSettingIsOpened: Boolean = false
    /**
     * Full sensor size in pixels from get_camera_info, 0.0 until that reply arrives. Touch
     * selection is skipped while either value is zero. Drawing code divides star, lock and search
     * region values by these sizes.
     */
    private var imgOriginalWidth :Double = 0.0
    private var imgOriginalHeight :Double = 0.0

    /**
     * Current Dec mode index into decModeStringIds. requestStartGuide reads it, and index 0 (Off)
     * with an uncalibrated result leads to the RA-only dialog.
     */
    private var decModeIndex: Int = 0
    /**
     * Activity-scoped view model, so the icon and settings state here is shared with the
     * activity's other fragments.
     */
    private var airViewModel : AirViewModel? = null
    /**
     * Callback registered with the binder in onServiceConnected. It is removed on service
     * disconnect and in disconnectService.
     */
    private var guiderCb : ServerCallBack? = null
    /**
     * Timer behind the no-image check. Each startImageCheckTask replaces the reference with a new
     * Timer.
     */
    private var imageCheckTimer: Timer?=null
    /**
     * Built in initView and used only as a holder for the star profile drag position.
     */
    private var params: WindowManager.LayoutParams? = null

    /**
     * Leaves the back handling to the hosting AirActivity. It does nothing when the fragment is
     * not attached to one.
     */
    fun onBackPressed() {
        (activity as AirActivity?)?.realOnBackPressed()
    }
    /**
     * Observers here use the fragment as lifecycle owner rather than viewLifecycleOwner, so they
     * stay registered until onDestroy. They write into the lazy view fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireActivity() scopes the model to the activity, so this fragment shares one
        // AirViewModel with its siblings.
        airViewModel = ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        registerTopIconStateListener()
        // When settings open, a visible graph is hidden and mShouldReShowGraph remembers it. When
        // settings close, checkIfShowGraph brings the graph back, and in both cases checkIfShowTop
        // updates the control bars.
        airViewModel?.settingLayoutStatus?.observe(this, {
            it ?: return@observe
            mSettingIsOpened = it
            if (it) {
                if (graphMenu?.isChecked == true) {
                    mShouldReShowGraph = true
                    graphMenu?.isChecked = false
                }
            } else {
                checkIfShowGraph()
            }
            checkIfShowTop()
        })

        ASIService.wifiRssi.observe(this, { rssi ->
            rssi ?: return@observe

            // Compares the current address with a fixed literal to pick the "AP" or "STA" prefix
            // of the label.
            val inAp = MacAddressUtils.getCurrentAirIp("By wifiRssi.observe 校验 inSTA") == "10.0.0.1"
            // calculateSignalLevel maps the RSSI to a level from 0 to 9 for 10 levels. For
            // example, -50 in station mode shows "STA-50" above "9L".
            val wifiLevelFromRssi = WifiManager.calculateSignalLevel(rssi, 10)
            this.tvRssi?.text = "${if (inAp) "AP" else "STA"}$rssi\n${wifiLevelFromRssi}L"
        })

        // Used only when the station is not in server mode, which the next observer handles
        // instead. Levels 0 to 4 pick an icon, and any other value leaves the icon as it is. A
        // dropped service connection forces the warning icon first.
        ASIService.wifiLevel.observe(this, {
            if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                return@observe
            }

            // stationState.server decides which signal source drives topAirIv, this wifi level or
            // currentStationSignalStrength.
            val stationStateServer = (ASIService.stationState.lastPostValue as ResStationState?)?.server
            if (stationStateServer == true) {
                return@observe
            }

            when (it ?: return@observe) {
                0 -> {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                }
                1 -> {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_strengy_1)
                }
                2 -> {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_strengy_2)
                }
                3 -> {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_strengy_3)
                }
                4 -> {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_default)
                }
            }
        })
        // Runs only when the station is in server mode. For example, -65 gives the default icon,
        // -75 strength 3, and -85 or lower strength 2.
        ASIService.currentStationSignalStrength.observe(this, {
            if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                return@observe
            }
            it ?: return@observe

            val stationStateServer = (ASIService.stationState.lastPostValue as ResStationState?)?.server
            if (stationStateServer != true) {
                return@observe
            }
            when {
                it >= -70 -> {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_default)
                }
                it >= -80 -> {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_strengy_3)
                }
                else -> {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_strengy_2)
                }
            }
        })

        // These two observers each read the other counter's last value so the label always shows
        // both. A counter not yet posted shows as 0.
        ASIService.cmdCountMain.observe(this, { countMain ->
            countMain ?: return@observe
            val countGuider = ASIService.cmdCountGuider.lastPostValue ?: 0
            tvCmdCount?.text = "M-Cmd: $countMain\nG-Cmd: $countGuider"
        })

        ASIService.cmdCountGuider.observe(this, { countGuider ->
            countGuider ?: return@observe
            val countMain = ASIService.cmdCountMain.lastPostValue ?: 0
            tvCmdCount?.text = "M-Cmd: $countMain\nG-Cmd: $countGuider"
        })

        // Posts needAutoLoop true once for each opened guide camera in the list. It never posts
        // false.
        ASIService.guideCameraAirLiveData.observe(this, { airs ->
            airs ?: return@observe
            airs.forEachIndexed { index, camera ->
                if (camera.isOpened) {
                    ASIService.needAutoLoop.postValue(true)
                }
            }
        })

        ASIService.guideCameraGainVal.observe(this, { gain ->
            gain ?: return@observe
            // Gains of 5000 or more are shown as 0.
            val showGain = if (gain < 5000) gain else 0
            bottomGainTv?.text = "${getString(R.string.gain_symbol)}$showGain"
        })

        // While stopped the label shows 0 whatever fps arrives. Any fps update also cancels the
        // no-image timer started by startLoop, so a reported frame rate alone prevents the
        // no-image dialog.
        ASIService.guiderImgFPS.observe(this, { fps ->
            fps ?: return@observe
            if (currentState == "Stopped") {
                fpsTv?.text = getString(R.string.rtmp_fps, 0.toFloat())
            } else {
                fpsTv?.text = getString(R.string.rtmp_fps, fps)
            }
            stopImageCheckTask()
        })

        // The storage icon picks the normal or full variant by comparing freeSize with the fixed
        // 1536L limit. For example, 1536 counts as full and 1537 as enough. An unknown or missing
        // storage type leaves the icon unchanged.
        ASIService.sdcardFreeSize.observe(this, {
            val freeSize = it ?: return@observe

            val curStorage = (ASIService.storageConfig.lastPostValue as StorageConfigBean?)?.cur_storage ?: ""
            val sizeEnough = freeSize > 1536L
            when (curStorage) {
                StorageConfigBean.STORAGE_U_DISK -> {
                    topStorageIv?.setBackgroundResource(
                        if (sizeEnough) R.drawable.setting_storage_udisk_btn_selector
                        else R.drawable.setting_storage_udisk_full_btn_selector
                    )
                }
                StorageConfigBean.STORAGE_EMMC -> {
                    topStorageIv?.setBackgroundResource(
                        if (sizeEnough) R.drawable.setting_storage_emmc_btn_selector
                        else R.drawable.setting_storage_emmc_full_btn_selector
                    )
                }
                StorageConfigBean.STORAGE_SD_CARD -> {
                    topStorageIv?.setBackgroundResource(
                        if (sizeEnough) R.drawable.setting_storage_sd_btn_selector
                        else R.drawable.setting_storage_sd_full_btn_selector
                    )
                }
            }
        })

        ASIService.serverVersionName.observe(this, {
            // Version label is the fixed "2.3.2" prefix followed by the server version, which may
            // print "null" if a null value is posted.
            tvAppFirmwareVersion?.text = "2.3.2 $it"
        })

        // Green when charging or above 20, red otherwise. For example, 15 while not charging gives
        // red, and 15 while charging gives green.
        ASIService.phoneBatteryLevel.observe(this, {
            it ?: return@observe
            batteryProgressBar?.progress = it
            if (ASIService.phoneBatteryCharging.lastPostValue == true || it > 20) {
                batteryProgressBar?.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_green, null)
            } else {
                batteryProgressBar?.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_red, null)
            }
        })

        // Charging true shows the plug icon and forces green. Charging false only hides the icon,
        // so the bar colour waits for the next battery level update.
        ASIService.phoneBatteryCharging.observe(this, {
            it ?: return@observe
            if (it == true) {
                ivBatteryChange?.visibility = View.VISIBLE
                batteryProgressBar?.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_green, null)
            } else {
                ivBatteryChange?.visibility = View.GONE
            }
        })
    }

    /**
     * Maps each AirViewModel device flag to an enabled or disabled top-bar icon. Null and false
     * both give the disabled image.
     */
    private fun registerTopIconStateListener() {
        airViewModel?.wheelIconSubscript?.observe(this, Observer { text: String? -> topEfwSubscriptTv?.text=text })
        airViewModel?.wheelIconState?.observe(this, Observer { onWhee:Boolean? ->  topEfwIv?.setBackgroundResource(if(onWhee == true)R.drawable.ic_nav_efw_empty_default else R.drawable.ic_nav_efw_disabled) })
        airViewModel?.guideIconState?.observe(this, Observer { onWhee:Boolean? -> topGuideCameraIv?.setBackgroundResource(if(onWhee == true)R.drawable.ic_nav_camera_guide_default else R.drawable.ic_nav_camera_guide_disabled) })
        airViewModel?.focuserIconState?.observe(this, Observer { onWhee:Boolean? -> topEafIv?.setBackgroundResource(if(onWhee == true)R.drawable.ic_nav_eaf_default else R.drawable.ic_nav_eaf_disabled) })
        airViewModel?.caaIconState?.observe(this, Observer { onWhee:Boolean? -> topCaaIv?.setBackgroundResource(if(onWhee == true)R.drawable.ic_caa_enable else R.drawable.ic_caa_disable) })
        // Handles only the closed case. The opened-camera icon is chosen by the mainCameraIsDslr
        // observer below, which checks the last opened value.
        ASIService.isMainCameraOpened.observe(this, Observer { onWheel:Boolean? ->
            if(onWheel == null) return@Observer else if(!onWheel) topMainCameraIv?.setBackgroundResource(R.drawable.ic_nav_camera_main_disabled)
        })

        // The DSLR flag selects between two main-camera icons only while the camera is open.
        // Otherwise it shows the disabled icon.
        ASIService.mainCameraIsDslr.observe(this, Observer { isDslr:Boolean? ->
            if(isDslr == null) return@Observer else if((ASIService.isMainCameraOpened.lastPostValue)?: false) {
                topMainCameraIv?.setBackgroundResource(
                    if(isDslr) R.drawable.ic_nav_camera_main_default else R.drawable.ic_nav_camera_asi_default
                )
            } else {
                topMainCameraIv?.setBackgroundResource(R.drawable.ic_nav_camera_main_disabled)
            }
        })

        // A null mount name means no mount and gives the disabled icon. Otherwise
        // AirActivity.isAsiMount picks between the two mount images.
        ASIService.openedMountName.observe(this, Observer{
            name-> if(name == null){
                topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_disabled)
            } else {
                if((activity as AirActivity?)?.isAsiMount(name) == true){
                    topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_am5_default)
                } else {
                    topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_default)
                }
            }
        })
    }

    /**
     * Inflates with a null parent, so layout params from a container are not applied to the root.
     * Storing the view is what makes the lazy fields usable.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.e("生命周期","onCreateView$this")
        val view: View = LayoutInflater.from(activity).inflate(R.layout.fragment_guider, null)
        fragmentView = view
        return view
    }
    /**
     * Shuts the image executor, so stream tasks submitted later are dropped by its DiscardPolicy.
     * It also resets the chart point count to the first xScale value.
     */
    override fun onDestroy() {
        super.onDestroy()
        getImgThread.shutdown()
        AirApplication.RADEC_DATE_SIZE = 50
    }

    /**
     * initView needs fragmentView, which onCreateView has already set by this point. If
     * currentState is already Guiding, the graph is shown straight away.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView(fragmentView!!)
        //如果已经正在导星了,就显示出图表
        if (GUIDEING_STATE == currentState) {
            ThreadUtils.runOnUiThread { graphMenu?.isChecked = true }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    /**
     * Removes the top-layout listener from AirActivity so the activity drops its reference to this
     * fragment.
     */
    override fun onDetach() {
        super.onDetach()
        LogUtil.e("guider生命周期","onDetach")
        if(mActivity is AirActivity){
            (mActivity as AirActivity).setOnTopLayoutVisibilityChangeListenner(null)
        }
    }


    /**
     * Uses performClick rather than setting isChecked, so click handling runs as well as the
     * checked-change listener. The isChecked == false test keeps a visible graph from being
     * toggled off.
     */
    @SuppressLint("SetTextI18n")
    private fun showGraph() {
        ThreadUtils.runOnUiThread {
            if (graphMenu?.isChecked == false) {
                graphMenu?.performClick()
            }
        }
    }

    /**
     * Clamps to 5..200, then rounds down to a multiple of 5. For example, 203 gives 200 and 12
     * gives 10. The label is always refreshed, but the server gets a fraction only on change, so
     * 35 sends 0.35. At 5, pressing minus gives 0, which clamps back to 5 and sends nothing.
     */
    private fun updateGuiderRaAggress(value: Int) {
        var inputValue = value
        //限定范围为 5~200 且为aggrStepSize整数倍
        inputValue = if (inputValue < 5) 5 else if (inputValue > 200) 200 else inputValue
        inputValue = (inputValue / aggrStepSize) * aggrStepSize
        tvRaVal?.text = inputValue.toString() + "%"
        if (inputValue == currentRaAggrVal) return
        currentRaAggrVal = inputValue
        LogUtil.f("DHY__", "updateGuiderRaAggress() inputValue=$value  currentRaAggrVal=$inputValue")
        mBinder?.setRaAggressive(inputValue / 100.0f)
    }

    /**
     * Same steps as the RA version but clamped to 5..100. For example, 105 gives 100 and 7 gives
     * 5, and 40 sends 0.4 to the server.
     */
    private fun updateGuiderDecAggress(value: Int) {
        //限定范围为 5~100 且为aggrStepSize整数倍
        var inputValue = value
        inputValue = if (inputValue < 5) 5 else if (inputValue > 100) 100 else inputValue
        inputValue = (inputValue / aggrStepSize) * aggrStepSize
        tvDecVal?.text = inputValue.toString() + "%"
        if (inputValue == currentDecAggrVal) return
        currentDecAggrVal = inputValue
        LogUtil.f("DHY__", "updateGuiderDecAggress() inputValue=$value  currentDecAggrVal=$inputValue")
        mBinder?.setDecAggressive(inputValue / 100.0f)
    }

    /**
     * 初始化导星设置参数
     */
    private fun initGuiderRaDecAggressiveWidgets() {
        // Each button steps from the cached percentage rather than the label, so the cache must
        // match the server value fetched in getGuiderAlgorithmParam.
        btnRaMinus?.setOnClickListener {
            updateGuiderRaAggress(currentRaAggrVal - aggrStepSize)
        }
        btnRaAdd?.setOnClickListener {
            updateGuiderRaAggress(currentRaAggrVal + aggrStepSize)
        }
        btnDecMinus?.setOnClickListener {
            updateGuiderDecAggress(currentDecAggrVal - aggrStepSize)
        }
        btnDecAdd?.setOnClickListener {
            updateGuiderDecAggress(currentDecAggrVal + aggrStepSize)
        }
        btnDecMode?.setOnClickListener { _: View? ->
            if (++decModeIndex > 3) decModeIndex = 0
            // The label and the stored index change at once and the command is sent without
            // waiting for a reply. A failed set leaves the button showing a mode the server may
            // not use.
            updateDecModeDisplay(decModeIndex)
            setDecMode(decModeIndex)
        }
    }

    /**
     * 获取赤纬 Dec 模式
     */
    private fun getDecMode() {
        mBinder?.getGuiderDecMode(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // Result strings outside the four known modes fall back to index 0, Off. The copy
                // into index hands the lambda a fixed value to show on the UI thread.
                var decModeIndex = 0
                when (JSONObject(json).getString("result")) {
                    "Off" -> decModeIndex = 0
                    "Auto" -> decModeIndex = 1
                    "North" -> decModeIndex = 2
                    "South" -> decModeIndex = 3
                }
                val index = decModeIndex
                ThreadUtils.runOnUiThread { updateDecModeDisplay(index) }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        })
    }

    /**
     * Stores the index so the next click continues from the value shown. Only Auto is drawn in the
     * neutral colour, and Off, North and South use the red function colour.
     */
    private fun updateDecModeDisplay(decModeIndex: Int) {
        this.decModeIndex = decModeIndex
        btnDecMode?.setText(decModeStringIds[decModeIndex])
        btnDecMode?.setTextColor(ColorUtils.getColor(if (decModeIndex == 1) R.color.color_dcdcdc_white else R.color.color_15_function_red))
    }

    /**
     * 设置赤纬 Dec 模式
     *
     * @param decModeIndex 模式 0:Off,1:Auto,2:North,3:South
     */
    private fun setDecMode(decModeIndex: Int) {
        // Indices outside 0..3 send nothing.
        when (decModeIndex) {
            0 -> mBinder?.setGuiderDecMode("Off")
            1 -> mBinder?.setGuiderDecMode("Auto")
            2 -> mBinder?.setGuiderDecMode("North")
            3 -> mBinder?.setGuiderDecMode("South")
            else -> {}
        }
    }

    //------------------导星界面 相关动作 END----------------------
    //------------------导星界面 算法参数 相关 START----------------------

    private fun getGuiderAlgorithmParam() {
        // The server value is a fraction and is cached as whole percent. toInt truncates toward
        // zero, so 0.7 gives 70 but 0.29 gives 28 because the product is just below 29. A missing
        // result gives NaN from optDouble, which converts to 0. The cache is written on the
        // callback thread and the label is set on the UI thread.
        mBinder?.getRaAggressive(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jObj = JSONObject(json)
                try {
                    currentRaAggrVal = (jObj.optDouble("result") * 100).toInt()
                    LogUtil.f("DHY__", "getRaAggressive() currentRaAggrVal=$currentRaAggrVal")
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentRaAggrVal = 0
                }
                ThreadUtils.runOnUiThread { tvRaVal?.text = currentRaAggrVal.toString() + "%" }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        })
        mBinder?.getDecAggressive(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jObj = JSONObject(json)
                try {
                    currentDecAggrVal = (jObj.optDouble("result") * 100).toInt()
                    LogUtil.f("DHY__", "getRaAggressive() currentDecAggrVal=$currentDecAggrVal")
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentDecAggrVal = 0
                }
                ThreadUtils.runOnUiThread { tvDecVal?.text = currentDecAggrVal.toString() + "%" }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        })
    }
//------------------导星界面 算法参数 相关 END----------------------
    /**
     * 注册观察者  --》 注册完后立即收到最后一次livedata的数据
     */
    fun initView(view: View) {
        //赤道仪引导 图片适应多语言显示
        ivGuideTip?.setImageResource(if (Utils.isChineseEnv(activity)) R.drawable.guide_tip_image_zh else R.drawable.guide_tip_image_en)
        // Pushes the server version value again through ASIService's own rePostValue.
        ASIService.serverVersionName.rePostValue()

        //顶部返回按钮
        backBtnInGuider?.setOnClickListener { v -> onBackPressed() }

        //左上脚固件版本气贝尔按钮，点击显示退出栏
        exitLayout?.setOnClickListener { v ->
            (mActivity as AirActivity?)?.showExitBtn(ivHome, tvAppFirmwareVersion, {})
        }
        // A long press on the battery area flips the debug-info flag. A flag not yet posted counts
        // as false, so the first long press turns it on.
        llBattery?.setOnLongClickListener { view ->
            val value: Boolean = ASIService.debugInfoEnable.lastPostValue ?: false
            ASIService.debugInfoEnable.postValue(!value)
            true
        }
        // Observers from here on use viewLifecycleOwner, so they end with the view. Null values
        // are ignored and keep the current visibility.
        ASIService.debugInfoEnable.observe(
            viewLifecycleOwner
        ) {b ->
            if (b === null) {
                return@observe
            }
            if (b) {
                tvCmdCount?.visibility = View.VISIBLE
                tvRssi?.visibility = View.VISIBLE
            } else {
                tvCmdCount?.visibility = View.GONE
                tvRssi?.visibility = View.GONE
            }
        }
        ASIService.isOverTemp.observe(
            viewLifecycleOwner
        ) { b ->
            if (b === null) {
                return@observe
            }
            if (b === true) {
                overTempIv?.visibility = View.VISIBLE
            } else {
                overTempIv?.visibility = View.GONE
            }
        }
        ASIService.isUnderVolt.observe(
            viewLifecycleOwner
        ) { b ->
            if (b === null) {
                return@observe
            }
            if (b === true) {
                underVoltIv?.visibility = View.VISIBLE
            } else {
                underVoltIv?.visibility = View.GONE
            }
        }
        ASIService.isOverCurrent.observe(
            viewLifecycleOwner
        ) { b ->
            if (b === null) {
                return@observe
            }
            if (b === true) {
                overCurrentIv?.visibility = View.VISIBLE
            } else {
                overCurrentIv?.visibility = View.GONE
            }
        }
        ASIService.isOnly5V.observe(viewLifecycleOwner
        ) { b ->
            if (b === null) {
                return@observe
            }
            if (b === true) {
                power5vIv?.visibility = View.VISIBLE
            } else {
                power5vIv?.visibility = View.GONE
            }
        }
        //Ra aggressive
        initGuiderRaDecAggressiveWidgets()
        // Matches index 0 of the local counter i below, so the first click moves to the second
        // entry.
        btnGuideScale?.text = "x:" + xScaleBtnValueArray[0]

        //清除导星图表
        btnClearGraph?.setOnClickListener { view ->
            val guiderGraphList =
                GuiderRaDec()
            // Posting a fresh, empty GuiderRaDec makes the graph observer clear the chart and show
            // the deviations of the empty set. The same object is also stored in
            // tempGuiderGraphList.
            ASIService.tempGuiderGraphList =
                guiderGraphList
            ASIService.guiderGraphLiveData
                .postValue(guiderGraphList)
        }
        // Captured click counter. It restarts at 0 each time initView runs, so clicks cycle 100,
        // 200, 50, 100 and so on.
        var i = 0
        btnGuideScale?.setOnClickListener { view ->
            ++i
            i %= xScaleBtnValueArray.size
            val xRangeValue: Int = xScaleBtnValueArray[i]
            // Stored in AirApplication.RADEC_DATE_SIZE for code outside this fragment. onDestroy
            // puts it back to 50.
            AirApplication.RADEC_DATE_SIZE =
                xRangeValue
            btnGuideScale?.text = "x:" + xRangeValue
            combinedChartManager?.setVisibleNumber(xRangeValue)
            val value: GuiderRaDec? =
                ASIService.guiderGraphLiveData.lastPostValue
            // Re-posting the last graph value makes the observer redraw and pick a new Y range for
            // the changed X range.
            ASIService.guiderGraphLiveData.postValue(value)
        }

        //显示导星校正量
        btnCorrection?.setOnCheckedChangeListener { compoundButton, isDisplayTotal ->
            combinedChartManager?.setBarVisibility(isDisplayTotal)
            // Shares the choice through the view model and persists it, so onServiceConnected can
            // restore the bars on the next connection.
            airViewModel?.displayGuiderCorrection?.postValue(
                isDisplayTotal
            )
            PreferenceHelper.setGuiderRaAggrVisible(isDisplayTotal)
        }

        //图形
        graphMenu?.setOnCheckedChangeListener { compoundButton, selected ->
            if (selected) {
                // Opening the graph closes the exposure and calibration panels. Closing it also
                // unchecks calibration.
                guiderGraphLayout?.visibility = View.VISIBLE
                expDisplayCompound?.isChecked = false
                calibrateBtn?.isChecked = false
            } else {
                guiderGraphLayout?.visibility = View.GONE
                calibrateBtn?.isChecked = false
            }
        }
        //曝光
        expDisplayCompound?.setOnCheckedChangeListener { compoundButton, isPress ->
            expDisplayTv?.setChecked(isPress)
            // The exposure display's tag holds the current exposure in microseconds. Passing it to
            // the adapter lets the list highlight the matching entry, and a missing tag gives 0.
            if (isPress) {
                val adapter: RecyclerView.Adapter<*>? =
                    expRecycleView?.getAdapter()

                adapter?.let {
                    if (it is ExpListAdapter) {
                        // The cast is nullable, so a tag that is not an Int also falls back to 0.
                        it.cameraExposeUs = (expDisplayTv?.getTag() as Int?) ?: 0
                        it.notifyDataSetChanged()
                    }
                }

                expInclude?.visibility = View.VISIBLE
                // Remembers a visible graph so checkIfShowGraph can restore it after the list
                // closes. The star profile becomes INVISIBLE rather than GONE, so the layout keeps
                // its space.
                if (graphMenu?.isChecked() == true) {
                    mShouldReShowGraph = true
                }
                graphMenu?.isChecked = false
                calibrateBtn?.isChecked = false
                starProfileLayout?.visibility = View.INVISIBLE
            } else {
                expInclude?.visibility = View.GONE
                checkIfShowGraph()
                starProfileLayout?.visibility = View.VISIBLE
            }
            checkIfShowTop()
        }

        //校准
        calibrateBtn?.setOnCheckedChangeListener { compoundButton, isPress ->
            if (isPress) {
                // Asks for the current calibration angles so the panel shows fresh data. The reply
                // arrives in parseRPC under get_ra_dec_angle.
                mBinder?.getGuiderCalibrationAngle()

                // Called for its side effect of enabling or disabling the flip controls. Its
                // return value is not used here.
                checkCalibrationFlipBtnEnable()
                calibrateInclude?.visibility = View.VISIBLE
                starProfileLayout?.visibility = View.INVISIBLE
                expDisplayCompound?.isChecked = false
            } else {
                calibrateInclude?.visibility = View.GONE
                starProfileLayout?.visibility = View.VISIBLE
            }
            // Sends an analytics event with the guide camera bin and the dark library state. A bin
            // not yet posted yields "binnull", and any exception is caught so the toggle itself
            // still works.
            if (isPress) {
                try {
                    val map: MutableMap<String, Any> = HashMap()
                    val value: Int? =
                        ASIService.guiderCameraBin.lastPostValue?.bin
                    val bin = "bin$value"
                    map.put("GuideSet_Bin2", bin)
                    val guiderConfig: GuiderSettings? =
                        ASIService.guideCameraSettings.lastPostValue
                    val isEnable =
                        if (guiderConfig?.isUse_dark == true) "开启" else "关闭"
                    map.put("GuideSet_DarkLibrary", isEnable)
                    MobclickAgent.onEventObject(activity, "Guide_Calibrate", map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The chart is shown with a fixed window of 30 units on the X axis.
        dynamicChart?.setVisibleXRange(30f, 30f)

        initExpList()

        //长按重新开启DEC导星提示
        guideStartGuideImgBtn?.setOnLongClickListener { v ->
            PreferenceHelper.setGuideDecEnableTip(true)
            true
        }
        // Start is ignored while calibrating or guiding. With known calibration angles the
        // fragment asks to start at once. Otherwise it checks tracking first, offering to switch
        // it on, and then runs the high-Dec check.
        guideStartGuideImgBtn?.setOnClickListener { v ->
            hideSomeLayout()
            if (currentState == "Calibrating" || currentState == "Guiding") {
                return@setOnClickListener
            }
            if (hasGuideAngle()) {
                requestStartGuide()
            } else {
                if (!isTrackingOn()) {
                    askOpenTrackForGuide()
                } else {
                    afterTrackCheckForGuide()
                }
            }
        }

        //启动loop
        guideLoopImgBtn?.setOnClickListener { v ->
            hideSomeLayout()
            // The graph and guideWorking are reset even when startLoop returns early because the
            // guider is already looping.
            startLoop()
            val guiderGraphList =
                GuiderRaDec()
            ASIService.tempGuiderGraphList =
                guiderGraphList
            ASIService.guiderGraphLiveData
                .postValue(guiderGraphList)
            ASIService.guideWorking.postValue(false)
        }
        //停止loop 停止 guide
        guideStopImgBtn?.setOnClickListener { v ->
            hideSomeLayout()
            // Sends stop_capture and switches the UI to Stopped without waiting for the server
            // reply.
            stopLoopAndGuide()
        }
        calibrateClear?.setOnClickListener { v -> showClearDialog() }
        //hint
        calibrationTip?.setOnClickListener { v ->
            showScrollDialogWithTip(
                getString(R.string.hint),
                getString(R.string.dialog_tip_calibration_data)
            )
        }
        //flip
        calibrationFlip?.setOnClickListener { v ->
            if (!(calibrateView?.hasData() == true && checkCalibrationFlipBtnEnable())) {
                // The toast shows when there is no calibration data or when
                // checkCalibrationFlipBtnEnable refuses the flip. The check also updates the flip
                // buttons' enabled state.
                ToastUtil.showToast(getString(R.string.tip_no_calibrate_data))
            } else {
                // Only sends the request. The checkbox is updated when the flip_calibration reply
                // arrives in parseRPC.
                mBinder?.flipGuiderCalibrate()
            }
        }
        calibrationFlip?.setOnCheckedChangeListener { buttonView, isChecked ->
            calibrationFlipTv?.setChecked(isChecked)
        }
        // Two series, RA and Dec, with their colours in the same order. The Y axis starts at plus
        // and minus the smallest scale with 5 labels, and the X axis spans 0 to 49.
        combinedChartManager =
            DynamicCombinedChartManager(
                activity, dynamicChart,
                listOf("RA/GuideWest", "DEC/GuideNorth"),
                listOf(
                    ColorUtils.getColor(R.color.color_ra),
                    ColorUtils.getColor(R.color.color_dec)
                )
            ).apply {
                setYAxis(yScaleBtnValueArray[0], -1 * yScaleBtnValueArray[0], 5)
                setXAxis(49f, 0f, 0)
            }
        // Consumes every touch event. Outside guiding and calibration, a finger lift maps view
        // coordinates to sensor pixels and asks the server to select a star there. For example, in
        // a 500-pixel-wide view of a 1280-pixel image, x 250 maps to 640.
        guideCameraImg?.setOnTouchListener { v, event ->
            hideSomeLayout()
            if (currentState != "Guiding" && currentState != "Calibrating") {
                if (event.action == MotionEvent.ACTION_UP) {
                    val x: Float = event.getX()
                    val y: Float = event.getY()
                    // Skipped until get_camera_info has given a size, so early taps are lost
                    // rather than divided by zero.
                    if (imgOriginalWidth != 0.0 && imgOriginalHeight != 0.0) {
                        val realX: Double = x / v.width * imgOriginalWidth
                        val realY: Double = y / v.height * imgOriginalHeight
                        mBinder?.selectGuiderStar(realX.toFloat(), realY.toFloat())
                    }
                    String.format("click (%f, %f)", x, y).also { LogUtil.e("onTouch", it) }
                }
            }
            true
        }
        // Despite its name this is 100 dp converted to pixels. It is used as both the width and
        // height of params.
        val screenHeight = Utils.Dp2Px(mActivity, 100f)
        // Only the x and y of these params are used below, as scratch storage for the drag
        // position.
        params = WindowManager.LayoutParams(screenHeight, screenHeight, 2, 0, 1)
            .apply {
                x = 0
            }
        params?.let {
            it.gravity = Gravity.LEFT or Gravity.TOP
        }
        //设置该浮动窗口不会获得焦点，每次共同处于该窗口的区域（触摸范围）之外的事件都会被发送到另外的window上面去，而在该区域内同类型的事件则继续在本窗口上传递。
        params?.let {
            it.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_FULLSCREEN
        }

        // Finger offset inside the star profile box, recorded on ACTION_DOWN so the box does not
        // jump under the finger.
        var lastX = 0f
        var lastY = 0f
        // The new top-left is the raw screen point minus the down offset, converted into parent
        // coordinates. For example, with the parent at screen (0, 100), a down at local (20, 30)
        // and a move to raw (200, 400), params become (180, 370) and the box is placed at (180,
        // 270). Events other than down and move return false.
        starProfileInclude?.setOnTouchListener { _, event ->
            // 获取手指的坐标
            val x = event.rawX
            val y = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_MOVE -> {
                    // 手指移动的时候更新星点剖面图的位置
                    params?.x = (x - lastX).toInt()
                    params?.y = (y - lastY).toInt()
                    starProfileInclude?.let { v ->
                        val parentLoc = IntArray(2)
                        (v.parent as? View)?.getLocationOnScreen(parentLoc)
                        v.x = ((params?.x ?: 0) - parentLoc[0]).toFloat()
                        v.y = ((params?.y ?: 0) - parentLoc[1]).toFloat()
                    }
                    return@setOnTouchListener true
                }
            }
            false
        }

        // The display object is bound to guideCameraImg. The image listener calls it with raw
        // frame bytes.
        guideCameraImg?.let {
            airImgDisplay = DefaultAirImageDisplayFactory().create(it)
        }

        //导星曲线更新时调整Y轴范围并重绘
        ASIService.guiderGraphLiveData.observe(viewLifecycleOwner
        ) { guiderGraphRaDecList ->
            if (guiderGraphRaDecList === null) {
                return@observe
            }

            // The visible X range is taken from the chart's current X maximum, or the first xScale
            // value if the chart is missing.
            val curXRange = combinedChartManager?.xAxisMaximum?.toInt()
                ?: xScaleBtnValueArray[0]
            // The loop picks the first Y scale that covers the largest absolute RA or Dec value in
            // the last curXRange points, and ends at the largest scale when none does. For
            // example, a maximum of 3.1 gives 4 and a maximum of 9 gives 8.
            val maxInGraphPointList = getMaxInGraphPointList(curXRange)
            var yRange = yScaleBtnValueArray[0]
            for (nextYRange in yScaleBtnValueArray) {
                yRange = nextYRange
                if (maxInGraphPointList <= yRange) {
                    break
                }
            }
            if (curXRange != yRange.toInt()) {
                combinedChartManager?.setYAxis(yRange, -1 * yRange, 5)
            }
            //清理导星图表
            if (guiderGraphRaDecList.graphPointList.size == 0) {
                // An empty list clears the chart. Otherwise the list is cast to ArrayList for
                // drawPoints, which needs that type.
                combinedChartManager?.clearData()
            } else {
                combinedChartManager?.drawPoints(guiderGraphRaDecList.graphPointList as ArrayList<GuiderGraphPoint>)
            }
            // The RA, Dec and total deviations are printed with two decimals and the ″ sign.
            guiderGraphRa?.text =
                (String.format("%.2f″", guiderGraphRaDecList.raStandardDeviation))
            guiderGraphDec?.text =
                (String.format("%.2f″", guiderGraphRaDecList.decStandardDeviation))
            guiderGraphTotal?.text =
                (String.format("%.2f″", guiderGraphRaDecList.totalStandardDeviation))
        }

        //首次弹出图
        if (PreferenceHelper.isFirstTimeForGuiding()) {
            // On the first guiding session the graph is opened with performClick unless it is
            // already checked.
            if (graphMenu?.isChecked !== true) {
                graphMenu?.performClick()
            }
        }
        (context as AirActivity).showTipsForGuide()

        //偏置等按钮显示的亮标
        ASIService.guideCameraSettings.observe(viewLifecycleOwner,
            { settings ->
                if (settings === null) {
                    return@observe
                }
                // The dark library badge follows the guide camera's isUse_dark setting.
                bottomDarkLibTv?.visibility =
                    if (settings.isUse_dark) View.VISIBLE else View.GONE
            })

        // Asks for the calibration angles once the view is ready. This is skipped when the service
        // is not yet bound.
        mBinder?.getGuiderCalibrationAngle()
    }

    private fun getMaxInGraphPointList(range: Int): Float {
        // Reads the last posted graph value rather than the observer's argument, and treats a
        // missing list as empty.
        val guiderRaDec = ASIService.guiderGraphLiveData.lastPostValue as GuiderRaDec?
        var graphPointList = guiderRaDec?.graphPointList
        if (graphPointList == null) {
            graphPointList = ArrayList()
        }
        var maxValue = 0f
        // Scans only the newest range points. For example, 120 points with range 50 scan indices
        // 70 to 119. An empty list returns 0, and any exception keeps the maximum found so far.
        if (graphPointList.size > 0) {
            try {
                for (graphPoint in graphPointList.subList(
                    if (graphPointList.size - range < 0) 0 else graphPointList.size - range,
                    graphPointList.size
                )) {
                    if (Math.abs(graphPoint.ra) > maxValue) {
                        maxValue = Math.abs(graphPoint.ra).toFloat()
                    }
                    if (Math.abs(graphPoint.dec) > maxValue) {
                        maxValue = Math.abs(graphPoint.dec).toFloat()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return maxValue
    }


    private fun initExpList() {
        // The adapter is filled from ZExpUtils.getGuiderExpList, and each row is a ZExp.
        val expAdapter = ExpListAdapter(ZExpUtils.getGuiderExpList())
        expRecycleView?.layoutManager = LinearLayoutManager(mActivity)
        expRecycleView?.adapter = expAdapter
        expRecycleView?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        expAdapter.setOnItemClickListener { adapter, _, position ->
            val zExp = adapter.getItem(position) as ZExp
            // set_exposure takes milliseconds, so valueS is multiplied by 1000. The display tag
            // keeps microseconds for the adapter's highlight.
            mBinder?.sendGuiderCmd("set_exposure", (zExp.valueS * 1000).toInt())
            expDisplayTv?.text = zExp.toString(true)
            //记录Exp的微妙 值
            expDisplayTv?.tag = zExp.valueUs
            // Closes an open list by clicking the compound button, which runs the same close path
            // as a user tap.
            if (expInclude?.visibility == View.VISIBLE) {
                expDisplayCompound?.performClick()
            }
        }
    }

    /**
     * Runs before each guide action and camera touch so that panels and settings do not cover the
     * image.
     */
    private fun hideSomeLayout() {
        expDisplayCompound?.isChecked = false
        calibrateBtn?.isChecked = false
        (mActivity as AirActivity?)?.closeSetting()
    }

    /**
     * 恢复“图表显示的勾选框”的状态
     */
    private fun checkIfShowGraph() {
        // The graph is restored only when the exposure list is closed. The remembered flag is
        // consumed on restore, so the graph comes back once.
        if (expDisplayCompound?.isChecked == true) {
            return
        }
        if (mShouldReShowGraph) {
            graphMenu?.isChecked = true
            mShouldReShowGraph = false
        }
    }

    /**
     * 判断是否需要显示“导星”、“校准”
     */
    private fun checkIfShowTop() {
        // The exposure list or the settings layout hides the top bar, the bottom bar and the graph
        // toggle together. Closing both shows them again.
        if (expDisplayCompound?.isChecked == true || mSettingIsOpened) {
            guideTopLayout?.visibility = View.GONE
            bottomLayout?.visibility = View.GONE
            graphMenu?.visibility = View.GONE
        } else {
            guideTopLayout?.visibility = View.VISIBLE
            bottomLayout?.visibility = View.VISIBLE
            graphMenu?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("guider生命周期", "onResume")

        // A new ServiceConnection is made on each resume, and disconnectService uses the one from
        // the same cycle.
        serverConnection = object : ServiceConnection {
            override fun onServiceDisconnected(componentName: ComponentName?) {
                // Called by Android only when the service process goes away unexpectedly. Normal
                // unbinding goes through disconnectService.
                guiderCb?.let { mBinder?.removeGuiderCtrlCb(it) }
            }

            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                mBinder = iBinder as ASIService.AirBinder
                // The callback is built with this fragment, and a new one replaces the previous on
                // each connection.
                guiderCb = GuiderServerCallBack(this@GuiderFragment)
                guiderCb?.let { mBinder?.addGuiderCtrlCb(it) }
                // These queries fill the state, aggressiveness and Dec mode. Their replies come
                // back through the binder callbacks.
                mBinder?.getGuiderCameraState()
                getGuiderAlgorithmParam()
                getDecMode()

                // Restores the saved correction-bar choice. Setting btnCorrection checked also
                // fires its listener, which saves the same value again.
                if (PreferenceHelper.getGuiderRaAggrVisible()) {
                    combinedChartManager?.setBarVisibility(true)
                    airViewModel?.displayGuiderCorrection?.postValue(true)
                    btnCorrection?.isChecked = true
                }

            }
        }

        // The image server address is read again on each resume, so a changed device address is
        // picked up.
        airImgServer.setServerAddress(MacAddressUtils.getCurrentAirIp("获取Guide-IP@airImgServer.setServerAddress()"), 4500)

        // Runs on the image server's thread. Frames are dropped while detached, Stopped or Idle.
        // The raw file holds width*height bytes of the main image, then reserved3*reserved4 bytes
        // of star crop, then reserved6 records of 6 bytes each. For example, with a 640x480 frame
        // and a 32x32 crop, the crop starts at byte 307200 and the records at byte 308224.
        airImgServer.setOnImageUpdateListener { it ->
            if (it == null) return@setOnImageUpdateListener
            if (!isAdded) {//如果还没与activity关联，则不处理
                return@setOnImageUpdateListener
            }
            if ("Stopped" == currentState) { // 正在显示Stopped界面，不进入绘图
                return@setOnImageUpdateListener
            }
            if("Idle" == currentState){ // 正在显示Idle界面，不进入绘图
                return@setOnImageUpdateListener
            }
            LogUtil.d(
                TAG,
                "----->star width:" + it.reserved3 + " height:" + it.reserved4 + " reserved0:" + it.reserved0 + " reserved1:" + it.reserved1
            )
            // Requests the camera info again for each frame, so imgOriginalWidth and
            // imgOriginalHeight follow size changes.
            mBinder?.getGuiderCameraInfo()
            val byteArray = File(it.rawPath)
            if (!byteArray.exists()) {
                LogUtil.e("DHY__", "it.rawPath 文件不存在")
                return@setOnImageUpdateListener
            }
            // The file is read into memory once here for the main image. The later sections read
            // it again.
            val readFileToByteArray = ZwoFileUtils.readFileToByteArray(it.rawPath) ?: run {
                LogUtil.e("DHY__", "it.rawPath data 文件不存在")
                return@setOnImageUpdateListener
            }
            val fileSize = readFileToByteArray.size.toLong()
            // The product is computed as Long so a large width times height cannot overflow Int
            // before it is compared with the file size.
            if (it.width < 0 || it.height < 0 || it.width.toLong() * it.height > fileSize) {
                LogUtil.e("DHY__", "image size out of range")
                return@setOnImageUpdateListener
            }
            // One byte per pixel for the main image.
            val data = ByteArray(it.width * it.height)
            try {
                System.arraycopy(readFileToByteArray, 0, data, 0, data.size)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.f(TAG, "System.arraycopy 异常")
            }

            // Scales the view so its shorter side matches the container's shorter side and keeps
            // the image aspect ratio. For example, a 1000x800 box and a 1280x960 image give a rate
            // of 0.8333 and a 1066x800 view, so the width may exceed the container.
            ThreadUtils.runOnUiThread {

                /* 第一步：按容器大小调整相机视图尺寸 */
                val containerW = guideCameraBox?.width ?: 0
                val containerH = guideCameraBox?.height ?: 0
                val containerSmall = Math.min(containerW, containerH)
                val imageMsaller = Math.min(it.width, it.height)
                if (containerSmall != 0 && imageMsaller != 0) {
                    val rate = containerSmall * 1f / imageMsaller
                    val newW = (it.width * rate).toInt()
                    val newH = (it.height * rate).toInt()
                    val layoutParams: ViewGroup.LayoutParams =
                        guideCameraImg?.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = newW
                    layoutParams.height = newH
                    guideCameraImg?.layoutParams = layoutParams
                }
                /* 第二步：隐藏相机图标 */
                ivGuideTip?.apply {
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                    }
                }
            }

            // A positive reserved2 selects the branch that reads the star crop and multi-star
            // section. Otherwise only the main image is shown.
            if (it.reserved2 > 0) {
                val msg = String.format("主图:w:%d, h:%d; 星图:w:%d, h:%d;", it.width, it.height, it.reserved3, it.reserved4)

                LogUtil.e("DaoXingTest", msg)
                // reserved0 and reserved1 are the selected star position in image pixels.
                updateStarPos(it.reserved0, it.reserved1)

                // The crop must fit in the bytes left after the main image, or the frame stops
                // here before the main image is drawn.
                if (it.reserved3 < 0 || it.reserved4 < 0 ||
                    it.reserved3.toLong() * it.reserved4 > fileSize - data.size
                ) {
                    LogUtil.e("DHY__", "star image size out of range")
                    return@setOnImageUpdateListener
                }
                val starData = ByteArray(it.reserved3 * it.reserved4)
                val starFile = File(it.rawPath)
                if (!starFile.exists()) {
                    LogUtil.e("DHY__", "it.rawPath 文件不存在")
                    return@setOnImageUpdateListener
                }
                try {
                    // Copies the crop from just after the main image bytes.
                    System.arraycopy(
                        ZwoFileUtils.readFileToByteArray(it.rawPath),
                        data.size,
                        starData,
                        0,
                        starData.size
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.f(TAG, "System.arraycopy 异常")
                }

                // In this branch the main image is drawn only after the star crop checks have
                // passed.
                airImgDisplay?.display(data, it.width, it.height)

                val multiStarBean = ArrayList<GuideMultiStarBean>()

                // With more than one star, the isMultiStar flag is posted and the records are
                // decoded. Otherwise an empty list clears the overlay.
                val multiStarCount = it.reserved6

                val multiStarDisplay = multiStarCount > 1
                ASIService.isMultiStar.postValue(multiStarDisplay)
                if (multiStarDisplay){
                    // Checks that the 6-byte records fit in the bytes left after the main image
                    // and the crop.
                    if (multiStarCount.toLong() * (4 + 1 + 1) > fileSize - data.size - starData.size) {
                        LogUtil.e("DHY__", "multi star count out of range")
                        return@setOnImageUpdateListener
                    }
                    // 每颗星占 6 字节
                    val multiStarData = ByteArray(multiStarCount * (4 + 1 + 1))
                    val multiStarFile = File(it.rawPath)
                    if (!multiStarFile.exists()) {
                        LogUtil.e("DHY__", "it.rawPath 文件不存在")
                        return@setOnImageUpdateListener
                    }
                    try {
                        // The records start right after the main image and crop bytes.
                        System.arraycopy(
                                ZwoFileUtils.readFileToByteArray(it.rawPath),
                                data.size + starData.size,
                                multiStarData,
                                0,
                                multiStarData.size
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.f(TAG, "System.arraycopy 异常")
                    }

                    // The image size is passed so splitMultiStars can scale the positions.
                    multiStarBean.addAll(RawToBitMap.splitMultiStars(multiStarData, multiStarCount, imgOriginalWidth, imgOriginalHeight))
                    guideCameraImg?.drawMultiStar(multiStarBean)
                }else{
                    guideCameraImg?.drawMultiStar(multiStarBean)
                }

                // A zero-sized crop has no profile, so the frame ends here.
                if (it.reserved3 == 0 || it.reserved4 == 0) {
                    return@setOnImageUpdateListener
                }
                val bmp = RawToBitMap.convert8bit(starData, it.reserved3, it.reserved4)

                // Start of the middle row of the crop. For example, a 31x31 crop gives (30 / 2) *
                // 31 = 465. The loop reads that row as unsigned bytes and keeps the peak value.
                val offset = (it.reserved4 - 1) / 2 * it.reserved3
                var max = 0
                val horizontalPlot = ArrayList<Int>()
                for (index in 0 until it.reserved3) {
                    var temp = starData[offset + index].toInt() and 0xFF

                    if (temp > max) {
                        max = temp
                    }
                    horizontalPlot.add(temp)
                }
                ThreadUtils.runOnUiThread {
                }
            } else {
                // Frames without star data only draw the image and clear any multi-star overlay.
                airImgDisplay?.display(data, it.width, it.height)
                guideCameraImg?.drawMultiStar(ArrayList<GuideMultiStarBean>())
            }
        }

        // Frame rate reports go to the LiveData observed in onCreate, which also cancels the
        // no-image timer.
        airImgServer.setOnGuiderFpsUpdateListener {
            ASIService.guiderImgFPS.postValue(it)
        }

        // startStream is queued behind the connect task on the same single worker, so it runs
        // after connect returns.
        airImgServer.setOnConnectedListener {
            LogUtil.f(TAG, "导星 图片服务 已连接，开启拉流")
            getImgThread.execute {
                airImgServer.startStream()
            }
        }
        // Connecting happens off the UI thread on the single worker.
        getImgThread.execute {
            airImgServer.connect()
        }
        LogUtil.e("bindService", "bindService")

        // Binding triggers onServiceConnected, which is where mBinder is set.
        serverConnection?.let {
            mActivity?.bindService(
                Intent(mActivity, ASIService::class.java),
                it,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * 服务断开连接
     */
    private fun disconnectService() {
        // Unbinds first and then removes the callback, using the binder reference still held.
        if (null != serverConnection) {
            mActivity?.unbindService(serverConnection!!)
        }
        if (null != guiderCb && null != mBinder) {
            mBinder!!.removeGuiderCtrlCb(guiderCb!!)
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("guider生命周期", "onPause")
        // Stop tasks are queued on the worker, so they run after any pending connect or start
        // tasks.
        getImgThread.execute {
            airImgServer.stopStream()
            airImgServer.stopConnect()
        }
        // Cancelling the timer stops a pending no-image dialog from appearing while paused.
        disconnectService()
        stopImageCheckTask()
    }

    private fun updateState() {
        updateUIState(currentState)
        ThreadUtils.runOnUiThread {
            // 处理guiding和calibration相关图片绘制
            if (currentState == "Guiding") {
                // The graph is opened only on the first Guiding state seen, because GuideStep
                // events keep setting Guiding.
                if (isFirstShowGraph) {
                    showGraph()
                    isFirstShowGraph = false
                }
                // The cross is placed at the lock position as a fraction of the sensor size. The
                // last argument is true while guiding and false while calibrating.
                guideCameraImg?.setDrawCross(true, lockPosX / imgOriginalWidth, lockPosY / imgOriginalHeight, true)
            } else if (currentState == "Calibrating") {
                guideCameraImg?.setDrawCross(true, lockPosX / imgOriginalWidth, lockPosY / imgOriginalHeight, false)
            } else if (currentState == "Stopped") {
                // A stop clears the multi-star overlay. It does not touch the cross here, because
                // updateUIState clears it for Stopped.
                guideCameraImg?.drawMultiStar(arrayListOf())
            } else {
                // Every other state hides the cross.
                guideCameraImg?.setDrawCross(false, 0.0, 0.0, false)
            }
        }
    }

    private fun updateUIState(state: String) {
        ThreadUtils.runOnUiThread {
            // The guide camera icon flag stands for connection. While it is not true all three
            // guide buttons are disabled and the state label stays unchanged.
            if (airViewModel?.guideIconState?.lastPostValue != true) {
                // 未连接
                guideLoopImgBtn?.isEnabled = false
                guideStartGuideImgBtn?.isEnabled = false
                guideStopImgBtn?.isEnabled = false
            } else {
                // 已连接

                var str: String? = null

                // Only these four states change the buttons. Paused, Idle and unknown states keep
                // the previous button state and label.
                when (state) {
                    "Calibrating" -> {
                        str = getMyString(R.string.guide_state_calibrating)
                        calibrationFlip?.isEnabled = false // 校准中无法更改翻转
                        calibrationFlipTv?.isEnabled = false
                        calibrateClear?.isEnabled = false // 清除校准数据
                        calibrateClearTv?.isEnabled = false // 清除校准数据
                        guideLoopImgBtn?.isEnabled = true // 指定曝光时间开启曝光
                        guideStartGuideImgBtn?.isEnabled = false // 校准中不允许直接开启导星
                        guideStopImgBtn?.isEnabled = true // 停止导星/校准
                    }

                    "Guiding" -> {
                        str = getMyString(R.string.guide_state_guiding)
                        calibrationFlip?.isEnabled = false // 导星中无法更改翻转
                        calibrationFlipTv?.isEnabled = false
                        calibrateClear?.isEnabled = false // 清除校准数据
                        calibrateClearTv?.isEnabled = false
                        guideLoopImgBtn?.isEnabled = true // 指定曝光时间开启曝光
                        guideStartGuideImgBtn?.isEnabled = false // 导星中不允许再次开启导星
                        guideStopImgBtn?.isEnabled = true // 停止导星/校准
                    }

                    "Looping" -> {
                        str = getMyString(R.string.guide_state_looping)
                        guideLoopImgBtn?.isEnabled = false // 循环曝光中无法再次开启
                        guideStartGuideImgBtn?.isEnabled = true // 导星允许直接开启
                        guideStopImgBtn?.isEnabled = true // 停止导星/校准
                    }

                    "Stopped" -> {
                        str = getMyString(R.string.guide_state_stopped)
                        // Stopping cancels the no-image timer, removes the cross and star marker,
                        // hides the profile and resets its values.
                        stopImageCheckTask() // 关闭图片超时服务
                        guideLoopImgBtn?.isEnabled = true
                        guideStartGuideImgBtn?.isEnabled = false
                        guideStopImgBtn?.isEnabled = false
                        guideCameraImg?.setDrawCross(false, 0.0, 0.0, false)
                        guideCameraImg?.drawStar(-1.0, -1.0)
                        guiderStarState?.text = ""
                        starProfileInclude?.visibility = View.GONE // 隐藏星点轮廓
                        tvStarProfileSize?.text = this.getString(R.string.unknown_na) // 重置星径和峰值参数
                        tvStarProfilePeak?.text = this.getString(R.string.unknown_na)
                        // 校准数据有值
                        if (calibrateView?.hasData() == true) {
                            // Calibration clear and flip controls come back only when the
                            // calibration view has data.
                            checkCalibrationFlipBtnEnable() // 检查翻转按钮是否可用
                            calibrateClear?.isEnabled = true
                            calibrateClearTv?.isEnabled = true
                        }
                        // 不管什么状态停止后都重置fps
                        ASIService.guiderImgFPS.postValue(0f)
                    }

                    else -> {
                    }
                }

                // 更新介面上的导星状态提示
                if (str != null) {
                    // Only the four handled states set a label.
                    guiderState?.text = str
                }
            }
        }
    }

    /**
     * Uses duration 0 for messages without an explicit duration.
     */
    private fun showSnackBar(msg: String) {
        showSnackBar(msg, 0)
    }

    @Suppress("SameParameterValue")
    private fun showSnackBar(msg: String, duration: Int) {
        LogUtil.e("displayMsg", msg)
        ThreadUtils.runOnUiThread {
            // Nothing is shown when guiderEmptyLayout is missing. Otherwise one snackbar is reused
            // and retargeted with the new text and duration.
            val emptyLayout = guiderEmptyLayout
            if (emptyLayout != null) {
                if (snackBar == null) {
                    snackBar = MySnackBar.make(emptyLayout, msg, duration)
                } else {
                    snackBar?.setDuration(duration)
                    snackBar?.setText(msg)
                }
                snackBar?.show()
            }
        }
    }

    /**
     * 显示必须手动关闭的提示框
     */
    private fun toastUntilMakeSure(content: String) {
        // Dismisses any snackbar and shows a single-button dialog. The "show_tip_dialog" key is
        // passed to DialogUtils with each message.
        ThreadUtils.runOnUiThread {
            snackBar?.dismiss()
            val function = requireActivity()
            val dialog = DialogUtils.getInstance()
            if (dialog != null) {
                val string = getString(R.string.alert)
                dialog.showSingleBtnDialog(
                    "show_tip_dialog",
                    function,
                    string,
                    content
                )
            }
        }
    }

    fun parseEvent(json: String?) {
        // Gson returns null for null or empty input, which ends the method. Unknown event names
        // fall through the when with no effect.
        val messege = Gson().fromJson(json, PHDEventMessege::class.java) ?: return
        when (messege.event) {
            "LockPositionSet" -> {
                // Missing coordinates keep the previous lock values.
                lockPosX = messege?.x ?: lockPosX
                lockPosY = messege?.y ?: lockPosY

                updateState()
            }
            "AppState" -> {
                // An AppState event replaces the state, then requests camera state, lock, search
                // region, settings, dark info, exposure, gain, bin and camera info. The replies
                // update the fields through parseRPC.
                val state: String = messege.state
                currentState = state
                LogUtil.e("currentState:", state)

                updateState()
                mBinder?.getGuiderCameraState()
                mBinder?.getGuiderLockPosition()
                mBinder?.getGuiderSearchRegion()
                mBinder?.getGuiderSetting()
                mBinder?.getGuiderDarkInfo()
                mBinder?.getGuiderExposure()
                mBinder?.getGuiderGain()
                GuiderManager.getInstance().getGuiderBin(mBinder)
                mBinder?.getGuiderCameraInfo()
            }
            "Alert" -> {
                // The alert's code and message are handled on the UI thread, which
                // dealGuideErrCode needs for dialogs and snackbars.
                val code = messege.code
                val msg = messege.msg

                ThreadUtils.runOnUiThread {
                    dealGuideErrCode(code, msg)
                }
            }
            "LoopingExposures" -> {
                // Loop start and stop events set the state directly without waiting for an
                // AppState event.
                currentState = "Looping"
                updateState()
            }
            "LoopingExposuresStopped" -> {
                currentState = "Stopped"
                updateState()
            }
            "SettleDone" -> {
                // A SettleDone without an error ends here. Only four exact error strings get a
                // snackbar, and any other error is silent.
                val error = messege?.error ?: return

                when (error) {
                    "failed to find a suitable guide star" -> {
                        showSnackBar(getString(R.string.notice_guide_settle_no_find_guided_star))
                    }
                     "timed-out waiting for guider to settle" -> {
                        showSnackBar(getString(R.string.notice_guide_settle_settle_timeout))
                    }
                    "Switch to looping only, abort guiding" -> {
                        showSnackBar(getString(R.string.notice_guide_settle_abort_guide))
                    }
                    "Image capture stopped" -> {
                        showSnackBar(getString(R.string.notice_guide_settle_image_capture_stop))
                    }
                }
            }
            "CalibrationFailed" -> {
                // A failed calibration only shows a notice. The state stays as it was until the
                // next state event.
                showSnackBar(getString(R.string.calibrate_failed))
            }
            "Calibrating" -> {
                val state = messege.state
                // The calibration step text is shown indefinitely, and later messages replace it.
                val tip: String = Utils.tranCalibratingState(activity, state)

                showSnackBar(tip, Snackbar.LENGTH_INDEFINITE)
                currentState = "Calibrating"
                updateState()
            }
            "StartCalibration" -> {
                currentState = "Calibrating"
                updateState()
            }
            "CalibrationComplete" -> {
                // Completing calibration opens the graph with setChecked, which runs the
                // checked-change listener but not click handling.
                ThreadUtils.runOnUiThread {
                    graphMenu?.setChecked(true)
                }
            }
            "StartGuiding" -> {
                showSnackBar(getString(R.string.start_guiding))
                ThreadUtils.runOnUiThread {
                    graphMenu?.setChecked(true)

                    // If the calibration panel is open, guiding start requests fresh angles so the
                    // panel shows current data.
                    if (calibrateInclude?.visibility == View.VISIBLE) {
                        mBinder?.getGuiderCalibrationAngle()
                    }
                }
            }
            "GuideStep" -> {
                // Each guide step calls updateState, which redraws the cross at the current lock
                // position.
                currentState = "Guiding"
                updateState()
            }
            "NewImage" -> {

            }
            "StarLost" -> {
                // Clears the star position and switches the marker to a dotted line. It also hides
                // the profile and shows the star-lost text.
                starPosX = -1.0
                starPosY = -1.0

                ThreadUtils.runOnUiThread {
                    guideCameraImg?.setUseDottedLine(true)
                    starProfileInclude?.visibility = View.GONE
                    tvStarProfileSize?.text = getString(R.string.unknown_na)
                    tvStarProfilePeak?.text = getString(R.string.unknown_na)
                    guiderStarState?.text = getString(R.string.start_lost)
                }
                updateState()
                var p = String.format(Locale.ENGLISH, "thread:%s, error:%d, msg:%s", Thread.currentThread().getName(), messege?.errorCode, messege?.status)
                LogUtil.e("phd", p)
            }
            "StarPos" -> {
                // Stores the star position only. Nothing is redrawn until another event or frame
                // arrives.
                starPosX = messege?.x ?: starPosX
                starPosY = messege?.y ?: starPosY
            }
            "Paused" -> {
                // Paused keeps the current buttons because updateUIState has no case for it, but
                // updateState hides the cross.
                currentState = "Paused"
                updateState()
            }
            "CalibrationDataFlipped" -> {

            }
        }
    }

    /**
     * Returns an empty string when the fragment is not attached, since getString needs an attached
     * fragment and would throw otherwise.
     */
    private fun getMyString(resId: Int): String {
        return if (isAdded) {
            getString(resId)
        } else {
            ""
        }
    }

    /**
     * The label and profile box are updated on the UI thread. setDx and drawStar are called on the
     * caller's thread with values scaled by the sensor size. For example, x 640 on a 1280-wide
     * sensor gives 0.5.
     */
    private fun updateStarPos(x: Int, y: Int) {
        ThreadUtils.runOnUiThread {
            starProfileInclude?.visibility = View.VISIBLE
            guiderStarState?.text = mActivity?.getString(R.string.selected_star_at) + "(" + x + ", " + y + ")"
        }

        guideCameraImg?.setDx(searchRegionRadius / imgOriginalWidth)

        guideCameraImg?.drawStar((x / imgOriginalWidth), (y / imgOriginalHeight))
    }
    /**
     * Handles replies keyed by the command name. JSONException is swallowed, so a malformed reply
     * changes nothing.
     */
    fun parseRPC(cmd: String, json: String) {
        try {
            val object1 = JSONObject(json)
            when (cmd) {
                "get_app_state" -> {
                    // Queries the related values before the state is applied, and their replies
                    // arrive later through this method.
                    mBinder?.isGuiderCameraConnected()
                    mBinder?.getGuiderExposure()
                    mBinder?.getGuiderLockPosition()
                    GuiderManager.getInstance().getGuiderBin(mBinder)
                    mBinder?.getGuiderCameraInfo()
                    mBinder?.getGuiderSearchRegion()
                    mBinder?.getGuiderFlipState()
                    val retString = object1.optString("result")
                    currentState = retString
                    updateState()
                }
                "get_ra_dec_angle" -> {
                    // Results with fewer than two entries fall through to post a null angle, which
                    // makes hasGuideAngle false.
                    val array = object1.optJSONArray("result")
                    if (array != null && array.length() >= 2) {
                        var angleX = array.optDouble(0)
                        var angleY = array.optDouble(1)
                        // keep two decimal places
                        angleX = (angleX * 100).toInt() / 100.0
                        // Truncation goes toward zero. For example, 1.23789 gives 1.23 and -1.239
                        // gives -1.23.
                        angleY = (angleY * 100).toInt() / 100.0
                        ThreadUtils.runOnUiThread {
                            // (3.14, 1.57) is treated as "no calibration"
                            if (angleX == 3.14 && angleY == 1.57) {
                                // disableCalibrateUI resets the calibration view, clear and flip
                                // controls.
                                disableCalibrateUI()
                                ASIService.guiderRaDecAngle.postValue(null)
                            } else {
                                // The posted angles feed hasGuideAngle. Clear is enabled only
                                // outside calibrating and guiding.
                                ASIService.guiderRaDecAngle.postValue(arrayListOf(angleX, angleY))
                                calibrateView?.setData(angleX, angleY)
                                if (currentState != "Calibrating" && currentState != "Guiding") {
                                    calibrateClear?.isEnabled = true
                                    calibrateClearTv?.isEnabled = true
                                }
                            }
                        }
                        return
                    }
                    ASIService.guiderRaDecAngle.postValue(null)
                }
                "get_camera_info" -> {
                    // full_size must hold Int values, because each entry is cast to Int before
                    // conversion to Double.
                    val array = object1.optJSONObject("result").optJSONArray("full_size")
                    if (array != null && array.length() >= 2) {
                        imgOriginalWidth = (array.get(0) as Int).toDouble()
                        imgOriginalHeight = (array.get(1) as Int).toDouble()
                        ThreadUtils.runOnUiThread {
                            // The resolution text is shown only while the main camera is
                            // connected, and cleared otherwise.
                            if (ASIService.mainCameraConnect.lastPostValue == true) {
                                resolutionValTv?.let { it.text = "${array.get(0)}x${array.get(1)}" }
                            } else {
                                resolutionValTv?.let { it.text = "" }
                            }
                            PLog.e("resolution_val_tv" + resolutionValTv?.text.toString())
                        }
                    }
                }
                "get_lock_position" -> {
                    // A null result keeps the previous lock position.
                    if (object1.isNull("result")) {
                        LogUtil.e(cmd, "not locked")
                        return
                    }
                    val jsonArray = object1.getJSONArray("result")
                    lockPosX = jsonArray.optDouble(0)
                    lockPosY = jsonArray.optDouble(1)
                    LogUtil.e(cmd, "${jsonArray.optDouble(0)},${jsonArray.optDouble(1)}")
                }
                "flip_calibration" -> {
                    // The reply toggles the local flip flag instead of reading it from the server,
                    // then requests the angles again.
                    mBinder?.getGuiderCalibrationAngle()
                    mIsFliped = !mIsFliped
                    ThreadUtils.runOnUiThread {
                        calibrationFlip?.isChecked = mIsFliped
                        calibrationFlipTv?.isChecked = mIsFliped
                    }
                }
                "get_connected", "set_connected", "get_star_image" -> {
                }
                "get_exposure" -> {
                    // A zero exposure is ignored. Milliseconds are turned into seconds for the
                    // label and microseconds for the tag. For example, 2500 gives a tag of
                    // 2500000.
                    val exposureMS = object1.optDouble("result")
                    if (exposureMS == 0.0) {
                        return
                    }
                    ThreadUtils.runOnUiThread {
                        val exposureS = exposureMS / 1000.0
                        expDisplayTv?.let { it.text = String.format("%ss", Utils.formatDouble(exposureS)) }
                        expDisplayTv?.tag = (exposureS * 1000 * 1000).toInt()
                    }
                }
                "get_flip_calibration" -> {
                    // The server value replaces the local flip flag, and both flip views follow
                    // it.
                    mIsFliped = object1.optBoolean("result")
                    ThreadUtils.runOnUiThread {
                        calibrationFlip?.isChecked = mIsFliped
                        calibrationFlipTv?.isChecked = mIsFliped
                    }
                }
                "get_search_region" -> {
                    // The radius is stored, applied to the overlay and saved in preferences.
                    searchRegionRadius = object1.optInt("result")
                    guideCameraImg?.setDx(searchRegionRadius / imgOriginalWidth)
                    PreferenceHelper.setSearchRegion(searchRegionRadius)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun parseError(cmd: String, json: String) {
        try {
            val object1 = JSONObject(json)
            val code = object1.optInt("code")
            val error = object1.optString("error")
            // Errors are shown only for the commands listed. Others return, and code 0 shows
            // nothing.
            when (cmd) {
                "set_lock_position", "clear_calibration", "set_algo_param", "flip_calibration",
                "guide", "stop_capture", "set_setting" -> {
                }
                else -> return
            }
            if (code != 0) {
                ThreadUtils.runOnUiThread {
                    dealGuideErrCode(code, error)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopLoopAndGuide() {
        // The state switches at once. Timer cancellation and guideWorking false follow without
        // waiting for a server reply.
        mBinder?.sendGuiderCmd("stop_capture")
        currentState = "Stopped"
        updateState()
        stopImageCheckTask()
        ASIService.guideWorking.postValue(false)
    }

    /**
     * Returns early when already looping. On success the stream is started and the no-image timer
     * armed. On failure errMsg is parsed as JSON for the error code.
     */
    private fun startLoop() {
        if (currentState == "Looping") {
            return
        }
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String) {
                val object1 = JSONObject(errMsg)
                val code = object1.optInt("code")
                val error = object1.optString("error")
                if (code != 0) {
                    ThreadUtils.runOnUiThread {
                        dealGuideErrCode(code, error)
                    }
                }
            }

            override fun onSuccess(json: String) {
                // Reconnects the image socket first if it has dropped, then starts the stream, on
                // the single worker thread.
                getImgThread.execute {
                    if (!airImgServer.checkIfConnected()) {
                        LogUtil.f(TAG, " loop \u65f6\u53d1\u73b0 4500 socket \u6389\u7ebf\uff0c\u51fa\u53d1 4500 socket \u91cd\u8fde")
                        airImgServer.reconnect()
                    }
                    airImgServer.startStream()
                }
                currentState = "Looping"
                updateState()
                startImageCheckTask()
            }
        }, "loop")
    }

    /**
     * Clears the calibration locally right after sending the command, without waiting for the
     * reply.
     */
    private fun clearCalibrate() {
        mBinder?.sendGuiderCmd("clear_calibration")
        disableCalibrateUI()
    }

    /**
     * Zero angles, disabled clear and flip controls, and unchecked flip, with mIsFliped reset to
     * match.
     */
    private fun disableCalibrateUI() {
        calibrateView?.setData(0.0, 0.0)
        calibrateClear?.isEnabled = false
        calibrateClearTv?.isEnabled = false
        calibrationFlip?.isEnabled = false
        calibrationFlipTv?.isEnabled = false
        calibrationFlip?.isChecked = false
        calibrationFlipTv?.isChecked = false
        mIsFliped = false
    }

    /**
     * Flip is blocked only while the CAA is connected and auto rotate is off, Dec flip is not
     * required, or the degree limit is on. For example, connected with auto rotate on, Dec flip
     * required and no limit leaves it enabled. A disabled flip is also unchecked.
     */
    private fun checkCalibrationFlipBtnEnable(): Boolean {
        var enable = true
        val autoRotate = ASIService.guideCameraSettings.lastPostValue?.isAuto_rotate_calibration == true
        val requiresDecFlip = ASIService.guideCameraSettings.lastPostValue?.isRequires_dec_flip == true
        val caaConnected = ASIService.isCaaConnected.lastPostValue
        val degreeLimit = ASIService.caaSettingDegreeLimit.lastPostValue == true
        if (caaConnected == true && (!autoRotate || !requiresDecFlip || degreeLimit)) {
            enable = false
        }
        calibrationFlip?.isEnabled = enable
        calibrationFlipTv?.isEnabled = enable
        if (!enable) {
            calibrationFlip?.isChecked = false
            calibrationFlipTv?.isChecked = false
        }
        return enable
    }

    /**
     * Posts startGuideAction to the shared view model. Whatever observes it there does the actual
     * start.
     */
    private fun startGuideDirect() {
        airViewModel?.startGuideAction?.postValue(true)
    }

    private fun startGuide() {
        startGuideDirect()
    }

    /**
     * Asks whether calibration exists. A failed query still starts guiding. An uncalibrated result
     * with Dec mode Off shows the RA-only dialog, and anything else starts guiding. The state is
     * set to Calibrating at once, before the reply.
     */
    private fun requestStartGuide() {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String) {
                startGuide()
            }

            override fun onSuccess(json: String) {
                if (!JSONObject(json).optBoolean("result") && decModeIndex == 0) {
                    ThreadUtils.runOnUiThread {
                        showRAOnlyDialog()
                    }
                } else {
                    startGuide()
                }
            }
        }, "get_calibrated")
        currentState = "Calibrating"
        updateState()
    }
    // Shows the no-image dialog if the guider is still looping 15 s after start
    private fun startImageCheckTask() {
        // A new Timer is created each call. The task cancels itself after its first run at 15 s,
        // so the long period never repeats.
        imageCheckTimer = Timer()
        imageCheckTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if (currentState == "Looping") {
                    ThreadUtils.runOnUiThread { showNoImageDialog() }
                }
                cancel()
            }
        }, 15000, 1000000)
    }

    /**
     * Cancels the current timer only. Earlier timers were replaced by later calls.
     */
    private fun stopImageCheckTask() {
        imageCheckTimer?.cancel()
    }

    /**
     * Lets other code set or read the tracked tip dialog.
     */
    fun setTipDialog(tipDialog: CustomDialog?) {
        this.tipDialog = tipDialog
    }

    fun getTipDialog(): CustomDialog? {
        return tipDialog
    }

    private fun showClearDialog() {
        val mContext = requireActivity()
        DialogUtils.getInstance()?.showTwoBtnDialog("show_clear_dialog",
                mContext,
                getString(R.string.clear_calibrate_title),
                getString(R.string.clear_calibrate_hint),
                getString(R.string.common_cancel),
                getString(R.string.common_clear),
                null,
                {
                    // Clearing also clicks calibrateBtn, which toggles the calibration panel,
                    // closing it when it is open.
                    clearCalibrate()
                    calibrateBtn?.performClick()
                })
    }

    /**
     * A null angle means no usable calibration, which sends start guide through the tracking and
     * Dec checks.
     */
    private fun hasGuideAngle(): Boolean {
        return ASIService.guiderRaDecAngle.lastPostValue != null
    }

    /**
     * Only a posted true counts as tracking, so an unknown state asks the user.
     */
    private fun isTrackingOn(): Boolean {
        return ASIService.isMountTracking.lastPostValue == true
    }

    /**
     * Passes when no position is known or when the absolute Dec is below 60. For example, 65 or
     * -60 fails the check.
     */
    private fun ifDecMatchWell(): Boolean {
        val curDec = ASIService.currentMountRaDecPosn.lastPostValue ;
        return curDec == null || (!(abs(curDec!!.dec.decDouble) >= 60));
    }

    /**
     * The high-Dec warning appears only when the check fails and the user has not turned the tip
     * off.
     */
    private fun afterTrackCheckForGuide() {
        if (!ifDecMatchWell() && PreferenceHelper.isGuideDecEnableTip()) {
            showHighDecDialog()
        } else {
            requestStartGuide()
        }
    }

    /**
     * Ignore continues without tracking. Open sets a notice flag, requests tracking and continues
     * at once without waiting for tracking to start.
     */
    private fun askOpenTrackForGuide() {

        val mContext = requireActivity()
        DialogUtils.getInstance()?.showTwoBtnDialog("ask_open_track_for_guide",
                mContext,
                getString(R.string.alert_guide_open_tracking_title),
                getString(R.string.alert_guide_open_tracking_content),
                getString(R.string.common_ignore),
                getString(R.string.alert_guide_open_tracking_btn_open),
                {
                    afterTrackCheckForGuide()
                }, {
                    Constants.needTipForNewTrackState = true
                    mBinder?.setScopeTrackState(true)
                    afterTrackCheckForGuide()
                })
    }

    /**
     * Returns when the activity is gone or finishing. The ignore button starts guiding, and the
     * other button only closes. The no-remind box stores the inverse of its checked state as the
     * tip setting.
     */
    private fun showHighDecDialog() {
        if ((activity == null || requireActivity().isFinishing)) {
            return
        }
        if (tipDialog != null) {
            tipDialog!!.dismiss()
        }
        val customDialog = CustomDialog.Builder(requireContext())
        tipDialog = customDialog
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_no_remind)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                requestStartGuide()
                tipDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) {
                tipDialog?.dismiss()
            }
            .build()
        val customView = customDialog.customView
        val titleView = customView.findViewById<TextView>(R.id.tv_title)
        val contentView = customView.findViewById<TextView>(R.id.tv_content)
        val negativeBtn = customView.findViewById<TextView>(R.id.dialog_negative_btn)
        val positiveBtn = customView.findViewById<TextView>(R.id.dialog_positive_btn)
        val cb_no_remind = customView.findViewById<CheckBox>(R.id.cb_no_remind_again)
        titleView.text = getString(R.string.alert_guide_move_mount_title)
        contentView.text = getString(R.string.alert_guide_move_mount_content_1)
        negativeBtn.text = getString(R.string.common_ignore)
        positiveBtn.text = getString(R.string.alert_guide_move_mount_btn_cancel)
        cb_no_remind.setOnCheckedChangeListener { _, isChecked -> PreferenceHelper.setGuideDecEnableTip(!isChecked) }
        tipDialog?.show()
    }


    /**
     * Shows a single-button dialog in the shared tipDialog slot, replacing any open one, with the
     * button text defaulting to the confirm string.
     */
    private fun showScrollDialogWithTip(
        title: String,
        content: String,
        btn: String = getString(R.string.common_confirm)
    ) {
        if ((activity == null || requireActivity().isFinishing)) {
            return
        }
        if (tipDialog != null) {
            tipDialog!!.dismiss()
        }
        val customDialog = CustomDialog.Builder(requireContext())
        tipDialog = customDialog
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                tipDialog?.dismiss()
            }
            .build()
        val customView = customDialog.customView
        val titleView = customView.findViewById<TextView>(R.id.tv_title)
        val contentView = customView.findViewById<TextView>(R.id.tv_content)
        val negativeBtn = customView.findViewById<TextView>(R.id.dialog_negative_btn)
        titleView.text = title
        contentView.text = content
        negativeBtn.text = btn
        tipDialog?.show()
    }

    /**
     * The only button stops looping and guiding through stopLoopAndGuide.
     */
    fun showNoImageDialog() {
        val mContext = requireActivity()
        DialogUtils.getInstance()?.showSingleBtnDialog(
            "show_no_image_dialog",
            mContext,
            getString(R.string.tip_guide_noimage_title),
            getString(R.string.tip_guide_noimage_content),
            getString(R.string.got_it),
            {
                stopLoopAndGuide()
            })
    }

    /**
     * Confirming starts guiding despite the RA-only calibration, and cancelling does nothing.
     */
    fun showRAOnlyDialog() {
        val mContext = requireActivity()
        DialogUtils.getInstance()
            ?.showTwoBtnDialog("show_ra_only_dialog",
                mContext,
                getString(R.string.alert_guide_only_ra_calibrated_title),
                getString(R.string.alert_guide_only_ra_calibrated_content),
                getString(R.string.alert_guide_only_ra_calibrated_btn_cancel),
                getString(R.string.common_confirm),
                null,
                {
                    startGuide()
                })
    }

    /**
     * Codes in the first list show nothing. The second list shows a snackbar and the third a
     * dialog, with text from string resources named after the code. Any other code shows the raw
     * message in a dialog. A missing resource makes getIdentifier return 0, and the getString
     * failure is caught, so nothing is shown.
     */
    private fun dealGuideErrCode(code: Int, msg: String) {
        // Codes that show no message
        val hintCodeArray1 =
            arrayOf(
                237,
                228,
                429,
                103,
                411,
                414,
                415,
                423,
                424,
                426,
                427,
                430
            )
        // Codes shown as a snackbar
        val hintCodeArray2 = arrayOf(300, 301, 302, 303, 304, 305, 306, 307, 308, 309,
            310, 311, 312, 313, 314, 315, 316, 317, 318, 319,
            320, 321, 322, 323,
            239,
            240,
            241,
            242,
            243,
            244,
            245)
        // Codes shown as a toast until confirmed
        val hintCodeArray3 = arrayOf(
            401,
            402,
            403,
            407,
            410,
            413,
            416,
            417,
            418,
            419,
            420,
            425,
            428
        )
        if (hintCodeArray1.contains(code)) {
        } else if (hintCodeArray2.contains(code)) {
            try {
                val res = "toast_guide_error_${code}"
                val st = getResources().getIdentifier(
                    res,
                    "string",
                    requireActivity().packageName
                ).let { getString(it) }
                showSnackBar(st)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (hintCodeArray3.contains(code)) {
            try {
                val res = "alert_guide_error_${code}_content"
                val st = getResources().getIdentifier(
                    res,
                    "string",
                    requireActivity().packageName
                ).let { getString(it) }
                toastUntilMakeSure(st)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            toastUntilMakeSure(msg)
        }
    }
    /**
     * GUIDEING_STATE is the "Guiding" literal used by onActivityCreated.
     */
    companion object {
        var FRAG_TAG = "GuiderFragment"
        private const val GUIDEING_STATE = "Guiding"

        /**
         * Returns when the fragment is detached. It sets a rounded bitmap and passes the profile
         * values to starProfileView. The size label divides reserved5 by 100, so 253 shows "2.53".
         */
        private fun updateStarProfile(
            mGuiderFragment: GuiderFragment,
            bitmap: Bitmap,
            starPosition: ArrayList<Float?>,
            maxPixelValue: Ref.IntRef,
            airImage: AirImage
        ) {
            // 判断fragment是不是存活
            if (!mGuiderFragment.isAdded) {
                return
            }

            // 要将Bitmap转换为Drawable对象
            val roundedDrawable = RoundedBitmapDrawableFactory.create(
                mGuiderFragment.resources,
                bitmap
            )
            // A corner radius of 1 gives only a slight rounding.
            roundedDrawable.cornerRadius = 1f
            mGuiderFragment.starProfileView?.setImageDrawable(roundedDrawable)

            // 把相关参数传给star Profile
            mGuiderFragment.starProfileView?.setData(
                starPosition.map { it?.toInt() ?: 0 },
                maxPixelValue.element,
                airImage.reserved5
            )
            mGuiderFragment.tvStarProfileSize?.text = (airImage.reserved5.toFloat() / 100).toString()
            mGuiderFragment.tvStarProfilePeak?.text = maxPixelValue.element.toString()
        }
    }

}
