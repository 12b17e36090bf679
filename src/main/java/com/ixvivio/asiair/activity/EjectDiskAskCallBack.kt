/*
 * Request callback that closes the activity's eject-disk waiting dialog on the UI thread when the
 * request errors, the connection closes, or the reply carries a nonzero code.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestCallBack

import org.json.JSONObject

internal class EjectDiskAskCallBack(private val activity: AirActivity) : RequestCallBack {
    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            activity.dismissEjectDiskWaitingDialog()
        }
    }

    override fun onRPC(cmd: String, json: String) {
        val jsonObject = JSONObject(json)
        val code = jsonObject.optInt("code")
        // A reply with no code field reads as 0, so the dialog stays open.
        if (code != 0) {
            ThreadUtils.runOnUiThread {
                activity.dismissEjectDiskWaitingDialog()
            }
        }
    }

    override fun onClosed() {
        ThreadUtils.runOnUiThread {
            activity.dismissEjectDiskWaitingDialog()
        }
    }


}
