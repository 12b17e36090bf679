/*
 * Reacts to the outcomes of a main camera setting request for an AirActivity. A reply sets the top
 * main icon to connected, a close marks the camera disconnected, and an error shows a dialog
 * chosen by the reply's code. Every path hides mainSettingProgress on the UI thread.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import org.json.JSONObject

internal class MainCameraSettingCallback(private val activity: AirActivity) : RequestCallBack {

    override fun onRPC(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            activity.mainSettingProgress.visibility = View.INVISIBLE
            activity.changeTopMainIcon(true)
        }
    }

    /**
     * On close, the camera is marked disconnected and the resolution is cleared to an empty string.
     */
    override fun onClosed() {
        // These two posts run on the calling thread; only the view change is wrapped in
        // runOnUiThread.
        ASIService.mainCameraConnect.postValue(false)
        ASIService.mainImgResolution.postValue("")
        ThreadUtils.runOnUiThread {
            activity.mainSettingProgress.visibility = View.INVISIBLE
        }
    }

    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            activity.mainSettingProgress.visibility = View.INVISIBLE
            // This is parsed inside the UI block. A reply without "code" gives 0 and so the
            // generic connect-failed dialog, while 536 gets the already-opened dialog.
            val code = JSONObject(json).optInt("code")
            if (code == 536) {
                val title = activity.getString(R.string.alert_camera_connect_error_has_opened_title)
                val content =
                    activity.getString(R.string.alert_camera_connect_error_has_opened_content)
                activity.showTipDialog(title, content)
            } else {
                val title = activity.getString(R.string.alert_camera_connect_failed_title)
                val content = activity.getString(R.string.alert_camera_connect_failed_content)
                activity.showTipDialog(title, content)
            }
        }
    }
}
