/*
 * Turns the device's list of mount driver names into Device entries and posts them to
 * ASIService.mountDriveList.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestCallBack

/**
 * 获取赤道仪驱动列表
 */
class MountDriveListCallBack : RequestCallBack {
    override fun onError(cmd: String, json: String) {

    }

    override fun onRPC(cmd: String, json: String) {
        val data = JSON.parseObject(
            json,
            object : TypeReference<BaseResponse<List<String>>>() {}
        )
        val infoList = ArrayList<Device>()
        // None with id -1 always comes first, and drivers get ids 0, 1, 2 in reply order. For
        // example, ["A","B"] gives None(-1), A(0), B(1). A null result posts only None.
        infoList.add(Device("None", -1))
        data.result?.let { mountNameList ->
            var i = 0
            for (name in mountNameList) {
                infoList.add(Device(name, i))
                i++
            }
        }
        ASIService.mountDriveList.postValue(infoList)
    }

    override fun onClosed() {

    }

}
