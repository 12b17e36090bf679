/*
 * Clears the reply dialog's loading flag; ReplySubmitHandler passes it alongside post replies.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.view.pop.EditAndSendAtDialog

class DismissLoadingCallback(private val textBottomPopup: EditAndSendAtDialog) : () -> Unit {
    override fun invoke() {
        textBottomPopup.sendLoading.set(false)
    }
}
