/*
 * Request callback that ignores both success and failure replies entirely.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class WifiChangeNoOpCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
    }

    override fun onFail(errCode: Int, errMsg: String) {
    }

}
