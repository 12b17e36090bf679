/*
 * When invoked, it ignores the PostType and removes the captured entity from vm.list; an absent
 * entity leaves the list unchanged.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommunityEntity

private class RemoveCommentFromHighlightList(private val vm: TodayHighlightNewVM, private val bean: CommunityEntity) : Function1<PostType, Unit> {
    override fun invoke(it: PostType) {
        vm.list.remove(bean)
    }

}
