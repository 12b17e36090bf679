/*
 * Server socket listener that forwards only pushed event JSON to the activity's parseEvent.
 * Errors, RPC replies and connection notices are ignored.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.ServerCallBack

class ServerEventCallback(private val activity: ImagePreviewActivity) : ServerCallBack {
    override fun onError(cmd: String, json: String) {
    }

    override fun onEvent(json: String) {
        this.activity.parseEvent(json)
    }

    override fun onRPC(cmd: String, json: String) {
    }

    override fun onConnection() {
    }
}
