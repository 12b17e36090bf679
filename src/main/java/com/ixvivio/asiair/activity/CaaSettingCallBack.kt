/*
 * Hides the CAA settings progress indicator whenever a request ends, whether by close, error or
 * RPC reply; only an RPC reply also calls activity.refreshCaa().
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestCallBack

class CaaSettingCallBack(private val activity: AirActivity) : RequestCallBack {
    override fun onClosed() {
        ThreadUtils.runOnUiThread {
            activity.caaSettingProgress.visibility = View.INVISIBLE
        }
    }

    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            activity.caaSettingProgress.visibility = View.INVISIBLE
        }
    }

    override fun onRPC(action: String, json: String) {
        ThreadUtils.runOnUiThread { activity.caaSettingProgress.visibility = View.INVISIBLE }
        // refreshCaa is called on the current thread, outside the UI-thread block.
        activity.refreshCaa()
    }
}
