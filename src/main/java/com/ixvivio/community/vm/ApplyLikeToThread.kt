/*
 * Applies a like result to a thread entity, taking the liked flag and like count from the post and
 * refreshing the current user's entry in the like list.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.AppApplication
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.ThreadTypeEntity

private class ApplyLikeToThread(private val postType: PostType, private val model: PostIsLikeModel) : Function1<ThreadTypeEntity, Unit> {
    override fun invoke(data: ThreadTypeEntity) {
        data.liked.set(postType.liked)
        data.likeCount.set(postType.likeCount)
        // Drops any existing entry for this user before re-adding it.
        data.likeUsers.find { it.id == AppApplication.getInstance().user_2.id }?.let { data.likeUsers.remove(it) }
        // The user goes back in at the front only when the model says liked.
        if (model.liked) data.likeUsers.add(0, AppApplication.getInstance().user_2)
    }
}
