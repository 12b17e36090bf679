/*
 * Applies a confirmed like result to a thread item and to every cached copy of the same thread.
 * The liked flag and count are copied from the PostType it receives. The current user
 * (AppApplication.getInstance().user_2) is then taken out of the liker list and put back at the front
 * only when model.liked is true.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.AppApplication
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.ThreadTypeEntity

class PostLikeUpdate(private val item: ThreadTypeEntity, private val model: PostIsLikeModel): (PostType) -> Unit {
    override fun invoke(postType: PostType) {
        // Both the raw postType fields and the observable fields are written, so bound views and
        // later reads of item.postType agree.
        item.postType.liked = postType.liked
        item.postType.likeCount = postType.likeCount
        item.liked.set(postType.liked)
        item.likeCount.set(postType.likeCount)
        // Removing any existing entry first keeps the current user in likeUsers at most once;
        // liking twice still leaves a single entry at index 0.
        val iteminlist = item.likeUsers.firstOrNull{it.id == AppApplication.getInstance().user_2.id}
        if(iteminlist != null) {
            item.likeUsers.remove(iteminlist)
        }
        if(model.liked) {
            item.likeUsers.add(0, AppApplication.getInstance().user_2)
        }

        // apply the same like state to every cached copy of this thread
        ItemShare.getThreadEntityById(item.thread.id, null, false, {
            it.liked.set(postType.liked)
            it.likeCount.set(postType.likeCount)
            val iteminlist = it.likeUsers.firstOrNull{it.id == AppApplication.getInstance().user_2.id}
            if(iteminlist != null) {
                it.likeUsers.remove(iteminlist)
            }
            if(model.liked) {
                it.likeUsers.add(0, AppApplication.getInstance().user_2)
            }
        }, {
            // These are the same steps for the second kind of cached object, whose liker list is
            // named likedUsers instead of likeUsers.
            it.liked.set(postType.liked)
            it.likeCount.set(postType.likeCount)
            val iteminlist = it.likedUsers.firstOrNull{it.id == AppApplication.getInstance().user_2.id}
            if(iteminlist != null) {
                it.likedUsers.remove(iteminlist)
            }
            if(model.liked) {
                it.likedUsers.add(0, AppApplication.getInstance().user_2)
            }
        })
    }
}
