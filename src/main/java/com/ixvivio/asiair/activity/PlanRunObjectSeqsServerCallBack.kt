/*
 * Forwards each server event's JSON to the activity's parseMainEvent; RPC replies, errors and
 * connection notices are ignored.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.ServerCallBack

class PlanRunObjectSeqsServerCallBack(private val activity: PlanRunObjectSeqsActivity) :
    ServerCallBack {
    override fun onRPC(cmd: String, json: String) {}

    override fun onEvent(json: String) {
        activity.parseMainEvent(json)
    }

    override fun onError(cmd: String, json: String) {}
    override fun onConnection() {}
}
