/*
 * Parses an annotate reply and, when its code is 0, shows the activity's annotating dialog. Other
 * codes and request failures do nothing.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class AnnotatingDialogCallback(private val activity: ImagePreviewActivity) :
    RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        val response = JSON.parseObject(json, AnnotatingDialogResponseType())
        when (response.code) {
            0 -> {
                // Dialog work must run on the UI thread, so it is posted there.
                ThreadUtils.runOnUiThread {
                    activity.showAnnotatingDialog()
                }
            }
            else -> {
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
