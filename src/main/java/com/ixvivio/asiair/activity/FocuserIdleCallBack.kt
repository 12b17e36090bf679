/*
 * Handles the reply to a focuser idle request like FocuserCloseCallBack, but sets the state to
 * idle. After a successful RPC it also asks the activity to fetch the focuser parameters.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack

class FocuserIdleCallBack(val airActivity: AirActivity) : RequestCallBack {
    override fun onRPC(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            airActivity.focuserSettingProgress.visibility = View.INVISIBLE
        }
        val state = ASIService.focuserConnectState
            .lastPostValue
        state?.state = "idle"
        ASIService.focuserConnectState.postValue(state)
        // Runs after idle is posted. Errors and closes skip this parameter fetch.
        airActivity.getFocuserParams()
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
