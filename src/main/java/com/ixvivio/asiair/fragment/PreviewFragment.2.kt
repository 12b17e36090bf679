package com.ixvivio.asiair.fragment

import android.graphics.PointF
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
import android.widget.TableLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jaygoo.widget.VerticalRangeSeekBar
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.ResolutionBean
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.CrossHairView
import com.ixvivio.asiair.view.widget.ImageProcessView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.PreviewHistNewView
import com.ixvivio.asiair.view.widget.media.Mp4WriterWrapper
import com.ixvivio.asiair.view.widget.media.ZwoVideoPlayer2
import com.ixvivio.asiair.view.widget.scaleruler.view.VerticalSlideView
import com.ixvivio.asiair.vm.AirMainViewModel
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PreviewFragment : BaseFragment() {

    private val TAG = "PreviewFragment"

    /**
     * Starts as "preview". It is public, so code outside this fragment can change it.
     */
    var pageMode = "preview"
    /**
     * Lifecycle provider bound to this fragment's own lifecycle, for Rx streams that should end
     * with a matching lifecycle event.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    private var mGson = Gson()
    private var currentState = "Unknown"
    /**
     * Both timestamps start at construction time. Any interval measured against them before their
     * first update is counted from fragment creation.
     */
    private var timeVideo = System.currentTimeMillis()
    private var timeRecordVideo = System.currentTimeMillis()

    /**
     * Three choices each, held in ascending order: 2, 4, 8 for y and 50, 100, 200 for x.
     */
    private val yScaleBtnValueArray = arrayOf(2.0f, 4.0f, 8.0f)
    private val xScaleBtnValueArray = arrayOf(50, 100, 200)
    /**
     * The Lazy is kept as its own field so isInitialized() can be checked without creating the
     * view model. activityViewModels() scopes it to the host activity, so other fragments of that
     * activity share the same instance.
     */
    private val modelDelegate: Lazy<AirMainViewModel> = activityViewModels()
    private val model: AirMainViewModel by modelDelegate
    private var liveFirstImageFlag = true
    private var planJsonForMosaic = ""


    private var airImgServer = AirImgServer("Preview")


    /**
     * A single thread runs commands one at a time, in the order they were submitted. Moving this
     * to a pool would let commands overlap or arrive out of order.
     */
    private var sendCmdThread = Executors.newSingleThreadExecutor()

    /**
     * Frames are written strictly in submission order on one thread. Unlike the image and
     * statistic pools, nothing is dropped, so the queue can grow if writing is slower than
     * capture.
     */
    private var writeFrameThread = Executors.newSingleThreadExecutor()

    /**
     * One worker and a one-slot queue with DiscardOldestPolicy. At most one image update runs and
     * one waits. A newer task replaces the waiting one instead of queuing behind it, so slow
     * rendering skips frames rather than falling further behind.
     */
    private var updateImgThread = ThreadPoolExecutor(
        1, 1, 0, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(1), ThreadPoolExecutor.DiscardOldestPolicy()
    )
    /**
     * Same one-running, one-waiting policy as updateImgThread. When statistics arrive faster than
     * they are processed, only the newest pending job survives.
     */
    private var statisticThread = ThreadPoolExecutor(
        1, 1, 0, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(1), ThreadPoolExecutor.DiscardOldestPolicy()
    )

    private var customCenterPoint = PointF()

    /**
     * Ordered from largest to smallest. The number in each entry equals the second figure of its
     * label: 1080 for "1920x1080", 240 for "320x240".
     */
    private var resolutionArray = arrayOf(
        ResolutionBean(1080, "1920x1080"),
        ResolutionBean(960, "1280x960"),
        ResolutionBean(720, "1280x720"),
        ResolutionBean(480, "640x480"),
        ResolutionBean(360, "480x360"),
        ResolutionBean(240, "320x240"),
    )
    /**
     * Holds items of any type, so the list gives no compile-time check on what it contains.
     */
    private var controlViewList: MutableList<Any> = mutableListOf()

    /**
     * All four start at -1F, which is below zero.
     */
    private var videoTempGain = -1F
    private var videoTempExp = -1F
    private var videoTempRed = -1F
    private var videoTempBlue = -1F

    /**
     * Fixed 160000-byte buffer, allocated once with the fragment. Content longer than 160000 bytes
     * does not fit without allocating a new array.
     */
    private var roiBytes = ByteArray(160000)
    private var stateBarVisible = true
    private var acTempStepMsg = ""
    private var flipTurns: Int = 1
    private var auto_last_solve_success = true
    private var currentGotoState = -1

    // auto focus
    private var afHfd = ""
    private var afGrey = ""
    /**
     * Same fixed 160000-byte size as roiBytes. It is a separate array, so writes here never touch
     * roiBytes.
     */
    private var afRoiBytes = ByteArray(160000)
    /**
     * A third 160000-byte buffer, kept apart from afRoiBytes so both can be held at once.
     */
    private var afRoiBytesNoRGB = ByteArray(160000)

    /**
     * Steps are numbered 1 to 3 in order. afProgressStep always starts at AF_FIRST_STEP.
     */
    private val AF_FIRST_STEP = 1
    private val AF_SECOND_STEP = 2
    private val AF_THIRD_STEP = 3
    private var afProgressStep = AF_FIRST_STEP
    /**
     * Upper bound of 3 on the count named by this constant.
     */
    private val AF_AUTO_RUN_EXIT_COUNT_MAX = 3
    private var currentAfState = -1

    private var mp4WriterWrapper = Mp4WriterWrapper()

    /**
     * Every view lazy below reads this field only once, on first access, and caches the result.
     * Each view must therefore be read only after this is assigned. A read while it is null stores
     * null for good, and a later replacement of this view is not seen by lazies that were already
     * read.
     */
    private var fragmentView: View? = null

    /**
     * The first access calls resources, which requires the fragment to be attached to a context.
     * After that the drawable is cached for the life of the fragment.
     */
    private val guideIconDelegate = lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.toolbar_icon_guide,
            null
        )
    }
    private val guideIcon by guideIconDelegate
    private val guideLostIconDelegate = lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.toolbar_icon_guide_lose,
            null
        )
    }
    private val guideLostIcon by guideLostIconDelegate
    /**
     * Each view has its Delegate field kept beside the property. isInitialized() can then tell
     * whether the lookup has happened without triggering findViewById.
     */
    private val batteryProgressBarDelegate = lazy { fragmentView?.findViewById<ProgressBar>(R.id.battery_progress_bar) }
    private val batteryProgressBar by batteryProgressBarDelegate
    private val exitLayoutDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.exit_layout) }
    private val exitLayout by exitLayoutDelegate
    private val ivBatteryChangeDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.iv_battery_change) }
    private val ivBatteryChange by ivBatteryChangeDelegate
    private val ivHomeDelegate = lazy { fragmentView?.findViewById<LevelImageView>(R.id.iv_home) }
    private val ivHome by ivHomeDelegate
    private val llBatteryDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.ll_battery) }
    private val llBattery by llBatteryDelegate
    private val overCurrentIvDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.over_current_iv) }
    private val overCurrentIv by overCurrentIvDelegate
    private val overTempIvDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.over_temp_iv) }
    private val overTempIv by overTempIvDelegate
    private val power5vIvDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.power_5v_iv) }
    private val power5vIv by power5vIvDelegate
    private val topAirIvDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.top_air_iv) }
    private val topAirIv by topAirIvDelegate
    private val topEafIvDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.top_eaf_iv) }
    private val topEafIv by topEafIvDelegate
    private val topCaaIvDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.top_caa_iv) }
    private val topCaaIv by topCaaIvDelegate
    private val topEfwIvDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.top_efw_iv) }
    private val topEfwIv by topEfwIvDelegate
    private val topEfwSubscriptTvDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.top_efw_subscript_tv) }
    private val topEfwSubscriptTv by topEfwSubscriptTvDelegate
    private val topGuideCameraIvDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.top_guide_camera_iv) }
    private val topGuideCameraIv by topGuideCameraIvDelegate
    private val topMainCameraIvDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.top_main_camera_iv) }
    private val topMainCameraIv by topMainCameraIvDelegate
    private val topMountIvDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.top_mount_iv) }
    private val topMountIv by topMountIvDelegate
    private val tvAppFirmwareVersionDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_app_firmware_version) }
    private val tvAppFirmwareVersion by tvAppFirmwareVersionDelegate
    private val tvCmdCountDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_cmd_count) }
    private val tvCmdCount by tvCmdCountDelegate
    private val tvRssiDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_rssi) }
    private val tvRssi by tvRssiDelegate
    private val underVoltIvDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.under_volt_iv) }
    private val underVoltIv by underVoltIvDelegate
    private val fcpPlaceholderLayoutDelegate = lazy { fragmentView?.findViewById<View>(R.id.fcp_placeholder_layout) }
    private val fcpPlaceholderLayout by fcpPlaceholderLayoutDelegate
    private val focusExpCheckBoxDelegate = lazy { fragmentView?.findViewById<CheckBox>(R.id.focus_exp_check_box) }
    private val focusExpCheckBox by focusExpCheckBoxDelegate
    private val focusExpDisplayTvDelegate = lazy { fragmentView?.findViewById<CheckedTextView>(R.id.focus_exp_display_tv) }
    private val focusExpDisplayTv by focusExpDisplayTvDelegate
    private val horizonSlideviewDelegate = lazy { fragmentView?.findViewById<VerticalSlideView>(R.id.horizon_slideview) }
    private val horizonSlideview by horizonSlideviewDelegate
    private val videoCtrlLlDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.video_ctrl_ll) }
    private val videoCtrlLl by videoCtrlLlDelegate
    private val resolutionRecycleViewDelegate = lazy { fragmentView?.findViewById<RecyclerView>(R.id.resolution_recycle_view) }
    private val resolutionRecycleView by resolutionRecycleViewDelegate
    private val binRecycleViewDelegate = lazy { fragmentView?.findViewById<RecyclerView>(R.id.bin_recycle_view) }
    private val binRecycleView by binRecycleViewDelegate
    private val mainExpStateDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.main_exp_state) }
    private val mainExpState by mainExpStateDelegate
    private val paExpCheckBoxDelegate = lazy { fragmentView?.findViewById<CheckBox>(R.id.pa_exp_check_box) }
    private val paExpCheckBox by paExpCheckBoxDelegate
    private val paExpDisplayTvDelegate = lazy { fragmentView?.findViewById<CheckedTextView>(R.id.pa_exp_display_tv) }
    private val paExpDisplayTv by paExpDisplayTvDelegate
    private val previewExpCheckBoxDelegate = lazy { fragmentView?.findViewById<CheckBox>(R.id.preview_exp_check_box) }
    private val previewExpCheckBox by previewExpCheckBoxDelegate
    private val previewExpDisplayTvDelegate = lazy { fragmentView?.findViewById<CheckedTextView>(R.id.preview_exp_display_tv) }
    private val previewExpDisplayTv by previewExpDisplayTvDelegate
    private val tiaojieCheckBoxDelegate = lazy { fragmentView?.findViewById<CheckBox>(R.id.tiaojie_check_box) }
    private val tiaojieCheckBox by tiaojieCheckBoxDelegate
    private val binPickerLayoutDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.bin_picker_layout) }
    private val binPickerLayout by binPickerLayoutDelegate
    private val binPickerRvDelegate = lazy { fragmentView?.findViewById<RecyclerView>(R.id.bin_picker_rv) }
    private val binPickerRv by binPickerRvDelegate
    private val btnCustomAutoCenterGoDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.btn_custom_auto_center_go) }
    private val btnCustomAutoCenterGo by btnCustomAutoCenterGoDelegate
    private val btnFcpAfDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.btn_fcp_af) }
    private val btnFcpAf by btnFcpAfDelegate
    private val btnFcpDownDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.btn_fcp_down) }
    private val btnFcpDown by btnFcpDownDelegate
    private val btnFcpFastDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.btn_fcp_fast) }
    private val btnFcpFast by btnFcpFastDelegate
    private val btnFcpUpDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.btn_fcp_up) }
    private val btnFcpUp by btnFcpUpDelegate
    private val btnGotoTargetDelegate = lazy { fragmentView?.findViewById<Button>(R.id.btn_goto_target) }
    private val btnGotoTarget by btnGotoTargetDelegate
    private val cameraVideoDelegate = lazy { fragmentView?.findViewById<FrameLayout>(R.id.camera_video) }
    private val cameraVideo by cameraVideoDelegate
    private val crossBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.cross_btn) }
    private val crossBtn by crossBtnDelegate
    private val crossHairViewDelegate = lazy { fragmentView?.findViewById<CrossHairView>(R.id.cross_hair_view) }
    private val crossHairView by crossHairViewDelegate
    private val expPickerLayoutDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.exp_picker_layout) }
    private val expPickerLayout by expPickerLayoutDelegate
    private val expPickerRvDelegate = lazy { fragmentView?.findViewById<RecyclerView>(R.id.exp_picker_rv) }
    private val expPickerRv by expPickerRvDelegate
    private val fcpLayoutDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.fcp_layout) }
    private val fcpLayout by fcpLayoutDelegate
    private val focusRoiBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.focus_roi_btn) }
    private val focusRoiBtn by focusRoiBtnDelegate
    private val focuserBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.focuser_btn) }
    private val focuserBtn by focuserBtnDelegate
    private val guideCompoundDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.guide_compound) }
    private val guideCompound by guideCompoundDelegate
    private val guiderFrameLayoutDelegate = lazy { fragmentView?.findViewById<FrameLayout>(R.id.guider_frame_layout) }
    private val guiderFrameLayout by guiderFrameLayoutDelegate
    private val guiderViewDelegate = lazy { fragmentView?.findViewById<FrameLayout>(R.id.guider_view) }
    private val guiderView by guiderViewDelegate
    private val histCompoundDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.hist_compound) }
    private val histCompound by histCompoundDelegate
    private val histLayoutDelegate = lazy { fragmentView?.findViewById<PreviewHistNewView>(R.id.hist_layout) }
    private val histLayout by histLayoutDelegate
    private val hudViewDelegate = lazy { fragmentView?.findViewById<TableLayout>(R.id.hud_view) }
    private val hudView by hudViewDelegate
    private val identifyBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.identify_btn) }
    private val identifyBtn by identifyBtnDelegate
    private val ivCustomAutoCenterDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.iv_custom_auto_center) }
    private val ivCustomAutoCenter by ivCustomAutoCenterDelegate
    private val ivIcBannerDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.iv_ic_banner) }
    private val ivIcBanner by ivIcBannerDelegate
    private val ivSkyMapDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.iv_sky_map) }
    private val ivSkyMap by ivSkyMapDelegate
    private val leftCtrlLayoutDelegate = lazy { fragmentView?.findViewById<FrameLayout>(R.id.left_ctrl_layout) }
    private val leftCtrlLayout by leftCtrlLayoutDelegate
    private val llMcpSpeedDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.ll_mcp_speed) }
    private val llMcpSpeed by llMcpSpeedDelegate
    private val llMcpTrackingDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.ll_mcp_tracking) }
    private val llMcpTracking by llMcpTrackingDelegate
    private val pageMenuLayoutDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.page_menu_layout) }
    private val pageMenuLayout by pageMenuLayoutDelegate
    private val processBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.process_btn) }
    private val processBtn by processBtnDelegate
    private val processLayoutDelegate = lazy { fragmentView?.findViewById<ImageProcessView>(R.id.process_layout) }
    private val processLayout by processLayoutDelegate
    private val progressBarLayoutDelegate = lazy { fragmentView?.findViewById<FrameLayout>(R.id.progress_bar_layout) }
    private val progressBarLayout by progressBarLayoutDelegate
    private val rvPageMenuDelegate = lazy { fragmentView?.findViewById<RecyclerView>(R.id.rv_page_menu) }
    private val rvPageMenu by rvPageMenuDelegate
    private val scopeMoveEastDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.scope_move_east) }
    private val scopeMoveEast by scopeMoveEastDelegate
    private val scopeMoveLayoutDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.scope_move_layout) }
    private val scopeMoveLayout by scopeMoveLayoutDelegate
    private val scopeMoveLayoutBodyDelegate = lazy { fragmentView?.findViewById<ConstraintLayout>(R.id.scope_move_layout_body) }
    private val scopeMoveLayoutBody by scopeMoveLayoutBodyDelegate
    private val scopeMoveLayoutHandleDelegate = lazy { fragmentView?.findViewById<ImageView>(R.id.scope_move_layout_handle) }
    private val scopeMoveLayoutHandle by scopeMoveLayoutHandleDelegate
    private val scopeMoveLayoutHandle2Delegate = lazy { fragmentView?.findViewById<ImageView>(R.id.scope_move_layout_handle2) }
    private val scopeMoveLayoutHandle2 by scopeMoveLayoutHandle2Delegate
    private val scopeMoveLayoutInnerDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.scope_move_layout_inner) }
    private val scopeMoveLayoutInner by scopeMoveLayoutInnerDelegate
    private val scopeMoveNorthDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.scope_move_north) }
    private val scopeMoveNorth by scopeMoveNorthDelegate
    private val scopeMoveRateTvDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.scope_move_rate_tv) }
    private val scopeMoveRateTv by scopeMoveRateTvDelegate
    private val scopeMoveSouthDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.scope_move_south) }
    private val scopeMoveSouth by scopeMoveSouthDelegate
    private val scopeMoveWestDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.scope_move_west) }
    private val scopeMoveWest by scopeMoveWestDelegate
    private val singleStackBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.single_stack_btn) }
    private val singleStackBtn by singleStackBtnDelegate
    private val skyMapLayoutDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.sky_map_layout) }
    private val skyMapLayout by skyMapLayoutDelegate
    private val speedRangeDelegate = lazy { fragmentView?.findViewById<VerticalRangeSeekBar>(R.id.speed_range) }
    private val speedRange by speedRangeDelegate
    private val starHfdMarkedBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.star_hfd_marked_btn) }
    private val starHfdMarkedBtn by starHfdMarkedBtnDelegate
    private val starMarkedBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.star_marked_btn) }
    private val starMarkedBtn by starMarkedBtnDelegate
    private val telescopeTargetDecValDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.telescope_target_dec_val) }
    private val telescopeTargetDecVal by telescopeTargetDecValDelegate
    private val telescopeTargetRaValDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.telescope_target_ra_val) }
    private val telescopeTargetRaVal by telescopeTargetRaValDelegate
    private val toastLlDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.toast_ll) }
    private val toastLl by toastLlDelegate
    private val toastLlActionDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.toast_ll_action) }
    private val toastLlAction by toastLlActionDelegate
    private val toastLlMessageDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.toast_ll_message) }
    private val toastLlMessage by toastLlMessageDelegate
    private val tvMcpMoveSpeedDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_mcp_move_speed) }
    private val tvMcpMoveSpeed by tvMcpMoveSpeedDelegate
    private val tvProcessShowDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_process_show) }
    private val tvProcessShow by tvProcessShowDelegate
    private val tvTargetNameDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_target_name) }
    private val tvTargetName by tvTargetNameDelegate
    private val tvToastTextDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_toast_text) }
    private val tvToastText by tvToastTextDelegate
    private val videoPlayerDelegate = lazy { fragmentView?.findViewById<ZwoVideoPlayer2>(R.id.video_player) }
    private val videoPlayer by videoPlayerDelegate
    private val videoRoiBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.video_roi_btn) }
    private val videoRoiBtn by videoRoiBtnDelegate
    private val videoRoiLayoutDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.video_roi_layout) }
    private val videoRoiLayout by videoRoiLayoutDelegate
    private val videoTiaojieLayoutDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.video_tiaojie_layout) }
    private val videoTiaojieLayout by videoTiaojieLayoutDelegate
    private val viewTrackingStateDelegate = lazy { fragmentView?.findViewById<Button>(R.id.view_tracking_state) }
    private val viewTrackingState by viewTrackingStateDelegate
}
