/*
 * Applies a like result to a ThreadTypeEntity by copying liked and likeCount from the PostType,
 * then rebuilding the current user's entry in likeUsers.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.AppApplication
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.ThreadTypeEntity

class LikeThreadUpdater(private val postType: PostType, private val model: PostIsLikeModel) : Function1<ThreadTypeEntity, Unit> {
    override fun invoke(data: ThreadTypeEntity) {
        data.liked.set(postType.liked)
        data.likeCount.set(postType.likeCount)
        // Removing an existing entry first keeps this update from adding the user twice; they are
        // re-added at index 0 only when model.liked is true.
        val find = data.likeUsers.find { it.id == AppApplication.getInstance().user_2.id }
        find?.run {
            data.likeUsers.remove(find)
        }
        if (model.liked) {
            data.likeUsers.add(0, AppApplication.getInstance().user_2)
        }
    }
}
