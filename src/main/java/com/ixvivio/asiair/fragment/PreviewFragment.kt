package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.entity.ResolutionBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.view.pop.DsoStackPopupView
import com.ixvivio.asiair.view.widget.AdjustControlView
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.ixvivio.asiair.view.widget.AutoFocusImageDisplay
import com.ixvivio.asiair.view.widget.FocusView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.asiair.view.widget.chart.DynamicCombinedChartManager
import com.ixvivio.asiair.view.widget.media.Mp4WriterWrapper
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Fragment of the preview screen.
 */
class PreviewFragment : BaseFragment() {

    /**
     * Taken from the runtime class. The class is final, so this is always "PreviewFragment".
     */
    private val TAG = this::class.java.simpleName

    internal var pageMode: String? = null

    /**
     * Built from the fragment itself, so anything bound through it follows the fragment's
     * lifecycle events rather than those of its view.
     */
    internal val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    // 状态相关ui
    private val batteryProgressBar: ProgressBar by lazy { rootView.findViewById(R.id.batteryProgressBar) }
    /**
     * Like every lazy view property here, the lookup runs once on first read and the result is
     * kept. If rootView is later replaced by a new inflation, this still refers to the view found
     * the first time.
     */
    private val exitLayout: View by lazy { rootView.findViewById(R.id.exitLayout) }
    private val ivBatteryChange: ImageView by lazy { rootView.findViewById(R.id.iv_battery_change) }
    private val ivHome: ImageView by lazy { rootView.findViewById(R.id.iv_home) }
    private val llBattery: LinearLayout by lazy { rootView.findViewById(R.id.ll_battery) }
    private val overCurrentIv: ImageView by lazy { rootView.findViewById(R.id.over_current_iv) }
    private val overTempIv: ImageView by lazy { rootView.findViewById(R.id.over_temp_iv) }
    private val power5vIv: ImageView by lazy { rootView.findViewById(R.id.power_5v_iv) }
    private val topAirIv: ImageView by lazy { rootView.findViewById(R.id.top_air_iv) }
    private val topEafIv: ImageView by lazy { rootView.findViewById(R.id.top_eaf_iv) }
    private val topCaaIv: ImageView by lazy { rootView.findViewById(R.id.top_caa_iv) }
    private val topEfwIv: ImageView by lazy { rootView.findViewById(R.id.top_efw_iv) }
    private val topEfwSubscriptTv: TextView by lazy { rootView.findViewById(R.id.top_efw_subscript_tv) }
    private val topGuideCameraIv: ImageView by lazy { rootView.findViewById(R.id.top_guide_camera_iv) }
    private val topMainCameraIv: ImageView by lazy { rootView.findViewById(R.id.top_main_camera_iv) }
    private val topMountIv: ImageView by lazy { rootView.findViewById(R.id.top_mount_iv) }
    private val tvAppFirmwareVersion: TextView by lazy { rootView.findViewById(R.id.tv_app_firmware_version) }
    private val tvCmdCount: TextView by lazy { rootView.findViewById(R.id.tv_cmd_count) }
    private val tvRssi: TextView by lazy { rootView.findViewById(R.id.tv_rssi) }
    private val underVoltIv: ImageView by lazy { rootView.findViewById(R.id.under_volt_iv) }

    private val fcpPlaceholderLayout: View by lazy { rootView.findViewById(R.id.fcp_placeholder_layout) }
    private val focusExpCheckBox: CheckBox by lazy { rootView.findViewById(R.id.focus_exposure_checkbox) }
    private val focusExpDisplayTv: TextView by lazy { rootView.findViewById(R.id.focus_exposure_display_tv) }

    private val horizonSlideview: View by lazy { rootView.findViewById(R.id.horizon_slideview) }
    private val videoCtrlLl: LinearLayout by lazy { rootView.findViewById(R.id.video_ctrl_ll) }
    private val resolutionRecycleView: RecyclerView by lazy { rootView.findViewById(R.id.resolution_recycle_view) }
    private val binRecycleView: RecyclerView by lazy { rootView.findViewById(R.id.bin_recycle_view) }
    private val mainExpState: TextView by lazy { rootView.findViewById(R.id.main_exp_state) }
    private val paExpCheckBox: CheckBox by lazy { rootView.findViewById(R.id.pa_exposure_checkbox) }
    private val paExpDisplayTv: TextView by lazy { rootView.findViewById(R.id.pa_exposure_display_tv) }
    private val previewExpCheckBox: CheckBox by lazy { rootView.findViewById(R.id.preview_exposure_checkbox) }
    private val previewExpDisplayTv: TextView by lazy { rootView.findViewById(R.id.preview_exposure_display_tv) }
    private val tiaojieCheckBox: CheckBox by lazy { rootView.findViewById(R.id.tiaojie_checkbox) }


    private val binPickerLayout: View by lazy { rootView.findViewById(R.id.bin_picker_layout) }
    private val binPickerRv: RecyclerView by lazy { rootView.findViewById(R.id.bin_picker_rv) }
    private val btnCustomAutoCenterGo: TextView by lazy { rootView.findViewById(R.id.btn_custom_auto_center_go) }
    private val btnFcpAf: TextView by lazy { rootView.findViewById(R.id.btn_fcp_af) }
    private val btnFcpDown: TextView by lazy { rootView.findViewById(R.id.btn_fcp_down) }
    private val btnFcpFast: TextView by lazy { rootView.findViewById(R.id.btn_fcp_fast) }
    private val btnFcpUp: TextView by lazy { rootView.findViewById(R.id.btn_fcp_up) }
    private val btnGotoTarget: TextView by lazy { rootView.findViewById(R.id.btnGotoTarget) }
    private val cameraVideo: View by lazy { rootView.findViewById(R.id.camera_video) }
    private val crossBtn: View by lazy { rootView.findViewById(R.id.cross_btn) }
    private val crossHairView: View by lazy { rootView.findViewById(R.id.cross_hair_view) }
    private val expPickerLayout: View by lazy { rootView.findViewById(R.id.exp_picker_layout) }
    private val expPickerRv: RecyclerView by lazy { rootView.findViewById(R.id.exp_picker_rv) }
    private val fcpLayout: View by lazy { rootView.findViewById(R.id.fcp_layout) }
    private val focusRoiBtn: View by lazy { rootView.findViewById(R.id.focus_roi_btn) }
    private val focuserBtn: View by lazy { rootView.findViewById(R.id.focuser_btn) }
    private val guideCompound: View by lazy { rootView.findViewById(R.id.guide_compound) }
    private val guiderFrameLayout: View by lazy { rootView.findViewById(R.id.guider_frame_layout) }
    private val guiderView: View by lazy { rootView.findViewById(R.id.guider_view) }
    private val histCompound: View by lazy { rootView.findViewById(R.id.hist_compound) }
    private val histLayout: View by lazy { rootView.findViewById(R.id.hist_layout) }
    private val hudView: View by lazy { rootView.findViewById(R.id.hud_view) }

    private val identifyBtn: View by lazy { rootView.findViewById(R.id.identify_btn) }
    private val ivCustomAutoCenter: ImageView by lazy { rootView.findViewById(R.id.iv_custom_auto_center) }
    private val ivIcBanner: ImageView by lazy { rootView.findViewById(R.id.iv_ic_banner) }
    private val ivSkyMap: ImageView by lazy { rootView.findViewById(R.id.iv_sky_map) }
    private val leftCtrlLayout: View by lazy { rootView.findViewById(R.id.left_ctrl_layout) }
    private val llMcpSpeed: LinearLayout by lazy { rootView.findViewById(R.id.ll_mcp_speed) }
    private val llMcpTracking: LinearLayout by lazy { rootView.findViewById(R.id.ll_mcp_tracking) }
    private val pageMenuLayout: View by lazy { rootView.findViewById(R.id.page_menu_layout) }
    private val processBtn: View by lazy { rootView.findViewById(R.id.process_btn) }
    private val processLayout: View by lazy { rootView.findViewById(R.id.process_layout) }
    private val progressBarLayout: View by lazy { rootView.findViewById(R.id.progress_bar_layout) }
    private val rvPageMenu: RecyclerView by lazy { rootView.findViewById(R.id.rv_page_menu) }

    private val scopeMoveEast: View by lazy { rootView.findViewById(R.id.scope_move_east) }
    private val scopeMoveLayout: View by lazy { rootView.findViewById(R.id.scope_move_layout) }
    private val scopeMoveLayoutBody: View by lazy { rootView.findViewById(R.id.scope_move_layout_body) }
    private val scopeMoveLayoutHandle: View by lazy { rootView.findViewById(R.id.scope_move_layout_handle) }
    private val scopeMoveLayoutHandle2: View by lazy { rootView.findViewById(R.id.scope_move_layout_handle_2) }
    private val scopeMoveLayoutInner: View by lazy { rootView.findViewById(R.id.scope_move_layout_inner) }
    private val scopeMoveNorth: View by lazy { rootView.findViewById(R.id.scope_move_north) }
    private val scopeMoveRateTv: TextView by lazy { rootView.findViewById(R.id.scope_move_rate_tv) }
    private val scopeMoveSouth: View by lazy { rootView.findViewById(R.id.scope_move_south) }
    private val scopeMoveWest: View by lazy { rootView.findViewById(R.id.scope_move_west) }
    private val singleStackBtn: View by lazy { rootView.findViewById(R.id.single_stack_btn) }
    private val skyMapLayout: View by lazy { rootView.findViewById(R.id.sky_map_layout) }

    private val speedRange: View by lazy { rootView.findViewById(R.id.speed_range) }
    private val starHfdMarkedBtn: View by lazy { rootView.findViewById(R.id.star_hfd_marked_btn) }
    private val starMarkedBtn: View by lazy { rootView.findViewById(R.id.star_marked_btn) }
    private val telescopeTargetDecVal: TextView by lazy { rootView.findViewById(R.id.telescope_target_dec_val) }
    private val telescopeTargetRaVal: TextView by lazy { rootView.findViewById(R.id.telescope_target_ra_val) }
    private val toastLl: LinearLayout by lazy { rootView.findViewById(R.id.toast_ll) }
    private val toastLlAction: TextView by lazy { rootView.findViewById(R.id.tv_action) }
    private val toastLlMessage: TextView by lazy { rootView.findViewById(R.id.tv_message) }
    private val tvMcpMoveSpeed: TextView by lazy { rootView.findViewById(R.id.tvMcpMoveSpeed) }
    private val tvProcessShow: TextView by lazy { rootView.findViewById(R.id.tv_process_show) }
    private val tvTargetName: TextView by lazy { rootView.findViewById(R.id.tv_target_name) }
    private val tvToastText: TextView by lazy { rootView.findViewById(R.id.tvToastText) }
    private val videoPlayer: View by lazy { rootView.findViewById(R.id.video_player) }
    private val videoRoiBtn: View by lazy { rootView.findViewById(R.id.video_roi_btn) }
    private val videoRoiLayout: View by lazy { rootView.findViewById(R.id.video_roi_layout) }
    private val videoTiaojieLayout: View by lazy { rootView.findViewById(R.id.video_tiaojie_layout) }
    private val viewTrackingState: TextView by lazy { rootView.findViewById(R.id.view_tracking_state) }
    private val guideIcon: ImageView by lazy { rootView.findViewById(R.id.guide_icon) }
    private val guideLostIcon: ImageView by lazy { rootView.findViewById(R.id.guide_lost_icon) }

    /**
     * One Gson instance is reused for all conversions. Gson keeps no per-call state and may be
     * shared across threads.
     */
    private val mGson = Gson()

    internal var mBinder: ASIService.AirBinder? = null
    private lateinit var serverConnection: ServiceConnection
    /**
     * Scoped to the activity rather than this fragment, so every fragment of the same activity
     * gets the same AirViewModel instance. The lazy body calls requireActivity(), which throws
     * IllegalStateException if this is first read while the fragment is not attached.
     */
    private val model: AirViewModel by lazy { ViewModelProvider(requireActivity()).get(AirViewModel::class.java) }
    private var airViewModel: AirViewModel? = null
    private var whichPage: AirLiveData<Int>? = null

    @Volatile
    private var customGotoCount = 0

    internal var lastImage: AirImage? = null
    private var lastAirImage: AirImage? = null
    internal var afProgressStep = 0

    private var lastFrameTimestamp: Long = 0
    private var endFrameHistTimestamp: Long = 0
    private var lastFocusImageFlag: Boolean = false // 最后一张图是否是对焦图

    internal var previewInPreviewFragment: Fragment? = null
    private var liveInPreviewFragment: Fragment? = null
    private var focusInPreviewFragment: Fragment? = null
    private var videoInPreviewFragment: Fragment? = null
    private var planInPreviewFragment: Fragment? = null
    private var autoRunInPreviewFragment: Fragment? = null
    private var paInPreviewFragment: Fragment? = null
    private var currentState: String? = null
    private var currentFragment: Fragment? = null

    private var timerLoopingFrames: Timer? = null

    private var isSettingOpened = false  //是否正在设置列表

    private var timeVideo: Long = 0
    private var timeRecordVideo: Long = 0

    private var enableHideAll = true   //用于启用/暂缓隐藏全部窗口状态

    private var fragmentView: View? = null
    private var topLayout: View? = null
    private var rightLayout: View? = null
    private var cameraImageView: AirSubsamplingScaleImageView? = null
    private var histImageView: ImageView? = null
    private var focusView: FocusView? = null

    /******************************mosaic**************************************/
    private var planJsonForMosaic: String? = null
    /**
     * Created with the fragment and never reassigned, so each PreviewFragment has exactly one
     * AirImgServer.
     */
    private val airImgServer = AirImgServer()
    private var preSelectedView: AdjustControlView? = null
    private var selectedView: AdjustControlView? = null
    private var currentExp = 0.0
    private var fov0 = 0.0
    private var fov1 = 0.0

    private var exportDialog: CustomDialog? = null
    private var exportProcessTextView: TextView? = null
    private var exportProcessProgressBar: ProgressBar? = null
    private var stackDialog: DsoStackPopupView? = null //叠加参数对话框

    private var mIsRecording = false
    private var mIsRunning = false

    /**
     * A single worker thread, so tasks submitted here run one at a time in the order they were
     * submitted.
     */
    private val sendCmdThread = Executors.newSingleThreadExecutor()

    /**
     * A separate single-thread executor, so frame-writing tasks are serialized among themselves
     * and never share a thread with sendCmdThread's tasks.
     */
    private val writeFrameThread = Executors.newSingleThreadExecutor()
    private var mp4WriterWrapper: Mp4WriterWrapper? = null
    /**
     * One core thread, one maximum thread and an unbounded LinkedBlockingQueue. Image-update tasks
     * therefore run one at a time in submission order, and the queue keeps accepting work however
     * long it grows. The 1 ms keep-alive has no effect because core threads do not time out by
     * default.
     */
    private val updateImgThread = ThreadPoolExecutor(1, 1, 1L,
            TimeUnit.MILLISECONDS, LinkedBlockingQueue())

    /**
     * Same single-worker, unbounded-queue setup as updateImgThread. It is a separate pool, so
     * statistics tasks never wait in line behind image updates.
     */
    private val statisticThread = ThreadPoolExecutor(1, 1, 1L,
            TimeUnit.MILLISECONDS, LinkedBlockingQueue())


    /******************************customGoto**************************************/
    @Volatile
    private var customCenterPoint: PointF? = null //暂存自动居中点位置
    @Volatile
    private var customLastPlateSolveResult = false  //true 则表示成功 false则是失败

    @Volatile
    private var startFrameHistFlag: Boolean = false

    /*******picture resolution*********/
    private val resolutionArray = arrayOf(
            ResolutionBean("736X480"), ResolutionBean("1280X720"),
            ResolutionBean("1920X1080"), ResolutionBean("1080X608"))

    private var controlViewList:List<AdjustControlView>? = null
    private var videoTempGain = 0F
    private var videoTempExp = 0F
    private var videoTempRed = 0F
    private var videoTempBlue = 0F

    /***********************roiSelect******************************/
    private var roiStatus: AirLiveData<Boolean>? = null
    /**
     * Seven-byte buffer whose first byte is set to 4 when the fragment is built, with the other
     * six starting at zero. The val keeps this one array for the fragment's lifetime, so anything
     * written into it stays there until it is overwritten.
     */
    private val roiBytes: ByteArray = ByteArray(7).also { it[0] = 4 }

    private var afImageDisplay: AutoFocusImageDisplay? = null
    private var stateBarVisible = true  //默认状态栏显示
    private var downloading_image = false

    private var gainView: AdjustControlView? = null
    private var expView: AdjustControlView? = null

    /***************解析自动居中*******************/
    private var customCenterDialog: CustomDialog? = null
    private var annotatingDialog: CustomDialog? = null
    internal var gotoingDialog: CustomDialog? = null
    private var tipDialog: CustomDialog? = null
    private var tipNoTitleDialog: CustomDialog? = null
    private var stopAutoFocusDialog: CustomDialog? = null
    private var autoFocusWindow: PopupWindow? = null
    private var afTriggerReasonText: TextView? = null
    private var annotationStateText: TextView? = null
    private var btnAfStart: MyCheckBox? = null
    private var btnAfClose: ImageButton? = null
    private var btnAfCloseTimerText: TextView? = null
    private var afExpCheckBox: CheckBox? = null
    private var afBinCheckBox: CheckBox? = null
    internal var afStateText: TextView? = null
    internal var afStateInfoText: TextView? = null
    private var customCurrentRaDecText: TextView? = null
    private var customTargetRaDecText: TextView? = null
    private var customShootingText: TextView? = null
    private var customSolveStateText: TextView? = null
    private var customSolveResultImage: ImageView? = null
    private var customValidatePosText: TextView? = null
    private var customValidatePosLoading: AVLoadingIndicatorView? = null
    private var customValidatePosFinish: ImageView? = null
    private var customGotoPosLoading: AVLoadingIndicatorView? = null
    private var customGotoPosFinish: ImageView? = null
    private var customSolvingLayout: RelativeLayout? = null
    private var customCenterLayout: LinearLayout? = null
    private var customSolveLoadingImage: AVLoadingIndicatorView? = null
    private var customShootingTimerText: TextView? = null
    private var customCenterFinishLayout: LinearLayout? = null
    private var customCenterFinishText: TextView? = null
    private var customCenterRetryLayout: LinearLayout? = null
    private var customCenterCancelLayout: TextView? = null
    private var iv_step_loading_1: AVLoadingIndicatorView? = null
    private var iv_step_finish_1: ImageView? = null
    private var iv_step_loading_2: AVLoadingIndicatorView? = null
    private var iv_step_finish_2: ImageView? = null
    private var autoTargetRaDec1: TextView? = null
    private var auto_caaInAcLayout: LinearLayout? = null
    private var auto_tvTitle: TextView? = null
    private var auto_tvTargetAngle: TextView? = null
    private var auto_tvCurrentAngle: TextView? = null
    private var auto_tvStepMsg: TextView? = null
    private var auto_tvCaaMsg: TextView? = null
    private var auto_tvStepLog: TextView? = null
    private var auto_tvStepLogTime: TextView? = null
    private var auto_llRetry: LinearLayout? = null
    private var auto_btnCancel: TextView? = null
    private var auto_llFinish: LinearLayout? = null
    private var auto_tvFinish: TextView? = null
    private var auto_ivStepLoading3: AVLoadingIndicatorView? = null
    private var auto_ivStepFinish3: ImageView? = null
    private var auto_expTimer: Timer? = null
    private var auto_finishTimer: Timer? = null
    private var auto_solveTimer: Timer? = null
    private var tempGoToCompleteWithoutDialogDismiss = false
    private var solvingCanceled = false
    private var stepMsgInLock = false

    private var targetTitleTvInGotoDialog: TextView? = null

    private var raValTextView: TextView? = null
    private var decValTextView: TextView? = null
    private var totValTextView: TextView? = null
    private var acTempStepMsg: String? = null
    private var isDslr: Boolean = false

    private var solVingDialog: CustomDialog? = null
    private var dispCustomCenterTimer: Disposable? = null
    private var solVingTimer: Timer? = null

    private var guiderGraphLayout: View? = null

    /**
     * Seven entries, rising from 10 to 155. yScaleBtnValueArray holds the same number of entries.
     */
    private val xScaleBtnValueArray = arrayOf(10, 18, 30, 44, 64, 82, 155)
    /**
     * Seven entries, falling from 87 to 0.5, matching the count of xScaleBtnValueArray.
     */
    private val yScaleBtnValueArray = arrayOf(87f, 37f, 14f, 11f, 7f, 5f, .5f)

    private var guiderCb: ServerCallBack? = null

    /**
     * 找星dialog
     */
    private var findStarDialog: CustomDialog? = null
    private var findStarStateText: TextView? = null

    private var countFindStar = 0
    internal var detectedStars = 0

    private var countAnnotate = 0

    private var count = 0

    @Volatile
    private var countRequestRaDec = 0

    //连续goto的次数
    @Volatile
    private var countGoto = 0

    private var isImageGoto = false

    private var dispAfTimer: Disposable? = null
    private var dispAnnotateTimer: Disposable? = null
    private var dispFindStarTimer: Disposable? = null

    private var tvStateInMiniBox: TextView? = null
    private var tvMsgInMiniBox: TextView? = null

    @Volatile
    private var liveFirstImageFlag: Boolean = false

    /*****************************************红蓝增益滑动条********************************************/
    private var wbrView: AdjustControlView? = null
    private var wbbView: AdjustControlView? = null

    @Volatile
    private var afAutoRunExitCount = 0
    private val AF_AUTO_RUN_EXIT_COUNT_MAX = 2


    private var acPriorityDisposable: Disposable? = null

    @Volatile
    private var currentGotoState = 0

    private var rgb48Bitmap: Bitmap? = null
    private var rgb24Bitmap: Bitmap? = null
    @Volatile
    private var currentAfState = 0
    private var afHfd: String? = null
    private var afGrey: String? = null

    /**动态作图*/
    private var combinedChartManager: DynamicCombinedChartManager? = null
    private var combinedChart: CombinedChart? = null

    private var afBinRecyclerView: RecyclerView? = null
    private var afBinInclude: View? = null
    private var afGreyChart: LineChart? = null
    private var afGreyText: TextView? = null
    private var afHfdChart: LineChart? = null
    private var afHfdText: TextView? = null
    private var afXAxis: XAxis? = null
    private var afYAxis: YAxis? = null
    private var afBinCheckBoxImage: LevelImageView? = null

    private var afExpRecyclerView: RecyclerView? = null
    private var afExpDisplayText: CheckedTextView? = null
    private var afExpInclude: View? = null

    private var afStartTime: Long = 0
    @Volatile
    private var afExpCount = 0

    /**
     * The three step values are distinct and ascending, 1 to 3. Only AF_FIRST_STEP is visible
     * outside this class.
     */
    internal val AF_FIRST_STEP = 1
    private val AF_SECOND_STEP = 2
    private val AF_THIRD_STEP = 3

    private var mainCb: ServerCallBack? = null
    /**
     * Same seven-byte layout as roiBytes, but the first byte is set to 5. It is also one array for
     * the fragment's lifetime, so bytes written into it persist between uses.
     */
    private val afRoiBytes: ByteArray = ByteArray(7).also { it[0] = 5 }
    /**
     * Starts with the same contents as afRoiBytes but is a separate array, so filling one leaves
     * the other unchanged.
     */
    private val afRoiBytesNoRGB: ByteArray = ByteArray(7).also { it[0] = 5 }

    private var flipTurns = 0

    private var auto_last_solve_success = false

    private var needHideAll: AirLiveData<Boolean>? = null

    private var westDisposable: Disposable? = null
    private var eastDisposable: Disposable? = null
    private var northDisposable: Disposable? = null
    private var southDisposable: Disposable? = null

    private var videoParamDisposable:Disposable?=null

}
