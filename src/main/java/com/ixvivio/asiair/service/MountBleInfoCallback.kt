/*
 * Parses any RPC reply into BaseResponse<BleMountInfo> and posts its result to
 * ASIService.bleMountInfo only when code is present and equal to 0.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.socket.callback.RequestCallBack

class MountBleInfoCallback : RequestCallBack {
    override fun onRPC(cmd: String, json: String) {
        JSON.parseObject(json, MountBleInfoTypeReference()).apply {
            // A null code skips the post, whereas the org.json callbacks read a missing code as 0.
            code?.apply {
                if (this == 0) {
                    ASIService.bleMountInfo.postValue(result)
                }
            }

        }
    }

    override fun onError(cmd: String, json: String) {

    }

    override fun onClosed() {

    }
}
