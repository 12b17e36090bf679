/*
 * Forwards each server event's JSON to the activity's parseGuideEvent and lets a JSONException
 * from it propagate; RPC replies, errors and connection notices are ignored.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.ServerCallBack
import org.json.JSONException

class PlanRunSettingGuideServerCallBack(private val activity: PlanRunSettingActivity) :
    ServerCallBack {
    override fun onRPC(cmd: String, json: String) {}

    @Throws(JSONException::class)
    override fun onEvent(json: String) {
        activity.parseGuideEvent(json)
    }

    override fun onError(cmd: String, json: String) {}
    override fun onConnection() {}
}
