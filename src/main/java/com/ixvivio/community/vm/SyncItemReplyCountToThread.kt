/*
 * Copies the post item's current reply count into a thread entity's comment count when invoked
 * with that thread.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity

class SyncItemReplyCountToThread(private val item: PostTypeEntity) :
    (ThreadTypeEntity) -> Unit {
    override fun invoke(threadEntry: ThreadTypeEntity) {
        threadEntry.commentCount.set(item.replyCount.get())
    }
}
