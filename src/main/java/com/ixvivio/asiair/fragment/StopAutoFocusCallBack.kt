/*
 * Handles the reply to a stop-autofocus request by returning the preview fragment to its
 * autofocus-stopped state. On success the reply is parsed first. Every path then moves to the UI
 * thread, calls resetAfRunExitState, shows the stopped text and clears the info text, whatever the
 * reply code or failure.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class StopAutoFocusCallBack(
    private val owner: PreviewFragment
) : RequestSimpleCallBack() {

    override fun onSuccess(json: String) {

        // Parsing runs on the calling thread before the UI hop, so JSON that fastjson cannot parse
        // throws here before any reset.
        val response =
            JSON.parseObject(json, StopAutoFocusResponseType().type) as BaseResponse<*>

        ThreadUtils.runOnUiThread {
            // A null code falls to the else branch, which performs the same reset as code 0.
            if (null != response.code && response.code == 0) {
                // 关闭激活状态
                owner.resetAfRunExitState()
                // afStateText and afStateInfoText are nullable, so the safe calls skip views that
                // are not bound.
                owner.afStateText?.text = StringUtils.getString(R.string.af_stopped)
                owner.afStateInfoText?.text = ""
            } else {
                owner.resetAfRunExitState()
                owner.afStateText?.text = StringUtils.getString(R.string.af_stopped)
                owner.afStateInfoText?.text = ""
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {
        // 关闭激活状态
        ThreadUtils.runOnUiThread {
            owner.resetAfRunExitState()
            owner.afStateText?.text = StringUtils.getString(R.string.af_stopped)
            owner.afStateInfoText?.text = ""
        }
    }
}
