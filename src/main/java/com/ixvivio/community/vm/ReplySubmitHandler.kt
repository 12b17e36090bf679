/*
 * Runs when the user submits text in the reply dialog. It turns on the dialog's loading flag and
 * builds a request shaped as type, attributes and relationships. The attributes hold the text, the
 * mentions and the reply target, and the relationships point at the current thread. It sends the
 * request through CommunityApi.replyCommunity. Type-1 rows reply to a post and route success to
 * ReplyCommentSentCallback. Type-2 rows reply to a comment, also send commentPostId, and route
 * success to ReplyCommentCallback.
 */
package com.ixvivio.community.vm

import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import com.ixvivio.community.vm.base.BaseSetVm

class ReplySubmitHandler(
    private val textBottomPopup: EditAndSendAtDialog,
    private val bean: CommunityEntity,
    private val viewModel: TodayHighlightNewVM
) : (String, List<UserMention>) -> Unit {
    override fun invoke(str: String, listMetion: List<UserMention>) {
        // The flag is turned on just before sending; the callbacks passed below turn it off again.
        // Type 1 is a post, type 2 is a comment under a post
        if (bean.type == 1) {
            // If postity is null, nothing is sent.
            bean.postity?.let { item ->
                if (!StringUtils.isEmpty(str)) {
                    val userOperation = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
                    val baseDate2 = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
                    baseDate2.type = "posts"
                    val contentModel = ContentModel().apply {
                        content = str
                        userMention = listMetion
                        comment = true
                        // A post reply sets only replyId, to the post's id; the comment path below
                        // also sets commentPostId.
                        replyId = item.bean.id.toInt()
                    }
                    val threadModel = RelationshipsModel.ThreadDTO.DataDTO().apply {
                        type = "threads"
                        // The thread relationship uses workId, the same id used to sync counts
                        // after success.
                        id = viewModel.workId
                    }
                    baseDate2.relationships = RelationshipsModel().apply {
                        thread = RelationshipsModel.ThreadDTO().apply {
                            data = threadModel
                        }
                    }
                    baseDate2.attributes = contentModel
                    userOperation.data = baseDate2
                    textBottomPopup.sendLoading.set(true)
                    // The view model is cast to BaseSetVm for the call; DismissLoadingCallback
                    // only clears the loading flag.
                    CommunityApi.replyCommunity(
                        viewModel as BaseSetVm,
                        userOperation,
                        ReplyCommentSentCallback(textBottomPopup, bean, item, viewModel),
                        DismissLoadingCallback(textBottomPopup)
                    )
                }
            }
        } else if (bean.type == 2) {
            // Type-2 rows reply to an existing comment, using the same request shape as posts.
            bean.commuity?.let { item ->
                if (!StringUtils.isEmpty(str)) {
                    val userOperation = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
                    val baseDate2 = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
                    baseDate2.type = "posts"
                    val contentModel = ContentModel().apply {
                        content = str
                        userMention = listMetion
                        comment = true
                        // commentPostId names the replied comment, while replyId reuses its
                        // replayId, which is the id the new entry is tied to on success.
                        commentPostId = item.bean.id.toInt()
                        replyId = item.replayId.toInt()
                    }
                    val threadModel = RelationshipsModel.ThreadDTO.DataDTO().apply {
                        type = "threads"
                        id = viewModel.workId
                    }
                    baseDate2.relationships = RelationshipsModel().apply {
                        thread = RelationshipsModel.ThreadDTO().apply {
                            data = threadModel
                        }
                    }
                    baseDate2.attributes = contentModel
                    userOperation.data = baseDate2
                    textBottomPopup.sendLoading.set(true)
                    // Success goes to ReplyCommentCallback, which syncs the view model total
                    // rather than the comment's count.
                    CommunityApi.replyCommunity(
                        viewModel as BaseSetVm,
                        userOperation,
                        ReplyCommentCallback(bean, textBottomPopup, item, viewModel),
                        ResetLoadingCallback(textBottomPopup)
                    )
                }
            }
        }
    }
}
