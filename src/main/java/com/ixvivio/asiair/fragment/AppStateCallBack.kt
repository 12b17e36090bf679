/*
 * Reads the device's app state and, on a zero response code, picks between two annotation paths on
 * the UI thread. While the annotate state reports it is working, the fragment restores its
 * annotate dialog. Otherwise the stored result is fetched and handled by AnnotateResultCallBack.
 * Failures are ignored.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil

class AppStateCallBack(private val fragment: PreviewFragment) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        LogUtil.d(fragment.TAG, json)
        val response: BaseResponse<AppStateBean?> = JSON.parseObject(json, AppStateResponseType().type)
        if (response.code == 0) {
            ThreadUtils.runOnUiThread {
                if (response.result!!.annotate!!.is_working == true) {
                    fragment.restoreAnnotateDialog(response.result!!.annotate)
                } else {
                    // The last image's reserved4 value is the lookup key; with no last image, null
                    // is passed.
                    MainCameraManager.getInstance().getAnnotateResult(fragment.mBinder, fragment.lastImage?.reserved4, AnnotateResultCallBack(fragment))
                }
            }
        }
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
    }
}
