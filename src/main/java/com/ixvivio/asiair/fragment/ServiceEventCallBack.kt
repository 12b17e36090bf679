/*
 * Forwards each server event string to the fragment's parseEvent on the UI thread; connection,
 * error and RPC notifications are ignored.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.ServerCallBack

class ServiceEventCallBack(private val fragment: PaInPreviewFragment) : ServerCallBack {
    override fun onEvent(json: String) {
        ThreadUtils.runOnUiThread {
            fragment.parseEvent(json)
        }
    }

    override fun onConnection() {
    }

    override fun onError(cmd: String, json: String) {
    }

    override fun onRPC(cmd: String, json: String) {

    }
}
