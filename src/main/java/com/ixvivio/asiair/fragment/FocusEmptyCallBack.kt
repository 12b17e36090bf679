/*
 * Reply handler for focus requests whose success and failure both need no action.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocusEmptyCallBack: RequestSimpleCallBack(){
    override fun onSuccess(json: String?) {
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
    }
}
