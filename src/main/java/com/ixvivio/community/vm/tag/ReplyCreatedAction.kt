/*
 * Inserts a newly created reply directly below its post row and updates the counters. The new type
 * 2 row inherits the post's hadMoreStatus and page. The post's own marker is then set to -1, so
 * the marker moves onto the newest reply. Finally the send dialog is closed.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.util.TimeAppUtils
import com.ixvivio.community.view.pop.EditAndSendAtDialog

import java.util.Date

class ReplyCreatedAction(private val dialog: EditAndSendAtDialog, private val item: PostTypeEntity, private val vm: TagDetailNewVM, private val bean: CommunityEntity) : Function1<CommentType, Unit> {
    override fun invoke(it: CommentType) {
        dialog.sendLoading.set(false)
        // The new reply row is built from the returned CommentType and linked to the parent post
        // by its bean id.
        var commuityEntity = CommunityEntity(2, null, CommentTypeEntity(it, item.bean.id), true)
        vm.commentCount.set(vm.commentCount.get() + 1)
        commuityEntity.commuity?.let {
            // This copy must happen before the post's marker is reset below, or the reply would
            // inherit -1.
            it.hadMoreStatus.set(item.hadMoreStatus.get())
            it.page = item.page

            item.replyCount.set(item.replyCount.get() + 1)
            // The creation time shown is the local current time, formatted on the device rather
            // than taken from the response.
            it.createdAt.set(TimeAppUtils.getTimeFormatText1(Date()))
        }
        item.hadMoreStatus.set(-1)

        // If bean is not in the list, indexOf gives -1, so the row goes in at index 0.
        vm.list.add(vm.list.indexOf(bean) + 1, commuityEntity)
        dialog.dismiss()
    }

}
