/*
 * Parses a successful reply as BaseResponse<Int> and branches on its code, with code 0 as its own
 * case.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class CustomCenterResultCallBack : RequestSimpleCallBack() {

    override fun onSuccess(json: String) {
        // Subclassing TypeReference keeps the Int type argument, which erasure would otherwise
        // drop.
        val response = JSON.parseObject(json, CustomCenterResponseType())
        when (response.code) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {
    }
}
