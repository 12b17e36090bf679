/*
 * Handles the reply to a goto request from the image preview. Code 0 sets
 * ASIService.inImageManagerGoToProcess to 1 and opens the plate-solve dialog, both on the UI
 * thread. Any other code is only logged, and request failures are ignored.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class GotoCallback(private val activity: ImagePreviewActivity) : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        val response = JSON.parseObject(json, GotoResponseType())
        when (response.code) {
        0 -> {
            ThreadUtils.runOnUiThread {
                ASIService.inImageManagerGoToProcess.postValue(1)
                activity.showGotoPlateSolveDialog()
            }
        }
        else -> {
            LogUtils.i(activity.TAG, "开始解析请求失败")
        }
    }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
