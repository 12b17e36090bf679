/*
 * Handles the scope move-rate reply before guiding. A non-zero index makes the activity show a
 * hint, on the UI thread, with the list entry at that index. Index 0 or a failed request starts
 * guiding directly through the binder.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcScopeMoveRate
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ScopeMoveRateCallBack(private val activity: AirActivity) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val innerMountInfoBean = Gson().fromJson(json, JsonRpcScopeMoveRate::class.java).result
        if (innerMountInfoBean.index != 0) {
            ThreadUtils.runOnUiThread {
                // The index selects from list, so index 2 passes list[2]. Guiding is not started
                // on this path.
                val size = innerMountInfoBean.list[innerMountInfoBean.index]
                activity.hintForSynScanMountWhenGuiding(size)
            }
        } else {
            activity.mBinder?.startGuiderGuide()
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        activity.mBinder?.startGuiderGuide()
    }
}
