/*
 * Handles a successful reply to a comment on a type-2 row. It adds the returned comment as a
 * sub-comment directly under the replied row and raises both the view model total and the
 * comment's reply count. It then syncs the view model total to the thread and other view models.
 * Unlike the post path, the synced value is the view model total, and no creation time is set.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.view.pop.EditAndSendAtDialog

class ReplyCommentCallback(
    private val bean: CommunityEntity,
    private val textBottomPopup: EditAndSendAtDialog,
    private val item: CommentTypeEntity,
    private val viewModel: TodayHighlightNewVM
) : (CommentType) -> Unit {
    override fun invoke(itMs: CommentType) {
        bean.keyboard.set(0)
        textBottomPopup.sendLoading.set(false)
        // The new entry is tied to item.replayId, the same value sent as replyId, rather than the
        // comment's own id.
        val commentEntity = CommentTypeEntity(itMs, item.replayId)
        val entry = CommunityEntity(
            2,
            commentEntity = commentEntity,
            isSubComment = true
        )
        viewModel.commentCount.set(viewModel.commentCount.get() + 1)
        // As with post replies, paging and count updates run only when the entry built its comment
        // model.
        entry.commuity?.let {
            it.hadMoreStatus.set(item.hadMoreStatus.get())
            it.page = item.page
            val s = item.replyCount.get()
            item.replyCount.set(s + 1)
            viewModel.run {
                if (workId.isNotEmpty()) {
                    ItemShare.getThreadEntityById(
                        workId,
                        null,
                        false,
                        SyncVmCountToThread(this),
                        SyncVmCountToViewModel(this)
                    )
                }
            }
        }
        item.hadMoreStatus.set(-1)
        // indexOf(bean) + 1 places the entry right after the replied row, or at index 0 if bean is
        // absent.
        viewModel.list.add(viewModel.list.indexOf(bean) + 1, entry)
        textBottomPopup.dismiss()
    }
}
