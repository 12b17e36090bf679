/*
 * Handles the reply to a group-rename request by toasting the outcome and, on success only,
 * closing the activity's edit dialog and reloading the groups.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.baselibrary.widget.CustomDialog

class RenameGroupRenameCallback(private val activity: SearchObjectActivity) : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
        ToastUtil.showToast(R.string.toast_rename_failed)
    }

    override fun onSuccess(json: String?) {
        ToastUtil.showToast(R.string.toast_rename_success)
        val editDialog: CustomDialog? = activity.editDialog
        if (editDialog != null) {
            editDialog.dismiss()
        }
        // Reloading after dismissal lets the list show the new name, whether or not a dialog
        // existed.
        activity.getGroupList()
    }
}
