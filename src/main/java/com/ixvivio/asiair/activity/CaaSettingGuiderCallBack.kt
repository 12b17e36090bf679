/*
 * Hides the CAA settings progress indicator when a request closes, errors or gets an RPC reply; on
 * an RPC reply it also shows the guider rotator calibration tip if PreferenceHelper says the tip
 * is enabled, then calls refreshCaa.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.socket.callback.RequestCallBack

class CaaSettingGuiderCallBack(private val activity: AirActivity) : RequestCallBack {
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
        ThreadUtils.runOnUiThread {
            activity.caaSettingProgress.visibility = View.INVISIBLE
            if (PreferenceHelper.isGuiderCalRotatorTip()) {
                activity.showGuiderCalRotatorTip()
            }
        }
        // This runs outside the UI-thread block, so it can start before the progress is hidden and
        // the tip shown.
        activity.refreshCaa()
    }
}
