/*
 * Parses any RPC reply with LastMountIndexTypeReference and posts its integer result to
 * ASIService.lastMountIndex, skipping a null result; cmd is not checked, and errors are ignored.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.socket.callback.RequestCallBack

class LastMountIndexCallback : RequestCallBack {
    override fun onRPC(cmd: String, json: String) {
        JSON.parseObject(json, LastMountIndexTypeReference()).result?.apply {
            ASIService.lastMountIndex.postValue(this)
        }
    }

    override fun onError(cmd: String, json: String) {

    }

    override fun onClosed() {

    }

}
