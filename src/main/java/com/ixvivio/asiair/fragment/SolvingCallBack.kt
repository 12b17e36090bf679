/*
 * Receives the reply to the solve request; success and failure both change no state.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class SolvingCallBack : RequestSimpleCallBack() {

    override fun onFail(errCode: Int, errMsg: String) {
    }

    override fun onSuccess(json: String) {
    }
}
