/*
 * Runs the preview page's control panel for the main camera. It starts and stops single or
 * continuous preview exposures through the bound ASIService binder, shows a countdown while an
 * exposure runs, and shows camera state (gain or ISO, temperature, battery, resolution, download
 * progress and network speed) in the panel's views. Server events arrive as JSON through a
 * ServerCallBack that is registered once the service connects, and parseEvent handles them;
 * ASIService LiveData values are observed in initView, and EventBus messages can stop an exposure
 * or enable saving. The canceled flag ties these paths together: startExposure clears it on
 * success, while stopExposure, the camera going offline or a finished non-continuous exposure set
 * it, and the Exposure "complete" event fetches an image only while it is clear. Image fetching,
 * saving and the running and pageMode state live on the parent PreviewFragment.
 */
package com.ixvivio.asiair.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.lxj.xpopup.widget.LoadingView
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.BinBean
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.SaveImageEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MessageTag
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.util.eventbus.MyMessage
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.view.widget.AutoRunTotalProgressView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.baselibrary.widget.CustomDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PreviewInPreviewFragment : BaseFragment() {

    val TAG = "PreviewInPreviewFragment"

    /**
     * Each view below is looked up in fragmentView the first time it is read, and the lazy
     * delegate keeps that first result for the fragment's lifetime. That includes null, if it is
     * first read before onCreateView assigns fragmentView. The cached reference also keeps
     * pointing at the first inflated view.
     */
    private val bottomBatteryTv by lazy {
        fragmentView?.findViewById<TextView>(R.id.bottom_battery_tv)
    }

    private val bottomGainTv by lazy {
        fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv)
    }

    private val bottomTempTv by lazy {
        fragmentView?.findViewById<TextView>(R.id.bottom_temp_tv)
    }

    private val mainExpState by lazy {
        fragmentView?.findViewById<TextView>(R.id.main_exp_state)
    }

    private val mainImgProgress by lazy {
        fragmentView?.findViewById<ProgressBar>(R.id.main_img_progress)
    }

    private val netSpeedTv by lazy {
        fragmentView?.findViewById<TextView>(R.id.net_speed_tv)
    }

    private val resolutionValTv by lazy {
        fragmentView?.findViewById<TextView>(R.id.resolution_val_tv)
    }

    private val binCheckBox2 by lazy {
        fragmentView?.findViewById<LevelImageView>(R.id.bin_check_box_2)
    }

    private val binCheckBox by lazy {
        fragmentView?.findViewById<CheckBox>(R.id.bin_check_box)
    }

    private val bottomLayout by lazy {
        fragmentView?.findViewById<RelativeLayout>(R.id.bottom_layout)
    }

    private val menuCheckBoxPreview by lazy {
        fragmentView?.findViewById<CheckBox>(R.id.menu_check_box_preview)
    }

    private val previewExpCheckBox by lazy {
        fragmentView?.findViewById<CheckBox>(R.id.preview_exp_check_box)
    }

    private val previewExpDisplayTv by lazy {
        fragmentView?.findViewById<CheckedTextView>(R.id.preview_exp_display_tv)
    }

    private val previewExpProgressBar by lazy {
        fragmentView?.findViewById<AutoRunTotalProgressView>(R.id.preview_exp_progress_bar)
    }

    internal val previewExpProgressTv by lazy {
        fragmentView?.findViewById<TextView>(R.id.preview_exp_progress_tv)
    }

    private val rightLayout by lazy {
        fragmentView?.findViewById<RelativeLayout>(R.id.right_layout)
    }

    internal val saveBtn by lazy {
        fragmentView?.findViewById<ImageButton>(R.id.save_btn)
    }

    internal val saveLoadView by lazy {
        fragmentView?.findViewById<LoadingView>(R.id.save_load_view)
    }

    private val startCheckBox by lazy {
        fragmentView?.findViewById<MyCheckBox>(R.id.start_check_box)
    }

    private var fragmentView: View? = null
    /**
     * Set when the service connects and removed from the binder in onDestroy; it routes every
     * server event into parseEvent.
     */
    private var mainCb: ServerCallBack? = null
    private var mBinder: ASIService.AirBinder? = null
    private var whichPage: AirLiveData<Int>? = null
    private var serverConnection: ServiceConnection? = null

    /**
     * continuousPreviewThreadFlag and the related thread fields are declared here but never
     * referenced anywhere in this class.
     */
    private var continuousPreviewThreadFlag = false
    private var continuousPreviewThread: Thread? = null


    private var exposureIndex = -1
    /**
     * The main camera's exposure in seconds, taken from mainCamera's currentExpInUs.
     * startExpCountDown reads it to decide whether to run a countdown, and ExpCountDownTask reads
     * it for the countdown's length.
     */
    var currentExp = 0.0

    /**
     * Set when the user taps stop while canAbortExpose() is false. dealWithContinuousPreview then
     * ends the continuous loop instead of starting another exposure, and clears the flag.
     */
    private var hasInterruptWhenExp = false

    /**
     * While true, an Exposure "complete" event does not fetch the image and only re-enables the
     * buttons. This stops one finished exposure from being downloaded twice, and stops downloads
     * after a manual stop or after the camera goes offline.
     */
    private var canceled = false

    private var dslrHasStoppedExp = true

    /**
     * Registers for EventBus here so that onMessageEvent and onMyMessageEvent receive messages
     * until onDestroy unregisters. The view-model LiveData is observed with the fragment as owner,
     * not viewLifecycleOwner, so these observers stay active for the whole fragment lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("生命周期", "onCreate$this")
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // The view model is scoped to the activity, so these LiveData objects are shared with
        // every other fragment that uses the same AirViewModel.
        val model = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(
            AirViewModel::class.java
        )

        val settingLayoutStatus = model.settingLayoutStatus
        val needHideAll = model.needHideAll
        val mainIconState = model.mainIconState
        whichPage = model.whichPage


        // Closing the settings layout (false) also shows the parent's status bar again. A null
        // value makes the bottom layout visible.
        settingLayoutStatus.observe(this as LifecycleOwner) { it: Boolean? ->
            if (it == false)
                myParentFragment?.showOrHideStateBar(true)
            bottomLayout?.visibility = if (it == true) View.INVISIBLE else View.VISIBLE
        }
        needHideAll.observe(this as LifecycleOwner) {
            // A null value is ignored. true hides both the right and bottom layouts, and false
            // shows them again.
            it ?: return@observe
            rightLayout?.visibility = if (it) View.INVISIBLE else View.VISIBLE
            bottomLayout?.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        mainIconState.observe(this as LifecycleOwner) {
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.e("生命周期", "onCreateView$this")
        // The layout is inflated with no parent and stored in fragmentView, which every lazy view
        // lookup above reads.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.fragment_preview_preview, null)
        fragmentView = view
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.e("生命周期", "onActivityCreated$this")
        // initView needs fragmentView, so this must run after onCreateView; the double-bang fails
        // if the view was never created.
        initView(fragmentView!!)
        // The connection is kept so that unbindService in onDestroy can release the same binding.
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mBinder = service as ASIService.AirBinder
                // forwards the server's event messages to parseEvent
                mainCb = object : ServerCallBack {
                    override fun onEvent(json: String) {
                        parseEvent(json)
                    }
                }
                mainCb?.let { mBinder?.addMainCtrlCb(it) }
                // If the single-preview preference is still set when the service reconnects, the
                // parent immediately fetches the last image.
                if (PreferenceHelper.getCameraSinglePreview()) {
                    (parentFragment as PreviewFragment).getSingleImg()
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        mActivity?.bindService(
            Intent(mActivity, ASIService::class.java),
            serverConnection!!,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Parses the JSON twice: once as BaseEvent to read the event name, and again as the matching
     * concrete event class. A null or empty event name is dropped. This can run off the main
     * thread, so every view change is posted through ThreadUtils.runOnUiThread.
     */
    fun parseEvent(json: String) {
        val event = Gson().fromJson(json, BaseEvent::class.java).event ?: return
        if (event.isEmpty()) return
        when (event) {
            "Exposure" -> {
                val eventBean = Gson().fromJson(json, ExposureEvent::class.java)
                // Exposure events for other pages are ignored, so only the "preview" page's
                // exposures move this panel.
                if (eventBean.page != "preview") return
                ThreadUtils.runOnUiThread {
                    when (eventBean.state) {
                        "start" -> {
                            mainExpState?.text = getMyString(R.string.exp_state_exposing)
                        }
                        "downloading" -> {
                            mainExpState?.text = getMyString(R.string.exp_state_preparing)
                        }
                        "complete" -> {
                            // The continuous-preview setting is read when the event arrives; a
                            // null value counts as single preview.
                            val isContinueThePreview = ASIService.continuousPreview.lastPostValue ?: false
                            LogUtil.f(
                                "DHY__",
                                "预览-EXPOSURES_COMPLETE：连续预览=" + isContinueThePreview
                            )
                            dslrHasStoppedExp = true
                            stopExpCountDown()
                            // Example: in single preview, the first "complete" fetches the image
                            // and sets canceled. A second "complete" for the same run then takes
                            // the else branch and only re-enables the buttons.
                            if (!canceled) {

                                LogUtil.f(
                                    "DHY__",
                                    "预览-曝光完成：未canceled， getSingleImg()"
                                )
                                (parentFragment as? PreviewFragment)?.getSingleImg()
                                if (!isContinueThePreview) {
                                    LogUtil.f(
                                        "DHY__",
                                        "预览-标记 canceled=true (防止重复下载)"
                                    )
                                    canceled = true
                                }
                            } else {
                                LogUtil.f("DHY__", "预览-曝光完成：已经canceled")
                                enableButton()
                            }
                        }
                        "fail" -> {
                            enableButton()
                            stopExpCountDown()
                            // Code 253 ends with the idle text and no toast. Any other code shows
                            // the failure text, and for a DSLR using cable snap it also asks the
                            // user to check the shutter cable.
                            if (eventBean.code != 253) {
                                mainExpState?.text = getMyString(R.string.exp_state_fail)
                                if (ASIService.mainCameraIsDslr.lastPostValue == true &&
                                    ASIService.mainCameraCableSnap.lastPostValue == true
                                ) {
                                    ToastUtil.showToast(R.string.toast_check_shutter_cable_connected)
                                }
                            } else {
                                mainExpState?.text = getMyString(R.string.exp_state_idle)
                            }
                            dslrHasStoppedExp = true
                        }
                    }
                }
            }
            "SaveImage" -> {
                val eventBean = Gson().fromJson(json, SaveImageEvent::class.java)
                // Both "fail" and "complete" put the save button back and hide the loading view
                // that the save click showed. A "fail" also shows a toast.
                when (eventBean.state) {

                    "fail" -> {
                        ThreadUtils.runOnUiThread {
                            saveBtn?.visibility = View.VISIBLE
                            saveLoadView?.visibility = View.GONE
                            when (eventBean.code) {
                                // Code 208 shows a fixed string resource. Other codes show the
                                // server's error text, unless that text is empty.
                                208 -> {
                                    ToastUtil.showToast(getString(R.string.alert_video_avi_saved_error_storage_insufficient_title))
                                }
                                else -> {
                                    if (eventBean.error != "") ToastUtil.showToast(eventBean.error)
                                }
                            }
                        }
                        return
                    }
                    "complete" -> {
                        ThreadUtils.runOnUiThread {
                            saveBtn?.visibility = View.VISIBLE
                            saveLoadView?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
        // Hiding the fragment resets the download UI to idle, so a partly shown progress bar is
        // not left behind.
        if (hidden) {
            handleDownloadCompleteEvent()
        }
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.e("生命周期", "onDetach$this")
    }

    /**
     * Tear-down order: stop EventBus delivery, detach the server callback, cancel both timers so
     * no countdown keeps posting progress, then release the service binding.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        mainCb?.let { mBinder?.removeMainCtrlCb(it) }
        expTimer?.cancel()
        checkTimer?.cancel()
        unbindService()
    }


    private fun unbindService() {
        // Calls unbindService only when a connection object was created in onActivityCreated.
        if (serverConnection != null)
            mActivity?.unbindService(serverConnection!!)
    }

    /**
     * 单复选 按钮和模式切换按钮监听
     */
    private fun initCompoundButtonAndModeSwitch() {

        // The three menu, bin and exposure controls only open pickers on the parent fragment; the
        // chosen values come back through setPreviewBinChangeListener and
        // setPreviewExpChangeListener.
        menuCheckBoxPreview?.setOnClickListener {
            myParentFragment?.showPageMenuPickerPop(0)
        }

        binCheckBox?.setOnCheckedChangeListener { _, _ ->
            myParentFragment?.showBinPickerPop()
        }

        // The new checked state b is passed on to the exposure picker together with the checkbox
        // and display view it will update.
        previewExpCheckBox?.setOnCheckedChangeListener { _, b ->
            myParentFragment?.showExpPickerPop(
                ZExpUtils.getDefExpList(false),
                previewExpCheckBox!!,
                previewExpDisplayTv!!,
                b
            )
        }


    }

    /**
     * 普通控制面板
     */
    @SuppressLint("SetTextI18n")
    fun initView(view: View) {
        // Wires click handlers first, then subscribes to ASIService LiveData using
        // viewLifecycleOwner, so those observers stop when the view is destroyed.
        initCompoundButtonAndModeSwitch()

        // Saving starts disabled; enableButton or a PreviewImageRefreshInUI message turns it on
        // once an image is shown.
        saveBtn?.isEnabled = false
        saveBtn?.visibility = View.VISIBLE
        saveLoadView?.visibility = View.GONE

        saveBtn?.setOnClickListener {
            // With no image ready, the tap only shows a toast and nothing is sent.
            if (myParentFragment?.imageIsReady() != true) {
                ToastUtil.showToast(R.string.tip_image_save_no_image)
                return@setOnClickListener
            }
            // Runs only when Utils.isFastClick(1000L) returns true. It clears the shared image
            // path, saves a locally named JPEG through the parent (for example
            // "Preview_jpeg_<uuid>.jpg"), swaps the button for the loading view and asks the
            // server to save as well.
            if (Utils.isFastClick(1000L)) {
                Constants.IMAGE_FILE_PATH_FOR_SHARE = ""
                myParentFragment?.saveImage("Preview_jpeg_${UUID.randomUUID()}.jpg")
                saveBtn?.visibility = View.GONE
                saveLoadView?.visibility = View.VISIBLE
                mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                    // On success the loading view stays up; the SaveImage event in parseEvent
                    // restores the button.
                    override fun onSuccess(json: String?) {
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ThreadUtils.runOnUiThread {
                            saveBtn?.visibility = View.VISIBLE
                            saveLoadView?.visibility = View.GONE
                        }
                    }
                }, "save_image")
            }
        }
        startCheckBox?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            // Does nothing unless the main camera is open; the status bar is shown first in any
            // case.
            if (ASIService.isMainCameraOpened.lastPostValue != true)
                return@setOnClickListener
            val mainName = ASIService.userPreference.lastPostValue?.main_camera_name ?: ""
            val nowBinVal = ASIService.nowBin.lastPostValue ?: 1
            // Refuses to start with an "ASI294MM Pro" camera at bin 1 unless is_pi4 is true. A
            // missing bin value counts as 1, so it is refused too.
            if (ASIService.is_pi4.lastPostValue != true &&
                mainName.contains("ASI294MM Pro") && nowBinVal == 1) {
                showTipDialog(getString(R.string.hint), getString(R.string.dialog_reject_294_bin1_content))
                return@setOnClickListener
            }
            if (Utils.isFastClick()) {
                if (startCheckBox?.isChecked == true) {
                    // When the checkbox is checked, the tap means stop. If the exposure cannot be
                    // aborted, the tap only marks hasInterruptWhenExp and keeps single preview
                    // set, so the current exposure finishes and the continuous loop then ends.
                    if ((activity as AirActivity).canAbortExpose())
                        stopExposure()
                    else {
                        hasInterruptWhenExp = true
                        (mActivity as? AirActivity)?.displayMsg(getMyString(R.string.toast_stop_exp_without_bulb).toString())
                        PreferenceHelper.setCameraSinglePreview(true)
                    }
                } else {
                    startExposure()
                }
            }
        }
        ASIService.mainCamera.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe
            // Sends the camera's current bin back out through nowBin so that the bin controls stay
            // in step with the camera.
            ASIService.nowBin.postValue(it.currentBin)
            ThreadUtils.runOnUiThread {
                // The exposure arrives in microseconds. Example: 2,500,000 µs ÷ 1000 ÷ 1000 gives
                // 2.5 s, shown through Utils.formatDouble with an "s" suffix, and used by
                // startExpCountDown.
                currentExp = it.currentExpInUs/1000.0/1000.0
                previewExpDisplayTv?.text = "%ss".format(Utils.formatDouble(currentExp))
                binCheckBox2?.setImageLevel(it.currentBin)
            }
        }
        ASIService.mainCameraInfo.observe(viewLifecycleOwner) {
        }
        ASIService.mainImgProgress.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe
            // Progress is only shown while the parent is in "preview" mode, so downloads started
            // from other modes do not move this panel.
            if (myParentFragment?.pageMode == "preview"){
                updateDownloadProgress(it)
            }
        }
        ASIService.mainCameraGainVal.observe(viewLifecycleOwner) {
            if (it == null){
                return@observe
            }
            bottomGainTv?.text = "${getString(R.string.gain_symbol)}$it"
        }
        ASIService.mainCameraAirLiveData.observe(viewLifecycleOwner) {
            // The last opened camera in the list decides isDslr. The battery label is hidden
            // unless an open DSLR is found, and for a DSLR the temperature label is hidden.
            var isOpen = false
            var isDslr = false
            it?.forEach { camera: Device ->
                if (camera.isOpened) {
                    isDslr = camera.isDslr
                    isOpen = true
                }
            }
            bottomBatteryTv?.visibility = View.GONE
            when {
                !isOpen -> {
                    bottomGainTv?.visibility = View.GONE
                }
                isDslr -> {
                    bottomGainTv?.visibility = View.VISIBLE
                    bottomTempTv?.visibility = View.GONE
                    bottomBatteryTv?.visibility = View.VISIBLE
                }
                else -> {
                    bottomGainTv?.visibility = View.VISIBLE
                }
            }
        }
        ASIService.mainCameraISO.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            bottomGainTv?.text = it
        }
        ASIService.mainCameraBattery.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            bottomBatteryTv?.text = "${getString(R.string.battery_level)}$it"
        }
        ASIService.mainImgResolution.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The resolution is shown only while the main camera is connected; otherwise the label
            // is cleared.
            if (ASIService.mainCameraConnect.lastPostValue == true)
                resolutionValTv?.text = it
            else resolutionValTv?.text = ""

            PLog.e("resolution_val_tv${resolutionValTv?.text}")
        }

        ASIService.mainCameraTemp.observe(viewLifecycleOwner) {
            // A null temperature hides the temperature label. Both the temperature and the
            // cooler-power observers rebuild the same text with Utils.getTempAndCoolerState.
            if (it == null) {
                bottomTempTv?.visibility = View.GONE
                return@observe
            }
            bottomTempTv?.visibility = View.VISIBLE
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        }
        ASIService.mainCameraCoolerPower.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        }


        ASIService.isMainCameraOpened.observe(viewLifecycleOwner) {
            it ?: return@observe
            startCheckBox?.isEnabled = it
            startCheckBox?.isClickable = it
            startCheckBox?.isFocusableInTouchMode = it
            previewExpProgressTv?.isEnabled = it
            // When the camera goes offline, saving is disabled, single preview is cleared,
            // canceled is set so that a late "complete" fetches nothing, the countdown stops, and
            // all controls return to the idle, enabled state.
            if (!it) {
                saveBtn?.isEnabled = it
                saveBtn?.visibility = View.VISIBLE
                saveLoadView?.visibility = View.GONE
            }
            if (!it) {
                PreferenceHelper.setCameraSinglePreview(false)
                LogUtil.f("DHY__", "预览-标记 canceled=true (监听到相机掉线)")
                canceled = true
                stopExpCountDown()
                myParentFragment?.running = false
                mainExpState?.text = getString(R.string.exp_state_idle)
                startCheckBox?.isChecked = false
                menuCheckBoxPreview?.isEnabled = true
                binCheckBox?.isEnabled = true
                binCheckBox2?.isEnabled = true
                previewExpCheckBox?.isEnabled = true
                previewExpDisplayTv?.isEnabled = true
            }
        }

        ASIService.netSpeedDown.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            netSpeedTv?.text = Utils.tranNetSpeed2Str(it)
        }


    }

    /**
     * Sends the chosen bin to the camera and also posts it locally, so the UI updates without
     * waiting for mainCamera.
     */
    fun setPreviewBinChangeListener(bean: BinBean){
        mBinder?.setMainBin(bean.value)
        ASIService.nowBin.postValue(bean.value)
    }

    fun setPreviewExpChangeListener(bean: ZExp){
        // The exposure goes to the binder in microseconds, from ZExp.valueUs; the display text
        // comes from ZExp.toString(true).
        mBinder?.setMainExposure(bean.valueUs.toLong())
        previewExpDisplayTv?.text = bean.toString(true)
    }

    fun cancelExpChecked(){
        previewExpCheckBox?.isChecked = false
        previewExpDisplayTv?.isChecked = false
    }

    fun stopPreview(){
        // Stops only when an exposure is marked as running by the checked start checkbox.
        if (startCheckBox?.isChecked == true)
            stopExposure()
    }


    @SuppressLint("SetTextI18n")
    private fun updateDownloadProgress(value: Int) {
        // A value of 100 means the download is done and resets the UI to idle. Any other value,
        // for example 40, shows the bar at 40 along with the download text and the network speed.
        if (value == 100) {
            handleDownloadCompleteEvent()
            return
        }
        mainImgProgress?.visibility = View.VISIBLE
        netSpeedTv?.visibility = View.VISIBLE
        mainImgProgress?.progress = value
        mainExpState?.text = getMyString(R.string.exp_state_downloading)
    }

    /**
     * 处理收到下载完成事件
     */
    private fun handleDownloadCompleteEvent() {
        mainImgProgress?.visibility = View.INVISIBLE
        netSpeedTv?.visibility = View.INVISIBLE
        mainExpState?.text = getMyString(R.string.exp_state_idle)
    }

    /**
     * Decides what happens after a preview image is handled. It returns early when the service or
     * the camera is known to be off; a null state does not return. In continuous mode with no
     * cancel, it either ends the loop (when a stop was asked for during a non-abortable exposure)
     * or starts the next exposure. Otherwise it re-enables the buttons, unless the countdown bar
     * is still visible.
     */
    fun dealWithContinuousPreview() {
        if (ASIService.serviceConnectStateLiveData.lastPostValue == false)
            return
        if (ASIService.isMainCameraOpened.lastPostValue == false)
            return
        val isContinueThePreview = ASIService.continuousPreview.lastPostValue ?: false
        LogUtil.f(
            "DHY__",
            "预览-handleDownloadCompleteEvent：连续预览=" + isContinueThePreview + "  canceled=" + canceled + "  hasInterruptWhenExp=" + hasInterruptWhenExp
        )
        if (isContinueThePreview && !canceled && !(activity as AirActivity).canAbortExpose() && hasInterruptWhenExp) {
            hasInterruptWhenExp = false
            enableButton()
            LogUtil.f("DHY__", "连续预览  -  end")
        } else if (isContinueThePreview && !canceled) {
            LogUtil.f("DHY__", "连续预览  -  new one")
            startExposure()
        } else {
            if (previewExpProgressBar==null || previewExpProgressBar!!.visibility != View.VISIBLE){
                enableButton()
            }

        }
    }

    /**
     * Returns an empty string once the fragment is detached, so late server events do not throw
     * while setting text.
     */
    private fun getMyString(id: Int): CharSequence {
        return if (activity != null) requireActivity().getString(id) else ""
    }


    /**
     * Returns null instead of throwing when the parent is not a PreviewFragment. Places that cast
     * parentFragment with "as" directly throw in that case.
     */
    val myParentFragment: PreviewFragment?
        get() {
            val parFragment = parentFragment
            return if (parFragment is PreviewFragment)
                parFragment
            else null
        }

    fun hasImgInUI() : Boolean{
        return (myParentFragment?.hasImgInUI() == true)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("生命周期", "onResume$this")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("生命周期", "onPause$this")
    }
    var expTimer : Timer? = null
    var checkTimer : Timer? = null
    var checkCount = 0

    /**
     * Cancels both timers and pushes progress to 1.0, which hides the countdown bar and text, then
     * allows the parent's go-to button again.
     */
    fun stopExpCountDown() {
        expTimer?.cancel()
        updateExposureProgress(1.0)
        checkTimer?.cancel()
        (parentFragment as PreviewFragment).setGoToBtnEnable(true)
    }

    /**
     * Always disables the parent's go-to button, but runs a countdown only for exposures of 2 s or
     * more. Example: currentExp 1.5 runs no timer, and the bar stays hidden. The task first fires
     * after 200 ms, then every 200 ms.
     */
    fun startExpCountDown(lapsed : Int = 0) {
        expTimer?.cancel()
        (parentFragment as PreviewFragment).setGoToBtnEnable(false)
        if (currentExp >= 2) {
            LogUtil.e(TAG, "开始曝光倒计时:$currentExp")
            expTimer = Timer()
            expTimer?.schedule(ExpCountDownTask(lapsed, this), 200, 200)
        }
    }

    internal class ExpCountDownTask(private val mMillisInitLPmsCorrection: Int, fragment: PreviewInPreviewFragment) :
        TimerTask() {
        private val mRef: WeakReference<PreviewInPreviewFragment> = WeakReference(fragment)
        private val millisS=200L
        /**
         * The exposure length in milliseconds, read once when the task is built. Example: 5 s
         * gives 5000. The fragment must still be reachable at that point.
         */
        private val totalTime =(mRef.get()!!.currentExp*1000).toInt()
        private var millisInitLP = 0
        private var millisInit = 0L
        private var countUp = 0L
        override fun run() {
            val temp = System.currentTimeMillis()
            val deltaTime =
                if (countUp == 0L) 10L else (temp - millisInit - countUp * millisS)
            // Counts one 200 ms step per run while deltaTime is not below millisInitLP.
            if (deltaTime.toInt()>=millisInitLP)
                countUp++
            if (countUp == 0L)
                millisInit = System.currentTimeMillis()
            var timeCounter = if (millisInitLP == 0) {
                // millisInitLP is never reassigned, so this branch always runs. The lapsed
                // correction is subtracted from the counted time. With lapsed 0, the 37th tick
                // gives 7400.
                countUp*millisS - mMillisInitLPmsCorrection
            } else {
                (millisInitLP + countUp*millisS).toInt()
            }.toDouble()
            // Clamps an overshoot beyond 100 ms past the total back to exactly the total, so the
            // ratio stays at 1.0 in that case.
            if (timeCounter > totalTime + 100)
                timeCounter = totalTime.toDouble()
            // Example: 5000 ms with lapsed 0 gives 0.04 on the first tick. On the 25th tick, 5000
            // − 5000 < 100, so the task cancels itself after reporting 1.0, which hides the bar.
            mRef.get()?.updateExposureProgress(timeCounter / totalTime.toDouble())
            if (totalTime - timeCounter < 100) {

                this.cancel()
            }
        }

    }

    /**
     * A fraction of 1.0 or more hides the countdown bar and text; smaller values set the bar's
     * progress and show both. Work is posted to the UI thread because the timer thread calls this.
     */
    internal fun updateExposureProgress(numerman: Double) {
        ThreadUtils.runOnUiThread {
            if (numerman >= 1.0){
                previewExpProgressBar?.visibility = View.INVISIBLE
                previewExpProgressTv?.visibility =  View.INVISIBLE
            }else {
                previewExpProgressBar?.progress = numerman.toFloat()
                previewExpProgressBar?.visibility = View.VISIBLE
                previewExpProgressTv?.visibility =  View.VISIBLE
            }
        }
    }
    /**
     * Error handler for setLapsedFromStartApp; it only prints and logs the failure.
     */
    object LapsedErrorFunction : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            p1.printStackTrace()
            LogUtil.e("Pre_Take", "PreviewInPreviewFragment -> startExposure() delay(400-${450}ms) exp")
        }
    }
    class LapsedFunction(
        val lapsed: Int,
        val fragment: PreviewInPreviewFragment
    ) : (Any?) -> Unit {
        /**
         * Holds the fragment strongly and starts its countdown with the given lapsed correction.
         */
        override fun invoke(p1: Any?) {
            fragment.startExpCountDown(lapsed)
        }
    }
    fun setLapsedFromStartApp(lapsed : Int) {
        // Waits 400 ms on the io scheduler, then starts the countdown on the main thread with the
        // lapsed value.
        val observable = Observable.just(1)
            .delay(400, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(LapsedFunction(lapsed,this),LapsedErrorFunction)
    }
    internal fun startExposure(lapsed : Int = 0) {
        // Controls are disabled and the checkbox is checked before the server answers, so the UI
        // shows the exposure as started straight away.
        mBinder?.getMainExposure()
        disableButton()
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                (parentFragment as PreviewFragment).setExpTime2SP()
                LogUtil.f(
                    "DHY__",
                    "预览-标记 canceled=false (拍摄成功)"
                )
                canceled = false
                myParentFragment?.running = true
                myParentFragment?.enableSolveBtn(false)
                myParentFragment?.pageMode = "preview"
                startExpCountDown()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ThreadUtils.runOnUiThread {
                    try {
                        // errMsg is parsed as JSON; a string that is not JSON is only logged, and
                        // the controls stay as disableButton left them.
                        val json = JSONObject(errMsg)
                        val code = json.optInt("code")
                        val error = json.optString("error")
                        if (code == 206) {//相机在忙--曝光失败
                            LogUtil.f(
                                "DHY__",
                                "预览-标记 canceled=false (拍摄失败，相机在忙)"
                            )
                            canceled = false
                            myParentFragment?.running = true
                            myParentFragment?.enableSolveBtn(false)
                            myParentFragment?.pageMode = "preview"
                            // This code takes the same path as a success, but it passes the lapsed
                            // correction on to the countdown.
                            startExpCountDown(lapsed)
                        } else {
                            // Any other error code restores the controls, stops the countdown and
                            // shows the server's error text.
                            enableButton()
                            stopExpCountDown()
                            ToastUtil.showToast(error)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.e(TAG, "CMD_START_EXPOSURE 异常:${e.message}")
                    }
                }
            }
        }, "start_exposure", "light", false)
    }

    /**
     * Order: clear single preview, set canceled so that no image is fetched, stop the countdown,
     * allow solving, then ask the service to stop the exposure and the transfer. The
     * stopMainExposure flag is true only when the camera is not a DSLR.
     */
    private fun stopExposure() {
        PreferenceHelper.setCameraSinglePreview(false)
        LogUtil.f(
            "DHY__",
            "预览-标记 canceled=true (手动停止曝光)"
        )
        canceled = true
        stopExpCountDown()
        myParentFragment?.enableSolveBtn(true)

        mBinder?.stopMainExposure(!(activity as AirActivity).isDslrCamera())
        mBinder?.stopMainSend(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                enableButton()
                // Posting 100 runs updateDownloadProgress through the mainImgProgress observer,
                // which resets the download UI, but only while the parent is in "preview" mode.
                ASIService.mainImgProgress.postValue(100)
                ThreadUtils.runOnUiThread {
                    startCheckBox?.isChecked = false
                    startCheckBox?.isEnabled = true
                }
                if ((activity as AirActivity).isDslrCamera()) {
                    dslrHasStoppedExp = false
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ThreadUtils.runOnUiThread {
                }
            }
        })
        (parentFragment as PreviewFragment).clearExpTime2SP()
    }
    /**
     * Puts the panel into the exposing state: the start checkbox is checked and the bin, exposure,
     * menu and save controls are locked.
     */
    private fun disableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = true
            menuCheckBoxPreview?.isEnabled = false
            binCheckBox?.isEnabled = false
            binCheckBox2?.isEnabled = false
            saveBtn?.isEnabled = false
            previewExpCheckBox?.isEnabled = false
            previewExpDisplayTv?.isEnabled = false
        }
    }

    private fun enableButton() {
        // Clears the parent's running flag right away; the views are updated on the UI thread.
        // Save is enabled only if the parent shows an image.
        myParentFragment?.running = false
        ThreadUtils.runOnUiThread {

            startCheckBox?.isChecked = false
            menuCheckBoxPreview?.isEnabled = true
            binCheckBox?.isEnabled = true
            binCheckBox2?.isEnabled = true
            saveBtn?.isEnabled = hasImgInUI()
            previewExpCheckBox?.isEnabled = true
            previewExpDisplayTv?.isEnabled = true
        }


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        when (event.eventType) {
            401, 1401 -> {// stop exposure requests
                ThreadUtils.runOnUiThread {
                    // A stop request only acts while an exposure is marked as running by the
                    // checked start checkbox.
                    if (startCheckBox?.isChecked == true) {
                        LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All")
                        stopExposure()
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyMessageEvent(event: MyMessage) {
        when (event.tag) {
            MessageTag.PreviewImageRefreshInUI -> {
                // A refreshed preview image makes saving possible.
                saveBtn?.isEnabled = true
            }
        }
    }


    var tipDialog: CustomDialog? = null
    fun showTipDialog(title: String, msg: String) {
        if (activity != null){
            if (activity?.isFinishing != true) {
                // Any earlier dialog is dismissed before a new one is built, so at most one tip
                // dialog from this fragment is shown at a time. Nothing is shown while the
                // activity is missing or finishing.
                if (tipDialog!=null)
                    tipDialog!!.dismiss()
                val builder = CustomDialog.Builder(activity)
                tipDialog = builder
                    .cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn) {
                        tipDialog?.dismiss()
                    }
                    .build()
                val customView = builder.customView
                customView.findViewById<TextView>(R.id.tv_title).text = title
                customView.findViewById<TextView>(R.id.tv_content).text = msg
                Utils.hideDialogNavigation(tipDialog)
                tipDialog?.show()
            }
        }
    }
}
