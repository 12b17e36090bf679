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
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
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
import com.ixvivio.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TableLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.jaygoo.widget.VerticalRangeSeekBar
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.CrossHairView
import com.ixvivio.asiair.view.widget.ImageProcessView
import com.ixvivio.asiair.view.widget.PreviewHistNewView
import com.ixvivio.asiair.view.widget.media.ZwoVideoPlayer2
import com.ixvivio.asiair.view.widget.scaleruler.view.VerticalSlideView
import com.ixvivio.asiair.vm.AirMainViewModel
import android.app.ActivityManager as SysActivityManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.util.LogUtil
import org.greenrobot.eventbus.EventBus
import android.view.MotionEvent
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONObject
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.MacAddressUtils
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvivio.asiair.entity.BinBean
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.util.RecUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.view.adapter.BinListAdapter
import com.ixvivio.asiair.view.adapter.ExpListAdapter
import com.ixvivio.asiair.view.adapter.MenuListAdapter
import com.ixvivio.asiair.view.widget.DialogUtils
import androidx.fragment.app.FragmentTransaction
import java.io.Serializable
import java.util.concurrent.ExecutorService
import android.text.Html
import com.blankj.utilcode.util.ColorUtils
import java.util.TimerTask
import kotlin.math.abs
import android.text.TextUtils
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import android.content.ComponentName
import android.graphics.Matrix
import android.os.Handler
import android.os.IBinder
import android.view.GestureDetector
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint
import com.ixvivio.asiair.util.ImageOperation
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.widget.HistImageView
import com.ixvivio.asiair.view.widget.LinearHistDrawer
import com.ixvivio.asiair.view.widget.LogHistDrawer
import java.util.ArrayList
import java.util.HashMap
import com.google.gson.JsonObject
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfigBean
import com.ixvivio.asiair.view.adapter.ResolutionListAdapter
import kotlin.jvm.internal.Ref
import android.graphics.BitmapFactory
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.util.RawToBitMap
import com.ixvivio.asiair.util.ZwoFileUtils
import com.ixvivio.imgtool.ImageTool
import com.ixvivio.imgtool.entity.HistAndStatistics
import java.io.File
import java.util.UUID
import org.opencv.core.Mat
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.ixvivio.asiair.util.eventbus.MessageTag
import com.ixvivio.asiair.util.eventbus.MyMessage
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.nio.ByteOrder
import com.ixvivio.asiair.model.api.jsonbean.EafState
import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.entity.BatchStackEventBean
import com.ixvivio.asiair.model.api.event.AutoFocusEvent
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.AutoGotoStepEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.SaveImageEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import org.json.JSONException
import com.ixvivio.asiair.activity.BaseActivity
import com.ixvivio.asiair.logic.StackEntity.cancelStack
import com.ixvivio.asiair.logic.StackEntity.gotoImageSharpActivity
import com.ixvivio.asiair.logic.StackEntity.popStackProcess
import com.ixvivio.asiair.logic.StackEntity.stackProcess
import com.ixvivio.asiair.logic.StackEntity.stackProcessString
import com.ixvivio.asiair.logic.StackEntity.stackState
import com.ixvivio.asiair.logic.startStackSuccess
import com.ixvivio.asiair.maincache.MainVideoState
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcControlValue
import com.ixvivio.asiair.service.ASIService.Companion.inAnnotateProcess
import com.ixvivio.asiair.service.ASIService.Companion.inAutoGoToProcess
import com.ixvivio.asiair.service.ASIService.Companion.inCustomCenterProcess
import com.ixvivio.asiair.service.ASIService.Companion.inFindStarProcess
import com.ixvivio.asiair.service.ASIService.Companion.inImageManagerGoToProcess
import com.ixvivio.asiair.service.ASIService.Companion.inMeridFlipWaiting
import com.ixvivio.asiair.service.ASIService.Companion.pageModel
import com.ixvivio.asiair.service.ASIService.Companion.testExhibitionMode
import com.ixvivio.asiair.util.ErrStringUtils
import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.jsonbean.SolveAngle
import com.ixvivio.asiair.util.MediaUtil
import com.ixvivio.newstartmap.MyApp
import io.reactivex.Single
import android.location.Location
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.util.DebugUtils
import com.ixvivio.asiair.util.PlanetUtil
import net.sourceforge.novaforjava.api.LnHrzPosn
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.util.JsonUtils
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.entity.MyCamera
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.newstartmap.SmJumpActivity
import com.ixvivio.newstartmap.utils.ConsMap
import com.ixvivio.asiair.logic.FileLogicEntity
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.ixvivio.asiair.model.api.GuiderManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.entity.CircleMarked
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.AnnotateEvent
import com.ixvivio.asiair.util.VectorUtil
import com.ixvivio.asiair.model.api.event.FindStarEvent
import android.graphics.drawable.ColorDrawable
import com.blankj.utilcode.util.StringUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ixvivio.asiair.model.api.entity.ReqSetWheelSetting
import com.ixvivio.asiair.util.z.ZExpUtils
import com.github.mikephil.charting.utils.EntryXComparator
import java.util.Collections
import com.blankj.utilcode.util.ViewUtils
import com.ixvivio.asiair.model.api.event.FocuserMoveEvent
import kotlin.math.roundToInt
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.manager.ActivityManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment of the preview screen.
 */
class PreviewFragment : BaseFragment() {

    var TAG = "PreviewFragment"

    var pageMode = "preview"
        set(page) {
            // Only "stack" sets liveFirstImageFlag. Any other page clears it.
            if (page == "stack") {
                liveFirstImageFlag = true
            } else {
                liveFirstImageFlag = false
            }
            field = page
            ASIService.pageModel.postValue(page)
        }

    /**
     * Lifecycle provider bound to this fragment's own lifecycle, for Rx streams that should end
     * with a matching lifecycle event.
     */
    var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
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
    private var yScaleBtnValueArray = arrayOf(2.0f, 4.0f, 8.0f)
    private var xScaleBtnValueArray = arrayOf(50, 100, 200)
    /**
     * The Lazy is kept as its own field so isInitialized() can be checked without creating the
     * view model. activityViewModels() scopes it to the host activity, so other fragments of that
     * activity share the same instance.
     */
    private val modelDelegate: Lazy<AirMainViewModel> = activityViewModels()
    val model: AirMainViewModel by modelDelegate
    private var liveFirstImageFlag = true
    var planJsonForMosaic = ""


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

    var customCenterPoint = PointF()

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
    var controlViewList: MutableList<Any> = mutableListOf()

    /**
     * All four start at -1F, which is below zero.
     */
    var videoTempGain = -1F
    var videoTempExp = -1F
    var videoTempRed = -1F
    var videoTempBlue = -1F

    /**
     * Fixed 160000-byte buffer, allocated once with the fragment. Content longer than 160000 bytes
     * does not fit without allocating a new array.
     */
    private var roiBytes = ByteArray(160000)
    private var stateBarVisible = true
    var acTempStepMsg = ""
    var flipTurns: Int = 1
    var auto_last_solve_success = true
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
    internal val AF_FIRST_STEP = 1
    private val AF_SECOND_STEP = 2
    private val AF_THIRD_STEP = 3
    internal var afProgressStep = AF_FIRST_STEP
    /**
     * Upper bound of 3 on the count named by this constant.
     */
    private val AF_AUTO_RUN_EXIT_COUNT_MAX = 3
    private var currentAfState = -1

    var mp4WriterWrapper = Mp4WriterWrapper()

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
    internal val mainExpState by mainExpStateDelegate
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
    val focusRoiBtn by focusRoiBtnDelegate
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
    internal val llMcpSpeed by llMcpSpeedDelegate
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
    internal val scopeMoveRateTv by scopeMoveRateTvDelegate
    private val scopeMoveSouthDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.scope_move_south) }
    private val scopeMoveSouth by scopeMoveSouthDelegate
    private val scopeMoveWestDelegate = lazy { fragmentView?.findViewById<ImageButton>(R.id.scope_move_west) }
    private val scopeMoveWest by scopeMoveWestDelegate
    private val singleStackBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.single_stack_btn) }
    private val singleStackBtn by singleStackBtnDelegate
    private val skyMapLayoutDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.sky_map_layout) }
    private val skyMapLayout by skyMapLayoutDelegate
    private val speedRangeDelegate = lazy { fragmentView?.findViewById<VerticalRangeSeekBar>(R.id.speed_range) }
    internal val speedRange by speedRangeDelegate
    private val starHfdMarkedBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.star_hfd_marked_btn) }
    private val starHfdMarkedBtn by starHfdMarkedBtnDelegate
    private val starMarkedBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.star_marked_btn) }
    internal val starMarkedBtn by starMarkedBtnDelegate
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
    internal val tvMcpMoveSpeed by tvMcpMoveSpeedDelegate
    private val tvProcessShowDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_process_show) }
    private val tvProcessShow by tvProcessShowDelegate
    private val tvTargetNameDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_target_name) }
    private val tvTargetName by tvTargetNameDelegate
    private val tvToastTextDelegate = lazy { fragmentView?.findViewById<TextView>(R.id.tv_toast_text) }
    internal val tvToastText by tvToastTextDelegate
    private val videoPlayerDelegate = lazy { fragmentView?.findViewById<ZwoVideoPlayer2>(R.id.video_player) }
    internal val videoPlayer by videoPlayerDelegate
    private val videoRoiBtnDelegate = lazy { fragmentView?.findViewById<AirCheckedView>(R.id.video_roi_btn) }
    private val videoRoiBtn by videoRoiBtnDelegate
    private val videoRoiLayoutDelegate = lazy { fragmentView?.findViewById<LinearLayout>(R.id.video_roi_layout) }
    private val videoRoiLayout by videoRoiLayoutDelegate
    private val videoTiaojieLayoutDelegate = lazy { fragmentView?.findViewById<RelativeLayout>(R.id.video_tiaojie_layout) }
    private val videoTiaojieLayout by videoTiaojieLayoutDelegate
    private val viewTrackingStateDelegate = lazy { fragmentView?.findViewById<Button>(R.id.view_tracking_state) }
    private val viewTrackingState by viewTrackingStateDelegate
    var mBinder: ASIService.AirBinder? = null
    private var serverConnection: ServiceConnection? = null
    private var airViewModel: AirViewModel? = null
    private var whichPage: AirLiveData<Int>? = null

    @Volatile
    private var customGotoCount = 0

    var lastImage: AirImage? = null
    var lastAirImage: AirImage? = null
    private var lastFrameTimestamp: Long = 0
    private var endFrameHistTimestamp: Long = 0
    private var lastFocusImageFlag: Boolean = false // 最后一张图是否是对焦图

    var previewInPreviewFragment: Fragment? = null
    private var liveInPreviewFragment: Fragment? = null
    private var focusInPreviewFragment: Fragment? = null
    private var videoInPreviewFragment: Fragment? = null
    private var planInPreviewFragment: Fragment? = null
    private var autoRunInPreviewFragment: Fragment? = null
    private var paInPreviewFragment: Fragment? = null
    private var currentFragment: Fragment? = null

    var timerLoopingFrames: Timer? = null

    private var isSettingOpened = false  //是否正在设置列表

    private var enableHideAll = true   //用于启用/暂缓隐藏全部窗口状态

    private var topLayout: View? = null
    private var rightLayout: View? = null
    private var cameraImageView: AirSubsamplingScaleImageView? = null
    private var histImageView: ImageView? = null
    private var focusView: FocusView? = null

    var preSelectedView: AdjustControlView? = null
    var selectedView: AdjustControlView? = null
    var currentExp = 0.0
    var fov0 = 0.0
    var fov1 = 0.0

    var exportDialog: CustomDialog? = null
    var exportProcessTextView: TextView? = null
    var exportProcessProgressBar: ProgressBar? = null
    var stackDialog: DsoStackPopupView? = null //叠加参数对话框

    private var mIsRecording = false
    private var mIsRunning = false

    @Volatile
    private var customLastPlateSolveResult = false  //true 则表示成功 false则是失败

    @Volatile
    private var startFrameHistFlag: Boolean = false

    /***********************roiSelect******************************/
    private var roiStatus: AirLiveData<Boolean>? = null
    private var afImageDisplay: AutoFocusImageDisplay? = null
    private var downloading_image = false

    var gainView: AdjustControlView? = null
    var expView: AdjustControlView? = null

    /***************解析自动居中*******************/
    private var customCenterDialog: CustomDialog? = null
    private var annotatingDialog: CustomDialog? = null
    var gotoingDialog: CustomDialog? = null
    var tipDialog: CustomDialog? = null
    var tipNoTitleDialog: CustomDialog? = null
    private var stopAutoFocusDialog: CustomDialog? = null
    private var autoFocusWindow: PopupWindow? = null
    private var afTriggerReasonText: TextView? = null
    private var annotationStateText: TextView? = null
    private var btnAfStart: MyCheckBox? = null
    private var btnAfClose: ImageButton? = null
    private var btnAfCloseTimerText: TextView? = null
    private var afExpCheckBox: CheckBox? = null
    private var afBinCheckBox: CheckBox? = null
    var afStateText: TextView? = null
    var afStateInfoText: TextView? = null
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
    var iv_step_loading_1: AVLoadingIndicatorView? = null
    var iv_step_finish_1: ImageView? = null
    var iv_step_loading_2: AVLoadingIndicatorView? = null
    var iv_step_finish_2: ImageView? = null
    var autoTargetRaDec1: TextView? = null
    var auto_caaInAcLayout: LinearLayout? = null
    var auto_tvTitle: TextView? = null
    var auto_tvTargetAngle: TextView? = null
    var auto_tvCurrentAngle: TextView? = null
    var auto_tvStepMsg: TextView? = null
    var auto_tvCaaMsg: TextView? = null
    var auto_tvStepLog: TextView? = null
    var auto_tvStepLogTime: TextView? = null
    var auto_llRetry: LinearLayout? = null
    var auto_btnCancel: TextView? = null
    var auto_llFinish: LinearLayout? = null
    var auto_tvFinish: TextView? = null
    var auto_ivStepLoading3: AVLoadingIndicatorView? = null
    var auto_ivStepFinish3: ImageView? = null
    var auto_expTimer: Timer? = null
    var auto_finishTimer: Timer? = null
    var auto_solveTimer: Timer? = null
    var tempGoToCompleteWithoutDialogDismiss = false
    private var solvingCanceled = false
    var stepMsgInLock = false

    private var targetTitleTvInGotoDialog: TextView? = null

    private var raValTextView: TextView? = null
    private var decValTextView: TextView? = null
    private var totValTextView: TextView? = null
    private var isDslr: Boolean = false

    private var solVingDialog: CustomDialog? = null
    private var dispCustomCenterTimer: Disposable? = null
    var solVingTimer: Timer? = null

    private var guiderGraphLayout: View? = null

    private var guiderCb: ServerCallBack? = null

    /**
     * 找星dialog
     */
    private var findStarDialog: CustomDialog? = null
    private var findStarStateText: TextView? = null

    private var countFindStar = 0
    var detectedStars = 0

    private var countAnnotate = 0

    var count = 0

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

    /*****************************************红蓝增益滑动条********************************************/
    var wbrView: AdjustControlView? = null
    var wbbView: AdjustControlView? = null

    @Volatile
    private var afAutoRunExitCount = 0
    private var acPriorityDisposable: Disposable? = null

    private var rgb48Bitmap: Bitmap? = null
    private var rgb24Bitmap: Bitmap? = null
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

    private var mainCb: ServerCallBack? = null
    private var needHideAll: AirLiveData<Boolean>? = null

    private var westDisposable: Disposable? = null
    private var eastDisposable: Disposable? = null
    private var northDisposable: Disposable? = null
    private var southDisposable: Disposable? = null

    private var videoParamDisposable:Disposable?=null

    var recording: Boolean
        get() = mIsRecording
        set(isRunning) {
            mIsRecording = isRunning
        }

    var running: Boolean
        get() = mIsRunning
        set(isRunning) {
            mIsRunning = isRunning
            // Only the running state is posted to the service. The recording setter just stores
            // its flag.
            ASIService.mainCameraIsRunning.postValue(isRunning)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.e(TAG + "生命周期", "onCreate$this")
        // EventBus throws when the same subscriber is registered twice, so registration is guarded
        // in case onCreate runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val am = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as SysActivityManager
        Log.d("DHY","memoryClass:"+ am.memoryClass + "   largeMemoryClass:"+am.largeMemoryClass)
        // Scoped to the activity, so these LiveData values are shared with other fragments of the
        // same activity.
        airViewModel = ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        var settingLayoutStatus = airViewModel?.settingLayoutStatus
        needHideAll = airViewModel?.needHideAll
        // enableHideAll is set per page by the whichPage observer, so hide-all only affects the
        // state bar on pages 0, 2, 4, 5 and 6.
        needHideAll?.observe(this) {
            it ?: return@observe
            if (enableHideAll) {
                showOrHideStateBar(!it)
            }
        }
        roiStatus = airViewModel?.roiMode
        whichPage = airViewModel?.whichPage
        roiStatus?.observe(this) {
            it ?: return@observe
            computeScopeMoveLayoutVisibility()
        }
        // An open settings layout hides the state bar, and closing it shows the bar again; this
        // ignores enableHideAll.
        settingLayoutStatus?.observe(this) {
            it ?: return@observe
            isSettingOpened = it
            showOrHideStateBar(!it)
        }

        // The last opened device in the list decides isDslr. With a null list or no opened device
        // it falls back to false.
        ASIService.mainCameraAirLiveData.observe(this) {
            var isDslrLiveData = false
            it?.forEachIndexed { index, device ->
                if (device.isOpened) {
                    isDslrLiveData = device.isDslr
                }
            }
            isDslr = isDslrLiveData
        }
        // Page indices 0 to 6 each configure the toolbar; any other value only runs the common
        // reset below. The page is also copied into Constants for readers outside this fragment.
        whichPage?.observe(this) {
            it ?: return@observe
            Constants.currentPageInPreviewFragment = it
            when (it) {
                0 -> {//AR曝光
                    updateAirPageMode("preview")
                    enableHideAll = true
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.GONE
                    identifyBtn?.visibility = View.VISIBLE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.VISIBLE
                    starHfdMarkedBtn?.visibility = View.VISIBLE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE //guide
                    singleStackBtn?.visibility = View.GONE //单帧堆叠
                    processBtn?.visibility = View.GONE //图像处理

                    cameraImageView?.visibility = View.VISIBLE
                    enableImageScale(true)
                    // Pending image-update tasks still in the executor queue are discarded; a task
                    // already running is not affected.
                    updateImgThread.queue.clear()
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                }
                1 -> {//调焦
                    updateAirPageMode("focus")
                    enableHideAll = false
                    skyMapLayout?.visibility = View.GONE
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.VISIBLE
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.GONE
                    starHfdMarkedBtn?.visibility = View.GONE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE
                    singleStackBtn?.visibility = View.GONE
                    processBtn?.visibility = View.GONE //图像处理
                    enableImageScale(false)
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                    //调焦选择了ROI时（一直预览模式），停止图像更新
                    if (mIsRunning && roiStatus?.lastPostValue == true) {
                        cameraImageView?.visibility = View.INVISIBLE
                        updateImgThread.queue.clear()
                    }
                }
                2 -> {//AR小菜单
                    updateAirPageMode("autosave")
                    enableHideAll = true
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.GONE
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.VISIBLE
                    starHfdMarkedBtn?.visibility = View.VISIBLE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE
                    singleStackBtn?.visibility = View.GONE
                    processBtn?.visibility = View.GONE //图像处理
                    enableImageScale(true)
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                }
                // The PA page leaves button visibility and hist changeability as the previous page
                // set them; it only hides whole layouts.
                3 -> {//PA页面
                    updateAirPageMode("pa")
                    enableHideAll = false
                    enableImageScale(false)
                    skyMapLayout?.visibility = View.GONE
                    histLayout?.visibility = View.GONE //直方图
                    processLayout?.visibility = View.GONE //图像处理
                    guiderGraphLayout?.visibility = View.GONE
                    leftCtrlLayout?.visibility = View.GONE
                }
                4 -> {//相机堆叠
                    updateAirPageMode("stack")
                    enableHideAll = true
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.GONE
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.VISIBLE
                    starHfdMarkedBtn?.visibility = View.VISIBLE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE
                    singleStackBtn?.visibility = View.GONE
                    processBtn?.visibility = View.GONE //图像处理
                    enableImageScale(true)
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                }
                5 -> {
                    //rtmp
                    updateAirPageMode("rtmp")
                    enableHideAll = true
                    skyMapLayout?.visibility = View.GONE

                    videoRoiBtn?.visibility = View.VISIBLE
                    focusRoiBtn?.visibility = View.GONE
                    //rtmp 模式是预览模式，默认加载图像不开启roi
                    videoRoiBtn?.setChecked(false)
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.GONE
                    starHfdMarkedBtn?.visibility = View.GONE
                    cameraVideo?.visibility = View.VISIBLE //显示rtmp
                    histLayout?.setHistChangeAble(false)
                    setGoToBtnEnable(true)
                    //导星图
                    if (guideCompound is AirCheckedView) {
                        if ((guideCompound as AirCheckedView).isChecked) {
                            (guideCompound as AirCheckedView).performClick()
                        }
                    }
                    guideCompound?.visibility = View.GONE

                }
                6 -> {//AR蓝图
                    updateAirPageMode("plan")
                    enableHideAll = true
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.GONE
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.VISIBLE
                    starHfdMarkedBtn?.visibility = View.VISIBLE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE
                    singleStackBtn?.visibility = View.GONE
                    processBtn?.visibility = View.GONE //图像处理
                    enableImageScale(true)
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                }
            }
            // Every page switch ends here. Auto histogram is forced back on, and star marks and
            // the cross are switched off. performClick is used so their own click handlers run
            // rather than only the checkbox state changing. Identify is disabled even on page 0,
            // which just made it visible.
            computeFocuserControlLayoutVisibility() //显示或隐藏调焦控制
            if (histLayout != null) {
                if (histLayout?.getAutoChecked() is CheckBox) {
                    if (!((histLayout?.getAutoChecked()) as CheckBox).isChecked) {
                        ((histLayout?.getAutoChecked())!! as CheckBox).isChecked = true
                    }
                }
            }
            if (starMarkedBtn?.isChecked == true) {
                starMarkedBtn?.performClick()
            }
            if (starHfdMarkedBtn?.isChecked == true) {
                starHfdMarkedBtn?.performClick()
            }
            identifyBtn?.isEnabled = false
            if (crossBtn?.isChecked == true) {
                crossBtn?.performClick()
            }
        }
        // Restore runs after all observers are attached, so state restored into the view model
        // reaches them.
        if (savedInstanceState != null) {
            restoreFragment()
        }
        // Page changes and focuser connection both feed the same visibility check, so the focuser
        // controls follow whichever changes last.
        ASIService.focuserConnectState.observe(this) {
            it ?: return@observe
            computeFocuserControlLayoutVisibility()
        }
    }

    /**
     * False when the view has not been set.
     */
    fun imageIsReady() = cameraImageView?.isReady == true

    fun clearImage() {
        // The view is recycled before it is invalidated. postInvalidate can be called from any
        // thread.
        cameraImageView?.recycle()
        cameraImageView?.postInvalidate()
        lastImage = null
    }

    /**
     * 更新airPage模式
     * @param page String? rtmp
     */
    private fun updateAirPageMode(page: String) {
        // In "rtmp" mode any still image is dropped from the view.
        if (page == "rtmp") {
            clearImage()
        }

        btnFcpAf?.setImageResource(if (page == "rtmp") R.drawable.ic_fcp_af_disable else R.drawable.ic_fcp_af)

        this.pageMode = page
        ASIService.pageModel.postValue(pageMode)
        mBinder?.sendMainCmd(object : RequestSimpleCallBack(){
            override fun onSuccess(json: String?) {
                val result = JSONObject(json).optJSONObject("result")
                result?.let {
                    // optInt gives 0 when a field is absent, so a reply without exposure or bin
                    // stores zeros.
                    val exposure = it.optInt("exposure")
                    val bin = it.optInt("bin")
                    Constants.currentCamera.currentExpInUs = exposure
                    Constants.currentCamera.currentBin = bin
                    ASIService.mainCamera.postValue(Constants.currentCamera)
                    // The exposure comes in microseconds and is shown in seconds, e.g. 2000000
                    // becomes 2.0.
                    currentExp = exposure.toDouble() / 1000 / 1000
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }

        }, "get_camera_exp_and_bin")
        mBinder?.getMainGain()
        // Red and blue are fetched only in "rtmp" mode.
        if (pageMode == "rtmp") {
            mBinder?.getMainRed()
            mBinder?.getMainBlue()
        }
    }

    private fun defineMoveObservable(runTimeSec: Int, direct: String): Disposable {
        // The interval period is one second shorter than each move's duration, so the next move (3
        // s with a 2 s period) is sent before the previous one runs out and the mount keeps moving
        // while the button is held. The first tick also waits a full period.
        return Observable.interval(runTimeSec - 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                keepMountMoving(direct, runTimeSec)
            }, Consumer<Throwable> {
                it.printStackTrace()
            })
    }

    private fun setScopeMoveBtn(btn: View?, direct: String) {
        btn?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtil.f("View", "setScopeMoveBtn ===> $direct 被触发，event=$event")
                    // Sent at once because the repeating observable's first tick only comes after
                    // its initial delay.
                    keepMountMoving(direct, 3)
                    when (btn.id) {
                        R.id.scope_move_west -> {
                            scopeMoveWest?.setImageResource(R.drawable.ic_mcp_left_selected)
                            // Each direction keeps its own subscription so that releasing one
                            // button cancels only that direction's repeats.
                            westDisposable = defineMoveObservable(3, direct)
                        }
                        R.id.scope_move_north -> {
                            scopeMoveNorth?.setImageResource(R.drawable.ic_mcp_up_selected)
                            northDisposable = defineMoveObservable(3, direct)
                        }
                        R.id.scope_move_south -> {
                            scopeMoveSouth?.setImageResource(R.drawable.ic_mcp_down_selected)
                            southDisposable = defineMoveObservable(3, direct)
                        }
                        R.id.scope_move_east -> {
                            scopeMoveEast?.setImageResource(R.drawable.ic_mcp_right_selected)
                            eastDisposable = defineMoveObservable(3, direct)
                        }
                    }
                    // Vibrates only on press; release gives no haptic feedback.
                    VibrateUtils.vibrate(100)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    LogUtil.f("View", "setScopeMoveBtn ===> $direct 被触发，event=$event")
                    when (btn.id) {
                        R.id.scope_move_west -> {
                            // The repeats are disposed before the stop is sent, so no queued tick
                            // can restart the move after the stop.
                            scopeMoveWest?.setImageResource(R.drawable.ic_mcp_left)
                            westDisposable?.dispose()
                        }
                        R.id.scope_move_north -> {
                            scopeMoveNorth?.setImageResource(R.drawable.ic_mcp_up)
                            northDisposable?.dispose()
                        }
                        R.id.scope_move_south -> {
                            scopeMoveSouth?.setImageResource(R.drawable.ic_mcp_down)
                            southDisposable?.dispose()
                        }
                        R.id.scope_move_east -> {
                            scopeMoveEast?.setImageResource(R.drawable.ic_mcp_right)
                            eastDisposable?.dispose()
                        }
                    }
                    // The stop command uses direction "none" and is sent on both release and
                    // cancel.
                    stopMountMoving()
                }
            }
            // Consuming the touch is what keeps ACTION_UP and ACTION_CANCEL coming to this
            // listener after ACTION_DOWN.
            true
        }
    }

    private fun keepMountMoving(direct: String, sec: Int) {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {

            }

            override fun onFail(errCode: Int, errMsg: String?) {
                // The error message is read as JSON carrying a numeric "code". Codes not listed
                // below show no toast.
                val code = JSONObject(errMsg).optInt("code")
                // Toasts go through the UI thread because they touch views and resources.
                ThreadUtils.runOnUiThread {
                    when (code) {
                        254 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_opt))
                        500 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_get_coord))
                        501 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_goto))
                        502 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_sync))
                        503 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_set_pierside_failed))
                        315, 318 -> ToastUtil.showToast(
                            getString(R.string.pa_dialog_mount_ooc_title)
                        )
                    }
                }
            }

        }, "scope_move", direct, sec)
    }

    private fun stopMountMoving() {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {

            }

            override fun onFail(errCode: Int, errMsg: String?) {
                val code = JSONObject(errMsg).optInt("code")
                ThreadUtils.runOnUiThread {
                    when (code) {
                        254 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_opt))
                        500 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_get_coord))
                        501 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_goto))
                        502 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_sync))
                        503 -> ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_set_pierside_failed))
                        315, 318 -> ToastUtil.showToast(
                            getString(R.string.pa_dialog_mount_ooc_title)
                        )
                    }
                }
            }

        }, "scope_move", "none")
    }
    private fun initScopeView() {
        setScopeMoveBtn(scopeMoveNorth, "north")
        setScopeMoveBtn(scopeMoveSouth, "south")
        setScopeMoveBtn(scopeMoveEast, "east")
        setScopeMoveBtn(scopeMoveWest, "west")

        telescopeTargetRaVal?.setOnClickListener { chooseRa() }

        telescopeTargetDecVal?.setOnClickListener { chooseDec() }

        btnGotoTarget?.setOnClickListener {
            when {
                // In focus mode while a run is active, GoTo asks first instead of starting at
                // once.
                pageMode == "focus" && mIsRunning -> {
                    askGoToInFocusDialog()
                }
                else -> {
                    LogUtil.f("GotoTarget", "===> MCP 发起 GoTo")
                    gotoTarget()
                }
            }
        }

        //这里接受的是正在执行Goto过程时候的事件
        ASIService.inAutoGoToProcess.observe(viewLifecycleOwner, Observer {
            // Null values are ignored, so neither the dialog nor the flag changes.
            it ?: return@Observer
            if (it) {
                ASIService.refreshRaDecRate.postValue(1)
                showGotoingWithAutoCenterDialog(false)
            } else {
                // One-shot skip: when this flag is set, the next GoTo end leaves the dialog open
                // and clears the flag, so every later end dismisses it again.
                if (tempGoToCompleteWithoutDialogDismiss) {
                    tempGoToCompleteWithoutDialogDismiss = false
                    return@Observer
                }
                if (gotoingDialog != null) {
                    gotoingDialog?.dismiss()
                }
            }
        })

        //inCustomCenterProcess
        ASIService.inCustomCenterProcess.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it.not()) {
                if (null != customCenterDialog && customCenterDialog!!.isShowing) {
                    customCenterDialog?.dismiss()
                }
            }
        })

        //标注
        ASIService.inAnnotateProcess.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // Only value 0 closes the dialog; any other value leaves it open.
            if (it == 0) {
                if (null != annotatingDialog && annotatingDialog!!.isShowing) {
                    annotatingDialog?.dismiss()
                }
            }
        })

        //找星
        ASIService.inFindStarProcess.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it == 0) {
                if (null != findStarDialog && findStarDialog!!.isShowing) {
                    findStarDialog?.dismiss()
                }
            }
        })

        //联动
        ASIService.currentMountRaDecPosn.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val ra = it.ra
            val dec = it.dec

            // The target fields follow the mount position only while the RA field has no tag. Once
            // a tag is set, mount updates stop overwriting what is shown.
            if (telescopeTargetRaVal?.tag == null) {
                setChooseObjectRa(ra)
                setChooseObjectDec(dec)
            }
        })
        //收起操控菜单
        scopeMoveLayoutHandle?.setOnClickListener {
            closeScopeMovePanel()
            //速度选择条展开时一并收起
            if (null != speedRange && speedRange!!.visibility == View.VISIBLE) {
                (ASIService.mountSpeedList.lastPostValue as List<String>?)?.let {
                    if (it.size <= 1) {
                        return@setOnClickListener
                    } else {
                        llMcpSpeed?.performClick()
                    }
                }
            }
        }
        //打开操控菜单
        scopeMoveLayoutHandle2?.setOnClickListener {
            //展开
            openScopeMovePanel()
        }
        llMcpSpeed?.setOnClickListener {
            (ASIService.mountSpeedList.lastPostValue as List<String>?)?.let {
                if (it.size <= 1) {
                    ToastUtil.showToast(R.string.scope_speed_only_one)
                    return@setOnClickListener
                }
            } ?: return@setOnClickListener
            if (null != speedRange && speedRange!!.visibility == View.VISIBLE) {
                tvMcpMoveSpeed?.visibility = View.GONE
                speedRange?.visibility = View.GONE
                scopeMoveRateTv?.setTextColor(resources.getColor(R.color.color_15_light_text_tip))
                (speedRange?.dispose as? Disposable)?.dispose()
                speedRange?.dispose = null
            } else {
                tvMcpMoveSpeed?.visibility = View.VISIBLE
                speedRange?.visibility = View.VISIBLE
                scopeMoveRateTv?.setTextColor(resources.getColor(R.color.color_15_light_ele_checked))
                // Auto-hide the speed bar after 5 seconds. Binding to ON_DESTROY stops the timer
                // from touching the views after the fragment is destroyed.
                speedRange?.dispose = Observable.just(1)
                    .delay(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe {
                        tvMcpMoveSpeed?.visibility = View.GONE
                        speedRange?.visibility = View.GONE
                        scopeMoveRateTv?.setTextColor(resources.getColor(R.color.color_15_light_text_tip))
                        speedRange?.dispose = null
                    }
            }
        }
        //追踪
        llMcpTracking?.setOnClickListener {
            val mountAbilities = ASIService.mountAbilities.lastPostValue
            // Unknown abilities (null) still allow toggling; only a mount that reports no tracking
            // support is blocked.
            if (mountAbilities != null && !mountAbilities.isSupportTrack) {
                return@setOnClickListener
            }
            // A null or false tracking state turns tracking on; only true turns it off.
            val enable = ASIService.isMountTracking.lastPostValue != true
            Constants.needTipForNewTrackState = enable
            mBinder?.setScopeTrackState(enable)

            VibrateUtils.vibrate(100L)
        }
        //追踪
        ASIService.isMountTracking.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val mountAbilities = ASIService.mountAbilities.lastPostValue
            // The dot is gray whenever abilities are unknown or tracking is unsupported, whatever
            // the tracking value is.
            if (mountAbilities != null && mountAbilities.isSupportTrack) {
                viewTrackingState?.background = if (it == true) {
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_oval_green, null)
                } else {
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_oval_red, null)
                }
            } else {
                viewTrackingState?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_oval_gray, null)
            }
        })
    }

    /**
     * GoTo按钮可用
     */
    fun setGoToBtnEnable(isEnable: Boolean) {
        // Applies only in "preview" and "rtmp" modes. It posts to the UI thread, so it may be
        // called from any thread.
        if (pageMode == "preview" || pageMode == "rtmp") {
            ThreadUtils.runOnUiThread {
                btnGotoTarget?.isEnabled = isEnable
            }
        }
    }

    /**
     * 收起赤道仪操控菜单
     */
    private fun closeScopeMovePanel() {
        val set = AnimationSet(false)
        // Slide right by the body's measured width. Before layout the width is 0, so nothing
        // moves. fillAfter keeps the end offset after the animation.
        val animation =
            TranslateAnimation(0f, scopeMoveLayoutBody?.measuredWidth?.toFloat() ?: 0f, 0f, 0f)
        animation.duration = 150
        animation.fillAfter = true
        set.addAnimation(animation)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                scopeMoveLayoutHandle?.visibility = View.INVISIBLE
                scopeMoveLayoutHandle2?.visibility = View.VISIBLE
                scopeMoveLayoutBody?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        scopeMoveLayoutInner?.startAnimation(set)
    }

    /**
     * 展开赤道仪操控菜单
     */
    private fun openScopeMovePanel() {
        val set = AnimationSet(false)
        val animation =
            TranslateAnimation(scopeMoveLayoutBody?.measuredWidth?.toFloat() ?: 0f, 0f, 0f, 0f)
        animation.duration = 150
        animation.fillAfter = true
        set.addAnimation(animation)
        set.setAnimationListener(object : Animation.AnimationListener {
            // Show the body before it slides in, so it is visible during the animation and not
            // only at its end.
            override fun onAnimationStart(animation: Animation) {
                scopeMoveLayoutHandle?.visibility = View.VISIBLE
                scopeMoveLayoutHandle2?.visibility = View.INVISIBLE
                scopeMoveLayoutBody?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                scopeMoveLayoutHandle?.visibility = View.VISIBLE
                scopeMoveLayoutHandle2?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        scopeMoveLayoutInner?.startAnimation(set)
    }

    private fun registerTopIconStateListener() {
        airViewModel?.apply {
            wheelIconSubscript?.observe(
                this@PreviewFragment,
                Observer {
                    topEfwSubscriptTv?.text = it
                }
            )
        }

        ASIService.mountSpeedIndex.observe(
            this@PreviewFragment,
            Observer { idx ->
                idx ?: return@Observer

                val speeds = ASIService.mountSpeedList.lastPostValue ?: return@Observer
                // The index and the speed list arrive on separate LiveData, so an index can refer
                // to an older, longer list; it is dropped rather than read out of bounds.
                if(idx >= speeds.size) {
                    return@Observer
                }

                // A disabled bar keeps its placeholder 0..1 range, so the index is applied only
                // when the bar is live. A programmatic setProgress reaches onRangeChanged with
                // isFromUser false and is ignored there.
                if(speedRange?.isEnabled == true) {
                    speedRange?.setProgress(idx.toFloat())
                }

                speeds[idx].let {
                    scopeMoveRateTv?.text = it
                    tvMcpMoveSpeed?.text = it
                }
            }
        )

        ASIService.mountSpeedList.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                // With fewer than two speeds there is nothing to choose, so the bar is disabled,
                // given a non-empty 0..1 span and has its listener removed.
                if(it.size > 1) {
                    speedRange?.setEnabled(true);
                    // Progress maps one-to-one onto list indices: with 4 speeds the range is 0..3,
                    // and the "0" format shows whole indices.
                    speedRange?.setRange(0f, (it.size - 1).toFloat())
                    speedRange?.setIndicatorTextDecimalFormat("0")

                    speedRange?.setTouchListener {
                        when (it) {
                            MotionEvent.ACTION_DOWN -> {
                                // The pending send is kept in a loosely typed field, so it is
                                // checked for Disposable before disposing.
                                speedRange?.dispose?.apply {
                                    if (this is Disposable) {
                                        dispose()
                                    }
                                }
                                speedRange?.dispose = null
                            }
                            // Releasing or cancelling the touch schedules the speed change 5
                            // seconds later, sending whatever scopeMoveRateTv shows at that
                            // moment. A new ACTION_DOWN cancels it first, so quick repeated drags
                            // send only the final choice. bindUntilEvent drops the pending send if
                            // the fragment is destroyed.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // 松手 5 秒后再设置倍速
                                speedRange?.dispose = Observable.just(1)
                                    .delay(5, TimeUnit.SECONDS)
                                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                    .subscribe {
                                        mBinder?.setMountSpeed(scopeMoveRateTv?.text.toString(), null)
                                    }
                            }
                        }
                    }

                    speedRange?.setOnRangeChangedListener(object : OnRangeChangedListener {
                        override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                            if (!isFromUser) {
                                return
                            }
                            val speeds = ASIService.mountSpeedList.lastPostValue ?: return
                            // The float position is truncated to an index, e.g. 2.7 selects
                            // speeds[2]. Only the labels change here; the mount is updated by the
                            // delayed send on release.
                            val idx = leftValue.toInt()
                            if (idx in speeds.indices) {
                                scopeMoveRateTv?.text = speeds[idx]
                                tvMcpMoveSpeed?.text = speeds[idx]
                            }
                        }

                        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                        }

                        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                        }
                    })

                } else {
                    speedRange?.setEnabled(false)
                    speedRange?.setRange(0f, 1f)
                    speedRange?.setProgress(0f)
                    speedRange?.setOnRangeChangedListener(null)
                }
            }
        )

        ASIService.mountAbilities.observe(
            this@PreviewFragment,
            Observer {
                // No abilities means no mount to move, so the panel is hidden.
                it ?: run {
                    scopeMoveLayout?.visibility = View.INVISIBLE
                    return@Observer
                }

                computeScopeMoveLayoutVisibility()

                // justOpenScope is a one-shot flag. It is cleared before opening so later ability
                // updates do not reopen the panel.
                if((mActivity as AirActivity?)?.justOpenScope == true && scopeMoveLayoutBody?.visibility == View.INVISIBLE) {
                    (mActivity as AirActivity?)?.justOpenScope = false;
                    openScopeMovePanel()
                }

                // 立马请求一次速率
                if(it.isSupportMove()) {
                    // Requests the current slew rate as soon as movement is supported. Both
                    // callbacks ignore the result.
                    mBinder?.sendGuiderCmd(
                        object: RequestSimpleCallBack() {
                            override fun onSuccess(json: String?) {
                            }

                            override fun onFail(errCode: Int, errMsg: String?) {
                            }
                        },
                        "scope_get_slew_rate"
                    )
                }
            }
        )

        airViewModel?.apply {
            // 转轮
            wheelIconState?.observe(
                this@PreviewFragment,
                Observer {
                    // Only an explicit true enables the icon; null shows the disabled one.
                    topEfwIv?.setBackgroundResource(if(it == true) {
                        R.drawable.ic_nav_efw_empty_default
                    } else {
                        R.drawable.ic_nav_efw_disabled
                    })
                }
            )
            // 导星
            guideIconState?.observe(
                this@PreviewFragment,
                Observer {
                    topGuideCameraIv?.setBackgroundResource(if(it == true) {
                        R.drawable.ic_nav_camera_guide_default
                    } else {
                        R.drawable.ic_nav_camera_guide_disabled
                    })
                }
            )
            mainIconState?.observe(
                this@PreviewFragment,
                Observer {
                    // These buttons need both an image on screen and a true main icon state; null
                    // counts as false.
                    identifyBtn?.isEnabled = hasImgInUI() && it == true
                    starMarkedBtn?.isEnabled = hasImgInUI() && it == true
                    starHfdMarkedBtn?.isEnabled = hasImgInUI() && it == true
                }
            )
        }

        ASIService.isMainCameraOpened.observe(
            this@PreviewFragment,
            Observer { ready ->
                ready ?: return@Observer

                if(!ready) {
                    // 主相机
                    topMainCameraIv?.setBackgroundResource(R.drawable.ic_nav_camera_main_disabled)
                }
            }
        )

        ASIService.openedMountName.observe(
            this@PreviewFragment,
            Observer {
                if (null == it) {
                    topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_disabled)
                } else {
                    if((activity as AirActivity).isAsiMount(it)) {
                        topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_am5_default)
                    } else {
                        topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_default)
                    }
                }
            }
        )

        airViewModel?.apply {
            // 自动调焦
            focuserIconState?.observe(
                this@PreviewFragment,
                Observer {
                    topEafIv?.setBackgroundResource(if(it == true) {
                        R.drawable.ic_nav_eaf_default
                    } else {
                        R.drawable.ic_nav_eaf_disabled
                    })
                }
            )
            // CAA
            caaIconState?.observe(
                this@PreviewFragment,
                Observer {
                    topCaaIv?.setBackgroundResource(if(it == true) {
                        R.drawable.ic_caa_enable
                    } else {
                        R.drawable.ic_caa_disable
                    })
                }
            )
        }

        ASIService.wifiRssi.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                var inSTA = MacAddressUtils.getCurrentAirIp("By wifiRssi.observe 校验 inSTA") != "10.0.0.1"
                var mRssiInt:Int = it;
                // Buckets the RSSI into 10 levels, 0..9. Shown as e.g. "STA-60" then the level
                // plus "L" on the next line.
                var mLevelInt:Int = WifiManager.calculateSignalLevel(mRssiInt, 10)
                tvRssi?.text = (if(inSTA) "STA" else "AP") +
                        mRssiInt + "\n" + mLevelInt + "L"
            }
        )

        ASIService.wifiLevel.observe(
            this@PreviewFragment,
            Observer {
                // A disconnected service always shows the warning icon, whatever the level.
                if(ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                    return@Observer
                }

                // In station server mode the icon is driven by currentStationSignalStrength
                // instead, so this observer leaves it alone.
                if(ASIService.stationState.lastPostValue?.server == true) {
                    return@Observer
                }

                // Levels outside 0..4 leave the icon unchanged.
                when (it ?: return@Observer) {
                    0 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_warning
                        )
                    }
                    1 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_strengy_1
                        )
                    }
                    2 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_strengy_2
                        )
                    }
                    3 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_strengy_3
                        )
                    }
                    4 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_default
                        )
                    }
                }
            }
        )

        ASIService.currentStationSignalStrength.observe(
            this@PreviewFragment,
            Observer {
                if(ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                    return@Observer
                }

                it ?: return@Observer

                // Used only in station server mode, the complement of the wifiLevel observer.
                // Example: -65 shows full, -75 strength 3, -85 strength 2.
                if(ASIService.stationState.lastPostValue?.server == true) {
                    when {
                        it >= -70 -> {
                            topAirIv?.setBackgroundResource(
                                R.drawable.ic_nav_air_default
                            )
                        }
                        it >= -80 -> {
                            topAirIv?.setBackgroundResource(
                                R.drawable.ic_nav_air_strengy_3
                            )
                        }
                        else -> {
                            topAirIv?.setBackgroundResource(
                                R.drawable.ic_nav_air_strengy_2
                            )
                        }
                    }
                }
            }
        )

        ASIService.cmdCountMain.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                // Each counter observer reads the other's last value, 0 if none yet, so the label
                // always shows both.
                val tmpNum = ASIService.cmdCountGuider.lastPostValue ?: 0
                tvCmdCount?.text = "M-Cmd: ${it}\nG-Cmd: ${tmpNum}"
            }
        )

        ASIService.cmdCountGuider.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                val tmpNum = ASIService.cmdCountMain.lastPostValue ?: 0
                tvCmdCount?.text = "M-Cmd: ${tmpNum}\nG-Cmd: ${it}"
            }
        )

        ASIService.mainCameraIsDslr.observe(
            this@PreviewFragment,
            Observer {
                it ?: run {
                    return@Observer
                }

                // RTMP needs a pi4 and a non-DSLR main camera. It is recomputed here and in the
                // is_pi4 observer, so whichever value arrives last sets the result.
                val supprotRTMP = ASIService.is_pi4.lastPostValue == true && !it;
                ASIService.supportRTMPMode.postValue(supprotRTMP)
                // The camera type picks the icon only when the main camera is open; otherwise the
                // disabled icon wins.
                if(ASIService.isMainCameraOpened.lastPostValue == true) {
                    topMainCameraIv?.setBackgroundResource(
                        if(it) {
                            R.drawable.ic_nav_camera_main_default
                        } else {
                            R.drawable.ic_nav_camera_asi_default
                        }
                    )
                } else {
                    topMainCameraIv?.setBackgroundResource(R.drawable.ic_nav_camera_main_disabled)
                }
            }
        )
        ASIService.is_pi4.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                // Stack and plan modes are offered only on a pi4.
                ASIService.supportStackMode.postValue(true == it)
                ASIService.supportPlanMode.postValue(it == true)
                // 支持 RTMP
                var supprotRTMP = it == true && ASIService.mainCameraIsDslr.lastPostValue != true;
                ASIService.supportRTMPMode.postValue(supprotRTMP)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        LogUtil.e("生命周期", "onCreateView${this}")
        LogUtil.e("${TAG}生命周期", "onCreateView${this}")

        // With a null root the layout's own root layout params are ignored.
        val view = LayoutInflater.from(activity).
                   inflate(R.layout.fragment_preview, null)

        fragmentView = view
        return view
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.e(TAG + "生命周期", "onActivityCreated" + this)

        // fragmentView must already be set by this point, or this throws.
        initView(fragmentView!!)

        initScopeView()
        //绑定服务
        if (null != serverConnection) {
            mActivity?.bindService(
                Intent(mActivity, ASIService::class.java),
                serverConnection!!, Context.BIND_AUTO_CREATE
            )
        }
        LogUtil.e(TAG, "onServiceConnected")
        // Reopen the guide graph if it was left open last time.
        if (PreferenceHelper.isGuideBoxOpen()) {
            guideCompound?.isChecked = true
            guiderGraphLayout?.visibility = View.VISIBLE
        }
    }

    private fun showSlidePopLayout(view: View) {
        // Only one slide-up picker is visible at a time. Hiding the exposure picker also clears
        // every exposure checkbox.
        if (view != pageMenuLayout) {
            pageMenuLayout?.visibility = View.GONE
        }
        if (view != binPickerLayout) {
            binPickerLayout?.visibility = View.GONE
        }
        if (view != expPickerLayout) {
            expPickerLayout?.visibility = View.GONE
            unCheckExpCheckBox()
        }
        view.visibility = View.VISIBLE
        computeScopeMoveLayoutVisibility()
        // An open adjust panel is closed by unchecking its checkbox.
        if (videoTiaojieLayout?.visibility == View.VISIBLE) {
            tiaojieCheckBox?.isChecked = false
        }
    }

    fun showPageMenuPickerPop(fromIndex: Int) {
        // A second request while the menu is visible closes it instead of rebuilding the list.
        if (null != pageMenuLayout && pageMenuLayout!!.visibility == View.VISIBLE) {
            showOrHideStateBar(true)
            return
        }
        pageMenuLayout?.let {
            showSlidePopLayout(it)
        }
        val datas: MutableList<MenuBean> = ArrayList()
        //目前不分南北半球

        datas.add(MenuBean(1))
        datas.add(MenuBean(3))
        datas.add(MenuBean(0))
        if (ASIService.supportStackMode.lastPostValue == true) {
            datas.add(MenuBean(4))
        }
        datas.add(MenuBean(2))
        if (ASIService.supportPlanMode.lastPostValue == true) {
            datas.add(MenuBean(6))
        }
        if (ASIService.supportRTMPMode.lastPostValue == true) {
            datas.add(MenuBean(5))
        }
        // Only the entry equal to fromIndex is marked. If fromIndex is not in the list, nothing is
        // marked.
        datas.onEach {
            it.checked = (it.index == fromIndex)
        }

        val adapter = MenuListAdapter(datas, Utils.ifSouthern())
        rvPageMenu?.layoutManager = GridLayoutManager(mActivity, 2)
        rvPageMenu?.adapter = adapter

        adapter.setOnItemClickListener { am, _, pos ->
            val item = am.data[pos] as MenuBean
            // Picking the current page does nothing and leaves the menu open.
            if (fromIndex == item.index) {
                return@setOnItemClickListener
            }
            showOrHideStateBar(true)
            // leaving the stack page (index 4) may need a confirmation first
            if (fromIndex == 4) {
                checkCanChangePage(item)
                return@setOnItemClickListener
            }
            requestApi2ChangeAirPageMode(item)
        }
    }

    private fun checkCanChangePage(menuBean: MenuBean) {
        val callBack = object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // The app state is nested under "result" and is parsed again from that string into
                // AppStateBean.
                val result = JSONObject(json).getString("result")
                val bean = Gson().fromJson(result, AppStateBean::class.java)
                // Dialogs and page changes must run on the main thread, because the callback
                // thread is not guaranteed.
                ThreadUtils.runOnUiThread {
                    // Light frames ask before leaving once any frame has been stacked. Other frame
                    // types switch silently only when stacking has stopped and every frame is
                    // stacked.
                    if ("light" == bean.stack.frame_type) {
                        if (bean.stack.stacked_frame > 0) {
                            //如果叠加过 弹框提示接下来会清除stack数据
                            askForLeaveStack(menuBean)
                        } else {
                            requestApi2ChangeAirPageMode(menuBean)
                        }
                    } else {
                        //1、叠加已停止且全部帧叠加完成 直接切走  2、否则 弹框提示
                        if (!bean.stack.isIs_working && bean.stack.stacked_frame == bean.stack.total_frame) {
                            requestApi2ChangeAirPageMode(menuBean)
                        } else {
                            askForLeaveStack(menuBean)
                        }
                    }
                }
            }

            // If the state query fails, the page change goes ahead without asking.
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread {
                    requestApi2ChangeAirPageMode(menuBean)
                }
            }

        }
        mBinder?.sendMainCmd(callBack, "get_app_state")
    }

    private fun askForLeaveStack(bean: MenuBean) {
        DialogUtils.getInstance().showTwoBtnDialog(
            tag = "askForLeaveStack",
            ac = requireActivity(),
            title = getString(R.string.alert_live_pausing_exit_title),
            content = getString(R.string.alert_live_pausing_exit_content),
            cancelBtnText = getString(R.string.common_cancel),
            confirmBtnText = getString(R.string.common_exit),
            confirmListener = {
                requestApi2ChangeAirPageMode(bean)
                clearLiveAction()
            }
        )
    }

    private fun clearLiveAction() {
        // The outcome of clear_stack is ignored whether it succeeds or fails.
        mBinder?.sendMainCmd(
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                }
            },
            "clear_stack"
        )
    }

    fun showBinPickerPop() {
        val info =
            ASIService.mainCameraInfo.lastPostValue ?: return
        if (null != binPickerLayout && binPickerLayout!!.visibility == View.VISIBLE) {
            showOrHideStateBar(true)
            return
        }
        binPickerLayout?.let {
            showSlidePopLayout(it)
        }
        val datas: MutableList<BinBean> = ArrayList()
        info.supportBins?.forEach {
            datas.add(BinBean(it))
        }
        val adapter = BinListAdapter(datas)
        // Bin 1 is highlighted when no bin has been posted yet.
        adapter.bin = ASIService.nowBin.lastPostValue ?: 1
        binPickerRv?.layoutManager = LinearLayoutManager(mActivity)
        binPickerRv?.adapter = adapter
        binPickerRv?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        // Only the preview (0) and focus (1) pages apply the bin. On any other page the tap just
        // closes the picker.
        adapter.setOnItemClickListener { ba, _, pos ->
            val bean = ba.getItem(pos) as BinBean
            // page 1: focus
            if (whichPage?.lastPostValue == 1) {
                (focusInPreviewFragment as FocusInPreviewFragment?)?.setFocusBinChangeListener(
                    bean
                )
            }
            // page 0: preview
            if (whichPage?.lastPostValue == 0) {
                (previewInPreviewFragment as PreviewInPreviewFragment?)?.setPreviewBinChangeListener(
                    bean
                )
            }
            showOrHideStateBar(true)
        }
    }

    fun showExpPickerPop(
        expList: List<ZExp>,
        cbView: CheckBox,
        tvView: CheckedTextView,
        isChecked: Boolean
    ) {
        // An empty list returns before tvView is touched, so its checked state is kept.
        if (expList.isEmpty()) {
            return
        }
        tvView.isChecked = isChecked
        // An unchecked box closes the picker instead of opening it.
        if (!cbView.isChecked) {
            showOrHideStateBar(true)
            return
        }
        expPickerLayout?.let {
            showSlidePopLayout(it)
        }
        // With no camera, 0 is used, so no entry is highlighted and the scroll starts from index
        // 0.
        val us = ASIService.mainCamera.lastPostValue?.currentExpInUs ?: 0
        val adapter = ExpListAdapter(expList)
        adapter.cameraExposeUs = us
        expPickerRv?.layoutManager = LinearLayoutManager(mActivity)
        expPickerRv?.adapter = adapter
        expPickerRv?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        adapter.setOnItemClickListener { ba, _, pos ->
            val zExp = ba.getItem(pos) as ZExp
            // page 1: focus
            if (whichPage?.lastPostValue == 1) {
                (focusInPreviewFragment as FocusInPreviewFragment?)?.setFocusExpChangeListener(
                    zExp
                )
            }
            // page 0: preview
            if (whichPage?.lastPostValue == 0) {
                (previewInPreviewFragment as PreviewInPreviewFragment?)?.setPreviewExpChangeListener(
                    zExp
                )
            }
            // page 3: polar alignment
            if (whichPage?.lastPostValue == 3) {
                (paInPreviewFragment as PaInPreviewFragment?)?.setPaExpChangeListener(zExp)
            }
            // Unchecking the box after a pick applies on every page, including ones that ignore
            // the exposure.
            cbView.isChecked = false
        }
        // last matching exposure, 0 when none matches
        val indexOf = expList.indexOfLast {
            it.valueUs == us
        }.coerceAtLeast(0)
        // Scroll three rows past the current exposure, capped at the list size. With 10 entries, a
        // match at index 2 scrolls to 5, and a match at index 8 scrolls to 10 rather than 11.
        var scrollPos = indexOf + 3
        if (scrollPos > expList.size) {
            scrollPos = expList.size
        }
        expPickerRv?.smoothScrollToPosition(scrollPos)
    }

    /**
     * Clears both the checkbox and the display text for all three exposure pages.
     */
    private fun unCheckExpCheckBox() {
        this.focusExpCheckBox?.isChecked = false
        this.focusExpDisplayTv?.isChecked = false
        this.previewExpCheckBox?.isChecked = false
        this.previewExpDisplayTv?.isChecked = false
        this.paExpCheckBox?.isChecked = false
        this.paExpDisplayTv?.isChecked = false
    }

    private fun restoreFragment() {
        // After recreation, the child fragments are found again by tag. A tag that was never added
        // gives null.
        previewInPreviewFragment = childFragmentManager.findFragmentByTag("preview")
        focusInPreviewFragment = childFragmentManager.findFragmentByTag("focus")
        autoRunInPreviewFragment = childFragmentManager.findFragmentByTag(
            "autosave"
        )
        paInPreviewFragment = childFragmentManager.findFragmentByTag("pa")
        liveInPreviewFragment = childFragmentManager.findFragmentByTag("stack")
        videoInPreviewFragment = childFragmentManager.findFragmentByTag("rtmp")
        planInPreviewFragment = childFragmentManager.findFragmentByTag("plan")
        // Every restored child starts hidden, and the current page is shown separately.
        val ftTransaction = childFragmentManager.beginTransaction()
        hideAllFragment(ftTransaction)
        ftTransaction.commitAllowingStateLoss()
    }
	private fun hideAllFragment(ft: FragmentTransaction) {
		if (previewInPreviewFragment != null) {
			ft.hide(previewInPreviewFragment!!)
		}
		if (focusInPreviewFragment != null) {
			ft.hide(focusInPreviewFragment!!)
		}
		if (autoRunInPreviewFragment != null) {
			ft.hide(autoRunInPreviewFragment!!)
		}
		if (paInPreviewFragment != null) {
			ft.hide(paInPreviewFragment!!)
		}
		if (liveInPreviewFragment != null) {
			ft.hide(liveInPreviewFragment!!)
		}
		if (videoInPreviewFragment != null) {
			ft.hide(videoInPreviewFragment!!)
		}
		if (planInPreviewFragment != null) {
			ft.hide(planInPreviewFragment!!)
		}
	}

	private fun gotoFragment(fm: Fragment, tag: String) {
		// Switching to the page already shown does nothing, not even hiding the custom center
		// view.
		if (currentFragment === fm) {
			return
		}
		hideCustomCenterSelectedView()
		val transaction = childFragmentManager.beginTransaction()
		currentFragment?.let {
			transaction.hide(it)
		}
		// A page is added only the first time and then just shown, so it keeps its state between
		// switches.
		if (!fm.isAdded) {
			transaction.add(R.id.fragment_container, fm, tag)
		} else {
			transaction.show(fm)
		}
		// commitAllowingStateLoss lets the switch go through even after the state is saved, where
		// commit() would throw; such a switch may not survive a restore.
		transaction.commitAllowingStateLoss()

		// currentFragment changes at once, though the transaction runs later, so the identity
		// check above already sees the new page.
		currentFragment = fm
	}

	private fun requestApi2ChangeAirPageMode(bean: MenuBean) {
		mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
			override fun onSuccess(json: String) {
				//相机页面切换成功,再切换到对应的UI布局的fragment，保证切换的页面仪器已执行该页面的App业务
				ThreadUtils.runOnUiThread {
					// These indexes match the values each goto method posts to whichPage; any
					// other index changes nothing.
					when (bean.index) {
						0 -> {
						gotoPreviewPage()
						}
						1 -> {
							gotoFocusPage()
						}
						2 -> {
							gotoAutoRunPage()
						}
						3 -> {
							gotoPAPage()
						}
						4 -> {
							gotoLivePage()
						}
						5 -> {
							gotoVideoPage()
						}
						6 -> {
							gotoPlanPage()
						}
					}
				}
			}

			override fun onFail(errCode: Int, errMsg: String) {
				// errMsg must be a JSON object, or this constructor throws JSONException.
				val json = JSONObject(errMsg)
				val code = json.optInt("code")
				val error = json.optString("error")
				ThreadUtils.runOnUiThread {
					// Code 206 gets the local "forbidden" text; any other code shows the error
					// text from the reply.
					if (code == 206) {
						ToastUtil.showToast(getString(R.string.tip_change_page_mode_forbid))
					} else {
						ToastUtil.showToast(error)
					}
				}
			}
		}, "set_page", bean.tag)
	}

	fun gotoFocusPage() {
		if (focusInPreviewFragment == null) {
			focusInPreviewFragment = FocusInPreviewFragment()
		}
		focusInPreviewFragment?.let {
			gotoFragment(it, "focus")
			whichPage?.postValue(1)
			showOrHideStateBar(true)
			// The app state is fetched only when the device page mode is "focus".
			if (pageMode == "focus") {
				(it as FocusInPreviewFragment).getAppState()
			}
		}
	}

	fun gotoPAPage(appStateBean: AppStateBean? = null) {
		if (paInPreviewFragment == null) {
			paInPreviewFragment = PaInPreviewFragment()
		}
		paInPreviewFragment?.let {
			val bundle = Bundle()
			if (appStateBean != null) {
				bundle.putSerializable("polar_align", appStateBean as Serializable)
				// arguments can only be set before the fragment is added
				if (!it.isAdded) {
					it.arguments = bundle
				}
			}
			gotoFragment(it, "pa")
			whichPage?.postValue(3)
			showOrHideStateBar(true)
		}
	}

	fun gotoPreviewPage(lapsed: Int = 0) {
		if (previewInPreviewFragment == null) {
			previewInPreviewFragment = PreviewInPreviewFragment()
		}
		previewInPreviewFragment?.let {
			gotoFragment(it, "preview")
			whichPage?.postValue(0)
			showOrHideStateBar(true)
			// A lapsed value of 0 leaves the preview page's lapsed time as it was.
			if (lapsed != 0) {
				(it as PreviewInPreviewFragment).setLapsedFromStartApp(lapsed)
			}
		}
	}

	fun gotoAutoRunPage() {
		if (autoRunInPreviewFragment == null) {
			autoRunInPreviewFragment = AutoRunInPreviewFragment()
		}
		autoRunInPreviewFragment?.let {
			gotoFragment(it, "autosave")
			whichPage?.postValue(2)
			showOrHideStateBar(true)
		}
	}

	fun gotoPlanPage() {
		if (planInPreviewFragment == null) {
			planInPreviewFragment = PlanInPreviewFragment()
		}
		planInPreviewFragment?.let {
			gotoFragment(it, "plan")
			whichPage?.postValue(6)
			showOrHideStateBar(true)
		}
	}

	private fun gotoLivePage() {
		if (liveInPreviewFragment == null) {
			liveInPreviewFragment = StackInPreviewFragment()
		}
		liveInPreviewFragment?.let {
			gotoFragment(it, "stack")
			whichPage?.postValue(4)
			showOrHideStateBar(true)
		}
	}

	fun gotoVideoPage() {
		if (videoInPreviewFragment == null) {
			videoInPreviewFragment = VideoInPreviewFragment()
		}
		videoInPreviewFragment?.let {
			gotoFragment(it, "rtmp")
			whichPage?.postValue(5)
			showOrHideStateBar(true)
		}
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		setGuiderGraphVisibility(!hidden);
	}

	private fun setGuiderGraphVisibility(isVisible: Boolean) {
		// The graph shows only when the caller allows it, settings are closed, this fragment is
		// not hidden and the guide switch is checked.
		guiderGraphLayout?.visibility =
				if (isVisible && !isSettingOpened && !isHidden && guideCompound?.isChecked == true) View.VISIBLE else View.GONE

	}

	private fun disconnectService() {
		if (serverConnection != null) {
			mActivity?.unbindService(serverConnection!!)
		}
		// The callbacks are removed only while a binder is still held.
		if (mainCb != null && mBinder != null) {
			mBinder?.removeMainCtrlCb(mainCb!!)
		}
		if (guiderCb != null && mBinder != null) {
			mBinder?.removeGuiderCtrlCb(guiderCb!!)
		}
	}

	override fun onDetach() {
		super.onDetach()
		LogUtil.e("生命周期", "onDetach")
	}

	override fun onDestroy() {
		EventBus.getDefault().unregister(this)
		super.onDestroy()
		disconnectService()
		airImgServer.removeImgDownloadProgressListener()
		// stopConnect is queued before shutdown, which still runs tasks already queued, so it runs
		// after any pending commands. Nothing can be queued after shutdown.
		sendCmdThread.execute {
			airImgServer.stopConnect()
		}
		sendCmdThread.shutdown()
		writeFrameThread.shutdown()

		if (mActivity is AirActivity) {
			(mActivity as? AirActivity)?.setOnTopLayoutVisibilityChangeListenner(null)
		}
	}

	fun changeDisplayView(view: View) {
		cameraImageView?.visibility = View.INVISIBLE
		// This drops image updates that are queued but not started, so none are applied after the
		// switch.
		updateImgThread.queue.clear()
		// The view must be a FocusView, or this cast throws.
		focusView = view as FocusView
	}

	fun resetDisplayView() {
		// 恢复显示图像
		cameraImageView?.visibility = View.VISIBLE
	}


	val stackSingleBtnState: Boolean get() {
		// False when the single stack button is absent.
		return singleStackBtn?.isChecked ?: false
	}

	fun getStackedImg() {
		sendCmdThread.execute {
			airImgServer.getStackedImg()
		}
	}

	// 启动单次获取图像程序(单帧图像)
	fun getSingleImg() {
		sendCmdThread.execute {
			LogUtil.f("DHY__", "------ getSingleImg(): currentState="+ currentState)
			// currentState is read when the task runs on sendCmdThread, not when getSingleImg is
			// called.
			if("close"!= currentState) {
				airImgServer.getImg()
			}
		}
		// This runs on the calling thread at once, before the queued getImg.
		clearExpTime2SP()
	}

	// 启动单次获取图像程序(单帧图像)
	private fun getSingleImgFocus() {
		sendCmdThread.execute {
			if("close"!= currentState) {
				airImgServer.getImg()
			}
		}
	}

	//开始拉流
	fun startImgStream() {
		sendCmdThread.execute {
			airImgServer.startStream()
		}
	}

	// 停止获取图像流程序(视频流)
	fun stopImgStream() {
		sendCmdThread.execute {
			airImgServer.stopStream()
		}
	}

	/**
	 * 获取小虚拟盒子里显示的文字
	 */
		fun getGuideStateInMiniBox(): String {
			tvStateInMiniBox?.let {
				// Empty string when there is no text view or its text is null.
				return it.text?.toString()?:""
			}
			return ""
		}
	
	
    private fun initGuiderGraph(view: View) {
        guiderGraphLayout = view.findViewById<View>(R.id.guider_frame_layout)
        combinedChart = guiderGraphLayout?.findViewById<CombinedChart>(R.id.dynamic_chart2)
        raValTextView = guiderGraphLayout?.findViewById<TextView>(R.id.ra_val_tv)
        decValTextView = guiderGraphLayout?.findViewById<TextView>(R.id.dec_val_tv)
        totValTextView = guiderGraphLayout?.findViewById<TextView>(R.id.total_val_tv)
        tvStateInMiniBox = guiderGraphLayout?.findViewById<TextView>(R.id.tv_state_in_mini_box)
        tvMsgInMiniBox = guiderGraphLayout?.findViewById<TextView>(R.id.tv_msg_in_mini_box)

        if (!PreferenceHelper.getGuideBoxHasClick()) {
            loadMsgInMiniBox(false, getString(R.string.guide_box_click_for), "")
        }

        var lastX = 0
        var lastY = 0
        var downX = 0f
        var downY = 0f
        var downRawX = 0f
        var downRawY = 0f
        var downTime = 0L
        // 按需而定的判定滑动的距离
        val slidePxTH = 25

        //初始化
        val params1: FrameLayout.LayoutParams = guiderView?.layoutParams as FrameLayout.LayoutParams
        guiderView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    lastX = params1.leftMargin
                    lastY = params1.topMargin
                    downX = event.x
                    downY = event.y
                    downRawX = event.rawX
                    downRawY = event.rawY
                    Log.d("Touch", "ACTION_DOWN = " + (downX) + "," + (downY))
                }
                MotionEvent.ACTION_MOVE -> {
                    val parent = guiderFrameLayout

                    if (parent != null) {
                        // Raw coordinates are used because event.x and event.y are relative to the
                        // view being moved, so they shift as it moves.
                        var xx = lastX + (event.rawX - downRawX).toInt()
                        var yy = lastY + (event.rawY - downRawY - parent.top).toInt()

                        // Clamp so the box stays fully inside the parent frame.
                        if (xx < 0) {
                            xx = 0
                        }
                        if (yy < 0) {
                            yy = 0
                        }
                        if (xx > parent.width - (guiderView?.width ?: 0)) {
                            xx = parent.width - (guiderView?.width ?: 0)
                        }
                        if (yy > parent.height - (guiderView?.height ?: 0)) {
                            yy = parent.height - (guiderView?.height ?: 0)
                        }
                        params1.leftMargin = xx
                        params1.topMargin = yy
                        guiderView?.layoutParams = params1
                        Log.d("Touch", "ACTION_MOVE = " + xx + "," + yy)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    Log.d("Touch", "ACTION_UP")
                    val clickDuration = System.currentTimeMillis() - downTime
                    val xDistance = abs(params1.leftMargin - lastX)
                    val yDistance = abs(params1.topMargin - lastY)

                    // This counts as a tap only if it is shorter than 200 ms and the margins moved
                    // less than 25 px on each axis. Anything else is treated as a drag.
                    if (clickDuration < 200 && xDistance < slidePxTH && yDistance < slidePxTH) {
                        (mActivity as AirActivity).gotoGuiderFragment()
                        // The first tap saves the flag and clears the "click for" hint, so it is
                        // never shown again.
                        if (!PreferenceHelper.getGuideBoxHasClick()) {
                            PreferenceHelper.setGuideBoxHasClick(true)
                            loadMsgInMiniBox(false, "", "")
                        }
                    } else {
                        return@setOnTouchListener false
                    }

                }
            }
            // Returning true for ACTION_DOWN is needed to receive the following MOVE and UP
            // events.
            true
        }

        var xisDates = ArrayList<String>()
        xisDates.add("RA/GuideWest")
        xisDates.add("DEC/GuideNorth")
        var colours = ArrayList<Int>()
        colours.add(ColorUtils.getColor(R.color.color_ra))
        colours.add(ColorUtils.getColor(R.color.color_dec))
        combinedChartManager = DynamicCombinedChartManager(activity, combinedChart, xisDates, colours)
        // Index 1 gives a y range of ±2.
        combinedChartManager!!.setYAxis(yScaleBtnValueArray[1], -1 * yScaleBtnValueArray[1], 3)
        combinedChartManager!!.setXAxis(49f, 0f, 0)
    }

    private fun loadMsgInMiniBox(isWarning: Boolean, smallMsg: String, bigMsg: String) {
        // Both texts are set only when the state view exists.
        tvStateInMiniBox?.let {
            it.setTextColor(
                    ColorUtils.getColor(
                            if (isWarning) R.color.color_15_function_red else R.color.color_15_function_green
                    )
            )
            tvStateInMiniBox?.text = smallMsg
            tvMsgInMiniBox?.text = bigMsg
        }
    }

    //观星按钮-展示解析框
    fun showSolving(lapseSec: Int) {
        var lapse = lapseSec
        // Only one solve runs at a time. No dialog is opened without a camera and its cameraInfo.
        if (solVingDialog?.isShowing == true) {
            return
        } else if (Constants.currentCamera == null) {
            return
        } else if (Constants.currentCamera?.cameraInfo == null) {
            return
        } else {
            identifyBtn?.setChecked(true)
            detectedStars = 0
            solvingCanceled = false
        }

        if (activity == null || activity != null && activity!!.isFinishing) {
            return
        }
        val customDialogBuilder = CustomDialog.Builder(activity)
        // 创建对话框
        solVingDialog = customDialogBuilder.cancelTouchout(false)
                .view(R.layout.dialog_solving)
                .widthDimenRes(R.dimen.b_dp_360)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.solving_cancel_btn)
                { v ->
                    solvingCanceled = true
                    solVingDialog?.dismiss()
                    mBinder?.sendMainCmd("stop_solve")
                }
                .build()
        Utils.hideDialogNavigation(solVingDialog)
        solVingDialog?.show()
        solVingDialog?.setOnDismissListener {
            identifyBtn?.setChecked(false)
            solVingTimer?.cancel()
            setFullScreen2023(requireActivity())
        }

        customDialogBuilder.customView.let { customView ->
            val solvingTextView = customView.findViewById<TextView>(R.id.solving_tv)
            val focalLengthValTv = customView.findViewById<TextView>(R.id.focal_length_val)
            val chipSizeValTv = customView.findViewById<TextView>(R.id.chip_size_val)
            val fovValTv = customView.findViewById<TextView>(R.id.fov_val)
            val solvingHintTv = customView.findViewById<TextView>(R.id.solving_hint_tv)

            val cameraInfo = Constants.currentCamera?.cameraInfo
            var subWidth = 0.0
            var subHeight = 0.0
            var fov = 0.0
            var fovStr = "?° x ?°"
            if (Constants.currentCamera != null && cameraInfo != null) {
                // The chip size is multiplied by the pixel size and divided by 1000 so the result
                // is in mm, matching the "mm" label below.
                subWidth = cameraInfo.chipSize[0].toDouble() / 1000.0 * cameraInfo.pixelSize
                subHeight = cameraInfo.chipSize[1].toDouble() / 1000.0 * cameraInfo.pixelSize
                // A focal length that has not been posted yet counts as 0.
                val focalLength = ASIService.mainCameraFocalLength.lastPostValue ?: 0
                val chipSizeX = 1 * subWidth
                val chipSizeY = 1 * subHeight
                // 弧度换算为角度
                fov = chipSizeX / focalLength / (0.017453293)
                val fovY = chipSizeY / focalLength / (0.017453293)
                // A focal length of 0 makes these values infinite, so the "?° x ?°" placeholder is
                // kept and the out-of-range warning below is shown.
                if (!fov.isInfinite() && !fovY.isInfinite()) {
                    fovStr = String.format("%.2f" + '°' + " x %.2f" + '°', fov, fovY)
                }
            }

            //对焦距离
            focalLengthValTv.text = "${ASIService.mainCameraFocalLength.lastPostValue}mm"
            //芯片尺寸
            chipSizeValTv.text = String.format("%.2f x %.2fmm", subWidth, subHeight)
            //视场
            fovValTv.text = fovStr

            //视场超出范围时显示警告
            if (ASIService.is_pi4.lastPostValue == true) {
                // When is_pi4 is true the lower limit is 0.2° instead of 0.4°, so the range inside
                // the warning text is rewritten to match.
                if (fov < 0.2 || fov > 33) {
                    solvingHintTv.text = Html.fromHtml(getMyString(R.string.solving_warning).replace("0.4°-33°", "0.2°-33°"))
                } else {
                    solvingHintTv.text = Html.fromHtml(getMyString(R.string.solving_hint))
                }
            } else {
                if (fov < 0.4 || fov > 33) {
                    solvingHintTv.text = Html.fromHtml(getMyString(R.string.solving_warning))
                } else {
                    solvingHintTv.text = Html.fromHtml(getMyString(R.string.solving_hint))
                }
            }
            // Cancel any earlier timer so only one counter ever updates the dialog. The dismiss
            // listener also cancels it.
            solVingTimer?.cancel()
            solVingTimer = Timer()
            solVingTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer thread, so the view is only touched inside
                    // runOnUiThread.
                    activity?.runOnUiThread {
                        // A negative starting lapse shows the state text alone until the count
                        // reaches 0.
                        if (lapse >= 0) {
                            solvingTextView.text = getMyString(R.string.jquery_state_az) + "...\t" + "${lapse}s"
                        } else {
                            solvingTextView.text = getMyString(R.string.jquery_state_az)
                        }
                    }
                    lapse++
                }
            }, 0, 1000)

            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(result: String?) {}
                override fun onFail(errorCode: Int, error: String?) {
                }
            }, "start_solve")
        }
    }

// This file shows part of the PreviewFragment class. It covers the solving result
// and solving failure dialogs, the sync actions they offer, and the cross-hair
// visibility helper, together with the custom centre point accessors.
// Members used here but declared elsewhere in the class:
//   private fun getCrossHairView(): CrossHairView?
//   fun imageIsReady(): Boolean
//   private fun getMyString(resId: Int): String
//   private fun getMyString(resId: Int, vararg params: Any?): String
//   fun showTipDialog(title: String, content: String)
    private fun showSolvingFailed(solving_time: Int) {
        // A solve that was cancelled shows no failure dialog.
        if (solvingCanceled) return
        if (activity == null || activity?.isFinishing == true) return
        val builder = CustomDialog.Builder(activity)
        // The variable is declared before it is assigned so the click lambda can capture it and
        // dismiss the dialog once it is built.
        var dialog: CustomDialog? = null
        dialog = builder
            .cancelTouchout(false)
            .view(R.layout.dialog_solved_failed)
            .widthDimenRes(R.dimen.b_dp_360)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.solved_cancel_cancel_btn) { dialog?.dismiss() }
            .build()
        Utils.hideDialogNavigation(dialog)
        dialog.show()
        val dialogView = builder.customView
        val title = dialogView.findViewById<TextView>(R.id.solved_title)
        // solving_time is in milliseconds. For example, 2350 is shown as 2.35.
        title.text = Html.fromHtml(
            getMyString(
                R.string.solved_failed_title_info,
                solving_time / 1000.0f
            )
        )
        val failedMsg = dialogView.findViewById<TextView>(R.id.solved_failed_msg)
        val myCamera = Constants.currentCamera
        val cameraInfo = myCamera?.cameraInfo
        var fov = "?° x ?°"
        var fov_h = 0.0
        var focalLen = 0
        if (myCamera != null && cameraInfo != null) {
            // Pixel count times pixel size, divided by 1000, gives the sensor side length. For
            // example, 4144 × 4.63 / 1000 ≈ 19.19, and over a 400 mm focal length that is 19.19 /
            // 400 / 0.017453293 ≈ 2.75°.
            val width = cameraInfo.chipSize[0] / 1000.0 * cameraInfo.pixelSize
            val height = cameraInfo.chipSize[1] / 1000.0 * cameraInfo.pixelSize
            // With no focal length posted, this is 0, so the divisions below give Infinity rather
            // than throwing. The isInfinite check then keeps the "?° x ?°" text.
            focalLen = ASIService.mainCameraFocalLength.lastPostValue ?: 0
            // Small-angle approximation: sensor size / focal length in radians, converted to degrees
            fov_h = width * 1 / focalLen / 0.017453293
            val fov_v = height * 1 / focalLen / 0.017453293
            if (!fov_h.isInfinite() && !fov_v.isInfinite()) fov =
                String.format("%.2f° x %.2f°", fov_h, fov_v)
        }
        // A main focal length of 0 means none is set, so the message that reports the FOV range is
        // not used.
        if (PreferenceHelper.getMainFocalLength()
                .toString() == "0"
        ) {
            failedMsg.text = Html.fromHtml(
                getMyString(
                    R.string.solved_failed_msg3,
                    detectedStars, fov
                )
            )
        } else {
            // On pi4 the lower FOV limit is 0.2° instead of 0.4°. The replace only takes effect if
            // the localized string contains exactly "0.4°-33°".
            if (ASIService.is_pi4.lastPostValue == true) {
                //pi4平台
                if (fov_h < 0.2 || fov_h > 33.0) failedMsg.text = Html.fromHtml(
                    getMyString(
                        R.string.solved_failed_msg2,
                        detectedStars, fov, focalLen
                    )
                        .replace("0.4°-33°", "0.2°-33°")
                ) else failedMsg.text = Html.fromHtml(
                    getMyString(
                        R.string.solved_failed_msg1,
                        detectedStars, fov, focalLen
                    )
                )
            } else {
                if (fov_h < 0.4 || fov_h > 33.0) failedMsg.text = Html.fromHtml(
                    getMyString(
                        R.string.solved_failed_msg2,
                        detectedStars, fov, focalLen
                    )
                ) else failedMsg.text = Html.fromHtml(
                    getMyString(
                        R.string.solved_failed_msg1,
                        detectedStars, fov, focalLen
                    )
                )
            }
        }
    }

    private fun showSolvingResult(
        targetRa: Double,
        targetDec: Double,
        fov_h: Double,
        fov_v: Double,
        focalLen: Int,
        astrometry_angle: Double,
        solving_time: Int
    ) {
        val ra = RA(targetRa)
        val dec = DEC(targetDec)
        if (activity == null || activity?.isFinishing == true) return
        val builder = CustomDialog.Builder(activity)
        var dialog: CustomDialog? = null
        dialog = builder
            .cancelTouchout(false)
            .view(R.layout.dialog_solved_ok)
            .widthDimenRes(R.dimen.b_dp_360)
            .style(R.style.CustomDialog)
            .build()
        Utils.hideDialogNavigation(dialog)
        dialog.show()
        val dialogView = builder.customView
        val title: TextView =
            dialogView.findViewById(R.id.solved_title)
        title.text =
            Html.fromHtml(getMyString(R.string.solved_title_info, solving_time / 1000.0f))
        val solved_ra_val = dialogView.findViewById<TextView>(R.id.solved_ra_val)
        val solved_dec_val = dialogView.findViewById<TextView>(R.id.solved_dec_val)
        val solved_angle_val = dialogView.findViewById<TextView>(R.id.solved_angle_val)
        val solved_focal_val = dialogView.findViewById<TextView>(R.id.solved_focal_val)
        val solved_fov_val = dialogView.findViewById<TextView>(R.id.solved_fov_val)
        solved_ra_val.text = ra.raString + String.format(" (%.2f°)", targetRa)
        solved_dec_val.text = dec.decString + String.format(" (%.2f°)", targetDec)
        solved_angle_val.text = String.format("%.2f°", astrometry_angle)
        solved_focal_val.text = "$focalLen" + "mm"
        if (!fov_h.isInfinite() && !fov_v.isInfinite()) solved_fov_val.text =
            String.format("%.2f° x %.2f°", fov_h, fov_v) else solved_fov_val.text =
            "?° x ?°"
        val cancel_btn = dialogView.findViewById<TextView>(R.id.solved_cancel_btn)
        val sync_btn = dialogView.findViewById<TextView>(R.id.solved_sync_btn)
        val sync_retry_btn = dialogView.findViewById<TextView>(R.id.solved_sync_retry_btn)
        val sync_retry_line = dialogView.findViewById<View>(R.id.solved_sync_retry_line)
        // The target object name is appended only when one is stored. Otherwise the layout's own
        // label is kept.
        if (!TextUtils.isEmpty(PreferenceHelper.getTargetObj())) sync_retry_btn.text =
            getString(R.string.sync_retry) + " " + PreferenceHelper.getTargetObj()
        sync_retry_btn.visibility = View.VISIBLE
        sync_retry_line.visibility = View.VISIBLE
        cancel_btn.setOnClickListener { dialog?.dismiss() }
        sync_btn.setOnClickListener {
            // Near a celestial pole (|Dec| above 85°), the sync is refused and a pole message for
            // the user's hemisphere is shown instead.
            if (Math.abs(targetDec) > 85.0) {
                val errorMsg: Int
                errorMsg = if (Utils.ifSouthern()) R.string.object_un_goto_scp else R.string.object_un_goto_ncp
                showTipDialog(getString(R.string.object_un_goto_title), getString(errorMsg))
                return@setOnClickListener
            }
            // This blocks repeated syncs while the request is pending. If the request fails, the
            // button stays disabled and the dialog stays open.
            sync_btn.isEnabled = false
            // scope_sync takes RA in hours, so degrees are divided by 15 (360° / 24 h). For
            // example, 180° becomes 12 h.
            mBinder?.sendGuiderCmd(
                object : RequestSimpleCallBack() {
                    override fun onSuccess(result: String?) {
                        dialog?.dismiss()
                    }

                    override fun onFail(errorCode: Int, error: String?) {}
                },
                "scope_sync",
                targetRa / 15,
                targetDec
            )
            // Tracking is requested straight away rather than from the sync's onSuccess, so it is
            // sent even when the sync fails.
            mBinder?.sendGuiderCmd(
                object : RequestSimpleCallBack() {
                    override fun onSuccess(result: String?) {}

                    override fun onFail(errorCode: Int, error: String?) {}
                },
                "scope_set_track_state",
                true
            )
        }
        // This does the same as sync_btn, but it never disables itself, so it can be pressed
        // repeatedly.
        sync_retry_btn.setOnClickListener {
            if (Math.abs(targetDec) > 85.0) {
                val errorMsg: Int
                errorMsg = if (Utils.ifSouthern()) R.string.object_un_goto_scp else R.string.object_un_goto_ncp
                showTipDialog(getString(R.string.object_un_goto_title), getString(errorMsg))
                return@setOnClickListener
            }
            mBinder?.sendGuiderCmd(
                object : RequestSimpleCallBack() {
                    override fun onSuccess(result: String?) {
                        dialog?.dismiss()
                    }

                    override fun onFail(errorCode: Int, error: String?) {}
                },
                "scope_sync",
                targetRa / 15,
                targetDec
            )
            mBinder?.sendGuiderCmd(
                object : RequestSimpleCallBack() {
                    override fun onSuccess(result: String?) {}

                    override fun onFail(errorCode: Int, error: String?) {}
                },
                "scope_set_track_state",
                true
            )
        }
    }

    /**
     * This only ever hides. Passing true does nothing. The work runs on the UI thread so callers
     * on other threads may use it. The cross-hair view itself is hidden only while no image is
     * ready.
     */
    private fun setCrossBtnVisibility(visibility: Boolean) {
        ThreadUtils.runOnUiThread {
            if (!visibility) {
                if (!imageIsReady()) {
                    crossHairView?.visibility = View.INVISIBLE
                    cameraImageView?.hideCrossHair()
                } else {
                    cameraImageView?.hideCrossHair()
                }
            }
        }
    }

    fun setImageDownloading(ing: Boolean) {
        downloading_image = ing
    }
    fun initView(view: View) {

        this.exitLayout?.let { layout ->
            layout.setOnClickListener {
                (mActivity as AirActivity?)?.let {
                    it.showExitBtn(ivHome, tvAppFirmwareVersion, {})
                }
            }
        }

        llBattery?.setOnLongClickListener {
            // A null value counts as false, so the first long press turns debug info on.
            val b = ASIService.debugInfoEnable.lastPostValue ?: false
            ASIService.debugInfoEnable.postValue(!b)
            true
        }

        ASIService.debugInfoEnable.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (it) {
                tvCmdCount?.visibility = View.VISIBLE
                tvRssi?.visibility = View.VISIBLE
            } else {
                tvCmdCount?.visibility = View.GONE
                tvRssi?.visibility = View.GONE
            }
        }
        ASIService.isOverTemp.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (it == true) {
                overTempIv?.visibility = View.VISIBLE
            } else {
                overTempIv?.visibility = View.GONE
            }
        }

        ASIService.isUnderVolt.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (it == true) {
                underVoltIv?.visibility = View.VISIBLE
            } else {
                underVoltIv?.visibility = View.GONE
            }
        }

        ASIService.isOverCurrent.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (it == true) {
                overCurrentIv?.visibility = View.VISIBLE
            } else {
                overCurrentIv?.visibility = View.GONE
            }
        }

        ASIService.isOnly5V.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (it == true) {
                power5vIv?.visibility = View.VISIBLE
            } else {
                power5vIv?.visibility = View.GONE
            }
        }

        // The debug rows start hidden on every initView, whatever was posted before.
        ASIService.debugInfoEnable.postValue(false)
        ASIService.inAutoGoToProcess.postValue(false)


        // The banner follows the language and the sky map follows the hemisphere. The map is
        // refreshed again when a new location arrives.
        ivIcBanner?.setImageResource(if (Utils.isChineseEnv(activity)) R.drawable.ic_slogan_image_zh else R.drawable.ic_slogan_image_en)
        ivSkyMap?.setImageResource(if (Utils.ifSouthern()) R.drawable.ic_sky_map_s else R.drawable.ic_sky_map_n)

        initGuiderGraph(view)

        var lastClickTime = 0L
        skyMapLayout?.setOnClickListener {
            val t = System.currentTimeMillis()
            // A second open within 2000 ms of the last accepted click is ignored. The timestamp is
            // local to this initView call.
            if (t - lastClickTime > 2000) {
                lastClickTime = t
                openSkyMap()
            }
        }

        // 添加识别按钮
        identifyBtn?.let {
            it.setOnClickListener {
                //识别之前需要判断是否有图像，没有图像是不会有任何反馈的
                if (identifyBtn?.isEnabled == false) {
                    return@setOnClickListener
                }

                // equals on a null pageMode returns false, so nothing runs outside preview.
                if (pageMode.equals("preview")) {
                    if (hasImgInUI()) {
                        //仅有图像的时候才有效
                        MainCameraManager.getInstance()
                            .getAppState(mBinder, SolveStateCallBack(this))
                    } else {
                        identifyBtn?.isChecked = false
                    }

                    // The analytics event is sent even when there is no image to solve. Failures
                    // are only logged.
                    try {
                        val map: MutableMap<String, Any> = HashMap()
                        map["PlateSolve_Mode"] = if (ASIService.isEnableTestSolve.lastPostValue == true) "new_solve" else "old_solve"
                        MobclickAgent.onEventObject(activity, "Preview_PlateSolve_Start", map)
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
            }
        }


        topLayout = view.findViewById(R.id.top_layout)
        rightLayout = view.findViewById(R.id.right_layout)

        cameraImageView = view.findViewById(R.id.camera_img)
        cameraImageView?.setMaxScale(Constants.maxScaleOfImage)


        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Only in preview mode with a ready image. While running, message 401 is posted before
            // the selector appears.
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                if (pageMode != "preview") return
                if (!imageIsReady()) return
                if (mIsRunning) {
                    EventBus.getDefault().post(MyEventMessage("", 401, null))
                }
                showCustomCenterSelectedView(e.x, e.y)

            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                hideCustomCenterSelectedView()
                return super.onSingleTapUp(e)
            }


            // The checks run in priority order and only the first open item is closed per tap:
            // settings, then the process panel, then the adjust or ROI panels, then the menu and
            // pickers. Only when none of these is open is needHideAll posted. Full screen is
            // re-applied after every confirmed tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                super.onSingleTapConfirmed(e)
                if (isSettingOpened) {
                    (mActivity as AirActivity?)?.closeSetting()
                } else if (this@PreviewFragment.processBtn?.isChecked == true) {
                    this@PreviewFragment.processBtn?.isChecked = false
                } else if (this@PreviewFragment.tiaojieCheckBox?.isChecked == true || this@PreviewFragment.videoRoiBtn?.isChecked == true) {
                    tiaojieCheckBox?.isChecked = false
                    this@PreviewFragment.videoRoiBtn?.isChecked = false
                } else if (this@PreviewFragment.pageMenuLayout?.visibility == View.VISIBLE ||
                    this@PreviewFragment.binPickerLayout?.visibility == View.VISIBLE ||
                    this@PreviewFragment.expPickerLayout?.visibility == View.VISIBLE
                ) {
                    // Page 1 is focus, 0 is preview and 3 is pa. Any other page only shows the
                    // state bar again.
                    when (this@PreviewFragment.whichPage?.lastPostValue) {
                        1 -> {
                            (focusInPreviewFragment as FocusInPreviewFragment?)?.cancelExpChecked()
                        }
                        0 -> {
                            (previewInPreviewFragment as PreviewInPreviewFragment?)?.cancelExpChecked()
                        }
                        3 -> {
                            (paInPreviewFragment as PaInPreviewFragment?)?.cancelExpChecked()
                        }
                    }

                    showOrHideStateBar(true)
                } else {
                    if (enableHideAll) {
                        // The current stateBarVisible is posted as the new needHideAll value, and
                        // only when enableHideAll is set.
                        needHideAll?.postValue(stateBarVisible)
                    }
                }

                setFullScreen2023(requireActivity())

                return true
            }


            override fun onDoubleTap(e: MotionEvent): Boolean {
                hideCustomCenterSelectedView()
                return super.onDoubleTap(e)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                hideCustomCenterSelectedView()
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })

        // When the detector returns true, the view's own onTouchEvent is skipped for that event.
        cameraImageView?.setOnTouchListener { v, event -> detector.onTouchEvent(event) }

        btnCustomAutoCenterGo?.setOnClickListener {
            // A null mount state counts as not opened.
            val b = (ASIService.isMountOpened.lastPostValue ?: false).not()

            if (b) {
                ToastUtil.showToast(R.string.ac_custom_connect_mount_first)
                hideCustomCenterSelectedView()
                return@setOnClickListener
            }

            // The `.run` chain binds tighter than the elvis, so the whole chain runs only when no
            // point is set: the selector is hidden and the click ends there.
            customCenterPoint ?: run { hideCustomCenterSelectedView() }.run { return@setOnClickListener }

            Log.d(TAG, "----> goto pix - x:${customCenterPoint!!.x.toInt()}, y:${customCenterPoint!!.y.toInt()}")
            MainCameraManager.getInstance().startAutoToPixel(mBinder, customCenterPoint!!.x.toInt(), customCenterPoint!!.y.toInt(), ShowCenterDialogCallBack(this))
            hideCustomCenterSelectedView()
        }



        crossBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (this.whichPage?.lastPostValue == 5) {
                crossHairView?.let {
                    it.visibility = if (isChecked) {
                        val matrix = Matrix()
                        videoPlayer?.getSuppMatrix(matrix)
                        crossHairView?.setMatrix(matrix)

                        LogUtil.d(TAG, " cross hari view :--->${matrix}")

                        View.VISIBLE
                    } else View.INVISIBLE
                }
            }


            // Without a ready image, the standalone overlay is toggled too. The image view's
            // crosshair is toggled in every case.
            if (!imageIsReady()) {
                crossHairView?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            }

            if (isChecked) {
                cameraImageView?.showCrossHair()

            } else {
                cameraImageView?.hideCrossHair()
            }

        }
        starMarkedBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Setting the box back to false calls this listener again. The else branch then
                // hides markers only if they are visible, so nothing further happens.
                if (!imageIsReady()) {
                    starMarkedBtn?.isChecked = false
                    return@setOnCheckedChangeListener
                }
                MainCameraManager.getInstance().getAppState(mBinder, AppStateCallBack(this))
            } else {
                cameraImageView?.run {
                    if (isStarMarkedVisibility) {
                        this@PreviewFragment.hideStarMarked()
                    }
                }
            }
        }
        starHfdMarkedBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The same re-entry as the star mark box applies: unchecking calls back with
                // false, which hides only visible HFD markers.
                if (!imageIsReady()) {
                    starHfdMarkedBtn?.isChecked = false
                    return@setOnCheckedChangeListener
                }
                startFindStar()
            } else {
                cameraImageView?.run {
                    if (isStarHFDMarkedVisibility) {
                        this@PreviewFragment.hideStarHFDMarked()
                    }
                }
            }
        }

        focuserBtn?.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                // In rtmp mode the AF button gets the disabled icon.
                btnFcpAf?.setImageResource(if (pageMode == "rtmp") R.drawable.ic_fcp_af_disable else R.drawable.ic_fcp_af)
            }

            if (isChecked) {
                fcpLayout?.visibility = View.VISIBLE
                fcpPlaceholderLayout?.visibility = View.VISIBLE
            } else {
                fcpLayout?.visibility = View.GONE
                fcpPlaceholderLayout?.visibility = View.GONE
            }

            // Turning the focuser panel on or off always unchecks the ROI switch.
            videoRoiBtn?.isChecked = false
        }

        // Each hit area is widened by 100. The `!!` requires these three views to exist at this
        // point.
        Utils.setTouchDelegate(histCompound!!, 100)
        Utils.setTouchDelegate(guideCompound!!, 100)
        Utils.setTouchDelegate(identifyBtn!!, 100)

        ASIService.mainCameraInfo.observe(viewLifecycleOwner) {
            it ?: return@observe
            Constants.currentCameraInfo = it
            Constants.enableDebayer = it.isColor
            if (it.isColor) {
                // A pattern outside these four leaves the bayer mode unchanged.
                when (it.debayerPattern) {
                    "RG" -> it.setBayerMode(0)
                    "BG" -> it.setBayerMode(1)
                    "GR" -> it.setBayerMode(2)
                    "GB" -> it.setBayerMode(3)
                    else -> {}
                }
            }
            //获取冷却器的状态
            if (it.isHasCooler) {
                mBinder?.getMainCoolerOn()
            }
            val resList = it.chipSize
            // chipSize must hold at least two entries. Index 0 is taken as x and index 1 as y, so
            // 6248 and 4176 are posted as "6248x4176".
            val x: Int = resList[0]
            val y: Int = resList[1]
            // The resolution and the polling count are published before the size check below, so a
            // camera that is then rejected has still set both.
            ASIService.mainImgResolution.postValue("${x}x${y}")

            // Integer division runs left to right and the result never drops below 10. For
            // example, 9576x6388 gives 61,171,488 / 1024 / 1024 = 58, then / 10 = 5, plus 1 is 6,
            // which is raised to 10. Only frames of about 104.9 million pixels or more give a
            // value above 10.
            var count = x * y/1024/1024/10 + 1
            if (count < 10) count = 10
            Constants.polling_max_times = count

            // Without isPi4, anything wider than 9500 or taller than 6300 is rejected. With isPi4,
            // only isAirMini is checked, against 9600x6400. Every other case returns here and
            // keeps the camera open.
            if (!(activity as AirActivity).isPi4()) {
                if (x > 9500 || y > 6300) {
                    //超出分辨率限制，拒绝打开相机
                } else {
                    return@observe
                }
            } else {
                if (!(activity as AirActivity).isAirMini()) return@observe
                if (!(x > 9600 || y > 6400)) return@observe
            }


            val userPreference = ASIService.userPreference.lastPostValue
            val name = userPreference?.main_camera_name ?: ""

            (activity as AirActivity).rejectOpenCameraDialog(name)
            // Handler() binds to the observer's looper. The camera is closed one second after the
            // reject dialog is requested.
            Handler().postDelayed({
                (activity as AirActivity).closeMainCamera()
            }, 1000)
        }

        ASIService.mainCameraControlList.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (pageMode != "rtmp") {
                return@observe
            }


            //单位的管理
            if (currentExp >= 0.001) PreferenceHelper.setVideoExpUnit(0) else PreferenceHelper.setVideoExpUnit(1)

            var maxExp = 1000
            var stepExp = 1
            // A value of -1 stays when the control list has no Red or Blue entry. Gain falls back
            // to the 0..100 range.
            var minR = -1
            var maxR = -1
            var minB = -1
            var maxB = -1
            var minG = 0
            var maxG = 100

            if (PreferenceHelper.getVideoExpUnit() == 1) {
                maxExp = 99
                stepExp = 10
            }

            for (control in it) {
                when (control.name) {
                    "Red" -> {
                        minR = control.min
                        maxR = control.max
                    }

                    "Blue" -> {
                        minB = control.min
                        maxB = control.max
                    }

                    "Gain" -> {
                        minG = control.min
                        maxG = control.max
                    }
                }
            }

            var currentR = ASIService.mainCameraRed.lastPostValue?.toInt() ?: 0
            var currentB = ASIService.mainCameraBlue.lastPostValue?.toInt() ?: 0
            var currentG = ASIService.mainCameraGainVal.lastPostValue?.toInt() ?: 0
            // This local shadows the field, which is read below as this.currentExp. The initial
            // 100 is always overwritten. For example, with unit 0, 0.02 becomes 20; with unit 1,
            // 0.0005 becomes 0.0005 * 1000 * 1000 / 10 = 50.
            var currentExp = 100
            if (PreferenceHelper.getVideoExpUnit() == 0) {
                currentExp = (this.currentExp * 1000).toInt()
            } else {
                currentExp = (this.currentExp * 1000 * 1000 /10).toInt()
            }

            // The observer may post from any thread, so the view update is always pushed onto the
            // UI thread.
            ThreadUtils.runOnUiThread {
                initControlViews(
                    minR, maxR, currentR,
                    minB, maxB, currentB,
                    minG, maxG, currentG,
                    stepExp, maxExp, currentExp
                )
            }
        }

        ASIService.mainCameraGainVal.observe(viewLifecycleOwner) {
            it ?: return@observe
            gainView ?: return@observe
            selectedView ?: return@observe
            // The gain is written only when it differs, and only once both gainView and
            // selectedView exist. Control type 3 also moves the horizontal slider.
            if (gainView?.`val` != it.toInt()) {
                gainView?.setNowVal(it.toInt())

                if (selectedView?.controlType == 3) {
                    horizonSlideview?.setValue(it)
                }
            }
        }
        
        histImageView = histLayout?.imageView
        ASIService.histUseLog.observe(viewLifecycleOwner) {
            it ?: return@observe
            histImageView?.run {
                if (it) {
                    (this as HistImageView).setHistDrawer(LogHistDrawer())
                } else {
                    (this as HistImageView).setHistDrawer(LinearHistDrawer())
                }
            }
        }

        ASIService.autoWhiteBalance.observe(viewLifecycleOwner) {
            // Reprocessing on a white balance change applies only to color cameras, as set from
            // isColor in the camera info observer.
            if (Constants.enableDebayer) {
                LogUtil.e("DHY__", "balance -> ASIService.autoWhiteBalance.observe = $it")
                reprocessLastImage(true)
            }
        }

        histLayout?.setMiddleMode(true)
        histLayout?.setOnAdjustListener(object : PreviewHistNewView.OnAdjustListener {
            override fun onValueChange(fromTracking: Boolean, isLeftTracking: Boolean, black: Int, white: Int) {
                LogUtil.e("DHY__", "hist -> onValueChange:$black - $white")

                // During a drag only the global levels change. They are copied into lastImage and
                // applied in onFinal.
                Constants.wLevel = white
                Constants.bLevel = black
                if (fromTracking) {
                    tvProcessShow?.let {
                        it.visibility = View.VISIBLE
                        it.text = if (isLeftTracking) black.toString() else white.toString()
                    }
                }
            }

            override fun onFinal() {
                LogUtil.e("DHY__", "hist -> onFinal")
                tvProcessShow?.visibility = View.GONE

                lastImage?.bLevel = Constants.bLevel
                lastImage?.wLevel = Constants.wLevel
                reprocessLastImage()
            }

            override fun onAuto() {
                LogUtil.e("DHY__", "hist -> onAuto")
                if (lastImage == null) return
                try {
                    processImage(lastImage, false, false, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        processLayout?.setOnValueChangedListener { progress1, progress2, progress3, progress4 ->
            rgb48Bitmap?.let {
                // Each slider is offset before use; for example, (progress4 + 1) * 50 maps 0 to 50
                // and 1 to 100. Nothing happens until rgb48Bitmap is set.
                val b = ImageOperation.imageoperation(it, progress2 / 2 * 180, progress3 + 1, progress1 + 1, (progress4 + 1) * 50)
                showImage2View(b)
            }
        }

        processBtn?.setOnCheckedChangeListener { buttonView, isChecked -> processLayout?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE }

        singleStackBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            singleStackBtn?.setText(getString(if (isChecked) R.string.menu_single else R.string.menu_stack))
            // Single or stacked fetching happens only with the main camera open, in stack mode,
            // and with no download in progress. Otherwise only the label changes.
            if (ASIService.isMainCameraOpened.lastPostValue == true && pageMode == "stack" && !downloading_image) {
                if (isChecked) {
                    LogUtil.d("图片下载", "singleStackBtn?.setOnCheckedChangeListener 单张/叠加切换")
                    getSingleImgFocus()
                } else {
                    LogUtil.d("图片下载", "singleStackBtn?.setOnCheckedChangeListener 单张/叠加切换")
                    getStackedImg()
                }
            }
        }


        // 直方图开关按钮
        histCompound?.setOnCheckedChangeListener { buttonView, isChecked ->
            this.histLayout?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            Constants.enableHist = isChecked
            PreferenceHelper.saveHistSwitchStatus(isChecked)
            videoRoiBtn?.isChecked = false
        }
        // Restores the saved switch. The listener above fires only when the saved state differs
        // from the current one.
        histCompound?.isChecked = PreferenceHelper.getHistSwitchStatus()

        // 导星曲线开关按钮
        guideCompound?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val targetState = guideCompound?.isChecked ?: false
                guiderGraphLayout?.visibility = if (targetState) View.VISIBLE else View.INVISIBLE
                PreferenceHelper.setGuideBoxOpen(targetState)
            }

        })


        // 连接ASIService
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The callbacks are registered before state is requested, so the replies reach
                // them. Guider and mount are refreshed only when the mount is already open.
                mBinder = service as ASIService.AirBinder
                mainCb = ServiceConnectedCallBack(this@PreviewFragment)
                mainCb?.let { mBinder?.addMainCtrlCb(it) }

                guiderCb = GuideServerCallBack(this@PreviewFragment)
                guiderCb?.let { mBinder?.addGuiderCtrlCb(it) }
                mBinder?.getMainCameraState()
                if (ASIService.isMountOpened.lastPostValue == true) {
                     mBinder?.refreshGuiderAndMount()
                     mBinder?.getGuiderCameraState()
                 }

                //注册状态的监听
                registerTopIconStateListener()
            }

            override fun onServiceDisconnected(name: ComponentName?) {

                 // Only the guider callback is removed here.
                 guiderCb?.let { mBinder?.removeGuiderCtrlCb(it) }
            }
        }

        // Images are pulled from the current device address on port 4800.
        airImgServer.setServerAddress(MacAddressUtils.getCurrentAirIp("获取Main-IP@airImgServer.setServerAddress()"), 4800)
        airImgServer.setOnImageUpdateListener { it ->
            if (it.id == 98) { // 自动对焦的图像的唯一ID为98
                processAutoFocusImage(it)
            } else {
                refreshAnnotateState()
                // This local is a snapshot taken before processing. setLast below marks this
                // earlier image, not whatever the field holds afterwards.
                val lastImage = lastImage
                if (null == lastImage) {
                    it.isFirst = true
                }

                LogUtil.e("wss", "setOnImageUpdateListener it=" + it.rawPath)

                //获取上一帧
                val lastAirImage = lastAirImage
                //将这一帧存储下来
                this.lastAirImage = it

                // 检查是否开启自动处理
                val autoLevel = histLayout?.autoChecked?.isChecked == true
                processImage(it, true, autoLevel, true) {
                    LastImageAction(lastAirImage, this@PreviewFragment).invoke()
                }
                lastImage?.setLast(true)
            }
        }

        airImgServer.setOnMainFpsUpdateListener { fps -> ASIService.mainImgFPS.postValue(fps) }


        ASIService.guiderGraphLiveData.observe(viewLifecycleOwner) { bean ->
            bean ?: return@observe
            val lastXAxis = xScaleBtnValueArray[0]
            // This picks the first y scale not below the largest deviation, else the last scale.
            // For example, with scales 1, 2 and 4, a maximum of 2.5 picks 4, and a maximum of 6
            // also picks 4.
            val maxInGraphPointList = getMaxInGraphPointList(lastXAxis)
            // 取第一个不小于最大偏差的刻度，否则取最后一个
            val newYAxis = yScaleBtnValueArray.firstOrNull { yAxis -> maxInGraphPointList <= yAxis } ?: yScaleBtnValueArray.last()
            val newYAxisInt = newYAxis.toInt()
            if (lastXAxis != newYAxisInt) {
                // The axis is set symmetrically, from +newYAxis down to -newYAxis.
                combinedChartManager?.setYAxis(newYAxis, -newYAxis, 3)
            }
            if (bean.graphPointList.size == 0) {
                combinedChartManager?.clearData()
            } else {
                combinedChartManager?.drawPoints(bean.graphPointList as ArrayList<GuiderGraphPoint>)
            }
            raValTextView?.let {
                // Shows two decimals followed by the double-prime sign, formatted in the default
                // locale, so 0.456 shows as 0.46″.
                it.text = String.format("%.2f″", bean.raStandardDeviation)
            }
            decValTextView?.let {
                it.text = String.format("%.2f″", bean.decStandardDeviation)
            }
            totValTextView?.let {
                it.text = String.format("%.2f″", bean.totalStandardDeviation)
            }
        }


        // This outer settleTime is written only by "Settling" events. It gates GuideStep text for
        // one second afterwards. The "Settling" branch declares its own local settleTime from the
        // event's "Time", which shadows this one after that line.
        var settleTime = 0L
        ASIService.allSocketEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Payloads that are not valid JSON are logged and dropped. optString returns "" for a
            // missing key, so such events match no branch.
            val bean: JSONObject? = try {
                JSONObject(it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            bean ?: return@observe

            val event = bean.optString("Event")
            val state = bean.optString("State")

            if (event == "INDIServer") {
                val msg = bean.optString("Msg")
                var title = ""
                var tipMsg = ""
                // The checks run in order and a later match overwrites an earlier title. No dialog
                // is shown unless one matched, and INDIServer events always stop here.
                if (msg.contains("Goto outside Horizon Limits")) {
                    title = getString(R.string.warning_title_1)
                    tipMsg = getString(R.string.warning_msg_1)
                }
                if (msg.contains("Abort Tracking")) {
                    title = getString(R.string.warning_title_3)
                    tipMsg = getString(R.string.warning_msg_3)
                    ASIService.isMountTracking.postValue(false)
                }
                if (msg.contains("Abort Goto")) {
                    title = getString(R.string.warning_title_4)
                    tipMsg = getString(R.string.warning_msg_4)
                }
                if (msg.contains("Abort Slewing")) {
                    title = getString(R.string.warning_title_5)
                    tipMsg = getString(R.string.warning_msg_5)
                }
                if (title != "" && tipMsg != "") {
                    ThreadUtils.runOnUiThread { showTipDialog(title, tipMsg) }
                }
                return@observe
            }

            if (event == "StarLost") {
                loadMsgInMiniBox(true, getString(R.string.start_lost), "")
                guideCompound?.setCheckBoxBackground(guideLostIcon)
                return@observe
            }

            when (event) {
                "Calibrating" -> {
                    val tranCalibratingState = Utils.tranCalibratingState(activity, state)
                    loadMsgInMiniBox(false, getString(R.string.guide_state_calibrating), tranCalibratingState)
                    guideCompound?.setCheckBoxBackground(guideIcon)
                }
                "GuideStep" -> {
                    val currentTime = System.currentTimeMillis()
                    // For example, with Settling at t, a GuideStep at t+0.5 s keeps the settling
                    // text, while one at t+1.2 s switches to guiding. A value of 0 means no settle
                    // has been seen yet.
                    if (settleTime == 0L || (settleTime != 0L && currentTime - settleTime > 1 * 1000)) {
                        //至少1秒之后才允许转换成引导状态，否则就不管
                        loadMsgInMiniBox(false, getString(R.string.guide_state_guiding), "")
                    }
                    guideCompound?.setCheckBoxBackground(guideIcon)
                }
                "StartGuiding" -> {
                    loadMsgInMiniBox(false, getString(R.string.guide_state_start_guiding), "")
                }
                "Dither" -> {
                    loadMsgInMiniBox(false, getString(R.string.exp_state_dither), "")
                }
                "Settling" -> { // Guiding waitting
                    if (running) {
                        // This assigns the outer timestamp; the local double of the same name is
                        // declared on a later line.
                        settleTime = System.currentTimeMillis()
                        val distance: Double = bean.optDouble("Distance")
                        val settleTime: Double = bean.optDouble("Time")
                        val threshold: Double = ASIService.guideStability.lastPostValue ?: 0.0
                        // optDouble yields NaN when "Distance" is absent, and NaN < threshold is
                        // false, so the second template is used. The same happens with the 0.0
                        // default threshold for any distance that is not negative.
                        val text = if (distance < threshold) {
                            String.format(getString(R.string.settle_state_wait_settling_xiaoyu), distance.toString(), threshold.toString(), settleTime.toString())
                        } else {
                            String.format(getString(R.string.settle_state_wait_settling_dayu), distance.toString(), threshold.toString())
                        }
                        loadMsgInMiniBox(false, getString(R.string.settle_state_wait_settling), text)
                    } else {
                        loadMsgInMiniBox(false, getString(R.string.guide_state_start_guiding), "")
                    }
                }
                "SettleBegin" -> {
                    loadMsgInMiniBox(false, "", "")
                }
                "Settle", "SettleDone", "LockPositionSet", "CalibrationComplete" -> {
                }
                "GuidingStopped" -> {

                    loadMsgInMiniBox(false, getString(R.string.guide_state_stopped), "")
                    guideCompound?.setCheckBoxBackground(guideIcon)
                }
                "LoopingExposures" -> {
                    loadMsgInMiniBox(false, getString(R.string.guide_state_looping), "")
                    guideCompound?.setCheckBoxBackground(guideIcon)
                }
                "StartCalibration" -> {
                    loadMsgInMiniBox(false, getString(R.string.guide_state_calibrating), "")
                    guideCompound?.setCheckBoxBackground(guideIcon)
                }
                "LoopingExposuresStopped" -> {
                    loadMsgInMiniBox(false, getString(R.string.guide_state_stopped), "")
                    guideCompound?.setCheckBoxBackground(guideIcon)
                }
                "StarSelected", "Stopped" -> {
                    guideCompound?.setCheckBoxBackground(guideIcon)
                }
            }
        }

        // The connection starts only after every listener above is attached, so the first image
        // and fps update have a receiver.
        updateImgThread.execute { airImgServer.connect() }


        //初始化聚焦界面
        initFocus()

        ASIService.isMainCameraOpened.observe(viewLifecycleOwner) {
            it ?: return@observe
            autoFocusWindow?.let { window ->
                if (window.isShowing) {
                    // If the main camera closes while the autofocus window is showing, start is
                    // reset and close is re-enabled.
                    if (!it) {
                        btnAfStart?.isChecked = false
                        btnAfClose?.isEnabled = true
                    }
                }
            }
        }


        videoRoiBtn?.let { view ->
            view.setOnCheckedChangeListener { buttonView, isChecked ->
                computeVideoROILayoutVisibility(isChecked)
                // Toggling ROI either way unchecks the focuser switch.
                this.focuserBtn?.isChecked = false

            }
        }

        ASIService.videoConfig.observe(viewLifecycleOwner) {
            it ?: return@observe
            val resolution = it.resolution

            initResolutionList(resolution)
        }

        ASIService.locationForStar.observe(viewLifecycleOwner) {
            it ?: return@observe
            //收到了重新更改一下
            this@PreviewFragment.ivSkyMap?.setImageResource(if (Utils.ifSouthern()) R.drawable.ic_sky_map_s else R.drawable.ic_sky_map_n)
        }

        ASIService.serverVersionName.observe(viewLifecycleOwner) {
            tvAppFirmwareVersion?.text = "2.3.2 $it"
        }

        ASIService.phoneBatteryLevel.observe(viewLifecycleOwner) {
            it ?: return@observe
            batteryProgressBar?.let { view ->
                view.progress = it
                //只有在不充电的情况下才会产生提示变化
                if (ASIService.phoneBatteryCharging.lastPostValue != true && it <= 20) {
                    view.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_red, null)
                } else {
                    view.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_green, null)
                }
            }
        }

        ASIService.phoneBatteryCharging.observe(viewLifecycleOwner) {
            it ?: return@observe

            // Charging forces green. After charging stops, the color is rechecked only on the next
            // level update.
            if (it == true) {
                ivBatteryChange?.let { v -> v.visibility = View.VISIBLE }
                batteryProgressBar?.let { view ->
                    view.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_green, null)
                }
            } else {
                ivBatteryChange?.let { view -> view.visibility = View.GONE }
            }
        }

        ASIService.isMountOpened.observe(viewLifecycleOwner) {
            it ?: return@observe
            computeScopeMoveLayoutVisibility()
        }
    }


// This excerpt of PreviewFragment covers the resolution list, the video control views and their
// slide binding, the periodic push of video parameters, and a helper that reprocesses the last image.
// Members declared elsewhere in the class and used here:
//   private val horizonSlideview: VerticalSlideView?
//   private val videoCtrlLl: LinearLayout?
//   private val resolutionRecycleView: RecyclerView?
//   private val histLayout: PreviewHistNewView?
//   val videoPlayer: ZwoVideoPlayer2?
//   private val videoRoiBtn: AirCheckedView?
//   fun processImage(image: AirImage, z: Boolean, z1: Boolean, z2: Boolean, z3: Boolean = false, function: (() -> Unit)? = null)
    //视频帧参数控制初始化
    private fun initControlViews(
            minRed: Int, maxRed: Int, currRed: Int,
            minBlue: Int, maxBlue: Int, currBlue: Int,
            minGain: Int, maxGain: Int, currGain: Int,
            minExp: Int, maxExp: Int, currExp: Int
    ) {
        // A camera counts as mono unless both maxRed and maxBlue are positive; mono cameras get
        // only the gain and exposure controls.
        val isMono = !(maxRed > 0 && maxBlue > 0)
        controlViewList = ArrayList()
        if (!isMono) {
            //彩色相机RGB
            wbrView = AdjustControlView(activity, getString(R.string.video_wb_r), 1, currRed, maxRed, minRed, false, false)
            wbbView = AdjustControlView(activity, getString(R.string.video_wb_b), 2, currBlue, maxBlue, minBlue, false, false)
        }
        //EXP GAIN
        gainView = AdjustControlView(activity, getString(R.string.common_gain), 3, currGain, maxGain, minGain, false, false)
        expView = AdjustControlView(activity, getString(R.string.common_exp), 4, currExp, maxExp, minExp, false, false)
        if (!isMono) {
            // The list order is always WB_R, WB_B, GAIN, EXP.
            wbrView?.let { (controlViewList as ArrayList<AdjustControlView>).add(it) }
            wbbView?.let { (controlViewList as ArrayList<AdjustControlView>).add(it) }
        }
        gainView?.let { (controlViewList as ArrayList<AdjustControlView>).add(it) }
        expView?.let { (controlViewList as ArrayList<AdjustControlView>).add(it) }

        // Old control views are removed before the rebuilt list is added, so calling this again
        // does not duplicate views.
        videoCtrlLl?.removeAllViews()

        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A single LayoutParams instance with weight 1 is shared by every control, so they split
        // the row evenly.
        lp.weight = 1f
        for (item in controlViewList as ArrayList<AdjustControlView>) {
            item.layoutParams = lp
            // The first tap on a control only selects it and binds the slide view. A second tap on
            // the same control toggles auto. Red and blue white balance always switch auto
            // together.
            item.setAdjustControlViewListener { _, value, min, max ->
                //unbind all
                for (item1 in controlViewList as ArrayList<AdjustControlView>) {
                    item1.setIndicatorVisibility(View.INVISIBLE)
                    item1.unbindSlideView()
                }
                item.setIndicatorVisibility(View.VISIBLE)

                horizonSlideview?.let { item.bindSlideView(it) }
                selectedView = item
                if (item.isSupportAuto) {  // 是否有 auto
                    if (item.isAutoing) {  // 是否是auto模式  -》 点击取消auto
                        if (preSelectedView == selectedView) {  //cancel Auto
                            if (item.controlType == 1 || item.controlType == 2) {  // rgb 成套
                                wbrView?.cancelAuto()
                                wbbView?.cancelAuto()
                            } else {
                                item.cancelAuto()
                            }
                        }
                    } else {  // 不为auto模式  -》 点击设置auto
                        if (preSelectedView == selectedView) {  //set Auto
                            if (item.controlType == 1 || item.controlType == 2) {  // rgb 成套
                                wbrView?.setAuto()
                                wbbView?.setAuto()
                            } else {
                                item.setAuto()
                            }
                        }
                    }
                }
                preSelectedView = item
                // Slider changes only update nowVal and store the value in the matching videoTemp
                // field. The timer later sends it to the device.
                horizonSlideview?.setValueChangeListener { value1 ->
                    if (item.controlType == 1 || item.controlType == 2) {  // rgb 成套
                        wbrView?.cancelAuto()
                        wbbView?.cancelAuto()
                    }
                    item.setNowVal(value1.toInt())
                    when (item.controlType) {
                        1 -> {
                            videoTempRed = value1
                        }
                        2 -> {
                            videoTempBlue = value1
                        }
                        3 -> {
                            videoTempGain = value1
                        }
                        4 -> {
                            videoTempExp = value1
                        }
                    }
                }
                // Loads the clicked control's current value and range into the shared slide view.
                horizonSlideview?.initViewParam(value, min, max)
            }
            videoCtrlLl?.addView(item)
        }
        expView?.performClick()
        //主线圈
        startVideoParamDisposable()
    }
    private fun startVideoParamDisposable() {
        // Dispose any earlier timer so that repeated initControlViews calls never leave two timers
        // pushing values.
        videoParamDisposable?.dispose()

        // Fires once per second on the main thread and stops at ON_DESTROY. Slider moves are
        // coalesced, so each parameter is sent at most once per tick, and only its latest value.
        videoParamDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({ aLong: Long? ->
                    //Consumer 处理onNext事件
                    if (whichPage?.lastPostValue != 5) return@subscribe
                    // -1 means nothing is pending. Each value is reset after sending so it goes to
                    // the device only once.
                    if (videoTempGain != -1f) {//时间到了，将视频参数Temp的数据赋给设备
                        mBinder?.setMainGain(videoTempGain.toLong())
                        videoTempGain = -1f
                    }
                    if (videoTempExp != -1f) {
                        // With unit 0 the slider value is multiplied by 1000, so 2.5 becomes 2500.
                        // Otherwise it is multiplied by 10 with a floor of 100, so 5 becomes 50,
                        // which is raised to 100.
                        if (PreferenceHelper.getVideoExpUnit() == 0) {
                            mBinder?.setMainExposure((videoTempExp * 1000).toLong(), false)
                        } else {
                            var us = videoTempExp * 10
                            if (us < 100) us = 100F
                            mBinder?.setMainExposure(us.toLong(), false)
                        }
                        videoTempExp = -1f
                    }
                    if (videoTempRed != -1f) {
                        mBinder?.setMainRed(videoTempRed.toLong())
                        videoTempRed = -1f
                    }
                    if (videoTempBlue != -1f) {
                        mBinder?.setMainBlue(videoTempBlue.toLong())
                        videoTempBlue = -1f
                    }
                }, { throwable ->
                    //Consumer 处理onError事件
                }
                )
    }
    /**
     * 重新处理上一张图片
     */
    private fun reprocessLastImage(enableHist: Boolean = false) {
        // Does nothing until an image has been received.
        val image = lastImage ?: return

        val isAutoGain = histLayout?.autoChecked?.isChecked ?: false
        // Any exception from processImage is logged and swallowed, so a failed reprocess never
        // reaches the caller.
        try{
            processImage(image, enableHist, isAutoGain, true)
        }catch (e:Exception){
            LogUtil.e("reprocess", "拒绝执行")
        }
    }

    /**
     * 初始化分辨率列表
     */
    private fun initResolutionList(resolutionConfigObject: RTMPConfigBean.Resolution) {
        // 初始化当前分辨率信息
        setResolution(resolutionConfigObject.cur, false)

        val resolutionList = ArrayList<ResolutionBean>()
        // Entries follow the order of sets. Values missing from resolutionArray are dropped, and
        // duplicate values produce duplicate rows.
        for (item in resolutionConfigObject.sets) {

            resolutionArray.forEach {
                if (item == it.value) {
                    resolutionList.add(it)
                }
            }
        }
        val adapter = ResolutionListAdapter(resolutionList, resolutionConfigObject.cur)
        resolutionRecycleView?.let {
            it.layoutManager = LinearLayoutManager(mActivity)
        }
        resolutionRecycleView?.adapter = adapter
        // The corner radius is only added when the list has rows.
        if (resolutionRecycleView != null && resolutionList.size > 0) {
            RecUtils.addRadius(
                resolutionRecycleView!!,
                resources.getDimensionPixelOffset(R.dimen.b_dp_8)
            )
        }

        // Item点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            setResolution((adapter.getItem(position) as ResolutionBean).value, true)
            // 重定位为全程图像
            videoRoiBtn?.isChecked = false
        }
    }

    /**
     * 主线分辨率
     */
    private fun setResolution(resolution: Int, cmd: Boolean) {
        // Updates the button label and tag and posts mainImgResolution for every matching entry.
        // An unknown value leaves them unchanged.
        resolutionArray.forEach {
            if (it.value == resolution) {
                videoRoiBtn?.setText(it.nickName)
                videoRoiBtn?.tag = it.resolution
                // 更新主图分辨率
                ASIService.mainImgResolution.postValue(it.resolution)
            }
        }
        // With cmd false only the UI is updated. With cmd true, set_rtmp_config is sent, and only
        // on success the player is restarted and the config is fetched again. Failures are
        // ignored.
        if (cmd) {
            val params = JsonObject()
            params.addProperty("resolution", resolution)
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    // 如果正在播放就停止并重播以刷新分辨率
                    videoPlayer?.let {
                        // Pausing and then starting a playing stream restarts it at the new
                        // resolution. A stopped player is left alone.
                        if (it.isPlaying) {
                            it.pause()
                            it.start()
                        }
                    }
                    // 分辨率发生变换的刷新rtmp
                    mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String) {
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                        }
                    }, "get_rtmp_config")
                }

                override fun onFail(errCode: Int, errMsg: String) {
                }
            }, "set_rtmp_config", params)
        }
    }
    fun setProcessBarVisible(visible: Boolean) {
        ThreadUtils.runOnUiThread {
            progressBarLayout?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            progressBarLayout?.setOnClickListener {
                // While settings are open, tapping the progress overlay closes them.
                if (isSettingOpened) {
                    (mActivity as AirActivity?)?.let { it1 -> it1.closeSetting() }
                }

            }
        }
    }

    private fun processImage(
        it: AirImage?,
        enableHist: Boolean,
        autoStretch: Boolean,
        showStatistic: Boolean,
        fromCamera: Boolean = false,
        callback: (()->Unit)? = null){
        //接收到数据 经过处理 准备显示图片
        if (it == null) {
            return
        }
        PLog.e("===================================== processImage")
        // The image is kept as the latest even if its file later turns out to be missing or
        // processing fails.
        lastImage = it
        Log.d("wss", "processImage rawPath=${it.rawPath} enableHist=$enableHist autoStretch=$autoStretch showStatistic=$showStatistic")
        Log.d("wss", "processImage it.imgType=${it.imgType}  it.width=${it.originalWidth}   " +
                "it.height=${it.originalHeight}   it.isLocalBin=${it.isLocalBin}   wLevel:${Constants.wLevel}   " +
                "bLevel:${Constants.bLevel}   canDebayer:${it.reserved3}")
        // The current global levels are copied onto the image first. The JPG branch copies them
        // again after its statistics when auto stretch is on.
        it.wLevel = Constants.wLevel
        it.bLevel = Constants.bLevel
        // The bar is shown only in these modes, but every exit path below hides it.
        if (pageMode == "preview" || pageMode == "autosave" || pageMode == "plan" || pageMode =="stack") {
            setProcessBarVisible(true)
        }
        //对焦界面时直方图进入对焦模式
        histLayout?.setInFocusMode(pageMode == "focus")
        // Debayering is skipped when the camera is in mono-bin mode with a bin above 1. An unknown
        // mono-bin state counts as off, and an unknown bin counts as 1, so in either case
        // debayering stays on.
        var canDebayer = it.reserved3 == 1
        if (canDebayer) {
            //拜尔阵列 -- bin模式下 已单色bin模式传输
            val isMonoBin = ASIService.mainCameraMonoBinOn.lastPostValue ?: false
            val binParam: Int = ASIService.nowBin.lastPostValue ?: 1
            if (isMonoBin && binParam != 1) {
                canDebayer = false
            }
        }
        // -1 is the bayer mode handed to the native stretch when the image will not be debayered
        // or no camera info is known.
        val bayerMode: Int = if (canDebayer) {
            Constants.currentCameraInfo?.bayerMode ?: -1
        } else {
            -1
        }
        if (it.imgType == 4) {
            //IMG_TYPE_JPG
            updateImgThread.execute {
                // A missing raw file ends the task with the bar hidden and without calling the
                // callback.
                if (!File(it.rawPath).exists()) {
                    LogUtil.f("processImage", "IMG_TYPE_JPG: " + it.rawPath + " 文件不存在")
                    setProcessBarVisible(false)
                    return@execute
                }
                val bytes = ZwoFileUtils.readFileToByteArray(it.rawPath)
                if (bytes == null) {
                    LogUtil.f("processImage", "IMG_TYPE_JPG: readFileToByteArray fail, bytes == null")
                    setProcessBarVisible(false)
                } else {
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (bitmap != null) {
                        // Local bin halves the decoded size, so it is doubled to report the sensor
                        // resolution. For example, a 2072x1411 bitmap is reported as 4144x2822.
                        ASIService.mainImgResolution.postValue((bitmap.width * (if (!it.isLocalBin) 1 else 2)).toString() + "x" + bitmap.height * (if (!it.isLocalBin) 1 else 2))
                        //统计
                        val resultPro = ImageTool.statisticForJpg(bitmap)
                        // When camera info is unknown, the histogram is computed as colour.
                        val isColor = ASIService.mainCameraInfo.lastPostValue?.isColor
                            ?: true
                        val jpgHist = ImageTool.histForJpg(bitmap, isColor)
                        val jpgBitmap = scaleBitmap(bitmap)
                        histLayout?.setHistStatisticsFromCamrea(it, resultPro.max, resultPro.min, resultPro.adv, resultPro.std, true)
                        if (autoStretch) {
                            it.wLevel = Constants.wLevel
                            it.bLevel = Constants.bLevel
                        }
                        if (!fromCamera || !autoStretch) {
                            ImageTool.stretchForJPG(jpgBitmap, it.wLevel, it.bLevel)
                        }
                        ThreadUtils.runOnUiThread {
                            if (enableHist) {
                                histLayout?.setHistData(jpgHist)
                            }
                            showImage2View(jpgBitmap, it.isLocalBin)
                            setProcessBarVisible(false)
                        }
                    } else {
                        setProcessBarVisible(false)
                    }
                }
                // The callback runs on the worker thread and can run before the posted UI update
                // has shown the image.
                callback?.invoke()
            }
            return
        }
        // RGB24 only computes its histogram here and does not return. Display falls through to
        // processImageDirect like the other types.
        if (it.imgType == 2) {
            //IMG_TYPE_RGB24
            if (enableHist) {
                updateImgThread.execute {
                    if (!File(it.rawPath).exists()) {
                        LogUtil.f("processImage", "IMG_TYPE_RGB24: " + it.rawPath + " 文件不存在")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    // rgb24Bitmap is written from the worker thread.
                    rgb24Bitmap = RawToBitMap.convert24bit(ZwoFileUtils.readFileToByteArray(it.rawPath), it.width, it.height)
                    if (rgb24Bitmap != null) {
                        //统计
                        val resultPro = ImageTool.statisticForJpg(rgb24Bitmap)
                        val isColor2 = ASIService.mainCameraInfo.lastPostValue?.isColor
                            ?: true
                        val jpgHist = ImageTool.histForJpg(rgb24Bitmap, isColor2)
                        histLayout?.setHistStatisticsFromCamrea(it, resultPro.max, resultPro.min, resultPro.adv, resultPro.std, true)
                        ThreadUtils.runOnUiThread {
                            histLayout?.setHistData(jpgHist)
                        }
                    } else {
                        LogUtil.f("processImage", "IMG_TYPE_RGB24: RawToBitMap fail, rgb24Bitmap = null")
                    }
                }
            }
        }
        // Every type except JPG reports the original width and height from the image header.
        ASIService.mainImgResolution.postValue(it.originalWidth.toString() + "x" + it.originalHeight)
        if (it.imgType == 5) {
            // RGB48 runs on statisticThread. All other types run on updateImgThread, so the two
            // can overlap.
            statisticThread.execute {
                //RGB48
                val width = it.width
                val height = it.height
                LogUtil.d("DHY__48","Constants.wLevel = "+Constants.wLevel)
                if (enableHist) { //绘制直方图
                    if (showStatistic) {
                        // Each native read is preceded by its own existence check, and each failed
                        // check returns with the bar hidden.
                        if (!File(it.rawPath).exists()) {
                            LogUtil.f("processImage", "IMG_TYPE_RGB48: " + it.rawPath + " 文件不存在")
                            setProcessBarVisible(false)
                            return@execute
                        }
                        //RGB48左侧的max min adv std
                        val resultStatistic: HistAndStatistics? = ImageTool.statisticForRGB48Path(it.rawPath, it.width, it.height)
                        if (resultStatistic == null) {
                            LogUtil.f("processImage", "IMG_TYPE_RGB48: statisticForRGB48Path fail, result = null")
                            setProcessBarVisible(false)
                            return@execute
                        }
                        histLayout?.setHistStatisticsFromCameraMiddle(it, resultStatistic.max, resultStatistic.min, resultStatistic.adv, resultStatistic.std)
                    }
                    if (!File(it.rawPath).exists()) {
                        LogUtil.f("processImage", "IMG_TYPE_RGB48: " + it.rawPath + " 文件不存在")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    val shouldAuto = histLayout?.isShouldAuto ?: false
                    // The array is both input and output. Index 2 passes the auto flag in, and
                    // indices 0 and 1 are read back after the call as the last white balance and
                    // white level.
                    val wblValues = intArrayOf(1, 0, if (shouldAuto) 1 else 0)
                    val hist: Array<IntArray>? = ImageTool.stretchFor48BitHistPath(
                        it.rawPath, width, height, bayerMode,
                        Constants.wLevel, Constants.bLevel, PreferenceHelper.getAutoBalance(),
                        true, wblValues)
                    if (hist == null) {
                        LogUtil.f("processImage", "IMG_TYPE_RGB48: stretchFor48BitHistPath fail, hists = null")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    val lastWb = wblValues[0]
                    val whiteLevelLong = wblValues[1]
                    histLayout?.setHistStatisticsFromCameraMiddle(lastWb, whiteLevelLong, shouldAuto)
                    histLayout?.setHistData(hist)
                }
                // With auto stretch, the levels computed from the histogram overwrite the global
                // levels, so the next image starts from them.
                if (autoStretch) { //自动拉伸 使用直方图的拉伸值
                    histLayout?.let { histLayout ->
                        it.wLevel = histLayout.wLevel
                        it.bLevel = histLayout.bLevel
                    }
                    Constants.wLevel = it.wLevel
                    Constants.bLevel = it.bLevel
                }
                // The JPG is rendered on every path except a camera image with auto stretch on.
                // The JPG branch applies the same rule to its stretch.
                if (!fromCamera || !autoStretch) {
                    val dir = File(Constants.PATH_JPG_FILE)
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    // A fresh random name gives every render its own JPG file.
                    it.jpgPath = File(dir, UUID.randomUUID().toString() + ".jpg").absolutePath
                    if (!File(it.rawPath).exists()) {
                        LogUtil.f("processImage", "IMG_TYPE_RGB48: " + it.rawPath + " 文件不存在")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    // Init runs before every native render.
                    ImageTool.init()
                    val image: Mat = Mat()
                    ImageTool.matStretchFor48BitPathNew(
                        it.rawPath, width, height, bayerMode, it.wLevel,
                        it.bLevel, PreferenceHelper.getAutoBalance(), true, 0, true,
                        image.nativeObj, 0, intArrayOf(0, 0, 0))
                    // A single-channel result is written as mono.
                    ImageTool.matToPathArray(image.nativeObj, it.jpgPath, bayerMode, image.channels() == 1)
                    // The Mat holds native memory, so it is released right after the JPG is
                    // written.
                    image.release()
                    if (!File(it.jpgPath).exists()) {
                        PLog.e("ImageUtils !File(it.jpgPath).exists()")
                        LogUtil.f("processImage", "IMG_TYPE_RGB48: stretchFor48BitPath fail, hists = null")
                        setProcessBarVisible(false)
                        return@execute
                    }
                    ThreadUtils.runOnUiThread {
                        val contrast = processLayout?.contrast
                        val saturation = processLayout?.saturation?.toFloat()
                        val brightness = processLayout?.brightness?.toFloat()
                        val vnr = processLayout?.denoising?.toFloat()
                        if (contrast == 0f && contrast == 0f && contrast == 0f && vnr == 0f) {
                            showImage2ViewPath(it.jpgPath, it.isLocalBin)
                        } else {
                            showImage2ViewPath(it.jpgPath, it.isLocalBin)
                        }
                        setProcessBarVisible(false)
                    }
                }
                // The callback runs here only after every check above has passed.
                callback?.invoke()
            }
            return
        }
        updateImgThread.execute {
            processImage(enableHist, it, bayerMode, showStatistic, autoStretch, fromCamera, callback)
        }
    }

// PreviewFragment: image processing, histogram and stretch handling, showing images
// in the preview view, annotate button state, zoom and bitmap scaling.
// Members used here but declared in other parts of this class:
//   private fun getCrossBtn(): AirCheckedView?
//   private fun getCrossHairView(): CrossHairView?
//   private val histLayout: PreviewHistNewView?
//   private fun getIdentifyBtn(): AirCheckedView?
//   private fun getStarHfdMarkedBtn(): AirCheckedView?
//   fun getStarMarkedBtn(): AirCheckedView?
//   fun setProcessBarVisible(visible: Boolean)
//   private fun hideStarMarked()
//   private fun hideStarHFDMarked()
    // Computes statistics and histogram, stretches the image and shows it in the preview or focus view.
    private fun processImage(autoStretch: Boolean, image: AirImage, debayerCode: Int, showHist: Boolean = true, skipBalance: Boolean = false, reuseJpg: Boolean = false, block: (() -> Unit)? = null) {
        // imgType 1 is RAW16, 2 is RGB24
        if (autoStretch && image.imgType != 2) {
            val result: HistAndStatistics?

            if (image.imgType == 1) {
                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "IMG_TYPE_RAW16: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }

                result = ImageTool.statisticPath(image.rawPath, image.width, image.height, debayerCode)
            } else {
                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "NO RAW16/RGB24, IMG_TYPE_?: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }

                result = ImageTool.statisticForRaw8Path(image.rawPath, image.width, image.height, debayerCode)
            }


            // A null result aborts the whole method, so `block` is not invoked on this or any
            // other early return.
            if (result == null) {
                LogUtil.f("processImage", "NO RGB24 TYPE: statistic calculate fail, result = null")
                setProcessBarVisible(false)
                return
            }

            if (showHist) {
                histLayout?.setHistStatisticsFromCameraMiddle(image, result.max, result.min, result.adv, result.std)
            }
        }

        var stretchHistSucceed = false
        var stretchBmBuffer: ByteBuffer? = null
        val startTime = System.currentTimeMillis()

        val imgWidth = image.width
        val imgHeight = image.height
        var stretchHist: Array<IntArray>?

        if (image.imgType == 1) {
            if (autoStretch) {

                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "IMG_TYPE_RAW16, IMG_TYPE_?: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }

                // The third element tells the native stretch whether auto levels are on. Slots 0
                // and 1 are read back after the call as the computed max and min levels.
                val autoStretchResultInt = if (histLayout?.isShouldAuto == true) 1 else 0
                val autoStretchResult = intArrayOf(1, 0, autoStretchResultInt)
                stretchHist = ImageTool.stretchHistPathNew(
                    image.rawPath, imgWidth, imgHeight,
                    2, debayerCode,
                    if (autoStretch) 1 else 0, image.wLevel, image.bLevel, PreferenceHelper.getAutoBalance(),
                    true, 0, true,
                    autoStretchResult
                )

                if (stretchHist == null) {
                    LogUtil.f("processImage", "IMG_TYPE_RAW16, stretchHistPath fail, hists = null")
                    setProcessBarVisible(false)
                    return
                }
                histLayout?.setHistData(stretchHist)

                val autoMaxLevel = autoStretchResult[0]
                val autoMinLevel = autoStretchResult[1]
                histLayout?.setHistStatisticsFromCameraMiddle(autoMaxLevel, autoMinLevel, autoStretchResultInt == 1)
            }

            val jpgFile = File(Constants.PATH_JPG_FILE)
            if (!jpgFile.exists()) {
                jpgFile.mkdir()
            }

            // Each call gets a unique file name, so earlier JPGs are never overwritten.
            image.jpgPath = File(jpgFile, UUID.randomUUID().toString() + ".jpg").absolutePath

            // With `skipBalance`, the levels currently set in the histogram become the image's
            // levels and the shared global levels.
            if (skipBalance) {
                histLayout?.let {
                    image.wLevel = it.wLevel
                    image.bLevel = it.bLevel
                }

                Constants.wLevel = image.wLevel
                Constants.bLevel = image.bLevel
            }

            // The stretch is skipped only when both `reuseJpg` and `skipBalance` are set.
            // Otherwise the raw file is stretched again.
            if (!reuseJpg || !skipBalance) {
                // One byte per ARGB channel. For example, 1920 x 1080 needs 1920 * 1080 * 4 =
                // 8,294,400 bytes.
                val bufferSize = imgWidth * imgHeight * 4 //apply to Bitmap.Config.ARGB_8888
                Log.d("debayerCode", "debayerCode$debayerCode")
                try {
                    // If the allocation throws, the buffer stays null and the image is later shown
                    // by decoding the JPG path instead.
                    stretchBmBuffer = ByteBuffer.allocateDirect(bufferSize)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (stretchBmBuffer != null) {

                    // The native code writes pixels into this buffer, so it uses the platform byte
                    // order.
                    stretchBmBuffer.order(ByteOrder.nativeOrder())

                    if (!File(image.rawPath).exists()) {
                        LogUtil.f("processImage", "IMG_TYPE_RAW16, IMG_TYPE_?: ${image.rawPath} 文件不存在")
                        setProcessBarVisible(false)
                        return
                    }

                    val res = ImageTool.stretchPath(
                        image.rawPath, image.jpgPath,
                        imgWidth, imgHeight,
                        2, debayerCode,
                        if (autoStretch) 1 else 0,
                        image.wLevel, image.bLevel,
                        PreferenceHelper.getAutoBalance(), true, stretchBmBuffer.array()
                    )

                    if (res == -1) {
                        LogUtil.f("processImage", "IMG_TYPE_RAW16, stretchPath fail, res == -1")
                        setProcessBarVisible(false)
                        return
                    }

                    // The preview is filled from the stretched pixel buffer, so the JPG decode
                    // below is not needed on this path.
                    showImage2ViewPath(stretchBmBuffer, imgWidth, imgHeight, image.isLocalBin)
                    setProcessBarVisible(false)
                    stretchHistSucceed = true
                }
            }
        }

        // 200 x 200 images are focus ROI frames
        if (imgWidth == 200 && imgHeight == 200 && focusView != null) {
            LogUtil.i(TAG, "ROI---> $image")
            focusView?.setHFD(image.hfd)

            if (stretchBmBuffer != null) {
                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "200 * 200: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }
                focusView?.setData2(ZwoFileUtils.readFileToByteArray(image.rawPath), stretchBmBuffer, imgWidth, imgHeight)
            } else {
                if (!File(image.rawPath).exists()) {
                    LogUtil.f("processImage", "200 * 200: ${image.rawPath} 文件不存在")
                    setProcessBarVisible(false)
                    return
                }
                focusView?.setData(ZwoFileUtils.readFileToByteArray(image.rawPath), image.jpgPath, imgWidth, imgHeight)
            }
            (focusInPreviewFragment as FocusInPreviewFragment).changeROIButtonEnable(true)
        } else if (!reuseJpg || !skipBalance) {
            // Decode the JPG only when the raw stretch did not already display the image, for
            // example when allocation failed or the image is not RAW16.
            if (!stretchHistSucceed) {
                val jpgPath = image.jpgPath
                showImage2ViewPath(jpgPath, image.isLocalBin)
                setProcessBarVisible(false)
            }
        }

        // Runs only when no early return happened above.
        block?.invoke()
    }

    private fun showImage2View(bitmap: Bitmap, isLocalBin: Boolean = false) {
        ThreadUtils.runOnUiThread {

            crossHairView?.visibility = View.INVISIBLE

            val source: ImageSource
            if (pageMode == "focus") {
                lastFocusImageFlag = true

                // In focus mode, 200-pixel-wide ROI frames are drawn by the focus view, not the
                // main preview.
                if (bitmap.width != 200) {
                    source = ImageSource.bitmap(bitmap)
                    cameraImageView?.setImage(source)
                }
                (focusInPreviewFragment as FocusInPreviewFragment).changeROIButtonEnable(false)
            } else {
                //当焦点成像结束，重新屏幕成像时
                source = ImageSource.bitmap(bitmap)
                source.dimensions(bitmap.width, bitmap.height)
                // After focus imaging ends, the old zoom state is dropped and the image is shown
                // without restoring it.
                if (lastFocusImageFlag) {
                    lastFocusImageFlag = false
                    cameraImageView?.setImage(source)
                } else {

                    var state = cameraImageView?.state
                    val beforeWidth = cameraImageView?.bitmap?.width ?: 0
                    val beforeHeight = cameraImageView?.bitmap?.height ?: 0
                    val preBin = cameraImageView?.localBin ?: false

                    if (state != null) {

                        var center = state.center
                        var scale = state.scale

                        LogUtil.d("DHY__", "before     preBin = $preBin   isLocalBin = $isLocalBin")
                        LogUtil.d("DHY__", "before     $beforeWidth x $beforeHeight   scale = ${state.scale}  (${state.center.x},${state.center.y})")

                        // Binning halves the image size, so the center and scale are converted to
                        // keep the same region visible. For example, center (1000, 800) at scale
                        // 0.5 becomes (500, 400) at scale 1.0 after unbin to bin.
                        if (preBin != isLocalBin) {
                            val x = state.center.x
                            val y = state.center.y
                            //unbin->bin
                            if (!preBin && isLocalBin) {
                                center = PointF(x / 2, y / 2)
                                scale = state.scale * 2.0f
                            }
                            //bin->unbin
                            if (preBin && !isLocalBin) {
                                center = PointF(x * 2, y * 2)
                                scale = state.scale / 2.0f
                            }

                            state = ImageViewState(scale, center, state.orientation)
                            cameraImageView?.setImage(source, null, state)
                        } else {
                            cameraImageView?.setImage(source, null, state)
                        }

                        LogUtil.d("DHY__", "after     ${bitmap.width} x ${bitmap.height}   scale = $scale  (${center.x},${center.y})")

                    } else {
                        // `state` is null here, so the image is set with no saved zoom state.
                        cameraImageView?.setImage(source, null, cameraImageView?.state)
                    }
                    // Stored so the next image can detect a change in bin mode.
                    cameraImageView?.localBin = isLocalBin
                }
            }

            identifyBtn?.isEnabled = true
            crossBtn?.isEnabled = true

            starMarkedBtn?.isEnabled = true
            starHfdMarkedBtn?.isEnabled = true

            starMarkedBtn?.isChecked = cameraImageView?.isStarMarkedVisibility ?: false
            starHfdMarkedBtn?.isChecked = cameraImageView?.isStarHFDMarkedVisibility ?: false

            setProcessBarVisible(false)

            // Posted last, after the image and button states are updated.
            EventBus.getDefault().post(MyMessage(MessageTag.PreviewImageRefreshInUI))
        }
    }

    private fun showImage2ViewPath(path: String, isLocalBin: Boolean = false) {
        // Decoding runs on the IO thread and the subscription ends at ON_DESTROY. If `decodeFile`
        // returns null, RxJava's `map` raises an error and the error handler only prints it.
        Observable.just(path).map { BitmapFactory.decodeFile(it) }.subscribeOn(Schedulers.io())
                .compose(rxLifecycleProvider.bindUntilEvent<Bitmap>(Lifecycle.Event.ON_DESTROY)).subscribe({ bitmap ->
                    showImage2View(bitmap, isLocalBin)
                }, { it.printStackTrace() })
    }

    private fun showImage2ViewPath(path: ByteBuffer, width: Int, height: Int, isLocalBin: Boolean = false) {
        Observable.just(path).map {
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // The copy reads from the buffer's current position. The buffer must hold at
                    // least width * height * 4 bytes.
                    bitmap.copyPixelsFromBuffer(path)
                    bitmap
                }
                .subscribeOn(Schedulers.io()).compose(rxLifecycleProvider.bindUntilEvent<Bitmap>(Lifecycle.Event.ON_DESTROY)).subscribe({ bitmap ->
                    showImage2View(bitmap, isLocalBin)
                }, { it.printStackTrace() })
    }

    // Hides star annotations depending on the selected page.
    private fun refreshAnnotateState() {
        when (whichPage?.lastPostValue) {
            0 -> {
                hideStarMarked()
                hideStarHFDMarked()
            }

            2 -> {
                hideStarMarked()
                hideStarHFDMarked()
            }

            6 -> {
                hideStarMarked()
                hideStarHFDMarked()
            }

            4 -> {
                // In page 4, star marks are hidden only for the first image after the flag is set.
                // HFD marks are hidden every time.
                if (liveFirstImageFlag) {
                    liveFirstImageFlag = false
                    hideStarMarked()
                }

                hideStarHFDMarked()
            }
        }
    }

    /*
    * Enable/Disable image zoom effect.
    */
    fun enableImageScale(enable: Boolean) {
        cameraImageView?.setZoomEnabled(enable)
    }

    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        val MAX_WIDTH = 2048
        val MAX_HEIGHT = 2048
        var scaleWidth = width
        var scaleHeight = height

        var scaleBitmap = bitmap

        // The bitmap is returned unchanged when both sides are within 2048.
        if (scaleWidth > MAX_WIDTH || scaleHeight > MAX_HEIGHT) {
            scaleWidth = MAX_WIDTH
            // 根据要转换的宽度，按照原生图片宽高比来计算高的缩放尺寸
            scaleHeight = (MAX_WIDTH / (width * 1.0f / height)).toInt()
            scaleBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true)
        }
        return scaleBitmap
    }
    fun showOrHideStateBar(show: Boolean) {
        stateBarVisible = show
        if (show) {
            topLayout?.visibility = View.VISIBLE
            val page = whichPage?.lastPostValue
            // On page 3 these layouts keep whatever visibility they already had.
            if (page != 3) {
                leftCtrlLayout?.visibility = View.VISIBLE
                guiderGraphLayout?.visibility =
                    if (guideCompound?.isChecked == true) View.VISIBLE else View.INVISIBLE
                skyMapLayout?.visibility =
                    if (page == 0 || page == 2 || page == 6 || page == 4) View.VISIBLE else View.GONE
                if (histLayout != null) {
                    histLayout?.visibility = if (histCompound?.isChecked == true) View.VISIBLE else View.INVISIBLE
                }
                processLayout?.visibility =
                    if (processBtn?.isChecked == true) View.VISIBLE else View.INVISIBLE
            }

        } else {
            topLayout?.visibility = View.GONE
            skyMapLayout?.visibility = View.GONE
            histLayout?.visibility = View.GONE
            processLayout?.visibility = View.GONE

            leftCtrlLayout?.visibility = View.INVISIBLE
            guiderGraphLayout?.visibility = View.INVISIBLE
            computeVideoProcessLayoutVisibility(false)
            videoRoiBtn?.isChecked = false
        }
        pageMenuLayout?.visibility = View.GONE
        binPickerLayout?.visibility = View.GONE
        expPickerLayout?.visibility = View.GONE

        unCheckExpCheckBox()

        // Runs after the menus and pickers above are set to GONE, because the scope-move check
        // requires them to be GONE.
        computeScopeMoveLayoutVisibility()
        computeFocuserControlLayoutVisibility()

    }


    fun computeFocuserControlLayoutVisibility() {
        // With no page posted yet, nothing is changed, not even the focuser button.
        val page = whichPage?.lastPostValue ?: return
        if (page == 0 || page == 1 || page == 5) {
            ThreadUtils.runOnUiThread {
                val isShow =
                    (ASIService.focuserConnectState.lastPostValue as EafState?)?.state.let {
                        it == "idle" || it == "moving"
                    }
                if (isShow) {
                    focuserBtn?.visibility = View.VISIBLE
                } else {
                    focuserBtn?.visibility = View.GONE
                }
                // This also reads stateBarVisible, so the focus panel stays hidden while the state
                // bar is hidden.
                if (isShow && focuserBtn?.isChecked == true && stateBarVisible) {
                    fcpLayout?.visibility = View.VISIBLE
                    fcpPlaceholderLayout?.visibility = View.VISIBLE
                } else {
                    fcpLayout?.visibility = View.GONE
                    fcpPlaceholderLayout?.visibility = View.GONE
                }


            }
        } else {
            ThreadUtils.runOnUiThread {
                focuserBtn?.isChecked = false
                focuserBtn?.visibility = View.GONE
            }
        }
    }

    private fun computeScopeMoveLayoutVisibility(): Int {
        val visible = ASIService.mountAbilities.lastPostValue?.let {
            // Missing mount abilities mean hidden. A null page passes the page test. Every menu,
            // picker and video panel must already be GONE, so callers hide those before calling
            // this.
            it.isSupportMove && ASIService.isMountOpened.lastPostValue == true && roiStatus?.lastPostValue != true && stateBarVisible
                    && (whichPage?.lastPostValue.let { page ->
                page != 2 && page != 6 && page != 3 && page != 4
            })
                    && pageMenuLayout?.visibility == View.GONE && binPickerLayout?.visibility == View.GONE
                    && expPickerLayout?.visibility == View.GONE && videoTiaojieLayout?.visibility == View.GONE
                    && videoRoiLayout?.visibility == View.GONE

        } ?: false
        // INVISIBLE rather than GONE keeps the layout's space when it is not shown.
        val v = if (visible) View.VISIBLE else View.INVISIBLE
        ThreadUtils.runOnUiThread {
            scopeMoveLayout?.visibility = v
        }
        return v
    }

    fun computeVideoProcessLayoutVisibility(show: Boolean) {
        videoTiaojieLayout?.visibility = if (show) View.VISIBLE else View.GONE
        pageMenuLayout?.visibility = View.GONE
        binPickerLayout?.visibility = View.GONE
        expPickerLayout?.visibility = View.GONE
        computeScopeMoveLayoutVisibility()
    }


    fun setVideoROIEnable(enable: Boolean) {
        if (!enable) {
            videoRoiBtn?.isChecked = false
        }
        videoRoiBtn?.isEnabled = enable
    }

    fun computeVideoROILayoutVisibility(show: Boolean) {
        videoRoiLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }


    override fun onResume() {
        super.onResume()
        LogUtil.e("生命周期", "onResume")
        Constants.isAirActivityOn = true
    }


    /**
     * With enable true, the button is written on the calling thread. Only the disable path posts
     * to the UI thread.
     */
    fun enableSolveBtn(enable: Boolean) {
        if (enable) {
            val isSolveServiceStart =
                ASIService.serviceConnectStateLiveData.lastPostValue ?: false
            // The button is enabled only when an image is shown and the solve service is
            // connected. A missing connection state counts as not connected.
            identifyBtn?.isEnabled = hasImgInUI() && isSolveServiceStart
        } else {
            ThreadUtils.runOnUiThread {
                identifyBtn?.isEnabled = false
            }

        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("生命周期", "onPause")
        Constants.isAirActivityOn = false
    }


    fun getFocusRoiBtnView(): AirCheckedView? {
        return focusRoiBtn
    }

    fun restartVideo() {
        videoPlayer?.apply {
            // Only a playing player is restarted. A paused one stays paused.
            if (isPlaying) {
                pause()
                start()
            }
        }
    }

    /**
     * Returns "" while detached, because getString needs an attached context and throws otherwise.
     */
    fun getMyString(strId: Int): String {
        return if (isAdded) {
            getString(strId)
        } else {
            ""
        }
    }

    fun getMyString(strId: Int, vararg strArg: Any?): String {
        return if (isAdded) {
            getString(strId, *strArg)
        } else {
            ""
        }
    }
/**
 * Fragment that turns imaging event JSON into UI updates and state posts on ASIService. Any view
 * or dialog field may be null, so each one is touched through a null check.
 */
    /**
     * event回调信息解析
     */
    @Throws(JSONException::class)
    fun parseEvent(json: String) {
        // Only the event name is read first; each branch parses the full JSON again into its own
        // type. Branches post view work to the UI thread with ThreadUtils.runOnUiThread.
        val event = Gson().fromJson(json, BaseEvent::class.java).event
        // An empty event name is dropped. A null name matches no branch, so nothing happens.
        if (event!=null&&event.isEmpty()) return
        when (event) {
            "Exposure" -> {
                val base = Gson().fromJson(json, ExposureEvent::class.java)
                // Exposure events tagged for the "pa" page are left to that page and skip the gain
                // update below too.
                if(base.page=="pa") return
                // Tagged exposures go to the tagged handler. Only untagged ones set currentState
                // and can show the failure message.
                if (base.tag != null) {
                    ThreadUtils.runOnUiThread {
                        handleExposureEvent(base, this, json)
                    }
                } else {
                    currentState = "exposing"
                    if (base.state == "fail") {
                        val code = base.code
                        // Failures with code 253 show no message.
                        if (code != 253) {
                            if (mActivity is AirActivity) {
                                (mActivity as AirActivity).displayMsg(
                                    getString(
                                        R.string.exp_state_fail
                                    )
                                )
                            }
                        }
                    }
                }
                // Runs for tagged and untagged exposures alike. A missing gain leaves the posted
                // value unchanged.
                val gain = base.gain
                if (gain != null) {
                    val temp = gain.toInt()
                    ASIService.mainCameraGainVal.postValue(temp.toLong())
                }
            }
            "FindStar" -> {
                ThreadUtils.runOnUiThread {
                    // The flag is read on the UI thread, so events that arrive after find-star
                    // ends are ignored.
                    if (ASIService.inFindStarProcess.lastPostValue==1) {
                        parseFindStarEvent(json)
                    }
                }
            }
            "PlateSolve" -> {
                val baseSolve = Gson().fromJson(json, PlateSolveEvent::class.java)
                if(baseSolve.page=="pa") return
                // Tagged solves return here and never reach the dialog, analytics or star-count
                // logic below.
                if (baseSolve.tag != null) {
                    ThreadUtils.runOnUiThread {
                        handlePlateSolveEvent(baseSolve, this, json)
                    }
                    return
                }
                // Events that carry a filename are not handled here.
                if (TextUtils.isEmpty(baseSolve.filename)) {
                    // Handled only on page 0 while the solving dialog is open. A null page also
                    // returns, because null != 0.
                    if (whichPage?.lastPostValue != 0) return
                    if (solVingDialog == null || !solVingDialog!!.isShowing) return
                    when (baseSolve.state) {
                        "complete" -> {
                            val result = baseSolve.result
                            if(result!=null) {
                                val ra = result.raDec
                                val fov = result.fov
                                val focalLen = result.focalLen
                                // A missing focal length becomes 0, and fractions are dropped:
                                // 382.9 gives 382.
                                val finalFocalLen = (focalLen ?: 0.0).toInt()
                                val angle = Utils.transAngle(result.angle)
                                // RA is multiplied by 15 (hours to degrees): 5.5 gives 82.5. A
                                // missing raDec or fov gives 0.0 for each value.
                                val raValue = if (ra != null) ra[0]*15 else 0.0
                                val decValue = if (ra != null) ra[1] else 0.0
                                val mainFovWidth = if (fov != null) fov[0] else 0.0
                                val mainFovHeight = if (fov != null) fov[1] else 0.0
                                // Sent on the calling thread, before the UI update is queued.
                                mBinder?.setMainFocalLength(finalFocalLen)
                                ThreadUtils.runOnUiThread {
                                    showPlateSolveResult(
                                            this, raValue, decValue, mainFovWidth, mainFovHeight, finalFocalLen, angle, result
                                    )
                                }
                                // Analytics errors are caught so they cannot stop event handling.
                                try {
                                    val paramMap = HashMap<String, Any>()
                                    paramMap["PlateSolve_Result"] = "成功"
                                    paramMap["PlateSolve_Mode"] = if (ASIService.isEnableTestSolve?.lastPostValue==true) "new_solve"  else "old_solve"
                                    // A missing duration is reported as "0s".
                                    paramMap["PlateSolve_Time"] = "${result.durationMs ?: 0}s"
                                    MobclickAgent.onEventObject(activity, "Preview_PlateSolve_Result", paramMap)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        "fail" -> {
                            // The dialog is dismissed before the failure view is queued.
                            if (solVingDialog != null && solVingDialog!!.isShowing) {
                                solVingDialog!!.dismiss()
                            }
                            ThreadUtils.runOnUiThread {
                                showSolvingFailed(
                                    baseSolve.result?.durationMs ?: 0
                                )
                            }
                            try {
                                val paramMap = HashMap<String, Any>()
                                paramMap["PlateSolve_Result"] = "失败"
                                paramMap["PlateSolve_Mode"] = if (ASIService.isEnableTestSolve?.lastPostValue==true) "new_solve"  else "old_solve"
                                paramMap["PlateSolve_Time"] = "${baseSolve.result?.durationMs ?: 0}s"
                                MobclickAgent.onEventObject(activity, "Preview_PlateSolve_Result", paramMap)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        "solving" -> {
                            // A missing star count resets detectedStars to 0.
                            detectedStars = baseSolve.starNumber ?: 0
                        }
                        else -> {
                        }
                    }
                }
            }
            "AutoGoto" -> {
                val event1 = Gson().fromJson(json, AutoGotoEvent::class.java)
                ThreadUtils.runOnUiThread {
                    handleAutoGotoEvent(event1, this, json)
                }
            }
            "AutoGotoStep" -> {
                val event1 = Gson().fromJson(json, AutoGotoStepEvent::class.java)
                ThreadUtils.runOnUiThread { handleAutoGotoStep(event1, this) }
            }
            "BatchStack" ->
                ThreadUtils.runOnUiThread {
                    // This branch parses inside the UI-thread block, unlike the others.
                    val bean = Gson().fromJson(json, BatchStackEventBean::class.java)
                    if (stackDialog != null) {
                        // Every batch-stack event is forwarded to the open dialog, including the
                        // final one.
                        stackDialog!!.postJson(bean)
                    }
                    if (bean.state == "complete") {
                        // Code 0 closes only the tip dialog. Any other code closes the stack
                        // dialog and reports code and error.
                        if (bean.code == 0) {
                            tipDialog?.dismiss()
                        } else {
                            stackDialog?.dismiss()
                            dealBatchStackErr(bean.code, bean.error)
                        }
                    }
                }
            "AutoFocus" -> {
                // While autofocus is marked in progress, events only update the view.
                if (ASIService.inAutoFocusProgress.lastPostValue == true) {
                    //正在AF 更新界面
                    val afEvent = JSON.parseObject(
                            json,
                            AutoFocusEvent::class.java
                    )
                    ThreadUtils.runOnUiThread {
                        parseAutoFocusEvent(afEvent, false)
                    }
                    return
                }

                // When autofocus is not in progress, an event starts the window only in autosave
                // or plan mode. Other modes ignore it.
                if (pageMode == "autosave"|| pageMode == "plan") {
                    val afEvent = JSON.parseObject(
                            json,
                            AutoFocusEvent::class.java
                    )
                    ThreadUtils.runOnUiThread {
                        // The window is shown and reset, then the run is marked in progress, then
                        // the first event is parsed. Later events read that flag in the check
                        // above.
                        showAutoFocusWindow()
                        resetAfRunStopState()
                        ASIService.inAutoFocusProgress.postValue(true)
                        parseAutoFocusEvent(afEvent, false)
                    }
                }
            }
            "FocuserMove" -> {
                // Focuser moves matter only during autofocus.
                if (ASIService.inAutoFocusProgress.lastPostValue != true) return
                ThreadUtils.runOnUiThread {
                    //正在对焦
                    parseAfFocusMoveEvent(json)
                }
            }
            "CoolerPower" -> {
                val eventMessage = Gson().fromJson(json,
                        ImagingEventMessage::class.java)
                // Power is posted only while the cooler is on, as a percent string: 45 gives
                // "45%".
                if (ASIService.mainCameraCoolerOn.lastPostValue==true) {// 制冷开启了
                    ASIService.mainCameraCoolerPower.postValue("${eventMessage.value}%")
                }
            }
            "Temperature" -> {
                val eventMessage = Gson().fromJson(json,
                        ImagingEventMessage::class.java)
                eventMessage.value
                ASIService.mainCameraTemp.postValue(
                    eventMessage.value.toFloat()
                )
            }
            "ScopeGoto" -> {
            }
            "SendStopped" -> {
                EventBus.getDefault().post(SocketEventMessage(null,0,airImgServer))
            }
            "LoopingFrames" -> {
                val message = Gson().fromJson(json, ImagingEventMessage::class.java)
                if (message.state == "start") {
                    // Any state other than "start", including a missing one, stops looping.
                    startLoopingFrames(20)
                } else {
                    stopLoopingFrames()
                }
            }
            "SaveImage" -> {
                val saveImageEvent = Gson().fromJson(json, SaveImageEvent::class.java)
                if(saveImageEvent.state == "complete") {
                    // A missing fullname becomes an empty name. The share prompt appears only in
                    // preview or stack mode.
                    val fileName = saveImageEvent.fullname ?: ""
                    if(pageMode == "preview" || pageMode == "stack") {
                        ThreadUtils.runOnUiThread {
                            guide2ShareAfterImageSave(
                                getString(R.string.tip_image_save_success),
                                fileName
                            )
                        }
                    }
                }

            }
            "ExportImage" -> {
                val eventJson = JSONObject(json)
                val state = eventJson.optString("state")
                if(state ==null) return
                // Missing lapse or total read as 0, and a missing keep reads as false.
                val lapse = eventJson.optInt("lapse")
                val total = eventJson.optInt("total")
                val keep = eventJson.optBoolean("keep")
                eventJson.optString("dst_storage")

                ThreadUtils.runOnUiThread {
                    handleExportProgress(this, state, lapse, total, keep)
                }
            }
            "Annotate" -> {
                ThreadUtils.runOnUiThread {
                    // Annotation events are used only while the annotate process flag is 1.
                    if (ASIService.inAnnotateProcess.lastPostValue==1) {
                        parseAnnotateEvent(json)
                    }
                }
            }
            "CoolTooSlow" -> {
                ThreadUtils.runOnUiThread {
                    showTipDialog(getString(R.string.hint),getString(R.string.air_main_camera_cooler_too_slow_content))
                }
            }
            "CAAMove" -> {
                // Rotation events are ignored unless auto-goto is running.
                if(ASIService.inAutoGoToProcess.lastPostValue!=true) return
                val obj = JSONObject(json)
                val state = obj.optString("state")
                ThreadUtils.runOnUiThread {
                    auto_caaInAcLayout?.visibility =View.VISIBLE
                    // The angle line updates only when the event carries it. It is shown to one
                    // decimal: 12.34 gives "/ 12.3°".
                    if (obj.has("current_angle")) {
                        val currentAngle = obj.optDouble("current_angle")
                        auto_tvCurrentAngle?.text =String.format("/ %.1f°", currentAngle)
                    }
                    if(state==null) return@runOnUiThread
                    when (state) {
                        "working" -> {
                            auto_ivStepFinish3?.visibility =View.GONE
                            auto_ivStepLoading3?.visibility =View.VISIBLE
                            auto_tvCaaMsg?.text =getString(R.string.alert_goto_center_rotation)

                            // Entering rotation also marks step 2 as finished.
                            setIconState(false, false)
                            setACStepMsg(getString(R.string.alert_goto_center_validate_center_succeed))
                            iv_step_finish_2?.visibility =View.VISIBLE
                            iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_complete)
                            //设置旋转中的状态显示
                        }
                        "complete" -> {
                            auto_ivStepFinish3?.setImageResource(R.drawable.popovers_icon_complete)
                            auto_ivStepFinish3?.visibility =View.VISIBLE
                            auto_ivStepLoading3?.visibility =View.GONE
                            auto_tvCaaMsg?.text =getString(R.string.alert_goto_center_rotation_complete)
                        }
                        "cancel" -> {
                            // A cancel is shown exactly like a completion.
                            auto_ivStepFinish3?.setImageResource(R.drawable.popovers_icon_complete)
                            auto_ivStepFinish3?.visibility =View.VISIBLE
                            auto_ivStepLoading3?.visibility =View.GONE
                            auto_tvCaaMsg?.text =getString(R.string.alert_goto_center_rotation_complete)
                        }
                        "fail" -> {
                            auto_ivStepFinish3?.setImageResource(R.drawable.popovers_icon_fail)
                            auto_ivStepFinish3?.visibility =View.VISIBLE
                            auto_ivStepLoading3?.visibility =View.GONE
                            auto_tvCaaMsg?.text =getString(R.string.alert_goto_center_rotation_failed)
                            // A missing code reads as 0 and gets the common failure text. Only 318
                            // and 537 have their own messages.
                            val code = obj.optInt("code")
                            when (code) {
                            //设置旋转中失败时候的错误日志
                                318-> auto_tvStepLog?.text =getString(R.string.alert_goto_center_rotation_failed_disconnect)
                                537-> auto_tvStepLog?.text =getString(R.string.alert_goto_center_rotation_failed_block)
                                else -> auto_tvStepLog?.text =getString(R.string.alert_goto_center_rotation_failed_common)
                            }
                        }
                    }
                }
            }
        }
    }

    @Throws(JSONException::class)
    internal fun parseGuideRPC(cmd: String, json: String?) {
        if (cmd == "scope_set_track_state") {
            when (JSONObject(json).optInt("code")) {
                // A null flag means no tip was requested. Resetting it to null makes the tip show
                // only once per request.
                0 -> if (Constants.needTipForNewTrackState != null) {
                    val showTextId = if (Constants.needTipForNewTrackState!!) R.string.scope_tracking_on_tip else R.string.scope_tracking_off_tip
                    ToastUtil.showToast(showTextId)
                    Constants.needTipForNewTrackState = null
                }
                // Code 502 deliberately shows no toast.
                502 -> {
                }
                270 -> ToastUtil.showToast(R.string.scope_tracking_err_below_horiz)
                272 -> ToastUtil.showToast(R.string.scope_tracking_err_merid_flip_fail)
                else -> ToastUtil.showToast(R.string.scope_tracking_err)
            }
        }
    }

    internal fun handleExposureEvent(
        event: ExposureEvent,
        context: PreviewFragment,
        json: String,
    ) {
        val tag = event.tag ?: ""
        // The tag checks come first, so a MeridianFlip or AutoFocus event is routed by its tag
        // even while a custom centering is running.
        when {
            tag.contains("MeridianFlip") -> context.parseFlipEvent(json)
            tag.contains("AutoFocus") -> context.parseAfExposureEvent(json)
            // "== true" treats a null last value as not centering.
            ASIService.inCustomCenterProcess.lastPostValue == true -> context.parseGotoPixelExposureEvent(json)
            else -> context.parseAutoGoToEvent(json)
        }
    }

    internal fun handlePlateSolveEvent(
        event: PlateSolveEvent,
        context: PreviewFragment,
        json: String,
    ) {
        val tag = event.tag ?: ""
        when {
            tag.contains("MeridianFlip") -> context.parseFlipEvent(json)
            ASIService.inCustomCenterProcess.lastPostValue == true -> context.parseGotoPixelPlateSolveEvent(json)
            else -> context.parseAutoGoToEvent(json)
        }
    }

    internal fun showPlateSolveResult(
        context: PreviewFragment,
        targetRa: Double,
        targetDec: Double,
        angleWidth: Double,
        angleHeight: Double,
        mFocalLength: Int, angle: Double, solveResult: PlateSolveEvent.Result,
    ) {
        // The solving dialog is closed before the result is shown. A missing duration is passed as
        // 0.
        context.solVingDialog?.dismiss()
        context.showSolvingResult(
            targetRa,
            targetDec,
            angleWidth,
            angleHeight,
            mFocalLength,
            angle,
            solveResult.durationMs ?: 0
        )
    }

    internal fun handleAutoGotoEvent(
        event: AutoGotoEvent,
        context: PreviewFragment,
        json: String,
    ) {
        when (event.func) {
            "goto_ra_dec" -> {
                if (event.state == "start") {
                    if (context.pageMode == "plan") {
                        event.targetRaDec?.let {
                            if (it.size == 2) {
                                // The first value is scaled by 15, the factor between hours and
                                // degrees of right ascension, so 2.5 becomes 37.5. Both values are
                                // applied only when exactly two are present.
                                context.setChooseObjectRa(RA(it[0] * 15))
                                context.setChooseObjectDec(DEC(it[1]))
                            }
                        }
                        event.targetName?.let {
                            context.setChooseObjectName(it)
                        }
                    }
                    // The value is posted only when the last one is exactly false; null is left
                    // unchanged.
                    if (ASIService.inAutoGoToProcess.lastPostValue == false) {
                        ASIService.inAutoGoToProcess.postValue(true)
                    }
                }
                context.parseAutoGoToEvent(json)
            }

            "merid_flip" -> {
                ASIService.inMeridFlipProcess.postValue(true)
                if (event.state == "start") {
                    context.showGotoingWithAutoCenterDialog(true,
                        event.targetRaDec?.get(0),
                        event.targetRaDec?.get(1),
                        event.targetName,
                        event.targetAngle)
                }
                context.parseFlipEvent(json)
            }

            "goto_pix" -> {
                // goto_pix: 自定义回中
                LogUtil.d(context.TAG, "------>$json")
                context.parseGotoPixelEvent(json)
            }
        }
    }

    internal fun handleAutoGotoStep(event: AutoGotoStepEvent, context: PreviewFragment) {
        when (event.code) {
            501 -> {//goto
                context.setACStepMsg(
                    context.getString(
                        R.string.ac_dialog_ac_mount_goto_2,
                        event.count.toString()
                    ), true
                )
            }

            502 -> {//sync
                context.setACStepMsg(
                    context.getString(
                        R.string.ac_dialog_ac_mount_sync_2
                    ), true
                )
            }
        }
    }

    internal fun handleExportProgress(
        context: PreviewFragment,
        state: String,
        progress: Int,
        total: Int,
        isCopy: Boolean
    ) {
        // Progress is applied only while the export dialog's text view exists.
        if (context.exportProcessTextView != null) {
            when (state) {
                "start" -> {
                }

                "percent" -> {
                    context.exportProcessTextView?.text = "$progress%"
                    context.exportProcessProgressBar?.progress = progress
                }

                "frame_complete" -> {
                }

                "complete" -> {
                    context.exportDialog?.dismiss()
                    // progress holds the count of finished items here. With a total of 10 and a
                    // progress of 8, fail is 2 and the finish dialog is shown instead of the
                    // toast.
                    val fail = total - progress
                    if (fail == 0) {
                        ToastUtil.showToast(
                            context.getString(
                                if (isCopy) {
                                    R.string.toast_copy_done
                                } else {
                                    R.string.toast_cut_done
                                }, progress
                            )
                        )
                    } else {
                        context.showExportFinishDialog(isCopy, fail)
                    }
                }
            }
        }
    }

    /**
     * A highlighted message holds the label for 2 seconds. Ordinary messages that arrive meanwhile
     * go only into acTempStepMsg, and the latest one is shown when the hold ends.
     */
    private fun setACStepMsg(str: String, highLightFunction: Boolean = false) {
        if (highLightFunction) {
            stepMsgInLock = true
            auto_tvStepMsg?.text = str
            auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            // Disposing the previous timer makes each new highlighted message restart the full 2
            // second hold.
            acPriorityDisposable?.dispose()
            acPriorityDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    stepMsgInLock = false
                    auto_tvStepMsg?.text = acTempStepMsg
                }, {})
        } else {
            if (stepMsgInLock) {
                acTempStepMsg = str
            } else {
                auto_tvStepMsg?.text = str
            }
        }
    }

    private fun startLoopingFrames(loopTimes: Int) {
        timerLoopingFrames = Timer()
        // The task first runs immediately, then once every 1000 ms.
        timerLoopingFrames!!.schedule(LoopingFramesTimerTask(loopTimes, this), 0, 1000)
    }

    internal fun stopLoopingFrames() {
        if (timerLoopingFrames != null) {
            timerLoopingFrames!!.cancel()
        }
        // The label is changed on the UI thread, and only while it still shows the guiding state.
        ThreadUtils.runOnUiThread {
            if (mainExpState?.text.toString().contains(getString(R.string.state_start_guiding))) {
                mainExpState?.text = getString(R.string.exp_state_idle)
            }
        }
    }

    private fun getInitialInfo() {
        mBinder?.getMainCameraInfo()
        mBinder?.getMainControls()
        mBinder?.getMainExposure()
        mBinder?.getMainBin()
        mBinder?.getMainROI()
        mBinder?.getMainFocalLength()
        mBinder?.getMainCanAbortExpose()
    }

    fun setExpTime2SP() {
        // The start is stored in whole seconds since the epoch, the same unit checkNeedLoadImage
        // compares against.
        PreferenceHelper.setExpTimeForCrash((System.currentTimeMillis() / 1000).toInt())
        PreferenceHelper.setExpLengthForCrash(currentExp.toInt())
        PreferenceHelper.setCameraSinglePreview(true)
    }

    fun clearExpTime2SP() {
        // -1 is the cleared marker; checkNeedLoadImage treats any non-positive sum as nothing
        // pending.
        PreferenceHelper.setExpTimeForCrash(-1)
        PreferenceHelper.setExpLengthForCrash(-1)
        PreferenceHelper.setCameraSinglePreview(false)
    }

    private fun checkNeedLoadImage() {
        val startTime = PreferenceHelper.getExpTimeForCrash()
        val exposeLen = PreferenceHelper.getExpLengthForCrash()
        // The sum must be positive so that the cleared state (-1 + -1 = -2) never counts as
        // pending. A start of 1000 s and a length of 30 s mean the exposure should have ended at
        // 1030; once the current second passes that, the image is fetched and the record is
        // cleared so it is fetched only once.
        if (startTime + exposeLen > 0 && startTime + exposeLen < (System.currentTimeMillis() / 1000).toInt()) {
            //已经拍完了但没拿到，这时候应当拿图
            LogUtil.d("图片下载", "恢复预览 checkNeedLoadImage 还原下载")
            getSingleImgFocus()
            clearExpTime2SP()
        }
    }

    fun parseMainRPC(cmd: String, json: String) {
        try {
            val `object` = JSONObject(json)
            if (cmd == "get_app_state") {
                val result = `object`.optString("result")
                val bean = mGson.fromJson(result, AppStateBean::class.java)
                // The export fields are read on the UI thread, after this call has returned.
                if (bean.export_image?.isIs_working==true) {
                    ThreadUtils.runOnUiThread {
                        val keep = bean.export_image.keep
                        val totalFrame = bean.export_image.total_frame
                        val dstStorage = bean.export_image.dst_storage

                        showExportDialog(keep, totalFrame, dstStorage)
                    }
                }
                if (bean.solve?.isIs_working == true) {
                    if (!TextUtils.isEmpty(bean.solve?.filename)) {
                        val value: Int? = inImageManagerGoToProcess.lastPostValue
                        // A null last value counts as not 1, so the solve is stopped unless the
                        // image manager goto is at 1.
                        if (value==null||value!=1) {
                            MainCameraManager.getInstance().stopPlatSolve(mBinder)
                        }
                    }
                }
                bean?.planet_stack?.run {
                    ThreadUtils.runOnUiThread {
                        if (this.isIs_working) {
                            // While the stack popup is showing, a working state leaves the text,
                            // state and progress untouched.
                            if (popStackProcess != null && popStackProcess!!.isShow) return@runOnUiThread
                            stackProcessString.set(
                                when (this.procedure_code) {
                                    0 -> getString(R.string.read_all_frames)
                                    1 -> getString(R.string.calculate_average_frames)
                                    2 -> getString(R.string.create_align_frames)
                                    3 -> getString(R.string.align_all_frames)
                                    4 -> getString(R.string.stack_all_frames)

                                    else -> getString(R.string.alert_stack_video_stacking_title)
                                }
                            )
                            stackState.postValue(procedure_code)
                            popStackProcess = startStackSuccess(
                                requireActivity() as BaseActivity,
                                binder = mBinder,
                                onCancel = { }
                            )
                            stackProcess.set(percent)
                        } else {
                            MainCameraManager.getInstance().clearPlanetStack(mBinder)
                            // A non-zero code is a failure: progress becomes -1 and the text comes
                            // from the error code, with err_low_frame as the fallback.
                            if (this.code != 0) {
                                stackState.postValue(-1)
                                popStackProcess = null
                                stackProcess.set(-1)
                                stackState.postValue(-1)
                                stackProcessString.set(
                                    ErrStringUtils.getErrString(
                                        this.code,
                                        getString(R.string.err_low_frame)
                                    )
                                )
                                if (popStackProcess != null && popStackProcess!!.isShow) return@runOnUiThread
                                popStackProcess = startStackSuccess(
                                    requireActivity() as BaseActivity,
                                    "",
                                    onComplete = {
                                        cancelStack(mBinder) { }
                                        popStackProcess?.apply {
                                            context?.apply {
                                                gotoImageSharpActivity(
                                                    this, popStackProcess?.outputPath
                                                        ?: "", mBinder
                                                )
                                                popStackProcess?.dismiss()
                                            }
                                        }
                                    },
                                    binder = mBinder,
                                    onCancel = { }
                                )
                            } else {
                                val outputFile = this.output_file
                                stackState.postValue(100)
                                stackProcess.set(100)
                                stackProcessString.set(getString(R.string.txt_stacking_complete_context))
                                // A popup that is already showing is reused, and the output path
                                // below is set in both cases.
                                if (popStackProcess == null || popStackProcess?.isShow == false) {
                                    popStackProcess = startStackSuccess(
                                        requireActivity() as BaseActivity,
                                        "",
                                        onComplete = {
                                            cancelStack(mBinder) { }
                                        },
                                        binder = mBinder,
                                        onCancel = { }
                                    )
                                }
                                popStackProcess?.outputPath = outputFile
                                stackProcess.set(100)
                            }
                        }
                    }
                }
                bean?.batch_stack?.apply {
                    ThreadUtils.runOnUiThread {
                        if (is_working) {
                            showStackDialog()
                            // Handler() binds to the looper of the calling thread, which is the
                            // main thread inside runOnUiThread; the event reaches the dialog 200
                            // ms after showStackDialog.
                            Handler().postDelayed({
                                val eventbean = BatchStackEventBean()
                                eventbean.event = "BatchStack"
                                eventbean.frame_type = frame_type
                                eventbean.lapse_ms = lapse_ms
                                eventbean.percent = percent
                                stackDialog?.postJson(eventbean, true, lapse_ms)
                            }, 200)
                        } else {
                            if (frame_type != null)
                                // A null code is treated as a failure, just like a non-zero one.
                                if (code == null || code != 0) {
                                    dealBatchStackErr(code, error)
                                    mBinder?.sendMainCmd("clear_batch_stack")
                                } else {
                                    showStackDialog()
                                    Handler().postDelayed({
                                        val eventbean = BatchStackEventBean()
                                        eventbean.event = "BatchStack"
                                        eventbean.state = "complete"
                                        eventbean.frame_type = frame_type
                                        eventbean.lapse_ms = lapse_ms
                                        eventbean.stacked_img = stacked_img
                                        eventbean.ignore_img = ignore_img
                                        eventbean.stack_fail_img = stack_fail_img
                                        eventbean.total_img = total_img
                                        eventbean.error = error
                                        eventbean.code = code
                                        eventbean.output_file = output_file
                                        stackDialog?.postJson(eventbean, false, lapse_ms)
                                    }, 200)
                                }
                            else
                                stackDialog?.dismiss()
                        }
                    }
                }
                // This is false when demonstrate or its state is absent.
                testExhibitionMode.postValue("working" == bean.demonstrate?.state)
                running = bean.capture.isIs_working
                // A closed or errored capture stops here, after the exhibition flag and the
                // running state are updated but before page routing and getInitialInfo.
                if ("close" == bean.capture.state || "error" == bean.capture.state) {
                    return
                }
                getInitialInfo()
                currentState = bean.capture.state
                pageMode = bean.page

                pageModel.postValue(pageMode)

                // The last image is loaded only on the preview page with capture idle and no local
                // run flag set.
                if ("preview" == bean.page && "idle" == bean.capture.state && !mIsRunning) {
                    checkNeedLoadImage()
                }
                restoreAutoFocus(bean)
                // A page value outside these cases changes no page.
                when (pageMode) {
                    "preview" -> ThreadUtils.runOnUiThread {
                        roiStatus?.postValue(false)
                        if (bean.auto_goto.isIs_working) {
                            // A target pixel means a custom centre goto, which is restored instead
                            // of the plain auto goto panel.
                            if (bean.auto_goto.target_pixel != null) {
                                restoreCustomGotoCenter(bean)
                            } else {
                                inAutoGoToProcess.postValue(true)
                                val panel =
                                    if (bean.auto_goto.isMount_moving) "{\"Event\":\"AutoGoto\",\"Timestamp\":000012,\"state\":\"working\",\"count\":\"" + bean.auto_goto.count + "\"}"
                                    else {
                                        // With the mount still, a plate solve in progress
                                        // overrides the exposure event, and the panel is empty
                                        // when neither is running.
                                        var temp =
                                            if (bean.capture.isIs_working) "{\"Event\":\"Exposure\",\"Timestamp\":000013,\"state\":\"start\",\"lapse_ms\":\"" + bean.capture.lapse_ms + "\"}" else ""
                                        temp =
                                            if (bean.solve.isIs_working) "{\"Event\":\"PlateSolve\",\"Timestamp\":000014,\"state\":\"start\",\"lapse_ms\":\"" + bean.capture.lapse_ms + "\"}" else temp
                                        temp
                                    }
                                parseAutoGoToEvent(panel)
                            }
                        } else {
                            inCustomCenterProcess.postValue(false)
                            if (bean.annotate == null || bean.annotate.is_working != true) {
                                inAnnotateProcess.postValue(0)
                            } else {
                                // lapse_ms is an integer here, so this is whole seconds rounded
                                // down: 4500 gives 4.
                                countAnnotate = bean.annotate.lapse_ms / 1000
                            }
                            // A missing find_star entry, or one that is not working, resets the
                            // find star process to 0.
                            if (null == bean.find_star || bean.find_star.is_working != true) {
                                inFindStarProcess.postValue(0)
                            } else {
                                countFindStar = bean.find_star.lapse_ms / 1000
                            }
                            // A solve that already has a file name is left alone here; only a
                            // solve without one shows the solving countdown.
                            if (bean.solve.isIs_working) {
                                if (TextUtils.isEmpty(bean.solve.filename)) {
                                    gotoPreviewPage()
                                    showSolving(bean.solve.lapse_ms / 1000)
                                }
                            } else {
                                gotoPreviewPage(bean.capture.lapse_ms)
                            }
                        }
                    }

                    "pa" -> ThreadUtils.runOnUiThread { gotoPAPage(bean) }

                    "plan" -> ThreadUtils.runOnUiThread { gotoPlanPage() }

                    "rtmp" -> {
                        // The video state is posted from the calling thread, before the page
                        // switch is queued on the UI thread.
                        MainVideoState.mainVoideState.postValue(2)
                        ThreadUtils.runOnUiThread { gotoVideoPage() }
                    }

                    "focus" -> ThreadUtils.runOnUiThread { gotoFocusPage() }

                    "stack" -> ThreadUtils.runOnUiThread { gotoLivePage() }

                    "autosave" -> {
                        inMeridFlipWaiting.postValue(bean.merid_flip?.isIs_working == true)
                        ThreadUtils.runOnUiThread { gotoAutoRunPage() }
                    }
                }
            } else if (cmd == "get_control_value") {
                val bean = mGson.fromJson(json, JsonRpcControlValue::class.java)
                val value = bean.result.value
                if (value != null) {
                    if ("Exposure" == bean.result.name) {
                        // The raw value is divided by 1000 and then by 1000.0, so 2,500,000 gives
                        // 2.5; if the value is integral, the first division drops any remainder
                        // below 1000.
                        currentExp = value / 1000 / 1000.0
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     *  恢复自动对焦
     */
    private fun restoreAutoFocus(state: AppStateBean) {
        // The restore always runs on the UI thread, whatever thread parseMainRPC was called on.
        ThreadUtils.runOnUiThread { restoreAutoFocusState(state, this@PreviewFragment) }
    }

    private fun restoreAutoFocusState(bean: AppStateBean?, fragment: PreviewFragment) {
        bean?.let { appState ->
            appState.auto_focus?.let{autoFocus->
                if (autoFocus.is_working == true && autoFocus.focuser_opened == true) {
                    // The dialog is only shown when auto focus is working and the focuser is open;
                    // otherwise an open window is dismissed after the same one-second delay.
                    Observable.timer(1, TimeUnit.SECONDS)
                        .subscribe({
                            fragment.restoreAutoFocusWindow(autoFocus, true)
                        }) {
                            it.printStackTrace()
                        }

                } else {
                    // The delayed dismiss is only scheduled when the window is showing.
                    if (fragment.autoFocusWindow != null && fragment.autoFocusWindow!!.isShowing) {
                        Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                fragment.autoFocusWindow?.dismiss()
                            }) {
                                it.printStackTrace()
                            }
                    }
                }
            }
        }
    }

    /**
     * 保存图片后显示提示，点击可分享
     */
    fun guide2ShareAfterImageSave(msg:String,fullName:String){
        toastLl?.visibility = View.VISIBLE
        toastLlMessage?.text = msg
        toastLlAction?.text = getString(R.string.toast_save_preview_image_part_2)
        toastLlAction?.setOnClickListener {
            val filePath = Constants.IMAGE_FILE_PATH_FOR_SHARE
            val file = File(filePath)
            // The file may not be written yet, so the click shows a wait message and does nothing
            // more.
            if(!file.exists()){
                ToastUtil.showToast(getString(R.string.please_waiting))
                return@setOnClickListener
            }
            MainCameraManager.getInstance().getImageFileInfo(mBinder,fullName,object : RequestSimpleCallBack() {
                override fun onFail(errorCode: Int, error: String?) {}
                override fun onSuccess(json: String?) {
                    val fileInfo = JSON.parseObject<BaseResponse<ResImageFileInfo>>(json, object: TypeReference<BaseResponse<ResImageFileInfo>>(){})?.result
                    ThreadUtils.runOnUiThread {
                        shareImage2Com(filePath,fileInfo)
                    }
                }
            })
        }

        // The toast bar hides after 2000 ms whether or not the action was clicked. The no-argument
        // Handler binds to the calling thread's looper.
        Handler().postDelayed(Runnable {
            toastLl?.visibility = View.GONE
        }, 2000L);
    }

    internal fun shareImage2Com(localFilePath: String?,fileInfo:ResImageFileInfo?) {
        // The host activity must be an AirActivity, or this cast throws.
        val publishType = (mActivity as AirActivity).getPublishType(fileInfo?.obj_type)
        var publishExtendConfig = ArrayList<String>()
        if (fileInfo != null) {
            publishExtendConfig = (mActivity as AirActivity).getPublishExtendConfig(fileInfo)
        }
        try {
            // If the publish class name cannot be loaded, the catch below shows a toast and no
            // activity starts.
            val intent = Intent(activity, Class.forName(MyApp.instant.publishClass))
            intent.putExtra("intent_key_check_login",true)
            intent.putExtra("intent_key_image_path",localFilePath)
            intent.putExtra("intent_key_work_category_type",publishType)
            intent.putStringArrayListExtra("intent_key_work_device_list", publishExtendConfig)
            LogUtil.f("Extras","PreviewFragment -> PublishWorkActivity => " + intent.getExtras())
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("请使用正式版！")
        }
    }

    /**
     * whichPage 为 3（极轴矫正）时保存屏幕截图，否则保存当前图像
     */
    fun saveImage(fileName: String) {
        whichPage?.let {
            // A page that was never posted counts as 0, so it takes the bitmap save path.
            val hasValue = it.lastPostValue ?: 0
            if (hasValue == 3) {
                savePaResult2Local(fileName)
                return
            }
        }
        saveBitmap2Local(fileName)
    }

    private fun saveBitmap2Local(fileName: String){
        var bitmap:Bitmap? = null
        cameraImageView?.let {

            // This leaves only the let block, so nothing is saved and nothing is logged when no
            // image is loaded.
            if(it.isImageLoaded == false){
                return@let
            }

            try {
                // The marked copy is chosen when either the star marker or the HFD marker overlay
                // is visible; otherwise the plain bitmap is saved.
                bitmap = if(cameraImageView?.isStarMarkedVisibility == true || cameraImageView?.isStarHFDMarkedVisibility == true){
                    cameraImageView?.starMarkedBitmap
                }else{
                    cameraImageView?.bitmap
                }
            } catch (e: Exception){
                e.printStackTrace()
            }

            bitmap?.let { bp ->
                val rtFile = Utils.tranBitmap2File(mActivity, bp, fileName)
                // The share path is published before the media-store save below completes, which
                // is why the share click checks that the file exists.
                Constants.IMAGE_FILE_PATH_FOR_SHARE = rtFile.absolutePath
                Single.create<String> { emitter ->
                    MediaUtil.savePictureFile(mActivity, rtFile)
                    emitter.onSuccess("")
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                    }, {
                        it.printStackTrace()
                    })
            }?: run {
                Log.e("DHY__","保存失败，bitmap is null")
            }
        }
    }

    fun hasImgInUI():Boolean {
        return cameraImageView?.isImageLoaded == true
    }

    private fun savePaResult2Local(fileName: String){
        val bp = getCaptureScreen(requireActivity())
        bp?: return
        val rtFile = Utils.tranBitmap2File(mActivity, bp, fileName)
        Single.create<String> { emitter ->
            MediaUtil.savePictureFile(mActivity, rtFile)
            emitter.onSuccess("")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    /**
     * 获取当前屏幕的截图
     */
    private fun getCaptureScreen(context: Activity): Bitmap? {
        val view = context.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bmp = view.drawingCache
        // With no drawing cache there is no screenshot, and the caller saves nothing.
        bmp?:return null
        bmp.apply {
            // This marks the capture as opaque.
            setHasAlpha(false)
            prepareToDraw()
        }
        return bmp
    }

    private fun setChooseObjectRa(ra: RA) {
        telescopeTargetRaVal?.text = ra.getRaString()
        // The tag keeps the RA object, while preferences store only its double value.
        telescopeTargetRaVal?.tag = ra
        PreferenceHelper.setTargetRa(ra.getRaDouble())
    }

    private fun setChooseObjectDec(dec: DEC) {
        telescopeTargetDecVal?.text = dec.getDecString()
        telescopeTargetDecVal?.tag = dec
        PreferenceHelper.setTargetDec(dec.getDecDouble())
    }

    private fun setChooseObjectName(name:String) {
        // Only the label update is posted to the UI thread; the preference write runs on the
        // caller's thread.
        ThreadUtils.runOnUiThread {
            tvTargetName?.text = name
        }
        PreferenceHelper.setTargetObj(name)
    }

    private fun getAppStateForTargetRaDec(){
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jsonObject = JSONObject(json)
                val result = jsonObject.optString("result")
                val bean = Gson().fromJson(result, AppStateBean::class.java)
                // This is filled only while goto is working and a target pair exists.
                if(bean.auto_goto.isIs_working && bean.auto_goto.target_ra_dec != null){
                    ThreadUtils.runOnUiThread {
                        // The first value is scaled by 15, the hours-to-degrees factor, so 2.5
                        // becomes 37.5 before RA is built; index 1 is used unscaled for DEC.
                        val ra = RA(bean.auto_goto.target_ra_dec[0].toDouble() * 15)
                        val dec = DEC(bean.auto_goto.target_ra_dec[1].toDouble())
                        autoTargetRaDec1?.text = ra.getRaString() + " / " + dec.getDecString()

                        val targetAngle = bean.auto_goto?.target_angle
                        if(targetAngle != null){
                            // The angle is shown to one decimal, so 12.34 is shown as "/ 12.3°".
                            auto_tvTargetAngle?.text = String.format("/ %.1f°",targetAngle)
                            // If the last posted value is not a SolveAngle, the current-angle
                            // label keeps its old text.
                            val lastSolveAngle = ASIService.lastSolveAngle.lastPostValue as? SolveAngle
                            lastSolveAngle?.let {
                                auto_tvCurrentAngle?.text = String.format("/ %.1f°",it.current_angle)
                            }
                        }

                    }
                }
            }

            // On failure the target labels keep their previous values.
            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "get_app_state")
    }

    fun gotoTarget(autoEnable: Boolean = true, isImgGoto: Boolean = false, angle: Double? = null) {
        isImageGoto = isImgGoto
        // A null camera state counts as not opened. The check applies only when the caller asks
        // for auto and auto center is switched on.
        if (autoEnable && ASIService.goToNeedAutoCenter.lastPostValue == true && ASIService.isMainCameraOpened.lastPostValue != true) {
            //Can't go to with auto center while the main camera is not opened
            val titleTip = getString(R.string.goto_rejected_title)
            val contentTip = getString(R.string.goto_rejected_content_camera_disconnect)
            showTipDialog(titleTip, contentTip)
            return
        }
        // The target coordinates live in the views' tags as RA and DEC objects, not in their text.
        // A tag of any other type makes the cast throw.
        val gotoRa = telescopeTargetRaVal?.tag as RA?
        val gotoDec = telescopeTargetDecVal?.tag as DEC?
        if (gotoRa == null || gotoDec == null) {
            ToastUtil.showToast(R.string.hint_target_ra_dec_need_input)
            return
        }

        // This location may be null. Planet positions below then fall back to longitude and
        // latitude 0.0.
        val location = ASIService.locationForStar.lastPostValue as Location?
        val tmpDbRecord = StarDBRecord(
            Constants.STAR_SS,
            "",
            gotoRa.raDouble,
            gotoDec.decDouble,
            0
        )
        val tmpSky = StarObject(tmpDbRecord)
        val altInfo: LnHrzPosn = tmpSky.currentAltitude
        // Targets below the horizon are rejected before any command is sent. The altitude comes
        // from a throwaway record built from the entered coordinates.
        if (altInfo.alt < 0) {
            val titleTip = getString(R.string.goto_rejected_title)
            val contentTip =
                getString(R.string.goto_rejected_object_underground) + DebugUtils.getObjectAltDebugInfo(
                    location,
                    tmpSky,
                    altInfo
                )
            showTipDialog(titleTip, contentTip)
            return
        }

        // When getTvTargetName() returns null, toString() gives the text "null", not "". The
        // underscore below therefore replaces only an empty field.
        var targetName = tvTargetName?.text.toString()
        // An empty name is sent as "_".
        if (targetName == "") {
            targetName = "_"
        }

        val planetUtil = PlanetUtil(
            activity, location?.longitude ?: 0.0,
            location?.latitude ?: 0.0
        )
        // 太阳系天体（月亮、太阳、水星、金星、火星、木星、土星、天王星、海王星、冥王星）按当前坐标 go to

        when (targetName) {
            // Moon and sun positions come from the device, not from PlanetUtil. The goto runs only
            // after the reply arrives. If mBinder is null, or onFail fires, nothing moves.
            getString(R.string.planet_moon), getString(R.string.planet_sun) -> {
                if(mBinder != null){
                    mBinder!!.sendMainCmd(object : RequestSimpleCallBack() {
                        override fun onSuccess(result: String) {
                                // JSONObject(result) is outside the try, so a reply that is not
                                // JSON throws here. A missing "moon" or "sun" array, or a detached
                                // fragment at requireContext(), is caught below. The goto still
                                // runs with whatever moon and sun values Constants held before.
                                val jResult = JSONObject(result).optJSONObject("result")
                                try {
                                    val jMoon = jResult.optJSONArray("moon")
                                    val raMoon = jMoon.optDouble(0)
                                    val decMoon = jMoon.optDouble(1)
                                    Constants.moonRa =  raMoon
                                    Constants.moonDec =  decMoon
                                    val jSun = jResult.optJSONArray("sun")
                                    val raSun = jSun.optDouble(0)
                                    val decSun = jSun.optDouble(1)
                                    Constants.sunRa =  raSun
                                    Constants.sunDec =  decSun
                                    val mContext = requireContext()
                                    val mDbController = DbController.getInstance(mContext)
                                    mDbController?.updateSun(Constants.sunRa, Constants.sunDec)
                                    mDbController?.updateMoon(Constants.moonRa, Constants.moonDec)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                ThreadUtils.runOnUiThread {
                                    if (targetName == getString(R.string.planet_moon)) {
                                        //月亮
                                        val gotoRa = RA(Constants.moonRa)
                                        val gotoDec = DEC(Constants.moonDec)

                                        // Update both text and tag so the next gotoTarget reads
                                        // the fresh position from the tag.
                                        telescopeTargetRaVal?.text = gotoRa.raString
                                        telescopeTargetRaVal?.tag = gotoRa
                                        telescopeTargetDecVal?.text = gotoDec.decString
                                        telescopeTargetDecVal?.tag = gotoDec
                                        // Constants.moonRa is in degrees and divided by 15 to give
                                        // hours, as in every branch; for example 180 / 15 = 12 h.
                                        // The tags above keep the degree value.
                                        realGotoTarget(
                                            targetName, Constants.moonRa / 15,
                                            Constants.moonDec, autoEnable, angle
                                        )
                                    }
                                    if (targetName == getString(R.string.planet_sun)) {
                                        //太阳
                                        val gotoRa = RA(Constants.sunRa)
                                        val gotoDec = DEC(Constants.sunDec)

                                        telescopeTargetRaVal?.text = gotoRa.raString
                                        telescopeTargetRaVal?.tag = gotoRa
                                        telescopeTargetDecVal?.text = gotoDec.decString
                                        telescopeTargetDecVal?.tag = gotoDec
                                        realGotoTarget(
                                            targetName, Constants.sunRa / 15,
                                            Constants.sunDec, autoEnable, angle
                                        )
                                    }
                                }
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                        }
                    },"get_planet_position")
                }
            }
                getString(R.string.planet_mercury) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Mercury
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_venus) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Venus
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_mars) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Mars
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_jupiter) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Jupiter
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_saturn) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Saturn
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_uranus) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Uranus
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_neptune) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Neptune
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_pluto) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Pluto
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            else -> realGotoTarget(
                targetName,
                gotoRa.raDouble / 15,
                gotoDec.decDouble,
                autoEnable,
                angle
            )
        }
    }

    /**
     * ra is in hours here, because every caller divides by 15. dec is in degrees.
     */
    private fun realGotoTarget(
        name: String,
        ra: Double,
        dec: Double,
        autoFocus: Boolean = true,
        imageAngle: Double? = null
    ) {
        // The target is saved to the device keys and preferences before the goto command. These
        // values stay even if the command later fails.
        mBinder?.setAppKeyValue("goto_target_name", name)
        mBinder?.setAppKeyValue("goto_target_ra", ra)
        mBinder?.setAppKeyValue("goto_target_dec", dec)
        PreferenceHelper.setTargetRa(ra)
        PreferenceHelper.setTargetDec(dec)
        // The name is cleared for every goto and set again only on the auto-center path.
        Constants.goToTargetNameByUser = ""

        mBinder?.setSequenceSettingTargetCoord(
            ra, dec
        )
        // An angle of 0 is sent as no angle
        val nullIfEqualZero = if (imageAngle != null && imageAngle != 0.0) imageAngle else null
        // Auto center uses "start_auto_goto" on the main channel. Otherwise a plain "scope_goto"
        // goes through the guider channel and shows the progress dialog.
        if (autoFocus && ASIService.goToNeedAutoCenter.lastPostValue == true) {
            Constants.goToTargetNameByUser = name
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(result: String) {
                    ThreadUtils.runOnUiThread(Runnable {
                        ASIService.inAutoGoToProcess.postValue(true)
                    })
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    // A failure that comes with no message is dropped without any feedback.
                    if (errMsg != null) {
                        dealGoToCmdFail(errCode, errMsg)
                    }
                }
            }, "start_auto_goto", ra, dec, nullIfEqualZero)
        } else {
            showGotoingDialog()
            ASIService.refreshRaDecRate.postValue(1)
            mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(result: String) {
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    if (errMsg != null) {
                        dealGoToCmdFail(errCode, errMsg)
                    }
                }
            }, "scope_goto", ra, dec)
        }
    }

    fun dealGoToCmdFail(errCode: Int, errJson: String) {
        // Only errCode 2 carries a JSON body with "code" and "error". Any other errCode shows
        // nothing.
        if (errCode == 2) { //errmsg
                val json = JSONObject(errJson)
                val code = json.optInt("code")
                // If "error" is missing, optString gives "", so an unknown code shows an empty
                // toast.
                var errMsg = json.optString("error")
                ThreadUtils.runOnUiThread {
                    //Known codes get a localized message, others show the "error" field
               when (code) {
                    254 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_opt))

                    270 ->
                        ToastUtil.showToast(getString(R.string.plan_error_270))

                    315,
                    318 ->
                        ToastUtil.showToast(getString(R.string.pa_dialog_mount_ooc_title))

                    500 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_get_coord))

                    501 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_goto))

                    502 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_sync))

                    503 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_set_pierside_failed))

                    else -> ToastUtil.showToast(errMsg) }
                }
        }
    }

    fun changeGoToInfoInDialog(targetName: String, targetRa: Double, targetDec: Double) {
        // Posted to the UI thread, so this can be called from any thread. It changes nothing
        // unless the goto dialog is showing.
        ThreadUtils.runOnUiThread(Runnable {
            if (gotoingDialog != null && gotoingDialog!!.isShowing()) {
                targetTitleTvInGotoDialog?.setText(getString(R.string.go_to) + " " + targetName)
                auto_tvTitle?.setText(getString(R.string.go_to) + " " + targetName)
                autoTargetRaDec1?.text = RA(targetRa).raString + " / " + DEC(targetDec).decString
            }
        })
    }

    fun getTargetTitleTvInGotoDialog(): TextView? {
        return targetTitleTvInGotoDialog
    }

    fun setTargetTitleTvInGotoDialog(targetTitleTvInGotoDialog: TextView?) {
        this.targetTitleTvInGotoDialog = targetTitleTvInGotoDialog
    }


    /**
     * Cancel restores the RA/Dec refresh rate to 10 and stops the mount through the activity
     * before dismissing, so a goto cancelled here does not keep moving.
     */
    private fun onGotoCancelClicked(activity: AirActivity?, fragment: PreviewFragment, view: View?) {
        ASIService.refreshRaDecRate.postValue(10)
        activity?.stopPark()
        gotoingDialog?.dismiss()
    }

    /**
     * Does nothing when the activity is null or finishing. Otherwise any existing dialog is
     * replaced, so only one goto dialog is shown at a time.
     */
    fun showGotoingDialog() {
        val activity = activity as AirActivity?

        if (activity == null || (null != activity && activity.isFinishing)) {
            return
        }
        if (null != gotoingDialog) {
            gotoingDialog!!.dismiss()
        }
        var targetName: String = tvTargetName?.text.toString()
        // A bare "_" counts as no name, so the generic target label is used instead.
        if (targetName == "_") targetName = ""
        if (TextUtils.isEmpty(targetName)) {
            targetName = getString(R.string.common_target)
        }
        val targetRa: String = telescopeTargetRaVal?.text.toString()
        val targetDec: String = telescopeTargetDecVal?.text.toString()
        val builder = CustomDialog.Builder(activity as Context)
        gotoingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_goto_ing)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.goto_cancel_btn) { view: View? ->
                onGotoCancelClicked(activity, this, view)
            }
            .build()
        val customView = builder.customView
        targetTitleTvInGotoDialog = customView.findViewById<TextView>(R.id.target_title)
        if (isImageGoto) {
            targetTitleTvInGotoDialog?.text = getString(R.string.go_to) + " " + targetName
        } else {
            targetTitleTvInGotoDialog?.text = getString(R.string.go_to) + " " + targetName
        }
        val target_ra_dec = customView.findViewById<TextView>(R.id.target_ra_dec)
        target_ra_dec.text = "$targetRa / $targetDec"
        val current_ra_dec = customView.findViewById<TextView>(R.id.current_ra_dec)
        ASIService.currentMountRaDecPosn.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            current_ra_dec.text = "${it.ra.raString} / ${it.dec.decString}"
        }
        // Re-posts the current mount position so the new dialog's current RA/Dec field is filled
        // at once, not only on the next position update.
        ASIService.currentMountRaDecPosn.rePostValue()

        //关闭时需要将当前赤经赤纬定时返回速率调整为默认
        gotoingDialog?.setOnDismissListener {
            ASIService.refreshRaDecRate.postValue(10)
            setFullScreen2023(requireActivity())
            when (whichPage?.lastPostValue) {
                2, 6 -> mBinder?.getMeridDelta()
                else -> Unit
            }
        }
        gotoingDialog?.show()
    }

    /**
     * target_ra is in hours and target_dec in degrees. When is_flip is true, the title shows the
     * flip turn count, and target_name is ignored.
     */
    fun showGotoingWithAutoCenterDialog(is_flip: Boolean = false, target_ra: Double? = null, target_dec: Double? = null, target_name: String? = null, target_angle: Double? = null) {
        val target_hint = if (is_flip) {
            when (flipTurns) {
                1 -> getString(R.string.ac_wait_flip_dialog_title_1)
                2 -> getString(R.string.ac_wait_flip_dialog_title_2)
                3 -> getString(R.string.ac_wait_flip_dialog_title_3)
                else -> getString(R.string.ac_wait_flip_dialog_title_n, flipTurns)
            }
        } else {
            // The user-chosen name is cleared on every non-flip call, even when target_name is
            // given, so a later goto never reuses it. This happens before the early returns below,
            // so it is consumed even if no dialog is shown.
            val tempName = Constants.goToTargetNameByUser
            Constants.goToTargetNameByUser = ""
            val tempTargetName = target_name ?: tempName
            val targetName = if (TextUtils.isEmpty(tempTargetName)) getString(R.string.common_target) else tempTargetName
            getString(R.string.go_to) + " " + targetName
        }

        // An already showing dialog is kept as is; its title and coordinates are not refreshed.
        if (gotoingDialog != null && gotoingDialog!!.isShowing) {
            return
        }
        var target_ra_value = telescopeTargetRaVal?.text.toString()
        var target_dec_value = telescopeTargetDecVal?.text.toString()
        // One hour of RA is 15 degrees, e.g. 5.5 h becomes 82.5° before formatting.
        if (target_ra != null) {
            // hours to degrees
            target_ra_value = RA(target_ra * 15).raString
        }
        if (target_dec != null) {
            target_dec_value = DEC(target_dec).decString
        }
        // Each new auto-center session starts out assuming the last solve succeeded.
        auto_last_solve_success = true

        if (activity == null || (null != activity && activity!!.isFinishing)) {
            return
        }
        val builder = CustomDialog.Builder(activity!! as Context)
        gotoingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_goto_ing_auto_center)
            .widthDimenRes(R.dimen.b_dp_320)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                // In plan mode the plan fragment decides whether to stop, and the dialog stays
                // open. The cast needs a child PlanInPreviewFragment tagged "plan", otherwise it
                // throws.
                if (pageMode == "plan") {
                    val planFrag = childFragmentManager.findFragmentByTag("plan") as PlanInPreviewFragment
                    planFrag.askForStopAutoCenterDialog()
                } else {
                    // Outside plan mode a plain goto is stopped and dismissed at once. During a
                    // flip, the AutoRun fragment asks for confirmation first, and that fragment
                    // must be a child tagged "autosave".
                    if (!is_flip) {
                        stopAutoCenterGoTo()
                        gotoingDialog?.dismiss()
                    } else {
                        val autoRunFrag = childFragmentManager.findFragmentByTag("autosave") as AutoRunInPreviewFragment
                        autoRunFrag.stopAutoRunDialog(getString(R.string.ac_flip_dialog_exit_title), getString(R.string.ac_flip_dialog_exit), getString(R.string.exit))
                    }
                }
            }
            .addViewOnclick(R.id.tv_retry) {showGotoingWithAutoCenterDialogRetry(is_flip, this, it)}
            .addViewOnclick(R.id.tv_finish)  { showGotoingWithAutoCenterDialogCheck(is_flip, this, it)}
            .build()
        val customView = builder.customView
        auto_tvTitle = customView.findViewById(R.id.target_title)
        autoTargetRaDec1 = customView.findViewById(R.id.target_ra_dec)
        auto_tvStepMsg = customView.findViewById(R.id.tv_step_msg)
        auto_tvStepLog = customView.findViewById(R.id.tv_step_log)
        auto_tvStepLogTime = customView.findViewById(R.id.tv_step_log_time)
        auto_btnCancel = customView.findViewById(R.id.dialog_negative_btn)
        auto_llRetry = customView.findViewById(R.id.ll_retry)
        auto_llFinish = customView.findViewById(R.id.ll_finish)
        auto_tvFinish = customView.findViewById(R.id.tv_finish)
        iv_step_finish_1 = customView.findViewById(R.id.iv_step_finish_1)
        iv_step_finish_2 = customView.findViewById(R.id.iv_step_finish_2)
        iv_step_loading_1 = customView.findViewById(R.id.iv_step_loading_1)
        iv_step_loading_2 = customView.findViewById(R.id.iv_step_loading_2)
        auto_caaInAcLayout = customView.findViewById(R.id.caa_in_ac_layout)
        auto_ivStepFinish3 = customView.findViewById(R.id.iv_step_finish_3)
        auto_ivStepLoading3 = customView.findViewById(R.id.iv_step_loading_3)
        auto_tvCaaMsg = customView.findViewById(R.id.tv_caa_msg)
        auto_tvTargetAngle = customView.findViewById(R.id.ac_target_angle)
        auto_tvCurrentAngle = customView.findViewById(R.id.ac_current_angle)
        // Angle fields start empty; the target angle is only filled when one is passed.
        auto_tvTargetAngle?.text = ""
        auto_tvCurrentAngle?.text = ""


        auto_tvTitle?.text = target_hint
        autoTargetRaDec1?.text = target_ra_value + " / " + target_dec_value
        if (target_angle != null) {
            val angle = target_angle
            // With one decimal, 12.345 shows as "/ 12.3°".
            auto_tvTargetAngle?.text = String.format("/ %.1f°", angle)
        }

        getAppStateForTargetRaDec()

        val current_ra_dec = customView.findViewById<TextView>(R.id.current_ra_dec)

        // Resets the step display so that only Cancel is offered until retry or finish becomes
        // visible.
        setIconState(true, false)
        setACStepMsg("")
        auto_tvStepLog?.text = ""
        auto_btnCancel?.visibility = View.VISIBLE
        auto_llRetry?.visibility = View.GONE
        auto_llFinish?.visibility = View.GONE


        ASIService.currentMountRaDecPosn.observe(viewLifecycleOwner)  {
            if (it == null) return@observe
            current_ra_dec.text = "${it.ra.raString} / ${it.dec.decString}"
        }
        ASIService.currentMountRaDecPosn.rePostValue()

        // Show the meridian flip countdown in the title while waiting for the flip
        ASIService.meridFlipSecends.observe(viewLifecycleOwner) { secondsLeft ->
            if (secondsLeft == null) return@observe
            else {
                // The countdown replaces the title only while flip waiting is active, the seconds
                // are non-zero and this dialog is showing. For example, turn 2 with 45 s left
                // shows the turn-2 title followed by " 45s".
                val inWait = ASIService.inMeridFlipWaiting.lastPostValue
                if (inWait == true && secondsLeft != 0) {
                    val isShowing = gotoingDialog?.isShowing ?: false
                    if (isShowing) {
                        val target_hint = when (flipTurns) {
                            1 -> getString(R.string.ac_wait_flip_dialog_title_1)
                            2 -> getString(R.string.ac_wait_flip_dialog_title_2)
                            3 -> getString(R.string.ac_wait_flip_dialog_title_3)
                            else -> getString(R.string.ac_wait_flip_dialog_title_n, flipTurns)
                        }
                        auto_tvTitle?.text = "$target_hint ${secondsLeft}s"
                    }
                }
            }
        }

        //关闭时需要将当前赤经赤纬定时返回速率调整为默认
        gotoingDialog?.setOnDismissListener {
            ASIService.refreshRaDecRate.postValue(10)
            // The exposure, solve and finish timers are cancelled so that none of them keeps
            // running after the dialog is closed.
            auto_expTimer?.cancel()
            auto_solveTimer?.cancel()
            auto_finishTimer?.cancel()
            setFullScreen2023(requireActivity())

            when (whichPage?.lastPostValue) {
                2, 6 -> mBinder?.getMeridDelta()
                else -> Unit
            }
        }

        gotoingDialog?.show()
    }
// This file shows one part of the PreviewFragment class: the handling of the
// auto-goto, plate-solve and exposure events and the status texts and timers they drive.
// Members used here but declared in other parts:
//   private fun getSingleImgFocus()
//   fun setACStepMsg(s: String, z: Boolean = false)
//   private fun setIconState(isBusy1: Boolean, isBusy2: Boolean)
//   private fun checkAngle()
    /**
     * Handles one auto-goto, plate-solve or exposure event. It does nothing unless the goto dialog
     * exists and is showing, and it logs and drops malformed JSON, so events arriving after the
     * dialog closes change no views.
     */
    private fun parseAutoGoToEvent(json: String) {
        if (gotoingDialog == null) {
            return
        }
        if (gotoingDialog != null && !gotoingDialog!!.isShowing) {
            return
        }
        if (!JsonUtils.isGoodJson(json)) {
            LogUtil.e(TAG, "错误的json格式:$json")
            return
        }
        // The log colour goes back to normal on every event, because an AutoGoto "fail" turns it
        // red and that must not carry over into the next attempt.
        auto_tvStepLog?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        // The JSON is parsed twice: first as BaseEvent just to read the event name, then as the
        // concrete event type chosen by that name.
        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        when (baseEvent.event) {
            "AutoGoto" -> {
                val autoGotoEvent = Gson().fromJson(json, AutoGotoEvent::class.java)
                // Any AutoGoto event stops the exposure and solve counters, so their ticking
                // cannot keep overwriting the elapsed-time text after this step ends.
                if (auto_expTimer != null) {
                    auto_expTimer?.cancel()
                }
                if (auto_solveTimer != null) {
                    auto_solveTimer?.cancel()
                }
                auto_tvStepLogTime?.text = ""
                // Shows the step-2 tick by default; the "fail" branch replaces it with the fail
                // icon.
                iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_complete)
                when (autoGotoEvent.state) {
                    "complete" -> {
                        tempGoToCompleteWithoutDialogDismiss = true
                        // postValue is used so the flag can be set from any thread; observers see
                        // it later on the main thread.
                        ASIService.inAutoGoToProcess.postValue(false)
                        setIconState(false, false)
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_tvStepLogTime?.text = ""
                        if (auto_caaInAcLayout?.visibility == View.VISIBLE) {
                            setACStepMsg(getString(R.string.alert_goto_center_validate_center_succeed))
                        } else {
                            setACStepMsg(getString(R.string.ac_dialog_check_in_center))
                            auto_tvStepLog?.text = getString(R.string.alert_goto_center_validate_center_succeed)
                        }
                        auto_btnCancel?.visibility = View.GONE
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.VISIBLE
                        // In plan mode no image is fetched after the goto.
                        if (pageMode != "plan") {
                            LogUtil.d("图片下载", "Event(AutoGoto-complete) GoTo结束后下载图片")
                            getSingleImgFocus()
                        }
                        // Ticks every 1000 ms, starting at once. The countdown starts at 3, and on
                        // the fourth tick (about 3 s after scheduling) it drops below zero, which
                        // closes the dialog, checks the angle and resets the guider graph.
                        auto_finishTimer = Timer().apply {
                            schedule(object : TimerTask() {
                                var time = 3
                                override fun run() {
                                    // TimerTask.run executes on the timer's thread, so the label
                                    // update is posted to the UI thread.
                                    ThreadUtils.runOnUiThread {
                                        auto_tvFinish?.text = "${getString(R.string.finish)} (${time}s)"
                                    }
                                    time--
                                    if (time < 0) {
                                        gotoingDialog?.dismiss()
                                        checkAngle()
                                        val graphList = GuiderRaDec()
                                        // A new empty GuiderRaDec replaces the stored guider graph
                                        // and is posted to observers, which clears the plotted
                                        // data.
                                        ASIService.tempGuiderGraphList = graphList
                                        ASIService.guiderGraphLiveData.postValue(graphList)
                                    }
                                }
                            }, 0, 1000)
                        }
                    }
                    "fail" -> {
                        setIconState(false, false)
                        iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_fail)
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_tvStepLogTime?.text = ""
                        setACStepMsg(getString(R.string.ac_dialog_check_in_center))
                        auto_tvStepLog?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        // The failure code picks the log message. Code 272 leaves the current log
                        // text as it is, and any code not listed gets the generic failure text.
                        if (autoGotoEvent.code == 251) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_failed_solve)
                        } else if (autoGotoEvent.code == 238) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_failed_exp)
                        } else if (autoGotoEvent.code == 252) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_failed)
                        } else if (autoGotoEvent.code == 254) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_opt)
                        } else if (autoGotoEvent.code == 500) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_get_coord)
                        } else if (autoGotoEvent.code == 501) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_goto)
                        } else if (autoGotoEvent.code == 502) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_sync)
                        } else if (autoGotoEvent.code == 503) {
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_mount_set_pierside_failed)
                        } else if (autoGotoEvent.code == 270) {
                            auto_tvStepLog?.text = getString(R.string.ac_below_horizon)
                        } else if (autoGotoEvent.code != 272) {
                            // code 272 keeps the current log text
                            auto_tvStepLog?.text = getString(R.string.ac_dialog_ac_failed)
                        }
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_llRetry?.visibility = View.VISIBLE
                        auto_llFinish?.visibility = View.GONE
                        // On failure the in-process flag is cleared only in plan mode, while
                        // "complete" clears it in every mode.
                        if (pageMode == "plan") {
                            ASIService.inAutoGoToProcess.postValue(false)
                        }
                    }
                    "start" -> {
                        setIconState(true, false)
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                    }
                    "working" -> {
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                        // This local shadows the count property. Only attempts 1 to 4 update the
                        // texts; any other count changes the buttons alone.
                        val count = autoGotoEvent.count
                        when (count) {
                            1 -> {
                                setIconState(true, false)
                                setACStepMsg("")
                                auto_tvStepLog?.text = ""
                            }
                            2 -> {
                                setIconState(false, true)
                                // The text for a retry depends on whether the previous plate solve
                                // succeeded, with red used for the failure wording.
                                if (auto_last_solve_success) {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_attempt_2))
                                } else {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_fail_attempt_2))
                                }
                                auto_tvStepLog?.text = ""
                            }
                            3 -> {
                                setIconState(false, true)
                                if (auto_last_solve_success) {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_attempt_3))
                                } else {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_fail_attempt_3))
                                }
                                auto_tvStepLog?.text = ""
                            }
                            4 -> {
                                setIconState(false, true)
                                if (auto_last_solve_success) {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_attempt_4))
                                } else {
                                    auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                                    setACStepMsg(getString(R.string.ac_dialog_ac_fail_attempt_4))
                                }
                                auto_tvStepLog?.text = ""
                            }
                        }
                    }
                }
            }
            "PlateSolve" -> {
                val plateSolveEvent = Gson().fromJson(json, PlateSolveEvent::class.java)
                // A plate-solve event ends the exposure stage, so the exposure counter is stopped.
                if (auto_expTimer != null) {
                    auto_expTimer?.cancel()
                }
                setIconState(false, true)
                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                setACStepMsg(getString(R.string.ac_dialog_check_in_center))
                when (plateSolveEvent.state) {
                    "start" -> {
                        if (auto_solveTimer != null) {
                            auto_solveTimer?.cancel()
                        }
                        auto_tvStepLog?.text = getString(R.string.ac_solving)
                        // The flag is set at the start of a solve and is only cleared by a
                        // plate-solve "fail". The "working" branch reads it to word the next
                        // attempt.
                        auto_last_solve_success = true
                        // Elapsed-solve counter showing 0s, 1s, 2s and so on. It is cancelled on
                        // solve "fail" or "complete", and by any Exposure or AutoGoto event.
                        auto_solveTimer = Timer().apply {
                            schedule(object : TimerTask() {
                                var timer = 0
                                override fun run() {
                                    ThreadUtils.runOnUiThread {
                                        auto_tvStepLogTime?.text = "${timer}s"
                                    }
                                    timer++
                                }
                            }, 0, 1000)
                        }
                    }
                    "solving" -> {
                        var str = getString(R.string.ac_solving)
                        // A missing star number counts as 0, and 0 leaves out the star-count line.
                        val starCount: Int = plateSolveEvent.starNumber ?: 0
                        if (starCount != 0) {
                            str += "\n" + String.format(
                                getString(R.string.ac_solving_with_star), starCount.toString()
                            )
                        }
                        auto_tvStepLog?.text = str
                    }
                    "fail" -> {
                        auto_last_solve_success = false
                        if (auto_solveTimer != null) {
                            auto_solveTimer?.cancel()
                        }
                    }
                    "complete" -> {
                        auto_last_solve_success = true
                        if (auto_solveTimer != null) {
                            auto_solveTimer?.cancel()
                        }
                        auto_tvStepLog?.text = ""
                        auto_tvStepLogTime?.text = ""
                    }
                }
            }
            "Exposure" -> {
                val exposureEvent = Gson().fromJson(json, ExposureEvent::class.java)
                // Every Exposure event cancels the running exposure counter first, so
                // "downloading" stops it and a new "start" does not leave an earlier counter
                // running.
                if (auto_expTimer != null) {
                    auto_expTimer?.cancel()
                }
                if (auto_solveTimer != null) {
                    auto_solveTimer?.cancel()
                }
                setIconState(false, true)
                setACStepMsg(getString(R.string.ac_dialog_check_in_center))
                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                // A missing expUs gives 0.
                val exp_us: Int = exposureEvent.expUs?.toInt() ?: 0
                when (exposureEvent.state) {
                    "downloading" -> {
                        auto_tvStepLog?.text = getString(R.string.ac_downloading)
                        auto_tvStepLogTime?.text = ""
                    }
                    "start" -> {
                        auto_tvStepLog?.text = getString(R.string.ac_shooting)
                        auto_expTimer = Timer().apply {
                            // Starts immediately and repeats every 1000 ms until the next
                            // Exposure, PlateSolve or AutoGoto event cancels it.
                            schedule(AutoGoToTimerTask(exp_us, this@PreviewFragment), 0, 1000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles one JSON progress message for the flip/centering dialog. The message is decoded once
     * as BaseEvent to read its name, then again as the concrete event type. It does nothing unless
     * the dialog exists and is showing.
     */
    private fun parseFlipEvent(result: String) {
        if (gotoingDialog == null) return
        if (gotoingDialog?.isShowing != true) return
        // The fail branch turns the step log red, so every new event restores the normal colour
        // first.
        auto_tvStepLog?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        val baseEvent = Gson().fromJson(result, BaseEvent::class.java)
        when (baseEvent.event) {
            "Exposure" -> {
                // Cancelling both counters here leaves at most one timer writing
                // auto_tvStepLogTime.
                auto_expTimer?.cancel()
                auto_solveTimer?.cancel()
                // Exposure and plate solving both belong to step 2, so step 2 is shown as busy.
                setIconState(isBusy1 = false, isBusy2 = true)
                var title =
                    getString(R.string.ac_dialog_check_in_center)
                setACStepMsg(title)
                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                val event = Gson().fromJson(result, ExposureEvent::class.java)
                // The timer task changes this countdown, so it is kept in a shared mutable holder.
                // expUs is cut to an Int, and a missing value starts the countdown at 0.
                val time = Ref.IntRef()
                time.element = event.expUs?.toInt() ?: 0
                val state = event.state
                when (state) {
                    "start" -> {
                        auto_tvStepLog?.text =
                            getString(R.string.ac_shooting)
                        // The previous exposure timer was already cancelled above, so replacing
                        // the reference does not leave two countdowns running.
                        auto_expTimer = Timer()
                        auto_expTimer?.schedule(object : TimerTask() {
                            override fun run() {
                                // The value is read before it is decremented, so the text shows 5
                                // s, 4 s, 3 s for a start value of 5. Nothing stops the countdown
                                // at zero; it runs until a later event cancels auto_expTimer.
                                val expTime = time.element
                                // TimerTask runs on the timer's own thread, so the view is updated
                                // through the UI thread.
                                ThreadUtils.runOnUiThread {
                                    auto_tvStepLogTime?.text = "$expTime s"
                                }
                                time.element = expTime - 1
                            }
                        }, 0, 1000)
                    }
                    "downloading" -> {
                        auto_tvStepLog?.text =
                            getString(R.string.ac_downloading)
                        auto_tvStepLogTime?.text = ""
                    }
                    "complete" -> {

                    }
                    "fail" -> {

                    }
                }
            }
            "PlateSolve" -> {
                auto_expTimer?.cancel()
                setIconState(isBusy1 = false, isBusy2 = true)
                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                var title =
                    getString(R.string.ac_dialog_check_in_center)
                setACStepMsg(title)
                val event = Gson().fromJson(result, PlateSolveEvent::class.java)
                val state = event.state
                when (state) {
                    "start" -> {
                        // A repeated "start" must not leave the old count-up timer running next to
                        // the new one.
                        auto_solveTimer?.cancel()
                        auto_tvStepLog?.text =
                            getString(R.string.ac_solving)
                        // This flag decides which retry message AutoGoto "working" shows. Only a
                        // solve "fail" sets it to false.
                        auto_last_solve_success = true
                        auto_solveTimer = Timer()
                        auto_solveTimer?.schedule(object : TimerTask() {
                            // Counts up from zero, showing 0s, 1s, 2s, and so on, one second
                            // apart.
                            var timer = 0
                            override fun run() {
                                ThreadUtils.runOnUiThread { auto_tvStepLogTime?.text = timer.toString() + "s" }
                                timer++
                            }
                        }, 0, 1000)
                    }
                    "complete" -> {
                        auto_last_solve_success = true
                        auto_solveTimer?.cancel()
                        auto_tvStepLog?.text = ""
                        auto_tvStepLogTime?.text = ""
                    }
                    "fail" -> {
                        auto_last_solve_success = false
                        auto_solveTimer?.cancel()
                    }
                    "solving" -> {
                        val number = event.starNumber
                        // When no star count is reported (0), only the plain solving text is
                        // shown.
                        if (number == 0) {
                            title = getString(R.string.ac_solving)
                        } else {
                            title = getString(R.string.ac_solving) + "\n" +
                                String.format(
                                    getString(R.string.ac_solving_with_star),
                                    number.toString()
                                )
                        }
                        auto_tvStepLog?.text = title
                    }
                }
            }
            "AutoGoto" -> {
                val event = Gson().fromJson(result, AutoGotoEvent::class.java)
                auto_expTimer?.cancel()
                auto_solveTimer?.cancel()
                auto_tvStepLogTime?.text = ""
                // Every AutoGoto event resets the step 2 icon to complete. The "fail" branch below
                // replaces it with the fail icon.
                iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_complete)
                val state = event.state
                when (state) {
                    "start" -> {
                        // Turns 1 to 3 have their own titles. Any other value, including 0, uses
                        // the formatted text with the number.
                        var title = when (flipTurns) {
                            1 -> getString(R.string.ac_flip_dialog_title_1)
                            2 -> getString(R.string.ac_flip_dialog_title_2)
                            3 -> getString(R.string.ac_flip_dialog_title_3)
                            else -> getString(R.string.ac_flip_dialog_title_n, flipTurns)
                        }
                        auto_tvTitle?.text = title
                        setIconState(isBusy1 = true, isBusy2 = false)
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                    }
                    "working" -> {
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                        // This local value shadows the class field count.
                        val count = event.count
                        // The first attempt is the slew itself: step 1 is busy and the messages
                        // are cleared. Later attempts are retries, and their text depends on
                        // whether the last plate solve succeeded.
                        if (count == 1) {
                            setIconState(isBusy1 = true, isBusy2 = false)
                            setACStepMsg("")
                            auto_tvStepLog?.text = ""
                        } else {
                            setIconState(isBusy1 = false, isBusy2 = true)
                            if (auto_last_solve_success) {
                                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                                var tryText = getString(R.string.ac_flip_dialog_ac_try, count)
                                // Swaps the ordinal suffix when the formatted text contains " th".
                                // For example, count 2 turns "2 th" into "2 nd"; counts above 3
                                // keep the text unchanged.
                                tryText = when (count) {
                                    1 -> tryText.replace(" th", " st")
                                    2 -> tryText.replace(" th", " nd")
                                    3 -> tryText.replace(" th", " rd")
                                    else -> tryText
                                }

                                setACStepMsg(tryText)
                            } else {
                                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                                var tryText = getString(R.string.ac_flip_dialog_solve_try, count)
                                tryText = when (count) {
                                    1 -> tryText.replace(" th", " st")
                                    2 -> tryText.replace(" th", " nd")
                                    3 -> tryText.replace(" th", " rd")
                                    else -> tryText
                                }

                                setACStepMsg(tryText)
                            }

                            auto_tvStepLog?.text = ""
                        }
                    }
                    "complete" -> {
                        setIconState(isBusy1 = false, isBusy2 = false)
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        val title =
                            getString(R.string.ac_dialog_check_in_center)
                        auto_tvStepLogTime?.text = ""
                        setACStepMsg(title)
                        auto_tvStepLog?.text =
                            getString(R.string.alert_goto_center_validate_center_succeed)
                        auto_btnCancel?.visibility = View.GONE
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.VISIBLE
                        // The task runs at once and then every second. It shows 3s, 2s, 1s, 0s; on
                        // the fourth tick time reaches -1 and the dialog is dismissed.
                        auto_finishTimer = Timer()
                        auto_finishTimer?.schedule(object : TimerTask() {
                            var time = 3
                            override fun run() {
                                ThreadUtils.runOnUiThread {
                                    auto_tvFinish?.text =
                                        getString(R.string.finish) + " ($time" + "s)"
                                }
                                time--
                                if (time < 0) {
                                    gotoingDialog?.dismiss()
                                    var graphList =
                                        GuiderRaDec()
                                    // The guider graph is replaced with a new GuiderRaDec.
                                    // postValue is used because this runs on the timer thread, not
                                    // the main thread.
                                    ASIService.tempGuiderGraphList = graphList
                                    ASIService.guiderGraphLiveData.postValue(graphList)
                                }
                            }
                        }, 0, 1000)
                    }
                    "fail" -> {
                        setIconState(isBusy1 = false, isBusy2 = false)
                        iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_fail)
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))

                        auto_tvStepLogTime?.text = ""
                        val title =
                            getString(R.string.ac_dialog_check_in_center)
                        setACStepMsg(title)
                        // The red colour stays until the next event resets it at the top of this
                        // method.
                        auto_tvStepLog?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        // Pick the failure message for the returned error code
                        when (event.code) {
                            238 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_failed_exp)
                            251 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_failed_solve)
                            270 -> auto_tvStepLog?.text =
                                getString(R.string.ac_below_horizon)
                            272 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_merid_flip_failed)
                            // Code 252 and any unlisted code get the same generic failure text.
                            252 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_failed)
                            500 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_get_coord)
                            501 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_goto)
                            502 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_sync)
                            503 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_set_pierside_failed)
                            254 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_opt)
                            else -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_failed)
                        }
                        auto_btnCancel?.visibility = View.VISIBLE
                        // After a failure the cancel button stays visible, but in the title colour
                        // instead of the red used while working.
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                    }
                }
            }
        }
    }
    /**
     * Step 2 is only evaluated once step 1 is done. While step 1 is busy, both step-2 icons are
     * hidden.
     */
    private fun setIconState(isBusy1: Boolean, isBusy2: Boolean) {
        if (isBusy1) {
            iv_step_finish_1?.visibility = View.GONE
            iv_step_loading_1?.visibility = View.VISIBLE
            iv_step_finish_2?.visibility = View.GONE
            iv_step_loading_2?.visibility = View.GONE
        } else {
            iv_step_finish_1?.visibility = View.VISIBLE
            iv_step_loading_1?.visibility = View.GONE
            if (isBusy2) {
                iv_step_finish_2?.visibility = View.GONE
                iv_step_loading_2?.visibility = View.VISIBLE
            } else {
                iv_step_finish_2?.visibility = View.VISIBLE
                iv_step_loading_2?.visibility = View.GONE
            }
        }
    }

    /**
     * The request is sent without waiting; every reply is ignored.
     */
    private fun stopAutoCenterGoTo() {
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onClosed() {
            }

            override fun onError(cmd: String, json: String) {
            }

            override fun onRPC(cmd: String, json: String) {
            }
        }, "stop_auto_goto")
    }


    private fun openSkyMap(angle: Double? = null) {
        reGetMountRaDecBeforeOpenMap(angle)
    }

    private fun realOpenSkyMap(angle: Double? = null) {
        // If the sky map resources need updating, a toast is shown and the map is not opened.
        val needUSMR = Utils.needUpdateSkyMapRes(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE)

        if (needUSMR) {
            ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.sky_tip_resourse_no_found) }
            return
        }


        // 执行Activity拉起
        ThreadUtils.runOnUiThread {
            val locationData: Location? = ASIService.locationForStar.lastPostValue
            // Without a known location, nothing is started and no message is shown.
            if (locationData != null) {
                val skyMapIntent = Intent(requireContext(), SmJumpActivity::class.java)
                // The mode code is 1 for preview, 2 for plan, and -1 for any other or null
                // pageMode.
                skyMapIntent.putExtra(
                    "mode", when {
                        pageMode == "preview" -> 1
                        pageMode == "plan" -> 2
                        else -> -1
                    }
                )
                if (pageMode == "plan") {
                    skyMapIntent.putExtra("plan_config", planJsonForMosaic)
                }
                // 传入经纬度参数
                skyMapIntent.putExtra("lat", locationData.latitude)
                skyMapIntent.putExtra("lng", locationData.longitude)
                // 赤道仪位置参数传入
                val isMountConnected: Boolean? = ASIService.isMountOpened.lastPostValue
                skyMapIntent.putExtra("is_mount_connected", isMountConnected)
                // RA/Dec are only added when the mount is connected and a position has been
                // posted.
                if (isMountConnected == true) {
                    val raDecBean: RaDecBean? = ASIService.currentMountRaDecPosn.lastPostValue
                    if (raDecBean != null) {
                        skyMapIntent.putExtra("ra", raDecBean.ra.raDouble)
                        skyMapIntent.putExtra("dec", raDecBean.dec.decDouble)
                    }
                }


                // 相机视野参数传入
                val isCameraOpened: Boolean? = ASIService.isMainCameraOpened.lastPostValue
                skyMapIntent.putExtra("is_camera_opened", isCameraOpened)
                if (isCameraOpened == true) {
                    val myCamera: MyCamera? = Constants.currentCamera
                    val cameraInfo: CameraInfo? = myCamera?.cameraInfo
                    if (cameraInfo != null) {
                        // Pixel count times pixel size, divided by 1000. For example, 6248 × 3.76
                        // / 1000 ≈ 23.49.
                        val width = cameraInfo.chipSize[0].toDouble() / 1000.0 * cameraInfo.pixelSize
                        val height = cameraInfo.chipSize[1].toDouble() / 1000.0 * cameraInfo.pixelSize

                        skyMapIntent.putExtra("width", width)
                        skyMapIntent.putExtra("height", height)
                    }

                    // If no focal length is known, 0 is passed.
                    skyMapIntent.putExtra("focal_length", ASIService.mainCameraFocalLength.lastPostValue
                        ?: 0)

                    val angle_ = ASIService.lastSolveAngle.lastPostValue?.current_angle ?: 0.0
                    skyMapIntent.putExtra("angle", angle_)

                    val cameraRunning = ASIService.mainCameraIsRunning.lastPostValue
                    // A null running state counts as not shooting.
                    val cameraStateOfShutting = cameraRunning != null && cameraRunning
                    skyMapIntent.putExtra("is_camera_shutting", cameraStateOfShutting)
                }

                if (angle != null) {
                    // This is only set when the map is opened from the angle-adjust prompt.
                    skyMapIntent.putExtra("file_angle", angle)
                }

                val isCaaConnected = ASIService.isCaaConnected.lastPostValue
                val isCaaMosaic = ASIService.caaSettingMosaic.lastPostValue
                skyMapIntent.putExtra("is_caa_opened", isCaaConnected)
                skyMapIntent.putExtra("caa_align_mosaic", isCaaMosaic)

                LogUtil.f("Extras", "PreviewFragment -> SkMapActivity => ${skyMapIntent.extras}") // 查看传参
                try {
                    startActivity(skyMapIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun checkAngle() {
        // Only an explicit false exits here. A null value still goes on to the angle check.
        if (ASIService.goToNeedAutoCenter.lastPostValue == false) return
        val fileAngle = Constants.plateSolveAngleInFile
        val cameraAngle = ASIService.lastSolveAngle.lastPostValue?.current_angle ?: 0.0
        // The file angle is reset before any check, so each value is used at most once. A later
        // call sees 0 and returns below.
        Constants.plateSolveAngleInFile = 0.0

        LogUtil.f("checkAngle", "checkAngle: fileAngle=$fileAngle  cameraAngle=$cameraAngle")

        if (fileAngle <= 0.0) {
            return
        }

        // Angles within 1° of each other, within 1° of 180° apart, or more than 359° apart are
        // treated as matching. For example, 90.5 against 270.0 gives 179.5, and no dialog is
        // shown.
        val offset = abs(fileAngle - cameraAngle)
        if (offset > 0.0 && offset < 1.0) { // 0~1
            return
        }
        if (offset > 179.0 && offset < 181.0) { // 179~181
            return
        }
        if (offset > 359.0) {
            return
        }

        ThreadUtils.runOnUiThread {
            // The dialog is only built while the activity is attached and not finishing.
            if (activity != null && activity?.isFinishing != true) {
                // Any earlier prompt is dismissed first, so only one prompt is shown.
                if (tipDialog != null) {
                    tipDialog?.dismiss()
                }
                val builder = CustomDialog.Builder(activity)
                tipDialog = builder
// 背景是否可以点击取消
                    .cancelTouchout(false)
// 对话框需要显示的内容
                    .view(R.layout.dialog_angle_adjust)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.tv_cancel_btn) {
                        tipDialog?.dismiss()
                    }
                    .addViewOnclick(R.id.tv_adjust_btn) {
                        tipDialog?.dismiss()
                        // The adjust button reopens the sky map with the file angle, which is
                        // passed on as "file_angle".
                        openSkyMap(fileAngle)
                    }
                    .build()
                val customView = builder.customView
                val tv_current_file_val: TextView = customView.findViewById(R.id.tv_current_file_val)
                val tv_current_camera_val: TextView = customView.findViewById(R.id.tv_current_camera_val)

                val s1: String = String.format("%.2f°", fileAngle)
                val s2: String = String.format("%.2f°", cameraAngle)
                tv_current_file_val.text = s1
                tv_current_camera_val.text = s2

                Utils.hideDialogNavigation(tipDialog)
                tipDialog?.show()
            }
        }
    }

    /**
     * This is the first step of the open chain: refresh the mount RA/Dec, then the camera state,
     * then start the activity. Closed and error replies still move on to the next step, so a
     * failed refresh does not block the map.
     */
    private fun reGetMountRaDecBeforeOpenMap(angle: Double? = null) {
        if (mBinder == null) {
            checkCameraStateBeforeOpenMap(angle)
            return
        }
        mBinder?.sendGuiderCmd(object : RequestCallBack {
            override fun onClosed() {
                checkCameraStateBeforeOpenMap(angle)
            }

            override fun onError(cmd: String, json: String) {
                checkCameraStateBeforeOpenMap(angle)
            }

            override fun onRPC(cmd: String, json: String) {
                val jsonObject =  JSONObject(json)
                // Only a zero code continues the chain. Any other code ends here, and the sky map
                // is not opened.
                if (jsonObject.optInt("code") == 0) {
                    val raDecArrays = jsonObject.optJSONArray("result")
                    // The first value is multiplied by 15 before the RA is built (one hour of
                    // right ascension is 15 degrees), so a reply of 2.0 becomes 30.0.
                    val ra = RA(raDecArrays.optDouble(0) * 15)
                    val dec = DEC(raDecArrays.optDouble(1))
                    val raDec = RaDecBean(ra, dec)
                    // The position is posted so that realOpenSkyMap reads the fresh value through
                    // lastPostValue.
                    ASIService.currentMountRaDecPosn.postValue(raDec)
                    checkCameraStateBeforeOpenMap(angle)
                }
            }

        }, "scope_get_ra_dec")
    }

    private fun checkCameraStateBeforeOpenMap(angle: Double? = null) {
        if (mBinder == null) {
            realOpenSkyMap(angle)
            return
        }
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onClosed() {
                realOpenSkyMap(angle)
            }

            override fun onError(cmd: String, json: String) {
                realOpenSkyMap(angle)
            }

            override fun onRPC(cmd: String, json: String) {
                val response = JSONObject(json)
                val resultJson = response.optString("result")
                val bean: AppStateBean = Gson().fromJson(resultJson, AppStateBean::class.java)
                // This refreshes the running flag that realOpenSkyMap sends as
                // "is_camera_shutting".
                ASIService.mainCameraIsRunning.postValue(bean.capture.isIs_working)
                realOpenSkyMap(angle)
            }

        }, "get_app_state")
    }

    private fun applyStyle2Wheels(wheel: WheelView?) {
        wheel?.setCyclic(false)
        wheel?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wheel?.setTextColorOut(Color.parseColor("#888888"))
        wheel?.setTextSize(20f)
        wheel?.setLineSpacingMultiplier(2f)
    }

    private fun chooseRa() {
        // 1.创建底部弹出框
        val activity = activity as AirActivity?
        val dialog = Dialog(requireActivity(), R.style.WheelDialog)
        val inflater = LayoutInflater.from(activity)
        @SuppressLint("InflateParams") val view: View = inflater.inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog.setCancelable(true)

        dialog.setContentView(view)
        dialog.create()

        // 2.获取自定义布局中组件
        val options1 = view.findViewById<WheelView>(R.id.options1)
        val options2 = view.findViewById<WheelView>(R.id.options2)
        val options3 = view.findViewById<WheelView>(R.id.options3)
        val options4: WheelView = view.findViewById<WheelView>(R.id.options4)
        // RA uses only hours, minutes and seconds, so the fourth wheel is hidden.
        options4.visibility = View.GONE

        val btnCancel:Button = view.findViewById(R.id.btnCancel)
        btnCancel.setTextSize(17f)
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.setTextSize(17f)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.setText(getString(R.string.schedule_choose_ra_jnow))

        // 3.自定义布局中组件装填数据
        options1.setAdapter(ArrayWheelAdapter(AirApplication.array_list_h_0_23)) // 时
        options2.setAdapter(ArrayWheelAdapter(AirApplication.array_list_m_0_59)) // 分
        options3.setAdapter(ArrayWheelAdapter(AirApplication.array_list_s_0_59)) // 秒

        // set WheelViews Style
        applyStyle2Wheels(options1)
        applyStyle2Wheels(options2)
        applyStyle2Wheels(options3)

        // The wheels are pre-filled from the RA stored in the view's tag. Seconds are truncated to
        // a whole number to match the 0–59 wheel.
        val ra = telescopeTargetRaVal?.tag as RA?
        if (ra != null) {
            options1.currentItem = ra.getRaSplit().hours
            options2.currentItem = ra.getRaSplit().minutes
            options3.currentItem = ra.getRaSplit().seconds.toInt()
        }

        // 4.设置事件监听
        // 取消按钮关闭弹框
        btnCancel.setOnClickListener { dialog.dismiss() }
        // 完成选择弹出框的 处理事件
        btnSubmit.setOnClickListener {
            val ra1 = RA(
                options1.currentItem,
                options2.currentItem,
                options3.currentItem.toDouble()
            )
            telescopeTargetRaVal?.setText(ra1.getRaString())
            telescopeTargetRaVal?.tag = ra1
            // Any chosen object name is cleared whenever an RA is picked by hand.
            setChooseObjectName("")
            dialog.dismiss()
        }
        // 5.显示弹出框
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
        }
        dialog.show()
    }
    private fun chooseDec() {
        val activity = activity as AirActivity?
        val dialog = Dialog(requireActivity(), R.style.WheelDialog)
        val view: View = LayoutInflater.from(activity)
            .inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.create()
        val wvSign = view.findViewById<WheelView>(R.id.options1)
        val wvDecDig = view.findViewById<WheelView>(R.id.options2)
        val wvDecMin = view.findViewById<WheelView>(R.id.options3)
        val wvDecSec = view.findViewById<WheelView>(R.id.options4)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.textSize = 17f
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.textSize = 17f
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.schedule_choose_dec_jnow)
        wvSign.adapter = ArrayWheelAdapter(arrayOf<String>("-", "+").toList())
        wvDecDig.adapter = ArrayWheelAdapter(AirApplication.array_list_hour_0_89)
        wvDecMin.adapter = ArrayWheelAdapter(AirApplication.array_list_min_0_59)
        wvDecSec.adapter = ArrayWheelAdapter(AirApplication.array_list_sec_0_59)

        // 统一样式设置
        applyStyle2Wheels(wvSign)
        applyStyle2Wheels(wvDecDig)
        applyStyle2Wheels(wvDecMin)
        applyStyle2Wheels(wvDecSec)
        // The tag must be null or a DEC. Any other type makes this cast throw. When it is null,
        // the wheels keep their first items.
        val decInfo = telescopeTargetDecVal?.tag as DEC?
        if (decInfo != null) {
            // Sign wheel item 0 is "-" and item 1 is "+", so a negative declination (neg == 1)
            // selects item 0.
            wvSign.currentItem = if (decInfo.decSplit.neg == 1) 0 else 1
            // The wheel position is used directly as the number of degrees. This only works while
            // item i of each list shows the value i.
            wvDecDig.currentItem = abs(decInfo.decSplit.degrees)
            wvDecMin.currentItem = decInfo.decSplit.minutes
            // Fractional seconds are dropped here, so 12.7 selects item 12. Submitting without
            // moving the wheel saves 12, not 12.7.
            wvDecSec.currentItem = decInfo.decSplit.seconds.toInt()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnSubmit.setOnClickListener {
            // This reverses the mapping used when opening: item 1 ("+") gives neg = 0, and item 0
            // ("-") gives neg = 1.
            val neg: Int = if (wvSign.currentItem == 1) {
                0
            } else {
                1
            }
            val dec: DEC = DEC(
                neg,
                wvDecDig.currentItem,
                wvDecMin.currentItem,
                wvDecSec.currentItem.toDouble()
            )
            // The tag holds the DEC object that the next chooseDec reads to preset the wheels. The
            // text only holds its display string.
            telescopeTargetDecVal?.setTag(dec)
            telescopeTargetDecVal?.setText(dec.decString)
            // Setting a declination by hand always clears the chosen object name.
            setChooseObjectName("")
            dialog.dismiss()
        }
        val dialogWindow = dialog.window
        dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
        dialogWindow?.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
        dialog.show()
    }


    fun showTipDialog(title : String, content : String) {
        // Nothing is shown when the fragment is detached or the activity is finishing, because a
        // dialog cannot be shown on a finishing activity's window.
        if (activity == null){
            return
        }
        if ((activity as Activity).isFinishing){
            return
        }
        // tipDialog is also used by askGoToInFocusDialog, so showing either dialog dismisses and
        // replaces the other.
        if (tipDialog != null){
            if (tipDialog != null) tipDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (tipDialog != null) tipDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = title
        tvContent.text = content

        Utils.hideDialogNavigation(tipDialog)
        if (tipDialog != null) tipDialog?.show()
    }

    fun showTipNoTitleDialog(content : String) {
        if (activity == null){
            return
        }
        if ((activity as Activity).isFinishing){
            return
        }
        if (tipNoTitleDialog != null){
            if (tipNoTitleDialog != null) tipNoTitleDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        tipNoTitleDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (tipNoTitleDialog != null) tipNoTitleDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)

        // This uses the same layout as showTipDialog with the title hidden.
        tvTitle.visibility = View.GONE
        tvContent.text = content

        if (tipNoTitleDialog != null) tipNoTitleDialog?.show()
    }

    private fun askGoToInFocusDialog() {
        if (activity == null){
            return
        }
        if ((activity as Activity).isFinishing){
            return
        }
        if (tipDialog != null){
            if (tipDialog != null) tipDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        // In this dialog the negative button is the confirming action. It stops the focus exposure
        // first, then starts GoTo, then dismisses.
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (focusInPreviewFragment != null) {
                    (focusInPreviewFragment as FocusInPreviewFragment).stopExposure()
                }
                LogUtil.f("GotoTarget","===> Focus 曝光中，停止曝光后发起 GoTo")
                gotoTarget()
                if (tipDialog != null) tipDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)

        var target = tvTargetName?.text.toString()
        // "_" counts as no target, and an empty name falls back to the generic target word.
        if (target == "_") {
            target = ""
        }

        if (TextUtils.isEmpty(target)) {
            target = getString(R.string.common_target)
        }
        tvTitle.text = getString(R.string.goto_in_focus_title) + " " + target
        tvContent.text = getString(R.string.goto_in_focus_content)

        if (tipDialog != null) tipDialog?.show()
    }


    fun showExportDialog(keep : Boolean = true, totalFrame : Int = 0, toStorage : String = "") {
        if (activity == null) return
        if ((activity as Activity).isFinishing) return
        if (exportDialog != null) {
            if (exportDialog != null) exportDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        // Cancelling sends the stop command before the dialog closes.
        exportDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_process)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                cancelExportFile()
                if (exportDialog != null) exportDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = if (keep)   getString(R.string.dialog_image_manager_copy_title) else getString(R.string.dialog_image_manager_cut_title)
        tvContent?.text = if (keep) getString(R.string.dialog_image_manager_copy_content, totalFrame, getStorageName(toStorage))
        else getString(R.string.dialog_image_manager_cut_content, totalFrame, getStorageName(toStorage))

        // These fields are replaced on each call, so they always point at the views of the newest
        // export dialog.
        exportProcessTextView = builder.customView.findViewById<TextView>(R.id.tv_process)
        exportProcessProgressBar = builder.customView.findViewById<ProgressBar>(R.id.pb_process)

        builder.customView.findViewById<TextView>(R.id.dialog_negative_btn).text = getString(R.string.common_cancel)

        if (exportDialog != null) exportDialog?.show()
    }

    private fun getStorageName(toStorage: String = ""): String {
        // A code that is neither USB drive nor SD card yields an empty name, and the message then
        // shows no storage.
        val toFileSystemCode = FileLogicEntity.getDefaultTypeCode(toStorage)
        val toFileSystemName = if (toFileSystemCode == StorageConfigBean.STORAGE_U_DISK) {
            getString(R.string.common_usb_drive)
        } else if (toFileSystemCode == StorageConfigBean.STORAGE_SD_CARD) {
            getString(R.string.common_sd)
        }  else  {
            ""
        }
        return toFileSystemName
    }

    private fun showExportFinishDialog(isCopy: Boolean, exportFailedCount : Int) {
        if (activity == null) return
        if ((activity as Activity).isFinishing) return
        // exportDialog is shared with the progress dialog, so the result dialog takes the place of
        // any open progress dialog.
        if (exportDialog != null) {
            if (exportDialog != null) exportDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        exportDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (exportDialog != null) exportDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = if (isCopy) getString(R.string.dialog_copy_failed_title) else getString(R.string.dialog_cut_failed_title)
        tvContent?.text = if (isCopy) getString(R.string.dialog_copy_failed_content, exportFailedCount) else getString(R.string.dialog_cut_failed_content, exportFailedCount)

        if (exportDialog != null) exportDialog?.show()
    }

    fun cancelExportFile() {
        // This does nothing while mBinder is null.
        mBinder?.sendMainCmd(CancelExportFileCallBack(), "stop_export_image")
    }
    private fun showCustomCenterSelectedView(x: Float, y: Float) {
        val targetCoord = PointF()
        cameraImageView?.let {
            it.viewToSourceCoord(PointF(x, y), targetCoord)
        }

        // Taps that land outside the displayed image's source bounds are ignored before any
        // vibration, stored point or marker change.
        if (targetCoord.x < 0 || targetCoord.y < 0 || targetCoord.x > (cameraImageView?.sWidth
                        ?: 0) || targetCoord.y > (cameraImageView?.sHeight ?: 0)
        ) {
            return
        }

        VibrateUtils.vibrate(100)

        // Scale the source coordinate up to the original image's pixel size
        val scaleToImage = (lastImage?.originalWidth?.toFloat() ?: 0F) / (cameraImageView?.sWidth
                ?: 1)
        // Maps the tap into the original image's pixel grid. For example, originalWidth 4144 and
        // sWidth 1036 give a scale of 4.0, so source point (500, 300) is stored as (2000, 1200).
        // The same factor is used for y, so this assumes both axes were scaled equally.
        customCenterPoint = PointF(targetCoord.x * scaleToImage, targetCoord.y * scaleToImage)

        Log.d(TAG, "----> 源坐标 x:${targetCoord.x}, y:${targetCoord.y}, sWidth:${cameraImageView?.sWidth}, sHeight:${cameraImageView?.sHeight}, scale:${cameraImageView?.scale}, pic width:${lastImage?.originalWidth}, pic height:${lastImage?.originalHeight}")

        // Spins the marker a full turn every 5 s, repeating until it is cleared.
        val objectAnimator = ObjectAnimator.ofFloat(ivCustomAutoCenter!!, "rotation", 0F, 360F)
        objectAnimator.duration = 5000
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.start()

        btnCustomAutoCenterGo?.visibility = View.VISIBLE

        // The marker is a square 14.6% of the fragment height, such as 146 px for a height of
        // 1000. The margins centre it on the tap, so x = 500 gives leftMargin 427.
        val rlSize = (requireView().height * 0.146f).toInt()
        val layoutParams = RelativeLayout.LayoutParams(rlSize, rlSize)
        layoutParams.leftMargin = x.toInt() - rlSize / 2
        layoutParams.topMargin = y.toInt() - rlSize / 2
        btnCustomAutoCenterGo?.layoutParams = layoutParams
        btnCustomAutoCenterGo?.postInvalidate()
    }

    fun hideCustomCenterSelectedView() {
        ivCustomAutoCenter?.clearAnimation()
        btnCustomAutoCenterGo?.visibility = View.GONE
    }

    fun showCustomCenterDialog(count: Int = 0) {
        // The dialog is only built while the host activity is alive and not finishing.
        if (this.activity != null && this.activity?.isFinishing != true) {
            // Any earlier dialog is dismissed first, which also runs its dismiss listener, so only
            // one dialog and timer are active.
            customCenterDialog?.let {
                it.dismiss()
                customCenterDialog = null
            }

            // A count above 0 means an auto-goto is already under way, as when restoring state. It
            // selects the layout further down.
            customGotoCount = count
            customLastPlateSolveResult = false
            ASIService.inCustomCenterProcess.postValue(true)

            val builder = CustomDialog.Builder(activity)
            customCenterDialog =
                    builder.cancelTouchout(false).view(R.layout.c_dialog_custom_center)
                            .widthDimenRes(R.dimen.b_dp_320)
                            .style(R.style.CustomDialog)
                            .addViewOnclick(R.id.tv_cancel) { v ->
                                MainCameraManager.getInstance()
                                        .stopAutoCenter(mBinder, object : RequestSimpleCallBack() { override fun onSuccess(result: String?) {}; override fun onFail(errorCode: Int, error: String?) {} })

                                // Dismissing runs the dismiss listener, which stops the timer and
                                // restores full screen.
                                customCenterDialog?.dismiss()
                            }
                            .addViewOnclick(R.id.tv_retry) { v ->
                                customGotoCount = 0
                                customLastPlateSolveResult = false
                                MainCameraManager.getInstance().startAutoToPixel(mBinder, customCenterPoint.x.toInt(), customCenterPoint.y.toInt(), object : RequestSimpleCallBack() { override fun onSuccess(result: String?) {}; override fun onFail(errorCode: Int, error: String?) {} })
                            }
                            .addViewOnclick(R.id.tv_finish) { v ->
                                customCenterDialog?.dismiss()
                            }
                            .build()
            // These fields are reassigned every time a dialog is built, so they always point at
            // the current dialog's views.
            val view = builder.getCustomView()
            customSolvingLayout = view.findViewById(R.id.rv_solving)
            customCenterLayout = view.findViewById(R.id.ll_custom_center_goto_target)
            customSolveResultImage = view.findViewById(R.id.iv_solving_result)
            customSolveLoadingImage = view.findViewById(R.id.iv_solving_loading)
            customSolveStateText = view.findViewById(R.id.tv_solving_and_calculate)

            // Only a true value selects the first hint. False or no value yet uses the pi3 text.
            if (ASIService.is_pi4.lastPostValue == true) {
                view.findViewById<TextView>(R.id.tv_solving_hint).text = Html.fromHtml(getMyString(R.string.ac_custom_ensure_focal))
            } else {
                view.findViewById<TextView>(R.id.tv_solving_hint).text = Html.fromHtml(getMyString(R.string.ac_custom_ensure_focal_pi3))
            }

            customTargetRaDecText = view.findViewById(R.id.target_ra_dec)
            customCurrentRaDecText = view.findViewById(R.id.current_ra_dec)
            customGotoPosLoading = view.findViewById(R.id.iv_step_loading_1)
            customGotoPosFinish = view.findViewById(R.id.iv_step_finish_1)
            customValidatePosLoading = view.findViewById(R.id.iv_step_loading_2)
            customValidatePosFinish = view.findViewById(R.id.iv_step_finish_2)
            customValidatePosText = view.findViewById(R.id.tv_step_msg)
            customShootingText = view.findViewById(R.id.tv_step_log)
            customShootingTimerText = view.findViewById(R.id.tv_step_log_time)

            customCenterCancelLayout = view.findViewById(R.id.tv_cancel)
            customCenterRetryLayout = view.findViewById(R.id.ll_custom_auto_center_retry)
            customCenterFinishLayout = view.findViewById(R.id.ll_custom_auto_center_finish)
            customCenterFinishText = view.findViewById(R.id.tv_finish)

            ASIService.currentMountRaDecPosn.observe(this, androidx.lifecycle.Observer {
                // Null positions are skipped, so the label keeps its previous text.
                if (it == null) {
                    return@Observer
                }
                customCurrentRaDecText?.let { tv ->
                    tv.text = it.ra.getRaString() + " / " + it.dec.getDecString()
                }
            })

            // Re-emits the last known position so the label fills at once, then asks the mount for
            // a fresh reading.
            ASIService.currentMountRaDecPosn.rePostValue()
            GuiderManager.getInstance().getMountRaDec(mBinder)

            customCenterDialog?.setOnDismissListener {
                stopCustomCenterTimer()
                setFullScreen2023(requireActivity())

                // With no page value yet the mode defaults to 0, which skips the meridian query.
                val mode = whichPage?.lastPostValue ?: 0
                if (mode == 2 || mode == 6) {
                    mBinder?.getMeridDelta()
                }
            }

            // When resuming a goto, the goto step view is shown instead of the solving view.
            if (count > 0) {
                customSolvingLayout?.visibility = View.GONE
                customCenterLayout?.visibility = View.VISIBLE
            } else {
                customSolvingLayout?.visibility = View.VISIBLE
                customCenterLayout?.visibility = View.GONE
            }

            // Each new dialog starts with only Cancel visible. Retry and Finish stay hidden.
            customCenterCancelLayout?.visibility = View.VISIBLE
            customCenterRetryLayout?.visibility = View.GONE
            customCenterFinishLayout?.visibility = View.GONE

            customCenterDialog?.show()

            // 开始计时
            startCustomCenterTimer()
        }
    }

    private fun restoreCustomGotoCenter(state: AppStateBean) {
        // The dialog is shown first so the view fields exist before they are filled below.
        showCustomCenterDialog(state.auto_goto.count)

        val ra: RA
        val dec: DEC

        var raValue = 0.0
        var decValue = 0.0

        if (state.auto_goto.target_ra_dec != null) {
            raValue = state.auto_goto.target_ra_dec.get(0).toDouble()
            decValue = state.auto_goto.target_ra_dec.get(1).toDouble()
        }

        // When both are present, target_pixel overrides target_ra_dec. Without either, both values
        // stay 0.
        if (state.auto_goto.target_pixel != null) {
            raValue = state.auto_goto.target_pixel.get(0).toDouble()
            decValue = state.auto_goto.target_pixel.get(1).toDouble()
        }

        // The first value is multiplied by 15, as in converting RA hours to degrees. For example,
        // 5.5 gives 82.5.
        ra = RA(raValue * 15)
        dec = DEC(decValue)
        customTargetRaDecText?.let {
            it.text = ra.getRaString() + " / " + dec.getDecString()
        }

        // Rebuilds dialog state by feeding built event JSON through the same parsers used for live
        // events.
        if (state.auto_goto.isMount_moving) {
            parseGotoPixelEvent("{\"Event\":\"AutoGoto\",\"Timestamp\":000015,\"state\":\"working\",\"count\":\"${state.auto_goto.count}\"}")
        } else {
            if (state.capture.isIs_working) {
                parseGotoPixelExposureEvent("{\"Event\":\"Exposure\",\"Timestamp\":000016,\"state\":\"start\",\"lapse_ms\":\"${state.capture.lapse_ms}\"}")
            }

            if (state.solve.isIs_working) {
                parseGotoPixelPlateSolveEvent("{\"Event\":\"PlateSolve\",\"Timestamp\":000017,\"state\":\"start\",\"lapse_ms\":\"${state.capture.lapse_ms}\"}")
            }
        }
    }

    private fun parseGotoPixelEvent(json: String) {
        // Events that arrive while no dialog is showing are dropped.
        if (customCenterDialog?.isShowing == true) {
            customValidatePosText?.let {
                it.text = getString(R.string.ac_dialog_check_in_center)
            }

            val autoGotoEvent: AutoGotoEvent =
                    Gson().fromJson<AutoGotoEvent>(json, AutoGotoEvent::class.java)

            // Sets currentGotoState as its comment describes. States not listed here change
            // nothing.
            when (autoGotoEvent.state) {
                "working" -> {
                    currentGotoState = 1
                    // An event with no count is treated as count 1.
                    customGotoCount = autoGotoEvent.count ?: 1
                    customSolvingLayout?.visibility = View.GONE
                    customCenterLayout?.visibility = View.VISIBLE
                    workingAutoGoto(autoGotoEvent)
                }
                "fail" -> {
                    currentGotoState = 3
                    failAutoGoto(autoGotoEvent)
                }
                "complete" -> {
                    currentGotoState = 2
                    countGoto = 2
                    // In "plan" page mode the single-image focus request is skipped.
                    if (pageMode != "plan") {
                        getSingleImgFocus()
                    }

                    completeAutoGoto()
                }
                "start" -> {
                    // 开始
                    currentGotoState = 0
                    // "start" resets the count and every step indicator to its initial state.
                    customGotoCount = 0
                    customSolveResultImage?.visibility = View.GONE
                    customSolveLoadingImage?.visibility = View.VISIBLE
                    customGotoPosLoading?.visibility = View.VISIBLE
                    customGotoPosFinish?.visibility = View.GONE
                    // INVISIBLE keeps this indicator's space, unlike the GONE views around it.
                    customValidatePosLoading?.visibility = View.INVISIBLE
                    customValidatePosFinish?.visibility = View.GONE
                    customValidatePosText?.text = ""
                    customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
                    customShootingText?.text = ""
                    customShootingTimerText?.text = ""

                    customCenterCancelLayout?.visibility = View.VISIBLE
                    customCenterRetryLayout?.visibility = View.GONE
                    customCenterFinishLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Maps exposure states onto currentGotoState 8 to 11 and sets the countdown. Unknown states
     * change nothing.
     */
    private fun parseGotoPixelExposureEvent(json: String) {
        // Events that arrive while the center dialog is absent or closed are dropped without being
        // parsed.
        if (customCenterDialog != null && customCenterDialog!!.isShowing) {
            customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)

            val exposureEvent: ExposureEvent = JSON.parseObject(
                json,
                ExposureEvent::class.java
            )
            when (exposureEvent.state) {
                "start" -> {
                    currentGotoState = 8
                    // The countdown is in seconds. lapseMs is divided by 1000, and only when it is
                    // null does the fallback gotoAutoExp.lastPostValue get divided by 1,000,000.
                    // For example, 5000 gives 5, a fallback of 5,000,000 gives 5, and if both are
                    // null the countdown is 0.
                    countGoto =
                        exposureEvent.lapseMs?.div(1000) ?: (ASIService.gotoAutoExp.lastPostValue
                            ?: 0).div(
                            1000000
                        )
                    startExposure()
                }
                "downloading" -> {
                    currentGotoState = 9
                    // The countdown stops once the image is downloading.
                    countGoto = 0
                    exposureDownloading()
                }
                "complete" -> {
                    currentGotoState = 10
                    completeExposure()
                }
                "fail" -> {
                    currentGotoState = 11
                    failExposure()
                }
            }
        }
    }

    /**
     * Maps plate-solve states onto currentGotoState 4 to 7. Complete is 6 and fail is 7, whatever
     * order the events arrive in.
     */
    private fun parseGotoPixelPlateSolveEvent(json: String) {
        // Events that arrive while the center dialog is absent or closed are dropped without being
        // parsed.
        if (customCenterDialog != null && customCenterDialog!!.isShowing) {
            val plateSolveEvent: PlateSolveEvent = JSON.parseObject(
                json,
                object : TypeReference<PlateSolveEvent>() {}.type
            )
            when (plateSolveEvent.state) {
                "start" -> {
                    currentGotoState = 4
                    // A solve has no countdown, so any value left from the exposure is cleared.
                    countGoto = 0
                    // A new solve marks the last result as successful until a "fail" event clears
                    // it.
                    customLastPlateSolveResult = true
                    // When customGotoCount is 0, progress shows on the solving layout. Otherwise
                    // it shows on the validate-position row.
                    if (customGotoCount == 0) {
                        customSolveResultImage?.isVisible = false
                        customSolveLoadingImage?.isVisible = true
                    } else {
                        customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)
                        startPlateSolve()
                    }
                }
                "solving" -> {
                    currentGotoState = 5
                    if (customGotoCount == 0) {
                        plateSolving(plateSolveEvent)
                    } else {
                        customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)
                    }
                }
                "fail" -> {
                    currentGotoState = 7
                    customLastPlateSolveResult = false
                    if (customGotoCount == 0) {
                        customSolveResultImage?.isVisible = true
                        customSolveLoadingImage?.isVisible = false
                        customSolveResultImage?.setImageResource(R.drawable.popovers_icon_fail)
                    } else {
                        customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)
                        failPlateSolve()
                    }
                }
                "complete" -> {
                    currentGotoState = 6
                    customLastPlateSolveResult = true
                    if (customGotoCount == 0) {
                        customSolveResultImage?.isVisible = true
                        customSolveLoadingImage?.isVisible = false
                        // A completed first solve swaps the solving layout for the center layout
                        // that shows the target coordinates.
                        customSolvingLayout?.isVisible = false
                        customCenterLayout?.isVisible = true
                        val gsPlateSolve = plateSolveEvent.result
                        gsPlateSolve?.let { result ->
                            result.targetRaDec?.let { pairs ->
                                val ra = RA(pairs[0] * 15)
                                val dec = DEC(pairs[1])
                                customTargetRaDecText?.text = "${ra.raString} / ${dec.decString}"
                            }
                        }
                    } else {
                        customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)
                        completePlateSolve()
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Resets every row to the in-progress baseline, then adjusts the goto spinner and the message
     * for the attempt number.
     */
    private fun workingAutoGoto(autoGotoEvent: AutoGotoEvent) {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        // A null count is treated as the first attempt. From the fifth attempt on, the text shows
        // count - 1, so count 6 reads as attempt 5.
        val count = autoGotoEvent.count ?: 1
        when (count) {
            1 -> {
                customGotoPosLoading?.isVisible = true
                customGotoPosFinish?.isVisible = false
                // isInvisible keeps the spinner's space in the layout, so the row does not shift
                // when it appears later. This overrides the visible state set just above.
                customValidatePosLoading?.isInvisible = true
                customValidatePosText?.text = ""
            }
            // auto_last_solve_success picks the message. If the previous solve worked but the
            // target was off-center, the "uncentered" text is shown; otherwise the "fail" text is.
            2 -> if (auto_last_solve_success) {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_uncentered_attempt_1)
            } else {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_fail_attempt_2)
            }
            3 -> if (auto_last_solve_success) {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_uncentered_attempt_2)
            } else {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_fail_attempt_3)
            }
            4 -> if (auto_last_solve_success) {
                customValidatePosText?.text = getString(R.string.ac_dialog_ac_uncentered_attempt_3)
            } else {
                customValidatePosText?.text = getString(R.string.ac_dialog_ac_fail_attempt_4)
            }
            else -> if (auto_last_solve_success) {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_uncentered_attempt_n, count - 1)
            } else {
                customValidatePosText?.text =
                    getString(R.string.ac_flip_dialog_solve_try, count - 1)
            }
        }
        // Restores the normal text color and clears the shooting texts, so no exposure text
        // carries over into the new attempt.
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }

    private fun startExposure() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        // The finish icon is reset to the complete image while it is hidden, so a fail icon from
        // an earlier step does not reappear.
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_complete)
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = getString(R.string.ac_shooting)
    }

    private fun exposureDownloading() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = getString(R.string.ac_downloading)
    }

    private fun completeExposure() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }

    /**
     * The validate spinner is replaced by the fail icon. Cancel stays visible and retry stays
     * hidden.
     */
    private fun failExposure() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = false
        customValidatePosFinish?.isVisible = true
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_fail)
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }

    /**
     * This is the same baseline as startExposure, except the shooting text reads as solving.
     */
    private fun startPlateSolve() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        // Same reset as in startExposure, so the next reveal shows the complete image rather than
        // a stale fail icon.
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_complete)
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = getString(R.string.ac_solving)
    }


/**
 * Drives the progress dialog of a centering run. Event handlers redraw it, and a one-second timer
 * updates its counters and ends the finish countdown.
 */
    /**
     * Solving is under way: the goto step shows as done and the validate step as loading.
     */
    private fun plateSolving(event: PlateSolveEvent) {
        customCenterCancelLayout?.visibility = View.VISIBLE
        customCenterRetryLayout?.visibility = View.GONE
        customCenterFinishLayout?.visibility = View.GONE
        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.VISIBLE
        customValidatePosFinish?.visibility = View.GONE

        var contentMessage = getString(R.string.ac_solving)
        // The star count is added only when it is nonzero, so a zero count shows the plain solving
        // message.
        if (event.starNumber != 0) {
            contentMessage += "\n" + String.format(getString(R.string.ac_solving_with_star), event.starNumber.toString())
        }
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = contentMessage
        customShootingTimerText?.text = ""
    }

    private fun completePlateSolve() {
        customCenterCancelLayout?.visibility = View.VISIBLE
        customCenterRetryLayout?.visibility = View.GONE
        customCenterFinishLayout?.visibility = View.GONE
        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.VISIBLE
        customValidatePosFinish?.visibility = View.GONE
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }

    /**
     * This matches completePlateSolve except that the validate step shows the fail icon instead of
     * its loading spinner.
     */
    private fun failPlateSolve() {
        customCenterCancelLayout?.visibility = View.VISIBLE
        customCenterRetryLayout?.visibility = View.GONE
        customCenterFinishLayout?.visibility = View.GONE
        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.GONE
        customValidatePosFinish?.visibility = View.VISIBLE
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_fail)

        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }


    /**
     * Only here is cancel hidden and finish shown, since the run has ended.
     */
    private fun completeAutoGoto() {
        customCenterCancelLayout?.visibility = View.GONE
        customCenterRetryLayout?.visibility = View.GONE
        customCenterFinishLayout?.visibility = View.VISIBLE
        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.GONE
        customValidatePosFinish?.visibility = View.VISIBLE

        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = getString(R.string.alert_goto_center_validate_center_succeed)
        customShootingTimerText?.text = ""
    }

    private fun failAutoGoto(autoGotoEvent: AutoGotoEvent) {


        // Retry is offered only once at least one custom goto has been counted. On the first
        // attempt only cancel is shown.
        if (customGotoCount >= 1) {
            customCenterCancelLayout?.visibility = View.VISIBLE
            customCenterRetryLayout?.visibility = View.VISIBLE
            customCenterFinishLayout?.visibility = View.GONE
        } else {
            customCenterCancelLayout?.visibility = View.VISIBLE
            customCenterRetryLayout?.visibility = View.GONE
            customCenterFinishLayout?.visibility = View.GONE
        }

        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.GONE
        customValidatePosFinish?.visibility = View.VISIBLE
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_fail)

        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))

        autoGotoEvent.error
        // Each error code reported for the goto gets its own message
        when (autoGotoEvent.code) {
            // This code sets its message only while count is 0. Otherwise the texts keep what they
            // already showed.
            274 -> {
                when (count) {
                    0 -> {
                        customSolveStateText?.text =
                            getString(R.string.ac_custom_current_pos_calculate_failed)
                    }
                }
            }
            251 -> {
                when (count) {
                    0 -> {
                        customSolveStateText?.text =
                            getString(R.string.ac_custom_solving_fail)
                    }
                    else -> {
                        customShootingText?.text = getString(R.string.ac_custom_solving_fail)
                    }
                }
            }
            238 -> {
                customShootingText?.text = getString(R.string.ac_dialog_ac_failed_exp)
            }
            // Codes 500 to 503 write to the step log rather than the main message.
            502 -> {
                auto_tvStepLog?.text =
                    getString(R.string.ac_dialog_ac_mount_sync)
            }
            501 -> {
                auto_tvStepLog?.text =
                    getString(R.string.ac_dialog_ac_mount_goto)
            }
            500 -> {
                auto_tvStepLog?.text =
                    getString(R.string.ac_dialog_ac_mount_get_coord)
            }
            270 -> {
                customShootingText?.text = getString(R.string.ac_below_horizon)
            }
            254 -> {
                customShootingText?.text =
                    getString(R.string.ac_dialog_ac_mount_opt)
            }
            252 -> {
                // Only at a goto count of exactly 6 does the validate line also get the
                // attempt-limit message.
                if (customGotoCount == 6) {
                    customValidatePosText?.text =
                        getString(R.string.ac_dialog_ac_fail_attempt_5)
                }
                customShootingText?.text = getString(R.string.ac_dialog_ac_failed)
            }
            272 -> {
                customShootingText?.text =
                    getString(R.string.ac_dialog_ac_merid_flip_failed)
            }
            503 -> {
                auto_tvStepLog?.text =
                    getString(R.string.ac_dialog_ac_mount_set_pierside_failed)
            }
            else -> {
                customShootingText?.text = getString(R.string.ac_dialog_ac_failed)
            }
        }
        customShootingTimerText?.text = ""
    }


    private fun startCustomCenterTimer() {
        // Any earlier timer is disposed first, so two subscriptions never tick against the same
        // counters.
        dispCustomCenterTimer?.dispose()
        // Ticks run on the main thread because they touch views. The binding stops them at
        // ON_DESTROY even without stopCustomCenterTimer.
        dispCustomCenterTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                when {
                    // While this counter is 0, the mount position is requested on every tick. A
                    // nonzero value skips requests until it wraps back to 0. For example, starting
                    // at 1, it goes 2, 3, 4, then 5 resets it to 0, so the fifth tick requests
                    // again.
                    countRequestRaDec == 0 -> {
                        GuiderManager.getInstance().getMountRaDec(mBinder)
                    }
                    else -> {
                        countRequestRaDec++
                        if (countRequestRaDec >= 5) {
                            countRequestRaDec = 0
                        }
                    }
                }

                when (currentGotoState) {
                    5 -> {
                        if (customGotoCount == 0) {
                            countGoto++
                            customSolveStateText?.text =
                                getString(R.string.ac_custom_solving_and_calculate_current_pos) + "   " + countGoto + "s"
                        }
                    }
                    9 -> {
                        countGoto++
                        customShootingTimerText?.text = "$countGoto" + "s"
                    }
                    // A goto count of 1 falls through both checks, so this state leaves the
                    // counter and texts untouched.
                    4 -> {
                        if (customGotoCount >= 2) {
                            countGoto++
                            customShootingTimerText?.text = "$countGoto" + "s"
                        }
                        if (customGotoCount == 0) {
                            countGoto++
                            customSolveStateText?.text =
                                getString(R.string.ac_custom_solving_and_calculate_current_pos) + "   " + countGoto + "s"
                        }
                    }
                    2 -> {//准备结束
                        // Counts down, and the dialog closes only once the value drops below 0.
                        // Starting at 3, the label shows 2, 1, 0, then -1, and that fourth tick
                        // also dismisses the dialog.
                        countGoto--
                        customCenterFinishText?.text =
                            getString(R.string.finish) + " (" + countGoto + "s)"
                        if (countGoto < 0) {
                            ASIService.inCustomCenterProcess.postValue(false)
                            customCenterDialog?.dismiss()
                        }
                    }
                    8 -> {
                        // This countdown stops at 0 instead of going negative, and nothing is
                        // dismissed here.
                        if (countGoto > 0) {
                            countGoto--
                        }
                        customShootingTimerText?.text = "$countGoto" + "s"
                    }
                }
            }, {
            })
    }

    /**
     * The reference is kept after disposal, and a later start disposes it again, which does
     * nothing.
     */
    private fun stopCustomCenterTimer() {
        dispCustomCenterTimer?.dispose()
    }

    /**
     * Returns the largest |ra| or |dec| among the last range points, or 0 when there are none.
     * Example: with 10 points and range 4, points 6 to 9 are scanned. A range larger than the list
     * scans everything.
     */
    private fun getMaxInGraphPointList(range: Int): Float {
        val guiderRaDec = ASIService.guiderGraphLiveData.lastPostValue as GuiderRaDec?
        val list: List<GuiderGraphPoint> = guiderRaDec?.graphPointList ?: ArrayList()
        var max = 0f
        if (list.size > 0) {
            try {
                // A negative range makes subList throw, and the catch then leaves max at 0.
                list.subList(if (list.size - range >= 0) list.size - range else 0, list.size)
                    .forEach { graphPoint ->
                        if (abs(graphPoint.ra) > max) max = abs(graphPoint.ra)
                        if (abs(graphPoint.dec) > max) max = abs(graphPoint.dec)
                    }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return max
    }

    private fun showStarMarked(list: ArrayList<CircleMarked>) {
        // UI changes are posted to the main thread so the callers can run on any thread.
        ThreadUtils.runOnUiThread {
            cameraImageView?.showStarMarked(list)
            starMarkedBtn?.isChecked = true
        }
    }

    private fun hideStarMarked() {
        ThreadUtils.runOnUiThread {
            cameraImageView?.hideStarMarked()
            starMarkedBtn?.isChecked = false
        }
    }

    internal fun startAnnotate() {
        MainCameraManager.getInstance()
            .startAnnotate(mBinder, null, object : RequestSimpleCallBack() {
                public override fun onSuccess(json: String) {
                    val res: BaseResponse<Int> = JSON.parseObject(
                        json,
                        object : TypeReference<BaseResponse<Int>>() {})
                    if (res.code != 0) {
                        ThreadUtils.runOnUiThread {
                            // performClick runs the button's click handling instead of only
                            // flipping its checked state.
                            if (starMarkedBtn?.isChecked == true) {
                                starMarkedBtn?.performClick()
                            }
                            ToastUtil.showToast(getString(R.string.annotate_failed))
                            dismissAnnotateDialog()
                        }
                    } else {
                        ThreadUtils.runOnUiThread { showAnnotatingDialog() }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {}
            })
    }

    private fun showAnnotatingDialog() {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // Returning while the dialog is already shown keeps a repeated call from stacking a second
        // dialog or restarting the timer.
        if (annotatingDialog != null && annotatingDialog!!.isShowing) {
            return
        }
        // This is set to 1 here and back to 0 in dismissAnnotateDialog, which posts 0 even when no
        // dialog is showing.
        ASIService.inAnnotateProcess.postValue(1)
        val builder = CustomDialog.Builder(activity)
        annotatingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(
                R.id.dialog_negative_btn
            ) { view1: View? ->
                dismissAnnotateDialog()
                MainCameraManager.getInstance().stopAnnotate(mBinder)
            }
            .build()
        // Every way of closing the dialog stops the elapsed-time ticker.
        annotatingDialog?.setOnDismissListener {
            stopAnnotateTimer()
            setFullScreen2023(requireActivity())
        }
        val view = builder.customView
        annotationStateText = view.findViewById(R.id.tv_content)
        view.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        annotationStateText?.text = getString(R.string.alert_module_annotate_solve_content, 0)
        view.findViewById<TextView>(R.id.dialog_negative_btn)
            .text = getString(R.string.common_cancel)
        annotatingDialog?.show()
        startAnnotateTimer()
    }

    internal fun restoreAnnotateDialog(annotete: AppStateBean.AnnotateBean) {
        countAnnotate = annotete.lapse_ms.toInt() / 1000
        showAnnotatingDialog()
    }

    private fun dismissAnnotateDialog() {
        ASIService.inAnnotateProcess.postValue(0)
        if (annotatingDialog != null && annotatingDialog!!.isShowing) {
            annotatingDialog?.dismiss()
        }
    }

    private fun startAnnotateTimer() {
        // Disposing any previous subscription leaves a single ticker updating the text.
        if (dispAnnotateTimer != null) {
            dispAnnotateTimer?.dispose()
        }
        countAnnotate = 0
        // The first tick comes after one second, and each tick adds one to the seconds shown. The
        // subscription ends at ON_DESTROY.
        dispAnnotateTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                rxLifecycleProvider.bindUntilEvent<Long>(
                    Lifecycle.Event.ON_DESTROY
                )
            )
            .subscribe({ aLong: Long ->
                countAnnotate++
                annotationStateText?.text =
                    getString(R.string.alert_module_annotate_solve_content, countAnnotate)
            }) { throwable: Throwable -> throwable.printStackTrace() }
    }

    private fun stopAnnotateTimer() {
        if (dispAnnotateTimer != null) {
            dispAnnotateTimer?.dispose()
        }
    }

    private fun parseAnnotateEvent(json: String) {
        val event = JSON.parseObject(json, AnnotateEvent::class.java)
        when (event.state) {
            "start" -> {}
            "fail" -> {
                // A fail event with code 253 returns early, so the dialog stays open and the
                // button keeps its state.
                if (event.code != null && event.code
                        .toInt() == 253
                ) {
                    return
                }
                if (starMarkedBtn?.isChecked == true) {
                    starMarkedBtn?.performClick()
                }
                ToastUtil.showToast(getString(R.string.annotate_failed))
                dismissAnnotateDialog()
            }
            "complete" -> {
                dismissAnnotateDialog()
                // An empty annotation list ends here with the unmarkable toast. A null list
                // reaches annotate2CameraImageView, which also finds nothing and shows the same
                // toast.
                if (event.result != null && event.result.annotations != null && event.result.annotations.isEmpty()) {
                    if (starMarkedBtn?.isChecked == true) {
                        starMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(getString(R.string.annotate_unmarkable))
                    return
                }
                if (event.result != null) {
                    annotate2CameraImageView(event.result)
                }
            }
        }
    }

    internal fun annotate2CameraImageView(result: AnnotateEvent.Result) {
        val imageSize = result.imageSize
        // 降序排序
        val comparator = Comparator { obj: AnnotateEvent.StarPoint, t1: AnnotateEvent.StarPoint ->
            t1.radius.compareTo(obj.radius)
        }
        if (result.annotations != null) {
            // Sorting by radius, largest first, makes the dedupe below keep the larger of two
            // overlapping circles.
            result.annotations.sortWith(comparator)
        }
        var annotations = ArrayList<CircleMarked>()
        if (result.annotations != null) {
            result.annotations.forEach {
                val circleMarked = CircleMarked()
                circleMarked.width = imageSize[0]
                circleMarked.height = imageSize[1]
                circleMarked.type = it.type
                // Stars without a name are never marked. Entries that have no names are skipped
                // too.
                if (it.type == "star" && TextUtils.isEmpty(it.getName())) {
                    return@forEach
                } else if (it.names.size >= 2) {
                    //set name
                    val hashMap = HashMap<Int, AnnotateEvent.NameSort>()
                    for (objectName in it.names) {
                        val nameSort = AnnotateEvent.NameSort()
                        nameSort.name = objectName
                        if (objectName.startsWith("M")) {
                            nameSort.sort = 1
                        } else if (objectName.startsWith("NGC")) {
                            nameSort.sort = 2
                        } else if (objectName.startsWith("IC")) {
                            nameSort.sort = 3
                        } else if (objectName.startsWith("SH2")) {
                            nameSort.sort = 4
                        } else {
                            nameSort.sort = 0
                        }
                        if (!hashMap.containsKey(nameSort.sort)) {
                            hashMap[nameSort.sort] = nameSort
                        }
                    }
                    val nameComparator = Comparator { obj: AnnotateEvent.NameSort, nameSort2: AnnotateEvent.NameSort ->
                        obj.sort - nameSort2.sort
                    }
                    val objects = ArrayList(hashMap.values)
                    objects.sortWith(nameComparator)
                    circleMarked.name = if (objects.size > 1) objects[0].name + "/" + objects[1].name else objects[0].name
                } else if (it.names != null && it.names.size == 1) {
                    circleMarked.name = it.names[0]
                } else {
                    return@forEach
                }
                // The drawn circle is 1.2 times the reported radius, e.g. 10 becomes 12. The
                // dedupe below uses this enlarged radius.
                circleMarked.radius = it.radius * 1.2f
                circleMarked.setPoint(PointF(it.pixelx.toFloat(), it.pixely.toFloat()))
                annotations.add(circleMarked)
            }
        }
        var infoToSet = annotations
        if (annotations.size >= 2) {
            val circleMarkedList = annotations
            //如果有sh2，并且 半径范围有其他天体，去掉sh2
            val it = circleMarkedList.iterator()
            while (it.hasNext()) {
                val circleMarked = it.next()
                var isBreak = false
                if (circleMarked.type != "sh2")
                    continue
                for (i in 0 until circleMarkedList.size - 1) {
                    isBreak = false
                    for (j in i + 1 until circleMarkedList.size) {
                        // An sh2 entry is dropped when any non-sh2 object lies strictly closer to
                        // its centre than its radius. Entries of other types are skipped by the
                        // continue above.
                        if (VectorUtil.length2D(circleMarked.point.x, circleMarked.point.y, circleMarkedList[j].point.x, circleMarkedList[j].point.y) < circleMarked.radius) {
                            if (circleMarkedList[j].type != "sh2") {
                                isBreak = true
                                break
                            }
                        }
                    }
                    if (isBreak) {
                        break
                    }
                }
                if (isBreak) {
                    it.remove()
                }
            }
            //去重
            val map = HashMap<Int, CircleMarked>()
            // For every pair i < j, j is marked when its centre falls inside circle i. Because the
            // list is sorted by radius, largest first, the bigger circle is kept. Example: i at
            // (100,100) with radius 50 and j at (120,100) are 20 apart, so j is dropped.
            for (i in 0 until circleMarkedList.size - 1) {
                for (j in i + 1 until circleMarkedList.size) {
                    if (VectorUtil.length2D(circleMarkedList[i].point.x, circleMarkedList[i].point.y, circleMarkedList[j].point.x, circleMarkedList[j].point.y) < circleMarkedList[i].radius) {
                        // Keying by index records each removed entry once, even if several circles
                        // contain it.
                        map[j] = circleMarkedList[j]
                    }
                }
            }
            // The list is rebuilt from a copy so the index keys stay valid while removed entries
            // are skipped.
            val circleMarkedListTemp = ArrayList(circleMarkedList)
            circleMarkedList.clear()
            for (j in circleMarkedListTemp.indices) {
                if (!map.containsKey(j)) {
                    circleMarkedList.add(circleMarkedListTemp[j])
                }
            }
            infoToSet = circleMarkedList
        }

        // Filtering can remove every entry, so the button is unchecked and the dialog closed just
        // as for a failure.
        if (infoToSet.isEmpty()) {
            if (starMarkedBtn?.isChecked == true) {
                starMarkedBtn?.performClick()
            }
            ToastUtil.showToast(getString(R.string.annotate_unmarkable))
            dismissAnnotateDialog()
            return
        }
        showStarMarked(infoToSet)
    }

    private fun showStarHFDMarked(list: ArrayList<CircleMarked>, hfdAverage: Double) {
        ThreadUtils.runOnUiThread {
            cameraImageView?.showStarHFDMarked(list, hfdAverage)
            starHfdMarkedBtn?.isChecked = true
        }
    }

    private fun hideStarHFDMarked() {
        ThreadUtils.runOnUiThread {
            cameraImageView?.hideStarHFDMarked()
            starHfdMarkedBtn?.isChecked = false
        }
    }

    private fun startFindStar() {
        MainCameraManager.getInstance()
            .startFindStar(mBinder, null, object : RequestSimpleCallBack() {
                public override fun onSuccess(json: String) {
                    val res: BaseResponse<Int> = JSON.parseObject(
                        json,
                        object : TypeReference<BaseResponse<Int>>() {})
                    if (res.code != 0) {
                        ThreadUtils.runOnUiThread {
                            if (starHfdMarkedBtn?.isEnabled == true) {
                                starHfdMarkedBtn?.performClick()
                            }
                            ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                            dismissFindStarDialog()
                        }
                    } else {
                        ThreadUtils.runOnUiThread { showFindStarDialog() }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {}
            })
    }
    private fun showFindStarDialog() {
        if (activity == null || requireActivity().isFinishing) return
        // An open dialog is reused, so a repeated call neither stacks dialogs nor resets the
        // counter.
        if (findStarDialog != null && findStarDialog!!.isShowing) return
        // The flag is set to 1 here and to 0 in dismissFindStarDialog, even when no dialog is
        // showing.
        ASIService.inFindStarProcess.postValue(1)
        val builder = CustomDialog.Builder(requireActivity())
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { view ->
                dismissFindStarDialog()
                // The find-star stop goes through mBinder, which may be null.
                MainCameraManager.getInstance().stopFindStar(mBinder)
                if (starHfdMarkedBtn?.isEnabled == true) {
                    starHfdMarkedBtn?.setChecked(false)
                }
            }
        findStarDialog = builder.build()
        // Every way of closing the dialog, including the cancel button and a completion event,
        // stops the timer here.
        findStarDialog?.setOnDismissListener {
            stopFindStarTimer()
            setFullScreen2023(requireActivity())
        }
        val customView = builder.customView
        findStarStateText = customView.findViewById<TextView>(R.id.tv_content)
        customView.findViewById<TextView>(R.id.tv_title)
            .setVisibility(View.GONE)
        findStarStateText?.text = getString(
            R.string.alert_module_detect_calculate_content, 0
        )
        customView.findViewById<TextView>(R.id.dialog_negative_btn)
            .setText(getString(R.string.common_cancel))
        findStarDialog?.show()
        //开始计时
        startFindStarTimer()
    }


    private fun restoreFindStarDialog(bean: AppStateBean.FindStarBean) {
        val time = bean.lapse_ms
        showFindStarDialog()
        // the timer started by the dialog counts from zero, so the elapsed seconds are set after it
        countFindStar = time.toInt() / 1000
    }

    private fun dismissFindStarDialog() {
        ASIService.inFindStarProcess.postValue(0)
        if (findStarDialog != null && findStarDialog!!.isShowing) {
            findStarDialog?.let {
                it.dismiss()
            }
        }
    }

    private fun startFindStarTimer() {
        // The previous subscription is disposed first so two intervals never increment
        // countFindStar together.
        dispFindStarTimer?.dispose()
        countFindStar = 0
        // Interval ticks every second after a one-second delay, so the label reads 1 after the
        // first second. Binding to ON_DESTROY ends the ticks if the fragment is destroyed while
        // the dialog is open.
        dispFindStarTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                countFindStar++
                findStarStateText?.let {
                    it.text = getString(
                        R.string.alert_module_detect_calculate_content,
                        countFindStar
                    )
                }
            }, { throwable -> throwable.printStackTrace() })
    }

    private fun stopFindStarTimer() {
        dispFindStarTimer?.dispose()
    }

    private fun parseFindStarEvent(json: String?) {
        val bean = JSON.parseObject(json, FindStarEvent::class.java)
        when (bean.state) {
            "start" -> {

            }

            "complete" -> {
                dismissFindStarDialog()
                // Null stars returns here; an empty list takes the same path below without
                // returning.
                if (bean.result.stars == null) {
                    if (starHfdMarkedBtn?.isEnabled == true) {
                        // The button is clicked rather than set, so its own click handler runs,
                        // and only when it is enabled.
                        starHfdMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    return
                }
                if (bean.result.stars.size == 0) {
                    if (starHfdMarkedBtn?.isEnabled == true) {
                        starHfdMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                } else {
                    findStar2CameraImageView(bean.result)
                }
            }

            "fail" -> {
                // With code 253 the dialog stays open and its timer keeps counting; any other code
                // closes it.
                if ((bean != null) && (bean.code == 253)) {
                    // failure code 253 is ignored
                } else {
                    if (starHfdMarkedBtn?.isEnabled == true) {
                        starHfdMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    dismissFindStarDialog()
                }
            }
        }
    }

    private fun findStar2CameraImageView(result: FindStarEvent.Result) {
        val marks = ArrayList<CircleMarked>()
        var hfdAverage = 0.0
        val stars = result.stars ?: ArrayList()
        for (point in stars) {
            hfdAverage += point.hfd
            val circleMarked = CircleMarked()
            // Sized from the last image's original dimensions, or 0 when no image has arrived yet.
            circleMarked.width = lastImage?.originalWidth ?: 0
            circleMarked.height = lastImage?.originalHeight ?: 0
            circleMarked.name = Utils.getNoMoreThanTwoDigits(point.hfd)
            // The drawn radius is four times the reported one, e.g. radius 3 becomes 12.
            circleMarked.radius = point.radius * 4F
            circleMarked.point = PointF(
                (point.pixelx).toFloat(),
                (point.pixely).toFloat()
            )
            marks.add(circleMarked)
            // At most 20 circles are marked, and the average covers only those. With 30 stars, the
            // first 20 HFD values are summed and divided by 20.
            if (marks.size >= 20) {
                break
            }
        }
        // With no stars this is 0.0 / 0, which gives NaN rather than throwing; only the non-empty
        // branch uses the average.
        hfdAverage /= marks.size
        //无星，HFD失败
        if (marks.isEmpty()) {
            if (starHfdMarkedBtn?.isEnabled == true) {
                starHfdMarkedBtn?.performClick()
            }
            ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
            dismissFindStarDialog()
        } else {
            showStarHFDMarked(marks, hfdAverage)
        }
    }

    /**
     * Focuser
     */
    private fun initFocus() {
        //speed
        if (PreferenceHelper.getManualFocusSpeedLevel() == 1) {
            btnFcpFast?.setText(getString(R.string.mf_speed_level_fast))
        } else {
            btnFcpFast?.setText(getString(R.string.mf_speed_level_slow))
        }
        btnFcpFast?.setOnClickListener {
            // Level 1 means fast and 0 means slow; each click flips the level and shows the new
            // mode.
            if (PreferenceHelper.getManualFocusSpeedLevel() == 1) {
                btnFcpFast?.setText(getString(R.string.mf_speed_level_slow))
                PreferenceHelper.setManualFocusSpeedLevel(0)
            } else {
                btnFcpFast?.setText(getString(R.string.mf_speed_level_fast))
                PreferenceHelper.setManualFocusSpeedLevel(1)
            }
            VibrateUtils.vibrate(100)
        }

        var actionUpDownTime: Long = 0
        var actionUpLongPressFlag = false
        btnFcpUp?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionUpLongPressFlag = false
                    actionUpDownTime = event.downTime
                    btnFcpUp?.setImageResource(R.drawable.ic_fcp_up_selected)
                    VibrateUtils.vibrate(100)
                }

                MotionEvent.ACTION_MOVE -> {
                    // A long press is detected only when a move event arrives more than 500 ms
                    // after the down event.
                    if (event.eventTime - actionUpDownTime > 500) {
                        if (!actionUpLongPressFlag) {
                            actionUpLongPressFlag = true
                            // A long press drives the focuser to focuserMaxStep, or to 0 when that
                            // is unknown. Releasing sends stop_focuser.
                            val curValue = ASIService.focuserMaxStep.lastPostValue ?: 0
                            mBinder?.focuserGotoPos(
                                curValue,
                                FocusStartTimerCallBack(this)
                            )
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (actionUpLongPressFlag) {
                        mBinder?.sendMainCmd(
                            object : RequestSimpleCallBack() {
                                override fun onSuccess(result: String?) {
                                }

                                override fun onFail(errorCode: Int, error: String?) {
                                }
                            },
                            "stop_focuser"
                        )
                    } else {
                        // A short tap moves by one step from the current position, coarse at speed
                        // level 1 and fine otherwise. From 5000 with a step of 100, the target is
                        // 5100.
                        val curValue = ASIService.focuserCurrentPos.lastPostValue
                        val fStep: Int? = if (PreferenceHelper.getManualFocusSpeedLevel() == 1) {
                            ASIService.focuserCoarseStep.lastPostValue
                        } else {
                            ASIService.focuserFineStep.lastPostValue
                        }
                        // When the position or step is still unknown, the tap is consumed without
                        // moving and the icon keeps its selected state.
                        if (curValue == null || fStep == null) return@setOnTouchListener true
                        val endPos = curValue + fStep
                        mBinder?.focuserGotoPos(
                            endPos,
                            FocusStartTimerCallBack(this)
                        )
                    }
                    // The flag is cleared so the next press starts as a short tap.
                    actionUpLongPressFlag = false
                    btnFcpUp?.setImageResource(R.drawable.ic_fcp_up)
                }
            }
            // Every event is consumed, so the view never sees a normal click.
            true
        }
        var actionLowDownTime: Long = 0
        var actionLowLongPressFlag = false
        btnFcpDown?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionLowLongPressFlag = false
                    actionLowDownTime = event.downTime
                    btnFcpDown?.setImageResource(R.drawable.ic_fcp_down_selected)
                    VibrateUtils.vibrate(100)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (event.eventTime - actionLowDownTime > 500) {
                        if (!actionLowLongPressFlag) {
                            actionLowLongPressFlag = true
                            // A long press on the down button drives toward position 0 until
                            // release sends stop_focuser.
                            mBinder?.focuserGotoPos(
                                0,
                                FocusStartTimerCallBack(this)
                            )
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (actionLowLongPressFlag) {
                        mBinder?.sendMainCmd(
                            object : RequestSimpleCallBack() {
                                override fun onSuccess(result: String?) {
                                }

                                override fun onFail(errorCode: Int, error: String?) {
                                }
                            },
                            "stop_focuser"
                        )
                    } else {
                        val curValue = ASIService.focuserCurrentPos.lastPostValue
                        val fStep: Int? = if (PreferenceHelper.getManualFocusSpeedLevel() == 1) {
                            ASIService.focuserCoarseStep.lastPostValue
                        } else {
                            ASIService.focuserFineStep.lastPostValue
                        }
                        if (curValue == null || fStep == null) return@setOnTouchListener true
                        // From 5000 with a step of 100, the target is 4900.
                        val endPos = curValue.minus(fStep)
                        mBinder?.focuserGotoPos(
                            endPos,
                            FocusStartTimerCallBack(this)
                        )
                    }
                    actionLowLongPressFlag = false
                    btnFcpDown?.setImageResource(R.drawable.ic_fcp_down)
                }
            }
            true
        }
        // show the focuser position for one second after each change
        var focuserPosTimer: Disposable? = null
        ASIService.focuserCurrentPos.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            ThreadUtils.runOnUiThread {
                // Each new position cancels the pending clear, so the text clears one second after
                // the last change.
                focuserPosTimer?.dispose()
                tvToastText?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                tvToastText?.text = it.toString()
                focuserPosTimer = Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe({
                        tvToastText?.text = ""
                    }, { throwable -> throwable.printStackTrace() })
            }
        }
        //autoFocus
        btnFcpAf?.setOnClickListener {
            // Autofocus is ignored in rtmp page mode.
            if (pageMode == "rtmp") return@setOnClickListener
            showAutoFocusWindow()
        }
    }

    private fun showAutoFocusWindow() {
        // Returning while the window is showing keeps a second tap from re-inflating the layout
        // and wiping the running state below.
        if (autoFocusWindow?.isShowing == true) {
            return
        }
        // Every opening starts from -1, cleared HFD and grey values, and a fresh start time for
        // the timer.
        currentAfState = -1
        afStartTime = System.currentTimeMillis()
        afHfd = ""
        afGrey = ""

        val autoFocusLayout = LayoutInflater.from(requireContext()).inflate(
            R.layout.auto_focus_layout, null
        )

        // -1 is MATCH_PARENT, so the popup fills the decor view; it does not take focus.
        autoFocusWindow = PopupWindow(autoFocusLayout, -1, -1).apply {
            isFocusable = false
        }

        with(autoFocusWindow!!) {
            width = -1
            height = -1
            // Clipping is off so the popup may extend past the screen bounds.
            isClippingEnabled = false
            // A no-arg ColorDrawable is transparent.
            setBackgroundDrawable(ColorDrawable())
            // Dismissing by any route clears the run flags, resets the state, stops the timer and
            // restores full screen.
            setOnDismissListener {
                resetAfRunExitState()
                currentAfState = -1
                stopAfTimer()
                setFullScreen2023(requireActivity())
            }
        }

        btnAfStart = autoFocusLayout.findViewById(R.id.af_start_check_box)
        btnAfClose = autoFocusLayout.findViewById(R.id.btn_close)
        btnAfCloseTimerText = autoFocusLayout.findViewById(R.id.tv_close_timer)
        afHfdChart = autoFocusLayout.findViewById(R.id.hfd_chart)
        afGreyChart = autoFocusLayout.findViewById(R.id.af_star_grey_line_chart)
        afHfdText = autoFocusLayout.findViewById(R.id.tv_hfd_state)
        afGreyText = autoFocusLayout.findViewById(R.id.tv_grey_state)
        afImageDisplay =
            AutoFocusImageDisplay(autoFocusLayout.findViewById<ImageView>(R.id.iv_af_img)).apply {
                setAutoStaticsCallback { grey, starsList ->
                    afGrey = grey.toString()
                    afGreyText?.text = grey.toString()
                    // An empty list leaves the grey chart as it is, so list[0] below never sees an
                    // empty list.
                    if (starsList.isNotEmpty()) {
                        afGreyChart?.let {
                            val list = starsList
                            PLog.e("valueList value =" + list[0] + " max =" + (list.maxOrNull()))
                            setGreyLineChartData(starsList)
                        }
                    }
                }
            }

        afStateText = autoFocusLayout.findViewById(R.id.tv_af_state)
        afStateInfoText = autoFocusLayout.findViewById(R.id.tv_af_state_info)
        if (pageMode == "autosave" || pageMode == "plan"){
            afStateText?.text = ""
            afStateInfoText?.text = ""
        }
        afTriggerReasonText = autoFocusLayout.findViewById(R.id.tv_af_trigger_reason_title)
        afExpCheckBox = autoFocusLayout.findViewById(R.id.af_exp_check_box)
        afExpDisplayText = autoFocusLayout.findViewById(R.id.exp_display_tv)
        afExpRecyclerView = autoFocusLayout.findViewById(R.id.exp_recycle_view)
        afExpInclude = autoFocusLayout.findViewById(R.id.exp_include)

        afBinCheckBox = autoFocusLayout.findViewById(R.id.af_bin_check_box)
        afBinCheckBoxImage = autoFocusLayout.findViewById(R.id.af_bin_check_box_2)

        afBinRecyclerView = autoFocusLayout.findViewById(R.id.bin_recycle_view)
        afBinInclude = autoFocusLayout.findViewById(R.id.bin_include)

        btnAfStart?.setOnClickListener {
            // The click has already toggled the box, so it is unchecked again when the camera is
            // not open.
            if (ASIService.isMainCameraOpened.lastPostValue != true) {
                btnAfStart?.isChecked = false
                ToastUtil.showToast(R.string.toast_please_open_camera)
                return@setOnClickListener
            }
            // Checked asks to stop through a dialog; unchecked starts a run.
            if (btnAfStart?.isChecked == true) {
                showStopAutoFocusDialog(pageMode == "autosave" || pageMode == "plan")
                btnAfCloseTimerText?.visibility = View.GONE
            } else {
                val focuserSettingBean =
                    ASIService.focuserSettingBean.lastPostValue
                // Missing values fall back to 0 and 900, so a focuser with no reported max step
                // always fails the check below (0 < 900).
                val maxStep = ASIService.focuserMaxStep.lastPostValue ?: 0
                val safeCurrentStep = focuserSettingBean?.af_init_step ?: 900

                // A null position is not 0 and passes; only an explicit 0 counts as abnormal.
                if (maxStep < safeCurrentStep || ASIService.focuserCurrentPos.lastPostValue == 0) {
                    dismissAutoFocusWindow()
                    showTipDialog(
                        StringUtils.getString(R.string.af_dialog_device_abnormal_title),
                        StringUtils.getString(R.string.af_dialog_device_abnormal_content)
                    )
                    return@setOnClickListener
                }

                // State and run flags are cleared before the start request so old results do not
                // show in the new run.
                currentAfState = -1
                resetAfRunStopState()
                //开始
                afHfdChart?.clearValues()
                if (pageMode == "autosave" || pageMode == "plan") {
                    afStateText?.text = ""
                    afStateInfoText?.text = ""
                } else {
                    afStateText?.text = ""
                    afStateInfoText?.text = StringUtils.getString(R.string.af_pvc_start)
                }
                // The live stream owned by the current page mode is stopped before autofocus takes
                // the camera.
                if (pageMode == "focus") {
                    (focusInPreviewFragment as FocusInPreviewFragment?)?.stopFocus()
                } else if (pageMode == "preview") {
                    (previewInPreviewFragment as PreviewInPreviewFragment?)?.stopPreview()
                }
                MainCameraManager.getInstance()
                    .startAutoFocus(mBinder, ShowAutoFocusCallBack(this))
            }
        }
        btnAfClose?.setOnClickListener {
            dismissAutoFocusWindow()
        }


        /***********************************   按键模块设置   END ****************************************/

        /***********************************   图像模块设置   START ****************************************/

        afHfdChart?.description?.isEnabled = false
        afHfdChart?.setDrawGridBackground(true)
        afHfdChart?.setGridBackgroundColor(
            ColorUtils.getColor(R.color.color_101010)
        )
        afHfdChart?.setAutoScaleMinMaxEnabled(false)
        afHfdChart?.setScaleEnabled(false)
        afHfdChart?.setExtraOffsets(0F, 0F, 0F, 0F)

        mActivity?.run {
            //设置间距
            afHfdChart?.setViewPortOffsets(
                resources.getDimension(R.dimen.dp_40),
                resources.getDimension(R.dimen.dp_20),
                resources.getDimension(R.dimen.dp_52),
                resources.getDimension(R.dimen.dp_20)
            );
        }

        afHfdChart?.legend?.isEnabled = false

        afXAxis = afHfdChart?.xAxis
        afXAxis?.setDrawGridLines(true)
        afXAxis?.setGridColor(ColorUtils.getColor(R.color.color_6E6E6E))
        afXAxis?.enableGridDashedLine(10F, 10F, 0F)
        afXAxis?.position = XAxis.XAxisPosition.BOTTOM
        // 网格线数量
        afXAxis?.setLabelCount(7, true)
        // Despite the name, this holds the current focuser position.
        val curFocuserMaxPos = ASIService.focuserCurrentPos.lastPostValue


        // The X axis spans 300 steps either side, e.g. position 5000 gives 4700 to 5300; with no
        // position it falls back to 0 to 600.
        if (curFocuserMaxPos != null) {
            afXAxis?.axisMinimum = curFocuserMaxPos - 300F
            afXAxis?.axisMaximum = curFocuserMaxPos + 300F

        } else {
            afXAxis?.axisMinimum = 0F
            afXAxis?.axisMaximum = 600F
        }
        afXAxis?.textColor = ColorUtils.getColor(R.color.color_d3d3d3)
        afXAxis?.valueFormatter =
            object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                    // "#" prints no fraction, so labels show whole steps.
                    val decimalFormat = DecimalFormat("#")
                    return decimalFormat.format(value)
                }
            }
        afYAxis = afHfdChart?.axisLeft
        afYAxis?.setDrawGridLines(true)
        afYAxis?.gridColor = ColorUtils.getColor(R.color.color_6E6E6E)
        afYAxis?.enableGridDashedLine(10F, 10F, 0F)

        // 网格线数量
        afYAxis?.setLabelCount(6, true)
        afYAxis?.axisMinimum = 1F
        afYAxis?.axisMaximum = 5F
        afYAxis?.textColor = ColorUtils.getColor(R.color.color_d3d3d3)
        afHfdChart?.axisRight?.isEnabled = false

        initAfChart()
        initGreyLineChart()
        initAutoFocusExpList()
        initAutoFocusBinList()
        // Shown only after all charts and lists are set up, centred on the decor view with no
        // offset.
        autoFocusWindow?.showAtLocation(
            requireActivity().window.decorView,
            Gravity.CENTER,
            0,
            0
        )
        // The timer starts after showing and is stopped by the dismiss listener.
        startAfTimer()
    }

    /**
     * Picks the autofocus exposure shown in the popup. With no filter wheel connected
     * (CONNECTED_EFW empty) it comes from the focuser's af_exp_sec. Otherwise it is the exposure
     * stored for the wheel's current slot. The tag keeps the same value in microseconds as an Int,
     * e.g. 2.5 s -> 2500000.
     */
    private fun initAutoFocusExpList() {
        if (TextUtils.isEmpty(Constants.CONNECTED_EFW)) {
            val focuserSetting = ASIService.focuserSettingBean.lastPostValue
            val autoFocusExpUs = focuserSetting?.af_exp_sec ?: 0.0
            afExpDisplayText?.let {
                it.text = "${Utils.getNoMoreThanTwoDigits(autoFocusExpUs)}s"
            }
            afExpDisplayText?.let {
                it.tag = (autoFocusExpUs * 1000 * 1000).toInt()
            }
        } else {
            val wheelSlotsProperty = ASIService.wheelSlotsAirLiveData.lastPostValue
            val times = wheelSlotsProperty?.slotsExpTime ?: mutableListOf()
            val position = wheelSlotsProperty?.currentPosition ?: 0

            // A wheel position of -1 is treated as slot 0.
            val positionInt = if (position == -1) 0 else position

            // If the slot list is shorter than the position, the text and tag keep their previous
            // values.
            if (times.size > positionInt) {
                afExpDisplayText?.let {
                    it.text = "${Utils.getNoMoreThanTwoDigits(times[positionInt])}s"
                }
                afExpDisplayText?.let {
                    it.tag = (times[positionInt] * 1000f * 1000f).toInt()
                }
            }

        }


        // Only one dropdown is open at a time. performClick toggles the bin checkbox, whose own
        // listener then hides the bin list.
        afExpCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (afBinInclude?.isVisible == true) {
                afBinCheckBox?.performClick()
            }
            afExpDisplayText?.isChecked = isChecked
            if (isChecked) {
                val adapter = afExpRecyclerView?.adapter
                if (adapter != null && adapter is ExpListAdapter) {
                    // The adapter gets the current exposure in microseconds so it can mark the
                    // matching row. A missing tag gives 0.
                    adapter.cameraExposeUs = afExpDisplayText?.tag as Int? ?: 0
                    adapter.notifyDataSetChanged()
                }
            }
            // INVISIBLE rather than GONE, so the popup keeps its layout space while the list is
            // closed.
            afExpInclude?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
        val expListAdapter = ExpListAdapter(ZExpUtils.getAutoFocusExpList())
        afExpRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        afExpRecyclerView?.adapter = expListAdapter
        afExpRecyclerView?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        // A row pick updates text and tag first, then closes the list, then sends the value to the
        // device.
        expListAdapter.setOnItemClickListener { adapter, view, position ->
            val zExp = adapter.getItem(position) as ZExp
            afExpDisplayText?.let {
                it.text = zExp.toString(true)
            }

            afExpDisplayText?.let {
                it.tag = zExp.valueUs
            }

            if (afExpInclude?.isVisible == true) {
                afExpCheckBox?.performClick()
            }


            // Without a filter wheel the value goes to the autofocus setting. The following
            // getFocuserSetting call re-reads it so lastPostValue catches up.
            if (TextUtils.isEmpty(Constants.CONNECTED_EFW)) {

                val jsonObject = JsonObject()
                jsonObject.addProperty("af_exp_sec", zExp.valueS)
                MainCameraManager.getInstance().setAutoFocusSetting(
                    mBinder,
                    jsonObject
                )

                //再请求一次配置信息 更新UI
                MainCameraManager.getInstance().getFocuserSetting(
                    mBinder,
                    false
                )
            } else {
                val wheelSlotsProperty = ASIService.wheelSlotsAirLiveData.lastPostValue

                val reqSetWheelSetting = ReqSetWheelSetting()
                reqSetWheelSetting.names = (wheelSlotsProperty?.slotsName ?: mutableListOf())
                val times = wheelSlotsProperty?.slotsExpTime ?: mutableListOf()
                val position = wheelSlotsProperty?.currentPosition ?: 0

                // With a wheel, only the current slot's time is replaced (position -1 means slot
                // 0). Names and the other slot times are sent back as last received.
                times[if (position == -1) 0 else position] = zExp.valueS.toFloat()
                reqSetWheelSetting.expTime = times

                // Set first, then read back, so wheelSlotsAirLiveData reflects the new times.
                mBinder?.setWheelSetting(reqSetWheelSetting)
                mBinder?.getWheelSetting()

            }
        }
    }

    private fun initAutoFocusBinList() {
        // The image level of the bin icon doubles as the selected bin value; 1 when no focuser
        // setting has arrived.
        afBinCheckBoxImage?.let { it.setImageLevel((ASIService.focuserSettingBean.lastPostValue?.af_bin ?: 1)) }
        // Mirror of the exposure checkbox: opening this list closes the exposure list first.
        afBinCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (afExpInclude?.isVisible == true) {
                afExpCheckBox?.performClick()
            }
            if (isChecked) {
                afBinRecyclerView?.adapter?.let {
                    if (it is BinListAdapter) {
                        it.bin = afBinCheckBoxImage?.imageLevel ?: 1
                        it.notifyDataSetChanged()
                    }
                }
            }
            afBinInclude?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
        // Rows come from the camera's supported bins. The list stays empty until camera info has
        // been posted.
        val binList = mutableListOf<BinBean>()
        (ASIService.mainCameraInfo.lastPostValue)?.supportBins?.forEach {
            binList.add(BinBean(it))
        }
        val binListAdapter = BinListAdapter(binList).apply {
            bin = afBinCheckBoxImage?.imageLevel ?: 1
        }
        afBinRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        afBinRecyclerView?.adapter = binListAdapter
        binRecycleView?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        binListAdapter.setOnItemClickListener { adapter, view, position ->
            val binBean = adapter.getItem(position) as BinBean
            // The icon level is set before the request, so the button shows the new bin at once.
            afBinCheckBoxImage?.imageLevel = binBean.value
            if (afBinInclude?.isVisible == true) {
                afBinCheckBox?.performClick()
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("af_bin", binBean.value)
            MainCameraManager.getInstance().setAutoFocusSetting(
                mBinder,
                jsonObject
            )

            //再请求一次配置信息 更新UI
            MainCameraManager.getInstance().getFocuserSetting(
                mBinder,
                false
            )
        }
    }

    private fun initGreyLineChart() {
        afGreyChart?.setNoDataText("")
        afGreyChart?.description?.isEnabled = false
        afGreyChart?.setDrawGridBackground(false)
        afGreyChart?.setBackgroundColor(Color.TRANSPARENT)
        // Auto-scaling is off so the fixed Y range below is used for every data set.
        afGreyChart?.setAutoScaleMinMaxEnabled(false)
        afGreyChart?.setScaleEnabled(false)
        afGreyChart?.setExtraOffsets(0f, 0f, 0f, 0f)
        // Zero viewport offsets let the line use the whole view, since all axes are hidden.
        afGreyChart?.setViewPortOffsets(0f, 0f, 0f, 0f)
        afGreyChart?.axisRight?.isEnabled = false
        afGreyChart?.axisLeft?.isEnabled = false
        afGreyChart?.xAxis?.isEnabled = false
        afGreyChart?.axisLeft?.let { yAxis ->
            yAxis.axisMaximum = 255f + 1f
            yAxis.axisMinimum = -50f
        }

        afHfdChart?.legend?.form = Legend.LegendForm.NONE
        afHfdChart?.legend?.isEnabled = false

    }

    private fun setGreyLineChartData(valueList: List<Int>) {
        val lineData = LineData()
        // X is the sample index and Y the grey value, e.g. [10, 40] -> (0,10), (1,40).
        val entries = List(valueList.size) { index ->
            Entry(index.toFloat(), valueList[index].toFloat())
        }
        val set1 = LineDataSet(entries.toMutableList(), "")
        set1.setDrawCircleHole(false)
        set1.lineWidth = 1f
        set1.color = ColorUtils.getColor(R.color.color_dec)
        set1.setDrawCircles(false)
        set1.setDrawValues(false)
        PLog.e("set.yMin ${set1.yMin}")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.form = Legend.LegendForm.NONE
        lineData.addDataSet(set1)

        lineData.isHighlightEnabled = false
        afGreyChart?.data = lineData
        afGreyChart?.notifyDataSetChanged()
        afGreyChart?.invalidate()
    }

    fun dismissAutoFocusWindow() {
        autoFocusWindow?.dismiss()
    }

    private fun initAfChart() {
        val lineData = LineData()
        afHfdChart?.data = lineData
        afHfdChart?.moveViewToX(100F)
    }
    /**
     * Synchronized so concurrent results cannot interleave chart updates. Nothing happens unless
     * the auto-focus popup is showing, and each call replaces all chart data.
     */
    @Synchronized
    private fun refreshAfHFDChartData(result: AutoFocusEvent.Result?) {
        if (result == null) {
            return
        }
        if (autoFocusWindow == null || !autoFocusWindow!!.isShowing) return
        val xAxis = result.xAxis
        if (xAxis != null) {
            // X bounds are truncated to whole numbers while Y bounds keep fractions. Both arrays
            // need at least two elements.
            afXAxis?.axisMinimum = (xAxis[0] as Number).toInt().toFloat()
            afXAxis?.axisMaximum = (xAxis[1] as Number).toInt().toFloat()
        }
        val yAxis = result.yAxis
        if (yAxis != null) {
            afYAxis?.axisMinimum = (yAxis[0] as Number).toFloat()
            afYAxis?.axisMaximum = (yAxis[1] as Number).toFloat()
        }
        val lineData = LineData()

        //data
        val tmpPoints = result.points
        if (tmpPoints != null && tmpPoints.isNotEmpty()) {
            airImgServer.getAutoFocusImg()
            val points = ArrayList<Entry>()
            for (point in tmpPoints) {
                points.add(Entry(point[0].toFloat(), point[1].toFloat()))
            }
            // The chart expects line entries ordered by x, so points are sorted before building
            // the set.
            Collections.sort<Entry>(points, EntryXComparator())
            lineData.addDataSet(generateScatterData(points))
        }

        //curve
        val curve = result.curve
        if (curve != null) {
            val a = curve[0] as Double
            val b = curve[1] as Double
            val c = curve[2] as Double
            var x1 =
                java.lang.Double.valueOf((result.xAxis!![0] as Number).toInt().toDouble())
            val x2: Double = (result.xAxis!![1] as Number).toInt().toDouble()

            val points = java.util.ArrayList<Entry>()
            // The x range is split into 30 steps. For example, 100..400 gives a step of 10.
            // Accumulated floating error can stop the loop short of x2, so x2 is added after the
            // loop.
            val step = (x2 - x1) / 30f
            while (x1 < x2) {
                // The curve is the quadratic a·x² + b·x + c. Its three coefficients must be boxed
                // Double, because the `as Double` casts throw on any other Number.
                val y1 = a * Math.pow(x1, 2.toDouble()) + b * x1 + c
                points.add(Entry(x1.toFloat(), y1.toFloat()))
                x1 += step
            }
            val y1 = a * x2 * x2 + b * x2 + c
            points.add(Entry(x2.toFloat(), y1.toFloat()))
            Collections.sort<Entry>(points, EntryXComparator())
            lineData.addDataSet(generateLineData(points))
        }
        lineData.isHighlightEnabled = false
        afHfdChart?.data = lineData
        afHfdChart?.notifyDataSetChanged()
        afHfdChart?.invalidate()
    }

    /**
     * Overlays one red point on the existing chart data. If the chart has no data yet, lineData is
     * null and nothing is drawn. tmpPoints needs at least two values.
     */
    private fun addLastPoint(tmpPoints: List<Number>) {
        var lineData = afHfdChart?.data
        val points = ArrayList<Entry>()
        points.add(Entry(tmpPoints[0].toFloat(), tmpPoints[1].toFloat()))
        lineData?.addDataSet(generateRedScatterData(points))
        lineData?.isHighlightEnabled = false
        afHfdChart?.data = lineData
        afHfdChart?.notifyDataSetChanged()
        afHfdChart?.invalidate()

    }

    private fun generateLineData(points: ArrayList<Entry>): LineDataSet {
        val set = LineDataSet(points, "Line DataSet")
        set.setDrawCircleHole(false)
        set.lineWidth = 1f// 线宽
        set.color = ColorUtils.getColor(R.color.air_colorAccent)// 显示颜色
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.axisDependency = YAxis.AxisDependency.LEFT
        return set
    }

    /**
     * The transparent line leaves only the circles, so this set draws as a scatter plot.
     */
    private fun generateScatterData(points: ArrayList<Entry>): LineDataSet {
        val set = LineDataSet(points, "Scatter DataSet")
        set.setDrawCircleHole(false)
        set.lineWidth = 1f// 线宽
        set.color = Color.TRANSPARENT// 显示颜色
        set.setCircleColor(ColorUtils.getColor(R.color.air_colorAccent))
        set.setDrawCircles(true)
        set.circleRadius = 3f
        set.setDrawValues(false)
        set.axisDependency = YAxis.AxisDependency.LEFT
        return set
    }

    /**
     * Same as the scatter set, but with larger red circles to mark a single point.
     */
    private fun generateRedScatterData(points: ArrayList<Entry>): LineDataSet {
        val set = LineDataSet(points, "Red Scatter DataSet")
        set.setDrawCircleHole(false)
        set.lineWidth = 1f// 线宽
        set.color = ColorUtils.getColor(R.color.color_dcdcdc)// 显示颜色
        set.setCircleColor(ColorUtils.getColor(R.color.color_15_function_red))
        set.setDrawCircles(true)
        set.circleRadius = 4f
        set.setDrawValues(false)
        set.axisDependency = YAxis.AxisDependency.LEFT
        return set
    }

    private fun showStopAutoFocusDialog(isAutoRun: Boolean) {

        // Returns early so a second dialog is never stacked over one already showing.
        if (stopAutoFocusDialog != null && stopAutoFocusDialog!!.isShowing) return

        val builder = CustomDialog.Builder(mActivity)
        stopAutoFocusDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                dismissStopAutoFocusDialog()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                MainCameraManager.getInstance().stopAutoFocus(mBinder, StopAutoFocusCallBack(this))
                dismissStopAutoFocusDialog()
            }
            .build()

        stopAutoFocusDialog?.show()

        // Texts are filled in after show(), through the builder's custom view.
        val vi: View = builder.customView
        (vi.findViewById<View>(R.id.dialog_positive_btn) as TextView).text =
            StringUtils.getString(R.string.af_dialog_stop_af_stop)
        (vi.findViewById<View>(R.id.tv_title) as TextView).text =
            StringUtils.getString(R.string.af_dialog_stop_af_title)
        (vi.findViewById<View>(R.id.dialog_negative_btn) as TextView).text =
            StringUtils.getString(R.string.af_dialog_stop_af_cancel)
        (vi.findViewById<View>(R.id.tv_content) as TextView).text = StringUtils.getString(
            if (isAutoRun) R.string.af_dialog_stop_af_auto_run_content else R.string.af_dialog_stop_af_content
        )
    }

    private fun dismissStopAutoFocusDialog() {
        stopAutoFocusDialog?.dismiss()
    }


    /**
     * Decoding and stretching run on updateImgThread. Views are touched only inside runOnUiThread.
     */
    private fun processAutoFocusImage(airImage: AirImage) {
        updateImgThread.execute {
            System.currentTimeMillis()
            val w = airImage.width
            val h = airImage.height
            // 4 bytes per pixel; a 200 × 200 frame needs 160000 bytes.
            val outLength = w * h * 4 // 4 for argb
            var autoMBuffer: ByteBuffer? = null
            var autoMBufferNoRgbImg: ByteBuffer? = null
            try {
                autoMBuffer = ByteBuffer.allocateDirect(outLength)
                autoMBuffer.order(ByteOrder.nativeOrder())
                autoMBufferNoRgbImg = ByteBuffer.allocateDirect(outLength)
                autoMBuffer.order(ByteOrder.nativeOrder())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // reserved3 == 1 marks a colour frame. With mono binning on and a bin other than 1,
            // the frame is handled as mono and bayerMode becomes -1.
            var isColor =
                (if (airImage.reserved3 == 1) true else false)
            if (isColor) {
                val showBin =
                    ASIService.mainCameraMonoBinOn.lastPostValue ?: false
                val nowBin = ASIService.nowBin.lastPostValue ?: 1
                if (showBin && nowBin != 1) {
                    isColor = false
                }
            }
            val bayerMode =
                if (isColor && Constants.currentCameraInfo != null) Constants.currentCameraInfo.bayerMode else -1

            //stretching 拉伸
            var mMinVal = 0
            // The full 16-bit range stays in place when imgType is not 1.
            var mMaxVal = 65535
            var histAndStatistics: HistAndStatistics? = null
            if (airImage.imgType == 1) {
                val file = File(airImage.rawPath)
                // A missing raw file drops the frame silently apart from the log, so the previous
                // ROI stays on screen.
                if (!file.exists()) {
                    LogUtil.f(
                        "processImage",
                        "processAutoFocusImage: ${airImage.rawPath} 文件不存在"
                    )
                    return@execute
                }
                histAndStatistics = ImageTool.statisticPath(
                    airImage.rawPath,
                    airImage.width,
                    airImage.height,
                    bayerMode
                )
                if (histAndStatistics == null) return@execute
                histAndStatistics.min
                histAndStatistics.max
                histAndStatistics.adv
                histAndStatistics.std
                histAndStatistics.adv
                histAndStatistics.std
                histAndStatistics.adv
                histAndStatistics.std
                mMinVal = histAndStatistics.min
                histAndStatistics.adv
                histAndStatistics.std
                if (histAndStatistics.min > mMinVal) {
                    mMinVal = histAndStatistics.min
                }
                // White level is twice the truncated (mean + 1.5 × std), minus the black level.
                // For example, adv 1000, std 200 and min 400 give (1300 × 2) − 400 = 2200.
                mMaxVal =
                    ((histAndStatistics.adv + 1.5f * histAndStatistics.std).toInt() * 2 - mMinVal)
                var bLevel = mMinVal
                var wLevel = mMaxVal
                if (bLevel > 65535) bLevel = 65535
                if (wLevel > 65535) wLevel = 65535
                // Equal levels, such as both clamped to 65535, would leave a zero-width stretch
                // range, so black drops by 32 (65535 becomes 65503).
                if (bLevel == wLevel) {
                    bLevel -= 32
                }
                mMinVal = bLevel
                mMaxVal = wLevel
            }
            LogUtil.i(
                TAG,
                "wlevel:$mMaxVal blevel:$mMinVal"
            )

            if (airImage.imgType == 1) {
                val tempJpgDir = File(Constants.PATH_JPG_FILE)
                if (!tempJpgDir.exists()) {
                    tempJpgDir.mkdir()
                }
                val tempJpgFile = File(tempJpgDir, UUID.randomUUID().toString() + ".jpg")
                airImage.jpgPath = tempJpgFile.absolutePath
                val rawPathFile = File(airImage.rawPath)
                if (!rawPathFile.exists()) {
                    LogUtil.f(
                        "processImage",
                        "processAutoFocusImage: ${airImage.rawPath} 文件不存在"
                    )
                    return@execute
                }

                if (autoMBuffer != null) {
                    ImageTool.stretch(
                        ZwoFileUtils.readFileToByteArray(airImage.rawPath),
                        autoMBuffer,
                        w,
                        h,
                        2,
                        bayerMode,
                        0,
                        mMaxVal,
                        mMinVal,
                        true, true
                    )
                }
                val file2 = File(airImage.rawPath)
                if (!file2.exists()) {
                    LogUtil.f(
                        "processImage",
                        "processAutoFocusImage: ${airImage.rawPath} 文件不存在"
                    )
                    return@execute
                }

                // If the buffer could not be allocated or stretchNoRGBPath returns null, the frame
                // is abandoned here.
                if (autoMBufferNoRgbImg == null || ImageTool.stretchNoRGBPath(
                        airImage.rawPath, autoMBufferNoRgbImg, w, h, 2,
                        bayerMode, 0, mMaxVal, mMinVal, true, true
                    ) == null
                ) {
                    return@execute
                }

            }

            // Only 200 × 200 frames reach the ROI arrays. The copy length is outLength, so
            // afRoiBytes and afRoiBytesNoRGB must hold at least 160000 bytes. Other sizes are
            // processed but never shown.
            if (w == 200 && h == 200) {
                if (autoFocusWindow != null && autoFocusWindow!!.isShowing) {
                    if (airImage.imgType == 1) {
                        PLog.e("ImageUtils auto mBuffer ")
                        if (autoMBuffer != null) {
                            autoMBuffer.rewind()
                            System.arraycopy(autoMBuffer.array(), 0, afRoiBytes, 0, outLength)
                        }
                        if (autoMBufferNoRgbImg != null) {
                            autoMBufferNoRgbImg.rewind()
                            System.arraycopy(
                                autoMBufferNoRgbImg.array(),
                                0,
                                afRoiBytesNoRGB,
                                0,
                                outLength
                            )
                        }
                    }
                    ThreadUtils.runOnUiThread(Runnable {
                        // hfd arrives scaled by 100; for example, 253 shows as "2.53".
                        afHfd = (airImage.hfd.toFloat() / 100).toString()
                        afHfdText?.text = (airImage.hfd.toFloat() / 100).toString()
                        // The raw file is checked again on the UI thread because setData reads it
                        // by path.
                        val file = File(airImage.rawPath)
                        if (!file.exists()) {
                            LogUtil.f(
                                "processImage",
                                "processAutoFocusImage - 200 * 200 : ${airImage.rawPath} 文件不存在"
                            )
                            return@Runnable
                        }
                        afImageDisplay?.setData(
                            airImage.rawPath,
                            afRoiBytes,
                            w,
                            h,
                            airImage.hfd,
                            afRoiBytesNoRGB
                        )
                    })
                }
            }
        }
    }

/**
 * Turns autofocus and focuser move events into status text, chart points and the published focuser
 * position.
 */
    /**
     * All three stages share the start, working, complete and fail states. Only the first stage
     * shows the trigger reason, and only the third sends analytics.
     */
    private fun parseAutoFocusEvent(afEvent: AutoFocusEvent?, isRestore: Boolean) {
        // A null event is ignored and leaves every field unchanged.
        if (afEvent == null) {
            return
        }

        val result = afEvent.result
        if (result != null && result.statusFlag != null) {
            // This compares the previous stage with the incoming statusFlag before afProgressStep
            // is overwritten below, so the second-to-third stage change is seen only on the event
            // that carries it. Moving the assignment above this check would hide that change.
            if (afProgressStep == AF_SECOND_STEP && result.statusFlag == AF_THIRD_STEP) {//pvc->ffp
                if (afStateText != null) {
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                }
                if (afStateInfoText != null) {
                    afStateInfoText?.text =
                        StringUtils.getString(R.string.af_pvc_succeeded)
                }
            }
            // Events without a result or statusFlag keep the previous stage, so their state is
            // handled under whichever stage was last reported.
            afProgressStep = result.statusFlag
        }

        //第一步ffs
        if (afProgressStep == AF_FIRST_STEP) {
            when (afEvent.state) {
                "start" -> {
                    //af开始（触发原因 0-手动，其他为自动）
                    val code = afEvent.code
                    // A code of 0 means the run was started manually. A missing code or any other
                    // value is shown as an automatic trigger.
                    if (code == null || code != 0) {

                        afTriggerReasonText?.text = getString(R.string.af_trigger_reason_short_auto) //自动
                    } else {

                        afTriggerReasonText?.text = getString(R.string.af_trigger_reason_short_manual)//手动
                    }

                }

                "complete" -> {
                    //自动对焦运行成功
                    resetAfRunExitState()
                    // Any pageMode other than "preview" or "focus" skips the follow-up image
                    // request.
                    when (pageMode) {
                        "preview" -> getSingleImg()
                        "focus" -> getSingleImgFocus()
                    }

                    // The focuser position is fetched asynchronously, and the success text is
                    // filled in only when this request returns successfully.
                    MainCameraManager.getInstance().getFocuserPosition(
                        mBinder,
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                val baseResponse =
                                    JSON.parseObject<BaseResponse<Int>>(json, object : TypeReference<BaseResponse<Int>>() {}.type)
                                // A missing or non-zero code is logged, and neither the LiveData
                                // nor the success text is changed.
                                if (baseResponse.code == null || baseResponse.code != 0) {
                                    LogUtil.e(
                                        TAG,
                                        "--------------------------->获取电调位置失败，json:$json")
                                    return
                                }
                                (ASIService.focuserCurrentPos as AirLiveData).postValue(baseResponse.result)
                                // The TextView updates are posted to the UI thread, and the
                                // LiveData uses postValue, so this callback may run on any thread.
                                ViewUtils.runOnUiThread {

                                    if (afStateText != null) {
                                        afStateText?.setText(StringUtils.getString(R.string.af_succeeded_eaf) + baseResponse.result)
                                    }
                                    if (afStateInfoText != null) {
                                        afStateInfoText?.setText("")
                                    }
                                }

                            }

                            override fun onFail(errCode: Int, errMsg: String) {

                            }
                        })

                    // The parking point is added only when the result carries a lastPoint.
                    if (result != null) {
                        //停靠点坐标
                        val point = result.lastPoint
                        if (point != null) {
                            addLastPoint(point)
                        }
                    }

                    //最终运行退出，状态为成功
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 2

                }

                "fail" -> {
                    //自动对焦运行失败
                    val errCode = afEvent.code
                    // Error codes are read per stage. 278 and 279 are handled here, and the third
                    // stage also recognises 280 and 282.
                    if (errCode == 278) {//电调异常或移动量不足900

                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_eaf_abnormal_or_movement_less_900))
                        }
                    } else if (errCode == 279) {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffs))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_ffs_not_found_try_increase_exp_or_gain))
                        }
                    } else {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_pvc_calculate_vc_trendency_failed))
                        }
                    }
                    resetAfRunExitState()

                    //最终运行退出，状态为失败
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 3
                }

                "working" -> {
                    //自动对焦运行中
                    if (result != null) {
                        // Chart data is refreshed only from events that carry a result.
                        refreshAfHFDChartData(result)
                    }
                }

            }
        } else if (afProgressStep == AF_SECOND_STEP) { //第二步pvc
            // The second stage ignores "start", so the trigger reason is set only when a run
            // begins in the first stage.
            when (afEvent.state) {
                "start" -> {

                }
                "working" -> {
                    //自动对焦运行中
                    if (result != null) {
                        refreshAfHFDChartData(result)
                    }
                }
                "complete" -> {
                    //自动对焦运行成功
                    resetAfRunExitState()
                    when (pageMode) {
                        "preview" -> getSingleImg()
                        "focus" -> getSingleImgFocus()
                    }
                    MainCameraManager.getInstance().getFocuserPosition(
                        mBinder,
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                val baseResponse =
                                    JSON.parseObject<BaseResponse<Int>>(json, object : TypeReference<BaseResponse<Int>>() {}.type)
                                if (baseResponse.code == null || baseResponse.code != 0) {
                                    LogUtil.e(
                                        TAG,
                                        "--------------------------->获取电调位置失败，json:$json")
                                    return
                                }
                                (ASIService.focuserCurrentPos as AirLiveData).postValue(baseResponse.result)
                                ViewUtils.runOnUiThread {

                                    if (afStateText != null) {
                                        afStateText?.setText(StringUtils.getString(R.string.af_succeeded_eaf) + baseResponse.result)
                                    }
                                    if (afStateInfoText != null) {
                                        afStateInfoText?.setText("")
                                    }
                                }

                            }

                            override fun onFail(errCode: Int, errMsg: String) {

                            }
                        })
                    if (result != null) {
                        //停靠点坐标
                        val point = result.lastPoint
                        if (point != null) {
                            addLastPoint(point)
                        }
                    }
                    //最终运行退出，状态为成功
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 2


                }
                "fail" -> {
                    //自动对焦运行失败
                    val errCode = afEvent.code
                    // Unlike the first stage, 279 here shows the star detection message, and every
                    // code keeps the pvc label.
                    if (errCode == 278) {//电调异常或移动量不足900

                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_eaf_abnormal_or_movement_less_900))
                        }
                    } else if (errCode == 279) {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_detect_star_failed_exp_or_gain))
                        }
                    } else {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_pvc_calculate_vc_trendency_failed))
                        }
                    }
                    resetAfRunExitState()
                    //最终运行退出，状态为失败
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 3

                }
            }

        } else if (afProgressStep == AF_THIRD_STEP) {//第三步ffp
            when (afEvent.state) {
                "start" -> {

                }
                "working" -> {
                    //自动对焦运行中
                    if (result != null) {
                        refreshAfHFDChartData(result)
                    }
                }

                "fail" -> {
                    //自动对焦运行失败
                    val errCode = afEvent.code
                    // Any code other than 278, 279, 280 or 282 shows the same data point limit
                    // message as 280.
                    if (errCode == 278) {//电调异常或移动量不足900

                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_eaf_abnormal_or_movement_less_900))
                        }
                    } else if (errCode == 279) {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_detect_star_failed_exp_or_gain))
                        }
                    } else if (errCode == 280) {//ffp数据点超上限
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_ffp_upper_limit_of_data_point_run_again))
                        }
                    } else if (errCode == 282) {//ffp当前星点hfd过大
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_ffp_star_hfd_too_large_run_again))
                        }
                    } else {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_ffp_upper_limit_of_data_point_run_again))
                        }
                    }
                    resetAfRunExitState()

                    //最终运行退出，状态为失败
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 3
                    // Analytics run after the state fields are set, and any exception is caught,
                    // so a reporting failure cannot leave the run without a final state.
                    try { //统计数据
                        val eventMap = HashMap<String, Any>()
                        eventMap["AF_Complete_Result"] = "失败"
                        MobclickAgent.onEventObject(activity, "AF_Complete", eventMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "complete" -> {
                    //自动对焦运行成功
                    resetAfRunExitState()
                    // These are the same steps as the other stages' completion, plus the two
                    // analytics events below.
                    when (pageMode) {
                        "preview" ->
                            getSingleImg()
                        "focus" ->
                            getSingleImgFocus()
                    }

                    MainCameraManager.getInstance().getFocuserPosition(
                        mBinder,
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                val baseResponse =
                                    JSON.parseObject<BaseResponse<Int>>(json, object : TypeReference<BaseResponse<Int>>() {}.type)
                                if (baseResponse.code == null || baseResponse.code != 0) {
                                    LogUtil.e(
                                        TAG,
                                        "--------------------------->获取电调位置失败，json:$json")
                                    return
                                }
                                (ASIService.focuserCurrentPos as AirLiveData).postValue(baseResponse.result)
                                ViewUtils.runOnUiThread {

                                    if (afStateText != null) {
                                        afStateText?.setText(StringUtils.getString(R.string.af_succeeded_eaf) + baseResponse.result)
                                    }
                                    if (afStateInfoText != null) {
                                        afStateInfoText?.setText("")
                                    }
                                }

                            }

                            override fun onFail(errCode: Int, errMsg: String) {

                            }
                        })
                    if (result != null) {
                        //停靠点坐标
                        val point = result.lastPoint
                        if (point != null) {
                            addLastPoint(point)
                        }
                    }
                    //最终运行退出，状态为成功
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 2
                    //统计数据
                    try { //统计数据
                        // Only the third stage reports AF_Complete. Runs that end in the first or
                        // second stage send no analytics event.
                        val eventMap = HashMap<String, Any>()
                        eventMap["AF_Complete_Result"] = "成功"
                        MobclickAgent.onEventObject(activity, "AF_Complete", eventMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    //af成功耗时状态统计
                    try {
                        val map = HashMap<String, Any?>()
                        // Integer division truncates to whole seconds, so a run of 95,400 ms is
                        // reported as "95s".
                        map["AF_Success_Time"] = "" + (System.currentTimeMillis() - afStartTime) / 1000 + "s"
                        // afHfd and afGrey may still be null here, and the map accepts null
                        // values.
                        map["AF_Success_HFD"] = afHfd
                        map["AF_Success_Peak"] = afGrey
                        MobclickAgent.onEventObject(activity, "AF_Success", map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Only a "complete" move publishes a position. The other states are accepted but change
     * nothing, and the handling is the same in all three stages.
     */
    private fun parseAfFocusMoveEvent(json: String?) {

        val focuserMoveEvent = JSON.parseObject(json, FocuserMoveEvent::class.java)

        // When afProgressStep matches none of the stage constants, the event is dropped.
        if (afProgressStep == AF_FIRST_STEP) {
            //第一步ffs
            when (focuserMoveEvent.state) {
                "start" -> {
                }
                "moving" -> {
                }
                "complete" -> {
                    //解析返回数据
                    val focuserPosition = focuserMoveEvent.position
                    // postValue lets this run off the main thread. Observers receive the value
                    // later on the main thread, and if several values are posted before then, they
                    // see only the latest.
                    ASIService.focuserCurrentPos.postValue(focuserPosition)
                }

                "fail" -> {

                }
            }

        } else if (afProgressStep == AF_SECOND_STEP) { //第二步pvc
            when (focuserMoveEvent.state) {
                "start" -> {

                }
                "moving" -> {
                }
                "complete" -> {
                    val focuserPosition = focuserMoveEvent.position
                    ASIService.focuserCurrentPos.postValue(focuserPosition)
                }
                "fail" -> {

                }
            }

        } else if (afProgressStep == AF_THIRD_STEP) {//第三步ffp
            when (focuserMoveEvent.state) {
                "start" -> {

                }
                "moving" -> {
                }
                "complete" -> {
                    val focuserPosition = focuserMoveEvent.position
                    ASIService.focuserCurrentPos.postValue(focuserPosition)
                }
                "fail" -> {

                }
            }
        }
    }
    private fun hideBinAndExpView() {
        // performClick toggles the panel, so it is only sent while the panel is visible. Otherwise
        // it would open it.
        if (afBinInclude != null && afBinInclude!!.visibility == View.VISIBLE) {
            afBinCheckBox?.performClick()
        }
        if (afExpInclude != null && afExpInclude!!.visibility == View.VISIBLE) {
            afExpCheckBox?.performClick()
        }
    }

    private fun parseAfExposureEvent(json: String) {
        // Events are dropped once the run is in exit countdown (state 2) or the service reports
        // focusing has stopped; a null lastPostValue still passes, since only an explicit false is
        // checked.
        if (currentAfState == 2 || ASIService.inAutoFocusProgress.lastPostValue == false) {
            return
        }
        val exposureEvent = JSON.parseObject(json, ExposureEvent::class.java)
        if (afProgressStep == AF_FIRST_STEP) {
            when (exposureEvent.state) {
                "start" -> {
                    // expUs is whole microseconds, truncated to seconds, so 2,500,000 gives 2.
                    // Without it the configured af_exp_sec is rounded, so 2.5 gives 3.
                    afExpCount = if (exposureEvent.expUs == null) {
                        val exposure =
                            ASIService.focuserSettingBean.lastPostValue?.af_exp_sec ?: 0.0
                        exposure.roundToInt()
                    } else {
                        (exposureEvent.expUs ?: 0).toInt() / 1000000
                    }
                    // A short or zero exposure still shows at least "1s" and gives the timer
                    // something to count down.
                    if (afExpCount < 1) {
                        afExpCount = 1
                    }
                    // State 0 is what makes the one-second timer tick this countdown down.
                    currentAfState = 0
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffs)
                    afStateInfoText?.text =
                        StringUtils.getString(R.string.af_shotting) + " " + afExpCount + "s"
                }

                "downloading" -> {

                }

                "complete" -> {
                    // State 1 has no branch in the timer, so the countdown freezes while this
                    // status text stays shown.
                    currentAfState = 1
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffs)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_ffs_finding_an_appropriate_star)
                }

                "fail" -> {
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffs)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_exposure_failed)
                }
            }
        } else if (afProgressStep == AF_SECOND_STEP) {
            when (exposureEvent.state) {
                "start" -> {
                    afExpCount = if (exposureEvent.expUs == null) {
                        val exposure =
                            ASIService.focuserSettingBean.lastPostValue?.af_exp_sec ?: 0.0
                        exposure.roundToInt()
                    } else {
                        (exposureEvent.expUs ?: 0).toInt() / 1000000
                    }
                    if (afExpCount < 1) {
                        afExpCount = 1
                    }
                    currentAfState = 0
                    afStateText?.text = StringUtils.getString(R.string.af_process_pvc)
                    afStateInfoText?.text =
                        StringUtils.getString(R.string.af_shotting) + " " + afExpCount + "s"
                }

                "downloading" -> {

                }

                "complete" -> {
                    currentAfState = 1
                    afStateText?.text = StringUtils.getString(R.string.af_process_pvc)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_detect_and_calculate_star_hfd)
                }

                "fail" -> {
                    afStateText?.text = StringUtils.getString(R.string.af_process_pvc)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_exposure_failed)
                }
            }
        } else if (afProgressStep == AF_THIRD_STEP) {
            when (exposureEvent.state) {
                "start" -> {
                    afExpCount = if (exposureEvent.expUs == null) {
                        val exposure =
                            ASIService.focuserSettingBean.lastPostValue?.af_exp_sec ?: 0.0
                        exposure.roundToInt()
                    } else {
                        (exposureEvent.expUs ?: 0).toInt() / 1000000
                    }
                    if (afExpCount < 1) {
                        afExpCount = 1
                    }
                    currentAfState = 0
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                    afStateInfoText?.text =
                        StringUtils.getString(R.string.af_shotting) + " " + afExpCount + "s"
                }

                "downloading" -> {

                }

                "complete" -> {
                    currentAfState = 1
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_detect_and_calculate_star_hfd)
                }

                "fail" -> {
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_exposure_failed)
                }
            }
        }
    }

    private fun resetAfRunStopState() {
        btnAfClose?.isEnabled = false
        // Checked start button marks a running focus, and the bin and exposure controls are locked
        // until resetAfRunExitState.
        btnAfStart?.isChecked = true
        afBinCheckBox?.isEnabled = false
        afBinCheckBoxImage?.isEnabled = false
        afExpCheckBox?.isEnabled = false
        afExpDisplayText?.isEnabled = false
        hideBinAndExpView()
    }

    internal fun resetAfRunExitState() {
        ASIService.inAutoFocusProgress.postValue(false)
        // The next run's exposure events are read as the first step again.
        afProgressStep = AF_FIRST_STEP
        btnAfClose?.isEnabled = true
        btnAfStart?.isChecked = false
        afBinCheckBox?.isEnabled = true
        afBinCheckBoxImage?.isEnabled = true
        afExpCheckBox?.isEnabled = true
        afExpDisplayText?.isEnabled = true
        hideBinAndExpView()
    }

    internal fun restoreAutoFocusWindow(autofocusBean: AppStateBean.AutoFocusBean?, isWorking: Boolean) {
        // Views are touched here, so the work is posted to the UI thread. A null bean leaves the
        // window unchanged.
        ThreadUtils.runOnUiThread {
            if (autofocusBean != null) {
                showAutoFocusWindow()
                resetAfRunStopState()
                val afEvent = AutoFocusEvent()
                if (isWorking) {
                    ASIService.inAutoFocusProgress.postValue(true)
                    afEvent.state = "working"
                } else {
                    // Without a running focus, only a non-null, non-zero result code counts as
                    // failure. A missing result or a missing code is reported as complete.
                    if (autofocusBean.result?.code != null && autofocusBean.result!!.code != 0) {
                        ASIService.inAutoFocusProgress.postValue(false)
                        afEvent.state = "fail"
                    } else {
                        ASIService.inAutoFocusProgress.postValue(false)
                        afEvent.state = "complete"
                    }
                }
                // Nothing is forwarded to parseAutoFocusEvent when there is no result, though the
                // window and button state above are already restored.
                if (autofocusBean.result != null) {
                    afEvent.result = AutoFocusEvent.Result().apply {
                        xAxis = autofocusBean.result!!.x_scale
                        yAxis = autofocusBean.result!!.y_scale
                        curve = autofocusBean.result!!.curve
                        points = autofocusBean.result!!.points
                        statusFlag = autofocusBean.result!!.status_flag
                        lastPoint = autofocusBean.result!!.last_point
                    }
                    afEvent.code = autofocusBean.result!!.code
                    afEvent.error = autofocusBean.result!!.error
                    afEvent.before = autofocusBean.reason?.before
                    afEvent.after = autofocusBean.reason?.after
                    afEvent.hours = autofocusBean.reason?.hours
                    // Only a reason code of exactly 0 is shown as manual. A missing reason or code
                    // shows as auto.
                    if (autofocusBean.reason?.code != null && autofocusBean.reason!!.code == 0) {
                        afTriggerReasonText?.text =
                            getString(R.string.af_trigger_reason_short_manual)
                    } else {
                        afTriggerReasonText?.text =
                            getString(R.string.af_trigger_reason_short_auto)
                    }
                    parseAutoFocusEvent(afEvent, true)
                }
            }
        }
    }

    private fun startAfTimer() {
        if (dispAfTimer != null) {
            dispAfTimer?.dispose()
        }
        // Any earlier subscription is disposed first so only one ticker drives the counters. It
        // also ends at ON_DESTROY.
        dispAfTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({ aLong: Long ->
                when (currentAfState) {
                    0 -> {//AutoFocus的过程中倒计时
                        // Uses != true, so a null lastPostValue also skips the tick.
                        if (ASIService.inAutoFocusProgress.lastPostValue != true) {
                            return@subscribe
                        }
                        if (afProgressStep == AF_FIRST_STEP) {
                            afStateText?.text = StringUtils.getString(R.string.af_process_ffs)
                        } else if (afProgressStep == AF_SECOND_STEP) {
                            afStateText?.text = StringUtils.getString(R.string.af_process_pvc)
                        } else {
                            afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                        }
                        afStateInfoText?.text =
                            StringUtils.getString(R.string.af_shotting) + " " + afExpCount + "s"
                        // The value is shown before it is decremented, so 3 displays "3s", "2s",
                        // "1s", then "0s" on every further tick.
                        afExpCount--
                        if (afExpCount < 0) {
                            afExpCount = 0
                        }
                    }

                    2 -> {//倒计时结束后关闭自动对焦窗口
                        // The close countdown only runs in these two page modes. Elsewhere the
                        // window stays open.
                        if (pageMode == "autosave" || pageMode == "plan") {
                            btnAfCloseTimerText?.visibility = View.VISIBLE
                            btnAfCloseTimerText?.text = "${afAutoRunExitCount}s"
                            // Start stays disabled so a new run cannot begin while the window is
                            // about to close.
                            btnAfStart?.isEnabled = false
                            // Starting from N, the ticks show N down to "0s", and the window
                            // closes one tick later, after N+1 ticks.
                            afAutoRunExitCount--
                            if (afAutoRunExitCount < 0) {
                                afAutoRunExitCount = 0
                                dismissAutoFocusWindow()
                                // Leaving state 2/3 stops dismiss from being called again on later
                                // ticks, while the timer itself keeps running.
                                currentAfState = -1
                            }
                        }
                    }

                    3 -> {//倒计时结束后关闭自动对焦窗口
                        if (pageMode == "autosave" || pageMode == "plan") {
                            btnAfCloseTimerText?.visibility = View.VISIBLE
                            btnAfCloseTimerText?.text = "${afAutoRunExitCount}s"
                            btnAfStart?.isEnabled = false
                            afAutoRunExitCount--
                            if (afAutoRunExitCount < 0) {
                                afAutoRunExitCount = 0
                                dismissAutoFocusWindow()
                                currentAfState = -1
                            }
                        }
                    }
                }
            }, { throwable: Throwable -> throwable.printStackTrace() })
    }

    private fun stopAfTimer() {
        if (dispAfTimer != null) {
            dispAfTimer?.dispose()
        }
    }

    fun startImageGoto(raValue: Double, decValue: Double, angle: Double? = null) {
        val raObj = RA(raValue)
        val decObj = DEC(decValue)
        // The name is cleared because the new target is set by coordinates alone. The RA/DEC
        // objects are kept as view tags next to their display text.
        tvTargetName?.text = ""
        telescopeTargetRaVal?.apply {
            text = raObj.getRaString()
            setTag(raObj)
        }
        telescopeTargetDecVal?.apply {
            text = decObj.getDecString()
            setTag(decObj)
        }

        // Preview is stopped before the goto starts.
        if (pageMode == "preview") {
            (previewInPreviewFragment as PreviewInPreviewFragment?)?.stopPreview()
        }
        LogUtil.f("GotoTarget", "===> 回览 Goto => startImageGoto($raValue, $decValue, $angle)")
        gotoTarget(angle = angle)
    }

    fun initVideoPlayer() {
        videoPlayer?.apply {
            setOnPreparedListener { mp -> (videoInPreviewFragment as VideoInPreviewFragment?)?.enableRecordButton() }
            setOnInfoListener { mp, what, extra ->
                if (what == 4) {
                    val currTime = System.currentTimeMillis()
                    // Frames under 100 ms apart are dropped before both recording and histogram,
                    // which caps handling at about 10 frames per second.
                    if (currTime - timeRecordVideo > 100) {
                        timeRecordVideo = currTime
                        (videoInPreviewFragment as VideoInPreviewFragment?)?.setProgressVisible(false)
                        videoPlayer?.snapBitmap()?.apply {
                            // 录制视频
                            if (videoPlayer?.isRecording == true) {
                                // Encoding runs on writeFrameThread so the player callback is not
                                // blocked by the MP4 writer.
                                writeFrameThread.execute {
                                    mp4WriterWrapper.writeframe(this)
                                }
                            }
                            // 处理直方图
                            if (currTime - timeVideo > 200) {
                                timeVideo = currTime
                            } else {
                                return@setOnInfoListener false
                            }

                            // 启用直方图
                            if (histCompound?.isChecked == true) {
                                try {
                                    lastFrameTimestamp = System.currentTimeMillis()
                                    // Histogram work is throttled: a new pass starts only when
                                    // none is running and at least 1000 ms have passed since the
                                    // last one finished. For example, a pass ending at t=5000
                                    // blocks new ones until t=6000.
                                    if (!startFrameHistFlag && lastFrameTimestamp >= endFrameHistTimestamp + 1000) {
                                        statisticThread.execute {
                                            startFrameHistFlag = true
                                            val histStatistics = ImageTool.statisticForJpgVideo(this)
                                            // With no last posted value, the frame is treated as
                                            // colour.
                                            val histDataGlobal = ImageTool.histForJpg(this, ASIService.mainCameraInfo.lastPostValue?.isColor ?: true)
                                                histLayout?.setHistStatistics(
                                                    histStatistics.max,
                                                    histStatistics.min,
                                                    histStatistics.adv,
                                                    histStatistics.std,
                                                    true
                                                )
                                            histLayout?.setHistData(histDataGlobal)
                                            // Stamped after the pass completes, so the 1000 ms gap
                                            // counts from the end of the work, not its start.
                                            endFrameHistTimestamp = System.currentTimeMillis()
                                            startFrameHistFlag = false
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                false
            }
            // 点击依次收起设置、处理面板、调节面板，或切换状态栏
            setOnClickListener {
                if (isSettingOpened) {
                    val mActivity = mActivity as AirActivity?
                    mActivity?.closeSetting()
                } else if (processBtn?.isChecked == true) {
                    processBtn?.isChecked = false
                } else if (tiaojieCheckBox?.isChecked == true) {
                    tiaojieCheckBox?.isChecked = false
                } else if (pageMenuLayout?.getVisibility() == View.VISIBLE) {
                    showOrHideStateBar(true)
                } else if (binPickerLayout?.getVisibility() == View.VISIBLE) {
                    showOrHideStateBar(true)
                } else if (expPickerLayout?.getVisibility() == View.VISIBLE) {
                    showOrHideStateBar(true)
                } else if (enableHideAll) {
                    // The current state bar visibility is posted, and only when hide-all is
                    // enabled.
                    needHideAll?.postValue(stateBarVisible)
                }
            }
            setOnMatrixChangeListener { mp, matrix ->
                crossHairView?.setMatrix(matrix)
            }
            // Throws if the HUD view is absent, because the player requires one.
            setHudView(hudView!!)
            setEnableBackgroundPlay(true)
            setLive(true)
            // The stream address is rebuilt from the current device IP each time the player is
            // initialised.
            setVideoPath("rtmp://" + MacAddressUtils.getCurrentAirIp("推流获取IP@PreviewFragment") + ":1935/live/video")
            start()
        }
    }

    fun stopVideoPlayer() {
        videoPlayer ?: return
        // The recording is finished before the player is released or sent to background.
        if (videoPlayer?.isRecording == true) {
            (videoInPreviewFragment as VideoInPreviewFragment).finishMp4Record()
        }
        // With background play enabled, as initVideoPlayer sets it, the player only enters
        // background and is not released.
        if (videoPlayer?.isBackgroundPlayEnabled() == false) {
            videoPlayer?.stopPlayback()
            videoPlayer?.release(true)
            videoPlayer?.stopBackgroundPlay()
        } else {
            videoPlayer?.enterBackground()
        }
    }

    fun getWriteFrameThreadPool(): ExecutorService {
        return writeFrameThread
    }

    fun getVideoPlayerView(): ZwoVideoPlayer2 {
        return videoPlayer!!
    }

    fun getMp4WriteWrapper(): Mp4WriterWrapper {
        return mp4WriterWrapper
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // On event 1401, a checked btnAfStart is clicked to toggle it off. Nothing happens when it
        // is already unchecked.
        if (event.eventType == 1401) {
            ThreadUtils.runOnUiThread {
                if (btnAfStart?.isChecked == true) {
                    LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All")
                    btnAfStart?.performClick()
                }
            }
        }
    }

    private fun showStackDialog() {
        // No dialog is built for a missing or finishing activity. requireActivity below would
        // throw without an activity.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // Any earlier stack dialog is dismissed, so only one is shown at a time.
        stackDialog?.dismiss()

        stackDialog = DsoStackPopupView(requireActivity(), "light")
        stackDialog?.apply {
            setOptClickListener(object : DsoStackPopupView.OnOptClickListener {
                override fun onCancel() {
                    showCancelAskDialog()
                }

                override fun onEdit(originFilePath: String) {
                    stackDialog?.dismiss()
                    // The batch is cleared before the null check, so it is cleared even when there
                    // is no file to edit.
                    mBinder?.sendMainCmd("clear_batch_stack")
                    if (originFilePath == null) {
                        return
                    }
                    StackEntity.gotoImageSharpActivity(requireContext(), originFilePath, mBinder)
                }

                override fun onComplete2(needClear: Boolean) {
                    stackDialog?.dismiss()
                    mBinder?.sendMainCmd("clear_batch_stack")
                }
            })
            DialogUtils.getInstance()?.showCustomDialog("stackDialog", requireActivity(), this)
        }
    }

    private fun dealBatchStackErr(errCode: Int, errTxt: String) {
        when (errCode) {
            // Codes 207 and 249 share the same message.
            207, 249 -> {
                val title = getString(R.string.alert_stack_deep_sky_stack_failed_title)
                val content = getString(R.string.alert_stack_deep_sky_cal_create_error_207_content)
                showTipDialog(title, content)
            }
            208 -> {
                val title = getString(R.string.alert_stack_deep_storage_error_208_title)
                val content = getString(R.string.alert_stack_deep_sky_storage_error_208_content)
                showTipDialog(title, content)
            }
            259 -> {
                ToastUtil.showToast(getString(R.string.toast_stack_deep_sky_cal_create_error_259))
            }
            261 -> { // 堆栈结果错误
                // This is shown only when this fragment's activity is the current one.
                if (ActivityManager.instance.currentActivity() == mActivity) {
                    val title = getString(R.string.alert_stack_deep_sky_stack_failed_title)
                    val content = getString(R.string.alert_stack_deep_sky_stack_failed_content)
                    showTipDialog(title, content)
                }
            }
            504 -> {// 保存文件错误
                val title = getString(R.string.alert_stack_deep_sky_save_file_error_504_title)
                val content = getString(R.string.alert_stack_deep_sky_save_file_error_504_content)
                showTipDialog(title, content)
            }
            220 -> {// 读取文件错误
                val title = getString(R.string.alert_stack_deep_sky_read_file_error_220_title)
                val content = getString(R.string.alert_stack_deep_sky_read_file_error_220_content)
                showTipDialog(title, content)
            }

            524 -> {
                ToastUtil.showToast(getString(R.string.toast_stack_deep_sky_error_524))
            }
            526 -> {
                val title = getString(R.string.alert_stack_video_failed_title)
                val content = getString(R.string.stack_dso_no_bias_files)
                showTipDialog(title, content)
            }
            else -> {
                // Unlisted codes show the error text that was passed in.
                val title = getString(R.string.alert_stack_video_failed_title)
                showTipDialog(title, errTxt)
            }
        }
    }
    // Asks whether to stop the running deep sky stack; on confirm, stops and clears it.
    private fun showCancelAskDialog() {
        // If getInstance() returns null, no dialog appears and the stack keeps running. On
        // confirm, stop is sent before clear.
        DialogUtils.getInstance()?.showTwoBtnDialog(
            "showCancelAskDialog",
            requireActivity(),
            getString(R.string.hint),
            getString(R.string.alert_stack_deep_sky_stop_title),
            getString(R.string.common_cancel),
            getString(R.string.common_stop),
            confirmListener = {
                mBinder?.sendMainCmd("stop_batch_stack")
                mBinder?.sendMainCmd("clear_batch_stack")
                stackDialog?.dismiss()
            },
            confirmBtnColor = DialogUtils.BtnColor.Red
        )
    }


    companion object {
        private fun updateControlViews(
            view: PreviewFragment,
            minRed: Ref.IntRef,
            maxRed: Ref.IntRef,
            currRed: Int,
            minBlue: Ref.IntRef,
            maxBlue: Ref.IntRef,
            currBlue: Int,
            minGain: Ref.IntRef,
            maxGain: Ref.IntRef,
            currGain: Int,
            minExp: Ref.IntRef,
            maxExp: Ref.IntRef,
            currExp: Ref.IntRef
        ) {
            // Unwraps the Ref holders. The red, blue and gain current values are already passed as
            // plain ints.
            view.initControlViews(
                minRed.element, maxRed.element, currRed,
                minBlue.element, maxBlue.element, currBlue,
                minGain.element, maxGain.element, currGain,
                minExp.element, maxExp.element, currExp.element
            )
        }
        // Auto-center failed: close the dialog and run the goto again with default arguments.
        private fun showGotoingWithAutoCenterDialogRetry(success: Boolean, fragment: PreviewFragment, view: View) {
            // A success returns here, leaving the dialog open and the flag unchanged. Only a
            // failure reaches the retry.
            if (success) return
            // The auto-goto flag is cleared before gotoTarget is called again.
            ASIService.inAutoGoToProcess.postValue(false)
            // The open dialog is closed before the retry starts.
            fragment.gotoingDialog?.dismiss()
            LogUtil.f("GotoTarget", "===> AC 失败 => 重试 GoTo")
            fragment.gotoTarget()
        }

        /**
         * Closes the dialog and checks the angle whatever the outcome. Only a failure clears the
         * auto-goto flag, so after a success it stays set while checkAngle runs.
         */
        private fun showGotoingWithAutoCenterDialogCheck(success: Boolean, fragment: PreviewFragment, view: View) {
            if (!success) {
                ASIService.inAutoGoToProcess.postValue(false)
            }
            fragment.gotoingDialog?.dismiss()
            fragment.checkAngle()
        }
    }
}
