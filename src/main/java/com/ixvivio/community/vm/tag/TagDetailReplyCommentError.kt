/*
 * Clears the dialog's sending flag after a failed reply; unlike the success path, it leaves the
 * dialog open.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.view.pop.EditAndSendAtDialog

class TagDetailReplyCommentError(private val textBottomPopup: EditAndSendAtDialog) :
    () -> Unit {
    override fun invoke() {
        textBottomPopup.sendLoading.set(false)
    }
}
