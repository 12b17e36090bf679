package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.model.api.jsonbean.PlanProgressBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.AutorunCalcUtils
import com.ixvivio.asiair.view.adapter.AutorunObjectListAdapter
import com.ixvivio.asiair.view.adapter.AutorunPlanListAdapter
import org.json.JSONObject

class PlanRunSettingActivity : BaseActivity() {

    /**
     * While null, the summary refresh does nothing.
     */
    private var currentPlan: AutorunPlanBean.ResultBean? = null

    private var planListAdapter: AutorunPlanListAdapter? = null
    private var allPlanList: MutableList<AutorunPlanListBean.ResultBean> = mutableListOf()

    private var objectListAdapter: AutorunObjectListAdapter? = null

    private var calcUtils: AutorunCalcUtils? = null

    /**
     * Used when the current plan has no id. 0 is treated as "no plan" elsewhere.
     */
    private val defaultId = 0

    /**
     * pos -1 shows the whole-plan summary. Any other value indexes the object list and must be
     * within its range. All three text views are hidden first, and each is shown again only when
     * its text is non-empty.
     */
    private fun refreshSummaryInfo(pos: Int) {

        if (currentPlan == null)
            return
        getTvPlanState().visibility = View.GONE
        getTvPlanStateErr().visibility = View.GONE
        getTvPlanInfo().visibility = View.GONE
        // With no objects, only the empty tip is shown and the move and share buttons are hidden.
        if (objectListAdapter?.data?.isEmpty() == true) {
            getTvPlanInfo().text = getString(R.string.empty_tip_of_objects_in_plan)
            getTvPlanInfo().visibility = View.VISIBLE
            getBtnMoveLeft().visibility = View.GONE
            getBtnMoveRight().visibility = View.GONE
            getBtnShare().visibility = View.GONE
        } else {
            getBtnShare().visibility = View.VISIBLE
            if (pos == -1) {
                getBtnMoveLeft().visibility = View.GONE
                getBtnMoveRight().visibility = View.GONE

                var stateMsg = ""
                var stateErr = ""
                var stateTips = ""

                // Both values are the last ones posted by the service and may be null. A null
                // capture counts as not working.
                val planProgress = ASIService.planProgress.lastPostValue as PlanProgressBean?
                val captureBean = ASIService.captureBean.lastPostValue as AppStateBean.CaptureBean?

                if (captureBean?.isIs_working == true) {
                    stateMsg = (planProgress?.let { "${it.cur_target?.target_name} " } ?: "") +
                            getString(R.string.plan_state_shooting)
                    // The summary is the count, time and size text joined in that order.
                    stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                        .plus(calcUtils?.getPlanCompleteTime(this.currentPlan, objectListAdapter?.data))
                        .plus(calcUtils?.getPlanRemainingSize(this.currentPlan))
                } else {
                    val planFail = calcUtils?.hasFailTarget(this.currentPlan) ?: false
                    val planComplete = planProgress?.isPlan_end ?: false
                    // Counts as not started only when all four lapse counters are exactly 0. A
                    // null progress or any null section makes this false, so such a plan falls
                    // through to the paused state.
                    val planNoProcess: Boolean = planProgress?.targets?.lapse == 0 &&
                            planProgress.cur_plan?.lapse == 0 &&
                            planProgress.cur_target?.lapse == 0 &&
                            planProgress.cur_seq?.lapse == 0

                    // Failure is checked before completion, so a plan with a failed target shows
                    // as failed even when the progress reports the plan ended.
                    if (planFail) {
                        stateMsg = getString(R.string.plan_state_failed)
                        stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                            .plus(calcUtils?.getPlanActualExpendTime(objectListAdapter?.data))
                            .plus(calcUtils?.getPlanCompleteSize(this.currentPlan))
                    } else if (planComplete) {
                        stateMsg = getString(R.string.plan_state_finished)
                        stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                            .plus(calcUtils?.getPlanActualExpendTime(objectListAdapter?.data))
                            .plus(calcUtils?.getPlanCompleteSize(this.currentPlan))
                    } else if (planNoProcess) {
                        stateMsg = getString(R.string.plan_state_wait_start)
                        stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                            .plus(calcUtils?.getPlanCompleteTime(this.currentPlan, objectListAdapter?.data))
                            .plus(calcUtils?.getPlanEstimateSize(this.currentPlan))
                    } else {
                        stateMsg = getString(R.string.plan_state_pause)
                        stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                            .plus(calcUtils?.getPlanCompleteTime(this.currentPlan, objectListAdapter?.data))
                            .plus(calcUtils?.getPlanRemainingSize(this.currentPlan))
                    }
                }


                if (stateMsg != "") {
                    getTvPlanState().text = stateMsg
                    getTvPlanState().visibility = View.VISIBLE
                }
                if (stateErr != "") {
                    getTvPlanStateErr().text = "($stateErr)"
                    getTvPlanStateErr().visibility = View.VISIBLE
                }
                if (stateTips != "") {
                    getTvPlanInfo().text = stateTips
                    getTvPlanInfo().visibility = View.VISIBLE
                }

            } else {
                getBtnMoveLeft().visibility = View.VISIBLE
                getBtnMoveRight().visibility = View.VISIBLE

                var stateMsg = ""
                var stateErr = ""
                var stateTips = ""
                val targetBean = objectListAdapter?.data?.get(pos)

                stateMsg = targetBean?.target_name + " "
                if (targetBean?.isEnable == true) {
                    val captureBean = ASIService.captureBean
                        .lastPostValue as AppStateBean.CaptureBean?
                    val isEnd = captureBean?.progress?.isPlan_end == true
                    // A capture that has reached plan end is not treated as working even if
                    // is_working is still set.
                    val isWorking = !isEnd && captureBean?.isIs_working == true
                    // When idle the id is -1. The comparison below then marks a target as shooting
                    // only during an active, unfinished run. A working capture with no cur_target
                    // falls back to 0.
                    val curTargetId = if (isWorking) {
                        captureBean?.progress?.cur_target?.id ?: 0
                    } else -1


                    val isCurShootingTarget = targetBean?.id == curTargetId

                    if (isCurShootingTarget) {
                        stateMsg += getString(R.string.plan_state_shooting)
                        stateTips = calcUtils?.getTargetCount(targetBean)
                            .plus(calcUtils?.getTargetRemainingTime(targetBean))
                            .plus(calcUtils?.getTargetRemainingSize(targetBean))
                            .plus(calcUtils?.getAmfTimeHMS(targetBean))
                    } else {
                        // A null code counts as 0, which is not a failure.
                        val code = targetBean?.code ?: 0
                        val isTargetCompleted = calcUtils?.hasTargetComplete(targetBean)
                        val isWaitTaskPerform = calcUtils?.hasTargetNoProcess(targetBean)
                        // Among non-failure codes, completed wins over waiting, and anything else
                        // shows as paused.
                        when (code) {
                            // 0 与 253 不视为失败
                            0, 253 -> {
                                if (isTargetCompleted == true) {
                                    stateMsg += getString(R.string.plan_state_finished)
                                    stateTips = calcUtils?.getTargetCount(targetBean)
                                        .plus(calcUtils?.getTargetExpendTime(targetBean))
                                        .plus(calcUtils?.getTargetCompleteSize(targetBean))
                                } else if (isWaitTaskPerform == true) {
                                    stateMsg += getString(R.string.plan_state_wait_start)
                                    stateTips = calcUtils?.getTargetCount(targetBean)
                                        .plus(calcUtils?.getTargetEstimateTime(targetBean))
                                        .plus(calcUtils?.getTargetEstimateSize(targetBean))
                                } else {
                                    stateMsg += getString(R.string.plan_state_pause)
                                    stateTips = calcUtils?.getTargetCount(targetBean)
                                        .plus(calcUtils?.getTargetRemainingTime(targetBean))
                                        .plus(calcUtils?.getTargetRemainingSize(targetBean))
                                }
                            }
                            // 失败，并显示失败消息
                            else -> {
                                stateMsg += getString(R.string.plan_state_failed)
                                stateErr = calcUtils?.getErrMessageByCode(code) ?: ""
                                stateTips = calcUtils?.getTargetCount(targetBean)
                                    .plus(calcUtils?.getTargetExpendTime(targetBean))
                                    .plus(calcUtils?.getTargetCompleteSize(targetBean))
                            }
                        }
                    }
                } else {
                    // A disabled target shows only its name and the disabled label, with no error
                    // or tips.
                    stateMsg += getString(R.string.plan_state_disable)
                }


                if (stateMsg != "") {
                    getTvPlanState().text = stateMsg
                    getTvPlanState().visibility = View.VISIBLE
                }
                if (stateErr != "") {
                    getTvPlanStateErr().text = "($stateErr)"
                    getTvPlanStateErr().visibility = View.VISIBLE
                }
                if (stateTips != "") {
                    getTvPlanInfo().text = stateTips
                    getTvPlanInfo().visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Can be called from any thread. The view updates run on the UI thread.
     */
    private fun refreshPlanList2View() {
        ThreadUtils.runOnUiThread {
            getTvEmptyPlanTips().visibility = if (allPlanList.isEmpty()) View.VISIBLE else View.GONE
            planListAdapter?.setNewInstance(allPlanList)
            planListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only the ScopeHome event matters here. It reloads the shown plan. getString throws when
     * "Event" is absent.
     */
    private fun parseGuideEvent(json: String) {
        val jo = JSONObject(json)
        val event = jo.getString("Event")
        if (event == "ScopeHome") {
            if (currentPlan != null) {
                getPlanInfoById(currentPlan?.id ?: defaultId)
            }
        }
    }

    private fun parseMainEvent(json: String) {
        // Parsing happens on the calling thread. Messages without an event are dropped before
        // anything is posted to the UI thread.
        val msg = Gson().fromJson(json, ImagingEventMessage::class.java)
        if (msg.event == null) {
            return
        }
        ThreadUtils.runOnUiThread {
            when (msg.event) {
                "GetAutoRunPlanList" -> {
                    // A null result clears the list rather than keeping the old one.
                    this.allPlanList = msg.result ?: mutableListOf()
                    refreshPlanList2View()
                    val planId = this.currentPlan?.id ?: 0
                    // An id of 0 means no plan is shown. The shown plan is reloaded only if it
                    // still exists in the new list.
                    if (planId != 0) {
                        if (this.allPlanList.any { it.id == planId}) {
                            getPlanInfoById(planId)
                        }
                    }
                }
                "GetAutoRunPlan" -> {
                    val objId = msg.id
                    // Replies for a plan other than the one shown are ignored.
                    if (this.currentPlan?.id == objId) {
                        val plan = AutorunPlanBean(0, msg.result).result
                        refreshItems(plan)
                    }
                }
                "AutoRunPlanAdd" -> {
                    this.allPlanList.add(msg.result)
                    refreshPlanList2View()
                }
                "AutoRunPlanUpdate" -> {
                    val planId = msg.planId
                    val elementId = msg.id

                    // The id pair selects the scope. Both 0 updates a plan list entry, only planId
                    // updates the whole shown plan, and both set updates one element of the shown
                    // plan.
                    if (planId == 0 && elementId == 0) {
                        // 根据计划列表Id更新计划列表
                        val listPlan = this.allPlanList.toMutableList()
                        var index = -1
                        for (i in 0 until listPlan.size) {
                            if (listPlan[i].id == planId) {
                                index = i
                                break
                            }
                        }
                        if (index != -1) {
                            listPlan.removeAt(index)
                            if (msg.result != null) {
                                // The updated entry is appended, so it moves to the end of the
                                // list.
                                listPlan.add(msg.result)
                            }
                            // Refilling the same list instance keeps the object the adapter was
                            // given.
                            this.allPlanList.clear()
                            this.allPlanList.addAll(listPlan)
                            refreshPlanList2View()
                        }
                    } else if (planId != 0 && elementId == 0) {
                        // 根据计划详情Id更新计划详情
                        val dataPlan = this.currentPlan
                        if (dataPlan?.id == planId) {
                            refreshItems(msg.result)
                        }
                    } else if (planId != 0 && elementId != 0) {
                        // 根据Plan更新或移除元素
                        val dataPlan = this.currentPlan
                        if (dataPlan?.id == planId) {
                            val listObject = objectListAdapter?.data
                            val index = listObject?.indexOfFirst { it.id == elementId } ?: -1
                            // A null result means the element was removed. Otherwise it replaces
                            // the element with the same id, or is appended when no element
                            // matches.
                            if (msg.result == null) {
                                // The plan's targets and the adapter data are changed together so
                                // their indexes stay aligned.
                                this.currentPlan?.targets?.removeAt(index)
                                objectListAdapter?.removeAt(index)
                            } else {
                                val targetItem = msg.result!!
                                if (index == -1) {
                                    this.currentPlan?.targets?.add(targetItem)
                                } else {
                                    this.currentPlan!!.targets[index] = targetItem
                                }
                                refreshItems(this.currentPlan)
                            }
                        }
                    }
                }
                "AutoRunPlanRemove" -> {
                    // The removal event carries the full remaining list, which replaces the local
                    // one.
                    this.allPlanList = msg.result ?: mutableListOf()
                    refreshPlanList2View()
                }
                "AutoRunQueueUpdate" -> {
                    objectListAdapter?.notifyDataSetChanged()
                    objectListAdapter?.selectedItem = objectListAdapter?.selectedItem ?: -1
                    // The summary follows the current selection. No selection gives the whole-plan
                    // summary.
                    refreshSummaryInfo(objectListAdapter?.selectedItem ?: -1)
                }
            }
        }
    }
}
