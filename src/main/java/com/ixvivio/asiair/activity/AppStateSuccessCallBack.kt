/*
 * Handles the app-state reply by parsing the JSON into a BaseResponse of AppStateBean. Only when
 * the code is 0 does it switch to the UI thread and decide whether to call
 * activity.showEfwSwitchPop. The popup is shown for every page, null included, except that plan,
 * stack and autosave show it only while no capture is working.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class AppStateSuccessCallBack(
    private val activity: AirActivity,
) : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        // The anonymous TypeReference keeps the generic AppStateBean type, so fastjson can build
        // the nested result object.
        val response = JSON.parseObject<BaseResponse<AppStateBean>>(
            json,
            object : TypeReference<BaseResponse<AppStateBean>>() {

            }.type
        )
        // Non-zero codes match no branch, so no popup appears.
        when (response.code) {
            0 -> {
                ThreadUtils.runOnUiThread {
                    when (response.result.page) {
                        "setting", null -> {
                            activity.showEfwSwitchPop()
                        }

                        "plan", "stack", "autosave" -> {
                            //判断是否有拍摄, 没有拍摄时才显示滤镜轮弹窗
                            if (!response.result.capture.isIs_working) {
                                activity.showEfwSwitchPop()
                            }
                        }

                        else -> {
                            activity.showEfwSwitchPop()
                        }
                    }

                }
            }
        }
    }

    /**
     * Failures are ignored, and no popup is shown.
     */
    override fun onFail(errCode: Int, errString: String?) {

    }

}
