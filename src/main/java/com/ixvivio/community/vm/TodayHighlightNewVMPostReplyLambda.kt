/*
 * Handles text submitted from a reply popup aimed at a top-level post: it builds a posts request
 * tied to the thread whose id is vm.workId and sends it through CommunityApi. On success it wraps
 * the returned comment in a new list entity, raises the post's and the item's reply counts, and
 * pushes the new count to other view models of the same thread. It then inserts the comment right
 * after bean in vm.list and closes the popup. The failure callback is empty, so on error nothing
 * changes and the popup stays open.
 */
package com.ixvivio.community.vm

import com.lxj.xpopup.core.BasePopupView
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import kotlin.jvm.internal.Ref

/**
 * 主体回复回调
 */
internal class TodayHighlightNewVMPostReplyLambda(
    private val item: PostTypeEntity,
    private val vm: TodayHighlightNewVM,
    private val bean: CommunityEntity,
    private val popView: Ref.ObjectRef<BasePopupView?>
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        // An empty message sends nothing and leaves the popup open.
        if (!StringUtils.isEmpty(msg)) {
            //特殊判断是回复的主体(一级)
            val commentt = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
            val data = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
            val postsAttributes = ContentModel()
            // item.bean.id must parse as a decimal integer, or parseInt throws before any request
            // is made.
            postsAttributes.replyId =
                Integer.parseInt(item.bean.id)
            postsAttributes.content = msg
            postsAttributes.comment = true
            val postsRelationships = RelationshipsModel()
            val postsThread = RelationshipsModel.ThreadDTO()
            val threadsData = RelationshipsModel.ThreadDTO.DataDTO()
            data.type = "posts"
            threadsData.type = "threads"
            threadsData.id = vm.workId
            postsThread.data =
                threadsData
            postsRelationships.thread =
                postsThread
            data.attributes = postsAttributes
            data.relationships = postsRelationships
            commentt.data = data
            CommunityApi.replyCommunity(vm, commentt, {
                val entity = CommunityEntity(
                    2,
                    null,
                    CommentTypeEntity(bean = it, replayId = item.bean.id),
                    true
                )
                vm.commentCount.set(vm.commentCount.get() + 1)
                // The new entity inherits the parent item's more-status and page before the
                // parent's status is overwritten below.
                entity.commuity?.hadMoreStatus?.set(item.hadMoreStatus.get())
                entity.commuity?.page = item.page
                item.replyCount.set(item.replyCount.get() + 1)
                //同步该帖子在其他页面中的评论数
                if (vm.workId.isNotEmpty())
                    ItemShare.getThreadEntityById(vm.workId, replyFun = {
                        it.commentCount.set(vm.commentCount.get())
                    }) {
                        if (it != vm) {
                            //TODO 引用点赞和收藏状态暂不判定
                            it.commentCount.set(vm.commentCount.get())
                        }
                    }
                item.hadMoreStatus.set(-1)
                // Inserts directly after bean; if bean is absent, indexOf gives -1 and the comment
                // goes to index 0.
                vm.list.add(vm.list.indexOf(bean) + 1, entity)
                popView.element?.dismiss()
            }, {

            })
        }
    }
}
