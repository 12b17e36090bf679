/*
 * Handles a successful reply to a post. It wraps the returned comment as a sub-comment list entry
 * and raises both the view model total and the post's reply count. It then syncs the post's count
 * to the shared thread and to other view models, stamps the entry's creation time, inserts the
 * entry just below the replied row and closes the input dialog. ReplySubmitHandler creates it for
 * type-1 rows.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.util.TimeAppUtils
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import java.util.Date

class ReplyCommentSentCallback(
    private val textBottomPopup: EditAndSendAtDialog,
    private val bean: CommunityEntity,
    private val item: PostTypeEntity,
    private val viewModel: TodayHighlightNewVM
) : (CommentType) -> Unit {
    override fun invoke(it: CommentType) {
        textBottomPopup.sendLoading.set(false)
        bean.keyboard.set(0)
        val commentEntity = CommentTypeEntity(it, item.bean.id)
        val entry = CommunityEntity(
            2,
            commentEntity = commentEntity,
            isSubComment = true
        )
        // Other view models receive the post's reply count through SyncItemReplyCountToViewModel,
        // not this total.
        viewModel.commentCount.set(viewModel.commentCount.get() + 1)
        // The paging state, reply count and sync are applied only when the new entry built its
        // comment model; the entry is inserted either way.
        entry.commuity?.let {
            it.hadMoreStatus.set(item.hadMoreStatus.get())
            it.page = item.page

            val count = item.replyCount.get()
            // The count is raised before the sync callbacks are handed over, so they read the new
            // value; for example 4 becomes 5 and the thread shows 5.
            item.replyCount.set(count + 1)
            viewModel.run {
                if (workId.isNotEmpty()) {
                    ItemShare.getThreadEntityById(
                        workId,
                        null,
                        false,
                        SyncItemReplyCountToThread(item),
                        SyncItemReplyCountToViewModel(this, item)
                    )
                }
            }

            it.createdAt.set(TimeAppUtils.getTimeFormatText1(Date()))
        }
        // The post's hadMoreStatus is set to -1 only after its old value was copied to the entry.
        item.hadMoreStatus.set(-1)
        // indexOf(bean) + 1 puts the entry right after the replied row; if bean is not in the
        // list, indexOf gives -1 and the entry lands at index 0.
        viewModel.list.add(viewModel.list.indexOf(bean) + 1, entry)
        textBottomPopup.dismiss()
    }
}
