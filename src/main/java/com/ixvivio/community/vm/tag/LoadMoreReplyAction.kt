/*
 * Sets the post's hadMoreStatus to 4, skipping when postity or status is null.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.entity.CommunityEntity

class LoadMoreReplyAction(private val itemBean: CommunityEntity) : Function0<Unit> {
    override fun invoke() {
        itemBean?.postity?.hadMoreStatus?.set(4)
    }

}
