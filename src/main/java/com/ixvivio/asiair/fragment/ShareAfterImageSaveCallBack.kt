/*
 * Shares the given file path through the fragment once the image-info request returns. A success
 * passes the parsed ResImageFileInfo and a failure passes null. Both cases call shareImage2Com on
 * the UI thread, so sharing goes ahead either way.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ShareAfterImageSaveCallBack(private val fragment: PreviewFragment, private val filePath: String)
    : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        // The response code is not checked, so whatever result parses is passed on.
        val response: BaseResponse<ResImageFileInfo> = JSON.parseObject(json, ResImageFileInfoResponseType())
        ThreadUtils.runOnUiThread {
            fragment.shareImage2Com(filePath, response.result)
        }
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
        ThreadUtils.runOnUiThread {
            fragment.shareImage2Com(filePath, null)
        }
    }
}
