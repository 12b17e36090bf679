/*
 * Server callback that forwards every pushed guider event JSON to the fragment's parseGuiderEvent.
 * RPC, connection and error notifications are ignored.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.ServerCallBack

class PlanInPreviewGuiderEventCallBack(private val fragment: PlanInPreviewFragment) : ServerCallBack {
    override fun onEvent(json: String) {
        fragment.parseGuiderEvent(json)
    }

    override fun onRPC(cmd: String, json: String) {

    }

    override fun onConnection() {

    }

    override fun onError(cmd: String, json: String) {
    }
}
