/*
 * Copies liked, likeCount and replyCount from a returned PostType into a comment entity. Both the
 * backing bean and its observable fields are updated, so the stored data and the bound view stay
 * consistent.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommentTypeEntity

private class OnCommentLikeUpdate(
    private val item: CommentTypeEntity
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
