/*
 * Applies a PostType's liked, likeCount and replyCount to both the entity's bean and its
 * observables, keeping the two in step; favoriteChecked takes the liked value.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.PostTypeEntity

private class ItemLikeApplier(
    private val item: PostTypeEntity
) : (PostType) -> Unit {
    override fun invoke(it: PostType) {
        item.bean.liked = (it.liked)
        item.bean.likeCount = (it.likeCount)
        item.favoriteChecked.set(it.liked)
        item.likeCount.set(it.likeCount)
        item.bean.replyCount = it.replyCount
        item.replyCount.set(it.replyCount)
    }
}
