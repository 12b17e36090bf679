/*
 * Checks the code field of a rotation reply and shows an error tip dialog on the activity when
 * that code is non-zero.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class CaaRotationResultCallBack(private val activity: AirActivity) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        json ?: return
        // optInt gives 0 when code is absent, so a reply without a code counts as success and
        // shows nothing.
        val code = JSONObject(json).optInt("code")
        ThreadUtils.runOnUiThread {
            if (code != 0) {
                val title = activity.getString(R.string.alert_caa_rotation_error_title)
                val message = activity.getString(R.string.alert_caa_rotation_error_common_content)
                activity.showTipDialog(title, message)
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
