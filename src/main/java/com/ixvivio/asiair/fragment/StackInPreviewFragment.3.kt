package com.ixvivio.asiair.fragment

import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.SaveImageEvent
import com.ixvivio.asiair.model.api.event.StackEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class StackInPreviewFragment : BaseFragment() {

    /**
     * Only while this holds 4 does parseEvent or parseGuiderEvent act; any other value, or null,
     * drops the event instead of queueing it.
     */
    private var whichPage: AirLiveData<Int>? = null

    private var currentExp = 0.0

    private var canceled = false

    private var event_in_exposure_process = false
    private var event_in_stack_process = false
    private var event_in_guide_sattle_process = false
    private var event_in_downloading_process = false

    /**
     * Update main view's state text
     */
    private fun updateStateTextOnUi(interrupt: Boolean, state: String) {
        // Precedence is fixed: an interrupt text wins, then downloading, stacking, exposing and
        // settling. The passed state shows only when no flag is set.
        if (interrupt) {
            getMainExpState()?.text = state
        } else if (event_in_downloading_process) {
            getMainExpState()?.text = getString(R.string.exp_state_downloading)
        } else if (event_in_stack_process) {
            getMainExpState()?.text = getString(R.string.live_state_stacking)
        } else if (event_in_exposure_process) {
            getMainExpState()?.text = getString(R.string.exp_state_exposing)
        } else if (event_in_guide_sattle_process) {
            getMainExpState()?.text = getString(R.string.settle_state_wait_guide_settling)
            // The settle text shows once. Clearing the flag here lets the next update fall through
            // to the passed state.
            event_in_guide_sattle_process = false
        } else {
            getMainExpState()?.text = state
        }
    }


    /**
     * Parse the event
     */
    fun parseEvent(json: String) {

        // Events that arrive while the page value is not 4 are discarded, so state flags can be
        // stale when the page is shown again.
        if (whichPage?.lastPostValue != 4) return

        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        val event = baseEvent.event

        // A null event passes this check, because null?.length == 0 is false, and then matches no
        // branch below.
        if (event?.length == 0) return

        // The whole handler runs on the main thread, so the flags and views are only touched from
        // there.
        ThreadUtils.runOnUiThread {
            when (event) {
                "Exposure" -> {
                    val exposureEvent = Gson().fromJson(json, ExposureEvent::class.java)
                    when (exposureEvent.state) {
                        "start" -> {
                            // expUs is in microseconds, so 2,500,000 gives 2.5 s. A missing value
                            // counts down from 0.0.
                            currentExp = (exposureEvent?.expUs?.toDouble() ?: 0.0) / 1000.0 / 1000.0
                            startExpCountDown(currentExp)
                            event_in_exposure_process = true
                            updateStateText()
                        }
                        "downloading" -> {
                            event_in_exposure_process = false
                        }
                        "complete" -> {
                            stopExpCountDown()
                            if (getMyParentFragment()?.pageMode == "stack") {
                                // This branch and the frame_complete branch split on
                                // stackSingleBtnState. True fetches the single image after each
                                // exposure; false or null fetches the stacked image after each
                                // frame.
                                if (!canceled && (parentFragment as? PreviewFragment)?.stackSingleBtnState == true) {
                                    LogUtil.d("图片下载", "Event(Exposure-complete) 叠加 曝光结束后下载图片")
                                    (parentFragment as? PreviewFragment)?.getSingleImg()
                                }
                            }
                        }
                        "fail" -> {
                            stopExposure()
                            event_in_stack_process = false
                            event_in_exposure_process = false
                            event_in_downloading_process = false
                            updateStateText(getString(R.string.exp_state_fail), true)
                        }
                    }
                }
                "Stack" -> {
                    val stackEvent = JSON.parseObject(json, StackEvent::class.java)
                    when (stackEvent.state) {
                        "start" -> {
                            event_in_stack_process = false
                            updateStateText()
                        }
                        "stacking" -> {
                            event_in_stack_process = true
                            updateStateText()
                        }
                        "frame_complete" -> {
                            when (stackEvent.code) {
                                0 -> {
                                    // No stacked-image fetch starts while the main image progress
                                    // view is visible.
                                    if (getMainImgProgress()?.visibility != View.VISIBLE) {
                                        if (getMyParentFragment()?.pageMode == "stack") {
                                            if (!canceled && (parentFragment as? PreviewFragment)?.stackSingleBtnState != true) {
                                                LogUtil.d("图片下载", "Event(Stack-frame_complete) 单次叠加完成")
                                                (parentFragment as? PreviewFragment)?.getStackedImg()
                                            }
                                        }
                                    }
                                }
                                260 -> ToastUtil.showToast(R.string.err_260)
                                261 -> ToastUtil.showToast(R.string.err_261)
                                262 -> ToastUtil.showToast(R.string.err_262)
                                263 -> ToastUtil.showToast(R.string.err_263)
                                264 -> ToastUtil.showToast(R.string.err_264)
                                265 -> ToastUtil.showToast(R.string.err_265)
                            }
                            // Frame counters are posted whatever the code, including after an
                            // error toast.
                            ASIService.stackedFrame.postValue(stackEvent.stackedFrame)
                            ASIService.droppedFrame.postValue(stackEvent.droppedFrame)
                            ASIService.totalFrame.postValue(stackEvent.totalFrame)
                            event_in_stack_process = false
                            updateStateText()
                        }
                        "complete" -> {
                            ASIService.stackedFrame.postValue(stackEvent.stackedFrame)
                            ASIService.droppedFrame.postValue(stackEvent.droppedFrame)
                            ASIService.totalFrame.postValue(stackEvent.totalFrame)
                            event_in_stack_process = false
                            updateStateText(getString(R.string.exp_state_idle))
                            // Once set, this stops both image fetch branches from acting on later
                            // events.
                            canceled = true
                            stopExposureOnlyUI()
                            // A null duration counts as 0, so no duration finish is run.
                            if ((ASIService.stackLightDuration.lastPostValue ?: 0) > 0) {
                                finishStackDurationTime()
                            }

                            if (stackEvent.code == 0) {

                                val frameType = stackEvent.frameType
                                val fileName = stackEvent.fileName
                                val lapseMs = stackEvent.lapseMs

                                // Light frames get no completion dialog
                                if (frameType == "light") return@runOnUiThread

                                if (fileName.isNullOrEmpty()) return@runOnUiThread

                                // lapseMs / 1000 truncates, so 90,500 ms is shown as 90 s.
                                var title = String.format(
                                    getString(R.string.live_tip_complete_content),
                                    "${stackEvent.stackedFrame}",
                                    Utils.getFormatMS(activity, (lapseMs / 1000).toInt()),
                                    fileName)
                                // For frame types other than bias, dark or flat, this stays empty.
                                var content = ""
                                if (frameType == "bias") content = String.format(getString(R.string.live_tip_complete_title), getString(R.string.common_bias))
                                if (frameType == "dark") content = String.format(getString(R.string.live_tip_complete_title), getString(R.string.common_dark))
                                if (frameType == "flat") content = String.format(getString(R.string.live_tip_complete_title), getString(R.string.common_flat))

                                showStackCompleteDialog(content, title)
                            }
                        }
                    }
                }

                "SaveImage" -> {
                    // This local shadows the outer event string inside this branch.
                    val event = Gson().fromJson(json, SaveImageEvent::class.java)
                    when (event.state) {
                        "complete" -> {
                            // Both complete and fail restore the save button and hide the loading
                            // view.
                            ThreadUtils.runOnUiThread {
                                getLiveSaveBtn()?.visibility = View.VISIBLE
                                getSaveLoadView()?.visibility = View.GONE
                            }
                        }
                        "fail" -> {
                            ThreadUtils.runOnUiThread {
                                getLiveSaveBtn()?.visibility = View.VISIBLE
                                getSaveLoadView()?.visibility = View.GONE
                                when (event.code) {
                                    208 -> ToastUtil.showToast(getString(R.string.alert_video_avi_saved_error_storage_insufficient_title))
                                    else -> {
                                        // An empty error string shows no toast.
                                        if (event.error != "")
                                            ToastUtil.showToast(event.error)
                                    }
                                }
                            }
                        }
                    }
                }
                "AutoExp" -> {
                    // optString gives "" and optInt gives 0 for missing keys, so a payload without
                    // state matches no branch.
                    val json = JSONObject(json)
                    val state = json.optString("state")
                    val code = json.optInt("code")

                    when (state) {
                        "start" -> {
                            startAutoExpTimer()
                        }
                        "complete" -> {
                            stopAutoExpTimer()
                        }
                        "fail" -> {
                            stopAutoExpTimer()
                            // The interrupt flag makes the empty text replace any in-progress
                            // state text.
                            updateStateText("", true)

                            when (code) {
                                253 -> {      //自动曝光中止提示弹窗 “自动曝光中止”
                                    showTipDialog(
                                        getString(R.string.hint),
                                        getString(R.string.dialog_tip_auto_run_fail_auto_exp_abort))
                                }
                                else -> {
                                    showTipDialog(
                                        getString(R.string.alert_flat_exp_calculate_failed_title),
                                        getString(R.string.alert_flat_exp_calculate_failed_content)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Parse guider event
     */
    internal fun parseGuiderEvent(json: String) {
        val json = JSONObject(json)
        // optString returns "" for a missing key, which matches no branch below.
        val event = json.optString("Event")

        if (event == null) {

        } else {
            when (whichPage?.lastPostValue) {
                4 -> {
                    ThreadUtils.runOnUiThread {
                        when (event) {
                            "Dither" -> {

                            }
                            "Settle" -> {
                                val state = json.optString("State")
                                when (state) {
                                    "dither_settling" -> {
                                        // Every settling state sets the same flag. updateStateText
                                        // shows it only if no download, stack or exposure flag is
                                        // set.
                                        event_in_guide_sattle_process = true
                                        updateStateText()
                                    }
                                    "guide_settling" -> {
                                        event_in_guide_sattle_process = true
                                        updateStateText()
                                    }
                                    "complete" -> {

                                    }
                                    "fail" -> {

                                    }
                                }
                            }
                            "SettleDone" -> {

                            }
                            "Settling" -> {
                                event_in_guide_sattle_process = true
                                updateStateText()
                            }
                        }
                    }
                }
            }


        }
    }

    /**
     * Handle pending download results when hidden, refresh the stack state when shown
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
        if (hidden) {
            // Hiding processes pending download results, and showing again refreshes the stack
            // state, which may have changed while events were dropped.
            handleDownloadCompleteEvent()
        } else {
            refreshStackState()
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering to this fragment
        // during teardown. The service disconnects last.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

        disconnectService()
    }
}
