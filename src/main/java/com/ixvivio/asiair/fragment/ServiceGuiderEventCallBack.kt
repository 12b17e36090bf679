/*
 * Forwards only pushed server events to the fragment's guider-event parser and ignores connection,
 * RPC and error notifications.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack

class ServiceGuiderEventCallBack(private val fragment: StackInPreviewFragment) : ServerCallBack {

    override fun onEvent(json: String) {
        fragment.parseGuiderEvent(json)
    }

    override fun onConnection() {
    }

    override fun onRPC(cmd: String, json: String) {
    }

    override fun onError(cmd: String, json: String) {
    }
}
