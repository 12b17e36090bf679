/*
 * Handles the reply to a video config request. The JSON is parsed with Gson into RTMPConfig, and
 * its result is posted to two holders, ASIService.videoConfig and MainVideoState.videoConfig. The
 * same object goes to both, so their observers see one config. Failures are ignored and leave both
 * holders unchanged.
 */
package com.ixvivio.asiair.fragment

import com.google.gson.Gson
import com.ixvivio.asiair.maincache.MainVideoState
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfig
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfigBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class VideoConfigCallBack : RequestSimpleCallBack() {



    override fun onSuccess(json: String?) {
        val rtmpConfig = Gson().fromJson(json, RTMPConfig::class.java)
        val result: RTMPConfigBean = rtmpConfig.result
        ASIService.videoConfig.postValue(result)
        MainVideoState.videoConfig.postValue(result)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
