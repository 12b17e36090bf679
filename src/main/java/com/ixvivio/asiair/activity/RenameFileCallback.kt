/*
 * Finishes a rename on the image preview. Failure shows a failure toast. Success shows a success
 * toast, closes the edit dialog and sets renameFlag. It then writes newName plus fileType into the
 * current FileBean and the title.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

class RenameFileCallback(
    private val activity: ImagePreviewActivity,
    private val newName: String,
    private val fileType: String
) :
    RequestSimpleCallBack() {

    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            ToastUtil.showToast(R.string.toast_rename_failed)
        }
    }

    override fun onSuccess(json: String?) {
        ThreadUtils.runOnUiThread {
            ToastUtil.showToast(R.string.toast_rename_success)
            activity.editDialog?.dismiss()
            activity.renameFlag = true

            // fileType is appended as given, e.g. "M31" with ".fit" gives "M31.fit".
            val newFileName = newName + fileType

            // If fileBeanList is null, the bean update is skipped but the title still changes.
            val bean = activity.fileBeanList?.get(activity.currentPos) as FileBean?
            bean?.fileName = newFileName

            activity.tvTitle.text = newFileName
        }
    }
}
