/*
 * Completes a share request by calling the activity's shareImage2Com on the UI thread with the
 * file path. Success passes the parsed ResImageFileInfo result, which may be null; failure passes
 * null.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ShareImageCallback(
    private val activity: ImagePreviewActivity,
    private val filePath: String
) : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        val response = JSON.parseObject(json, ShareImageResponseType())
        ThreadUtils.runOnUiThread {
            activity.shareImage2Com(filePath, response.result)
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            activity.shareImage2Com(filePath, null)
        }
    }
}
