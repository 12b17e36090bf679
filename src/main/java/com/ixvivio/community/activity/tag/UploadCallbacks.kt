/*
 * The callbacks of a picture upload started from the gallery. After a success the comment is
 * saved if the user already pressed save; after a failure a pending save is given up with a toast.
 */
package com.ixvivio.community.activity.tag

import com.hjq.toast.ToastUtils
import com.ixvivio.community.R

internal fun CreateTagCommentActivity.uploadCallOk(activity: CreateTagCommentActivity): () -> Unit = {
    if (activity.vm.saveStatus) {
        activity.vm.saveData()
    }
}

internal fun CreateTagCommentActivity.uploadCallFail(activity: CreateTagCommentActivity): () -> Unit = {
    if (activity.vm.saveStatus) {
        activity.vm.pop?.dismiss()
        activity.vm.saveStatus = false
        ToastUtils.show(R.string.com_imgesb)
    }
}
