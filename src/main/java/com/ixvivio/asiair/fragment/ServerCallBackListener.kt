/*
 * Forwards server events and RPC messages to the fragment's parseEvent and parseRPC. Error and
 * connection callbacks do nothing.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack

internal class ServerCallBackListener(private val fragment: AutoRunInPreviewFragment) :
    ServerCallBack {

    override fun onError(command: String, message: String) {

    }

    override fun onConnection() {

    }

    override fun onEvent(message: String) {
        fragment.parseEvent(message)
    }

    override fun onRPC(command: String, message: String) {
        fragment.parseRPC(command, message)
    }

}
