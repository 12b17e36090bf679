/*
 * Handles text submitted from a popup that replies to a comment: it builds a posts request linked
 * to the current thread, referencing both this comment's id and its replayId, and sends it through
 * CommunityApi. Success goes to TodayHighlightNewVMReplyItem4CommentLambda, which updates the list
 * and counts; failure goes to the empty TodayHighlightNewVMReplyItem4ErrorLambda.
 */
package com.ixvivio.community.vm

import com.lxj.xpopup.core.BasePopupView
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import kotlin.jvm.internal.Ref

/**
 * 评论回复回调
 */
internal class TodayHighlightNewVMReplyItem4ReplyLambda(
    private val item: CommentTypeEntity,
    private val vm: TodayHighlightNewVM,
    private val bean: CommunityEntity,
    private val popView: Ref.ObjectRef<BasePopupView?>
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        // An empty message sends nothing.
        if (!StringUtils.isEmpty(msg)) {
            val commentt = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
            val data = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
            val postsAttributes = ContentModel()
            // commentPostId takes this comment's id and replyId takes its replayId; both must
            // parse as decimal integers, or parseInt throws before sending.
            postsAttributes.commentPostId =
                Integer.parseInt(item.bean.id)
            postsAttributes.replyId =
                Integer.parseInt(item.replayId)
            postsAttributes.content = msg
            postsAttributes.comment = true
            val postsRelationships = RelationshipsModel()
            val postsThread = RelationshipsModel.ThreadDTO()
            val threadsData = RelationshipsModel.ThreadDTO.DataDTO()
            data.type = "posts"
            threadsData.type = "threads"
            // Links the new post to the thread whose id is vm.workId.
            threadsData.id = vm.workId
            postsThread.data =
                threadsData
            postsRelationships.thread =
                postsThread
            data.attributes = postsAttributes
            data.relationships = postsRelationships
            commentt.data = data
            CommunityApi.replyCommunity(
                vm,
                commentt,
                TodayHighlightNewVMReplyItem4CommentLambda(item, vm, bean, popView),
                TodayHighlightNewVMReplyItem4ErrorLambda
            )
        }
    }
}
