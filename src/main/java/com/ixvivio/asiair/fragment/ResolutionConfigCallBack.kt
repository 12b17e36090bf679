/*
 * Parses an RTMP configuration reply with Gson and posts its result to both ASIService.videoConfig
 * and MainVideoState.videoConfig. Failures are ignored, so both holders keep their previous
 * values.
 */
package com.ixvivio.asiair.fragment

import com.google.gson.Gson
import com.ixvivio.asiair.maincache.MainVideoState
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfig
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ResolutionConfigCallBack : RequestSimpleCallBack() {

    override fun onSuccess(json: String) {
        val bean = Gson().fromJson(json, RTMPConfig::class.java)
        ASIService.videoConfig.postValue(bean.result)
        MainVideoState.videoConfig.postValue(bean.result)
    }

    override fun onFail(errCode: Int, errMsg: String) {}
}
