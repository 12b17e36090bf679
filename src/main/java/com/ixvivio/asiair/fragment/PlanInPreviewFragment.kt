/*
 * Runs the plan-run panel inside the preview screen. It binds to ASIService, loads the first
 * enabled plan and the device's app state, and shows camera, exposure, delay, download and
 * meridian-flip status in its views. Data arrives in three ways: ASIService LiveData observed in
 * onCreate and dataObserve, JSON event strings passed to parseEvent and parseGuiderEvent, and
 * getAppState replies that restore timers and flags after a resume or an event. The start checkbox
 * runs a chain of checks, a below-horizon warning and a confirmation dialog before startExposure
 * sends the start command; stopExposure and stopExposureOnlyUI undo that state. Countdowns run as
 * RxJava intervals or a java.util.Timer and all write into the shared mainExpState line, and the
 * delay and auto-exposure stop methods reset that line only when it still shows their own text.
 */
package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.view.widget.AutoRunTotalProgressView
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import java.util.Timer
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.activity.ImageManagementActivity
import com.ixvivio.asiair.activity.PlanRunSettingActivity
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import java.util.Calendar
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ThreadUtils
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.util.Utils
import com.google.gson.Gson
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.model.api.event.AutoFocusEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.MeridianFlipEvent
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.service.ASIService.Companion.inAutoFocusProgress
import com.ixvivio.asiair.service.ASIService.Companion.inAutoGoToProcess
import com.ixvivio.asiair.service.ASIService.Companion.inCustomCenterProcess
import com.ixvivio.asiair.service.ASIService.Companion.inMeridFlipProcess
import com.ixvivio.asiair.service.ASIService.Companion.inMeridFlipWaiting
import com.ixvivio.asiair.service.ASIService.Companion.planProgress
import org.json.JSONException
import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.PlanProgressBean
import com.ixvivio.asiair.util.AutorunCalcUtils
import android.widget.ImageView
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.view.widget.MySwitch
import java.util.HashMap
import com.blankj.utilcode.util.ColorUtils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.widget.DialogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

// Views are looked up lazily from the fragment's root view and are null while it is not set.
@Suppress("UNREACHABLE_CODE")
class PlanInPreviewFragment: BaseFragment() {
    val TAG = "PlanRunFragment"
    private var fragmentView: View? = null
    /**
     * Kotlin lazy keeps its first result, null included, so none of these view properties may be
     * read before onCreateView assigns fragmentView. The first read after that fixes the view for
     * the rest of the fragment's life.
     */
    private val startCheckBox by lazy { fragmentView?.findViewById<MyCheckBox>(R.id.start_check_box) }
    private val planBottomLayout by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.plan_bottom_layout) }
    private val planSettingImgBtn by lazy { fragmentView?.findViewById<ImageButton>(R.id.plan_setting_img_btn) }
    private val planExpProgressBar by lazy { fragmentView?.findViewById<AutoRunTotalProgressView>(R.id.plan_exp_progress_bar) }
    private val netSpeedTv by lazy { fragmentView?.findViewById<TextView>(R.id.net_speed_tv) }
    private val resolutionValTv by lazy { fragmentView?.findViewById<TextView>(R.id.resolution_val_tv) }
    private val saveImgListBtn by lazy { fragmentView?.findViewById<ImageButton>(R.id.save_img_list_btn) }
    private val planProcessLayout by lazy { fragmentView?.findViewById<LinearLayout>(R.id.plan_process_layout) }
    private val menuCheckBoxPlan by lazy { fragmentView?.findViewById<CheckBox>(R.id.menu_check_box_plan) }
    private val rightLayout by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.right_layout) }
    private val rlPlanProcessTarget by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.rl_plan_process_target) }
    private val rlPlanProcessPlan by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.rl_plan_process_plan) }
    private val tvStateTargetProcess by lazy { fragmentView?.findViewById<TextView>(R.id.tv_state_target_process) }
    private val processBarTarget by lazy { fragmentView?.findViewById<ProgressBar>(R.id.process_bar_target) }
    private val tvStateCurrentTargetProcess by lazy { fragmentView?.findViewById<TextView>(R.id.tv_state_current_target_process) }
    private val processBarCurrentTarget by lazy { fragmentView?.findViewById<ProgressBar>(R.id.process_bar_current_target) }
    private val bottomBatteryTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_battery_tv) }
    private val bottomTempTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_temp_tv) }
    private val bottomGainTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv) }
    private val bottomMeridianTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_meridian_tv) }
    private val mainImgProgress by lazy { fragmentView?.findViewById<ProgressBar>(R.id.main_img_progress) }
    /**
     * A single status line that the exposure, delay, cooling, dither, settle, guide and flip
     * handlers all write to. Each writer overwrites the previous text, so the handler that runs
     * last decides what the user sees.
     */
    internal val mainExpState by lazy { fragmentView?.findViewById<TextView>(R.id.main_exp_state) }
    internal val planExpProgressTv by lazy { fragmentView?.findViewById<TextView>(R.id.plan_exp_progress_tv) }
    /**
     * Set only in onServiceConnected. Until then every mBinder?. call in this class does nothing,
     * and that includes the start, stop, plan and cooler requests.
     */
    private var mBinder: ASIService.AirBinder? = null
    /**
     * Ticks every 200 ms while an exposure of at least 2 s is shown. Each startExpCountDown
     * replaces it, and stopExpCountDown and onDestroy dispose it.
     */
    var exposureTimerDisposable: Disposable? = null
    /**
     * Drives the seconds countdown before a meridian flip, which startForFlipCount shows through
     * AirActivity.displayMsg. It is bound to ON_DESTROY, so it also ends with the fragment.
     */
    var flipTimerDisposable: Disposable? = null
    /**
     * Ticks the meridian-distance label in bottomMeridianTv once a second. startFlipIndicator
     * replaces it and stopFlipIndicator disposes it.
     */
    private var distanceMeridianTimerDisposable: Disposable? = null
    /**
     * Each dialog field holds at most one open dialog, because every builder method dismisses the
     * previous dialog in that field first. tipDialog is shared by the tip, stop-plan,
     * stop-auto-center and plan-error dialogs, so opening one of these closes any other that is
     * showing.
     */
    var tipDialog: CustomDialog? = null
    var belownDialog: CustomDialog? = null
    var resetDialog: CustomDialog? = null
    var reconfirmDialog: CustomDialog? = null
    /**
     * Lets interval streams end at ON_DESTROY through bindUntilEvent. The flip and
     * meridian-distance timers use it. The exposure and delay streams are not bound and are
     * disposed by hand in onDestroy.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Comes from the activity-scoped AirViewModel. It is true while this fragment treats a plan as
     * running, and the plan-progress observer reads it to decide whether a target index of 0 is
     * shown as 1.
     */
    private var planRunState: AirLiveData<Boolean>? = null
    /**
     * Activity-wide page selector. parseEvent and parseGuiderEvent drop every message unless its
     * value is 6.
     */
    private var whichPage: AirLiveData<Int>? = null
    /**
     * Set true by a user stop or by a Sequence fail/complete event, and set false again only in
     * startExposure. While it is true, a finished download resets the run UI to idle, and the
     * Exposure complete event does not fetch the image.
     */
    private var canceled = false
    /**
     * Holds the first enabled plan from getCurrentPlanInfo, with its targets sorted by
     * capture_index. It is null when parsing fails or no plan is enabled; that blocks starting and
     * hides the progress rows.
     */
    private var currentPlan: AutorunPlanBean.ResultBean? = null
    /**
     * One timestamp shared by the start, settings and progress-row clicks. A click on any of them
     * suppresses the other two for 700 ms.
     */
    private var lastClickTime: Long = 0
    private var guiderCb: ServerCallBack? = null
    private var mainCb: ServerCallBack? = null
    /**
     * Plan id sent to resetPlan when currentPlan is null.
     */
    private val defaultId = 0
    /**
     * A java.util.Timer cannot be scheduled again after cancel, so startAutoExpTimer builds a new
     * one each time and stores it here.
     */
    var autoExpTimer: Timer? = null
    private var serverConnection: ServiceConnection? = null
    /**
     * Seconds left on the meridian-distance label. It is -1 until startFlipIndicator sets it, and
     * each tick lowers it by one.
     */
    private var distanceMeridianTime = -1
    private var delayTimerDisposable: Disposable? = null
    /**
     * Null when there is no parent or the parent is any other type. Every parent call in this
     * class goes through ?. and is skipped outside a PreviewFragment.
     */
    val myParentFragment: PreviewFragment?
        get() {
            val fragment = parentFragment
            return if (fragment is PreviewFragment) {
                fragment as PreviewFragment
            } else null
        }

    /**
     * Registers the EventBus subscriber and three observers on the fragment lifecycle, not the
     * view lifecycle. That is why every view access inside these observers is null-safe.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the ViewModel owner, so these LiveData instances are the same ones the
        // activity's other fragments read and write.
        val viewModel = ViewModelProvider(requireActivity())[AirViewModel::class.java]
        val settingLayoutStatus = viewModel.settingLayoutStatus
        planRunState = viewModel.planRunState
        whichPage = viewModel.whichPage

        // EventBus throws if the same subscriber registers twice; the isRegistered check prevents
        // that when onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // page 6 is the plan page
        val whichPageObserver = Observer<Int> { b ->
            if (b != 6) {
                // Leaving the plan page (any value other than 6) stops the meridian label.
                // Returning rebuilds it from the last posted progress, so the label is correct
                // without waiting for a new event.
                stopFlipIndicator()
            } else {
                val value = ASIService.planProgress.lastPostValue
                if (value != null) {
                    dealFlipIndicator(value)
                }
            }
        }
        viewModel.whichPage.observe(this, whichPageObserver)

        // true means a settings layout covers the screen: the bottom bar becomes INVISIBLE and
        // keeps its space, and the progress rows are removed with GONE. false also asks the parent
        // to show its state bar.
        val settingLayoutStatusObserver = Observer<Boolean> { s ->
            if (s == false) {
                myParentFragment?.showOrHideStateBar(true)
            }
            planBottomLayout?.visibility = (if (s == true) View.INVISIBLE else View.VISIBLE)
            // The progress rows appear only when settings are closed and a plan is loaded.
            // Example: s=false with currentPlan null gives GONE.
            planProcessLayout?.visibility =
                if (s == true || currentPlan == null) View.GONE else View.VISIBLE
        }
        settingLayoutStatus.observe(this, settingLayoutStatusObserver)

        // A null value leaves all views unchanged. true hides the right column and bottom bar and
        // removes the progress rows. false restores them, and the progress rows come back only
        // when a plan is loaded.
        viewModel.needHideAll.observe(this) { hide ->
            hide ?: return@observe
            planProcessLayout?.visibility =
                if (hide || currentPlan == null) View.GONE else View.VISIBLE
            rightLayout?.visibility = if (hide == true) View.INVISIBLE else View.VISIBLE
            planBottomLayout?.visibility = if (hide == true) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.e("生命周期", "onCreateView" + this)
        // Inflates with a null parent, and the result is kept in fragmentView for the lazy lookups
        // above.
        fragmentView = LayoutInflater.from(activity)
            .inflate(R.layout.fragment_preview_plan, null)
        return fragmentView
    }

    /**
     * initView runs here, after onCreateView, because its observers use viewLifecycleOwner and its
     * lookups need fragmentView to be set. It is followed by binding to ASIService.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e(TAG, "onActivityCreated")
        initView(fragmentView!!)
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // Registers both event callbacks with the binder and then fetches plan and state.
                // getCurrentPlanInfo in onResume does nothing while mBinder is null, so on first
                // launch the plan is loaded here.
                mBinder = (service as ASIService.AirBinder)
                mainCb = PlanInPreviewEventCallBack(this@PlanInPreviewFragment)
                mainCb?.let {
                    mBinder?.addMainCtrlCb(it)
                }
                guiderCb = PlanInPreviewGuiderEventCallBack(this@PlanInPreviewFragment)
                guiderCb?.let {
                    mBinder?.addGuiderCtrlCb(it)
                }
                getCurrentPlanInfo()
                getAppState()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        // BIND_AUTO_CREATE starts the service if it is not running. serverConnection is kept so
        // that onDestroy can unbind the same connection.
        mActivity?.bindService(
            Intent(mActivity, ASIService::class.java),
            serverConnection!!, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Hiding the fragment runs the download-complete path: it hides the download bar and speed. If
     * canceled is set, it also resets the run UI to idle.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
        if (hidden) {
            handleDownloadCompleteEvent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // context must be an Activity here, or the cast throws.
        mActivity = context as Activity
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.e("生命周期", "onDetach")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("生命周期", "onResume")
        // Refreshes plan and state each time the fragment resumes, for example after returning
        // from PlanRunSettingActivity with an edited plan.
        getCurrentPlanInfo()
        getAppState()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("生命周期", "onPause")
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so onMessageEvent cannot reach a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Runs after the EventBus unregister. mainCb and guiderCb are removed only if the service
        // had connected and set mBinder.
        unbindService()
        // Stops the Timer and the two streams not bound to the lifecycle. The flip and
        // meridian-distance streams end through rxLifecycleProvider at ON_DESTROY.
        autoExpTimer?.cancel()
        exposureTimerDisposable?.dispose()
        delayTimerDisposable?.dispose()
    }

    private fun unbindService() {
        // Unbinds first, then removes the two callbacks from the binder reference still held in
        // mBinder.
        serverConnection?.let {
            mActivity?.unbindService(it)
        }
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
        guiderCb?.let {
            mBinder?.removeGuiderCtrlCb(it)
        }
    }

    /**
     * Wires the click handlers and then the LiveData observers. It is called once per created
     * view, from onActivityCreated.
     */
    fun initView(view: View) {

        initCompoundButtonAndModeSwitch()

        // The checkbox's checked state means a plan is running: disableButton sets it and
        // enableButton clears it. A click while it is checked asks to stop. Otherwise the checks
        // run in this order: main camera open, 700 ms debounce, mount open, mount not
        // On-Camera-ST4, plan loaded, plan not empty, plan not ended.
        startCheckBox?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)

            // Returns before lastClickTime is stamped, so a click while the camera is closed does
            // not block the next click.
            if (ASIService.isMainCameraOpened.lastPostValue != true) {
                return@setOnClickListener
            }

            // abs() keeps the debounce working if the system clock is moved back. Example: a click
            // 300 ms after the last one is ignored.
            if (abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }

            lastClickTime = System.currentTimeMillis()
            if (this.startCheckBox != null && startCheckBox!!.isChecked) {
                askForStopPlanDialog()
            } else {
                if (ASIService.isMountOpened.lastPostValue != true) {
                    ToastUtil.showToast(R.string.ac_custom_connect_mount_first)
                    return@setOnClickListener
                }
                val mountName: String = ASIService.openedMountName.lastPostValue ?: ""
                // Shows an explanatory dialog instead of starting when the open mount is named
                // On-Camera-ST4.
                if (mountName == "On-Camera-ST4") {
                    val string1 = this.getString(R.string.plan_dialog_for_start_plan_title)
                    val string2 = this.getString(R.string.plan_dialog_for_start_plan_content)
                    showTipDialog(string1, string2)
                    return@setOnClickListener
                }
                if (this.currentPlan == null) {
                    ToastUtil.showToast(this.getString(R.string.plan_tip_no_any_seq))
                    return@setOnClickListener
                }

                // Uses the last posted progress. A cur_plan total of 0 counts as an empty plan,
                // and an ended plan goes to the reset dialog instead of starting. With no progress
                // posted, both checks are skipped.
                val planProcessBean = ASIService.planProgress.lastPostValue
                if (planProcessBean != null) {
                    if (planProcessBean.cur_plan.total != null) {
                        if (planProcessBean.cur_plan.total!!.toInt() == 0) {
                            ToastUtil.showToast(this.getString(R.string.plan_tip_no_any_seq))
                            return@setOnClickListener
                        }
                    }
                    if (planProcessBean.isPlan_end) {
                        askForResetPlan()
                        return@setOnClickListener
                    }
                }

                // 下面是走到这里全是从头开始跑，要查询处于地平线下的目标
                val slotsName = ASIService.wheelSlotsAirLiveData.lastPostValue?.slotsName ?: mutableListOf()
                // Only targets that will shoot at least one light frame are checked. A sequence
                // counts when it is enabled, its type is light, and its filter slot name is not
                // "Dark". A null filter, or an index past the end of slotsName, gives null and so
                // also counts. Example: slots [L, R, Dark] with filter 2 is skipped, and filter 5
                // counts.
                val targetsBeans = this.currentPlan?.targets
                val specialPlanList = mutableListOf<String>()
                targetsBeans?.forEach { targetsBean ->
                    if (targetsBean.isEnable) {
                        val needShot = targetsBean.seqs?.any { seqsBean ->
                            seqsBean.enable && seqsBean.type == "light" && seqsBean.filter?.let {
                                slotsName.getOrNull(it)
                            } != "Dark"
                        } ?: false
                        if (!needShot) return@forEach
                        // Right ascension is multiplied by 15 to turn hours into degrees for
                        // StarDBRecord; declination is passed as given.
                        val starObject = StarObject(
                            StarDBRecord(
                                Constants.STAR_SS,
                                targetsBean.target_name,
                                (targetsBean.target_coord[0] as Number).toDouble() * 15,
                                (targetsBean.target_coord[1] as Number).toDouble(),
                                0
                            )
                        )
                        // Targets without plug have no scheduled times and are never flagged.
                        // Altitude is computed at star_date and at complete_date, and a negative
                        // altitude at either time adds the target's name once.
                        if (targetsBean.plug != null) {
                            val minValue = Calendar.getInstance().apply {
                                time = targetsBean.plug!!.star_date
                            }.let { minTime ->
                                starObject.getAltitudeByCalendar(minTime)
                            }
                            val maxValue = Calendar.getInstance().apply {
                                time = targetsBean.plug!!.complete_date
                            }.let { minTime ->
                                starObject.getAltitudeByCalendar(minTime)
                            }
                            if (minValue.alt < 0.0 || maxValue.alt < 0.0) {
                                specialPlanList.add(targetsBean.target_name)
                            }
                        }
                    }
                }
                if (specialPlanList.size > 0) {
                    val min = minOf(specialPlanList.size, 5)
                    var targetName = ""
                    // Joins at most five names. In English, ["A","B","C"] gives min=3: index 0
                    // adds "A, ", index 1 adds "B, And ", index 2 adds "C", so the result is "A,
                    // B, And C". In Chinese the result is "A、B、C". Names past the fifth are left
                    // out.
                    specialPlanList.forEachIndexed { index, s ->
                        if (index < min) {
                            targetName += s
                        } else {
                            return@forEachIndexed
                        }
                        if (index < min - 1) {
                            if (Constants.isChineseEnv) {
                                targetName += "、"
                            } else {
                                targetName += ", " // en
                                targetName += if (index == min - 2) {
                                    "And "
                                } else {
                                    ""
                                }
                            }
                        }
                    }
                    var string1 = this.getString(R.string.plan_dialog_for_below_horizon_less_5, targetName)
                    // With more than five flagged targets the longer string is used, and it also
                    // receives the total count. Example: seven names give the first five joined
                    // plus "7".
                    if (specialPlanList.size > 5) {
                        string1 =
                            this.getString(
                                R.string.plan_dialog_for_below_horizon_more_5,
                                targetName,
                                specialPlanList.size.toString()
                            )
                    }
                    // The warning's start button goes on to the same confirmation dialog that is
                    // shown directly when no target is flagged.
                    showBelowHorizonDialog(content = string1)
                } else {
                    showMultiCheckListDialog()
                }
            }
        }

        // Shares the 700 ms debounce with the start and progress-row clicks, then opens plan
        // settings.
        planSettingImgBtn?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            if (abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            startActivity(Intent(activity, PlanRunSettingActivity::class.java))
        }

        // Tapping the progress rows also opens plan settings. isMainCameraOpened turns its
        // clickability on and off.
        planProcessLayout?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            if (abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            startActivity(Intent(activity, PlanRunSettingActivity::class.java))
        }

        saveImgListBtn?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            // Opens image management in edit mode at the Plan folder.
            val intent = Intent(activity, ImageManagementActivity::class.java)
            intent.putExtra("action_tag", "edit")
            intent.putExtra("init_path", "Plan")
            activity?.startActivity(intent)
        }

        dataObserve()
    }

/**
 * 预览--拍摄计划页面
 */

    // 数据观测
    private fun dataObserve() {
        // 服务socket链接状态
        ASIService.serviceConnectStateLiveData.observe(viewLifecycleOwner) {
            // When the socket drops, the local auto-exposure and delay timers are stopped so they
            // do not keep counting with no connection. The exposure progress and flip countdown
            // are not touched here.
            if (!it) {
                if (autoExpTimer != null) {
                    stopAutoExpTimer()
                }
                if (delayTimerDisposable != null && delayTimerDisposable?.isDisposed == false) {
                    stopDelayCountDown()
                }
            }
        }
        // 主相机
        ASIService.mainCamera.observe(viewLifecycleOwner) { }

        // 主相机增益
        ASIService.mainCameraGainVal.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Shows the gain prefixed with the gain symbol. A null value keeps the previous text.
            bottomGainTv?.text = getString(R.string.gain_symbol) + it

        }

        // 主相机
        ASIService.mainCameraAirLiveData.observe(viewLifecycleOwner) {
            // openDeviceState is true if any camera in the list is open. isDSLR comes from the
            // last open camera in list order.
            var openDeviceState = false
            var isDSLR = false

            if (it != null) {
                for ((index, cam) in it.withIndex()) {
                    if (cam.isOpened) {
                        openDeviceState = true
                        isDSLR = cam.isDslr
                    }
                }
            }
            // Battery is hidden by default and shown only for an open DSLR. With no open camera
            // the gain is hidden too. For a DSLR the temperature is hidden, and for other cameras
            // the temperature visibility is left to the temperature observer.
            bottomBatteryTv?.visibility = View.GONE
            // 说明没有打开的相机
            if (!openDeviceState) {
                bottomGainTv?.visibility = View.GONE
                return@observe
            }
            if (isDSLR) {
                bottomGainTv?.visibility = View.VISIBLE
                bottomTempTv?.visibility = View.GONE
                bottomBatteryTv?.visibility = View.VISIBLE
            } else {
                bottomGainTv?.visibility = View.VISIBLE
            }


        }

        // 主相机--iso 设置
        ASIService.mainCameraISO.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Writes into the same view as the gain, so whichever of gain or ISO is posted last is
            // shown.
            bottomGainTv?.text = it
        }
        // 主相机电池电量
        ASIService.mainCameraBattery.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            bottomBatteryTv?.text = getString(R.string.battery_level) + it
        }
        // 主图下载进度
        ASIService.mainImgProgress.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Download progress is shown only while the parent is in plan mode. A value of 100
            // goes to the completion path.
            if (myParentFragment?.pageMode == "plan") {
                updateDownloadProgress(it)
            }
        }
        // 监听主相机分辨率
        ASIService.mainImgResolution.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // The resolution is cleared rather than shown when the main camera is not connected.
            if (ASIService.mainCameraConnect.lastPostValue == true) {
                resolutionValTv?.text = it
            } else {
                resolutionValTv?.text = ""
            }
            PLog.e("resolution_val_tv${resolutionValTv?.text}")
        }


        // 主相机温度--temp
        ASIService.mainCameraTemp.observe(viewLifecycleOwner) {
            // A null temperature hides the label. Both temperature and cooler-power changes redraw
            // the same combined text from Utils.getTempAndCoolerState.
            if (it == null) {
                bottomTempTv?.visibility = View.GONE
                return@observe
            }
            bottomTempTv?.visibility = View.VISIBLE
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        }
        // 主相机制冷器功率
        ASIService.mainCameraCoolerPower.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        }
        // 计划进度
        ASIService.planProgress.observe(viewLifecycleOwner) {
            // With no progress, both rows show 0/0 with zero-length bars, and the meridian label
            // stops.
            if (it == null) {
                // 无进度数据时重置进度显示，并停止翻转动画
                ThreadUtils.runOnUiThread {
                    tvStateTargetProcess?.text =
                        getString(R.string.common_target) + " " + "0/0"
                    processBarTarget?.max = 0
                    processBarTarget?.progress = 0
                    tvStateCurrentTargetProcess?.text = "0/0"
                    processBarCurrentTarget?.max = 0
                    processBarCurrentTarget?.progress = 0
                    //停止翻转动画
                    stopFlipIndicator()
                }
                return@observe
            }
            ThreadUtils.runOnUiThread {
                // The displayed target number is lapse+1, capped at the total. A lapse of 0 gets
                // the +1 only while a plan runs. Example: lapse 0 of 3 shows 1/3 while running and
                // 0/3 otherwise; lapse 2 of 3 shows 3/3; lapse 3 of 3 stays 3/3.
                var curTargetLapse = it.targets?.lapse ?: 0
                val curTargetTotal = it.targets?.total ?: 0
                // 显示当前目标序号（加1，不超过总数）；序号为0时仅在计划运行中才加1
                if (curTargetLapse == 0) {
                    if (planRunState?.lastPostValue == true) {
                        if (curTargetLapse + 1 <= curTargetTotal) {
                            curTargetLapse++
                        }
                    }
                } else {
                    if (curTargetLapse + 1 <= curTargetTotal) {
                        curTargetLapse++
                    }
                }
                tvStateTargetProcess?.text =
                    getString(R.string.common_target) + " " + "$curTargetLapse/$curTargetTotal"
                processBarTarget?.max = curTargetTotal
                processBarTarget?.progress = curTargetLapse

                // The current target's frame count is shown as received, with no +1, after the
                // target's name.
                var msgCurrentTargetLapse = it.cur_target?.lapse ?: 0
                val msgCurrentTargetTotal = it.cur_target?.total ?: 0

                tvStateCurrentTargetProcess?.text =
                    it.cur_target?.target_name + " " + "${msgCurrentTargetLapse}/$msgCurrentTargetTotal"
                processBarCurrentTarget?.max = msgCurrentTargetTotal
                processBarCurrentTarget?.progress = msgCurrentTargetLapse

                // 处理翻转指示
                dealFlipIndicator(it)
            }

        }
        // 主相机打开状态决定计划控件是否可用
        ASIService.isMainCameraOpened.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // A closed main camera disables settings, the progress rows and the start checkbox
            // together, and an open one enables them.
            planSettingImgBtn?.isEnabled = it
            planProcessLayout?.isClickable = it
            startCheckBox?.isEnabled = it
            startCheckBox?.isClickable = it
            startCheckBox?.isFocusableInTouchMode = it
        }
        // 服务socket 中翻转倒计时监听，0的话显示翻转中，否则显示等待翻转倒计时
        ASIService.meridFlipSecends.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            ThreadUtils.runOnUiThread {
                // Acts only while the mount is waiting for a flip. A non-zero value shows "waiting
                // Ns" unless the text already says the flip is running. 0 stops the flip countdown
                // and switches the text to running.
                if (ASIService.inMeridFlipWaiting.lastPostValue == true) {
                    if (it != 0) {
                        // 如果已经是翻转中状态了，就不再刷新
                        if (mainExpState?.text != getString(R.string.flip_state_doing)) {
                            mainExpState?.text =
                                String.format("%s%ds", getString(R.string.flip_state_waiting), it)
                        }
                    } else {
                        // 停止翻转倒计时
                        stopForFlipCount()
                        mainExpState?.text = getString(R.string.flip_state_doing)
                    }
                }
            }
        }
        // 网络下行速度监听
        ASIService.netSpeedDown.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Utils.tranNetSpeed2Str turns the raw down-speed value into the label text.
            netSpeedTv?.text = Utils.tranNetSpeed2Str(it)
        }
    }

    private fun initCompoundButtonAndModeSwitch() {
        menuCheckBoxPlan?.setOnClickListener {
            // Opens the page picker with 6, the plan page. disableButton disables this box while a
            // plan runs.
            myParentFragment?.showPageMenuPickerPop(6)
        }
    }

    // 开启自动曝光计时器
    private fun startAutoExpTimer(begin: Int = 0) {
        // Cancels any previous Timer and starts a new one whose task first runs at once and then
        // every 1000 ms. begin is the number of seconds already elapsed; getAppState passes
        // lapse_ms/1000, so 4500 becomes 4.
        autoExpTimer?.cancel()
        autoExpTimer = Timer()
        autoExpTimer?.schedule(
            PlanInPreviewAutoExpTimerTask(
                begin,
                this
            ), 0, 1000
        )
    }

    // 结束自动曝光计时器
    fun stopAutoExpTimer() {
        // Cancels the Timer and clears the status only if it still contains the calculating text,
        // so a later state written by another handler is kept.
        autoExpTimer?.cancel()
        ThreadUtils.runOnUiThread {
            if (mainExpState?.text?.contains(getString(R.string.exp_state_calculate)) == true) {
                mainExpState?.text = ""
            }
        }
    }

    /**
     * Counts down from timesFlip, one step per second on the main thread. Example: 5 shows 4, 3,
     * 2, 1 and disposes when it reaches 0. Each call disposes the previous countdown first.
     */
    fun startForFlipCount(timesFlip: Int) {
        // Cancel existing timer if running
        flipTimerDisposable?.dispose()

        var currentTimes = timesFlip

        // Create interval that emits every second
        flipTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                { // onNext - called every second
                    currentTimes--
                    if (currentTimes <= 0) {
                        // Stop the timer when finished
                        flipTimerDisposable?.dispose()
                    } else {
                        (activity as AirActivity?)?.displayMsg(Utils.getTimeFormat2MS(currentTimes))
                    }
                },
                { error ->
                    error.printStackTrace()
                }
            )

    }

    fun stopForFlipCount() {
        flipTimerDisposable?.dispose()
    }

    /**
     * Always shows "exposing" and resets the bar. Only exposures of 2 s or more get a progress
     * stream, so shorter ones show no bar. offset is in milliseconds.
     */
    fun startExpCountDown(exposure: Double, offset: Int = 0) {
        stopExpCountDown()
        ThreadUtils.runOnUiThread {
            mainExpState?.text = getString(R.string.exp_state_exposing)
        }
        if (exposure >= 2) {
            LogUtil.e(TAG, "开始曝光倒计时:$exposure")
            var timesFlip = offset // Start from this initial value
            // ps is one 200 ms step in seconds. Dividing it by the exposure time gives the fixed
            // lead added to every tick.
            val ps: Double = 200 / 1000.0
            // Create the progress timer
            exposureTimerDisposable = Observable.interval(200L, 200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        timesFlip += 200
                        val p: Double = ps / exposure
                        // progress = 0.2/exposure + timesFlip/(exposure*1000). Example: 10 s from
                        // offset 0 gives 0.04 after the first tick and rises 0.02 per tick. Around
                        // tick 49 (about 9.8 s) it reaches 1.0, and the bar hides. getAppState
                        // passes offset 30000 for 60 s, giving about 0.507 on the first tick.
                        updateExposureProgress(p + timesFlip / (exposure * 1000.0))
                    },
                    { error ->
                        error.printStackTrace()
                    }
                )
        }
    }

    /**
     * At 1 or more the bar and its text are hidden. Below 1 they are shown, and disableButton runs
     * on every tick so the checkbox stays checked and the page menu stays disabled.
     */
    fun updateExposureProgress(progress: Double) {
        ThreadUtils.runOnUiThread {
            if (progress >= 1) {
                planExpProgressBar?.visibility = View.INVISIBLE
                planExpProgressTv?.visibility = View.INVISIBLE
            } else {
                planExpProgressBar?.progress = progress.toFloat()
                planExpProgressBar?.visibility = View.VISIBLE
                planExpProgressTv?.visibility = View.VISIBLE
                disableButton()
            }
        }
    }

    private fun stopExpCountDown() {
        exposureTimerDisposable?.dispose()
        // Passing 1.0 reuses the hide branch of updateExposureProgress; the status text is left
        // alone.
        updateExposureProgress(1.0)
    }

    private fun startDelayCountDown(s: String, setDelay: Int, offset: Int = 0) {
        stopDelayCountDown()
        // mDelay is the number of seconds left. Example: setDelay 10 with offset 3 shows 7 after
        // one second, then 6 down to 1, and disposes when mDelay reaches 0. A remaining time of 0
        // or less starts nothing, and any earlier delay is already stopped.
        var mDelay = setDelay - offset
        // If no delay time left, don't start the counter
        if (mDelay <= 0) return

        delayTimerDisposable?.dispose()
        delayTimerDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                        // dispose directly to avoid dead
                        stopDelayCountDown()
                        return@subscribe
                    }
                    // The value is copied before the decrement, so the label shows the count for
                    // this tick rather than the next one.
                    val displayDelay = mDelay
                    ThreadUtils.runOnUiThread {
                        // TargetDelay is shown in hours-minutes-seconds through
                        // Utils.getFormatHMS. Every other kind of delay is shown as a plain
                        // seconds count.
                        if (s == "TargetDelay") {
                            mainExpState?.text = getString(R.string.delay_wait) + Utils.getFormatHMS(context, displayDelay)
                        } else {
                            mainExpState?.text =
                                String.format("%s %ds", getString(R.string.delay), displayDelay)
                        }
                    }
                    mDelay--
                    if (mDelay <= 0) {
                        delayTimerDisposable?.dispose()
                    }
                },
                { error ->
                    error.printStackTrace()
                }
            )
    }

    private fun stopDelayCountDown() {
        // Disposes the stream and resets the status to idle only if it still shows delay text, so
        // other states written since then are kept.
        delayTimerDisposable?.dispose()
        ThreadUtils.runOnUiThread {
            val expState: String = mainExpState?.text.toString()
            if (expState.contains(getString(R.string.delay)) || expState.contains(
                    getString(R.string.delay_wait)
                )
            ) {
                mainExpState?.text = getString(R.string.exp_state_idle)
            }
        }
    }

    /**
     * Sets the local running state first: canceled is cleared, the checkbox is checked, the flags
     * are posted and the parent enters plan mode. Then the start command is sent. The UI therefore
     * shows running before the server answers.
     */
    private fun startExposure() {
        canceled = false
        disableButton()
        planRunState?.postValue(true)
        myParentFragment?.running = true
        myParentFragment?.pageMode = "plan"
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ThreadUtils.runOnUiThread {
                    try {
                        // Parses errMsg as JSON. Any code other than 206 shows the server's error
                        // text and rolls back with stopExposure. Errors while parsing are only
                        // logged, and the UI stays running.
                        val code = JSONObject(errMsg).optInt("code")
                        val error = JSONObject(errMsg).optString("error")
                        if (code != 206) {
                            (activity as AirActivity?)?.displayMsg(error)
                            stopExposure()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.e(TAG, "CMD_START_EXPOSURE 异常:" + e.message)
                    }
                }
            }
        }, "start_exposure", "light", false)
    }

    /**
     * User-initiated stop. It sets canceled, resets the UI, and sends both stop requests. Only a
     * successful stopMainSend sets the idle text; a failure leaves the text as stopExposureOnlyUI
     * left it.
     */
    private fun stopExposure() {
        canceled = true
        stopExposureOnlyUI()
        mBinder?.stopMainExposure()
        mBinder?.stopMainSend(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                ThreadUtils.runOnUiThread {
                    mainExpState?.text = getString(R.string.exp_state_idle)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        })
    }

    /**
     * Resets the UI to not-running and stops every local countdown, without sending anything to
     * the server. It is used when the server has already ended the run.
     */
    private fun stopExposureOnlyUI() {
        enableButton()
        planRunState?.postValue(false)
        myParentFragment?.running = false
        stopExpCountDown()
        stopDelayCountDown()
        stopForFlipCount()
        stopAutoExpTimer()
    }

    /**
     * The checked checkbox is what makes the next start-button click ask to stop instead of start.
     */
    private fun disableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = true
            menuCheckBoxPlan?.isEnabled = false
        }
    }

    private fun enableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = false
            menuCheckBoxPlan?.isEnabled = true
        }
    }

    private fun updateDownloadProgress(progress: Int) {
        // 100 is the only value treated as finished; any other value shows the bar, the speed and
        // the downloading text.
        if (progress == 100) {
            // progress == 100 means the download is complete
            handleDownloadCompleteEvent()
        } else {
            mainImgProgress?.visibility = View.VISIBLE
            netSpeedTv?.visibility = View.VISIBLE
            mainImgProgress?.progress = progress
            mainExpState?.text = getString(R.string.exp_state_downloading)
        }
    }

    /**
     * After a user stop or a finished sequence (canceled is true) the download completion resets
     * everything to idle. Otherwise the text goes back to exposing.
     */
    private fun handleDownloadCompleteEvent() {
        mainImgProgress?.visibility = View.INVISIBLE
        netSpeedTv?.visibility = View.INVISIBLE
        if (canceled) {
            mainExpState?.text = getString(R.string.exp_state_idle)
            stopExposureOnlyUI()
        } else {
            mainExpState?.text = getString(R.string.exp_state_exposing)
        }
    }

    /**
     * Events arrive as JSON strings and are ignored unless the plan page (6) is selected. An empty
     * event name is dropped. A null name still reaches dispatchEvent but matches no branch.
     */
    internal fun parseEvent(json: String) {
        if (whichPage?.lastPostValue != 6) return

        val eventName: String? = Gson().fromJson(json, BaseEvent::class.java).event
        if (eventName != null && eventName.isEmpty()) return
        // Each event is handled on the UI thread
        ThreadUtils.runOnUiThread { dispatchEvent(eventName, json, this) }
    }


    /**
     * Routes each event type to its handler. Exposure events are ignored during a meridian flip or
     * auto goto. Several events only trigger getAppState, so that the full state is reloaded from
     * the device.
     */
    private fun dispatchEvent(eventType:String?, message: String, fragment: PlanInPreviewFragment){
        when(eventType) {
            "Exposure" -> { // 曝光
                val msg = Gson().fromJson(message, ExposureEvent::class.java)

                // Exposure events for any page other than plan belong to other panels and are
                // ignored.
                if (msg.page != "plan") return

                if (inMeridFlipProcess.lastPostValue == true) return
                if (inAutoGoToProcess.lastPostValue == true) return

                when (msg.state) {
                    "start" -> {
                        if (inMeridFlipProcess.lastPostValue == true) return

                        fragment.stopDelayCountDown()
                        fragment.mainExpState?.run {
                            setText(R.string.exp_state_exposing)
                        }

                        // expUs is in microseconds. Example: 5,000,000 becomes 5.0 s, so a bar is
                        // shown. 1,500,000 becomes 1.5 s, so no bar is shown.
                        val sec = (msg.expUs?:0).toDouble()/1000/1000
                        fragment.startExpCountDown(sec)
                    }
                    "fail" -> {
                        if (inMeridFlipProcess.lastPostValue == true) return

                        fragment.stopExpCountDown()
                        fragment.stopDelayCountDown()
                        // Code 253 ends in idle instead of the failure text. Both outcomes stop
                        // the exposure bar and any delay countdown.
                        if (msg.code == 253){
                            fragment.mainExpState?.run {
                                setText(R.string.exp_state_idle)
                            }
                        }
                        else {
                            fragment.mainExpState?.run {
                                setText(R.string.exp_state_fail)
                            }
                        }
                    }
                    "downloading"->{
                        if (inMeridFlipProcess.lastPostValue == true) return

                        fragment.mainExpState?.run {
                            setText(R.string.exp_state_exposing)
                        }
                    }
                    "complete"->{
                        LogUtil.d("图片下载", "===================================================================== 0 ")
                        if (inMeridFlipProcess.lastPostValue == true) return

                        LogUtil.d("图片下载", "===================================================================== 1 ")
                        LogUtil.d("图片下载", "===================================================================== canceled = ${fragment.canceled}")
                        LogUtil.d("图片下载", "===================================================================== getPageMode = ${fragment.myParentFragment?.pageMode}")
                        // The image is fetched only when the run was not canceled and the parent
                        // is still in plan mode.
                        if (!fragment.canceled && fragment.myParentFragment?.pageMode == "plan"){
                            LogUtil.d("图片下载", "===================================================================== 2 ")
                            LogUtil.d("图片下载", "Event(Exposure-complete) 多目标 曝光结束后下载图片")
                            (fragment.parentFragment as? PreviewFragment)?.getSingleImg()
                        }

                        fragment.stopExpCountDown()
                        fragment.stopDelayCountDown()
                    }
                }
            }
            "Target"->{ //目标事件
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{ //目标开始
                        // A new target reloads the full app state, which restarts the matching
                        // timers and flags.
                        fragment.getAppState()
                    }
                    "complete"->{ //目标结束

                    }
                }
            }

            "MeridianFlip"->{  //中天翻转
                val msg = Gson().fromJson(message, MeridianFlipEvent::class.java)
                when(msg.state){
                    //中天翻转开始
                    "start"->{
                        // The waiting flag gates the meridFlipSecends observer. flipTurns defaults
                        // to 1 when the event has no count.
                        inMeridFlipWaiting.postValue(true)

                        // 设置翻转圈数
                        fragment.myParentFragment?.flipTurns = msg.count?:1

                        fragment.getAppState()
                    }
                    //中天翻转完成
                    "complete"->{
                        inMeridFlipWaiting.postValue(false)
                        inMeridFlipProcess.postValue(false)
                        inAutoFocusProgress.postValue(false)
                        inCustomCenterProcess.postValue(false)
                    }
                    //翻转失败
                    "fail"->{
                        // Fail clears the same flags as complete and also clears the auto goto
                        // flag.
                        inMeridFlipWaiting.postValue(false)
                        inMeridFlipProcess.postValue(false)
                        inAutoFocusProgress.postValue(false)
                        inCustomCenterProcess.postValue(false)
                        inAutoGoToProcess.postValue(false)
                    }
                }
            }

            "RestartGuide"->{   //重新开始导星
                ThreadUtils.runOnUiThread {
                    fragment.mainExpState?.run {
                        setText(R.string.guide_state_wait_guide)
                    }
                }
            }

            "AutoFocus"->{ //自动调焦
                Gson().fromJson(message, ImagingEventMessage::class.java)
                ThreadUtils.runOnUiThread {
                    // A finished autofocus in plan mode reloads the state, so the exposure or
                    // delay that follows is shown.
                    val jsonbean = JSON.parseObject(message, AutoFocusEvent::class.java)

                    if (
                        fragment.myParentFragment?.pageMode == "plan" &&
                        (jsonbean.state == "complete")) {
                        fragment.getAppState()
                    }
                }
            }

            "TargetDelay"->{   // 目标延时
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{
                        // A missing or zero seconds value starts no countdown.
                        val secs = msg?.seconds?:0
                        if (secs!=0) fragment.startDelayCountDown("TargetDelay", secs)
                    }
                    "complete"->{
                        fragment.stopDelayCountDown()
                    }
                }
            }
            "cooling"->{   // 降温
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{
                        ThreadUtils.runOnUiThread {
                            fragment.mainExpState?.run {
                                setText(R.string.camera_temp_cooling)
                            }
                        }
                    }
                    "fail"->{
                        ThreadUtils.runOnUiThread {
                            fragment.mainExpState?.run {
                                setText("")
                            }
                        }
                    }
                    "complete"->{
                        ThreadUtils.runOnUiThread {
                            fragment.mainExpState?.run {
                                setText("")
                            }
                        }
                    }
                }
                // After any cooling state, the cooler state is requested again.
                fragment.mBinder?.getMainCoolerOn()
            }
            "AutoExp"->{   // 自动曝光
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{  //标签 Start
                        // A fresh auto-exposure counts up from 0. getAppState resumes it from the
                        // elapsed time instead.
                        fragment.startAutoExpTimer()
                    }
                    "fail"->{   //标签 Fail
                        fragment.stopAutoExpTimer()

                        ThreadUtils.runOnUiThread {
                            // Code 253 gets the aborted message; any other failure gets the
                            // generic calculation-failed dialog.
                            if (msg.code == 253){   //自动曝光被中止
                                val title = fragment.getString(R.string.hint)
                                val content = fragment.getString(R.string.dialog_tip_auto_run_fail_auto_exp_abort)
                                fragment.showTipDialog(title, content)
                            }
                            else {
                                val title = fragment.getString(R.string.alert_flat_exp_calculate_failed_title)
                                val content = fragment.getString(R.string.alert_flat_exp_calculate_failed_content)
                                fragment.showTipDialog(title, content)
                            }
                        }
                    }
                    "complete"->{   //标签 Complete
                        fragment.stopAutoExpTimer()
                    }
                }
            }
            "Sequence"->{   // 序列
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{  //序列开始

                    }
                    "fail"->{   //序列失败
                        // canceled is set before the UI reset, so a download finishing afterwards
                        // goes to idle and fetches nothing. State and cooler are reloaded
                        // afterwards.
                        fragment.canceled = true

                        ThreadUtils.runOnUiThread {
                            fragment.stopExposureOnlyUI()
                            fragment.mainExpState?.run {
                                setText(R.string.exp_state_idle)
                            }
                        }
                        fragment.getAppState()
                    }
                    "frame_complete"->{ //序列进度
                        // Per-frame progress goes into the shared planProgress LiveData, and the
                        // plan-progress observer in dataObserve redraws the bars from it.
                        planProgress.postValue(msg.progress)
                    }
                    "complete"->{   //序列完成
                        fragment.canceled = true

                        ThreadUtils.runOnUiThread {
                            fragment.stopExposureOnlyUI()
                            fragment.mainExpState?.run {
                                setText(R.string.exp_state_idle)
                            }
                        }
                        fragment.getAppState()
                        fragment.mBinder?.getMainCoolerOn()
                    }
                }
            }
            "FrameDelay"->{ //每帧延时
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{
                        val secs = msg?.seconds?:0
                        if (secs!=0) fragment.startDelayCountDown("FrameDelay", secs)
                    }
                    "complete"->{
                        fragment.stopDelayCountDown()
                    }
                }
            }
            "FirstDelay"->{ //首帧延时
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{
                        val secs = msg?.seconds?:0
                        if (secs!=0) fragment.startDelayCountDown("FirstDelay", secs)
                    }
                    "complete"->{
                        fragment.stopDelayCountDown()
                    }
                }
            }
        }
    }

    /**
     * Handles guider events keyed by "Event" and "State". Malformed JSON throws JSONException from
     * the constructor before the page check, and every known event only changes the status line.
     */
    @Throws(JSONException::class)
    fun parseGuiderEvent(message: String){
        val jsonObject = JSONObject(message)
        val event = jsonObject.optString("Event")?:return
        if (whichPage?.lastPostValue?.run { this == 6 } != true) return
        ThreadUtils.runOnUiThread {
            when(event){
                "Dither"->{

                    mainExpState?.run {
                        setText(R.string.exp_state_dither)
                    }
                }
                "Settle"->{
                    when(jsonObject.optString("State")?:""){
                        "guide_settling"->{
                            mainExpState?.run {
                                setText(R.string.settle_state_wait_guide_settling)
                            }
                        }
                        "dither_settling"->{
                            mainExpState?.run{
                                setText(R.string.settle_state_wait_dither_settling)
                            }
                        }
                        "complete"->{
                            mainExpState?.run{
                                setText(R.string.settle_state_complete)
                            }
                        }
                        "fail"->{
                            mainExpState?.run{
                                setText(R.string.settle_state_fail)
                            }
                        }
                    }
                }
                "Settling"->{
                    // A settling event shows the waiting text only while the parent reports a run;
                    // otherwise the status is reset to idle.
                    if (myParentFragment?.running == true){
                        mainExpState?.run{
                            setText(R.string.settle_state_wait_guide_settling)
                        }
                    }
                    else {
                        mainExpState?.run{
                            setText(R.string.exp_state_idle)
                        }
                    }
                }
                "SettleDone"->{
                    mainExpState?.run{
                        setText(R.string.exp_state_idle)
                    }
                }
            }
        }
    }

    /**
     * Reloads the device state and rebuilds the panel from it. The plan branch restores run/stop,
     * at most one of auto-exposure, auto goto or the capture state, the error dialog and row
     * visibility. Then the goto and flip flags are posted whatever the page.
     */
    fun getAppState() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val fromJson = JSON.parseObject<BaseResponse<AppStateBean>>(
                    json,
                    object : TypeReference<BaseResponse<AppStateBean>>() {}.type
                )
                val code = fromJson.code
                // Only code 0 is applied. Failures and non-zero codes leave the UI unchanged.
                if (code != null && code == 0) ThreadUtils.runOnUiThread {
                    val result = fromJson.result as AppStateBean
                    // Every page-dependent step below runs only when the device reports the plan
                    // page.
                    if ("plan" == result.page) {
                        ASIService.captureBean.postValue(result.capture)
                        ASIService.planProgress.postValue(result.capture.progress)

                        val capture = result.capture
                        // 如果 capture.is_working 并且 progress不为空，并且plan没结束
                        if (capture == null || capture.isIs_working == false || capture?.progress == null || capture?.progress?.isPlan_end == true) {
                            stopExposureOnlyUI()
                        } else {
                            startExposure()
                        }

                        // Checked in priority order: auto-exposure first, then auto goto, then the
                        // capture state. Only the first one that is working is restored.
                        if (result.auto_exp != null && result.auto_exp.is_working == true) {
                            startAutoExpTimer(result.auto_exp.lapse_ms!!.toInt() / 1000)
                        } else if (result.auto_goto.isIs_working) {
                            val auto_goto = result.auto_goto
                            if (auto_goto != null) {
                                myParentFragment?.run {
                                    // Reopens the goto dialog with false (this is not a meridian
                                    // flip) and the target's coordinates, name and angle, then
                                    // marks auto goto as running.
                                    showGotoingWithAutoCenterDialog(
                                        false,
                                        auto_goto.target_ra_dec?.get(0),
                                        auto_goto.target_ra_dec?.get(1),
                                        auto_goto!!.target_name,
                                        auto_goto!!.target_angle
                                    )
                                }

                                ASIService.inAutoGoToProcess.postValue(true)
                            }
                        } else if (result.capture != null && result.capture.isIs_working) {
                            // Restores the countdown for the current capture state. Example:
                            // first_delay with total 30000 and lapsed 12000 calls
                            // startDelayCountDown("FirstDelay", 30, 12), which shows 18 s. expose
                            // passes total/1000.0 seconds and lapsed as a millisecond offset.
                            val lapsed = result.capture.lapse_ms
                            val total = result.capture.total_ms
                            result.capture.state?.let {
                                when (it) {
                                    "idle" -> mainExpState?.text = getString(R.string.exp_state_idle)
                                    "first_delay" -> startDelayCountDown(
                                        "FirstDelay",
                                        total / 1000,
                                        lapsed / 1000
                                    )

                                    "frame_delay" -> startDelayCountDown(
                                        "FrameDelay",
                                        total / 1000,
                                        lapsed / 1000
                                    )

                                    "target_delay" -> startDelayCountDown(
                                        "TargetDelay",
                                        total / 1000,
                                        lapsed / 1000
                                    )

                                    "expose" -> startExpCountDown(total / 1000.0, lapsed)
                                    "cooling" -> {
                                        mBinder?.getMainCoolerOn()
                                        mainExpState?.text = getString(R.string.camera_temp_cooling)
                                    }

                                    "guide_settling" -> mainExpState?.text =
                                        getString(R.string.settle_state_wait_guide_settling)

                                    "dither_settling" -> mainExpState?.text =
                                        getString(R.string.settle_state_wait_dither_settling)

                                }
                            }
                        }
                        val progress = result.capture.progress
                        // A plan that ended with a non-zero capture code and unfinished targets
                        // shows an error. Example: targets total 5 with lapse 3 gives 2. The
                        // autosave error is cleared, the UI is stopped and the count is shown.
                        if (result.capture.code != null && !(result.capture.code == 0) && result.capture.progress != null && result.capture.progress.isPlan_end) {
                            var errCount =
                                result.capture.progress.targets.total - result.capture.progress.targets.lapse!!.toInt()
                            if (errCount > 0) {
                                MainCameraManager.getInstance().clearAutosaveErr(mBinder)
                                stopExposureOnlyUI()
                                val title = getString(R.string.hint)
                                val content = getString(R.string.plan_dialog_for_err_count, errCount.toString())
                                showPlanErrorDialog(title, content)
                            }
                        }

                        // A pending guide restart replaces whatever status text was written above.
                        if (result.restart_guide?.is_working == true) {
                            mainExpState?.run { text = getString(R.string.guide_state_wait_guide) }
                        }
                        // Visibility rules, checked in order: with no current plan both rows are
                        // hidden; while capturing they are shown; when progress is missing or 0 of 0
                        // they are hidden; in every other case they are shown.
                        ThreadUtils.runOnUiThread {
                            val planLayout = rlPlanProcessPlan
                            if (currentPlan == null) {
                                planLayout?.visibility = View.GONE
                                rlPlanProcessTarget?.visibility = View.GONE
                                return@runOnUiThread
                            }

                            val capture = result.capture
                            if (capture != null && capture.isIs_working == true) {
                                planLayout?.visibility = View.VISIBLE
                                rlPlanProcessTarget?.visibility = View.VISIBLE
                                return@runOnUiThread
                            }

                            if (//未立即执行 就别显示。
                                progress == null || progress.targets.lapse == 0
                                && progress.targets.total == 0
                            ) {
                                planLayout?.visibility = View.GONE
                                rlPlanProcessTarget?.visibility = View.GONE
                                return@runOnUiThread
                            }

                            planLayout?.visibility = View.VISIBLE
                            rlPlanProcessTarget?.visibility = View.VISIBLE

                        }

                    }
                    // Posted for every page, so the goto and flip flags follow the device even
                    // when another panel is shown.
                    ASIService.inAutoGoToProcess.postValue(result.auto_goto.isIs_working)
                    ASIService.inMeridFlipWaiting.postValue(result.merid_flip?.isIs_working == true)
                    // refreshRaDecRate is set to 1 while a flip is working and to 10 otherwise.
                    // The remaining seconds are posted for the meridFlipSecends observer.
                    if (result.merid_flip?.isIs_working == true) {
                        val auto_goto = result.auto_goto as AppStateBean.AutoGotoBean
                        ASIService.refreshRaDecRate.postValue(1)
                        result.merid_flip.wait_left_sec
                        val wait_left_sec = result.merid_flip.wait_left_sec.toInt()
                        ASIService.meridFlipSecends.postValue(wait_left_sec)
                        // Time left starts the on-screen flip countdown. 0 or less means the flip
                        // is under way: the flip flag is set and the goto dialog opens with true.
                        if (wait_left_sec > 0) {
                            startForFlipCount(wait_left_sec)
                        }

                        if (wait_left_sec <= 0) {
                            ThreadUtils.runOnUiThread {
                                ASIService.inMeridFlipProcess.postValue(true)
                                myParentFragment?.run {
                                    showGotoingWithAutoCenterDialog(
                                        true,
                                        auto_goto.target_ra_dec?.get(0),
                                        auto_goto.target_ra_dec?.get(1),
                                        auto_goto!!.target_name,
                                        auto_goto!!.target_angle
                                    )
                                }
                            }
                        }
                    } else {
                        ASIService.refreshRaDecRate.postValue(10)
                        stopForFlipCount()
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    /**
     * Loads the plan list and keeps the first enabled plan as currentPlan. Every other enabled
     * plan is disabled on the device, and the kept plan's targets are sorted and recalculated.
     */
    private fun getCurrentPlanInfo() {
        mBinder?.getCurrentPlan(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {}

            override fun onSuccess(json: String?) {
                myParentFragment?.run {
                    // The raw reply is handed to the parent before parsing, so it holds the JSON
                    // even when parsing fails; a null reply becomes "".
                    planJsonForMosaic = json ?: ""
                }

                // currentPlan is cleared first, so a reply that fails to parse leaves null rather
                // than the previous plan.
                currentPlan = null
                try {
                    var result = JSON.parseObject(json, AutorunPlanBean::class.java).result
                    result = result.filter { it.isEnable }

                    result.firstOrNull()?.run {
                        currentPlan = this
                    }

                    //把多余的plan都清掉。
                    if (result.size > 1) {
                        // Example: three enabled plans keep the first and call setPlanDisable for
                        // the other two, so the device ends up with only one enabled plan.
                        result.subList(1, result.size).forEach {
                            mBinder?.setPlanDisable(it.id!!.toInt())
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //按拍摄顺序排序目标，再重新计算目标数据。
                currentPlan?.targets?.sortBy { it.capture_index!!.toInt() }
                // After sorting by capture_index, AutorunCalcUtils recomputes each target's plug
                // and curve. The start and reset checks read the plug times.
                currentPlan?.targets?.run {
                    val list = AutorunCalcUtils(activity).calcTargetPlugAndCurve(
                        true, currentPlan, this
                    )
                    currentPlan?.apply {
                        targets = list
                    }
                }
            }
        })
    }

    /**
     * Sends stop_auto_goto and ignores the outcome either way.
     */
    private fun stopAutoCenterGoTo() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {

            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "stop_auto_goto")
    }

    /**
     * Sends the whole current plan as JSON to the device. Each switch in the confirmation dialog
     * calls this after changing one flag; results are ignored.
     */
    private fun editCurrentPlan() {
        if (currentPlan == null) {
            return
        }
        mBinder?.setPlanConfig(
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {

                }

                override fun onFail(errCode: Int, errMsg: String?) {

                }
            },
            currentPlan?.toJson() ?: ""
        )
    }

    private fun resetPlanById() {
        // Resets the current plan on the device with no callback, using 0 when no plan is loaded.
        mBinder?.resetPlan(null, currentPlan?.id ?: defaultId)
    }

    /**
     * Finds the plan target whose id matches the progress's current target (0 when missing); the
     * last match wins. With exactly two coordinates it computes the next flip time, and shows it
     * only if it is less than 12 hours away. Every other case hides the label.
     */
    private fun dealFlipIndicator(progressBean: PlanProgressBean) {
        if (currentPlan == null) {
            stopFlipIndicator()
            return
        }
        val target_id = progressBean.cur_target?.id ?: 0
        var target_coord: List<Double>? = null
        currentPlan?.targets?.forEach {
            if (it.id != null && it.id == target_id) {
                target_coord = it.target_coord
            }
        }
        if (target_coord != null) {
            if (target_coord!!.size == 2) {
                val ra = target_coord!![0]
                val dec = target_coord!![1]
                val starRecord = StarDBRecord(Constants.STAR_SS, "", ra * 15, dec, 0)
                val nextFlipInSeconds = StarObject(starRecord).nextFlipInSeconds
                // 12*60*60 = 43200 s. Example: 3600 shows a one-hour countdown, while 0 or 50000
                // hides the label.
                if (nextFlipInSeconds > 0 && nextFlipInSeconds < 12 * 60 * 60) {
                    startFlipIndicator(nextFlipInSeconds)
                } else {
                    stopFlipIndicator()
                }
            } else {
                stopFlipIndicator()
            }
            if (target_coord == null) {
                stopFlipIndicator()
            }
        } else {
            stopFlipIndicator()
        }
        if (currentPlan == null) {
            stopFlipIndicator()
        }
    }

    /**
     * Shows countSec at once and then counts down once a second. Example: 3 shows 3, 2, 1, 0, and
     * the next tick goes to -1 and stops. Each call disposes the previous countdown.
     */
    private fun startFlipIndicator(countSec: Int) {
        val msgStr = Utils.getFormatHMS(activity, countSec)
        val isMeridFlip = currentPlan?.isMerid_flip ?: false
        setBottomMeridianTv(isMeridFlip, msgStr)

        distanceMeridianTimerDisposable?.dispose()
        distanceMeridianTime = countSec
        distanceMeridianTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                distanceMeridianTime--
                if (distanceMeridianTime >= 0) {
                    val msgStr = Utils.getFormatHMS(activity, distanceMeridianTime)
                    val isMeridFlip = currentPlan?.isMerid_flip ?: false
                    setBottomMeridianTv(isMeridFlip, msgStr)
                } else {
                    stopFlipIndicator()
                }
            }, {
                LogUtil.f(TAG, it.message.toString())
            })
    }

    //现实翻转指示器显示
    private fun setBottomMeridianTv(needFlip: Boolean, msg: String) {
        // The label is shown only while a mount is open. The plan's merid_flip flag chooses
        // between the text with a flip and the text without one.
        if (ASIService.isMountOpened.lastPostValue == true) {
            if (needFlip) {
                bottomMeridianTv?.text = getString(R.string.autorun_state_meridian_flip, msg)
            } else {
                bottomMeridianTv?.text = getString(R.string.autorun_state_meridian_without_flip, msg)
            }

            bottomMeridianTv?.visibility = View.VISIBLE
        } else {
            bottomMeridianTv?.visibility = View.GONE
        }
    }

    private fun stopFlipIndicator() {
        // Disposes the countdown and hides the label; distanceMeridianTime keeps its last value.
        distanceMeridianTimerDisposable?.dispose()
        bottomMeridianTv?.visibility = View.GONE
    }

    private fun showTipDialog(title: String, content: String) {
        // Skipped when the activity is gone or finishing. Replaces any tipDialog with a one-button
        // dialog whose button only closes it.
        if (activity == null || (activity?.isFinishing == true)) return
        tipDialog?.dismiss()
        val builder = CustomDialog.Builder(activity)
        tipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                tipDialog?.dismiss()
            }
            .build()

        val custom = builder.customView
        val titleTV = custom.findViewById<TextView>(R.id.tv_title)
        titleTV.text = title
        val contentTV = custom.findViewById<TextView>(R.id.tv_content)
        contentTV.text = content
        val confirmBtn = custom.findViewById<TextView>(R.id.dialog_negative_btn)
        confirmBtn.text = getString(R.string.confirm)
        tipDialog?.show()
    }

    /**
     * Final confirmation before a start. The switches show the current plan's flags, and each
     * change is written to the device at once through editCurrentPlan. The start button refuses to
     * start when auto-guiding is enabled but the guide camera is not open.
     */
    private fun showMultiCheckListDialog() {
        if (activity == null || (activity?.isFinishing == true)) return
        if (currentPlan == null) return

        reconfirmDialog?.dismiss()
        val builder = CustomDialog.Builder(activity)
        reconfirmDialog = builder
            .cancelTouchout(false)
            .view(R.layout.dialog_plan_reconfirm_tip_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                reconfirmDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                val startGuide = currentPlan?.isStart_guide ?: false
                val guiderIsOpen = ASIService.isGuideCameraOpened.lastPostValue == true
                if (startGuide && !guiderIsOpen) {
                    ToastUtil.showToast(R.string.alert_mount_st4_connect_error_disconnect_camera_content)
                    return@addViewOnclick
                }
                // Starts first and then logs the analytics event, so an analytics error cannot
                // block the start; it is caught and printed.
                startExposure()

                try {
                    val planParams = HashMap<String, Any>()
                    val closeCooler = currentPlan?.isClose_cooler ?: false
                    // The two plan settings are sent to analytics as the labels 启用 or 关闭,
                    // depending on the flag.
                    planParams["Plan_Set_TurnOffCooler"] = if (closeCooler) "启用" else "关闭"
                    val autoMF = currentPlan?.isMerid_flip ?: false
                    planParams["Plan_Set_AMF"] = if (autoMF) "启用" else "关闭"
                    MobclickAgent.onEventObject(this.activity, "Plan_Start", planParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                reconfirmDialog?.dismiss()
            }.build()

        val custom = builder.customView
        val autoFlipEV = custom.findViewById<MySwitch>(R.id.auto_amf_switch)
        val autoFlipTip = custom.findViewById<ImageView>(R.id.auto_cooler_fun_tip)
        // This tip icon opens the cooling help text.
        autoFlipTip.setOnClickListener { _: View? ->
            val title = getString(R.string.alert_plan_set_auto_cooling_help_title)
            val content = getString(R.string.alert_plan_set_auto_cooling_help_content)
            showTipDialog(title, content)
        }
        val autoKeepCoolingEV = custom.findViewById<MySwitch>(R.id.auto_cooler_switch)
        val autoGuideEV = custom.findViewById<MySwitch>(R.id.auto_guiding_switch)
        val turnOffCoolerEV = custom.findViewById<MySwitch>(R.id.cooler_switch)
        val focuserParkEV = custom.findViewById<MySwitch>(R.id.eaf_park_switch)
        val meridTip = custom.findViewById<ImageView>(R.id.meridian_flip_fun_tip)
        meridTip.setOnClickListener { showMeridianFlipTip() }
        val mountParkEV = custom.findViewById<MySwitch>(R.id.mount_park_switch)
        val shutSystemEV = custom.findViewById<MySwitch>(R.id.shutdown_switch)

        val coolerSwitchTipTV = custom.findViewById<TextView>(R.id.tv_cooler_switch_tip)

        // Cameras that support anti-dew get a different caption for the cooler switch.
        if (ASIService.mainCameraSupportCoolerAntiDew.lastPostValue == true) {
            coolerSwitchTipTV.text = getString(R.string.plan_set_off_cooler_anti_dew)
        } else {
            coolerSwitchTipTV.text = getString(R.string.plan_set_off_cooler)
        }
        autoGuideEV.isChecked = currentPlan?.isStart_guide ?: false
        autoFlipEV.isChecked = currentPlan?.isMerid_flip ?: false
        autoKeepCoolingEV.isChecked = currentPlan?.isWait_cooling ?: false
        turnOffCoolerEV.isChecked = currentPlan?.isClose_cooler ?: false
        mountParkEV.isChecked = currentPlan?.isMount_go_home ?: false
        focuserParkEV.isChecked = currentPlan?.isFocuser_go_home ?: false
        shutSystemEV.isChecked = currentPlan?.isShutdown_pi ?: false

        autoGuideEV.setOnClickListener {
            // The handler sets the switch to the opposite of its current state itself, then copies
            // the result into currentPlan. With no plan loaded only the switch changes.
            autoGuideEV.isChecked = autoGuideEV.isChecked.not()
            currentPlan?.let {
                it.isStart_guide = autoGuideEV.isChecked
                editCurrentPlan()
            }
        }
        autoFlipEV.setOnClickListener {
            autoFlipEV.isChecked = autoFlipEV.isChecked.not()
            currentPlan?.let {
                it.isMerid_flip = autoFlipEV.isChecked
                editCurrentPlan()
            }
        }
        autoKeepCoolingEV.setOnClickListener {
            autoKeepCoolingEV.isChecked = autoKeepCoolingEV.isChecked.not()
            currentPlan?.let {
                it.isWait_cooling = autoKeepCoolingEV.isChecked
                editCurrentPlan()
            }
        }
        turnOffCoolerEV.setOnClickListener {
            turnOffCoolerEV.isChecked = turnOffCoolerEV.isChecked.not()
            currentPlan?.let {
                it.isClose_cooler = turnOffCoolerEV.isChecked
                editCurrentPlan()
            }
        }
        mountParkEV.setOnClickListener {
            mountParkEV.isChecked = mountParkEV.isChecked.not()
            currentPlan?.let {
                it.isMount_go_home = mountParkEV.isChecked
                editCurrentPlan()
            }
        }
        focuserParkEV.setOnClickListener {
            focuserParkEV.isChecked = focuserParkEV.isChecked.not()
            currentPlan?.let {
                it.isFocuser_go_home = focuserParkEV.isChecked
                editCurrentPlan()
            }
        }
        shutSystemEV.setOnClickListener {
            shutSystemEV.isChecked = shutSystemEV.isChecked.not()
            currentPlan?.let {
                it.isShutdown_pi = shutSystemEV.isChecked
                editCurrentPlan()
            }
        }
        reconfirmDialog?.show()
    }

    /**
     * Inverts the given switch and, when a plan is loaded, stores the new value as the shutdown
     * flag and pushes the plan.
     */
    private fun toggleShutdownPi(ms: MySwitch) {
        val checked = !ms.isChecked
        ms.isChecked = checked
        currentPlan?.let {
            it.setShutdown_pi(checked)
            editCurrentPlan()
        }
    }

    /**
     * 增加是否继续自动对中弹窗
     */
    fun askForStopAutoCenterDialog() {
        // Two-button dialog in tipDialog. Continue only closes it. Stop clears the auto goto flag
        // and runs the full user stop.
        activity?.let {
            if (it.isFinishing) return
            if (tipDialog != null && tipDialog != null) tipDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            tipDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    tipDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    ASIService.inAutoGoToProcess.postValue(false)
                    stopExposure()
                    tipDialog?.dismiss()
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.plan_dialog_for_stop_auto_center_title)
                it.findViewById<TextView>(R.id.tv_content).text =
                    getString(R.string.plan_dialog_for_stop_auto_center_content)
                it.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.continue_txt)
                it.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.stop)
                it.findViewById<TextView>(R.id.dialog_positive_btn)
                    .setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            }
            tipDialog?.show()
        }
    }

    private fun showMeridianFlipTip() {
        // The first argument is a tag string passed to DialogUtils with the help texts.
        DialogUtils.getInstance()?.showSingleBtnScrollDialog(
            "showMeridianFlipTip",
            requireActivity(),
            getString(R.string.alert_mount_amf_help_title),
            getString(R.string.alert_mount_amf_help_content),
            getString(R.string.common_confirm)
        )
    }

    /**
     * Confirms resetting an ended plan. Confirming resets it, reloads state, then runs the
     * below-horizon check before the same confirmation dialog the start button uses.
     */
    private fun askForResetPlan() {
        activity?.let {
            if (it.isFinishing) return
            if (resetDialog != null && resetDialog != null) resetDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            resetDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    resetDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    resetPlanById()
                    getAppState()
                    resetDialog?.dismiss()
                    val targets = currentPlan?.targets
                    val cal: Calendar = Calendar.getInstance()
                    // Enabled targets that are below the horizon at their start or end time
                    val belowHorizonTargets = ArrayList<String>()
                    targets?.let {
                        targets.forEach {
                            if (!it.isEnable) return@forEach
                            // RA is stored in hours, converted to degrees here
                            val record = StarDBRecord(
                                Constants.STAR_SS,
                                it.target_name,
                                it.target_coord[0].toDouble() * 15,
                                it.target_coord[1].toDouble(),
                                0
                            )
                            val starObject = StarObject(record)
                            // Unlike the start check, this flags any enabled target with plug
                            // times below the horizon, whatever its sequences or filters.
                            it.plug?.let { plub ->
                                cal.time = plub.star_date
                                val starTime = starObject.getAltitudeByCalendar(cal)
                                cal.time = plub.complete_date
                                val endTime = starObject.getAltitudeByCalendar(cal)
                                if (starTime.alt < 0 || endTime.alt < 0) {
                                    belowHorizonTargets.add(it.target_name)
                                }
                            }
                        }
                        if (belowHorizonTargets.size > 0) {
                            var max5Targets = ""
                            // Same joining rule as the start check. Example: [A, B] in English
                            // gives "A, And B".
                            var max = Math.min(belowHorizonTargets.size, 5)
                            belowHorizonTargets.forEachIndexed { index, s ->
                                if (index < max) {
                                    max5Targets += s
                                    if (index < max - 1) {
                                        if (Constants.isChineseEnv) max5Targets += "、"
                                        else {
                                            max5Targets += ", "
                                            if (index == max - 2) {
                                                max5Targets += "And "
                                            }
                                        }
                                    }
                                }
                            }
                            var content =
                                getString(R.string.plan_dialog_for_below_horizon_less_5, max5Targets)
                            if (belowHorizonTargets.size > 5) {
                                content = getString(
                                    R.string.plan_dialog_for_below_horizon_more_5,
                                    max5Targets,
                                    belowHorizonTargets.size.toString()
                                )
                            }
                            showBelowHorizonDialog(content)
                            return@addViewOnclick
                        }
                    }
                    showMultiCheckListDialog()
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.hint)
                it.findViewById<TextView>(R.id.tv_content).text =
                    getString(R.string.plan_dialog_for_reset_plan)
                it.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.reset)
                it.findViewById<TextView>(R.id.dialog_positive_btn)
                    .setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            }
            // Hides the navigation bar for the dialog before showing it.
            Utils.hideDialogNavigation(resetDialog)
            resetDialog?.show()
        }
    }

    /**
     * Confirms a pause with a two-button dialog in tipDialog. The positive button runs
     * askForStopPlanDialogEvent.
     */
    private fun askForStopPlanDialog() {
        activity?.let {
            if (it.isFinishing) return
            if (tipDialog != null && tipDialog != null) tipDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            tipDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    tipDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    askForStopPlanDialogEvent()
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.plan_dialog_for_stop_title)
                it.findViewById<TextView>(R.id.tv_content).text =
                    getString(R.string.plan_dialog_for_stop_content)
                it.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.pause)
            }
            tipDialog?.show()
        }
    }

    /**
     * Clears the auto goto flag, sends the full stop and closes tipDialog. It is shared by the
     * pause dialog and the EventBus stop message.
     */
    private fun askForStopPlanDialogEvent() {
        ASIService.inAutoGoToProcess.postValue(false)
        stopExposure()
        tipDialog?.dismiss()
    }

    /**
     * Lists targets below the horizon. Cancel closes the dialog, and start goes on to the
     * confirmation dialog.
     */
    private fun showBelowHorizonDialog(content: String) {
        activity?.let {
            if (it.isFinishing) return
            if (belownDialog != null && belownDialog != null) belownDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            belownDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    belownDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    belownDialog?.dismiss()
                    showMultiCheckListDialog()
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.plan_dialog_for_below_horizon_title)
                it.findViewById<TextView>(R.id.tv_content).text = content
                it.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.plan_dialog_for_below_horizon_btn_cancel)
                it.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.start)
            }
            belownDialog?.show()
        }
    }

    /**
     * Single-button dialog; confirming closes it and opens plan settings so the failed targets can
     * be reviewed.
     */
    private fun showPlanErrorDialog(title: String, content: String) {
        getActivity().let {
            if (it != null && it.isFinishing) return
            if (tipDialog != null && tipDialog != null) tipDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            tipDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    tipDialog?.dismiss()
                    startActivity(Intent(activity, PlanRunSettingActivity::class.java))
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text = title
                it.findViewById<TextView>(R.id.tv_content).text = content
                it.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.common_confirm)
            }
            tipDialog?.show()
        }
    }

    /**
     * EventBus delivers on the main thread. Event type 1401 stops the plan without asking, but
     * only when the start checkbox shows a run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        if (event.eventType == 1401){
            ThreadUtils.runOnUiThread {
                if (startCheckBox?.isChecked == true) {
                    LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All")
                    askForStopPlanDialogEvent()
                }
            }
        }
    }
}
