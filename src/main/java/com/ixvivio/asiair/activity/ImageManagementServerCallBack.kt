/*
 * Server callback that passes every event string to the image management activity's parseEvent and
 * ignores connection, error and RPC calls.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.ServerCallBack

class ImageManagementServerCallBack(private val owner: ImageManagementActivity) : ServerCallBack {

    override fun onConnection() {
    }

    override fun onError(cmd: String, info: String) {
    }

    override fun onEvent(info: String) {
        owner.parseEvent(info)
    }

    override fun onRPC(cmd: String, info: String) {
    }
}
