package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import java.util.UUID

class StackInPreviewFragment : BaseFragment(){

    private var biasCheckBox: CheckBox? = null
    private var biasTextView: TextView? = null
    private var darkCheckBox: CheckBox? = null
    private var darkTextView: TextView? = null
    private var flatCheckBox: CheckBox? = null
    private var flatTextView: TextView? = null
    private var guiderCb: ServerCallBack? = null
    private var mBinder: ASIService.AirBinder? = null
    private var mainCb: ServerCallBack? = null
    private var saveAllCheckBox: CheckBox? = null
    private var serverConnection: ServiceConnection? = null
    private var supportBinList: List<Int>? = null
    private var whichPage: AirLiveData<Int>? = null
    private var CURRENT_MODE: String? = null
    private var compare_mode: String? = null

    /**
     * Unbinds first, then drops both callbacks through the binder still held; mBinder itself is
     * not cleared here.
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

    override fun initView(view: View) {
        initCompoundButtonAndModeSwitch()
        liveSaveBtn?.isEnabled = false
        liveSaveBtn?.visibility = View.VISIBLE
        saveLoadView?.visibility = View.GONE
        liveSaveBtn?.setOnClickListener {
            if (myParentFragment?.imageIsReady()==true) {
                // The save and the save_stack request run only when Utils.isFastClick(1000)
                // returns true.
                if (Utils.isFastClick(1000)) {
                    Constants.IMAGE_FILE_PATH_FOR_SHARE = ""
                    myParentFragment?.saveImage(
                        "Live_jpeg_" + UUID.randomUUID().toString() + ".jpg"
                    )
                    // The save button stays swapped for the loading view until something restores
                    // it; the camera-closed branch below is one such place.
                    liveSaveBtn?.visibility = View.GONE
                    saveLoadView?.visibility = View.VISIBLE
                    mBinder?.sendMainCmd(SaveStackCallBack(this@StackInPreviewFragment),
                        "save_stack"
                    )
                }
            } else {
                ToastUtil.showToast(R.string.tip_image_save_no_image)
            }
        }
        liveSettingBtn?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            // Snapshot of the mode before the dialog opens, so later changes can be compared
            // against it.
            compare_mode = CURRENT_MODE
            showLiveSettingDialog()
        }
        liveClearBtn?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            askForClearStack()
        }
        startCheckBox?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            // Clicks do nothing unless the main camera is open.
            if (ASIService.isMainCameraOpened.lastPostValue == true) {
                if (startCheckBox?.isChecked==true) {
                    // With no stacked frames, exposure stops at once; once frames are stacked, the
                    // user is asked first.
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
        whichPage?.observe(viewLifecycleOwner,{bottomPosition->
            if (bottomPosition==null){
                return@observe
            }
            // Only page 4 keeps the stack duration timer running; any other page stops it.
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
            supportBinList = it.supportBins
            // The bin choices are rebuilt from the camera's own supported bins.
            loadLiveBinRadios()
        })
        ASIService.mainImgProgress.observe(viewLifecycleOwner, { progress ->
            if(progress==null){
                return@observe
            }
            // Progress is applied only while the parent is in stack mode.
            if(myParentFragment?.pageMode== "stack") {
                updateDownloadProgress(progress)
            }
        })
        ASIService.mainCameraGainVal.observe(viewLifecycleOwner, { gain ->
            if(gain==null){
                return@observe
            }
            // Gain and ISO both write this view, so whichever value posts last is shown.
            bottomGainTv?.text = "${getString(R.string.gain_symbol)}${gain}"
        })
        ASIService.mainCameraAirLiveData.observe(viewLifecycleOwner, {
            var isCameraOpened = false
            var isDSLR = false
            // If several devices are open, the last open one in the list decides isDSLR.
            it?.forEach { device ->
                if(device.isOpened) {
                    isCameraOpened = true
                    isDSLR = device.isDslr
                }
            }
            // Battery is hidden by default and shown only for an open DSLR.
            bottomBatteryTv?.visibility = View.GONE
            if (isCameraOpened) {
                if (isDSLR) {
                    bottomGainTv?.visibility = View.VISIBLE
                    // A DSLR hides temperature; for other cameras temperature visibility is left
                    // to the temperature observer.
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
            // The resolution is blanked while the main camera is not connected, even if a value
            // arrives.
            if(ASIService.mainCameraConnect.lastPostValue==true) {
                resolutionValTv?.text = "$res"
            }else{
                resolutionValTv?.text = ""
            }
            PLog.e("mainImgResolution${resolutionValTv?.text}")
        })
        ASIService.mainCameraTemp.observe(viewLifecycleOwner, { temp ->
            if(temp==null){
                // A null temperature hides the view instead of keeping a stale reading.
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
            // Cooler power and temperature both rebuild the same combined text.
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        })
        ASIService.isMainCameraOpened.observe(viewLifecycleOwner, { cameraOpen->
            if(cameraOpen==null){
                return@observe
            }
            startCheckBox?.isEnabled = cameraOpen
            startCheckBox?.isClickable = cameraOpen
            startCheckBox?.isFocusableInTouchMode = cameraOpen
            liveExpProgressTv?.isEnabled = cameraOpen
            // Only closing the camera resets the save button; opening it does not re-enable
            // saving.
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
            // The multiplication is done in Long so large sizes fit: 4096 MB gives 4,294,967,296
            // bytes, above Int's maximum.
            val freeSpace: Long = freeSizeMb.toLong() * 1024L * 1024L
            diskSpaceTv?.text = getString(R.string.sdcard_free_sign) + Utils.fmtSpaceWidthOneDot(freeSpace)
        })
        ASIService.isSaveFrame.observe(viewLifecycleOwner, { isSavingStack->
            if(isSavingStack==null){
                return@observe
            }
            saveAllCheckBox?.isChecked = isSavingStack
            // Free disk space matters only while every frame is saved, so it is shown just then.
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
        ASIService.flatCopys.observe(viewLifecycleOwner, { copys->
            if(copys==null){
                return@observe
            }
            // Copy counts for other calibration modes are ignored so the radios reflect only the
            // current mode.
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
        ASIService.serviceConnectStateLiveData.observe(viewLifecycleOwner, {
            if(!it){
                stopAutoExpTimer()//断开后，也不在自动曝光
            }
        })
    }
}
