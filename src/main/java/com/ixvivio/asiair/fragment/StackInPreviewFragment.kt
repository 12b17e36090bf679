/*
 * Drives the live-stacking page inside a preview parent: it binds to ASIService and registers main
 * and guider callbacks. Their JSON events reach parseEvent and parseGuiderEvent, which, together
 * with the service's LiveData, drive button states, exposure and download progress, the status
 * line and the light-stack countdown. The settings dialog edits mode (light, flat, dark or bias),
 * bin, exposure, copies and calibration frames. Saving sends commands through mBinder, and
 * getAppSettingFromPi keeps compare_* snapshots that decide whether a change must first clear the
 * stack. Starting checks the app state for leftover frames before sending start_stack, and
 * stopping sets canceled before sending stop_stack so that late events start no downloads.
 */
package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.widget.LoadingView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.entity.LightStackDurationModel
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.view.widget.AutoRunTotalProgressView
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.asiair.view.widget.MyRadioGroup
import com.ixvivio.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import java.util.Timer
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.BuildConfig
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.SaveImageEvent
import com.ixvivio.asiair.model.api.event.StackEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.util.ToastUtil
import org.json.JSONObject
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.constant.Constants
import java.util.UUID
import com.ixvivio.asiair.socket.callback.RequestCallBack
import java.util.TimerTask
import com.ixvivio.asiair.activity.ImageManagementActivity
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.asiair.util.z.ZExp
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.ixvivio.asiair.model.api.entity.EstimateTimeModel
import com.ixvivio.asiair.model.api.entity.StackSettingModel
import com.ixvivio.asiair.model.api.entity.UserPreference
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.view.pop.KeypadDoublePopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import java.util.ArrayList
import android.graphics.drawable.ColorDrawable
import com.blankj.utilcode.util.ColorUtils
import android.annotation.SuppressLint
import android.text.Html
import com.ixvivio.asiair.util.eventbus.MessageTag
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.util.eventbus.MyMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StackInPreviewFragment : BaseFragment() {
    /**
     * Ticks once a second while the camera reports automatic exposure and writes the elapsed time
     * as mm:ss to the status line. Each start replaces it with a new Timer, and it is cancelled on
     * stop, on a lost connection and in onDestroy.
     */
    var autoExpTimer: Timer? = null
    var biasCheckBox: CheckBox? = null
    var biasTextView: TextView? = null
    var binGroup: MyRadioGroup? = null
    var binRadio1: RadioButton? = null
    var binRadio2: RadioButton? = null
    var binRadio3: RadioButton? = null
    var binRadio4: RadioButton? = null
    /**
     * Set by stopExposure and by a Stack complete event, and cleared when a stack starts or
     * resumes. While it is set, Exposure complete, Stack frame_complete and the resume in
     * getAppState start no image download.
     */
    private var canceled = false
    var clearStackDialog: CustomDialog? = null
    var copyGroup: MyRadioGroup? = null
    var copyRadio1: RadioButton? = null
    var copyRadio2: RadioButton? = null
    var copyRadio3: RadioButton? = null
    var copyRadio4: RadioButton? = null
    var darkCheckBox: CheckBox? = null
    var darkTextView: TextView? = null
    var dialogView: View? = null
    /**
     * These four flags choose the status text in updateStateTextOnUi, with downloading first. The
     * event handlers set and clear them, and the guide-settle flag is cleared again as soon as its
     * text has been shown.
     */
    var event_in_downloading_process = false
    var event_in_exposure_process = false
    var event_in_guide_sattle_process = false
    var event_in_stack_process = false
    var flatCheckBox: CheckBox? = null
    var flatTextView: TextView? = null
    private var fragmentView: View? = null
    private var hasInterruptWhenExp = false
    var hubGroup: MyRadioGroup? = null
    var leaveDialog: CustomDialog? = null
    var liveSettingDialog: CustomDialog? = null
    var liveSettingLayout: LinearLayout? = null
    var liveSettingTitleLayout: LinearLayout? = null
    var llLiveCopy: LinearLayout? = null
    var llLiveModes: LinearLayout? = null
    /**
     * Null until onServiceConnected stores the binder. Every command goes through ?. calls, so
     * commands issued before binding are silently dropped rather than queued.
     */
    var mBinder: ASIService.AirBinder? = null
    var saveAllCheckBox: CheckBox? = null
    private var serverConnection: ServiceConnection? = null
    var settingChangeDialog: CustomDialog? = null
    var stackCompleteDialog: CustomDialog? = null
    var stackContinuePopup: PopupWindow? = null
    var stackDurationTimerDisposable: Disposable? = null
    var stackRestartDialog: CustomDialog? = null
    var stopDialog: CustomDialog? = null
    /**
     * Bins the open camera supports, taken from mainCameraInfo. loadLiveBinRadios shows only the
     * radios for these values, and it is null until the first camera info arrives.
     */
    private var supportBinList: List<Int>? = null
    var timer: Timer? = null
    var tipDialog: CustomDialog? = null
    var tipForLiveExp: ImageView? = null
    var tvLiveExp: TextView? = null
    var tvLiveLightDuration: TextView? = null
    var tvLiveLightDurationLayout: RelativeLayout? = null
    var tvLiveTime: TextView? = null
    var tvLiveTimeLayout: RelativeLayout? = null
    var tvTip: TextView? = null
    /**
     * Page index shared through AirViewModel. Events are handled only while its last value is 4,
     * and any other value stops the light-duration countdown.
     */
    private var whichPage: AirLiveData<Int>? = null
    val TAG: String = StackInPreviewFragment::class.java.simpleName
    var DEFAULT_BIN = 1 // 默认BIN
    /**
     * compare_mode, compare_bin and compare_exp hold the settings as they were loaded for the
     * dialog. checkIfNeedForSaveAsk compares the dialog's current choices against them to decide
     * whether saving must clear the stacked frames.
     */
    var compare_bin = 1
    /**
     * Holds one of light, flat, dark or bias. It is overwritten from the server's stack.frame_type
     * by the app-state queries and by the mode radios in the settings dialog, and every load and
     * save path reads it.
     */
    var CURRENT_MODE = "light" // 当前模式
    var compare_mode = ""
    /**
     * Views are looked up lazily from fragmentView. A lazy value caches its first result, null
     * included, so none of these may be read before onCreateView has set fragmentView, or they
     * stay null for the fragment's life.
     */
    private val bottomLayout : RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout?>(R.id.bottom_layout)
    }
    private val bottomBatteryTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_battery_tv)
    }
    private val bottomTempTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_temp_tv)
    }
    private val bottomGainTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_gain_tv)
    }
    val bottomLiveDurationTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_live_duration_tv)
    }
    private val bottomLiveDropTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_live_drop_tv)
    }
    private val bottomLiveUsedTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_live_used_tv)
    }
    private val rightLayout : RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout?>(R.id.right_layout)
    }
    private val menuCheckBoxLive : CheckBox? by lazy {
        fragmentView?.findViewById<CheckBox?>(R.id.menu_check_box_live)
    }
    private val liveExpProgressTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.live_exp_progress_tv)
    }
    private val liveExpProgressBar : AutoRunTotalProgressView? by lazy {
        fragmentView?.findViewById<AutoRunTotalProgressView?>(R.id.live_exp_progress_bar)
    }
    val liveSaveBtn : ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton?>(R.id.live_save_btn)
    }
    private val liveSettingBtn : ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton?>(R.id.live_setting_btn)
    }
    private val liveClearBtn : ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton?>(R.id.live_clear_btn)
    }
    val saveLoadView : LoadingView? by lazy {
        fragmentView?.findViewById<LoadingView?>(R.id.save_load_view)
    }
    private val startCheckBox : MyCheckBox? by lazy {
        fragmentView?.findViewById<MyCheckBox?>(R.id.start_check_box)
    }
    private val netSpeedTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.net_speed_tv)
    }
    private val resolutionValTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.resolution_val_tv)
    }
    private val mainImgProgress : ProgressBar? by lazy {
        fragmentView?.findViewById<ProgressBar?>(R.id.main_img_progress)
    }
    private val mainExpState : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.main_exp_state)
    }
    private val diskSpaceTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.disk_space_tv)
    }
    /**
     * Ends the one-second duration interval at ON_DESTROY, so the countdown subscription does not
     * outlive the fragment.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)
    var DEFAULT_EXP = 5.0 // 默认曝光
    /**
     * Exposure length in seconds used by the local progress countdown. It is set from cached
     * preferences, from Exposure start events and from saved settings.
     */
    internal var currentExp = 0.0
    var compare_exp = 0.0
    // -1 means no duration limit
    var stackDurationTime = -1
    /**
     * Created when the service connects and stored so that disconnectService can remove the same
     * instances; they hand server events back to this fragment.
     */
    private var mainCb: ServerCallBack? = null
    private var guiderCb: ServerCallBack? = null
    /**
     * Choices for the light-stack duration wheel, in minutes. The first entry, -1, is the no-limit
     * choice, and getLightStackDurationPosByValue falls back to it for any unmatched value.
     */
    private val lightStackDurationList = arrayListOf(
        LightStackDurationModel(-1, StringUtils.getString(R.string.common_on_limit)),
        LightStackDurationModel(10),
        LightStackDurationModel(20),
        LightStackDurationModel(30),
        LightStackDurationModel(60),
        LightStackDurationModel(120),
        LightStackDurationModel(180),
        LightStackDurationModel(240),
        LightStackDurationModel(300),
        LightStackDurationModel(360)
    )
    private var viewExp: TextView? = null
    private var isSaveAll = false
    private val bin2RadioButtonIdMap = mapOf(
        1 to R.id.rbBin1,
        2 to R.id.rbBin2,
        4 to R.id.rbBin4
    )
    private var tvLiveCalibrationCamera: TextView? = null
    private var tvLiveCalibrationMode: TextView? = null
    private var ivLiveDeleteFrame: ImageView? = null
    private val estimateTimeListener = object : RequestSimpleCallBack() {
        override fun onSuccess(json: String?) {
            val model = JSON.parseObject<BaseResponse<EstimateTimeModel>>(json, object : TypeReference<BaseResponse<EstimateTimeModel>>() {})?.result
            val h: Int = model?.h?.toInt() ?: 0
            val m: Int = model?.m?.toInt() ?: 0
            val s: Int = model?.s?.toInt() ?: 0
            "$h:$m:$s".let {
                ThreadUtils.runOnUiThread {
                }
            }

        }

        override fun onFail(errCode: Int, errMsg: String?) {

        }
    }
    //res
    private var resArr: List<String>? = null
    private var resValArr: List<String>? = null
    private var resValArrForRender: List<String>? = null
    private var resValArrForPre: List<String>? = null
    private var listPreview: ArrayList<String> = arrayListOf()
    private var previewRes = 0
    private var curCountPos: Int = 1
    private var startTime: Long = 0
    /**
     * The parent cast to PreviewFragment, or null under any other parent. Every use goes through
     * ?. calls, so the page still runs without that parent, only without image actions.
     */
    val myParentFragment: PreviewFragment?
        get() {
            val fragment = parentFragment
            return if (fragment is PreviewFragment) {
                fragment as PreviewFragment
            } else null
        }

    /**
     * Registers with EventBus and observes activity-scoped AirViewModel data with the fragment as
     * owner. A closed settings panel shows the parent's state bar, and the bottom and right
     * layouts follow both the panel state and needHideAll.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.e("生命周期", "onCreate$this")
        val mAirViewModel: AirViewModel =
            ViewModelProvider(requireActivity()).get<AirViewModel>(AirViewModel::class.java)
        val settingLayoutStatus = mAirViewModel.settingLayoutStatus
        whichPage = mAirViewModel.whichPage

        // The guard prevents a second registration of the same instance, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        settingLayoutStatus.observe(this) { isOpen ->
            if (isOpen == false) {
                if (myParentFragment != null) {
                    myParentFragment!!.showOrHideStateBar(true)
                }
            }
            bottomLayout?.setVisibility(if (isOpen == true) View.INVISIBLE else View.VISIBLE)
        }
        mAirViewModel.needHideAll.observe(this) { hide ->
            if (hide == null) return@observe
            rightLayout?.setVisibility(if (hide) View.INVISIBLE else View.VISIBLE)
            bottomLayout?.setVisibility(if (hide) View.INVISIBLE else View.VISIBLE)
        }
    }

    /**
     * Inflates without a parent container and keeps the result in fragmentView, which every lazy
     * view lookup reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.e("生命周期", "onCreateView$this")
        fragmentView = LayoutInflater.from(activity).inflate(R.layout.fragment_preview_stack, null)
        return fragmentView!!
    }

    /**
     * Views are wired first, then the service is bound. Only once the binder arrives are the
     * callbacks added and the settings and app state fetched, because all of these need mBinder.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.e("生命周期", "onActivityCreated$this")
        initView(fragmentView!!)
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                mBinder = service as ASIService.AirBinder
                // Both callbacks are new objects per connection and are kept in fields, so the
                // same instances can be removed later.
                mainCb = StackServiceEventCallBack(this@StackInPreviewFragment)
                if (mainCb != null && mBinder != null) {
                    mBinder!!.addMainCtrlCb(mainCb!!)
                }

                guiderCb = ServiceGuiderEventCallBack(this@StackInPreviewFragment)
                if (guiderCb != null && mBinder != null) {
                    mBinder!!.addGuiderCtrlCb(guiderCb!!)
                }

                // 区分模式初始化
                loadLiveSettingByMode()
                // Runs after the settings load, so the server's frame type can replace
                // CURRENT_MODE and trigger a second settings load for that mode.
                getAppState()
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        // Binding is asynchronous; nothing that needs mBinder runs until onServiceConnected.
        mActivity?.bindService(Intent(mActivity, ASIService::class.java), serverConnection!!, 1)
    }

    /**
     * Restores the page from the server's app state: mode, frame counters, save and clear buttons,
     * running state, the duration countdown, the status text and a resumed stacked-image download.
     * A reply with a nonzero code or for another page is ignored, and a failure changes nothing.
     */
    fun getAppState() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(success: String) {
                val resp = JSON.parseObject<BaseResponse<AppStateBean?>>(
                    success,
                    object : TypeReference<BaseResponse<AppStateBean?>?>() {}.type
                )
                if (resp.code != 0) return
                val airFocuserState = resp.result
                // Only a server that is on the stack page is mirrored here.
                if (airFocuserState!!.page != "stack") return
                ThreadUtils.runOnUiThread {
                    // The server's frame type takes priority over the local mode, and the settings
                    // are reloaded for it.
                    CURRENT_MODE = airFocuserState.stack.frame_type
                    loadLiveSettingByMode()

                    if (CURRENT_MODE == "light") {
                        getCalibFrameNames()
                    }

                    // Counters are posted to the shared LiveData, and the observers in initView
                    // write them to the bottom bar.
                    ASIService.stackedFrame.postValue(airFocuserState.stack.stacked_frame)
                    ASIService.droppedFrame.postValue(airFocuserState.stack.dropped_frame)
                    ASIService.totalFrame.postValue(airFocuserState.stack.total_frame)
                    currentExp = if (myParentFragment != null) myParentFragment!!.currentExp else 0.0
                    // Save and clear are enabled only when frames are stacked; with none, the
                    // parent's image is cleared as well.
                    if (airFocuserState.stack.stacked_frame > 0) {
                        liveClearBtn?.isEnabled = true
                        liveSaveBtn?.isEnabled = true
                    } else {
                        if (myParentFragment != null) {
                            myParentFragment!!.clearImage()
                        }
                        liveClearBtn?.isEnabled = false
                        liveSaveBtn?.isEnabled = false
                    }
                    // When cached preferences exist, this overwrites the currentExp just taken
                    // from the parent with the exposure saved for the mode.
                    initExposureParmas()
                    // A working stack puts the UI in running state and asks the server again for
                    // the seconds left, which starts the countdown.
                    if (airFocuserState.stack != null && airFocuserState.stack.isIs_working) {
                        canceled = false
                        disableButton()
                        if (myParentFragment != null) {
                            myParentFragment!!.running = true
                        }
                        if (myParentFragment != null) {
                            myParentFragment!!.pageMode = "stack"
                        }
                        // 获取后台时长
                        getStackDurationTime()
                    } else {
                        // A stack that is not working in light mode, with a duration set, frames
                        // taken and no seconds left, has run out its time, so the bottom text
                        // shows the completion message.
                        if (CURRENT_MODE == "light") {
                            val lightDuration =
                                ASIService.stackLightDuration.lastPostValue ?: 0
                            if (lightDuration > 0) {
                                if (airFocuserState.stack.total_frame > 0 && airFocuserState.stack.left_sec != null) {
                                    if (airFocuserState.stack.left_sec.toInt() <= 0) {
                                        finishStackDurationTime()
                                    }
                                }
                            }
                        }
                    }
                    // Stacking takes the status text first. Otherwise the capture state chooses
                    // between the auto-exposure timer, the exposure countdown and the
                    // guide-settling text.
                    if (airFocuserState.stack != null && airFocuserState.stack.isIs_stacking) {
                        //执行堆栈
                        event_in_stack_process = true
                        updateStateText()
                    } else {
                        if (airFocuserState.capture.isIs_working && airFocuserState.auto_exp != null && airFocuserState.auto_exp.is_working == true) {
                            // Resumes the elapsed timer from the server's lapse divided by 1000;
                            // for example, 65000 starts it at 01:05.
                            startAutoExpTimer((airFocuserState.auto_exp.lapse_ms / 1000).toInt())
                        } else if (airFocuserState.capture.isIs_working) {
                            //拍摄曝光中
                            event_in_exposure_process = true
                            updateStateText()

                            // In flat mode, get_camera_exp_and_bin is sent with an
                            // ExposureCallBack holding the state. Other modes start the countdown
                            // at once from currentExp and the server's lapse.
                            if (CURRENT_MODE == "flat") {
                                mBinder?.sendMainCmd(
                                    ExposureCallBack(
                                        this@StackInPreviewFragment,
                                        airFocuserState
                                    ), "get_camera_exp_and_bin"
                                )
                            } else {
                                startExpCountDown(currentExp, airFocuserState.capture.lapse_ms)
                            }
                        }
                        // Idle shows the idle text, and both settling states set the one-shot
                        // settle flag.
                        when (airFocuserState.capture.state) {
                            "idle" -> updateStateText(getString(R.string.exp_state_idle))
                            "guide_settling" -> {
                                event_in_guide_sattle_process = true
                                updateStateText()
                            }

                            "dither_settling" -> {
                                event_in_guide_sattle_process = true
                                updateStateText()
                            }
                        }
                    }

                    //启动同步下载
                    if (airFocuserState.stack.stacked_frame > 0) {
                        // The stacked image is fetched again only when no download bar is showing,
                        // the parent is in stack mode, the run was not cancelled and the parent is
                        // not in single-frame mode.
                        if (mainImgProgress?.visibility != View.VISIBLE) {
                            if (myParentFragment?.pageMode == "stack") {
                                if (!canceled) {
                                    val singleFragment = if (parentFragment is PreviewFragment) parentFragment as PreviewFragment? else null
                                    if (singleFragment?.stackSingleBtnState != true) {
                                        LogUtil.d("图片下载", "恢复叠加  stacked_frame > 0")
                                        if (parentFragment is PreviewFragment) {
                                            (parentFragment as PreviewFragment?)?.getStackedImg()
                                        } //恢复叠加
                                    }
                                }
                            }
                        }
                    }
                    // A guide restart in progress writes the wait-guide text after the status
                    // updates above.
                    if (airFocuserState.restart_guide?.is_working == true) {
                        mainExpState?.text =
                            getString(R.string.guide_state_wait_guide)
                    }
                }
            }

            override fun onFail(code: Int, errorMsg: String) {
            }
        })
    }

    /**
     * 获取后台堆栈时间
     */
    private fun getStackDurationTime() {
        // Starts the countdown only when the server's stack is working in light mode and reports
        // left_sec. Any other successful reply stops the countdown and clears its text, and a
        // failure leaves the display as it is.
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(success: String) {
                val resp = JSON.parseObject<BaseResponse<AppStateBean?>?>(
                    success,
                    object : TypeReference<BaseResponse<AppStateBean?>?>() {}.type
                )
                if (resp!!.code != 0) return
                val airFocuserState = resp.result
                if (airFocuserState!!.page != "stack") return
                // The mode is updated before the check, so the light test uses the server's frame
                // type.
                CURRENT_MODE = airFocuserState.stack.frame_type
                if (airFocuserState != null && airFocuserState.stack != null && airFocuserState.stack.isIs_working) {
                    if (CURRENT_MODE == "light") {
                        if (airFocuserState.stack != null && airFocuserState.stack.left_sec != null) {
                            startStackDurationTime(airFocuserState.stack.left_sec.toInt())
                            return
                        }
                    }
                }
                stopStackDurationTime()
            }

            override fun onFail(code: Int, errorMsg: String) {
            }
        })
    }

    /**
     * 启动后台堆栈时长计时器
     */
    private fun startStackDurationTime(leftSec: Int?) {
        // Shows the seconds left and starts a one-second RxJava interval that counts
        // stackDurationTime down, disposing any earlier interval first. Example: leftSec 3 shows
        // 3, then 2 and 1 after one and two seconds; the third tick reaches 0 and clears the text.
        // A null, zero or negative value, or a mode other than light, only stops the countdown.
        ThreadUtils.runOnUiThread {
            if (CURRENT_MODE == "light" && leftSec != null) {
                leftSec.also {
                    val text =
                        Utils.getFormatHMS(activity, it)
                    ThreadUtils.runOnUiThread {
                        if (it > 0) {
                            bottomLiveDurationTv?.setText(text)

                            // Disposing first keeps a single interval; two running intervals would
                            // subtract two seconds per tick.
                            if (stackDurationTimerDisposable != null) {
                                stackDurationTimerDisposable!!.dispose()
                            }
                            stackDurationTime = it
                            stackDurationTimerDisposable = Observable.interval(
                                1, TimeUnit.SECONDS
                            )
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .subscribe({
                                    stackDurationTime--
                                    if (stackDurationTime <= 0) {
                                        //结束统计
                                        stopStackDurationTime()
                                    } else {
                                        bottomLiveDurationTv?.setText(
                                            Utils.getFormatHMS(activity, stackDurationTime)
                                        )
                                    }
                                }, {
                                    // Errors are printed only in debug builds, and the countdown
                                    // then ends.
                                    if (BuildConfig.DEBUG) {
                                        it.printStackTrace()
                                    }
                                })
                        } else {
                            stopStackDurationTime()
                        }
                    }
                }
            } else {
                stopStackDurationTime()
            }
        }
    }

    /**
     * 停止后台堆栈时长计时器
     */
    private fun stopStackDurationTime() {
        // Disposes the interval and blanks the bottom text. The work is posted to the UI thread,
        // so callers on network threads may use it.
        ThreadUtils.runOnUiThread {
            if (stackDurationTimerDisposable != null) {
                stackDurationTimerDisposable!!.dispose()
            }
            bottomLiveDurationTv?.setText("")
        }
    }

    /**
     * 当亮场时长已结束
     */
    private fun finishStackDurationTime() {
        // Unlike stopStackDurationTime, this leaves the completion message in place of a blank.
        ThreadUtils.runOnUiThread {
            if (stackDurationTimerDisposable != null) {
                stackDurationTimerDisposable!!.dispose()
            }
            bottomLiveDurationTv?.setText(R.string.live_setting_light_duration_complete)
        }
    }

    /**
     * Entry point for all status updates. With interrupt false the flags decide and state is only
     * the fallback; with interrupt true, state is shown as it is.
     */
    fun updateStateText(state: String = "", interrupt: Boolean =false) {
        ThreadUtils.runOnUiThread(Runnable {
            updateStateTextOnUi(interrupt, state)
        })
    }

    /**
     * Update main view's state text
     */
    private fun updateStateTextOnUi(interrupt: Boolean, state: String) {
        // Priority order: interrupt text, downloading, stacking, exposing, guide settling, then
        // the given state. Example: with both the downloading and exposing flags set, the
        // downloading text shows. The settle text is one-shot: its flag is cleared once shown, so
        // the next update without a new settle event falls through.
        if (interrupt) {
            mainExpState?.text = state
        } else if (event_in_downloading_process) {
            mainExpState?.text = getString(R.string.exp_state_downloading)
        } else if (event_in_stack_process) {
            mainExpState?.text = getString(R.string.live_state_stacking)
        } else if (event_in_exposure_process) {
            mainExpState?.text = getString(R.string.exp_state_exposing)
        } else if (event_in_guide_sattle_process) {
            mainExpState?.text = getString(R.string.settle_state_wait_guide_settling)
            event_in_guide_sattle_process = false
        } else {
            mainExpState?.text = state
        }
    }

    /**
     * Parse the event
     */
    fun parseEvent(json: String) {

        // Events are dropped unless the shared page index is 4.
        if (whichPage?.lastPostValue != 4) return

        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        val event = baseEvent.event

        // Only an empty event name returns here; a null name continues and matches no branch.
        if (event?.length == 0) return

        ThreadUtils.runOnUiThread {
            when (event) {
                "Exposure" -> {
                    val exposureEvent = Gson().fromJson(json, ExposureEvent::class.java)
                    when (exposureEvent.state) {
                        "start" -> {
                            // expUs is in microseconds: 2,500,000 gives 2.5 s, long enough for the
                            // progress bar. A missing value gives 0 and therefore no countdown.
                            currentExp = (exposureEvent?.expUs?.toDouble() ?: 0.0) / 1000.0 / 1000.0
                            startExpCountDown(currentExp)
                            event_in_exposure_process = true
                            updateStateText()
                        }
                        "downloading" -> {
                            event_in_exposure_process = false
                        }
                        "complete" -> {
                            // After an exposure ends, the single frame is downloaded only in stack
                            // mode, when not cancelled and with the parent in single-frame mode.
                            // Stacked downloads wait for the Stack frame_complete event instead.
                            stopExpCountDown()
                            if (myParentFragment?.pageMode == "stack") {
                                if (!canceled && (parentFragment as? PreviewFragment)?.stackSingleBtnState == true) {
                                    LogUtil.d("图片下载", "Event(Exposure-complete) 叠加 曝光结束后下载图片")
                                    (parentFragment as? PreviewFragment)?.getSingleImg()
                                }
                            }
                        }
                        "fail" -> {
                            // A failed exposure stops the stack locally and on the server and
                            // clears every flag. The fail text is shown as an interrupt, so the
                            // flags cannot override it.
                            stopExposure()
                            event_in_stack_process = false
                            event_in_exposure_process = false
                            event_in_downloading_process = false
                            updateStateText(getString(R.string.exp_state_fail), true)
                        }
                    }
                }
                "Stack" -> {
                    val stackEvent = JSON.parseObject(json, StackEvent::class.java)
                    when (stackEvent.state) {
                        "start" -> {
                            // start clears the stacking flag, and stacking sets it until the frame
                            // completes.
                            event_in_stack_process = false
                            updateStateText()
                        }
                        "stacking" -> {
                            event_in_stack_process = true
                            updateStateText()
                        }
                        "frame_complete" -> {
                            // Code 0 downloads the stacked image under the same conditions as in
                            // getAppState. Each listed nonzero code shows its own toast, and any
                            // other code only updates the counters below.
                            when (stackEvent.code) {
                                0 -> {
                                    if (mainImgProgress?.visibility != View.VISIBLE) {
                                        if (myParentFragment?.pageMode == "stack") {
                                            if (!canceled && (parentFragment as? PreviewFragment)?.stackSingleBtnState != true) {
                                                LogUtil.d("图片下载", "Event(Stack-frame_complete) 单次叠加完成")
                                                (parentFragment as? PreviewFragment)?.getStackedImg()
                                            }
                                        }
                                    }
                                }
                                260 -> ToastUtil.showToast(R.string.err_260)
                                261 -> ToastUtil.showToast(R.string.err_261)
                                262 -> ToastUtil.showToast(R.string.err_262)
                                263 -> ToastUtil.showToast(R.string.err_263)
                                264 -> ToastUtil.showToast(R.string.err_264)
                                265 -> ToastUtil.showToast(R.string.err_265)
                            }
                            ASIService.stackedFrame.postValue(stackEvent.stackedFrame)
                            ASIService.droppedFrame.postValue(stackEvent.droppedFrame)
                            ASIService.totalFrame.postValue(stackEvent.totalFrame)
                            event_in_stack_process = false
                            updateStateText()
                        }
                        "complete" -> {
                            // A finished stack updates the counters, shows idle, sets canceled so
                            // no further downloads start, and returns the buttons to idle.
                            ASIService.stackedFrame.postValue(stackEvent.stackedFrame)
                            ASIService.droppedFrame.postValue(stackEvent.droppedFrame)
                            ASIService.totalFrame.postValue(stackEvent.totalFrame)
                            event_in_stack_process = false
                            updateStateText(getString(R.string.exp_state_idle))
                            canceled = true
                            stopExposureOnlyUI()
                            // A light duration that is set means the stack ended by time, so the
                            // completion text replaces the countdown.
                            if ((ASIService.stackLightDuration.lastPostValue ?: 0) > 0) {
                                finishStackDurationTime()
                            }

                            if (stackEvent.code == 0) {

                                val frameType = stackEvent.frameType
                                val fileName = stackEvent.fileName
                                val lapseMs = stackEvent.lapseMs

                                // Light frames get no completion dialog
                                if (frameType == "light") return@runOnUiThread

                                // Without a file name there is nothing to report, so no dialog
                                // appears.
                                if (fileName.isNullOrEmpty()) return@runOnUiThread

                                // The message lists the stacked frame count, the lapse passed to
                                // getFormatMS as whole seconds and the file name; for example,
                                // 30000 ms is passed as 30.
                                var title = String.format(
                                    getString(R.string.live_tip_complete_content),
                                    "${stackEvent.stackedFrame}",
                                    Utils.getFormatMS(activity, (lapseMs / 1000).toInt()),
                                    fileName)
                                var content = ""
                                // The frame type chooses which word fills the title template; any
                                // other type leaves it empty.
                                if (frameType == "bias") content = String.format(getString(R.string.live_tip_complete_title), getString(R.string.common_bias))
                                if (frameType == "dark") content = String.format(getString(R.string.live_tip_complete_title), getString(R.string.common_dark))
                                if (frameType == "flat") content = String.format(getString(R.string.live_tip_complete_title), getString(R.string.common_flat))

                                showStackCompleteDialog(content, title)
                            }
                        }
                    }
                }

                "SaveImage" -> {
                    // Either outcome swaps the spinner back to the save button. A failure also
                    // shows a toast: a fixed storage message for code 208, otherwise the server's
                    // error text when it is not empty.
                    val event = Gson().fromJson(json, SaveImageEvent::class.java)
                    when (event.state) {
                        "complete" -> {
                            ThreadUtils.runOnUiThread {
                                liveSaveBtn?.visibility = View.VISIBLE
                                saveLoadView?.visibility = View.GONE
                            }
                        }
                        "fail" -> {
                            ThreadUtils.runOnUiThread {
                                liveSaveBtn?.visibility = View.VISIBLE
                                saveLoadView?.visibility = View.GONE
                                when (event.code) {
                                    208 -> ToastUtil.showToast(getString(R.string.alert_video_avi_saved_error_storage_insufficient_title))
                                    else -> {
                                        if (event.error != "")
                                            ToastUtil.showToast(event.error)
                                    }
                                }
                            }
                        }
                    }
                }
                "AutoExp" -> {
                    // AutoExp events are read with org.json, so a missing code reads as 0 and
                    // falls into the generic failure dialog.
                    val json = JSONObject(json)
                    val state = json.optString("state")
                    val code = json.optInt("code")

                    when (state) {
                        "start" -> {
                            // start restarts the elapsed timer from 00:00.
                            startAutoExpTimer()
                        }
                        "complete" -> {
                            stopAutoExpTimer()
                        }
                        "fail" -> {
                            // A failure stops the timer and blanks the status line as an interrupt
                            // before the dialog. Code 253 shows its own tip, and every other code
                            // shows the flat exposure calculation failure.
                            stopAutoExpTimer()
                            updateStateText("", true)

                            when (code) {
                                253 -> {      //自动曝光中止提示弹窗 “自动曝光中止”
                                    showTipDialog(
                                        getString(R.string.hint),
                                        getString(R.string.dialog_tip_auto_run_fail_auto_exp_abort))
                                }
                                else -> {
                                    showTipDialog(
                                        getString(R.string.alert_flat_exp_calculate_failed_title),
                                        getString(R.string.alert_flat_exp_calculate_failed_content)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Parse guider event
     */
    internal fun parseGuiderEvent(json: String) {
        // Guider events use the capitalised keys Event and State. The settle events set the settle
        // flag, so the next status update shows the guide-settling text; like parseEvent, they are
        // handled only while the page index is 4.
        val json = JSONObject(json)
        val event = json.optString("Event")

        if (event == null) {

        } else {
            when (whichPage?.lastPostValue) {
                4 -> {
                    ThreadUtils.runOnUiThread {
                        when (event) {
                            "Dither" -> {

                            }
                            "Settle" -> {
                                val state = json.optString("State")
                                when (state) {
                                    "dither_settling" -> {
                                        event_in_guide_sattle_process = true
                                        updateStateText()
                                    }
                                    "guide_settling" -> {
                                        event_in_guide_sattle_process = true
                                        updateStateText()
                                    }
                                    "complete" -> {

                                    }
                                    "fail" -> {

                                    }
                                }
                            }
                            "SettleDone" -> {

                            }
                            "Settling" -> {
                                event_in_guide_sattle_process = true
                                updateStateText()
                            }
                        }
                    }
                }
            }


        }
    }

    /**
     * Handle pending download results when hidden, refresh the stack state when shown
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding finishes any visible download state, so no progress bar is left over. Showing the
        // page again reloads the counters, mode and save and clear states from the server.
        super.onHiddenChanged(hidden)

        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
        if (hidden) {
            handleDownloadCompleteEvent()
        } else {
            refreshStackState()
        }
    }

    /**
     * EventBus is unregistered and both timers are cancelled before the service is unbound. The
     * RxJava countdown ends through its ON_DESTROY binding.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        autoExpTimer?.cancel()
        super.onDestroy()

        disconnectService()
    }

    /**
     * Unbinds, then removes the callbacks this fragment added, using the instances stored on
     * connect. With no binder, the removals are skipped.
     */
    private fun disconnectService() {
        val serviceConnection = serverConnection
        if (serviceConnection != null) {
            mActivity?.unbindService(serviceConnection)
        }
        val mainCallBack = mainCb
        if (mainCallBack != null) {
            mBinder?.removeMainCtrlCb(mainCallBack)
        }
        val guiderCallBack = guiderCb
        if (guiderCallBack != null) {
            mBinder?.removeGuiderCtrlCb(guiderCallBack)
        }
    }

    /**
     * Sets up the page buttons and subscribes to the service's LiveData for the view's lifetime.
     * Most observers ignore null values; the camera temperature observer hides its text instead.
     */
    fun initView(view: View) {
        initCompoundButtonAndModeSwitch()
        // Save starts disabled until frames are stacked or a preview refresh arrives.
        liveSaveBtn?.isEnabled = false
        liveSaveBtn?.visibility = View.VISIBLE
        saveLoadView?.visibility = View.GONE
        liveSaveBtn?.setOnClickListener {
            // Needs an image in the parent, and a second tap within 1000 ms is ignored. The parent
            // saves a JPEG under a random UUID name and save_stack is sent; the spinner stays
            // until a SaveImage event or a closed camera swaps it back.
            if (myParentFragment?.imageIsReady()==true) {
                if (Utils.isFastClick(1000)) {
                    Constants.IMAGE_FILE_PATH_FOR_SHARE = ""
                    myParentFragment?.saveImage(
                        "Live_jpeg_" + UUID.randomUUID().toString() + ".jpg"
                    )
                    liveSaveBtn?.visibility = View.GONE
                    saveLoadView?.visibility = View.VISIBLE
                    mBinder?.sendMainCmd(InitViewCallBack(this@StackInPreviewFragment),
                        "save_stack"
                    )
                }
            } else {
                ToastUtil.showToast(R.string.tip_image_save_no_image)
            }
        }
        liveSettingBtn?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            // The mode at opening is stored so that a mode switch in the dialog can be detected on
            // save.
            compare_mode = CURRENT_MODE
            showLiveSettingDialog()
        }
        liveClearBtn?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            askForClearStack()
        }
        // Acts only while the main camera is open. When the box reads checked, an empty stack is
        // stopped at once and a non-empty one asks first. When unchecked, checkCanStartWork
        // chooses between a fresh start and the continue-or-restart choice.
        startCheckBox?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            if (ASIService.isMainCameraOpened.lastPostValue == true) {
                if (startCheckBox?.isChecked==true) {
                    if(ASIService.stackedFrame.lastPostValue==0) {
                        stopExposure()
                    }else{
                        askForStopStack()
                    }
                } else {
                    checkCanStartWork()
                }
            }
        }
        // Leaving page 4 stops the light-duration countdown; this observer does not restart it on
        // return.
        whichPage?.observe(viewLifecycleOwner,{bottomPosition->
            if (bottomPosition==null){
                return@observe
            }
            when (bottomPosition) {
                4 -> {
                }
                else -> {
                    stopStackDurationTime()
                }
            }
        })
        ASIService.mainCamera.observe(viewLifecycleOwner,{
        })
        ASIService.mainCameraInfo.observe(viewLifecycleOwner, {
            if(it==null){
                return@observe
            }
            // Each camera info update refreshes the supported bins and the dialog's bin radios,
            // once the dialog has been built.
            supportBinList = it.supportBins
            loadLiveBinRadios()
        })
        ASIService.mainImgProgress.observe(viewLifecycleOwner, { progress ->
            if(progress==null){
                return@observe
            }
            if(myParentFragment?.pageMode== "stack") {
                updateDownloadProgress(progress)
            }
        })
        ASIService.mainCameraGainVal.observe(viewLifecycleOwner, { gain ->
            if(gain==null){
                return@observe
            }
            bottomGainTv?.text = "${getString(R.string.gain_symbol)}${gain}"
        })
        // Scans the device list; the last opened device decides whether it is a DSLR. A DSLR shows
        // gain and battery and hides temperature, other cameras show gain, and no open camera
        // hides gain. Battery is hidden first on every update.
        ASIService.mainCameraAirLiveData.observe(viewLifecycleOwner, {
            var isCameraOpened = false
            var isDSLR = false
            it?.forEach { device ->
                if(device.isOpened) {
                    isCameraOpened = true
                    isDSLR = device.isDslr
                }
            }
            bottomBatteryTv?.visibility = View.GONE
            if (isCameraOpened) {
                if (isDSLR) {
                    bottomGainTv?.visibility = View.VISIBLE
                    bottomTempTv?.visibility = View.GONE
                    bottomBatteryTv?.visibility = View.VISIBLE
                } else {
                    bottomGainTv?.visibility = View.VISIBLE
                }
            } else {
                bottomGainTv?.visibility = View.GONE
            }
        })
        ASIService.mainCameraISO.observe(viewLifecycleOwner, { iso ->
            if (iso == null) {
                return@observe
            }
            bottomGainTv?.text = iso
        })
        ASIService.mainCameraBattery.observe(viewLifecycleOwner, { battery ->
            if(battery==null){
                return@observe
            }
            bottomBatteryTv?.text = "${getString(R.string.battery_level)}${battery}"
        })
        ASIService.mainImgResolution.observe(viewLifecycleOwner, { res ->
            if(res==null){
                return@observe
            }
            // Resolution shows only while the main camera is connected; otherwise it is blanked.
            if(ASIService.mainCameraConnect.lastPostValue==true) {
                resolutionValTv?.text = "$res"
            }else{
                resolutionValTv?.text = ""
            }
            PLog.e("mainImgResolution${resolutionValTv?.text}")
        })
        ASIService.mainCameraTemp.observe(viewLifecycleOwner, { temp ->
            if(temp==null){
                bottomTempTv?.visibility = View.GONE
                return@observe
            }
            bottomTempTv?.visibility = View.VISIBLE
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        })
        ASIService.mainCameraCoolerPower.observe(viewLifecycleOwner, {
            if(it==null){
                return@observe
            }
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        })
        // A closed camera disables start and settings and resets the save control, which also
        // hides any save spinner.
        ASIService.isMainCameraOpened.observe(viewLifecycleOwner, { cameraOpen->
            if(cameraOpen==null){
                return@observe
            }
            startCheckBox?.isEnabled = cameraOpen
            startCheckBox?.isClickable = cameraOpen
            startCheckBox?.isFocusableInTouchMode = cameraOpen
            liveExpProgressTv?.isEnabled = cameraOpen
            if(!cameraOpen) {
                liveSaveBtn?.isEnabled = cameraOpen
                liveSaveBtn?.visibility = View.VISIBLE
                saveLoadView?.visibility = View.GONE
            }
            liveSettingBtn?.isEnabled = cameraOpen
        })
        ASIService.sdcardFreeSize.observe(viewLifecycleOwner, {freeSizeMb ->
            if(freeSizeMb==null){
                return@observe
            }
            // The value is in megabytes and is turned into bytes, so 512 becomes 536,870,912
            // before formatting.
            val freeSpace: Long = freeSizeMb.toLong() * 1024L * 1024L
            diskSpaceTv?.text = getString(R.string.sdcard_free_sign) + Utils.fmtSpaceWidthOneDot(freeSpace)
        })
        // The disk-space line is shown only while every frame is being saved.
        ASIService.isSaveFrame.observe(viewLifecycleOwner, { isSavingStack->
            if(isSavingStack==null){
                return@observe
            }
            saveAllCheckBox?.isChecked = isSavingStack
            diskSpaceTv?.visibility = if(isSavingStack){
                View.VISIBLE
            }else{
                View.GONE
            }
        })
        ASIService.stackLightDuration.observe(viewLifecycleOwner, { duration->
            if(duration==null){
                return@observe
            }
            setLightStackDuration2UI(duration)
        })
        ASIService.flatFileName.observe(viewLifecycleOwner, { name->
            if(name==null){
                return@observe
            }
            flatTextView?.text = name
        })
        ASIService.darkFileName.observe(viewLifecycleOwner,{
            if(it==null){
                return@observe
            }
            darkTextView?.text = it
        })
        ASIService.biasFileName.observe(viewLifecycleOwner, {
            if(it==null){
                return@observe
            }
            biasTextView?.text = it
        })
        ASIService.flatEnable.observe(viewLifecycleOwner, { enable->
            if(enable==null){
                return@observe
            }
            flatCheckBox?.isChecked = enable
        })
        ASIService.darkEnable.observe(viewLifecycleOwner, { enable->
            if(enable==null){
                return@observe
            }
            darkCheckBox?.isChecked = enable
        })
        ASIService.biasEnable.observe(viewLifecycleOwner, { enable->
            if(enable==null){
                return@observe
            }
            biasCheckBox?.isChecked = enable
        })
        // A copy count is applied to the radios only when its mode is the current one, because
        // flat, dark and bias share the same four radios.
        ASIService.flatCopys.observe(viewLifecycleOwner, { copys->
            if(copys==null){
                return@observe
            }
            if(CURRENT_MODE == "flat"){
                setCopyRadioButtonCheck(copys)
            }
        })
        ASIService.darkCopys.observe(viewLifecycleOwner, { copys->
            if(copys==null){
                return@observe
            }
            if(CURRENT_MODE == "dark"){
                setCopyRadioButtonCheck(copys)
            }
        })
        ASIService.biasCopys.observe(viewLifecycleOwner, { copys->
            if(copys==null){
                return@observe
            }
            if(CURRENT_MODE == "bias"){
                setCopyRadioButtonCheck(copys)
            }
        })
        // The used and dropped counters come from stackedFrame and droppedFrame, which events,
        // state queries and clears post to.
        ASIService.stackedFrame.observe(viewLifecycleOwner, {used->
            if (used == null) {
                return@observe
            }
            bottomLiveUsedTv?.text = "${getString(R.string.live_used)}$used"
        })
        ASIService.droppedFrame.observe(viewLifecycleOwner, {drop->
            if(drop==null){
                return@observe
            }
            bottomLiveDropTv?.text = "${getString(R.string.live_drop)}$drop"
        })
        ASIService.netSpeedDown.observe(viewLifecycleOwner, { speed->
            if(speed==null){
                return@observe
            }
            netSpeedTv?.text = Utils.tranNetSpeed2Str(
                speed            )
        })
        // A lost service connection ends the auto-exposure timer and blanks the status line.
        ASIService.serviceConnectStateLiveData.observe(viewLifecycleOwner, {
            if(!it){
                stopAutoExpTimer()//断开后，也不在自动曝光
            }
        })
    }

    /**
     * Replaces any running timer with a new one that fires at once and then every second. begin is
     * the elapsed second count shown first.
     */
    private fun startAutoExpTimer(begin: Int = 0) {
        autoExpTimer?.cancel()
        autoExpTimer = Timer()
        val expTimerTask = AutoExpTimerTask(begin, this)
        autoExpTimer!!.schedule(expTimerTask, 0, 1000)
    }

    /**
     * A cancelled Timer cannot be reused, which is why startAutoExpTimer always creates a new one.
     */
    internal fun stopAutoExpTimer() {
        autoExpTimer?.cancel()
        ThreadUtils.runOnUiThread { mainExpState?.text = "" }
    }

    /** 开始曝光倒计时 */
    fun startExpCountDown(currentExp: Double, lapsed: Int = 0) {
        // 停止上一次曝光
        stopExpCountDown()

        // 仅曝光时间大于2秒才会显示曝光进度，否则不显示
        if (currentExp < 2) {
            return
        }

        LogUtil.e(TAG, "开始曝光倒计时:$currentExp")

        //本地倒计时
        timer = Timer()
        // Ticks every 200 ms, starting after 200 ms. The task compares the wall-clock time since
        // its creation, plus lapsed, against currentExp. stopExpCountDown runs first, so only one
        // countdown timer is live.
        val countDownTask = ExpCountDownTask(lapsed, currentExp, this)
        timer!!.schedule(countDownTask, 200, 200)
    }

    /**
     * Passing 1.0 hides the bar and its text, so stopping leaves no progress visible.
     */
    fun stopExpCountDown() {
        timer?.cancel()
        updateExposureProgress(1.0)
    }

    /**
     * Values of 1.0 or more hide the bar; anything lower shows it at that fraction, so 0.25 draws
     * a quarter. The work is posted to the UI thread because timer tasks call it from their own
     * thread.
     */
    internal fun updateExposureProgress(progress: Double) { ThreadUtils.runOnUiThread {
        if (progress >= 1.0) {
            liveExpProgressBar?.visibility = View.INVISIBLE
            liveExpProgressTv?.visibility  = View.INVISIBLE

        } else {
            liveExpProgressBar?.progress = progress.toFloat()
            liveExpProgressBar?.visibility = View.VISIBLE
            liveExpProgressTv?.visibility  = View.VISIBLE

        }
    } }

    /**
     * Progress 100 is the only completion signal. Any other value shows the bar and speed and sets
     * the downloading flag, which takes priority in the status text.
     */
    private fun updateDownloadProgress(progress: Int) {
        if (progress == 100) {
            //关闭缓存进度转圈，progress设置为不可见
            myParentFragment?.setImageDownloading(false)
            handleDownloadCompleteEvent()
        } else {
            myParentFragment?.setImageDownloading(true)

            mainImgProgress?.visibility = View.VISIBLE
            netSpeedTv?.visibility = View.VISIBLE

            mainImgProgress?.progress =
                progress
            event_in_downloading_process = true
            updateStateText()
        }
    }

    /**
     * Hides the download views, tells the parent the download is over and clears the flag. The
     * status is then refreshed, so the next flag in priority order shows.
     */
    private fun handleDownloadCompleteEvent() {
        mainImgProgress?.visibility = View.INVISIBLE
        netSpeedTv?.visibility = View.INVISIBLE
        myParentFragment?.setImageDownloading(false)
        event_in_downloading_process = false
        updateStateText()
    }

    /**
     * The page menu opens the parent's picker with 4, the same index the page observers test.
     */
    private fun initCompoundButtonAndModeSwitch() {
        menuCheckBoxLive?.setOnClickListener {
            myParentFragment?.showPageMenuPickerPop(4)
        }
    }

    /** 检查梦显示是否有图像*/
    fun hasImgInUI() = myParentFragment?.hasImgInUI() ?: false

    /** 开始曝光 */
    internal fun startExposure() {
            /** 发送开始曝光指令 */
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                // Success puts the page in running stack mode, disables the controls and fetches
                // the seconds left for the countdown. A failure with code 206 is handled the same
                // way; other codes show the exposure error dialog, and an unparsable message is
                // only logged. start_stack carries CURRENT_MODE.
                override fun onSuccess(json: String) {
                    ThreadUtils.runOnUiThread {
                        /**开始堆栈 */
                        canceled = false
                        myParentFragment?.running = true
                        myParentFragment?.pageMode = "stack"
                        disableButton()
                        getStackDurationTime()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ThreadUtils.runOnUiThread {
                        try {
                            val errCode = JSONObject(errMsg).optInt("code")
                            val error = JSONObject(errMsg).optString("error")
                            if (errCode == 206) {
                                /**开始堆栈 */
                                canceled = false
                                myParentFragment?.running = true
                                myParentFragment?.pageMode = "stack"
                                disableButton()
                                getStackDurationTime()
                            } else {
                                val tipTitle = getString(R.string.live_tip_exp_err_title)
                                val tipContent = getString(R.string.live_tip_exp_err_content)
                                showExpErrDialog(tipTitle, tipContent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogUtil.e(TAG, "CMD_START_EXPOSURE 异常:${e.message}")
                        }
                    }
                }
            }, "start_stack", CURRENT_MODE)
    }

    /** 停止曝光 */
    private fun stopExposure() {
            // canceled is set first, so events arriving after this point start no downloads. The
            // UI is reset before the server replies, the flags and idle text are set only when
            // stop_stack succeeds, and stopMainSend is called right after sending without waiting.
            canceled = true
            //取消曝光
            stopExpCountDown()
            //曝光被取消
            stopExposureOnlyUI()
            //停止计时
            stopStackDurationTime()
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    event_in_downloading_process = false
                    event_in_stack_process = false
                    event_in_exposure_process = false
                    updateStateText(getString(R.string.exp_state_idle),true)
                }

                override fun onFail(errCode: Int, errMsg: String) {

                }

            }, "stop_stack")

            mBinder?.stopMainSend(StopExposureCallBack())
    }

    /**
     * Resets the page to idle locally, without sending any command: buttons, running flag,
     * exposure countdown and auto-exposure text.
     */
    private fun stopExposureOnlyUI() {
        enableButton()
        myParentFragment?.running = false
        stopExpCountDown()
        stopAutoExpTimer()
    }

    /**
     * Running state: the start box shows checked, and the menu, save and clear are locked.
     */
    private fun disableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = true
            menuCheckBoxLive?.isEnabled = false
            liveSaveBtn?.isEnabled = false
            liveClearBtn?.isEnabled = false
        }
    }

    /**
     * running is cleared before the UI post. Save is re-enabled only if the parent has an image,
     * while clear is always re-enabled.
     */
    private fun enableButton() {
        myParentFragment?.running = false
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = false
            menuCheckBoxLive?.isEnabled = true
            liveSaveBtn?.isEnabled = hasImgInUI()
            liveClearBtn?.isEnabled = true
        }
    }

    // Builds the live-setting dialog, binds its views and wires their listeners.
    private fun showLiveSettingDialog() {
        // Any earlier dialog is dismissed and a new one is built, so the view fields below point
        // at the newest dialog's views.
        if(activity!=null && !activity!!.isFinishing) {
            if (liveSettingDialog != null && liveSettingDialog != null) {
                liveSettingDialog!!.dismiss()
            }
            val dialogBuilder = CustomDialog.Builder(activity!!)
            liveSettingDialog =
                dialogBuilder.cancelTouchout(false).view(R.layout.c_dialog_live_setting)
                    .widthDimenRes(R.dimen.b_dp_360)
                    .heightDimenRes(R.dimen.b_dp_320)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        liveSettingDialog?.dismiss()
                    })
                    .addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener {
                        // While a stack runs the settings are read-only, so confirm just closes
                        // the dialog. Otherwise, changes that affect stacked frames ask before
                        // saving, and the rest save directly.
                        if(startCheckBox?.isChecked == true) {
                            liveSettingDialog?.dismiss()
                        }else{
                            if(checkIfNeedForSaveAsk()){
                                askForSaveSettings()
                            }else {
                                saveLiveSettingByMode()
                            }
                        }
                    }).build()

            dialogView = dialogBuilder.customView

            hubGroup = dialogView?.findViewById(R.id.live_setting_hub_radios)
            binGroup = dialogView?.findViewById(R.id.live_setting_bin_radios)
            copyGroup = dialogView?.findViewById(R.id.live_setting_copy_radios)
            tvLiveExp = dialogView?.findViewById(R.id.live_setting_exp_value)
            tvLiveLightDurationLayout = dialogView?.findViewById(R.id.live_setting_light_duration)
            tvLiveLightDuration = dialogView?.findViewById(R.id.live_setting_light_duration_value)
            tvLiveTime = dialogView?.findViewById(R.id.live_setting_time)
            tvLiveTimeLayout = dialogView?.findViewById(R.id.live_setting_time_layout)
            llLiveCopy = dialogView?.findViewById(R.id.live_setting_copy)
            llLiveModes = dialogView?.findViewById(R.id.live_setting_other_modes)
            flatCheckBox = dialogView?.findViewById(R.id.flat_check_box)
            darkCheckBox = dialogView?.findViewById(R.id.dark_check_box)
            biasCheckBox = dialogView?.findViewById(R.id.bias_check_box)
            flatTextView = dialogView?.findViewById(R.id.live_setting_flat_value)
            darkTextView = dialogView?.findViewById(R.id.live_setting_dark_value)
            biasTextView = dialogView?.findViewById(R.id.live_setting_bias_value)
            saveAllCheckBox = dialogView?.findViewById(R.id.save_all_check_box)
            tvTip = dialogView?.findViewById(R.id.live_setting_tip)
            tipForLiveExp = dialogView?.findViewById(R.id.tip_for_live_exp)
            copyRadio1 = dialogView?.findViewById(R.id.live_radio_copy_1)
            copyRadio2 = dialogView?.findViewById(R.id.live_radio_copy_2)
            copyRadio3 = dialogView?.findViewById(R.id.live_radio_copy_3)
            copyRadio4 = dialogView?.findViewById(R.id.live_radio_copy_4)

            binRadio1 = dialogView?.findViewById(R.id.live_radio_bin_1)
            binRadio2 = dialogView?.findViewById(R.id.live_radio_bin_2)
            binRadio3 = dialogView?.findViewById(R.id.live_radio_bin_3)
            binRadio4 = dialogView?.findViewById(R.id.live_radio_bin_4)

            liveSettingLayout = dialogView?.findViewById(R.id.live_setting_layout)
            liveSettingTitleLayout = dialogView?.findViewById(R.id.live_setting_title_layout)

            // Each mode sets its visible sections and copy labels, then reloads its own saved
            // settings. Flat and dark offer 5 to 20 copies, bias 20 to 50.
            hubGroup?.setOnCheckedChangeListener { radioGroup, checkId: Int ->
                radioGroup.findViewById<View>(checkId)
                if (checkId == R.id.hub_light) {
                    CURRENT_MODE = "light"
                    llLiveCopy?.visibility = View.GONE
                    llLiveModes?.visibility = View.VISIBLE
                    tvTip?.text = getString(R.string.live_set_cal_frame_use_tip)
                    tipForLiveExp?.visibility = View.GONE
                    tvLiveLightDurationLayout?.visibility = View.VISIBLE
                } else if (checkId == R.id.hub_flat) {
                    CURRENT_MODE = "flat"
                    llLiveCopy?.visibility = View.VISIBLE
                    llLiveModes?.visibility = View.GONE
                    copyRadio1?.text = "5"
                    copyRadio2?.text = "10"
                    copyRadio3?.text = "15"
                    copyRadio4?.text = "20"
                    tvTip?.text = getString(R.string.live_set_flat_build_tip)
                    tvLiveLightDurationLayout?.visibility = View.GONE
                } else if (checkId == R.id.hub_dark) {
                    CURRENT_MODE = "dark"
                    llLiveCopy?.visibility = View.VISIBLE
                    llLiveModes?.visibility = View.GONE
                    copyRadio1?.text = "5"
                    copyRadio2?.text = "10"
                    copyRadio3?.text = "15"
                    copyRadio4?.text = "20"
                    tvTip?.text = getString(R.string.live_set_dark_build_tip)
                    tipForLiveExp?.visibility = View.GONE
                    tvLiveLightDurationLayout?.visibility = View.GONE
                } else if (checkId == R.id.hub_bias) {
                    CURRENT_MODE = "bias"
                    llLiveCopy?.visibility = View.VISIBLE
                    llLiveModes?.visibility = View.GONE
                    copyRadio1?.text = "20"
                    copyRadio2?.text = "30"
                    copyRadio3?.text = "40"
                    copyRadio4?.text = "50"
                    tvTip?.text = getString(R.string.live_set_bias_build_tip)
                    tipForLiveExp?.visibility = View.GONE
                    tvLiveLightDurationLayout?.visibility = View.GONE
                }
                loadLiveSettingByMode()
            }
            // Changing the copy count refreshes the time estimate.
            copyGroup?.setOnCheckedChangeListener { _, _ ->
                estimateTime()
            }
            tvLiveExp?.setOnClickListener {
                this@StackInPreviewFragment.tvLiveExp?.let { it1 -> chooseExpTime(it1) }
            }
            // The tag holds the duration in minutes, set by setLightStackDuration2UI, and seeds
            // the wheel.
            tvLiveLightDuration?.setOnClickListener {
                val duration =
                    this@StackInPreviewFragment.tvLiveLightDuration?.tag as Int?
                if (duration != null) {
                    chooseLightDuration(duration)
                }
            }
            // Pre-fills from the service's last duration; null shows no limit.
            setLightStackDuration2UI(ASIService.stackLightDuration.lastPostValue)
            tipForLiveExp?.setOnClickListener {
                showTipDialog(
                    getString(R.string.hint),
                    getString(R.string.alert_live_set_exp_auto_help_content)
                )
            }
            flatTextView?.setOnClickListener {
                val intent = Intent(activity, ImageManagementActivity::class.java)
                intent.putExtra("action_tag", "pick_flat")
                val temp = flatTextView?.text.toString().trim()
                // split the shown path at its last '/' into folder and file name
                var index = -1
                var i = temp.length - 1
                while (i >= 0) {
                    if (temp[i] == '/') {
                        index = i
                        break
                    }
                    i--
                }
                if (index >= 0) {
                    // For "/a/b/c.fit" the search stops at index 4, giving init_path "/a/b" and
                    // init_file "c.fit". With no slash, neither extra is sent.
                    val filePath = temp.substring(0, index)
                    intent.putExtra("init_path", filePath)
                    intent.putExtra(
                        "init_file",
                        temp.substring(index, temp.length).replace("/", "")
                    )
                }
                startActivityForResult(intent, Constants.REQUEST_CODE_CHOOSE_FIT_FOR_FLAT)
            }
            // Uses the same path split as the flat picker; the pick returns through
            // onActivityResult with the dark request code.
            darkTextView?.setOnClickListener {
                val intent = Intent(activity, ImageManagementActivity::class.java)
                intent.putExtra("action_tag", "pick_dark")
                val temp = darkTextView?.text.toString().trim()
                var index = -1
                var i = temp.length - 1
                while (i >= 0) {
                    if (temp[i] == '/') {
                        index = i
                        break
                    }
                    i--
                }
                if (index >= 0) {
                    val filePath = temp.substring(0, index)
                    intent.putExtra("init_path", filePath)
                    intent.putExtra(
                        "init_file",
                        temp.substring(index, temp.length).replace("/", "")
                    )
                }
                startActivityForResult(intent, Constants.REQUEST_CODE_CHOOSE_FIT_FOR_DARK)
            }
            // Uses the same path split as the flat picker; the pick returns through
            // onActivityResult with the bias request code.
            biasTextView?.setOnClickListener {
                val intent = Intent(activity, ImageManagementActivity::class.java)
                intent.putExtra("action_tag", "pick_bias")
                val temp = biasTextView?.text.toString().trim()
                var index = -1
                var i = temp.length - 1
                while (i >= 0) {
                    if (temp[i] == '/') {
                        index = i
                        break
                    }
                    i--
                }
                if (index >= 0) {
                    val filePath = temp.substring(0, index)
                    intent.putExtra("init_path", filePath)
                    intent.putExtra(
                        "init_file",
                        temp.substring(index, temp.length).replace("/", "")
                    )
                }
                startActivityForResult(intent, Constants.REQUEST_CODE_CHOOSE_FIT_FOR_BIAS)
            }
            loadLiveBinRadios()
            // Checking the radio for the current mode fires the listener above, which sets up the
            // sections and loads that mode's settings.
            when (CURRENT_MODE) {
                "light" ->  hubGroup?.check(R.id.hub_light)
                "flat" -> hubGroup?.check(R.id.hub_flat)
                "dark" -> hubGroup?.check(R.id.hub_dark)
                "bias" -> hubGroup?.check(R.id.hub_bias)
            }
            // While running, the calibration and save-all boxes are disabled, and the two layouts
            // shown here display the recording tip when tapped.
            flatCheckBox?.isEnabled = !(startCheckBox?.isChecked?:false)
            darkCheckBox?.isEnabled = !(startCheckBox?.isChecked?:false)
            biasCheckBox?.isEnabled = !(startCheckBox?.isChecked?:false)
            saveAllCheckBox?.isEnabled = !(startCheckBox?.isChecked?:false)
            liveSettingLayout?.visibility = if (startCheckBox?.isChecked?:false) View.VISIBLE else View.GONE
            liveSettingTitleLayout?.visibility = if (startCheckBox?.isChecked?:false) View.VISIBLE else View.GONE

            liveSettingLayout?.setOnClickListener {
                showTipDialog(
                    getString(R.string.alert_live_set_error_recording_title),
                    getString(R.string.alert_live_set_error_recording_content)
                )
            }

            liveSettingTitleLayout?.setOnClickListener {
                showTipDialog(
                    getString(R.string.alert_live_set_error_recording_title),
                    getString(R.string.alert_live_set_error_recording_content)
                )
            }

            Utils.hideDialogNavigation(liveSettingDialog)
            liveSettingDialog?.show()
        }
    }

    /**
     * The estimate is copies × exposure seconds, rounded up: 10 copies at 2.5 s give 25 s, and 15
     * at 0.3 s give 5 s. Auto exposure has no fixed length, so the line is hidden. Returns early
     * until the dialog views and an exposure tag exist.
     */
    private fun estimateTime() {
        if (dialogView == null || copyGroup == null || tvLiveExp == null) {
            return
        }
        val copys = getCopyRadioButtonValue()
        val z_exp = tvLiveExp?.getTag() as ZExp?
        if (z_exp == null) {
            return
        }
        if (z_exp.isAuto == true) {
            tvLiveTimeLayout?.visibility = View.GONE
        } else {
            tvLiveTimeLayout?.visibility = View.VISIBLE
            val estimate = kotlin.math.ceil((copys * z_exp.valueS).toDouble()).toInt()
            tvLiveTime?.text =
                getString(R.string.live_set_estimate_duration) + Utils.getFormatHMS(
                    activity, estimate
                )
        }
    }

    /**
     * 通过CURRENT_MODE从样机获取的live设置数据
     */
    private fun loadLiveSettingByMode() {
        // Always loads bin and exposure from the cached preferences. Calibration modes then fetch
        // their copy counts, while light fetches the calibration file lists and the save-all and
        // duration settings.
        getAppSettingFromPi()
        when (CURRENT_MODE) {
            "flat" -> {
                getCalibParams()
            }

            "dark" -> {
                getCalibParams()
            }

            "bias" -> {
                getCalibParams()
            }

            "light" -> {
                getCalibFrameNames()
                getSaveAllConfig()
            }
        }
    }

    /**
     * 根据每个模式保存live设置
     */
    private fun saveLiveSettingByMode() {
        // Light mode checks the duration against the exposure and requires bias with flat. It then
        // sends set_calib_frame for flat and, only after that succeeds, for dark; the dark success
        // applies stack type, save-all, bin and exposure and closes the dialog. Other modes send
        // their copy count and preferences at once.
        val binIndex = getBinRadioButtonIndex()
        // No exposure tag means the 5 s default.
        val z_exp = (tvLiveExp?.tag ?: ZExp(5.0)) as ZExp
        if (CURRENT_MODE == "light") {
            val lightDuration = tvLiveLightDuration?.tag as Int?
            if (lightDuration != null && lightDuration > 0) {
                // Minutes are turned into seconds: a 10 minute limit is 600 s, so a 600 s exposure
                // is rejected because no full frame fits.
                val durationSec = lightDuration * 60
                if (durationSec <= z_exp.valueS) {
                    ToastUtil.showToast(getString(R.string.toast_live_set_error_exp_noncompliance))
                    return
                }
                LogUtil.d(TAG, "durationSec $durationSec exp ${z_exp.valueS}")
            }

            //选择flat时必须同时选择bias
            if (flatCheckBox?.isChecked == true && biasCheckBox?.isChecked != true) {
                ThreadUtils.runOnUiThread {
                    showTipDialog(
                        getString(R.string.live_tip_bias_required_title),
                        getString(R.string.live_tip_bias_required_content)
                    )
                }
                return
            }

            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(response: String) {
                    val darkPath = darkTextView?.text.toString().trim()
                    mBinder?.sendMainCmd(
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(response: String) {
                                setStackType(CURRENT_MODE, false)
                                setSaveAllConfig()
                                mBinder?.sendMainCmd("set_camera_bin", binIndex)
                                mBinder?.setMainExposure(z_exp.valueUs.toLong())
                                currentExp = z_exp.valueS
                                liveSettingDialog?.dismiss()
                            }

                            override fun onFail(errCode: Int, response: String) {}
                        }, "set_calib_frame", "dark", darkPath, darkCheckBox?.isChecked == true
                    )
                }

                // Error code 1 returns silently; any other code goes to dealSaveFailJson with the
                // flat label.
                override fun onFail(errCode: Int, response: String) {
                    if (errCode == 1) {
                        return
                    }
                    val text = getString(R.string.common_flat)
                    dealSaveFailJson(response, text)
                }
            }, "set_calib_frame", "flat", flatTextView?.text.toString().trim(), flatCheckBox != null && flatCheckBox!!.isChecked)
        } else { //非light
            when (CURRENT_MODE) {
                "bias" -> {
                    setCalibParams(CURRENT_MODE, getCopyRadioButtonValue())
                    mBinder?.submitUserPreference(mutableMapOf(
                        "bias_bin" to binIndex,
                        "bias_exposure" to z_exp.valueS
                    ))
                }

                "dark" -> {
                    setCalibParams(CURRENT_MODE, getCopyRadioButtonValue())
                    mBinder?.submitUserPreference(mutableMapOf(
                        "dark_bin" to binIndex,
                        "dark_exposure" to z_exp.valueS
                    ))
                }

                "flat" -> {
                    setCalibParams(CURRENT_MODE, getCopyRadioButtonValue())
                    mBinder?.submitUserPreference(mutableMapOf(
                        "flat_bin" to binIndex,
                        "flat_exposure" to z_exp.valueS,
                        "flat_auto_exp" to (z_exp.isAuto == true)
                    ))
                }
            }

            //显示stack数据来源
            setStackType(
                CURRENT_MODE,
                CURRENT_MODE == "flat" && z_exp.isAuto == true
            )
            //set image parameter
            mBinder?.sendMainCmd("set_camera_bin", binIndex)
            // Bin and exposure are sent after the stack type, and currentExp follows, so the next
            // countdown uses the new length.
            mBinder?.setMainExposure(z_exp.valueUs.toLong())
            currentExp = z_exp.valueS.toDouble()

            liveSettingDialog?.dismiss()
        }
    }

    /**
     * 判断是否需要询问保存（light模式下补充flat，dark，bias的判断）
     */
    private fun checkIfNeedForSaveAsk(): Boolean {
        // Asks only when frames are stacked and a setting that affects them changed: mode, bin or
        // exposure differing from the loaded snapshot; in light mode, any calibration flag or file
        // name differing from the service; in other modes, a copy target already reached. Example:
        // 12 frames in dark mode with 10 copies chosen returns true.
        val frameCount: Int = ASIService.stackedFrame.lastPostValue ?: 0
        if (frameCount == 0) {
            return false
        }

        if (compare_mode != CURRENT_MODE) {
            return true
        }
        if (compare_bin != getBinRadioButtonIndex()) {
            return true
        }

        // A missing tag counts as 5 s, matching the save default.
        val currentExp: Double = tvLiveExp?.tag?.let{ (it as ZExp).valueS } ?: 5.0
        if (compare_exp != currentExp) {
            return true
        }

        //只有light在保存的模式内，再次对比其中的flat，dark,bias及文件名
        if (CURRENT_MODE == "light") {
            if (ASIService.flatEnable.lastPostValue != (flatCheckBox != null && flatCheckBox!!.isChecked)) {
                return true
            }
            if (ASIService.darkEnable.lastPostValue != (darkCheckBox != null && darkCheckBox!!.isChecked)) {
                return true
            }
            if (ASIService.biasEnable.lastPostValue != (biasCheckBox != null && biasCheckBox!!.isChecked)) {
                return true
            }
            if (ASIService.flatFileName.lastPostValue != flatTextView?.text.toString().trim()) {
                return true
            }
            if (ASIService.darkFileName.lastPostValue != darkTextView?.text.toString().trim()) {
                return true
            }
            return ASIService.biasFileName.lastPostValue != biasTextView?.text.toString().trim()
        }

        //对比copy
        if (frameCount >= getCopyRadioButtonValue()) {
            return true
        }
        return false
    }

    /**
     * Hides all four radios, then shows those whose bin is listed. Values outside 1 to 4 show
     * nothing, and a null list leaves all four hidden.
     */
    private fun loadLiveBinRadios() {
        binRadio1?.visibility = View.GONE
        binRadio2?.visibility = View.GONE
        binRadio3?.visibility = View.GONE
        binRadio4?.visibility = View.GONE
        supportBinList?.forEach { supportBin ->
            if (supportBin == 1) {
                binRadio1?.visibility = View.VISIBLE
            }
            if (supportBin == 2) {
                binRadio2?.visibility = View.VISIBLE
            }
            if (supportBin == 3) {
                binRadio3?.visibility = View.VISIBLE
            }
            if (supportBin == 4) {
                binRadio4?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Gives the position, 1 to 4, of the checked copy radio, or 0 when none is checked. This is
     * the position, not the label that getCopyRadioButtonValue reads.
     */
    private fun getCopyRadioButtonIndex(): Int {
        return when (copyGroup?.checkedRadioButtonId) {
            R.id.live_radio_copy_1 -> 1
            R.id.live_radio_copy_2 -> 2
            R.id.live_radio_copy_3 -> 3
            R.id.live_radio_copy_4 -> 4
            else -> 0
        }
    }

    /**
     * Returns the checked copy radio's label as a number, for example 30 in bias mode, or 1 when
     * no checked button is found.
     */
    private fun getCopyRadioButtonValue(): Int {
        var value = 1
        val btn = dialogView?.findViewById<RadioButton>(copyGroup?.checkedRadioButtonId ?: 0)
        btn?.let {
            value = btn.text.toString().toInt()
        }
        return value
    }

    /**
     * Checks the radio whose label equals copys; for example, 15 checks the third flat or dark
     * radio. With no match the current check stays. Returns early until the dialog has been built.
     */
    private fun setCopyRadioButtonCheck(copys: Int) {
        if (copyRadio4 == null) {
            return
        }
        if ((copyRadio1?.text.toString().toInt() == copys)) {
            copyRadio1?.isChecked = true
        }
        if ((copyRadio2?.text.toString().toInt() == copys)) {
            copyRadio2?.isChecked = true
        }
        if ((copyRadio3?.text.toString().toInt() == copys)) {
            copyRadio3?.isChecked = true
        }
        if ((copyRadio4?.text.toString().toInt() == copys)) {
            copyRadio4?.isChecked = true
        }
        estimateTime()
    }

    /**
     * Bin 1 is the fallback when no bin radio is checked.
     */
    private fun getBinRadioButtonIndex(): Int {
        return when (binGroup?.checkedRadioButtonId) {
            R.id.live_radio_bin_1 -> 1
            R.id.live_radio_bin_2 -> 2
            R.id.live_radio_bin_3 -> 3
            R.id.live_radio_bin_4 -> 4
            else -> 1
        }
    }

    /**
     * Returns early before the dialog exists. A bin the camera does not support falls back to bin
     * 1, and the check is posted to the UI thread.
     */
    private fun setBinRadioButtonCheck(bin: Int) {
        if (binRadio4 == null) {
            return
        }
        ThreadUtils.runOnUiThread {
            if (supportBin(bin)) {
                when (bin) {
                    1 -> binRadio1?.isChecked = true
                    2 -> binRadio2?.isChecked = true
                    3 -> binRadio3?.isChecked = true
                    4 -> binRadio4?.isChecked = true
                }
            } else {
                binRadio1?.isChecked = true
            }
        }
    }

    /**
     * 确认是否支持bin检查
     *
     * @param bin           需要检查的bin
     * @return true 支持 false不支持
     */
    private fun supportBin(bin: Int): Boolean {
        // Checks against the latest camera info rather than supportBinList. With no info, every
        // bin counts as unsupported.
        val info: CameraInfo? = ASIService.mainCameraInfo.lastPostValue as CameraInfo?
        info?.let {
            info.supportBins?.forEach { supportBinList ->
                if (supportBinList == bin) {
                    return true
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The exposure passes through ZExpUtils.getRightfulExp before it is shown. The tag keeps that
     * adjusted ZExp, which estimate, save and compare read, and the auto-exposure help icon shows
     * only for auto values.
     */
    fun setExp2UI(exp: ZExp) {
        ThreadUtils.runOnUiThread {
            tipForLiveExp?.visibility = if (exp.isAuto == true) View.VISIBLE else View.GONE
            val rightfulExp = ZExpUtils.getRightfulExp(exp)
            tvLiveExp?.text = rightfulExp.toString(true)
            tvLiveExp?.tag = rightfulExp
        }
    }

    /**
     * A picked calibration file name is posted to the matching LiveData, whose observer writes it
     * into the dialog's text. A cancelled pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constants.REQUEST_CODE_CHOOSE_FIT_FOR_FLAT -> {
                    ASIService.flatFileName.postValue(data?.getStringExtra("file_name"))
                }

                Constants.REQUEST_CODE_CHOOSE_FIT_FOR_DARK -> {
                    ASIService.darkFileName.postValue(data?.getStringExtra("file_name"))
                }

                Constants.REQUEST_CODE_CHOOSE_FIT_FOR_BIAS -> {
                    ASIService.biasFileName.postValue(data?.getStringExtra("file_name"))
                }
            }
        }
    }

    /**
     * Opens the keypad within ZExpUtils' minimum and maximum, with flat-specific recommendations
     * in flat mode. A submitted ZExp updates the field and the estimate; any other object is
     * ignored.
     */
    private fun chooseExpTime(view: TextView) {
        val tipTxt = getString(R.string.schedule_sequence_exp)
        val recommendList = ZExpUtils.getDefExpList(CURRENT_MODE == "flat")
        KeypadDoublePopupView(
            context = requireActivity(),
            view = view,
            tipTxt = tipTxt,
            minExpS = ZExpUtils.getMinExpS(),
            maxExpS = ZExpUtils.getMaxExpS(),
            typeInt = 6,
            recommendList = recommendList
        ).apply {
            callback = object : KeypadDoublePopupView.KeypadCallback {
                override fun onSubmitDouble(expSample: Double?, expObj: Any) {
                    if (expObj is ZExp) {
                        setExp2UI(expObj)
                        estimateTime()
                    }
                }
            }
        }.let { popView -> DialogUtils.getInstance()?.showCustomDialog("showExpPickerDialog", requireActivity(), popView) }
    }

    //light stack duration in single
    private fun chooseLightDuration(selectValue: Int) {
        // Opens a bottom wheel over lightStackDurationList, starting at the entry matching
        // selectValue. Submit only updates the dialog field; the value reaches the server later
        // through setSaveAllConfig.
        var selectOption = 0
        val dialog = Dialog(
            requireActivity(),
            R.style.WheelDialog
        )
        val dialogView = LayoutInflater.from(
            getActivity()
        )
            .inflate(R.layout.c_dialog_pickerview_options_1_black, null)
        dialog.setCancelable(true)
        dialog.setContentView(dialogView)
        dialog.create()
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        btnCancel.setTextSize(17f)
        val btnSubmit = dialogView.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.setTextSize(17f)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.live_set_stack_duration)
        val optionsPickerView =
            dialogView.findViewById<WheelView>(R.id.options1)
        val mWeekOptions = ArrayWheelAdapter(lightStackDurationList)
        optionsPickerView.setAdapter(mWeekOptions as WheelAdapter<*>?)
        optionsPickerView.setCyclic(false)
        optionsPickerView.setTextColorCenter(Color.parseColor("#FFFFFF"))
        optionsPickerView.setTextColorOut(Color.parseColor("#888888"))
        optionsPickerView.setTextSize(20f)
        optionsPickerView.setLineSpacingMultiplier(2.0f)
        selectOption = getLightStackDurationPosByValue(selectValue)
        optionsPickerView.setCurrentItem(selectOption)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnSubmit.setOnClickListener {
            val durationModel: LightStackDurationModel? = this@StackInPreviewFragment.lightStackDurationList[optionsPickerView.getCurrentItem()]
            this@StackInPreviewFragment.setLightStackDuration2UI(durationModel?.duration)
            dialog.dismiss()
        }
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
            dialogWindow.setGravity(Gravity.BOTTOM)
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp
        }
        dialog.show()
    }

    private fun setLightStackDuration2UI(durationInt: Int?) {

        // Shows the minutes as text and keeps the raw minutes in the tag: null or a negative value
        // shows no limit, 120 shows 2h and 30 shows 30min. Null also stores -1, so later reads see
        // no limit.
        if (durationInt == null) {
            tvLiveLightDuration?.text = StringUtils.getString(R.string.common_on_limit)
            tvLiveLightDuration?.tag = -1
        } else {
            if (durationInt < 0) {
                tvLiveLightDuration?.text = StringUtils.getString(R.string.common_on_limit)
            } else if (durationInt >= 60) {
                tvLiveLightDuration?.text = (durationInt / 60).toString() + "h"
            } else {
                tvLiveLightDuration?.text = durationInt.toString() + "min"
            }
            tvLiveLightDuration?.tag = durationInt
        }
    }

    private fun getLightStackDurationPosByValue(durationInt: Int): Int {
        // Returns the index of the entry whose duration equals the value, or 0, the no-limit
        // entry, when none does.
        for ((index, itemInt) in lightStackDurationList.toMutableList().withIndex()) {
            itemInt.duration?.let {
                if (it == durationInt) {
                    return index
                }
            }
        }
        return 0
    }

    private fun getCalibParams() {
        // Asks for the current mode's copy count. A result of 0 falls back to 5 for flat and dark
        // and 20 for bias, the first label of each. The mode is read again when the reply arrives.
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val result = JSONObject(json).optInt("result")
                when (CURRENT_MODE) {
                    "flat" -> {
                        ASIService.flatCopys.postValue(if (result == 0) 5 else result)
                    }

                    "dark" -> {
                        ASIService.darkCopys.postValue(if (result == 0) 5 else result)
                    }

                    "bias" -> {
                        ASIService.biasCopys.postValue(if (result == 0) 20 else result)
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        }, "get_calib_param", CURRENT_MODE)
    }

    private fun setCalibParams(mode: String, copys: Int) {
        // Sends set_calib_param with the mode and copy count.
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if (json != null) {
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {
                            return
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "set_calib_param", mode, copys)
    }

    private fun getAppSettingFromPi() {
        (ASIService.userPreference.lastPostValue as? UserPreference)?.let {
            when (CURRENT_MODE) {
                "bias" -> {
                    compare_bin = it.bias_bin ?: DEFAULT_BIN
                    setBinRadioButtonCheck(compare_bin)


                    compare_exp = it.bias_exposure?.toDouble() ?: DEFAULT_EXP
                    setExp2UI(ZExp(compare_exp))
                }

                "dark" -> {
                    compare_bin = it.dark_bin ?: DEFAULT_BIN
                    setBinRadioButtonCheck(compare_bin)

                    compare_exp = it.dark_exposure?.toDouble() ?: DEFAULT_EXP
                    setExp2UI(ZExp(compare_exp))
                }

                "flat" -> {
                    compare_bin = it.flat_bin ?: DEFAULT_BIN
                    setBinRadioButtonCheck(compare_bin)

                    // Auto flat exposure is recorded as compare_exp 0.0 and shown as an auto ZExp.
                    if (it.flat_auto_exp == true) {
                        compare_exp = 0.0
                        setExp2UI(ZExp(-1.0, true))
                    } else {
                        compare_exp = it.flat_exposure?.toDouble() ?: DEFAULT_EXP
                        setExp2UI(ZExp(compare_exp))
                    }
                }

                "light" -> {
                    compare_bin = it.light_bin ?: DEFAULT_BIN
                    setBinRadioButtonCheck(compare_bin)

                    compare_exp = it.light_exposure?.toDouble() ?: DEFAULT_EXP
                    setExp2UI(ZExp(compare_exp))
                }
            }
        }


    }

    fun initExposureParmas(){
        (ASIService.userPreference.lastPostValue as? UserPreference)?.let {
            var tempbin: Int = DEFAULT_BIN
            var tempexp: Double = DEFAULT_EXP
            when (CURRENT_MODE) {
                "bias" -> {
                    tempbin = it.bias_bin ?: DEFAULT_BIN
                    tempexp = it.bias_exposure?.toDouble() ?: DEFAULT_EXP
                }

                "dark" -> {
                    tempbin = it.dark_bin ?: DEFAULT_BIN
                    tempexp = it.dark_exposure?.toDouble() ?: DEFAULT_EXP
                }

                "flat" -> {
                    tempbin = it.flat_bin ?: DEFAULT_BIN
                    // auto exposure keeps the default exposure
                    if (it.flat_auto_exp != true) {
                        tempexp = it.flat_exposure?.toDouble() ?: DEFAULT_EXP
                    }
                }

                "light" -> {
                    tempbin = it.light_bin ?: DEFAULT_BIN
                    tempexp = it.light_exposure?.toDouble() ?: DEFAULT_EXP
                }
            }
            supportBin(tempbin)
            currentExp = tempexp
        }
    }

    private fun getSaveAllConfig() {
        // Only a code 0, successful reply in light mode is used: STACK.SaveAllFrames sets the box,
        // and DurationMin, -1 when absent, sets the duration field.
        MainCameraManager.getInstance().getStackSetting(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if (json != null) {
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {

                            if (CURRENT_MODE != "light")
                                return
                            val success = optBoolean("success", false)
                            if (success) {
                                val jsonStack = optJSONObject("STACK")
                                jsonStack?.apply {
                                    val isSaveAll = optBoolean("SaveAllFrames", false)
                                    val durationMin = optInt("DurationMin", -1)
                                    saveAllCheckBox?.isChecked = isSaveAll
                                    setLightStackDuration2UI(durationMin)

                                }
                                return
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    fun setSaveAllConfig() {
        // Sends the save-all flag and the duration in minutes, -1 without a tag. On success the
        // flag goes to isSaveFrame, so the observer updates the box and the disk-space line.
        val setStackSettingModel = StackSettingModel().apply {
            saveDiscreteFrame = saveAllCheckBox?.isChecked == true
            lightDurationMin = (tvLiveLightDuration?.tag as Int?) ?: -1

        }
        MainCameraManager.getInstance().setStackSetting(mBinder, setStackSettingModel, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                saveAllCheckBox?.let {
                    ASIService.isSaveFrame.postValue(it.isChecked)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
        })
    }

    fun setStackType(type: String, isAutoExp: Boolean = false) {
        // Sends set_stack_type with the mode and auto-exposure flag. A successful reply while in
        // light mode reloads the preferences into the controls.
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if (json != null) {
                    if (CURRENT_MODE != "light")
                        return
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {
                            val success = optBoolean("success", false)
                            if (success) {

                                getAppSettingFromPi()

                                return
                            }
                        }

                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "set_stack_type", type, isAutoExp)
    }

    fun getCalibFrameNames() {
        // Each reply first empties the flat, dark and bias name lists, then fills them from the
        // JSON arrays under keys 0, 1 and 2, in that order. An empty or missing array leaves its
        // list empty.
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                ASIService.fileNamesFlat.postValue(arrayListOf())
                ASIService.fileNamesDark.postValue(arrayListOf())
                ASIService.fileNamesBias.postValue(arrayListOf())
                if (json != null) {
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {

                            for (i in 0..2) {
                                val jsonArray = optJSONArray(i.toString())
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    val mlist = ArrayList<String>()
                                    for (j in 0 until jsonArray.length()) {
                                        mlist.add(jsonArray.optString(j))
                                    }
                                    when (i) {
                                        0 -> {
                                            ASIService.fileNamesFlat.postValue(mlist)
                                        }

                                        1 -> {
                                            ASIService.fileNamesDark.postValue(mlist)
                                        }

                                        2 -> {
                                            ASIService.fileNamesBias.postValue(mlist)
                                        }
                                    }
                                }
                            }
                            return
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "get_calib_frame")
    }

    fun setCalibFrameName(mode: String, filename: String, enable: Boolean) {
        // On success, posts true to the refresh LiveData for the mode; an unknown mode posts
        // nothing.
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if (json != null) {
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {

                            when (mode) {
                                "bias" -> {
                                    ASIService.fileRefreshBias.postValue(true)
                                }

                                "dark" -> {
                                    ASIService.fileRefreshDark.postValue(true)
                                }

                                "flat" -> {
                                    ASIService.fileRefreshFlat.postValue(true)

                                }
                            }

                            return
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
        }, "set_calib_frame", mode, filename, enable)
    }

    fun dealSaveFailJson(json: String?, type: String) {
        // Codes 207, 210 and 255 show the missing-calibration tip with the frame type filled in;
        // any other code toasts the server's error text. A null json does nothing.
        json?.apply {

            with(JSONObject(this)) {
                val codeNow = optInt("code")
                val errorMsg = optString("error")

                when (codeNow) {
                    207,
                    210,
                    255 -> {
                        ThreadUtils.runOnUiThread {
                            val tipTitle = getString(R.string.live_tip_calibrations_no_exist_title)
                            val tipTxt = getString(R.string.live_tip_calibrations_no_exist_content)
                            val content = String.format(tipTxt, type)
                            showTipDialog(
                                tipTitle, content
                            )
                        }
                    }

                    else -> {
                        ToastUtil.showToast(errorMsg)
                    }
                }
            }

        }

    }


    fun showTipDialog(title: String, content: String) {
        // One tip dialog at a time: a showing one is dismissed before a new one is built. Nothing
        // shows while the activity is missing or finishing.
        if (activity == null) return
        if (activity?.isFinishing != true) {
            if (tipDialog != null && tipDialog?.isShowing ?: false) {
                tipDialog?.dismiss()
            }

            val builder = CustomDialog.Builder(activity)
            tipDialog = builder.cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        tipDialog?.dismiss()
                    }).build()

            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = title
            customView.findViewById<TextView>(R.id.tv_content).text = content

            Utils.hideDialogNavigation(tipDialog)

            tipDialog?.show()
        }
    }

    private fun clearLiveAction() {
        // After clear_stack succeeds, the counters go to 0, the parent image is cleared, and save
        // and clear are disabled until new frames arrive.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                ASIService.stackedFrame.postValue(0)
                ASIService.droppedFrame.postValue(0)
                ASIService.totalFrame.postValue(0)
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(R.string.toast_clear_done)
                    if (myParentFragment != null) {
                        myParentFragment?.clearImage()
                    }

                    liveClearBtn?.let {
                        it.isEnabled = false
                    }

                    liveSaveBtn?.let {
                        it.isEnabled = false
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "clear_stack")
    }

    private fun refreshStackState() {
        // Refreshes only the counters, the mode and the save and clear buttons, with none of the
        // running-state, countdown or status handling of getAppState.
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val response = JSON.parseObject<BaseResponse<AppStateBean>>(json, object : TypeReference<BaseResponse<AppStateBean>>() {

                }.getType())
                if (response.code != null && response.code == 0) {
                    val appStateBean = response.result
                    ASIService.stackedFrame.postValue(appStateBean.stack.stacked_frame)
                    ASIService.droppedFrame.postValue(appStateBean.stack.dropped_frame)
                    ASIService.totalFrame.postValue(appStateBean.stack.total_frame)
                    CURRENT_MODE = appStateBean.stack.frame_type
                    ThreadUtils.runOnUiThread {
                        if (appStateBean.stack.stacked_frame > 0) {
                            if (liveClearBtn != null) {
                                liveClearBtn?.isEnabled = true
                            }
                            if (liveSaveBtn != null) {
                                liveSaveBtn?.isEnabled = true
                            }
                        } else {
                            if (myParentFragment != null) {
                                myParentFragment?.clearImage()
                            }

                            if (liveClearBtn != null) {
                                liveClearBtn?.isEnabled = false
                            }

                            if (liveSaveBtn != null) {
                                liveSaveBtn?.isEnabled = false
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    private fun checkCanStartWork() {
        // Refreshes counters and mode, then picks the start path. Leftover stacked or dropped
        // frames lead through get_stack_info to the continue-or-restart popup; none lead through
        // get_subframe to an immediate start. A nonzero code or a failure starts nothing.
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val response = JSON.parseObject<BaseResponse<AppStateBean>>(json, object : TypeReference<BaseResponse<AppStateBean>>() {

                }.getType())
                if (response.code != null && response.code == 0) {
                    val appStateBean = response.result
                    ASIService.stackedFrame.postValue(appStateBean.stack.stacked_frame)
                    ASIService.droppedFrame.postValue(appStateBean.stack.dropped_frame)
                    ASIService.totalFrame.postValue(appStateBean.stack.total_frame)
                    CURRENT_MODE = appStateBean.stack.frame_type
                    // Frames left from an earlier run: query the stack, otherwise the subframe
                    if (appStateBean.stack.stacked_frame > 0 || appStateBean.stack.dropped_frame > 0) {
                        if (mBinder != null) {
                            mBinder?.sendMainCmd(StackInPreviewFragmentStackInfoCallBack(this@StackInPreviewFragment, appStateBean), "get_stack_info")
                        }
                    } else {
                        if (mBinder != null) {
                            mBinder?.sendMainCmd(StackInPreviewFragmentSubframeCallBack(this@StackInPreviewFragment), "get_subframe")
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    private fun askForSaveSettings() {
        // Confirming saves the settings and then clears the stacked frames. Cancelling leaves the
        // changes unsaved and the settings dialog open.
        if (activity == null) return
        if (activity?.isFinishing != true) {
            if (settingChangeDialog != null && settingChangeDialog != null) {
                settingChangeDialog?.dismiss()
            }

            val builder = CustomDialog.Builder(activity)
            settingChangeDialog = builder.cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        settingChangeDialog?.dismiss()
                    }).addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener {
                        saveLiveSettingByMode()
                        clearLiveAction()
                        settingChangeDialog?.dismiss()
                    }).build()

            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.alert_live_set_change_title)
            customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.alert_live_set_change_content)

            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_change)

            Utils.hideDialogNavigation(settingChangeDialog)

            settingChangeDialog?.show()
        }
    }

    private fun askForClearStack() {
        // The stack is cleared only after confirmation, and the confirm button is coloured red.
        if (activity == null) return
        if (activity?.isFinishing != true) {
            if (clearStackDialog != null && clearStackDialog != null) {
                clearStackDialog?.dismiss()
            }

            val builder = CustomDialog.Builder(activity)
            clearStackDialog = builder.cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        clearStackDialog?.dismiss()
                    }).addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener {
                        clearLiveAction()
                        clearStackDialog?.dismiss()
                    }).build()

            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.alert_live_clear_stacked_frames_title)
            customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.alert_live_clear_stacked_frames_content)

            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_clear)
            customView.findViewById<TextView>(R.id.dialog_positive_btn).setTextColor(ColorUtils.getColor(R.color.color_15_function_red))

            Utils.hideDialogNavigation(clearStackDialog)

            clearStackDialog?.show()
        }
    }

    private fun askForStopStack() {
        // Confirming calls stopExposure, and the confirm button reads pause in red.
        if (null == activity) return
        if (activity?.isFinishing != true) {
            if (stopDialog != null && stopDialog != null) {
                stopDialog?.dismiss()
            }

            val builder = CustomDialog.Builder(activity)
            stopDialog = builder.cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        stopDialog?.dismiss()
                    }).addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener {
                        stopExposure()
                        stopDialog?.dismiss()
                    }).build()

            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.hint)
            customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.alert_live_pause_content)

            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_pause)
            customView.findViewById<TextView>(R.id.dialog_positive_btn).setTextColor(ColorUtils.getColor(R.color.color_15_function_red))

            Utils.hideDialogNavigation(stopDialog)

            stopDialog?.show()
        }
    }

    fun askForContinueStack() {
        // A full-screen popup over the decor view. Continue starts with the existing frames;
        // restart sends clear_stack and then start_stack without waiting for the clear reply;
        // cancel only closes it.
        if (stackContinuePopup != null && stackContinuePopup?.isShowing == true) {
            stackContinuePopup?.dismiss()
        }
        val popWindowBinding = layoutInflater.inflate(R.layout.c_dialog_3btn, null)

        stackContinuePopup = PopupWindow(
                popWindowBinding,
                requireActivity().windowManager.defaultDisplay.width,
                requireActivity().windowManager.defaultDisplay.height,
                true)

        stackContinuePopup?.animationStyle = R.style.picker_view_slide_anim

        stackContinuePopup?.setBackgroundDrawable(ColorDrawable())

        stackContinuePopup?.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
        val mTitle = popWindowBinding.findViewById<TextView>(R.id.tv_title)
        val mContent = popWindowBinding.findViewById<TextView>(R.id.tv_content)
        val mOptA = popWindowBinding.findViewById<TextView>(R.id.opt_a)
        val mOptB = popWindowBinding.findViewById<TextView>(R.id.opt_b)
        val mOptCancel = popWindowBinding.findViewById<TextView>(R.id.opt_cancel)
        mTitle.text = getString(R.string.sheet_live_pausing_start_title)
        mContent.text = getString(R.string.sheet_live_pausing_start_content)
        mOptB.text = getString(R.string.sheet_live_pausing_start_btn_restart)
        mOptA.text = getString(R.string.sheet_live_pausing_start_btn_continue)
        mOptB.setOnClickListener {
            clearLiveAction()
            startExposure()
            stackContinuePopup?.dismiss()
        }
        mOptA.setOnClickListener {
            startExposure()
            stackContinuePopup?.dismiss()
        }
        mOptCancel.setOnClickListener { stackContinuePopup?.dismiss() }
    }

// Dialogs for stack restart, stack completion and exposure errors, plus the event handlers
// that react to exposure state.

    // 询问是否重新开始堆栈
    fun askForRestartStack(reasonForRestart: String) {
        // Shows reasonForRestart with a restart button that clears the stack and starts a new one
        // in the same order as the popup's restart.
        if (activity != null && !requireActivity().isFinishing) {

            if (stackRestartDialog != null) {
                stackRestartDialog!!.dismiss()
            }
            val builder = CustomDialog.Builder(activity)
            stackRestartDialog = builder
                .cancelTouchout(false) //点击边缘弹窗不消失
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn
                ) {
                    if (stackRestartDialog != null) {
                        stackRestartDialog!!.dismiss()
                    }
                }
                .addViewOnclick(R.id.dialog_positive_btn
                ) {
                    clearLiveAction()
                    startExposure() // 开启曝光
                    if (stackRestartDialog != null) {
                        stackRestartDialog!!.dismiss()
                    }
                }
                .build()
            val customView = builder.customView
            (customView.findViewById<View>(R.id.tv_title) as TextView).text =
                getString(R.string.hint)
            (customView.findViewById<View>(R.id.tv_content) as TextView).text =
                reasonForRestart
            (customView.findViewById<View>(R.id.dialog_positive_btn) as TextView).text =
                getString(R.string.sheet_live_pausing_start_btn_restart)
            Utils.hideDialogNavigation(stackRestartDialog)
            if (stackRestartDialog != null) {
                stackRestartDialog!!.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showStackCompleteDialog(title: String, content: String) {
        // The content goes through Html.fromHtml, so markup in the completion template is shown
        // formatted. Only a close button is offered.
        if (activity != null && !requireActivity().isFinishing) {

            if (stackCompleteDialog != null) {
                stackCompleteDialog!!.dismiss()
            }
            val builder = CustomDialog.Builder(activity)
            stackCompleteDialog = builder
                .cancelTouchout(false) //点击边缘弹窗不消失
                .view(R.layout.c_dialog_normal_layout)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn
                ) {
                    if (stackCompleteDialog != null) {
                        stackCompleteDialog!!.dismiss()
                    }
                }
                .build()
            val customView = builder.customView
            (customView.findViewById<View>(R.id.tv_title) as TextView).text =
                title
            (customView.findViewById<View>(R.id.tv_content) as TextView).text =
                Html.fromHtml(content)
            Utils.hideDialogNavigation(stackCompleteDialog)
            if (stackCompleteDialog != null) {
                stackCompleteDialog!!.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showExpErrDialog(title: String, content: String) {
        // Shares tipDialog with showTipDialog, so either one replaces the other.
        if (activity != null && !requireActivity().isFinishing) {
            if (tipDialog != null) {
                tipDialog!!.dismiss()
            }
            val builder = CustomDialog.Builder(activity)
            tipDialog = builder
                .cancelTouchout(false) //点击边缘弹窗不消失
                .view(R.layout.c_dialog_normal_layout)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn
                ) {
                    if (tipDialog != null) {
                        tipDialog!!.dismiss()
                    }
                }
                .build()
            val customView = builder.customView
            (customView.findViewById<View>(R.id.tv_title) as TextView).text = title
            (customView.findViewById<View>(R.id.tv_content) as TextView).text = content
            Utils.hideDialogNavigation(tipDialog)
            if (tipDialog != null) {
                tipDialog!!.show()
            }
        }
    }

    /** EventBus **/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // Event type 1401 stops a running stack, but only when the start box is checked and the
        // camera is open.
        when (event.eventType) {
            1401 -> {
                ThreadUtils.runOnUiThread {
                    val startCheckBox = startCheckBox
                    if (startCheckBox != null && startCheckBox.isChecked) {
                        LogUtil.e(
                            TAG,
                            "MyEventMessage.ACTION_STOP_EXPOSURE_Alltrue"
                        )
                        if (ASIService.isMainCameraOpened.lastPostValue == true) {
                            stopExposure()
                        }
                    }

                }
            }
        }
    }

    // 预览图刷新后重新启用保存按钮
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyMessageEvent(event: MyMessage) {
        when (event.tag) {
            MessageTag.PreviewImageRefreshInUI -> {
                liveSaveBtn?.isEnabled = true
            }
            else -> {}
        }
    }

    /**
     * Formats the elapsed count as zero-padded mm:ss, then increments it: 75 shows 01:15 and the
     * next tick shows 01:16. Minutes grow past two digits, so 6000 shows 100:00. Runs on the Timer
     * thread and posts the text to the UI thread.
     */
    internal class AutoExpTimerTask(var second: Int, val mParent: StackInPreviewFragment) : TimerTask() {
        override fun run() {
            // 已计时的分和秒
            val minutes = second / 60
            val seconds = second % 60
            val str = "${if (minutes < 10) "0$minutes" else "$minutes"}:${if (seconds < 10) "0$seconds" else "$seconds"}"
            second++

            ThreadUtils.runOnUiThread{ mParent.mainExpState?.text = str }
        }
    }

    /**
     * Progress is (lapsed + seconds since start) / currentExp. Example with lapsed 0 and 10 s:
     * after 5 s it is 0.5. Once the value reaches 1, the bar is hidden only after more than
     * currentExp seconds, and startTime then resets, so the next tick starts again near 0.
     */
    internal class ExpCountDownTask(private var lapsed: Int, private var currentExp: Double, val mParent: StackInPreviewFragment) : TimerTask() {
        private var startTime = System.currentTimeMillis()
        private var duration = startTime
        override fun run() {
            //计算时间差
            duration = System.currentTimeMillis() - startTime
            // 曝光已消耗的时间（秒）
            var exposureLapse = lapsed + (duration / 1000f)
            // 进度条进度
            var progress: Double = exposureLapse / currentExp

            if(progress >= 1){
                //曝光时间已到，隐藏进度并重置开始时间
                if (duration > currentExp * 1000) {
                    progress = 1.0
                    mParent.updateExposureProgress(progress)
                    duration = 0.toLong()
                    startTime = System.currentTimeMillis()
                }

            }else{
                //正常走曝光倒计时
                mParent.updateExposureProgress(progress)
            }

        }

    }

    /**
     * Passed to stopMainSend; it takes no action on success, failure or timeout.
     */
    internal class StopExposureCallBack: RequestSimpleCallBack() {
        override fun onSuccess(json: String) { }

        override fun onFail(errCode: Int, errMsg: String) { }

        fun onTimeOut(errCode: Int) { }
    }

    /**
     * Runs when get_subframe succeeds and starts the stack on the UI thread; a failure starts
     * nothing.
     */
    private class StackInPreviewFragmentSubframeCallBack(private val fragment: StackInPreviewFragment) :
            RequestSimpleCallBack() {

        override fun onSuccess(json: String?) {
            ThreadUtils.runOnUiThread {
                fragment.startExposure()
            }
        }

        override fun onFail(errCode: Int, errMsg: String?) {

        }
    }

    /**
     * Runs when get_stack_info succeeds and shows the continue-or-restart popup on the UI thread.
     */
    private class StackInPreviewFragmentStackInfoCallBack(private val fragment: StackInPreviewFragment, private val appStateBean: AppStateBean) :
            RequestSimpleCallBack() {

        override fun onSuccess(json: String?) {
            ThreadUtils.runOnUiThread {
                fragment.askForContinueStack()
            }
        }

        override fun onFail(errCode: Int, errMsg: String?) {

        }
    }
}
