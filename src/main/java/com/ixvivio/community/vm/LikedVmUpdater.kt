/*
 * Mirrors a like result onto other TodayHighlightNewVM instances. It copies liked and likeCount
 * from the PostType and sets the current user's place in likedUsers from the model.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.AppApplication
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel

class LikedVmUpdater(private val vm: TodayHighlightNewVM, private val postType: PostType, private val model: PostIsLikeModel) : Function1<TodayHighlightNewVM, Unit> {
    override fun invoke(data: TodayHighlightNewVM) {
        // The view model that produced the result is skipped, so only other instances change.
        if (data != vm) {
            data.liked.set(postType.liked)
            data.likeCount.set(postType.likeCount)
            // The current user is removed first and re-added at the front only when model.liked is
            // true, so this update adds no duplicate.
            val find = data.likedUsers.find { it.id == AppApplication.getInstance().user_2.id }
            find?.run {
                data.likedUsers.remove(find)
            }
            if (model.liked) {
                data.likedUsers.add(0, AppApplication.getInstance().user_2)
            }
        }
    }
}
