/*
 * Sends the typed text and mentions through the view model with the given type, keeping the
 * dialog's loading flag set until completion.
 */
package com.ixvivio.community.nextpage

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.view.pop.EditAndSendAtDialog

/**发送数据*/
class SendPostListener (
    private val dialog: EditAndSendAtDialog,
    private val fragment: TodayHighlightNewFragment,
    private val type: Int,
    private val call:(data: PostType?)->Unit
): (String, List<UserMention>) ->Unit{
    override fun invoke(text: String, lstAt: List<UserMention>) {
        dialog.sendLoading.set(true)
        // On completion, loading is cleared, the dialog is dismissed and the returned post is
        // handed to call.
        fragment.vm.sendData(text, lstAt, {
            dialog.sendLoading.set(false)
            dialog.dismiss()
            call(it)
        },
            type
        )
    }

}
