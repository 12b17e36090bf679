/*
 * Copies the like state, like count and reply count from a fetched PostType into a comment entity,
 * updating both its bean fields and its observable fields.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommentTypeEntity

/**点赞同步*/
class CommentLikeSync(private val item: CommentTypeEntity): (PostType) -> Unit {
    override fun invoke(it: PostType) {
        item.bean.liked = it.liked
        item.bean.likeCount = it.likeCount
        item.favoriteChecked.set(it.liked)
        item.likeCount.set(it.likeCount.toInt())
        item.bean.replyCount = it.replyCount
        item.replyCount.set(it.replyCount.toInt())
    }
}
