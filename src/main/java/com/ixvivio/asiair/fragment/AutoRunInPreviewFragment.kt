/*
 * Runs the scheduled-capture ("autosave") panel of the preview screen. It binds to ASIService and
 * registers a main-control callback so server events reach parseEvent, and it mirrors camera,
 * mount and sequence LiveData into the bottom bar and progress views. A tap on the start box
 * passes calibration, sequence, cooler and shutdown/park checks before startExposure sends
 * start_exposure; stopping goes through stopExposure. The canceled flag, four Rx disposables and
 * one java.util.Timer hold the running state. getAppState rebuilds that state from the server
 * after the service connects and again on each resume.
 */
package com.ixvivio.asiair.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.umeng.analytics.MobclickAgent
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.ImageManagementActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.entity.AirSequenceProgress
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.AutoRunBean
import com.ixvivio.asiair.model.api.entity.MeridDeltaModel
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.AutoFocusEvent
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.MeridianFlipEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.model.api.jsonbean.JsonRpc
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.widget.AutoRunTotalProgressView
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.baselibrary.widget.CustomDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AutoRunInPreviewFragment : BaseFragment() {
    val TAG = "AutoRunFragment"


    /**
     * Each view lookup is lazy and reads fragmentView, so it must first be touched after
     * onCreateView has set fragmentView. A lookup made earlier caches null. Once resolved, a lazy
     * keeps the first view it found even if onCreateView inflates a new layout later.
     */
    private val bottomBatteryTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_battery_tv) }
    private val bottomGainTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv) }
    val bottomMeridianTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_meridian_tv) }
    private val bottomTempTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_temp_tv) }
    /**
     * Shared status line. Exposing, downloading, delay, settling, dither, flip-wait and
     * automatic-exposure seconds all write here. stopDelayCountDown recognises its own text by
     * content, so other writers must not include the delay string.
     */
    val mainExpState: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.main_exp_state) }
    private val mainImgProgress: ProgressBar? by lazy { fragmentView?.findViewById<ProgressBar>(R.id.main_img_progress) }
    private val netSpeedTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.net_speed_tv) }
    private val resolutionValTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.resolution_val_tv) }

    private val autorunBottomLayout: RelativeLayout? by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.autorun_bottom_layout) }

    /**
     * Ring for the current exposure. updateExposureProgress hides it, together with
     * autorunExpProgressTv, once progress reaches 1.0.
     */
    private val autorunExpProgressBar: AutoRunTotalProgressView? by lazy { fragmentView?.findViewById<AutoRunTotalProgressView>(R.id.autorun_exp_progress_bar) }
    val autorunExpProgressTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.autorun_exp_progress_tv) }
    private val autorunSettingImgBtn: ImageButton? by lazy { fragmentView?.findViewById<ImageButton>(R.id.autorun_setting_img_btn) }
    private val menuCheckBoxAutorun: CheckBox? by lazy { fragmentView?.findViewById<CheckBox>(R.id.menu_check_box_autorun) }
    private val rightLayout: RelativeLayout? by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.right_layout) }
    private val saveImgListBtn: ImageButton? by lazy { fragmentView?.findViewById<ImageButton>(R.id.save_img_list_btn) }
    private val startCheckBox: MyCheckBox? by lazy { fragmentView?.findViewById<MyCheckBox>(R.id.start_check_box) }
    private val totalProgressBar: ProgressBar? by lazy { fragmentView?.findViewById<ProgressBar>(R.id.total_progress_bar) }
    private val totalProgressRl: RelativeLayout? by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.total_progress_rl) }
    private val totalProgressTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.total_progress_tv) }


    /**
     * One slot is shared by the start and the stop confirmation. Each builder dismisses whatever
     * dialog is held here before replacing it, so at most one of them is tracked at a time.
     */
    var autoRunDialog: CustomDialog? = null
    var coolerWaringDialog: CustomDialog? = null
    var tipDialog: CustomDialog? = null

    /**
     * Both are activity-scoped LiveData taken from AirViewModel in onCreate. parseEvent and
     * getDistanceMerdianTime do nothing unless whichPage last posted 2.
     */
    private var whichPage: AirLiveData<Int>? = null
    private var autoRunState: AirLiveData<Boolean>? = null

    /**
     * Set only in onServiceConnected. Until then every mBinder?. call in this class is skipped
     * without error.
     */
    private var mBinder: ASIService.AirBinder? = null
    private var serverConnection: ServiceConnection? = null
    private var mainCb: ServerCallBack? = null

    /**
     * One debounce stamp shared by the start box, the total-progress row and the settings button,
     * so a tap on any of them blocks the others for 700 ms. Stopping a run also stamps it.
     */
    private var lastClickTime: Long = 0


    private var fragmentView: View? = null
    /**
     * Rx intervals composed with bindUntilEvent(ON_DESTROY) end when the fragment is destroyed.
     * The delay countdown is not composed with it and ends only through stopDelayCountDown.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Holds the exposure length in seconds last passed to startExpCountDown. It is stored even
     * when the exposure is too short for a countdown.
     */
    private var mCurrentExp = -1.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the ViewModel to the activity lets this fragment share page, layout and run
        // state with PreviewFragment and its siblings.
        val model = ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        val settingLayoutStatus = model.settingLayoutStatus
        autoRunState = model.autoRunState
        whichPage = model.whichPage

        // The guard keeps a second onCreate from registering twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        // Entering page 2 fetches the meridian countdown. Leaving it disposes the ticking
        // countdown, but the last text stays on bottomMeridianTv.
        model.whichPage.observe(this) { integer ->
            if (integer == 2) {
                getDistanceMerdianTime()
            } else {
                distanceMeridianTimerDisposable?.dispose()
            }
        }


        // Only an exact false brings back the state bar; null leaves it alone. INVISIBLE keeps the
        // hidden views' layout space, so the panel does not reflow.
        settingLayoutStatus.observe(this) { b ->
            if(b==false){
                myParentFragment?.showOrHideStateBar(true)
            }
            autorunBottomLayout?.visibility = if (b == true) View.INVISIBLE else View.VISIBLE
            totalProgressRl?.visibility = if (b == true) View.INVISIBLE else View.VISIBLE
        }
        // A null value is ignored. Unlike settingLayoutStatus, this also hides the right-hand
        // button column.
        model.needHideAll.observe(this) { b ->
            if (b == null) {
                return@observe
            }
            totalProgressRl?.visibility = if (b) View.INVISIBLE else View.VISIBLE
            rightLayout?.visibility = if (b) View.INVISIBLE else View.VISIBLE
            autorunBottomLayout?.visibility = if (b == true) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.e("生命周期", "onCreateView" + this)
        // The layout is inflated without a parent and stored in fragmentView, which every lazy
        // view lookup reads.
        fragmentView = LayoutInflater.from(activity).inflate(R.layout.fragment_preview_autorun, null)
        return fragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e(TAG, "onActivityCreated")
        // initView runs here rather than in onCreate because it needs the inflated views, and its
        // observers bind to viewLifecycleOwner, which exists only after onCreateView.
        initView(fragmentView!!)

        serverConnection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {

            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast assumes ASIService's onBind returns an AirBinder; any other binder
                // throws ClassCastException here.
                mBinder = service as ASIService.AirBinder
                // forwards the main control events and RPC replies to this fragment
                mainCb = object : ServerCallBack {
                    override fun onEvent(json: String) {
                        parseEvent(json)
                    }

                    override fun onRPC(cmd: String, json: String) {
                        parseRPC(cmd, json)
                    }
                }


                // The local copy gives the compiler a stable non-null value, because mainCb is a
                // mutable property.
                val callBack = mainCb
                if (callBack != null) {
                    mBinder?.addMainCtrlCb(callBack)
                }

                // Progress is reset to 0/0 on every connect. Until a Sequence frame_complete event
                // or a reset posts a total, a tap on start shows the no-selected-sequence tip.
                ASIService.sequenceProgress.postValue(AirSequenceProgress(0, 0))
                LogUtil.f("DHY__", "计划拍摄还原 -> 恢复@mainCb注册")

                // The order is: load the sequence (which also refetches the meridian countdown
                // through its observer), then restore any running capture UI, then report a
                // failure left over from an earlier run.
                getAutoRunInfo()
                getAppState()

                restoreAutoSaveFail()
            }

        }

        // BIND_AUTO_CREATE starts ASIService if it is not running. The connection is released in
        // onDestroy through unbindService.
        mActivity?.bindService(Intent(mActivity, ASIService::class.java), serverConnection!!, Context.BIND_AUTO_CREATE)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....${this}")

        // Hiding the panel hides the download bar and net speed. If no run is active, it also
        // clears the running UI.
        if (hidden) {
            handleDownloadCompleteEvent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is kept for bindService/unbindService and for the cooler-setting shortcut.
        // The cast throws if the context is not an Activity.
        mActivity = context as Activity
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.e("生命周期", "onDetach")
    }

    override fun onDestroy() {
        // Unregistering first stops EventBus from delivering onMessageEvent while the fragment
        // tears down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        unbindService()
    }

    /**
     * Unbinds first, then detaches the callback through the binder reference kept from the
     * connection; mBinder itself stays set.
     */
    private fun unbindService() {
        if (serverConnection != null) {
            mActivity?.unbindService(serverConnection!!)
        }
        val callBack = mainCb
        if (callBack != null) {
            mBinder?.removeMainCtrlCb(callBack)
        }

    }

    fun initView(view: View) {
        initCompoundButtonAndModeSwitch()

        // A checked box means a run is active, so the tap asks for a pause confirmation. Otherwise
        // the tap runs the start checks: calibration block, non-empty sequence, completed-sequence
        // reset, group name, then cooler and shutdown/park.
        startCheckBox?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            // Ignored unless the camera-opened flag last posted exactly true; null counts as
            // closed.
            if (ASIService.isMainCameraOpened.lastPostValue != true) {
                return@setOnClickListener
            }

            // abs() keeps the 700 ms debounce working even if the wall clock moves backwards
            // between taps.
            if (Math.abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()

            if (startCheckBox != null && startCheckBox!!.isChecked) {
                val title = getString(R.string.exposure_will_cancel_title)
                //flip的waring
                val content = getString(if (ASIService.inMeridFlipWaiting.lastPostValue == true) R.string.exposure_will_cancel_flip else R.string.exposure_will_cancel)
                val action = getString(R.string.pause)
                stopAutoRunDialog(title, content, action)
            } else {
                // The start is blocked while the guide state shown in the parent contains the
                // calibrating string. A missing state is treated as empty text and does not block.
                if ((myParentFragment?.getGuideStateInMiniBox() ?: "").contains(getString(R.string.guide_state_calibrating))) {
                    myParentFragment?.showTipDialog(getString(R.string.hint), getString(R.string.auto_run_block))
                    return@setOnClickListener
                }

                // With nothing posted yet, progress is treated as 0/0 and falls into the
                // no-sequence branch.
                val lastPostValue = ASIService.sequenceProgress.lastPostValue ?: AirSequenceProgress(0, 0)
                if (lastPostValue.total == 0) {
                    myParentFragment?.showTipDialog(getString(R.string.no_selected_sequence_title), getString(R.string.no_selected_sequence))
                    return@setOnClickListener
                } else {
                    // A finished sequence, for example 12/12, is reset on the server and locally
                    // to 0/12 so the new run starts from the first frame.
                    if (lastPostValue.lapsed == lastPostValue.total) {
                        mBinder?.resetSequenceProgress()
                        ASIService.sequenceProgress.postValue(AirSequenceProgress(0, lastPostValue.total))
                    }

                    //可能序列里就没有序列组名称 补上
                    val autoRunBean = ASIService.autoRunBean.lastPostValue
                    // The cached bean is changed in place to group "FOV" and sent back before the
                    // run starts.
                    if (autoRunBean != null && autoRunBean.group_name.isEmpty()) {
                        autoRunBean.group_name = "FOV"
                        mBinder?.setSequenceSetting(autoRunBean)
                    }

                    checkCoolerBeforeAction()
                }
            }
        }

        ASIService.mainCamera.observe(viewLifecycleOwner) { device ->
        }

        // mainCameraISO writes the same view, so whichever value was posted last is shown.
        ASIService.mainCameraGainVal.observe(viewLifecycleOwner) { integer ->
            if (integer == null) {
                return@observe
            }

            bottomGainTv?.text = getString(R.string.gain_symbol) + integer
        }

        // Scans every device. If several are opened, the last one in the list decides isDslr. The
        // battery line starts hidden and only a DSLR shows it, while hiding the temperature. A
        // non-DSLR leaves temperature visibility to the mainCameraTemp observer.
        ASIService.mainCameraAirLiveData.observe(viewLifecycleOwner) {
            var hasCamera = false
            var isDslr = false
            it?.let {
                for (device in it) {
                    if (device.isOpened) {
                        hasCamera = true
                        isDslr = device.isDslr
                    }
                }
            }

            bottomBatteryTv?.visibility = View.GONE

            if (!hasCamera) {
                bottomGainTv?.visibility = View.GONE
            } else if (isDslr) {
                bottomGainTv?.visibility = View.VISIBLE
                bottomTempTv?.visibility = View.GONE
                bottomBatteryTv?.visibility = View.VISIBLE
            } else {
                bottomGainTv?.visibility = View.VISIBLE
            }
        }

        ASIService.mainCameraISO.observe(viewLifecycleOwner) { s ->
            if (s == null) {
                return@observe
            }
            bottomGainTv?.text = s
        }

        ASIService.mainCameraBattery.observe(viewLifecycleOwner) { s ->
            if (s == null) {
                return@observe
            }
            bottomBatteryTv?.text = getString(R.string.battery_level) + s
        }

        // Turns settle and dither socket events into status text. "Settling" shows the wait text
        // only while the parent reports running, and idle otherwise.
        ASIService.allSocketEvent.observe(viewLifecycleOwner) { json ->
            if (json == null) {
                return@observe
            }
            // JSONObject throws JSONException on text that is not a JSON object, and nothing in
            // this observer catches it.
            val jsonObject = JSONObject(json)
            when (jsonObject.optString("Event")) {
                "Settling" -> if (myParentFragment?.running == true) {
                    mainExpState?.setText(R.string.settle_state_wait_guide_settling)
                } else {
                    mainExpState?.setText(R.string.exp_state_idle)
                }

                "Settle" -> when (jsonObject.optString("State")) {
                    "dither_settling" -> mainExpState?.setText(R.string.settle_state_wait_dither_settling)
                    "guide_settling" -> mainExpState?.setText(R.string.settle_state_wait_guide_settling)
                    "complete" -> mainExpState?.setText(R.string.settle_state_complete)
                    "fail" -> mainExpState?.setText(R.string.settle_state_fail)
                    else -> {
                    }
                }

                "Dither" -> mainExpState?.setText(R.string.exp_state_dither)
                "SettleDone" -> mainExpState?.setText(R.string.exp_state_idle)
                else -> {
                }
            }
        }

        // Image-download progress only shows while the parent is in autosave mode.
        // updateDownloadProgress treats 100 as done.
        ASIService.mainImgProgress.observe(viewLifecycleOwner) { integer ->
            if (integer == null) {
                return@observe
            }
            if (myParentFragment?.pageMode == "autosave") {
                updateDownloadProgress(integer)
            }
        }
        ASIService.mainImgResolution.observe(viewLifecycleOwner) { s ->
            if (s == null) {
                return@observe
            }
            // The resolution is cleared unless the camera-connected flag last posted exactly true.
            if (ASIService.mainCameraConnect.lastPostValue == true) {
                resolutionValTv?.text = s
            } else {
                resolutionValTv?.text = ""
            }

            PLog.e("resolution_val_tv" + resolutionValTv?.text)
        }
        // A null temperature hides the line. Otherwise the text is rebuilt by Utils from current
        // service state, not from the posted value alone.
        ASIService.mainCameraTemp.observe(viewLifecycleOwner) { aFloat ->
            if (aFloat == null) {
                bottomTempTv?.visibility = View.GONE
                return@observe
            }

            bottomTempTv?.visibility = View.VISIBLE
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        }

        ASIService.mainCameraCoolerPower.observe(viewLifecycleOwner) { s ->
            if (s == null) {
                return@observe
            }
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        }

        // The bar max and progress follow the posted pair. For example, lapsed 3 and total 10 fill
        // 30% and read "3/10".
        ASIService.sequenceProgress.observe(viewLifecycleOwner) { sequenceProgress ->
            if (sequenceProgress == null) {
                return@observe
            }
            ThreadUtils.runOnUiThread {
                totalProgressBar?.setMax(sequenceProgress.total)
                totalProgressBar?.setProgress(sequenceProgress.lapsed)
                totalProgressTv?.setText("" + sequenceProgress.lapsed + "/" + sequenceProgress.total)
            }
        }
        // When the service connection drops, the automatic-exposure timer is stopped and its
        // seconds text is cleared.
        ASIService.serviceConnectStateLiveData.observe(viewLifecycleOwner) { connected ->
            if (!connected) {
                stopAutoExpTimer()
            }
        }

        // Opens AutoRunSettingFragment in the top container of the manager that holds the parent
        // fragment. The back-stack entry lets Back close it, and commitAllowingStateLoss avoids an
        // exception if state was already saved.
        totalProgressRl?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            if (Math.abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()

            val autoRunSettingFragment = AutoRunSettingFragment()
            requireParentFragment().requireFragmentManager().beginTransaction().add(R.id.preview_fragment_container_top, autoRunSettingFragment, AutoRunSettingFragment.FRAG_TAG)
                    .addToBackStack(null).commitAllowingStateLoss()
        }

        autorunSettingImgBtn?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            if (Math.abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()

            val autoRunSettingFragment = AutoRunSettingFragment()
            requireParentFragment().requireFragmentManager().beginTransaction().add(R.id.preview_fragment_container_top, autoRunSettingFragment, AutoRunSettingFragment.FRAG_TAG)
                    .addToBackStack(null).commitAllowingStateLoss()
        }


        // Opens the image manager in edit mode at the Autorun folder. It does not use the shared
        // debounce.
        saveImgListBtn?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            val intent = Intent(activity, ImageManagementActivity::class.java)
            intent.putExtra("action_tag", "edit")
            intent.putExtra("init_path", "Autorun")
            activity?.startActivity(intent)
        }
        // While the camera is closed, the settings button, total-progress row and start box stop
        // responding. This matches the early return in the start listener.
        ASIService.isMainCameraOpened.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            autorunSettingImgBtn?.setEnabled(it)
            totalProgressRl?.setClickable(it)
            startCheckBox?.setEnabled(it)
            startCheckBox?.setClickable(it)
            startCheckBox?.setFocusableInTouchMode(it)
        }
        // Shows the flip wait. A posted 0 stops the local flip counter and switches to the
        // flip-in-progress text. Any other value, for example 45, shows the waiting text followed
        // by "45s", unless the in-progress text is already showing. Nothing is shown unless a flip
        // wait is flagged.
        ASIService.meridFlipSecends.observe(viewLifecycleOwner) { secends ->
            if (secends == null) {
                return@observe
            }
            ThreadUtils.runOnUiThread {
                if (ASIService.inMeridFlipWaiting.lastPostValue == true) {
                    if (secends != null && secends.toInt() == 0) {
                        stopForFlipCount()
                        mainExpState?.text = getString(R.string.flip_state_doing)
                    } else if (mainExpState?.text != getString(R.string.flip_state_doing)) {
                        mainExpState?.setText(String.format("%s%ds", getString(R.string.flip_state_waiting), secends))
                    }
                }
            }
        }

        // Every new sequence bean refetches the meridian countdown, because its merid_flip setting
        // picks the label wording.
        ASIService.autoRunBean.observe(viewLifecycleOwner) { bean ->
            if (bean == null) {
                return@observe
            }
            ThreadUtils.runOnUiThread { getDistanceMerdianTime() }
        }

        ASIService.netSpeedDown.observe(viewLifecycleOwner) { speed ->
            if (speed == null) {
                return@observe
            }
            netSpeedTv?.text = Utils.tranNetSpeed2Str(speed)
        }

    }

    /**
     * Page index 2 is passed to the parent's page picker.
     */
    private fun initCompoundButtonAndModeSwitch() {
        menuCheckBoxAutorun?.setOnClickListener {
            myParentFragment?.showPageMenuPickerPop(2)
        }
    }

    /**
     * Each start method disposes its own disposable before storing a new one, so at most one
     * subscription per kind is tracked.
     */
    internal var exposureTimerDisposable: Disposable? = null
    internal var distanceMeridianTimerDisposable: Disposable? = null
    internal var flipTimerDisposable: Disposable? = null
    internal var delayTimerDisposable: Disposable? = null

    /**
     * Checks the box first so the next tap is read as a stop. It then sends the start and
     * refreshes the meridian countdown.
     */
    private fun startAutorunAfterCheck() {
        ThreadUtils.runOnUiThread {
            LogUtil.f("DHY__", "1、用户开始计划拍摄（下一步等待 Exposure.start 事件）")

            startCheckBox?.setChecked(true)
            startExposure()
            getDistanceMerdianTime()
        }
    }


    /**
     * Seconds left until the meridian, counted down locally each second. It is -1 until the first
     * successful fetch.
     */
    internal var distanceMeridianTime = -1
    /**
     * Asks the server how far the target is from the meridian and drives a once-per-second local
     * countdown on bottomMeridianTv. A failed request, a non-zero code, a target below the horizon
     * or a time of zero or less each dispose the countdown and hide the label. When the local
     * count reaches 0, the method calls itself to fetch the next meridian time.
     */
    private fun getDistanceMerdianTime() {
        if (whichPage?.lastPostValue != 2) {
            return
        }
        MainCameraManager.getInstance().getMeridianInfo(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // The TypeReference gives fastjson the generic argument, so result is built as a
                // MeridDeltaModel.
                val baseResponse = JSON.parseObject<BaseResponse<*>>(json, object : TypeReference<BaseResponse<MeridDeltaModel>>() {}.type)
                if (baseResponse.code == null || baseResponse.code != 0) {
                    LogUtil.e(TAG, "--------------------------->获取剧中天信息失败，json:$json")
                    ThreadUtils.runOnUiThread {
                        distanceMeridianTimerDisposable?.dispose()
                        bottomMeridianTv?.setVisibility(View.GONE)
                    }
                    return
                }
                val distanceMeridianModel = baseResponse.result as MeridDeltaModel
                if (distanceMeridianModel.belowHorizon == true) {
                    ThreadUtils.runOnUiThread {
                        distanceMeridianTimerDisposable?.dispose()
                        bottomMeridianTv?.setVisibility(View.GONE)
                    }
                    return
                }
                // Minutes become whole seconds, for example 12.5 minutes gives 750. The !! throws
                // if the server omits the field.
                val sumTime = (distanceMeridianModel.targetMeridDeltaMin!!.toDouble() * 60).toInt()
                val showTime = Utils.getFormatHMS(activity, sumTime)
                ThreadUtils.runOnUiThread {
                    if (sumTime > 0) {
                        setBottomMeridianTv((ASIService.autoRunBean.lastPostValue?.merid_flip == true), showTime)
                        // The previous countdown is disposed before the new one is stored, so only
                        // one interval ticks.
                        distanceMeridianTimerDisposable?.dispose()
                        distanceMeridianTime = sumTime
                        //发起计时
                        distanceMeridianTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread()).compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
                                .subscribe({ aLong ->
                                    if (distanceMeridianTime > 0) {
                                        // Ticks arrive on the main thread through observeOn. The
                                        // counter stops decrementing at 0, so only one refetch is
                                        // triggered per countdown.
                                        distanceMeridianTime--
                                        setBottomMeridianTv((ASIService.autoRunBean.lastPostValue?.merid_flip == true), Utils.getFormatHMS(activity, distanceMeridianTime))
                                        if (distanceMeridianTime == 0) {//转为获取下次的中天倒计时
                                            getDistanceMerdianTime()
                                        }
                                    }
                                }) { throwable -> LogUtil.e("距离中天时间倒计时更新error", "call")
                                    throwable.printStackTrace()
                                }
                    } else {
                        distanceMeridianTimerDisposable?.dispose()
                        bottomMeridianTv?.setVisibility(View.GONE)
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread {
                    distanceMeridianTimerDisposable?.dispose()
                    bottomMeridianTv?.setVisibility(View.GONE)
                }
            }
        })
    }


    /**
     * The label is hidden unless the mount-opened flag last posted exactly true. needFlip picks
     * the "meridian flip in" wording over the plain "meridian in" wording.
     */
    fun setBottomMeridianTv(needFlip: Boolean, timeStr: String) {
        if (ASIService.isMountOpened.lastPostValue != true) {
            bottomMeridianTv?.setVisibility(View.GONE)
            return
        }
        if (needFlip) {
            bottomMeridianTv?.text = (getString(R.string.autorun_state_meridian_flip, timeStr))
        } else {
            bottomMeridianTv?.text = (getString(R.string.autorun_state_meridian_without_flip, timeStr))
        }
        bottomMeridianTv?.setVisibility(View.VISIBLE)
    }

    /**
     * A value of 100 is treated as finished and hides the bar. Any other value shows it with the
     * downloading text.
     */
    private fun updateDownloadProgress(progress: Int) {
        if (progress == 100) {
            handleDownloadCompleteEvent()
        } else {
            mainImgProgress?.visibility = View.VISIBLE
            netSpeedTv?.visibility = View.VISIBLE

            mainImgProgress?.setProgress(progress)
            mainExpState?.text = getMyString(R.string.exp_state_downloading)
        }
    }

    /**
     * Returns empty text while detached, so delayed callbacks do not throw from requireActivity.
     */
    fun getMyString(res: Int): CharSequence {
        return if (activity != null) requireActivity().getString(res) else ""
    }

    /**
     * True whenever no run is active. It starts true, startExposure clears it, and stopExposure
     * and Sequence fail/complete set it. It decides whether an Exposure complete downloads the
     * image and whether a finished download shows idle or exposing.
     */
    private var canceled = true

    /**
     * With no run active, this also resets the buttons, countdowns and running flags through
     * stopExposureOnlyUI. During a run the status returns to exposing for the next frame.
     */
    private fun handleDownloadCompleteEvent() {
        mainImgProgress?.visibility = View.INVISIBLE
        netSpeedTv?.visibility = View.INVISIBLE

        if (canceled) {
            mainExpState?.text = getMyString(R.string.exp_state_idle)
            stopExposureOnlyUI()
        } else {
            mainExpState?.text = getMyString(R.string.exp_state_exposing)
        }
    }

    /**
     * Null when the fragment is not hosted by a PreviewFragment, in which case every parent call
     * in this class is skipped.
     */
    val myParentFragment: PreviewFragment?
        get() {
            val fragment = parentFragment
            return if (fragment is PreviewFragment) {
                fragment as PreviewFragment
            } else null
        }

    override fun onResume() {
        super.onResume()
        LogUtil.e("生命周期", "onResume")
        // Resume repeats the connect-time restore: exposure query, app state and leftover failure
        // check. Before the first connect, mBinder is null.
        mBinder?.getMainExposure()

        LogUtil.f("DHY__", "计划拍摄还原 -> 恢复@onResume()")
        getAppState()

        restoreAutoSaveFail()
    }



    override fun onPause() {
        super.onPause()
        LogUtil.e("生命周期", "onPause")
    }


    /**
     * Handles every main-control event forwarded by the service callback. Each branch re-parses
     * the same JSON into its own event type. Each branch that touches views hops to the UI thread
     * through ThreadUtils.
     */
    internal fun parseEvent(json: String) {
        // Events are dropped unless whichPage last posted 2, so a run in progress on another page
        // updates nothing here.
        if (whichPage == null || whichPage?.lastPostValue != 2) {
            return
        }

        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        val event = baseEvent.event ?: return
        if (event.isEmpty()) {
            return
        }
        when (event) {
            "AutoExp" -> {
                // Automatic exposure calculation: start runs a seconds counter on the status line,
                // complete stops it, and fail stops it and shows a dialog whose text depends on
                // whether the code is 253.
                val imagingEventMessage = Gson().fromJson(json, ImagingEventMessage::class.java)

                when (imagingEventMessage.state) {
                    "start" -> startAutoExpTimer()
                    "fail" -> {
                        stopAutoExpTimer()

                        ThreadUtils.runOnUiThread {
                            mainExpState?.text = ""

                            if (imagingEventMessage.code != null && imagingEventMessage.code.toInt() == 253) {
                                showTipDialog(getString(R.string.hint), getString(R.string.dialog_tip_auto_run_fail_auto_exp_abort))
                            } else {
                                showTipDialog(getString(R.string.alert_flat_exp_calculate_failed_title), getString(R.string.alert_flat_exp_calculate_failed_content))
                            }
                        }
                    }
                    "complete" -> stopAutoExpTimer()
                    else -> {
                    }
                }
            }

            "AutoFocus" -> ThreadUtils.runOnUiThread {
                // In autosave mode, a finished autofocus triggers a state reload, which restarts
                // whatever countdown the server reports.
                val autoFocusEvent: AutoFocusEvent = JSON.parseObject<AutoFocusEvent>(json, AutoFocusEvent::class.java)
                if (myParentFragment?.pageMode == "autosave") {
                    if (autoFocusEvent.state == "complete") {
                        getAppState()
                    }
                }
            }

            "Exposure" -> {
                val exposureEvent = Gson().fromJson(json, ExposureEvent::class.java)

                //不同page之间配置的逻辑
                if (exposureEvent.page != "autosave") {
                    return
                }

                //有些特殊的操作下，有tag，不做处理
                if (exposureEvent.tag != null) {
                    return
                }

                ThreadUtils.runOnUiThread {
                    when (exposureEvent.state) {
                        "start" -> {
                            LogUtil.f("DHY__", "2、收到 Exposure.start 事件（下一步请求曝光时长）")

                            // The delay is over once the exposure starts. The length is not in the
                            // event, so it is requested and the countdown starts in the reply.
                            stopDelayCountDown()
                            mainExpState?.text = getMyString(R.string.exp_state_exposing)
                            // the reply carries the exposure length, which starts the countdown
                            mBinder?.getMainExposure(object : RequestSimpleCallBack() {
                                override fun onSuccess(json: String) {
                                    // The result is divided by 1,000,000, so 30000000 becomes 30.0
                                    // s. A missing result gives 0.0, which startExpCountDown
                                    // treats as too short to count down.
                                    val exposure = JSONObject(json).optDouble("result", 0.0) / 1000000
                                    startExpCountDown(exposure)
                                }

                                override fun onFail(errCode: Int, errMsg: String?) {

                                }
                            })
                        }
                        "downloading" -> mainExpState?.text = getMyString(R.string.exp_state_exposing)
                        "complete" -> {
                            // The frame is fetched only while a run is active and the parent is in
                            // autosave mode. Both countdowns are stopped either way.
                            if (!canceled && myParentFragment?.pageMode == "autosave") {
                                LogUtil.d("图片下载", "Event(Exposure-complete) 计划拍摄 曝光结束后下载图片")
                                (parentFragment as? PreviewFragment)?.getSingleImg()
                            }
                            stopExpCountDown()
                            stopDelayCountDown()
                        }
                        "fail" -> {
                            stopExpCountDown()
                            stopDelayCountDown()
                            // Code 253 returns the status to idle. Any other failure code shows
                            // the failure text.
                            if (exposureEvent.code == 253) {
                                mainExpState?.text = getMyString(R.string.exp_state_idle)
                            } else {
                                mainExpState?.text = getMyString(R.string.exp_state_fail)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            "MeridianFlip" -> {
                // start flags the flip wait, copies the event's count into the parent's flipTurns
                // (1 when absent) and reloads state to get the wait seconds. fail and complete
                // clear the flip, focus and centering flags; complete also clears the goto flag.
                val meridianFlipEvent = Gson().fromJson(json, MeridianFlipEvent::class.java)

                val state = meridianFlipEvent.state ?: return
                when (state) {

                    "start" -> {
                        ASIService.inMeridFlipWaiting.postValue(true)
                        val fragment = myParentFragment
                        if (fragment != null) {
                            val c = meridianFlipEvent.count
                            fragment.flipTurns = c ?: 1
                        }
                        getAppState()
                    }
                    "fail" -> {
                        ASIService.inMeridFlipWaiting.postValue(false)
                        ASIService.inMeridFlipProcess.postValue(false)
                        ASIService.inAutoFocusProgress.postValue(false)
                        ASIService.inCustomCenterProcess.postValue(false)
                    }
                    "complete" -> {
                        ASIService.inMeridFlipWaiting.postValue(false)
                        ASIService.inMeridFlipProcess.postValue(false)
                        ASIService.inAutoFocusProgress.postValue(false)
                        ASIService.inCustomCenterProcess.postValue(false)
                        ASIService.inAutoGoToProcess.postValue(false)
                    }
                    else -> {
                    }
                }
            }

            "AutoGoto" -> {
                // A finished goto refetches the meridian countdown.
                val event = Gson().fromJson(json, AutoGotoEvent::class.java)
                val state = event.state
                if (state == "complete") {
                    getDistanceMerdianTime()
                }
            }

            "Sequence" -> {
                // frame_complete posts the new lapsed/total pair and copies the bin of the slot
                // whose id matches the event into nowBin; if several slots match, the last one
                // wins. fail and complete end the run locally.
                val sequenceEvent = Gson().fromJson(json, ImagingEventMessage::class.java)
                when (sequenceEvent.state) {
                    "frame_complete" -> {

                        ThreadUtils.runOnUiThread {
                            //更新进度条
                            ASIService.sequenceProgress.postValue(AirSequenceProgress(sequenceEvent.totalLapseFrame
                                    ?: 0, sequenceEvent.totalFrame ?: 0))
                        }

                        //更新ASIService中的目前这个框的bin
                        val seqBeanList = ASIService.autoRunBean.lastPostValue?.slots
                        seqBeanList?.let { beans ->
                            for (seqBean in beans) {
                                if (seqBean.id == sequenceEvent.id) {
                                    ASIService.nowBin.postValue(seqBean.bin)
                                }
                            }
                        }
                    }
                    "start" -> {
                    }
                    "fail" -> {
                        // On failure the run is marked stopped and the UI reset. Code 253 only
                        // clears the error on the server. Any other code goes through
                        // restoreAutoSaveFail, which reads the stored failure and shows its
                        // message.
                        canceled = true
                        ThreadUtils.runOnUiThread {
                            stopExposureOnlyUI()
                            mainExpState?.text = getMyString(R.string.exp_state_idle)
                        }
                        if (sequenceEvent.code == 253) {
                            MainCameraManager.getInstance().clearAutosaveErr(mBinder)
                        } else {
                            restoreAutoSaveFail()
                        }
                    }
                    "complete" -> {
                        canceled = true
                        ThreadUtils.runOnUiThread {
                            stopExposureOnlyUI()
                            mainExpState?.text = getMyString(R.string.exp_state_idle)
                        }
                    }
                    else -> {
                    }
                }
            }


            "FrameDelay", "FirstDelay" -> {
                // The first and per-frame delays share one countdown. A start with 0 seconds shows
                // nothing.
                val eventM = Gson().fromJson(json, ImagingEventMessage::class.java)
                when (eventM.state) {
                    "start" -> {
                        if (eventM.seconds != 0) {
                            startDelayCountDown(eventM.seconds)
                        }
                    }
                    "complete" -> stopDelayCountDown()
                    else -> {
                    }
                }
            }

            "RestartGuide" -> ThreadUtils.runOnUiThread { mainExpState?.text = getString(R.string.guide_state_wait_guide) }
            else -> {
            }
        }
    }


    /**
     * Runs on its own background thread. A cancelled Timer cannot be reused, so startAutoExpTimer
     * always creates a new one.
     */
    var autoExpTimer: Timer? = null

    /**
     * Counts up from begin seconds and shows the current count before incrementing. With begin 5,
     * the status shows 5s at once, then 6s, 7s and so on each second.
     */
    private fun startAutoExpTimer(begin: Int = 0) {
        autoExpTimer?.cancel()
        autoExpTimer = Timer()
        // shows the seconds spent on the automatic exposure calculation
        autoExpTimer?.schedule(object : TimerTask() {
            var seconds = begin

            override fun run() {
                val text = "${seconds}s"
                seconds++
                ThreadUtils.runOnUiThread { mainExpState?.text = text }
            }
        }, 0, 1000)
    }

    /**
     * Cancels the timer without nulling the field, and blanks the status line even if another
     * state was showing.
     */
    internal fun stopAutoExpTimer() {
        autoExpTimer?.cancel()
        ThreadUtils.runOnUiThread {
            mainExpState?.text = ""
        }
    }


    /**
     * Only logs server errors. A reply whose text contains "error" anywhere is parsed as JsonRpc
     * and its error is logged. Parse failures are caught and printed.
     */
    internal fun parseRPC(cmd: String, json: String) {
        val gson = Gson()
        try {
            if (json.contains("error")) {
                val jsonRpc = gson.fromJson(json, JsonRpc::class.java)
                LogUtil.e("ErrorMsg", jsonRpc.error)
            } else {
                val jsonObject = JSONObject(json)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Counts the flip wait down once a second and posts each value to meridFlipSecends, whose
     * observer updates the status. Starting at 3, it posts 2, 1 and 0, then stops posting. The
     * observer's handling of 0 disposes the interval.
     */
    fun startForFlipCount(secs: Int) {
        flipTimerDisposable?.dispose()
        var c = secs
        flipTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
                .subscribe({ aLong ->
                    if (c > 0) {
                        c--
                        ASIService.meridFlipSecends.postValue(c)
                    }
                }) { throwable -> throwable.printStackTrace() }
    }

    fun stopForFlipCount() {
        flipTimerDisposable?.dispose()
    }

    /**
     * Disposes the countdown and passes 1.0 so the progress ring and seconds text are hidden.
     */
    private fun stopExpCountDown() {
        exposureTimerDisposable?.dispose()
        updateExposureProgress(1.0)
    }

    /**
     * currentExp is in seconds and lapsed in milliseconds already exposed. Exposures under 2 s get
     * no countdown. Every 200 ms, 200 is added to the elapsed time. For 60 s with 15000 ms lapsed,
     * the first tick gives 15200 ms, shows "45s" and fills about 25%. Past the end, the remaining
     * time is clamped at 0 and the ring hides, but ticks continue until disposed.
     */
    fun startExpCountDown(currentExp: Double, lapsed: Int = 0) {
        mCurrentExp = currentExp
        // The old countdown is stopped after mCurrentExp is updated. This hides the ring until the
        // first tick of the new one.
        stopExpCountDown()

        ThreadUtils.runOnUiThread { mainExpState?.text = getMyString(R.string.exp_state_exposing) }
        if (currentExp < 2) {
            return
        }
        LogUtil.e(TAG, "开始曝光倒计时:$currentExp")
        var startVal = lapsed
        exposureTimerDisposable = Observable.interval(200, 200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
                .subscribe({ aLong ->
                    startVal += 200
                    val totalMs = currentExp * 1000
                    val leftSec = ((totalMs - startVal) / 1000).coerceAtLeast(0.0)
                    autorunExpProgressTv?.text = String.format("%.0fs", leftSec)
                    updateExposureProgress(startVal / totalMs)
                }) { throwable -> throwable.printStackTrace() }


    }

    /**
     * delay and used are whole seconds. With delay 10 and used 3, the count starts at 7. The first
     * tick a second later shows the delay text with 6s, down to 1s, and the tick that reaches 0
     * stops it. Nothing runs when used is not less than delay.
     */
    private fun startDelayCountDown(delay: Int, used: Int = 0) {
        stopDelayCountDown()

        val left = delay - used
        if (left <= 0) {
            return
        }
        var c = left
        delayTimerDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aLong ->
                    c--
                    if (c > 0) {
                        mainExpState?.text = getMyString(R.string.delay).toString() + c + "s"
                    } else {
                        stopDelayCountDown()
                    }
                }) { throwable -> throwable.printStackTrace() }


    }

    /**
     * The status is reset to idle only while it still shows delay text, so a newer exposure or
     * settle message is not overwritten.
     */
    private fun stopDelayCountDown() {
        delayTimerDisposable?.dispose()
        ThreadUtils.runOnUiThread {
            val text = mainExpState?.text.toString()
            if (text.contains(getMyString(R.string.delay))) {
                mainExpState?.text = getMyString(R.string.exp_state_idle)
            }
        }
    }


    /**
     * Below 1.0 the ring is shown and disableButton keeps the start box checked. At 1.0 or more,
     * the ring and seconds text are hidden and the buttons are left as they are.
     */
    internal fun updateExposureProgress(progress: Double) {
        ThreadUtils.runOnUiThread {
            if (progress >= 1) {
                autorunExpProgressBar?.setVisibility(View.INVISIBLE)
                autorunExpProgressTv?.setVisibility(View.INVISIBLE)
            } else {
                autorunExpProgressBar?.progress = progress.toFloat()
                autorunExpProgressBar?.setVisibility(View.VISIBLE)
                autorunExpProgressTv?.setVisibility(View.VISIBLE)
                disableButton()
            }
        }
    }

    /**
     * Marks the run active locally: canceled false, buttons locked, autoRunState and the parent's
     * running flag set, and page mode autosave. Only with withApiSet true is start_exposure sent;
     * false only rebuilds the UI for a run the server already reports.
     */
    private fun startExposure(withApiSet: Boolean? = true) {
        canceled = false
        disableButton()
        autoRunState?.postValue(true)
        myParentFragment?.running = true
        myParentFragment?.pageMode = "autosave"

        if (withApiSet == true) {
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onFail(errCode: Int, errMsg: String?) {
                    ThreadUtils.runOnUiThread {
                        if (errMsg != null) {
                            val jsonObject = JSONObject(errMsg)
                            val errcode = jsonObject.optInt("code")
                            val error = jsonObject.optString("error")
                            // errMsg is parsed as JSON and throws if it is not. Code 206 re-reads
                            // the app state without sending the start again. Any other code shows
                            // the server's error text and stops the run.
                            if (errcode == 206) {
                                getAppState(false)
                            } else {
                                (activity as AirActivity?)?.displayMsg(error)
                                stopExposure()
                            }
                        }
                    }
                }

                override fun onSuccess(json: String) {
                }
            }, "start_exposure", "light", false)
        }
    }


    /**
     * Rebuilds the panel from the server's app state. On the autosave page, a working capture
     * restores the running UI and resumes the matching countdown. A pending meridian flip sets the
     * refresh rate, wait seconds and flip countdown, or opens the goto dialog when the wait is
     * over. With the default withApiSet true, a working capture also makes startExposure send
     * start_exposure.
     */
    fun getAppState(withApiSet: Boolean? = true) {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val baseResponse = JSON.parseObject<BaseResponse<*>>(json, object : TypeReference<BaseResponse<AppStateBean>>() {}.type)
                if (baseResponse.code == null || baseResponse.code != 0) {
                    return
                }

                val result = baseResponse.result as AppStateBean
                ThreadUtils.runOnUiThread {
                    if (result.page == "autosave") {
                        getDistanceMerdianTime()

                        if (result.capture?.isIs_working == true) {
                            startExposure(withApiSet)
                        } else {
                            stopExposureOnlyUI()
                        }

                        // Automatic exposure takes precedence. Its lapse_ms becomes whole seconds,
                        // so 7400 resumes at 7s. Otherwise the capture state picks the view:
                        // delays pass whole seconds (total 10000 ms and lapse 3000 ms leave 7),
                        // and expose passes the total in seconds with the lapse kept in
                        // milliseconds.
                        if (result.auto_exp?.is_working == true) {
                            startAutoExpTimer(result.auto_exp.lapse_ms / 1000)
                        } else if (result.capture?.isIs_working == true) {
                            val lapse_ms = result.capture.lapse_ms
                            val total_ms: Int = result.capture.total_ms
                            when (result.capture.state) {
                                "first_delay", "frame_delay" -> startDelayCountDown(total_ms / 1000, lapse_ms / 1000)
                                "expose" -> {
                                    LogUtil.f("DHY__", "0、getAppState()，恢复倒计时")
                                    startExpCountDown(total_ms / 1000.0, lapse_ms)
                                }
                                "idle" -> mainExpState?.setText(getString(R.string.exp_state_idle))
                                "guide_settling" -> mainExpState?.setText(getString(R.string.settle_state_wait_guide_settling))
                                "dither_settling" -> mainExpState?.setText(getString(R.string.settle_state_wait_dither_settling))
                            }
                        }

                        if (result.restart_guide?.is_working == true) {
                            mainExpState?.setText(getString(R.string.guide_state_wait_guide))
                        }

                    }

                    // The flip state is posted whatever page the server reports. The refresh rate
                    // is 1 while a flip is pending and 10 otherwise.
                    ASIService.inMeridFlipWaiting.postValue(result.merid_flip?.isIs_working == true)
                    if (result.merid_flip?.isIs_working == true) {
                        //增大刷新倍率
                        ASIService.refreshRaDecRate.postValue(1)
                        result.merid_flip.wait_left_sec
                        val secends = result.merid_flip.wait_left_sec.toInt()
                        ASIService.meridFlipSecends.postValue(secends)
                        // A positive wait starts the local flip countdown. A wait of zero or less
                        // means the flip is under way, so the flip process is flagged and the
                        // parent's goto dialog opens with the target's coordinates, name and
                        // angle.
                        if (secends > 0) {
                            startForFlipCount(secends)
                        }

                        if (secends <= 0) {
                            ThreadUtils.runOnUiThread {
                                val autoGoto: AppStateBean.AutoGotoBean = result.auto_goto
                                ASIService.inMeridFlipProcess.postValue(true)
                                val fragment = myParentFragment
                                fragment?.showGotoingWithAutoCenterDialog(true, autoGoto.target_ra_dec?.get(0), autoGoto.target_ra_dec?.get(1), autoGoto.target_name, autoGoto.target_angle)
                            }
                        }
                    } else {
                        //不增大刷新倍率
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
     * Makes its own app-state request to report a failure left by an earlier autosave run. It
     * returns unless the page and exposure mode are autosave, capture is not working, and the
     * capture code is non-null and non-zero. The error is cleared on the server before the message
     * shows, so the next check finds nothing.
     */
    private fun restoreAutoSaveFail() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val appStateBeanBaseResponse = JSON.parseObject<BaseResponse<*>>(json, object : TypeReference<BaseResponse<AppStateBean>>() {}.type)
                if (appStateBeanBaseResponse.code == null || appStateBeanBaseResponse.code != 0) {
                    return
                }
                val appStatusBean = appStateBeanBaseResponse.result as AppStateBean
                if (appStatusBean.page != "autosave") {
                    return
                }
                if (!"autosave".equals(appStatusBean.capture?.exposure_mode) || appStatusBean.capture?.isIs_working == true ||
                        appStatusBean.capture?.code == null || appStatusBean.capture?.code == 0) {
                    return
                }
                MainCameraManager.getInstance().clearAutosaveErr(mBinder)
                val captureBean = appStatusBean.capture
                ThreadUtils.runOnUiThread { showAutoSaveFailResult(captureBean!!) }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }


    private fun showAutoSaveFailResult(captureBean: AppStateBean.CaptureBean) {
        // Each listed capture code maps to one message. Codes not listed show nothing.
        when (captureBean.code) {
            504 -> myParentFragment?.showTipNoTitleDialog(getString(R.string.dialog_tip_auto_run_fail_img_saved))
            507, 508 -> myParentFragment?.showTipNoTitleDialog(getString(R.string.dialog_tip_auto_run_fail_set_or_get_efw))
            506 -> myParentFragment?.showTipNoTitleDialog(getString(R.string.dialog_tip_auto_run_fail_set_bin))
            245 -> myParentFragment?.showTipNoTitleDialog(getString(R.string.dialog_tip_auto_run_fail_turn_on_guide))
            238 -> myParentFragment?.showTipNoTitleDialog(getString(R.string.dialog_tip_auto_run_fail_exposure))
            240 -> myParentFragment?.showTipNoTitleDialog(getString(R.string.dialog_tip_auto_run_fail_dither_timeout))
            509 -> myParentFragment?.showTipDialog(getString(R.string.alert_flat_exp_calculate_failed_title), getString(R.string.alert_flat_exp_calculate_failed_content))
            else -> {
            }
        }
    }

    /**
     * Only a reply with code 0 is posted. The autoRunBean observer then refetches the meridian
     * countdown.
     */
    fun getAutoRunInfo() {
        mBinder?.getTargetSequence(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val baseResponse = JSON.parseObject<BaseResponse<*>>(json, object : TypeReference<BaseResponse<AutoRunBean>>() {}.type)
                if (baseResponse.code == 0) {
                    ASIService.autoRunBean.postValue(baseResponse.result as AutoRunBean)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    /**
     * Stops a running run without asking for confirmation. It does nothing when the start box is
     * not checked.
     */
    fun stopAutoRun() {
        if (startCheckBox?.isChecked == true) {
            ASIService.inAutoGoToProcess.postValue(false)
            lastClickTime = System.currentTimeMillis()
            stopExposure()
            startCheckBox?.setChecked(false)
        }
    }

    /**
     * canceled is set first so events arriving during shutdown see the run as stopped. The UI is
     * reset before the two server commands. The idle text is set again only when stopMainSend
     * succeeds.
     */
    private fun stopExposure() {
        canceled = true
        stopExposureOnlyUI()

        mBinder?.stopMainExposure()

        mBinder?.stopMainSend(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                ThreadUtils.runOnUiThread { mainExpState?.setText(getMyString(R.string.exp_state_idle)) }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    /**
     * Resets only the local state: buttons, run flags and the exposure, flip and auto-exposure
     * timers. It neither sends anything nor changes canceled, so it also suits runs the server has
     * already ended.
     */
    private fun stopExposureOnlyUI() {
        enableButton()
        autoRunState?.postValue(false)
        myParentFragment?.running = false
        stopExpCountDown()
        stopForFlipCount()
        stopAutoExpTimer()
    }

    /**
     * Checking the start box makes the next tap offer a stop. The mode menu is locked while a run
     * is active.
     */
    private fun disableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.setChecked(true)
            menuCheckBoxAutorun?.setEnabled(false)
        }
    }

    private fun enableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.setChecked(false)
            menuCheckBoxAutorun?.setEnabled(true)
        }
    }

    /**
     * The confirm button starts the run. The other button only closes the dialog and starts
     * nothing.
     */
    private fun starAutoRunDialog(title: String, content: String) {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        autoRunDialog?.dismiss()
        val builder = CustomDialog.Builder(activity)
        autoRunDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_normal_layout_2btn).style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) { v -> autoRunDialog?.dismiss() }
                .addViewOnclick(R.id.dialog_positive_btn) { view ->
                    startAutorunAfterCheck()
                    autoRunDialog?.dismiss()
                }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = title
        customView.findViewById<TextView>(R.id.tv_content).text = content
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.confirm)

        autoRunDialog?.show()
    }

    /**
     * Warns only when the sequence has at least one light or dark slot, the camera has a cooler,
     * and the cooler flag last posted exactly false. A null cooler state skips the warning and
     * continues to the shutdown/park check.
     */
    private fun checkCoolerBeforeAction() {
        val cameraInfo = ASIService.mainCameraInfo.lastPostValue
        val hasCooler = cameraInfo?.isHasCooler
        val coolerOn = ASIService.mainCameraCoolerOn.lastPostValue
        val seqBeanList = ASIService.autoRunBean.lastPostValue?.slots
        var hasLightOZeroLab = false
        seqBeanList?.let { list ->
            for (seqBean in list) {
                if (seqBean.type == "light" || seqBean.type == "dark") {
                    hasLightOZeroLab = true
                    break
                }
            }
        }
        if (hasLightOZeroLab && hasCooler == true && coolerOn == false) {
            ThreadUtils.runOnUiThread {
                showCoolerWarningDialog()
            }
        } else {
            checkShutdownAndParkBeforeAction()
        }
    }

    /**
     * With neither shutdown nor park set, the run starts at once. Otherwise a confirmation is
     * shown, picking one of three texts: both actions (the default), shutdown only, or park only.
     */
    private fun checkShutdownAndParkBeforeAction() {
        var isShutdown = false
        var isParkMount = false
        val autoRunBean = ASIService.autoRunBean.lastPostValue
        if (autoRunBean != null) {
            if (autoRunBean.shutdown_pi == true) {
                isShutdown = true
            }
            if (autoRunBean.park_mount == true) {
                isParkMount = true
            }
        }

        //2、弹窗确认
        if (!isShutdown && !isParkMount) {
            startAutorunAfterCheck()
        } else {
            val resTitle = intArrayOf(R.string.air_will_goto_zero_with_shutdown_title)
            val resContent = intArrayOf(R.string.air_will_goto_zero_with_shutdown)
            if (isShutdown && !isParkMount) {
                resTitle[0] = R.string.air_will_shutdown_title
                resContent[0] = R.string.air_will_shutdown
            }
            if (!isShutdown && isParkMount) {
                resTitle[0] = R.string.air_will_goto_zero_title
                resContent[0] = R.string.air_will_goto_zero
            }
            ThreadUtils.runOnUiThread { starAutoRunDialog(getString(resTitle[0]), getString(resContent[0])) }
        }

        // The analytics event is sent on every call, before the user confirms. One of two fixed
        // labels is sent, depending on group_by_slot. Exceptions are printed and do not block the
        // start.
        try {
            val param: MutableMap<String, Any> = HashMap()
            param["Autorun_Schedule_GroupBySlot"] = if (autoRunBean != null && autoRunBean.group_by_slot) "启用" else "关闭"
            MobclickAgent.onEventObject(activity, "Autorun_Start", param)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The confirm button carries the given action text in red and stops the run through
     * stopAutoRunDialogEvent.
     */
    fun stopAutoRunDialog(title: String, content: String, action: String) {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        autoRunDialog?.dismiss()
        val builder = CustomDialog.Builder(activity)
        autoRunDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_normal_layout_2btn).style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) { v -> autoRunDialog?.dismiss() }
                .addViewOnclick(R.id.dialog_positive_btn) { view -> stopAutoRunDialogEvent() }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = title
        customView.findViewById<TextView>(R.id.tv_content).text = content
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = action
        customView.findViewById<TextView>(R.id.dialog_positive_btn).setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
        autoRunDialog?.show()
    }

    /**
     * Same stop path as stopAutoRun, but it runs even when the box is unchecked, and it closes the
     * confirmation dialog.
     */
    fun stopAutoRunDialogEvent() {
        ASIService.inAutoGoToProcess.postValue(false)
        lastClickTime = System.currentTimeMillis()

        stopExposure()
        startCheckBox?.setChecked(false)
        autoRunDialog?.dismiss()
    }


    /**
     * A single-button notice. The previous notice is dismissed before the new one is built, so
     * only one is tracked.
     */
    private fun showTipDialog(title: String, content: String) {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        tipDialog?.dismiss()
        val builder = CustomDialog.Builder(activity)
        tipDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_normal_layout).style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) { v -> tipDialog?.dismiss() }
                .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = title
        customView.findViewById<TextView>(R.id.tv_content).text = content
        customView.findViewById<TextView>(R.id.dialog_negative_btn).text = getString(R.string.confirm)
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    /**
     * "Don't set" continues the start through the shutdown/park check. "Go to setting" opens the
     * main camera settings and abandons this start attempt.
     */
    private fun showCoolerWarningDialog() {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        coolerWaringDialog?.dismiss()
        val builder = CustomDialog.Builder(activity)
        coolerWaringDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_normal_layout_2btn).style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) { view ->
                    checkShutdownAndParkBeforeAction()
                    coolerWaringDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) { view ->
                    mainExpState?.let { (mActivity as AirActivity?)?.openMainCameraSetting(it) }
                    coolerWaringDialog?.dismiss()
                }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.air_will_open_main_camera_cooler_title)
        customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.air_will_open_main_camera_cooler_content)
        customView.findViewById<TextView>(R.id.dialog_negative_btn).text = getString(R.string.air_will_open_main_camera_cooler_donot_set)
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.air_will_open_main_camera_cooler_goto_set)
        coolerWaringDialog?.show()
    }

    /**
     * EventBus delivers on the main thread. Event type 1401 stops an active run without a dialog,
     * but only while the camera-opened flag is exactly true. All other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        when (event.eventType) {
            1401 -> {
                LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All1")
                ThreadUtils.runOnUiThread {
                    if (startCheckBox != null && startCheckBox!!.isChecked()) {
                        LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_Alltrue")
                        if (ASIService.isMainCameraOpened.lastPostValue == true) {
                            stopAutoRunDialogEvent()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

}
