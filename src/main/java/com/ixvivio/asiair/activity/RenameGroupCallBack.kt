/*
 * On successful rename, toasts, closes the activity's edit dialog if one exists and reloads the
 * group list; on failure it only toasts and leaves the dialog open.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

class RenameGroupCallBack(private val activity : ChooseObjectActivity):RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ToastUtil.showToast(R.string.toast_rename_success)
        activity.editDialog?.dismiss()
        activity.getGroupList()
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        ToastUtil.showToast(R.string.toast_rename_failed)
    }
}
