/*
 * Sends a reply typed in the mention dialog as a "posts" request and updates the tag detail list
 * when it succeeds. Called with the text and its mentions, it branches on the entity's type: type
 * 1 answers the entity's postity, type 2 its commuity. Both branches build the same request, a
 * content body marked as comment plus a devices relationship, and differ only in the ids they set.
 * The dialog's sendLoading flag is raised just before the request and lowered by the success or failure callback.
 */
package com.ixvivio.community.vm.tag

import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.view.pop.EditAndSendAtDialog

class ReplyItemSender(private val textBottomPopup: EditAndSendAtDialog,
                      private val bean: CommunityEntity,
                      private val viewModel: TagDetailNewVM) : Function2<String, List<UserMention>, Unit> {
    override fun invoke(str: String, listMetion: List<UserMention>) {
        if (bean.type == 1) {
            bean.postity?.let {
                // Keeps the outer entity, because the request object declared below reuses the
                // name bean and hides it.
                val entity = bean
                if (!StringUtils.isEmpty(str)) {
                    val data = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
                    val bean = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
                    val content = ContentModel()
                    val relationships = RelationshipsModel()
                    val device = RelationshipsModel.ThreadDTO()
                    val thread = RelationshipsModel.ThreadDTO.DataDTO()
                    bean.type = "posts"
                    content.content = (str)
                    content.userMention = (listMetion)
                    content.setComment(true)
                    // A reply to a post carries only the post's id, narrowed to Int, as its reply
                    // id.
                    content.setReplyId((it.bean.id).toInt())
                    //设置设备id
                    thread.type = "devices"
                    thread.id = viewModel.id
                    device.data = (thread)
                    relationships.device = (device)
                    bean.attributes = (content)
                    bean.relationships = (relationships)
                    data.data = (bean)
                    // Success goes to replyItemSuccess with the original entity, while failure
                    // only lowers the loading flag.
                    // Lowered only inside the request callbacks.
                    textBottomPopup.sendLoading.set(true)
                    CommunityApi.replyCommunity(viewModel, data, replyItemSuccess(textBottomPopup, it, viewModel, entity), {
                        textBottomPopup.sendLoading.set(false)
                    })
                }
            }
        } else if (bean.type == 2) {
            bean.commuity?.let {
                if (!StringUtils.isEmpty(str)) {
                    val data = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
                    val bean = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
                    val content = ContentModel()
                    val relationships = RelationshipsModel()
                    val device = RelationshipsModel.ThreadDTO()
                    val thread = RelationshipsModel.ThreadDTO.DataDTO()
                    bean.type = "posts"
                    content.content = (str)
                    content.userMention = (listMetion)
                    content.setComment(true)
                    // A reply inside a thread names both the comment's id and the replayId it
                    // answers.
                    content.setCommentPostId((it.bean.id).toInt())
                    content.setReplyId((it.replayId).toInt())
                    //设置设备id
                    thread.type = "devices"
                    thread.id = viewModel.id
                    device.data = (thread)
                    relationships.device = (device)
                    bean.attributes = (content)
                    bean.relationships = (relationships)
                    data.data = (bean)
                    textBottomPopup.sendLoading.set(true)
                    CommunityApi.replyCommunity(viewModel, data, { m: CommentType ->
                        textBottomPopup.sendLoading.set(false)
                        // Wraps the returned CommentType with the parent's replayId in a new type
                        // 2 entry.
                        val entity = CommunityEntity(2, null,
                                CommentTypeEntity(m, it.replayId), true)
                        viewModel.commentCount.set(viewModel.commentCount.get() + 1)
                        // The new row takes over the parent's hadMoreStatus and page, and the
                        // parent's reply count rises by one; the parent's status then becomes -1,
                        // so the paging state moves to the newest row.
                        entity.commuity?.let { t ->
                            t.hadMoreStatus.set(it.hadMoreStatus.get())
                            t.page = it.page
                            it.replyCount.set(it.replyCount.get() + 1)
                        }
                        it.hadMoreStatus.set(-1)
                        // Qualified to reach the class's entity, since the request variable named
                        // bean shadows it; the new row goes right after it, and if it is absent
                        // indexOf gives -1, so the row lands at position 0.
                        val index = viewModel.list.indexOf(this@ReplyItemSender.bean)
                        viewModel.list.add(index + 1, entity)
                        textBottomPopup?.dismiss()
                        // 向前查找所属的帖子
                        var temp: CommunityEntity? = null
                        // Walks back from the replied row down to position 1 looking for the
                        // nearest type 1 entry, the owning post. For example, with post, comment
                        // and reply at positions 1, 2 and 3 and index 3, it checks 3, then 2, and
                        // stops at 1. If nothing matches, temp is reset to null.
                        run out@{
                            for (i in index downTo 1) {
                                temp = viewModel.list.get(i)
                                if (temp!!.type == 1) {
                                    return@out
                                }
                            }
                            temp = null
                        }
                        // The owning post's reply count also rises, so both counters include the
                        // new reply.
                        temp?.let { t ->
                            t.postity?.let { p ->
                                p.replyCount.set(p.replyCount.get() + 1)
                            }
                        }
                    }, {
                        textBottomPopup.sendLoading.set(false)
                    })
                }
            }
        }
    }

}
