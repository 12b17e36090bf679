/*
 * Mirrors one post's like state onto other TodayHighlightNewDetailsVM instances handed to it one
 * at a time, updating liked, likeCount and where user_2 sits in likedUsers.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.ixvivio.community.AppApplication
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel

private class LikedStateUpdate(
    private val vm: TodayHighlightNewDetailsVM,
    private val postType: PostType,
    private val model: PostIsLikeModel
) : (TodayHighlightNewDetailsVM) -> Unit {
    override fun invoke(vm: TodayHighlightNewDetailsVM) {
        // The view model that produced the change is skipped, so only the others are updated.
        if (vm != this.vm) {
            vm.liked.set(postType.liked)
            vm.likeCount.set(postType.likeCount)
            // Removing before adding keeps user_2 in the list at most once; with model.liked true
            // it ends up first, otherwise absent.
            vm.likedUsers.find { it.id == AppApplication.getInstance().user_2.id }?.let {
                vm.likedUsers.remove(it)
            }
            if (model.liked) {
                vm.likedUsers.add(0, AppApplication.getInstance().user_2)
            }
        }
    }
}
