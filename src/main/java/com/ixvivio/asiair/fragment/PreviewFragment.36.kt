package com.ixvivio.asiair.fragment

import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.AutoFocusEvent
import com.ixvivio.asiair.model.api.event.FocuserMoveEvent
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import java.util.HashMap

/**
 * Turns autofocus and focuser move events into status text, chart points and the published focuser
 * position.
 */
class PreviewFragment : BaseFragment() {

    /**
     * Either "preview" or "focus". It chooses which single image request follows a completed run.
     */
    private var pageMode = "preview"

    private var mBinder: ASIService.AirBinder? = null

    private var afStateInfoText: TextView? = null
    private var afStateText: TextView? = null
    private var afTriggerReasonText: TextView? = null

    /**
     * Start of the current run in milliseconds, used to report the success duration.
     */
    private var afStartTime: Long = 0

    private var afHfd: String? = null
    private var afGrey: String? = null

    //自动被动中的状态
    private val AF_FIRST_STEP: Int
    private val AF_SECOND_STEP: Int
    private val AF_THIRD_STEP: Int
    /**
     * Holds the most recent statusFlag from an autofocus result and selects which stage's handling
     * applies to each event.
     */
    private var afProgressStep: Int

    private val AF_AUTO_RUN_EXIT_COUNT_MAX: Int

    /**
     * Set to 2 after a successful run and 3 after a failed one. It is volatile so reads on other
     * threads see the latest write.
     */
    @Volatile
    private var currentAfState = 0

    /**
     * Set to AF_AUTO_RUN_EXIT_COUNT_MAX whenever a run ends, whether it succeeded or failed.
     */
    @Volatile
    private var afAutoRunExitCount: Int


    /**
     * All three stages share the start, working, complete and fail states. Only the first stage
     * shows the trigger reason, and only the third sends analytics.
     */
    private fun parseAutoFocusEvent(afEvent: AutoFocusEvent?, isRestore: Boolean) {
        // A null event is ignored and leaves every field unchanged.
        if (afEvent == null) {
            return
        }

        val result = afEvent.result
        if (result != null && result.statusFlag != null) {
            // This compares the previous stage with the incoming statusFlag before afProgressStep
            // is overwritten below, so the second-to-third stage change is seen only on the event
            // that carries it. Moving the assignment above this check would hide that change.
            if (afProgressStep == AF_SECOND_STEP && result.statusFlag == AF_THIRD_STEP) {//pvc->ffp
                if (afStateText != null) {
                    afStateText?.text = StringUtils.getString(R.string.af_process_ffp)
                }
                if (afStateInfoText != null) {
                    afStateInfoText?.text =
                        StringUtils.getString(R.string.af_pvc_succeeded)
                }
            }
            // Events without a result or statusFlag keep the previous stage, so their state is
            // handled under whichever stage was last reported.
            afProgressStep = result.statusFlag
        }

        //第一步ffs
        if (afProgressStep == AF_FIRST_STEP) {
            when (afEvent.state) {
                "start" -> {
                    //af开始（触发原因 0-手动，其他为自动）
                    val code = afEvent.code
                    // A code of 0 means the run was started manually. A missing code or any other
                    // value is shown as an automatic trigger.
                    if (code == null || code != 0) {

                        afTriggerReasonText?.text = getString(R.string.af_trigger_reason_short_auto) //自动
                    } else {

                        afTriggerReasonText?.text = getString(R.string.af_trigger_reason_short_manual)//手动
                    }

                }

                "complete" -> {
                    //自动对焦运行成功
                    resetAfRunExitState()
                    // Any pageMode other than "preview" or "focus" skips the follow-up image
                    // request.
                    when (pageMode) {
                        "preview" -> getSingleImg()
                        "focus" -> getSingleImgFocus()
                    }

                    // The focuser position is fetched asynchronously, and the success text is
                    // filled in only when this request returns successfully.
                    MainCameraManager.getInstance().getFocuserPosition(
                        mBinder,
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                val baseResponse =
                                    JSON.parseObject<BaseResponse<Int>>(json, object : TypeReference<BaseResponse<Int>>() {}.type)
                                // A missing or non-zero code is logged, and neither the LiveData
                                // nor the success text is changed.
                                if (baseResponse.code == null || baseResponse.code != 0) {
                                    LogUtil.e(
                                        TAG,
                                        "--------------------------->获取电调位置失败，json:$json")
                                    return
                                }
                                (ASIService.focuserCurrentPos as AirLiveData).postValue(baseResponse.result)
                                // The TextView updates are posted to the UI thread, and the
                                // LiveData uses postValue, so this callback may run on any thread.
                                ViewUtils.runOnUiThread {

                                    if (afStateText != null) {
                                        afStateText?.setText(StringUtils.getString(R.string.af_succeeded_eaf) + baseResponse.result)
                                    }
                                    if (afStateInfoText != null) {
                                        afStateInfoText?.setText("")
                                    }
                                }

                            }

                            override fun onFail(errCode: Int, errMsg: String) {

                            }
                        })

                    // The parking point is added only when the result carries a lastPoint.
                    if (result != null) {
                        //停靠点坐标
                        val point = result.lastPoint
                        if (point != null) {
                            addLastPoint(point)
                        }
                    }

                    //最终运行退出，状态为成功
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 2

                }

                "fail" -> {
                    //自动对焦运行失败
                    val errCode = afEvent.code
                    // Error codes are read per stage. 278 and 279 are handled here, and the third
                    // stage also recognises 280 and 282.
                    if (errCode == 278) {//电调异常或移动量不足900

                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_eaf_abnormal_or_movement_less_900))
                        }
                    } else if (errCode == 279) {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffs))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_ffs_not_found_try_increase_exp_or_gain))
                        }
                    } else {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_pvc_calculate_vc_trendency_failed))
                        }
                    }
                    resetAfRunExitState()

                    //最终运行退出，状态为失败
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 3
                }

                "working" -> {
                    //自动对焦运行中
                    if (result != null) {
                        // Chart data is refreshed only from events that carry a result.
                        refreshAfHFDChartData(result)
                    }
                }

            }
        } else if (afProgressStep == AF_SECOND_STEP) { //第二步pvc
            // The second stage ignores "start", so the trigger reason is set only when a run
            // begins in the first stage.
            when (afEvent.state) {
                "start" -> {

                }
                "working" -> {
                    //自动对焦运行中
                    if (result != null) {
                        refreshAfHFDChartData(result)
                    }
                }
                "complete" -> {
                    //自动对焦运行成功
                    resetAfRunExitState()
                    when (pageMode) {
                        "preview" -> getSingleImg()
                        "focus" -> getSingleImgFocus()
                    }
                    MainCameraManager.getInstance().getFocuserPosition(
                        mBinder,
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                val baseResponse =
                                    JSON.parseObject<BaseResponse<Int>>(json, object : TypeReference<BaseResponse<Int>>() {}.type)
                                if (baseResponse.code == null || baseResponse.code != 0) {
                                    LogUtil.e(
                                        TAG,
                                        "--------------------------->获取电调位置失败，json:$json")
                                    return
                                }
                                (ASIService.focuserCurrentPos as AirLiveData).postValue(baseResponse.result)
                                ViewUtils.runOnUiThread {

                                    if (afStateText != null) {
                                        afStateText?.setText(StringUtils.getString(R.string.af_succeeded_eaf) + baseResponse.result)
                                    }
                                    if (afStateInfoText != null) {
                                        afStateInfoText?.setText("")
                                    }
                                }

                            }

                            override fun onFail(errCode: Int, errMsg: String) {

                            }
                        })
                    if (result != null) {
                        //停靠点坐标
                        val point = result.lastPoint
                        if (point != null) {
                            addLastPoint(point)
                        }
                    }
                    //最终运行退出，状态为成功
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 2


                }
                "fail" -> {
                    //自动对焦运行失败
                    val errCode = afEvent.code
                    // Unlike the first stage, 279 here shows the star detection message, and every
                    // code keeps the pvc label.
                    if (errCode == 278) {//电调异常或移动量不足900

                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_eaf_abnormal_or_movement_less_900))
                        }
                    } else if (errCode == 279) {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_detect_star_failed_exp_or_gain))
                        }
                    } else {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_pvc))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_pvc_calculate_vc_trendency_failed))
                        }
                    }
                    resetAfRunExitState()
                    //最终运行退出，状态为失败
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 3

                }
            }

        } else if (afProgressStep == AF_THIRD_STEP) {//第三步ffp
            when (afEvent.state) {
                "start" -> {

                }
                "working" -> {
                    //自动对焦运行中
                    if (result != null) {
                        refreshAfHFDChartData(result)
                    }
                }

                "fail" -> {
                    //自动对焦运行失败
                    val errCode = afEvent.code
                    // Any code other than 278, 279, 280 or 282 shows the same data point limit
                    // message as 280.
                    if (errCode == 278) {//电调异常或移动量不足900

                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_eaf_abnormal_or_movement_less_900))
                        }
                    } else if (errCode == 279) {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_detect_star_failed_exp_or_gain))
                        }
                    } else if (errCode == 280) {//ffp数据点超上限
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_ffp_upper_limit_of_data_point_run_again))
                        }
                    } else if (errCode == 282) {//ffp当前星点hfd过大
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_ffp_star_hfd_too_large_run_again))
                        }
                    } else {
                        if (afStateText != null) {
                            afStateText?.setText(StringUtils.getString(R.string.af_process_ffp))
                        }
                        if (afStateInfoText != null) {
                            afStateInfoText?.setText(
                                StringUtils.getString(R.string.af_ffp_upper_limit_of_data_point_run_again))
                        }
                    }
                    resetAfRunExitState()

                    //最终运行退出，状态为失败
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 3
                    // Analytics run after the state fields are set, and any exception is caught,
                    // so a reporting failure cannot leave the run without a final state.
                    try { //统计数据
                        val eventMap = HashMap<String, Any>()
                        eventMap["AF_Complete_Result"] = "失败"
                        MobclickAgent.onEventObject(activity, "AF_Complete", eventMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "complete" -> {
                    //自动对焦运行成功
                    resetAfRunExitState()
                    // These are the same steps as the other stages' completion, plus the two
                    // analytics events below.
                    when (pageMode) {
                        "preview" ->
                            getSingleImg()
                        "focus" ->
                            getSingleImgFocus()
                    }

                    MainCameraManager.getInstance().getFocuserPosition(
                        mBinder,
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                val baseResponse =
                                    JSON.parseObject<BaseResponse<Int>>(json, object : TypeReference<BaseResponse<Int>>() {}.type)
                                if (baseResponse.code == null || baseResponse.code != 0) {
                                    LogUtil.e(
                                        TAG,
                                        "--------------------------->获取电调位置失败，json:$json")
                                    return
                                }
                                (ASIService.focuserCurrentPos as AirLiveData).postValue(baseResponse.result)
                                ViewUtils.runOnUiThread {

                                    if (afStateText != null) {
                                        afStateText?.setText(StringUtils.getString(R.string.af_succeeded_eaf) + baseResponse.result)
                                    }
                                    if (afStateInfoText != null) {
                                        afStateInfoText?.setText("")
                                    }
                                }

                            }

                            override fun onFail(errCode: Int, errMsg: String) {

                            }
                        })
                    if (result != null) {
                        //停靠点坐标
                        val point = result.lastPoint
                        if (point != null) {
                            addLastPoint(point)
                        }
                    }
                    //最终运行退出，状态为成功
                    afAutoRunExitCount = AF_AUTO_RUN_EXIT_COUNT_MAX
                    currentAfState = 2
                    //统计数据
                    try { //统计数据
                        // Only the third stage reports AF_Complete. Runs that end in the first or
                        // second stage send no analytics event.
                        val eventMap = HashMap<String, Any>()
                        eventMap["AF_Complete_Result"] = "成功"
                        MobclickAgent.onEventObject(activity, "AF_Complete", eventMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    //af成功耗时状态统计
                    try {
                        val map = HashMap<String, Any?>()
                        // Integer division truncates to whole seconds, so a run of 95,400 ms is
                        // reported as "95s".
                        map["AF_Success_Time"] = "" + (System.currentTimeMillis() - afStartTime) / 1000 + "s"
                        // afHfd and afGrey may still be null here, and the map accepts null
                        // values.
                        map["AF_Success_HFD"] = afHfd
                        map["AF_Success_Peak"] = afGrey
                        MobclickAgent.onEventObject(activity, "AF_Success", map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Only a "complete" move publishes a position. The other states are accepted but change
     * nothing, and the handling is the same in all three stages.
     */
    private fun parseAfFocusMoveEvent(json: String?) {

        val focuserMoveEvent = JSON.parseObject(json, FocuserMoveEvent::class.java)

        // When afProgressStep matches none of the stage constants, the event is dropped.
        if (afProgressStep == AF_FIRST_STEP) {
            //第一步ffs
            when (focuserMoveEvent.state) {
                "start" -> {
                }
                "moving" -> {
                }
                "complete" -> {
                    //解析返回数据
                    val focuserPosition = focuserMoveEvent.position
                    // postValue lets this run off the main thread. Observers receive the value
                    // later on the main thread, and if several values are posted before then, they
                    // see only the latest.
                    ASIService.focuserCurrentPos.postValue(focuserPosition)
                }

                "fail" -> {

                }
            }

        } else if (afProgressStep == AF_SECOND_STEP) { //第二步pvc
            when (focuserMoveEvent.state) {
                "start" -> {

                }
                "moving" -> {
                }
                "complete" -> {
                    val focuserPosition = focuserMoveEvent.position
                    ASIService.focuserCurrentPos.postValue(focuserPosition)
                }
                "fail" -> {

                }
            }

        } else if (afProgressStep == AF_THIRD_STEP) {//第三步ffp
            when (focuserMoveEvent.state) {
                "start" -> {

                }
                "moving" -> {
                }
                "complete" -> {
                    val focuserPosition = focuserMoveEvent.position
                    ASIService.focuserCurrentPos.postValue(focuserPosition)
                }
                "fail" -> {

                }
            }
        }
    }
}
