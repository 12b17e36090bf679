package com.ixvivio.asiair.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.BatchStackEventBean
import com.ixvivio.asiair.model.api.event.AutoFocusEvent
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.AutoGotoStepEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.SaveImageEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.pop.DsoStackPopupView
import com.drabenix.baselibrary.widget.CustomDialog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Fragment that turns imaging event JSON into UI updates and state posts on ASIService. Any view
 * or dialog field may be null, so each one is touched through a null check.
 */
class PreviewFragment() : BaseFragment() {
    private var auto_ivStepLoading3: AVLoadingIndicatorView? = null
    private var auto_ivStepFinish3: ImageView? = null
    private var auto_caaInAcLayout: LinearLayout? = null
    private var currentState: String? = null //当前曝光状态

    private var auto_tvCurrentAngle: TextView? = null
    private var auto_tvCaaMsg: TextView? = null
    private var auto_tvStepLog:TextView? = null

    var detectedStars = 0

    private var whichPage: AirLiveData<Int>? = null
    var pageMode: String? = null
    private var solVingDialog: CustomDialog? = null
    private var tipDialog: CustomDialog? = null

    private var iv_step_finish_2: ImageView? = null

    var mBinder: ASIService.AirBinder? = null

    private val airImgServer = AirImgServer()

    private var stackDialog: DsoStackPopupView? = null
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
                        parseEventLambda185(base, this, json)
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
                        parseEventLambda188(baseSolve, this, json)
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
                                    parseEventLambda190Lambda189(
                                            this, raValue, decValue, mainFovWidth, mainFovHeight, finalFocalLen, angle, result
                                    )
                                }
                                // Analytics errors are caught so they cannot stop event handling.
                                try {
                                    val paramMap = HashMap<String, String>()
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
                                val paramMap = HashMap<String, String>()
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
                    parseEventLambda194(event1, this, json)
                }
            }
            "AutoGotoStep" -> {
                val event1 = Gson().fromJson(json, AutoGotoStepEvent::class.java)
                ThreadUtils.runOnUiThread { parseEventLambda195(event1, this) }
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
                    parseEventLambda197(this, state, lapse, total, keep)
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

}
