/*
 * Bridges server socket callbacks to a VideoInPreviewFragment. Only events are forwarded, to the
 * fragment's parseEvent; the connection, error and RPC callbacks do nothing.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack

class FragmentServerCallBack(private val fragment: VideoInPreviewFragment) : ServerCallBack {

    override fun onConnection() {

    }

    override fun onError(cmd: String, json: String) {

    }

    override fun onEvent(json: String) {
        fragment.parseEvent(json)
    }

    override fun onRPC(cmd: String, json: String) {

    }

}
