package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.util.ImageOperation
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.widget.AdjustControlView
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.ixvivio.asiair.view.widget.HistImageView
import com.ixvivio.asiair.view.widget.LinearHistDrawer
import com.ixvivio.asiair.view.widget.LogHistDrawer
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.asiair.view.widget.PreviewHistNewView
import com.ixvivio.asiair.view.widget.chart.DynamicCombinedChartManager
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PreviewFragment : BaseFragment() {

    private var mIsRunning: Boolean = false
    private val TAG: String = "PreviewFragment"
    private var isSettingOpened = false
    var pageMode: String? = null

    private var autoFocusWindow: PopupWindow? = null

    private var paInPreviewFragment: Fragment? = null
    var previewInPreviewFragment: Fragment? = null
    private var focusInPreviewFragment: Fragment? = null
    private var needHideAll: AirLiveData<Boolean>? = null
    private var whichPage: AirLiveData<Int>? = null

    private var topLayout: View? = null
    private var rightLayout: View? = null
    
    private var stateBarVisible: Boolean = false
    private var enableHideAll: Boolean = false

    private var currentExp: Double = 0.0
    private lateinit var xScaleBtnValueArray: Array<Int>

    private lateinit var yScaleBtnValueArray: Array<Float>

    private var cameraImageView: AirSubsamplingScaleImageView? = null
    private var combinedChartManager: DynamicCombinedChartManager? = null
    private var guiderGraphLayout: View? = null
    private var histImageView: ImageView? = null
    private var rgb48Bitmap: Bitmap? = null

    private var gainView: AdjustControlView? = null
    private var selectedView: AdjustControlView? = null

    private var downloading_image: Boolean = false

    @Volatile
    private var customCenterPoint: PointF? = null

    private var lastAirImage: AirImage? = null
    var lastImage: AirImage? = null

    var mBinder: ASIService.AirBinder? = null
    private var serverConnection: ServiceConnection? = null
    private var guiderCb: ServerCallBack? = null
    private var mainCb: ServerCallBack? = null

    private lateinit var airImgServer: AirImgServer
    private lateinit var updateImgThread: ThreadPoolExecutor

    private var btnAfStart: MyCheckBox? = null
    private var btnAfClose: ImageButton? = null
    private var decValTextView: TextView? = null
    private var raValTextView: TextView? = null
    private var totValTextView: TextView? = null

    fun initView(view: View) {

        this.exitLayout?.let { layout ->
            layout.setOnClickListener {
                (mActivity as AirActivity?)?.let {
                    it.showExitBtn(ivHome, tvAppFirmwareVersion, exitBtnCallback())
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
                            .getAppState(mBinder, identifyAppStateCallback())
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
            MainCameraManager.getInstance().startAutoToPixel(mBinder, customCenterPoint!!.x.toInt(), customCenterPoint!!.y.toInt(), autoToPixelCallback())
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
                MainCameraManager.getInstance().getAppState(mBinder, starMarkedAppStateCallback())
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
            if (!(activity as AirActivity).isPi4) {
                if (x > 9500 || y > 6300) {
                    //超出分辨率限制，拒绝打开相机
                } else {
                    return@observe
                }
            } else {
                if (!(activity as AirActivity).isAirMini) return@observe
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
                setMinAndMaxValAndCurrentValToGainView(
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

                lastImage?.setbLevel(Constants.bLevel)
                lastImage?.setwLevel(Constants.wLevel)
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
            singleStackBtn?.text = getString(if (isChecked) R.string.menu_single else R.string.menu_stack)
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
                mainCb = mainCtrlCallback()
                mainCb?.let { mBinder?.addMainCtrlCb(it) }

                guiderCb = guiderCtrlCallback()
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
                    onImageProcessed(lastAirImage)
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


}
