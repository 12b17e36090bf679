/*
 * Handles the reply to an annotation-result request for the preview fragment. On a zero response
 * code it switches to the UI thread. There it draws the returned annotations on the camera image,
 * or, when the list is null or empty, turns star marking off and shows an "unmarkable" toast. A
 * nonzero code or a failed request calls the fragment's startAnnotate instead.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.AnnotateEvent
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil

class AnnotateResultCallBack(private val fragment: PreviewFragment) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        LogUtil.d(fragment.TAG, json)
        LogUtil.d(fragment.TAG, fragment.lastImage.toString())
        // The type token keeps the generic result type, so result.annotations is read as
        // AnnotateEvent.Result.
        val response: BaseResponse<AnnotateEvent.Result> = JSON.parseObject(json, AnnotateResultResponseType())
        if (response.code == 0) {
            ThreadUtils.runOnUiThread {
                if (response.result.annotations == null || response.result.annotations!!.isEmpty()) {
                    // Clicks only when the button is checked, so an unchecked button is never
                    // switched on; performClick runs its listener as a tap would.
                    if (fragment.starMarkedBtn?.isChecked == true) {
                        fragment.starMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(fragment.getString(R.string.annotate_unmarkable))
                } else {
                    fragment.annotate2CameraImageView(response.result)
                }
            }
        } else {
            fragment.startAnnotate()
        }
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
        fragment.startAnnotate()
    }
}
