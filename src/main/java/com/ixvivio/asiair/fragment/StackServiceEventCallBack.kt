/*
 * Passes each event line from the stack server to StackInPreviewFragment.parseEvent; the
 * connection, RPC and error callbacks do nothing.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack

class StackServiceEventCallBack(private val fragment: StackInPreviewFragment) : ServerCallBack {
    override fun onEvent(json: String) {
        fragment.parseEvent(json)
    }

    override fun onConnection() {
    }

    override fun onRPC(cmd: String, json: String) {
    }

    override fun onError(cmd: String, json: String) {
    }
}
