/*
 * Callback for a request that clears the filter wheel connection. Errors and closes only hide the
 * wheel progress indicator. A successful reply resets the wheel widgets, sets the top wheel icon
 * off, posts an empty slot list and empties Constants.CONNECTED_EFW.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack

import java.util.ArrayList

class WheelClearCallBack(
    private val activity: AirActivity,
) : RequestCallBack {

    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            activity.wheelSettingProgress.visibility = View.INVISIBLE
        }
    }

    /**
     * Widget changes run on the UI thread. The icon call, the list post and the constant reset run
     * on the calling thread.
     */
    override fun onRPC(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            activity.wheelPicker.isEnabled = true
            activity.wheelSwitch.isChecked = false
            activity.wheelSettingProgress.visibility = View.INVISIBLE
            activity.setCalibrateClickable(false)
            activity.editFilterNameLayout.setEnabled(false)

        }
        activity.changeTopWheelIcon(false)
        // Observers of wheelAirLiveData receive an empty list, so no slots remain listed.
        ASIService.wheelAirLiveData.postValue(ArrayList())
        // An empty CONNECTED_EFW undoes WheelConnectCallBack, which stores the device name there.
        Constants.CONNECTED_EFW = ""
    }

    /**
     * A closed connection only hides the progress indicator, the same as onError.
     */
    override fun onClosed() {
        ThreadUtils.runOnUiThread {
            activity.wheelSettingProgress.visibility = View.INVISIBLE
        }
    }
}
