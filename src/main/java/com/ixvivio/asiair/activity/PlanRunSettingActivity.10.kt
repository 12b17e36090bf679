package com.ixvivio.asiair.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.AutorunCalcUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import org.json.JSONObject

class PlanRunSettingActivity : BaseActivity() {

    private var mBinder: ASIService.AirBinder? = null
    private val defaultId: Int

    private var currentPlan: AutorunPlanBean.ResultBean? = null

    private var calcUtils: AutorunCalcUtils? = null


    private fun addNewPlan(json: String) {
        mBinder?.setPlanConfig(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_create_failed) }
                showProgressBar(false)

            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_create_success) }
                // A plan that was current before this one was created is switched off, so the new
                // plan is not enabled alongside it.
                if (currentPlan!=null)
                    setPlanEnable(currentPlan?.id ?: defaultId, false)

                showPlanInfoView(false)
                getPlanList_2()
            }
        }, json)
    }

    /**
     * 设置计划的启用状态
     */
    private fun setPlanEnable(planId: Int, enable: Boolean) {
        // Passes -1 as the old plan id so that only the one plan given here has its enable flag
        // written.
        setPlanEnable(-1, false, planId, enable)
    }

    /**
     * 设置两个计划的启用状态
     * @param oldPlanEnable 将会写入 oldPlanId 对应计划的 enable 属性
     * @param newPlanEnable 将会写入 newPlanId 对应计划的 enable 属性
     */
    private fun setPlanEnable(oldPlanId: Int, oldPlanEnable: Boolean, newPlanId: Int, newPlanEnable: Boolean) {
        mBinder?.setPlanEnable(oldPlanId,oldPlanEnable,newPlanId,newPlanEnable)
    }

    /**
     * 删除计划中的一个目标
     * @param targetId 目标Id
     */
    private fun deleteTarget(targetId: Int) {
        // Nothing is done until a plan is loaded. planId falls back to defaultId only if the plan
        // has no id.
        currentPlan ?: return
        val planId = currentPlan?.id ?: defaultId


        showProgressBar(true)
        mBinder?.deleteTarget(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_del_failed) }
                showProgressBar(false)
            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_del_done) }
                getPlanList_2()
            }
        }, planId, targetId)
    }

    /**
     * 设置计划中一个目标的启用状态
     * @param planId 计划Id
     * @param targetId 目标Id
     */
    private fun setTargetEnable(planId: Int, targetId: Int, isEnable: Boolean) {
        mBinder?.setTargetEnable(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, json: String?) {
                // Only an errCode of 2 makes this read json as an object with "code" and "error".
                // Other failures are dropped without a message.
                if (errCode == 2) {
                    val errJson = JSONObject(json)
                    val code = errJson.optInt("code")
                    val error = errJson.optString("error")
                    ThreadUtils.runOnUiThread {
                        // Code 208 gets its own message. Otherwise the server text is shown, and
                        // an empty "error" shows nothing.
                        if (code == 208) {
                            ToastUtil.showToast(getString(R.string.err_208_autorun_plan))
                        } else if (error != "") {
                            ToastUtil.showToast(error)
                        }
                    }
                }
            }

            override fun onSuccess(json: String?) {
                // Reloads the plan so the target list reflects the state the server now holds.
                getPlanInfoById(planId)
            }
        }, planId, targetId, isEnable)
    }

    private fun saveIndexConfig(objectList: List<AutorunPlanBean.ResultBean.TargetsBean>) {
        currentPlan ?: return
        val planId = currentPlan?.id ?: defaultId
        // An empty list returns without sending anything to the service.
        if (objectList.isEmpty()) return
        mBinder?.saveTargetCaptureIndex(planId, objectList)
    }


    private fun importTarget2Plan(
        targetList: List<AutorunPlanBean.ResultBean.TargetsBean>,
        isImport: Boolean = false
    ) {
        currentPlan ?: return
        val planId = currentPlan?.id ?: defaultId
        if (targetList.isEmpty()) return
        showProgressBar(true)
        mBinder?.importSomeNewTargets(object : RequestSimpleCallBack() {

            // A failed import only hides the progress bar and shows no toast.
            override fun onFail(errCode: Int, errMsg: String?) {
                showProgressBar(false)
            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    showProgressBar(false)
                    // Stores the first imported target's id locally. defaultId is used when that
                    // id is null.
                    val id = targetList.firstOrNull()?.id
                    setLocalTargetId(id ?: defaultId)
                    LogUtil.f(
                        "AddTarget",
                        "添加成功 - planId=$planId  targetList.size=${targetList.size}"
                    )
                    // The target list goes through targetListExtraLD, not the intent. The intent
                    // carries only the plan id and the insert flags.
                    ASIService.targetListExtraLD.postValue(targetList)

                    val intent = Intent(
                        this@PlanRunSettingActivity,
                        PlanRunObjectSeqsActivity::class.java
                    )
                    intent.putExtra("plan_id", planId)
                    intent.putExtra("multi_insert", true)
                    intent.putExtra("multi_insert_from_import", isImport)
                    startActivity(intent)
                }
            }
        }, planId, targetList)
    }


    /**
     * Posted to the UI thread so request callbacks can call this directly.
     */
    private fun showProgressBar(show: Boolean) {
        ThreadUtils.runOnUiThread { progressBar.visibility = if (show) View.VISIBLE else View.GONE }
    }

    private fun showPlanListPop(show: Boolean) {
        ThreadUtils.runOnUiThread {
            popPlanListLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * isShow sets whether the panel is visible. isAdd chooses between the edit fields and the
     * option layout. Hiding the panel also hides the soft keyboard.
     */
    private fun showPlanInfoView(isShow: Boolean, isAdd: Boolean = false) {
        ThreadUtils.runOnUiThread {
            popPlanInfoLayout.visibility = if (isShow) View.VISIBLE else View.GONE
            planEditLayout.visibility = if (isAdd) View.VISIBLE else View.GONE
            planOptLayout.visibility = if (isAdd) View.GONE else View.VISIBLE

            if (isShow) {
                autorunInfoScrollView.scrollTo(0, 0)

                if (isAdd) {
                    // 添加模式
                    edtPlanTitle.setText("")

                    // Add mode starts with these default switch states and no start or end time.
                    autorunPlanAutoGuidingSwitch.setChecked(true)
                    autorunPlanAutoAmfSwitch.setChecked(true)
                    autorunPlanAutoCoolerSwitch.setChecked(false)
                    autorunPlanCloseCoolerSwitch.setChecked(true)
                    autorunPlanParkSwitch.setChecked(true)
                    autorunPlanEafParkSwitch.setChecked(false)
                    autorunPlanPowerOffSwitch.setChecked(false)
                    tvAutorunStarTime.text = getString(R.string.autorun_plan_start_time_none)
                    // The tag records the time type so it can be read back from the view when the
                    // plan is saved. The text is only for display.
                    tvAutorunStarTime.tag = AutorunPlanBean.TIME_NONE
                    tvAutorunEndTime.text = getString(R.string.autorun_plan_end_time_none)
                    tvAutorunEndTime.tag = AutorunPlanBean.TIME_NONE

                    popPlanAddLeftLayout.setOnClickListener {
                        // 不用处理，只消费掉事件
                    }
                } else {
                    // 编辑模式
                    // 填充计划的信息
                    edtPlanTitle.setText(currentPlan?.plan_name)
                    autorunPlanAutoGuidingSwitch.setChecked(currentPlan?.isStart_guide == true)
                    autorunPlanAutoAmfSwitch.setChecked(currentPlan?.isMerid_flip == true)
                    autorunPlanAutoCoolerSwitch.setChecked(currentPlan?.isWait_cooling == true)
                    autorunPlanCloseCoolerSwitch.setChecked(currentPlan?.isClose_cooler == true)
                    autorunPlanParkSwitch.setChecked(currentPlan?.isMount_go_home == true)
                    autorunPlanEafParkSwitch.setChecked(currentPlan?.isFocuser_go_home == true)
                    autorunPlanPowerOffSwitch.setChecked(currentPlan?.isShutdown_pi == true)

                    // 开始时间
                    when (currentPlan?.start_time?.type ?: "") {
                        AutorunPlanBean.TIME_NONE -> {
                            tvAutorunStarTime.text =
                                getString(R.string.autorun_plan_start_time_none)
                            tvAutorunStarTime.tag = AutorunPlanBean.TIME_NONE
                        }
                        AutorunPlanBean.TIME_DATA -> {
                            tvAutorunStarTime.text =
                                calcUtils?.timeDoubleToString(currentPlan?.start_time?.hour)
                            tvAutorunStarTime.tag = AutorunPlanBean.TIME_DATA
                        }
                    }
                    // 结束时间
                    when (currentPlan?.end_time?.type ?: "") {
                        AutorunPlanBean.TIME_NONE -> {
                            tvAutorunEndTime.text = getString(R.string.autorun_plan_end_time_none)
                            tvAutorunEndTime.tag = AutorunPlanBean.TIME_NONE
                        }
                        AutorunPlanBean.TIME_DATA -> {
                            tvAutorunEndTime.text =
                                calcUtils?.timeDoubleToString(currentPlan?.end_time?.hour)
                            tvAutorunEndTime.tag = AutorunPlanBean.TIME_DATA
                        }
                        AutorunPlanBean.END_TIME_DAWN -> {
                            tvAutorunEndTime.text =
                                getString(R.string.autorun_plan_end_time_dawn).let {
                                    // The sunrise time is added in brackets only when
                                    // Constants.ristOfSun is not empty.
                                    if (Constants.ristOfSun == "") it else "$it (${Constants.ristOfSun})"
                                }
                            tvAutorunEndTime.tag = AutorunPlanBean.END_TIME_DAWN
                        }
                    }


                    // In edit mode a tap here closes the panel. In add mode the listener above
                    // only consumes the tap.
                    popPlanAddLeftLayout.setOnClickListener {
                        showPlanInfoView(false)
                    }
                }
            } else {
                KeyboardUtils.hideSoftInput(edtPlanTitle)
            }
        }
    }

}
