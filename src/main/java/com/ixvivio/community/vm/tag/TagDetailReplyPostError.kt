/*
 * Clears the dialog's sending flag after a failed reply to a post; the dialog stays open.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.view.pop.EditAndSendAtDialog

class TagDetailReplyPostError(private val textBottomPopup: EditAndSendAtDialog) :
    () -> Unit {
    override fun invoke() {
        textBottomPopup.sendLoading.set(false)
    }
}
