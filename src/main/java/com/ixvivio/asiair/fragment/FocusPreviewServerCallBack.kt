/*
 * Forwards server events to the focus preview fragment for parsing; errors, RPC replies and
 * connection notices are ignored.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack

class FocusPreviewServerCallBack(private val fragment: FocusInPreviewFragment): ServerCallBack {
    override fun onError(cmd: String, json: String) {}

    override fun onEvent(json: String) {
        fragment.parseEvent(json)
    }

    override fun onRPC(cmd: String, json: String) {}

    override fun onConnection() {}
}
