/*
 * Mirrors FocusGotoStartCallBack with the button states swapped. Success unchecks focusGotoPosBtn
 * and calls startCurrentFocusPosTimer with 5000 instead of 500, while failure checks it again.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocusGotoStopCallBack(val airActivity: AirActivity) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        ThreadUtils.runOnUiThread { airActivity.focusGotoPosBtn.isChecked = false }
        airActivity.startCurrentFocusPosTimer(5000)
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread { airActivity.focusGotoPosBtn.isChecked = true }
    }

}
