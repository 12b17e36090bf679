/*
 * Sends a reply to an existing comment typed into a popup and, when the server answers, inserts it
 * under that comment's row and updates the counts. The body carries the comment's own id as
 * commentPostId and its replayId as replyId, plus a thread relationship to the view model's work
 * id; the new entry reuses that replayId.
 */
package com.ixvivio.community.vm

import com.lxj.xpopup.core.BasePopupView
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity
import kotlin.jvm.internal.Ref

class ReplyItemCommentLambda(private val item: CommentTypeEntity,private val vm: TodayHighlightNewDetailsVM,private val bean: CommunityEntity,private val popView: Ref.ObjectRef<BasePopupView?>) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        if (!StringUtils.isEmpty(p1)) {
            val request: BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>> =
                BaseRequest()
            val data = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
            val model = ContentModel()
            val commuity = RelationshipsModel()
            val threadItem = RelationshipsModel.ThreadDTO()
            val threadItemData = RelationshipsModel.ThreadDTO.DataDTO()

            data.type = "posts"
            model.content = p1
            model.comment = true
            model.commentPostId = item.bean.id.toInt()
            model.replyId = item.replayId.toInt()

            threadItemData.type = "threads"
            threadItemData.id = vm.workId
            threadItem.data = threadItemData

            commuity.thread = threadItem

            data.attributes = model
            data.relationships = commuity

            request.data = data

            CommunityApi.replyCommunity(vm, request, {
                val entity = CommunityEntity(2, bean = CommentTypeEntity(it,item.replayId),isAdd = true)

                vm.commentCount.set(vm.commentCount.get() + 1)

                // A null commuity skips this block, so the comment's reply count is not raised and
                // no sync runs.
                entity.commuity?.apply {
                    this.hadMoreStatus.set(item.hadMoreStatus.get())
                    this.page = item.page
                    item.replyCount.set(item.replyCount.get() + 1)
                   if(vm.workId.isNotEmpty()){
                       // sync the comment count to the thread entity and to other open detail screens
                       ItemShare.getThreadEntityDetailsById(id = vm.workId, it1 = { data: ThreadTypeEntity ->
                           data.commentCount.set(vm.commentCount.get())
                       }) { data ->
                           if(data != vm){
                               // The thread entity and every other detail view model receive this
                               // view model's comment count, already raised by one above, so all
                               // show the same total.
                               data.commentCount.set(vm.commentCount.get())
                           }
                       }
                   }

                }
                // Reset only after its value was copied onto the new entry, so this order must
                // stay.
                item.hadMoreStatus.set(-1)

                // With bean at index 5 the reply lands at 6; a bean not in the list gives -1 and
                // index 0.
                vm.list.add(vm.list.indexOf(bean)+1,entity)

                popView.element?.dismiss()

            }, {

            })

        }
    }

}
