/*
 * Handles the reply to an app-state request for PreviewFragment: it parses the JSON and, on code
 * 0, tells the fragment on the UI thread how long solving has run, or 0.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil

internal class SolveStateCallBack(private val fragment: PreviewFragment) : RequestSimpleCallBack() {

    override fun onSuccess(json: String) {
        LogUtil.d(fragment.TAG, json)
        // The anonymous TypeReference keeps the generic AppStateBean type, so result is parsed as
        // that type.
        val response = JSON.parseObject<BaseResponse<AppStateBean>>(
            json, object :
                TypeReference<BaseResponse<AppStateBean>>() {}.type
        )
        if (response.code == 0) {
            val is_working = response.result.solve.isIs_working
            val is_annotating = response.result.annotate.is_working
            ThreadUtils.runOnUiThread {
                if (!response.result.solve.isIs_working){
                    if (is_annotating){
                        // Only reached when solve is idle but annotation is running; lapse_ms is
                        // divided by 1000.
                        fragment.showSolving(response.result.solve.lapse_ms / 1000)
                        return@runOnUiThread
                    }
                }
                // Every other case passes 0; a nonzero reply code changes nothing.
                fragment.showSolving(0)
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {

    }
}
