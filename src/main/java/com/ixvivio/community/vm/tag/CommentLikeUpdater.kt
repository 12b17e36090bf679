/*
 * Writes a comment's liked flag, like count and reply count from a PostType response into both its
 * bean and its bound observable fields.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommentTypeEntity

class CommentLikeUpdater(private val item: CommentTypeEntity) : Function1<PostType, Unit> {
    override fun invoke(it: PostType) {
        item.bean.liked = it.liked
        item.bean.likeCount = it.likeCount
        item.favoriteChecked.set(it.liked)
        item.likeCount.set(it.likeCount)
        item.bean.replyCount = it.replyCount
        item.replyCount.set(it.replyCount)
    }

}
