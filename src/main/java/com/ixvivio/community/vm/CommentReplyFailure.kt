/*
 * Turns off the dialog's sending indicator when a reply to a comment fails.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.view.pop.EditAndSendAtDialog

/**回复给自定义评论贴失败*/
class CommentReplyFailure(private val dialog: EditAndSendAtDialog):()-> Unit{
    override fun invoke() {
            dialog.sendLoading.set(false)
    }
}
