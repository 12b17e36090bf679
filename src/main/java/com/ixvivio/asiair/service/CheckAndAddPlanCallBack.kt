/*
 * Once the request reports success, passes the stored plan id and mosaic list on to the service's
 * checkAndAddPlan, so that step runs only after the request completes.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.newstartmap.bean.PlanMosaicBean

/**
 * 检查并添加计划
 */
class CheckAndAddPlanCallBack(
    private val service: ASIService,
    private val planId: Int,
    private val mosaicList: Array<PlanMosaicBean>
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        service.checkAndAddPlan(planId, mosaicList)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }

}
