/*
 * Copies the post item's reply count onto a given ThreadTypeEntity, overwriting the count it held.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity

class ThreadDetailsLoadedLambda(private val item: PostTypeEntity) : Function1<ThreadTypeEntity, Unit> {
    override fun invoke(data: ThreadTypeEntity) {
        data.commentCount.set(item.replyCount.get())
    }
}
