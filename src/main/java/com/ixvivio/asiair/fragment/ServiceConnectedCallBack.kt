/*
 * Forwards main-socket events to parseEvent and RPC replies to parseMainRPC on the preview
 * fragment. Errors and connection notices are ignored.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack

internal class ServiceConnectedCallBack(private val fragment: PreviewFragment) : ServerCallBack {

    override fun onError(cmd: String, json: String) {

    }

    override fun onEvent(json: String) {
        fragment.parseEvent(json)
    }

    override fun onRPC(cmd: String, json:String) {
        fragment.parseMainRPC(cmd, json)
    }

    override fun onConnection() {

    }
}
