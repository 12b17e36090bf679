/*
 * Copies a PostType's liked flag and likeCount into a ThreadTypeEntity's observable fields, so
 * views bound to that entity show the post's current like state.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.ThreadTypeEntity

private class PostTypeLikeApplier(
    private val postType: PostType
) : (ThreadTypeEntity) -> Unit {
    override fun invoke(firstItem: ThreadTypeEntity) {
        firstItem.liked.set(postType.liked)
        firstItem.likeCount.set(postType.likeCount)
    }
}
