/*
 * Sets the item's post status to 4, doing nothing when the post or status is null.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.CommunityEntity

private class LoadMoreReplyStatusSetter(
    private val itemBean: CommunityEntity
) : () -> Unit {
    override fun invoke() {
        itemBean.postity?.hadMoreStatus?.set(4)
    }
}
