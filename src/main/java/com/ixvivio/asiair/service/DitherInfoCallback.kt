/*
 * Parses a successful dither-config reply with fastjson into BaseResponse<DitherConfig> and posts
 * its result to ASIService.ditherConfig; failures post nothing.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class DitherInfoCallback : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        JSON.parseObject(json, DitherConfigTypeReference()).apply {
            ASIService.ditherConfig.postValue(result)
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }

}
