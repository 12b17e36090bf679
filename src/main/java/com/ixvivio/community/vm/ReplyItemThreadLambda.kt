/*
 * Sends a reply to a post typed into a popup and, when the server answers, inserts the new comment
 * right under that post and updates the counts. The request body pairs the text and the post id as
 * the reply target with a thread relationship to the view model's work id. The response callback
 * changes the post item and the view model's count and list, then dismisses the popup.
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
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.util.TimeAppUtils
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * popView is read only when the response arrives, so a popup stored after construction is the one
 * dismissed; a null element skips the dismiss.
 */
class ReplyItemThreadLambda(
    private val item: PostTypeEntity,
    private val vm: TodayHighlightNewDetailsVM,
    private val bean: CommunityEntity,
    private val popView: Ref.ObjectRef<BasePopupView?>
) :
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
            model.replyId = item.bean.id.toInt()

            threadItemData.type = "threads"
            threadItemData.id = vm.workId
            threadItem.data = threadItemData

            commuity.thread = threadItem

            data.attributes = model
            data.relationships = commuity

            request.data = data

            CommunityApi.replyCommunity(vm, request, {
                val commentType = CommentTypeEntity(it,item.bean.id)

                val entity = CommunityEntity(2, bean = commentType, isAdd = true)

                vm.commentCount.set(vm.commentCount.get() + 1)

                // A null commuity skips this whole block, including the post's reply count
                // increment and the thread sync.
                entity.commuity?.apply {
                    this.hadMoreStatus.set(item.hadMoreStatus.get())
                    this.page = item.page
                    item.replyCount.set(item.replyCount.get() + 1)
                    if (vm.workId.isNotEmpty()) {
                        // sync the reply count to the thread entity and to other open detail screens
                        ItemShare.getThreadEntityDetailsById(id = vm.workId, it1 = ThreadDetailsLoadedLambda(item)) { data ->
                            if (data != vm) {
                                data.commentCount.set(item.replyCount.get())
                            }
                        }
                    }
                    this.createdAt.set(TimeAppUtils.getTimeFormatText1(Date()))
                }
                // Reset only after hadMoreStatus was copied onto the new entry above; moving this
                // earlier would copy -1 instead.
                item.hadMoreStatus.set(-1)

                // With bean at index 3 the reply goes to index 4; if bean is missing, indexOf
                // gives -1 and the reply goes to index 0.
                vm.list.add(vm.list.indexOf(bean) + 1, entity)

                popView.element?.dismiss()

            }, {

            })
        }
    }

}
