package com.ixvivio.asiair.fragment

import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.PlanProgressBean
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.AutorunCalcUtils

class PlanInPreviewFragment() : BaseFragment() {

    private var mBinder: ASIService.AirBinder? = null
    private var currentPlan: AutorunPlanBean.ResultBean? = null
    private val defaultId = 0


    fun getAppState() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val fromJson = JSON.parseObject<BaseResponse<AppStateBean>>(
                    json,
                    object : TypeReference<BaseResponse<AppStateBean>>() {}.type
                )
                val code = fromJson.code
                if (code != null && code == 0) ThreadUtils.runOnUiThread {
                    val result = fromJson.result as AppStateBean
                    if ("plan" == result.page) {
                        ASIService.captureBean.postValue(result.capture)
                        ASIService.planProgress.postValue(result.capture.progress)

                        val capture = result.capture
                        // 如果 capture.is_working 并且 progress不为空，并且plan没结束
                        if (capture == null || capture.isIs_working == false || capture?.progress == null || capture?.progress?.isPlan_end == true) {
                            stopExposureOnlyUI()
                        } else {
                            startExposure()
                        }

                        // Only one of these runs, in this order: auto exposure first, then auto
                        // goto, then the capture state.
                        if (result.auto_exp != null && result.auto_exp.is_working == true) {
                            // lapse_ms is converted to whole seconds with integer division, so
                            // 2500 ms gives 2.
                            startAutoExpTimer(result.auto_exp.lapse_ms!!.toInt() / 1000)
                        } else if (result.auto_goto.isIs_working) {
                            val auto_goto = result.auto_goto
                            if (auto_goto != null) {
                                myParentFragment?.run {
                                    showGotoingWithAutoCenterDialog(
                                        false,
                                        auto_goto.target_ra_dec?.get(0),
                                        auto_goto.target_ra_dec?.get(1),
                                        auto_goto!!.target_name,
                                        auto_goto!!.target_angle
                                    )
                                }

                                ASIService.inAutoGoToProcess.postValue(true)
                            }
                        } else if (result.capture != null && result.capture.isIs_working) {
                            // Both values are in milliseconds. The delay countdowns get whole
                            // seconds for both. The "expose" countdown gets total in seconds as a
                            // Double (30000 gives 30.0) but lapsed still in milliseconds.
                            val lapsed = result.capture.lapse_ms
                            val total = result.capture.total_ms
                            result.capture.state?.let {
                                when (it) {
                                    "idle" -> mainExpState?.text = getString(R.string.exp_state_idle)
                                    "first_delay" -> startDelayCountDown(
                                        "FirstDelay",
                                        total / 1000,
                                        lapsed / 1000
                                    )

                                    "frame_delay" -> startDelayCountDown(
                                        "FrameDelay",
                                        total / 1000,
                                        lapsed / 1000
                                    )

                                    "target_delay" -> startDelayCountDown(
                                        "TargetDelay",
                                        total / 1000,
                                        lapsed / 1000
                                    )

                                    "expose" -> startExpCountDown(total / 1000.0, lapsed)
                                    "cooling" -> {
                                        mBinder?.getMainCoolerOn()
                                        mainExpState?.text = getString(R.string.camera_temp_cooling)
                                    }

                                    "guide_settling" -> mainExpState?.text =
                                        getString(R.string.settle_state_wait_guide_settling)

                                    "dither_settling" -> mainExpState?.text =
                                        getString(R.string.settle_state_wait_dither_settling)

                                }
                            }
                        }
                        val progress = result.capture.progress
                        // The error dialog is only considered when capture reports a nonzero code
                        // and the plan has ended.
                        if (result.capture.code != null && !(result.capture.code == 0) && result.capture.progress != null && result.capture.progress.isPlan_end) {
                            // Targets not completed count as errors. For example, total 5 and
                            // lapse 3 gives 2. Zero or fewer shows nothing.
                            var errCount =
                                result.capture.progress.targets.total - result.capture.progress.targets.lapse!!.toInt()
                            if (errCount > 0) {
                                MainCameraManager.getInstance().clearAutosaveErr(mBinder)
                                stopExposureOnlyUI()
                                val title = getString(R.string.hint)
                                val content = getString(R.string.plan_dialog_for_err_count, errCount.toString())
                                showPlanErrorDialog(title, content)
                            }
                        }

                        if (result.restart_guide?.is_working == true) {
                            mainExpState?.run { text = getString(R.string.guide_state_wait_guide) }
                        }
                        // Visibility rules, checked in order: with no current plan both rows are
                        // hidden; while capturing they are shown; when progress is 0 of 0 they are
                        // hidden; in every other case they are shown.
                        ThreadUtils.runOnUiThread {
                            val planLayout = rlPlanProcessPlan
                            if (currentPlan == null) {
                                planLayout?.visibility = View.GONE
                                rlPlanProcessTarget?.visibility = View.GONE
                                return@runOnUiThread
                            }

                            val capture = result.capture
                            if (capture != null && capture.isIs_working == true) {
                                planLayout?.visibility = View.VISIBLE
                                rlPlanProcessTarget?.visibility = View.VISIBLE
                                return@runOnUiThread
                            }

                            if (//未立即执行 就别显示。
                                progress.targets.lapse == 0
                                && progress.targets.total == 0
                            ) {
                                planLayout?.visibility = View.GONE
                                rlPlanProcessTarget?.visibility = View.GONE
                                return@runOnUiThread
                            }

                            planLayout?.visibility = View.VISIBLE
                            rlPlanProcessTarget?.visibility = View.VISIBLE

                        }

                    }
                    // The goto and meridian flip flags are posted whatever the page, not only on
                    // "plan".
                    ASIService.inAutoGoToProcess.postValue(result.auto_goto.isIs_working)
                    ASIService.inMeridFlipWaiting.postValue(result.merid_flip.isIs_working)
                    if (result.merid_flip.isIs_working) {
                        val auto_goto = result.auto_goto as AppStateBean.AutoGotoBean
                        // The RA/Dec refresh value is 1 while a flip is pending and 10 otherwise.
                        ASIService.refreshRaDecRate.postValue(1)
                        result.merid_flip.wait_left_sec
                        val wait_left_sec = result.merid_flip.wait_left_sec.toInt()
                        ASIService.meridFlipSecends.postValue(wait_left_sec)
                        // A positive wait runs the flip countdown. Zero or less opens the goto
                        // dialog with its first argument true.
                        if (wait_left_sec > 0) {
                            startForFlipCount(wait_left_sec)
                        }

                        if (wait_left_sec <= 0) {
                            ThreadUtils.runOnUiThread {
                                ASIService.inMeridFlipProcess.postValue(true)
                                myParentFragment?.run {
                                    showGotoingWithAutoCenterDialog(
                                        true,
                                        auto_goto.target_ra_dec?.get(0),
                                        auto_goto.target_ra_dec?.get(1),
                                        auto_goto!!.target_name,
                                        auto_goto!!.target_angle
                                    )
                                }
                            }
                        }
                    } else {
                        ASIService.refreshRaDecRate.postValue(10)
                        stopForFlipCount()
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    /**
     * Loads the plan from the device and keeps only the first enabled one as currentPlan. Every
     * other enabled plan is disabled on the device, so at most one stays enabled.
     */
    private fun getCurrentPlanInfo() {
        mBinder?.getCurrentPlan(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {}

            override fun onSuccess(json: String?) {
                myParentFragment?.run {
                    // The mosaic view always receives the raw JSON, or "" when the response is
                    // null.
                    setPlanJsonForMosaic(json ?: "")
                }

                // This is cleared before parsing so that a failed parse leaves no earlier plan
                // behind.
                currentPlan = null
                try {
                    var result = JSON.parseObject(json, AutorunPlanBean::class.java).result
                    result = result.filter { it.isEnable }

                    result.firstOrNull()?.run {
                        currentPlan = this
                    }

                    //把多余的plan都清掉。
                    if (result.size > 1) {
                        result.subList(1, result.size).forEach {
                            // A plan with a null id here throws, and the catch below only logs it.
                            // Plans after it in the list stay enabled.
                            mBinder?.setPlanDisable(it.id!!.toInt())
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //按拍摄顺序排序目标，再重新计算目标数据。
                currentPlan?.targets?.sortBy { it.capture_index!!.toInt() }
                currentPlan?.targets?.run {
                    val list = AutorunCalcUtils(activity).calcTargetPlugAndCurve(
                        true, currentPlan, this
                    )
                    currentPlan?.apply {
                        targets = list
                    }
                }
            }
        })
    }


    private fun stopAutoCenterGoTo() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {

            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "stop_auto_goto")
    }

    private fun editCurrentPlan() {
        // Nothing is sent when no plan is loaded.
        if (currentPlan == null) {
            return
        }
        mBinder?.setPlanConfig(
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {

                }

                override fun onFail(errCode: Int, errMsg: String?) {

                }
            },
            currentPlan?.toJson() ?: ""
        )
    }

    private fun resetPlanById() {
        // Falls back to defaultId (0) when there is no plan or the plan has no id.
        mBinder?.resetPlan(null, currentPlan?.id ?: defaultId)
    }

    /**
     * Shows the flip indicator only when the current target of the loaded plan has a two-value
     * coordinate and its next flip is due within 12 hours. Every other case stops the indicator.
     */
    private fun dealFlipIndicator(progressBean: PlanProgressBean) {
        if (currentPlan == null) {
            stopFlipIndicator()
            return
        }
        // A missing current target is treated as id 0.
        val target_id = progressBean.cur_target?.id ?: 0
        var target_coord: List<Double>? = null
        // If several targets share the id, the last match wins.
        currentPlan?.targets?.forEach {
            if (it.id != null && it.id == target_id) {
                target_coord = it.target_coord
            }
        }
        if (target_coord != null) {
            if (target_coord!!.size == 2) {
                val ra = target_coord!![0]
                val dec = target_coord!![1]
                // RA is multiplied by 15 to turn hours into degrees, so 2 h becomes 30°.
                val starRecord = StarDBRecord(Constants.STAR_SS, "", ra * 15, dec, 0)
                val nextFlipInSeconds = StarObject2(starRecord).nextFlipInSeconds
                // Bounds are exclusive: 0 < seconds < 43200, which is 12 × 60 × 60.
                if (nextFlipInSeconds > 0 && nextFlipInSeconds < 12 * 60 * 60) {
                    startFlipIndicator(nextFlipInSeconds)
                } else {
                    stopFlipIndicator()
                }
            } else {
                stopFlipIndicator()
            }
            if (target_coord == null) {
                stopFlipIndicator()
            }
        } else {
            stopFlipIndicator()
        }
        if (currentPlan == null) {
            stopFlipIndicator()
        }
    }


}
