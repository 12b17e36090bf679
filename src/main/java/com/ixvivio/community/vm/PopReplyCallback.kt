/*
 * Handles a successful reply sent from a popup. It adds the returned comment as a sub-comment
 * entry right after the replied row and raises the view model total and the post's reply count. It
 * syncs the post's count to the thread and other view models, stamps the entry's creation time,
 * and dismisses the popup held in the shared reference. The steps match ReplyCommentSentCallback,
 * except that no dialog loading flag or keyboard state is touched.
 */
package com.ixvivio.community.vm

import com.lxj.xpopup.core.BasePopupView
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.util.TimeAppUtils
import java.util.Date
import kotlin.jvm.internal.Ref

class PopReplyCallback(
    private val item: PostTypeEntity,
    private val viewModel: TodayHighlightNewVM,
    private val bean: CommunityEntity,
    private val popView: Ref.ObjectRef<BasePopupView?>
) : (CommentType) -> Unit? {

    override fun invoke(itMs: CommentType): Unit? {
        val commentEntity = CommentTypeEntity(itMs, item.bean.id)
        val entry = CommunityEntity(
            2,
            commentEntity = commentEntity,
            isSubComment = true
        )
        viewModel.commentCount.set(viewModel.commentCount.get() + 1)
        entry.commuity?.let {
            it.hadMoreStatus.set(item.hadMoreStatus.get())
            it.page = item.page
            val s = item.replyCount.get()
            // The count is raised before the sync callbacks are handed over, so they read the new
            // value.
            item.replyCount.set(s + 1)
            viewModel.run {
                if (workId.isNotEmpty()) {
                    ItemShare.getThreadEntityById(
                        workId,
                        null,
                        false,
                        PopReplySyncItemThread(item),
                        PopReplySyncItemViewModel(viewModel, item)
                    )
                }
            }
            it.createdAt.set(TimeAppUtils.getTimeFormatText1(Date()))
        }
        item.hadMoreStatus.set(-1)
        viewModel.list.add(
            viewModel.list.indexOf(bean) + 1,
            entry
        )
        // Returns null when the reference holds no popup, which is why the function type returns
        // Unit?.
        return popView.element?.dismiss()
    }
}
