/*
 * Request callback for cancelling a file export; neither success nor failure updates any state.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class CancelExportFileCallback : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        ThreadUtils.runOnUiThread {
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
