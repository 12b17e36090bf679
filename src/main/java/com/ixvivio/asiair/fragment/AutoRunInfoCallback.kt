/*
 * Parses the autoRun reply and totals lapsed and repeat counts over the enabled slots. It posts
 * that progress and the parsed result to ASIService LiveData.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.entity.AirSequenceProgress
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

/**获取 autoRun 信息后统计已启用序列的进度*/
class AutoRunInfoCallback : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val typeReference = AutoRunResponseTypeReference()
        val response = JSON.parseObject(json, typeReference)

        var totalLapsed = 0
        var totalRepeat = 0
        val autoRunBeanValue = response.result
        // A null result or slot list leaves both totals 0, and AirSequenceProgress(0, 0) is still
        // posted. Example: enabled slots (2, 5) and (3, 4) plus a disabled (9, 9) give (5, 9).
        autoRunBeanValue?.slots?.let { slots ->
            slots.forEach { seqItem ->
                if (seqItem.enable) {
                    totalLapsed += seqItem.lapsed
                    totalRepeat += seqItem.repeat
                }
            }
        }

        //序列进度 更新
        ASIService.sequenceProgress.postValue(
            AirSequenceProgress(totalLapsed, totalRepeat)
        )

        //autoRun 信息 更新
        ASIService.autoRunBean.postValue(response.result)

    }

    /**
     * Failures post nothing, so the previous progress values stay.
     */
    override fun onFail(errCode: Int, errMsg: String?) {}

}
