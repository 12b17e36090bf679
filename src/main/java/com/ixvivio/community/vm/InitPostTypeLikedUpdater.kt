/*
 * Copies the captured post's liked flag and like count into a thread entity's observable fields,
 * so anything bound to them refreshes.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.ThreadTypeEntity

private class InitPostTypeLikedUpdater(
    private val postType: PostType
) : (ThreadTypeEntity) -> Unit {
    override fun invoke(data: ThreadTypeEntity) {
        data.liked.set(postType.liked)
        data.likeCount.set(postType.likeCount)
    }
}
