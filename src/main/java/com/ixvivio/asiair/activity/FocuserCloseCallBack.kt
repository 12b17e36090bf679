/*
 * Handles the reply to a focuser close request. Every outcome hides focuserSettingProgress on the
 * UI thread, and only a successful RPC also marks the shared focuser connect state as close.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack

class FocuserCloseCallBack(val airActivity: AirActivity) : RequestCallBack {
    override fun onRPC(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            airActivity.focuserSettingProgress.visibility = View.INVISIBLE
        }
        val state = ASIService.focuserConnectState
            .lastPostValue
        // The last posted object is changed in place and posted again. If nothing was posted yet,
        // null is posted.
        state?.state = "close"
        ASIService.focuserConnectState.postValue(state)
    }

    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            airActivity.focuserSettingProgress.visibility = View.INVISIBLE
        }
    }

    override fun onClosed() {
        ThreadUtils.runOnUiThread {
            airActivity.focuserSettingProgress.visibility = View.INVISIBLE
        }
    }
}
