/*
 * Handles a successful reply to a top-level post. It clears the send indicator and the keyboard,
 * wraps the returned comment in a type-2 community entity, and inserts that entity just below the
 * replied row. It then raises both the page-wide comment count and the post's reply count. When
 * workId is present, it also passes two count-sync callbacks to
 * ItemShare.getThreadEntityDetailsById.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.util.TimeAppUtils
import com.ixvivio.community.view.pop.EditAndSendAtDialog

import java.util.Date

/**回复给主讨论贴成功*/
class PostReplySuccess(
    private val dialog: EditAndSendAtDialog,
    private val bean: CommunityEntity,
    private val item: PostTypeEntity,
    private val viewModel:TodayHighlightNewDetailsVM
):((CommentType) -> Unit){

    override fun invoke(it: CommentType) {
            dialog.sendLoading.set(false)//发送完成
            bean.keyboard.set(0)
            val comment = CommentTypeEntity(it, item.bean.id)
            val entity = CommunityEntity(2, null, comment, true)
            viewModel.commentCount.set(viewModel.commentCount.get()+1)
            entity.commuity?.let {
                //同步加载更多的状态到列表表现
                it.hadMoreStatus.set(item.hadMoreStatus.get())
                it.page = item.page
                // This runs before the sync callbacks are built, and they read replyCount only
                // when they run, so they see the raised value.
                item.replyCount.set(item.replyCount.get()+1)
                //强制同步
                if(viewModel.workId.isNotEmpty()){
                    ItemShare.getThreadEntityDetailsById(viewModel.workId,null,false,
                        ThreadCommentCountSync(item),
                        ThreadCommentCountOthersSync(viewModel,item))
                }
                it.createdAt.set(TimeAppUtils.getTimeFormatText1(Date()))
            }
            item.hadMoreStatus.set(-1)
            // indexOf returns -1 when bean is absent, which puts the entity at index 0; if bean is
            // at index 3, the reply lands at index 4.
            viewModel.list.add(viewModel.list.indexOf(bean)+1,entity)
            dialog.dismiss()
    }
}
