package com.ixvivio.asiair.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class PlanInPreviewFragment : BaseFragment() {
    private var canceled = false
    lateinit var TAG: String
        private set

    private lateinit var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>
    private var mBinder: ASIService.AirBinder? = null
    private var whichPage: AirLiveData<Int>? = null
    private var planRunState: AirLiveData<Boolean>? = null

    private var exposureTimerDisposable: Disposable? = null
    private var delayTimerDisposable: Disposable? = null
    private var flipTimerDisposable: Disposable? = null

    fun startForFlipCount(timesFlip: Int) {
        // Cancel existing timer if running
        flipTimerDisposable?.dispose()

        var currentTimes = timesFlip

        // Create interval that emits every second
        flipTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                { // onNext - called every second
                    // The first decrement comes one second after the start, so the initial value
                    // is never shown. For example, 3 shows 2 and then 1, then the timer stops.
                    currentTimes--
                    if (currentTimes <= 0) {
                        // Stop the timer when finished
                        flipTimerDisposable?.dispose()
                    } else {
                        showDisplayMsg("${Utils.formatTime2Second(currentTimes)}")
                    }
                },
                { error ->
                    error.printStackTrace()
                }
            )

    }

    fun stopForFlipCount() {
        flipTimerDisposable?.dispose()
    }

    fun startExpCountDown(exposure: Double, offset: Int = 0) {
        stopExpCountDown()
        ThreadUtils.runOnUiThread {
            mainExpState?.text = getString(R.string.exp_state_exposing)
        }
        // Exposures shorter than 2 seconds get the state text but no progress timer or bar.
        if (exposure >= 2) {
            LogUtil.e(TAG, "开始曝光倒计时:$exposure")
            // Offset is counted in milliseconds, like the 200 added per tick, because it is
            // divided by exposure * 1000.
            var timesFlip = offset // Start from this initial value
            val ps: Double = 200 / 1000.0
            // Create the progress timer
            exposureTimerDisposable = Observable.interval(200L, 200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        timesFlip += 200
                        val p: Double = ps / exposure
                        // The extra 200 ms term is added on every tick, so each tick adds
                        // 0.2/exposure to the progress. The interval never stops itself; only
                        // stopExpCountDown ends it.
                        updateExposureProgress(p + timesFlip / (exposure * 1000.0))
                    },
                    { error ->
                        error.printStackTrace()
                    }
                )
        }
    }

    fun updateExposureProgress(progress: Double) {
        ThreadUtils.runOnUiThread {
            // At 1 or more the bar and text are hidden. stopExpCountDown passes 1.0 to clear them.
            if (progress >= 1) {
                planExpProgressBar?.visibility = View.INVISIBLE
                planExpProgressTv?.visibility = View.INVISIBLE
            } else {
                planExpProgressBar?.progress = progress.toFloat()
                planExpProgressBar?.visibility = View.VISIBLE
                planExpProgressTv?.visibility = View.VISIBLE
                // Each visible update keeps the start box checked and the plan menu disabled while
                // exposing.
                disableButton()
            }
        }
    }


    private fun stopExpCountDown() {
        exposureTimerDisposable?.dispose()
        updateExposureProgress(1.0)
    }

    private fun startDelayCountDown(s: String, setDelay: Int, offset: Int = 0) {
        stopDelayCountDown()
        // For example, setDelay 30 and offset 10 gives 20 ticks showing 20 down to 1.
        var mDelay = setDelay - offset
        // If no delay time left, don't start the counter
        if (mDelay <= 0) return

        delayTimerDisposable?.dispose()
        delayTimerDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                        // dispose directly to avoid dead
                        stopDelayCountDown()
                        return@subscribe
                    }
                    // Capture the value before the decrement below, so the shown number is the one
                    // for this second.
                    val displayDelay = mDelay
                    ThreadUtils.runOnUiThread {
                        if (s == "TargetDelay") {
                            mainExpState?.text = getString(R.string.delay_wait) + Utils.getFormatHMS(context, displayDelay)
                        } else {
                            mainExpState?.text =
                                String.format("%s %ds", getString(R.string.delay), displayDelay)
                        }
                    }
                    mDelay--
                    if (mDelay <= 0) {
                        delayTimerDisposable?.dispose()
                    }
                },
                { error ->
                    error.printStackTrace()
                }
            )
    }

    private fun stopDelayCountDown() {
        delayTimerDisposable?.dispose()
        ThreadUtils.runOnUiThread {
            val expState: String = mainExpState?.text.toString()
            // Only delay texts are reset to idle, so exposing or downloading states are left as
            // they are.
            if (expState.contains(getString(R.string.delay)) || expState.contains(
                    getString(R.string.delay_wait)
                )
            ) {
                mainExpState?.text = getString(R.string.exp_state_idle)
            }
        }
    }

    private fun startExposure() {
        canceled = false
        disableButton()
        planRunState?.postValue(true)
        myParentFragment?.isRunning = true
        myParentFragment?.pageMode = "plan"
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ThreadUtils.runOnUiThread {
                    try {
                        val code = JSONObject(errMsg).optInt("code")
                        val error = JSONObject(errMsg).optString("error")
                        // Any code other than 206 shows the error and rolls the plan back. Code
                        // 206 leaves it running.
                        if (code != 206) {
                            (activity as AirActivity?)?.displayMsg(error)
                            stopExposure()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.e(TAG, "CMD_START_EXPOSURE 异常:" + e.message)
                    }
                }
            }
        }, "start_exposure", "light", false)
    }

    private fun stopExposure() {
        // Set before the UI is reset, so a download that finishes later shows idle and does not
        // show exposing.
        canceled = true
        stopExposureOnlyUI()
        mBinder?.stopMainExposure()
        mBinder?.stopMainSend(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                ThreadUtils.runOnUiThread {
                    mainExpState?.text = getString(R.string.exp_state_idle)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        })
    }

    /**
     * This only resets local state and timers. It sends nothing to the device.
     */
    private fun stopExposureOnlyUI() {
        enableButton()
        planRunState?.postValue(false)
        myParentFragment?.isRunning = false
        stopExpCountDown()
        stopDelayCountDown()
        stopForFlipCount()
        stopAutoExpTimer()
    }

    private fun disableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = true
            menuCheckBoxPlan?.isEnabled = false
        }
    }

    private fun enableButton() {
        ThreadUtils.runOnUiThread {
            startCheckBox?.isChecked = false
            menuCheckBoxPlan?.isEnabled = true
        }
    }

    private fun updateDownloadProgress(progress: Int) {
        // A value of 100 is treated as completion, not as a progress step.
        if (progress == 100) {
            // progress == 100 means the download is complete
            handleDownloadCompleteEvent()
        } else {
            mainImgProgress?.visibility = View.VISIBLE
            netSpeedTv?.visibility = View.VISIBLE
            mainImgProgress?.progress = progress
            mainExpState?.text = getString(R.string.exp_state_downloading)
        }
    }

    private fun handleDownloadCompleteEvent() {
        mainImgProgress?.visibility = View.INVISIBLE
        netSpeedTv?.visibility = View.INVISIBLE
        // A download that ends after a cancel resets the UI once more.
        if (canceled) {
            mainExpState?.text = getString(R.string.exp_state_idle)
            stopExposureOnlyUI()
        } else {
            mainExpState?.text = getString(R.string.exp_state_exposing)
        }
    }

    internal fun parseEvent(json: String) {
        // Events are ignored unless page 6 is showing.
        if (whichPage?.lastPostValue != 6) return

        val eventName: String? = Gson().fromJson(json, BaseEvent::class.java).event
        // A null event name still reaches handleEvent. Only an empty name is dropped.
        if (eventName != null && eventName.isEmpty()) return
        // Each event is handled on the UI thread
        ThreadUtils.runOnUiThread { handleEvent(eventName, json) }
    }

}
