/*
 * Clears the reply dialog's loading flag; ReplySubmitHandler passes it alongside comment replies.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.view.pop.EditAndSendAtDialog

class ResetLoadingCallback(private val textBottomPopup: EditAndSendAtDialog) : () -> Unit {
    override fun invoke() {
        textBottomPopup.sendLoading.set(false)
    }
}
