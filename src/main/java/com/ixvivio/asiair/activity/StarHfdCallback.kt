/*
 * Handles the reply to a star HFD request from the image preview. Code 0 opens the find-star
 * dialog. Any other code shows the detect-failed toast and dismisses that dialog, both on the UI
 * thread. Request failures trigger neither, so the dialog is left as it was.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

class StarHfdCallback(private val activity: ImagePreviewActivity) : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        val response = JSON.parseObject(json, StarHfdResponseType())
        when (response.code) {
            0 -> {
                ThreadUtils.runOnUiThread {
                    activity.showFindStarDialog()
                }
            }
            else -> {
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(activity.getString(R.string.toast_module_detect_failed))
                    activity.dismissFindStarDialog()
                }
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
