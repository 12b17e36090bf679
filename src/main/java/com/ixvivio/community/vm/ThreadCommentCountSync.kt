/*
 * Sets a thread entity's observable commentCount to the current reply count of the captured post
 * entity.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity

class ThreadCommentCountSync(private val item: PostTypeEntity):(ThreadTypeEntity) ->Unit{
    override fun invoke(data: ThreadTypeEntity) {
        data.commentCount.set(item.replyCount.get())
    }
}
