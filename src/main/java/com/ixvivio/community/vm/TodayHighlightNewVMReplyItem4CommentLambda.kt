/*
 * Success handler for a reply to a comment: it wraps the returned CommentType in a new list entity
 * that carries the parent's replayId, then increments the post's comment count and syncs that
 * count to other view models of the thread. It then inserts the entity after bean in vm.list and
 * dismisses the popup.
 */
package com.ixvivio.community.vm

import com.lxj.xpopup.core.BasePopupView
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import kotlin.jvm.internal.Ref

internal class TodayHighlightNewVMReplyItem4CommentLambda(
    private val item: CommentTypeEntity,
    private val vm: TodayHighlightNewVM,
    private val bean: CommunityEntity,
    private val popView: Ref.ObjectRef<BasePopupView?>
) : Function1<CommentType, Unit> {
    override fun invoke(it: CommentType) {
        val entity = CommunityEntity(
            2,
            null,
            CommentTypeEntity(bean = it, replayId = item.replayId),
            true
        )
        vm.commentCount.set(vm.commentCount.get() + 1)
        // Inside apply, the reply-count bump and the sync run only when entity.commuity is
        // non-null.
        entity.commuity?.apply {
            hadMoreStatus.set(item.hadMoreStatus.get())
            page = item.page
            item.replyCount.set(item.replyCount.get() + 1)
            //同步该帖子在其他页面中的评论数
            if (vm.workId.isNotEmpty())
                ItemShare.getThreadEntityById(vm.workId, replyFun = {
                    it.commentCount.set(vm.commentCount.get())
                }) {
                    if (it != vm) {
                        it.commentCount.set(vm.commentCount.get())
                    }
                }
        }

        item.hadMoreStatus.set(-1)
        vm.list.add(vm.list.indexOf(bean) + 1, entity)
        popView.element?.dismiss()
    }
}
