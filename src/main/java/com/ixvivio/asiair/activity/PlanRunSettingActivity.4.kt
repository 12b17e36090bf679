package com.ixvivio.asiair.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.AutorunObjectListAdapter
import com.ixvivio.asiair.view.adapter.AutorunPlanListAdapter

class PlanRunSettingActivity : BaseActivity() {

    private val defaultId = 0
    private var localTargetId = -1
    private var planListAdapter: AutorunPlanListAdapter? = null
    private var objectListAdapter: AutorunObjectListAdapter? = null
    private var allPlanList: List<AutorunPlanListBean.ResultBean> = ArrayList()
    private var currentPlan: AutorunPlanBean.ResultBean? = null
    private var isWorking = false

    /** 列表适配器 */
    private fun initAdapter() {
        val context = this
        planListAdapter = AutorunPlanListAdapter(allPlanList)
        planListRecycler.layoutManager = LinearLayoutManager(context)
        planListRecycler.adapter = planListAdapter
        planListAdapter?.setOnItemClickListener { adapter, _, position ->
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnItemClickListener
            }
            val curPlanId = currentPlan?.id ?: defaultId
            val item = adapter.getItem(position) as AutorunPlanListBean.ResultBean
            val planId = item.id ?: defaultId
            // Tapping the plan that is already shown only closes the popup, with no request sent.
            if (curPlanId != planId) {
                //切换其他方案
                setPlanEnable(curPlanId, enable1 = false, planId, enable2 = true)
                getPlanInfoById(planId)
            }
            showPlanListPop(false)
        }
        planListAdapter?.setOnItemLongClickListener { adapter, _, position ->
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                // Returning true consumes the long press even when it is blocked, so no plain
                // click follows.
                return@setOnItemLongClickListener true
            }
            //选中条目
            val item = adapter.data[position] as AutorunPlanListBean.ResultBean
            askForDeleteCurrentPlan(item.id ?: defaultId)
            true
        }
        // 给adapter初始值
        val isCaaConnect = ASIService.isCaaConnected().lastPostValue ?: false
        objectListAdapter = AutorunObjectListAdapter(context, currentPlan?.targets, isCaaConnect)
        objectListRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        objectListRecycler.adapter = objectListAdapter
        objectListAdapter?.setOnItemClickListener { baseQuickAdapter, _, position ->
            localTargetId = -1
            var checkedPosition = position
            // Tapping the checked target again clears the selection, so the summary is refreshed
            // with -1.
            if (position == objectListAdapter?.checkedPosition){
                //取消选中
                checkedPosition = -1
            } else {
                //选中
                val item = baseQuickAdapter.data[position] as AutorunPlanBean.ResultBean.TargetsBean
                localTargetId = item.id
            }
            objectListAdapter?.checkedPosition = checkedPosition
            //更新汇总信息
            refreshSummaryInfo(checkedPosition)
        }
        //添加子控件点击
        objectListAdapter?.addChildClickViewIds(
            R.id.iv_object_check,
            R.id.iv_delete_object,
            R.id.tv_object_detail,
            R.id.tv_object_sky_atlas
        )
        //条目内点击事件
        objectListAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val targets = currentPlan?.targets ?: return@setOnItemChildClickListener
            val targetsSize = targets.size
            // The position comes from the adapter, but the item is read from currentPlan.targets,
            // so an out-of-range position is ignored rather than indexed.
            if (targetsSize <= position) {
                return@setOnItemChildClickListener
            }
            val item = targets[position]
            when (view.id) {
                R.id.iv_object_check -> {
                    //使能开关
                    if (isWorking) {
                        ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                        return@setOnItemChildClickListener
                    }
                    val captureBean = ASIService.getCaptureBean().lastPostValue
                    // Once the plan has reached its end, targets cannot be toggled, deleted or
                    // added until the plan is reset.
                    if (captureBean?.progress?.isPlan_end == true) {
                        ToastUtil.showToast(R.string.plan_tip_need_reset_plan)
                        return@setOnItemChildClickListener
                    }
                    val toEnable = !item.isEnable
                    if (toEnable) {
                        //想要开启使能时，需要判断子任务是否都关闭
                        val bean = baseQuickAdapter.data[position] as AutorunPlanBean.ResultBean.TargetsBean
                        val seqs = bean.seqs
                        // A target can be enabled only if it has at least one sequence and one of
                        // its sequences is enabled. Disabling has no such check.
                        if (seqs.isEmpty()) {
                            ToastUtil.showToast(getString(R.string.plan_tip_no_any_seq))
                            return@setOnItemChildClickListener
                        }
                        var enable = false
                        seqs.forEach { seqBean ->
                            if (seqBean.enable) {
                                enable = true
                            }
                        }
                        if (!enable) {
                            ToastUtil.showToast(getString(R.string.plan_tip_no_enable_seq))
                            return@setOnItemChildClickListener
                        }
                        val curPlanId = currentPlan?.id ?: defaultId
                        setTargetEnable(curPlanId, bean.id, toEnable)
                    } else {
                        val curPlanId = currentPlan?.id ?: defaultId
                        setTargetEnable(curPlanId, item.id, toEnable)
                    }
                }
                R.id.iv_delete_object -> {
                    //删除
                    if (isWorking) {
                        ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                        return@setOnItemChildClickListener
                    }
                    val captureBean = ASIService.getCaptureBean().lastPostValue
                    if (captureBean?.progress?.isPlan_end == true) {
                        ToastUtil.showToast(R.string.plan_tip_need_reset_plan)
                        return@setOnItemChildClickListener
                    }
                    askForDeleteTarget(item.id ?: defaultId)
                }
                R.id.tv_object_detail -> {
                    val tempList = ArrayList<AutorunPlanBean.ResultBean.TargetsBean>()
                    tempList.add(item)
                    // The detail screen gets the target through this shared LiveData, as a
                    // one-item list, before it is started.
                    ASIService.getTargetListExtraLD().postValue(tempList)
                    val intent = Intent(this@PlanRunSettingActivity, PlanRunObjectSeqsActivity::class.java)
                    val curPlanId = currentPlan?.id ?: defaultId
                    intent.putExtra("plan_id", curPlanId)
                    intent.putExtra("multi_insert", false)
                    startActivity(intent)
                }
                R.id.tv_object_sky_atlas -> {
                    //跳转星图
                    openObjectInSkyAtlas(item.id)
                }
            }
        }
        //添加底部View
        if (objectListAdapter?.hasFooterLayout() == false) {
            val footView = LayoutInflater.from(context).inflate(
                R.layout.layout_autorun_object_item_foot,
                null
            )
            val cv = footView.findViewById<CardView>(R.id.cv_add_target)
            cv?.setOnClickListener {
                //添加目标
                if (currentPlan == null) {
                    //未显示方案，数据
                    return@setOnClickListener
                }
                if (isWorking) {
                    ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                    return@setOnClickListener
                }
                val captureBean = ASIService.getCaptureBean().lastPostValue
                if (captureBean?.progress?.isPlan_end == true) {
                    ToastUtil.showToast(R.string.plan_tip_need_reset_plan)
                    return@setOnClickListener
                }
                val curTargetSize = currentPlan?.targets?.size ?: 0
                // Targets per plan are capped at 200, so the picker may return only the remaining
                // room. For example, 37 existing targets leave 163 to choose; at 200 or more the
                // toast is shown instead.
                val chooseMaxSize = 200 - curTargetSize
                if (chooseMaxSize <= 0){
                    ToastUtil.showToast(getString(R.string.target_add_limit, 200))
                    return@setOnClickListener
                }
                //添加目标库对象
                val intent = Intent(this@PlanRunSettingActivity, ChooseObjectActivity::class.java)
                intent.putExtra("workMode", Constants.ACTION_FOR_MULTI_CHOOSE)
                intent.putExtra("chooseLength", chooseMaxSize)
                startActivityForResult(intent, Constants.REQUEST_CODE_OBJECT_MULTI_CHOOSE)
            }
            objectListAdapter?.addFooterView(footView)
        }
    }

}
