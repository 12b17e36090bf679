/*
 * Handles the reply to an annotate check and then starts annotation on the same file through
 * MainCameraManager. A reply with code 0 and a true result gets AnnotateProcessCallback. Any other
 * reply gets AnnotatingDialogCallback, which opens a dialog on the activity. Request failures are
 * ignored.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class AnnotateCallback(
    private val activity: ImagePreviewActivity,
    private val picFilePath: String
) :
    RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        val response = JSON.parseObject(json, AnnotateBooleanResponseType())
        // result is a nullable Boolean, so a null result takes the dialog branch.
        if (response.code == 0 && response.result == true) {
            MainCameraManager.getInstance()
                .startAnnotate(activity.mBinder, picFilePath, AnnotateProcessCallback())
        } else {
            MainCameraManager.getInstance().startAnnotate(
                activity.mBinder,
                picFilePath,
                AnnotatingDialogCallback(activity)
            )
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
