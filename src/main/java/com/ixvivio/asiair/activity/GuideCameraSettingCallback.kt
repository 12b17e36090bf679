/*
 * Handles the reply to a guide camera setting request for an AirActivity. Either outcome hides the
 * guider progress indicator on the UI thread. A failure shows a tip dialog chosen by its error
 * code. A success marks the guide camera opened, updates the top guide icon and warns when no
 * guider focal length is set.
 */
package com.ixvivio.asiair.activity

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

internal class GuideCameraSettingCallback(private val activity: AirActivity) :
    RequestSimpleCallBack() {

    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            activity.guiderSettingProgress.visibility = View.INVISIBLE
            // Code 536 gets the already-opened dialog, and every other code gets the generic
            // connect-failed dialog.
            if (errCode == 536) {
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

    override fun onSuccess(json: String?) {
        ThreadUtils.runOnUiThread {
            activity.guiderSettingProgress.visibility = View.INVISIBLE
            ASIService.isGuideCameraOpened.postValue(true)
            activity.changeTopGuideIcon(true)
        }
        // This is read outside the runOnUiThread block, so it runs on the calling thread. Empty
        // text or exactly "0" counts as no focal length, while "0.0" does not.
        val focal = activity.tvGuiderFocal.text.toString()
        if (TextUtils.isEmpty(focal) || focal == "0") {
            ThreadUtils.runOnUiThread {
                val title = activity.getString(R.string.air_guide_focal_title)
                val content = activity.getString(R.string.air_guide_focal_tip)
                activity.showTipDialog(title, content)
            }
        }
    }
}
