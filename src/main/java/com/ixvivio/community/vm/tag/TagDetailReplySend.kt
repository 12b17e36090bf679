/*
 * Sends the reply dialog's text and user mentions as a "posts" request whose device relationship
 * carries vm.id. bean.type picks the target: type 1 replies to a post and type 2 replies to a
 * comment. Each branch builds the request body from fresh model objects. It then passes
 * CommunityApi.replyCommunity a matching pair of success and error callbacks, which share the same
 * dialog, VM and list entry. Empty text sends nothing.
 */
package com.ixvivio.community.vm.tag

import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.view.pop.EditAndSendAtDialog

class TagDetailReplySend(
    private val textBottomPopup: EditAndSendAtDialog,
    private val bean: CommunityEntity,
    private val vm: TagDetailVM
) :
    (String, List<UserMention>) -> Unit {
    override fun invoke(p1: String, p2: List<UserMention>) {
        // The flag is set only just before a request is made.
        // Type 1 entries are read through postity and type 2 entries through commuity; for any
        // other type, no request is sent.
        if (bean.type == 1) {//回复posity
            bean?.postity?.let { posity ->
                textBottomPopup?.let { dialog ->
                    bean?.let { bean ->
                        if (!StringUtils.isEmpty(p1)) {
                            // The body nests as request.data, of type "posts", holding attributes
                            // with the text, mentions and reply ids, and
                            // relationships.device.data, of type "devices", with id vm.id.
                            var relationshipsModel = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
                            var data = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
                            var contentModel = ContentModel()
                            var relationships = RelationshipsModel()
                            var threadDTO = RelationshipsModel.ThreadDTO()
                            var dataDTO = RelationshipsModel.ThreadDTO.DataDTO()
                            data.type = "posts"
                            contentModel.content = p1
                            contentModel.userMention=p2
                            contentModel.comment = true
                            // A post reply sets only replyId, to the post's own id; commentPostId
                            // stays unset.
                            contentModel.replyId = posity.bean.id.toInt()
                            dataDTO.type = "devices"
                            dataDTO.id = vm.id
                            threadDTO.data = dataDTO
                            relationships.device = threadDTO
                            data.attributes = contentModel
                            data.relationships = relationships
                            relationshipsModel.data = data
                            textBottomPopup.sendLoading.set(true)
                            // The success callback receives posity and bean so it can update that
                            // post's entry; the error callback only needs the dialog.
                            CommunityApi.replyCommunity(vm, relationshipsModel,
                                TagDetailReplyPostSuccess(dialog, posity, vm, bean),
                                TagDetailReplyPostError(dialog)
                            )
                        }
                    }
                }
            }
        } else if (bean.type == 2) {//回复commity
            bean?.commuity?.let { commuity ->
                textBottomPopup?.let { dialog ->
                    bean?.let { commutity ->
                        if (!StringUtils.isEmpty(p1)) {
                            var relationshipsModel = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
                            var data = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
                            var contentModel = ContentModel()
                            var relationships = RelationshipsModel()
                            var threadDTO = RelationshipsModel.ThreadDTO()
                            var dataDTO = RelationshipsModel.ThreadDTO.DataDTO()
                            data.type = "posts"
                            contentModel.content = p1
                            contentModel.userMention=p2
                            contentModel.comment = true
                            // A comment reply sets both ids: commentPostId is the replied
                            // comment's own id and replyId is its replayId.
                            contentModel.commentPostId = commuity.bean.id.toInt()
                            contentModel.replyId = commuity.replayId.toInt()
                            dataDTO.type = "devices"
                            dataDTO.id = vm.id
                            threadDTO.data = dataDTO
                            relationships.device = threadDTO
                            data.attributes = contentModel
                            data.relationships = relationships
                            relationshipsModel.data = data
                            textBottomPopup.sendLoading.set(true)
                            // TagDetailReplyCommentSuccess inserts the new reply directly after
                            // bean in vm.list, so bean must be the list entry that holds commuity.
                            CommunityApi.replyCommunity(vm, relationshipsModel,
                                TagDetailReplyCommentSuccess(dialog, commuity, vm, bean),
                                TagDetailReplyCommentError(dialog)
                            )
                        }
                    }
                }
            }
        }
    }
}
