/*
 * Routes guide-socket callbacks to the preview fragment. Errors and RPC replies both go to
 * parseGuideRPC, and a ScopeGoto event may close the goto dialog on the UI thread. Connection
 * notices are ignored.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack

import org.json.JSONObject

internal class GuideServerCallBack(private val fragment: PreviewFragment) : ServerCallBack {

    override fun onError(cmd: String, json: String) {
        fragment.parseGuideRPC(cmd, json)
    }

    override fun onEvent(json: String) {
        // getString throws a JSONException when the Event key is missing.
        val jsonObject = JSONObject(json)

        // The dialog is dismissed only when the page mode is neither autosave nor plan and the
        // auto-goto flag is not true. A null or false flag both count as not running.
        if (jsonObject.getString("Event") == "ScopeGoto") {
            if (fragment.pageMode != "autosave") {
                if (fragment.pageMode != "plan") {
                    if (ASIService.inAutoGoToProcess.lastPostValue != true) {
                        ThreadUtils.runOnUiThread {
                            val dlg = fragment.gotoingDialog
                            dlg?.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onRPC(cmd: String, json:String) {
        fragment.parseGuideRPC(cmd, json)
    }

    override fun onConnection() {

    }
}
