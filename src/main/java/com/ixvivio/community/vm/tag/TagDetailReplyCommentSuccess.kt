/*
 * Runs after a reply to a comment succeeds and turns the returned CommentType into a new type-2
 * entry placed right after the replied entry in vm.list. The new entry takes over the replied
 * item's paging state, and the comment counts rise by one. The owning post's reply count is then
 * raised as well.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.view.pop.EditAndSendAtDialog

class TagDetailReplyCommentSuccess(
    private val textBottomPopup: EditAndSendAtDialog, private val item: CommentTypeEntity,
    private val vm: TagDetailVM,
    private val bean: CommunityEntity
) :
    (CommentType) -> Unit {
    override fun invoke(p1: CommentType) {
        textBottomPopup.sendLoading.set(false)
        val commuity = CommunityEntity(2, commentType = CommentTypeEntity(p1, item.replayId), isNew = true)
        vm.commentCount.set(vm.commentCount.get() + 1)
        commuity.commuity?.let {
            it.hadMoreStatus.set(item.hadMoreStatus.get())
            it.page = item.page
            item.replyCount.set(item.replyCount.get() + 1)
        }
        // The new entry has already copied this status, so setting -1 here leaves the newest reply
        // as the only one holding it.
        item.hadMoreStatus.set(-1)
        val indexOf = vm.list.indexOf(bean)
        // If bean is not in the list, indexOf returns -1, so the entry goes in at position 0 and
        // the backward loop below never runs.
        vm.list.add(indexOf + 1, commuity)

        textBottomPopup.let {
            it.dismiss()
        }
        // Walk back from the replied comment to the post it belongs to
        var comEntity: CommunityEntity? = null
        for (index in indexOf downTo 0) {
            if (vm.list[index].type == 1) {
                comEntity = vm.list[index]
                break
            }
        }
        comEntity?.postity?.let {
            it.replyCount.set(it.replyCount.get() + 1)
        }

    }
}
