/*
 * Runs the focus page inside a PreviewFragment: it starts and stops light exposures on the main
 * camera, mirrors the server's exposure events onto the status text, and lets the user drag a box
 * over the shown frame to pick a 200×200 sensor region of interest. The exposure, ROI-mode and
 * page flags live in an activity-scoped AirViewModel, so the parent and sibling fragments see the
 * same state. ASIService LiveData feed the bottom bar, bin, exposure and frame resolution.
 * setResolution sizes the overlay and box, calcChooseCenter maps the box to sensor pixels, and
 * updateROI sends that region. Setup runs in order: onCreate binds the view-model observers,
 * onCreateView inflates, and onActivityCreated wires the views and then binds the service, whose
 * connection registers the event callback and asks for the app state.
 */
package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.BinBean
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.MyCamera
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.asiair.model.api.jsonbean.ROIBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.view.widget.FocusView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.MyCheckBox

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Child fragment whose parent-facing calls (ROI button, popups, image stream, running flag) all go
 * through myParentFragment, so it only does that work while hosted by a PreviewFragment.
 */
class FocusInPreviewFragment : BaseFragment() {

    val TAG = "FocusInPreviewFragment"
    /**
     * Mirror of AirViewModel.focusExpState. Code reads lastPostValue rather than value because
     * postValue applies asynchronously, and decisions must see a flag posted moments earlier.
     */
    private var expStatus: AirLiveData<Boolean>? = null
    /**
     * Mirror of AirViewModel.roiMode. true means the 200×200 ROI view is active; its observer in
     * onCreate swaps the chooser box for the parent's FocusView.
     */
    private var roiStatus: AirLiveData<Boolean>? = null
    /**
     * Mirror of AirViewModel.whichPage. parseEvent acts only while its last posted value is 1.
     */
    private var whichPage: AirLiveData<Int>? = null
    /**
     * Last ROI reported by mainCamera. While it is null, updateROI and calcChooseCenter return
     * without doing anything.
     */
    private var currentROI: ROIBean? = null

    /**
     * Set in onCreateView. Each lazy view below resolves on first access and caches that result,
     * including null, so none may be touched before inflation.
     */
    private var fragmentView: View? = null
    private val chooseBox by lazy {
        fragmentView?.findViewById<ImageView>(
                R.id.choose_box
        )
    }
    private val focusBinCheckBox by lazy {
        fragmentView?.findViewById<CheckBox>(
                R.id.focus_bin_check_box
        )
    }
    private val focusBinCheckBox2 by lazy {
        fragmentView?.findViewById<LevelImageView>(
                R.id.focus_bin_check_box_2
        )
    }
    private val focusExpCheckBox by lazy {
        fragmentView?.findViewById<CheckBox>(
                R.id.focus_exp_check_box
        )
    }
    private val focusExpDisplayTv by lazy {
        fragmentView?.findViewById<CheckedTextView>(
                R.id.focus_exp_display_tv
        )
    }
    private val focusView by lazy {
        fragmentView?.findViewById<FocusView>(
                R.id.focus_view
        )
    }
    /**
     * Close button over the ROI view. changeROIButtonEnable shows it and the ROI button's listener
     * hides it.
     */
    internal val focusViewClose by lazy {
        fragmentView?.findViewById<ImageView>(
                R.id.focus_view_close
        )
    }
    private val menuCheckBoxFocus by lazy {
        fragmentView?.findViewById<CheckBox>(
                R.id.menu_check_box_focus
        )
    }
    private val roiLayer by lazy {
        fragmentView?.findViewById<FrameLayout>(
                R.id.roi_layer
        )
    }
    private val roiLayout by lazy {
        fragmentView?.findViewById<LinearLayout>(
                R.id.roi_layout
        )
    }
    private val startCheckBox by lazy {
        fragmentView?.findViewById<MyCheckBox>(
                R.id.start_check_box
        )
    }

    private val clickLayout by lazy { fragmentView?.findViewById<FrameLayout>(R.id.click_layout) }
    private val resolutionValTv by lazy { fragmentView?.findViewById<TextView>(R.id.resolution_val_tv) }
    private val bottomBatteryTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_battery_tv) }
    private val bottomTempTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_temp_tv) }
    private val bottomGainTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv) }
    private val mainImgProgress by lazy { fragmentView?.findViewById<ProgressBar>(R.id.main_img_progress) }
    private val fpsTv by lazy { fragmentView?.findViewById<TextView>(R.id.fps_tv) }
    private val netSpeedTv by lazy { fragmentView?.findViewById<TextView>(R.id.net_speed_tv) }
    private val mainExpState by lazy { fragmentView?.findViewById<TextView>(R.id.main_exp_state) }
    private val bottomLayout by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.bottom_layout) }

    private var exposureIndex = -1
    /**
     * true when no exposure is running. startExposure and a working app state clear it.
     * stopExposure, a failed start and an idle app state set it. The progress handlers read it to
     * choose between the idle and exposing text.
     */
    private var canceled = true
    /**
     * Null until onServiceConnected runs. Every command goes through ?., so calls made before the
     * connection are skipped without error.
     */
    private var mBinder: ASIService.AirBinder? = null
    private var serverConnection: ServiceConnection? = null
    /**
     * Callback that routes main-control JSON into parseEvent. It is added on connect and removed
     * in onDestroy.
     */
    private var mainCb: ServerCallBack? = null
    /**
     * Resolution last accepted by setResolution. A frame with the same size returns early, and
     * calcPositionForDSLR scales against these values.
     */
    private var lastWidth = 0
    private var lastHeight = 0
    /**
     * Sensor size as [x, y] from CameraInfo. While it is null, the ROI math uses 0 for both sides.
     */
    private var chipSize: List<Int>? = null
    /**
     * Centre of the chooser box in binned sensor pixels, written by calcChooseCenter and read by
     * updateROI.
     */
    private var choosedCenterXInOrigin = 0
    private var choosedCenterYInOrigin = 0
    /**
     * Bin factor from the camera or the bin picker. Chip sizes are divided by it to get the binned
     * frame size.
     */
    private var currentBIN = 1
    /**
     * Exposure in seconds, converted from the camera's microsecond value.
     */
    private var currentExp = 0.0//s
    /**
     * Box position computed by calcPositionForDSLR.
     */
    private var choosedLeftInOriginForDSLR = 0
    private var choosedTopInOriginForDSLR = 0
    private var isDslr = false

    /**
     * Returns null when the parent is not a PreviewFragment. Every parent call then becomes a
     * no-op through ?.
     */
    private val myParentFragment: PreviewFragment?
        get() {
            val parentFragment = parentFragment
            return if (parentFragment is PreviewFragment) {
                parentFragment
            } else {
                null
            }
        }


    /**
     * Observers here use the fragment as lifecycle owner, not viewLifecycleOwner, so they stay
     * registered for the fragment's whole life. They touch views only when they fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.e("生命周期", "onCreate$this")
        val activity = requireActivity()
        val model = activity?.run {
            // The provider is scoped to the activity, so this fragment shares one AirViewModel
            // with the parent and the other page fragments.
            ViewModelProvider(this).get(AirViewModel::class.java)
        }
        val settingLayoutStatus = model!!.settingLayoutStatus//是否显示设置界面
        whichPage = model!!.whichPage//顶部
        roiStatus = model!!.roiMode
        expStatus = model!!.focusExpState
        // EventBus throws if the same subscriber registers twice, so registration is guarded
        // against a repeated onCreate path.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        roiStatus?.apply {
            // ROI on: checks the parent's ROI button, shows roiLayout, hides the chooser box and
            // hands focusView to the parent as the display. ROI off reverses each of these and
            // restores the parent's display.
            observe(this@FocusInPreviewFragment, Observer { roi: Boolean? ->
                if (roi == null) return@Observer
                if (roi) {
                    //进入ROI模式
                    myParentFragment?.focusRoiBtn?.isChecked = true
                    roiLayout?.visibility = View.VISIBLE
                    chooseBox?.visibility = View.INVISIBLE
                    focusView?.let { myParentFragment?.changeDisplayView(it) }
                } else {
                    //退出ROI模式
                    myParentFragment?.focusRoiBtn?.isChecked = false
                    roiLayout?.visibility = View.GONE
                    chooseBox?.visibility = View.VISIBLE
                    myParentFragment?.resetDisplayView()
                }
            })
        }
        expStatus?.apply {
            // While exposing, the page menu is disabled. After exposure stops in ROI mode it stays
            // disabled. Outside ROI mode the close button is hidden, the ROI button is disabled
            // and the menu is enabled again.
            observe(this@FocusInPreviewFragment, Observer { exposuring: Boolean? ->
                if (exposuring == null) return@Observer
                if (exposuring) {
                    //进入曝光状态
                    if (roiStatus?.lastPostValue == true) {
                    }
                    menuCheckBoxFocus?.isEnabled = false
                } else {
                    //退出曝光状态
                    if (roiStatus?.lastPostValue == true) {
                        menuCheckBoxFocus?.isEnabled = false
                    } else {
                        focusViewClose?.visibility = View.GONE
                        myParentFragment?.focusRoiBtn?.isEnabled = false
                        menuCheckBoxFocus?.isEnabled = true
                    }
                }
            })
        }
        // true means the settings layer is open. The ROI button is hidden (INVISIBLE) and the
        // bottom bar turned invisible. false shows both again along with the state bar.
        settingLayoutStatus.observe(this) { b ->
            if (b == null) return@observe
            if (!b) {
                //退出设置
                myParentFragment?.showOrHideStateBar(true)
                myParentFragment?.focusRoiBtn?.visibility = View.VISIBLE
            } else {
                //进入设置
                myParentFragment?.focusRoiBtn?.visibility = View.INVISIBLE
            }
            bottomLayout?.visibility = if (b) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        LogUtil.e("生命周期", "onCreateView$this")
        // Inflated with a null root, so the layout's root params are not applied here and the
        // fragment container lays out the view.
        val inflate = LayoutInflater.from(activity).inflate(R.layout.fragment_preview_focus, null)
        fragmentView = inflate
        return inflate
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.e("生命周期", "onActivityCreated$this")
        // initView has to run here, after the view exists, because it observes with
        // viewLifecycleOwner and attaches listeners to the inflated views.
        initView(fragmentView!!)
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(
                    componentName: ComponentName,
                    iBinder: IBinder
            ) {
                // The cast assumes the service returns ASIService.AirBinder. Any other binder
                // throws ClassCastException here.
                mBinder = iBinder as ASIService.AirBinder
                // 主控制通道的消息交给parseEvent处理
                mainCb = object : ServerCallBack {
                    override fun onEvent(json: String) {
                        parseEvent(json)
                    }
                }
                // The callback is added before getAppState so events that arrive after the state
                // query are not missed.
                if (mainCb != null && mBinder != null) {
                    mBinder?.addMainCtrlCb(mainCb!!)
                }
                // Brings the start button, exposure flag and image stream in line with whatever
                // the server is already doing.
                getAppState()
            }

            override fun onServiceDisconnected(componentName: ComponentName) {}
        }
        // BIND_AUTO_CREATE starts ASIService if it is not running. The same connection object is
        // later passed to unbindService.
        mActivity?.bindService(
                Intent(
                        mActivity,
                        ASIService::class.java
                ), serverConnection as ServiceConnection, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Called on the callback's thread. It parses the JSON once as BaseEvent to read the event
     * name, and again as ExposureEvent when that name is "Exposure". Only "start" and "fail"
     * change the UI, and that work is posted to the main thread. Events are ignored unless
     * whichPage was last posted as 1.
     */
    fun parseEvent(json: String) {
        if (whichPage?.lastPostValue == 1) {
            //我在 FOCUS界面
            val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
            if (baseEvent.event != null) {
                // An empty event name is treated like a missing one and dropped.
                if (baseEvent.event?.isEmpty() == true) return
                //如果event不为null
                if (baseEvent.event == "Exposure") {
                    val exposureEvent = Gson().fromJson(json, ExposureEvent::class.java)
                    ThreadUtils.runOnUiThread {
                        when (exposureEvent.state) {
                            "start" -> {
                                mainExpState?.text = getMyString(R.string.exp_state_exposing)
                            }
                            "downloading" -> {
                            }
                            "fail" -> {
                                enableButton()
                                // Code 253 shows the idle text and every other failure code shows
                                // the fail text. In both cases the start button is unchecked
                                // first.
                                if (exposureEvent.code == 253) {
                                    mainExpState?.text = getMyString(R.string.exp_state_idle)
                                } else {
                                    mainExpState?.text = getMyString(R.string.exp_state_fail)
                                }
                                handleExpCompleteEvent()
                            }
                            "complete" -> {

                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Sends "get_app_state". The reply's "result" field holds a JSON string that is parsed again
     * into AppStateBean. Nothing changes unless bean.page is "focus". Failures are ignored, so the
     * UI keeps its current state.
     */
    fun getAppState() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jsonObject = JSONObject(json)
                val str = jsonObject.optString("result")
                val bean = Gson().fromJson(str, AppStateBean::class.java)
                if (bean.page == "focus") {
                    ThreadUtils.runOnUiThread {
                        //进入预览界面
                        myParentFragment?.running = bean.capture.isIs_working()
                        startCheckBox?.setChecked(bean.capture.isIs_working())
                        expStatus?.postValue(bean.capture.isIs_working())
                        if (bean.capture.isIs_working()) {
                            //正在曝光
                            canceled = false
                            //开启实况
                            myParentFragment?.startImgStream()
                            //刷新ROI
                            mBinder?.getMainROI()
                            disableButton()
                        } else {
                            //已经停止曝光
                            canceled = true
                            // With canceled already true, this goes to handleDownloadCompleteEvent
                            // and shows the idle text with the progress bar hidden.
                            updateDownloadProgress(100)
                        }
                    }
                }

            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "get_app_state")
    }

    /***隐藏切换fragment*/
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
        if(hidden){
            //隐藏
            handleDownloadCompleteEvent()
        }
    }
    /**
     * EventBus is unregistered first so no message reaches a dying fragment. The main callback is
     * removed before unbinding, while mBinder is still usable.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        LogUtil.e("生命周期", "onDestroy$this")
        if (mainCb != null && mBinder != null) {
            mBinder?.removeMainCtrlCb(mainCb!!)
        }
        unbindService()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("生命周期", "onResume$this")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("生命周期", "onPause$this")
    }

    private fun unbindService() {
        if (serverConnection != null) {
            mActivity?.unbindService(serverConnection!!)
        }
    }

    /**
     * Both checked-change listeners fire on every toggle, in either direction. The exposure popup
     * also gets isChecked so it can follow the button's state.
     */
    private fun initCompoundButtonAndModeSwitch() {
        menuCheckBoxFocus?.setOnClickListener {
            //点击展开菜单
            myParentFragment?.showPageMenuPickerPop(1)
        }
        focusBinCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            //切换bin按钮
            myParentFragment?.showBinPickerPop()
        }
        focusExpCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            //直接弹出popupwindow，快门列表
            myParentFragment?.showExpPickerPop(
                    ZExpUtils.getFocusExpList(), focusExpCheckBox!!, focusExpDisplayTv!!, isChecked)
        }
    }

    /**
     * Enables the close button and the ROI button only while exposing, and only when inRoi matches
     * the current mode. In ROI mode it needs inRoi true; outside ROI mode it needs inRoi false.
     * Any other combination leaves both as they are.
     */
    fun changeROIButtonEnable(inRoi: Boolean) {
        ThreadUtils.runOnUiThread {
            if (expStatus?.lastPostValue == true) {
                if (roiStatus?.lastPostValue == true) {
                    if (inRoi) {
                        focusViewClose?.visibility = View.VISIBLE
                        myParentFragment?.focusRoiBtn?.isEnabled = true
                    }
                } else {
                    if (!inRoi) {
                        focusViewClose?.visibility = View.VISIBLE
                        myParentFragment?.focusRoiBtn?.isEnabled = true
                    }
                }
            }
        }
    }

    /****初始化view*******************************************************************************************************************************************************************************************************************************************/
    fun initView(view: View) {
        initCompoundButtonAndModeSwitch()
        whichPage?.observe(viewLifecycleOwner, Observer { integer: Int? ->
            if (integer == null) return@Observer
            val page = integer
        })
        //主相机参数
        com.ixvivio.asiair.service.ASIService.mainCamera.observe(
                viewLifecycleOwner,
                Observer { camera: MyCamera? ->
                    if (camera == null) return@Observer
                    ThreadUtils.runOnUiThread {
                        // For example, currentExpInUs 2,500,000 gives 2,500,000 / 1000 / 1000 =
                        // 2.5 s, which is then formatted with an "s" suffix.
                        currentExp = camera.currentExpInUs / 1000.0 / 1000.0
                        focusExpDisplayTv?.text = String.format("%ss", Utils.formatDouble(currentExp))
                        currentBIN = camera.currentBin
                        ASIService.nowBin.postValue(currentBIN)
                        focusBinCheckBox2?.setImageLevel(currentBIN)
                        currentROI = camera.currentROI
                        // A missing ROI stops here, after the exposure and bin have already been
                        // updated.
                        if (currentROI == null) return@runOnUiThread
                        if (currentROI?.width != 0 && currentROI?.height != 0) {
                            LogUtil.d(TAG, "setResolution ----> mainCamera")
                        }
                        // A 200-wide ROI reported on the focus page outside autofocus is taken as
                        // ROI mode, and gotoRoiAuto posts the exposing and ROI flags.
                        if (myParentFragment?.pageMode == "focus") {
                            //是否正在自动对焦
                            if (ASIService.inAutoFocusProgress.lastPostValue != true) {
                                if (currentROI?.width == 200) {
                                    gotoRoiAuto()
                                }
                            }
                        }
                    }

                })
        ASIService.mainCameraInfo.observe(
                viewLifecycleOwner,
                Observer { cameraInfo: CameraInfo? ->
                    if (cameraInfo == null) return@Observer
                    chipSize = cameraInfo.chipSize
                    LogUtil.d(TAG, "cameraInfo --> $cameraInfo")
                })
        // Shows 0 fps whenever the start button is unchecked, whatever rate the service reports.
        ASIService.mainImgFPS.observe(viewLifecycleOwner, Observer { fps: Float? ->
            if (fps == null) return@Observer
            if (startCheckBox?.isChecked == false) {
                fpsTv?.text = getString(R.string.rtmp_fps, 0.0f)
            } else {
                fpsTv?.text = getString(R.string.rtmp_fps, fps)
            }
        })
        ASIService.mainImgProgress.observe(
                viewLifecycleOwner,
                Observer { integer: Int? ->
                    if (integer == null) return@Observer
                    // Download progress is shown only while the parent is on the focus page.
                    if (myParentFragment?.pageMode == "focus") {
                        updateDownloadProgress(integer)
                    }
                })

        ASIService.mainCameraGainVal.observe(
                viewLifecycleOwner,
                Observer { value: Long? ->
                    if (value == null) return@Observer
                    bottomGainTv?.text = getString(R.string.gain_symbol) + value
                })
        // The last opened device in the list decides isDslr, and any opened device counts as a
        // camera. Battery is shown only for a DSLR, and gain is hidden when nothing is open.
        ASIService.mainCameraAirLiveData.observe(
                viewLifecycleOwner,
                Observer { cameras: List<Device>? ->
                    var isAsiCamera = false
                    var isCanon = false
                    cameras?.let {
                        for (deviceAirLiveData in it) {
                            if (deviceAirLiveData.isOpened) {
                                isCanon = deviceAirLiveData.isDslr
                                isAsiCamera = true
                            }
                        }
                    }
                    isDslr = isCanon
                    bottomBatteryTv?.visibility = View.GONE
                    if (!isAsiCamera) {
                        bottomGainTv?.visibility = View.GONE
                    } else {
                        if (isCanon) {
                            bottomGainTv?.visibility = View.VISIBLE
                            bottomTempTv?.visibility = View.GONE
                            bottomBatteryTv?.visibility = View.VISIBLE
                        } else {
                            bottomGainTv?.visibility = View.VISIBLE
                        }
                    }
                })
        ASIService.mainCameraISO.observe(viewLifecycleOwner, Observer { iso: String? ->
            if (iso == null) return@Observer
            bottomGainTv?.text = iso
        })
        ASIService.mainCameraBattery.observe(viewLifecycleOwner, Observer { battery: String? ->
            if (battery == null) return@Observer
            bottomBatteryTv?.text = getString(R.string.battery_level) + battery
        })
        ASIService.mainImgResolution.observe(
                viewLifecycleOwner,
                Observer { resolution: String? ->
                    if (resolution == null) return@Observer
                    // Text is cleared when the camera is not connected, but the resolution is
                    // still passed to setResolution below.
                    if (ASIService.mainCameraConnect.lastPostValue == true) {
                        resolutionValTv?.text = resolution
                    } else {
                        resolutionValTv?.text = ""
                    }
                    PLog.e("resolution_val_tv" + resolutionValTv?.text)
                    // The value is "WxH", so "1920x1080" gives setResolution(1920, 1080). An empty
                    // width part skips the call.
                    val split = resolution.split("x").toTypedArray()
                    if (split[0].isNotEmpty()) {
                        setResolution(split[0].toInt(), split[1].toInt())
                    }
                })
        // A null temperature hides the field. Otherwise the text is built from
        // Utils.getTempAndCoolerState, not from the value itself.
        ASIService.mainCameraTemp.observe(viewLifecycleOwner, Observer { temp: Float? ->
            if (temp == null) {
                bottomTempTv?.visibility = View.GONE
                return@Observer
            }
            bottomTempTv?.visibility = View.VISIBLE
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        })
        ASIService.mainCameraCoolerPower.observe(
                viewLifecycleOwner,
                Observer { power: String? ->
                    if (power == null) return@Observer
                    bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
                })
        /**
         * 按下曝光/暂停按钮
         */
        startCheckBox?.setOnClickListener { view ->
            //显示状态栏
            myParentFragment?.showOrHideStateBar(true)
            // Clicks do nothing until the main camera reports opened. After that, a checked button
            // stops the exposure and an unchecked one starts it.
            if (ASIService.isMainCameraOpened.lastPostValue != true) return@setOnClickListener
            if (startCheckBox != null && startCheckBox!!.isChecked) {
                stopExposure()
            } else {
                startExposure()
            }
        }
        /**
         * 按下ROI按钮
         */
        myParentFragment?.focusRoiBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            focusViewClose?.visibility = View.GONE
            myParentFragment?.focusRoiBtn?.isEnabled = false
            if (isChecked) { //是否选中了
                gotoRoi()
            } else {
                quiteRoi()
            }
        }
        /**
         * 按下单击解除ROI按钮
         */
        focusViewClose?.setOnClickListener {
            //first check that the roi button exists
            val focusRoiBtnView = myParentFragment?.focusRoiBtn ?: return@setOnClickListener
            // Alpha doubles as a 500 ms debounce. A click is accepted only at full alpha, and the
            // timer restores full alpha on the main thread.
            if (focusViewClose?.alpha != 1.0f) {
                //clicked again within 500ms.
                return@setOnClickListener
            }
            focusViewClose?.alpha = 0.5f
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> {
                        focusViewClose?.alpha = 1f
                    }, Consumer<Throwable> { })
            // Forcing checked first makes sure the following uncheck is a real change, so the
            // listener always runs quiteRoi. If the button was unchecked, gotoRoi runs first and
            // then quiteRoi.
            if (!focusRoiBtnView.isChecked) {
                focusRoiBtnView.isChecked = true
            }
            focusRoiBtnView.isChecked = false
        }
        // Bin and start controls follow the camera-opened flag. The start button also loses
        // clickability and focus so it cannot be triggered.
        ASIService.isMainCameraOpened
                .observe(viewLifecycleOwner, Observer { isOpened: Boolean? ->
                    if (isOpened == null) return@Observer
                    focusBinCheckBox?.isEnabled = isOpened
                    focusBinCheckBox2?.isEnabled = isOpened
                    startCheckBox?.isEnabled = isOpened
                    startCheckBox?.isClickable = isOpened
                    startCheckBox?.isFocusableInTouchMode = isOpened
                })
        ASIService.netSpeedDown.observe(
                viewLifecycleOwner,
                Observer { speed: Double? ->
                    if (speed == null) return@Observer
                    netSpeedTv?.text = Utils.tranNetSpeed2Str(speed)
                })
    }

    /**
     * Stores the bin and sends it, then resends the ROI for the new bin: the full binned chip
     * outside ROI mode, or a 200×200 box around the chosen centre in ROI mode. Nothing is resent
     * while currentROI is null.
     */
    fun setFocusBinChangeListener(bean: BinBean) {
        currentBIN = bean.value
        ASIService.nowBin.postValue(bean.value)
        if (expStatus?.lastPostValue == true) {
            mBinder?.setMainBin(bean.value)
            currentROI?.let {
                updateROI(roiStatus?.lastPostValue != true)
            }
        } else {
            mBinder?.setMainBin(bean.value)
            currentROI?.let {
                updateROI(roiStatus?.lastPostValue != true)
            }
        }
    }

    /**
     * Sends the exposure in microseconds and shows the value's own text form.
     */
    fun setFocusExpChangeListener(bean: ZExp) {
        mBinder?.setMainExposure(bean.valueUs.toLong())
        focusExpDisplayTv?.text = bean.toString(true)
    }

    fun cancelExpChecked() {
        focusExpCheckBox?.isChecked = false
        focusExpDisplayTv?.isChecked = false
    }

    /**
     * Stops only when the start button is checked, so calling it while idle has no effect.
     */
    fun stopFocus() {
        if (startCheckBox != null && startCheckBox!!.isChecked) {
            stopExposure()
        }
    }

    /**
     * Shared by all instances, so the chooser box keeps its relative position (perX, perY) when
     * the fragment is recreated. isFirst centres it once for the whole process.
     */
    companion object {
        var isFirst = true
        var perX = 0.5
        var perY = 0.5
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // 1401: 停止所有曝光
        if (event.eventType == 1401) {
            ThreadUtils.runOnUiThread {
                if (startCheckBox != null && startCheckBox!!.isChecked) {
                    LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_Alltrue")
                    if (ASIService.isMainCameraOpened.lastPostValue == true) {
                        stopExposure()
                    }
                }
            }
        }
    }

    /**
     * Progress is ignored once canceled. In ROI mode the progress bar, speed and state text are
     * hidden. Otherwise 100 counts as finished and any other value shows the bar, the speed and
     * the downloading text. For example, 40 sets the bar to 40.
     */
    private fun updateDownloadProgress(value: Int) {
        if (canceled) {
            //不需要执行下载过程显示，因为没在曝光...
            handleDownloadCompleteEvent()
        } else {
            if (roiStatus?.lastPostValue == true) {
                mainImgProgress?.visibility = View.INVISIBLE
                netSpeedTv?.visibility = View.INVISIBLE
                mainExpState?.visibility = View.INVISIBLE
            } else {
                if (value == 100) {
                    handleDownloadCompleteEvent()
                } else {
                    mainImgProgress?.visibility = View.VISIBLE //下载进度
                    netSpeedTv?.visibility = View.VISIBLE //网速
                    mainImgProgress?.setProgress(value)
                    mainExpState?.visibility = View.VISIBLE
                    mainExpState?.text = getMyString(R.string.exp_state_downloading)
                }
            }
        }
    }

    /**
     * Hides the progress bar and speed, and shows the state text as idle when canceled and as
     * exposing otherwise.
     */
    private fun handleDownloadCompleteEvent() {
        mainImgProgress?.visibility = View.INVISIBLE
        netSpeedTv?.visibility = View.INVISIBLE
        mainExpState?.visibility = View.VISIBLE
        if (canceled) {
            mainExpState?.text = getMyString(R.string.exp_state_idle)
        } else {
            mainExpState?.text = getMyString(R.string.exp_state_exposing)
        }
    }

    private fun handleExpCompleteEvent() {
    }

    /**
     * Returns an empty string when detached, because requireActivity would throw
     * IllegalStateException there.
     */
    private fun getMyString(res: Int): CharSequence {
        return if (getActivity() != null) {
            requireActivity().getString(res)
        } else {
            ""
        }
    }

    /**
     * Fits the frame into clickLayout keeping its aspect ratio, sizes roiLayer to the result and
     * places a box covering 200 frame pixels. For example, a 1000×800 layout and a 2000×1000 frame
     * give scales 0.5 and 0.8, so the display is 1000×500. The box is 200*1000/2000 = 100 px, and
     * on first entry it sits at left (1000-100)/2 = 450 and top (500-100)/2 = 200.
     */
    private fun setResolution(width: Int, height: Int) {
        //1.Judge if exists.(has value?) 判断宽高是否为空
        if (width == 200 && height == 200) {
            // 200*200的ROI帧，不更新显示区域
            return
        } else if (width == 240 && height == 240) {
            // 240*240的帧，不更新显示区域
            return
        }
        // Zero or negative sizes are rejected before they can be stored or divided by.
        if (width <= 0 || height <= 0) {
            return
        }
        //2.Judge Value if Changed?.(with last values) 判断宽高是否与上次相比改变了
        if (lastWidth != width || lastHeight != height) {
            lastWidth = width
            lastHeight = height
        } else {
            return
        }
        val widthScale = 1f * (clickLayout?.width ?: 0) / width
        val heightScale = 1f * (clickLayout?.height ?: 0) / height
        val minScale = min(widthScale.toDouble(), heightScale.toDouble()).toFloat()
        // Constants are global, and later ROI and drag math reads realWidth and the display sizes
        // from them.
        Constants.realWidth = width
        Constants.realHeight = height

        if (widthScale < heightScale) {
            Constants.displayWidth = clickLayout?.width ?: 0
            Constants.displayHeight = (height * minScale).toInt()
        } else if (widthScale > heightScale) {
            Constants.displayWidth = (width * minScale).toInt()
            Constants.displayHeight = clickLayout?.height ?: 0
        } else {
            Constants.displayWidth = clickLayout?.width ?: 0
            Constants.displayHeight = clickLayout?.height ?: 0
        }
        val layoutParams = roiLayer?.layoutParams
        PLog.e(
                "\n" +
                        "roi_layer width: " + layoutParams?.width + " roi_layer height: " + layoutParams?.height + " \n" +
                        "displayWidth: " + Constants.displayWidth + "  displayHeight: " + Constants.displayHeight + " \n" +
                        "screenWidth: " + Constants.screenWidth + " screenHeight: " + Constants.screenHeight + "\n" +
                        "width: $width height: $height" +
                        "\n"
        )
        PLog.e("click_layout=" + clickLayout?.height)

        layoutParams?.width = Constants.displayWidth
        layoutParams?.height = Constants.displayHeight

        roiLayer?.layoutParams = layoutParams
        val chooseParams =
                chooseBox?.layoutParams as FrameLayout.LayoutParams

        // Integer arithmetic makes the box side 200 × displayWidth / width, rounded down, and the
        // box is kept square.
        chooseParams.width = 200 * Constants.displayWidth / width
        chooseParams.height = chooseParams.width
        if (isFirst) {
            // 当为手机第一次进入，视场框水平垂直居中，并标记flag，下次直接按照位置百分比格局处理
            chooseParams.leftMargin = ((layoutParams?.width ?: 0) - chooseParams.width) / 2
            chooseParams.topMargin = ((layoutParams?.height ?: 0) - chooseParams.height) / 2
            isFirst = false
        } else {
            // 从第二次后，按照位置比例确定 视场框位置
            chooseParams.leftMargin =
                    (((layoutParams?.width ?: 0) - chooseParams.width) * perX).toInt()
            chooseParams.topMargin =
                    (((layoutParams?.height ?: 0) - chooseParams.height) * perY).toInt()
        }
        chooseBox?.layoutParams = chooseParams
        var xInLayer = 0f
        var yInLayer = 0f

        // 拖动视场框，松手时重新计算中心
        chooseBox?.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    xInLayer = event.x
                    yInLayer = event.y
                }
                MotionEvent.ACTION_MOVE -> if (chooseBox != null) {
                    val params =
                            chooseBox!!.layoutParams as FrameLayout.LayoutParams
                    var left = (event.rawX - (roiLayer?.left ?: 0) - xInLayer).toInt()
                    var top = (event.rawY - (roiLayer?.top ?: 0) - yInLayer).toInt()
                    if (left < 0) {
                        left = 0
                    }
                    if (top < 0) {
                        top = 0
                    }
                    if (left > Constants.displayWidth - chooseBox!!.width) {
                        left = Constants.displayWidth - chooseBox!!.width
                    }
                    if (top > Constants.displayHeight - chooseBox!!.height) {
                        top = Constants.displayHeight - chooseBox!!.height
                    }
                    params.leftMargin = left
                    params.topMargin = top
                    perX = left * 1.0 / (Constants.displayWidth - chooseBox!!.width)
                    perY = top * 1.0 / (Constants.displayHeight - chooseBox!!.height)
                    chooseBox!!.layoutParams = params
                }
                MotionEvent.ACTION_UP -> calcChooseCenter()
            }
            true
        }
    }

    /**
     * true sends the whole binned chip, for example chip 4000×3000 at bin 2 gives (0, 0, 2000,
     * 1500). false sends a 200×200 box whose top-left is the chosen centre minus 100, clamped to
     * 0..chip size minus 200. A centre of (60, 50) gives (0, 0).
     */
    private fun updateROI(bigResolution: Boolean) {
        if (currentROI == null) return
        val chipSizeX = if (chipSize != null) chipSize!![0] else 0
        val chipSizeY = if (chipSize != null) chipSize!![1] else 0

        if (bigResolution) {
            mBinder?.setMainROI(
                    0,
                    0,
                    chipSizeX / currentBIN,
                    chipSizeY / currentBIN
            )
        } else {
            var x = choosedCenterXInOrigin - 200 / 2
            var y = choosedCenterYInOrigin - 200 / 2
            if (x < 0) {
                x = 0
            }
            if (y < 0) {
                y = 0
            }
            val maxX = chipSizeX - 200
            val maxY = chipSizeY - 200
            if (x > maxX) {
                x = maxX
            }
            if (y > maxY) {
                y = maxY
            }
            mBinder?.setMainROI(x, y, 200, 200)
        }
    }

    /**
     * Only posts the flags. The ROI observer then switches the views, and no ROI command is sent
     * here.
     */
    private fun gotoRoiAuto() {
        expStatus?.postValue(true)
        roiStatus?.postValue(true)
    }

    /**
     * The flag is posted first, then the box centre is converted to sensor pixels, and that centre
     * feeds the 200×200 ROI command.
     */
    private fun gotoRoi() {
        roiStatus?.postValue(true)
        calcChooseCenter()
        updateROI(false)
    }

    /**
     * Always restores the full-frame ROI and resets focusView, which must exist here because of
     * the !! call. When not exposing, it also stops the exposure.
     */
    private fun quiteRoi() {
        roiStatus?.postValue(false)
        if (expStatus?.lastPostValue == true) {
            updateROI(true)
            focusView!!.reset()
        } else {
            updateROI(true)
            focusView!!.reset()
            stopExposure()
        }
    }

    /**
     * Sets local state before the server replies: canceled cleared, exposing posted, button
     * checked and the parent marked running in focus mode. The start button stays disabled until
     * the reply arrives.
     */
    private fun startExposure() {
        canceled = false
        // The start button stays disabled until the server accepts start_exposure. On failure it
        // is re-enabled and the exposure state is reset.
        startCheckBox?.isEnabled = false
        expStatus?.postValue(true)
        disableButton()
        myParentFragment?.running = true
        myParentFragment?.pageMode = "focus"
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            // Success starts the image stream and asks the server for the ROI, which comes back
            // through mainCamera.
            override fun onSuccess(json: String) {
                //开启实况
                myParentFragment?.startImgStream()
                //刷新ROI
                mBinder?.getMainROI()
                ThreadUtils.runOnUiThread {
                    startCheckBox?.isEnabled = true
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                // Reverts each optimistic change so the page returns to idle.
                canceled = true
                expStatus?.postValue(false)
                enableButton()
                ThreadUtils.runOnUiThread {
                    myParentFragment?.running = false
                    startCheckBox?.isEnabled = true
                }
            }
        }, "start_exposure", "light", false)
    }

    /**
     * Local state and the idle text are set before the stream and the server exposure are stopped.
     * Posting 0 fps clears the FPS text through its observer.
     */
    fun stopExposure() {
        canceled = true
        mainExpState?.text = getMyString(R.string.exp_state_idle)
        expStatus?.postValue(false)
        enableButton()
        myParentFragment?.stopImgStream()
        mBinder?.stopMainExposure()
        myParentFragment?.running = false
        startCheckBox?.isChecked = false
        ASIService.mainImgFPS.postValue(0f)
    }

    /**
     * Checks the start button on the main thread so it shows a running exposure. enableButton
     * below unchecks it the same way.
     */
    private fun disableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = true
        }
    }

    private fun enableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = false
        }
    }

    /**
     * Converts the box centre from display pixels to binned sensor pixels. It divides by the
     * display-to-frame scale and then adds half the gap between the binned chip and the frame. For
     * example, display 1000, frame 2000 and chip 4000 at bin 1 give scale 0.5: centre 500 → 1000 +
     * (4000-2000)/2 = 2000.
     */
    private fun calcChooseCenter() {
        if (currentROI == null) return
        val chipSizeX = if (chipSize != null) chipSize!![0] else 0
        val chipSizeY = if (chipSize != null) chipSize!![1] else 0
        val params =
                chooseBox?.layoutParams as FrameLayout.LayoutParams
        val centerX = params.leftMargin + params.width / 2
        val centerY = params.topMargin + params.height / 2
        val scaleToBig = Constants.displayWidth * 1.0f / Constants.realWidth
        choosedCenterXInOrigin = ((centerX * 1f / scaleToBig)
                + (chipSizeX / currentBIN - Constants.realWidth) / 2).toInt()
        choosedCenterYInOrigin = ((centerY * 1f / scaleToBig)
                + (chipSizeY / currentBIN - Constants.realHeight) / 2).toInt()
    }

    /**
     * An empty size becomes "1". The text is lower-cased and every "x" removed, so "2X" becomes 2.
     * It then scales the box centre back to frame pixels, subtracts half of the frame divided by
     * that size, and multiplies by the ROI-to-frame ratio to get the stored left and top.
     */
    private fun calcPositionForDSLR(xsize: String) {
        var xsize = xsize
        if (chipSize == null) return
        val params =
                chooseBox?.layoutParams as FrameLayout.LayoutParams
        if (TextUtils.isEmpty(xsize)) {
            xsize = "1"
        }
        xsize = xsize.lowercase(Locale.getDefault())
        xsize = xsize.replace("x", "")
        Log.d("FOCUS_DSLR", "x_size-->$xsize")
        Log.d("FOCUS_DSLR", "chipsize-->" + Constants.currentCamera.cameraInfo)
        val widthScale = 1f * Constants.displayWidth / lastWidth
        val heightScale = 1f * Constants.displayHeight / lastHeight
        val minScale = min(widthScale.toDouble(), heightScale.toDouble()).toFloat()
        val currentRoiXsize = currentROI?.width ?: 0
        val currentRoiYSize = currentROI?.height ?: 0
        val centerX = params.leftMargin + params.width / 2
        val centerY = params.topMargin + params.height / 2
        val thisFrameWidth = lastWidth * 1.0 / xsize.toInt() / 2
        val ROI_width_scale = currentRoiXsize * 1.0 / lastWidth
        val d = lastHeight * 1.0 / xsize.toInt() / 2
        val x = ((centerX * 1f / widthScale - thisFrameWidth) * ROI_width_scale).toInt()
        val ROI_height_scale = currentRoiYSize * 1.0 / lastHeight
        val y = ((centerY * 1f / heightScale - d) * ROI_height_scale).toInt()
        choosedLeftInOriginForDSLR = x
        choosedTopInOriginForDSLR = y
    }
}
