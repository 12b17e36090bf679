/*
 * Parses a settings response with fastjson and, only when its code is 0, posts the discrete-frame
 * save flag and the light duration into ASIService.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.StackSettingModel
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class SaveAllConfigCallBack : RequestSimpleCallBack() {
    override fun onSuccess(success: String) {
        // The anonymous subclass keeps the generic argument available at runtime, so fastjson
        // builds a StackSettingModel for result.
        val typeToken = object : TypeReference<BaseResponse<StackSettingModel>>() {}.type
        val stackSettingModel: BaseResponse<StackSettingModel> =
            JSON.parseObject(success, typeToken)

        val code = stackSettingModel.code
        // A missing code is treated like a nonzero one, and nothing is posted.
        if (code == null || code != 0) {
            return
        }

        val saveDiscreteFrame = stackSettingModel.result.saveDiscreteFrame
        ASIService.isSaveFrame.postValue(saveDiscreteFrame)
        val lightDurationMin = stackSettingModel.result.lightDurationMin.toInt()
        ASIService.stackLightDuration.postValue(lightDurationMin)

    }

    /**
     * On failure nothing is posted.
     */
    override fun onFail(code: Int, msg: String) {

    }

}
