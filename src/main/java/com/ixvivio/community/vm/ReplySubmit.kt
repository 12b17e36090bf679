/*
 * Builds and sends a reply from the dialog's text and mentions, and the row's type picks the
 * target. Type 1 replies to a top-level post and type 2 replies to a comment; any other type sends
 * nothing. Both branches build the same posts request, with a threads relationship pointing at the
 * view model's workId. They differ only in which reply ids they fill in and in which success and
 * failure handlers they pass to CommunityApi.replyCommunity. Both failure handlers do nothing
 * except clear the sending indicator.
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

/**回复-提交*/
class ReplySubmit(
    private val dialog: EditAndSendAtDialog,
    private val bean: CommunityEntity,
    private val viewModel:TodayHighlightNewDetailsVM):( (String, List<UserMention>) -> Unit) {
    override fun invoke(str: String, listMetion: List<UserMention>) {
        // This is set before branching; once a request is sent, the success or failure callback
        // clears it again.
        if(StringUtils.isEmpty(str)) return
        dialog.sendLoading.set(true)
        //回复给主题
        if (bean.type == 1){
            // This branch runs only when the row carries a postity; with a null postity no request
            // is built.
            bean.postity?.let {
                //校验合法
                if(StringUtils.isEmpty(str)) return
                //开始提交
                val request = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
                val requestData = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
                val contentModel = ContentModel()
                val relationshipsModel = RelationshipsModel()
                val thread = RelationshipsModel.ThreadDTO()
                val data = RelationshipsModel.ThreadDTO.DataDTO()
                //参数组装
                requestData.type = "posts"
                contentModel.content = str
                contentModel.userMention = listMetion
                contentModel.comment = true
                // A post reply sets only replyId, taken from the post bean's id; commentPostId is
                // not set in this branch.
                contentModel.replyId = it.bean.id.toInt()
                data.type = "threads"
                // The thread id comes from workId, and the success handlers later check the same
                // workId to decide whether to resync counts.
                data.id = viewModel.workId
                thread.data = data
                relationshipsModel.thread = thread
                requestData.attributes = contentModel
                requestData.relationships = relationshipsModel
                request.data = requestData
                //发送
                CommunityApi.replyCommunity(viewModel ,request,
                    PostReplySuccess(dialog,bean,it,viewModel), ReplyFailure(dialog))
            }
        } else if (bean.type == 2){
            //回复给自定义评论
            bean.commuity?.let {
                //校验合法
                if(StringUtils.isEmpty(str)) return
                //开始提交
                val request = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
                val requestData = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
                val contentModel = ContentModel()
                val relationshipsModel = RelationshipsModel()
                val thread = RelationshipsModel.ThreadDTO()
                val data = RelationshipsModel.ThreadDTO.DataDTO()
                //参数组装
                requestData.type = "posts"
                contentModel.content = str
                contentModel.userMention = listMetion
                contentModel.comment = true
                // A comment reply sends two ids. commentPostId is the comment's own id and replyId
                // is its replayId; for example, a comment with bean id 42 and replayId 7 sends
                // commentPostId 42 and replyId 7.
                contentModel.commentPostId = it.bean.id.toInt()
                contentModel.replyId = it.replayId.toInt()
                data.type = "threads"
                data.id = viewModel.workId
                thread.data = data
                relationshipsModel.thread = thread
                requestData.attributes = contentModel
                requestData.relationships = relationshipsModel
                request.data = requestData
                //发送
                CommunityApi.replyCommunity(viewModel ,request,
                    CommentReplySuccess(bean,dialog,it,viewModel), CommentReplyFailure(dialog))
            }
        }
    }
}
