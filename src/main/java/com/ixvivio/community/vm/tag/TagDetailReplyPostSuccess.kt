/*
 * Runs after a reply to a post succeeds and turns the returned CommentType into a new type-2
 * entry placed right after the post's entry in vm.list. The new entry takes over the post's
 * paging state, and the comment count and the post's reply count rise by one.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.view.pop.EditAndSendAtDialog

class TagDetailReplyPostSuccess(
    private val textBottomPopup: EditAndSendAtDialog, private val item: PostTypeEntity,
    private val vm: TagDetailVM,
    private val bean: CommunityEntity
) :
    (CommentType) -> Unit {
    override fun invoke(p1: CommentType) {
        textBottomPopup.sendLoading.set(false)
        val commuity = CommunityEntity(2, commentType = CommentTypeEntity(p1, item.bean.id), isNew = true)
        vm.commentCount.set(vm.commentCount.get() + 1)
        commuity.commuity?.let {
            it.hadMoreStatus.set(item.hadMoreStatus.get())
            it.page = item.page
            item.replyCount.set(item.replyCount.get() + 1)
        }
        item.hadMoreStatus.set(-1)
        vm.list.add(vm.list.indexOf(bean) + 1, commuity)
        textBottomPopup.dismiss()
    }
}
