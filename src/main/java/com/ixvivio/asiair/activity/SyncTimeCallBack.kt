/*
 * After a successful time sync it toasts a confirmation when needTip is set, then calls
 * getTimeFromMount on the activity; failures are ignored.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

internal class SyncTimeCallBack(private val needTip: Boolean, private val activity: AirActivity) : RequestSimpleCallBack(){
    override fun onSuccess(json: String) {
        if (needTip) {
            ToastUtil.showToast(activity.getString(R.string.sync_ok))
        }
        activity.getTimeFromMount()
    }

    override fun onFail(errCode: Int, errMsg: String) {
    }

}
