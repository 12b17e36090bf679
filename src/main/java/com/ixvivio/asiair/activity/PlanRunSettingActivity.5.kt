package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ClipboardUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.StarUtil
import com.ixvivio.asiair.util.ToastUtil

class PlanRunSettingActivity : BaseActivity() {

    private val defaultId = 0
    private var isWorking = false
    private var currentPlan: AutorunPlanBean.ResultBean? = null
    private var hasProcessInPlan = false
    private var localTargetId = 0
    /**
     * This must be assigned before the create button is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var allPlanList: List<AutorunPlanListBean.ResultBean>

    private fun initView() {
        backBtn.setOnClickListener { finish() }

        ivPlanInfo.setOnClickListener {
            showPlanInfoView(visible = true, isAdd = false)
        }

        ivResetPlan.setOnClickListener {
            currentPlan?.let { plan ->
                if (isWorking) {
                    ToastUtil.showToast(R.string.plan_tip_need_stop_plan_for_reset)
                    return@setOnClickListener
                }
                // A plan without an id is reset as id 0.
                askForResetPlan(planId = plan.id ?: defaultId)
            }
        }

        planList.setOnClickListener {
            showPlanListPop(true)
        }

        btnShare.setOnClickListener {
            currentPlan?.targets?.let {
                // An empty target list copies nothing and shows no toast.
                if (it.isEmpty()) {
                    return@setOnClickListener
                }
                var infoStr = "Plan, RA, DEC, Angle\n"
                it.forEach { target ->
                    infoStr += target.target_name
                    // Optional names join the first column with "|", so each row keeps the four
                    // header columns.
                    if (target.target_original_name.isNotEmpty()) {
                        infoStr += "|${target.target_original_name}"
                    }
                    if (target.target_original_img.isNotEmpty()) {
                        infoStr += "|${target.target_original_img}"
                    }
                    // RA is stored in hours; RA() takes degrees
                    val j2000 = StarUtil.getJNowToJ2000(
                        RaDecBean(
                            RA((target.target_coord[0] as Number).toDouble() * 15),
                            DEC((target.target_coord[1] as Number).toDouble())
                        )
                    )
                    infoStr += ", ${j2000.ra.raString}, ${j2000.dec.decString}"
                    // The angle column is left out when it is null; 12.34 is written as 12.3.
                    target.target_angle?.let { angle ->
                        infoStr += ", ${String.format("%.1f", angle)}"
                    }
                    infoStr += "\n"
                }
                ClipboardUtils.copyText(infoStr)
                ToastUtil.showToast(R.string.toast_plan_share_finished)
            }


        }

        btnImportPlan.setOnClickListener {
            currentPlan?.let {
                if (isWorking) {
                    ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                    return@setOnClickListener
                }

                // Importing is refused while the last capture state reports the plan ended, until
                // the plan is reset.
                ASIService.captureBean.lastPostValue?.let { capture ->
                    capture.progress?.let {
                        if (it.isPlan_end) {
                            ToastUtil.showToast(R.string.plan_tip_need_reset_plan)
                            return@setOnClickListener
                        }
                    }
                }
                val size = currentPlan?.targets?.size ?: 0
                // At most 200 targets per plan; the same number fills the limit message.
                if (size >= 200) {
                    ToastUtil.showToast(getString(R.string.target_add_limit, 200))
                    return@setOnClickListener
                }
                showImportTargetDialog()
            }

        }

        initPlanListView()
        initPlanSettingView()
        initTargetListView()



        ASIService.captureBean.observe(this, {
            // Null emissions keep the previous working state.
            if (it == null) {
                return@observe
            }
            isWorking = it.isIs_working
            edtPlanTitle.isEnabled = !isWorking
        })
        ASIService.planProgress.observe(this, {
            if (it == null) {
                hasProcessInPlan = false
            } else {
                // A null sub-object makes its test null != 0, which is true, so it counts as
                // progress; only all four lapses being 0 clears the flag.
                val hasProcess = it.targets?.lapse != 0
                        || it.cur_plan?.lapse != 0
                        || it.cur_target?.lapse != 0
                        || it.cur_seq?.lapse != 0
                hasProcessInPlan = hasProcess
            }
            // The current target id is tracked only while running; a null progress then resets it
            // to 0.
            if (isWorking) {
                localTargetId = it?.cur_target?.id ?: 0
            }
        })
    }

    private fun initPlanListView() {

        popPlanListLeftLayout.setOnClickListener {
            showPlanListPop(false)
        }

        btnCreatePlan.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }

            // At most 52 plans.
            if (allPlanList.size >= 52) {
                ToastUtil.showToast(getString(R.string.plan_add_limit, 52))
                return@setOnClickListener
            }
            showPlanInfoView(true, true)
            showPlanListPop(false)
        }
    }
}
