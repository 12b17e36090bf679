/*
 * Sets a thread entity's commentCount to the captured post entity's current reply count when
 * invoked.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity

class ThreadCommentCountSyncAlt(private val item: PostTypeEntity):(ThreadTypeEntity) ->Unit{
    override fun invoke(data: ThreadTypeEntity) {
        data.commentCount.set(item.replyCount.get())
    }
}
