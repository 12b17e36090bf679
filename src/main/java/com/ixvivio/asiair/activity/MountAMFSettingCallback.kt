/*
 * On success of a mount AMF setting request, flips the recalibrate-after-AMF switch on the UI
 * thread and calls getMeridSetting through the activity's binder. A failure is ignored.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

internal class MountAMFSettingCallback(private val activity: AirActivity) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ThreadUtils.runOnUiThread {
            // The switch is toggled from its current state rather than set from the reply's
            // content.
            activity.recalibrateAfterAmfSwitch.isChecked = !activity.recalibrateAfterAmfSwitch.isChecked
        }
        MainCameraManager.getInstance().getMeridSetting(activity.mBinder)
    }

    override fun onFail(errCode: Int, errMsg: String?) {}
}
