/*
 * Handles the reply to an auto-focus start request. A nonzero code, or a failed request, resets
 * the fragment's auto-focus run state on the UI thread. Code 0 sets afProgressStep to
 * AF_FIRST_STEP and posts true to inAutoFocusProgress.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ShowAutoFocusCallBack(
    private val fragment: PreviewFragment,
) : RequestSimpleCallBack() {

    override fun onSuccess(json: String) {
        // AutoFocusResponseType supplies the full generic type, so fastjson builds a
        // BaseResponse<Int> rather than an untyped response.
        val bean: BaseResponse<Int> = JSON.parseObject(json, AutoFocusResponseType().type)
        if (bean.code != 0) {
            ThreadUtils.runOnUiThread {
                fragment.resetAfRunExitState()
            }
        } else {
            fragment.afProgressStep = fragment.AF_FIRST_STEP
            ASIService.inAutoFocusProgress.postValue(true)
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {
        ThreadUtils.runOnUiThread {
            fragment.resetAfRunExitState()
        }
    }
}
