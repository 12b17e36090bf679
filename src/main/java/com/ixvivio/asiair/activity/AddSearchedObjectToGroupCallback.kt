/*
 * Shows a toast with the outcome of adding a searched object to a group; every failure, whatever
 * its code, is reported as the object already existing.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

class AddSearchedObjectToGroupCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
        ToastUtil.showToast(R.string.toast_add_failed_has_exists)
    }

    override fun onSuccess(json: String?) {
        ToastUtil.showToast(R.string.toast_catalog_object_add_to_succeed)
    }
}
