/*
 * When the mount rotation request fails, asks the user on the UI thread whether to mount
 * automatically; success needs no action.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class MountRotatingCallBack(private val fragment: PaInPreviewFragment) : RequestSimpleCallBack() {

    override fun onSuccess(json: String) {
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            fragment.askIfAutoMount()
        }
    }

}
