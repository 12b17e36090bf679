/*
 * Reads freeMB from the reply's "result" object and posts it to ASIService.sdcardFreeSize; the
 * close and error callbacks do nothing.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack

import org.json.JSONObject

class StorageSpaceCallback : RequestCallBack {
    override fun onClosed() {

    }

    override fun onError(cmd: String, json: String) {

    }

    override fun onRPC(cmd: String, json: String) {
        val optJSONObject = JSONObject(json).optJSONObject("result")
        // optLong returns 0 when freeMB is missing, so 0 MB free is posted in that case.
        ASIService.sdcardFreeSize.postValue(optJSONObject.optLong("freeMB"))
    }

}
