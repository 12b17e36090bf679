/*
 * Request callback with empty success and failure handlers, so the reply is ignored.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class PlanInPreviewEditCallBack : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String) {

    }

    override fun onSuccess(json: String) {

    }
}
