/*
 * Handles a successful reply to a comment and follows the same steps as PostReplySuccess. The
 * differences are that the new entity is keyed by the replied comment's replayId, and thread
 * counts are synced from the view model's commentCount rather than from a post's reply count. The
 * new row goes just below the replied one, and then the dialog closes.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.view.pop.EditAndSendAtDialog

/**回复给自定义评论贴成功*/
class CommentReplySuccess(
    private val bean: CommunityEntity,
    private val dialog: EditAndSendAtDialog,
    private val item: CommentTypeEntity,
    private val viewModel: TodayHighlightNewDetailsVM
):((CommentType) -> Unit){

    override fun invoke(it: CommentType) {
            bean.keyboard.set(0)//关闭键盘
            dialog.sendLoading.set(false)//发送完成
            val entity = CommunityEntity(2, null, CommentTypeEntity(it, item.replayId), true)
            // This increment must come before the sync callbacks, which read
            // viewModel.commentCount when they are invoked.
            viewModel.commentCount.set(viewModel.commentCount.get()+1)
            entity.commuity?.let {
                it.hadMoreStatus.set(item.hadMoreStatus.get())
                it.page = item.page
                item.replyCount.set(item.replyCount.get()+1)
                //强制同步
                if(viewModel.workId.isNotEmpty()){
                    ItemShare.getThreadEntityDetailsById(viewModel.workId,null,false,
                        ThreadCountSync(viewModel),ThreadCountOthersSync(viewModel))
                }
            }
            // This is set only after the new entity has copied the old status.
            item.hadMoreStatus.set(-1)
            // If bean is absent, the index becomes 0; otherwise the reply sits directly below
            // bean.
            viewModel.list.add(viewModel.list.indexOf(bean)+1,entity)
            dialog.dismiss()
    }
}
