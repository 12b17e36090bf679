/*
 * Holds shared observable video state and derives from it whether a recording is in progress and
 * in which format.
 */
package com.ixvivio.asiair.maincache

import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfigBean

object MainVideoState {
    val mainVoideState = AirLiveData<Int>()

    /**
     * 录像状态 1：录像中
     */
    val recordState = AirLiveData<Int>()

    /**
     * 视频配置
     */
    var videoConfig = AirLiveData<RTMPConfigBean>()
    var rtmp = AirLiveData<AppStateBean.RtmpBean>()


    /**
     * 正在录像时返回录像格式，否则返回null
     */
    fun isRecordingMp4(): String? {
        // Both checks must pass; otherwise, or when no video config has been posted yet, the
        // result is null.
        return if (mainVoideState.value == 2 && recordState.value == 1) {
            videoConfig.value?.rec_format
        } else {
            null
        }
    }
}
