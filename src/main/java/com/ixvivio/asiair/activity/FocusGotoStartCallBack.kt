/*
 * Reacts to a focuser go-to start request. Success checks focusGotoPosBtn and calls
 * startCurrentFocusPosTimer(500), while failure unchecks the button.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocusGotoStartCallBack(val airActivity: AirActivity) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        ThreadUtils.runOnUiThread { airActivity.focusGotoPosBtn.isChecked = true }
        airActivity.startCurrentFocusPosTimer(500)
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread { airActivity.focusGotoPosBtn.isChecked = false }
    }
}
