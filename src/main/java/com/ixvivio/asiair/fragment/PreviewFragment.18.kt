package com.ixvivio.asiair.fragment

import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.lifecycle.AndroidLifecycle
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.AutoGotoStepEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class PreviewFragment : BaseFragment() {
    private val TAG = "PreviewFragment"
    internal var pageMode: String? = null
    internal var mBinder: ASIService.AirBinder? = null


    internal val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)
    private var acPriorityDisposable: Disposable? = null
    var acTempStepMsg: String = ""
    var auto_tvStepMsg: TextView? = null
    var currentExp: Double = 0.0
    private var exportDialog: CustomDialog? = null
    private var exportProcessProgressBar: ProgressBar? = null
    private var exportProcessTextView: TextView? = null
    private var solVingDialog: CustomDialog? = null
    var timerLoopingFrames: Timer? = null


    @Throws(JSONException::class)
    internal fun parseGuideRPC(cmd: String, json: String?) {
        if (cmd == "scope_set_track_state") {
            when (JSONObject(json).optInt("code")) {
                // A null flag means no tip was requested. Resetting it to null makes the tip show
                // only once per request.
                0 -> if (Constants.needTipForNewTrackState != null) {
                    val showTextId = if (Constants.needTipForNewTrackState!!) R.string.scope_tracking_on_tip else R.string.scope_tracking_off_tip
                    ToastUtil.showToast(showTextId)
                    Constants.needTipForNewTrackState = null
                }
                // Code 502 deliberately shows no toast.
                502 -> {
                }
                270 -> ToastUtil.showToast(R.string.scope_tracking_err_below_horiz)
                272 -> ToastUtil.showToast(R.string.scope_tracking_err_merid_flip_fail)
                else -> ToastUtil.showToast(R.string.scope_tracking_err)
            }
        }
    }

    internal fun handleExposureEvent(
        event: ExposureEvent,
        context: PreviewFragment,
        json: String,
    ) {
        val tag = event.tag ?: ""
        // The tag checks come first, so a MeridianFlip or AutoFocus event is routed by its tag
        // even while a custom centering is running.
        when {
            tag.contains("MeridianFlip") -> context.parseFlipEvent(json)
            tag.contains("AutoFocus") -> context.parseAfExposureEvent(json)
            // "== true" treats a null last value as not centering.
            ASIService.inCustomCenterProcess.lastPostValue == true -> context.parseGotoPixelExposureEvent(json)
            else -> context.parseAutoGoToEvent(json)
        }
    }

    internal fun handlePlateSolveEvent(
        event: PlateSolveEvent,
        context: PreviewFragment,
        json: String,
    ) {
        val tag = event.tag ?: ""
        when {
            tag.contains("MeridianFlip") -> context.parseFlipEvent(json)
            ASIService.inCustomCenterProcess.lastPostValue == true -> context.parseGotoPixelPlateSolveEvent(json)
            else -> context.parseAutoGoToEvent(json)
        }
    }

    internal fun showPlateSolveResult(
        context: PreviewFragment,
        targetRa: Double,
        targetDec: Double,
        angleWidth: Double,
        angleHeight: Double,
        mFocalLength: Int, angle: Double, solveResult: PlateSolveEvent.Result,
    ) {
        // The solving dialog is closed before the result is shown. A missing duration is passed as
        // 0.
        context.solVingDialog?.dismiss()
        context.showSolvingResult(
            targetRa,
            targetDec,
            angleWidth,
            angleHeight,
            mFocalLength,
            angle,
            solveResult.durationMs ?: 0
        )
    }

    internal fun handleAutoGotoEvent(
        event: AutoGotoEvent,
        context: PreviewFragment,
        json: String,
    ) {
        when (event.func) {
            "goto_ra_dec" -> {
                if (event.state == "start") {
                    if (context.pageMode == "plan") {
                        event.targetRaDec?.let {
                            if (it.size == 2) {
                                // The first value is scaled by 15, the factor between hours and
                                // degrees of right ascension, so 2.5 becomes 37.5. Both values are
                                // applied only when exactly two are present.
                                context.setChooseObjectRa(RA(it[0] * 15))
                                context.setChooseObjectDec(DEC(it[1]))
                            }
                        }
                        event.targetName?.let {
                            context.setChooseObjectName(it)
                        }
                    }
                    // The value is posted only when the last one is exactly false; null is left
                    // unchanged.
                    if (ASIService.inAutoGoToProcess.lastPostValue == false) {
                        ASIService.inAutoGoToProcess.postValue(true)
                    }
                }
                context.parseAutoGoToEvent(json)
            }

            "merid_flip" -> {
                ASIService.inMeridFlipProcess.postValue(true)
                if (event.state == "start") {
                    context.showGotoingWithAutoCenterDialog(true,
                        event.targetRaDec?.get(0),
                        event.targetRaDec?.get(1),
                        event.targetName,
                        event.targetAngle)
                }
                context.parseFlipEvent(json)
            }

            "goto_pix" -> {
                // goto_pix: 自定义回中
                LogUtil.d(context.TAG, "------>$json")
                context.parseGotoPixelEvent(json)
            }
        }
    }

    internal fun handleAutoGotoStep(event: AutoGotoStepEvent, context: PreviewFragment) {
        when (event.code) {
            501 -> {//goto
                context.setACStepMsg(
                    context.getString(
                        R.string.ac_dialog_ac_mount_goto_2,
                        event.count.toString()
                    ), true
                )
            }

            502 -> {//sync
                context.setACStepMsg(
                    context.getString(
                        R.string.ac_dialog_ac_mount_sync_2
                    ), true
                )
            }
        }
    }

    internal fun handleExportProgress(
        context: PreviewFragment,
        state: String,
        progress: Int,
        total: Int,
        isCopy: Boolean
    ) {
        // Progress is applied only while the export dialog's text view exists.
        if (context.exportProcessTextView != null) {
            when (state) {
                "start" -> {
                }

                "percent" -> {
                    context.exportProcessTextView?.text = "$progress%"
                    context.exportProcessProgressBar?.progress = progress
                }

                "frame_complete" -> {
                }

                "complete" -> {
                    context.exportDialog?.dismiss()
                    // progress holds the count of finished items here. With a total of 10 and a
                    // progress of 8, fail is 2 and the finish dialog is shown instead of the
                    // toast.
                    val fail = total - progress
                    if (fail == 0) {
                        ToastUtil.showToast(
                            context.getString(
                                if (isCopy) {
                                    R.string.toast_copy_done
                                } else {
                                    R.string.toast_cut_done
                                }, progress
                            )
                        )
                    } else {
                        context.showExportFinishDialog(isCopy, fail)
                    }
                }
            }
        }
    }

    var stepMsgInLock = false

    /**
     * A highlighted message holds the label for 2 seconds. Ordinary messages that arrive meanwhile
     * go only into acTempStepMsg, and the latest one is shown when the hold ends.
     */
    private fun setACStepMsg(str: String, highLightFunction: Boolean = false) {
        if (highLightFunction) {
            stepMsgInLock = true
            auto_tvStepMsg?.text = str
            auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            // Disposing the previous timer makes each new highlighted message restart the full 2
            // second hold.
            acPriorityDisposable?.dispose()
            acPriorityDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    stepMsgInLock = false
                    auto_tvStepMsg?.text = acTempStepMsg
                }, {})
        } else {
            if (stepMsgInLock) {
                acTempStepMsg = str
            } else {
                auto_tvStepMsg?.text = str
            }
        }
    }

    private fun startLoopingFrames(loopTimes: Int) {
        timerLoopingFrames = Timer()
        // The task first runs immediately, then once every 1000 ms.
        timerLoopingFrames!!.schedule(object : LoopingFramesTask(loopTimes, this) {

        }, 0, 1000)
    }

    internal fun stopLoopingFrames() {
        if (timerLoopingFrames != null) {
            timerLoopingFrames!!.cancel()
        }
        // The label is changed on the UI thread, and only while it still shows the guiding state.
        ThreadUtils.runOnUiThread {
            if (mainExpState?.text.toString().contains(getString(R.string.state_start_guiding))) {
                mainExpState?.text = getString(R.string.exp_state_idle)
            }
        }
    }

    private fun getInitialInfo() {
        mBinder?.getMainCameraInfo()
        mBinder?.getMainControls()
        mBinder?.getMainExposure()
        mBinder?.getMainBin()
        mBinder?.getMainROI()
        mBinder?.getMainFocalLength()
        mBinder?.getMainCanAbortExpose()
    }

    fun setExpTime2SP() {
        // The start is stored in whole seconds since the epoch, the same unit checkNeedLoadImage
        // compares against.
        PreferenceHelper.setExpTimeForCrash((System.currentTimeMillis() / 1000).toInt())
        PreferenceHelper.setExpLengthForCrash(currentExp.toInt())
        PreferenceHelper.setCameraSinglePreview(true)
    }

    fun clearExpTime2SP() {
        // -1 is the cleared marker; checkNeedLoadImage treats any non-positive sum as nothing
        // pending.
        PreferenceHelper.setExpTimeForCrash(-1)
        PreferenceHelper.setExpLengthForCrash(-1)
        PreferenceHelper.setCameraSinglePreview(false)
    }

    private fun checkNeedLoadImage() {
        val startTime = PreferenceHelper.getExpTimeForCrash()
        val exposeLen = PreferenceHelper.getExpLengthForCrash()
        // The sum must be positive so that the cleared state (-1 + -1 = -2) never counts as
        // pending. A start of 1000 s and a length of 30 s mean the exposure should have ended at
        // 1030; once the current second passes that, the image is fetched and the record is
        // cleared so it is fetched only once.
        if (startTime + exposeLen > 0 && startTime + exposeLen < (System.currentTimeMillis() / 1000).toInt()) {
            //已经拍完了但没拿到，这时候应当拿图
            LogUtil.d("图片下载", "恢复预览 checkNeedLoadImage 还原下载")
            getSingleImgFocus()
            clearExpTime2SP()
        }
    }

}
