/*
 * Sets item.liked back to the liked value captured in postType; likeCount and liker lists stay
 * untouched.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.ThreadTypeEntity

class PostLikeRollback(private val item: ThreadTypeEntity, private val postType: PostType):()->Unit{
    override fun invoke() {
        item.liked.set(postType.liked)
    }
}
