/*
 * Applies a returned PostType to a post entity. It copies liked, likeCount and replyCount into the
 * backing bean and also into the observable fields, so the stored data and the bound UI agree.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.PostTypeEntity

private class OnPostLikeUpdate(
    private val item: PostTypeEntity
) : (PostType) -> Unit {
    override fun invoke(it: PostType) {
        item.bean.liked = it.liked
        item.bean.likeCount = it.likeCount
        item.favoriteChecked.set(it.liked)
        item.likeCount.set(it.likeCount)
        item.bean.replyCount = it.replyCount
        item.replyCount.set(it.replyCount)
    }
}
