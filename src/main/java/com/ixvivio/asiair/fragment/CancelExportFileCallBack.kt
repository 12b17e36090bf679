/*
 * Accepts the reply to a cancel-export request and ignores both its success and its failure.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class CancelExportFileCallBack: RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
    }
}
