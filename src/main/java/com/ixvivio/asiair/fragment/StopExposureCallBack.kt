/*
 * Callback for stopping an exposure; success and failure are both left unhandled.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class StopExposureCallBack: RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
    }

    override fun onFail(errCode: Int, errMsg: String) {
    }
}
