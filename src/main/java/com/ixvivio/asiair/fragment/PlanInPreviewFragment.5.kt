package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.event.AutoFocusEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.MeridianFlipEvent
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.service.ASIService.Companion.inAutoFocusProgress
import com.ixvivio.asiair.service.ASIService.Companion.inAutoGoToProcess
import com.ixvivio.asiair.service.ASIService.Companion.inCustomCenterProcess
import com.ixvivio.asiair.service.ASIService.Companion.inMeridFlipProcess
import com.ixvivio.asiair.service.ASIService.Companion.inMeridFlipWaiting
import com.ixvivio.asiair.service.ASIService.Companion.planProgress
import com.ixvivio.asiair.util.LogUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Shows plan-mode imaging and guider progress in mainExpState and drives the exposure, delay and
 * auto-exposure timers. The parent fragment supplies the page mode and the image fetch.
 */
class PlanInPreviewFragment: BaseFragment() {

    private var mBinder: ASIService.AirBinder? = null

    private var whichPage: AirLiveData<Int>? = null

    private var canceled = false

    /**
     * Routes one event by eventType. message is the JSON body, parsed into the type that event
     * uses. Unknown types and unknown states are ignored.
     */
    private fun dispatchEvent(eventType:String?, message: String, fragment: PlanInPreviewFragment){
        when(eventType) {
            "Exposure" -> { // 曝光
                val msg = Gson().fromJson(message, ExposureEvent::class.java)

                // Exposure events from other pages are dropped so they never drive the plan
                // status.
                if (msg.page != "plan") return

                // While a meridian flip or auto goto is running, exposure events are dropped so
                // they don't overwrite that status.
                if (inMeridFlipProcess.lastPostValue == true) return
                if (inAutoGoToProcess.lastPostValue == true) return

                when (msg.state) {
                    "start" -> {
                        if (inMeridFlipProcess.lastPostValue == true) return

                        // A new exposure cancels any pending delay countdown before its own
                        // countdown starts.
                        fragment.stopDelayCountDown()
                        fragment.mainExpState?.run {
                            setText(R.string.exp_state_exposing)
                        }

                        // expUs is in microseconds, e.g. 2_500_000 gives 2.5 s. A missing value
                        // gives 0.0.
                        val sec = (msg.expUs?:0).toDouble()/1000/1000
                        fragment.startExpCountDown(sec)
                    }
                    "fail" -> {
                        if (inMeridFlipProcess.lastPostValue == true) return

                        fragment.stopExpCountDown()
                        fragment.stopDelayCountDown()
                        // Code 253 is shown as idle rather than failed; the AutoExp branch treats
                        // the same code as an abort.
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
                        LogUtil.d("图片下载", "===================================================================== getPageMode = ${fragment.myParentFragment?.getPageMode()}")
                        // The frame is fetched only while the sequence hasn't ended and the parent
                        // is still in plan mode. If the parent isn't a PreviewFragment, the fetch
                        // is skipped.
                        if (!fragment.canceled && fragment.myParentFragment?.getPageMode() == "plan"){
                            LogUtil.d("图片下载", "===================================================================== 2 ")
                            LogUtil.d("图片下载", "Event(Exposure-complete) 多目标 曝光结束后下载图片")
                            (fragment.parentFragment as? PreviewFragment)?.getSingleImg()
                        }

                        // Countdowns stop after the fetch request, even when no image was fetched.
                        fragment.stopExpCountDown()
                        fragment.stopDelayCountDown()
                    }
                }
            }
            "Target"->{ //目标事件
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{ //目标开始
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
                        // The flip count defaults to 1 turn when the event carries none.
                        inMeridFlipWaiting.postValue(true)

                        // 设置翻转圈数
                        fragment.myParentFragment?.setFlipTurns(msg.count?:1)

                        fragment.getAppState()
                    }
                    //中天翻转完成
                    "complete"->{
                        // Complete clears the flip, focus and centering flags. Fail also clears
                        // auto goto.
                        inMeridFlipWaiting.postValue(false)
                        inMeridFlipProcess.postValue(false)
                        inAutoFocusProgress.postValue(false)
                        inCustomCenterProcess.postValue(false)
                    }
                    //翻转失败
                    "fail"->{
                        inMeridFlipWaiting.postValue(false)
                        inMeridFlipProcess.postValue(false)
                        inAutoFocusProgress.postValue(false)
                        inCustomCenterProcess.postValue(false)
                        inAutoGoToProcess.postValue(false)
                    }
                }
            }

            "RestartGuide"->{   //重新开始导星
                // The text update is posted to the UI thread.
                ThreadUtils.runOnUiThread {
                    fragment.mainExpState?.run {
                        setText(R.string.guide_state_wait_guide)
                    }
                }
            }

            "AutoFocus"->{ //自动调焦
                Gson().fromJson(message, ImagingEventMessage::class.java)
                ThreadUtils.runOnUiThread {
                    val jsonbean = JSON.parseObject(message, AutoFocusEvent::class.java)

                    // App state is refreshed only when focusing completes while the parent is in
                    // plan mode.
                    if (
                        fragment.myParentFragment?.getPageMode() == "plan" &&
                        (jsonbean.state == "complete")) {
                        fragment.getAppState()
                    }
                }
            }

            "TargetDelay"->{   // 目标延时
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{
                        val secs = msg?.seconds?:0
                        // Zero or missing seconds start no countdown. The tag tells which delay is
                        // counting.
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
                // Cooler state is re-queried after every cooling event, whatever its state.
                fragment.mBinder?.getMainCoolerOn()
            }
            "AutoExp"->{   // 自动曝光
                val msg = Gson().fromJson(message, ImagingEventMessage::class.java)
                when(msg.state){
                    "start"->{  //标签 Start
                        fragment.startAutoExpTimer()
                    }
                    "fail"->{   //标签 Fail
                        fragment.stopAutoExpTimer()

                        ThreadUtils.runOnUiThread {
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
                        // Set before the UI reset, so any later Exposure complete skips the image
                        // fetch.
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
                        // Progress is forwarded as received and may be null.
                        planProgress.postValue(msg.progress)
                    }
                    "complete"->{   //序列完成
                        // Same as fail, which also blocks later image fetches, but the cooler
                        // state is also re-queried afterwards.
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
     * Parses a guider event. The JSONObject constructor throws JSONException on malformed input,
     * and the exception reaches the caller.
     */
    @Throws(JSONException::class)
    fun parseGuiderEvent(message: String){
        val jsonObject = JSONObject(message)
        val event = jsonObject.optString("Event")?:return
        // Handled only when whichPage's last value is 6. A null page or null value also returns.
        if (whichPage?.lastPostValue?.run { this == 6 } != true) return
        ThreadUtils.runOnUiThread {
            when(event){
                "Dither"->{

                    mainExpState?.run {
                        setText(R.string.exp_state_dither)
                    }
                }
                "Settle"->{
                    // A missing State gives "", which matches no case and leaves the text
                    // unchanged.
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
                    // The settling text is shown only while the parent reports running. Otherwise
                    // the status falls back to idle.
                    if (myParentFragment?.getRunning() == true){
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
}
