package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.event.AutoFocusEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.MyCheckBox
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class PreviewFragment : BaseFragment() {

    // 自动对焦相关变量
    private var afExpDisplayText: CheckedTextView? = null
    private var afBinCheckBox: CheckBox? = null
    private var afBinCheckBoxImage: LevelImageView? = null
    private var afExpCheckBox: CheckBox? = null

    @Volatile
    private var afExpCount: Int = 0 //自动对焦曝光倒计时
    private var btnAfStart: MyCheckBox? = null
    private var btnAfCloseTimerText: TextView? = null
    private var btnAfClose: ImageButton? = null
    private var afTriggerReasonText: TextView? = null
    private var afStateText: TextView? = null
    private var afStateInfoText: TextView? = null
    private var afExpInclude: View? = null
    private var afBinInclude: View? = null

    @Volatile
    private var afAutoRunExitCount: Int = 0
    private val AF_FIRST_STEP = 0       //自动对焦第一步
    private val AF_SECOND_STEP = 1      //自动对焦第二步
    private val AF_THIRD_STEP = 2       //自动对焦第三步

    private var afProgressStep = AF_FIRST_STEP

    /**
     * Values used here: 0 exposing, 1 exposure done, 2 and 3 closing countdown, -1 after the
     * window was dismissed, which no timer branch handles.
     */
    @Volatile
    private var currentAfState = 0 //自动对焦状态
    private var dispAfTimer: Disposable? = null
    private var pageMode: String? = null

    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)

    private fun hideBinAndExpView() {
        // performClick toggles the panel, so it is only sent while the panel is visible. Otherwise
        // it would open it.
        if (afBinInclude != null && afBinInclude!!.visibility == View.VISIBLE) {
            afBinCheckBox?.performClick()
        }
        if (afExpInclude != null && afExpInclude!!.visibility == View.VISIBLE) {
            afExpCheckBox?.performClick()
        }
    }

    private fun parseAfExposureEvent(json: String) {
        // Events are dropped once the run is in exit countdown (state 2) or the service reports
        // focusing has stopped; a null lastPostValue still passes, since only an explicit false is
        // checked.
        if (currentAfState == 2 || ASIService.inAutoFocusProgress.lastPostValue == false) {
            return
        }
        val exposureEvent = JSON.parseObject(json, ExposureEvent::class.java)
        if (afProgressStep == AF_FIRST_STEP) {
            when (exposureEvent.state) {
                "start" -> {
                    // expUs is whole microseconds, truncated to seconds, so 2,500,000 gives 2.
                    // Without it the configured af_exp_sec is rounded, so 2.5 gives 3.
                    afExpCount = if (exposureEvent.expUs == null) {
                        val exposure =
                            ASIService.focuserSettingBean.lastPostValue?.af_exp_sec ?: 0.0
                        exposure.roundToInt()
                    } else {
                        (exposureEvent.expUs ?: 0).toInt() / 1000000
                    }
                    // A short or zero exposure still shows at least "1s" and gives the timer
                    // something to count down.
                    if (afExpCount < 1) {
                        afExpCount = 1
                    }
                    // State 0 is what makes the one-second timer tick this countdown down.
                    currentAfState = 0
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffs)
                    afStateInfoText?.text =
                        StringUtils.getString(R.string.af_shotting) + " " + afExpCount + "s"
                }

                "downloading" -> {

                }

                "complete" -> {
                    // State 1 has no branch in the timer, so the countdown freezes while this
                    // status text stays shown.
                    currentAfState = 1
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffs)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_ffs_finding_an_appropriate_star)
                }

                "fail" -> {
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffs)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_exposure_failed)
                }
            }
        } else if (afProgressStep == AF_SECOND_STEP) {
            when (exposureEvent.state) {
                "start" -> {
                    afExpCount = if (exposureEvent.expUs == null) {
                        val exposure =
                            ASIService.focuserSettingBean.lastPostValue?.af_exp_sec ?: 0.0
                        exposure.roundToInt()
                    } else {
                        (exposureEvent.expUs ?: 0).toInt() / 1000000
                    }
                    if (afExpCount < 1) {
                        afExpCount = 1
                    }
                    currentAfState = 0
                    afStateText?.text = StringUtils.getString(R.string.af_process_pvc)
                    afStateInfoText?.text =
                        StringUtils.getString(R.string.af_shotting) + " " + afExpCount + "s"
                }

                "downloading" -> {

                }

                "complete" -> {
                    currentAfState = 1
                    afStateText?.text = StringUtils.getString(R.string.af_process_pvc)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_detect_and_calculate_star_hfd)
                }

                "fail" -> {
                    afStateText?.text = StringUtils.getString(R.string.af_process_pvc)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_exposure_failed)
                }
            }
        } else if (afProgressStep == AF_THIRD_STEP) {
            when (exposureEvent.state) {
                "start" -> {
                    afExpCount = if (exposureEvent.expUs == null) {
                        val exposure =
                            ASIService.focuserSettingBean.lastPostValue?.af_exp_sec ?: 0.0
                        exposure.roundToInt()
                    } else {
                        (exposureEvent.expUs ?: 0).toInt() / 1000000
                    }
                    if (afExpCount < 1) {
                        afExpCount = 1
                    }
                    currentAfState = 0
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                    afStateInfoText?.text =
                        StringUtils.getString(R.string.af_shotting) + " " + afExpCount + "s"
                }

                "downloading" -> {

                }

                "complete" -> {
                    currentAfState = 1
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_detect_and_calculate_star_hfd)
                }

                "fail" -> {
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                    afStateInfoText?.text = StringUtils.getString(R.string.af_exposure_failed)
                }
            }
        }
    }

    private fun resetAfRunStopState() {
        btnAfClose?.isEnabled = false
        // Checked start button marks a running focus, and the bin and exposure controls are locked
        // until resetAfRunExitState.
        btnAfStart?.isChecked = true
        afBinCheckBox?.isEnabled = false
        afBinCheckBoxImage?.isEnabled = false
        afExpCheckBox?.isEnabled = false
        afExpDisplayText?.isEnabled = false
        hideBinAndExpView()
    }

    internal fun resetAfRunExitState() {
        ASIService.inAutoFocusProgress.postValue(false)
        // The next run's exposure events are read as the first step again.
        afProgressStep = AF_FIRST_STEP
        btnAfClose?.isEnabled = true
        btnAfStart?.isChecked = false
        afBinCheckBox?.isEnabled = true
        afBinCheckBoxImage?.isEnabled = true
        afExpCheckBox?.isEnabled = true
        afExpDisplayText?.isEnabled = true
        hideBinAndExpView()
    }

    internal fun restoreAutoFocusWindow(autofocusBean: AppStateBean.AutoFocusBean?, isWorking: Boolean) {
        // Views are touched here, so the work is posted to the UI thread. A null bean leaves the
        // window unchanged.
        ThreadUtils.runOnUiThread {
            if (autofocusBean != null) {
                showAutoFocusWindow()
                resetAfRunStopState()
                val afEvent = AutoFocusEvent()
                if (isWorking) {
                    ASIService.inAutoFocusProgress.postValue(true)
                    afEvent.state = "working"
                } else {
                    // Without a running focus, only a non-null, non-zero result code counts as
                    // failure. A missing result or a missing code is reported as complete.
                    if (autofocusBean.result?.code != null && autofocusBean.result!!.code != 0) {
                        ASIService.inAutoFocusProgress.postValue(false)
                        afEvent.state = "fail"
                    } else {
                        ASIService.inAutoFocusProgress.postValue(false)
                        afEvent.state = "complete"
                    }
                }
                // Nothing is forwarded to parseAutoFocusEvent when there is no result, though the
                // window and button state above are already restored.
                if (autofocusBean.result != null) {
                    afEvent.result = AutoFocusEvent.Result().apply {
                        setxAxis(autofocusBean.result!!.x_scale)
                        setyAxis(autofocusBean.result!!.y_scale)
                        curve = autofocusBean.result!!.curve
                        points = autofocusBean.result!!.points
                        statusFlag = autofocusBean.result!!.status_flag
                        lastPoint = autofocusBean.result!!.last_point
                    }
                    afEvent.code = autofocusBean.result!!.code
                    afEvent.error = autofocusBean.result!!.error
                    afEvent.before = autofocusBean.reason?.before
                    afEvent.after = autofocusBean.reason?.after
                    afEvent.hours = autofocusBean.reason?.hours
                    // Only a reason code of exactly 0 is shown as manual. A missing reason or code
                    // shows as auto.
                    if (autofocusBean.reason?.code != null && autofocusBean.reason!!.code == 0) {
                        afTriggerReasonText?.text =
                            getString(R.string.af_trigger_reason_short_manual)
                    } else {
                        afTriggerReasonText?.text =
                            getString(R.string.af_trigger_reason_short_auto)
                    }
                    parseAutoFocusEvent(afEvent, true)
                }
            }
        }
    }

    private fun startAfTimer() {
        if (dispAfTimer != null) {
            dispAfTimer?.dispose()
        }
        // Any earlier subscription is disposed first so only one ticker drives the counters. It
        // also ends at ON_DESTROY.
        dispAfTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({ aLong: Long ->
                when (currentAfState) {
                    0 -> {//AutoFocus的过程中倒计时
                        // Uses != true, so a null lastPostValue also skips the tick.
                        if (ASIService.inAutoFocusProgress.lastPostValue != true) {
                            return@subscribe
                        }
                        if (afProgressStep == AF_FIRST_STEP) {
                            afStateText?.text = StringUtils.getString(R.string.af_process_ffs)
                        } else if (afProgressStep == AF_SECOND_STEP) {
                            afStateText?.text = StringUtils.getString(R.string.af_process_pvc)
                        } else {
                            afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                        }
                        afStateInfoText?.text =
                            StringUtils.getString(R.string.af_shotting) + " " + afExpCount + "s"
                        // The value is shown before it is decremented, so 3 displays "3s", "2s",
                        // "1s", then "0s" on every further tick.
                        afExpCount--
                        if (afExpCount < 0) {
                            afExpCount = 0
                        }
                    }

                    2 -> {//倒计时结束后关闭自动对焦窗口
                        // The close countdown only runs in these two page modes. Elsewhere the
                        // window stays open.
                        if (pageMode == "autosave" || pageMode == "plan") {
                            btnAfCloseTimerText?.visibility = View.VISIBLE
                            btnAfCloseTimerText?.text = "${afAutoRunExitCount}s"
                            // Start stays disabled so a new run cannot begin while the window is
                            // about to close.
                            btnAfStart?.isEnabled = false
                            // Starting from N, the ticks show N down to "0s", and the window
                            // closes one tick later, after N+1 ticks.
                            afAutoRunExitCount--
                            if (afAutoRunExitCount < 0) {
                                afAutoRunExitCount = 0
                                dismissAutoFocusWindow()
                                // Leaving state 2/3 stops dismiss from being called again on later
                                // ticks, while the timer itself keeps running.
                                currentAfState = -1
                            }
                        }
                    }

                    3 -> {//倒计时结束后关闭自动对焦窗口
                        if (pageMode == "autosave" || pageMode == "plan") {
                            btnAfCloseTimerText?.visibility = View.VISIBLE
                            btnAfCloseTimerText?.text = "${afAutoRunExitCount}s"
                            btnAfStart?.isEnabled = false
                            afAutoRunExitCount--
                            if (afAutoRunExitCount < 0) {
                                afAutoRunExitCount = 0
                                dismissAutoFocusWindow()
                                currentAfState = -1
                            }
                        }
                    }
                }
            }, { throwable: Throwable -> throwable.printStackTrace() })
    }

    private fun stopAfTimer() {
        if (dispAfTimer != null) {
            dispAfTimer?.dispose()
        }
    }

}
