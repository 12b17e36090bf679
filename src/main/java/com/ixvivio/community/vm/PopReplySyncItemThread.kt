/*
 * Sets a thread entity's comment count to the post item's reply count after a reply sent from the
 * popup.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity

class PopReplySyncItemThread(private val item: PostTypeEntity) :
    (ThreadTypeEntity) -> Unit {
    override fun invoke(threadEntry: ThreadTypeEntity) {
        threadEntry.commentCount.set(item.replyCount.get())
    }
}
