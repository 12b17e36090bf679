/*
 * Handles a mount setting reply. A JSON code of 0 shows a loading popup on the UI thread, while a
 * failure or any other code restarts the activity's BLE scan timer.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.view.widget.DialogUtils
import org.json.JSONObject

internal class MountSettingCallback(private val activity: AirActivity) : RequestSimpleCallBack() {

    override fun onFail(errCode: Int, errMsg: String?) {
        activity.startBleScanTimer()
    }

    override fun onSuccess(json: String?) {
        // A null reply does nothing: it neither shows the popup nor restarts the timer.
        if (json == null) {
            return
        }
        val obj = JSONObject(json)
        // A missing "code" reads as 0 and is treated as success.
        val code = obj.optInt("code")
        if (code == 0) {
            ThreadUtils.runOnUiThread {
                DialogUtils.getInstance()
                    ?.showLoadingPop(activity)
            }
        } else {
            activity.startBleScanTimer()
        }
    }
}
