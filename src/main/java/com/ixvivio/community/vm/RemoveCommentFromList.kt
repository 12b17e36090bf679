/*
 * Ignores the post it receives and removes the captured entity from the view model's list,
 * matching by equality; an absent entity leaves it unchanged.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommunityEntity

private class RemoveCommentFromList(private val vm: TodayHighlightNewDetailsVM, private val bean: CommunityEntity) : Function1<PostType, Unit> {
    override fun invoke(it: PostType) {
        vm.list.remove(bean)
    }
}
