/*
 * Handles a successfully sent reply. It builds a type-2 entry for the returned comment, raises the
 * comment and reply counts, and inserts the entry directly below the replied-to entry. Finally it
 * closes the dialog.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.util.TimeAppUtils
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import java.util.Date

internal fun replyItemSuccess(textBottomPopup: EditAndSendAtDialog, item: PostTypeEntity, vm: TagDetailNewVM, bean: CommunityEntity): (CommentType) -> Unit =
    ReplyItemSent(textBottomPopup, item, vm, bean)

private class ReplyItemSent(
    private val textBottomPopup: EditAndSendAtDialog,
    private val item: PostTypeEntity,
    private val vm:TagDetailNewVM,
    private val bean:CommunityEntity
) : (CommentType) -> Unit {
    override fun invoke(it: CommentType) {
        textBottomPopup.sendLoading.set(false)
        val insertBean = CommunityEntity(
            2,
            commentItem = CommentTypeEntity(
                it,
                item.bean.id
            ),
            commentChild = true
        )
        vm.commentCount.set(vm.commentCount.get() + 1)
        insertBean.commuity?.run {
            // The new reply takes over item's hadMoreStatus and page, and item's own status is
            // then set to -1, so the status now sits on the newest reply.
            hadMoreStatus.set(item.hadMoreStatus.get())
            this@run.page = item.page
            item.replyCount.set(item.replyCount.get() + 1)
            // The time is stamped from the local clock, not taken from the response.
            createdAt.set(TimeAppUtils.getTimeFormatText1(Date()))
        }
        item.hadMoreStatus.set(-1)
        // The reply is inserted at indexOf(bean) + 1. If bean is not in the list, indexOf gives -1
        // and the reply lands at position 0.
        vm.list.add(vm.list.indexOf(bean) + 1, insertBean)
        textBottomPopup.dismiss()
    }
}
