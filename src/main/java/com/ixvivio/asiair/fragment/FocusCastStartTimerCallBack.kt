/*
 * When the request succeeds, tells the hosting AirActivity to start its current-focus-position
 * timer with an argument of 500; failures do nothing.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocusCastStartTimerCallBack(private val fragment: PreviewFragment): RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        (fragment.mActivity as AirActivity?)?.startCurrentFocusPosTimer(500)
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
    }
}
