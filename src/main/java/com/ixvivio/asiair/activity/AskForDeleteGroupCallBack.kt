/*
 * Handles the reply to a group deletion. On success it switches to the GROUP_TAG_BEST group if the
 * deleted group is the one shown, then reloads the group list. The outcome is toasted on the UI
 * thread.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

class AskForDeleteGroupCallBack(
    private val activity: ChooseObjectActivity,
    private val objectName: String
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val currentGroupName = activity.tvTitle.text
        // Matching the title text against objectName is how the code tells whether the deleted
        // group is on screen.
        if (currentGroupName == objectName) {
            activity.switchGroup2UI(Constants.GROUP_TAG_BEST)
        }
        activity.getGroupList()
        ThreadUtils.runOnUiThread {
            ToastUtil.showToast(R.string.toast_del_done)
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            ToastUtil.showToast(R.string.toast_del_failed)
        }
    }
}
