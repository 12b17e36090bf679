package com.ixvivio.asiair.fragment

import android.os.Handler
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.BaseActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.BatchStackEventBean
import com.ixvivio.asiair.logic.StackEntity.cancelStack
import com.ixvivio.asiair.logic.StackEntity.gotoImageSharpActivity
import com.ixvivio.asiair.logic.StackEntity.popStackProcess
import com.ixvivio.asiair.logic.StackEntity.stackProcess
import com.ixvivio.asiair.logic.StackEntity.stackProcessString
import com.ixvivio.asiair.logic.StackEntity.stackState
import com.ixvivio.asiair.logic.startStackSuccess
import com.ixvivio.asiair.maincache.MainVideoState
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcControlValue
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.service.ASIService.Companion.inAnnotateProcess
import com.ixvivio.asiair.service.ASIService.Companion.inAutoGoToProcess
import com.ixvivio.asiair.service.ASIService.Companion.inCustomCenterProcess
import com.ixvivio.asiair.service.ASIService.Companion.inFindStarProcess
import com.ixvivio.asiair.service.ASIService.Companion.inImageManagerGoToProcess
import com.ixvivio.asiair.service.ASIService.Companion.inMeridFlipWaiting
import com.ixvivio.asiair.service.ASIService.Companion.pageModel
import com.ixvivio.asiair.service.ASIService.Companion.testExhibitionMode
import com.ixvivio.asiair.util.ErrStringUtils
import com.ixvivio.asiair.view.pop.DsoStackPopupView
import org.json.JSONException
import org.json.JSONObject

class PreviewFragment : BaseFragment() {

    private var currentState: String? = null
    private val mGson = Gson()

    private var currentExp = 0.0

    var pageMode: String? = null
    private var roiStatus: AirLiveData<Boolean>? = null
    var mBinder: ASIService.AirBinder? = null

    fun parseMainRPC(cmd: String, json: String) {
        try {
            val `object` = JSONObject(json)
            if (cmd == "get_app_state") {
                val result = `object`.optString("result")
                val bean = mGson.fromJson(result, AppStateBean::class.java)
                // The export fields are read on the UI thread, after this call has returned.
                if (bean.export_image?.isIs_working==true) {
                    ThreadUtils.runOnUiThread {
                        val keep = bean.export_image.keep
                        val totalFrame = bean.export_image.total_frame
                        val dstStorage = bean.export_image.dst_storage

                        showExportDialog(keep, totalFrame, dstStorage)
                    }
                }
                if (bean.solve?.isIs_working == true) {
                    if (!TextUtils.isEmpty(bean.solve?.filename)) {
                        val value: Int? = inImageManagerGoToProcess.lastPostValue
                        // A null last value counts as not 1, so the solve is stopped unless the
                        // image manager goto is at 1.
                        if (value==null||value!=1) {
                            MainCameraManager.getInstance().stopPlatSolve(mBinder)
                        }
                    }
                }
                bean?.planet_stack?.run {
                    ThreadUtils.runOnUiThread {
                        if (this.isIs_working) {
                            // While the stack popup is showing, a working state leaves the text,
                            // state and progress untouched.
                            if (popStackProcess != null && popStackProcess!!.isShow) return@runOnUiThread
                            stackProcessString.set(
                                when (this.procedure_code) {
                                    0 -> getString(R.string.read_all_frames)
                                    1 -> getString(R.string.calculate_average_frames)
                                    2 -> getString(R.string.create_align_frames)
                                    3 -> getString(R.string.align_all_frames)
                                    4 -> getString(R.string.stack_all_frames)

                                    else -> getString(R.string.alert_stack_video_stacking_title)
                                }
                            )
                            stackState.postValue(procedure_code)
                            popStackProcess = startStackSuccess(
                                requireActivity() as BaseActivity,
                                binder = mBinder,
                                killcall = { }
                            )
                            stackProcess.set(percent)
                        } else {
                            MainCameraManager.getInstance().clearPlanetStack(mBinder)
                            // A non-zero code is a failure: progress becomes -1 and the text comes
                            // from the error code, with err_low_frame as the fallback.
                            if (this.code != 0) {
                                stackState.postValue(-1)
                                popStackProcess = null
                                stackProcess.set(-1)
                                stackState.postValue(-1)
                                stackProcessString.set(
                                    ErrStringUtils.getErrString(
                                        this.code,
                                        getString(R.string.err_low_frame)
                                    )
                                )
                                if (popStackProcess != null && popStackProcess!!.isShow) return@runOnUiThread
                                popStackProcess = startStackSuccess(
                                    requireActivity() as BaseActivity,
                                    "",
                                    callback = {
                                        cancelStack(mBinder) { }
                                        popStackProcess?.apply {
                                            context?.apply {
                                                gotoImageSharpActivity(
                                                    this, popStackProcess?.outputPath
                                                        ?: "", mBinder
                                                )
                                                popStackProcess?.dismiss()
                                            }
                                        }
                                    },
                                    binder = mBinder,
                                    killcall = { }
                                )
                            } else {
                                val outputFile = this.output_file
                                stackState.postValue(100)
                                stackProcess.set(100)
                                stackProcessString.set(getString(R.string.txt_stacking_complete_context))
                                // A popup that is already showing is reused, and the output path
                                // below is set in both cases.
                                if (popStackProcess == null || popStackProcess?.isShow == false) {
                                    popStackProcess = startStackSuccess(
                                        requireActivity() as BaseActivity,
                                        "",
                                        callback = {
                                            cancelStack(mBinder) { }
                                        },
                                        binder = mBinder,
                                        killcall = { }
                                    )
                                }
                                popStackProcess?.outputPath = outputFile
                                stackProcess.set(100)
                            }
                        }
                    }
                }
                bean?.batch_stack?.apply {
                    ThreadUtils.runOnUiThread {
                        if (is_working) {
                            showStackDialog()
                            // Handler() binds to the looper of the calling thread, which is the
                            // main thread inside runOnUiThread; the event reaches the dialog 200
                            // ms after showStackDialog.
                            Handler().postDelayed({
                                val eventbean = BatchStackEventBean()
                                eventbean.event = "BatchStack"
                                eventbean.frame_type = frame_type
                                eventbean.lapse_ms = lapse_ms
                                eventbean.percent = percent
                                stackDialog?.postJson(eventbean, true, lapse_ms)
                            }, 200)
                        } else {
                            if (frame_type != null)
                                // A null code is treated as a failure, just like a non-zero one.
                                if (code == null || code != 0) {
                                    dealBatchStackErr(code, error)
                                    mBinder?.sendMainCmd("clear_batch_stack")
                                } else {
                                    showStackDialog()
                                    Handler().postDelayed({
                                        val eventbean = BatchStackEventBean()
                                        eventbean.event = "BatchStack"
                                        eventbean.state = "complete"
                                        eventbean.frame_type = frame_type
                                        eventbean.lapse_ms = lapse_ms
                                        eventbean.stacked_img = stacked_img
                                        eventbean.ignore_img = ignore_img
                                        eventbean.stack_fail_img = stack_fail_img
                                        eventbean.total_img = total_img
                                        eventbean.error = error
                                        eventbean.code = code
                                        eventbean.output_file = output_file
                                        stackDialog?.postJson(eventbean, false, lapse_ms)
                                    }, 200)
                                }
                            else
                                stackDialog?.dismiss()
                        }
                    }
                }
                // This is false when demonstrate or its state is absent.
                testExhibitionMode.postValue("working" == bean.demonstrate?.state)
                setRunning(bean.capture.isIs_working)
                // A closed or errored capture stops here, after the exhibition flag and the
                // running state are updated but before page routing and getInitialInfo.
                if ("close" == bean.capture.state || "error" == bean.capture.state) {
                    return
                }
                getInitialInfo()
                currentState = bean.capture.state
                pageMode = bean.page

                pageModel.postValue(pageMode)

                // The last image is loaded only on the preview page with capture idle and no local
                // run flag set.
                if ("preview" == bean.page && "idle" == bean.capture.state && !mIsRunning) {
                    checkNeedLoadImage()
                }
                restoreAutoFocus(bean)
                // A page value outside these cases changes no page.
                when (pageMode) {
                    "preview" -> ThreadUtils.runOnUiThread {
                        roiStatus?.postValue(false)
                        if (bean.auto_goto.isIs_working) {
                            // A target pixel means a custom centre goto, which is restored instead
                            // of the plain auto goto panel.
                            if (bean.auto_goto.target_pixel != null) {
                                restoreCustomGotoCenter(bean)
                            } else {
                                inAutoGoToProcess.postValue(true)
                                val panel =
                                    if (bean.auto_goto.isMount_moving) "{\"Event\":\"AutoGoto\",\"Timestamp\":000012,\"state\":\"working\",\"count\":\"" + bean.auto_goto.count + "\"}"
                                    else {
                                        // With the mount still, a plate solve in progress
                                        // overrides the exposure event, and the panel is empty
                                        // when neither is running.
                                        var temp =
                                            if (bean.capture.isIs_working) "{\"Event\":\"Exposure\",\"Timestamp\":000013,\"state\":\"start\",\"lapse_ms\":\"" + bean.capture.lapse_ms + "\"}" else ""
                                        temp =
                                            if (bean.solve.isIs_working) "{\"Event\":\"PlateSolve\",\"Timestamp\":000014,\"state\":\"start\",\"lapse_ms\":\"" + bean.capture.lapse_ms + "\"}" else temp
                                        temp
                                    }
                                parseAutoGoToEvent(panel)
                            }
                        } else {
                            inCustomCenterProcess.postValue(false)
                            if (bean.annotate == null || bean.annotate.is_working != true) {
                                inAnnotateProcess.postValue(0)
                            } else {
                                // lapse_ms is an integer here, so this is whole seconds rounded
                                // down: 4500 gives 4.
                                countAnnotate = bean.annotate.lapse_ms / 1000
                            }
                            // A missing find_star entry, or one that is not working, resets the
                            // find star process to 0.
                            if (null == bean.find_star || bean.find_star.is_working != true) {
                                inFindStarProcess.postValue(0)
                            } else {
                                countFindStar = bean.annotate.lapse_ms / 1000
                            }
                            // A solve that already has a file name is left alone here; only a
                            // solve without one shows the solving countdown.
                            if (bean.solve.isIs_working) {
                                if (TextUtils.isEmpty(bean.solve.filename)) {
                                    gotoPreviewPage()
                                    showSolving(bean.solve.lapse_ms / 1000)
                                }
                            } else {
                                gotoPreviewPage(bean.capture.lapse_ms)
                            }
                        }
                    }

                    "pa" -> ThreadUtils.runOnUiThread { gotoPAPage(bean) }

                    "plan" -> ThreadUtils.runOnUiThread { gotoPlanPage() }

                    "rtmp" -> {
                        // The video state is posted from the calling thread, before the page
                        // switch is queued on the UI thread.
                        MainVideoState.mainVoideState.postValue(2)
                        ThreadUtils.runOnUiThread { gotoVideoPage() }
                    }

                    "focus" -> ThreadUtils.runOnUiThread { gotoFocusPage() }

                    "stack" -> ThreadUtils.runOnUiThread { gotoLivePage() }

                    "autosave" -> {
                        inMeridFlipWaiting.postValue(bean.merid_flip.isIs_working)
                        ThreadUtils.runOnUiThread { gotoAutoRunPage() }
                    }
                }
            } else if (cmd == "get_control_value") {
                val bean = mGson.fromJson(json, JsonRpcControlValue::class.java)
                val value = bean.result.value
                if (value != null) {
                    if ("Exposure" == bean.result.name) {
                        // The raw value is divided by 1000 and then by 1000.0, so 2,500,000 gives
                        // 2.5; if the value is integral, the first division drops any remainder
                        // below 1000.
                        currentExp = value / 1000 / 1000.0
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     *  恢复自动对焦
     */
    private fun restoreAutoFocus(state: AppStateBean) {
        // The restore always runs on the UI thread, whatever thread parseMainRPC was called on.
        ThreadUtils.runOnUiThread { restoreAutoFocusLambda231(state, this@PreviewFragment) }
    }

    /**
     * Whole seconds taken from the annotate and find star lapse times.
     */
    private var countAnnotate = 0
    private var countFindStar = 0

    private var mIsRunning = false

    /**
     * Batch stack events are posted to this dialog only when it is non-null.
     */
    private var stackDialog: DsoStackPopupView? = null

}
