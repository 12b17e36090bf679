/*
 * Server listener that forwards only pushed events to the fragment's event parser; connection, RPC
 * and error notices are ignored.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack

class PreviewServerCallBack(private val fragment: PreviewInPreviewFragment) : ServerCallBack {
    override fun onConnection() {
    }

    override fun onRPC(cmd: String, json: String) {
    }

    override fun onError(cmd: String, json: String) {
    }

    override fun onEvent(json: String) {
        fragment.parseEvent(json)
    }

}
