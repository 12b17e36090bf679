/*
 * On success reloads the plan by the activity's planId; on failure only error kind 2 is handled.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import org.json.JSONObject

class PlanRunObjectSeqsSequenceEditCallBack(private val activity: PlanRunObjectSeqsActivity) :
    RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        activity.getPlanInfoById(activity.planId)
    }

    override fun onFail(errCode: Int, json: String) {
        // The body is read as JSON: code 208 shows the localized autorun plan message, otherwise
        // any non-empty "error" text is toasted on the UI thread.
        if (errCode == 2) {
            val json1 = JSONObject(json)
            val errCode1 = json1.optInt("code")
            val errString = json1.optString("error")
            ThreadUtils.runOnUiThread {
                if (errCode1 == 208) {
                    ToastUtil.showToast(activity.getString(R.string.err_208_autorun_plan))
                } else if (errString != "") {
                    ToastUtil.showToast(errString)
                }
            }
        }
    }
}
