/*
 * Mirrors a returned post into the item: liked, like count and reply count go into both the
 * backing bean and the bound observables.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.PostTypeEntity

private class OnItemClickPostTypeUpdater(
    private val item: PostTypeEntity
) : (PostType) -> Unit {
    override fun invoke(it: PostType) {
        item.bean.liked = it.liked
        item.bean.likeCount = it.likeCount
        // The favorite toggle follows the returned liked flag.
        item.favoriteChecked.set(it.liked)
        item.likeCount.set(it.likeCount)
        item.bean.replyCount = it.replyCount
        item.replyCount.set(it.replyCount)
    }
}
