/*
 * Applies one reply describing the guider's connected camera and mount. The two constructor flags
 * decide whether the camera list, the mount live data, or both are updated. The camera list
 * belongs to the caller; it is changed in place and then posted whole.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.model.api.entity.GuideConnected
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestCallBack

/**
 * 用于获取 导星机 和 赤道仪 状态
 */
class RefreshGuiderAndMountCallBack(
    private val refreshCamera: Boolean,
    private val guideCameraDevices: ArrayList<Device>,
    private val refreshMount: Boolean,
    private val service: ASIService,
    private val binder: ASIService.AirBinder,
) : RequestCallBack {
    override fun onError(cmd: String, json: String) {

    }

    override fun onRPC(cmd: String, json: String) {
        val data = JSON.parseObject(
            json,
            object :
                TypeReference<BaseResponse<GuideConnected>>() {}
        )
        if (refreshCamera) {
            data.result?.let { connect ->
                connect.camera?.let {
                    // An entry matches the connected camera only when both name and path agree.
                    // Each match is marked opened and triggers requests for the guider gain and
                    // the gain segment. Entries that don't match keep their earlier isOpened
                    // value.
                    guideCameraDevices.forEach { camera ->
                        if (camera.name == it.name && camera.path == it.path) {
                            camera.isOpened = true
                            service.mBinder.getGuiderGain() // 获取增益
                            service.mBinder.sendGuiderCmd("get_gain_segment")
                        }
                    }
                }
            }
            // Posted even when the result or the camera is null.
            ASIService.guideCameraAirLiveData.postValue(guideCameraDevices)
        }
        if (refreshMount) {
            data.result?.let { connect ->
                val isMountOpened = (connect.mount != null)
                if (isMountOpened) {
                    ASIService.openedMountId.postValue(connect.mount)
                    ASIService.openedMountName.postValue(connect.mount_name)
                    binder.getMountState(connect.mount_name?.startsWith("ZWO") ?: false)
                } else {
                    ASIService.openedMountId.postValue(null)
                    ASIService.openedMountName.postValue(null)
                }
                ASIService.isMountOpened.postValue(isMountOpened)
                service.syncMountState(isMountOpened) // 同步赤道仪连接状态
            }
        }
    }

    override fun onClosed() {

    }

}
