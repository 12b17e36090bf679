/*
 * Handles the reply to a group-creation request by toasting the outcome and, on success only,
 * closing the activity's edit dialog and reloading its group list.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.baselibrary.widget.CustomDialog

class RenameGroupCreateCallback(private val activity: SearchObjectActivity) : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
        ToastUtil.showToast(R.string.toast_create_failed)
    }

    override fun onSuccess(json: String?) {
        ToastUtil.showToast(R.string.toast_create_success)
        // The dialog field is nullable, so dismissal is skipped when none exists; the list still
        // reloads.
        val editDialog: CustomDialog? = activity.editDialog
        if (editDialog != null) {
            editDialog.dismiss()
        }
        activity.getGroupList()
    }
}
