/*
 * Shows a toast for the result of adding a catalog object to a group.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

class AddObjectToGroupCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ToastUtil.showToast(R.string.toast_catalog_object_add_to_succeed)
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        // Only error code 225 shows a message; any other code fails without feedback.
        when (errCode) {
            225 -> {
                ToastUtil.showToast(R.string.toast_add_failed_has_exists)
            }
        }
    }
}
