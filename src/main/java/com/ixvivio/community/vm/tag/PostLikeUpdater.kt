/*
 * Copies the server's liked, like count and reply count for a post into both the stored bean and
 * the observable fields the view binds to.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.PostTypeEntity

class PostLikeUpdater(private val item: PostTypeEntity) : Function1<PostType, Unit> {
    override fun invoke(it: PostType) {
        item.bean.liked = it.liked
        item.bean.likeCount = it.likeCount
        item.favoriteChecked.set(it.liked)
        item.likeCount.set(it.likeCount)
        item.bean.replyCount = it.replyCount
        item.replyCount.set(it.replyCount)
    }

}
