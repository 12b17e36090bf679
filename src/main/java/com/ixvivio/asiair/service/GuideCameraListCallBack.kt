/*
 * Rebuilds a guide camera list that the caller owns from the device's connected-camera reply. The
 * list is cleared on each reply and refilled in place with one Device per reported camera, so
 * anyone holding the same list sees the new contents. It always ends with a "None" entry.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.model.api.entity.ConnectedCameras
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestCallBack

/**
 * 获取导星相机列表
 *
 * @param guideCameraDevices 导星相机列表
 *
 */
class GuideCameraListCallBack(private val guideCameraDevices: ArrayList<Device>) : RequestCallBack {
    override fun onError(cmd: String, json: String) {

    }

    override fun onRPC(cmd: String, json: String) {
        val data = JSON.parseObject(
            json,
            object : TypeReference<BaseResponse<List<ConnectedCameras>>>() {}
        )
        guideCameraDevices.clear()
        data.result?.let { cameraArray ->
            for (camera in cameraArray) {
                // A camera reported as "Camera 1" is listed as "Simulator". A missing dslr flag
                // counts as false.
                val name =
                    if ("Camera 1" == camera.name) "Simulator" else camera.name
                guideCameraDevices.add(
                    Device(
                        name,
                        camera.id,
                        false,
                        camera.path,
                        camera.dslr ?: false
                    )
                )
            }
        }
        // Added even when the result is null, so an empty reply leaves a list holding only None
        // with id -1.
        guideCameraDevices.add(Device("None", -1))
    }

    override fun onClosed() {

    }

}
