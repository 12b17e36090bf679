/*
 * On success, starts the current-focus-position timer of the host AirActivity with 500; any other
 * host, or a failure, does nothing.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocusStartTimerSecondCallBack(private val fragment: PreviewFragment): RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        (fragment.mActivity as? AirActivity)?.startCurrentFocusPosTimer(500)
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
    }
}
