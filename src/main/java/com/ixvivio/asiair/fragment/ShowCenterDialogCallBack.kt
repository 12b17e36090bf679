/*
 * Shows the fragment's custom center dialog on the UI thread when the reply parses to a zero
 * response code; a nonzero code or a failure shows nothing.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ShowCenterDialogCallBack(private val fragment: PreviewFragment) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        // Only the code is read; the Int result is unused.
        val response: BaseResponse<Int> = JSON.parseObject(json, IntBaseResponseType())
        if (response.code == 0) {
            ThreadUtils.runOnUiThread {
                fragment.showCustomCenterDialog()
            }
        }
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
    }
}
