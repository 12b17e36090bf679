/*
 * Sets the item's postity hadMoreStatus observable to 4 each time it is invoked.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.CommunityEntity

private class MoreReplyStatusSetterAlt(
    private val itemBean: CommunityEntity
) : () -> Unit {
    override fun invoke() {
        itemBean.postity?.hadMoreStatus?.set(4)
    }
}
