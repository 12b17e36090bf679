/*
 * Parses the annotate-start reply. On code 0 it posts 2 to ASIService.inAnnotateProcess on the UI
 * thread, so observers of that value react.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class AnnotateProcessCallback : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        val response = JSON.parseObject(json, AnnotateProcessResponseType())
        // A nonzero code or a request failure leaves inAnnotateProcess unchanged.
        when (response.code) {
            0 -> {
                ThreadUtils.runOnUiThread {
                    ASIService.inAnnotateProcess.postValue(2)
                }
            }
            else -> {
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
