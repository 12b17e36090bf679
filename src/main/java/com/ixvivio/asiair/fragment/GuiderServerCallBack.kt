/*
 * Relays server errors, events and RPC replies to the guider fragment's parsers, logging events
 * and RPC payloads first; connection notices are ignored.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil

class GuiderServerCallBack(private val fragment: GuiderFragment):
    ServerCallBack {
    override fun onError(cmd: String, json: String) {
        fragment.parseError(cmd,json)
    }

    override fun onEvent(json: String) {
        LogUtil.e(fragment.TAG, json)
        // Logs the delivering thread's name, showing which thread parseEvent runs on.
        LogUtil.e("线程",Thread.currentThread().name)
        fragment.parseEvent(json)
    }

    override fun onRPC(cmd: String, json: String) {
        LogUtil.e(fragment.TAG, cmd+json)
        fragment.parseRPC(cmd,json)
    }

    override fun onConnection() {
    }

}
