package com.ixvivio.asiair.activity

import android.content.Intent
import android.content.ServiceConnection
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.AutorunCalcUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.AutorunObjectListAdapter
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class PlanRunSettingActivity : BaseActivity() {

    var currentPlan: AutorunPlanBean.ResultBean? = null
    private val defaultId = 0
    var allPlanList: MutableList<AutorunPlanListBean.ResultBean> = ArrayList()
    private var conn: ServiceConnection? = null
    private var mBinder: ASIService.AirBinder? = null
    private var objectListAdapter: AutorunObjectListAdapter? = null
    var calcUtils: AutorunCalcUtils? = null
    private var isPlanEnd = false
    private var guiderCb: ServerCallBack? = null
    private var mainCb: ServerCallBack? = null

    override fun onResume() {
        super.onResume()

        // Before the binder exists this would show the progress bar while no request is sent to
        // hide it again.
        if (mBinder != null) {
            getPlanList_2()
        }
    }

    /**
     * Sequence start and fail refresh the app state; frame_complete and complete reload the
     * current plan. Target events only record plan_end for the progress bar.
     */
    private fun parseMainEvent(message: ImagingEventMessage, activity: PlanRunSettingActivity, json: String) {
        when (message.event) {
            "Sequence" -> {
                when (message.state) {
                    "start" -> {
                        getAppState()
                    }
                    "frame_complete" -> {
                        if (currentPlan != null) {
                            getPlanInfoById(currentPlan?.id ?: defaultId)
                        }
                    }
                    "complete" -> {
                        if (currentPlan != null) {
                            getPlanInfoById(currentPlan?.id ?: defaultId)
                        }
                    }
                    "fail" -> {
                        getAppState()
                    }
                }
            }
            "Target" -> {
                val prg = JSONObject(json).optJSONObject("progress")
                // A missing progress object or flag counts as not ended.
                isPlanEnd = prg?.optBoolean("plan_end") ?: false
            }
        }
    }

    /**
     * Both callbacks are removed from the main control list.
     */
    private fun unbindService() {
        if (null != conn) {
            unbindService(conn!!)
        }
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
        guiderCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService()
    }

    /**
     * Turns the chosen objects into new targets appended to the current plan.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_OBJECT_MULTI_CHOOSE) {
            if (resultCode == RESULT_OK) {
                val newTargetList = java.util.ArrayList<AutorunPlanBean.ResultBean.TargetsBean>()
                // When nothing has been posted, an empty list is imported.
                val list = ASIService.selectedObjectList.lastPostValue ?: kotlin.collections.ArrayList()
                // New ids continue from createTargetId and capture_index from getMaxCaptureIndex.
                // With startNum 5 and maxIndex 3, three objects get ids 5, 6, 7 and indexes 3, 4,
                // 5.
                val startNum = calcUtils?.createTargetId(currentPlan) ?: 1
                val maxIndex = calcUtils?.getMaxCaptureIndex(currentPlan) ?: 0


                for ((i, soi) in list.withIndex()) {
                    // Comets and the STAR_DS category store their category constant as the image
                    // name; other objects use img_AIR, or an empty string when there is none.
                    val imageName: String =
                        if (soi.starDBRecord?.category == Constants.STAR_COMET) {
                            Constants.STAR_COMET
                        } else if (soi.starDBRecord?.category == Constants.STAR_DS) {
                            Constants.STAR_DS
                        } else
                            soi.starDBRecord?.img_AIR ?: ""

                    val target = AutorunPlanBean.ResultBean.TargetsBean()

                    target.id = startNum + i
                    // Imported targets start disabled.
                    target.enable = false
                    target.capture_index = i + maxIndex
                    target.delay_first = 0
                    target.target_name = soi.getObjectNameForApi()
                    target.target_original_name = soi.getObjectNameString()
                    target.target_original_img = imageName
                    target.obj_type = ""

                    val coord = ArrayList<Double>()
                    // Divides right ascension by 15, converting degrees to hours: 180 becomes 12.
                    coord.add(soi.getRaJnow() / 15)
                    coord.add(soi.getDecJnow())
                    target.target_coord = coord

                    newTargetList.add(target)
                }

                importTarget2Plan(newTargetList, false)
            }
        }
    }

    /**
     * Reloads all plans. If the current plan has vanished, it switches to an enabled plan,
     * enabling the first one when none is.
     */
    private fun getPlanList_2() {
        showProgressBar(true)

        mBinder?.getAllPlanList(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    showProgressBar(false)

                    // Cleared before parsing, so a parse failure leaves the list empty and the
                    // branch below drops the current plan.
                    allPlanList.clear()

                    try {
                        val planListBean = JSON.parseObject(json, AutorunPlanListBean::class.java)

                        allPlanList.addAll(planListBean.result)

                        // Loads details for each enabled plan.
                        for (p in allPlanList) {
                            if (p.enable) {
                                getPlanInfoById(p.id)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    refreshPlanList2View()

                    // An empty list always clears the current plan.
                    if (allPlanList.size == 0) {
                        currentPlan = null
                        refreshCurrentPlan2View()
                    } else {
                        if (currentPlan != null) {
                            var found = false

                            for (p in allPlanList) {
                                if (p.id == currentPlan?.id ?: defaultId) {
                                    found = true
                                    break
                                }
                            }

                            // the current plan is no longer listed: load the enabled plan instead
                            if (!found) {
                                // Of several enabled plans the last one wins; 0 means none was
                                // enabled, so this relies on real plan ids never being 0.
                                var enablePlanId = 0
                                for (p in allPlanList) {
                                    if (p.enable) {
                                        enablePlanId = p.id
                                    }
                                }

                                if (enablePlanId == 0) {
                                    // first() cannot throw here because this branch runs only for
                                    // a non-empty list.
                                    enablePlanId = allPlanList.first().id
                                    // set the first plan enabled if none of plans are enabled.
                                    setPlanEnable(enablePlanId, true)
                                }

                                getPlanInfoById(enablePlanId)
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                showProgressBar(false)
            }
        })
    }

    /**
     * The shown plan is the first enabled entry of the getCurrentPlan response.
     */
    private fun getPlanInfoById(planId: Int) {
        showProgressBar(true)

        mBinder?.getCurrentPlan(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // Receives the raw response before parsing, still on the callback thread; a null
                // body becomes an empty string.
                setPlanJsonForMosaic(json ?: "")

                ThreadUtils.runOnUiThread {
                    showProgressBar(false)
                    // Clears the list selection, since the targets are about to be replaced.
                    objectListAdapter?.setCheckedPosition(-1)
                    localTargetId = -1

                    // Cleared before parsing, so an unparsable response or one with no enabled
                    // plan leaves no plan shown.
                    currentPlan = null
                    try {
                        val data = JSON.parseObject(json, AutorunPlanBean::class.java)
                        val plans = data.result.filter { it.isEnable }

                        val plan = plans.firstOrNull()
                        if (plan != null) {
                            currentPlan = plan
                        }

                        // disable the other plans if more than one plan is enabled.
                        if (plans.size > 1) {
                            // Keeps the first enabled plan and disables the rest; with three
                            // enabled, the second and third are disabled.
                            val dirtyPlans = plans.subList(1, plans.size)

                            for (p in dirtyPlans) {
                                mBinder?.setPlanDisable(p.id)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // the targets list order by capture index.
                    currentPlan?.targets?.let {
                        // Sorts in place by ascending capture_index.
                        Collections.sort(it) { t1, t2 ->
                            t1.capture_index - t2.capture_index
                        }
                    }

                    val newTargets = currentPlan?.targets?.let {
                        // If calcUtils is null this yields null and the next line clears the
                        // plan's targets. The list is sorted by capture_index before it is passed
                        // in.
                        calcUtils?.calcTargetPlugAndCurve(false, currentPlan, it)
                    }
                    currentPlan?.targets = newTargets

                    refreshCurrentPlan2View()
                    getAppState()
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                showProgressBar(false)
            }
        })
    }

    private fun refreshCurrentPlan2View() {
        // return@forEach only ends this pass of the lambda, so the scan goes on and the last plan
        // whose id matches sets the label; with no match the label is left as it was.
        allPlanList.forEach {
            if (it.id == currentPlan?.id ?: defaultId) {
                tvPlanList.text = getString(R.string.current_plan) + ": " + it.plan_name
                return@forEach
            }
        }

        // With no plan, progress views are hidden and the target list is emptied.
        if (currentPlan == null) {
            tvPlanList.text = getString(R.string.current_plan) + ": " + getString(R.string.nil)
            mosaicProcessBar.visibility = View.GONE

            tvStartImg.visibility = View.GONE
            tvStarTime.visibility = View.GONE
            seek_bar.visibility = View.GONE

            objectListAdapter?.setData(CopyOnWriteArrayList<AutorunPlanBean.ResultBean.TargetsBean>())
            objectListAdapter?.notifyDataSetChanged()
            return
        }

        val earliestJsonTime = currentPlan?.earliest_json_time
        val estimatedFinishTime = currentPlan?.estimated_finish_time
        val progress = ASIService.captureBean.lastPostValue?.progress

        // With neither time set, the progress views are hidden.
        if (earliestJsonTime.isNullOrEmpty() && estimatedFinishTime.isNullOrEmpty()) {
            mosaicProcessBar.visibility = View.GONE

            tvStartImg.visibility = View.GONE
            tvStarTime.visibility = View.GONE
            seek_bar.visibility = View.GONE
        } else {
            // Once the plan has ended the bar is pinned at 100 whatever the last capture progress
            // was.
            if (!isPlanEnd) {
                mosaicProcessBar.visibility = View.VISIBLE

                tvStartImg.visibility = View.VISIBLE
                tvStarTime.visibility = View.VISIBLE
                seek_bar.visibility = View.VISIBLE

                tvStartImg.text = earliestJsonTime
                tvStarTime.text = estimatedFinishTime

                val progressString = progress

                // A missing progress counts as 1 total image, so there is no division by zero; 12
                // captured of 48 gives 25.
                val totalImg = (progressString?.target_capture_total ?: 1).toFloat()
                val currentImg = (progressString?.capture_index ?: 0).toFloat()

                val percent = 100 * currentImg / totalImg

                seek_bar.progress = percent.toInt()

            } else {
                mosaicProcessBar.visibility = View.VISIBLE

                tvStartImg.visibility = View.VISIBLE
                tvStarTime.visibility = View.VISIBLE
                seek_bar.visibility = View.VISIBLE

                tvStartImg.text = earliestJsonTime
                tvStarTime.text = estimatedFinishTime

                seek_bar.progress = 100
            }
        }

        // The adapter gets a copy of the targets, and null when the plan has none.
        objectListAdapter?.setData(currentPlan?.targets?.let { CopyOnWriteArrayList(it) })
        objectListAdapter?.notifyDataSetChanged()

        if (currentPlan?.autofocus_before_mosaic == true) {
            img_autofocus_before_mosaic.visibility = View.VISIBLE
        } else {
            img_autofocus_before_mosaic.visibility = View.GONE

        }

        if (currentPlan?.autofocus_during_mosaic == true) {
            img_af_during_solar.visibility = View.VISIBLE
            img_af_during_solar.setColorFilter(getColor(R.color.text_green))
        } else {
            img_af_during_solar.visibility = View.GONE
        }
    }


    private fun refreshPlanList2View() {
        // With no plans the label falls back to the plain title and the current plan section is
        // hidden.
        if (allPlanList.size == 0) {
            tvPlanList.text = getString(R.string.autorun_plan)
            llCurrentPlanRoot.visibility = View.GONE
        } else {
            val plans = StringBuilder()

            for (i in allPlanList.indices) {
                val plan = allPlanList[i]
                // Enabled plans are marked with "* ", giving text like "* M31, M42".
                val s = if (plan.enable) {
                    "* " + plan.plan_name
                } else {
                    plan.plan_name
                }

                plans.append(s)

                if (i != allPlanList.size - 1) {
                    plans.append(", ")
                }

                tvPlanList.text = plans.toString()
            }

            // The current plan section shows only while a plan is loaded.
            llCurrentPlanRoot.visibility =
                if (currentPlan == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * Refreshes capture progress while the plan page is active.
     */
    private fun getAppState() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // The TypeReference keeps the generic AppStateBean type, which a plain class
                // argument would lose.
                val type = object : TypeReference<BaseResponse<AppStateBean>>() {}.type
                val baseResponse = JSON.parseObject<BaseResponse<AppStateBean>>(json, type)

                // Only code 0 on the "plan" page updates state; every other response is ignored.
                when (baseResponse.code) {
                    0 -> {
                        val bean = baseResponse.result

                        if (bean.page == "plan") {
                            ThreadUtils.runOnUiThread {
                                // Posted before the refresh because refreshCurrentPlan2View reads
                                // captureBean.lastPostValue.
                                ASIService.captureBean.postValue(bean.capture)
                                ASIService.planProgress.postValue(bean.capture.progress)
                                refreshCurrentPlan2View()
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }

        })
    }


    /**
     * On success the list is reloaded; on failure only the progress bar is hidden.
     */
    private fun deletePlanById(planId: Int) {
        showProgressBar(true)

        mBinder?.deletePlan(object : RequestSimpleCallBack() {
            override fun onSuccess(json2: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_del_done) }

                showPlanInfoView(false)
                getPlanList_2()
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_del_failed) }

                showProgressBar(false)
            }

        }, planId)
    }


    /**
     * After a reset the current plan is reloaded, when there is one.
     */
    private fun resetPlanById(planId: Int) {
        showProgressBar(true)

        mBinder?.resetPlan(object : RequestSimpleCallBack() {
            override fun onSuccess(json2: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.autorun_reset_success) }
                showPlanInfoView(false)

                if (currentPlan != null) {
                    getPlanInfoById(currentPlan?.id ?: defaultId)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.autorun_reset_failed) }
                showProgressBar(false)
            }

        }, planId)

    }

    private fun editCurrentPlan() {
        // With no current plan, no request is sent.
        if (currentPlan == null) {
            return
        }
        mBinder?.setPlanConfig(object : RequestSimpleCallBack() {
            override fun onSuccess(json2: String?) {
                getPlanInfoById(currentPlan?.id ?: defaultId)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                // For errCode 2, errMsg is parsed as JSON with "code" and "error". Code 208 shows
                // its own message; any other code with an empty error shows nothing.
                if (errCode == 2) {
                    val jsonObject = JSONObject(errMsg)
                    val errorCode = jsonObject.optInt("code")
                    val errorMsg = jsonObject.optString("error")

                    ThreadUtils.runOnUiThread {
                        if (errorCode == 208) {
                            ToastUtil.showToast(getString(R.string.err_208_autorun_plan))
                        } else {
                            if (errorMsg != "") {
                                ToastUtil.showToast(errorMsg)

                            }
                        }
                    }
                }
            }
        }, currentPlan?.toJson() ?: "")
    }
}
