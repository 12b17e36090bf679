/*
 * Parses an app-state reply and, only when its code is 0 and its page is "plan", posts the capture
 * state and its progress to ASIService's shared observable values on the UI thread.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class PlanRunObjectSeqsAppStateCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val baseResponse = JSON.parseObject(json, PlanRunObjectSeqsAppStateType().type) as BaseResponse<AppStateBean>
        val statusCode = baseResponse.code
        if (statusCode == null || statusCode != 0) return
        val appStateBean = baseResponse.result
        // Any other page is ignored, so this callback's replies only update plan capture state.
        if (appStateBean.page != "plan") return
        ThreadUtils.runOnUiThread {
            ASIService.captureBean.postValue(appStateBean.capture)
            ASIService.planProgress.postValue(appStateBean.capture.progress)
        }
    }

    /**
     * Failed requests are ignored.
     */
    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
