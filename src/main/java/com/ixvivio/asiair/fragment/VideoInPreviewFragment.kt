/*
 * Drives the video tab of a preview screen. It binds to ASIService, handles the server's pushed
 * events and request replies, and copies camera and recording state from the service's live data
 * into labels, a record toggle and a settings dialog. How recording works depends on rec_format.
 * MP4 is written on the device by the parent PreviewFragment's player and mp4WriterWrapper, then
 * published to the album. AVI is started and stopped by commands to the server, which reports
 * progress and results back as AviRecord events. Player, ROI and navigation work is handed to the
 * parent through a cast that does nothing when the parent is not a PreviewFragment. Every binder
 * call is skipped until onServiceConnected has stored the binder.
 */
package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.ImageManagementActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.maincache.MainVideoState
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfigBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MediaUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.asiair.view.widget.MyRadioGroup
import com.ixvivio.asiair.view.widget.MySwitch
import com.ixvivio.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Setup and teardown are split across the lifecycle. EventBus registration and the view-model
 * observers are set in onCreate, views and the service binding in onActivityCreated, and in
 * onDestroy the fragment unregisters from EventBus, cancels the timer, stops the player and
 * unbinds.
 */
class VideoInPreviewFragment : BaseFragment() {

    val TAG = "VideoInPreviewFragment"

    /**
     * Set only in onServiceConnected. Until then it is null, so every command sent through the
     * safe calls below is dropped.
     */
    private var mBinder: ASIService.AirBinder? = null
    /**
     * Registered with the binder in onServiceConnected and removed in disconnectService. It
     * forwards each raw server event string to parseEvent.
     */
    private var mainCb: ServerCallBack? = null
    private var serverConnection: ServiceConnection? = null
    /**
     * Becomes true at the first onResume and is never reset. onStart therefore runs its delayed
     * background-play stop only on starts after the first resume.
     */
    var hasResume = false

    /**
     * The only timer driving the on-screen elapsed time. startRecordTimerTask replaces it, and
     * stopRecordTimerTask and onDestroy clear it.
     */
    private var recordTimer: Timer? = null
    /**
     * Seconds shown on the record clock. It starts at 0, or at the server's lapse_sec when
     * getAppState finds an AVI recording already running.
     */
    private var recordTimeCount: Int = 0
    private var outVideoPath: String? = null
    /**
     * Set in initView. Below API 29 it is a DCIM/ASIAIR folder; otherwise it is a video/mp4 folder
     * under the app's external cache dir.
     */
    private var outVideoDir: String? = null

    /**
     * Views of the settings dialog. They are looked up again each time showVideoSettingDialog
     * builds a new dialog and stay null until it is first shown. Config or bin updates that arrive
     * before then only touch null references.
     */
    var dialogView: View? = null
    var videoSettingDialog: CustomDialog? = null
    var binGroup: MyRadioGroup? = null
    var binRadio1: RadioButton? = null
    var binRadio2: RadioButton? = null
    var binRadio3: RadioButton? = null
    var binRadio4: RadioButton? = null
    var formatGroup: MyRadioGroup? = null
    var formatRadioMp4: RadioButton? = null
    var formatRadioAvi: RadioButton? = null
    var formatRadioAll: RadioButton? = null
    var expGroup: MyRadioGroup? = null
    var bgmSwitch: MySwitch? = null
    var horizontalSwitch: MySwitch? = null
    var verticalSwitch: MySwitch? = null
    var watermarkSwitch: MySwitch? = null
    var tipDialog: CustomDialog? = null

    /**
     * Bin values reported by the main camera. Only 1 to 4 map to radio buttons; any other value is
     * ignored by loadVideoBinRadios.
     */
    private var supportBinList: MutableList<Int>? = null
    /**
     * Root inflated in onCreateView. Every lazy view below searches it on first access and keeps
     * that first result, null included, for the fragment's lifetime.
     */
    private var fragmentView: View? = null

//    Navigation
    private var whichPage: AirLiveData<Int>? = null

    private val bottomGainTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv) }
    private val diskSpaceTv by lazy { fragmentView?.findViewById<TextView>(R.id.disk_space_tv) }
    private val fpsTv by lazy { fragmentView?.findViewById<TextView>(R.id.fps_tv) }
    private val netSpeedTv by lazy { fragmentView?.findViewById<TextView>(R.id.net_speed_tv) }
    private val recordIndicatorIv by lazy { fragmentView?.findViewById<ImageView>(R.id.record_indicator_iv) }
    private val recordTimeTv by lazy { fragmentView?.findViewById<TextView>(R.id.record_time_tv) }
    private val resolutionValTv by lazy { fragmentView?.findViewById<TextView>(R.id.resolution_val_tv) }
    private val tvAviFps by lazy { fragmentView?.findViewById<TextView>(R.id.tv_avi_fps) }
    private val bottomLayout by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.bottom_layout) }
    private val menuCheckBoxVideo by lazy { fragmentView?.findViewById<CheckBox>(R.id.menu_check_box_video) }
    private val pbLoading by lazy { fragmentView?.findViewById<AVLoadingIndicatorView>(R.id.pb_loading) }
    private val rightLayout by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.right_layout) }
    private val saveVideoListBtn by lazy { fragmentView?.findViewById<ImageButton>(R.id.save_video_list_btn) }
    private val startCheckBox by lazy { fragmentView?.findViewById<MyCheckBox>(R.id.start_check_box) }
    private val tiaojieCheckBox by lazy { fragmentView?.findViewById<CheckBox>(R.id.tiaojie_check_box) }
    private val videoSettingBtn by lazy { fragmentView?.findViewById<ImageButton>(R.id.video_setting_btn) }

    /**
     * Used only to end the one-second fps poll in initView at ON_DESTROY.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.i(TAG, "VideoFrag onCreate")
        super.onCreate(savedInstanceState)
        LogUtil.e("生命周期", "onCreate" + this)
        // The guard keeps a second register call on the same instance from reaching EventBus,
        // which throws on duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Scoped to the activity, so this view model and its live data are shared with the parent
        // and with other fragments of the same activity.
        val mViewModel = ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        // When the settings layout closes, the parent's state bar is shown. While it is open, the
        // bottom bar hides and the tiaojie box is unchecked. If that box was checked, its listener
        // in initCompoundButtonAndModeSwitch then tells the parent to recompute its process layout
        // with false.
        mViewModel.settingLayoutStatus.observe(this) {
            if (it == false) {
                (parentFragment as? PreviewFragment)?.showOrHideStateBar(true)
            }
            bottomLayout?.visibility = if (it == true) View.INVISIBLE else View.VISIBLE
            if (it == true) {
                tiaojieCheckBox?.isChecked = false
            }
        }
        whichPage = mViewModel.whichPage
        // Null values are ignored. True hides both the right and bottom panels, and false shows
        // them again.
        mViewModel.needHideAll.observe(this) {
            if (null == it) {
                return@observe
            }
            rightLayout?.visibility = if (it) View.INVISIBLE else View.VISIBLE
            bottomLayout?.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.e("生命周期", "onCreateView" + this)
        LogUtil.i("IjkMediaPlayer", "VideoFrag onCreateView")
        // Kept in fragmentView so that the lazy view lookups and initView can search it.
        fragmentView = LayoutInflater.from(activity).inflate(R.layout.fragment_preview_video, null)
        return fragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogUtil.i("IjkMediaPlayer", "VideoFrag onActivityCreated")
        super.onActivityCreated(savedInstanceState)
        LogUtil.e("生命周期", "onActivityCreated" + this)
        // initView runs before the service is bound, so the replies to getVideoConfig and
        // getAppState sent from onServiceConnected find the views and observers already in place.
        initView(fragmentView!!)
        // On connect the binder is stored, the event callback is registered, and then the video
        // config and app state are requested. The callback is registered first so server events
        // are not missed while those replies are pending.
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mBinder = service as ASIService.AirBinder
                mainCb = object : ServerCallBack {
                    override fun onEvent(json: String) {
                        parseEvent(json)
                    }
                }
                mainCb?.also { mBinder?.addMainCtrlCb(it) }
                getVideoConfig()
                getAppState()
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        // BIND_AUTO_CREATE starts the service if it is not running. The same connection object is
        // unbound in disconnectService.
        mActivity?.bindService(Intent(mActivity, ASIService::class.java), serverConnection!!, Context.BIND_AUTO_CREATE)
    }


    /**
     * May be called on the binder's callback thread. It decodes the event name there and moves
     * every state and view change to the UI thread. Example: an AviRecord event with state working
     * and write_file_fps 12 shows the AVI fps label with 12, but only when rec_format is avi or
     * mp4+avi.
     */
    fun parseEvent(json: String) {
        // Events are ignored while whichPage last held any value other than 5.
        if (whichPage?.lastPostValue != 5) return
        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        val event = baseEvent.event

        // An empty event name stops here. A null name gets through but matches no branch below.
        if (event?.length == 0) {
            return
        }

        ThreadUtils.runOnUiThread {
            when (event) {
                "AviRecord" -> {
                    // The raw JSON is parsed again with org.json to read fields BaseEvent does not
                    // carry. optString and optInt return an empty string or 0 for missing keys.
                    val jObj = JSONObject(json)
                    val jsonState = jObj.optString("state")
                    when (jsonState) {
                        "start" -> {
                            // A start marks recording in both shared states. The fps label only
                            // appears when AVI is part of the configured format.
                            MainVideoState.recordState.postValue(1)
                            ASIService.videoAviRecording.postValue(true)
                            if (ASIService.videoConfig.lastPostValue?.rec_format == "mp4+avi" || ASIService.videoConfig.lastPostValue?.rec_format == "avi") {
                                val avi_fps = jObj.optInt("fps")
                                tvAviFps?.visibility = View.VISIBLE
                                tvAviFps?.text = StringUtils.getString(R.string.avi_fps, avi_fps.toString())
                            }
                        }

                        "working" -> {
                            if (ASIService.videoConfig.lastPostValue?.rec_format == "mp4+avi" || ASIService.videoConfig.lastPostValue?.rec_format == "avi") {
                                val write_file_fps = jObj.optInt("write_file_fps")
                                tvAviFps?.visibility = View.VISIBLE
                                tvAviFps?.text = StringUtils.getString(R.string.avi_fps, write_file_fps.toString())
                            }
                        }

                        "fail" -> {
                            // The shared AVI states always reset here. Only in AVI-only mode are
                            // the buttons released and the clock stopped; in mp4+avi the MP4
                            // recording that startRecord began still owns them.
                            ASIService.videoAviRecording.postValue(false)
                            MainVideoState.recordState.postValue(-1)
                            tvAviFps?.visibility = View.GONE
                            if (ASIService.videoConfig.lastPostValue?.rec_format == "avi") {
                                (parentFragment as? PreviewFragment)?.recording = false
                                enableButton()
                                stopRecordTimerTask()
                            }
                            ToastUtil.showToast(getString(R.string.toast_video_avi_save_failed))
                        }

                        "complete" -> {
                            ASIService.videoAviRecording.postValue(false)
                            MainVideoState.recordState.postValue(-1)
                            tvAviFps?.visibility = View.GONE
                            if (ASIService.videoConfig.lastPostValue?.rec_format == "avi") {
                                (parentFragment as? PreviewFragment)?.recording = false
                                enableButton()
                                stopRecordTimerTask()
                            }
                            // Codes 285, 208 and 286 open a tip dialog, while 253 and 0 show a
                            // success toast with the name and duration_sec formatted by
                            // Utils.getFormatHMS. Any other code shows nothing, and a missing code
                            // reads as 0, which counts as success.
                            val code: Int = jObj.optInt("code")
                            val duration_sec: Int = jObj.optInt("duration_sec")
                            val name: String = jObj.optString("name")
                            when (code) {
                                285 -> {
                                    val alertTittle = getString(R.string.alert_video_avi_saved_error_max_size_title)
                                    val msg = getString(R.string.alert_video_avi_saved_error_max_size_content, name)
                                    showTipDialog(alertTittle, msg)
                                }

                                253 -> {
                                    val successMessage = getString(R.string.toast_video_avi_saved_tip, name, Utils.getFormatHMS(activity, duration_sec))
                                    ToastUtil.showToast(successMessage)
                                }

                                208 -> {
                                    val title = getString(R.string.alert_video_avi_saved_error_storage_insufficient_title)
                                    val message = getString(R.string.alert_video_avi_saved_error_storage_insufficient_content, name)
                                    showTipDialog(title, message)
                                }

                                286 -> {
                                    val title = getString(R.string.video_save_tip_failed)
                                    val content = getString(R.string.alert_video_avi_saved_error_storage_unmount_content)
                                    showTipDialog(title, content)
                                }

                                0 -> {
                                    val successMessage = getString(R.string.toast_video_avi_saved_tip, name, Utils.getFormatHMS(activity, duration_sec))
                                    ToastUtil.showToast(successMessage)
                                }
                            }
                        }
                    }
                }

                "RTMP" -> {
                    val jObj = JSONObject(json)
                    val jsonState = jObj.optString("state")
                    when (jsonState) {
                        "start" -> {
                            // When the stream starts, the record toggle is unlocked and the
                            // parent's player is initialised. The fps read right away falls back
                            // to 0.0 when there is no parent or no player.
                            MainVideoState.mainVoideState.postValue(2)
                            startCheckBox?.isEnabled = true
                            startCheckBox?.isClickable = true

                            val parentFragment = parentFragment as? PreviewFragment
                            parentFragment?.initVideoPlayer()

                            val fps = parentFragment?.videoPlayer?.getFps() ?: 0.0f
                            fpsTv?.text = getString(R.string.rtmp_fps, fps)
                        }

                        "complete" -> {
                            (parentFragment as? PreviewFragment)?.stopVideoPlayer()
                            // The fps label is zeroed immediately instead of waiting for the next
                            // one-second poll in initView.
                            fpsTv?.text = getString(R.string.rtmp_fps, 0.0f)
                        }

                        "fail" -> {
                            // Only code 253 is silent. Any other fail code, including a missing
                            // code read as 0, shows the no-main-camera toast.
                            if (jObj.optInt("code") != 253) {
                                ToastUtil.showToast(R.string.toast_video_error_no_main_camera)
                            }
                        }
                    }
                }

                "Nginx" -> {
                    val jObj = JSONObject(json)
                    // Only the fail state is reported; every other Nginx state is ignored.
                    if (jObj.optString("state") == "fail") {
                        ToastUtil.showToast(R.string.toast_video_error_initialization_failed)
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
    }

    /**
     * Unregistering first stops EventBus from calling into a fragment that is being destroyed. The
     * timer, the parent's player and the service binding are released after that.
     */
    override fun onDestroy() {
        LogUtil.i(TAG, "VideoFrag onDestroy")
        EventBus.getDefault().unregister(this)
        recordTimer?.cancel()
        recordTimer = null
        (parentFragment as? PreviewFragment)?.stopVideoPlayer()
        super.onDestroy()
        disconnectService()
    }

    /**
     * Without background play, the parent's player is simply started again. With it, on every
     * start after the first resume, background playback is stopped one second later on the main
     * thread.
     */
    override fun onStart() {
        super.onStart()
        LogUtil.i(TAG, "VideoFrag onStart")
        val parentFragment = parentFragment as? PreviewFragment ?: return
        if (parentFragment.videoPlayer?.isBackgroundPlayEnabled != true) {
            LogUtil.i("IjkMediaPlayer", "VideoFrag isBackgroundPlayEnabled : false")
            parentFragment.videoPlayer?.start()
        } else {
            LogUtil.i("IjkMediaPlayer", "VideoFrag isBackgroundPlayEnabled : true")
            if (hasResume) {
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            parentFragment.videoPlayer?.stopBackgroundPlay()
                        },
                        {
                            LogUtil.i("IjkMediaPlayer", "VideoFrag throwable : " + it.stackTrace.toString())
                        }
                    )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hasResume = true
        LogUtil.i(TAG, "VideoFrag onResume")
        // The config is only refreshed on resume when the service's page model reads rtmp.
        if (ASIService.pageModel.lastPostValue == "rtmp") {
            getVideoConfig()
        }

    }

    override fun onPause() {
        LogUtil.i(TAG, "VideoFrag onPause")
        super.onPause()
    }

    /**
     * Mirrors onStart: the player is paused, or handed to background play when that is enabled.
     */
    override fun onStop() {
        super.onStop()
        LogUtil.i(TAG, "VideoFrag onStop")
        val parentFragment = parentFragment as? PreviewFragment ?: return
        if (parentFragment.videoPlayer?.isBackgroundPlayEnabled != true) {
            parentFragment.videoPlayer?.pause()
        } else {
            parentFragment.videoPlayer?.enterBackground()
        }
    }

    override fun onDestroyView() {
        LogUtil.i(TAG, "VideoFrag onDestroyView")
        super.onDestroyView()
    }

    /**
     * Unbinding does not deliver onServiceDisconnected, so the event callback is removed here
     * explicitly, through the binder stored at connect time.
     */
    private fun disconnectService() {
        if (serverConnection != null) {
            mActivity?.unbindService(serverConnection!!)
        }
        if (mainCb != null && mBinder != null) {
            mBinder?.removeMainCtrlCb(mainCb!!)
        }
    }

    /**
     * Wires the click listeners and subscribes to the service's live data for the view's lifetime.
     * It also prepares the MP4 output folder, starts the parent's player and begins a one-second
     * fps poll.
     */
    fun initView(view: View) {
        initCompoundButtonAndModeSwitch()

        // The record toggle starts locked. It is unlocked by the RTMP start event, by getAppState
        // on the rtmp page, by enableRecordButton, or by isMainCameraOpened turning true.
        startCheckBox?.isEnabled = false
        startCheckBox?.isClickable = false

        videoSettingBtn?.setOnClickListener {
            (parentFragment as? PreviewFragment)?.showOrHideStateBar(true)
            // If no config has arrived yet a request is sent, but the dialog still opens at once.
            // Its radios fill in when the reply is posted to videoConfig.
            if (ASIService.videoConfig.lastPostValue == null) {
                getVideoConfig()
            }
            showVideoSettingDialog()
        }
        saveVideoListBtn?.setOnClickListener {
            (parentFragment as? PreviewFragment)?.showOrHideStateBar(true)
            // Opens the image manager in edit mode at its Video folder.
            val intent = Intent(activity, ImageManagementActivity::class.java)
            intent.putExtra("action_tag", "edit")
            intent.putExtra("init_path", "Video")
            activity?.startActivity(intent)
        }

        // The checked state is treated as "recording": checked stops, and unchecked starts only
        // while the parent's player is playing. With no open main camera the click does nothing.
        startCheckBox?.setOnClickListener {
            if (ASIService.isMainCameraOpened.lastPostValue != true) {
                return@setOnClickListener
            }
            if (startCheckBox?.isChecked == true) {
                stopRecord()
            } else {
                if (parentFragment is PreviewFragment && (parentFragment as PreviewFragment).videoPlayer?.isPlaying == true) {
                    startRecord()
                }
            }
        }

        // Null gains are ignored; others are shown after the gain symbol.
        ASIService.mainCameraGainVal.observe(viewLifecycleOwner) { gain ->
            if (gain == null) return@observe
            bottomGainTv?.text = getString(R.string.gain_symbol) + gain
        }

        ASIService.mainCameraAirLiveData.observe(viewLifecycleOwner) { devices ->
            if (devices == null) return@observe

            devices.forEachIndexed { index, device ->
                if (device.isOpened) {
                    device.isDslr
                }
            }
        }

        // The resolution text is blanked while the main camera is not connected, even when a value
        // arrives.
        ASIService.mainImgResolution.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (ASIService.mainCameraConnect.lastPostValue == true) {
                resolutionValTv?.text = it
            } else {
                resolutionValTv?.text = ""
            }
        }

        // New camera info replaces the supported bin list and updates which bin radios are
        // visible, if the dialog has been built.
        ASIService.mainCameraInfo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            supportBinList = it.supportBins
            loadVideoBinRadios()
        }

        // Each change to 5 shows the loading indicator, warns when no main camera is open, and
        // requests the video config.
        whichPage?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it == 5) {
                setProgressVisible(true)
                if (ASIService.isMainCameraOpened.lastPostValue != true) {
                    ToastUtil.showToast(R.string.toast_video_error_no_main_camera)
                }
                getVideoConfig()
            }
        }

        // The camera's open state enables or disables the record toggle, the settings button, the
        // tiaojie box and the parent's ROI. A false value also runs stopRecord, which resets the
        // record UI and state whether or not anything was recording.
        ASIService.isMainCameraOpened.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            startCheckBox?.isEnabled = it
            startCheckBox?.isClickable = it
            startCheckBox?.isFocusableInTouchMode = it
            videoSettingBtn?.isEnabled = it
            tiaojieCheckBox?.isEnabled = it
            (parentFragment as? PreviewFragment)?.setVideoROIEnable(it)

            if (!it) {
                stopRecord()
            }
        }

        ASIService.sdcardFreeSize.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The reported free size is scaled by 1024 * 1024 before formatting; for example, 2048
            // becomes 2147483648.
            val space = it * 1024 * 1024L
            diskSpaceTv?.text = "${getString(R.string.sdcard_free_sign)}${Utils.fmtSpaceWidthOneDot(space)}"
        }

        // Config updates fill the dialog controls. Before the dialog exists those references are
        // null and the update only lands once showVideoSettingDialog calls rePostValue.
        ASIService.videoConfig.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            ThreadUtils.runOnUiThread {
                setBinRadioButtonCheck(it.bin)
                setFormatRadioButtonCheck(it.rec_format)
                bgmSwitch?.isChecked = it.isEnable_bgm
                horizontalSwitch?.isChecked = it.isMirror_horiz
                verticalSwitch?.isChecked = it.isMirror_vert
            }
        }

        ASIService.netSpeedDown.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            netSpeedTv?.text = Utils.tranNetSpeed2Str(it)
        }

        // Below API 29 the file is written straight into the public DCIM folder. From API 29 it
        // goes to the app cache and saveMp4File passes it to MediaUtil.saveVideo2Album.
        if (Build.VERSION.SDK_INT < 29) {
            outVideoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/ASIAIR/"
        } else {
            mActivity?.let {
                outVideoDir = it.externalCacheDir.toString() + "/video/mp4/"
            }
        }
        // The folder is created up front so the MP4 writer can open its file when recording
        // starts.
        val outVideoDirFile = File(outVideoDir)
        if (!outVideoDirFile.exists()) {
            outVideoDirFile.mkdirs()
        }

        (parentFragment as? PreviewFragment)?.initVideoPlayer()

        // Reads the parent player's fps every second on the main thread until ON_DESTROY, showing
        // 0.0 when there is no player.
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose((rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                val fps = (parentFragment as? PreviewFragment)?.videoPlayer?.getFps() ?: 0.0f
                fpsTv?.text = getString(R.string.rtmp_fps, fps)
            }, {
                LogUtil.i(TAG, "fps observable throwable : ${it.stackTrace.toString()}")
            })

    }

    /**
     * The menu box opens the parent's page picker with 5. The tiaojie box shows the state bar and
     * passes its new checked state to the parent's process-layout visibility.
     */
    private fun initCompoundButtonAndModeSwitch() {
        menuCheckBoxVideo?.setOnClickListener {
            if (parentFragment is PreviewFragment) {
                val parentFragment = parentFragment as PreviewFragment
                parentFragment.showPageMenuPickerPop(5)
            }
        }
        tiaojieCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            (parentFragment as? PreviewFragment)?.showOrHideStateBar(true)
            (parentFragment as? PreviewFragment)?.computeVideoProcessLayoutVisibility(isChecked)
        }
    }

    /**
     * Resolved on every read, so it always reflects the current parent.
     */
    val myParentFragment: PreviewFragment?
        get() = parentFragment as? PreviewFragment

    /**
     * UI and shared state are switched to recording before any writer starts. Then mp4 records on
     * the device, avi records on the server, and mp4+avi does both. A null or unknown format
     * starts nothing but still shows the recording UI and clock.
     */
    private fun startRecord() {
        MainVideoState.recordState.postValue(1)
        (parentFragment as? PreviewFragment)?.recording = true
        disableButton()
        startRecordTimerTask()
        when (ASIService.videoConfig.lastPostValue?.rec_format) {
            "mp4" -> {
                startMp4Record()
            }

            "avi" -> startAviRecord()
            "mp4+avi" -> {
                startMp4Record()
                startAviRecord()
            }
        }
    }

    /**
     * Mirrors startRecord. finishMp4Record returns early when the player is not recording, while
     * the AVI stop command is sent without checking.
     */
    private fun stopRecord() {
        MainVideoState.recordState.postValue(-1)
        (parentFragment as? PreviewFragment)?.recording = false
        enableButton()
        stopRecordTimerTask()
        when (ASIService.videoConfig.lastPostValue?.rec_format) {
            "mp4" -> {
                finishMp4Record()
            }

            "avi" -> finishAviRecord()
            "mp4+avi" -> {
                finishMp4Record()
                finishAviRecord()
            }
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread. While recording, the toggle
     * shows checked and the menu, ROI and go-to buttons are locked.
     */
    private fun disableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = true
            menuCheckBoxVideo?.isEnabled = false
            (parentFragment as? PreviewFragment)?.setVideoROIEnable(false)
            (parentFragment as? PreviewFragment)?.setGoToBtnEnable(false)
        }
    }

    private fun enableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = false
            menuCheckBoxVideo?.isEnabled = true
            (parentFragment as? PreviewFragment)?.setVideoROIEnable(true)
            (parentFragment as? PreviewFragment)?.setGoToBtnEnable(true)
        }
    }

    /**
     * Unlocks the record toggle; it can be called from any thread.
     */
    fun enableRecordButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isEnabled = true
            startCheckBox?.isClickable = true
        }

    }

    private fun startMp4Record() {
        val parentFragment = parentFragment as? PreviewFragment ?: return
        // Background music follows the config's enable_bgm, and is off when no config has arrived.
        val enableBgm = ASIService.videoConfig.lastPostValue?.isEnable_bgm ?: false
        // The file name is built from the current time with the pattern yyyy-MM-dd-HH-mm-ss in
        // outVideoDir. outVideoPath keeps it so saveMp4File can find the file after the writer
        // stops.
        outVideoPath = outVideoDir + TimeUtils.date2String(Date(), "yyyy-MM-dd-HH-mm-ss") + ".mp4"
        // The writer is sized from the player's current video size, so the player must already
        // have a stream when recording starts. If the writer can't be set up, nothing is recorded.
        if (!parentFragment.mp4WriterWrapper.init(
            mActivity, outVideoPath,
            parentFragment.videoPlayer!!.videoWidth,
            parentFragment.videoPlayer!!.videoHeight, 4, 0, enableBgm
        )) return
        // Only after the writer is ready does the player start recording to the same path, and
        // then the shared MP4 flag turns on.
        parentFragment.videoPlayer?.startRecord(outVideoPath)
        ASIService.videoMp4Recording.postValue(true)
    }

    /**
     * The shared MP4 flag is cleared first, even when the player was not recording. The player is
     * then stopped on the UI thread and the writer on an io thread. When the writer's stop
     * returns, the file is published on the main thread.
     */
    fun finishMp4Record() {
        val parentFragment = parentFragment as? PreviewFragment ?: return
        ASIService.videoMp4Recording.postValue(false)

        if (parentFragment.videoPlayer?.isRecording()!!.not()) {
            return
        }

        ThreadUtils.runOnUiThread {
            parentFragment.videoPlayer?.stopRecord()
        }

        Single.create<String> {
            parentFragment.mp4WriterWrapper.stop()
            it.onSuccess("")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                saveMp4File()
            }, {
                LogUtil.i(TAG, "Single create throwable : ${it.stackTrace.toString()}")
            })
    }

    /**
     * Requests READ_MEDIA_IMAGES first. When it is granted, below API 29 the file already sitting
     * in DCIM is only handed to the media scanner, and from 29 it is passed to
     * MediaUtil.saveVideo2Album. If permission is denied, the host activity shows its storage
     * rationale.
     */
    private fun saveMp4File() {
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    Single.create<String> {
                        val mp4File = File(outVideoPath)
                        if (Build.VERSION.SDK_INT < 29) {
                            FileUtils.notifySystemToScan(mp4File)
                            it.onSuccess(mp4File.name)
                        } else {
                            if (MediaUtil.saveVideo2Album(mActivity, mp4File, mp4File.name)) {
                                it.onSuccess(mp4File.name)
                            } else {
                                it.onSuccess("")
                            }
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { fileName ->
                                // an empty name means the video could not be saved to the album
                                if (fileName.isEmpty()) {
                                    ToastUtil.showToast(getString(R.string.video_save_tip_failed))
                                }
                            },
                            {
                                ToastUtil.showToast(getString(R.string.video_save_tip_failed))
                            }
                        )
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    val airActivity = activity as AirActivity?
                    if (airActivity != null) {
                        airActivity.askForGetPermission(airActivity, getString(R.string.access_external_storage_rationale))
                    }
                }
            })
    }

    /**
     * AVI recording runs on the server; its progress and result come back as AviRecord events
     * handled in parseEvent.
     */
    private fun startAviRecord() {
        mBinder?.sendMainCmd("start_record_avi")
    }

    private fun finishAviRecord() {
        mBinder?.sendMainCmd("stop_record_avi")
    }

    /**
     * Reads the reply's result string, parses it as RTMPConfigBean and posts it, which drives the
     * videoConfig observer in initView. Failures are ignored, so the last config stays.
     */
    private fun getVideoConfig() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val result = JSONObject(json).optString("result")
                val videoConfig = Gson().fromJson(result, RTMPConfigBean::class.java)
                ASIService.videoConfig.postValue(videoConfig)
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "get_rtmp_config")
    }

    /**
     * Sends only the fields the caller put in jo. On success the dialog closes, the parent
     * restarts video, and the config is fetched again so the UI shows what the server stored. On
     * failure the dialog stays open.
     */
    private fun setVideoConfig(jo: JsonObject) {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    videoSettingDialog?.dismiss()
                    (parentFragment as? PreviewFragment)?.restartVideo()
                }
                getVideoConfig()
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "set_rtmp_config", jo)
    }

    /**
     * Restores the UI after binding, but only when the server's page is rtmp. In that case it
     * refreshes the main-camera values, unlocks the toggle, sets it from the capture state, and
     * warns if streaming runs without an open main camera. Example: avi_record working with
     * lapse_sec 75 starts the clock at 75, and write_file_fps is cut to a whole number with toInt
     * before display.
     */
    private fun getAppState() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val jObj = JSONObject(json)
                val getRet = jObj.optString("result")

                val appStateBean = Gson().fromJson(getRet, AppStateBean::class.java)

                if (appStateBean.page != "rtmp") {
                    return
                }
                mBinder?.getMainRed()
                mBinder?.getMainBlue()
                mBinder?.getMainGain()
                mBinder?.getMainControls()
                ThreadUtils.runOnUiThread {
                    startCheckBox?.isEnabled = true
                    startCheckBox?.isClickable = true
                    startCheckBox?.isChecked = appStateBean.capture.isIs_working
                }

                if (appStateBean.avi_record.is_working) {
                    MainVideoState.recordState.postValue(1)
                    ASIService.videoAviRecording.postValue(true)

                    val lapse_sec = appStateBean.avi_record.lapse_sec
                    val fps = appStateBean.avi_record.fps
                    val write_file_fps = appStateBean.avi_record.write_file_fps
                    ThreadUtils.runOnUiThread {
                        if (write_file_fps != null) {
                            tvAviFps?.visibility = View.VISIBLE
                            tvAviFps?.text = StringUtils.getString(R.string.avi_fps, write_file_fps.toInt().toString())
                        } else {
                            tvAviFps?.visibility = View.GONE
                        }

                        (parentFragment as? PreviewFragment)?.recording = true
                        disableButton()
                        startRecordTimerTask(lapse_sec!!)
                    }
                }

                if (appStateBean.rtmp != null) {
                    if (appStateBean.rtmp.is_working && ASIService.isMainCameraOpened.lastPostValue != true) {
                        ThreadUtils.runOnUiThread {
                            ToastUtil.showToast(R.string.toast_video_error_no_main_camera)
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "get_app_state")
    }

    /**
     * Builds a new dialog on each call, dismissing any previous one, and binds every dialog field
     * to the new views. Does nothing when the activity is gone or finishing.
     */
    private fun showVideoSettingDialog() {

        if (activity == null || activity!!.isFinishing) {
            return
        }

        if (null != videoSettingDialog) {
            videoSettingDialog!!.dismiss()
        }

        val builder = CustomDialog.Builder(activity)
            .cancelTouchout(false)
            .view(R.layout.c_dialog_video_setting)
            .widthDimenRes(R.dimen.b_dp_360)
            .heightDimenRes(R.dimen.b_dp_320)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v: View? -> videoSettingDialog?.dismiss() }
            .addViewOnclick(R.id.dialog_positive_btn) { v: View? -> saveAllVideoConfig() }

        videoSettingDialog = builder.build()
        dialogView = builder.getCustomView()
        binGroup = dialogView?.findViewById(R.id.video_setting_bin_radios)
        binRadio1 = dialogView?.findViewById(R.id.video_radio_bin_1)
        binRadio2 = dialogView?.findViewById(R.id.video_radio_bin_2)
        binRadio3 = dialogView?.findViewById(R.id.video_radio_bin_3)
        binRadio4 = dialogView?.findViewById(R.id.video_radio_bin_4)
        formatGroup = dialogView?.findViewById(R.id.video_setting_format_radios)
        formatRadioMp4 = dialogView?.findViewById(R.id.video_radio_format_mp4)
        formatRadioAvi = dialogView?.findViewById(R.id.video_radio_format_avi)
        formatRadioAll = dialogView?.findViewById(R.id.video_radio_format_all)
        expGroup = dialogView?.findViewById(R.id.video_setting_exp_radios)
        bgmSwitch = dialogView?.findViewById(R.id.video_setting_bgm_switch)
        horizontalSwitch = dialogView?.findViewById(R.id.video_setting_horizontal_switch)
        verticalSwitch = dialogView?.findViewById(R.id.video_setting_vertical_switch)
        watermarkSwitch = dialogView?.findViewById(R.id.video_setting_mp4_watermark_switch)

        loadVideoBinRadios()

        // Each switch flips its own state on click. Only the watermark is saved at once; the
        // others wait for the positive button.
        bgmSwitch?.setOnClickListener {
            val isChecked = !(bgmSwitch?.isChecked ?: false)
            bgmSwitch?.isChecked = isChecked
        }
        horizontalSwitch?.setOnClickListener {
            val isChecked = !(horizontalSwitch?.isChecked ?: false)
            horizontalSwitch?.isChecked = isChecked
        }
        verticalSwitch?.setOnClickListener {
            val isChecked = !(verticalSwitch?.isChecked ?: false)
            verticalSwitch?.isChecked = isChecked
        }
        watermarkSwitch?.setOnClickListener {
            val isChecked = !(watermarkSwitch?.isChecked ?: false)
            watermarkSwitch?.isChecked = isChecked
            PreferenceHelper.setMp4WatermarkEnable(isChecked)
        }
        // While the parent records, the bin and format groups intercept touches, and their
        // callbacks show a toast instead of changing the selection.
        val parentFragment = parentFragment as? PreviewFragment
        if (parentFragment?.recording == true) {
            binGroup?.setEnableIntercept(true)
            formatGroup?.setEnableIntercept(true)
        } else {
            binGroup?.setEnableIntercept(false)
            formatGroup?.setEnableIntercept(false)
        }
        binGroup?.setInterceptCallback {
            if (myParentFragment?.recording == true) {
                ToastUtil.showToast(getString(R.string.toast_video_set_bin_disable_record))
            }
        }
        formatGroup?.setInterceptCallback {
            if (myParentFragment?.recording == true) {
                ToastUtil.showToast(getString(R.string.toast_video_set_format_disable_record))
            }
        }
        // A stored unit of 0 checks ms; any other value checks us.
        if (PreferenceHelper.getVideoExpUnit() == 0) {
            expGroup?.check(R.id.video_radio_exp_ms)
        } else {
            expGroup?.check(R.id.video_radio_exp_us)
        }
        watermarkSwitch?.isChecked = PreferenceHelper.isMp4WatermarkEnable()

        // Re-posting the last config makes the initView observer fill the bins, format, bgm and
        // mirror switches of this new dialog.
        ASIService.videoConfig.rePostValue()

        Utils.hideDialogNavigation(videoSettingDialog)
        videoSettingDialog?.show()
    }

    /**
     * A change of exposure unit is applied immediately through preferences and direct binder
     * commands. Every other setting is compared with the last config, and only the differences go
     * into jo. Example: old horiz false, switch now on, nothing else changed gives jo
     * {"mirror_horiz":true}, which is sent. With no differences the dialog just closes.
     */
    private fun saveAllVideoConfig() {
        val bin = getBinRadioButtonIndex()
        val format = getFormatRadioButtonIndex()
        val bgmChecked = bgmSwitch?.isChecked ?: false
        val isHorizontalMirrored = horizontalSwitch?.isChecked ?: false
        val isVerticalMirrored = verticalSwitch?.isChecked ?: false

        val exposureUnit = getExpRadioButtonValue()
        val mustExposureUnit = PreferenceHelper.getVideoExpUnit()
        // On a unit change, the exposure is set to a fixed value for the new unit, and controls
        // and gain are read again.
        if (mustExposureUnit != exposureUnit) {
            if (exposureUnit == 0) {
                PreferenceHelper.setVideoExpUnit(0)
                mBinder?.setMainExposure(1000)
                mBinder?.getMainControls()
                mBinder?.getMainGain()
            } else {
                PreferenceHelper.setVideoExpUnit(1)
                mBinder?.setMainExposure(990)
                mBinder?.getMainControls()
                mBinder?.getMainGain()
            }
        }

        val oldVideoConfig = ASIService.videoConfig.lastPostValue
        val jo = JsonObject()
        if (oldVideoConfig == null || oldVideoConfig.isMirror_horiz != isHorizontalMirrored) {
            jo.addProperty("mirror_horiz", isHorizontalMirrored)
        }
        if (oldVideoConfig == null || oldVideoConfig.isMirror_vert != isVerticalMirrored) {
            jo.addProperty("mirror_vert", isVerticalMirrored)
        }

        // Bin, format and bgm are only sent while not recording and when the parent is a
        // PreviewFragment. Mirror changes are always sent.
        val previewFragment = myParentFragment
        if (previewFragment != null && !previewFragment.recording) {
            if (oldVideoConfig == null || oldVideoConfig.bin != bin) {
                jo.addProperty("bin", bin)
            }
            // With no old config, null differs from every format, so rec_format is always sent.
            if (oldVideoConfig?.rec_format != format) {
                jo.addProperty("rec_format", format)
            }
            if (oldVideoConfig == null || oldVideoConfig.isEnable_bgm != bgmChecked) {
                jo.addProperty("enable_bgm", bgmChecked)
            }
        }
        if (jo.size() > 0) {
            setVideoConfig(jo)
        } else {
            videoSettingDialog?.dismiss()
        }
    }


    /**
     * Anything other than the three format radios, including no selection, falls back to mp4.
     */
    private fun getFormatRadioButtonIndex(): String {
        val checkedRadioButtonId = formatGroup?.getCheckedRadioButtonId()
        when (checkedRadioButtonId) {
            R.id.video_radio_format_mp4 -> return "mp4"
            R.id.video_radio_format_avi -> return "avi"
            R.id.video_radio_format_all -> return "mp4+avi"
        }
        return "mp4"
    }

    /**
     * Any other format string leaves the radios unchanged.
     */
    private fun setFormatRadioButtonCheck(format: String) {
        when (format) {
            "mp4" -> formatRadioMp4?.isChecked = true
            "avi" -> formatRadioAvi?.isChecked = true
            "mp4+avi" -> formatRadioAll?.isChecked = true
        }
    }

    /**
     * No selection, or any other id, maps to unit 0.
     */
    private fun getExpRadioButtonValue(): Int {
        return when (expGroup?.getCheckedRadioButtonId()) {
            R.id.video_radio_exp_ms -> 0
            R.id.video_radio_exp_us -> 1
            else -> 0
        }
    }

    /**
     * All four radios are hidden first, then only the supported bins 1 to 4 are shown. With no
     * list, all of them stay hidden.
     */
    private fun loadVideoBinRadios() {
        binRadio1?.visibility = View.GONE
        binRadio2?.visibility = View.GONE
        binRadio3?.visibility = View.GONE
        binRadio4?.visibility = View.GONE
        supportBinList?.forEachIndexed { index, supportBin ->
            when (supportBin) {
                1 -> binRadio1?.visibility = View.VISIBLE
                2 -> binRadio2?.visibility = View.VISIBLE
                3 -> binRadio3?.visibility = View.VISIBLE
                4 -> binRadio4?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * No selection, or any other id, maps to bin 1.
     */
    private fun getBinRadioButtonIndex(): Int {
        return when (binGroup?.getCheckedRadioButtonId()) {
            R.id.video_radio_bin_1 -> 1
            R.id.video_radio_bin_2 -> 2
            R.id.video_radio_bin_3 -> 3
            R.id.video_radio_bin_4 -> 4
            else -> 1
        }
    }

    /**
     * A bin the camera does not support, or any bin before camera info arrives, checks bin 1
     * instead.
     */
    private fun setBinRadioButtonCheck(bin: Int) {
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

    /**
     * Scans the camera's reported bins in order; returns false when there is no camera info.
     */
    private fun supportBin(bin: Int): Boolean {
        ASIService.mainCameraInfo.lastPostValue?.supportBins?.forEach {
            if (bin == it) {
                return true
            }
        }
        return false
    }

    private fun enableRadioGroup(radioGroup: MyRadioGroup?) {
        if (radioGroup == null) {
            return
        }
        val radioCount = radioGroup.childCount
        for (i in 0 until radioCount) {
            radioGroup.getChildAt(i).isEnabled = true
        }
    }

    private fun disableRadioGroup(radioGroup: MyRadioGroup?) {
        if (radioGroup == null) {
            return
        }
        val radioCount = radioGroup.childCount
        for (i in 0 until radioCount) {
            radioGroup.getChildAt(i).isEnabled = false
        }
    }

    /**
     * Zeroes the count, shows the zero time and hides the indicator and label. It touches views
     * directly, so callers must be on the UI thread.
     */
    private fun stopRecordTimerTask() {
        recordTimer?.cancel()
        recordTimer = null
        recordTimeCount = 0
        recordTimeTv?.text = Utils.getTimeFormat2HMS(recordTimeCount)
        recordIndicatorIv?.visibility = View.INVISIBLE
        recordTimeTv?.visibility = View.INVISIBLE
    }

    /**
     * Cancels any previous timer and starts a new one that ticks every second with no initial
     * delay. Each tick runs on the UI thread, shows the count, hides the indicator on even counts
     * and shows it on odd ones, then adds one. Example: begin 75 shows 75 seconds at once and 76 a
     * second later.
     */
    private fun startRecordTimerTask(begin: Int = 0) {
        recordIndicatorIv?.visibility = View.VISIBLE
        recordTimeTv?.visibility = View.VISIBLE
        recordTimeCount = begin
        recordTimer?.cancel()
        val timer = Timer()
        recordTimer = timer
        recordTimer?.schedule(
            object : TimerTask() {
                override fun run() {
                    ThreadUtils.runOnUiThread {
                        // A tick queued before its timer was cancelled or replaced sees a
                        // different recordTimer and returns, so an old timer cannot overwrite the
                        // current clock.
                        if (recordTimer !== timer) return@runOnUiThread
                        recordTimeTv?.text = Utils.getTimeFormat2HMS(recordTimeCount)
                        if (recordTimeCount % 2 == 0) {
                            recordIndicatorIv?.visibility = View.INVISIBLE
                        } else {
                            recordIndicatorIv?.visibility = View.VISIBLE
                        }
                        // The count is read and incremented on the UI thread.
                        recordTimeCount++
                    }
                }
            }, 0, 1000
        )
    }

    /**
     * Only one tip dialog is shown at a time: any open one is dismissed before the new one is
     * built. Nothing happens when the activity is gone or finishing. The negative button is the
     * only control wired, and it closes the dialog.
     */
    fun showTipDialog(title: String, content: String) {

        if (activity == null || activity!!.isFinishing) {
            return
        }
        if (null != tipDialog) {
            tipDialog!!.dismiss()
        }

        val builder = CustomDialog.Builder(activity)
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { tipDialog?.dismiss() }
        tipDialog = builder.build()
        val customView = builder.getCustomView()
        customView.findViewById<TextView>(R.id.tv_title).setText(title)
        (customView.findViewById<View>(R.id.tv_content) as TextView).text = content
        customView.findViewById<TextView>(R.id.tv_content).setGravity(Gravity.CENTER_HORIZONTAL)
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    fun setProgressVisible(visible: Boolean) {
        pbLoading?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Delivered on the main thread. Type 11 re-initialises the parent's player. Type 200 stops the
     * whole recording in mp4 mode, but in mp4+avi mode only ends the MP4 part, leaving the
     * server's AVI recording and the record UI running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MyEventMessage) {
        when (event.eventType) {
            11 -> {
                (parentFragment as? PreviewFragment)?.initVideoPlayer()
            }
            200 -> {
                if (ASIService.videoConfig.lastPostValue?.rec_format == "mp4") {
                    stopRecord()
                } else if (ASIService.videoConfig.lastPostValue?.rec_format == "mp4+avi") {
                    finishMp4Record()
                }
            }
        }
    }
}
