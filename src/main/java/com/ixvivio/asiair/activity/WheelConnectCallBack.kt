/*
 * Callback for connecting the given filter wheel device. Errors and closes only hide the wheel
 * progress indicator. Success also sets the top wheel icon on, records device.name in
 * Constants.CONNECTED_EFW, and enables calibration and filter-name editing, which
 * WheelClearCallBack reverses.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.socket.callback.RequestCallBack

class WheelConnectCallBack(
    private val activity: AirActivity,
    private val device: Device,
) : RequestCallBack {

    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            activity.wheelSettingProgress.visibility = View.INVISIBLE
        }
    }

    override fun onRPC(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            activity.wheelSettingProgress.visibility = View.INVISIBLE
        }
        // The icon change and name store run on the calling thread, between the two UI-thread
        // posts.
        activity.changeTopWheelIcon(true)
        Constants.CONNECTED_EFW = device.name
        ThreadUtils.runOnUiThread {
            activity.setCalibrateClickable(true)
            activity.editFilterNameLayout.setEnabled(true)
        }
    }

    override fun onClosed() {
        ThreadUtils.runOnUiThread {
            activity.wheelSettingProgress.visibility = View.INVISIBLE
        }
    }
}
