/*
 * Turns off the dialog's sending indicator when a post reply fails.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.view.pop.EditAndSendAtDialog

/**回复给主讨论贴失败*/
class ReplyFailure(private val dialog: EditAndSendAtDialog):()-> Unit{
    override fun invoke() {
        dialog.sendLoading.set(false)
    }
}
