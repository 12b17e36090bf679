/*
 * Turns off the dialog's sendLoading flag when invoked, leaving the dialog open, unlike the
 * success path.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.view.pop.EditAndSendAtDialog

private class ReplyItemLoadingReset(private val textBottomPopup: EditAndSendAtDialog) : () -> Unit {
    override fun invoke() {
        textBottomPopup.sendLoading.set(false)
    }
}
